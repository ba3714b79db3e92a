/*
 * Holds one process-wide Retrofit Service for the app's callback-style calls, and the OkHttpClient
 * that this Service and RetrofitService's Api share. The client adds a token header to each
 * request. getInstance builds the Service lazily from the current host, and reset rebuilds it
 * after the host changes. Each Service method maps one relative server path. Results come wrapped
 * in BaseObjectModel or BaseListModel, except the cooperation calls, which parse the whole body
 * into their own bean. Callbacks run on the main thread's Looper.
 */
package cn.pelvimex.eshop.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.magicbeans.android.ipmanager.utils.MBShakeUtils;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.ActFirstBean;
import cn.pelvimex.eshop.beans.AllCitysBean;
import cn.pelvimex.eshop.beans.CooperationChangeLiveBean;
import cn.pelvimex.eshop.beans.CooperationFirstLevelMapBean;
import cn.pelvimex.eshop.beans.CooperationModelBean;
import cn.pelvimex.eshop.beans.CooperationModelDetailBean;
import cn.pelvimex.eshop.beans.CooperationSecondLevelMapBean;
import cn.pelvimex.eshop.beans.CooperationThirdLevelMapHotleDetailBean;
import cn.pelvimex.eshop.beans.Coupon;
import cn.pelvimex.eshop.beans.GoodsItemListBean;
import cn.pelvimex.eshop.beans.HotCityBean;
import cn.pelvimex.eshop.beans.HotelOrderNewBean;
import cn.pelvimex.eshop.beans.HotelOrdersNewBean;
import cn.pelvimex.eshop.beans.InvitationBean;
import cn.pelvimex.eshop.beans.MerchantOrder;
import cn.pelvimex.eshop.beans.PayInfor;
import cn.pelvimex.eshop.beans.PlayOrdersBean;
import cn.pelvimex.eshop.beans.SearchIndexNewBean;
import cn.pelvimex.eshop.beans.TravelSelectDetialBean;
import cn.pelvimex.eshop.beans.TravleStoryDetailBean;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.beans.VersionBean;
import cn.pelvimex.eshop.ui.jiafenhotel.hotelbean.CreatOrderBean;
import cn.pelvimex.eshop.ui.profile.order.goodsorder.GoodsOrdersBean;
import cn.pelvimex.eshop.ui.search.hotelpricecalendar.HotelDateConditionBean;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The Retrofit calls of the app, built on the server address chosen in MBShakeUtils. Answers
 * arrive on the main thread.
 */
public class NetworkRequest {
    /** The HTTP client of both call styles (also RetrofitService's): it sends the user's token. */
    public static final OkHttpClient HTTP_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(new Interceptor() {
                // The token is read on every request rather than once, so a login or logout takes
                // effect on the next call without rebuilding the client.
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // header() replaces any token header the request already carries instead of
                    // adding a second one.
                    return chain.proceed(chain.request().newBuilder()
                            .header("token", MApplication.getInstance().getToken()).build());
                }
            })
            .build();
    /**
     * Built lazily and guarded by the class lock of the two synchronized methods below; it stays
     * bound to the host it was built with until reset.
     */
    private static Service instance;

    /**
     * Uses the application object as the Context for the host lookup. A caller that keeps the
     * returned Service across a reset keeps talking to the old host.
     */
    public static synchronized Service getInstance() {
        if (instance == null) {
            instance = create(MApplication.getInstance());
        }
        return instance;
    }

    /** Drops the current instance and builds it again from the current host. */
    public static synchronized void reset(Context context) {
        // Clearing first means that if create throws, a later getInstance tries again instead of
        // returning the stale Service.
        instance = null;
        // Unlike getInstance, this passes the caller's Context to MBShakeUtils for the host
        // lookup.
        instance = create(context);
    }

    /**
     * Each build makes a new Retrofit with its own Gson converter but the shared HTTP_CLIENT, so
     * the token interceptor and timeouts stay the same.
     */
    private static Service create(Context context) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Posting through a Handler on the main Looper runs Callback methods on the UI thread, in
        // the order their answers are posted, so callback code may touch views.
        Executor mainThread = new Executor() {
            @Override
            public void execute(Runnable command) {
                mainHandler.post(command);
            }
        };
        // Retrofit requires the base URL to end with '/'. The relative paths below have no leading
        // slash and are appended after the base path: a base path of /api/ plus account/login
        // gives /api/account/login.
        return new Retrofit.Builder()
                .baseUrl(MBShakeUtils.getInstance(context).getHost())
                .client(HTTP_CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread)
                .build()
                .create(Service.class);
    }

    public interface Service {
        //账户
        @GET("account")
        Call<BaseObjectModel<User>> account();

        /**
         * Every field goes as a query parameter; fields a given loginType does not need can be
         * passed as null and are then omitted.
         */
        @POST("account/login")
        Call<BaseObjectModel<User>> login(@Query("phone") String phone, @Query("vCode") String vCode,
                                          @Query("registrationId") String registrationId, @Query("deviceType") String deviceType,
                                          @Query("loginType") String loginType, @Query("password") String password,
                                          @Query("inviteNo") String inviteNo);

        /**
         * Raw BaseObjectModel: api_data has no declared type, so Gson fills it with its generic
         * maps, lists, strings or numbers.
         */
        @POST("account/logout")
        Call<BaseObjectModel> logout();

        /**
         * Takes no arguments, so the request carries only the path and the token header.
         */
        @POST("account/messageSwitch")
        Call<BaseObjectModel> messageSwitch();

        /**
         * The account id fills the {id} segment. The RequestBody is sent as given, so the caller
         * sets its media type.
         */
        @POST("account/{id}")
        Call<BaseObjectModel> eidtAccount(@Path("id") String id, @Body RequestBody body);

        /**
         * Returns the InvitationBean type that ShareDialog's constructor takes.
         */
        @GET("account/invitation")
        Call<BaseObjectModel<InvitationBean>> invitationCode();

        /**
         * The rules arrive as one String in api_data.
         */
        @GET("common/inviteRules")
        Call<BaseObjectModel<String>> inviteRules();

        //验证码
        @GET("common/smscode")
        Call<BaseObjectModel<String>> getCode(@Query("phone") String phone, @Query("templateType") String templateType);

        /**
         * Same endpoint as getCode, with clientId and pictureCode added; any of them passed as
         * null is left out.
         */
        @GET("common/smscode")
        Call<BaseObjectModel<String>> getCode1(@Query("phone") String phone, @Query("clientId") String clientId,
                                               @Query("pictureCode") String pictureCode, @Query("templateType") String templateType);

        /**
         * Sends the same phone and templateType pair as getCode.
         */
        @GET("common/pictureCode")
        Call<BaseObjectModel> getCodeImg(@Query("phone") String phone, @Query("templateType") String templateType);

        //设置
        @GET("common/version")
        Call<BaseObjectModel<VersionBean>> updateVersion(@Query("code") int code);

        /**
         * All six content and device fields travel as query parameters; nothing is sent in a body.
         */
        @POST("common/feedback")
        Call<BaseObjectModel> feedback(@Query("content") String content, @Query("platform") String platform,
                                       @Query("platformVersion") String platformVersion, @Query("systemName") String systemName,
                                       @Query("systemVersion") String systemVersion, @Query("mobileModel") String mobileModel);

        /**
         * ids is sent as one string, so the caller must build it in the form the server expects.
         */
        @DELETE("messages")
        Call<BaseObjectModel> deleteMessages(@Query("ids") String ids);

        /**
         * curPage is the only paging input sent; no page size is passed here.
         */
        @GET("messages")
        Call<BaseListModel<cn.pelvimex.eshop.beans.MessageBean>> messages(@Query("curPage") int curPage);

        //积分明细
        @GET("integral/getIntegralDetailsById")
        Call<BaseListModel<cn.pelvimex.eshop.beans.InterDetailBean.ApiDataBean>> interDetailList(@Query("curPage") int curPage, @Query("pageSize") int pageSize);

        //常用旅客
        @GET("tourists")
        Call<BaseListModel<cn.pelvimex.eshop.beans.UsualUser>> tourists();

        /**
         * The query name IDCard keeps that exact case. The answer is parsed as a UsualUser.
         */
        @POST("tourists")
        Call<BaseObjectModel<cn.pelvimex.eshop.beans.UsualUser>> addTourist(@Query("userName") String userName, @Query("phone") String phone, @Query("IDCard") String IDCard);

        //城市
        @GET("mallBusinessHotel/hotCities")
        Call<BaseListModel<HotCityBean>> hotCity();

        /**
         * City lists sit under two areas: this one under activity/, hotCity under
         * mallBusinessHotel/.
         */
        @GET("activity/departPlaces")
        Call<BaseListModel<AllCitysBean>> getAllCities();

        //活动
        @GET("activity/index")
        Call<BaseObjectModel<ActFirstBean>> getAct(@Query("departPlaceId") String departPlaceId);

        /**
         * Ints go as their decimal text: type 2 and curPage 1 give type=2&curPage=1.
         */
        @GET("activityOrder/list")
        Call<BaseListModel<PlayOrdersBean>> playOrders(@Query("type") int type, @Query("curPage") int curPage);

        /**
         * payActOrder and cancelPlayorderPay POST to the same path and differ only in their
         * queries and result beans. Call the one whose bean matches the type sent.
         */
        @POST("activityOrder/{orderId}")
        Call<BaseObjectModel<CreatOrderBean>> payActOrder(@Path("orderId") String orderId, @Query("type") int type, @Query("payWay") int payWay);

        /**
         * No payWay is sent here, and the answer is parsed as PayInfor.
         */
        @POST("activityOrder/{orderId}")
        Call<BaseObjectModel<PayInfor>> cancelPlayorderPay(@Path("orderId") String orderId, @Query("type") int type);

        //商品
        @GET("integral/allIntegralProduct")
        Call<BaseListModel<GoodsItemListBean>> getItemList(@Query("name") String name, @Query("type") String type, @Query("curPage") int curPage);

        /**
         * Same type and curPage pair as playOrders, for goods orders.
         */
        @GET("orderProduct/list")
        Call<BaseListModel<GoodsOrdersBean>> getOrderGoods(@Query("type") int type, @Query("curPage") int curPage);

        /**
         * Same path-plus-type-and-payWay shape as payActOrder, on the goods order path.
         */
        @POST("orderProduct/{orderId}")
        Call<BaseObjectModel<CreatOrderBean>> payGoodsOrder(@Path("orderId") String orderId, @Query("type") int type, @Query("payWay") int payWay);

        //酒店
        @GET("orderHotel/list")
        Call<BaseListModel<HotelOrdersNewBean>> getOrderHotels(@Query("type") int type, @Query("curPage") int curPage);

        /**
         * Fills {orderId} mid-path: id 42 gives orderHotel/42/detail.
         */
        @GET("orderHotel/{orderId}/detail")
        Call<BaseObjectModel<HotelOrderNewBean>> getOrderHotelNew(@Path("orderId") String orderId);

        /**
         * Each map value becomes a query parameter through its toString.
         */
        @POST("orderHotel/{orderId}")
        Call<BaseObjectModel<PayInfor>> orderHotel(@Path("orderId") String orderId, @QueryMap Map<String, Object> options);

        /**
         * Same path as orderHotel, with fixed type and payWay parameters instead of a map.
         */
        @POST("orderHotel/{orderId}")
        Call<BaseObjectModel<CreatOrderBean>> payOrder(@Path("orderId") String orderId, @Query("type") int type, @Query("payWay") int payWay);

        /**
         * Map keys become query names; a null value in the map makes Retrofit reject the call.
         */
        @POST("orderHotel/{orderId}/comment")
        Call<BaseObjectModel> orderComment(@Path("orderId") String orderId, @QueryMap Map<String, Object> options);

        /**
         * price goes as the double's text: 199.0 gives price=199.0. The tourists travel as the
         * single string orderHotelTouristsStr, so the caller serialises them first.
         */
        @POST("v3/orderHotel")
        Call<BaseObjectModel<CreatOrderBean>> commitHotelOrder(@Query("roomCount") int roomCount, @Query("startDate") String startDate,
                                                               @Query("endDate") String endDate, @Query("contact") String contact,
                                                               @Query("phone") String phone, @Query("remark") String remark,
                                                               @Query("price") double price, @Query("orderHotelTouristsStr") String orderHotelTouristsStr,
                                                               @Query("hotelHresourceId") String hotelHresourceId, @Query("payType") int payType,
                                                               @Query("contractAccountId") String contractAccountId,
                                                               @Query("jiaFenAccountType") String jiaFenAccountType,
                                                               @Query("userCouponId") String userCouponId);

        /**
         * The versioned prefix is part of the relative path, so it resolves under the same base
         * URL as the unversioned calls.
         */
        @GET("v2.2/mallBusinessHotel/hresource/{hresourceId}/calendar")
        Call<BaseObjectModel<HotelDateConditionBean>> getHotelCondition(@Path("hresourceId") String hresourceId, @Query("type") int type);

        /**
         * Two methods share the name collectionMerchant: this DELETE takes only the id, and the
         * POST below adds type.
         */
        @DELETE("collection/{id}")
        Call<BaseObjectModel> collectionMerchant(@Path("id") String id);

        @POST("collection/{id}")
        Call<BaseObjectModel> collectionMerchant(@Path("id") String id, @Query("type") int type);

        /**
         * Takes no arguments and returns the hotel list items of HotelListBean.
         */
        @GET("collections")
        Call<BaseListModel<cn.pelvimex.eshop.beans.HotelListBean.ApiDataBean>> collections();

        /**
         * hotelId fills the middle segment before /comments.
         */
        @GET("mallBusinessHotel/{hotelId}/comments")
        Call<BaseListModel<cn.pelvimex.eshop.beans.HotelCommentBean>> hotelComments(@Path("hotelId") String hotelId);

        //商家订单
        @GET("orderFun/{id}")
        Call<BaseObjectModel<MerchantOrder>> orderFun(@Path("id") String id);

        /**
         * Cancelling has its own sub-path here, while the hotel and activity orders use a type
         * parameter on one path.
         */
        @POST("orderFun/{orderId}/cancel")
        Call<BaseObjectModel> cancelOrderFun(@Path("orderId") String orderId);

        /**
         * Follows the same map rules as orderComment.
         */
        @POST("orderFun/{orderId}/comment")
        Call<BaseObjectModel> orderFunComment(@Path("orderId") String orderId, @QueryMap Map<String, Object> options);

        //优惠券
        @GET("coupon/my")
        Call<BaseListModel<Coupon>> myCoupons(@Query("status") int status, @Query("curPage") int curPage);

        //发现
        @GET("common/searchIndex")
        Call<BaseObjectModel<SearchIndexNewBean>> searchIndexNew();

        /**
         * The id fills the last path segment.
         */
        @GET("travelStory/{id}")
        Call<BaseObjectModel<TravleStoryDetailBean>> travelStory(@Path("id") String id);

        /**
         * travelId fills the last path segment.
         */
        @GET("travel/selection/{travelId}")
        Call<BaseObjectModel<TravelSelectDetialBean>> getTravelSelectDetial(@Path("travelId") String travelId);

        //合作
        @GET("cooperation/modes")
        Call<BaseObjectModel<CooperationModelBean>> searchCooperationModel();

        /**
         * Unlike the envelope calls above, the whole body is parsed into
         * CooperationModelDetailBean, not wrapped in BaseObjectModel.
         */
        @GET("cooperation/mode/{id}")
        Call<CooperationModelDetailBean> searchCooperationModelDetail(@Path("id") String id);

        /**
         * The Java parameter page is sent under the query name curPage.
         */
        @GET("cooperation/projects")
        Call<CooperationChangeLiveBean> searchCooperationChangeLive(@Query("curPage") int page, @Query("pageSize") int pageSize);

        /**
         * Takes no arguments, and the whole body is parsed into CooperationFirstLevelMapBean.
         */
        @GET("cooperation/map")
        Call<CooperationFirstLevelMapBean> searchCooperationFirstLevelMap();

        /**
         * The id fills cooperation/map/{id}, and the whole body is parsed as the bean.
         */
        @GET("cooperation/map/{id}")
        Call<CooperationSecondLevelMapBean> searchCooperationSecondLevelMap(@Path("id") String id);

        @GET("cooperation/sysProject/detail/{Id}")
        Call<CooperationThirdLevelMapHotleDetailBean> searchCooperationThirdLevelMapHotleDetail(@Path("Id") String id);
    }
}
