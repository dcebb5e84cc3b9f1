/*
 * Hosts the main pages in a MainView and routes presenter results to it. The dot on item 0 shows
 * while the message count from getTotal plus the post count from isShowPostIcon is above zero;
 * each callback stores its own half and recomputes the sum. Every screen touch is copied to the
 * registered FragmentTouchListeners before normal dispatch. A picked head picture returns here and
 * is uploaded, and getFile passes the upload result on to each attached MineFrg.
 */
package com.weldavio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.fragment.MineFrg;
import com.weldavio.ui.fragment.SalesFrg;
import com.weldavio.ui.p.MainP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.ui.v.MainV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.MainView;
import com.weldavio.widget.picture_select.PictureSelector;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>类描述：主页，首页、商城、供应、我的四个页面</p>
 */
public class MainActivity extends BaseAct implements MainV, GeneralV<String> {

    /**
     * Lets a page see the touches of the whole screen (HomeFrg hides its coupon icon on drag).
     */
    public interface FragmentTouchListener {
        boolean onTouchEvent(MotionEvent ev);
    }

    private final List<FragmentTouchListener> touchListeners = new ArrayList<>();
    private MainView mainView;
    private MainP mainP;
    /**
     * Last values from getTotal and isShowPostIcon; the dot depends on their sum.
     */
    private int msgCount;
    private int postCount;

    @Override
    protected int getLayout() {
        return R.layout.act_main;
    }

    @Override
    protected BasePresenter initPresenter() {
        return mainP;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        // connect_fl must be a MainView in this layout, or the cast throws ClassCastException.
        mainView = (MainView) connect_fl;
        SalesFrg salesFrg = new SalesFrg();
        // The presenter gets the same SalesFrg instance that the browse branch below flags.
        mainP = new MainP(mainView, this, salesFrg);
        // PointsAct's browse task: the 供应 page counts the browsing down
        if ("browse".equals(getIntent().getStringExtra("stasks"))) {
            salesFrg.setBrowseTasks(true);
            mainView.setCurrentItem(2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are fetched on every resume, only when logged in; otherwise the dot keeps its
        // last state.
        if (CommKey.checkLogin(this)) {
            mainP.getMsgTotal();
            mainP.getPostMsg();
        }
    }

    // after a login: hand the push token to the server
    @Subscriber(tag = "INIT_TOKEN")
    private void initToken(String tag) {
        mainP.initUmToken();
    }

    public void registerFragmentTouchListener(FragmentTouchListener listener) {
        touchListeners.add(listener);
    }

    public void unRegisterFragmentTouchListener(FragmentTouchListener listener) {
        touchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Loops over a copy, so a listener may unregister itself during the loop without a
        // ConcurrentModificationException; return values are ignored and the touch always reaches
        // normal dispatch.
        for (FragmentTouchListener listener : new ArrayList<>(touchListeners)) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    // MineFrg picks the head picture with this screen's request code
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without the path extra uploads nothing.
        if (requestCode == 21 && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra(PictureSelector.PICTURE_PATH);
            if (path != null) {
                // The user id falls back to 0 when none is stored.
                mainP.uploadImHeadFile(new File(path), PStoreUtils.getInt(this, CommKey.USER_ID, 0));
            }
        }
    }

    @Override
    public void getTotal(int count, int payCount) {
        // Example: count 2 and payCount 1 give msgCount 3, so the dot shows even while postCount
        // is 0.
        msgCount = count + payCount;
        mainView.setDotVisible(0, msgCount + postCount > 0);
    }

    @Override
    public void isShowPostIcon(int type, int recordType, int showType) {
        postCount = type + recordType + showType;
        mainView.setDotVisible(0, msgCount + postCount > 0);
        // Other screens get postCount > 0 as a boolean on the POST_MSG tag.
        EventBus.getDefault().post(postCount > 0, CommKey.POST_MSG);
    }

    @Override
    public void getFile(String data) {
        // Every attached MineFrg gets the upload result; if that page was never created, nobody
        // does.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFrg) {
                ((MineFrg) fragment).uploadSucceed(data);
            }
        }
    }

    // HomeFrg's search asks for the page to show its results on
    @Override
    public void backData(String page) {
        goToSales(page);
    }

    @Override
    public void goToSales(String type) {
        // type must be a decimal index string, for example "2" opens item 2; other text makes
        // parseInt throw NumberFormatException.
        mainView.setCurrentItem(Integer.parseInt(type));
    }

    @Override
    public void $Click(View view) {

    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void succeed(List listData) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void net_fail(int code) {

    }
}
