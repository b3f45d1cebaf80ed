/*
 * Shows one event location on an AMap map with a marker and the address text. onCreate reads the
 * address and the x and y coordinates from the intent and creates the map view. initMap then
 * places a marker and, once the map has loaded, centres the camera on that point and zooms to 16.
 * The other lifecycle callbacks pass straight through to the MapView.
 */
package com.dw.dwssp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.dw.dwssp.R;
import com.dw.dwssp.view.TitleBar;

public class EventAddressShowMapActivity extends BaseActivity {

    MapView mMapView;
    ImageView locIcon;
    TextView locTv;
    Button locBtn;
    TitleBar titleBar;
    private AMap map;
    private String address;
    private double qy_x;
    private double qy_y;
    float zoom = 16f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eventaddressshowmap);
        ButterKnife.bind(this);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);
        address = getIntent().getStringExtra("address");
        // Missing extras default to 0.0, which puts the point at latitude 0, longitude 0.
        qy_x = getIntent().getDoubleExtra("qy_x", 0.0);
        qy_y = getIntent().getDoubleExtra("qy_y", 0.0);
        locTv.setText(address);
        titleBar.initViewsVisible(true, true, false, false);
        titleBar.setAppTitle("事件地址");
        titleBar.setOnLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                finish();
            }
        });
        initMap();
    }

    private void initMap() {
        map = mMapView.getMap();
        // LatLng takes latitude first, so qy_y is used as latitude and qy_x as longitude, here and
        // in onMapLoaded.
        LatLng latLng = new LatLng(qy_y, qy_x);
        map.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Camera moves wait for onMapLoaded, while the marker is added straight away in
                // initMap.
                map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(qy_y, qy_x)));
                // Zooms after centring, using the zoom field, which is 16 unless changed before
                // the map loads.
                map.moveCamera(CameraUpdateFactory.zoomTo(zoom));
            }
        });
        addMarkersToMap(latLng, R.mipmap.new_map);
    }

    private void addMarkersToMap(LatLng latLng, int drawable) {
        MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(drawable)).position(latLng).draggable(true);
        map.addMarker(markerOptions);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();
    }

}
