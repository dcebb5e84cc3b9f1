/*
 * Runs the points mall screen: the point balance, today's sign-in state with a five-day streak
 * row, five point tasks, and a paged two-column grid of items to redeem. Requests go out through
 * PointsP, and results come back through the PointsV callbacks below, each of which updates views
 * or a SharedPreferences file named after the stored user id. Task buttons get their labels from
 * completion flags kept in fields together with booleans read from that file. The static
 * Api.ISPOINTS flag is set here and cleared before an item's detail screen opens; onResume reads
 * it to decide whether to reset and reload. `pages` moves forward only when a page comes back with
 * items.
 */
package com.weldavio.ui.mine.points;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.weldavio.R;
import com.weldavio.adapter.PointsConverAda;
import com.weldavio.adapter.PointsTasksAda;
import com.weldavio.base.ActManager;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.PointsConverBean;
import com.weldavio.bean.PointsTasksBean;
import com.weldavio.ui.MainActivity;
import com.weldavio.ui.MyWebAct;
import com.weldavio.ui.p.PointsP;
import com.weldavio.ui.social.IssueSocialSelectAct;
import com.weldavio.ui.v.PointsV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.SpaceItemDecoration;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.scroll.MyScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PointsV, so the presenter created in init calls back into this activity with each
 * result.
 */
public class PointsAct extends BaseAct implements PointsV {

    @BindView(R.id.bt_sign_in)
    Button btSignIn;
    @BindView(R.id.tv_points_conversion)
    TextView tvPointsConversion;
    @BindView(R.id.tv_points_text_sign)
    TextView tvPointsTextSign;
    @BindView(R.id.tv_yi_points_text_sign)
    TextView tvYiPointsTextSign;
    @BindView(R.id.tv_yi_points_text_sign_day)
    TextView tvYiPointsTextSignDay;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.tv_sign_one)
    TextView tvSignOne;
    @BindView(R.id.tv_sign_two)
    TextView tvSignTwo;
    @BindView(R.id.tv_sign_three)
    TextView tvSignThree;
    @BindView(R.id.tv_sign_fore)
    TextView tvSignFore;
    @BindView(R.id.tv_sign_five)
    TextView tvSignFive;
    @BindView(R.id.tv_poin_one)
    TextView tvPoinOne;
    @BindView(R.id.tv_point_sign_one)
    TextView tvPointSignOne;
    @BindView(R.id.tv_poin_two)
    TextView tvPoinTwo;
    @BindView(R.id.tv_point_sign_two)
    TextView tvPointSignTwo;
    @BindView(R.id.tv_poin_three)
    TextView tvPoinThree;
    @BindView(R.id.tv_point_sign_three)
    TextView tvPointSignThree;
    @BindView(R.id.tv_poin_fore)
    TextView tvPoinFore;
    @BindView(R.id.tv_point_sign_fore)
    TextView tvPointSignFore;
    @BindView(R.id.tv_point_sign_five)
    TextView tvPointSignFive;
    @BindView(R.id.ll_poinSign_one)
    LinearLayout llPoinSignOne;
    @BindView(R.id.ll_poinSign_two)
    LinearLayout llPoinSignTwo;
    @BindView(R.id.ll_poinSign_three)
    LinearLayout llPoinSignThree;
    @BindView(R.id.ll_poinSign_fore)
    LinearLayout llPoinSignFore;
    @BindView(R.id.ll_poinSign_five)
    LinearLayout llPoinSignFive;
    @BindView(R.id.ll_poins)
    LinearLayout ll_poins;
    @BindView(R.id.rlv_dasks)
    RecyclerView rlvDasks;
    @BindView(R.id.rlv_commodity)
    RecyclerView rlvCommodity;

    /**
     * Used only for load-more; initConver turns pull-to-refresh off.
     */
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.points_detail)
    TextView pointsDetail;
    /**
     * Holds the balance as plain digits, written by getPointsIntegralAmount and parsed back to an
     * int when an item is opened.
     */
    @BindView(R.id.tv_poi_count)
    TextView tvPoiCount;
    /**
     * Footer text shown once a page comes back empty; onResume hides it again when it reloads.
     */
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Shown by getPoinConvers only when the first page is still pending and an empty list arrives.
     */
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout httpErrorIsGoneLl;
    @BindView(R.id.nv_scroll)
    MyScrollView nvScroll;

    /**
     * Created in init, before initView sets up the listeners that call it.
     */
    private PointsP pointsP;
    /**
     * Last sign-in state reported by the presenter; the sign-in button sets it back to false
     * before it sends its request.
     */
    private boolean isSignIns = false;

    private PointsTasksAda pointsTasksAda;
    /**
     * Backing list of the task adapter, holding the five beans from addTasks in the order that
     * onClickTasks uses as positions.
     */
    private ArrayList<PointsTasksBean> pointsTasksBeans;
    /**
     * Kept as fields so initBtDo can change each task's button label in place without searching
     * the list.
     */
    private PointsTasksBean browsebean, browsebeanFa, browsebeanPing, browsebeanDian,browsebeanFen;
    /**
     * Server-reported completion flags, one per task, set by the getPoin*Tasks callbacks; each
     * stays false until its callback arrives.
     */
    private boolean isTasks = false;
    private boolean isTasksFa = false;
    private boolean isTasksPing = false;
    private boolean isTasksDian = false;
    private boolean isTasksFen = false;
    /**
     * Editor for the per-user preferences file, used by the task clicks to write the doRelease,
     * doComment, doPoint and doShare flags.
     */
    private SharedPreferences.Editor editor;
    /**
     * Number of the next page to request; starts at 1, goes up after each non-empty page, and is
     * reset to 1 in onResume and setNoConnectRefresh.
     */
    private int pages = 1;
    /**
     * Page size sent with every grid request.
     */
    private int limit = 10;
    private PointsConverAda pointsConverAda;
    /**
     * Shared with the grid adapter and appended to in place, so notifyDataSetChanged picks up new
     * items without the adapter being rebuilt.
     */
    private List<PointsConverBean> pointsConverBeans;

    @Override
    protected BasePresenter initPresenter() {
        // Returns the field as it is at the moment of the call; init is what assigns it.
        return pointsP;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_points;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        pointsP = new PointsP(this);
        // Setting the flag here makes the first onResume take the reload branch.
        Api.ISPOINTS = true;
        // The file name is the user id turned into a decimal string, e.g. id 42 opens file "42";
        // initBtDo and getPoinSignIn open the same file.
        editor = getSharedPreferences(PStoreUtils.getInt(this, "user_id", 0) + "", Context.MODE_PRIVATE).edit();
        initTitle();
        initView();
    }

    private void initData() {
        // Asks for page `pages` with `limit` items, e.g. page 1 of 10; the result comes back in
        // getPoinConver.
        pointsP.getPoinConver(pages, limit);
    }

    private void initView() {
        rlvDasks.setLayoutManager(new LinearLayoutManager(this));
        pointsTasksBeans = new ArrayList<>();
        pointsTasksAda = new PointsTasksAda(getAct(), pointsTasksBeans);
        rlvDasks.setAdapter(pointsTasksAda);
        // The beans must exist before any task callback runs initBtDo, which reads and changes
        // them directly.
        addTasks();
        // The click listener goes on the same adapter instance that was just set on the list.
        onClickTasks();
        initConver();
    }

    private void initConver() {
        pointsConverBeans = new ArrayList<>();
        // Nested scrolling is turned off, so the grid moves with the outer scroll view rather than
        // on its own. That keeps the bottom-of-content check in the scroll listener tied to the
        // whole page.
        rlvCommodity.setNestedScrollingEnabled(false);
        rlvCommodity.setLayoutManager(new GridLayoutManager(this,2));
        pointsConverAda = new PointsConverAda(this,pointsConverBeans);
        rlvCommodity.setAdapter(pointsConverAda);
        // Only load-more is used on this layout; pull-to-refresh stays off.
        srl.setEnableRefresh(false);
        rlvCommodity.addItemDecoration(new SpaceItemDecoration(20, 20));
        pointsConverAda.setConverClickLin(new PointsConverAda.ConverClickLin() {
            @Override
            public void converClickLin(int id, int delete) {
                // A delete value of 2 makes the click do nothing; any other value opens the item's
                // detail screen.
                if (delete != 2){
                    // Clearing the flag makes the next onResume skip the reset and set the flag
                    // back, so coming back from the detail keeps the loaded grid and the current
                    // page number.
                    Api.ISPOINTS = false;
                    Bundle bundle = new Bundle();
                    bundle.putInt("id",id);
                    // The balance text is parsed as an int, so tvPoiCount must hold only digits
                    // when an item is tapped.
                    bundle.putInt("count",Integer.valueOf(tvPoiCount.getText().toString()));
                    mStartActivity(PointsConverParticAct.class, bundle);
                }

            }
        });

        nvScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滑到底部时设置加载更多监听
                if (scrollY >= nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    // The bottom is reached when scrollY equals content height minus viewport
                    // height, e.g. 3000 minus 1800 gives 1200. Until the first time that happens
                    // no load-more listener is set here. After that, every scroll event at the
                    // bottom sets a new listener in place of the previous one.
                    srl.setOnLoadMoreListener(new OnLoadMoreListener() {
                            @Override
                            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                                initData();
                            }
                        });
                    }
                }
            });
    }

    private void addTasks() {
        // Each bean gets an icon, a description and a "+1" reward text; initBtDo sets the button
        // labels later.
        browsebean = new PointsTasksBean(R.mipmap.meikuang, "浏览任意煤矿10秒", "+1");
        browsebeanFa = new PointsTasksBean(R.mipmap.fatie, "在有煤信息中发帖", "+1");
        browsebeanPing = new PointsTasksBean(R.mipmap.pinglun, "在有煤信息中评论1条帖子", "+1");
        browsebeanDian = new PointsTasksBean(R.mipmap.dianzan, "在有煤信息中点赞3条帖子", "+1");
        browsebeanFen = new PointsTasksBean(R.mipmap.fenxiang, "分享有煤信息中1条帖子", "+1");

        // The order of these adds fixes positions 0 to 4, which onClickTasks relies on.
        pointsTasksBeans.add(browsebean);
        pointsTasksBeans.add(browsebeanFa);
        pointsTasksBeans.add(browsebeanPing);
        pointsTasksBeans.add(browsebeanDian);
        pointsTasksBeans.add(browsebeanFen);
    }

    private void initBtDo() {
        // Reads the browse, release, comment, point and share keys from the per-user file. These
        // are different keys from the do* flags that the task clicks write.
        SharedPreferences sharedPreferences = getSharedPreferences(PStoreUtils.getInt(this, "user_id", 0) + "", Context.MODE_PRIVATE);
        //浏览
        if (isTasks) {
            browsebean.setDoTasks("已完成");

        } else {
            if (sharedPreferences.getBoolean("browse", false)) {
                browsebean.setDoTasks("领取");
            } else {
                browsebean.setDoTasks("去浏览");
            }

        }
        //发帖
        if (isTasksFa) {
            browsebeanFa.setDoTasks("已完成");
        } else {
            if (sharedPreferences.getBoolean("release", false)) {
                browsebeanFa.setDoTasks("领取");
            } else {
                browsebeanFa.setDoTasks("去发帖");
            }
        }
        //评论
        if (isTasksPing) {
            browsebeanPing.setDoTasks("已完成");
        } else {
            if (sharedPreferences.getBoolean("comment", false)) {
                browsebeanPing.setDoTasks("领取");
            } else {
                browsebeanPing.setDoTasks("去评论");
            }
        }
        //点赞
        if (isTasksDian) {
            browsebeanDian.setDoTasks("已完成");
        } else {
            if (sharedPreferences.getBoolean("point", false)) {
                browsebeanDian.setDoTasks("领取");
            } else {
                browsebeanDian.setDoTasks("去点赞");
            }
        }
        //分享
        if (isTasksFen) {
            browsebeanFen.setDoTasks("已完成");
        }else{
            if (sharedPreferences.getBoolean("share", false)) {
                browsebeanFen.setDoTasks("领取");
            } else {
                browsebeanFen.setDoTasks("去分享");
            }
        }

        // The beans are changed in place, so a full notify is needed to redraw the buttons.
        pointsTasksAda.notifyDataSetChanged();
    }

    private void onClickTasks() {
        pointsTasksAda.setOnClickLinTasks(new PointsTasksAda.OnClickLinTasks() {
            @Override
            public void onClickTasks(int position, String text) {
                Log.e("任务", text);
                // Positions follow the order of addTasks: 0 browse, 1 release, 2 comment, 3 point,
                // 4 share.
                if (position == 0) {
                    //浏览
                    if (text.equals("去浏览")) {
                        Bundle bundle = new Bundle();
                        // Sets the global POINTSTASKS flag and passes the task key under "stasks"
                        // for the screen being opened. Unlike the other go actions, browse writes
                        // no do* flag.
                        MyApplication.POINTSTASKS = true;
                        bundle.putString("stasks", "browse");
                        mStartActivity(MainActivity.class, bundle);
                        // After the new MainActivity is started, ActManager is asked to finish
                        // MainActivity, and then this screen closes.
                        ActManager.getInstance().finish(MainActivity.class);
                        finish();
                    } else if (text.equals("领取")) {
                        // Claims the reward for this task key; the result comes back in
                        // getPoinGetTasks.
                        pointsP.getPoinGetTasks("browse");
                    }
                } else if (position == 1) {
                    //发帖
                    if (text.equals("去发帖")) {
                        // commit writes synchronously, so the flag is stored before the next
                        // screen starts.
                        editor.putBoolean("doRelease", true);
                        editor.commit();
                        Bundle bundle = new Bundle();
                        MyApplication.POINTSTASKS = true;
                        bundle.putString("stasks", "release");
                        // Posting opens IssueSocialSelectAct and leaves this screen open, unlike
                        // the other go actions.
                        mStartActivity(IssueSocialSelectAct.class, bundle);
                    } else if (text.equals("领取")) {
                        // Same claim request as the browse task, sent with the release key.
                        pointsP.getPoinGetTasks("release");
                    }
                } else if (position == 2) {
                    //评论
                    if (text.equals("去评论")) {
                        // Same pattern as posting, using the doComment flag, but it then goes back
                        // to MainActivity and closes this screen.
                        editor.putBoolean("doComment", true);
                        editor.commit();
                        Bundle bundle = new Bundle();
                        MyApplication.POINTSTASKS = true;
                        bundle.putString("stasks", "comment");
                        mStartActivity(MainActivity.class, bundle);
                        ActManager.getInstance().finish(MainActivity.class);
                        finish();
                    } else if (text.equals("领取")) {
                        pointsP.getPoinGetTasks("comment");
                    }
                } else if (position == 3) {
                    //点赞
                    if (text.equals("去点赞")) {
                        // Like, with the doPoint flag and the "point" key, follows the same
                        // pattern as the comment task.
                        editor.putBoolean("doPoint", true);
                        editor.commit();
                        Bundle bundle = new Bundle();
                        MyApplication.POINTSTASKS = true;
                        bundle.putString("stasks", "point");
                        mStartActivity(MainActivity.class, bundle);
                        ActManager.getInstance().finish(MainActivity.class);
                        finish();
                    } else if (text.equals("领取")) {
                        pointsP.getPoinGetTasks("point");
                    }
                } else if (position == 4) {
                    //分享
                    if (text.equals("去分享")) {
                        // Share follows the same pattern, with the doShare flag and the "share"
                        // key.
                        editor.putBoolean("doShare", true);
                        editor.commit();
                        Bundle bundle = new Bundle();
                        MyApplication.POINTSTASKS = true;
                        bundle.putString("stasks", "share");
                        mStartActivity(MainActivity.class, bundle);
                        ActManager.getInstance().finish(MainActivity.class);
                        finish();
                    } else if (text.equals("领取")) {
                        pointsP.getPoinGetTasks("share");
                    }
                }
            }
        });
    }

    private void initTitle() {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.points_mall))
                .setTitleRight(getString(R.string.rule))
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The rules page address is built from Api's base URL and opened in
                        // MyWebAct, with the title passed under "TITLE".
                        bundle.putString("URL", Api.CN_BASE_URL + "/app/bonus-points/rule");
                        bundle.putString("TITLE", "积分规则");
                        mStartActivity(MyWebAct.class, bundle);
                    }
                })
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The left back icon simply closes this screen.
                        finish();
                    }
                });
    }

    @Override
    public void succeed(List list) {

    }

    @Override
    public void getPointsIntegralAmount(int integralAmount) {
        setIsnoLoget(true);
        // The balance is written as bare digits because converClickLin parses this text back into
        // an int.
        tvPoiCount.setText(integralAmount + "");

    }

    @Override
    public void getIsPoinSignIn(Boolean isPoinSignIn) {
        // Both branches show the streak row. The branch chooses between the before-sign-in text
        // and the signed-in texts, and sets the button label, color and background to match.
        isSignIns = isPoinSignIn;
        if (isSignIns) {
            ll_poins.setVisibility(View.VISIBLE);
            tvPointsTextSign.setVisibility(View.GONE);
            tvYiPointsTextSignDay.setVisibility(View.VISIBLE);
            tvYiPointsTextSign.setVisibility(View.VISIBLE);
            tvSignIn.setVisibility(View.VISIBLE);
            btSignIn.setText("已签到");
            btSignIn.setTextColor(getResources().getColor(R.color.cci_tv_gray));
            btSignIn.setBackground(getResources().getDrawable(R.drawable.bg_points_sign_in_hui));
        } else {
            ll_poins.setVisibility(View.VISIBLE);
            tvPointsTextSign.setVisibility(View.VISIBLE);
            tvYiPointsTextSignDay.setVisibility(View.GONE);
            tvYiPointsTextSign.setVisibility(View.GONE);
            tvSignIn.setVisibility(View.GONE);
            btSignIn.setText("签到");
            btSignIn.setTextColor(getResources().getColor(R.color.white));
            btSignIn.setBackground(getResources().getDrawable(R.drawable.bg_points_sign_in));
        }
    }

    @Override
    public void getPoinSignIn(int code) {
        // Only code 200 counts as a successful sign-in; any other code leaves the screen as it is.
        if (code == 200) {
            // A local editor on the same per-user file as the field editor stores sign_in as true.
            SharedPreferences sharedPreferences = getAct().getSharedPreferences(PStoreUtils.getInt(getAct(), "user_id", 0) + "", getAct().MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("sign_in", true);
            editor.commit();

            tvYiPointsTextSignDay.setVisibility(View.VISIBLE);
            tvYiPointsTextSign.setVisibility(View.VISIBLE);
            tvSignIn.setVisibility(View.VISIBLE);
            tvPointsTextSign.setVisibility(View.GONE);
            // Fetches the balance again so the points from the sign-in appear.
            pointsP.getPoiIntegralAmount();
        }
    }

    @Override
    public void getPoinSignInDate(int days) {
        // The raw day count is shown as text, and then the five cells are redrawn from it.
        tvSignIn.setText(days + "");
        showSignInDays(days);
    }

    @Override
    public void getPoinBrowseTasks(boolean Tasks) {
        // Each task callback stores only its own flag but redraws all five labels, so the order in
        // which the five callbacks arrive does not change the final labels.
        isTasks = Tasks;
        initBtDo();
    }

    @Override
    public void getPoinCommentTasks(boolean Tasks) {
        isTasksPing = Tasks;
        initBtDo();
    }

    @Override
    public void getPoinPointTasks(boolean Tasks) {
        isTasksDian = Tasks;
        initBtDo();
    }

    @Override
    public void getPoinReleaseTasks(boolean Tasks) {
        isTasksFa = Tasks;
        initBtDo();
    }

    @Override
    public void getPoinShareTasks(boolean Tasks) {
        isTasksFen = Tasks;
        initBtDo();
    }

    @Override
    public void getPoinGetTasks(int code) {
        // A successful claim refreshes only the balance; the task labels stay as they are until a
        // task callback calls initBtDo again.
        if (code == 200) {
            pointsP.getPoiIntegralAmount();
        }
    }

    @Override
    public void getPoinConver(List<PointsConverBean> list) {
        // The spinner is stopped before the branch so it ends whether or not the page has items.
        srl.finishLoadMore();
        // A non-empty page is appended and moves the page number on, e.g. pages 1 with 10 items
        // becomes 2. An empty page turns off further load-more and shows the end-of-list footer.
        if(list != null && list.size() > 0){
            ErrorConnect(false);
            for (int i = 0; i < list.size(); i++) {
                pointsConverBeans.add(list.get(i));
            }
            pointsConverAda.notifyDataSetChanged();
            pages++;
        }else{
            srl.setEnableLoadMore(false);
            tv.setVisibility(View.VISIBLE);
            tv.setText("已经全部加载完毕");
        }

    }

    @Override
    public void getPoinConvers(List<PointsConverBean> list) {
        // Items are added only when the grid is still empty, so this callback does not duplicate
        // items that getPoinConver already appended. It moves pages forward only when it adds
        // them.
        if(list != null && list.size() > 0){
            ErrorConnect(false);
            if(pointsConverBeans.size() == 0 && pointsConverBeans != null){
                for (int i = 0; i < list.size() ; i++) {
                    pointsConverBeans.add(list.get(i));
                }
                pages++;
            }
            if(pointsConverAda != null){
                pointsConverAda.notifyDataSetChanged();
            }
        }
        // The error layout appears only when no page has been taken yet and the list is empty.
        // Example: pages 1 with an empty list shows it; pages 2 with an empty list hides it.
        if(pages == 1 && (list == null || list.isEmpty())){
            httpErrorIsGoneLl.setVisibility(View.VISIBLE);
        }else{
            httpErrorIsGoneLl.setVisibility(View.GONE);
        }

    }

    // 按连续签到天数以5天为一个周期显示签到进度
    private void showSignInDays(int days) {
        // The streak row is always made visible, whatever the day count.
        ll_poins.setVisibility(View.VISIBLE);
        // Zero days draws all cells grey, with 1 in the first four cells and 5 in the fifth, and
        // shows all five markers.
        if (days == 0) {
            llPoinSignOne.setBackground(getResources().getDrawable(R.mipmap.sign_in_hui));
            llPoinSignTwo.setBackground(getResources().getDrawable(R.mipmap.sign_in_hui));
            llPoinSignThree.setBackground(getResources().getDrawable(R.mipmap.sign_in_hui));
            llPoinSignFore.setBackground(getResources().getDrawable(R.mipmap.sign_in_hui));
            llPoinSignFive.setBackground(getResources().getDrawable(R.mipmap.sign_in_hui));

            tvPoinOne.setBackground(getResources().getDrawable(R.drawable.bg_radius_points_hui));
            tvPoinTwo.setBackground(getResources().getDrawable(R.drawable.bg_radius_points_hui));
            tvPoinThree.setBackground(getResources().getDrawable(R.drawable.bg_radius_points_hui));
            tvPoinFore.setBackground(getResources().getDrawable(R.drawable.bg_radius_points_hui));

            tvPointSignOne.setText("1");
            tvPointSignOne.setTextColor(getResources().getColor(R.color.points_text_sign));
            tvPointSignTwo.setText("1");
            tvPointSignTwo.setTextColor(getResources().getColor(R.color.points_text_sign));
            tvPointSignThree.setText("1");
            tvPointSignThree.setTextColor(getResources().getColor(R.color.points_text_sign));
            tvPointSignFore.setText("1");
            tvPointSignFore.setTextColor(getResources().getColor(R.color.points_text_sign));

            tvPointSignFive.setText("5");
            tvPointSignFive.setTextColor(getResources().getColor(R.color.sign_count));

            tvSignOne.setVisibility(View.VISIBLE);
            tvSignTwo.setVisibility(View.VISIBLE);
            tvSignThree.setVisibility(View.VISIBLE);
            tvSignFore.setVisibility(View.VISIBLE);
            tvSignFive.setVisibility(View.VISIBLE);
        } else {
            // The streak is shown in cycles of five days. 1–4 fill that many cells, and multiples
            // of five fill all five with +5 on the last cell. For example, 7 gives 2 and 10 gives
            // 0. A negative days value gives a negative remainder, which matches no branch, so the cells
            // keep their previous state.
            int cycleDay = (days % 5);
            // Partial cycles use 20sp for the filled cells; a completed cycle below uses 22sp.
            if (cycleDay == 1) {
                // +1 0 0 0 0

                llPoinSignOne.setBackground(getResources().getDrawable(R.mipmap.sign_in));
                llPoinSignTwo.setBackground(getResources().getDrawable(R.mipmap.sign_in_hui));
                llPoinSignThree.setBackground(getResources().getDrawable(R.mipmap.sign_in_hui));
                llPoinSignFore.setBackground(getResources().getDrawable(R.mipmap.sign_in_hui));
                llPoinSignFive.setBackground(getResources().getDrawable(R.mipmap.sign_in_hui));

                tvPoinOne.setBackground(getResources().getDrawable(R.drawable.bg_radius_points));
                tvPoinTwo.setBackground(getResources().getDrawable(R.drawable.bg_radius_points_hui));
                tvPoinThree.setBackground(getResources().getDrawable(R.drawable.bg_radius_points_hui));
                tvPoinFore.setBackground(getResources().getDrawable(R.drawable.bg_radius_points_hui));

                tvPointSignOne.setText("+1");
                tvPointSignOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tvPointSignOne.setTextColor(getResources().getColor(R.color.white));

                tvPointSignTwo.setText("1");
                tvPointSignTwo.setTextColor(getResources().getColor(R.color.points_text_sign));
                tvPointSignThree.setText("1");
                tvPointSignThree.setTextColor(getResources().getColor(R.color.points_text_sign));
                tvPointSignFore.setText("1");
                tvPointSignFore.setTextColor(getResources().getColor(R.color.points_text_sign));

                tvPointSignFive.setText("5");
                tvPointSignFive.setTextColor(getResources().getColor(R.color.sign_count));

                // A marker stays visible only over cells not yet filled in the current cycle.
                tvSignOne.setVisibility(View.GONE);
                tvSignTwo.setVisibility(View.VISIBLE);
                tvSignThree.setVisibility(View.VISIBLE);
                tvSignFore.setVisibility(View.VISIBLE);
                tvSignFive.setVisibility(View.VISIBLE);
            } else if (cycleDay == 2) {
                // +1 +1 0 0 0

                llPoinSignOne.setBackground(getResources().getDrawable(R.mipmap.sign_in));
                llPoinSignTwo.setBackground(getResources().getDrawable(R.mipmap.sign_in));
                llPoinSignThree.setBackground(getResources().getDrawable(R.mipmap.sign_in_hui));
                llPoinSignFore.setBackground(getResources().getDrawable(R.mipmap.sign_in_hui));
                llPoinSignFive.setBackground(getResources().getDrawable(R.mipmap.sign_in_hui));

                tvPoinOne.setBackground(getResources().getDrawable(R.drawable.bg_radius_points));
                tvPoinTwo.setBackground(getResources().getDrawable(R.drawable.bg_radius_points));
                tvPoinThree.setBackground(getResources().getDrawable(R.drawable.bg_radius_points_hui));
                tvPoinFore.setBackground(getResources().getDrawable(R.drawable.bg_radius_points_hui));

                tvPointSignOne.setText("+1");
                tvPointSignOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tvPointSignOne.setTextColor(getResources().getColor(R.color.white));
                tvPointSignTwo.setText("+1");
                tvPointSignTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tvPointSignTwo.setTextColor(getResources().getColor(R.color.white));
                tvPointSignThree.setText("1");
                tvPointSignThree.setTextColor(getResources().getColor(R.color.points_text_sign));
                tvPointSignFore.setText("1");
                tvPointSignFore.setTextColor(getResources().getColor(R.color.points_text_sign));

                tvPointSignFive.setText("5");
                tvPointSignFive.setTextColor(getResources().getColor(R.color.sign_count));

                tvSignOne.setVisibility(View.GONE);
                tvSignTwo.setVisibility(View.GONE);
                tvSignThree.setVisibility(View.VISIBLE);
                tvSignFore.setVisibility(View.VISIBLE);
                tvSignFive.setVisibility(View.VISIBLE);
            } else if (cycleDay == 3) {
                // +1 +1 +1 0 0

                llPoinSignOne.setBackground(getResources().getDrawable(R.mipmap.sign_in));
                llPoinSignTwo.setBackground(getResources().getDrawable(R.mipmap.sign_in));
                llPoinSignThree.setBackground(getResources().getDrawable(R.mipmap.sign_in));
                llPoinSignFore.setBackground(getResources().getDrawable(R.mipmap.sign_in_hui));
                llPoinSignFive.setBackground(getResources().getDrawable(R.mipmap.sign_in_hui));

                tvPoinOne.setBackground(getResources().getDrawable(R.drawable.bg_radius_points));
                tvPoinTwo.setBackground(getResources().getDrawable(R.drawable.bg_radius_points));
                tvPoinThree.setBackground(getResources().getDrawable(R.drawable.bg_radius_points));
                tvPoinFore.setBackground(getResources().getDrawable(R.drawable.bg_radius_points_hui));

                tvPointSignOne.setText("+1");
                tvPointSignOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tvPointSignOne.setTextColor(getResources().getColor(R.color.white));
                tvPointSignTwo.setText("+1");
                tvPointSignTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tvPointSignTwo.setTextColor(getResources().getColor(R.color.white));
                tvPointSignThree.setText("+1");
                tvPointSignThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tvPointSignThree.setTextColor(getResources().getColor(R.color.white));
                tvPointSignFore.setText("1");
                tvPointSignFore.setTextColor(getResources().getColor(R.color.points_text_sign));

                tvPointSignFive.setText("5");
                tvPointSignFive.setTextColor(getResources().getColor(R.color.sign_count));

                tvSignOne.setVisibility(View.GONE);
                tvSignTwo.setVisibility(View.GONE);
                tvSignThree.setVisibility(View.GONE);
                tvSignFore.setVisibility(View.VISIBLE);
                tvSignFive.setVisibility(View.VISIBLE);
            } else if (cycleDay == 4) {
                // +1 +1 +1 +1 0

                llPoinSignOne.setBackground(getResources().getDrawable(R.mipmap.sign_in));
                llPoinSignTwo.setBackground(getResources().getDrawable(R.mipmap.sign_in));
                llPoinSignThree.setBackground(getResources().getDrawable(R.mipmap.sign_in));
                llPoinSignFore.setBackground(getResources().getDrawable(R.mipmap.sign_in));
                llPoinSignFive.setBackground(getResources().getDrawable(R.mipmap.sign_in_hui));

                tvPoinOne.setBackground(getResources().getDrawable(R.drawable.bg_radius_points));
                tvPoinTwo.setBackground(getResources().getDrawable(R.drawable.bg_radius_points));
                tvPoinThree.setBackground(getResources().getDrawable(R.drawable.bg_radius_points));
                tvPoinFore.setBackground(getResources().getDrawable(R.drawable.bg_radius_points));

                tvPointSignOne.setText("+1");
                tvPointSignOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tvPointSignOne.setTextColor(getResources().getColor(R.color.white));
                tvPointSignTwo.setText("+1");
                tvPointSignTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tvPointSignTwo.setTextColor(getResources().getColor(R.color.white));
                tvPointSignThree.setText("+1");
                tvPointSignThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tvPointSignThree.setTextColor(getResources().getColor(R.color.white));
                tvPointSignFore.setText("+1");
                tvPointSignFore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tvPointSignFore.setTextColor(getResources().getColor(R.color.white));

                tvPointSignFive.setText("5");
                tvPointSignFive.setTextColor(getResources().getColor(R.color.sign_count));

                tvSignOne.setVisibility(View.GONE);
                tvSignTwo.setVisibility(View.GONE);
                tvSignThree.setVisibility(View.GONE);
                tvSignFore.setVisibility(View.GONE);

                tvSignFive.setVisibility(View.VISIBLE);
            } else if (cycleDay == 0) {
                // +1 +1 +1 +1 +5
                llPoinSignOne.setBackground(getResources().getDrawable(R.mipmap.sign_in));
                llPoinSignTwo.setBackground(getResources().getDrawable(R.mipmap.sign_in));
                llPoinSignThree.setBackground(getResources().getDrawable(R.mipmap.sign_in));
                llPoinSignFore.setBackground(getResources().getDrawable(R.mipmap.sign_in));
                llPoinSignFive.setBackground(getResources().getDrawable(R.mipmap.sign_in));

                tvPoinOne.setBackground(getResources().getDrawable(R.drawable.bg_radius_points));
                tvPoinTwo.setBackground(getResources().getDrawable(R.drawable.bg_radius_points));
                tvPoinThree.setBackground(getResources().getDrawable(R.drawable.bg_radius_points));
                tvPoinFore.setBackground(getResources().getDrawable(R.drawable.bg_radius_points));

                // A completed cycle fills every cell and hides every marker.
                tvPointSignOne.setText("+1");
                tvPointSignOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                tvPointSignOne.setTextColor(getResources().getColor(R.color.white));
                tvPointSignTwo.setText("+1");
                tvPointSignTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                tvPointSignTwo.setTextColor(getResources().getColor(R.color.white));
                tvPointSignThree.setText("+1");
                tvPointSignThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                tvPointSignThree.setTextColor(getResources().getColor(R.color.white));
                tvPointSignFore.setText("+1");
                tvPointSignFore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                tvPointSignFore.setTextColor(getResources().getColor(R.color.white));

                // The fifth cell shows "+5" in white only for a completed cycle; in every other
                // case it shows "5" in the sign_count color.
                tvPointSignFive.setText("+5");
                tvPointSignFive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                tvPointSignFive.setTextColor(getResources().getColor(R.color.white));

                tvSignOne.setVisibility(View.GONE);
                tvSignTwo.setVisibility(View.GONE);
                tvSignThree.setVisibility(View.GONE);
                tvSignFore.setVisibility(View.GONE);
                tvSignFive.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void fail(String msg) {
        // Shows the message and hides the connection-error state, since the server did answer.
        ToastUtil.showMessage(getAct(),msg);
        ErrorConnect(false);
    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    public void net_fail(int net_code) {
        // A network failure shows the connection-error state; setNoConnectRefresh is the retry
        // path.
        ErrorConnect(true);
    }

    @Override
    public void setNoConnectRefresh() {
        // Resets to the first page, then asks for the balance and page 1 again.
        pages = 1;
        pointsP.getPoiIntegralAmount();
        initData();
    }

    @OnClick({R.id.tv_points_conversion, R.id.bt_sign_in, R.id.points_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sign_in:
                //签到
                isSignIns = false;
                pointsP.getPoiSignIn();
                break;
            case R.id.tv_points_conversion:
                // The conversion and detail screens open with no extras and leave Api.ISPOINTS
                // set, so returning from them takes the reload path in onResume.
                mStartActivity(PointsConversionAct.class, null);
                break;
            case R.id.points_detail:
                mStartActivity(PointsDetailAct.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void $Click(View v) {

    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is reloaded unless CommKey reports the user as logged in.
        if (CommKey.checkLogin(getAct())) {
            // When the flag is set, the grid is cleared, paging starts again at 1, load-more is
            // turned back on and the footer is hidden. Only the balance is requested here.
            if (Api.ISPOINTS) {
                if(pointsConverBeans != null && pointsConverBeans.size() > 0){
                    pointsConverBeans.clear();
                }
                // The reset runs only when the presenter exists.
                if (pointsP != null) {
                    pages = 1;
                    srl.setEnableLoadMore(true);
                    pointsP.getPoiIntegralAmount();
                    tv.setVisibility(View.GONE);
                }
            } else {
                // The flag was cleared by opening an item's detail; setting it again means the
                // next resume reloads as usual.
                Api.ISPOINTS = true;
            }
        }
    }
}
