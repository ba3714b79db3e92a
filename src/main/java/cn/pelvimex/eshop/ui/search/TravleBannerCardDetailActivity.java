/*
 * Shows one line city. getCityDetail is requested with the "lineCityId" extra, and a successful
 * response fills the title bar, the name, the English name, the introduction and the picture.
 * Nothing is filled until the response arrives, so the title starts as the layout leaves it.
 */
package cn.pelvimex.eshop.ui.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.CityDetailBean;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.utils.common.GlideUtils;

/**
 * One city of the travel lines (extra "lineCityId"): its picture, names and introduction.
 */
public class TravleBannerCardDetailActivity extends BaseActivity {
    /**
     * Kept as a field because the title is set from the response, not in initView.
     */
    private TextView titleView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_travel_city_detail;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String lineCityId = getIntent().getStringExtra("lineCityId");
        RetrofitService.getCityDetail(lineCityId).subscribe(new RxSubscribe<CityDetailBean>(this) {
            @Override
            protected void _onNext(CityDetailBean cityDetailBean) {
                CityDetailBean.ApiDataBean city = cityDetailBean.getApi_data();
                // Both a zero code and a data object are required; otherwise the screen stays as
                // laid out, with no message.
                if (TextUtils.equals(cityDetailBean.getApi_code(), "0") && city != null) {
                    // The city name fills both the title bar and the name field.
                    titleView.setText(city.getName());
                    ((TextView) findViewById(R.id.city_detail_name)).setText(city.getName());
                    ((TextView) findViewById(R.id.city_detail_en)).setText(city.getEnglishName());
                    ((TextView) findViewById(R.id.city_detail_intro)).setText(city.getIntroduction());
                    ImageView imageView = findViewById(R.id.city_detail_img);
                    GlideUtils.getInstance().loadImage(TravleBannerCardDetailActivity.this, city.getPicture(), imageView, R.mipmap.first_default_hotcity);
                }
            }

            @Override
            protected void _onError(String message) {
                // An error shows its message and leaves the screen unfilled.
                showToast(message);
            }
        });
    }
}
