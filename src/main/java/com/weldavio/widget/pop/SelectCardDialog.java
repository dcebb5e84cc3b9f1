/*
 * Bottom sheet listing bank cards as rows that show a bank name and card suffix from BankUtil,
 * plus a row for adding a new card. Construction shows the dialog at once, and setView fills the
 * list from the cards held by the object. Tapping a card passes that BankCardsBean to the
 * listener, and the new-card row runs the given click listener. Neither closes the dialog, so
 * callers close it with disDialog.
 */
package com.weldavio.widget.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.BankCardsBean;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.BankUtil;

import java.util.List;

/**
 * des: (选择银行卡)
 */
public class SelectCardDialog {

    private Dialog notifyDialog;
    private Activity activity;

    private RecyclerView recycler;
    private LinearLayout list_ll;
    private LinearLayout new_card_bank_ll;
    private View.OnClickListener newCardClick;

    /**
     * Kept as passed; a row tap reads it by index at tap time, so if the list changes later, the
     * tap returns whatever then sits at that index.
     */
    private List<BankCardsBean> cardsBeans;
    private GeneralV<BankCardsBean> listener;

    public SelectCardDialog(Activity activity,List<BankCardsBean> cardsBeans,GeneralV<BankCardsBean> listener,View.OnClickListener newCardClick) {
        this.activity=activity;
        this.cardsBeans=cardsBeans;
        this.listener=listener;
        this.newCardClick=newCardClick;
        showDialog();
    }

    /**
     *  取消弹窗
     */
    public void disDialog(){
        notifyDialog.dismiss();
    }

    public void showDialog() {
                notifyDialog = new Dialog(activity, R.style.MyDialogStyle);
                notifyDialog.getWindow().setGravity(Gravity.BOTTOM);
                Window window = notifyDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setPadding(0, 0, 0, 0);
                // Full width, height wrapping the content, anchored at the bottom.
                WindowManager.LayoutParams attr = window.getAttributes();
                attr.width =WindowManager.LayoutParams.MATCH_PARENT;
                attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attr);
                notifyDialog.setContentView(R.layout.pop_select_card);

                list_ll = notifyDialog.findViewById(R.id.list_ll);
                new_card_bank_ll = notifyDialog.findViewById(R.id.new_card_bank_ll);

                // The new-card listener is attached as given and does not dismiss the dialog.
                new_card_bank_ll.setOnClickListener(newCardClick);

                setView();
                notifyDialog.setCancelable(true);
                notifyDialog.setCanceledOnTouchOutside(true);
                notifyDialog.show();
    }

    @SuppressLint("SetTextI18n")
    private void setView(){
        // A null list leaves the container as the layout inflated it; no rows are added.
        if (cardsBeans == null) {
            return;
        }
        list_ll.removeAllViews();
        for (int i = 0; i < cardsBeans.size(); i++) {
            LinearLayout ll = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.line_card_select,null);
            ImageView card_iv = ll.findViewById(R.id.card_iv);
            TextView card_name = ll.findViewById(R.id.card_name);
            ImageView card_end_iv = ll.findViewById(R.id.card_end_iv);

            // Row text is the bank name looked up from getBank_no, followed directly by
            // BankUtil.getBankEnd of the card number, with nothing between.
            card_name.setText(BankUtil.getBankNameByBankNo(cardsBeans.get(i).getBank_no(),activity)+BankUtil.getBankEnd(cardsBeans.get(i).getCard_number()));

            final int finalI = i;
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener makes rows do nothing.
                    if (listener != null) {
                        listener.backData(cardsBeans.get(finalI));
                    }
                }
            });

            list_ll.addView(ll);
        }

        // After the card rows, a new RecyclerView is created, kept in recycler and appended last.
        recycler = new RecyclerView(activity);


        list_ll.addView(recycler);
    }



}
