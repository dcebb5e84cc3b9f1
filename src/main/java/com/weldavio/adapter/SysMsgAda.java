/*
 * Shows NotificationsBean messages with title, time and content. The content is cut before any
 * HTML anchor, and a fixed service number found in it is moved to the end and turned into a link
 * that dials through PhoneUtil.callPhone. A row tap sends the notification id as a string, with a
 * false flag, to the ItemClickListenerStrBool set through setClickListenerStr. setList only swaps
 * the list reference, so the caller must notify the adapter.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.NotificationsBean;
import com.weldavio.utils.PhoneUtil;

import java.util.List;

/**
 * <p>
 * System message adapter
 * </p>
 */
public class SysMsgAda extends RecyclerView.Adapter<SysMsgAda.ViewHolder> {
    private Context context;
    private List<NotificationsBean> list;
    /**
     * Optional row-tap receiver; while it is null, taps on a row are ignored.
     */
    private ItemClickListenerStrBool clickListenerStr;

    public SysMsgAda(Context context, List<NotificationsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setClickListenerStr(ItemClickListenerStrBool clickListenerStr) {
        this.clickListenerStr = clickListenerStr;
    }

    public void setList(List<NotificationsBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_sys_msg, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final NotificationsBean notification = list.get(i);

        viewHolder.ctime_tv.setText(notification.getCtime());
        String mContent = notification.getContent();
        viewHolder.title_tv.setText(notification.getTitle());
        // getContent must not be null. When the content holds both "<a" and "</a>", only the text
        // before the first "<a" is kept, so "Call us <a href=\"x\">here</a>" becomes "Call us ".
        // Content with "<a" but no "</a>" is kept whole.
        if(mContent.contains("<a")){
            String[] split = new String[0];
            String[] parts = mContent.split("<a");
            if(mContent.contains("\">")){
                split = parts[1].split("\">");
            }
            if(mContent.contains("</a>")){
                if(split.length > 1){
                    split[1].split("</a>");
                }
                mContent = parts[0];
            }

        }
        setMobileClick(viewHolder.content_tv,mContent);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerStr != null) {
                    clickListenerStr.onItemClick(v,String.valueOf(notification.getId()),false);
                }
            }
        });
    }

    /**
     * This removes the fixed service number from the text and appends it at the end. It then makes
     * the number a tappable span that dials through PhoneUtil.callPhone. The span offsets come
     * from the number's position at the end of the rebuilt text.
     */
    private void setMobileClick(TextView textview,final String content){
        final String servicePhone = "400-555-0100";
        // The value -1 means the number is absent; the steps below use it to decide whether to
        // append the number and add spans.
        int ClickIndex = content.indexOf(servicePhone);
        Log.e("ClickIndex",ClickIndex+"");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // replace removes every occurrence, but only one copy is appended. For "Call 400-555-0100
        // now" the builder holds "Call  now400-555-0100" (21 characters), so ClickIndex becomes 21
        // - 12 = 9 and the spans cover 9 to 21.
        builder.append(content.replace(servicePhone,""));
        if(ClickIndex != -1){
            builder.append(servicePhone);
            ClickIndex = builder.length() - servicePhone.length();
        }
        // Created even when the number is absent, but it is attached only when ClickIndex is not
        // -1.
        ClickableSpan click = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PhoneUtil.callPhone(context,servicePhone);
            }
        };
        if(ClickIndex != -1){
            builder.setSpan(click,ClickIndex,ClickIndex + servicePhone.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The text is set once here and again after the colour span is added, so the text shown at
        // the end carries both spans.
        textview.setText(builder);
        if(ClickIndex != -1){
            //设置可点击文字的颜色为蓝色
            ForegroundColorSpan clickSpan = new ForegroundColorSpan(Color.parseColor("#6187F4"));
            builder.setSpan(clickSpan,ClickIndex,ClickIndex + servicePhone.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        textview.setMovementMethod(LinkMovementMethod.getInstance());
        textview.setText(builder);

    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title_tv;
        private TextView content_tv;
        private TextView ctime_tv;

        ViewHolder(View view) {
            super(view);
            ctime_tv = view.findViewById(R.id.ctime_tv);
            content_tv = view.findViewById(R.id.content_tv);
            title_tv = view.findViewById(R.id.title_tv);
            // Consumes long presses so they trigger nothing else.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
        }
    }
}
