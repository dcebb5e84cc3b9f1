/*
 * Shows the user's instant-messaging conversations from JMessageClient in a pull-to-refresh list
 * with swipe-to-delete, and opens ChatActivity when a one-to-one conversation is tapped. init
 * registers this activity for JMessageClient events, starts a background HandlerThread, fills and
 * filters mDatas, and only then builds the adapter over that same list, because initAdapter reads
 * mDatas. Incoming-message events become REFRESH_CONVERSATION_LIST messages, and the background
 * handler applies them to the adapter. When no IM user is signed in, reloginIm asks the server to
 * check the account; on success JGLogin signs in, registers first if needed, and uploads the push
 * token. onDestroy unregisters events and stops the thread.
 */
package com.weldavio.ui.msg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.MsgImListAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.utils.SortConvList;
import com.weldavio.utils.StringUtils;
import com.weldavio.widget.SlideRecyclerView;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.chat.act.ChatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgImListAct extends BaseAct implements BaseView {

    /**
     * Message what-codes for BackgroundHandler.handleMessage; each code selects one adapter
     * update.
     */
    private static final int REFRESH_CONVERSATION_LIST = 0x3000;
    private static final int DISMISS_REFRESH_HEADER = 0x3001;
    private static final int ROAM_COMPLETED = 0x3002;

    @BindView(R.id.x_recycler)
    SlideRecyclerView x_recycler;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    /**
     * Created and started in init and quit in onDestroy; its looper runs BackgroundHandler.
     */
    private HandlerThread mThread;
    private BackgroundHandler mBackgroundHandler;
    private MsgImListAda convsMessageAdapter;
    /**
     * This list object is passed to the adapter constructor, and initList refills it in place
     * rather than replacing it.
     */
    private List<Conversation> mDatas = new ArrayList<>();//所有会话集合
    /**
     * Filled by initList with conversations whose extra field is non-empty; these are then removed
     * from mDatas.
     */
    private List<Conversation> extraConvs = new ArrayList<>();//删除所有带有间距的会话集合
    /**
     * Filled by initList with conversations whose target id is "feedback_Android"; these are then
     * removed from mDatas.
     */
    private List<Conversation> delFeedBack = new ArrayList<>();//删除反馈组的集合


    /**
     * Sets up a vertical list with pull-to-refresh on and load-more off, and creates the adapter
     * over mDatas on the first call only.
     */
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        x_recycler.setLayoutManager(manager);
        x_recycler.setRefreshProgressStyle(22);   //设置刷新样式
        x_recycler.setLoadingMoreProgressStyle(7);//设置样式
        x_recycler.setArrowImageView(R.mipmap.iconfont_downgrey);   //设置刷新箭头
        x_recycler.setPullRefreshEnabled(true);
        x_recycler.setLoadingMoreEnabled(false); //是否屏蔽上滑加载功能
        x_recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);//下拉刷新时显示时间
        x_recycler.getDefaultFootView().setLoadingHint("正在加载");//上拉加载文字与提示信息
        x_recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        x_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads synchronously on the UI thread, then redraws and ends both the
                // header and footer states.
                initList();
                convsMessageAdapter.notifyDataSetChanged();
                x_recycler.refreshComplete();
                x_recycler.loadMoreComplete();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // 初始化adapter
        if (convsMessageAdapter == null) {
            convsMessageAdapter = new MsgImListAda(getAct(), mDatas);
            x_recycler.setAdapter(convsMessageAdapter);
        }
    }

    private void initAdapter() {
        // 获取屏幕相关信息
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        initRecycler();
        //删除会话
        convsMessageAdapter.setOnDeleteClickListener(new MsgImListAda.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position, Conversation conversation) {
                // The target info must be cast to match the conversation type: group conversations
                // are keyed by group ID, single ones by user name.
                if (conversation.getType() == ConversationType.group) {
                    JMessageClient.deleteGroupConversation(((GroupInfo) conversation.getTargetInfo()).getGroupID());
                } else {
                    JMessageClient.deleteSingleConversation(((UserInfo) conversation.getTargetInfo()).getUserName());
                }
                convsMessageAdapter.delOne(conversation.getId());
                //关闭侧滑菜单
                x_recycler.closeMenu();
            }
        });
        //点击事件 进入会话
                convsMessageAdapter.setListener(new GeneralV<Conversation>() {
                    @Override
                    public void backData(Conversation conversation) {
                            // With no signed-in IM user, this starts the re-login flow and does
                            // not open the chat.
                            if (JMessageClient.getMyInfo() == null) {
                                reloginIm();
                                return;
                            }
                            Intent intent = new Intent();
                            //会话标题
                            intent.putExtra("conv_title", PhoneUtil.replacePhone(conversation.getTitle()));
                        //群组会话暂时不做逻辑处理
                            if (conversation.getType() == ConversationType.group) {
                                return;
                            } else {
                                intent.putExtra("targetId", ((UserInfo) conversation.getTargetInfo()).getUserName());
                                intent.putExtra("targetAppKey", conversation.getTargetAppKey());
                            }
                        //接受传递会话草稿
                            intent.putExtra("draft", convsMessageAdapter.getDraft(conversation.getId()));
                        //清除原有未读消息条数
                            conversation.resetUnreadCount();
                            convsMessageAdapter.notifyDataSetChanged();
                        //跳转到指定聊天页面
                            intent.setClass(getAct(), ChatActivity.class);
                            startActivity(intent);
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the IM session is restored after a logout that happened
        // while the screen was away.
        if (JMessageClient.getMyInfo() == null) {
            reloginIm();
        }
        convsMessageAdapter.notifyDataSetChanged();
    }

    //关闭页面
    public void back(View v) {
        finish();
    }

    /*
     * 收到消息
     */
    public void onEvent(MessageEvent event) {
        Message message = event.getMessage();
        if (message.getTargetType() == ConversationType.group) {
            String g_id = ((GroupInfo) message.getTargetInfo()).getGroupID();
            Conversation conversation = JMessageClient.getGroupConversation(g_id);
            if (conversation != null) {
                mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(REFRESH_CONVERSATION_LIST, conversation));
            }
        } else {
            // One-to-one conversations are found by user name plus app key, so the same name under
            // another app key is a separate conversation.
            UserInfo userInfo = (UserInfo) message.getTargetInfo();
            final String targetId = userInfo.getUserName();
            final String targetAppKey = userInfo.getAppKey();
            Conversation conversation = JMessageClient.getSingleConversation(targetId, targetAppKey);
            if (conversation != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the sender has an avatar, its bitmap is fetched and the list is
                        // redrawn only when the fetch reports status 0.
                        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                            userInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                                @Override
                                public void gotResult(int status, String desc, Bitmap bitmap) {
                                    if (status == 0) {
                                        convsMessageAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }
                });
                mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(REFRESH_CONVERSATION_LIST, conversation));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The order matters: unregister first so no new events post to the handler, drop the
        // pending messages, then quit the looper.
        JMessageClient.unRegisterEventReceiver(this);
        mBackgroundHandler.removeCallbacksAndMessages(null);
        mThread.getLooper().quit();
        super.onDestroy();
    }


    @Override
    protected BasePresenter initPresenter() {
        // The screen has no presenter logic, so this returns a presenter whose callbacks do
        // nothing.
        return new BasePresenter() {
            @Override
            public void onSaveInstanceState(Bundle outState) {

            }

            @Override
            public void onCreate() {

            }
        };
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        JMessageClient.registerEventReceiver(this);
        initTitle();
        // The thread must be started before its looper is read for BackgroundHandler.
        mThread = new HandlerThread("ConvsListActivity");
        mThread.start();
        mBackgroundHandler = new BackgroundHandler(mThread.getLooper());
        initList();
        initAdapter();
    }
    //批量隐藏会话

    private void initList() {
        //获取所有会话集合
        List<Conversation> convList = JMessageClient.getConversationList();
        mDatas.clear();
        if (convList != null) mDatas.addAll(convList);
        if (mDatas != null && mDatas.size() > 0) {
            SortConvList sortConvList = new SortConvList();
            Collections.sort(mDatas, sortConvList);
            //初始化并删除所有带有间距的列表
            for (Conversation data : mDatas) {
                //删除反馈组
                if (data.getTargetId().equals("feedback_Android")) {
                    delFeedBack.add(data);
                }
                //删除带有间距
                if (!TextUtils.isEmpty(data.getExtra())) {
                    extraConvs.add(data);
                }
            }
            // Removal happens after the loop because removing during the for-each would throw
            // ConcurrentModificationException.
            mDatas.removeAll(extraConvs);
            mDatas.removeAll(delFeedBack);
            //存在所有会话集合
            http_error_is_gone_ll.setVisibility(View.GONE);
        } else {
            // A null or empty conversation list shows the empty/error layout instead of hiding it.
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.act_msg_im;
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
    public void $Click(View v) {

    }

    @Override
    public void net_fail(int code) {

    }

    @Override
    public void setNo_connect(boolean is) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void succeed(List t) {

    }


    @Override
    public void fail(String msg) {

    }

    /**
     * Builds the title bar with a back icon and bold centered title; the icon finishes the
     * activity just as back(View) does.
     */
    private void initTitle() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText("会话列表")
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /*
     * 用户状态改变事件
     */
    public void onEvent(LoginStateChangeEvent event) {
        LoginStateChangeEvent.Reason reason = event.getReason();
        UserInfo myInfo = event.getMyInfo();
        switch (reason) {
            case user_logout:
                reloginIm();
                Log.e("用户换设备登录1", "1111111");
                break;
            case user_password_change:
                Log.e("用户换设备登录4", "1111111");
                break;
            case user_login_status_unexpected:
                Log.e("用户换设备登录3", "1111111");
                break;
            case user_disabled:
                Log.e("用户换设备登录2", "1111111");
                break;
        }
    }

    //请求服务器校验账号状态，成功后登录极光
    private void reloginIm() {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                String json = null;
                try {
                    json = responseBody.string();
                    JSONObject mJson = new JSONObject(json);
                    // A body that is not JSON, or that has no resid, throws JSONException; that is
                    // caught below and only printed, so nothing is shown to the user.
                    if (mJson.getInt("resid") == 200) {
                        //初始化极光
                        JGLogin();
                    } else if (mJson.getInt("resid") == 20009) {
                        //被冻结
                        MutualUtil.noLonger(mJson.getString("time"), getAct());
                    } else if (mJson.getInt("resid") == 20004) {
                        //重新登陆
                        MutualUtil.noLogin(getAct());
                    } else {
                        Toast.makeText(getAct(), mJson.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNetError() {
                Toast.makeText(getAct(), "连接失败", Toast.LENGTH_SHORT).show();
            }
        };
        // Network failures here produce a toast both through onNetError and through this
        // NetErrorInterface callback.
        HttpMethods.getMoblie(new LoadingObserver(getAct(), observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String message, String detail) {
                Toast.makeText(getAct(), message, Toast.LENGTH_SHORT).show();
            }
        }, getAct());
    }

    //登陆极光
    private void JGLogin() {
        String users = "0000" + PStoreUtils.getInt(getAct(), "user_id");
        String pwd = "0000" + PStoreUtils.getInt(getAct(), "user_id");
        JMessageClient.login(users, pwd, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                //登录成功并初始化极光推送
                if (status == 0)
                    MyApplication.initPush();
                else {
                    //登录失败则注册，注册成功后重新登录
                    String uName = "0000" + PStoreUtils.getInt(getAct(), "user_id");
                    String uPwd = "0000" + PStoreUtils.getInt(getAct(), "user_id");
                    JMessageClient.register(uName, uPwd, new BasicCallback() {
                        @Override
                        public void gotResult(int status, String desc) {
                            if (status == 0) {
                                JGLogin();
                            }
                        }
                    });
                }
            }
        });
        //上传推送设备token
        final String mToken = PStoreUtils.getString(getAct(), "jpush_token", "");
        if (!StringUtils.isEmpty(mToken)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("device_token", mToken);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The upload result is only logged; failures and network errors are ignored.
            ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {

                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        String mJson = responseBody.string();
                        LogUtils.e("initUmToken", mJson);
                        JSONObject jb = new JSONObject(mJson);
                        if (jb.getInt("resid") == 200) {
                            LogUtils.e("initUmToken", jb.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onNetError() {

                }
            };

            HttpMethods.initUmToken(new MyObserver(getAct(), observerOnNextListener), new NetErrorInterface() {
                @Override
                public void netError(String message, String detail) {

                }
            }, jsonObject, getAct());
        }
    }


    /**
     * Runs on mThread's looper, so adapter updates posted from onEvent are handled off the UI
     * thread in arrival order.
     */
    private class BackgroundHandler extends Handler {

        public BackgroundHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_CONVERSATION_LIST:
                    final Conversation conv = (Conversation) msg.obj;
                    convsMessageAdapter.setToTop(conv);
                    break;
                case ROAM_COMPLETED:
                    final Conversation conv2 = (Conversation) msg.obj;
                    convsMessageAdapter.addAndSort(conv2);
                    break;
                case DISMISS_REFRESH_HEADER:
                    MsgImListAct.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    break;
            }
        }
    }
}
