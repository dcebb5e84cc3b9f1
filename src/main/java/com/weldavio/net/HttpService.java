/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so no request code is written by
 * hand: Retrofit builds the implementation at runtime and turns each annotated method into one
 * call against the base URL of the Retrofit instance that creates it. Every method returns an
 * RxJava Observable, which sends nothing until it is subscribed to and sends a fresh request on
 * each subscription. Methods typed BaseResponse<T> have the JSON parsed into a wrapper bean by
 * whatever converter that Retrofit instance registers. Methods typed ResponseBody hand the raw
 * body back for the caller to read and close. Request data comes in as a prebuilt RequestBody, as
 * query parameters, as multipart part maps, or as a whole URL through @Url, and the interface
 * holds no state of its own.
 */
package com.weldavio.net;

import com.chinapay.mobilepayment.bean.OrderInfo;
import com.weldavio.bean.AtMsgBean;
import com.weldavio.bean.BalanceBean;
import com.weldavio.bean.BalanceCenterB;
import com.weldavio.bean.BankCardsBean;
import com.weldavio.bean.BankInfoB;
import com.weldavio.bean.BaseData;
import com.weldavio.bean.BaseGpManageBean;
import com.weldavio.bean.BaseResponse;
import com.weldavio.bean.BdPlaceB;
import com.weldavio.bean.BiddingBean;
import com.weldavio.bean.BiddingCopInfoAllBean;
import com.weldavio.bean.BiddingHistoryBean;
import com.weldavio.bean.BiddingItemBean;
import com.weldavio.bean.BiddingNoticeBean;
import com.weldavio.bean.BlackUserBean;
import com.weldavio.bean.CCIInfoBean;
import com.weldavio.bean.CloudCompanyBean;
import com.weldavio.bean.CloudDetailBean;
import com.weldavio.bean.CloudDetailsBean;
import com.weldavio.bean.CloudOrderBean;
import com.weldavio.bean.CoalDetailsBean;
import com.weldavio.bean.CoalNormBean;
import com.weldavio.bean.CoalPriceBean;
import com.weldavio.bean.CoalPriceInfoBean;
import com.weldavio.bean.CoalUser;
import com.weldavio.bean.ColasGoodsBean;
import com.weldavio.bean.CommentMsgBean;
import com.weldavio.bean.CompanyAuthBean;
import com.weldavio.bean.ContentDetailBean;
import com.weldavio.bean.CouponMinBean;
import com.weldavio.bean.CouponStayBean;
import com.weldavio.bean.DataBean;
import com.weldavio.bean.DataNoticeBean;
import com.weldavio.bean.DemandInfoBean;
import com.weldavio.bean.DemandMsgB;
import com.weldavio.bean.DriverBean;
import com.weldavio.bean.EvaluateBean;
import com.weldavio.bean.EvaluationBean;
import com.weldavio.bean.ExtractCoalItemB;
import com.weldavio.bean.ExtractInfoList;
import com.weldavio.bean.ExtractList;
import com.weldavio.bean.FollowListBean;
import com.weldavio.bean.FreTrainsBean;
import com.weldavio.bean.FreightBean;
import com.weldavio.bean.FreightTrainsBean;
import com.weldavio.bean.FriendsListBean;
import com.weldavio.bean.GiveBean;
import com.weldavio.bean.GoodsOrderDetailsBean;
import com.weldavio.bean.GpAptitudeBean;
import com.weldavio.bean.GpManageInfoBean;
import com.weldavio.bean.GpManageListBean;
import com.weldavio.bean.GpPayBean;
import com.weldavio.bean.GroupGoodsDetailsBaseBean;
import com.weldavio.bean.GroupOrderBean;
import com.weldavio.bean.GroupOrderDetailsBean;
import com.weldavio.bean.GroupPurchaseBaseBean;
import com.weldavio.bean.HistoryOrderBean;
import com.weldavio.bean.HomeNSBean;
import com.weldavio.bean.IntellCustomerBean;
import com.weldavio.bean.InvoiceInfoBean;
import com.weldavio.bean.IssueDemandBean;
import com.weldavio.bean.LikeMsgBean;
import com.weldavio.bean.LogisticsItemB;
import com.weldavio.bean.LogisticsListBean;
import com.weldavio.bean.ManagePlaceBean;
import com.weldavio.bean.MarketInfoBean;
import com.weldavio.bean.MineCloudBean;
import com.weldavio.bean.MineSocialBean;
import com.weldavio.bean.MineWalletBean;
import com.weldavio.bean.MotorcadeBean;
import com.weldavio.bean.NoticeBean;
import com.weldavio.bean.OauthBean;
import com.weldavio.bean.OnSaleGoodsBean;
import com.weldavio.bean.OrderGoodsBean;
import com.weldavio.bean.PlaceBean;
import com.weldavio.bean.PointsConverBean;
import com.weldavio.bean.PointsConverParticBean;
import com.weldavio.bean.PointsConversionBean;
import com.weldavio.bean.PointsDetailBean;
import com.weldavio.bean.PointsIntegalAmountBean;
import com.weldavio.bean.PortPriceBean;
import com.weldavio.bean.RefundDetailsBean;
import com.weldavio.bean.RoadBean;
import com.weldavio.bean.SalesDataBean;
import com.weldavio.bean.SocialBean;
import com.weldavio.bean.SocialContentBean;
import com.weldavio.bean.SocialContentReplyBean;
import com.weldavio.bean.SortArrayBean;
import com.weldavio.bean.SortBean;
import com.weldavio.bean.SortBeanUser;
import com.weldavio.bean.SupplyDetailBean;
import com.weldavio.bean.SupplyInfoBean;
import com.weldavio.bean.SysMsgBean;
import com.weldavio.bean.TrOrderItemB;
import com.weldavio.bean.TrPayBean;
import com.weldavio.bean.TransactionDataBean;
import com.weldavio.bean.UploadMarginBean;
import com.weldavio.bean.UploadPictureBean;
import com.weldavio.bean.UserInfoBean;
import com.weldavio.bean.WalletBillBean;
import com.weldavio.bean.WalletCreationBean;
import com.weldavio.bean.WalletDepositMessBean;
import com.weldavio.bean.WalletWxBean;
import com.weldavio.bean.WalletZFBBean;
import com.weldavio.bean.WaybillEvaluateBean;
import com.weldavio.bean.WeekPriceDataBean;
import com.weldavio.bean.WxDataBean;
import com.weldavio.bean.YmAdvisoryBean;
import com.weldavio.bean.YmAdvisoryItemBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpService {
    /**
     * 含签名登录验证v5
     * @param body
     * @return
     */
    @POST("/v5/auth/sec-verify")
    Observable<BaseResponse<OauthBean>> oauth(@Body RequestBody body);

    /**
     * Returns the raw ResponseBody, not a parsed BaseResponse, so the caller decides how to read
     * the success or error payload and must consume or close the body, or the OkHttp connection is
     * not released. The JSON content of the body is entirely up to the caller that builds the
     * RequestBody.
     */
    @POST("/v5/auth/set-password")
    Observable<ResponseBody> putPwds(@Body RequestBody body);

    /**
     * Parses its result into the same BaseResponse<OauthBean> as the signed verification call
     * above, so a caller can handle both login routes with one success path. A network failure or
     * a non-2xx status arrives in onError and never in onNext.
     */
    @POST("/v5/auth/mobile-sign-in")
    Observable<BaseResponse<OauthBean>> noteLogin(@Body RequestBody body);



    /**
     * 支付宝支付
     */
    @POST("/v3/alipay/app-ym56/str")
    Observable<BaseResponse<String>> AliPayOrder(@Body RequestBody string);



    /**
     * 查询微信支付
     */
    @POST("/v3/wechat/ym56-query")
    Observable<ResponseBody> getWxGoodOrderResult(@Body RequestBody body);


    /**
     * 微信支付
     */
    @POST("/v3/wechat/app-ym56")
    Observable<BaseResponse<WxDataBean>> WeChatPayOrder(@Body RequestBody rb);

    /**
     * 查询支付宝支付
     */
    @POST("/v3/alipay/ym56-query")
    Observable<ResponseBody> getGoodAliOrderResult(@Body RequestBody string);

    /**
     * 申请退款
     */
    @POST("/v1/pay/refund")
    Observable<ResponseBody> applyBackMoney(@Body RequestBody body);

    /**
     * 更新版本接口
     */
    @GET("/v1/app/check-version")
    Observable<ResponseBody> getVersion(@Query("version_type") String version_type,
                                        @Query("version_number") String version_number);


    /**
     * 智能客服
     */
    @POST("/v5/customer/baidu")
    Observable<BaseResponse<IntellCustomerBean>> sendBaidu(@Body RequestBody body);

    /**
     * 智能客服历史记录
     */
    @GET("/v5/customer/baidu-chat-record")
    Observable<BaseResponse<List<IntellCustomerBean>>> baiduRecord(@Query("id") int id, @Query("limit") int limit);

    /**
     * 获取百度地址
     */
    @POST
    Observable<BdPlaceB> getBdAddress(@Url String url, @Body RequestBody body);

    /**
     * 获取百度access_token
     */
    @GET("/oauth/2.0/token")
    Observable<ResponseBody> getBdToken(@Query("grant_type") String grant_type,
                                        @Query("client_id") String client_id,
                                        @Query("client_secret") String client_secret);

    /**
     * 星小宝页面
     */
    @GET("/v5/xxb/coal-book")
    Observable<BaseResponse<ExtractInfoList>> getCoalBookInfo(@Query("pages") int page, @Query("limit") int limit, @Query("keys") String keys);

    /**
     * 星小宝提货详情
     */
    @GET
    Observable<BaseResponse<ExtractCoalItemB>> getCoalBookItemInfo(@Url String url, @Query("pages") int page, @Query("limit") int limit
            , @Query("keys") String keys, @Query("state") int state);

    /**
     * 煤款储备中心
     */
    @GET("/v5/settle/xxb")
    Observable<BaseResponse<BalanceCenterB>> getBalanceCenter(@Query("pages") int page, @Query("limit") int limit, @Query("keys") String keys);

    /**
     * 提货详情
     */
    @GET
    Observable<BaseResponse<ExtractCoalItemB>> getCoalBookItem(@Url String url, @Query("pages") int page, @Query("limit") int limit
            , @Query("keys") String keys, @Query("state") int state);

    /**
     * 删除提货列表
     */
    @HTTP(method = "DELETE", hasBody = true)
    Observable<ResponseBody> delCoalBook(@Url String url);

    /**
     * 作废编辑提货列表
     */
    @PUT
    Observable<ResponseBody> abolishOneCoalBook(@Url String url);

    /**
     * 退款状态详情
     */
    @GET("/v5/yun-trading-order/refund-info")
    Observable<BaseResponse<RefundDetailsBean>> refund_details(@Query("id_no") String order_id);

    /**
     * 编辑提货列表
     */
    @POST
    Observable<ResponseBody> addExtractCoal(@Url String url, @Body RequestBody body);

    /**
     * 完结某提货列表
     */
    @POST
    Observable<ResponseBody> useCoalBook(@Url String url);

    /**
     * 作废提货列表
     */
    @PUT
    Observable<ResponseBody> abolishCoalBook(@Url String url);

    /**
     * 提货列表 编辑页面
     */
    @GET("/v5/mk/coal-book")
    Observable<BaseResponse<ExtractList>> getCoalBook(@Query("pages") int page, @Query("limit") int limit, @Query("keys") String keys);

    /**
     * 星小宝用户列表
     */
    @GET("/v5/mk/coal-book/xxb-user")
    Observable<BaseResponse<ArrayList<CoalUser>>> getCoalUser();

    /**
     * 发布提货列表
     */
    @POST("/v5/mk/coal-book")
    Observable<ResponseBody> issueCoalBook(@Body RequestBody body);

    /**
     * 作废提货列表-某一条数据
     */
    @PUT
    Observable<ResponseBody> abolishInfoCoalBook(@Url String url);

    /**
     * 公告列表
     */
    @GET("/v1/notice-wapp")
    Observable<BaseResponse<List<NoticeBean>>> getNotice(@Query("pages") int page, @Query("limit") int limit);

    /**
     * 高速路况
     */
    @GET("/v4/high-way?data=20190927")
    Observable<BaseResponse<ArrayList<RoadBean>>> getRoad();

    /**
     * 公煤新增和修改
     */
    @POST("/v1/gp_prefecture/add")
    Observable<ResponseBody> addGpInfo(@Body RequestBody body);

    /**
     * 公煤确认提交接口
     */
    @POST("/v1/u/gp-order/submit")
    Observable<ResponseBody> gpConfirmOrder(@Body RequestBody body);

    /**
     * 公司支付接口
     */
    @POST("/v1/pay/company-pay")
    Observable<ResponseBody> companyPay(@Body RequestBody body);

    /**
     * 分类添加模块
     */
    @POST
    Observable<ResponseBody> addSortUserList(@Url String url);

    /**
     * 分类删除模块
     */
    @HTTP(method = "DELETE", hasBody = true)
    Observable<ResponseBody> delSortUserList(@Url String url);

    /**
     * 分类模块移动接口
     */
    @PUT("/v1/community-m/sort/move")
    Observable<ResponseBody> moveUserSort(@Body RequestBody body);

    /**
     * 获取交易专区
     */
    @GET("/v1/goods-mall")
    Observable<BaseResponse<ColasGoodsBean>> getColasGoods(@Query("limit") int limit, @Query("pages") int page);

    /**
     * 我的云交易订单列表
     */
    @GET("/v5/yun-trading-order/list")
    Observable<BaseResponse<MineCloudBean>> getCloud_order(@Query("pages") int page, @Query("limit") int limit, @Query("state") String state, @Query("key") String key);

    /**
     * 交易详情
     */
    @GET("/v5/yun-trading-order/info")
    Observable<BaseResponse<CloudDetailsBean>> getCloud_details(@Query("id_no") String idNo);

    /**
     * 删除交易详情
     */
    @HTTP(method = "DELETE", path = "/v5/yun-trading-order/delete", hasBody = true)
    Observable<ResponseBody> delCloudOrder(@Body RequestBody body);

    /**
     * 确认接单
     */
    @POST("/v5/yun-trading-order/receive")
    Observable<ResponseBody> conCloudOrder(@Body RequestBody bd);

    /**
     * 取消订单
     */
    @POST("/v5/yun-trading-order/cancel")
    Observable<ResponseBody> cancelCloudOrder(@Body RequestBody bd);

    /**
     * 删除帖子
     */
    @HTTP(method = "DELETE", path = "/v1/community-m/user-post-delete", hasBody = true)
    Observable<ResponseBody> delSocialPost(@Body RequestBody bd);

    /**
     * 资金明细
     */
    @GET("/v5/u/pays-account-log")
    Observable<BaseResponse<CloudDetailBean>> getCloudDetail(@Query("pages") int page, @Query("limit") int limit, @Query("state") String state
            , @Query("key") String key, @Query("start_time") String start_time, @Query("end_time") String end_time);

    /**
     * 查询交易数据列表
     */
    @GET("/v5/u/supply-yun-trading/trans-log")
    Observable<BaseResponse<TransactionDataBean>> getTransactionData(@Query("pages") int page, @Query("limit") int limit, @Query("trade_type") String trade_type, @Query("state") String state, @Query("time_section") String time_section);

    /**
     * 用户信息
     */
    @GET("/v5/u/user-info")
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@Query("type") String type);

    /**
     * 汽运运费列表
     */
    @GET("/v5/trucks-train/trucks-price")
    Observable<BaseResponse<FreightBean>> getFreight(@Query("pages") int page, @Query("limit") int limit, @Query("start_place") String start_place, @Query("end_place") String end_place);

    /**
     * v4/auction/auction-activity 竞价拍卖页面
     */
    @GET("/v4/auction/auction-activity")
    Observable<BaseResponse<BiddingBean>> getBiddingInfo(@Query("pages") int page, @Query("limit") int limit, @Query("status") String status, @Query("keys") String keys);

    /**
     * 竞价拍卖页面v-code
     */
    @POST("/v4/auction/v-code")
    Observable<ResponseBody> biddingAddCode(@Body RequestBody body);

    /**
     * 竞价拍卖页面保存价格
     */
    @POST("/v4/auction/offer")
    Observable<ResponseBody> biddingAddPrice(@Body RequestBody body);

    /**
     * 竞价拍卖详情页面
     */
    @GET("/v4/auction/auction-activity-info")
    Observable<BaseResponse<BiddingItemBean>> getBiddingItemInfo(@Query("id") int id);


    /**
     * v4/auction-examine/company-info 获取竞拍公司信息
     */
    @GET("/v4/auction-examine/company-info")
    Observable<BaseResponse<BiddingCopInfoAllBean>> getBiddingCopInfo();

    /**
     * v4/auction-examine/company-data 保存公司信息
     */
    @POST("/v4/auction-examine/company-data")
    Observable<ResponseBody> addCompanyInfoBidding(@Body RequestBody body);

    /**
     * v4/auction-examine/company-edit 编辑公司信息
     */
    @POST("/v4/auction-examine/company-edit")
    Observable<ResponseBody> editCompanyInfoBidding(@Body RequestBody body);

    /**
     * v4/auction-examine/ensure-info 获取保证金凭证及信息
     */
    @GET("/v4/auction-examine/ensure-info")
    Observable<BaseResponse<UploadMarginBean>> getMarginInfoS(@Query("auction_number") String number);

    /**
     * v4/auction-examine/ensure-data 上传保证金凭证及信息
     */
    @POST("/v4/auction-examine/ensure-data")
    Observable<ResponseBody> submitEnsure(@Body RequestBody body);

    /**
     * v4/auction-examine/ensure-edit 上传保证金凭证及信息
     */
    @POST("/v4/auction-examine/ensure-edit")
    Observable<ResponseBody> editSubmitEnsure(@Body RequestBody body);


    /**
     * 图片上传
     * auction_examine 保证金凭证
     */
    @POST("/v1/img-upload?handle_type=auction_examine")
    @Multipart
    Observable<ResponseBody> uploadImBidding(@PartMap Map<String, RequestBody> map);


    /**
     * v4/auction/auction-record-list 竞拍记录
     */
    @GET("/v4/auction/auction-record-list")
    Observable<BaseResponse<BiddingHistoryBean>> getBiddingHistory(@Query("pages") int page, @Query("limit") int limit, @Query("id") int id);

    /**
     * v4/auction/notice-info 竞拍公告
     */
    @GET("/v4/auction/notice-info")
    Observable<BaseResponse<BiddingNoticeBean>> getNoticeDetails(@Query("id") int id);

    /**
     * v4/auction/notice-info-number 竞拍公告
     */
    @GET("/v4/auction/notice-info-number")
    Observable<BaseResponse<BiddingNoticeBean>> getBiddingNoticeItem(@Query("auction_number") String number);

    /**
     * 提交金融申请
     */
    @POST("/v1/quick-financial/submit")
    Observable<ResponseBody> sendFinancialInfo(@Body RequestBody body);

    /**
     * 获取基础数据
     */
    @GET("/v1/ymw/base-data")
    Observable<BaseResponse<BaseData>> getBaseData();

    /**
     * 供应商认证提交
     */
    @POST("/v4/company-supply/auth")
    Observable<ResponseBody> applyDealersAuth(@Body RequestBody body);

    /**
     * 供应商认证编辑
     */
    @PUT("/v4/company-supply/auth")
    Observable<ResponseBody> editDealersAuth(@Body RequestBody body);

    /**
     * 获取企业认证信息
     */
    @GET("/v1/company/auth")
    Observable<BaseResponse<CompanyAuthBean>> getCompanyAuth();

    /**
     * 提交企业认证信息
     */
    @POST("/v1/company/auth")
    Observable<ResponseBody> SubmitCompanyAuth(@Body RequestBody body);

    /**
     * 获取品种规格
     */
    @GET("/v1/variety_norm")
    Observable<ResponseBody> getAllVarietyNorms();

    /**
     * 获取开票信息
     */
    @GET("/v1/pay/invoice-info")
    Observable<BaseResponse<InvoiceInfoBean>> getInvoiceInfo(@Query("order_no") String order_no);

    /**
     * 提交开票信息
     */
    @POST("/v1/pay/apply-invoice")
    Observable<ResponseBody> submitInvoice(@Body RequestBody bd);

    /**
     * 删除公煤
     */
    @HTTP(method = "DELETE", path = "/v1/gp_prefecture/deletes", hasBody = true)
    Observable<ResponseBody> delGpManage(@Body RequestBody bd);

    /**
     * 获取买家资质信息
     */
    @GET("/v1/gp-prefecture/order-buyer_info")
    Observable<BaseResponse<GpAptitudeBean>> getAptitude(@Query("id") int id);

    /**
     * 调整总量
     */
    @PUT("/v1/gp_prefecture/adjust_total_count")
    Observable<ResponseBody> updateTotal(@Body RequestBody bd);

    /**
     * 调整价格
     */
    @POST("/v1/gp_prefecture/adjust_price")
    Observable<ResponseBody> updateAdjust(@Body RequestBody bd);

    /**
     * 公煤管理列表
     */
    @GET("/v1/gp_prefecture/list")
    Observable<BaseResponse<BaseGpManageBean>> getGpManage(@Query("status") String status, @Query("keys") String keys, @Query("pages") int page, @Query("limit") int limit);

    /**
     * 删除未支付的公煤订单
     */
    @HTTP(method = "DELETE", path = "/v1/u/gp-order/delete-state-1", hasBody = true)
    Observable<ResponseBody> delGpOrderLine(@Body RequestBody bd);

    /**
     * 删除公煤订单
     */
    @HTTP(method = "DELETE", path = "/v1/u/gp-order/delete", hasBody = true)
    Observable<ResponseBody> delGpOrder(@Body RequestBody bd);

    /**
     * 公煤停止
     */
    @PUT("/v1/gp_prefecture/stops")
    Observable<ResponseBody> stopsGp(@Body RequestBody bd);

    /**
     * 公煤成团
     */
    @PUT("/v1/gp_prefecture/regiments")
    Observable<ResponseBody> yetGpInfo(@Body RequestBody bd);

    /**
     * 确认发货
     */
    @PUT("/v1/gp_prefecture/deliver")
    Observable<ResponseBody> issueCargo(@Body RequestBody bd);

    /**
     * 公煤订单列表
     */
    @GET("/v1/gp_prefecture/order_list")
    Observable<BaseResponse<GpManageListBean>> getGpOrderList(@Query("pages") int page, @Query("limit") int limit, @Query("id") int id, @Query("key") String key, @Query("status") String status);

    /**
     * 公煤详情
     */
    @GET("/v1/gp_prefecture/info")
    Observable<BaseResponse<GpManageInfoBean>> getGpManageInfo(@Query("id") int id);

    /**
     * 编辑公煤信息
     */
    @PUT("/v1/gp_prefecture/edit")
    Observable<ResponseBody> updateGpInfo(@Body RequestBody bd);

    /**
     * 商城缴费详情
     */
    @GET("/v1/trans/mall-info")
    Observable<BaseResponse<GpPayBean>> getGoodTransInfo(@Query("trans") String trans);

    /**
     * 运费更新接口
     */
    @PUT("/v3/truck-carry/price")
    Observable<ResponseBody> putLogisticsPrice(@Body RequestBody body);

    /**
     * 常用车主模块
     */
    @GET("/v3/truck-carry/driver")
    Observable<BaseResponse<DriverBean>> getDriver(@Query("id") int id, @Query("pages") int page, @Query("limit") int limit);

    /**
     * 司机接单接口 运费确认
     */
    @POST("/v3/truck-carry/confirm")
    Observable<ResponseBody> confirmTrOrder(@Body RequestBody body);

    /**
     * 我的运单列表
     */
    @GET("/v3/truck-demand/my-list")
    Observable<BaseResponse<LogisticsListBean>> getTrOrderList(@Query("pages") int page, @Query("limit") int limit);

    /**
     * 我的运单详情
     */
    @GET("/v3/truck-demand/my-info")
    Observable<BaseResponse<TrOrderItemB>> getTrOrderItem(@Query("pages") int page, @Query("limit") int limit, @Query("id") int id, @Query("status") String status);

    /**
     * v3/trans/56-info 详情页面——支付接口
     */
    @GET("/v3/trans/56-info")
    Observable<BaseResponse<TrPayBean>> getTrPayInfo(@Query("trans") String trans);

    /**
     * 铁路运费列表
     */
    @GET("/v5/trucks-train/train-price")
    Observable<BaseResponse<FreightTrainsBean>> getFreightTrains(@Query("pages") int page, @Query("limit") int limit
            , @Query("start_place") String start_place, @Query("end_place") String end_place, @Query("train_type") String train_type);

    /**
     * v5/train-train/train-price-info 铁路运费信息详情
     */
    @GET("/v5/train-train/train-price-info")
    Observable<BaseResponse<FreTrainsBean>> getFreTrainsDetails(@Query("id") int id);

    /**
     * v3/base/vehicles 获取车型列表
     */
    @GET("/v3/base/vehicles")
    Observable<BaseResponse<ArrayList<String>>> getVehicles();

    /**
     * 运费录入接口
     */
    @POST("/v3/truck-carry/weight")
    Observable<ResponseBody> addWeightInfo(@Body RequestBody body);

    /**
     * v3/truck-carry/evaluation 对运单进行评价
     */
    @POST("/v3/truck-carry/evaluation")
    Observable<BaseResponse<WaybillEvaluateBean>> getWaybillEval(@Body RequestBody body);

    /**
     * v5/gp-order/evaluation 公煤订单评价
     */
    @POST("/v5/gp-order/evaluation")
    Observable<BaseResponse<WaybillEvaluateBean>> getGpEval(@Body RequestBody body);

    /**
     * v5/mall-order/evaluation 商城订单评价
     */
    @POST("/v5/mall-order/evaluation")
    Observable<BaseResponse<WaybillEvaluateBean>> getGoodsEval(@Body RequestBody body);

    /**
     * v3/truck-carry/pay-offline 线下支付
     */
    @POST("/v3/truck-carry/pay-offline")
    Observable<ResponseBody> offlinePay(@Body RequestBody body);

    /**
     * v5/trucks-train/price-feedback 运费价格反馈
     */
    @POST("/v5/trucks-train/price-feedback")
    Observable<ResponseBody> getFeedback(@Body RequestBody body);

    /**
     * v1/trans/mall-offline-pay 商城线下支付
     */
    @POST("/v1/trans/mall-offline-pay")
    Observable<ResponseBody> goodOfflinePay(@Body RequestBody body);

    /**
     * 银行卡校验
     */
    @POST("/v1/accounts/bind/check")
    Observable<ResponseBody> confirmBankCheck(@Body RequestBody body);

    /**
     * v1/accounts/bind/card_name 获取银行卡户名
     */
    @GET("/v1/accounts/bind/card_name")
    Observable<ResponseBody> getAccountName();

    /**
     * v1/accounts/bind/add/card 绑定银行卡
     */
    @POST("/v1/accounts/bind/add/card")
    Observable<ResponseBody> addCard(@Body RequestBody body);

    /**
     * v1/accounts/cards 获取绑定银行卡
     */
    @GET("/v1/accounts/cards")
    Observable<BaseResponse<List<BankCardsBean>>> getBankCards();

    /**
     * v1/my-wallet/state 钱包余额
     */
    @GET("/v1/my-wallet/state")
    Observable<BaseResponse<BalanceBean>> getBalance();

    /**
     * v1/accounts/cards 删除绑定银行卡
     */
    @HTTP(method = "DELETE", path = "/v1/accounts/cards", hasBody = true)
    Observable<ResponseBody> delBankCard(@Body RequestBody body);

    /**
     * v1/trans/q/code 获取绑定银行卡验证码
     */
    @POST("/v1/trans/q/code")
    Observable<ResponseBody> getBankCode(@Body RequestBody body);

    /**
     * v1/trans/q/recode 再次获取验证码
     */
    @POST("/v1/trans/q/recode")
    Observable<ResponseBody> getBankReCode(@Body RequestBody body);

    /**
     * v1/trans/q/confirm 确认绑定银行卡
     */
    @POST("/v1/trans/q/confirm")
    Observable<ResponseBody> confirmPay(@Body RequestBody body);

    /**
     * v1/accounts/payments 支付记录
     */
    @GET("/v1/accounts/payments")
    Observable<BaseResponse<HistoryOrderBean>> getHistoryOrder(@Query("pages") int page, @Query("limit") int limit);

    /**
     * v1/trans/info 详情页面——支付接口
     */
    @GET("/v1/trans/info")
    Observable<BaseResponse<GpPayBean>> getTransInfo(@Query("trans") String trans);

    /**
     * 获取公司银行账号信息
     */
    @GET("/v1/good_mall/user-company-bank-info")
    Observable<BaseResponse<BankInfoB>> getBankInfo(@Query("order_no") String order_no);

    /**
     * v3/ym56/truck-demand-list 物流信息列表——货主
     */
    @GET("/v3/ym56/truck-demand-list")
    Observable<BaseResponse<LogisticsListBean>> getLogisticsList(@Query("pages") int page, @Query("limit") int limit);

    /**
     * v3/ym56/truck-demand-info 物流信息详情——货主
     */
    @GET("/v3/ym56/truck-demand-info")
    Observable<BaseResponse<LogisticsItemB>> getLogisticsItem(@Query("id") int id);

    /**
     * v1/sale-goods/norm 获取品种规格型号
     */
    @GET("/v1/sale-goods/norm")
    Observable<BaseResponse<List<String>>> getPurchaseType(@Query("mine_id") int mine_id, @Query("variety_id") int variety_id);

    /**
     * v3/ym56/truck-demand/submit 物流发布
     */
    @POST("/v3/ym56/truck-demand/submit")
    Observable<ResponseBody> postSubmitCar(@Body RequestBody body);

    /**
     * v1/notifications/top 是否系统消息置顶
     */
    @PUT("/v1/notifications/top")
    Observable<ResponseBody> putOrderTopMsg(@Body RequestBody body);

    /**
     * v1/notifications/delete 系统消息删除
     */
    @HTTP(method = "DELETE", path = "/v1/notifications/delete", hasBody = true)
    Observable<ResponseBody> delOrderTopMsg(@Body RequestBody body);

    /**
     * v1/notifications/orders 订单消息
     */
    @GET("/v1/notifications/orders")
    Observable<BaseResponse<SysMsgBean>> getOrderMsg(@Query("pages") int page, @Query("limit") int limit);

    /**
     * v1/notifications/systems 系统消息
     */
    @GET("/v1/notifications/systems")
    Observable<BaseResponse<SysMsgBean>> getSysMsg(@Query("pages") int page, @Query("limit") int limit);

    /**
     * 常用地址获取
     */
    @GET("/v1/u/address-message")
    Observable<BaseResponse<ManagePlaceBean>> getPlace();

    /**
     * 常用地址设置为默认
     */
    @PUT("/v1/u/address-default")
    Observable<BaseResponse<PlaceBean>> putPlaceDef(@Body RequestBody body);

    /**
     * 常用地址删除
     */
    @HTTP(method = "DELETE", path = "/v1/u/address-message", hasBody = true)
    Observable<ResponseBody> delPlaceInfo(@Body RequestBody body);

    /**
     * 常用地址修改
     */
    @PUT("/v1/u/address-message")
    Observable<ResponseBody> putAddress(@Body RequestBody body);

    /**
     * 常用地址添加
     */
    @POST("/v1/u/address-message")
    Observable<ResponseBody> addAddress(@Body RequestBody body);

    /**
     * 快速求购
     */
    @POST("/v1/u/goods-demand/submit/quick")
    Observable<ResponseBody> purchaseGoods(@Body RequestBody body);

    /**
     * 消息设为已读
     */
    @PUT("/v1/notifications/read")
    Observable<ResponseBody> setYetReadMsg(@Body RequestBody body);

    /**
     * v5/mei-coin/community-reward 社区奖励美币
     */
    @POST("/v5/mei-coin/community-reward")
    Observable<BaseResponse<GiveBean>> commentGive(@Body RequestBody body);

    /**
     * 快速供应商品
     */
    @POST("/v1/u/sale-goods/submit/quick")
    Observable<ResponseBody> supplyGoods(@Body RequestBody body);

    /**
     * 快速求购商品
     */
    @POST("/v1/u/goods-demand/submit/quick")
    Observable<BaseResponse<ResponseBody>> purchaseIssue(@Query("content") String content);

    /**
     * v1/auth/mobile 获取手机号
     */
    @GET("/v1/auth/mobile")
    Observable<ResponseBody> getMobile();

    /**
     * v1/u/reset-mobile更改手机号
     */
    @PUT("/v1/u/reset-mobile")
    Observable<ResponseBody> putMobile(@Body RequestBody body);

    /**
     * v1/u/reset-pwd  重置密码
     */
    @PUT("/v1/u/reset-pwd")
    Observable<ResponseBody> putPwd(@Body RequestBody body);

    /**
     * v1/push/device_token 上传推送token
     */
    @POST("/v1/push/device_token")
    Observable<ResponseBody> initUmToken(@Body RequestBody body);

    /**
     * v1/v-code 短信验证
     */
    @POST("/v1/v-code")
    Observable<ResponseBody> getCode(@Body RequestBody body);

    /**
     * v1/sign-up 手机号注册
     */
    @POST("/v1/sign-up")
    Observable<ResponseBody> submitSign(@Body RequestBody body);

    /**
     * v1/forget-password 忘记密码
     */
    @POST("/v1/forget-password")
    Observable<ResponseBody> setPwd(@Body RequestBody body);

    /**
     * v1/sign-in 手机号登录
     */
    @POST("/v1/sign-in")
    Observable<ResponseBody> login(@Body RequestBody body);

    /**
     * v1/sign-out 退出登录
     */
    @POST("/v1/sign-out")
    Observable<ResponseBody> outLogin(@Body RequestBody body);

    /**
     * 查询微信支付结果
     */
    @POST("/v1/wechatpay/pay/query")
    Observable<ResponseBody> getWxOrderResult(@Body RequestBody body);

    /**
     * 微信支付统一下单
     */
    @POST("/v1/wechatpay/app/pay/unified")
    Observable<BaseResponse<WxDataBean>> getWxOrderInfo(@Body RequestBody body);

    /**
     * 查询支付宝支付结果
     */
    @POST("/v1/alipay/pay/query")
    Observable<ResponseBody> getAliOrderResult(@Body RequestBody body);

    /**
     * 支付宝支付下单
     */
    @POST("/v1/alipay/app/pay/str")
    Observable<ResponseBody> getAliOrderInfo(@Body RequestBody body);

    /**
     * v1/c-message消息提示
     */
    @GET("/v1/c-message")
    Observable<ResponseBody> getPostMsg();

    /**
     * 文件上传
     */
    @POST("/v1/img-upload?handle_type=company_auth")
    @Multipart
    Observable<BaseResponse<UploadPictureBean>> uploadFile(@PartMap Map<String, RequestBody> map);

    /**
     * 凭证图片上传
     */
    @POST("/v1/img-upload?handle_type=cover_charge_evidence")
    @Multipart
    Observable<ResponseBody> upImage(@PartMap Map<String, RequestBody> map);

    /**
     * 图片上传
     */
    @POST("/v1/accounts/idcard/upload")
    @Multipart
    Observable<ResponseBody> uploadImFile(@PartMap Map<String, RequestBody> map);

    /**
     * 图片上传
     */
    @POST("/v1/user-avatar-upload")
    @Multipart
    Observable<ResponseBody> uploadImHeadFile(@Query("id") int id, @PartMap Map<String, RequestBody> map);

    /**
     * 视频 图片上传接口
     * handle_type=forum图片上传的
     * handle_type=media视屏上传的
     */
    @POST("/v1/community-user/images-upload")
    @Multipart
    Observable<ResponseBody> uploadSocialIm(@PartMap Map<String, RequestBody> map, @Query("handle_type") String handle);

    /**
     * 视频 图片上传接口
     * handle_type=forum图片上传的
     * handle_type=media视屏上传的
     */
    @POST("/v1/community-m/video-upload")
    @Multipart
    Observable<ResponseBody> uploadSocialVideo(@PartMap Map<String, RequestBody> map, @Query("handle_type") String handle);

    /**
     * 文件下载
     */
    @GET
    @Streaming
    Observable<ResponseBody> executeDownload(@Header("Range") String range, @Url String url);

    /**
     * 下载
     */
    @GET
    Observable<ResponseBody> download(@Url String url);


    /**
     * v5/auth/log-off 账号注销接口
     */
    @POST("/v5/auth/log-off")
    Observable<ResponseBody> getLogout();

    /**
     * v5/mei-coin/recharge-withdrawal 美币提现明细
     */
    @GET("/v5/mei-coin/recharge-withdrawal")
    Observable<BaseResponse<WalletBillBean>> getWalletBill(@Query("type") String type, @Query("pages") int page, @Query("limit") int limit, @Query("start_time") String start_time, @Query("end_time") String end_time);

    /**
     * v5/mei-coin/reward-profit 钱包收益
     */
    @GET("/v5/mei-coin/reward-profit")
    Observable<BaseResponse<WalletCreationBean>> getWalletCreation(@Query("pages") int page, @Query("limit") int limit, @Query("type") String type);

    /**
     * v5/mei-coin/wechat-pay/binding 绑定微信提现账号
     */
    @POST("/v5/mei-coin/wechat-pay/binding")
    Observable<BaseResponse<WalletWxBean>> getWalletWxSubmit(@Header("app-type") String appType, @Body RequestBody body);

    /**
     * v5/mei-coin/wechat-pay/user-info 微信提现页面信息
     */
    @POST("/v5/mei-coin/wechat-pay/user-info")
    Observable<BaseResponse<WalletDepositMessBean>> getWalletDepositMess(@Header("app-type") String appType, @Body RequestBody body);

    /**
     * v5/mei-coin/wechat-pay/withdrawal 美币微信提现
     */
    @POST("/v5/mei-coin/wechat-pay/withdrawal")
    Observable<ResponseBody> getWalletDepositWX(@Header("app-type") String appType, @Body RequestBody body);

    /**
     * v5/mei-coin/alipay/withdrawal 美币支付宝提现
     */
    @POST("/v5/mei-coin/alipay/withdrawal")
    Observable<ResponseBody> getWalletDepositZFB(@Header("app-type") String appType, @Body RequestBody body);

    /**
     * v5/mei-coin/cancel-binding 取消绑定账号
     */
    @HTTP(method = "DELETE", path = "/v5/mei-coin/cancel-binding", hasBody = true)
    Observable<ResponseBody> getWalletUntie(@Body RequestBody body);

    /**
     * v5/mei-coin/alipay/binding 绑定支付宝提现账号
     */
    @POST("/v5/mei-coin/alipay/binding")
    Observable<BaseResponse<WalletZFBBean>> getWalletZFBSubmit(@Header("app-type") String appType, @Body RequestBody body);

    /**
     * 我的钱包
     */
    @GET("/v5/my-wallet/mei-coin")
    Observable<BaseResponse<MineWalletBean>> getMineWallet();

    /**
     * 美币置顶接口
     */
    @POST("/v5/community-m/mei-coin-top")
    Observable<BaseResponse<MineWalletBean>> getStickTop(@Body RequestBody body);

    /**
     * v5/mei-coin/alipay/recharge 支付宝充值美币
     */
    @POST("/v5/mei-coin/alipay/recharge")
    Observable<BaseResponse<String>> getAliTopUp(@Body RequestBody body);

    /**
     * v5/mei-coin/wechat-pay/recharge-app 微信充值美币
     */
    @POST("/v5/mei-coin/wechat-pay/recharge-app")
    Observable<BaseResponse<WxDataBean>> getWxTopUp(@Body RequestBody body);

    /**
     * v5/community-m/list 社区列表
     */
    @GET("/v5/community-m/list")
    Observable<BaseResponse<SocialBean>> getSocialList(@Query("pages") int page, @Query("limit") int limit, @Query("keys") String keys, @Query("sort_id") int sortId);

    /**
     * v5/community-m/list 社区列表
     */
    @GET("/v5/community-m/list")
    Observable<BaseResponse<SocialBean>> getSocialListAll(@Query("pages") int page, @Query("limit") int limit, @Query("keys") String keys);


    /**
     * v5/community-user/user-home 用户个人主页
     */
    @GET("/v5/community-user/user-home")
    Observable<BaseResponse<MineSocialBean>> getCommunityHome(@Query("pages") int page, @Query("limit") int limit, @Query("id") int id, @Query("keys") String keys);

    /**
     * 我的关注列表
     */
    @GET("/v1/community-user/following")
    Observable<BaseResponse<FollowListBean>> getFollowList(@Query("pages") int page, @Query("limit") int limit);

    /**
     * 别人关注列表
     */
    @GET("/v1/community-user/o-u-following-list")
    Observable<BaseResponse<FollowListBean>> getOtherFollow(@Query("pages") int page, @Query("limit") int limit, @Query("id") int id);

    /**
     * 我的粉丝列表
     */
    @GET("/v1/community-user/followed-list")
    Observable<BaseResponse<FollowListBean>> getFollowerList(@Query("pages") int page, @Query("limit") int limit);

    /**
     * 别人粉丝列表
     */
    @GET("/v1/community-user/o-u-followed-list")
    Observable<BaseResponse<FollowListBean>> getOtherFollower(@Query("pages") int page, @Query("limit") int limit, @Query("id") int id);

    /**
     * 好友列表
     */
    @GET("/v1/community-user/following-self")
    Observable<BaseResponse<FriendsListBean>> getFriendList(@Query("pages") int page, @Query("limit") int limit);

    /**
     * 关注接口
     */
    @POST("/v1/community-user/follow")
    Observable<ResponseBody> clickCommentFollow(@Body RequestBody body);

    /**
     * 评论点赞接口
     */
    @POST("/v1/community-m/user-points-comment")
    Observable<ResponseBody> clickCommentLike(@Body RequestBody body);

    /**
     * v1/community-m/info 帖子详情 及 回复列表
     */
    @GET("/v1/community-m/info")
    Observable<BaseResponse<SocialContentBean>> getSocialDetail(@Query("id") int id, @Query("pages") int page, @Query("limit") int limit);

    /**
     * v1/community-m/comment-add 添加评论接口
     */
    @POST("/v1/community-m/comment-add")
    Observable<ResponseBody> commentAdd(@Body RequestBody body);

    /**
     * v1/community-m/comment-reply 评论回复接口
     */
    @POST("/v1/community-m/comment-reply")
    Observable<BaseResponse<SocialContentReplyBean>> replyCommentAdd(@Body RequestBody body);

    /**
     * v1/community-m/delete-comment 删除评论接口
     */
    @HTTP(method = "DELETE", path = "/v1/community-m/delete-comment", hasBody = true)
    Observable<ResponseBody> delComment(@Body RequestBody body);

    /**
     * v1/community-m/top 置顶接口
     */
    @POST("/v1/community-m/top")
    Observable<ResponseBody> setSocialTop(@Body RequestBody body);

    /**
     * v1/base/mine-variety-norm 二级品种
     */
    @GET("/v1/base/mine-variety-norm")
    Observable<BaseResponse<CoalNormBean>> getVarietyNorm(@Query("mine_id") int mine_id, @Query("variety_id") int variety_id);

    /**
     * v1/community-m/transmit 转发
     */
    @POST("/v1/community-m/transmit")
    Observable<ResponseBody> repostContext(@Body RequestBody body);

    /**
     * v1/community-m/user-points 帖子点赞
     */
    @POST("/v1/community-m/user-points")
    Observable<ResponseBody> giveLike(@Body RequestBody body);

    /**
     * 手机验证登录
     */
    @POST("/v4/auth/mobile")
    Observable<ResponseBody> NoPwdLogin(@Body RequestBody body);

    /**
     * 微信登录
     */
    @POST("/v4/open-login/wechat")
    Observable<ResponseBody> wxLogin(@Body RequestBody body);

    /**
     * 微信登录绑定手机号
     */
    @POST("/v4/open-login/wechat-mobile")
    Observable<ResponseBody> bindWxPhone(@Body RequestBody body);

    /**
     * 微信登录绑定密码
     */
    @POST("/v4/open-login/wechat-password")
    Observable<ResponseBody> bindWxPws(@Body RequestBody body);

    /**
     * 生成pc端二维码
     */
    @GET("/v4/auth-qrcode/to-pc")
    Observable<ResponseBody> getScanToPc(@Query("pc_id") String pc_id);

    /**
     * pc端二维码确认登录
     */
    @POST("/v4/auth-qrcode/to-pc")
    Observable<ResponseBody> scanLogin(@Body RequestBody body);

    /**
     * v1/community-m/collection-list 收藏列表
     */
    @GET("/v1/community-m/collection-list")
    Observable<BaseResponse<MineSocialBean>> getCollection(@Query("pages") int page, @Query("limit") int limit, @Query("keys") String keys);

    /**
     * 收藏
     */
    @POST("/v1/community-m/user-collection")
    Observable<ResponseBody> socialCollect(@Body RequestBody body);

    /**
     * 帖子分享接口
     */
    @POST("/v5/community-m/share-post")
    Observable<ResponseBody> shareGC(@Body RequestBody body);

    /**
     * v1/community-m/comment-list 回复更多评论
     */
    @GET("/v1/community-m/comment-list")
    Observable<BaseResponse<ContentDetailBean>> getCommentList(@Query("pages") int page, @Query("limit") int limit, @Query("id") int id);

    /**
     * v1/u/order/info 商城订单详情
     */
    @GET("/v1/u/order/info")
    Observable<BaseResponse<GoodsOrderDetailsBean>> getGoodsOrderDetails(@Query("order_no") String order_no);

    /**
     * v1/u/order 商城订单列表
     */
    @GET("/v1/u/order")
    Observable<BaseResponse<OrderGoodsBean>> getGoodsOrder(@Query("pages") int page, @Query("limit") int limit, @Query("type") String type, @Query("key") String key);

    /**
     * v1/u/sale-goods/info 发布详情接口
     */
    @GET("/v1/u/sale-goods/info")
    Observable<BaseResponse<SupplyDetailBean>> getSupplyInfo(@Query("id_no") String id_no);

    /**
     * v5/yun-trading-order/submit 云交易提交订单
     */
    @POST("/v5/yun-trading-order/submit")
    Observable<BaseResponse<CloudCompanyBean>> getCloudOrder(@Body RequestBody body);

    /**
     * v5/yun-trading-order/pay-info 云交易支付信息
     */
    @GET("/v5/yun-trading-order/pay-info")
    Observable<BaseResponse<CloudOrderBean>> getCloudTransInfo(@Query("id_no") String id_no);

    /**
     * v5/yun-trading 云交易列表
     */
    @GET("/v5/yun-trading")
    Observable<BaseResponse<ColasGoodsBean>> getCloudTrading(@Query("limit") int limit, @Query("pages") int page);

    /**
     * v5/yun-trading 云交易列表
     */
    @GET("/v5/yun-trading")
    Observable<BaseResponse<ColasGoodsBean>> getCloudTrading(@Query("limit") int limit, @Query("pages") int page, @Query("keys") String keys);

    /**
     * 云交易线下支付
     */
    @POST("/v5/yun-trading-order/pay-offline")
    Observable<ResponseBody> cloudOfflinePay(@Body RequestBody body);

    /**
     * v5/yun-trading-order/china-pay 云交易银联支付下单
     */
    @POST("/v5/yun-trading-order/china-pay")
    Observable<BaseResponse<OrderInfo>> ChainPayCloud(@Body RequestBody body);

    /**
     * v5/yun-trading-order/price-count 修改订单金额
     */
    @PUT("/v5/yun-trading-order/price-count")
    Observable<ResponseBody> putCloudAlter(@Body RequestBody body);

    /**
     * v5/yun-trading-order/china-pay-query 云交易银联支付查询
     */
    @POST("/v5/yun-trading-order/china-pay-query")
    Observable<ResponseBody> queryYun(@Body RequestBody body);

    /**
     * v5/goods-mall-order/chinapay-queryapi 商城银联支付查询
     */
    @POST("/v5/goods-mall-order/chinapay-queryapi")
    Observable<ResponseBody> queryGood(@Body RequestBody body);

    /**
     * v5/goods-mall-order/chinapay-payapi 商城银联支付下单
     */
    @POST("/v5/goods-mall-order/chinapay-payapi")
    Observable<BaseResponse<OrderInfo>> ChainPayT(@Body RequestBody body);

    /**
     * v5/goods-mall/order/submit 商城下单
     */
    @POST("/v5/goods-mall/order/submit")
    Observable<ResponseBody> goodsDownOrder(@Body RequestBody body);

    /**
     * v5/yun-trading-order/refund-offline 云交易线下退款
     */
    @POST("/v5/yun-trading-order/refund-offline")
    Observable<ResponseBody> offlineRefund(@Body RequestBody body);

    /**
     * v5/yun-trading-order/china-pay-refund 云交易银联退款
     */
    @POST("/v5/yun-trading-order/china-pay-refund")
    Observable<ResponseBody> unionpayRefund(@Body RequestBody body);

    /**
     * v5/gp/evaluation 公煤评价列表
     */
    @GET("/v5/gp/evaluation")
    Observable<BaseResponse<EvaluationBean>> evaluationGroup(@Query("id") int id, @Query("pages") int page, @Query("limit") int limit);

    /**
     * v5/goods-mall/evaluation 商品评价列表
     */
    @GET("/v5/goods-mall/evaluation")
    Observable<BaseResponse<EvaluationBean>> evaluationCoal(@Query("id") int id, @Query("pages") int page, @Query("limit") int limit);

    /**
     * v1/mall-order/cancel 取消订单
     */
    @HTTP(method = "DELETE", path = "/v1/mall-order/cancel", hasBody = true)
    Observable<ResponseBody> cancelGoodsOrder(@Body RequestBody body);

    /**
     * v1/mall-order/delete 删除商城订单
     */
    @HTTP(method = "DELETE", path = "/v1/mall-order/delete", hasBody = true)
    Observable<ResponseBody> delGoodsOrder(@Body RequestBody body);

    /**
     * v5/mall-order/rec 商品订单确认收货
     */
    @POST("/v5/mall-order/rec")
    Observable<ResponseBody> conGoodsOrder(@Body RequestBody body);

    /**
     * v5/gp-order/rec 公煤订单确认收货
     */
    @POST("v5/gp-order/rec")
    Observable<ResponseBody> conGroupOrder(@Body RequestBody body);

    /**
     * v1/c-message/user-receive-comments 我收到的评论列表
     */
    @GET("/v1/c-message/user-receive-comments")
    Observable<BaseResponse<CommentMsgBean>> getCommentsMsg(@Query("pages") int page, @Query("limit") int limit);

    /**
     * v1/c-message/user-receive-points 我收到的点赞列表
     */
    @GET("/v1/c-message/user-receive-points")
    Observable<BaseResponse<LikeMsgBean>> getLikesMsg(@Query("pages") int page, @Query("limit") int limit);

    /**
     * v1/c-message/user-sign-me 谁@了我
     */
    @GET("/v1/c-message/user-sign-me")
    Observable<BaseResponse<AtMsgBean>> getAtMsg(@Query("pages") int page, @Query("limit") int limit);

    /**
     * v1/c-message/user-transmit 转发了我
     */
    @GET("/v1/c-message/user-transmit")
    Observable<BaseResponse<AtMsgBean>> getTransmitMsg(@Query("pages") int page, @Query("limit") int limit);

    /**
     * v1/notis/unread/total 消息通知
     */
    @GET("/v1/notis/unread/total")
    Observable<ResponseBody> getMsgTotal();

    /**
     * 发布界面对应的分类数据
     */
    @GET("/v1/community-m/sort-list")
    Observable<BaseResponse<SortBean>> getSortList();

    /**
     * 发布分类接口
     */
    @GET("/v1/community-m/sort-list")
    Observable<BaseResponse<SortArrayBean>> getSortArray();

    /**
     * v1/community-m/sort/user-list 个人分类列表
     */
    @GET("/v1/community-m/sort/user-list")
    Observable<BaseResponse<SortBeanUser>> getSortUserList();

    /**
     * v1/community-m/post 发布帖子
     */
    @POST("/v1/community-m/post")
    Observable<ResponseBody> issueSocial(@Body RequestBody body);

    /**
     * v5/app/home 首页公告
     */
    @GET("/v5/app/home")
    Observable<BaseResponse<HomeNSBean>> getSocialNoticeList();

    /**
     * v1/app/home 首页公告
     */
    @GET("/v1/app/home")
    Observable<BaseResponse<DataNoticeBean>> getHomeNotice();

    /**
     * 公煤列表
     */
    @GET("/v1/gp-list")
    Observable<BaseResponse<GroupPurchaseBaseBean>> getGroupList(@Query("pages") int page, @Query("limit") int limit);

    /**
     * 公煤详情
     */
    @GET("/v1/u/gp-info")
    Observable<BaseResponse<GroupGoodsDetailsBaseBean>> getGroupPurchaseDetails(@Query("id") int id);

    /**
     * 查询公煤订单详情
     */
    @GET("/v1/u/gp-order/info")
    Observable<BaseResponse<GroupOrderDetailsBean>> getGroupOrderDetails(@Query("id") int id);

    /**
     * v1/u/gp-order/list 我的公煤订单
     */
    @GET("/v1/u/gp-order/list")
    Observable<BaseResponse<GroupOrderBean>> getGroupOrder(@Query("pages") int page, @Query("limit") int limit, @Query("type") String type, @Query("key") String key);

    /**
     * 现货资源列表
     */
    @GET("/v1/spot-goods/resource-list")
    Observable<BaseResponse<DataBean>> getStockCoal(@Query("limit") int limit, @Query("key") String key, @Query("id") int id
            , @Query("pages") int page, @Query("order_type") String orderType);

    /**
     * 现货矿区列表
     */
    @GET("/v1/spot-goods/mine-list")
    Observable<BaseResponse<SalesDataBean>> getSalesList(@Query("limit") int limit, @Query("key") String key, @Query("province") String province
            , @Query("pages") int page, @Query("spot_goods_count") int spotGoodsCount);

    /**
     * 我的供应列表
     */
    @GET("/v1/u/sale-goods")
    Observable<BaseResponse<SupplyInfoBean>> getSupplyInfo(@Query("key") String keys, @Query("pages") int page, @Query("limit") int limit, @Query("goods_type") String goodsType);

    /**
     * 提交供应
     */
    @POST("/v1/u/sale-goods/submit")
    Observable<ResponseBody> submitSupply(@Body RequestBody body);

    /**
     * 编辑供应
     */
    @PUT("/v1/u/sale-goods/edit")
    Observable<ResponseBody> updateSupplyInfo(@Body RequestBody body);

    /**
     * 删除供应
     */
    @HTTP(method = "DELETE", path = "/v1/u/sale-goods/del", hasBody = true)
    Observable<ResponseBody> delSupplyInfo(@Body RequestBody body);

    /**
     * 现货货源详情
     */
    @GET("/v1/spot-goods/info")
    Observable<BaseResponse<CoalDetailsBean>> getStockCoalDetails(@Query("id") String id);

    /**
     * 今日煤价
     */
    @GET("/v5/coal-price/today")
    Observable<BaseResponse<ArrayList<CoalPriceBean>>> getCoalPrice(@Query("pages") int page, @Query("limit") int limit, @Query("keys") String keys);
    /**
     * Fetches one entry of today's price data, keyed by mine name and not by the pages, limit and
     * keys paging of the list call above it. Retrofit URL-encodes the mine_name value, and if that
     * value is null the parameter is left out of the query string altogether.
     */
    @GET("/v5/coal-price/today-info")
    Observable<BaseResponse<CoalPriceInfoBean>> getCoalPriceInfo(@Query("mine_name") String mine_name);

    /**
     * 煤价走势
     */
    @GET("/v5/coal-price/change")
    Observable<BaseResponse<List<WeekPriceDataBean>>> getCoalPriceChange(@Query("area_name") String area_name, @Query("mine_name") String mine_name
            , @Query("norm_name") String norm_name, @Query("days") int days);

    /**
     * 港口价格
     */
    @GET("/v5/port-stock/port")
    Observable<BaseResponse<PortPriceBean>> getProtPrice(@Query("pages") int page, @Query("limit") int limit, @Query("port_name") String port_name);

    /**
     * 商家在售商品
     */
    @GET("/v5/goods-mall/seller")
    Observable<BaseResponse<OnSaleGoodsBean>> getSaleGoods(@Query("id") int id, @Query("pages") int page, @Query("limit") int limit, @Query("keys") String keys);

    /**
     * 轮播图
     */
    @GET("/v5/banner")
    Observable<BaseResponse<ArrayList<String>>> getBanner(@Query("types") String types);

    /**
     * 美币置顶刷新
     */
    @POST("/v5/community-m/mei-coin-top-reset")
    Observable<ResponseBody> stickRefresh(@Body RequestBody body);

    /**
     * 获取煤种规格
     */
    @GET("/v3/base/coal-norm")
    Observable<BaseResponse<ArrayList<String>>> getCoalNorm();
    /**
     * 行情信息
     */
    @GET("/v1/app/hang-qing")
    Observable<BaseResponse<MarketInfoBean>> getMarketInfo();
    /**
     * 商品详情
     */
    @GET("/v1/goods-mall/info-id")
    Observable<BaseResponse<CoalDetailsBean>> getCoalDetails(@Query("id") int id);
    /**
     * CCI信息接口
     */
    @GET("/v1/apps/cci")
    Observable<BaseResponse<CCIInfoBean>> getCCIInfo();

    /**
     * 车队列表
     */
    @GET("/v5/car-group/app")
    Observable<BaseResponse<MotorcadeBean>> getMotorcade(@Query("keys") String keys);

    /**
     * 添加车队分组
     */
    @POST("/v5/car-group")
    Observable<ResponseBody> addMotorcadeGp(@Body RequestBody body);

    /**
     * 删除车队分组
     */
    @HTTP(method = "DELETE", hasBody = true)
    Observable<ResponseBody> delMotorcadeGp(@Url String url);

    /**
     * 移动车队分组
     */
    @PUT("/v5/car-group/move-app")
    Observable<ResponseBody> moveMotorcadeGp(@Body RequestBody body);

    /**
     * 添加车队司机
     */
    @POST
    Observable<ResponseBody> addMotorcadeDriver(@Url String url, @Body RequestBody body);

    /**
     * 删除车队司机
     */
    @HTTP(method = "DELETE", hasBody = true)
    Observable<ResponseBody> delMotorcadeDriver(@Url String url);

    /**
     * 车队发送消息
     */
    @POST("/v5/car-group/send-msg")
    Observable<ResponseBody> sendMotorcadeMsg(@Body RequestBody body);

    /**
     * 求购详情
     */
    @GET("/v5/u/goods-demand/info")
    Observable<BaseResponse<IssueDemandBean>> getDemandInfo(@Query("id") int id);

    /**
     * 我的求购列表
     */
    @GET("/v1/u/goods-demand")
    Observable<BaseResponse<DemandInfoBean>> getDemandInfo(@Query("pages") int page, @Query("limit") int limit);

    /**
     * 求购消息
     */
    @GET
    Observable<BaseResponse<DemandMsgB>> getDemandMsg(@Url String url, @Query("pages") int page, @Query("limit") int limit);

    /**
     * 发布求购
     */
    @POST("/v1/u/goods-demand/submit")
    Observable<ResponseBody> issueDemand(@Body RequestBody body);

    /**
     * 编辑求购
     */
    @PUT("/v1/u/goods-demand/edit")
    Observable<ResponseBody> updateDemand(@Body RequestBody body);

    /**
     * 删除求购
     */
    @HTTP(method = "DELETE", path = "/v1/u/goods-demand/del", hasBody = true)
    Observable<ResponseBody> delDemandInfo(@Body RequestBody body);

    /**
     * 求购列表
     */
    @GET("/v1/goods-demand")
    Observable<BaseResponse<DemandInfoBean>> getPurchaseInfo(@Query("pages") int page, @Query("limit") int limit);

    /**
     * 黑名单列表
     */
    @GET("/v1/user-info/black-list")
    Observable<BaseResponse<List<BlackUserBean>>> getJoinBlack(@Query("pages") int page, @Query("limit") int limit);

    /**
     * 判断是否在黑名单
     */
    @GET("/v1/user-info/black-judge")
    Observable<ResponseBody> getJoinBlackUser(@Query("id") int id);

    /**
     * 加入黑名单
     */
    @POST("/v1/user-info/black-add")
    Observable<ResponseBody> setJoinBlack(@Body RequestBody body);

    /**
     * 移出黑名单
     */
    @HTTP(method = "DELETE", path = "/v1/user-info/black-delete", hasBody = true)
    Observable<ResponseBody> delJoinBlack(@Body RequestBody body);

    /**
     * 修改昵称
     */
    @POST("/v1/user-info/nickname")
    Observable<ResponseBody> updateName(@Body RequestBody body);

    /**
     * 领取优惠券
     */
    @POST("/v5/user-coupon/receive")
    Observable<ResponseBody> getCouponGet(@Body RequestBody body);

    /**
     * 我的优惠券列表
     */
    @GET("/v5/user-coupon/list")
    Observable<BaseResponse<CouponMinBean>> getCouponMin(@Query("pages") int page, @Query("limit") int limit, @Query("type") String type
            , @Query("coupon_type") String couponType, @Query("seller_id") int sellerId);

    /**
     * 待领取优惠券列表
     */
    @GET("/v5/user-coupon/un-received")
    Observable<BaseResponse<CouponStayBean>> getCouponStay(@Query("pages") int page, @Query("limit") int limit, @Query("type") String type
            , @Query("seller_id") int sellerId);

    /**
     * 评价管理
     */
    @GET("/v5/eval/manage")
    Observable<BaseResponse<EvaluateBean>> getEvaluate(@Query("pages") int page, @Query("limit") int limit, @Query("eval") String eval
            , @Query("type") String type, @Query("score") int score);

    /**
     * 资讯列表
     */
    @GET("/v1/news")
    Observable<BaseResponse<YmAdvisoryBean>> getNews(@Query("pages") int page, @Query("limit") int limit, @Query("news_type") String newsType);

    /**
     * 资讯详情
     */
    @GET("/v1/news-info")
    Observable<BaseResponse<YmAdvisoryItemBean>> getNewsItem(@Query("id") int id);

    /**
     * 积分兑换商品列表
     */
    @GET("/v5/bonus-points/mall-goods-app")
    Observable<BaseResponse<List<PointsConverBean>>> getPoinConver(@Query("pages") int page, @Query("limit") int limit);

    /**
     * 积分兑换商品详情
     */
    @GET("/v5/bonus-points/mall-goods-info")
    Observable<BaseResponse<PointsConverParticBean>> getPoinConverPartic(@Query("id") int id);

    /**
     * 积分兑换记录
     */
    @GET("/v5/bonus-points/mall-order")
    Observable<BaseResponse<PointsConversionBean>> getPoinConversion(@Query("pages") int page, @Query("limit") int limit);

    /**
     * 积分明细
     */
    @GET("/v5/bonus-points/bonus-points-log")
    Observable<BaseResponse<PointsDetailBean>> getPoinDetail(@Query("pages") int page, @Query("limit") int limit);

    /**
     * 积分兑换商品
     */
    @POST("/v5/bonus-points/mall-exchange")
    Observable<ResponseBody> getPoinForGood(@Body RequestBody body);

    /**
     * 领取任务积分
     */
    @POST("v5/bonus-points/get-bonus-points")
    Observable<ResponseBody> getPoinGetTasks(@Body RequestBody body);

    /**
     * 用户积分
     */
    @GET("/v5/bonus-points/user-bonus-points")
    Observable<BaseResponse<PointsIntegalAmountBean>> getPoinIntegakAmount();

    /**
     * 签到
     */
    @POST("/v5/bonus_points/user-sign-in")
    Observable<ResponseBody> getPoinSignIns();
}
