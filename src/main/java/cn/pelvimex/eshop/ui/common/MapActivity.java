/*
 * Shows the hotels passed in the "hotelInfos" extra as markers on an AMap MapView. The first
 * usable hotel gets the camera and fills the text views below the map. initView reads the extra
 * and draws, and the lifecycle overrides pass each activity event on to the MapView.
 */
package cn.pelvimex.eshop.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.HotelInfoBean;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.util.List;

/**
 * The hotels of the "hotelInfos" extra on a map, one marker each, the camera on the first, whose
 * name and address show under the map.
 */
public class MapActivity extends BaseActivity {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.map_hotel_name)
    TextView mapHotelName;
    @BindView(R.id.map_hotel_address)
    TextView mapHotelAddress;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_map;
    }

    @OnClick(R.id.back)
    protected void onMapClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView is created with the same saved state the activity gets, after
        // super.onCreate.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // This is an unchecked cast, so the extra must be a serialized List of HotelInfoBean; with
        // no extra the map stays empty and the texts keep their layout values.
        List<HotelInfoBean> hotelInfos = (List<HotelInfoBean>) getIntent().getSerializableExtra("hotelInfos");
        if (hotelInfos == null) {
            return;
        }
        AMap aMap = mapView.getMap();
        HotelInfoBean first = null;
        // Null entries are skipped, and first is the first non-null one: for [null, A, B], two
        // markers are drawn and A gets the camera and the texts.
        for (HotelInfoBean hotelInfo : hotelInfos) {
            if (hotelInfo == null) {
                continue;
            }
            if (first == null) {
                first = hotelInfo;
            }
            // Anchor (0.5, 1.0) puts the icon's bottom centre on the point; the hotel name becomes
            // the marker's snippet.
            aMap.addMarker(new MarkerOptions().anchor(0.5f, 1.0f)
                    .position(new LatLng(hotelInfo.getLat(), hotelInfo.getLng())).snippet(hotelInfo.getName()));
        }
        if (first != null) {
            // Zoom 15 with tilt and bearing 0 gives a flat, north-up view; an empty list leaves
            // the camera where it was.
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(first.getLat(), first.getLng()), 15f, 0f, 0f)));
            mapHotelName.setText(first.getName());
            mapHotelAddress.setText(first.getAddress());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }
}
