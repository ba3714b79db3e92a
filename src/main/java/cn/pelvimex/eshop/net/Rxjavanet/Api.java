/*
 * Declares the shop's HTTP backend as a Retrofit service interface. Each abstract method maps one
 * endpoint, and Retrofit builds the implementation at runtime. A call becomes a request whose
 * result arrives through an RxJava 1 Observable, typed with the bean the response body is
 * converted into. Paths are relative, so they resolve against whatever base URL the Retrofit
 * instance is built with. Endpoints come in related groups that callers use in sequence, such as
 * the check and update paths under the same password prefix, or order paths keyed by an order id
 * in the URL that separate calls cancel or pay.
 */
package cn.pelvimex.eshop.net.Rxjavanet;

import cn.pelvimex.eshop.beans.AcccountDetail;
import cn.pelvimex.eshop.beans.AccountAndAddress;
import cn.pelvimex.eshop.beans.ActDetail;
import cn.pelvimex.eshop.beans.AllTradeHistoryBean;
import cn.pelvimex.eshop.beans.BaseBean;
import cn.pelvimex.eshop.beans.CashBackResult;
import cn.pelvimex.eshop.beans.ChangeHistoryBean;
import cn.pelvimex.eshop.beans.ChangeOk;
import cn.pelvimex.eshop.beans.CityDetailBean;
import cn.pelvimex.eshop.beans.CommandImg;
import cn.pelvimex.eshop.beans.CooperationChangeLiveBean;
import cn.pelvimex.eshop.beans.DefaultHotelAccount;
import cn.pelvimex.eshop.beans.DefaultTeleAccount;
import cn.pelvimex.eshop.beans.ExchangeDetail;
import cn.pelvimex.eshop.beans.FirstPageBean;
import cn.pelvimex.eshop.beans.FirstWithGoodsBean;
import cn.pelvimex.eshop.beans.GetCodeResult;
import cn.pelvimex.eshop.beans.GoodsHandleResult;
import cn.pelvimex.eshop.beans.GuideBean;
import cn.pelvimex.eshop.beans.HotelDetailDjBean;
import cn.pelvimex.eshop.beans.HotelListBean;
import cn.pelvimex.eshop.beans.InterDetailBean;
import cn.pelvimex.eshop.beans.InterFirstPage;
import cn.pelvimex.eshop.beans.IsCodeBind;
import cn.pelvimex.eshop.beans.IsCodeRight;
import cn.pelvimex.eshop.beans.LimitBuyTimeList;
import cn.pelvimex.eshop.beans.LimitbuyGoodsList;
import cn.pelvimex.eshop.beans.LineBean;
import cn.pelvimex.eshop.beans.LoginPwdRequestResult;
import cn.pelvimex.eshop.beans.MarketBean;
import cn.pelvimex.eshop.beans.NearByActBean;
import cn.pelvimex.eshop.beans.NewFirstPageLimitBuy;
import cn.pelvimex.eshop.beans.OneGoodMsg;
import cn.pelvimex.eshop.beans.OneGoodsDetailBean;
import cn.pelvimex.eshop.beans.OwnerAccountMsg;
import cn.pelvimex.eshop.beans.OwnerSure;
import cn.pelvimex.eshop.beans.PasswordBaseBean;
import cn.pelvimex.eshop.beans.PayCodeBean;
import cn.pelvimex.eshop.beans.ReciveGoodsAdrBean;
import cn.pelvimex.eshop.beans.RentMoneyTotalBean;
import cn.pelvimex.eshop.beans.RoomMsg;
import cn.pelvimex.eshop.beans.RuleBean;
import cn.pelvimex.eshop.beans.SMSBean;
import cn.pelvimex.eshop.beans.SearchCardBean;
import cn.pelvimex.eshop.beans.SmsToken;
import cn.pelvimex.eshop.beans.SojournExpBean;
import cn.pelvimex.eshop.beans.TeleBillInvestHistory;
import cn.pelvimex.eshop.beans.TelephonegBillInvestChoose;
import cn.pelvimex.eshop.beans.Test;
import cn.pelvimex.eshop.beans.TravelCitiesBean;
import cn.pelvimex.eshop.beans.TravelDetailBean;
import cn.pelvimex.eshop.beans.TravelSpecialNotes;
import cn.pelvimex.eshop.beans.TravelSpecialNotesWithMonth;
import cn.pelvimex.eshop.beans.UpdateMsgBean;
import cn.pelvimex.eshop.beans.WithDrawMoneyMsgBean;
import cn.pelvimex.eshop.beans.WithDrawMoneyMsgMonthListBean;
import cn.pelvimex.eshop.beans.cancelOrderResultBean;
import cn.pelvimex.eshop.ui.coupon.CanUseCouponGoods;
import cn.pelvimex.eshop.ui.coupon.CouponList;
import cn.pelvimex.eshop.ui.jiafenhotel.hotelbean.CreatOrderBean;
import cn.pelvimex.eshop.ui.jiafenhotel.hotelbean.GenerateorderBean;
import cn.pelvimex.eshop.ui.jiafenhotel.hotelbean.PayResultBean;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsTpyesBean;
import cn.pelvimex.eshop.ui.jiafenmarket.accountbean.AllAccount;
import cn.pelvimex.eshop.ui.jiafenmarket.address.AddressItem;
import cn.pelvimex.eshop.ui.jiafenmarket.goodsorderbean.CreatGoodsOrder;
import cn.pelvimex.eshop.ui.jiafentravelact.ActListBean;
import cn.pelvimex.eshop.ui.profile.order.goodsorder.GoodsOrderDetail;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface Api {
    //登录密码
    //忘记密码，校验验证码
    @POST("account/forgetPassword/check")
    Observable<LoginPwdRequestResult> forgetPasswordCheck(@Query("phone") String phone, @Query("vCode") String vCode);

    //忘记密码，设置新密码
    @POST("account/forgetPassword/update")
    Observable<LoginPwdRequestResult> forgetPasswordUpdate(@Query("phone") String phone, @Query("password") String password, @Query("repeatPassword") String repeatPassword);

    //修改密码，校验验证码
    @POST("account/updatePassword/check")
    Observable<LoginPwdRequestResult> updatePasswordCheck(@Query("phone") String phone, @Query("vCode") String vCode);

    //修改密码，设置新密码
    @POST("account/updatePassword/update")
    Observable<LoginPwdRequestResult> updatePasswordUpdate(@Query("phone") String phone, @Query("password") String password, @Query("repeatPassword") String repeatPassword);

    //手机短信修改密码相关
    @POST("walletPay/update/check")
    Observable<PasswordBaseBean> revisePwdCode(@Query("code") String code, @Query("oldPassword") String oldPassword);

    //手机短信找回密码
    @POST("walletPay/find/check")
    Observable<PasswordBaseBean> findPwdCode(@Query("IDcard") String IDcard, @Query("code") String code);

    //首次添加支付密码
    @POST("walletPay/add/check")
    Observable<PasswordBaseBean> setPwdCheckCode(@Query("code") String code);

    //修改或找回支付密码
    @POST("walletPay/modification")
    Observable<PasswordBaseBean> changeOrFindPwd(@Query("payPassWord") String newPwd);

    //首次设置支付密码
    @POST("walletPay")
    Observable<PasswordBaseBean> setPwd(@Query("payPassWord") String pwd);

    //检查版本更新
    @GET("common/version")
    Observable<UpdateMsgBean> upDateVersion(@Query("code") String code);

    //合作高端客户
    @GET("cooperation/projects")
    Observable<CooperationChangeLiveBean> searchCooperationChangeLive(@Query("curPage") int page, @Query("pageSize") int pageSize);

    //合作商家详情
    @GET("cooperation/sysProject/detail/{Id}")
    Observable<JsonObject> searchCooperationThirdLevelMapHotleDetail(@Path("Id") String id);

    //积分使用，进入积分访问，判断是否已经获取token
    @GET("common/smsCodeAuth")
    Observable<BaseBean> EquipmentValidation(@Query("clientKey") String clientKey, @Query("deviceCode") String deviceCode, @Query("type") String type);

    /** 全部账户 */
    @GET("jiafen/contractAccounts/v1.2")
    Observable<AcccountDetail> getJiafenFrom();

    //商品详情
    @GET("integral/getIntegralProductDetail")
    Observable<OneGoodMsg> getOneGoodsMsg(@Query("productId") String goodId);

    //获取订单详情
    @GET("orderInfo/{orderId}")
    Observable<GoodsOrderDetail> getGoodsOrderMsg(@Path("orderId") String orderId);

    //引导页
    @GET("common/guidance")
    Observable<GuideBean> getGuide();

    //首页新获取商品
    @GET("integral/allIntegralProduct")
    Observable<Test> getItemList(@Query("name") String name, @Query("type") String type);

    //积分添加时获取验证码输入，发送验证码
    @GET("common/smscode")
    Observable<GetCodeResult> getCode(@Query("phone") String phone, @Query("clientId") String clientId,
                                      @Query("pictureCode") String pictureCode, @Query("templateType") String templateType,
                                      @Query("smsToken") String smsToken
    );

    // 获取短信验证token
    @GET("common/sms/token")
    Observable<SmsToken> getSMSToken(@Query("phone") String phone, @Query("ts") String ts, @Query("code") String code);

    //判断手机号正确及存在与否
    @GET("common/checkPhoneNum")
    Observable<JsonObject> getSMSNew(@Query("phone") String phone, @Query("clientId") String clientId);

    /**
     * Sends the same GET on common/checkPhoneNum as getSMSNew, with the same phone and clientId
     * query parameters. The difference is that the body is converted into SMSBean rather than left
     * as a raw Gson JsonObject tree. A null phone or clientId is dropped from the query string
     * rather than sent as an empty value.
     */
    @GET("common/checkPhoneNum")
    Observable<SMSBean> getSMS(@Query("phone") String phone, @Query("clientId") String clientId);

    //绑定邀请码，判断是否有邀请码
    @GET("common/isBindInviteNo")
    Observable<IsCodeBind> getUserIsBindInviteNo(@Query("phone") String phone);

    //绑定邀请码，绑定邀请码
    @GET("account/bindInviteNo")
    Observable<JsonObject> userBindInviteNo(@Query("inviteNo") String inviteNo);

    //判断用户是有有邀请码，返回 手机号
    @GET("common/inviteNoIsRight")
    Observable<IsCodeRight> getUserinviteNoIsRight(@Query("inviteNo") String inviteNo);

    //认证积分账户持卡人
    @POST("account/approveAccount")
    Observable<OwnerSure> getOwner(@Query("name") String name, @Query("smsCode") String smsCode, @Query("cardNumber") String cardNumber);

    //首页获取推广用到的图片
    @GET("sys/banner/{position}")
    Observable<CommandImg> getCommandImg(@Path("position") String position);

    //获取交易密码
    @GET("account/tradeCode/current")
    Observable<PayCodeBean> getPayCode();

    /*交易记录*/
    @GET("account/tradeCode/tradeRecords")
    Observable<AllTradeHistoryBean> getTradeAllHistory(@Query("curPage") int curPage, @Query("pageSize") int pageSize);

    //显示帐户详情
    @GET("jiafen/info")
    Observable<OwnerAccountMsg> getOwnerAccountMsg();


    //查看历史交易密码
    @GET("account/tradeCode/getNewTrade")
    Observable<JsonObject> getPayHistory();

    //刷新交易密码
    @POST("account/tradeCode/refresh")
    Observable<JsonObject> getPayCodeRefresh();

    //首页内容
    @GET("common/v3.0/index")
    Observable<FirstWithGoodsBean> getNewFtPage();


    //首页内容
    @GET("common/v3.0/index")
    Observable<FirstPageBean> getFtPage();

    //首页内容（带卡片）
    @GET("common/v2/index")
    Observable<SearchCardBean> getSearchWithCard();

    //旅居体验
    @GET("common/v2.1/index")
    Observable<SojournExpBean> getSojournExp();

    //首页限时抢购
    @GET("seckillActivity/index")
    Observable<NewFirstPageLimitBuy> getNewFtPageLimitBuy();

    //限时抢购场次列表
    @GET("seckillActivity/list")
    Observable<LimitBuyTimeList> getLimitBuyTimeList();

    //限时抢购场次下的商品
    @GET("seckillActivity/{activityId}/goods/list")
    Observable<LimitbuyGoodsList> getLimitBuyGoods(@Path("activityId") String activityId);

    //获取兑换详情
    @GET("jiafen/deal")
    Observable<ExchangeDetail> getJiafenExchangeHistory(@Query("type") Integer type, @Query("contractAccountId") String contractAccountId, @Query("curPage") int page, @Query("pageSize") int pageSize);

    //获取租金回报记录，默认获取第一个，首次获取
    @GET("jiafen/contractAccount/interest/v1.3")
    Observable<WithDrawMoneyMsgMonthListBean> withDrawMoneyMsgMonthList(@Query("contractAccountId") String accountId, @Query("status") String date);

    //获取租金回报详情，As逻辑，点击筛选中的某一月份，在此获取该月的数据
    @GET("jiafen/contractAccount/interest/v1.3")
    Observable<WithDrawMoneyMsgBean> withDrawMoneyMsg(@Query("contractAccountId") String day, @Query("status") String status);

    //取消或购买订单
    @POST("orderProduct/{orderId}")
    Observable<GoodsHandleResult> goodsOrderHandlePay(@Path("orderId") String orderId, @Query("type") int type, @Query("payWay") int payWay, @Query("contractAccountId") String conId, @Query("jiaFenAccountType") String jiaFenAccountType, @Query("remark") String remark);

    //取消或购买订单
    @POST("orderProduct/{orderId}")
    Observable<cancelOrderResultBean> goodsOrderHandleOther(@Path("orderId") String orderId, @Query("type") int type, @Query("payWay") int payWay, @Query("contractAccountId") String conId, @Query("jiaFenAccountType") String jiaFenAccountType, @Query("remark") String remark);

    //删除收货地址
    @DELETE("address/deleteAdrres")
    Observable<ChangeOk> deleteAdr(@Query("addressId") String addressId);

    //新增
    @POST("address/addAdrres")
    Observable<ChangeOk> addAdr(@Query("receiver") String receiver, @Query("tel") String tel, @Query("address") String address);

    //获取积分账户列表
    @GET("integral/account")
    Observable<AllAccount> getAllJfAccount(@Query("price") double price, @Query("productId") String productId);

    //获取地址
    @GET("address/getAddress")
    Observable<ReciveGoodsAdrBean> ReciceGoodsAdr(@Query("curPage") int page, @Query("pageSize") int pageSize);

    /**
     * Shares address/getAddress and its two paging parameters with ReciceGoodsAdr; only the target
     * type differs, AddressItem here instead of ReciveGoodsAdrBean. Both paging values are
     * primitives, so they are always sent, in declaration order. For example, page 2 with pageSize
     * 10 requests address/getAddress?curPage=2&pageSize=10.
     */
    @GET("address/getAddress")
    Observable<AddressItem> ReciceGoodsAdrList(@Query("curPage") int page, @Query("pageSize") int pageSize);

    /*商城金积分接口*/

    //获取商品类别
    @GET("integral/productType")
    Observable<GoodsTpyesBean> getGoodsTypes();

    //获取积分商品详情
    @GET("integral/getIntegralProductDetail")
    Observable<OneGoodsDetailBean> OneGoodsDetail(@Query("productId") String productId);

    //商城积分一级页面
    @GET("integral/allIntegralProduct")
    Observable<InterFirstPage> InterFirstPage();

    //积分兑换记录
    @GET("integral/getIntegralExchangeRecord")
    Observable<ChangeHistoryBean> ChangeHistory(@Query("curPage") int curPage, @Query("pageSize") int pageSize);

    //修改收货地址
    @Multipart
    @POST("address/updateAddress")
    Observable<ChangeOk> editGoodsAdress1(@PartMap Map<String, RequestBody> map);

    //获取参加信息
    @GET("activity/account")
    Observable<AllAccount> getAllActJfAccount(@Query("price") double price, @Query("activityId") String activityId);

    //删除地址
    @DELETE("address/deleteAddress")
    Observable<ChangeOk> deleteGoodsAdress1(@Query("addressId") String addressId);

    //新增收货地址
    @Multipart
    @POST("address/addAddress")
    Observable<ChangeOk> addGoodsAdress1(@PartMap Map<String, RequestBody> map);

    //新增收货地址
    @POST("address/addAddress")
    Observable<ChangeOk> addGoodsAdress(@Query("receiver") String receiver, @Query("tel") String tel, @Query("province") String province,
                                        @Query("city") String city, @Query("county") String county, @Query("address") String address,
                                        @Query("defaultStatus") boolean defaultStatus);


    /*积分列表，增加筛选功能*/
    @GET("integral/allIntegralProduct/v1")
    Observable<MarketBean> getMarket();

    /**
     * Raw-JSON twin of getMarket: the same parameterless GET on integral/allIntegralProduct/v1,
     * returned as a Gson JsonObject tree instead of being bound to MarketBean. Any field the bean
     * does not declare stays readable here by name.
     */
    @GET("integral/allIntegralProduct/v1")
    Observable<JsonObject> getMarketTest();

    /*获取积分详情图片路径*/
    @GET("integral/getIntegralRule")
    Observable<RuleBean> getInterRule();

    //获取可用券的商品列表
    @GET("integral/allIntegralProduct")
    Observable<CanUseCouponGoods> getGoodsItemList(@Query("couponId") String couponId, @Query("name") String name, @Query("type") String type, @Query("curPage") int curPage, @Query("pageSize") int pageSize);

    //积分兑换
    @POST("integral/IntegralExchange")
    Observable<ChangeOk> changeGoods(@Query("productId") String productId, @Query("addressId") String addressId, @Query("remark") String remark);

    //积分兑换，生成商品订单
    @Multipart
    @POST("integral/IntegralExchange")
    Observable<CreatGoodsOrder> commitGoodsOrder(@PartMap Map<String, RequestBody> map);

    //商品订单支付积分
    @POST("integral/wallet/{orderId}/back")
    Observable<PayResultBean> JiaFenGoodsPayBack(@Path("orderId") String orderId, @Query("payPwd") String payPwd, @Query("contractAccountId") String conId, @Query("jiaFenAccountType") String jiaFenAccountType);

    //获取活动订单详情
    @GET("activityOrder/{orderId}/detail")
    Observable<ActDetail> getActOrderMsg(@Path("orderId") String orderId);

    //获取券列表
    @GET("coupon/new")
    Observable<CouponList> CouponList(@Query("useType") String useType, @Query("correlationId") String correlationId);


    //返现
    @POST("jiafen/cashBack")
    Observable<CashBackResult> cashBack(@Query("contractAccountId") String conId, @Query("contractAccountSourceId") String sourceId);

    //生成酒店订单
    @POST("v3/orderHotel")
    Observable<GenerateorderBean> commitHotelOrder(@Query("roomCount") int roomCount, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("contact") String contact, @Query("phone") String phone,
                                                   @Query("remark") String remark, @Query("price") double price, @Query("orderHotelTouristsStr") String jsonStr, @Query("hotelHresourceId") String id, @Query("payType") int type);

    //取消酒店订单
    @POST("orderHotel/{orderId}")
    Observable<cancelOrderResultBean> handleHotelOrder(@Path("orderId") String orderId, @Query("type") int type, @Query("payWay") int payWay, @Query("contractAccountId") String conId, @Query("jiaFenAccountType") String jiaFenAccountType);

    //酒店订单支付
    @POST("orderHotel/{orderId}")
    Observable<GoodsHandleResult> handleHotelOrderPay(@Path("orderId") String orderId, @Query("type") int type, @Query("payWay") int payWay, @Query("contractAccountId") String conId, @Query("jiaFenAccountType") String jiaFenAccountType);

    //酒店订单确认或者支付
    @POST("orderHotel/{orderId}")
    Observable<CreatOrderBean> payOrder(@Path("orderId") String orderId, @Query("type") int type, @Query("payWay") int payWay);

    //酒店预定，查询房间详情
    @GET("v2.2/mallBusinessHotel/hresource/{hresourceId}")
    Observable<RoomMsg> getRoomDetail(@Path("hresourceId") String hresourceId);

    /*获取酒店详情*/
    @GET("v2.2/mallBusinessHotel/{hotelId}")
    Observable<HotelDetailDjBean> getHotelDetail(@Path("hotelId") String hotelId);

    /**轨迹*/
    @GET("travelLine")
    Observable<LineBean> getLines(@Query("curPage") int page, @Query("pageSize") int pageSize);

    //轨迹详情
    @GET("travelLine/{id}")
    Observable<TravelDetailBean> getTravelDetail(@Path("id") String id);

    //轨迹的城市列表
    @GET("travelLine/{id}/cities")
    Observable<TravelCitiesBean> getAllTravelCities(@Path("id") String id);

    //每个地点详情
    @GET("travelLine/city/{lineCityId}/detail")
    Observable<CityDetailBean> getCityDetail(@Path("lineCityId") String id);


    //活动列表
    @GET("activities")
    Observable<NearByActBean> getActies(@Query("departPlace") String place, @Query("keyword") String keyword, @Query("typeId") String id, @Query("curPage") int curPage, @Query("pageSize") int pageSize);

    //旅游 八个活动
    @GET("activities")
    Observable<ActListBean> getAllActivies(@Query("couponId") String couponId, @Query("curPage") int curPage, @Query("pageSize") int pageSize);

    //活动报名，生成订单
    @POST("activityOrder")
    @Multipart
    Observable<CreatGoodsOrder> commitActOrder(@PartMap Map<String, RequestBody> map);

    //活动订单获取默认账户和地址
    @GET("activity/default/account")
    Observable<AccountAndAddress> getDefaultActAccount(@Query("price") double price, @Query("activityId") String activityId);

    //酒店订单获取默认账户
    @GET("orderHotel/integral/default/account")
    Observable<DefaultHotelAccount> getDefaultHotelAccount(@Query("price") double price, @Query("hotelId") String hotelId);

    /**商城订单提交页，获取默认账户**/
    @GET("integral/default/account")
    Observable<AccountAndAddress> getDefaultAdrAndAccount(@Query("price") double price, @Query("productId") String productId);

    //取消活动订单
    @POST("activityOrder/{orderId}")
    Observable<cancelOrderResultBean> handleActOrder(@Path("orderId") String orderId, @Query("type") int type, @Query("payWay") int payWay, @Query("contractAccountId") String conId, @Query("jiaFenAccountType") String jiaFenAccountType, @Query("comment") String comment);

    //活动金积分支付
    @POST("activityOrder/{orderId}")
    Observable<GoodsHandleResult> handleActOrderPay(@Path("orderId") String orderId, @Query("type") int type, @Query("payWay") int payWay, @Query("contractAccountId") String conId, @Query("jiaFenAccountType") String jiaFenAccountType);

    /*电信升级*/
    //电信获取默认账户
    @GET("phoneCostOrder/integral/default/account")
    Observable<DefaultTeleAccount> getDefalutTelePhoneBillAccount(@Query("productId") String id, @Query("price") String countPrice);

    //电信获取金积分账户
    @GET("phoneCostOrder/integral/account")
    Observable<AllAccount> getAllTeleJfAccount(@Query("productId") String orderId, @Query("price") String priec);

    //酒店获取金积分账户
    @GET("orderHotel/integral/account")
    Observable<AllAccount> getAllHotleJfAccount(@Query("price") double price, @Query("hotelId") String hotelId);

    //获取充值方案
    @GET("phoneCostPlan/list")
    Observable<TelephonegBillInvestChoose> TelephoneBillChooseList();

    //电信生成充值订单
    @Multipart
    @POST("phoneCostOrder/save")
    Observable<CreatGoodsOrder> commitTeleOrder(@PartMap Map<String, RequestBody> map);

    //电信积分支付
    @POST("phoneCostOrder/wallet/{orderId}/back")
    Observable<PayResultBean> JiaFenTelePayBack(@Path("orderId") String ordId, @Query("payPwd") String paypwd, @Query("contractAccountId") String conId, @Query("jiaFenAccountType") String jiafenAcItem);

    //电信充值记录
    @GET("phoneCostOrder/list")
    Observable<TeleBillInvestHistory> getTeleBillInVestHistory(@Query("curPage") int curPage, @Query("pageSize") int pageSize);


    //积分明细
    @GET("integral/getIntegralDetailsById")
    Observable<InterDetailBean> InterDetailList(@Query("curPage") int curPage, @Query("pageSize") int pageSize);


    //酒店订单支付积分
    @POST("orderHotel/wallet/{orderId}/newBack")
    Observable<PayResultBean> JiaFenPayNewBack(@Path("orderId") String orderId, @Query("payPwd") String payPwd, @Query("contractAccountId") String conId, @Query("jiaFenAccountType") String jiaFenAccountType);


    //活动订单支付积分
    @POST("activityOrder/wallet/{orderId}/back")
    Observable<PayResultBean> JiaFenActPayBack(@Path("orderId") String orderId, @Query("payPwd") String payPwd, @Query("contractAccountId") String conId, @Query("jiaFenAccountType") String jiaFenAccountType);

    //获取酒店列表
    @GET("mallBusinessHotels")
    Observable<HotelListBean> getHotelList(@Query("couponId") String merchantId, @Query("curPage") int page, @Query("pageSize") int pageSize);


    //支付积分和金钻
    @POST("orderHotel/wallet/{orderId}/back")
    Observable<PayResultBean> JiaFenPayBack(@Path("orderId") String orderId, @Query("payPwd") String payPwd);

    /*获取租金回报总额*/
    @GET("jiafen/contractAccount/interest")
    Observable<RentMoneyTotalBean> getRentMoneyTotalDeatail(@Query("contractAccountId") String conId);

    //旅游精选
    @GET("travel/selection")
    Observable<TravelSpecialNotes> getTravelSelect();

    //旅游精选，按月份
    @GET("travel/selection/v2")
    Observable<TravelSpecialNotesWithMonth> getTravelSelectWithMonth();
}
