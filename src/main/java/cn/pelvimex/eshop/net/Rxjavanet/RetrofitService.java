/*
 * Exposes the app's RxJava requests as static methods. Each one fetches the current Api, calls the
 * Api method of the same name with the same arguments in the same order, and applies
 * RxHelper.ioMain. getApi keeps one Api per server host and builds a new one when the host
 * reported by MBShakeUtils differs from the cached one. The Api uses NetworkRequest.HTTP_CLIENT,
 * so these calls carry the same token header and timeouts. The host is read when a method is
 * called, not when its Observable is subscribed.
 */
package cn.pelvimex.eshop.net.Rxjavanet;

import android.text.TextUtils;

import cn.magicbeans.android.ipmanager.utils.MBShakeUtils;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.beans.AcccountDetail;
import cn.pelvimex.eshop.beans.AccountAndAddress;
import cn.pelvimex.eshop.beans.ActDetail;
import cn.pelvimex.eshop.beans.AllTradeHistoryBean;
import cn.pelvimex.eshop.beans.CashBackResult;
import cn.pelvimex.eshop.beans.CommandImg;
import cn.pelvimex.eshop.beans.DefaultHotelAccount;
import cn.pelvimex.eshop.beans.DefaultTeleAccount;
import cn.pelvimex.eshop.beans.ExchangeDetail;
import cn.pelvimex.eshop.beans.FirstPageBean;
import cn.pelvimex.eshop.beans.FirstWithGoodsBean;
import cn.pelvimex.eshop.beans.GetCodeResult;
import cn.pelvimex.eshop.beans.GoodsHandleResult;
import cn.pelvimex.eshop.beans.HotelDetailDjBean;
import cn.pelvimex.eshop.beans.HotelListBean;
import cn.pelvimex.eshop.beans.InterFirstPage;
import cn.pelvimex.eshop.beans.IsCodeBind;
import cn.pelvimex.eshop.beans.IsCodeRight;
import cn.pelvimex.eshop.beans.LimitBuyTimeList;
import cn.pelvimex.eshop.beans.LimitbuyGoodsList;
import cn.pelvimex.eshop.beans.LoginPwdRequestResult;
import cn.pelvimex.eshop.beans.NearByActBean;
import cn.pelvimex.eshop.beans.OneGoodMsg;
import cn.pelvimex.eshop.beans.OwnerAccountMsg;
import cn.pelvimex.eshop.beans.OwnerSure;
import cn.pelvimex.eshop.beans.PayCodeBean;
import cn.pelvimex.eshop.beans.RentMoneyTotalBean;
import cn.pelvimex.eshop.beans.RoomMsg;
import cn.pelvimex.eshop.beans.SmsToken;
import cn.pelvimex.eshop.beans.SojournExpBean;
import cn.pelvimex.eshop.beans.TelephonegBillInvestChoose;
import cn.pelvimex.eshop.beans.TravelSpecialNotesWithMonth;
import cn.pelvimex.eshop.beans.UpdateMsgBean;
import cn.pelvimex.eshop.beans.WithDrawMoneyMsgBean;
import cn.pelvimex.eshop.beans.WithDrawMoneyMsgMonthListBean;
import cn.pelvimex.eshop.beans.cancelOrderResultBean;
import cn.pelvimex.eshop.ui.coupon.CanUseCouponGoods;
import cn.pelvimex.eshop.ui.coupon.CouponList;
import cn.pelvimex.eshop.ui.jiafenhotel.hotelbean.PayResultBean;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsTpyesBean;
import cn.pelvimex.eshop.ui.jiafenmarket.accountbean.AllAccount;
import cn.pelvimex.eshop.ui.jiafenmarket.goodsorderbean.CreatGoodsOrder;
import cn.pelvimex.eshop.ui.profile.order.goodsorder.GoodsOrderDetail;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * Static entry points for the Rx requests of {@link Api}: each one subscribes on a background
 * thread and delivers on the main thread. The Retrofit instance follows the server address chosen
 * in {@link MBShakeUtils} and is rebuilt when that address changes.
 */
public class RetrofitService {
    /**
     * The cached Api and the host it was built for; both change together inside getApi under the
     * class lock.
     */
    private static Api api;
    /**
     * Compared with TextUtils.equals, which treats two nulls as equal and any null against a
     * string as different.
     */
    private static String apiHost;

    /**
     * Calls made while the host is A build one Api and reuse it. After the host switches to B, the
     * next call builds a new Api and stores B, while Observables created earlier keep the old Api.
     */
    private static synchronized Api getApi() {
        String host = MBShakeUtils.getInstance(MApplication.getInstance()).getHost();
        // Looking the host up on every call removes the need for a reset step like
        // NetworkRequest.reset.
        if (api == null || !TextUtils.equals(host, apiHost)) {
            // The RxJava call adapter lets Api methods return Observable; without it Retrofit
            // would reject those return types.
            api = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(NetworkRequest.HTTP_CLIENT)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(Api.class);
            // Stored only after the build succeeds, so a failed build leaves the old pair in
            // place.
            apiHost = host;
        }
        return api;
    }

    /**
     * Passes phone and vCode unchanged; it takes the same two inputs as updatePasswordCheck but
     * calls a different Api method.
     */
    public static Observable<LoginPwdRequestResult> forgetPasswordCheck(String phone, String vCode) {
        return getApi().forgetPasswordCheck(phone, vCode).compose(RxHelper.<LoginPwdRequestResult>ioMain());
    }

    /**
     * password and repeatPassword are passed as given; no match check is done here.
     */
    public static Observable<LoginPwdRequestResult> forgetPasswordUpdate(String phone, String password, String repeatPassword) {
        return getApi().forgetPasswordUpdate(phone, password, repeatPassword).compose(RxHelper.<LoginPwdRequestResult>ioMain());
    }

    /**
     * Parsed as LoginPwdRequestResult, the bean shared by all four password check and update
     * calls.
     */
    public static Observable<LoginPwdRequestResult> updatePasswordCheck(String phone, String vCode) {
        return getApi().updatePasswordCheck(phone, vCode).compose(RxHelper.<LoginPwdRequestResult>ioMain());
    }

    /**
     * Same argument shape as forgetPasswordUpdate, sent to the update flow's Api method.
     */
    public static Observable<LoginPwdRequestResult> updatePasswordUpdate(String phone, String password, String repeatPassword) {
        return getApi().updatePasswordUpdate(phone, password, repeatPassword).compose(RxHelper.<LoginPwdRequestResult>ioMain());
    }

    /**
     * code is a String here, unlike NetworkRequest.Service.updateVersion, which takes an int.
     */
    public static Observable<UpdateMsgBean> upDateVersion(String code) {
        return getApi().upDateVersion(code).compose(RxHelper.<UpdateMsgBean>ioMain());
    }

    /**
     * No arguments are passed; the result is parsed as AcccountDetail.
     */
    public static Observable<AcccountDetail> getJiafenFrom() {
        return getApi().getJiafenFrom().compose(RxHelper.<AcccountDetail>ioMain());
    }

    /**
     * productId passes through unchanged; the answer is a OneGoodMsg.
     */
    public static Observable<OneGoodMsg> getOneGoodsMsg(String productId) {
        return getApi().getOneGoodsMsg(productId).compose(RxHelper.<OneGoodMsg>ioMain());
    }

    /**
     * orderId passes through; GoodsOrderDetail comes from the ui goods-order package, not from
     * beans.
     */
    public static Observable<GoodsOrderDetail> getGoodsOrderMsg(String orderId) {
        return getApi().getGoodsOrderMsg(orderId).compose(RxHelper.<GoodsOrderDetail>ioMain());
    }

    /**
     * Five strings go in the order phone, clientId, pictureCode, templateType, smsToken; swapping
     * two still compiles but sends the wrong values.
     */
    public static Observable<GetCodeResult> getCode(String phone, String clientId, String pictureCode, String templateType, String smsToken) {
        return getApi().getCode(phone, clientId, pictureCode, templateType, smsToken).compose(RxHelper.<GetCodeResult>ioMain());
    }

    /**
     * phone, ts and code go through as strings, and the result is a SmsToken.
     */
    public static Observable<SmsToken> getSMSToken(String phone, String ts, String code) {
        return getApi().getSMSToken(phone, ts, code).compose(RxHelper.<SmsToken>ioMain());
    }

    /**
     * The answer stays a raw Gson JsonObject, so callers read its fields by name themselves.
     */
    public static Observable<JsonObject> getSMSNew(String phone, String clientId) {
        return getApi().getSMSNew(phone, clientId).compose(RxHelper.<JsonObject>ioMain());
    }

    /**
     * Sends only phone; the answer is parsed as IsCodeBind.
     */
    public static Observable<IsCodeBind> getUserIsBindInviteNo(String phone) {
        return getApi().getUserIsBindInviteNo(phone).compose(RxHelper.<IsCodeBind>ioMain());
    }

    /**
     * Sends only inviteNo; the answer is parsed as IsCodeRight.
     */
    public static Observable<IsCodeRight> getUserinviteNoIsRight(String inviteNo) {
        return getApi().getUserinviteNoIsRight(inviteNo).compose(RxHelper.<IsCodeRight>ioMain());
    }

    /**
     * The argument order is name, smsCode, cardNumber, matching the Api method.
     */
    public static Observable<OwnerSure> getOwner(String name, String smsCode, String cardNumber) {
        return getApi().getOwner(name, smsCode, cardNumber).compose(RxHelper.<OwnerSure>ioMain());
    }

    /**
     * position is a String passed as given.
     */
    public static Observable<CommandImg> getCommandImg(String position) {
        return getApi().getCommandImg(position).compose(RxHelper.<CommandImg>ioMain());
    }

    /**
     * No arguments; the result is parsed as PayCodeBean.
     */
    public static Observable<PayCodeBean> getPayCode() {
        return getApi().getPayCode().compose(RxHelper.<PayCodeBean>ioMain());
    }

    /**
     * curPage and pageSize pass straight through; no bounds are checked here.
     */
    public static Observable<AllTradeHistoryBean> getTradeAllHistory(int curPage, int pageSize) {
        return getApi().getTradeAllHistory(curPage, pageSize).compose(RxHelper.<AllTradeHistoryBean>ioMain());
    }

    /**
     * No arguments; the result is parsed as OwnerAccountMsg.
     */
    public static Observable<OwnerAccountMsg> getOwnerAccountMsg() {
        return getApi().getOwnerAccountMsg().compose(RxHelper.<OwnerAccountMsg>ioMain());
    }

    /**
     * getNewFtPage and getFtPage call separate Api methods with different beans:
     * FirstWithGoodsBean here, FirstPageBean below.
     */
    public static Observable<FirstWithGoodsBean> getNewFtPage() {
        return getApi().getNewFtPage().compose(RxHelper.<FirstWithGoodsBean>ioMain());
    }

    /**
     * No arguments; the result is parsed as FirstPageBean.
     */
    public static Observable<FirstPageBean> getFtPage() {
        return getApi().getFtPage().compose(RxHelper.<FirstPageBean>ioMain());
    }

    /**
     * No arguments; the result is parsed as SojournExpBean.
     */
    public static Observable<SojournExpBean> getSojournExp() {
        return getApi().getSojournExp().compose(RxHelper.<SojournExpBean>ioMain());
    }

    /**
     * getLimitBuyTimeList and getLimitBuyGoods are separate calls, and only the second needs an
     * activityId.
     */
    public static Observable<LimitBuyTimeList> getLimitBuyTimeList() {
        return getApi().getLimitBuyTimeList().compose(RxHelper.<LimitBuyTimeList>ioMain());
    }

    /**
     * activityId is passed through to fetch the LimitbuyGoodsList.
     */
    public static Observable<LimitbuyGoodsList> getLimitBuyGoods(String activityId) {
        return getApi().getLimitBuyGoods(activityId).compose(RxHelper.<LimitbuyGoodsList>ioMain());
    }

    /**
     * type is a boxed Integer, so callers may pass null, which an int parameter could not take;
     * page and pageSize stay primitive.
     */
    public static Observable<ExchangeDetail> getJiafenExchangeHistory(Integer type, String contractAccountId, int page, int pageSize) {
        return getApi().getJiafenExchangeHistory(type, contractAccountId, page, pageSize).compose(RxHelper.<ExchangeDetail>ioMain());
    }

    /**
     * withDrawMoneyMsgMonthList and withDrawMoneyMsg take the same contractAccountId and status
     * but return different beans.
     */
    public static Observable<WithDrawMoneyMsgMonthListBean> withDrawMoneyMsgMonthList(String contractAccountId, String status) {
        return getApi().withDrawMoneyMsgMonthList(contractAccountId, status).compose(RxHelper.<WithDrawMoneyMsgMonthListBean>ioMain());
    }

    /**
     * status is a String here and is passed through without parsing.
     */
    public static Observable<WithDrawMoneyMsgBean> withDrawMoneyMsg(String contractAccountId, String status) {
        return getApi().withDrawMoneyMsg(contractAccountId, status).compose(RxHelper.<WithDrawMoneyMsgBean>ioMain());
    }

    /**
     * goodsOrderHandlePay and goodsOrderHandleOther take identical arguments; the Pay variant
     * returns GoodsHandleResult and the other returns cancelOrderResultBean.
     */
    public static Observable<GoodsHandleResult> goodsOrderHandlePay(String orderId, int type, int payWay, String conId, String jiaFenAccountType, String remark) {
        return getApi().goodsOrderHandlePay(orderId, type, payWay, conId, jiaFenAccountType, remark).compose(RxHelper.<GoodsHandleResult>ioMain());
    }

    /**
     * Shares its signature with goodsOrderHandlePay, so the right one is chosen by the result bean
     * the caller expects.
     */
    public static Observable<cancelOrderResultBean> goodsOrderHandleOther(String orderId, int type, int payWay, String conId, String jiaFenAccountType, String remark) {
        return getApi().goodsOrderHandleOther(orderId, type, payWay, conId, jiaFenAccountType, remark).compose(RxHelper.<cancelOrderResultBean>ioMain());
    }

    /**
     * No arguments; the result is parsed as GoodsTpyesBean.
     */
    public static Observable<GoodsTpyesBean> getGoodsTypes() {
        return getApi().getGoodsTypes().compose(RxHelper.<GoodsTpyesBean>ioMain());
    }

    /**
     * The capitalised static name matches the Api method, and the result type carries the same
     * name, InterFirstPage.
     */
    public static Observable<InterFirstPage> InterFirstPage() {
        return getApi().InterFirstPage().compose(RxHelper.<InterFirstPage>ioMain());
    }

    /**
     * Arguments go in the order couponId, name, type, curPage, pageSize.
     */
    public static Observable<CanUseCouponGoods> getGoodsItemList(String couponId, String name, String type, int curPage, int pageSize) {
        return getApi().getGoodsItemList(couponId, name, type, curPage, pageSize).compose(RxHelper.<CanUseCouponGoods>ioMain());
    }

    /**
     * The map of RequestBody parts is handed over unchanged; the caller builds every part and its
     * media type.
     */
    public static Observable<CreatGoodsOrder> commitGoodsOrder(Map<String, RequestBody> map) {
        return getApi().commitGoodsOrder(map).compose(RxHelper.<CreatGoodsOrder>ioMain());
    }

    /**
     * Four strings in the order orderId, payPwd, conId, jiaFenAccountType, the same order as the
     * other JiaFen pay-back calls.
     */
    public static Observable<PayResultBean> JiaFenGoodsPayBack(String orderId, String payPwd, String conId, String jiaFenAccountType) {
        return getApi().JiaFenGoodsPayBack(orderId, payPwd, conId, jiaFenAccountType).compose(RxHelper.<PayResultBean>ioMain());
    }

    /**
     * orderId passes through; the result is parsed as ActDetail.
     */
    public static Observable<ActDetail> getActOrderMsg(String orderId) {
        return getApi().getActOrderMsg(orderId).compose(RxHelper.<ActDetail>ioMain());
    }

    /**
     * useType comes before correlationId in both this method and the Api call.
     */
    public static Observable<CouponList> CouponList(String useType, String correlationId) {
        return getApi().CouponList(useType, correlationId).compose(RxHelper.<CouponList>ioMain());
    }

    /**
     * conId comes first, then sourceId, both passed as given.
     */
    public static Observable<CashBackResult> cashBack(String conId, String sourceId) {
        return getApi().cashBack(conId, sourceId).compose(RxHelper.<CashBackResult>ioMain());
    }

    /**
     * handleHotelOrder and handleHotelOrderPay share their arguments; this one returns
     * cancelOrderResultBean.
     */
    public static Observable<cancelOrderResultBean> handleHotelOrder(String orderId, int type, int payWay, String conId, String jiaFenAccountType) {
        return getApi().handleHotelOrder(orderId, type, payWay, conId, jiaFenAccountType).compose(RxHelper.<cancelOrderResultBean>ioMain());
    }

    /**
     * Same arguments as handleHotelOrder, parsed as GoodsHandleResult instead.
     */
    public static Observable<GoodsHandleResult> handleHotelOrderPay(String orderId, int type, int payWay, String conId, String jiaFenAccountType) {
        return getApi().handleHotelOrderPay(orderId, type, payWay, conId, jiaFenAccountType).compose(RxHelper.<GoodsHandleResult>ioMain());
    }

    /**
     * hresourceId passes through; the result is parsed as RoomMsg.
     */
    public static Observable<RoomMsg> getRoomDetail(String hresourceId) {
        return getApi().getRoomDetail(hresourceId).compose(RxHelper.<RoomMsg>ioMain());
    }

    /**
     * hotelId passes through; the result is parsed as HotelDetailDjBean.
     */
    public static Observable<HotelDetailDjBean> getHotelDetail(String hotelId) {
        return getApi().getHotelDetail(hotelId).compose(RxHelper.<HotelDetailDjBean>ioMain());
    }

    /**
     * The order is place, keyword, id, curPage, pageSize.
     */
    public static Observable<NearByActBean> getActies(String place, String keyword, String id, int curPage, int pageSize) {
        return getApi().getActies(place, keyword, id, curPage, pageSize).compose(RxHelper.<NearByActBean>ioMain());
    }

    /**
     * Same map-of-parts form as commitGoodsOrder and commitTeleOrder, with the same
     * CreatGoodsOrder result.
     */
    public static Observable<CreatGoodsOrder> commitActOrder(Map<String, RequestBody> map) {
        return getApi().commitActOrder(map).compose(RxHelper.<CreatGoodsOrder>ioMain());
    }

    /**
     * price is a double placed before the id, as in the other default and all-account lookups
     * except the phone-bill ones.
     */
    public static Observable<AccountAndAddress> getDefaultActAccount(double price, String activityId) {
        return getApi().getDefaultActAccount(price, activityId).compose(RxHelper.<AccountAndAddress>ioMain());
    }

    /**
     * Same price-then-id order as getDefaultActAccount, parsed as DefaultHotelAccount.
     */
    public static Observable<DefaultHotelAccount> getDefaultHotelAccount(double price, String hotelId) {
        return getApi().getDefaultHotelAccount(price, hotelId).compose(RxHelper.<DefaultHotelAccount>ioMain());
    }

    /**
     * productId is the id here; the result is parsed as AccountAndAddress, like
     * getDefaultActAccount.
     */
    public static Observable<AccountAndAddress> getDefaultAdrAndAccount(double price, String productId) {
        return getApi().getDefaultAdrAndAccount(price, productId).compose(RxHelper.<AccountAndAddress>ioMain());
    }

    /**
     * getAllJfAccount, getAllHotleJfAccount and getAllActJfAccount differ only in which id follows
     * the price.
     */
    public static Observable<AllAccount> getAllJfAccount(double price, String productId) {
        return getApi().getAllJfAccount(price, productId).compose(RxHelper.<AllAccount>ioMain());
    }

    /**
     * hotelId follows the double price.
     */
    public static Observable<AllAccount> getAllHotleJfAccount(double price, String hotelId) {
        return getApi().getAllHotleJfAccount(price, hotelId).compose(RxHelper.<AllAccount>ioMain());
    }

    /**
     * activityId follows the double price.
     */
    public static Observable<AllAccount> getAllActJfAccount(double price, String activityId) {
        return getApi().getAllActJfAccount(price, activityId).compose(RxHelper.<AllAccount>ioMain());
    }

    /**
     * Order and types are reversed: productId comes first and price is a String, unlike the three
     * calls above.
     */
    public static Observable<AllAccount> getAllTeleJfAccount(String productId, String price) {
        return getApi().getAllTeleJfAccount(productId, price).compose(RxHelper.<AllAccount>ioMain());
    }

    /**
     * The only order handler with a trailing comment argument; handleActOrderPay below lacks it.
     */
    public static Observable<cancelOrderResultBean> handleActOrder(String orderId, int type, int payWay, String conId, String jiaFenAccountType, String comment) {
        return getApi().handleActOrder(orderId, type, payWay, conId, jiaFenAccountType, comment).compose(RxHelper.<cancelOrderResultBean>ioMain());
    }

    /**
     * Same first five arguments as handleActOrder, parsed as GoodsHandleResult.
     */
    public static Observable<GoodsHandleResult> handleActOrderPay(String orderId, int type, int payWay, String conId, String jiaFenAccountType) {
        return getApi().handleActOrderPay(orderId, type, payWay, conId, jiaFenAccountType).compose(RxHelper.<GoodsHandleResult>ioMain());
    }

    /**
     * Takes productId, then price as a String, matching getAllTeleJfAccount.
     */
    public static Observable<DefaultTeleAccount> getDefalutTelePhoneBillAccount(String productId, String price) {
        return getApi().getDefalutTelePhoneBillAccount(productId, price).compose(RxHelper.<DefaultTeleAccount>ioMain());
    }

    /**
     * No arguments; the result is parsed as TelephonegBillInvestChoose.
     */
    public static Observable<TelephonegBillInvestChoose> TelephoneBillChooseList() {
        return getApi().TelephoneBillChooseList().compose(RxHelper.<TelephonegBillInvestChoose>ioMain());
    }

    /**
     * The map of parts is passed unchanged, as in commitGoodsOrder.
     */
    public static Observable<CreatGoodsOrder> commitTeleOrder(Map<String, RequestBody> map) {
        return getApi().commitTeleOrder(map).compose(RxHelper.<CreatGoodsOrder>ioMain());
    }

    /**
     * Same four-string order as JiaFenGoodsPayBack, for the phone-bill Api method.
     */
    public static Observable<PayResultBean> JiaFenTelePayBack(String orderId, String payPwd, String conId, String jiaFenAccountType) {
        return getApi().JiaFenTelePayBack(orderId, payPwd, conId, jiaFenAccountType).compose(RxHelper.<PayResultBean>ioMain());
    }

    /**
     * Same four-string order as JiaFenGoodsPayBack; only the Api method called differs.
     */
    public static Observable<PayResultBean> JiaFenPayNewBack(String orderId, String payPwd, String conId, String jiaFenAccountType) {
        return getApi().JiaFenPayNewBack(orderId, payPwd, conId, jiaFenAccountType).compose(RxHelper.<PayResultBean>ioMain());
    }

    /**
     * The third matching pay-back call; its arguments and PayResultBean result are the same as
     * JiaFenGoodsPayBack's.
     */
    public static Observable<PayResultBean> JiaFenActPayBack(String orderId, String payPwd, String conId, String jiaFenAccountType) {
        return getApi().JiaFenActPayBack(orderId, payPwd, conId, jiaFenAccountType).compose(RxHelper.<PayResultBean>ioMain());
    }

    /**
     * Takes couponId, then page and pageSize.
     */
    public static Observable<HotelListBean> getHotelList(String couponId, int page, int pageSize) {
        return getApi().getHotelList(couponId, page, pageSize).compose(RxHelper.<HotelListBean>ioMain());
    }

    /**
     * Sends only contractAccountId; the result is parsed as RentMoneyTotalBean.
     */
    public static Observable<RentMoneyTotalBean> getRentMoneyTotalDeatail(String contractAccountId) {
        return getApi().getRentMoneyTotalDeatail(contractAccountId).compose(RxHelper.<RentMoneyTotalBean>ioMain());
    }

    /**
     * getTravelSelectWithMonth and getTravelSelect both take no arguments but parse into different
     * beans.
     */
    public static Observable<TravelSpecialNotesWithMonth> getTravelSelectWithMonth() {
        return getApi().getTravelSelectWithMonth().compose(RxHelper.<TravelSpecialNotesWithMonth>ioMain());
    }

    /**
     * The five password calls from here share the PasswordBaseBean result, written with its full
     * package name because it is not imported.
     */
    public static Observable<cn.pelvimex.eshop.beans.PasswordBaseBean> setPwdCheckCode(String code) {
        return getApi().setPwdCheckCode(code).compose(RxHelper.<cn.pelvimex.eshop.beans.PasswordBaseBean>ioMain());
    }

    /**
     * pwd goes through as given.
     */
    public static Observable<cn.pelvimex.eshop.beans.PasswordBaseBean> setPwd(String pwd) {
        return getApi().setPwd(pwd).compose(RxHelper.<cn.pelvimex.eshop.beans.PasswordBaseBean>ioMain());
    }

    /**
     * code comes before oldPassword in both signatures.
     */
    public static Observable<cn.pelvimex.eshop.beans.PasswordBaseBean> revisePwdCode(String code, String oldPassword) {
        return getApi().revisePwdCode(code, oldPassword).compose(RxHelper.<cn.pelvimex.eshop.beans.PasswordBaseBean>ioMain());
    }

    /**
     * IDcard comes first, then code, both passed as given.
     */
    public static Observable<cn.pelvimex.eshop.beans.PasswordBaseBean> findPwdCode(String IDcard, String code) {
        return getApi().findPwdCode(IDcard, code).compose(RxHelper.<cn.pelvimex.eshop.beans.PasswordBaseBean>ioMain());
    }

    /**
     * Takes only newPwd, passed as given.
     */
    public static Observable<cn.pelvimex.eshop.beans.PasswordBaseBean> changeOrFindPwd(String newPwd) {
        return getApi().changeOrFindPwd(newPwd).compose(RxHelper.<cn.pelvimex.eshop.beans.PasswordBaseBean>ioMain());
    }

    /**
     * curPage and pageSize pass through; the result is parsed as TeleBillInvestHistory.
     */
    public static Observable<cn.pelvimex.eshop.beans.TeleBillInvestHistory> getTeleBillInVestHistory(int curPage, int pageSize) {
        return getApi().getTeleBillInVestHistory(curPage, pageSize).compose(RxHelper.<cn.pelvimex.eshop.beans.TeleBillInvestHistory>ioMain());
    }

    /**
     * Same paging pair, parsed as ChangeHistoryBean.
     */
    public static Observable<cn.pelvimex.eshop.beans.ChangeHistoryBean> ChangeHistory(int curPage, int pageSize) {
        return getApi().ChangeHistory(curPage, pageSize).compose(RxHelper.<cn.pelvimex.eshop.beans.ChangeHistoryBean>ioMain());
    }

    /**
     * page and pageSize pass through; the result is the AddressItem type from the address package.
     */
    public static Observable<cn.pelvimex.eshop.ui.jiafenmarket.address.AddressItem> ReciceGoodsAdrList(int page, int pageSize) {
        return getApi().ReciceGoodsAdrList(page, pageSize).compose(RxHelper.<cn.pelvimex.eshop.ui.jiafenmarket.address.AddressItem>ioMain());
    }

    /**
     * addGoodsAdress1 and editGoodsAdress1 both take a map of parts and return ChangeOk; the Api
     * method called decides between them.
     */
    public static Observable<cn.pelvimex.eshop.beans.ChangeOk> addGoodsAdress1(Map<String, RequestBody> map) {
        return getApi().addGoodsAdress1(map).compose(RxHelper.<cn.pelvimex.eshop.beans.ChangeOk>ioMain());
    }

    /**
     * The map is passed unchanged; the result is parsed as ChangeOk.
     */
    public static Observable<cn.pelvimex.eshop.beans.ChangeOk> editGoodsAdress1(Map<String, RequestBody> map) {
        return getApi().editGoodsAdress1(map).compose(RxHelper.<cn.pelvimex.eshop.beans.ChangeOk>ioMain());
    }

    /**
     * Sends only addressId, unlike the map-based add and edit.
     */
    public static Observable<cn.pelvimex.eshop.beans.ChangeOk> deleteGoodsAdress1(String addressId) {
        return getApi().deleteGoodsAdress1(addressId).compose(RxHelper.<cn.pelvimex.eshop.beans.ChangeOk>ioMain());
    }

    /**
     * No arguments; the result is parsed as TravelSpecialNotes.
     */
    public static Observable<cn.pelvimex.eshop.beans.TravelSpecialNotes> getTravelSelect() {
        return getApi().getTravelSelect().compose(RxHelper.<cn.pelvimex.eshop.beans.TravelSpecialNotes>ioMain());
    }

    /**
     * Takes couponId, curPage and pageSize in that order.
     */
    public static Observable<cn.pelvimex.eshop.ui.jiafentravelact.ActListBean> getAllActivies(String couponId, int curPage, int pageSize) {
        return getApi().getAllActivies(couponId, curPage, pageSize).compose(RxHelper.<cn.pelvimex.eshop.ui.jiafentravelact.ActListBean>ioMain());
    }

    /**
     * No arguments; the result is parsed as RuleBean.
     */
    public static Observable<cn.pelvimex.eshop.beans.RuleBean> getInterRule() {
        return getApi().getInterRule().compose(RxHelper.<cn.pelvimex.eshop.beans.RuleBean>ioMain());
    }

    /**
     * page and pageSize pass through; the result is parsed as LineBean.
     */
    public static Observable<cn.pelvimex.eshop.beans.LineBean> getLines(int page, int pageSize) {
        return getApi().getLines(page, pageSize).compose(RxHelper.<cn.pelvimex.eshop.beans.LineBean>ioMain());
    }

    /**
     * id passes through; the result is parsed as TravelDetailBean.
     */
    public static Observable<cn.pelvimex.eshop.beans.TravelDetailBean> getTravelDetail(String id) {
        return getApi().getTravelDetail(id).compose(RxHelper.<cn.pelvimex.eshop.beans.TravelDetailBean>ioMain());
    }

    /**
     * id passes through to fetch TravelCitiesBean.
     */
    public static Observable<cn.pelvimex.eshop.beans.TravelCitiesBean> getAllTravelCities(String id) {
        return getApi().getAllTravelCities(id).compose(RxHelper.<cn.pelvimex.eshop.beans.TravelCitiesBean>ioMain());
    }

    /**
     * lineCityId passes through; the result is parsed as CityDetailBean.
     */
    public static Observable<cn.pelvimex.eshop.beans.CityDetailBean> getCityDetail(String lineCityId) {
        return getApi().getCityDetail(lineCityId).compose(RxHelper.<cn.pelvimex.eshop.beans.CityDetailBean>ioMain());
    }
}
