/*
 * Lets the user rate and review a hotel order. initView reads the order id from the intent, sets
 * four rating bars to five stars in half steps and calls initData. initData fills the order
 * summary from the serialized order in the intent and attaches the listeners. Each rating listener
 * copies its bar's value into a field and a number label, and the publish button checks the
 * comment text and sends it with the four scores. On a success code it posts an order-list refresh
 * event, closes the waiting-for-comment screen if that screen is tracked, and finishes; otherwise
 * it shows the server message.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.hotel;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.HotelOrdersNewBean;
import cn.pelvimex.eshop.beans.RefreshOrderListBean;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.LActivityManager;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.view.RatingBar;

import java.util.HashMap;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import retrofit2.Call;

public class WriteLiveCommentActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.item_hotel_order_img)
    ImageView itemHotelOrderImg;
    @BindView(R.id.hotel_order_room_type)
    TextView hotelOrderRoomType;
    @BindView(R.id.hotel_item_breakfast)
    TextView hotelItemBreakfast;
    @BindView(R.id.hotel_item_appropriate)
    TextView hotelItemAppropriate;
    @BindView(R.id.hotel_order_room_money)
    TextView hotelOrderRoomMoney;
    @BindView(R.id.hotel_item_total)
    TextView hotelItemTotal;
    @BindView(R.id.environmentalRatingBar)
    cn.pelvimex.eshop.view.RatingBar environmentalRatingBar;
    @BindView(R.id.serviceRatingBar)
    cn.pelvimex.eshop.view.RatingBar serviceRatingBar;
    @BindView(R.id.trafficNumRatingBar) cn.pelvimex.eshop.view.RatingBar trafficNumRatingBar;
    @BindView(R.id.performanceRatingBar) cn.pelvimex.eshop.view.RatingBar performanceRatingBar;
    @BindView(R.id.comment_edit)
    EditText commentEdit;
    @BindView(R.id.publish_comment)
    TextView publishComment;
    @BindView(R.id.environmentalNum)
    TextView environmentalNum;
    @BindView(R.id.serviceNum)
    TextView serviceNum;
    @BindView(R.id.trafficNum)
    TextView trafficNum;
    @BindView(R.id.performanceNum) TextView performanceNum;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.img_b)
    ImageView imgB;
    @BindView(R.id.ln) RelativeLayout ln;
    @BindView(R.id.rt)
    RelativeLayout rt;
    @BindView(R.id.activity_write_live_comment)
    LinearLayout activityWriteLiveComment;
    /**
     * Scores start at 5.0 to match setStar(5.0f) in initView, because the listeners update them
     * only on a change. A bar the user never touches is therefore sent as 5.0.
     */
    private float defaultEnvironment = 5.0f; // 环境
    private  float defaultService = 5.0f; // 服务
    private float defaulPtraffic = 5.0f; // 交通
    private float defaulPperformance = 5.0f; // 性价比
    private HotelOrdersNewBean hotelOrdersNewBean;
    /**
     * Read from the "orderid" extra and passed as the order key of the comment request.
     */
    private String orderId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_write_live_comment;
    }


    /**
     * Only back is handled here; publishComment gets its listener in initData.
     */
    @OnClick(R.id.back)
    protected void onGoodsOrderClicked(View view){
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default: break;
        }
    }

    @Override
    protected void initView() {

        // The order id must be read before initData, because the publish click uses it through
        // commitComment.
        orderId = getIntent().getStringExtra("orderid");

        environmentalRatingBar.setClickable(true);
        environmentalRatingBar.setStar(5.0f);
        // Half steps let the user choose scores such as 4.5.
        environmentalRatingBar.setStepSize(RatingBar.StepSize.Half);

        serviceRatingBar.setClickable(true);
        serviceRatingBar.setStar(5.0f);
        serviceRatingBar.setStepSize(RatingBar.StepSize.Half);

        trafficNumRatingBar.setClickable(true);
        trafficNumRatingBar.setStar(5.0f);
        trafficNumRatingBar.setStepSize(RatingBar.StepSize.Half);

        performanceRatingBar.setClickable(true);
        performanceRatingBar.setStar(5.0f);
        performanceRatingBar.setStepSize(RatingBar.StepSize.Half);
        initData();
    }

    private void initData() {

        // The intent must carry the order under "hotelMsg". The getters below use it without a
        // null check, so a missing extra throws here.
        hotelOrdersNewBean = (HotelOrdersNewBean) getIntent().getSerializableExtra("hotelMsg");
        GlideUtils.getInstance().loadCornerImage(
                WriteLiveCommentActivity.this,
                itemHotelOrderImg,
                hotelOrdersNewBean.getPicture(),
                R.mipmap.ft_line_default1,
                RoundedCornersTransformation.CornerType.ALL
        );
        hotelOrderRoomType.setText(hotelOrdersNewBean.getHresourceName());
        hotelItemBreakfast.setText(hotelOrdersNewBean.getBreakfast());
        hotelItemAppropriate.setText(hotelOrdersNewBean.getAppropriate());
        // Concatenating with an empty string turns the price into text for the label.
        hotelOrderRoomMoney.setText(hotelOrdersNewBean.getPrice()+"");



        // Each listener writes the new score to its field, which is read when publishing, and
        // shows it in its label. For example, choosing 3.5 stars shows "3.5" and sends 3.5.
        environmentalRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                defaultEnvironment = ratingCount;
                environmentalNum.setText(ratingCount + "");
            }
        });

        serviceRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                defaultService = ratingCount;
                serviceNum.setText(ratingCount + "");
            }
        });

        trafficNumRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                defaulPtraffic = ratingCount;
                trafficNum.setText(ratingCount + "");
            }
        });

        performanceRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                defaulPperformance = ratingCount;
                performanceNum.setText(ratingCount + "");
            }
        });

        publishComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String commentText = commentEdit.getText().toString();
                // An empty or null comment only shows a prompt and sends nothing. Text made only
                // of spaces passes this check.
                if (TextUtils.isEmpty(commentText)) {
                    showToast("请输入您的评价内容");
                } else {
                    // 提交评论
                    HashMap<String, Object> options = new HashMap<>();
                    options.put("comment", commentText);
                    // Every request carries type 0 along with the text and the four float scores.
                    options.put("type", 0);
                    options.put("environmental", defaultEnvironment);
                    options.put("service", defaultService);
                    options.put("traffic", defaulPtraffic);
                    options.put("performance", defaulPperformance);
                    commitComment(options);
                }
            }
        });


    }

    private void commitComment(HashMap<String, Object> options) {
        // The call is built for this order id and then queued through NetUtils, which is created
        // with this activity and a tip string.
        Call<BaseObjectModel> call = NetworkRequest.getInstance().orderComment(orderId, options);
        NetUtils<BaseObjectModel> netUtils = new NetUtils<>(WriteLiveCommentActivity.this, getString(R.string.tips_data_comite));
        netUtils.enqueue(call, new ResponseCallBack<BaseObjectModel>() {
            @Override
            public void onResponseCallback(BaseObjectModel objectModel) {
                // Only api_code "0" counts as success. TextUtils.equals also accepts a null code
                // and treats it as a failure.
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    // The event is posted as sticky, so an order list that subscribes later still
                    // receives the refresh request.
                    RxBusNew.getDefault().postSticky(new RefreshOrderListBean(true));
                    // The waiting-for-comment screen is finished so that going back does not show
                    // the order just commented. Removing it from LActivityManager first stops the
                    // tracker from holding a finished activity.
                    HotelOrderWaitCommentActivity actClosedOrderActivity =
                            LActivityManager.getActivity(HotelOrderWaitCommentActivity.class);
                    if (actClosedOrderActivity != null) {
                        LActivityManager.removeActivity(actClosedOrderActivity);
                        actClosedOrderActivity.finish();
                    }
                    showToast("订单评论成功");
                    finish();
                } else {
                    showToast(objectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });

    }
}
