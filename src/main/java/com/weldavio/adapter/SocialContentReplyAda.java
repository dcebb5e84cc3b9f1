/*
 * Shows a short preview of the replies to one comment, each row drawn as the replier's name in
 * colour followed by the reply text. onBindViewHolder builds that line as an HTML string and
 * parses it with Html.fromHtml, while getItemCount caps the rows shown even when the list holds
 * more. Row clicks report the reply id and author to the CommentReplyListener, which
 * SocialContentAda uses to pass them on. replyComment appends to the shared list and refreshes.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.SocialContentReplyBean;
import com.weldavio.utils.PhoneUtil;

import java.util.ArrayList;

public class SocialContentReplyAda extends RecyclerView.Adapter<SocialContentReplyAda.ViewHolder> {
    private Context context;
    private ArrayList<SocialContentReplyBean> list;
    private CommentReplyListener listener;

    public interface CommentReplyListener {
        void commentReplyListener(int id, int user_id);
    }

    public void setListener(CommentReplyListener listener) {
        this.listener = listener;
    }

    public SocialContentReplyAda(Context context, ArrayList<SocialContentReplyBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(ArrayList<SocialContentReplyBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_social_content_reply, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SocialContentReplyBean bean = list.get(position);
        // The listener is read at click time, so setting it after binding still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.commentReplyListener(bean.getId(), bean.getUser_id());
            }
        });
        // Text is set only when a user name exists. Otherwise the text is cleared.
        if (bean.getUser_name() != null) {
            // replacePhone is applied to the name before it is escaped and placed in the coloured
            // span.
            String userName = PhoneUtil.replacePhone(bean.getUser_name());
            String mainBody = bean.getMain_body();
            // Both parts are HTML-escaped before being wrapped in the font tag, so user text
            // cannot add markup. For example, "a<b" becomes "a&lt;b". A null field shows as the
            // literal "null".
            String contentText = "<font color='#6187F4'>" + TextUtils.htmlEncode(userName == null ? "null" : userName) + "：</font>"
                    + TextUtils.htmlEncode(mainBody == null ? "null" : mainBody);
            // Html.fromHtml turns the font tag into a coloured span and the escaped text back into
            // plain characters.
            holder.right_tv.setText(Html.fromHtml(contentText));
        } else {
            holder.right_tv.setText("");
        }
    }

    /**
     * Appends to the end of the list; when two or more replies are already held, the new one is
     * kept but not shown, because only the first two rows are counted.
     */
    public void replyComment(SocialContentReplyBean bean) {
        list.add(bean);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : getSize();
    }

    // At most two replies are shown in the preview
    private int getSize() {
        int size = list.size();
        if (size > 2) size = 2;
        return size;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView left_tv, right_tv;

        ViewHolder(View view) {
            super(view);
            left_tv = view.findViewById(R.id.left_tv);
            right_tv = view.findViewById(R.id.right_tv);
        }
    }
}
