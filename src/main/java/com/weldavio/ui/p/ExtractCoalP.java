/*
 * Presenter for the coal pickup book list: it loads the coal users as soon as onCreate runs, pages
 * through books, issues new books, and voids or deletes one book by id. The two read requests go
 * through HttpMethods with LoadingObserver wrappers and a NetErrorInterface that forwards messages
 * to view.fail. The three write actions parse the raw JSON reply and branch on resid: 200 goes to
 * a view success method, 20009 and 20004 to MutualUtil session handling, and anything else to a
 * fixed failure message. All callbacks read the view field, which onCreate assigns before starting
 * the user request.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.CoalUser;
import com.weldavio.bean.ExtractInfoList;
import com.weldavio.bean.ExtractList;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.ExtractCoalV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 提煤单
 */
public class ExtractCoalP extends BasePresenter {
    private Context mContext;

    /**
     * Cast from mView in onCreate; it must implement ExtractCoalV for every success callback used
     * here.
     */
    private ExtractCoalV view;

    private NoLogerDia noLogerDia;

    public ExtractCoalP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // view is assigned before getCoalUser so the callbacks of that first request can reach it;
        // with these two lines swapped, they would read a null view.
        view = (ExtractCoalV) mView;
        getCoalUser();
    }

    /**
     * Private and called only from onCreate, so the coal user list is fetched whenever onCreate
     * runs and never on request from the view.
     */
    private void getCoalUser () {
        ObserverOnNextListener observer = new ObserverOnNextListener<ArrayList<CoalUser>>() {
            @Override
            public void onNext(ArrayList<CoalUser> list) {
                try {
                    // The list is passed through unchanged; an exception from the view is printed
                    // rather than propagated.
                    view.getCoalSucceed(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Transport failure here uses the same code 500 as the book list, so the view
                // cannot tell from net_fail which of the two requests failed.
                view.net_fail(500);
            }
        };
        LoadingObserver<ArrayList<CoalUser>> loadingObserver = new LoadingObserver<ArrayList<CoalUser>>(mContext, observer);
        HttpMethods.getCoalUser(loadingObserver, new NetErrorInterface() {
            @Override
            public void netError(String errorMsg, String code) {
                view.fail(errorMsg);
            }
        }, mContext);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    //提煤单接口
    public void getCoalBook(int page, int pageSize, String keyword, boolean isProceed) {
        // Handles the ExtractList form of the book list reply.
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ExtractList>() {
            @Override
            public void onNext(ExtractList extractList) {
                try {
                    view.succeed(extractList.getCoal_books());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        // A second listener for the ExtractInfoList reply type; both feed getCoal_books into
        // view.succeed, so the view gets the same callback whichever type arrives, but this one
        // reports nothing on transport failure.
        ObserverOnNextListener infoListener = new ObserverOnNextListener<ExtractInfoList>() {
            @Override
            public void onNext(ExtractInfoList extractInfoList) {
                try {
                    view.succeed(extractInfoList.getCoal_books());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
            }
        };
        LoadingObserver<ExtractInfoList> infoObserver = new LoadingObserver<ExtractInfoList>(mContext, infoListener);
        // Both observers and the error handler go to a single getCoalBook call, followed by the
        // context, paging arguments, keyword and isProceed unchanged.
        HttpMethods.getCoalBook(new LoadingObserver<ExtractList>(mContext, observerOnNextListener), infoObserver, new NetErrorInterface() {
            @Override
            public void netError(String errorMsg, String code) {
                view.fail(errorMsg);
            }
        }, mContext, page, pageSize, keyword, isProceed);
    }

    /**
     * 接口 新打提煤单
     */
    public void issueCoalBook(int issue_num, int type, int ownerId, String remark) {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    // A successful issue reports a fixed message rather than any data from the
                    // reply, so the view has to reload to see the new book.
                    if (jsonObject.getInt("resid") == 200) {
                        view.issueExCoalSucceed("提煤单派发成功");
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        // The server's msg is not shown; every unrecognized resid gives the same
                        // fixed failure text.
                        view.fail("提煤单派发失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };
        LoadingObserver<ResponseBody> loadingObserver = new LoadingObserver<ResponseBody>(mContext, observerOnNextListener);
        // Arguments are forwarded in the same order: count, type, owner id and remark, with no
        // context.
        HttpMethods.issueCoalBook(loadingObserver, issue_num, type, ownerId, remark);
    }

    //接口 作废提煤单
    public void abolishCoalBook(final int _id) {
        // _id is final so the listener can return it to invalidBookS, letting the view locate the
        // voided book in its list.
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        view.invalidBookS("提煤单已作废", _id);
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        view.fail("提煤单作废失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };
        LoadingObserver<ResponseBody> loadingObserver = new LoadingObserver<ResponseBody>(mContext, observerOnNextListener);
        // No NetErrorInterface is passed, so onNetError is the only failure callback supplied for
        // voiding.
        HttpMethods.abolishCoalBook(loadingObserver, _id);
    }

    /**
     * 接口  删除提煤单
     */
    public void delCoalBook(final int _id) {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        // delBookS and invalidBookS are separate callbacks, so the view can handle
                        // deleting and voiding differently for the same id.
                        view.delBookS("提煤单已删除", _id);
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        // Like voiding, deletion failure shows a fixed message and ignores the
                        // server's msg.
                        view.fail("提煤单删除失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };
        LoadingObserver<ResponseBody> loadingObserver = new LoadingObserver<ResponseBody>(mContext, observerOnNextListener);
        // Called with only the observer and id; the reply is handled entirely by the listener
        // above.
        HttpMethods.delCoalBook(loadingObserver, _id);
    }

}
