/*
 * Shows one event's details. onCreate reads the event id from the launching intent, and initView
 * starts two server requests: one for the event itself and one for its task node. The event reply
 * goes to initData, which fills the text fields, sorts attachments into picture, voice and video
 * lists, places a map marker and records event_id, then issues the log and classification requests
 * that need that id. Taps arrive in onViewClicked, which closes the screen, dials the contact once
 * the call permission is granted, or reads the event content aloud with the speech synthesizer.
 * onActivityResult refreshes the log list or closes the screen, depending on which child screen
 * returned.
 */
package com.dw.dwssp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.dw.dwssp.MyApplication;
import com.dw.dwssp.R;
import com.dw.dwssp.adapter.CommonAdapter1;
import com.dw.dwssp.adapter.EventPicAdapter;
import com.dw.dwssp.adapter.ItemAdapter;
import com.dw.dwssp.adapter.TimeAdapter;
import com.dw.dwssp.adapter.ViewHolder;
import com.dw.dwssp.adapter.VoiceAdapter;
import com.dw.dwssp.adapter.VoideAdapter;
import com.dw.dwssp.bean.EventFenLeiResult;
import com.dw.dwssp.bean.EventIdQuery;
import com.dw.dwssp.bean.EventInfoQuery;
import com.dw.dwssp.bean.EventInfoResult;
import com.dw.dwssp.bean.EventLogListResult;
import com.dw.dwssp.bean.JieDianXqBean;
import com.dw.dwssp.bean.MapQuery;
import com.dw.dwssp.bean.ZdFileList;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.LoginStateManager;
import com.dw.dwssp.utils.SetDialog;
import com.dw.dwssp.utils.SystemUtils;
import com.dw.dwssp.view.NoScrollListView;
import com.dw.dwssp.view.SpacesItemDecorationCopy;
import com.google.gson.Gson;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvent;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.evrenex.sylibrary.dialog.ProgressDialog;
import com.evrenex.sylibrary.view.MapViewContainer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The ItemAdapter.Callback method click is implemented with an empty body, so item callbacks
 * routed here have no effect.
 */
public class EventInfo2Activity extends BaseActivity implements ItemAdapter.Callback {

    private static final int FENFA_REQUEST = 13;
    private static final int GUIDANG_REQUEST = 11;
    private static final int TUIJIAN_REQUEST = 12;
    private static final int ZUOFEI_REQUEST = 10;

    ImageView eventInfoBack;
    ImageView eventInfoSjzt;
    TextView eventInfoSjmc;
    TextView eventInfoXm;
    TextView eventInfo_dianhua;
    LinearLayout info_ll_lxfs;
    TextView eventInfoLxfs;
    TextView eventInfoSjdz;
    TextView eventInfoXybclrbm;
    LinearLayout eventInfoXybclrbmLl;
    TextView eventInfoXybclr;
    LinearLayout eventInfoXybclrLl;
    TextView eventInfoAfsj;
    TextView eventInfoSbsj;
    TextView eventInfoSjms;
    TextView eventInfoPicture;
    RecyclerView eventInfoPictureRecyclerView;
    TextView eventInfoVoice;
    RecyclerView eventInfoVoiceRecyclerView;
    TextView eventInfoVideo;
    RecyclerView eventInfoVideoRecyclerView;
    RecyclerView eventInfoClyj;
    RatingBar eventInfoRatingBar;
    TextView eventInfoStarValue;
    LinearLayout eventInfoStarLl;
    EditText eventInfoScoreEdit;
    TextView eventInfoScoreTv;
    ScrollView eventInfoScrollView;
    LinearLayout infoLlName;
    LinearLayout infoLlPhone;
    TextureMapView eventInfoMap;
    MapViewContainer mapViewContainer;
    TextView addEventFenLei;
    NoScrollListView feilei_listview;
    TextView showBtn;
    //是否显示姓名和电话
    private boolean isShow;
    private ArrayList<ZdFileList> list_picture;
    private ArrayList<ZdFileList> list_voice;
    private ArrayList<ZdFileList> list_video;
    //行间距
    private int spacingInPixels = 20;
    /**
     * Intent extra "eventid", the key for the event and task node requests. event_id, filled from
     * the event reply, is the key for the log and classification requests.
     */
    private String id;
    private List<ZdFileList> eventZdWjxxList;
    private boolean canDelete;//是否需要增加删除按钮
    private TimeAdapter adapter;

    private List<EventLogListResult.DataListBean> list = new ArrayList<>();
    /**
     * Number dialed after the call permission; set in initData together with the phone text shown
     * in eventInfo_dianhua.
     */
    private String lxfs;

    /**
     * Request codes compared in onActivityResult; each decides whether a returning child screen
     * triggers a log refresh.
     */
    private int NEWPD = 247;
    private int SHANGBAO_FANKUI = 248;
    private int SHANGBAO = 249;
    private int LIANHE = 250;
    private int LIANHE_FANKUI = 251;
    private int HECHA = 252;
    private int PINGLUN_AND_PISHI = 253;
    private int YANSHISHENHE_REQUESTCODE = 254;//延时审核
    /**
     * Passed unchanged to every TimeAdapter built in getEventLogList.
     */
    private boolean isEventGG = true;
    private String flmc = "";
    private int GO_FENLEI = 169;
    private String event_id;
    /**
     * Read by setParam: the engine type picks the cloud or local branch, and voicer is the voice
     * name used in the cloud branch.
     */
    private String mEngineType = "cloud";
    private String voicer = "xiaoyan";
    /**
     * 语音合成
     */
    private Toast mToast;
    private SpeechSynthesizer mTts;
    TextView event_djmc;
    TextView eventInfo_yjsj;
    TextView eventInfo_jzsj;
    TextView event_defmc;
    private ProgressDialog dialog;
    private AlertDialog alertDialog;
    /**
     * The parsed event reply; null until getEventInfo succeeds, and the read-aloud tap checks for
     * that.
     */
    public EventInfoResult data;
    private int number;
    //地图
    private AMap map;
    private String address;
    LinearLayout toAddressMap;
    /**
     * x is the longitude and y the latitude, as initMap builds LatLng(qy_y, qy_x).
     */
    private Double qy_x, qy_y;
    LinearLayout info_ll_star;
    com.evrenex.sylibrary.view.RatingBar ratingBar;
    TextView pj;
    LinearLayout pj_ll;
    /**
     * Code for the restart flow; an OK result for it closes this screen with RESULT_OK.
     */
    private final int CHONG_QI_REQUEST = 11113;
    /**
     * Task node reply kept for the gjjd_layout tap, which forwards it to TaskNodeInfoBzActivity.
     */
    JieDianXqBean jieDianXqBean;
    LinearLayout eventcc_layout;
    LinearLayout gjjd_layout;
    TextView eventInfo_gjjd;
    TextView eventInfo_csr;
    TextView eventInfo_jsr;
    TextView eventInfo_cslc;
    RecyclerView eventInfo_ccpicRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_info2);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since eventInfoMap is null until binding fills it.
        eventInfoMap.onCreate(savedInstanceState);
        // The dialog stays up until the first request calls onFinished; getEventInfo and
        // getTaskNodeByEventId both dismiss it.
        dialog = ProgressDialog.createDialog(this);
        SetDialog.startDialog(dialog);
        // mTtsInitListener is a field initializer, so it already exists when onCreate runs even
        // though it is declared further down.
        mTts = SpeechSynthesizer.createSynthesizer(this, mTtsInitListener);
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        list_picture = new ArrayList<>();
        list_voice = new ArrayList<>();
        list_video = new ArrayList<>();
        SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // Defaults to true, so name and phone rows stay visible unless the preference was saved as
        // false.
        isShow = sharedPreferences.getBoolean("isShow", true);
        Intent intent = getIntent();
        id = intent.getStringExtra("eventid");
        // Turning off vertical scrolling lets the log list lay out all its rows, and the enclosing
        // ScrollView does the scrolling.
        LinearLayoutManager newLinearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        eventInfoClyj.setLayoutManager(newLinearLayoutManager);

        initView();
    }

    private void initView() {
        // Both requests run at once and their replies may come back in either order; only the
        // event reply feeds initData.
        getEventInfo();
        getTaskNodeByEventId();

        gjjd_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a task node reply has been parsed; after that the parsed bean
                // is passed as the "bean" extra.
                if (jieDianXqBean != null) {
                    Intent intent = new Intent(mContext, TaskNodeInfoBzActivity.class);
                    intent.putExtra("bean", jieDianXqBean);
                    startActivity(intent);
                }
            }
        });

        // Starts with an empty list; getFenLeiList fills it once event_id is known.
        feilei_listview.setAdapter(fenLeiAdapter);
        eventInfoSjdz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the map in initData: a null or zero coordinate means no location,
                // so the tap is ignored.
                if (qy_x != null && qy_y != null && qy_x != 0 && qy_y != 0) {
                    Intent intent = new Intent(EventInfo2Activity.this, EventAddressShowMapActivity.class);
                    intent.putExtra("address", address);
                    intent.putExtra("qy_x", qy_x);
                    intent.putExtra("qy_y", qy_y);
                    startActivity(intent);
                }
            }
        });
    }

    private List<ItemAdapter.DataHolder> list_pd;
    private List<ItemAdapter.DataHolder> list_zf;
    private List<ItemAdapter.DataHolder> list_fl;

    /**
     * Posts the event id, parses the reply into EventInfoResult and renders it. Nothing is
     * rendered when the reply cannot be parsed or carries no object.
     */
    private void getEventInfo() {
        RequestUtils ru = new RequestUtils(Constants.constant + Constants.GET_SYSM_EVENT, this);
        ru.setQurery(new EventInfoQuery(id));
        ru.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                EventInfoResult result2 = gson.fromJson(result, EventInfoResult.class);
                if (result2 != null && result2.getObject() != null) {
                    // A failed reply that still has an object shows its message and is rendered
                    // anyway.
                    if (!result2.isSuccess()) {
                        Toast.makeText(EventInfo2Activity.this, result2.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    LoginStateManager.loginState(result2.getObject(), EventInfo2Activity.this, new LoginStateManager.LoginStateListener() {
                        @Override
                        public void login(String state) {

                        }
                    });
                    // Stored before initData so the read-aloud tap can use it.
                    data = result2;
                    initData(result2);
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onFinished() {
                // Shared with getTaskNodeByEventId; whichever request ends first closes the
                // dialog.
                dialog.dismiss();
            }

            @Override
            public void onLoginKickOut(String result) {
                LoginStateManager.loginState(result, EventInfo2Activity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String state) {

                    }
                });
            }
        });
    }

    /**
     * Fills the screen from one event reply. Rows that depend on the extension object keep their
     * layout state when that object is null.
     */
    private void initData(EventInfoResult result2) {
        // Type "9" hides the star row and shows a text verdict instead: satisfaction 2 and 5 each
        // get their own label, and any other value hides it.
        if (result2.getObject().getEvent_lx().equals("9")) {
            info_ll_star.setVisibility(View.GONE);
            if (result2.getObject().getSysmEventkz() != null) {
                if (result2.getObject().getSysmEventkz().getEventkz_myd() == 2) {
                    pj.setText("未解决");
                    pj_ll.setVisibility(View.VISIBLE);
                } else if (result2.getObject().getSysmEventkz().getEventkz_myd() == 5) {
                    pj.setText("已解决");
                    pj_ll.setVisibility(View.VISIBLE);
                } else {
                    pj_ll.setVisibility(View.GONE);
                }
            }
        } else {
            pj_ll.setVisibility(View.GONE);
            if (result2.getObject().getSysmEventkz() != null) {
                // For other types a satisfaction of 0 hides the stars. Otherwise the value becomes
                // a read-only star count, for example 4 shows four stars that cannot be changed.
                if (result2.getObject().getSysmEventkz().getEventkz_myd() == 0) {
                    info_ll_star.setVisibility(View.GONE);
                } else {
                    info_ll_star.setVisibility(View.VISIBLE);
                    ratingBar.setStar(result2.getObject().getSysmEventkz().getEventkz_myd());
                    ratingBar.setmClickable(false);
                }
            }
        }
        //地图参数
        qy_x = result2.getObject().getSysmEventcoordinate().getEventcoordinate_x();
        qy_y = result2.getObject().getSysmEventcoordinate().getEventcoordinate_y();

        //当地图滑动时让scrollview不能滑动
        mapViewContainer.setScrollView(eventInfoScrollView);
        //不为空
        if (qy_x != null && qy_y != null && qy_x != 0 && qy_y != 0) {
            // Both coordinates must be present and non-zero; for example x 0 with y 30.5 counts as
            // missing and hides the map.
            eventInfoMap.setVisibility(View.VISIBLE);
            initMap();
        } else {
            //当是空的时候隐藏地图
            eventInfoMap.setVisibility(View.GONE);
        }
        // Hides both rows when the stored preference is false; with true the layout defaults stay.
        if (!isShow) {
            infoLlName.setVisibility(View.GONE);
            infoLlPhone.setVisibility(View.GONE);
        }
        // Must be set before the log and classification requests below, which both send event_id.
        event_id = result2.getObject().getEventid();
        String event_djmc2 = result2.getObject().getEvent_djmc();
        if (!TextUtils.isEmpty(event_djmc2)) {
            event_djmc.setText(event_djmc2);
        }
        if (result2.getObject().getSysmEventkz() != null) {
            String eventkz_yjsj = result2.getObject().getSysmEventkz().getEventkz_yjsj();
            if (!TextUtils.isEmpty(eventkz_yjsj)) {
                eventInfo_yjsj.setText(eventkz_yjsj);
            }
            String eventkz_jhwcsj = result2.getObject().getSysmEventkz().getEventkz_jhwcsj();
            if (!TextUtils.isEmpty(eventkz_jhwcsj)) {
                eventInfo_jzsj.setText(eventkz_jhwcsj);
            }
        }


        String event_defmc2 = result2.getObject().getEvent_defmc();
        if (!TextUtils.isEmpty(event_defmc2)) {
            event_defmc.setText(event_defmc2);
        }


        //获取处理意见信息
        getEventLogList();
        //获取事件分类信息
        getFenLeiList();
        //获取事件附件信息
        eventZdWjxxList = result2.getObject().getZdFileList();
        // A null attachment list marks all three media sections as not uploaded; an empty list
        // reaches the same result through the size checks in getPicture, getVoice and getVideo.
        if (eventZdWjxxList != null) {
            for (int i = 0; i < eventZdWjxxList.size(); i++) {
                //多媒体类型
                //1图片  2语音  3视频
                int file_filetypeid = Integer.parseInt(eventZdWjxxList.get(i).getFile_filetypeid());
                // Type ids other than 1, 2 and 3 are skipped. A non-numeric id makes
                // Integer.parseInt throw NumberFormatException.
                if (file_filetypeid == 1) {
                    list_picture.add(eventZdWjxxList.get(i));
                } else if (file_filetypeid == 2) {
                    list_voice.add(eventZdWjxxList.get(i));
                } else if (file_filetypeid == 3) {
                    list_video.add(eventZdWjxxList.get(i));
                }
            }
            // Run after the loop, so each section sees its complete list.
            getPicture();
            getVoice();
            getVideo();
        }else{
            eventInfoVideo.setText("(未上传)");
            eventInfoVideoRecyclerView.setVisibility(View.GONE);
            eventInfoVoice.setText("(未上传)");
            eventInfoVoiceRecyclerView.setVisibility(View.GONE);
            eventInfoPicture.setText("(未上传)");
            eventInfoPictureRecyclerView.setVisibility(View.GONE);
        }
        address = result2.getObject().getSysmEventcoordinate().getEventcoordinate_dz();
        eventInfoSjmc.setText(result2.getObject().getEvent_title());
        if (result2.getObject().getSysmEventkz() != null) {
            eventInfoSjms.setText(result2.getObject().getSysmEventkz().getEventkz_content());
        }
        eventInfoSjdz.setText(result2.getObject().getSysmEventcoordinate().getEventcoordinate_dz());
        if (result2.getObject().getSysmEventkz() != null) {
            eventInfoAfsj.setText(result2.getObject().getSysmEventkz().getEventkz_afsj());
        }
        eventInfoSbsj.setText(result2.getObject().getEvent_slsj());
        eventInfoXm.setText(result2.getObject().getEvent_xm());
        eventInfoSjzt.setVisibility(View.GONE);


        // Masks all but the first character of the name; for example a 3-character name gives its
        // first character and "**". A one-character name leaves the layout text.
        if (result2.getObject().getEvent_xm().length() > 1) {
            int len = result2.getObject().getEvent_xm().length() - 1;
            String name = result2.getObject().getEvent_xm().substring(0, 1);
            for (int i = 0; i < len; i++) {
                name += "*";
            }
            eventInfoLxfs.setText(name);
        }
        if (result2.getObject().getSysmEventkz() != null) {
            // Assigns lxfs and the shown phone text from one value, so the number checked on tap
            // and the number dialed match, apart from the trim applied to the checked text.
            eventInfo_dianhua.setText(lxfs = result2.getObject().getSysmEventkz().getEventkz_lxfs());
        }

    }

    /**
     * Fetches the task node for this event. Only a successful reply with an object shows the
     * gjjd_layout row.
     */
    private void getTaskNodeByEventId() {
        RequestUtils ru = new RequestUtils(Constants.constant + Constants.GET_SYSM_TASKNODE_EVENTID, this);
        MapQuery query = new MapQuery();
        query.put("eventid", id);
        ru.setQurery(query);
        ru.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                jieDianXqBean = gson.fromJson(result, JieDianXqBean.class);
                if (jieDianXqBean != null && jieDianXqBean.isSuccess() && jieDianXqBean.getObject() != null) {
                    String tasknode_ms = jieDianXqBean.getObject().getTasknode_ms();
                    int tasknode_xh = jieDianXqBean.getObject().getTasknode_xh();
                    gjjd_layout.setVisibility(View.VISIBLE);
                    // Joins the sequence number and description with a dot, for example 3 and a
                    // description "X" give "3.X".
                    eventInfo_gjjd.setText(tasknode_xh + "." + tasknode_ms);

                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onFinished() {
                dialog.dismiss();
            }

            @Override
            public void onLoginKickOut(String result) {
                LoginStateManager.loginState(result, EventInfo2Activity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String state) {

                    }
                });
            }
        });
    }

    /**
     * Requires qy_x and qy_y to be non-null; initData only calls this after its coordinate check.
     */
    private void initMap() {
        map = eventInfoMap.getMap();
        LatLng latLng = new LatLng(qy_y, qy_x);

        // The camera moves wait for onMapLoaded; they center on the event point first and then
        // zoom to the zoom field.
        map.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(qy_y, qy_x)));
                map.moveCamera(CameraUpdateFactory.zoomTo(zoom));
            }
        });
        // The marker is added at once, without waiting for the map to load.
        addMarkersToMap(latLng, R.drawable.qiye_location);

    }

    /**
     * Zoom level applied once the map has loaded.
     */
    float zoom = 16;

    //添加点标记
    private void addMarkersToMap(LatLng latLng, int icon) {
        MarkerOptions markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(icon))
                .position(latLng)
                .draggable(true);
        map.addMarker(markerOption);


    }

    private String struct_qymc;

    private String getString(JSONObject object, String type) {
        String eventxybstruct_qymc = object.optString("eventxybstruct_qymc");
        String xm = object.optString("eventxybstruct_xm");
        String account = object.optString("eventxybstruct_account");
        String userxm = object.optString("eventxybstruct_userxm");
        String[] xm_long = xm.split(",");
        String[] account_long = account.split(",");
        String[] userxm_long = userxm.split(",");
        String content = "";
        for (int i = 0; i < userxm_long.length; i++) {
            String contentTemp = "<br>" + userxm_long[i] + "</br>";
            content += contentTemp;
        }
        content = "<font color=\"" + "#ff0000" + "\">" + content + "</font>";
        String data = "";
        if (type.equals("牵头部门-")) {
            data = type + eventxybstruct_qymc + content;
        } else if (type.equals("配合部门-")) {
            data = "<br>" + type + eventxybstruct_qymc + "</br>" + content;
        } else {
            data = type + eventxybstruct_qymc + content;
        }
        return data;
    }


    /**
     * Shows a 4-column grid of videos, or the not-uploaded label and no list when there are none.
     */
    private void getVideo() {
        if (list_video.size() == 0) {
            eventInfoVideo.setText("(未上传)");
            eventInfoVideoRecyclerView.setVisibility(View.GONE);
        } else {
            VoideAdapter voideAdapter = new VoideAdapter(this, list_video, 2);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            eventInfoVideoRecyclerView.addItemDecoration(new SpacesItemDecorationCopy(spacingInPixels));
            eventInfoVideoRecyclerView.setLayoutManager(gridLayoutManager);
            eventInfoVideoRecyclerView.setAdapter(voideAdapter);
        }
    }

    private void getVoice() {
        if (list_voice.size() == 0) {
            eventInfoVoice.setText("(未上传)");
            eventInfoVoiceRecyclerView.setVisibility(View.GONE);
        } else {
            // Voice clips use a vertical list rather than a grid.
            VoiceAdapter voiceAdapter = new VoiceAdapter(this, list_voice);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            eventInfoVoiceRecyclerView.setLayoutManager(linearLayoutManager);
            eventInfoVoiceRecyclerView.setAdapter(voiceAdapter);
        }
    }

    private void getPicture() {
        if (list_picture.size() == 0) {
            eventInfoPicture.setText("(未上传)");
            eventInfoPictureRecyclerView.setVisibility(View.GONE);
        } else {
            // Same 4-column grid and spacing as the video section.
            EventPicAdapter eventPicAdapter = new EventPicAdapter(this, list_picture);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            eventInfoPictureRecyclerView.addItemDecoration(new SpacesItemDecorationCopy(spacingInPixels));
            eventInfoPictureRecyclerView.setLayoutManager(gridLayoutManager);
            eventInfoPictureRecyclerView.setAdapter(eventPicAdapter);
        }
    }


    /**
     * Shared click handler for views bound with listeners; cases are chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.eventInfo_back:
                finish();
                break;

            case R.id.eventInfo_lxfs:
                // The stored phone is checked with SystemUtils.isMobileNO before anything else;
                // permissionSuccess places the call when it receives request code 3.
                if (SystemUtils.isMobileNO(eventInfo_dianhua.getText().toString().trim())) {
                    requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 3);
                }
                break;
            case R.id.xfFlyPlay://讯飞语音播报
                // Needs data from getEventInfo. Before that reply arrives, data is null, and the tap
                // does nothing; so does an event without its extension.
                if (data == null || data.getObject().getSysmEventkz() == null) {
                    break;
                }
                // The speech parameters are reset and set again before every playback.
                String content = data.getObject().getSysmEventkz().getEventkz_content();
                //设置参数
                setParam();
                // A non-success return code means playback did not start; later progress is
                // reported through mTtsListener.
                int code = mTts.startSpeaking(content, mTtsListener);
                if (code != ErrorCode.SUCCESS) {
                    showTip("语音合成失败");
                }


                break;
        }
    }


    @Override
    public void click(View view, int position, String type) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results act. The classification screen reloads logs and classifications.
        // NEWPD is caught with no action so it does not reach the final branch. The comment and
        // delay review codes and any other code reload only the log.
        if (requestCode == GO_FENLEI && resultCode == RESULT_OK) {

            getEventLogList();
            getFenLeiList();
        } else if (requestCode == NEWPD && resultCode == RESULT_OK) {
        } else if (requestCode == PINGLUN_AND_PISHI && resultCode == RESULT_OK) {
            getEventLogList();
        } else if (requestCode == YANSHISHENHE_REQUESTCODE && resultCode == RESULT_OK) {
            getEventLogList();
        } else if (requestCode == CHONG_QI_REQUEST && resultCode == RESULT_OK) {
            //重启事件
            setResult(RESULT_OK);
            // Passes RESULT_OK up to the caller before closing.
            finish();
        } else if (resultCode == RESULT_OK) {
            getEventLogList();
        }

        // Called after the local handling, so BaseActivity sees every result as well.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        eventInfoMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        eventInfoMap.onPause();
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        if (requestCode == 3) {//拨号
            // Dials lxfs straight away with ACTION_CALL, which needs the CALL_PHONE permission
            // requested with code 3.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + lxfs)));
        }
    }

    /**
     * Reloads the processing log for event_id and puts a new TimeAdapter on eventInfoClyj each
     * time. A failed reply shows its message and leaves the current list in place.
     */
    public void getEventLogList() {
        RequestUtils ru = new RequestUtils(Constants.constant + Constants.GET_EVENT_LOG_LIST, this);
        ru.setQurery(new EventInfoQuery(event_id));
        ru.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                EventLogListResult event = gson.fromJson(result, EventLogListResult.class);
                if (event != null) {
                    if (event.isSuccess()) {
                        adapter = new TimeAdapter(EventInfo2Activity.this, event.getDataList(), isEventGG, flmc);
                        eventInfoClyj.setAdapter(adapter);
                    } else {
                        Toast.makeText(EventInfo2Activity.this, event.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onLoginKickOut(String result) {
                LoginStateManager.loginState(result, EventInfo2Activity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String state) {

                    }
                });
            }
        });
    }

    /**
     * Created with the application context and an empty list; getFenLeiList supplies the rows
     * later.
     */
    CommonAdapter1<EventFenLeiResult.DataListBean> fenLeiAdapter = new CommonAdapter1<EventFenLeiResult.DataListBean>(MyApplication.getInstance(), new ArrayList<EventFenLeiResult.DataListBean>(), R.layout.event_fenlei_adapter) {
        @Override
        protected void convert(ViewHolder holder, EventFenLeiResult.DataListBean dataListBean) {
            TextView tvName = holder.getView(R.id.textView);
            tvName.setText(dataListBean.getEventfl_mc());
            //立案标准
            ImageView biaoZhunTv = holder.getView(R.id.lianbiaozhun);
            // The standard icon is shown on every row and opens LiAnBiaoZhunActivity with an empty
            // "content" extra.
            biaoZhunTv.setVisibility(View.VISIBLE);
            biaoZhunTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EventInfo2Activity.this, LiAnBiaoZhunActivity.class);
                    intent.putExtra("content", "");
                    startActivity(intent);
                }
            });
            ImageView tv_flqm = holder.getView(R.id.delete);
            if (canDelete == true) {
                tv_flqm.setVisibility(View.INVISIBLE);
            } else {
                tv_flqm.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Loads the categories for event_id into fenLeiAdapter. Only a successful reply replaces the
     * data.
     */
    private void getFenLeiList() {
        RequestUtils ru = new RequestUtils(Constants.constant + Constants.GET_FLRELA_BY_EVENTID, this);
        ru.setQurery(new EventIdQuery(event_id));
        ru.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                EventFenLeiResult result2 = gson.fromJson(result, EventFenLeiResult.class);
                if (result2 != null && result2.isSuccess()) {
                    fenLeiAdapter.setData(result2.getDataList());
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onLoginKickOut(String result) {
                LoginStateManager.loginState(result, EventInfo2Activity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String state) {

                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map gets its destroy call alongside the activity, matching the onResume and onPause
        // calls.
        eventInfoMap.onDestroy();
        // 退出时释放连接
        if (mTts != null) {
            // Stops any playback before the synthesizer is destroyed.
            mTts.stopSpeaking();
            mTts.destroy();
        }
    }


    /**
     * 初始化监听器。
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // Any code other than ErrorCode.SUCCESS shows an init-failure tip.
            if (code != ErrorCode.SUCCESS) {
                showTip("初始化失败");
            }
        }
    };

    /**
     * 语音合成监听器
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            showTip("开始播放");
        }

        @Override
        public void onSpeakPaused() {
            showTip("暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            showTip("继续播放");
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            // A null error means playback finished; any error shows the failure tip.
            if (error == null) {
                showTip("播放完成");
            } else if (error != null) {
                showTip("播放失败");
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            if (SpeechEvent.EVENT_SESSION_ID == eventType) {
                String sid = obj.getString(SpeechEvent.KEY_EVENT_SESSION_ID);
            }
        }
    };
    /**
     * Reuses a single Toast, so a new tip replaces the text of the one already shown instead of
     * queuing another.
     */
    private void showTip(final String str) {
        mToast.setText(str);
        mToast.show();
    }
    /**
     * Clears all synthesizer parameters and sets them again; onViewClicked calls this right before
     * startSpeaking.
     */
    private void setParam() {
        // 清空参数
        mTts.setParameter(SpeechConstant.PARAMS, null);
        // 根据合成引擎设置相应参数
        if (mEngineType.equals(SpeechConstant.TYPE_CLOUD)) {
            // Taken when mEngineType equals SpeechConstant.TYPE_CLOUD; it sets the voice and fixed
            // speed, pitch and volume.
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            // 设置在线合成发音人
            mTts.setParameter(SpeechConstant.VOICE_NAME, voicer);
            //设置合成语速
            mTts.setParameter(SpeechConstant.SPEED, "50");
            //设置合成音调
            mTts.setParameter(SpeechConstant.PITCH, "50");
            //设置合成音量
            mTts.setParameter(SpeechConstant.VOLUME, "50");
        } else {
            // Any other engine type falls back to the local engine with an empty voice name.
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_LOCAL);
            mTts.setParameter(SpeechConstant.VOICE_NAME, "");
        }

        //设置播放器音频流类型
        mTts.setParameter(SpeechConstant.STREAM_TYPE, "3");
        // 设置播放合成音频打断音乐播放
        mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");

        // 设置合成音频格式和保存路径
        mTts.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");
        // The synthesized audio is also written as PCM to tts.pcm under the external storage
        // directory.
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/tts.pcm");
    }
}
