/*
 * Lets the user rate and comment on one order and sends the result to the server. startActivty
 * passes the order id and a type, and initView keeps the star rating in star. On submit it builds
 * an options map, which commitComment posts to orderFunComment for type 1 or to orderComment for
 * any other type. On success it posts "order_update" on RxBus and closes.
 */
package cn.pelvimex.eshop.ui.profile.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.utils.common.RxBus;
import cn.pelvimex.eshop.view.RatingBar;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Comments an order: a star rating and a text. Type 0 is a hotel order, type 1 a merchant order.
 */
public class OrderCommentActivity extends BaseActivity {
    private String orderId;
    private int type;
    /**
     * Starts at five stars, the value the rating bar is first set to, so a user who never touches
     * it submits 5.0.
     */
    private float star = 5.0f;
    private EditText commentEdit;

    public static void startActivty(Context context, String id, int type) {
        Intent intent = new Intent(context, OrderCommentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_comment;
    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("id");
        // A missing extra gives type 0, which takes the orderComment path.
        type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.title)).setText(R.string.merchant_comment);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RatingBar ratingBar = findViewById(R.id.order_comment_rating_bar);
        ratingBar.setClickable(true);
        ratingBar.setStar(star);
        // Half steps allow ratings such as 3.5; the listener below copies each change into star.
        ratingBar.setStepSize(RatingBar.StepSize.Half);
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                star = ratingCount;
            }
        });
        commentEdit = findViewById(R.id.order_comment_edit);
        findViewById(R.id.order_comment_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String commentText = commentEdit.getText().toString();
                // Empty text only shows a toast; nothing is sent and the screen stays open.
                if (TextUtils.isEmpty(commentText)) {
                    showToast(getString(R.string.order_comment_empty));
                } else {
                    // The one rating is sent under the four rating names of the hotel comment.
                    HashMap<String, Object> options = new HashMap<>();
                    options.put("comment", commentText);
                    // type goes into the body as well as choosing the endpoint in commitComment.
                    options.put("type", type);
                    options.put("environmental", star);
                    options.put("service", star);
                    options.put("traffic", star);
                    options.put("performance", star);
                    commitComment(options);
                }
            }
        });
    }

    private void commitComment(HashMap<String, Object> options) {
        // Only type 1 picks orderFunComment; 0 and every other value use orderComment.
        Call<BaseObjectModel> call = type == 1
                ? NetworkRequest.getInstance().orderFunComment(orderId, options)
                : NetworkRequest.getInstance().orderComment(orderId, options);
        NetUtils<BaseObjectModel> netUtils = new NetUtils<>(this, getString(R.string.tips_data_comite));
        netUtils.enqueue(call, new ResponseCallBack<BaseObjectModel>() {
            @Override
            public void onResponseCallback(BaseObjectModel objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    showToast(getString(R.string.order_comment_success));
                    // Screens subscribed to "order_update" on RxBus hear of the new comment before
                    // this one closes.
                    RxBus.getInstance().post("order_update");
                    finish();
                } else {
                    // On a non-zero code the server's message is shown and the screen stays open
                    // for another try.
                    showToast(objectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });
    }
}
