/*
 * Collects a phone number with an SMS code, plus both sides of an ID card, and posts them to the
 * server. onCreate binds the views, wires the click handlers and a 60-second resend countdown, and
 * starts fetching an OCR token; photo capture stays blocked until that token arrives. Camera
 * results come back through onActivityResult. A front image goes to recIDCard, which fills the xm
 * and sfzhm fields and then calls uploadPic, while a back image goes straight to uploadPic.
 * uploadPic stores the server file paths in the two photo fields, and onClick requires both before
 * submit can run.
 */
package com.dw.dwssp.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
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
import com.dw.dwssp.R;
import com.dw.dwssp.bean.BaseResult;
import com.dw.dwssp.bean.FileUploadResult;
import com.dw.dwssp.bean.MapQuery;
import com.dw.dwssp.login.LoginActivity;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.CloseActivityClass;
import com.dw.dwssp.utils.Config;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.FileUtil;
import com.dw.dwssp.utils.SetDialog;
import com.dw.dwssp.utils.dbutils.DataBaseManager;
import com.dw.dwssp.view.MyEditText;
import com.google.gson.Gson;
import com.evrenex.sylibrary.dialog.MyAlertDialog;
import com.evrenex.sylibrary.dialog.ProgressDialog;
import com.evrenex.sylibrary.utils.CountDownTimerManager;
import com.evrenex.sylibrary.utils.PhoneUtil;
import com.evrenex.sylibrary.utils.StringUtil;
import com.evrenex.sylibrary.utils.ToastUtil;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener itself so that the back, verification-code and submit views
 * share one onClick switch on view id.
 */
public class AccountSsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields have no initialiser because AccountSsActivity$$ViewBinder writes them
     * directly during ButterKnife.bind in onCreate.
     */
    LinearLayout llLeftGoBack;

    MyEditText xsjh;

    MyEditText xsjh_code;

    Button get_verification_xcode;

    ImageView sfzzmPic;
    ImageView sfzsmPic;
    MyEditText sfzhm;
    MyEditText xm;
    MyEditText ssyy;
    MyEditText structSelect;
    TextView submit_btn;
    /**
     * Configured in onCreate, but started only after the server confirms that a code was sent.
     */
    private CountDownTimerManager xcountDownTimerManager;
    /**
     * 身份证人像路径
     */
    private String gzuserappeal_zmphoto;
    /**
     * 身份证国徽路径
     */
    private String gzuserappeal_fmphoto;
    private String gzuserappeal_zjhm = "";
    /**
     * 拍照请求码
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_IDCARDFM_CAMERA = 103;

    /**
     * Request codes for picking an existing image; onActivityResult runs recognition on the picked
     * image's file path for either one.
     */
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    /**
     * Set only by the OCR token success callback; checkTokenStatus reads it before any capture
     * starts.
     */
    private boolean hasGotToken = false;
    /**
     * Request code used when the unit selection screen is opened from structSelect.
     */
    private static final int REQUEST_SELECTED = 1;
    /**
     * One dialog shared by every capture flow; it is shown before the camera opens and dismissed
     * by whichever callback ends that flow.
     */
    private ProgressDialog dialog;
    /**
     *@Description:初始化布局
     *@param savedInstanceState
    */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountss);
        // Binding must follow setContentView so the bound ids exist in the inflated layout; every
        // view field used below depends on it.
        ButterKnife.bind(this);
        CloseActivityClass.activityList.add(this);
        // On API 21 and later, the layout extends under a status bar made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setAndroidNativeLightStatusBar(true);
        dialog = ProgressDialog.createDialog(AccountSsActivity.this);

        get_verification_xcode.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        llLeftGoBack.setOnClickListener(this);

        xcountDownTimerManager = new CountDownTimerManager();
        // A countdown of 60 * 1000 ms that ticks every 1000 ms.
        xcountDownTimerManager.newCountDownTimer(60 * 1000, 1000);
        xcountDownTimerManager.setCountDownTimerCallBack(new CountDownTimerManager.CountDownTimerCallBack() {
            @Override
            public void timerCallBack(long millisUntilFinished) {
                get_verification_xcode.setText(millisUntilFinished + "秒");
                // The button stays disabled on every tick, so no second code request can be sent
                // while the countdown runs.
                get_verification_xcode.setEnabled(false);
            }

            @Override
            public void timerFinish(boolean isFinish) {
                // The label and enabled state are restored only when isFinish is true; otherwise
                // the button stays disabled.
                if (isFinish) {
                    get_verification_xcode.setText("获取验证码");
                    get_verification_xcode.setEnabled(true);
                } else {
                    get_verification_xcode.setEnabled(false);
                }
            }
        });
        // Fetching the token is asynchronous; until its callback sets hasGotToken, the photo
        // clicks below only show a toast.
        initAccessTokenWithAkSk();
        //身份证人像点击
        sfzzmPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拍摄身份证正面
                if (!checkTokenStatus()) {
                    return;
                }
                // The progress dialog opens before the camera. It is closed by the recognition or
                // upload callbacks, or below when the camera is cancelled or returns no data.
                SetDialog.startDialog(dialog);
                Intent intent = new Intent(AccountSsActivity.this, CameraActivity.class);
                // The camera writes to the file from FileUtil.getSaveFile, and onActivityResult
                // reads the image back from that same path; both card sides use it.
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                // Both photo views use REQUEST_CODE_CAMERA; the content type extra tells the two
                // sides apart when the result returns.
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        });
        //身份证国徽
        sfzsmPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拍摄身份证国徽面

                if (!checkTokenStatus()) {
                    return;
                }
                SetDialog.startDialog(dialog);
                Intent intent = new Intent(AccountSsActivity.this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        });
        //单位选择
        structSelect.setValueClick(new MyEditText.OnClickListeners() {
            @Override
            public void OnClick(View v, MyEditText editText) {
                Intent intent = new Intent(AccountSsActivity.this,SelectStructActivity.class);
                startActivityForResult(intent,REQUEST_SELECTED);
            }
        });
        // The selector is hidden right after its handler is set, so it is not shown on this
        // screen.
        structSelect.setVisibility(View.GONE);
    }

    /**
     *@Description:初始化OCR通道
    */
    private void initAccessTokenWithAkSk() {
        // Requests the OCR access token with the key pair from Config; the callbacks arrive
        // asynchronously.
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                // On failure hasGotToken stays false, and this is the only place that requests a
                // token, so capture stays blocked for this activity instance.
                error.printStackTrace();
                showToast("AK，SK方式获取token失败:" + error.getMessage());
            }
        }, getApplicationContext(), Config.apiKey, Config.secretKey);
    }

    /**
     *@Description:检查Token是否请求成功
    */
    private boolean checkTokenStatus() {
        // Returns the flag unchanged; the toast is only a side effect while it is still false.
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }
    /**
     *@Param: uri 
     *@return:String
     *@Description:获取文件path路径 
    */
    private String getRealPathFromURI(Uri uri) {
        // A null cursor falls back to the URI's own path; otherwise the DATA column of the first
        // row supplies the file path.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String filePath = cursor.getString(idx);
            cursor.close();
            return filePath;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选取身份证正面图片后识别
        if (requestCode == REQUEST_CODE_PICK_IMAGE_FRONT && resultCode == Activity.RESULT_OK) {
            // Picked images are recognised at once from their resolved file path; these branches
            // need RESULT_OK.
            recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, getRealPathFromURI(data.getData()));
        }
        // 选取身份证国徽面图片后识别
        if (requestCode == REQUEST_CODE_PICK_IMAGE_BACK && resultCode == Activity.RESULT_OK) {
            recIDCard(IDCardParams.ID_CARD_SIDE_BACK, getRealPathFromURI(data.getData()));
        }

        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // The captured image path is rebuilt from FileUtil.getSaveFile rather than read
                // from the result, matching the path put into the camera intent.
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    //正面照
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        // Only the front goes through OCR and is uploaded after recognition reads
                        // an ID number; the back is uploaded directly.
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                        //国徽照
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        uploadPic(new File(filePath),CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                    }
                }
            } else {
                dialog.dismiss();
            }
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            // A cancelled capture starts no recognition or upload either.
            dialog.dismiss();
        }
    }
    /**
     *@Param: file
     *@return:void
     *@Description:上传照片 
    */
    private void uploadPic(File file, final String typeStr) {
        // Sends the image as a multipart form field named file to the upload endpoint; typeStr
        // decides which photo path and view receive the result.
        RequestParams params = new RequestParams(Constants.constant + Constants.UPLOAD_ALONE);
        params.setMultipart(true);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        params.addBodyParameter("file", file);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                FileUploadResult fileUploadResult = gson.fromJson(result, FileUploadResult.class);
                // If parsing gives null or the reply has no object, nothing changes and no toast
                // is shown; onFinished still closes the dialog.
                if (fileUploadResult != null && fileUploadResult.getObject() != null) {
                    if (fileUploadResult.isSuccess()) {
                        String filePath = fileUploadResult.getObject().getFile_path();
                        String url;
                        //正面照
                        if (typeStr.equals(CameraActivity.CONTENT_TYPE_ID_CARD_FRONT)) {
                            // The server path, not the local file, is kept for submit; the view
                            // then loads Constants.FILES_PATH followed by that path.
                            gzuserappeal_zmphoto = filePath;
                            url = Constants.FILES_PATH + gzuserappeal_zmphoto;
                            // Memory and disk caching are skipped, so the view fetches the image
                            // from the server each time instead of showing a cached copy.
                            Glide.with(AccountSsActivity.this).load(url).skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(sfzzmPic);
                          //国徽
                        } else if (typeStr.equals(CameraActivity.CONTENT_TYPE_ID_CARD_BACK)) {
                            gzuserappeal_fmphoto = filePath;
                            url = Constants.FILES_PATH + gzuserappeal_fmphoto;
                            Glide.with(AccountSsActivity.this).load(url).skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(sfzsmPic);
                        }
                        showToast("上传成功");
                    } else {
                        showToast(fileUploadResult.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                showToast("上传失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the dialog closes on every
                // outcome of the upload.
                dialog.dismiss();
            }
        });
    }
    /**
     *@Param: idCardSide
     *@param: filePath
     *@return:void
     *@Description:OCR识别身份证
    */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                Log.i("IDCardResult", result.toString());
                // Only a result reporting the front side fills fields; for any other side the
                // callback just closes the dialog below.
                if (result != null && result.getIdCardSide().toString().equals(IDCardParams.ID_CARD_SIDE_FRONT)) {
                    if (result != null) {
                        // Name and ID number are checked separately. A missing name still lets the
                        // number be set. The image is uploaded only when a number was read;
                        // otherwise gzuserappeal_zmphoto stays blank and submit is refused until a
                        // readable front is captured.
                        if (result.getName() != null) {
                            String name = result.getName().toString();
                            xm.setValue(name);
                        } else {
                            showToastLong("请点击照片重新拍摄身份证正面");
                        }
                        if (result.getIdNumber() != null) {
                            String cardNum = result.getIdNumber().toString();
                            sfzhm.setValue(cardNum);
                            uploadPic(new File(filePath),CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                        } else {
                            showToastLong("请点击照片重新拍摄身份证正面");
                        }
                    } else {
                        showToastLong("请点击照片重新拍摄身份证正面");
                    }
                }
                // The dialog closes as soon as recognition returns, while any upload started above
                // keeps running and dismisses it again in its onFinished.
                dialog.dismiss();
            }

            @Override
            public void onError(OCRError error) {
                // A failed recognition starts no upload, so this side of the card has to be
                // captured again.
                ToastUtil.show(mContext, "识别失败");
                Log.e("error", error.getMessage());
                dialog.dismiss();
            }
        });
    }
    /**
     * Releases the camera native helper and the OCR instance when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        // 释放内存资源
        CameraNativeHelper.release();
        // 释放内存资源
        if (OCR.getInstance(this) != null)
            OCR.getInstance(this).release();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view; only the three views registered in onCreate
        // reach this method.
        switch (v.getId()) {
            //返回
            case R.id.llLeftGoBack:
                finish();
                break;
            //获取验证码
            case R.id.get_verification_xcode:
                String telephone = xsjh.getValue();
                // An empty number is checked before its format, so an empty field gets the input
                // prompt rather than the format message.
                if (StringUtil.isEmpty(telephone)) {
                    showToast("请输入手机号");
                } else if (!PhoneUtil.isMobile(telephone)) {
                    showToast("请输入正确的手机号码");
                } else {
                    getCode(telephone);
                }
                break;
            //提交
            case R.id.submit_btn:
                // Checks run in a fixed order and stop at the first failure: both uploaded photo
                // paths, then the ID number filled by OCR, then phone and code. For example, with
                // both photos uploaded but an empty code field, only the code toast appears and
                // submit is not called.
                if (StringUtil.isBlank(gzuserappeal_zmphoto)) {
                    showToast("上传身份证人像面");
                } else if (StringUtil.isBlank(gzuserappeal_fmphoto)) {
                    showToast("上传身份证国徽面");
                } else if (StringUtil.isBlank(sfzhm.getValue())) {
                    showToast("请上传身份证人像面");
                } else if (StringUtil.isBlank(xsjh.getValue())) {
                    showToast("请输入手机号");
                } else if (!PhoneUtil.isMobile(xsjh.getValue())) {
                    showToast("请输入正确的手机号码");
                } else if (StringUtil.isBlank(xsjh_code.getValue())) {
                    showToast("请输入验证码");
                } else {
                    submit();
                }
                break;
        }
    }
    /**
     *@Param: telephone
     *@return:void
     *@Description:获取验证码
     *  phone  手机号
    */
    private void getCode(String telephone) {
        // Posts the phone number to the code endpoint with setHasTooken(false) set on the request
        // helper.
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.SENDYZM_BYYZMUPDATEINFO, AccountSsActivity.this);
        requestUtils.setHasTooken(false);
        MapQuery<String, Object> qurery = new MapQuery<>();
        qurery.put("phone", telephone);
        requestUtils.setQurery(qurery);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                BaseResult baseResult = gson.fromJson(result, BaseResult.class);
                if (baseResult != null) {
                    if (baseResult.isSuccess()) {
                        showToast("发送成功");
                        // The countdown starts only after the server reports success, so a failed
                        // send leaves the button enabled for another try.
                        xcountDownTimerManager.start();
                    } else {
                        showToast(baseResult.getMessage());
                    }
                } else {
                    showToast("发送失败");
                }
            }

            @Override
            public void onLoginKickOut(String resultCode) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network or request error shows the exception's message as a toast, and the
                // countdown is not started.
                showToast(ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     *@return:void
     *@Description:提交
    */
    private void submit() {
        // Posts the form with the server paths stored by uploadPic, the values in the form fields
        // and the code the user typed; gzuserappeal_sslx is always 2.
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GZUSERAPPEAL_ADDBYZHDJ, AccountSsActivity.this);
        MapQuery<String, Object> mapQuery = new MapQuery<>();
        mapQuery.put("gzuserappeal_xm", xm.getValue());
        mapQuery.put("gzuserappeal_zjhm", sfzhm.getValue());
        mapQuery.put("gzuserappeal_phone", xsjh.getValue());
        mapQuery.put("verificationCode", xsjh_code.getValue());
        mapQuery.put("gzuserappeal_sslx", 2);
        mapQuery.put("gzuserappeal_ms", ssyy.getValue());
        mapQuery.put("gzuserappeal_zmphoto", gzuserappeal_zmphoto);
        mapQuery.put("gzuserappeal_fmphoto", gzuserappeal_fmphoto);
        requestUtils.setQurery(mapQuery);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                BaseResult baseResult = gson.fromJson(result, BaseResult.class);
                if (baseResult != null) {
                    if (baseResult.isSuccess()) {
                        // On success the server message appears in a dialog that leads to login; a
                        // failure message is only shown as a toast.
                        showDialog(baseResult.getMessage());
                    } else {
                        showToast(baseResult.getMessage());
                    }
                } else {
                    showToast("提交失败");
                }
            }

            @Override
            public void onLoginKickOut(String resultCode) {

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
        });
    }
    /**
     *@Param: msg
     *@return:void
     *@Description:提示框
    */
    private void showDialog(String msg) {
        new DataBaseManager(AccountSsActivity.this);
        new MyAlertDialog.Builder(AccountSsActivity.this)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm starts LoginActivity without finishing this screen; cancel only
                        // closes the dialog.
                        startActivity(new Intent(AccountSsActivity.this, LoginActivity.class));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
    }
}
