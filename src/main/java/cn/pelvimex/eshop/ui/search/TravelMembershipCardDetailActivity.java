/*
 * Shows the picture of one sojourn membership card. It fetches the whole sojourn data set with
 * getSojournExp. It draws the card index picture only when that response's card id equals the "id"
 * extra; otherwise the image is left untouched.
 */
package cn.pelvimex.eshop.ui.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.SojournExpBean;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.utils.common.GlideUtils;

/**
 * The sojourn membership card (extra "id"): its picture, as the sojourn page serves it.
 */
public class TravelMembershipCardDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_membership_card_detail;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText(R.string.card_detail_title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Final so the subscriber's callback can compare against it.
        final String cardId = getIntent().getStringExtra("id");
        RetrofitService.getSojournExp().subscribe(new RxSubscribe<SojournExpBean>(this) {
            @Override
            protected void _onNext(SojournExpBean sojournExpBean) {
                SojournExpBean.ApiDataBean data = sojournExpBean.getApi_data();
                // All four conditions must hold: a success code, a data object, a card index, and
                // a card id equal to cardId. A null extra matches only a null card id, because
                // TextUtils.equals treats two nulls as equal.
                if (TextUtils.equals(sojournExpBean.getApi_code(), "0") && data != null && data.getSojournCardIndex() != null
                        && TextUtils.equals(data.getSojournCardIndex().getSojournCardId(), cardId)) {
                    ImageView imageView = findViewById(R.id.card_detail_img);
                    GlideUtils.getInstance().loadImage(TravelMembershipCardDetailActivity.this, data.getSojournCardIndex().getSojournCardIndexPic(), imageView, R.mipmap.sixteen_nine);
                }
            }

            @Override
            protected void _onError(String message) {
                // An error only shows a toast, and the image stays unset.
                showToast(message);
            }
        });
    }
}
