/*
 * Shows cooperation sites on an AMap map at two levels. First-level area markers come from one
 * request and show a count; tapping one while zoomed out centres the camera on it at zoom 7.8 and
 * requests the second-level sites for the area id carried in the marker's snippet, and tapping a
 * second-level marker opens CooperationMapHotelDetailActivity for the matching site. After every
 * camera move the map is cleared and redrawn for the level matching the zoom, from that level's
 * cached list or, when it is empty, from a new request. Each marker is an inflated layout rendered
 * to a bitmap, and every enqueued request is kept so onDestroy can cancel it.
 */
package cn.pelvimex.eshop.ui.cooperation;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.CooperationFirstLevelMapBean;
import cn.pelvimex.eshop.beans.CooperationSecondLevelMapBean;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.ui.common.BaseMapActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CooperationMapActivity extends BaseMapActivity {
    @BindView(R.id.cooperation_map)
    MapView mMapView;
    private ImmersionBar mImmersionBar;
    protected AMap aMap;
    private UiSettings mUiSettings;
    private CameraUpdate mCameraUpdate;
    /**
     * Cache of the last first-level response; the camera listener redraws from it instead of
     * requesting again while it is non-empty.
     */
    private List<CooperationFirstLevelMapBean.CooperationFirstLevelMap> mCooperationFirstLevelMapList;
    private MarkerOptions mMarkerOptions = new MarkerOptions();
    /**
     * The mFirst and mSecond scalars are overwritten for each list item while drawing, so after a
     * loop they hold the last item's values.
     */
    private double mFirstLat;
    private double mFirstLng;
    private String mFirstName;
    private String mFirstId;
    private int count;
    private Marker mFirstMarker;
    private List<Marker> mFirstMarkerList = new ArrayList<>();
    private int mFirsDevProgress;
    private List<Marker> mSecondMarkerList = new ArrayList<>();
    /**
     * Sites of the area last tapped; set to null on each first-level tap and searched by the
     * marker click handler to find a site by id.
     */
    private List<CooperationSecondLevelMapBean.CooperationSecondLevelMap> mCooperationSecondeLevelMapList;
    private double mSecondLat;
    private double mSecondLng;
    private String mSecondId;
    private String mSecondName;
    private Marker mSecondMarker;
    /**
     * Area id of the last tapped first-level marker; the camera listener reuses it to refetch
     * second-level data, and it is null until the first such tap.
     */
    private String id;
    private int mSecondDevProgress;
    private String detailUrl;
    /**
     * Every enqueued request is added and none removed, so onDestroy cancels all of them.
     */
    private List<Call<?>> mCalls = new ArrayList<>();

    @Override
    protected MapView getMapView() {
        return mMapView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cooperation_map;
    }

    @OnClick(R.id.back)
    protected void CooperationMapClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
        }
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_white).statusBarDarkFont(true).init();
        }
        if (aMap == null) {
            // Taken once here; every later map call uses this reference.
            aMap = mMapView.getMap();
        }
        // The camera first goes to (29.35, 110.33) at zoom 18 and is then zoomed straight to 4.5,
        // so the start view is that point at zoom 4.5.
        mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(29.35, 110.33), 18, 0, 0));
        aMap.moveCamera(mCameraUpdate);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(4.5f));

        mUiSettings = aMap.getUiSettings();
        // Scale bar on; tilt and rotation off, so only panning and zooming change the camera.
        mUiSettings.setScaleControlsEnabled(true);

        mUiSettings.setTiltGesturesEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        // Starts the first-level request; its markers are drawn when the response arrives.
        getSearchCooperationFirstLevelMap();



        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Below zoom 7.8 the markers are first-level areas: zoom in and load their second level
                if (aMap.getCameraPosition().zoom < 7.8) {

                    // Dropped so that, until the new area's response arrives, camera changes
                    // trigger a request instead of redrawing the previous area's sites.
                    mCooperationSecondeLevelMapList = null;
                    mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(marker.getPosition(), 7.8f, 0, 0));
                    aMap.moveCamera(mCameraUpdate);
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(7.8f));
                    // drawMarkerOnMap stores each entry's id in the marker snippet, which is how
                    // the tapped area is identified here.
                    id = marker.getSnippet();
                    getSearchCooperationSecondLevelMap(id);
                } else {

                    String name = marker.getTitle() + marker.getSnippet();
                    String id = marker.getSnippet();
                    // Compares the snippet with each cached site id; with a null cache or no match
                    // nothing opens, and each matching entry opens the detail screen once.
                    for (int i = 0; mCooperationSecondeLevelMapList != null && i < mCooperationSecondeLevelMapList.size(); i++) {
                        if (mCooperationSecondeLevelMapList.get(i).getId().equals(id)) {

                            CooperationMapHotelDetailActivity.startActivity(CooperationMapActivity.this, mCooperationSecondeLevelMapList.get(i).getName(), mCooperationSecondeLevelMapList.get(i).getDetailUrl());
                        }

                    }


                }

                // Returning true consumes the click, so AMap's default marker click handling does
                // not run.
                return true;
            }
        };
        aMap.setOnMarkerClickListener(markerClickListener);

        AMap.OnCameraChangeListener listener = new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // zoom is a float compared with the double 7.8; a camera at exactly 7.8f widens to
                // about 7.8000002, so both this check and the marker listener treat it as second
                // level.
                if (cameraPosition.zoom <= 7.8) {
                    // Both branches clear all markers, including the other level's, before
                    // redrawing.
                    aMap.clear();
                    if (mCooperationFirstLevelMapList != null && mCooperationFirstLevelMapList.size() > 0) {
                        getSearchCooperationFirstLevelMapCache();
                    } else {
                        getSearchCooperationFirstLevelMap();

                    }


                } else {
                    aMap.clear();
                    if (mCooperationSecondeLevelMapList != null && mCooperationSecondeLevelMapList.size() > 0) {
                        getSearchCooperationSecondLevelMapCache();
                    } else {

                        // With no second-level cache it refetches for the last tapped area id,
                        // which is null before any tap.
                        getSearchCooperationSecondLevelMap(id);
                    }

                }


            }
        };
        aMap.setOnCameraChangeListener(listener);
    }

    /**
     * On success with a non-empty list the map is cleared and one marker per area is drawn; a
     * failed request changes nothing.
     */
    private void getSearchCooperationFirstLevelMap() {


        Call<CooperationFirstLevelMapBean> firstCall = NetworkRequest.getInstance().searchCooperationFirstLevelMap();
        mCalls.add(firstCall);
        firstCall.enqueue(new Callback<CooperationFirstLevelMapBean>() {
            @Override
            public void onResponse(Call<CooperationFirstLevelMapBean> call, Response<CooperationFirstLevelMapBean> response) {
                if (response.isSuccessful()) {

                    // An empty or null list still replaces the cache, so the next zoomed-out
                    // camera change requests again.
                    mCooperationFirstLevelMapList = response.body().getCooperationFirstLevelMap();
                    if (mCooperationFirstLevelMapList != null && mCooperationFirstLevelMapList.size() > 0) {
                        aMap.clear();

                        for (CooperationFirstLevelMapBean.CooperationFirstLevelMap data : mCooperationFirstLevelMapList) {

                            mFirstLat = data.getLat();
                            mFirstLng = data.getLng();
                            mFirstName = data.getName();
                            mFirstId = data.getId();
                            count = data.getCount();
                            mFirsDevProgress = data.getDevProgress();


                            View view = View.inflate(CooperationMapActivity.this, R.layout.cooperation_map_firstlevel_marker_view, null);
                            TextView tv = view.findViewById(R.id.cooperation_firstMap_marker);
                            // Concatenation turns the int into its decimal text, e.g. 12 becomes
                            // "12".
                            tv.setText(count + "");
                            tv.setTextColor(Color.BLACK);
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                            ImageView im = view.findViewById(R.id.cooperation_firstMap_marker_bg);



                            // devProgress 0, 1 and 2 choose the plan, sign and operation icons;
                            // any other value keeps the image from the inflated layout.
                            switch (mFirsDevProgress) {
                                case 0:
                                    im.setImageResource(R.mipmap.ic_cooperation_plan);

                                    break;
                                case 1:

                                    im.setImageResource(R.mipmap.ic_cooperation_sign);
                                    break;
                                case 2:
                                    im.setImageResource(R.mipmap.ic_cooperation_operation);


                                    break;

                            }

                            Bitmap bitmap = convertViewToBitmap(view);

                            // The area id goes into the marker snippet for the click handler.
                            mFirstMarker = drawMarkerOnMap(new LatLng(mFirstLat, mFirstLng), bitmap, mFirstId);

                            mFirstMarkerList.add(mFirstMarker);

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CooperationFirstLevelMapBean> call, Throwable t) {

            }
        });
    }

    /**
     * Redraws first-level markers from the cache without a request; the camera listener calls it
     * only when the list is non-empty. Unlike the request path, it does not add markers to
     * mFirstMarkerList.
     */
    private void getSearchCooperationFirstLevelMapCache() {
        for (CooperationFirstLevelMapBean.CooperationFirstLevelMap data : mCooperationFirstLevelMapList) {

            mFirstLat = data.getLat();
            mFirstLng = data.getLng();
            mFirstName = data.getName();
            mFirstId = data.getId();
            count = data.getCount();
            mFirsDevProgress = data.getDevProgress();


            View view = View.inflate(CooperationMapActivity.this, R.layout.cooperation_map_firstlevel_marker_view, null);
            TextView tv = view.findViewById(R.id.cooperation_firstMap_marker);
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setText(count + "");

            ImageView im = view.findViewById(R.id.cooperation_firstMap_marker_bg);


            switch (mFirsDevProgress) {
                case 0:
                    im.setImageResource(R.mipmap.ic_cooperation_plan);


                    break;
                case 1:

                    im.setImageResource(R.mipmap.ic_cooperation_sign);
                    break;

                case 2:
                    im.setImageResource(R.mipmap.ic_cooperation_operation);

                    break;

            }

            Bitmap bitmap = convertViewToBitmap(view);

            mFirstMarker = drawMarkerOnMap(new LatLng(mFirstLat, mFirstLng), bitmap, mFirstId);
            Log.i("mFirstMarker", mFirstMarker.toString());

        }
    }

    /**
     * Same pattern as the first-level request, for the sites of one area: markers show the site
     * name in white and use the detail icons.
     */
    private void getSearchCooperationSecondLevelMap(String id) {
        Call<CooperationSecondLevelMapBean> secondCall = NetworkRequest.getInstance().searchCooperationSecondLevelMap(id);
        mCalls.add(secondCall);
        secondCall.enqueue(new Callback<CooperationSecondLevelMapBean>() {
            @Override
            public void onResponse(Call<CooperationSecondLevelMapBean> call, Response<CooperationSecondLevelMapBean> response) {

                if (response.isSuccessful()) {

                    // The response replaces the cache even when empty, and the click handler then
                    // searches this list.
                    mCooperationSecondeLevelMapList = response.body().getCooperationSecondLevelMap();
                    if (mCooperationSecondeLevelMapList != null && mCooperationSecondeLevelMapList.size() > 0) {
                        aMap.clear();
                        for (CooperationSecondLevelMapBean.CooperationSecondLevelMap data : mCooperationSecondeLevelMapList) {
                            mSecondLat = data.getLat();
                            mSecondLng = data.getLng();
                            mSecondId = data.getId();
                            mSecondName = data.getName();
                            mSecondDevProgress=data.getDevProgress();
                            detailUrl=data.getDetailUrl();



                            View view = View.inflate(CooperationMapActivity.this, R.layout.cooperation_map_secondlevel_marker_view, null);
                            TextView tv = view.findViewById(R.id.cooperation_secondMap_marker);
                            tv.setTextColor(Color.WHITE);
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            tv.setText(mSecondName);

                            ImageView im = view.findViewById(R.id.cooperation_secondMap_marker_bg);


                            switch (mSecondDevProgress) {
                                case 0:
                                    im.setImageResource(R.mipmap.ic_cooperation_map__plan_detail);


                                    break;
                                case 1:

                                    im.setImageResource(R.mipmap.ic_cooperation_map__sign_detail);
                                    break;

                                case 2:
                                    im.setImageResource(R.mipmap.ic_cooperation_map__operation_detail);

                                    break;

                            }


                            Bitmap bitmap = convertViewToBitmap(view);

                            mSecondMarker =drawMarkerOnMap(new LatLng(mSecondLat, mSecondLng), bitmap, mSecondId);

                              mSecondMarkerList.add(mSecondMarker);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CooperationSecondLevelMapBean> call, Throwable t) {

            }
        });
    }

    /**
     * Redraws second-level markers from the cache; the camera listener calls it only when the list
     * is non-empty.
     */
    private void getSearchCooperationSecondLevelMapCache() {
        for (CooperationSecondLevelMapBean.CooperationSecondLevelMap data : mCooperationSecondeLevelMapList) {
            mSecondLat = data.getLat();
            mSecondLng = data.getLng();
            mSecondId = data.getId();
            mSecondName = data.getName();
            mSecondDevProgress=data.getDevProgress();


            View view = View.inflate(CooperationMapActivity.this, R.layout.cooperation_map_secondlevel_marker_view, null);
            TextView tv = view.findViewById(R.id.cooperation_secondMap_marker);
            tv.setText(mSecondName);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            ImageView im = view.findViewById(R.id.cooperation_secondMap_marker_bg);


            switch (mSecondDevProgress) {
                case 0:
                    im.setImageResource(R.mipmap.ic_cooperation_map__plan_detail);


                    break;
                case 1:

                    im.setImageResource(R.mipmap.ic_cooperation_map__sign_detail);
                    break;

                case 2:
                    im.setImageResource(R.mipmap.ic_cooperation_map__operation_detail);

                    break;

            }


            Bitmap bitmap = convertViewToBitmap(view);

            mSecondMarker =drawMarkerOnMap(new LatLng(mSecondLat, mSecondLng), bitmap, mSecondId);


        }
    }

    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the unattached view take its content's natural size, which layout
        // then applies from (0,0); without this pass it would have no size to render.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The bitmap is the view's drawing cache, built at the size set just above.
        Bitmap bitmap = view.getDrawingCache();

        return bitmap;
    }

    private Marker drawMarkerOnMap(LatLng point, Bitmap markerIcon, String id) {
        // Anchor (0.5, 1.0) puts the icon's bottom centre on the coordinate; the id in the snippet
        // is what the click handler reads back.
        return aMap.addMarker(new MarkerOptions().anchor(0.5f, 1.0f).position(point).snippet(id).icon(BitmapDescriptorFactory.fromBitmap(markerIcon)));
    }

    @Override
    protected void onDestroy() {
        // Cancels requests before the base teardown; a cancelled Retrofit call reports to
        // onFailure, which does nothing here.
        for (Call<?> call : mCalls) {
            call.cancel();
        }
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }


}
