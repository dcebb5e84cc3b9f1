/*
 * Shows one comment with its paged replies, and lets the user like the comment, reply to it, and
 * like or delete replies. The main comment is drawn into a header view added to the XRecyclerView.
 * Replies fill the beans list, which ContentDetailAda is also built over. init reads the intent
 * ids and creates ContentDetailP before the first reply page is requested. The presenter then
 * answers through the ContentDetailV callbacks. The list, header, count and reply-posted callbacks
 * return early while the stored "is_succeed" flag is true; the like and delete callbacks do not
 * check it.
 */
package com.weldavio.ui.social;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.ContentDetailAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CommentDataBean;
import com.weldavio.bean.CommentSecondDataBean;
import com.weldavio.ui.p.ContentDetailP;
import com.weldavio.ui.v.ContentDetailV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.utils.TimeFormat;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.CircleImageView;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.SocialMoreDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 文件描述：Content评论详情
 */
public class ContentDetailAct extends BaseAct implements ContentDetailV {
    @BindView(R.id.x_recycler)
    XRecyclerView x_recycler;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    @BindView(R.id.send_tv)
    TextView send_tv;
    @BindView(R.id.send_edit_ll)
    LinearLayout send_edit_ll;
    @BindView(R.id.send_edit)
    EditText send_edit;
    private ContentDetailAda detailAda;
    private ContentDetailP detailP;
    /**
     * Author id of the main comment, sent with every reply. It stays -1 until commentDataBean
     * fills the header.
     */
    private int comment_user_id = -1;
    /**
     * Reply list the adapter is built over. commentSecondDataBean clears it or appends to it, then
     * hands it back through setList.
     */
    private ArrayList<CommentSecondDataBean> beans = new ArrayList<>();
    private CommentDataBean dataBean = new CommentDataBean();
    private View view_header;
    private CircleImageView head_icon;
    private TextView name_tv, head_time_tv,
            comment_bg_tv, like_bg_tv;

    /**
     * Main comment shown in the header. It is null until commentDataBean runs, and $Click,
     * commentClick, likeSucceed and delLike read it.
     */
    private CommentDataBean bean;
    private TextView content_tv;
    /**
     * id selects the reply list to fetch, and post_id is the value sent when posting a reply. Both
     * fall back to -1 when the intent lacks them.
     */
    private int id = -1;
    private int post_id = -1;
    /**
     * 1-based page of replies to request next. It is reset to 1 on refresh and advanced by one
     * after each accepted page of limit (10) items.
     */
    private int pages = 1;
    private int limit = 10;
    /**
     * Reply count shown in comment_bg_tv. comment_num sets it, a posted reply raises it by one,
     * and a delete lowers it but never below zero.
     */
    private int comment_num = 0;
    /**
     * Id of the main comment, taken from the header data and sent as the target of every reply.
     */
    private int comment_id;
    /**
     * Next page after the last accepted response, restored when a response is dropped.
     */
    private int pages_str = 1;
    private boolean isContentLike = false;
    /**
     * Like state of the reply tapped last, stored by commentClickLike so that commentLike can
     * invert it.
     */
    private boolean isLike = false;

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        return detailP;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_content_detail;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: initTitle reads the intent ids and creates detailP, initUi builds the
        // list and header views, and only then does initData send the first request, which needs
        // both.
        initTitle();
        initUi();
        initData();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        x_recycler.setLayoutManager(manager);
        x_recycler.setRefreshProgressStyle(22);
        x_recycler.setLoadingMoreProgressStyle(7);
        //下拉HeadView箭头样式
        x_recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Pull-to-refresh is off, so pages are fetched only by load-more and setNoConnectRefresh.
        // onRefresh below would still reset to page 1.
        x_recycler.setPullRefreshEnabled(false);
        x_recycler.setLoadingMoreEnabled(true);
        x_recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true); //显示时间
        x_recycler.getDefaultFootView().setLoadingHint("正在加载");
        x_recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        x_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pages = 1;
                setNetComment();
            }

            @Override
            public void onLoadMore() {
                // Requests whatever page pages holds; pages moves on only in
                // commentSecondDataBean, so each load-more asks for the page after the last
                // accepted one.
                setNetComment();
            }
        });
        //head
        view_header = View.inflate(getAct(), R.layout.recycle_content_detail, null);
        head_icon = view_header.findViewById(R.id.head_show_icon);
        x_recycler.addHeaderView(view_header);
        name_tv = view_header.findViewById(R.id.name_tv);
        head_time_tv = view_header.findViewById(R.id.head_time_tv);
        comment_bg_tv = view_header.findViewById(R.id.comment_bg_tv);
        like_bg_tv = view_header.findViewById(R.id.like_bg_tv);
        content_tv = view_header.findViewById(R.id.content_tv);

        // Together these two settings let the input wrap and grow to as many lines as the text
        // needs.
        send_edit.setHorizontallyScrolling(false);
        send_edit.setMaxLines(Integer.MAX_VALUE);
        send_edit.setHint("回复评论");
        send_edit.addTextChangedListener(new EditChangedListener());
        send_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action posts the reply. Returning false leaves the event
                // unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    setNetAddComment();
                }
                return false;
            }
        });
        // The adapter reports taps on replies back through this activity's ContentDetailV
        // callbacks.
        detailAda = new ContentDetailAda(getAct(), beans);
        detailAda.setOnClick(this);
        x_recycler.setAdapter(detailAda);
    }

    private void initData() {
        setNetComment();
    }

    private void initUi() {
        initRecycler();
        // A tap on the header's like counter reaches $Click, with the activity as listener.
        like_bg_tv.setOnClickListener(this);
    }

    private void setNetComment() {
        detailP.getCommentList(pages, limit, id);
    }

    private void initTitle() {
        id = getIntent().getExtras().getInt("id", -1);
        post_id = getIntent().getExtras().getInt("ids", -1);
        detailP = new ContentDetailP(getAct());
        new TitleBar(this).setLeftIco(R.mipmap.back).setTitleTextLeft(getString(R.string.back)).isCenterTitleBold(true).
                setTitleText("评论详情").setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void $Click(View view) {
        // Ignored until the header comment has loaded. The comment id goes out with its current
        // is_points state, and likeSucceed or delLike later update the header.
        if (view.getId() == R.id.like_bg_tv && bean != null) {
            isContentLike = true;
            detailP.giveLike(bean.getId(), bean.isIs_points());
        }
    }

    @Override
    public void fail(String mes) {
        // Any failure stops both spinners, posts the message on the EventBus under the tag
        // "finish_result" and closes the screen.
        ErrorConnect(false);
        EventBus.getDefault().post(mes, "finish_result");
        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();
        finish();
    }

    @Override
    public void net_fail(int code) {
        ErrorConnect(true);
    }

    class EditChangedListener implements TextWatcher {
        private CharSequence textBefore;//监听前的文本

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            textBefore = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The send button is visible only while the input holds text and is hidden again once
            // it is cleared.
            if (s.length() > 0) {
                send_tv.setVisibility(View.VISIBLE);
            } else {
                send_tv.setVisibility(View.GONE);
            }
        }
    }

    private void setNetAddComment() {
        // The EditText itself is passed, so the presenter reads the text there. The reply targets
        // comment_id and comment_user_id, both taken from the header.
        detailP.replyCommentAdd(post_id, send_edit, comment_id, comment_user_id);
    }

    @Override
    public void commentSecondDataBean(ArrayList<CommentSecondDataBean> beans) {
        // While the stored "is_succeed" flag is true, the page is dropped and pages rolls back.
        // For example, after pages 1 and 2 were accepted, pages_str is 3, so pages stays at 3.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            x_recycler.refreshComplete();
            x_recycler.loadMoreComplete();
            pages = pages_str;
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();

        // Here beans is the incoming page, not the field. The empty view shows only when page 1
        // comes back empty; an empty later page hides it and keeps the replies already shown.
        if (pages == 1 && beans.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        // Page 1 replaces the list, while later pages are appended to it.
        if (pages == 1) {
            this.beans.clear();
        }
        this.beans.addAll(beans);

        // pages advances only when the adapter exists. After page 1 is accepted, pages and
        // pages_str both become 2.
        if (detailAda != null) {
            detailAda.setList(this.beans);
            detailAda.notifyDataSetChanged();
            pages = pages + 1;
            pages_str = pages;
        }
    }

    @Override
    public void succeed(List mList) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void commentDataBean(CommentDataBean bean) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        this.bean = bean;
        name_tv.setText(PhoneUtil.replacePhone(bean.getUser_name()));
        head_time_tv.setText(new TimeFormat(getAct(), 0L).getSocialTime(bean.getC_time()));
        like_bg_tv.setText(bean.getPoints_count() + "");
        content_tv.setText(bean.getMain_body());
        // comment_user_id and comment_id are set from the header data here and become the target
        // of every reply sent later.
        comment_user_id = bean.getUser_id();
        showLikeIcon(bean.isIs_points());
        comment_id = bean.getId();
        // The avatar path is relative and is joined to Api.CN_BASE_URL. thumbnail(0.1f) shows a
        // tenth-size image while the full one loads.
        Glide.with(getAct()).load(Api.CN_BASE_URL + bean.getUser_avatar()).thumbnail(0.1f).into(head_icon);
    }

    @Override
    public void commentSucceed(String msg) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        // The count is raised locally without fetching the replies again; 4 becomes 5.
        comment_num++;
        comment_bg_tv.setText(comment_num + "");
        ToastUtil.showMessage(getAct(), "成功");
    }

    @Override
    public void commentLike(int position) {
        // Inverts the state stored by the preceding commentClickLike, so a reply that was liked
        // when tapped is shown unliked at that position.
        detailAda.updateLike(!isLike, position);
    }

    @Override
    public void commentClickLike(int id, boolean is_like) {
        // Keeps the tapped reply's current state before the request, so commentLike can invert it
        // when the presenter answers.
        isLike = is_like;
        detailP.clickCommentLike(id);
    }

    @Override
    public void commentClick(int id, boolean is_del, int user_id) {
        // The delete dialog opens only when the stored "user_id" matches the main comment's author
        // or the tapped reply's author. Otherwise the tap does nothing.
        if (bean.getUser_id() == PStoreUtils.getInt(getAct(), "user_id") || user_id == PStoreUtils.getInt(getAct(), "user_id")) {
            new SocialMoreDialog(getActivity()).setDelClick(view -> detailP.delComment(id)).setTitle("删除评论");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void commentDel(int id) {
        ToastUtil.showMessage(getAct(), "删除成功");
        // Keeps the shown count from going below zero: 0 stays 0, while 3 becomes 2.
        if (comment_num > 0) {
            comment_num--;
            comment_bg_tv.setText(comment_num + "");
        }
        detailAda.delReplyComment(id);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void delLike(int id) {
        // The stored like flag is flipped, and the count drops by one only while it is positive.
        bean.setIs_points(!bean.isIs_points());
        showLikeIcon(false);
        if (bean.getPoints_count() > 0) {
            bean.setPoints_count(bean.getPoints_count() - 1);
            like_bg_tv.setText(bean.getPoints_count() + "");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void likeSucceed(int id) {
        bean.setIs_points(!bean.isIs_points());
        showLikeIcon(true);
        // The count is raised with no upper check; 7 becomes 8.
        bean.setPoints_count(bean.getPoints_count() + 1);
        like_bg_tv.setText(bean.getPoints_count() + "");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void comment_num(int comment_num) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        // The count from the presenter replaces the local one, overriding any earlier local
        // change.
        this.comment_num = comment_num;
        comment_bg_tv.setText(comment_num + "");
    }

    @Override
    public void setNo_connect(boolean isNo) {

    }

    @Override
    public void setNoConnectRefresh() {
        // A retry after a lost connection restarts from page 1, which clears the list when that
        // page arrives.
        pages = 1;
        setNetComment();
    }

    private void showLikeIcon(boolean liked) {
        Drawable likeIcon;
        if (liked) {
            likeIcon = getAct().getResources().getDrawable(R.mipmap.social_like_red_icon);
        } else {
            likeIcon = getAct().getResources().getDrawable(R.mipmap.social_like_icon);
        }
        // setCompoundDrawables draws with the drawable's own bounds. They are set to its minimum
        // size here; otherwise the icon would not appear.
        likeIcon.setBounds(0, 0, likeIcon.getMinimumWidth(), likeIcon.getMinimumHeight());
        like_bg_tv.setCompoundDrawables(likeIcon, null, null, null);
    }
}
