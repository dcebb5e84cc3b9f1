/*
 * Renders a form of bidding company fields in a RecyclerView, one row per BiddingCopInfoBean,
 * where the bean's type picks which widget group is visible: a picker row (types 0 and 4), one or
 * two image slots (types 1 and 3) or an editable text box (type 2). Row edits are written back
 * into the same beans held in list, so getList returns the filled-in data. Picker and image taps
 * are handed to the BiddingCopInfoV set through setItemV. For images the host later calls setIm
 * with the uploaded value, which lands in the content slot chosen by the tap.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.bean.BiddingCopInfoBean;
import com.weldavio.bean.BiddingDialogBean;
import com.weldavio.ui.v.BiddingCopInfoV;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.LogUtils;
import com.weldavio.widget.pop.BiddingCopInfoDialog;

import java.util.ArrayList;

public class BiddingCompanyInfoAda extends RecyclerView.Adapter<BiddingCompanyInfoAda.ViewHolder> {
    private Context context;
    private ArrayList<BiddingCopInfoBean> list;
    private BiddingCopInfoV copInfoV;

    public ArrayList<BiddingCopInfoBean> getList() {
        return list;
    }

    /**
     * Writes the value into the content entry picked by the bean's select index. The image slot
     * clicks set that index to 0 or 1 just before calling upIm. It then rebinds every row so the
     * new image loads.
     */
    public void setIm(int position, String url) {
        list.get(position).getContent().get(list.get(position).getSelect()).setText(url);
        notifyDataSetChanged();
    }

    public void setItemV(BiddingCopInfoV biddingCopInfoV) {
        this.copInfoV = biddingCopInfoV;
    }

    public BiddingCompanyInfoAda(Context context, ArrayList<BiddingCopInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(ArrayList<BiddingCopInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_bidding_cop_info, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final BiddingCopInfoBean bean = list.get(position);

        if (bean.isImportance()) {
            holder.bidding_dot_tv.setVisibility(View.VISIBLE);
        } else {
            holder.bidding_dot_tv.setVisibility(View.GONE);
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.ada_cop_info_ll.getLayoutParams();
        // Margins in RecyclerView.LayoutParams are pixels, so a top of 5 gives a 10 px gap above
        // the row.
        params.topMargin = bean.getTop() * 2;
        holder.ada_cop_info_ll.setLayoutParams(params);

        holder.title_tv.setText(bean.getTitle());
        switch (bean.getType()) {
            case 4:
                // type 4 shows its hint first, then is handled like type 0
                holder.type_0_tv.setText(bean.getHint());
            case 0:
                holder.type_0.setVisibility(View.VISIBLE);
                holder.type_2.setVisibility(View.GONE);
                holder.type_1.setVisibility(View.GONE);
                holder.type_3.setVisibility(View.GONE);

                // Nonempty selected text replaces the hint set for type 4. Otherwise the view
                // keeps whatever it already shows.
                if (!bean.getContent().get(bean.getSelect()).getText().equals("")) {
                    holder.type_0_tv.setText(bean.getContent().get(bean.getSelect()).getText());
                }

                holder.type_0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each dialog entry carries one content text plus the row's current select
                        // index, so the dialog gets the present choice along with every option.
                        ArrayList<BiddingDialogBean> arrayList = new ArrayList<>();
                        for (int i = 0; i < bean.getContent().size(); i++) {
                            arrayList.add(new BiddingDialogBean(bean.getContent().get(i).getText(), bean.getSelect()));
                        }
                        // Type 4 rows skip the list dialog and instead ask the host to pick a date
                        // for this position.
                        if (bean.getType() == 4) {
                            copInfoV.dateSelect(position);
                        } else {
                            BiddingCopInfoDialog dialog = new BiddingCopInfoDialog(context, arrayList, new GeneralV<Integer>() {
                                @Override
                                public void backData(Integer data) {
                                    // The chosen index becomes the row's select, and the full
                                    // refresh rebinds the row so the picked text is displayed.
                                    bean.setSelect(data);
                                    notifyDataSetChanged();
                                }
                            });
                        }


                    }
                });
                break;
            case 1:
            case 3:
                holder.type_0.setVisibility(View.GONE);
                holder.type_2.setVisibility(View.GONE);
                holder.type_1.setVisibility(View.VISIBLE);
                holder.type_3.setVisibility(View.GONE);
                // With two or more content entries the second slot is shown and loads entry 1.
                // Otherwise type_3 stays hidden from the visibility reset above, leaving a single
                // slot.
                if (bean.getContent().size() >= 2) {
                    holder.type_1_tv.setVisibility(View.VISIBLE);
                    holder.type_3.setVisibility(View.VISIBLE);
                    // The content text is appended to the upload path to build the image address,
                    // and a failed load falls back to the add icon.
                    Glide.with(context).load(Api.CN_BASE_URL + "/static/uploads/auction/" + bean.getContent().get(1).getText()).thumbnail(0.1f).error(R.mipmap.bidding_add_ic).into(holder.type_3_im);
                } else {
                    holder.type_1_tv.setVisibility(View.GONE);
                }

                Glide.with(context).load(Api.CN_BASE_URL + "/static/uploads/auction/" + bean.getContent().get(0).getText()).thumbnail(0.1f).error(R.mipmap.bidding_add_ic).into(holder.type_1_im);
                holder.type_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting slot 0 before upIm tells setIm which content entry to fill
                        // when the host returns the upload; the second slot below does the same
                        // with 1.
                        list.get(position).setSelect(0);
                        if (copInfoV != null) {
                            copInfoV.upIm(position);
                        }
                    }
                });
                holder.type_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        list.get(position).setSelect(1);
                        if (copInfoV != null) {
                            copInfoV.upIm(position);
                        }
                    }
                });
                break;
            case 2:
                holder.type_0.setVisibility(View.GONE);
                holder.type_2.setVisibility(View.VISIBLE);
                holder.type_1.setVisibility(View.GONE);
                holder.type_3.setVisibility(View.GONE);

                holder.type_2.setHint(bean.getHint());
                holder.type_2.setText(bean.getContent().get(bean.getSelect()).getText());

                // txt_type picks the keyboard: 0 text, 1 number, 2 phone, 4 email. 3 keeps the
                // current input type, and 5 installs a key listener instead.
                switch (bean.getTxt_type()) {
                    case 0:
                        holder.type_2.setInputType(InputType.TYPE_CLASS_TEXT);

                        break;
                    case 1:
                        holder.type_2.setInputType(InputType.TYPE_CLASS_NUMBER);
                        break;
                    case 2:
                        holder.type_2.setInputType(InputType.TYPE_CLASS_PHONE);
                        break;
                    case 3:
                        break;
                    case 4:
                        holder.type_2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        break;
                    case 5:
                        // Accepts only ASCII letters and digits, and reports the password
                        // variation as its input type.
                        holder.type_2.setKeyListener(new DigitsKeyListener() {
                            @Override
                            protected char[] getAcceptedChars() {

                                char[] acceptedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".toCharArray();
                                return acceptedChars;
                            }

                            @Override
                            public int getInputType() {
                                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
                            }
                        });
                        break;
                }
                // The watcher from the previous bind is kept in the view tag and removed here.
                // This stops a rebound row from also writing through earlier watchers.
                if (holder.type_2.getTag() instanceof TextWatcher) {
                    holder.type_2.removeTextChangedListener((TextWatcher) holder.type_2.getTag());
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every keystroke stores the full text in content entry 0 of this row's
                        // bean, which is what getList later hands back.
                        list.get(position).getContent().get(0).setText(s.toString());
                    }
                };
                holder.type_2.addTextChangedListener(watcher);
                holder.type_2.setTag(watcher);

                LogUtils.e("getMaxLength", "" + bean.getMax_length());
                // setFilters replaces any earlier filters, so the length cap always matches the
                // bean being bound.
                holder.type_2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(bean.getMax_length())});
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the row it was built for.
        return position;
    }

    /**
     * Holds the views of one row; type_0, type_1 and type_3 are containers whose visibility
     * onBindViewHolder switches per bean type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView bidding_dot_tv, title_tv, type_0_tv, type_3_tv;
        private LinearLayout ada_cop_info_ll, type_0, type_1, type_3;
        private EditText type_2;
        private ImageView type_1_im, type_3_im;
        private TextView type_1_tv;

        ViewHolder(View view) {
            super(view);
            bidding_dot_tv = view.findViewById(R.id.bidding_dot_tv);
            title_tv = view.findViewById(R.id.title_tv);

            type_0_tv = view.findViewById(R.id.type_0_tv);

            ada_cop_info_ll = view.findViewById(R.id.ada_cop_info_ll);

            type_0 = view.findViewById(R.id.type_0);
            type_2 = view.findViewById(R.id.type_2);

            type_1 = view.findViewById(R.id.type_1);
            type_1_im = view.findViewById(R.id.type_1_im);
            type_1_tv = view.findViewById(R.id.type_1_tv);

            type_3 = view.findViewById(R.id.type_3);
            type_3_im = view.findViewById(R.id.type_3_im);
            type_3_tv = view.findViewById(R.id.type_3_tv);
        }
    }
}
