/*
 * Lists CoalBooksBean records as swipeable rows. The isCoal flag, fixed at construction, decides
 * which party's mobile number and company a row shows and how an unused record is worded. Taps on
 * the row surface, the invalidate button and the delete button pass the record id to the
 * ExtractCoalV set through setClickListenerStr; with none set, taps do nothing. delBook removes
 * matching records from the list locally and redraws.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.weldavio.R;
import com.weldavio.bean.CoalBooksBean;
import com.weldavio.ui.v.ExtractCoalV;

import java.util.List;

/**
 * 提货单
 */
public class ExtractCoalAda extends RecyclerView.Adapter<ExtractCoalAda.ViewHolder> {
    private Context context;
    private List<CoalBooksBean> list;
    /**
     * Receiver of row actions; null until setClickListenerStr is called.
     */
    private ExtractCoalV infoV;

    /**
     * When true, rows show the xxb_* party fields, and unused records read as plain text that can
     * be swiped.
     */
    private boolean isCoal;

    public ExtractCoalAda(Context context, List<CoalBooksBean> list, boolean isCoal) {
        this.context = context;
        this.list = list;
        this.isCoal = isCoal;
    }

    public void setClickListenerStr(ExtractCoalV infoV) {
        this.infoV = infoV;
    }

    /**
     * Swaps the list without notifying, so the caller must trigger a refresh afterwards.
     */
    public void setList(List<CoalBooksBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_extract_coal, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Captured as final so that each row's listeners report this record's id.
        final CoalBooksBean bean = list.get(position);
        holder.date_tv.setText(bean.getC_time());
        if (isCoal) {
            holder.mobile_tv.setText(bean.getXxb_moile());
            holder.coal_name.setText(bean.getXxb_company_name());
        } else {
            holder.mobile_tv.setText(bean.getMk_mobile());
            holder.coal_name.setText(bean.getMk_company_name());
        }
        // Shows the number range as "begin-end", for example "1001-1050".
        holder.order_no.setText(bean.getBegin_no() + "-" + bean.getEnd_no());

        String text = "";
        boolean isRed = false;
        // State 1, 0, -1 and -2 each pick a label; any other state leaves the label empty. Only
        // state 0 on the non-coal side is drawn in red.
        switch (bean.getState()) {
            case 1:
                text = context.getResources().getString(R.string.yet_use);
                break;
            case 0:
                if (!isCoal) {
                    text = context.getResources().getString(R.string.go_use);
                    isRed = true;
                } else {
                    text = context.getResources().getString(R.string.no_use);
                }
                break;
            case -1:
                text = context.getResources().getString(R.string.yet_invalid);
                holder.swipeLayout.setRightSwipeEnabled(false);
                break;
            case -2:
                text = context.getResources().getString(R.string.yet_del);
                holder.swipeLayout.setRightSwipeEnabled(false);
                break;
        }
        // Whatever the switch set, right swipe ends up enabled only on the coal side for records
        // whose state is not 1.
        if (bean.getState() != 1 && isCoal) {
            holder.swipeLayout.setRightSwipeEnabled(true);
        } else {
            holder.swipeLayout.setRightSwipeEnabled(false);
        }
        // The background and color are reset on every bind, so a recycled red row turns gray
        // again.
        setTextBg(holder.coal_status_tv, isRed);
        holder.coal_status_tv.setText(text);

        holder.swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoV != null) {
                    // The swipe is closed before the callback, so the row is not left open after
                    // the action.
                    holder.swipeLayout.close();
                    infoV.OnClickCoalExtractItem(bean.getId());
                }
            }
        });

        holder.all_book_invalid_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoV != null) {
                    holder.swipeLayout.close();
                    infoV.invalidBook(bean.getId());
                }
            }
        });

        holder.book_del_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoV != null) {
                    // Unlike the other two actions, delete does not close the swipe; the caller is
                    // expected to remove the row through delBook.
                    infoV.delBook(bean.getId());
                }
            }
        });

    }

    /**
     * Red means the pink text on a red background; otherwise gray text on the default background.
     */
    private void setTextBg(TextView textView, boolean isRed) {
        if (isRed) {
            textView.setBackgroundResource(R.drawable.extract_status_red_bg);
            textView.setTextColor(context.getResources().getColor(R.color.font_pink));
        } else {
            textView.setBackgroundResource(R.drawable.extract_status_bg);
            textView.setTextColor(context.getResources().getColor(R.color.font_gray_x));
        }
    }

    /**
     * Removes every record with the given id, not just the first. The index is decremented after
     * each removal so the element that shifted into slot i is checked too; for example, ids [5, 5,
     * 7] with id 5 leave [7].
     */
    public void delBook(int id) {
        for (int i = 0; i < list.size(); i++) {
            if (id == list.get(i).getId()) {
                list.remove(i);
                i--;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView all_book_invalid_tv;//作废
        private TextView book_del_tv;
        private TextView mobile_tv;
        private TextView coal_name;
        private TextView order_no;
        private TextView date_tv;

        private TextView coal_status_tv;

        private SwipeLayout swipeLayout;

        ViewHolder(View view) {
            super(view);
            swipeLayout = view.findViewById(R.id.swipeLayout);
            all_book_invalid_tv = view.findViewById(R.id.all_book_invalid_tv);
            book_del_tv = view.findViewById(R.id.book_del_tv);
            mobile_tv = view.findViewById(R.id.mobile_tv);
            date_tv = view.findViewById(R.id.date_tv);

            coal_status_tv = view.findViewById(R.id.coal_status_tv);

            // The layout ids differ from the field names: the company name sits in
            // ada_coal_norm_type_tv and the number range in ada_coal_price_tv.
            coal_name = view.findViewById(R.id.ada_coal_norm_type_tv);
            order_no = view.findViewById(R.id.ada_coal_price_tv);
        }
    }

}
