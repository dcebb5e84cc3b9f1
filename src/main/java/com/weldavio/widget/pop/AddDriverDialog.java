/*
 * Collects a driver's phone number, name, plate prefix, plate number and group, then passes them
 * to an OkOnClick callback. The constructor first builds the group picker from the given CoalUser
 * list, then builds and shows the dialog straight away. While the group picker is open, the dialog
 * is hidden. groupHandler stores the chosen group in selectId and gp_tv, and onDismiss shows the
 * dialog again when the picker closes. The two chained plate-prefix selectors also end by calling
 * dialog.show().
 */
package com.weldavio.widget.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.CoalUser;
import com.weldavio.bean.ItemEntry;
import com.weldavio.bean.PlaceJsonBean;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.PlaceUtils;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.selector.listener.OnDismissListener;

import java.util.ArrayList;

public class AddDriverDialog implements OnDismissListener {
    private Context mContext;
    private Dialog dialog;
    private EditText phone_et;
    private EditText driver_name;
    private TextView license_num_tv;
    private TextView gp_tv;
    private PlaceUtils groupPicker;
    private Thread thread;
    private OkOnClick okOnClick;
    private EditText car_num_tv;
    /**
     * Group id passed to backS. It stays 0 until groupHandler receives a selection, and 0 is also
     * the id of the fallback group entry.
     */
    private int selectId = 0;

    public AddDriverDialog(Context mContext, ArrayList<CoalUser> data) {
        this.mContext = mContext;
        // initData runs before initDialog so that groupPicker exists before the dialog, whose
        // group row uses it, is shown.
        initData(data);
        initDialog();
    }

    public void setOkOnClick(OkOnClick okOnClick) {
        this.okOnClick = okOnClick;
    }

    @SuppressLint("SetTextI18n")
    private void initDialog() {
        dialog = new Dialog(mContext, R.style.MyDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_add_driver);
        dialog.findViewById(R.id.dialog_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        phone_et = dialog.findViewById(R.id.phone_number_et);
        driver_name = dialog.findViewById(R.id.driver_name_et);
        car_num_tv = dialog.findViewById(R.id.license_number_et);
        license_num_tv = dialog.findViewById(R.id.license_number_tv);
        gp_tv = dialog.findViewById(R.id.part_group_tv);
        dialog.findViewById(R.id.part_group_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is hidden before the picker opens, and onDismiss brings it back when
                // the picker closes.
                dialog.dismiss();
                groupPicker.showPickerViewOne();
            }
        });
        dialog.findViewById(R.id.license_number_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prefix is built in two steps. The first choice replaces the text and the
                // second is appended, so choosing "X" and then "Y" gives "XY". Only after the
                // second choice is the dialog shown again.
                new DataSelectDialog((Activity) mContext, DataUtils.getLicencePlate(mContext), new GeneralV<ItemEntry>() {
                    @Override
                    public void backData(ItemEntry object) {
                        license_num_tv.setText(object.getName());
                        new DataSelectDialog((Activity) mContext, DataUtils.getAToZ(mContext), new GeneralV<ItemEntry>() {
                            @Override
                            public void backData(ItemEntry object) {
                                license_num_tv.setText(license_num_tv.getText() + object.getName());
                                dialog.show();

                            }
                        });

                    }
                });
            }
        });
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: phone, name, prefix, number. The first failure shows a
                // toast and returns, leaving the dialog open.
                if (!StringUtils.isMobileNum(phone_et.getText().toString())) {
                    ToastUtil.showMessage(mContext, "您输入的手机格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(driver_name.getText().toString())) {
                    ToastUtil.showMessage(mContext, "请输入司机姓名");
                    return;
                }
                if (TextUtils.isEmpty(license_num_tv.getText().toString())) {
                    ToastUtil.showMessage(mContext, "请选择车牌");
                    return;
                }
                if (TextUtils.isEmpty(car_num_tv.getText().toString())) {
                    ToastUtil.showMessage(mContext, "请填写车牌号码");
                    return;
                }
                dialog.dismiss();
                // licenseNum joins the chosen prefix and the typed number. setOkOnClick must have
                // been called before OK is tapped, because okOnClick is used without a null check.
                okOnClick.backS(phone_et.getText().toString(), driver_name.getText().toString(), license_num_tv.getText().toString() + car_num_tv.getText().toString(), selectId);
            }
        });
        dialog.show();
    }

    @SuppressLint("HandlerLeak")
    private Handler groupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                selectId = msg.getData().getInt("opt1id");
                gp_tv.setText(msg.getData().getString("opt1tx"));

            }

        }
    };


    /**
     * Each CoalUser becomes a PlaceJsonBean of its name and id. An empty input produces one
     * default entry with id 0, so the picker always has at least one option.
     */
    private void initData(ArrayList<CoalUser> data) {
        groupPicker = new PlaceUtils(mContext, groupHandler);
        groupPicker.setOnDismissListener(this);
        final ArrayList<PlaceJsonBean> list = new ArrayList<PlaceJsonBean>();
        for (int i = 0; i < data.size(); i++) {
            list.add(new PlaceJsonBean(data.get(i).getName(), data.get(i).getId()));
        }
        if (list.isEmpty()) {
            list.add(new PlaceJsonBean("默认分组", 0));
        }
        if (thread == null) {//如果已创建就不再重新创建子线程了

            // The options are handed to the picker on a separate thread, so the constructor does
            // not wait for that call.
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    groupPicker.setOptions1Items(list);
                }
            });
            thread.start();
        }
    }

    /**
     * Called when the group picker closes; it re-shows the form.
     */
    @Override
    public void onDismiss(Object object) {
        dialog.show();
    }

    /**
     * Lets callers close the dialog from outside.
     */
    public void setDis() {
        dialog.dismiss();
    }

    /**
     * Receives the validated form values and the selected group id.
     */
    public interface OkOnClick {
        void backS(String phone, String name, String licenseNum, int id);
    }

}
