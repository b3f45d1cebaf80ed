/*
 * Shows a read-only detail screen for one task node, passed in the intent as a JieDianXqBean. The
 * screen holds the node's address, a map centred on the node with a marker and a range circle, and
 * one row per inspection item. onCreate binds the views, then init reads the coordinates and
 * builds the rows, then initMap draws on the map. The MapView is driven through the activity
 * lifecycle callbacks. Tapping a row's attachment control opens a dialog banner of that row's
 * pictures.
 */
package com.dw.dwssp.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.dw.dwssp.MyApplication;
import com.dw.dwssp.R;
import com.dw.dwssp.adapter.CommonAdapter1;
import com.dw.dwssp.adapter.ViewHolder;
import com.dw.dwssp.bean.JieDianXqBean;
import com.dw.dwssp.bean.TaskNodeSubmitBean;
import com.dw.dwssp.bean.ZdFileList;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.GlideImageLoader;
import com.dw.dwssp.utils.ProjectSetting;
import com.dw.dwssp.view.MqLogBzItemView;
import com.dw.dwssp.view.NoScrollListView;
import com.dw.dwssp.view.TitleBar;
import com.evrenex.sylibrary.view.MapViewContainer;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;

public class TaskNodeInfoBzActivity extends AppCompatActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.textureMapView)
    MapView textureMapView;
    @BindView(R.id.mapviewContainer)
    MapViewContainer mapviewContainer;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.bzListView)
    NoScrollListView bzListView;
    @BindView(R.id.perent)
    LinearLayout perent;


    /**
     * Set once from the intent extra "bean" in onCreate. The extra must be present, because
     * onCreate dereferences it right away for the address.
     */
    private JieDianXqBean bean;
    private AMap map;

    private String addressStr;
    private final int BZ_YC_YY_REQUEST_CODE = 4214;
    /**
     * Camera zoom level, applied only after the map reports it has loaded.
     */
    private float zoom = 16f;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mq_log_bz);
        ButterKnife.bind(this);
        // The map view must receive the saved state here. Each lifecycle override below forwards
        // the matching call, so the map starts, pauses and is destroyed together with the
        // activity.
        textureMapView.onCreate(savedInstanceState);
        // Links the map container to the page's ScrollView that wraps it.
        mapviewContainer.setScrollView(scrollView);
        bean = (JieDianXqBean) getIntent().getSerializableExtra("bean");
        // The submit button is hidden because this screen only displays a node; no code here
        // submits anything.
        submit_btn.setVisibility(View.GONE);
        address.setText(bean.getObject().getTasknode_dz());
        // init() must run before initMap(), because it fills x and y, which initMap reads to
        // build the LatLng; reversing the order unboxes null Doubles and throws.
        init();
        initMap();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        textureMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        textureMapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        textureMapView.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        textureMapView.onDestroy();
    }


    private void init() {
        titleBar.initViewsVisible(true, true, false, false);
        titleBar.setAppTitle("轨迹节点详情");
        // The left title bar button simply closes this screen.
        titleBar.setOnLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View leftButtonView) {
                finish();
            }
        });

        // The node's x is used as longitude and y as latitude, so LatLng is always built as (y,
        // x).
        x = bean.getObject().getTasknode_x();
        y = bean.getObject().getTasknode_y();

        // With no item list, no rows are added and the page shows only the title, address and map.
        if (bean.getObject().getTasknodexcbzList() != null) {
            setFenlei();
        }

    }

    ArrayList<TaskNodeSubmitBean.MapTasknodetypelogListBean> dataList = new ArrayList<>();

    /**
     * Builds one MqLogBzItemView per item, in list order, and appends each to the perent layout.
     * Each item is first copied into a MapTasknodetypelogListBean (id, sequence number as text,
     * and content used as both description and title), kept in dataList and handed to the row. Row
     * ids count up from 0, so three items yield ids 0, 1 and 2.
     */
    private void setFenlei() {
        int id = 0;
        for (final JieDianXqBean.ObjectBean.TasknodexcbzListBean tasknodexcbzBean : bean.getObject().getTasknodexcbzList()) {
            final TaskNodeSubmitBean.MapTasknodetypelogListBean listBean = new TaskNodeSubmitBean.MapTasknodetypelogListBean();
            listBean.setTasknodexcbzlog_tasknodexcbzid(tasknodexcbzBean.getTasknodexcbzid());//实体id
            // String concatenation turns the sequence value into text, so 3 becomes "3".
            listBean.setTasknodexcbzlog_xh(tasknodexcbzBean.getTasknodexcbz_xh()+"");//项点序号
            listBean.setTasknodexcbzlog_tasknodexcbzcontent(tasknodexcbzBean.getTasknodexcbz_content());//项点说明
            listBean.setLocalTitle(tasknodexcbzBean.getTasknodexcbz_content());//项点内容
            dataList.add(listBean);
            MqLogBzItemView myFengView = new MqLogBzItemView(TaskNodeInfoBzActivity.this);
            myFengView.setId(id++);
            myFengView.setData(listBean);
            // The listener captures this row's own listBean, so the dialog shows only that item's
            // attachments. If the file list is null or empty, the tap does nothing.
            myFengView.setHasFjClick(new MqLogBzItemView.HasFjClickListeners() {
                @Override
                public void HasFjClick(View view, MqLogBzItemView item) {
                    if (listBean.getFjFileList() != null && listBean.getFjFileList().size() > 0) {
                        showBzPics(listBean.getFjFileList());
                    }

                }
            });
            // The row's radio group is hidden because items are only shown here, not answered.
            myFengView.findViewById(R.id.radioGroup).setVisibility(View.GONE);
            perent.addView(myFengView);
        }
    }

    /**
     * Boxed coordinates filled in init. LatLng takes primitives, so both must be non-null by the
     * time initMap and addCircle run.
     */
    Double x;
    Double y;

    private void initMap() {
        // The marker and circle are added at once. The camera move waits for the map-loaded
        // callback, which first centres on the node and then applies zoom.
        map = textureMapView.getMap();
        LatLng latLng = new LatLng(y, x);

        map.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(y, x)));
                map.moveCamera(CameraUpdateFactory.zoomTo(zoom));

            }
        });
        addMarkersToMap(latLng, R.mipmap.icon_dq);

        // The radius defaults to 200 and is replaced by the configured normal distance unless that
        // setting is 0. For example, a setting of 500 draws a 500 m circle, while 0 keeps 200 m.
        ProjectSetting projectSetting = new ProjectSetting(this);
        int normaldistance = projectSetting.getTaskgj_normaldistance();
        if (normaldistance != 0) {
            radius = normaldistance;
        }
        addCircle(radius);
    }

    /**
     * Places a draggable marker that uses the given drawable resource as its icon. Dragging it
     * changes only the marker, never x or y.
     */
    private void addMarkersToMap(LatLng latLng, int resId) {
        MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(resId))
                .position(latLng)
                .draggable(true);
        map.addMarker(markerOption);
    }

    /**
     * Default range circle radius in metres, used when the project setting is 0.
     */
    int radius = 200;
    Circle circle;

    // 以节点坐标为中心画范围圈
    private void addCircle(int radius) {
        //          中心点
        LatLng latLng = new LatLng(y, x);
        // Fill and stroke share one half-transparent colour (alpha 127 of 255), so the circle
        // appears as a tinted disc with a 15-pixel rim.
        CircleOptions circleOptions = new CircleOptions().center(latLng).radius(radius)
                .fillColor(Color.argb(127, 0, 170, 225))
                .strokeColor(Color.argb(127, 0, 170, 225))
                .strokeWidth(15);
        circle = map.addCircle(circleOptions);
    }

    CommonAdapter1<JieDianXqBean.ObjectBean.TasknodexcbzListBean> bzAdapter = new CommonAdapter1<JieDianXqBean.ObjectBean.TasknodexcbzListBean>(MyApplication.getInstance(), new ArrayList<JieDianXqBean.ObjectBean.TasknodexcbzListBean>(), R.layout.item_bz) {
        @Override
        protected void convert(ViewHolder holder, JieDianXqBean.ObjectBean.TasknodexcbzListBean item) {
            TextView textView = holder.getView(R.id.bz);
            textView.setText(item.getTasknodexcbz_content());
            RadioGroup radioGroup = holder.getView(R.id.radioGroup);
            radioGroup.setVisibility(View.GONE);
        }
    };

    /**
     * 需要显示的文件
     */
    private void showBzPics(ArrayList<ZdFileList> pics_array) {
        // Each attachment path is prefixed with Constants.FILES_PATH to form the image address,
        // which GlideImageLoader then loads. Tapping anywhere on the dialog root dismisses the
        // dialog.
        View dialogView = LayoutInflater.from(TaskNodeInfoBzActivity.this).inflate(R.layout.dialog_pic_banner, null);
        final Dialog dialog = new Dialog(this, R.style.MyAlertDialog);
        dialog.setContentView(dialogView);
        dialog.show();
        Banner banner = (Banner) dialogView.findViewById(R.id.banner);
        LinearLayout dialog_root = (LinearLayout) dialogView.findViewById(R.id.dialog_root);

        dialog_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ArrayList<String> pics_url = new ArrayList<>();
        for (ZdFileList info : pics_array) {
            pics_url.add(Constants.FILES_PATH + info.getFile_path());
        }
        banner.setBannerStyle(4);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(pics_url);
        banner.setBannerAnimation(Transformer.RotateDown);
        // With auto play off, the user swipes between pictures; the 3000 ms delay matters only for
        // automatic paging.
        banner.isAutoPlay(false);
        banner.setDelayTime(3000);
        // start comes last so that the banner builds its pages from the loader, images and style
        // already set above.
        banner.start();
    }

}
