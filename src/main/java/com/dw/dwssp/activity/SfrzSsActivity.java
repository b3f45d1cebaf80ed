/*
 * Lets a user file an identity-card appeal: capture both card sides with the Baidu OCR camera,
 * upload them, get an SMS code for a new phone number, pick a community and post the form. A front
 * capture goes through OCR, which fills name and ID number and then uploads the image; a back
 * capture is uploaded directly. Upload callbacks store server paths in gzuserappeal_zmphoto and
 * gzuserappeal_fmphoto, and the community picker stores selectStructnode. onClick checks these
 * before submit sends them, and card taps do nothing until the OCR token request sets hasGotToken.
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
import com.dw.dwssp.view.newtreelist.NewNode;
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
 * 身份认证审核
 */
public class SfrzSsActivity extends BaseActivity implements View.OnClickListener {
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    /**
     * One code serves both card sides; onActivityResult tells them apart by the content type in
     * the result, not by the request code.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_IDCARDFM_CAMERA=103;
    private static final int REQUEST_SELECTED= 1;

    LinearLayout llLeftGoBack;//返回 标志
    MyEditText xsjh;  //新手机号
    MyEditText xsjh_code;  //验证码
    Button get_verification_xcode; //获取验证码 按钮
    ImageView sfzzmPic;  //身份证正面图片  UP
    ImageView sfzsmPic;  //身份证背面图片  Down
    MyEditText sfzhm;   //身份证号编号  IDCardENG
    MyEditText xm;    //姓名        STname
    MyEditText ssyy;//申诉原因
    MyEditText structSelect;//社区选择
    TextView submit_btn; //提交审核按钮

    private String gzuserappeal_zjhm= "";//证件号码
    /**
     * Holds the server path from a successful front upload and stays null until then; submit is
     * refused while it is blank, and the back field below follows the same rule.
     */
    private String gzuserappeal_zmphoto;//正面图片
    private String gzuserappeal_fmphoto;//反面图片

    private ProgressDialog dialog;
    /**
     * Set only by the token success callback and never reset, so once true both card taps stay
     * usable.
     */
    private boolean hasGotToken = false;
    /**
     * Filled from the picker result; submit sends its id and is blocked while it is null.
     */
    private NewNode selectStructnode;//社区选择数据

    /**
     * Started only after the server confirms the SMS was sent; its callbacks drive the label and
     * enabled state of get_verification_xcode.
     */
    private CountDownTimerManager xcountDownTimerManager;//新手机 倒计时器
    //*********************************************************************************************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sfrzss);
        // Must run before the listener setup below, because this call sets the view fields used
        // there.
        ButterKnife.bind(this);
        CloseActivityClass.activityList.add(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //版本在5.0或者以上的时候，执行
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        setAndroidNativeLightStatusBar(true);//改变 状态栏 文字颜色氛围 为黑色

        dialog = ProgressDialog.createDialog(this);
        get_verification_xcode.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        llLeftGoBack.setOnClickListener(this);
        xcountDownTimerManager = new CountDownTimerManager();
        // 60000 ms in 1000 ms steps gives a 60-second wait between code requests, with one tick
        // per second.
        xcountDownTimerManager.newCountDownTimer(60000, 1000);
        xcountDownTimerManager.setCountDownTimerCallBack(new CountDownTimerManager.CountDownTimerCallBack() {
            @Override
            public void timerCallBack(long total) {
                // Each tick shows the passed total followed by 秒 and keeps the button disabled, so
                // no second code can be requested during the wait.
                get_verification_xcode.setText(total + "秒");
                get_verification_xcode.setEnabled(false);
            }

            @Override
            public void timerFinish(boolean isFinish) {
                // Only a finish with isFinish true restores the label and re-enables the button;
                // otherwise the button stays disabled.
                if (isFinish) {
                    get_verification_xcode.setText("获取验证码");
                    get_verification_xcode.setEnabled(true);
                }else {
                    get_verification_xcode.setEnabled(false);
                }
            }
        });

        // The token request is asynchronous, so a card tap right after opening is refused by
        // checkTokenStatus until onResult sets hasGotToken.
        initAccessTokenWithAkSk();  //初始化baidu

        sfzzmPic.setOnClickListener(new View.OnClickListener() {//正面点击
            @Override
            public void onClick(View v) {//IDCardFront
                // Without a token the tap only shows the toast; the dialog is never started, so
                // nothing is left to dismiss.
                if (!checkTokenStatus()) {
                    return;
                }
                // The dialog is shown before the camera opens and stays up through OCR and upload;
                // it is dismissed in their callbacks, or at once when the camera is cancelled.
                SetDialog.startDialog(dialog);
                Intent intent = new Intent(SfrzSsActivity.this, CameraActivity.class);
                // Both sides write to the same file from FileUtil.getSaveFile, and
                // onActivityResult calls getSaveFile again to find it. Each capture therefore
                // overwrites the previous one, and both calls must resolve to the same path.
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                // The content type returns in the result intent and decides whether the image goes
                // through OCR (front) or straight to upload (back).
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        });



        sfzsmPic.setOnClickListener(new View.OnClickListener() {//反面点击
            @Override
            public void onClick(View v) {
                if (!checkTokenStatus()) {
                    return;
                }
                SetDialog.startDialog(dialog);
                Intent intent = new Intent(SfrzSsActivity.this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        });

        //社区选择
        structSelect.setValueClick(new MyEditText.OnClickListeners() {
            @Override
            public void OnClick(View view, MyEditText edittext) {
                Intent intent = new Intent(SfrzSsActivity.this, SelectStructActivity.class);
                startActivityForResult(intent, REQUEST_SELECTED);
            }
        });

    }



    /**
     * 用明文ak，sk初始化
     */
    private void initAccessTokenWithAkSk() {
        // Requests an access token with the configured key pair; the answer arrives later on a
        // callback, and only success sets hasGotToken.
        OCR.getInstance(SfrzSsActivity.this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                // On failure hasGotToken stays false and nothing here retries, so every card tap
                // keeps showing the token toast.
                error.printStackTrace();
                showToast("AK，SK方式获取token失败" + ":" + error.getMessage());
            }
        }, getApplicationContext(), Config.apiKey, Config.secretKey);
    }


    private boolean checkTokenStatus() {
        // Shows the toast as a side effect and returns the flag, so callers only need to return on
        // false.
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    /**
     * 获取照片的绝对路径
     * @param contentUri
     * @return
     */
    private String getRealPathFromURI(Uri contentUri) {
        String res = null;
        // When the resolver returns no cursor, the uri's own path is used; otherwise the DATA
        // column of the first row gives the file path.
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (null == cursor) {
            res = contentUri.getPath();
        }else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            res = cursor.getString(index);
            cursor.close();
        }
        return res;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_IMAGE_FRONT && resultCode == Activity.RESULT_OK) {
            recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, getRealPathFromURI(data.getData()));
        }
        if (requestCode == REQUEST_CODE_PICK_IMAGE_BACK && resultCode == Activity.RESULT_OK) {
            recIDCard(IDCardParams.ID_CARD_SIDE_BACK, getRealPathFromURI(data.getData()));
        }


        // A cancelled capture or a null intent dismisses the progress dialog because no OCR or
        // upload callback will run to do it.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // The image is read from the path the camera was told to write to, not from the
                // result intent.
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    // A front image goes to OCR, which uploads it only once an ID number is read;
                    // a back image skips OCR and is uploaded at once.
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        uploadPic(new File(filePath),CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                    }
                }
            } else {
                dialog.dismiss();
            }

        } else if (requestCode == REQUEST_CODE_CAMERA) {
            dialog.dismiss();
        }
        if (requestCode == REQUEST_SELECTED && resultCode == RESULT_OK) {
            // The picker returns a serialized NewNode under the key node. Its struct_qymcpath is
            // shown in the field, while submit sends its id.
            selectStructnode = (NewNode)data.getSerializableExtra("node");
            structSelect.setValue(selectStructnode.struct_qymcpath);
        }
    }

    /**
     * 文件上传
     * 参数说明:
     * file（问题图片）                   body         form-data
     *
     */
    private void uploadPic( File file  , final String imageType) {
        // Sends the image to the upload endpoint as a multipart form with a single part named
        // file.
        RequestParams params  = new  RequestParams(Constants.constant+Constants.UPLOAD_ALONE);
        params.setMultipart(true);
        params.addBodyParameter("file",file );

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // A null reply, a null getObject or a false success flag leaves both photo fields
                // unchanged; only the false flag shows the server message.
                FileUploadResult pojo = new  Gson().fromJson(result, FileUploadResult.class) ;
                if (pojo != null ) {

                    if (pojo.getObject() != null  ) {
                        if (pojo.isSuccess()) {
                            String file_path = pojo.getObject().getFile_path();
                            // imageType picks the field and ImageView that receive the returned
                            // path. The preview URL is FILES_PATH plus that path, loaded with both
                            // Glide caches off so each load fetches from the server instead of
                            // showing a cached image.
                            if (imageType.equals(CameraActivity.CONTENT_TYPE_ID_CARD_FRONT)){
                                gzuserappeal_zmphoto = file_path ;
                                String filePath = Constants.FILES_PATH  + gzuserappeal_zmphoto;
                                Glide.with(SfrzSsActivity.this).load(filePath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(sfzzmPic);
                            }else  if (imageType.equals(CameraActivity.CONTENT_TYPE_ID_CARD_BACK)){
                                gzuserappeal_fmphoto =  file_path ;
                                String filePath = Constants.FILES_PATH  + gzuserappeal_fmphoto;
                                Glide.with(SfrzSsActivity.this).load(filePath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(sfzsmPic);
                            }
                            showToast("上传成功");

                        }else {
                            showToast(pojo.getMessage());
                        }

                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                // A failure only toasts, and the photo field keeps any earlier path, so an older
                // successful upload still satisfies submit.
                showToast("上传失败");

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancellation, so the progress
                // dialog closes whatever the upload's outcome.
                dialog.dismiss();
            }
        });
    }


    /**
     * 扫描身份证，依据不同的返回情况赋值
     * @param idCardSide
     * @param filePath
     */
    private void recIDCard(String idCardSide, final String filePath) {
        // Runs ID-card OCR on the file. Only a front result fills name and ID number, and only a
        // found ID number leads to the front upload.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长。 不设置则默认值为20
        param.setImageQuality(20);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                Log.i("IDCardResult", result.toString());
                // A result for any side other than front skips straight to the dismiss below.
                if (result != null && result.getIdCardSide().toString().equals(IDCardParams.ID_CARD_SIDE_FRONT)) {
                    if (result != null) {
                        // Name and ID number are checked separately, each asking for a retake when
                        // missing. With no number there is no upload, so gzuserappeal_zmphoto
                        // stays unset and submit is blocked even if the name was filled.
                        if (result.getName() != null) {
                            String name = result.getName().toString();
                            xm.setValue(name);
                        } else {
                            showToastLong("请点击照片重新拍摄身份证正面");
                        }
                        if (result.getIdNumber() != null) {
                            String idNumber = result.getIdNumber().toString();
                            sfzhm.setValue(idNumber);
                            uploadPic(new File(filePath),CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                        } else {
                            showToastLong("请点击照片重新拍摄身份证正面");
                        }

                    } else {
                        showToastLong("请点击照片重新拍摄身份证正面");
                    }
                }
                // Closes the dialog as soon as OCR answers, even when the branch above has just
                // started an upload.
                dialog.dismiss();

            }

            @Override
            public void onError(OCRError error) {
                // A recognition error only toasts and logs; no field changes and nothing is
                // uploaded.
                ToastUtil.show(mContext, "识别失败");

                Log.e("error", error.getMessage());
                dialog.dismiss();
            }
        });
    }



    @Override
    protected void onDestroy() {
        // 释放内存资源
        CameraNativeHelper.release();
        // Releases the native camera helper and the OCR instance with the activity; a new instance
        // requests its token again in onCreate.
        if (OCR.getInstance(this) != null){
            OCR.getInstance(this).release();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.llLeftGoBack://tubiao1(返回)
                this.finish();
                break;
            case R.id.get_verification_xcode: //获取新手机号 验证码
                // A code is requested only for a non-empty number that PhoneUtil accepts as
                // mobile.
                String xsjh1 = this.xsjh.getValue();
                if(StringUtil.isEmpty(xsjh1)){
                    showToast("请输入新手机号");
                }else if(!PhoneUtil.isMobile(xsjh1)){
                    showToast("请输入正确的新手机号码");
                }else {
                    getCode(xsjh1);
                }
                break;
            case R.id.submit_btn://提交审核
                // The checks run in a fixed order, and the first failure toasts and returns: front
                // photo, back photo, ID number, community, phone present, phone format, code. Name
                // and reason are sent as they are.
                if (StringUtil.isBlank(gzuserappeal_zmphoto)){
                    showToast("上传身份证人像面");
                    return;
                }
                if (StringUtil.isBlank(gzuserappeal_fmphoto)){
                    showToast("上传身份证国徽面");
                    return;
                }
                // sfzhm is filled by front-side OCR in recIDCard, which is why this prompt asks
                // for the front photo.
                if (StringUtil.isBlank(sfzhm.getValue())){
                    showToast("请上传身份证人像面");
                    return;
                }
                if (selectStructnode == null){
                    showToast("请选择现居社区/村");
                    return;
                }

                if (StringUtil.isBlank(xsjh.getValue())){
                    showToast("请输入新手机号");
                    return;
                }
                if (!PhoneUtil.isMobile(xsjh.getValue())){
                    showToast("请输入正确的新手机号码");
                    return;
                }

                if (StringUtil.isBlank(xsjh_code.getValue())){
                    showToast("请输入验证码");
                    return;
                }

                submit();

                break;
        }
    }


    /**
     * 获取验证码
     * @param xsjh1
     */
    private void getCode(String xsjh1) {
        // Posts phone and send_lx to the SMS endpoint. The countdown starts only on a successful
        // reply, so a failed send leaves the button free for another try.
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.SENDYZM_BYLX, SfrzSsActivity.this);
        requestUtils.setHasTooken(false);
        MapQuery query = new MapQuery();
        query.put("phone", xsjh1);
        query.put("send_lx", "3");
        requestUtils.setQurery(query);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                BaseResult pojo = new Gson().fromJson(result, BaseResult.class);
                if (pojo != null) {
                    if (pojo.isSuccess()) {
                        showToast("发送成功");
                        xcountDownTimerManager.start();
                    }  else {
                        showToast(pojo.getMessage());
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
            public void onLoginKickOut(String s) {
            }
        });
    }

    /**
     * 提交申诉
     */
    private void submit(){
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GZUSERAPPEAL_ADDBYZJHM, this);
        MapQuery query = new MapQuery();

        // selectStructnode cannot be null here, because onClick only calls submit after checking
        // it.
        query.put("gzuserappeal_structid", selectStructnode.id);//社区
        query.put("gzuserappeal_xm", xm.getValue()); //姓名
        query.put("gzuserappeal_zjhm", sfzhm.getValue());//证件
        query.put("gzuserappeal_phone", xsjh.getValue());//手机号
        query.put("verificationCode", xsjh_code.getValue());//验证码
        query.put("gzuserappeal_sslx", 2);//申诉类型（身份证申诉）
        query.put("gzuserappeal_ms", ssyy.getValue()); //说明
        // These are the server paths returned by uploadPic, not local files.
        query.put("gzuserappeal_zmphoto", gzuserappeal_zmphoto);//身份证正面照
        query.put("gzuserappeal_fmphoto",gzuserappeal_fmphoto );//身份证反面照
        requestUtils.setQurery(query);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                BaseResult pojo = new Gson().fromJson(result, BaseResult.class);
                if (pojo != null) {
                    if (pojo.isSuccess()) {
                        // Success shows the server message in a dialog; a failure only toasts and
                        // leaves the form filled for another submit.
                        showDialog(pojo.getMessage());
                    } else {
                        showToast(pojo.getMessage());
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
            public void onLoginKickOut(String s) {
            }
        });
    }

    /**
     *  提交申诉 成功弹框
     * @param msg
     */
    private void showDialog(String msg){
        new DataBaseManager(SfrzSsActivity.this);
        // Confirm starts LoginActivity without finishing this one; cancel just closes the dialog.
        new MyAlertDialog.Builder(SfrzSsActivity.this)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(SfrzSsActivity.this, LoginActivity.class));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();

    }
}
