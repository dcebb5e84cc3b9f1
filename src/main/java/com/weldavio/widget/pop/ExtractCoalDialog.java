/*
 * Collects the inputs for a batch of numbered orders and hands them to OkOnClick on confirm: a
 * coal user, a count from 1 to 10, a per-count size from 15 to 40 in steps of 5, and a start
 * number. Each of the three choices opens a PlaceUtils picker. The dialog is dismissed while a
 * picker is up and shown again by onDismiss, because this class is each picker's dismiss listener.
 * Picker results arrive as Messages on three Handlers, which update the label, the matching field
 * and the end number (count × size + start − 1).
 */
package com.weldavio.widget.pop;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.CoalUser;
import com.weldavio.bean.PlaceJsonBean;
import com.weldavio.utils.PlaceUtils;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.selector.listener.OnDismissListener;

import java.util.ArrayList;

public class ExtractCoalDialog implements OnDismissListener {
    private OkOnClick okOnClick;
    private Context mContext;

    private PlaceUtils coalP;

    private PlaceUtils numP;

    private PlaceUtils eachNumP;

    private TextView coal_info_tv;
    private TextView num_itself_tv;

    private TextView each_num_itself_tv;

    private EditText start_order_et;

    private TextView end_order_et;

    /**
     * Starts as the first user's id and is replaced by whatever the coal picker returns.
     */
    private int coalId;

    /**
     * These defaults match the first options of the count and size pickers and are the values sent
     * to backS. The end-number calculations read the label texts instead, so those labels must
     * hold numeric text.
     */
    private int num_itself = 1;
    private int each_num_itself = 15;


    private Dialog dialog;

    private ArrayList<CoalUser> userArray;

    private Thread thread;

    public ExtractCoalDialog(Context mContext, ArrayList<CoalUser> coalUserArrayList){
        this.mContext=mContext;
        userArray=coalUserArrayList;
        // The list must be non-empty, since initData and initDialog both read element 0. Field
        // initialisers run before this body, so the Handlers already exist when initData hands
        // them to PlaceUtils.
        initData(coalUserArrayList);
        initDialog();

    }

    public void setOkOnClick(OkOnClick okOnClick) {
        this.okOnClick = okOnClick;
    }

    public interface  OkOnClick{
        void backS(int coalId, int goodsCount, int perGoodsCount, String startOrder);
    }
    private void initDialog(){
        dialog = new Dialog(mContext, R.style.MyDialogStyle);
        Window dialogWindow = dialog.getWindow();

//        设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        // Zero decor padding together with MATCH_PARENT width lets the dialog span the full screen
        // width.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
//获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_extract_coal);

        dialog.findViewById(R.id.dialog_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        coal_info_tv = dialog.findViewById(R.id.coal_info_tv);
        // Only a hint, so the first user's name shows until a pick sets real text.
        coal_info_tv.setHint(userArray.get(0).getName());
        num_itself_tv = dialog.findViewById(R.id.num_itself_tv);
        each_num_itself_tv = dialog.findViewById(R.id.each_num_itself_tv);
        start_order_et = dialog.findViewById(R.id.start_order_et);
        end_order_et = dialog.findViewById(R.id.end_order_et);
        start_order_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped because parseLong would throw on it. For example, count 2,
                // size 20 and start 10000 give 2 × 20 + 10000 − 1 = 10039.
                if (s.length()!=0){
                    long endData = Long.parseLong(num_itself_tv.getText().toString())*Long.parseLong(each_num_itself_tv.getText().toString())+Long.parseLong(s.toString());
                    // Java evaluates this left to right, so the 1 is subtracted before the string
                    // concatenation.
                    end_order_et.setText(endData-1+"");
                }
            }
        });
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty start, then a start shorter than 5 characters, each
                // showing a toast and stopping. With no OkOnClick set, the button does nothing and
                // the dialog stays open.
                if (start_order_et.getText().toString().isEmpty()){
                    ToastUtil.showMessage(mContext,"请输入开始单号");
                    return;
                }
                if (start_order_et.getText().toString().length()<5){
                    ToastUtil.showMessage(mContext,"开始单号不小于5位");
                    return;
                }
                if (okOnClick!=null){
                   dialog.dismiss();
                    okOnClick.backS(coalId,num_itself,each_num_itself,start_order_et.getText().toString());
                }
            }
        });
        coal_info_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is hidden while the picker is open. onDismiss shows it again once the
                // picker reports that it was dismissed.
                dialog.dismiss();
                coalP.showPickerViewOne();
            }
        });
        num_itself_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                numP.showPickerViewOne();
            }
        });
        each_num_itself_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                eachNumP.showPickerViewOne();
            }
        });
        dialog.show();
    }

    private void initData(ArrayList<CoalUser> array){
        coalId=array.get(0).getId();
        coalP = new PlaceUtils(mContext, coalH);
        numP = new PlaceUtils(mContext, numH);
        eachNumP = new PlaceUtils(mContext, eachNumH);

        coalP.setOnDismissListener(this);
        numP.setOnDismissListener(this);
        eachNumP.setOnDismissListener(this);
        // Each user becomes a picker entry with its name as the text and its id as the value
        // returned under opt1id.
        final ArrayList<PlaceJsonBean> coalArray=new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            coalArray.add(new PlaceJsonBean(array.get(i).getName(),array.get(i).getId()));
        }
        final ArrayList<PlaceJsonBean> numArray=new ArrayList<>();

        // Counts 1 through 10, each using its own value as its id.
        for (int i = 1; i <= 10; i++) {
            numArray.add(new PlaceJsonBean(String.valueOf(i),i));
        }
        // Six entries labelled 15, 20, 25, 30, 35 and 40, with ids 0 to 5. eachNumH parses the
        // label, not the id.
        int number=15;
        final ArrayList<PlaceJsonBean> eachNumArray=new ArrayList<>();
        for (int i = 0; i <= 5; i++) {
            eachNumArray.add(new PlaceJsonBean(String.valueOf(number),i));
            number+=5;
        }
        // Filling runs off the calling thread. thread is null only on the first call, so the
        // options load once per instance.
        if (thread==null){
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    coalP.setOptions1Items(coalArray);
                    numP.setOptions1Items(numArray);
                    eachNumP.setOptions1Items(eachNumArray);
                }
            });
            thread.start();
        }
    }

    /**
     * what 1 carries the chosen name under opt1tx and the id under opt1id; any other code is
     * ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler coalH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    coal_info_tv.setText(msg.getData().getString("opt1tx"));
                    coalId=msg.getData().getInt("opt1id");
                    break;
            }
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler numH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String numData = msg.getData().getString("opt1tx");
                    num_itself_tv.setText(numData);
                    // num_itself comes from the label text. End is recomputed as count × per-count
                    // + start - 1, e.g. 3 × 15 + 10000 - 1 = 10044.
                    num_itself = Integer.parseInt(numData);
                    // The end number is recomputed only when a start number is present. It reads
                    // the label just set, so the new count takes effect.
                    if (!StringUtils.isEmpty(start_order_et.getText().toString())){
                        long endData = Long.parseLong(num_itself_tv.getText().toString())*Long.parseLong(each_num_itself_tv.getText().toString())+Long.parseLong(start_order_et.getText().toString());
                        end_order_et.setText(endData-1+"");
                    }
                    break;
            }
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler eachNumH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String eachNumData = msg.getData().getString("opt1tx");
                    each_num_itself_tv.setText(eachNumData);
                    // The value is parsed from the label text, for example "25", not from the
                    // picker id.
                    each_num_itself = Integer.parseInt(eachNumData);
                    if (!StringUtils.isEmpty(start_order_et.getText().toString())){
                        long endData = Long.parseLong(num_itself_tv.getText().toString())*Long.parseLong(each_num_itself_tv.getText().toString())+Long.parseLong(start_order_et.getText().toString());
                        end_order_et.setText(endData-1+"");
                    }
                    break;
            }
        }
    };


    /**
     * Runs when any of the three pickers closes and brings the form back.
     */
    @Override
    public void onDismiss(Object obj) {
        dialog.show();
    }

    public void setDis(){
        dialog.dismiss();
    }
}
