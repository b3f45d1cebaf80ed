/*
 * Screen that gathers a phone number with an SMS code, both sides of an ID card and an ID number,
 * then posts them as an appeal to rebind the account's phone. onCreate binds views, sets up a
 * 60-second resend countdown and asks the OCR SDK for a token; photo taps are blocked until that
 * token arrives. A tap opens the SDK camera writing to a shared save file, and onActivityResult
 * routes a front capture through recIDCard (OCR fills sfzhm, then uploads) and a back capture
 * straight to upload. Uploads store server paths in gzuserappeal_zmphoto and gzuserappeal_fmphoto,
 * which submit checks and sends; a successful submit leads to LoginActivity. The single progress
 * dialog is shared by all these asynchronous steps.
 */
package com.dw.dwssp.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dw.dwssp.MyApplication;
import com.dw.dwssp.R;
import com.dw.dwssp.bean.BaseResult;
import com.dw.dwssp.bean.FileUploadResult;
import com.dw.dwssp.bean.MapQuery;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.login.LoginActivity;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.service.SocketService;
import com.dw.dwssp.utils.CloseActivityClass;
import com.dw.dwssp.utils.Config;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.FileUtil;
import com.dw.dwssp.utils.SetDialog;
import com.dw.dwssp.utils.SharedPreferencesUtils;
import com.dw.dwssp.utils.dbutils.DataBaseManager;
import com.dw.dwssp.view.MyEditText;
import com.google.gson.Gson;
import com.evrenex.sylibrary.dialog.MyAlertDialog;
import com.evrenex.sylibrary.dialog.ProgressDialog;
import com.evrenex.sylibrary.utils.CountDownTimerManager;
import com.evrenex.sylibrary.utils.PhoneUtil;
import com.evrenex.sylibrary.utils.SPutil;
import com.evrenex.sylibrary.utils.StringUtil;
import com.evrenex.sylibrary.utils.ToastUtil;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PhoneChangeFromSsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Both photo views launch the camera with this same code; the side is told apart afterwards by
     * the content-type extra the camera returns.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;
    @BindView(R.id.xsjh)
    MyEditText xsjh;
    @BindView(R.id.xsjh_code)
    MyEditText xsjh_code;
    @BindView(R.id.get_verification_xcode)
    Button get_verification_xcode;
    @BindView(R.id.sfzzmPic)
    ImageView sfzzmPic;
    @BindView(R.id.sfzsmPic)
    ImageView sfzsmPic;
    @BindView(R.id.sfzhm)
    MyEditText sfzhm;
    @BindView(R.id.gzuserappeal_ms)
    MyEditText ssyy;
    @BindView(R.id.submit_btn)
    TextView submit_btn;

    /**
     * Built and configured once in onCreate but only started after the server confirms a code was
     * sent.
     */
    private CountDownTimerManager xcountDownTimerManager;
    /**
     * One progress dialog is shared by the camera, OCR and upload flows; each path dismisses it
     * when it ends, so only one operation is expected at a time.
     */
    private ProgressDialog dialog;
    /**
     * Overwritten in submit from the shared preference key gzuserkz_structid, falling back to an
     * empty string.
     */
    private String gzuserappeal_structid = "";
    private String gzuserappeal_zjhm = "";
    /**
     * Server-side paths from the upload endpoint; both stay null until an upload succeeds, and the
     * submit button refuses to continue while either is blank.
     */
    private String gzuserappeal_zmphoto, gzuserappeal_fmphoto;
    /**
     * Set only by the OCR token success callback and read by checkTokenStatus to gate the photo
     * click handlers.
     */
    private boolean hasGotToken = false;
    /**
     * Results with these codes are resolved from a content URI to a file path and then sent to OCR
     * for the matching side.
     */
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    private static final int REQUEST_CODE_IDCARDFM_CAMERA = 103;

    private static final int REQUEST_SELECTED = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_fromss);
        // Must follow setContentView, otherwise the layout views do not exist yet and the
        // @BindView fields cannot be filled.
        ButterKnife.bind(this);
        // Registers the activity in the shared list so CloseActivityClass.finishOtherActivity can
        // finish it after a successful submit.
        CloseActivityClass.activityList.add(this);

        // setStatusBarColor needs API 21, so the edge-to-edge layout with a transparent status bar
        // is applied only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
        setAndroidNativeLightStatusBar(true);
        dialog = ProgressDialog.createDialog(this);
        get_verification_xcode.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        llLeftGoBack.setOnClickListener(this);

        xcountDownTimerManager = new CountDownTimerManager();
        //参数二: 相隔时间ms
        xcountDownTimerManager.newCountDownTimer(60000, 1000);
        xcountDownTimerManager.setCountDownTimerCallBack(new CountDownTimerManager.CountDownTimerCallBack() {
            @Override
            public void timerCallBack(long time) {
                // Each tick shows the remaining value and keeps the button disabled, so no new
                // code can be requested mid-countdown.
                get_verification_xcode.setText(time + "秒");
                get_verification_xcode.setEnabled(false);
            }

            @Override
            public void timerFinish(boolean finish) {
                // Only a completed countdown restores the button text and enables it; a false
                // finish leaves it disabled.
                if (finish) {
                    get_verification_xcode.setText("获取验证码");
                    get_verification_xcode.setEnabled(true);
                } else {
                    get_verification_xcode.setEnabled(false);
                }
            }
        });

        // The token arrives asynchronously; until its success callback runs, photo taps only show
        // a toast.
        initAccessTokenWithAkSk();

        sfzzmPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkTokenStatus()) {
                    // The dialog is raised before leaving for the camera; onActivityResult or the
                    // OCR and upload callbacks are what close it again.
                    SetDialog.startDialog(dialog);
                    Intent intent = new Intent(PhoneChangeFromSsActivity.this, CameraActivity.class);
                    // Both sides write to the same file from FileUtil.getSaveFile, and
                    // onActivityResult recomputes that path instead of reading it from the result,
                    // so each capture replaces the previous one.
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                    // The content type tells the camera which side of the card to frame and is
                    // echoed back in the result intent for routing.
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
            }
        });

        sfzsmPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkTokenStatus()) {
                    SetDialog.startDialog(dialog);
                    Intent intent = new Intent(PhoneChangeFromSsActivity.this, CameraActivity.class);
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
            }
        });
    }
    /**
     * Requests an OCR access token with the key pair from Config; the token string itself is not
     * kept, only hasGotToken is flipped on success.
     */
    private void initAccessTokenWithAkSk() {
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                // On failure hasGotToken stays false, so every later photo tap shows the not-ready
                // toast until the activity is recreated.
                showToast("AK，SK方式获取token失败:" + error.getMessage());
            }
        }, getApplicationContext(), Config.apiKey, Config.secretKey);
    }

    /**
     * Returns the token flag, showing a long toast as a side effect whenever it is still false.
     */
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    /**
     * Maps a content URI to a file path by querying its MediaStore DATA column in the first row;
     * when the resolver returns no cursor, the URI's own path is used instead.
     */
    private String getRealPathFromURI(Uri contentURI) {
        String result;
        Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picked-image results skip the camera branch below and go straight to OCR with the
        // resolved path.
        if (requestCode == REQUEST_CODE_PICK_IMAGE_FRONT && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String filePath = getRealPathFromURI(uri);

            recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
        }
        if (requestCode == REQUEST_CODE_PICK_IMAGE_BACK && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String filePath = getRealPathFromURI(uri);

            recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
        }


        // Only a successful camera capture with a result intent reaches routing; a front capture
        // goes to OCR first, while a back capture is uploaded directly without recognition.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                // With no content type there is nothing to route, so the dialog raised by the
                // photo tap is closed here.
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        uploadPic1(new File(filePath), CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                    }

                } else {
                    dialog.dismiss();
                }
            } else {
                dialog.dismiss();
            }

        } else {
            // Covers a cancelled or failed capture and any other request code, closing the dialog
            // that the photo tap opened.
            dialog.dismiss();
        }


    }


    /**
     * Posts the file as multipart field "file" to Constants.constant + Constants.UPLOAD_ALONE and,
     * on success, stores the returned file_path for the given side and reloads that view from
     * Constants.FILES_PATH + path. onFinished runs after success or error, so the dialog always
     * closes.
     */
    private void uploadPic(File file, final String imageType) {
        SetDialog.startDialog(dialog);

        RequestParams params = new RequestParams(Constants.constant + Constants.UPLOAD_ALONE);
        params.setMultipart(true);
        params.addBodyParameter("file", file);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                FileUploadResult bean = new Gson().fromJson(s, FileUploadResult.class);
                // A response that parses to null or has no object gives no toast at all; only the
                // dialog is closed in onFinished.
                if (bean != null && bean.getObject() != null) {
                    if (bean.isSuccess()) {
                        String filePath = bean.getObject().getFile_path();

                        if (imageType.equals(CameraActivity.CONTENT_TYPE_ID_CARD_FRONT)) {
                            gzuserappeal_zmphoto = filePath;
                            String imgUrl = Constants.FILES_PATH + gzuserappeal_zmphoto;
                            // Memory and disk caching are skipped so a re-upload is shown fresh
                            // instead of a cached image for a reused URL.
                            Glide.with(PhoneChangeFromSsActivity.this).load(imgUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(sfzzmPic);
                        } else if (imageType.equals(CameraActivity.CONTENT_TYPE_ID_CARD_BACK)) {
                            gzuserappeal_fmphoto = filePath;
                            String imgUrl = Constants.FILES_PATH + gzuserappeal_fmphoto;
                            Glide.with(PhoneChangeFromSsActivity.this).load(imgUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(sfzsmPic);
                        }
                        showToast("上传成功");
                    } else {
                        showToast(bean.getMessage());
                    }
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                throwable.printStackTrace();
                showToast("上传失败");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same request and result handling as uploadPic; the camera result calls this one for the back
     * side, while the OCR callback calls uploadPic for the front.
     */
    private void uploadPic1(File file, final String imageType) {
        SetDialog.startDialog(dialog);

        RequestParams params = new RequestParams(Constants.constant + Constants.UPLOAD_ALONE);
        params.setMultipart(true);
        params.addBodyParameter("file", file);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                FileUploadResult bean = new Gson().fromJson(s, FileUploadResult.class);
                if (bean != null && bean.getObject() != null) {
                    if (bean.isSuccess()) {
                        String filePath = bean.getObject().getFile_path();

                        if (imageType.equals(CameraActivity.CONTENT_TYPE_ID_CARD_FRONT)) {
                            gzuserappeal_zmphoto = filePath;
                            String imgUrl = Constants.FILES_PATH + gzuserappeal_zmphoto;
                            Glide.with(PhoneChangeFromSsActivity.this).load(imgUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(sfzzmPic);
                        } else if (imageType.equals(CameraActivity.CONTENT_TYPE_ID_CARD_BACK)) {
                            gzuserappeal_fmphoto = filePath;
                            String imgUrl = Constants.FILES_PATH + gzuserappeal_fmphoto;
                            Glide.with(PhoneChangeFromSsActivity.this).load(imgUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(sfzsmPic);
                        }
                        showToast("上传成功");
                    } else {
                        showToast(bean.getMessage());
                    }
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                throwable.printStackTrace();
                showToast("上传失败");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs OCR on the image for the given side with direction detection and quality 20 on the 0 to
     * 100 scale. Only front-side results are acted on: a recognised ID number is written into
     * sfzhm and the same file is then uploaded as the front photo; otherwise the user is asked to
     * retake it.
     */
    private void recIDCard(final String idCardSide, final String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量0-100
        param.setImageQuality(20);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {

                Log.i("IDCardResult", result.toString());

                if(result!=null){
                    // Back-side results fall through this check unchanged, which is why the back
                    // capture is uploaded directly instead of coming here.
                    if(result.getIdCardSide().toString().equals(IDCardParams.ID_CARD_SIDE_FRONT)){
                        String ids="";
                        if(result!=null){
                            if(result.getIdNumber()!=null){
                                ids = result.getIdNumber().toString();
                                sfzhm.setValue(ids);
                                uploadPic(new File(filePath), CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                            }else{
                                showToastLong("请点击照片重新拍摄身份证正面");
                            }
                        }else{
                            showToastLong("请点击照片重新拍摄身份证正面");
                        }
                    }
                }
                // Runs after every successful recognition callback, whether or not a front-side
                // upload was started above.
                dialog.dismiss();
            }
            @Override
            public void onError(OCRError error) {
                // Recognition failure leaves sfzhm and the stored photo paths as they were and
                // closes the dialog.
                ToastUtil.show(mContext, "识别失败");
                Log.e("error", error.getMessage());
                dialog.dismiss();
            }
        });
    }

    /**
     * Frees the camera helper and the OCR instance before the base class tears down the activity.
     */
    @Override
    protected void onDestroy() {
        // 释放内存资源
        CameraNativeHelper.release();
        if (OCR.getInstance(this) != null) {
            OCR.getInstance(this).release();
        }
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llLeftGoBack:

                finish();
                break;
            case R.id.get_verification_xcode:
                // The send button validates first for an empty value, then for phone format via
                // PhoneUtil.isMobile, and only then requests a code.
                String xsjhValue = xsjh.getValue();
                if (StringUtil.isEmpty(xsjhValue)) {
                    showToast("请输入新手机号");
                    return;
                }
                if (!PhoneUtil.isMobile(xsjhValue)) {

                    showToast("请输入正确的新手机号码");
                    return;
                }
                getCode(xsjhValue);
                break;
            case R.id.submit_btn:

                // Checks run in a fixed order (front photo, back photo, phone, phone format,
                // code), and the first failure is the only toast shown; sfzhm and ssyy are not
                // checked and are sent as they are.
                if (StringUtil.isBlank(gzuserappeal_zmphoto)) {
                    showToast("上传身份证人像面");
                } else if (StringUtil.isBlank(gzuserappeal_fmphoto)) {
                    showToast("上传身份证国徽面");
                } else if (StringUtil.isBlank(xsjh.getValue())) {
                    showToast("请输入新手机号");
                } else if (!PhoneUtil.isMobile(xsjh.getValue())) {
                    showToast("请输入正确的新手机号码");
                } else if (StringUtil.isBlank(xsjh_code.getValue())) {
                    showToast("请输入验证码");
                } else {
                    submit();
                }
                break;
        }
    }

    /**
     * Posts the phone with send_lx "3" through RequestUtils with the token flag off; the countdown
     * starts only when the server reports success, so a failed send leaves the button usable.
     */
    private void getCode(String phone) {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.SENDYZM_BYLX, this);
        requestUtils.setHasTooken(false);
        MapQuery mapQuery = new MapQuery();
        mapQuery.put("phone", phone);
        mapQuery.put("send_lx", "3");
        requestUtils.setQurery(mapQuery);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String backMsg) {
                // A null parse gives a generic toast; a parsed failure shows the server's message.
                BaseResult bean = new Gson().fromJson(backMsg, BaseResult.class);
                if (bean != null) {
                    if (bean.isSuccess()) {
                        showToast("发送成功");
                        xcountDownTimerManager.start();
                    } else {
                        showToast(bean.getMessage());
                    }
                } else {
                    showToast("发送失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast(ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onLoginKickOut(String backMsg) {

            }
        });
    }

    /**
     * 换绑提交
     */
    private void submit() {
        // The logged-in user is read from the SPutil store "LOGIN_RESULT" and supplies the user
        // id, name and old phone for the appeal.
        SPutil mSPutil = new SPutil("LOGIN_RESULT", this);
        PublicUserInfo userInfo = (PublicUserInfo) mSPutil.getBean("LOGIN_RESULT", PublicUserInfo.class);

        gzuserappeal_structid = (String) new SharedPreferencesUtils(this).getParam("gzuserkz_structid", "");
        // Unlike getCode, setHasTooken(false) is not called here.
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GZUSERAPPEAL_ADDBYPHONE, this);
        MapQuery mapQuery = new MapQuery();
        mapQuery.put("gzuserappeal_structid", gzuserappeal_structid);
        mapQuery.put("gzuserappeal_gzuserid", userInfo.getDataHash().getSysmGzuser().getGzuserid());
        mapQuery.put("gzuserappeal_xm", userInfo.getDataHash().getSysmGzuser().getGzuser_xm());
        mapQuery.put("gzuserappeal_zjhm", sfzhm.getValue());
        mapQuery.put("gzuserappeal_oldephone", userInfo.getDataHash().getSysmGzuser().getGzuser_phone());
        mapQuery.put("gzuserappeal_phone", xsjh.getValue());
        mapQuery.put("verificationCode", xsjh_code.getValue());
        // Sent as an integer, while the other fields are strings taken from views or stored paths.
        mapQuery.put("gzuserappeal_sslx", 1);
        mapQuery.put("gzuserappeal_ms", ssyy.getValue());
        mapQuery.put("gzuserappeal_zmphoto", gzuserappeal_zmphoto);
        mapQuery.put("gzuserappeal_fmphoto", gzuserappeal_fmphoto);
        requestUtils.setQurery(mapQuery);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String backMsg) {
                BaseResult bean = new Gson().fromJson(backMsg, BaseResult.class);
                if (bean != null) {
                    if (bean.isSuccess()) {
                        // On success the server message is shown in a dialog whose button leads to
                        // the login screen; failures only toast.
                        showDialog(bean.getMessage());
                    } else {
                        showToast(bean.getMessage());
                    }
                } else {
                    showToast("提交失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast(ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onLoginKickOut(String backMsg) {

            }
        });
    }

    //成功对话框
    private void showDialog(String message) {
        DataBaseManager dataBaseManager = new DataBaseManager(this);
        MyAlertDialog.Builder builder = new MyAlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The confirm button opens LoginActivity, stops SocketService and then
                        // asks CloseActivityClass to finish the other registered activities,
                        // passing LoginActivity.class.
                        startActivity(new Intent(PhoneChangeFromSsActivity.this, LoginActivity.class));
                        stopService(new Intent(MyApplication.getInstance(), SocketService.class));
                        CloseActivityClass.finishOtherActivity(LoginActivity.class);
                    }
                });
        MyAlertDialog myAlertDialog = builder.create();
        myAlertDialog.show();
    }

}
