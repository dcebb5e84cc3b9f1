/*
 * Presenter for managing sort categories: it loads the available sorts together with the user's
 * sorts, and it moves, adds or deletes user sorts by id. onCreate binds the IssueSocialManageV
 * view and loads both lists at once, so the screen fills without a separate call. Move, add and
 * delete share one reply pattern: resid 200 hands the affected id back to the view, 20009 and
 * 20004 go to MutualUtil, and any other code shows a fixed failure text.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.SortBeanUser;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.IssueSocialManageV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 *供应管理分类
 */
public class IssueSocialManageP extends BasePresenter {

    private IssueSocialManageV v;
    private Context mContext;
    private NoLogerDia noLogerDia;
    public IssueSocialManageP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // v must be assigned before getSortArray runs, because its callbacks report through v.
        v = (IssueSocialManageV) mView;
        //获取供应清单
        getSortArray();
    }

    /**
     * One reply fills both lists in the view: getSorts goes to succeed and then getUser_sorts goes
     * to userSucceed.
     */
    public void getSortArray() {
        ObserverOnNextListener<SortBeanUser> subscriber = new ObserverOnNextListener<SortBeanUser>() {
            @Override
            public void onNext(SortBeanUser body) {
                 v.succeed(body.getSorts());
                 v.userSucceed(body.getUser_sorts());
            }

            @Override
            public void onNetError() {
                v.net_fail(500);

            }
        };
        HttpMethods.getSortUserList(new LoadingObserver<>(mContext, subscriber), new NetErrorInterface() {
            @Override
            public void netError(String message, String tag) {
                v.fail(message);
            }
        }, mContext);

    }
    //供应管理分类移动，失败时重新获取列表
    public void moveUserSort(final int id, int up_id, int down_id) {
        // id is final so that the anonymous listener can capture it and pass it to v.moveSucceed;
        // up_id and down_id are only forwarded to the request.
        ObserverOnNextListener<ResponseBody> subscriber = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    JSONObject obj = new JSONObject(body.string());
                    if (obj.getInt("resid") == 200) {
                        v.moveSucceed(id);
                    } else if (obj.getInt("resid") == 20009) {
                        MutualUtil.noLonger(obj.getString("time"), mContext);
                    } else if (obj.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        // Only this branch reloads the lists. On 20009, 20004, a parse failure or
                        // a network error, nothing is fetched again.
                        v.fail("移动失败");
                        getSortArray();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        // No NetErrorInterface or context is passed here, so the listener's onNetError is the only
        // error hook this presenter supplies for move, add and delete.
        HttpMethods.moveUserSort(new MyObserver<>(mContext, subscriber), id, up_id, down_id);
    }

    //供应管理分类添加
    public void addSortUserList(final int _id) {
        ObserverOnNextListener<ResponseBody> subscriber = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    JSONObject obj = new JSONObject(body.string());
                    if (obj.getInt("resid") == 200) {
                        // The view is handed back the _id that was sent, not data taken from the
                        // reply.
                        v.addSucceed(_id);
                    } else if (obj.getInt("resid") == 20009) {
                        MutualUtil.noLonger(obj.getString("time"), mContext);
                    } else if (obj.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail("添加失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.addSortUserList(new MyObserver<>(mContext, subscriber), _id);
    }

    //供应管理分类删除
    public void delSortUserList(final int _id) {
        ObserverOnNextListener<ResponseBody> subscriber = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    JSONObject obj = new JSONObject(body.string());
                    if (obj.getInt("resid") == 200) {
                        v.delSucceed(_id);
                    } else if (obj.getInt("resid") == 20009) {
                        MutualUtil.noLonger(obj.getString("time"), mContext);
                    } else if (obj.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail("删除失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.delSortUserList(new MyObserver<>(mContext, subscriber), _id);

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }
}
