/*
 * Runs a chat screen where the user talks to an automated customer-service responder and can hand
 * off to a human agent. On start it asks the presenter for a page of past messages with
 * BaiDuRecord(id, limit), and sendRecord puts each page in front of what is already shown. Each
 * send adds the user's bubble to the shared list at once, then passes the text and the current
 * session_id to sendBaiDu; sendDialogua later adds the reply and keeps its session_id for the next
 * send. Both callbacks do nothing to the list while the stored "is_succeed" flag is true. A layout
 * listener scrolls to the newest message when the soft keyboard opens.
 */
package com.weldavio.ui.customer_service;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.weldavio.R;
import com.weldavio.adapter.IntellCustomerAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.IntellCustomerBean;
import com.weldavio.ui.p.IntellCustomerP;
import com.weldavio.ui.v.IntellCustomerV;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 智能客服
 */

public class IntellCustomerAct extends BaseAct implements IntellCustomerV {

    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_artificial)
    TextView tvArtificial;
    @BindView(R.id.status_height)
    View status_bar_line;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.et_dialog)
    EditText etDialog;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private IntellCustomerP intellCustomerP;
    /**
     * The same instance is handed to the adapter, and each change is followed by setList; it holds
     * messages oldest first.
     */
    private ArrayList<IntellCustomerBean> list;
    private String query="";
    /**
     * Empty until the first reply arrives; every send passes the current value so replies stay in
     * one session.
     */
    private String session_id = "";
    /**
     * Page size for history requests; sendRecord checks page fullness against a literal 20 that
     * matches this value.
     */
    private int limit = 20;
    /**
     * True only for the first history load; pull-to-refresh clears it so older pages do not jump
     * the view to the bottom.
     */
    private boolean scrollOnLoad = true;
    private IntellCustomerAda intellCustomerAda;
    /**
     * Id of the oldest loaded record, used as the cursor for the next history request; it is 0 for
     * the first load.
     */
    private int id;
    private String c_time;
    /**
     * Minutes since midnight of the previous user message; it starts at 0.
     */
    private int time;

    @Override
    protected BasePresenter initPresenter() {
        return intellCustomerP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        intellCustomerP = new IntellCustomerP(getAct());
        list = new ArrayList<>();
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        // The decor view's listener fires on every layout pass, including when the soft keyboard
        // shrinks the visible frame.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardListener());
        // initRlv must run before initData, because sendRecord uses the adapter and the refresh
        // view.
        initRlv();
        initData();

    }

    private void initData() {
        intellCustomerP.BaiDuRecord(id,limit);
    }

    private void initRlv() {
        rlv.setLayoutManager(new LinearLayoutManager(getAct()));
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                scrollOnLoad = false;
                initData();
            }
        });
        ((DefaultItemAnimator) rlv.getItemAnimator()).setSupportsChangeAnimations(false);
        intellCustomerAda = new IntellCustomerAda(getAct());
        rlv.setAdapter(intellCustomerAda);
        intellCustomerAda.setList(list);
        // Tapping an item's content copies its text into the input box so the user can send it or
        // edit it first.
        intellCustomerAda.setOnClcikList(new IntellCustomerAda.OnClcikList() {
            @Override
            public void onClcikList(String content) {
                etDialog.setText(content);
            }
        });
    }

    @Override
    protected Activity getAct() {
        return IntellCustomerAct.this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_intell_customer;
    }

    @Override
    protected BaseView getView() {
        return IntellCustomerAct.this;
    }

    @Override
    public void $Click(View v) {

    }

    @Override
    public void setNo_connect(boolean is_connect) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void succeed(List list) {

    }

    @Override
    public void fail(String msg_error) {

    }

    @Override
    public void net_fail(int error_type) {

    }

    @OnClick({R.id.tv_send, R.id.iv_back,R.id.tv_artificial})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                String ed = etDialog.getText().toString();
                // Only a truly empty string is refused; text made only of spaces is still sent.
                if (ed.equals("")){
                    ToastUtil.showMessage(getAct(),"请输入内容");
                    return;
                }
                etDialog.setText("");
                sendUserMessage(ed);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_artificial:
                // If no JMessage user is logged in, the presenter's getMolb is called; otherwise
                // the agent chat opens directly.
                if (JMessageClient.getMyInfo() == null) {
                    intellCustomerP.getMolb();
                } else {
                    DataUtils.sendConsMessage(getAct(), "admin", "客服", "YOUR_APP_KEY", 2);
                }
                break;
        }
    }

    private void sendUserMessage(String str) {
        final IntellCustomerBean bean = new IntellCustomerBean();
        bean.setUser_type("user");
        bean.setSay(str);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        // Minutes since midnight, e.g. 14:07 gives 847. At 14:12 (852) after a message at 14:07
        // the gap is 5, so the stamp shows only when c_time is set. A send just after midnight
        // gives a negative gap, so no stamp appears.
        int times = hour*60+minute;
        if (c_time != null){

            if (times-time>=5) {
                // Fields are not zero-padded, so 9:07:03 is written as 9:7:3.
                bean.setC_time(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second);
                bean.setC_time_show(true);
                time = times;
            }else {
                bean.setC_time_show(false);
                // time is updated whether or not the stamp shows, so the gap is measured from the
                // previous message, not from the last stamp shown.
                time = times;
            }
        }else {
            if (times-time>5) {
                bean.setC_time(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second);
                bean.setC_time_show(true);
                time = times;
            } else {
                bean.setC_time_show(false);
                time = times;
            }
        }
        list.add(bean);
        intellCustomerAda.setList(list);
        rlv.smoothScrollToPosition(intellCustomerAda.getItemCount());
        query = str;
        initSend();
    }

    private void initSend() {
        intellCustomerP.sendBaiDu(query,session_id);
    }

    @Override
    public void sendDialogua(IntellCustomerBean dialogua) {
        // While the stored flag is set, the reply is dropped whole: session_id, c_time and the
        // list stay as they were.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)){
                return;
            }
        session_id = dialogua.getSession_id();
        // A non-null c_time switches sendUserMessage to the inclusive 5-minute rule.
        c_time = dialogua.getC_time();
        list.add(dialogua);
        intellCustomerAda.setList(list);
        rlv.smoothScrollToPosition(intellCustomerAda.getItemCount());

    }

    @Override
    public void sendRecord(List<IntellCustomerBean> intellCustomerBeans) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)){
            // The spinner is still stopped here so a pull-to-refresh does not hang.
            refresh.setRefreshing(false);
            return;
        }
            // A page with fewer than 20 rows means there is no older history left, so
            // pull-to-refresh is turned off.
            if (intellCustomerBeans.size() < 20) {
                refresh.setEnabled(false);
            }else {
                refresh.setEnabled(true);
            }
            refresh.setRefreshing(false);
            // The page must hold at least one record, since its first item's id becomes the cursor
            // for the next request.
            id = intellCustomerBeans.get(0).getId();
            // Inserting at index i keeps the page's order and puts it in front of what is shown:
            // page [a,b] on [c] gives [a,b,c].
            for (int i = 0; i < intellCustomerBeans.size(); i++) {
                list.add(i, intellCustomerBeans.get(i));
            }
            intellCustomerAda.setList(list);
            if (scrollOnLoad) {
                rlv.smoothScrollToPosition(intellCustomerAda.getItemCount());
            }

    }

    @Override
    public void yesJG(int code) {
        // Opens the same agent chat as the logged-in branch of the button; the code is not used.
        DataUtils.sendConsMessage(getAct(), "admin", "客服", "YOUR_APP_KEY", 2);
    }

    private class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * True once a scroll has been done for the keyboard being open.
         */
        private boolean isShow;

        private int getScreenHeight() {
            DisplayMetrics dm = new DisplayMetrics();
            // Real metrics include the system bars, so with no keyboard the gap is only the
            // navigation bar's height, which is below the one-fifth threshold.
            getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            return dm.heightPixels;
        }

        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int screenHeight = getScreenHeight();
            // E.g. screen 1920 and visible bottom 1100 gives 820, which is over 1920 / 5 = 384, so
            // the keyboard counts as open.
            int keyboardHeight = screenHeight - rect.bottom;

            if (Math.abs(keyboardHeight) > screenHeight / 5 && !isShow) {
                if (rlv != null && intellCustomerAda != null && intellCustomerAda.getItemCount() != 0) {
                    rlv.smoothScrollToPosition(intellCustomerAda.getItemCount());
                }
                isShow = true;
            } else {
                // This branch also runs when the keyboard is up but isShow is already true, which
                // clears it, so a later layout pass with the keyboard still up scrolls again.
                isShow = false;
            }
        }
    }
}
