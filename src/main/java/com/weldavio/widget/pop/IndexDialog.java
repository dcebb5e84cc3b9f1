/*
 * Shows a dialog of label/value rows describing one SaleGoodsBean's coal quality. Which rows
 * appear depends on the bean's coal variety string. Constructing it shows the dialog at once, and
 * notifyIndex can be called again to build and show a fresh dialog for another bean. A tap on the
 * row container closes the dialog.
 */
package com.weldavio.widget.pop;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.SaleGoodsBean;

public class IndexDialog {

    private Activity activity;


    private Dialog notifyDialog;


    public IndexDialog(Activity activity, SaleGoodsBean goodsBean) {
        this.activity = activity;
        notifyIndex(goodsBean);
    }


    /**
     * Each call replaces notifyDialog with a new Dialog; any earlier one is not dismissed here.
     */
    public void notifyIndex(SaleGoodsBean goodsBean) {
        notifyDialog = new Dialog(activity, R.style.MyDialogStyle);
        notifyDialog.setContentView(R.layout.dialog_index_notify);
        LinearLayout list_ll = notifyDialog.findViewById(R.id.list_ll);
        addView(list_ll, goodsBean.getCoal_variety(), goodsBean);
        notifyDialog.setCancelable(true);
        notifyDialog.setCanceledOnTouchOutside(true);
        notifyDialog.show();
        list_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
            }
        });
    }


    /**
     * removeAllViews clears earlier rows, then one line_list row is inflated per title. The first
     * named variety gets three rows, the second gets four, and any other gets five, starting with
     * the energy value in Kcal. title and content are paired by index, so they must stay the same
     * length.
     */
    private void addView(LinearLayout lineList, String coalVariety, SaleGoodsBean goodsBean) {
        lineList.removeAllViews();
        String[] title;
        String[] content;
        // equals is called on coalVariety, so a null variety throws NullPointerException. Any
        // string that matches neither literal falls to the five-row default.
        if (coalVariety.equals("无烟煤")) {
            title = new String[]{"灰份", "全硫份", "挥发份"};
            content = new String[]{goodsBean.getAshes_ar() + "%",
                    goodsBean.getSulfur_ar() + "%",
                    goodsBean.getVolatile_ar() + "%"};
        } else if (coalVariety.equals("炼焦煤")) {
            title = new String[]{"灰份", "全硫份", "粘结指数(G)", "胶质层厚度(Y)"};
            // The caking index and layer thickness are shown exactly as the bean returns them,
            // with no unit added.
            content = new String[]{goodsBean.getAshes_ar() + "%",
                    goodsBean.getSulfur_ar() + "%",
                    goodsBean.getCaking_index(),
                    goodsBean.getThickness_colloidal_matter_layer()};
        } else {
            title = new String[]{"发热量", "全硫份", "全水份", "灰份", "挥发份"};
            content = new String[]{goodsBean.getEnergy_ar() + "Kcal",
                    goodsBean.getSulfur_ar() + "%",
                    goodsBean.getMoisture_mt() + "%",
                    goodsBean.getAshes_ar() + "%",
                    goodsBean.getVolatile_ar() + "%"};
        }


        for (int i = 0; i < title.length; i++) {
            // With a null parent, the row's root layout_ attributes are ignored, and addView gives
            // the row the container's default layout params.
            LinearLayout llList = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.line_list, null);
            TextView left_tv = llList.findViewById(R.id.left_tv);
            TextView right_tv = llList.findViewById(R.id.right_tv);
            left_tv.setText(title[i]);
            right_tv.setText(content[i]);
            lineList.addView(llList);
        }
    }
}
