/*
 * Shows one row per BankCardsBean with its card number, bank code, a bank icon and a coloured card
 * background, and forwards delete taps to an optional BankManageV. Rows are inflated from
 * ada_bank_cards. Each bind picks the icon and background from the bank code through a fixed chain
 * of string comparisons, falling back to a default icon and a red background. A delete tap passes
 * the card id and is ignored until setBankManageV has supplied a receiver.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.BankCardsBean;
import com.weldavio.ui.v.BankManageV;

import java.util.List;

public class BankManageAda extends RecyclerView.Adapter<BankManageAda.ViewHolder> {

    private Context context;
    private List<BankCardsBean> list;
    /**
     * Receiver for delete taps; while it is null, tapping the delete icon does nothing.
     */
    private BankManageV bankManageV;

    public void setBankManageV(BankManageV bankManageV) {
        this.bankManageV = bankManageV;
    }

    public BankManageAda(Context context, List<BankCardsBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps the reference only; the caller must notify the adapter for rows to refresh.
     */
    public void setList(List<BankCardsBean> list) {
        this.list = list;
    }

    /**
     * 创建View
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_bank_cards,viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * 绑定数据
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder( ViewHolder holder, int i) {
        BankCardsBean bean = list.get(i);
        holder.bank_cards_no_tv.setText(bean.getCard_number());
        // The raw bank code is shown as the bank name text; no name lookup happens here.
        holder.bank_name.setText(bean.getBank_no());

        // Icon and background are set on every bind, so a recycled row never keeps the previous
        // card's styling.
        setCard(bean.getBank_no(),holder.bank_icon,holder.bank_cards_ll);

        // A fresh listener per bind captures this row's bean, so the id sent is that of the card
        // bound at that moment.
        holder.bank_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiver is checked at click time, not bind time, so one set after binding
                // still gets taps.
                if (bankManageV!=null){
                    bankManageV.delClick(bean.getId());
                }
            }
        });
    }

    //显示银行卡对应的图标
    private void setCard(String cardCode,ImageView cardCodeImage,LinearLayout linearLayout){
        // Defaults used for unknown codes: a generic icon and the red background. Branches always
        // replace the icon and only sometimes the background, e.g. "HXB" gets its own icon but
        // stays red, while "CEB" turns purple.
        int cardCodeId = R.mipmap.q_pay_icon;int BankBg = R.drawable.bank_card_red_bg;
        // Comparisons are exact and case-sensitive, so "cib" falls through to the defaults; a null
        // code makes equals throw a NullPointerException.
        if(cardCode.equals("CIB")){
            cardCodeId = R.mipmap.bank_xingye;BankBg = R.drawable.bank_card_blue_bg;
        }else  if(cardCode.equals("HXB")){
            cardCodeId = R.mipmap.bank_huaxia;
        }else  if(cardCode.equals("CMBC")){
            cardCodeId = R.mipmap.bank_minsheng;BankBg = R.drawable.bank_card_blue_bg;
        }else  if(cardCode.equals("CNCB")){
            cardCodeId = R.mipmap.bank_zhongxin;
        }else  if(cardCode.equals("MGBC")){
            cardCodeId = R.mipmap.bank_neimengguo;
        }else  if(cardCode.equals("ERCB")){
            cardCodeId = R.mipmap.bank_heerduozi;
        }else  if(cardCode.equals("BOCOM")){
            cardCodeId = R.mipmap.bank_jiaotong;BankBg = R.drawable.bank_card_blue_bg;
        }else  if(cardCode.equals("SPDB")){
            cardCodeId = R.mipmap.bank_pufa;BankBg = R.drawable.bank_card_blue_bg;
        }else  if(cardCode.equals("BOB")){
            cardCodeId = R.mipmap.bank_beijing;
        }else  if(cardCode.equals("PSBC")){
            cardCodeId = R.mipmap.bank_youzheng;BankBg = R.drawable.bank_card_green_bg;
        }else  if(cardCode.equals("ABC")){
            cardCodeId = R.mipmap.bank_nongye; BankBg = R.drawable.bank_card_gray_green_bg;
        }else  if(cardCode.equals("ICBC")){
            cardCodeId = R.mipmap.bank_gongshang;
        }else  if(cardCode.equals("CMB")){
            cardCodeId = R.mipmap.bank_zhaoshang;
        }else  if(cardCode.equals("CEB")){
            cardCodeId = R.mipmap.bank_guangda;BankBg = R.drawable.bank_card_purple_bg;
        }
        // Both resources are applied after the chain, so every path, including an unmatched code,
        // sets them.
        linearLayout.setBackgroundResource(BankBg);
        cardCodeImage.setImageResource(cardCodeId);
    }
    /**
     * 总条数
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the row's background container, icon, delete button and two text views, each looked up
     * once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout bank_cards_ll;
        private ImageView bank_icon,bank_del;
        private TextView bank_name,bank_cards_no_tv;

        ViewHolder( View view) {
            super(view);
            bank_cards_ll = view.findViewById(R.id.bank_cards_ll);
            bank_icon = view.findViewById(R.id.bank_icon);
            bank_name = view.findViewById(R.id.bank_name);
            bank_cards_no_tv = view.findViewById(R.id.bank_cards_no_tv);
            bank_del = view.findViewById(R.id.bank_del);
        }
    }
}
