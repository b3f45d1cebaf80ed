/*
 * Shows one event log entry handed over in the launching Intent and lists its attached files by
 * kind. onCreate binds the views, creates three empty lists, reads the entry and its position from
 * the Intent, then calls initView. initView fills the text views and sorts the entry's files into
 * picture, voice and video lists by type id. getPicture, getVoice and getVideo each either hide
 * their section behind a placeholder text or attach an adapter and layout manager to the matching
 * RecyclerView. getEventLog posts the entry's id to the server and, on success, stores the
 * returned detail and runs initView again.
 */
package com.dw.dwssp.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.adapter.EventPicAdapter;
import com.dw.dwssp.adapter.VoiceAdapter;
import com.dw.dwssp.adapter.VoideAdapter;
import com.dw.dwssp.bean.EventLogDetailsResult;
import com.dw.dwssp.bean.EventLogIdQuery;
import com.dw.dwssp.bean.EventLogListResult;
import com.dw.dwssp.bean.ZdFileList;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.LoginStateManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * The package-visible view fields are filled by TacheActivity$$ViewBinder during ButterKnife.bind
 * and read by it on unbind, so they must stay non-private and keep their names.
 */
public class TacheActivity extends BaseActivity {


    ImageView eventTacheBack;
    TextView eventTacheCzlxmc;
    TextView czrlxfs;
    TextView eventTacheStructidmc;
    TextView eventTacheCzsj;
    TextView eventTacheContent;
    TextView eventTacheCzrxm;
    TextView eventTachePicture;
    RecyclerView eventTachePictureRecyclerView;
    LinearLayout eventTachePictureLl;
    TextView eventTacheVoice;
    RecyclerView eventTacheVoiceRecyclerView;
    LinearLayout eventTacheVoiceLl;
    TextView eventTacheVideo;
    RecyclerView eventTacheVideoRecyclerView;
    LinearLayout eventTacheVideoLl;
    RecyclerView eventTachePzList;
    RecyclerView eventTacheYsList;
    TextView eventTachePzTv;
    TextView eventTacheYsTv;
    TextView eventTacheCzrzh;
    TextView eventInfoAfsj;
    TextView eventInfoSbsj;
    private List<ZdFileList> eventZdWjxxList; //事件附件信息
    private JSONArray eventlogZdWjxxList;
    private JSONArray sysmEventysList;
    private JSONArray sysmEventpzList;
    private JSONObject object;
    private ArrayList<ZdFileList> list_picture;
    private ArrayList<ZdFileList> list_voice;
    private ArrayList<ZdFileList> list_video;
    private int position;  //日志在listview哪个位置

    private EventLogListResult.DataListBean data;
    TextView eventTache_rolemc;
    View line1;
    View line2;
    View line3;
    LinearLayout tacheLlName;
    LinearLayout tacheLlPhone;
    /**
     * 事件日志回显内容
     */
    private EventLogDetailsResult.ObjectBean dataListBean;
    private boolean isShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tache);
        // Binding must come before initView, which writes to these fields straight away; without
        // it every setText would hit a null field.
        ButterKnife.bind(this);
        //创建一个放图片、语音和视频的数组
        list_picture = new ArrayList<>();
        // The lists must exist before initView, because its sorting loop appends to them.
        list_voice = new ArrayList<>();
        list_video = new ArrayList<>();
        // The "obj" extra must hold a serialized DataListBean; if it is missing, data is null and
        // initView fails on its first getter.
        data = (EventLogListResult.DataListBean) getIntent().getSerializableExtra("obj");
        // When no "position" extra is given, position falls back to 1.
        position = getIntent().getIntExtra("position", 1);
        initView();
    }

    private void initView() {
        //回显内容
        eventTacheCzlxmc.setText(data.getEventlog_czlxmc());
        czrlxfs.setText(data.getEventlog_czrlxfs());
        eventTacheStructidmc.setText(data.getEventlog_structmc());
        eventTacheCzsj.setText(data.getEventlog_czsj());
        eventTacheContent.setText(data.getEventlog_content());
        eventTacheCzrxm.setText(data.getEventlog_xm());
        eventTacheCzrzh.setText(data.getEventlog_account());
        eventInfoAfsj.setText(data.getEventlog_czsj());
        eventTache_rolemc.setText(data.getEventlog_rolemc());
        //遍历，将图片，视频，音频添加到对应 的数组
        eventZdWjxxList = data.getZdFileList();
        if (eventZdWjxxList != null) {
            for (int i = 0; i < eventZdWjxxList.size(); i++) {
                // The type id is a string parsed as an int: 1 goes to pictures, 2 to voice, 3 to
                // video, and any other number is skipped. A null or non-numeric id throws
                // NumberFormatException, ending initView before any adapter is set.
                int type = Integer.parseInt(eventZdWjxxList.get(i).getFile_filetypeid());
                if (type == 1) {
                    list_picture.add(eventZdWjxxList.get(i));
                } else if (type == 2) {
                    list_voice.add(eventZdWjxxList.get(i));
                } else if (type == 3) {
                    list_video.add(eventZdWjxxList.get(i));
                }
            }
            //图片
            getPicture();
            //语音
            getVoice();
            //视频
            getVideo();
        } else {
            // With no files at all, each section gets its placeholder text and is collapsed
            // together with its separator line.
            eventTacheVideo.setText("(没上传视频)");
            eventTacheVideoLl.setVisibility(View.GONE);
            eventTacheVoice.setText("(没上传语音)");
            eventTacheVoiceLl.setVisibility(View.GONE);
            eventTachePicture.setText("(没上传图片)");
            eventTachePictureLl.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);

        }
    }

    /**
     * Works from eventlogZdWjxxList rather than the entry read from the Intent, on a newly started
     * thread. A null array hides all three sections; otherwise it calls the three section methods,
     * which read list_picture, list_voice and list_video.
     */
    private void getLog() {
        //事件日志的基本信息
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (eventlogZdWjxxList != null) {
                    for (int i = 0; i < eventlogZdWjxxList.length(); i++) {
                        try {
                            JSONObject jsonObject = eventlogZdWjxxList.getJSONObject(i);
                            int wjxxWjlx = jsonObject.optInt("wjxx_wjlx");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    //图片
                    getPicture();
                    //语音
                    getVoice();
                    //视频
                    getVideo();
                } else {
                    eventTacheVideo.setText("(没上传视频)");
                    eventTacheVideoLl.setVisibility(View.GONE);
                    eventTacheVoice.setText("(没上传语音)");
                    eventTacheVoiceLl.setVisibility(View.GONE);
                    eventTachePicture.setText("(没上传图片)");
                    eventTachePictureLl.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    line3.setVisibility(View.GONE);
                }
            }
        }).start();
    }

    private void getVideo() {
        // An empty video list shows the placeholder and collapses both the container and line3.
        // Otherwise the videos scroll in a single horizontal row.
        if (list_video.size() == 0) {
            eventTacheVideo.setText("(没上传视频)");
            eventTacheVideoLl.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        } else {
            final VoideAdapter adapter = new VoideAdapter(TacheActivity.this, list_video, 2);
            LinearLayoutManager manager = new LinearLayoutManager(TacheActivity.this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            eventTacheVideoRecyclerView.setLayoutManager(manager);
            eventTacheVideoRecyclerView.setAdapter(adapter);
        }

    }

    private void getVoice() {
        // An empty voice list shows the placeholder and collapses both the container and line2.
        // Otherwise the voice items scroll in a single horizontal row.
        if (list_voice.size() == 0) {
            eventTacheVoice.setText("(没上传语音)");
            eventTacheVoiceLl.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else {
            final VoiceAdapter adapter = new VoiceAdapter(TacheActivity.this, list_voice);
            LinearLayoutManager manager = new LinearLayoutManager(TacheActivity.this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            eventTacheVoiceRecyclerView.setLayoutManager(manager);
            eventTacheVoiceRecyclerView.setAdapter(adapter);
        }
    }


    private void getPicture() {
        // An empty picture list shows the placeholder and collapses both the container and line1.
        // Otherwise the pictures are laid out in a grid.
        if (list_picture.size() == 0) {
            eventTachePicture.setText("(没上传图片)");
            eventTachePictureLl.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        } else {
            final EventPicAdapter adapter = new EventPicAdapter(TacheActivity.this, list_picture);
            //4列
            GridLayoutManager manager = new GridLayoutManager(TacheActivity.this, 4);
            eventTachePictureRecyclerView.setLayoutManager(manager);
            eventTachePictureRecyclerView.setAdapter(adapter);
        }
    }


    /**
     * Bound by the view binder as the back view's click handler; it closes this screen.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取事件日志的回显信息
     */
    public void getEventLog() {
        //请求参数
        //服务器请求地址
        String url = Constants.constant + Constants.GET_EVENT_LOG;
        // The URL joins Constants.constant and GET_EVENT_LOG. The query carries only the id of the
        // entry taken from the Intent, so data must already be set.
        RequestUtils requestUtils = new RequestUtils(url, this);
        EventLogIdQuery query = new EventLogIdQuery(data.getEventlogid());
        requestUtils.setQurery(query);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String string) {
                Gson gson = new Gson();
                // Gson returns null for an empty body; a null result falls through both checks and
                // nothing happens.
                EventLogDetailsResult result = gson.fromJson(string, EventLogDetailsResult.class);
                if (result != null) {
                    if (result.isSuccess()) {

                        // The returned object is stored in dataListBean, and then initView runs
                        // again to refill the screen.
                        dataListBean = result.getObject();
                        initView();
                    } else {
                        // On a failed result, a non-null object is handed to
                        // LoginStateManager.loginState with a listener that does nothing. The
                        // server message is then shown as a toast whether or not an object came
                        // back.
                        if (result.getObject() != null) {
                            LoginStateManager.loginState(result.getObject(), TacheActivity.this, new LoginStateManager.LoginStateListener() {
                                @Override
                                public void login(String loginString) {

                                }
                            });
                        }

                        Toast.makeText(TacheActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Network errors, cancellation and completion take no action, so the screen keeps
            // whatever initView last showed.
            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onLoginKickOut(String message) {
                // When the session is kicked out, the message goes to
                // LoginStateManager.loginState, again with a listener that does nothing.
                LoginStateManager.loginState(message, TacheActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String loginString) {

                    }
                });
            }
        });
    }

}
