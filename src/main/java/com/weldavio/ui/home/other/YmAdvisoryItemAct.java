/*
 * Shows one news item as generated HTML in a WebView. init reads the item id and type label passed
 * by the list screen, then asks the presenter for that item. succeed builds a page from the item's
 * title, the type label, its creation date rewritten with Chinese year, month and day suffixes,
 * and its content. Before loading, getNewContent rewrites every image so it fits the screen width.
 */
package com.weldavio.ui.home.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.YmAdvisoryItemBean;
import com.weldavio.ui.p.YmAdvisoryItemP;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.TitleBar;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 说明：资讯详情
 */
public class YmAdvisoryItemAct extends BaseAct implements BaseView {
    private YmAdvisoryItemP ymAdvisoryItemP;
    @BindView(R.id.web)
    WebView web;
    private int id ;
    private String type;
    @Override
    public void $Click(View view) {}

    @Override
    protected void init(Bundle savedInstanceState) {
        ymAdvisoryItemP = new YmAdvisoryItemP(getAct());
        initTitle();
        // getExtras must not be null, so this screen has to be started with a bundle. getInt gives
        // 0 when "id" is absent.
        type = getIntent().getExtras().getString("type");
        id = getIntent().getExtras().getInt("id");
        web.getSettings().setBuiltInZoomControls(true);
        initData();
    }


    private void initData() {
        // The item is fetched by id only; type is used just as the label in the page header.
        ymAdvisoryItemP.getNewsItem(id);
    }

    private void initTitle() {
        new TitleBar(getAct())
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .setTitleText("示例资讯")
                .isCenterTitleBold(true)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected BasePresenter initPresenter() {
        return ymAdvisoryItemP;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ym_advisory_item;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    public void succeed(List mList) {
        ErrorConnect(false);
        // When the stored "is_succeed" flag is true, the method returns here and nothing is
        // rendered in the WebView.
        boolean is_succeed = PStoreUtils.getBoolean(getAct(),"is_succeed",false);
        if (is_succeed)return;
        MyApplication.setIsNoLogin(true);//显示接口请求成功过
        setIsnoLoget(true);
        // The first element of the list must be a YmAdvisoryItemBean. An empty list throws at
        // get(0).
        YmAdvisoryItemBean bean = (YmAdvisoryItemBean)mList.get(0);
        YmAdvisoryItemBean.DataBean data = bean.getData();
        // c_time must have at least three dash-separated parts. For example "yyyy-MM-dd" becomes
        // "yyyy年MM月dd日", and fewer parts throw an index exception.
        String [] dou = data.getC_time().split("-");
        String [] rightTimes = new String[]{dou[0]+"年",dou[1]+"月",dou[2]+"日"};
        StringBuffer stringBuffer = new StringBuffer();
        for (String rightTime : rightTimes) {
            stringBuffer.append(rightTime);
        }
        // The title, the type label and the content are placed into the page as raw HTML markup.
        String textTitle = "<h4 style= 'text-align:center;color: #333; font-size: 18px;word-break:break-all;margin-bottom:0'>"+data.getTitle()+"</h4>"  ;
        String htmlNew = "<p style= 'text-align:left;color: #666; font-size: 14px;'>"+type+"<span style='color: #999;padding-left:10px'>"+stringBuffer+"</span></p >" ;
        String datascrollTop = "<script type='text/javascript'></script>" ;
        String htmlLast = "<html> \n<head> \n"
                + "<style type=\"text/css\"> \n"
                + "body {font-size:16px;}\n"
                + "body *{max-width:100%;}\n"
                + "</style> \n"
                + "</head> \n"
                + "<body>"
                + datascrollTop + textTitle + htmlNew+data.getContent() + "</body>"
                + "</html>";
        web.getSettings().setDefaultTextEncodingName("utf-8");
        // The page is loaded with a null base URL after getNewContent has rewritten its images.
        web.loadDataWithBaseURL(null, getNewContent(htmlLast), "text/html", "utf-8", null);//参数：utf-8 或者UTF-8
    }

    @Override
    public void fail(String msg) {
        ErrorConnect(false);
        showMsg(msg);
    }

    @Override
    public void net_fail(int id) {
        ErrorConnect(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    // 让图片适应屏幕宽度
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        if (elements.size() != 0) {
            for (Element element : elements) {
                element.attr("style", "max-width:100%;height:auto;");
                element.parent().attr("style", "textIndent:0");
            }
        }
        return doc.toString();
    }
    @Override
    public void setNoConnectRefresh() {}
}
