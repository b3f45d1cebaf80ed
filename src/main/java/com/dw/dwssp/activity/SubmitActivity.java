/*
 * Builds and posts a "随手拍" event report. Pictures and a video are uploaded one at a time, as soon
 * as they are chosen or recorded, through the xUtils multipart endpoint UPLOAD_ALONE, and the
 * returned file records are kept. Submit then sends to EVENT_ADD the text, the address, the
 * location read once at creation, those file records, and the name and phone from the saved login.
 * Camera, album and recording start only after XXPermissions grants every permission they ask for.
 */
package com.dw.dwssp.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.adapter.EventPicAdapter;
import com.dw.dwssp.bean.BaseResult;
import com.dw.dwssp.bean.FileUploadResult;
import com.dw.dwssp.bean.MapQuery;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.bean.SysmEventKz;
import com.dw.dwssp.bean.SysmEventcoordinate;
import com.dw.dwssp.bean.ZdFileList;
import com.dw.dwssp.recodeVideo.VedioRecordActivity;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.CameraAlbumUtils;
import com.dw.dwssp.utils.ChangeBitmap;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.LoginStateManager;
import com.dw.dwssp.utils.SetDialog;
import com.dw.dwssp.view.TitleBar;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.evrenex.sylibrary.dialog.ProgressDialog;
import com.evrenex.sylibrary.utils.SPutil;
import com.evrenex.sylibrary.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Reports a "随手拍" event: description, address, pictures, an optional video and the device's
 * last known location. Files are uploaded as they are added, then the event is posted.
 */
public class SubmitActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the recording screen; pictures are handled under codes 110 and 111 in
     * onActivityResult.
     */
    private static final int REQUEST_VIDEO = 120;

    TitleBar titleBar;
    EditText submitContent;
    EditText submitAddress;
    RecyclerView submitPicList;
    TextView submitVideo;
    TextView submitBtn;

    /**
     * Server records of the uploaded pictures, in the order they were added; shared with
     * picAdapter, which displays them.
     */
    private ArrayList<ZdFileList> picFileList;
    private EventPicAdapter picAdapter;
    /**
     * The record of the last uploaded video. A new recording replaces it, so at most one video is
     * sent.
     */
    private ZdFileList videoFile;
    private CameraAlbumUtils cameraAlbumUtils;
    /**
     * Read once in onCreate; null when no enabled provider has a reading or location is not
     * permitted.
     */
    private Location location;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit);
        ButterKnife.bind(this);
        titleBar.initViewsVisible(true, true, false, false);
        titleBar.setAppTitle("随手拍");
        titleBar.setOnLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                finish();
            }
        });
        dialog = ProgressDialog.createDialog(this);
        cameraAlbumUtils = new CameraAlbumUtils(this);
        picFileList = new ArrayList<>();
        picAdapter = new EventPicAdapter(this, picFileList, true);
        picAdapter.setAddImageClickListener(new EventPicAdapter.AddIamageClick() {
            @Override
            public void addImage() {
                // The picture chooser opens only when the camera and both storage permissions are
                // all granted.
                withPermissions(new Runnable() {
                    @Override
                    public void run() {
                        choosePic();
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        });
        // Pictures are shown four to a row.
        submitPicList.setLayoutManager(new GridLayoutManager(this, 4));
        submitPicList.setAdapter(picAdapter);
        submitVideo.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        readLocation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_video:
                withPermissions(new Runnable() {
                    @Override
                    public void run() {
                        // The recorder's file path comes back in the "videoPath" extra under
                        // REQUEST_VIDEO.
                        startActivityForResult(new Intent(SubmitActivity.this, VedioRecordActivity.class), REQUEST_VIDEO);
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.submit_btn:
                submit();
                break;
        }
    }

    private void withPermissions(final Runnable action, String... permissions) {
        XXPermissions.with(this).permission(permissions).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                // A partial grant only shows a toast, so the action runs only when every requested
                // permission is held.
                if (isAll) {
                    action.run();
                } else {
                    showToast("获取权限成功，部分权限未正常授予");
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                showToast("获取权限失败");
            }
        });
    }

    /**
     * The newest last known location of the enabled providers; none when location is not
     * permitted.
     */
    private void readLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only enabled providers are asked, and the reading with the largest getTime wins: a
            // GPS reading from 10 s ago beats a network reading from 5 min ago.
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            // Without location permission, getLastKnownLocation throws SecurityException, and the
            // report is then sent without coordinates.
            location = null;
        }
    }

    private void choosePic() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Item 0 is the camera and item 1 the album; camera errors are shown as a
                        // toast rather than thrown.
                        if (which == 0) {
                            try {
                                cameraAlbumUtils.fromCamera();
                            } catch (Exception e) {
                                showToast(e.toString());
                            }
                        } else {
                            cameraAlbumUtils.fromAlbum();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results of any request are ignored before dispatch.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Result code 111 goes to the album handler and 110 to the camera handler, and the path
        // each one returns is uploaded.
        if (requestCode == 111) {
            uploadPicture(cameraAlbumUtils.onActivityResultAlbum(requestCode, resultCode, data));
        } else if (requestCode == 110) {
            uploadPicture(cameraAlbumUtils.onActivityResultCamera(requestCode, resultCode, data));
        } else if (requestCode == REQUEST_VIDEO && data != null && data.getStringExtra("videoPath") != null) {
            upload(new File(data.getStringExtra("videoPath")), true);
        }
    }

    private void uploadPicture(String path) {
        // A null path means the picture could not be read, so nothing is uploaded.
        if (path == null) {
            showToast("图片读取失败");
            return;
        }
        // The upload sends the file returned by ChangeBitmap.scal(path, 200), not the original
        // file at path.
        upload(ChangeBitmap.scal(path, 200), false);
    }

    private void upload(File file, final boolean isVideo) {
        // Each upload shows the progress dialog until onFinished, whether it succeeds or fails.
        SetDialog.startDialog(dialog);
        RequestParams params = new RequestParams(Constants.constant + Constants.UPLOAD_ALONE);
        // Sent as multipart, with the file under the "file" field.
        params.setMultipart(true);
        params.addBodyParameter("file", file);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                FileUploadResult uploadResult = new Gson().fromJson(result, FileUploadResult.class);
                // Only a successful result that carries a file object is kept; otherwise the
                // server message or "上传失败" is shown.
                if (uploadResult != null && uploadResult.isSuccess() && uploadResult.getObject() != null) {
                    showToast("上传成功");
                    if (isVideo) {
                        videoFile = uploadResult.getObject();
                        // Videos are marked with file type "3" before submission; picture records
                        // keep whatever type the server returned.
                        videoFile.setFile_filetypeid("3");
                        submitVideo.setText("已添加视频，点击重新录制");
                    } else {
                        // Adding to the shared list and notifying the adapter shows the new
                        // thumbnail.
                        picFileList.add(uploadResult.getObject());
                        picAdapter.notifyDataSetChanged();
                    }
                } else {
                    showToast(uploadResult == null ? "上传失败" : uploadResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("上传失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                SetDialog.stopDialog(dialog);
            }
        });
    }

    private void submit() {
        // Only the description is required; a blank one stops submission before any request is
        // made.
        String content = submitContent.getText().toString().trim();
        if (StringUtil.isBlank(content)) {
            showToast("请输入事件描述");
            return;
        }
        SysmEventKz eventKz = new SysmEventKz();
        eventKz.setEventkz_content(content);
        SysmEventcoordinate coordinate = new SysmEventcoordinate();
        // The address may be empty.
        coordinate.setEventcoordinate_dz(submitAddress.getText().toString().trim());
        if (location != null) {
            // x holds the longitude and y the latitude; with no location both stay unset.
            coordinate.setEventcoordinate_x(location.getLongitude());
            coordinate.setEventcoordinate_y(location.getLatitude());
        }
        // Copies the pictures so that adding the video does not put it into the adapter's list;
        // the video goes last.
        ArrayList<ZdFileList> files = new ArrayList<>(picFileList);
        if (videoFile != null) {
            files.add(videoFile);
        }
        MapQuery query = new MapQuery();
        // event_lx is fixed to "9" on this screen.
        query.put("event_lx", "9");
        PublicUserInfo user = new SPutil<PublicUserInfo>("LOGIN_RESULT", this).getBean("LOGIN_RESULT", PublicUserInfo.class);
        // If the saved login is incomplete, the name and phone are simply left out.
        if (user != null && user.getDataHash() != null && user.getDataHash().getSysmGzuser() != null) {
            query.put("event_xm", user.getDataHash().getSysmGzuser().getGzuser_xm());
            query.put("event_lxfs", user.getDataHash().getSysmGzuser().getGzuser_phone());
        }
        query.put("sysmEventkz", eventKz);
        query.put("sysmEventcoordinate", coordinate);
        query.put("zdFileList", files);
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.EVENT_ADD, this);
        requestUtils.setQurery(query);
        SetDialog.startDialog(dialog);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                BaseResult baseResult = new Gson().fromJson(result, BaseResult.class);
                // On success the screen closes and shows the server message or "提交成功". On failure
                // the inputs stay filled for another attempt.
                if (baseResult != null && baseResult.isSuccess()) {
                    showToast(StringUtil.isBlank(baseResult.getMessage()) ? "提交成功" : baseResult.getMessage());
                    finish();
                } else {
                    showToast(baseResult == null ? "提交失败" : baseResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("提交失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Closes the dialog after success or failure.
                SetDialog.stopDialog(dialog);
            }

            @Override
            public void onLoginKickOut(String message) {
                // On kick-out, LoginStateManager handles the message; the listener here does
                // nothing.
                LoginStateManager.loginState(message, SubmitActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String result) {
                    }
                });
            }
        });
    }
}
