/*
 * Keeps a WebSocket open in a background service to receive push events for the logged-in user.
 * onCreate asks the server for the socket host through getSocketUrl, and creates a speech
 * synthesizer and a timer that sends "0" as a heartbeat while connected. startSocket builds a wss
 * URL from webSocketUrl and the stored user id. On open the heartbeat starts; type-1 JSON messages
 * raise a notification that opens WebActivity and are read aloud; after a close or failure the
 * socket is reopened. canReConnected is the shared flag that stops every reconnect path once
 * onDestroy runs, and getCoordinateResult is a second way to fetch the URL from a system config
 * key.
 */
package com.dw.dwssp.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.dw.dwssp.R;
import com.dw.dwssp.activity.WebActivity;
import com.dw.dwssp.bean.BaseQuery;
import com.dw.dwssp.bean.CheckRightArrayQuery;
import com.dw.dwssp.bean.CoordinateResult;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.bean.SocketPortResult;
import com.dw.dwssp.bean.SyscfgNoQuery;
import com.dw.dwssp.bean.WebSocketResult;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.NotificationUtil;
import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvent;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.evrenex.sylibrary.utils.SPutil;
import com.evrenex.sylibrary.utils.StringUtils;
import com.evrenex.sylibrary.utils.TimerHelper;

import java.net.Socket;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.xutils.common.Callback;

public class SocketService extends Service {
    /**
     * Action of the Intent built for each type-1 message; setClass is also called, so the Intent
     * names WebActivity directly.
     */
    public static String MY_ACTION = "MY_ACTION";
    private Socket mSocket;
    NotificationManager mNotificationManager;

    // 语音合成对象
    private SpeechSynthesizer mTts;

    // 引擎类型
    private String mEngineType = "cloud";
    // 默认发音人
    private String voicer = "xiaoyan";


    /**
     * The init result code is ignored, so a failed synthesizer setup goes unnoticed here.
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
        }
    };
    /**
     * Only onEvent has a body; every other playback callback is empty.
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {

        }

        @Override
        public void onSpeakPaused() {

        }

        @Override
        public void onSpeakResumed() {

        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 获取与云端的会话id
            if (SpeechEvent.EVENT_SESSION_ID == eventType) {
                obj.getString("session_id");
            }
        }
    };
    /**
     * Started by onOpen and stopped by onFailure and onDestroy; each run sends the heartbeat only
     * while a socket is open.
     */
    private TimerHelper mTimerHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // The host request is asynchronous, and mTts and mTimerHelper are assigned right after it,
        // before startSocket can run from its reply.
        getSocketUrl();
        mTts = SpeechSynthesizer.createSynthesizer(this, mTtsInitListener);
        mTimerHelper = new TimerHelper() {
            @Override
            public void run() {
                // count only appears in the log line and grows on every timer run, including runs
                // made while not connected.
                count++;
                // 心跳
                if (mWebSocket != null && isConnected) {
                    mWebSocket.send("0");
                    Log.i("ccc", count + "");
                }
            }
        };
    }

    public Socket getSocket() {
        return mSocket;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared first so no late host reply, pending reconnect or close callback starts a new
        // connection.
        canReConnected = false;
        // The timer is stopped before the socket closes, so no heartbeat is sent on a closing
        // socket.
        mTimerHelper.stop();
        mTts.destroy();
        if (mWebSocket != null) {
            // Code 1000 is the normal WebSocket closure; cancel then drops the connection without
            // waiting for the peer's reply.
            mWebSocket.close(1000, null);
            mWebSocket.cancel();
        }
    }


    /**
     * Checked by every reconnect and retry path; only onDestroy sets it to false.
     */
    boolean canReConnected = true;
    /**
     * Set true by onOpen; the heartbeat checks it together with mWebSocket.
     */
    boolean isConnected = false;
    int count = 0;

    public void getSocketUrl() {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.SOCKET_GETHOST_PORT, this);
        // An empty anonymous BaseQuery gives post a query to serialize, so the request carries a
        // JSON object body.
        requestUtils.setQurery(new BaseQuery() {});//设置post请求实体类数据封装
            requestUtils.post(new RequestUtils.CallBack() {
                @Override
                public void onLoginKickOut(String message) {

                }

                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    // Gson returns null for an empty reply, which the null check below handles.
                    SocketPortResult socketPortResult = gson.fromJson(result, SocketPortResult.class);
                    // Only a successful result sets webSocketUrl and connects, and only while the
                    // service lives. Errors, failures and an empty reply are only logged or ignored,
                    // so the service is then left without a socket.
                    if (socketPortResult != null && socketPortResult.isSuccess() && canReConnected) {
                        webSocketUrl = socketPortResult.getObject();
                            startSocket();
                            Log.i("ccc", "获取到socket 地址");
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.i("", "");
                }

                @Override
                public void onFinished() {
                }
            });
        }

        /**
         * Each key becomes one SyscfgNoQuery in the array request sent by getCoordinateResult.
         */
        String[] keys = {"syzhweb_websocketurl"};
        String webSocketUrl = "";
    /**
     * Reads the socket host from system config instead of the host-port endpoint; on a parsed
     * reply it connects at once.
     */
    public void getCoordinateResult() {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GUIJI_SHANGCHUANG_XIANZHI, this);

        CheckRightArrayQuery checkRightArrayQuery = new CheckRightArrayQuery();
        for (String s : keys) {
            checkRightArrayQuery.add(new SyscfgNoQuery(s));
        }
        requestUtils.setQurery(checkRightArrayQuery);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("result", result);
                CoordinateResult coordinateResult = new Gson().fromJson(result, CoordinateResult.class);
                if (coordinateResult != null) {
                    List<CoordinateResult.ObjectBean> object = coordinateResult.getObject();
                    // Only the first entry of the reply is read, matching the single key in keys.
                    webSocketUrl = object.get(0).getSysmSyscfg().getSyscfg_value();
                    startSocket();
                } else {
                    // A null parse tries again after 1 second, with no limit, while the service lives.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (canReConnected) {
                                getCoordinateResult();
                            }
                        }
                    }, 1000);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onLoginKickOut(String message) {

            }
        });

    }

    WebSocket mWebSocket;

    private void startSocket() {
        // startSocket needs a saved login result, since the user id in the URL comes from it.
        PublicUserInfo userInfo = new SPutil<PublicUserInfo>("LOGIN_RESULT", this).getBean("LOGIN_RESULT", PublicUserInfo.class);
        String gzuserid = userInfo.getDataHash().getSysmGzuser().getGzuserid();

        String url = "wss://" + webSocketUrl + "/app:" + gzuserid;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //不要超时
        builder.readTimeout(0, TimeUnit.MILLISECONDS);
        OkHttpClient client = builder.build();
        client.sslSocketFactory();
        client.hostnameVerifier();
        Request request = new Request.Builder().url(url).build();
        WebSocketListener listener = new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                //socket创建成功的回调
                isConnected = true;
                Log.i("ccc", "开启长连接成功的回调");
                // mWebSocket is assigned only here, so the heartbeat and onDestroy only act on a
                // socket that has opened.
                mWebSocket = webSocket;
                mTimerHelper.start(1000, 50 * 1000);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                Log.i("payload", text);
                // Blank payloads and those that StringUtils.isNumeric0 accepts, such as numeric
                // heartbeat traffic, are skipped before any JSON parse.
                if (!StringUtils.isBlank(text) && !StringUtils.isNumeric0(text)) {
                    WebSocketResult webSocketResult = new Gson().fromJson(text, WebSocketResult.class);
                    // Only type 1 is acted on; every other type is parsed and then dropped.
                    if (webSocketResult != null && webSocketResult.getType() == 1) {
                        // The default text is used only for speech; the notification below gets
                        // the raw msg even when it is blank.
                        String content = "收到一条消息";
                        if (!StringUtils.isBlank(webSocketResult.getMsg())) {
                            content = webSocketResult.getMsg();
                        }
                        Intent action = new Intent(MY_ACTION);
                        action.putExtra("type", webSocketResult.getType());

                        action.setClass(SocketService.this, WebActivity.class);
                        // The event id and sfybt=1 go into the page address that WebActivity
                        // receives as the "url" extra.
                        action.putExtra("url", "https://cp.app.example/tel.html#/eventdetail?eventid=" + webSocketResult.getEventid() + "&sfybt=1");
                        String title = getString(R.string.app_name);
                        NotificationUtil.showNotification(SocketService.this, action, title, webSocketResult.getMsg());
                        //语音朗读
                        setParam();
                        mTts.startSpeaking(content, mTtsListener);
                    }
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                // Replying with close lets the closing handshake finish, after which onClosed runs
                // and reconnects.
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                Log.i("ccc", "长连接断开");
                // Reconnects at once with a new client, while onFailure waits 1 second first.
                if (canReConnected) {
                    Log.i("ccc", "socket断开，开始重连");
                    startSocket();
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                //长连接连接失败的回调
                mTimerHelper.stop();
                // 1秒后再重连，服务已销毁则不再重连
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (canReConnected) {
                            Log.i("ccc", "长连接连接失败的回调，开始重连");
                            startSocket();
                        }
                    }
                }, 1000);
            }


        };

        // Connects asynchronously; listener callbacks arrive later, and every reconnect calls
        // startSocket, which builds a new client.
        client.newWebSocket(request, listener);

        // 关闭不需要再发起新请求的线程池.
        client.dispatcher().executorService().shutdown();

    }

    /**
     * mEngineType is always "cloud" here, so the cloud branch is taken, with voicer and speed,
     * pitch and volume of 50.
     */
    private void setParam() {
        // 清空参数
        mTts.setParameter("params", null);
        // 根据合成引擎设置相应参数
        if (mEngineType.equals("cloud")) {
            // 设置在线合成发音人
            mTts.setParameter("engine_type",
                    "cloud");
            mTts.setParameter("voice_name", voicer);

            // 设置合成语速
            mTts.setParameter("speed", "50");
            // 设置合成音调
            mTts.setParameter("pitch", "50");
            // 设置合成音量
            mTts.setParameter("volume", "50");
        } else {
            mTts.setParameter("engine_type",
                    "local");
            // 设置本地合成发音人
            mTts.setParameter("voice_name", "");

        }

        // 设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        // 设置播放合成音频打断音乐播放
        mTts.setParameter("request_audio_focus", "true");

        // 设置音频格式及保存路径
        mTts.setParameter("audio_format", "pcm");
        // The synthesized audio is saved as PCM at the same external-storage path for every
        // message.
        mTts.setParameter("tts_audio_path", Environment
                .getExternalStorageDirectory() + "/msc/tts.pcm");
    }

    public static void buildAction(Context context, String content, String title, Intent t) {
        //单发 在当前手机前台弹窗，并显示消息图标
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis() / 10000, t, PendingIntent.FLAG_UPDATE_CURRENT);
        showNotification(context, content, title, pendingIntent);
    }

    static void showNotification(Context context, String content, String title, PendingIntent pendingIntent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(com.dw.dwssp.R.mipmap.ic_launcher);
        builder.setContentTitle(title);
        // 设置通知栏显示内容
        builder.setContentText(content);
        builder.setAutoCancel(true);
        //设置在锁屏界面显示
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        // 设置通知提醒方式为默认
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setContentIntent(pendingIntent);
        // Notification id 0 is fixed, so each notification shown through this method replaces the
        // previous one.
        notificationManager.notify(0, builder.build());
    }

    private void initSocket(String url) {

    }
}
