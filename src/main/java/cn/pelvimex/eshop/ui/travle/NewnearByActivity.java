/*
 * Lists the activities of one type that leave from a chosen city. It reuses ActiesListActivity,
 * filling the inherited departPlaceId and typeId from the intent before the parent's setup runs.
 * Tapping the city title adds the picker fragment the first time and then toggles its container. A
 * GetChooseNearlyCity event on RxBusNew swaps the city, hides the picker and calls loadActies
 * again. The bus subscription lives from initView until onDestroy.
 */
package cn.pelvimex.eshop.ui.travle;

import android.view.View;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.GetChooseNearlyCity;
import cn.pelvimex.eshop.ui.activity.SearchNearbyFragCityment;
import cn.pelvimex.eshop.ui.search.ActiesListActivity;
import cn.pelvimex.eshop.utils.common.RxBusNew;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The activities of one type that leave from a city: extras "currentCity", "currentCityId" and
 * "typeId". The city in the title opens the city picker; a city picked there reloads the list.
 */
public class NewnearByActivity extends ActiesListActivity {
    private TextView cityView;
    private View cityPicker;
    private SearchNearbyFragCityment cityFragment;
    private Subscription subscription;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_new_nearby;
    }

    @Override
    protected void initView() {
        // These fields are set before super.initView() so they already hold the intent's values
        // while the inherited setup runs.
        departPlaceId = getIntent().getStringExtra("currentCityId");
        typeId = getIntent().getStringExtra("typeId");
        super.initView();
        cityView = findViewById(R.id.nearby_city_tv);
        cityView.setText(getIntent().getStringExtra("currentCity"));
        cityPicker = findViewById(R.id.nearby_city_fragment);
        cityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment is created and added only on the first tap. Later taps just flip
                // the container between visible and gone.
                if (cityFragment == null) {
                    cityFragment = SearchNearbyFragCityment.newInstance();
                    getSupportFragmentManager().beginTransaction().add(R.id.nearby_city_fragment, cityFragment).commit();
                }
                cityPicker.setVisibility(cityPicker.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        // Each chosen city updates the title text and departPlaceId first, then hides the picker,
        // so loadActies runs with the new id in place.
        subscription = RxBusNew.getDefault().toObservable(GetChooseNearlyCity.class).subscribe(new Action1<GetChooseNearlyCity>() {
            @Override
            public void call(GetChooseNearlyCity getChooseNearlyCity) {
                cityView.setText(getChooseNearlyCity.getCityNama());
                departPlaceId = getChooseNearlyCity.getDepartId();
                cityPicker.setVisibility(View.GONE);
                loadActies(1);
            }
        });
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.act_nearby);
    }

    @Override
    protected void onDestroy() {
        // The subscription is cancelled before the activity is torn down, so later city events no
        // longer touch its views or reload the list.
        subscription.unsubscribe();
        super.onDestroy();
    }
}
