package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.weldavio.R;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.utils.SharePreferenceManager;
import com.weldavio.utils.SortConvList;
import com.weldavio.utils.TimeFormat;
import com.weldavio.widget.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgImListAda extends RecyclerView.Adapter<MsgImListAda.ViewHolder> {

    private static final int REFRESH_CONVERSATION_LIST = 12291;
    private Context mContext;
    private List<Conversation> list;
    private UserInfo mUserInfo;
    private GeneralV<Conversation> listener;
    private OnDeleteClickLister mDeleteClickListener;
    private UIHandler mUIHandler = new UIHandler(this);
    private Map<String, String> mDraftMap = new HashMap<>();
    private SparseBooleanArray mAtMeUnread = new SparseBooleanArray();
    private HashMap<Conversation, Integer> mAtConvMap = new HashMap<>();
    private HashMap<Conversation, Integer> mAtAllConv = new HashMap<>();

    private SparseBooleanArray mAtAll = new SparseBooleanArray();

    public MsgImListAda(Context context, List<Conversation> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setListener(GeneralV<Conversation> listener) {
        this.listener = listener;
    }

    public void setList(List<Conversation> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MsgImListAda.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.ada_conversation_list, parent, false);
        return new MsgImListAda.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings("deprecation")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final Conversation convItem = list.get(position);

        holder.tv_delete.setTag(position);
        if (!holder.tv_delete.hasOnClickListeners()) {
            holder.tv_delete.setOnClickListener(view -> {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(view, (Integer) view.getTag(), list.get((Integer) view.getTag()));
                }
            });
        }
        holder.title.setText(PhoneUtil.replacePhone(convItem.getTitle()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.backData(convItem);

            }
        });

        if (convItem.getType().equals(ConversationType.single)) {
            mUserInfo = (UserInfo) convItem.getTargetInfo();
            if (mUserInfo != null) {
                mUserInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {

                    @Override
                    public void gotResult(int status, String desc, Bitmap bitmap) {
                        if (status == 0) {
                            holder.icon.setImageBitmap(bitmap);
                        } else {
                            holder.icon.setImageResource(R.mipmap.msg_im_head_red);
                        }
                    }
                });
            }
        }

            String draft = mDraftMap.get(convItem.getId());
            if (TextUtils.isEmpty(draft)) {
                Message lastMsg = convItem.getLatestMessage();
                if (lastMsg != null) {
                    final String time = new TimeFormat(mContext, lastMsg.getCreateTime()).getTime();
                    holder.date.setText(time);
                }

                String contentString;
                if (null != lastMsg) {
                    ContentType lastMsgType = lastMsg.getContentType();
                    switch (lastMsgType) {
                        case image:
                            contentString = mContext.getString(R.string.type_picture);
                            break;
                        case voice:
                            contentString = mContext.getString(R.string.type_voice);
                            break;
                        case location:
                            contentString = mContext.getString(R.string.type_location);
                            break;
                        case video:
                            contentString = mContext.getString(R.string.type_video);
                            break;
                        case file:
                            if (!TextUtils.isEmpty(lastMsg.getContent().getStringExtra("video"))) {
                                contentString = mContext.getString(R.string.type_smallvideo);
                            } else {
                                contentString = mContext.getString(R.string.type_file);
                            }
                            break;
                        case prompt:
                            PromptContent content = (PromptContent) lastMsg.getContent();
                            contentString = content.getPromptText();
                            break;
                        case custom:
                            contentString = mContext.getString(R.string.type_social_share);
                            break;
                        default:
                            TextContent textContent = (TextContent) (lastMsg.getContent());
                            contentString = textContent.getText();
                            break;
                    }
                    MessageContent entity = lastMsg.getContent();

                    Boolean isRead = entity.getBooleanExtra("isRead");
                    Boolean isReadAtAll = entity.getBooleanExtra("isReadAtAll");

                    if (lastMsg.isAtMe()) {
                        if (isRead != null && isRead) {
                            mAtMeUnread.delete(position);
                            mAtConvMap.remove(convItem);
                        } else {
                            mAtMeUnread.put(position, true);
                        }
                    }
                    if (lastMsg.isAtAll()) {
                        if (isReadAtAll != null && isReadAtAll) {
                            mAtAll.delete(position);
                            mAtAllConv.remove(convItem);
                        } else {
                            mAtAll.put(position, true);
                        }
                    }

                    if (0 == lastMsg.getUnreceiptCnt()) {
                        if (lastMsg.getTargetType().equals(ConversationType.single) && lastMsg.getDirect().equals(MessageDirect.send)
                                && (!lastMsg.getContentType().equals(ContentType.prompt))
                                && (!(((UserInfo) lastMsg.getTargetInfo()).getUserName()).equals(JMessageClient.getMyInfo().getUserName()))) {
                            holder.content.setText("[已读]" + contentString);
                        } else {
                            holder.content.setText(contentString);
                        }
                    } else {
                        if (lastMsg.getTargetType().equals(ConversationType.single) && lastMsg.getDirect().equals(MessageDirect.send)
                                && (!lastMsg.getContentType().equals(ContentType.prompt))
                                && (!(((UserInfo) lastMsg.getTargetInfo()).getUserName()).equals(JMessageClient.getMyInfo().getUserName()))) {
                            String promptMsg = "[未读]";
                            SpannableStringBuilder spannable = new SpannableStringBuilder(promptMsg + contentString);
                            spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.font_pink))
                                    , 0, promptMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.content.setText(spannable);
                        } else {
                            holder.content.setText(contentString);
                        }
                    }
                } else {

                    if (convItem.getLastMsgDate() == 0) {
                        holder.date.setText("");
                        holder.content.setText("");
                    } else {
                        Message message = convItem.getLatestMessage();
                        if (message != null) {
                            final String time = new TimeFormat(mContext, message.getCreateTime()).getTime();
                            holder.date.setText(time);
                        }
                        holder.content.setText("");
                    }
                }
            } else {
                String mDraft = mContext.getString(R.string.draft) + draft;
                SpannableStringBuilder spannable = new SpannableStringBuilder(mDraft);
                spannable.setSpan(new ForegroundColorSpan(Color.RED), 0, 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.content.setText(spannable);
            }

            if (convItem.getUnReadMsgCnt() > 0) {
                if (convItem.getType().equals(ConversationType.single)) {
                    if (mUserInfo != null && mUserInfo.getNoDisturb() == 1) {
                        holder.read_num.setVisibility(View.VISIBLE);
                    } else {
                        holder.read_num.setVisibility(View.VISIBLE);
                    }
                    if (convItem.getUnReadMsgCnt() < 100) {
                        holder.read_num.setText(String.valueOf(convItem.getUnReadMsgCnt()));
                    } else {
                        holder.read_num.setText("99+");
                    }
                }

            } else {
                holder.read_num.setVisibility(View.GONE);
            }
    }

    public void delOne(String conversationId){
        for (int i =0;i<list.size();i++){
            Conversation conversation = list.get(i);
            if (conversationId.equals(conversation.getId())){
                list.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnDeleteClickListener(MsgImListAda.OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
    }

    public void putDraftToMap(Conversation conv, String draft) {

        mDraftMap.put(conv.getId(), draft);

    }

    public void delDraftFromMap(Conversation conv) {

        mAtMeUnread.delete(list.indexOf(conv));
        mAtConvMap.remove(conv);
        mAtAllConv.remove(conv);
        mDraftMap.remove(conv.getId());
        notifyDataSetChanged();
    }

    public String getDraft(String convId) {
        return mDraftMap.get(convId);
    }

    public void putAtConv(Conversation conv, int messageId) {
        mAtConvMap.put(conv, messageId);
    }

    public void putAtAllConv(Conversation conv, int messageId) {
        mAtAllConv.put(conv, messageId);
    }


    public void addAndSort(Conversation newItem) {
        //新增一个Conversation,并不代表新加进去的一定在最后一个，需要排序之后才能在顶部显示。
        list.add(newItem);
        SortConvList sortConvList = new SortConvList();
        Collections.sort(list, sortConvList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 置顶聊天
     */
    @SuppressWarnings("deprecation")
    public void setToTop(Conversation conv) {
        for (Conversation c : list) {
            if (conv.getId().equals(c.getId())) {
                //判断当前的conv extra是否为空
                if (!TextUtils.isEmpty(conv.getExtra())) {
                    mUIHandler.sendEmptyMessageDelayed(REFRESH_CONVERSATION_LIST, 200);
                    return;
                }
                list.remove(c);
                //查找已置顶会话的个数，判断插入会话的position.
                int size = list.size();
                int index = 0;

                //关键排序算法，插入法排序，遍历位置，直到不插入为止。
                for (int j = size; j > SharePreferenceManager.getCancelTopSize(); j--) {
                    if (conv.getLatestMessage() != null && list.get(j - 1).getLatestMessage() != null) {
                        if (conv.getLatestMessage().getCreateTime() > list.get(j - 1).getLatestMessage().getCreateTime()) {
                            index = j - 1;
                        } else {
                            index = j;
                            break;
                        }
                    } else {
                        index = j;
                    }
                }
                list.add(index, conv);
                mUIHandler.sendEmptyMessageDelayed(REFRESH_CONVERSATION_LIST, 200);
                return;
            }
        }
        //查找已置顶会话的个数，判断插入会话的position.
        if (list.size() != 0) {
            int size = list.size();
            int index = 0;

            for (int i = size; i > SharePreferenceManager.getCancelTopSize(); i--) {
                if (conv.getLatestMessage() != null && list.get(i - 1).getLatestMessage() != null) {

                    if (conv.getLatestMessage().getCreateTime() > list.get(i - 1).getLatestMessage().getCreateTime()) {
                        index = i - 1;
                    } else {
                        index = i;
                        break;
                    }
                } else {
                    index = i;
                }
            }
            list.add(index, conv);
        } else {
            list.add(conv);
        }
        mUIHandler.sendEmptyMessageDelayed(REFRESH_CONVERSATION_LIST, 200);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView icon;
        private TextView title, date, tv_delete, content, read_num;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.ada_conv_head_icon);
            title = view.findViewById(R.id.ada_conv_title);
            date = view.findViewById(R.id.ada_conv_date);
            tv_delete = view.findViewById(R.id.tv_delete);
            content = view.findViewById(R.id.ada_conv_content);
            read_num = view.findViewById(R.id.ada_conv_msg_number);
        }
    }


    private static class UIHandler extends android.os.Handler {
        private final WeakReference<MsgImListAda> mAdapter;

        public UIHandler(MsgImListAda adapter) {
            mAdapter = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            MsgImListAda adapter = mAdapter.get();
            if (adapter != null) {
                switch (msg.what) {
                    case REFRESH_CONVERSATION_LIST:
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position, Conversation conv);
    }


}
