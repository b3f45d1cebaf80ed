/*
 * Drives a request to change the identity number and name on an account: the user photographs both
 * sides of an ID card, and the result is submitted with a reason. A camera tap needs an OCR token
 * fetched in onCreate, and opens CameraActivity. onActivityResult sends the front through
 * recIDCard, which fills the number and name fields and then uploads. The back goes straight to
 * uploadPic1. Each upload stores the server's file path in gzuserappeal_zmphoto or
 * gzuserappeal_fmphoto. submit sends those paths with the form fields and the stored login data,
 * and a success dialog finishes the activity with RESULT_OK.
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
import com.dw.dwssp.R;
import com.dw.dwssp.bean.BaseResult;
import com.dw.dwssp.bean.FileUploadResult;
import com.dw.dwssp.bean.MapQuery;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.request.RequestUtils;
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
import com.evrenex.sylibrary.utils.SPutil;
import com.evrenex.sylibrary.utils.StringUtil;
import com.evrenex.sylibrary.utils.ToastUtil;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ZjhmChangeFromSsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;
    @BindView(R.id.sfzzmPic)
    ImageView sfzzmPic;
    @BindView(R.id.sfzsmPic)
    ImageView sfzsmPic;
    @BindView(R.id.sfzhm)
    MyEditText sfzhm;
    @BindView(R.id.xm)
    MyEditText xm;
    /**
     * The text typed here is sent as gzuserappeal_ms in submit, matching the view id rather than
     * the field name.
     */
    @BindView(R.id.gzuserappeal_ms)
    MyEditText ssyy;
    @BindView(R.id.submit_btn)
    TextView submit_btn;
    @BindView(R.id.sqjl)
    TextView sqjl;
    /**
     * Server-side file path of the front image. It stays null until an upload succeeds, and the
     * submit button refuses while it is blank.
     */
    private String gzuserappeal_zmphoto;
    /**
     * Server-side file path of the back image, set only by a successful upload of the back side;
     * it is checked after the front at submit.
     */
    private String gzuserappeal_fmphoto;
    /**
     * Starts empty and is reread from SharedPreferences on every submit, so its value between
     * submits has no effect.
     */
    private String gzuserappeal_structid = "";
    private String gzuserappeal_zjhm = "";
    private static final int REQUEST_SELECTED = 1;

    /**
     * Set true only by the OCR token success callback; both camera taps check it and do nothing
     * until it is true.
     */
    private boolean hasGotToken = false;
    /**
     * One progress dialog shared by the camera flow, the OCR call and both uploads, so several
     * callbacks may dismiss it.
     */
    private ProgressDialog dialog;
    /**
     * Both card sides are launched with this one request code; the returned content-type extra
     * tells them apart.
     */
    private static final int REQUEST_CODE_CAMERA = 102;

    private static final int REQUEST_CODE_IDCARDFM_CAMERA = 103;

    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changezjhm_fromss);
        ButterKnife.bind(this);
        // Registering in the shared activity list lets other code close this screen along with the
        // rest.
        CloseActivityClass.activityList.add(this);
        /*设置状态栏透明*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Called after the status bar is made transparent, presumably to choose the bar's icon
        // colour; its code is in the base activity.
        setAndroidNativeLightStatusBar(true);
        dialog = ProgressDialog.createDialog(this);

        submit_btn.setOnClickListener(this);
        sqjl.setOnClickListener(this);
        llLeftGoBack.setOnClickListener(this);
        // The token request runs asynchronously, so a tap right after the screen opens can still
        // find hasGotToken false.
        initAccessTokenWithAkSk();
        sfzzmPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkTokenStatus()) {
                    return;
                }
                // The dialog is shown before the camera opens and stays up until onActivityResult,
                // the OCR callback or an upload's onFinished dismisses it.
                SetDialog.startDialog(dialog);
                Intent intent = new Intent(ZjhmChangeFromSsActivity.this, CameraActivity.class);
                // Both sides write to the same save file, so only the latest capture survives.
                // onActivityResult reads that same path back.
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);//身份证正面
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        });

        sfzsmPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkTokenStatus()) {
                    return;
                }
                SetDialog.startDialog(dialog);
                Intent intent = new Intent(ZjhmChangeFromSsActivity.this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_BACK);//身份证反面
                // Same request code and output file as the front; only the content-type extra
                // differs.
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        });
    }

    private void initAccessTokenWithAkSk() {

        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {

            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                // On failure the flag stays false, so every later camera tap shows the not-ready
                // toast; nothing retries the token request.
                showToast("AK，SK方式获取token失败:" + error.getMessage());
            }
        }, getApplicationContext(), Config.apiKey, Config.secretKey);
    }

    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    /**
     * Resolves a content URI to a file path through its DATA column. If the resolver returns no
     * cursor, the URI's own path is used, which suits plain file URIs.
     */
    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            // Only the first row is read, because a single image URI is expected to match one row.
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(index);
            cursor.close();
            return path;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 身份证识别
        if (requestCode == REQUEST_CODE_PICK_IMAGE_FRONT && resultCode == Activity.RESULT_OK) {
            recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, getRealPathFromURI(data.getData()));
        }

        if (requestCode == REQUEST_CODE_PICK_IMAGE_BACK && resultCode == Activity.RESULT_OK) {
            recIDCard(IDCardParams.ID_CARD_SIDE_BACK, getRealPathFromURI(data.getData()));
        }

        // A cancelled capture, a missing intent or a missing content type all fall to the dismiss
        // branches below, so the dialog never stays up after returning from the camera.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // The path comes from FileUtil.getSaveFile again instead of from the intent; it
                // only works because the launch used that same file.
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        // The back side skips OCR and uploads at once, since only the front
                        // carries the number and name read into the form.
                        uploadPic1(new File(filePath), CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                    }
                } else {
                    dialog.dismiss();
                }
            }  else {
                dialog.dismiss();
            }
        } else {
            dialog.dismiss();
        }
    }

    /**
     * 上传身份证正面照片
     */
    private void uploadPic(File file, final String imageType) {
        // Posts the image as a multipart body under the part name file. On success it records the
        // returned path for the side named by imageType and shows the image from the server.
        SetDialog.startDialog(dialog);
        RequestParams params = new RequestParams(Constants.constant + Constants.UPLOAD_ALONE);
        params.setMultipart(true);
        params.addBodyParameter("file", file);
        org.xutils.x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A response with a null object or an unparseable body yields no toast; only
                // onFinished runs, dismissing the dialog.
                FileUploadResult uploadResult = new Gson().fromJson(result, FileUploadResult.class);
                if (uploadResult != null) {
                    if (uploadResult.getObject() != null) {
                        if (uploadResult.isSuccess()) {
                            String imgValue = uploadResult.getObject().getFile_path();
                            if (imageType.equals(CameraActivity.CONTENT_TYPE_ID_CARD_FRONT)) {
                                gzuserappeal_zmphoto = imgValue;
                                String fullImgUrl = Constants.FILES_PATH + gzuserappeal_zmphoto;
                                // The image is reloaded from the server URL, FILES_PATH plus the
                                // returned path, with memory and disk caches off, so a reused path
                                // still shows the new upload.
                                Glide.with(ZjhmChangeFromSsActivity.this).load(fullImgUrl)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(sfzzmPic);
                            } else if (imageType.equals(CameraActivity.CONTENT_TYPE_ID_CARD_BACK)) {
                                gzuserappeal_fmphoto = imgValue;
                                String fullImgUrl = Constants.FILES_PATH + gzuserappeal_fmphoto;
                                Glide.with(ZjhmChangeFromSsActivity.this).load(fullImgUrl)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(sfzsmPic);
                            }
                            showToast("上传成功");
                        } else {
                            // A response that parses but reports failure shows the server's own
                            // message and leaves the stored path unchanged.
                            showToast(uploadResult.getMessage());
                        }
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
                // onFinished runs after success, error or cancel, so the dialog is dismissed on
                // every outcome of the upload.
                dialog.dismiss();
            }
        });
    }

    /**
     * 上传身份证反面照片
     */
    private void uploadPic1(File file, final String imageType) {
        // Same upload as uploadPic, and it also handles either side through imageType; the camera
        // flow calls it only for the back.
        SetDialog.startDialog(dialog);
        RequestParams params = new RequestParams(Constants.constant + Constants.UPLOAD_ALONE);
        params.setMultipart(true);
        params.addBodyParameter("file", file);
        org.xutils.x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                FileUploadResult uploadResult = new Gson().fromJson(result, FileUploadResult.class);
                if (uploadResult != null) {
                    if (uploadResult.getObject() != null) {
                        if (uploadResult.isSuccess()) {
                            String imgValue = uploadResult.getObject().getFile_path();
                            if (imageType.equals(CameraActivity.CONTENT_TYPE_ID_CARD_FRONT)) {
                                gzuserappeal_zmphoto = imgValue;
                                String fullImgUrl = Constants.FILES_PATH + gzuserappeal_zmphoto;
                                Glide.with(ZjhmChangeFromSsActivity.this).load(fullImgUrl)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(sfzzmPic);
                            } else if (imageType.equals(CameraActivity.CONTENT_TYPE_ID_CARD_BACK)) {
                                gzuserappeal_fmphoto = imgValue;
                                String fullImgUrl = Constants.FILES_PATH + gzuserappeal_fmphoto;
                                Glide.with(ZjhmChangeFromSsActivity.this).load(fullImgUrl)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(sfzsmPic);
                            }
                            showToast("上传成功");
                        } else {
                            showToast(uploadResult.getMessage());
                        }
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
                dialog.dismiss();
            }
        });
    }

    /**
     * 调用身份证识别，并将识别出的身份证号码、姓名回显到界面，再上传身份证正面照片
     */
    private void recIDCard(String idCardSide, String filePath) {
        // Runs OCR on the image at filePath. A usable front result fills the form and starts the
        // front upload; any other outcome only shows a message or dismisses the dialog.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        // Direction detection lets a rotated card still be read; the quality value 20 is passed to
        // the OCR SDK as is.
        param.setDetectDirection(true);
        param.setImageQuality(20);
        // 调用身份证识别服务
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {

            @Override
            public void onResult(IDCardResult result) {
                Log.i("IDCardResult", result.toString());
                //判断是否是身份证正面识别
                if (result != null&&result.getIdCardSide().toString().equals("front")) {
                    if (result != null) {
                        if (result.getIdNumber() != null){
                            String idNumber = result.getIdNumber().toString();
                            // The recognised number and name fill the form fields, and the user
                            // can edit them before submitting; an unread name leaves xm as it is.
                            sfzhm.setValue(idNumber);
                            if (result.getName() != null) {
                                String name = result.getName().toString();
                                xm.setValue(name);
                            }
                            // The front is uploaded only after a number was recognised, so a
                            // blurry photo never sets gzuserappeal_zmphoto and submit stays
                            // blocked.
                            uploadPic(new File(filePath), CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);//身份证正面
                        }else{
                            showToastLong("请点击照片重新拍摄身份证正面");
                        }
                    }else {
                        showToastLong("请点击照片重新拍摄身份证正面");
                    }

                }
                // This runs right after uploadPic has started its own request, so the dialog
                // closes while the upload is still in flight; the upload's onFinished dismisses it
                // again later.
                dialog.dismiss();
            }

            @Override
            public void onError(OCRError error) {
                // On an OCR error nothing is uploaded and the fields keep their old values; the
                // user must tap the photo again.
                ToastUtil.show(mContext, "识别失败");
                Log.e("error", error.getMessage());
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {

        // The camera helper and the OCR instance are released before super.onDestroy, so a later
        // screen gets a fresh OCR instance.
        CameraNativeHelper.release();
        if (OCR.getInstance(this) != null) {
            OCR.getInstance(this).release();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Clicks on the two picture views never come here; they have their own listeners set in
        // onCreate.
        switch (v.getId()) {
            case R.id.sqjl:
                startActivity(new Intent(this, SsListActivity.class));
                break;
            case R.id.submit_btn:
                // The front is checked first, so with both photos missing only the front prompt
                // appears. Either path must be non-blank before submit runs.
                if (StringUtil.isBlank(gzuserappeal_zmphoto)) {
                    showToast("上传身份证人像面");
                } else if (StringUtil.isBlank(gzuserappeal_fmphoto)) {
                    showToast("上传身份证国徽面");
                } else {
                    submit();
                }

                break;
            case R.id.llLeftGoBack:
                finish();
                break;
        }
    }

    private void submit() {
        //调用提交接口
        SPutil<PublicUserInfo> publicSp = new SPutil<>("LOGIN_RESULT", this);
        PublicUserInfo userInfo = publicSp.getBean("LOGIN_RESULT",
                PublicUserInfo.class);
        SharedPreferencesUtils spu = new SharedPreferencesUtils(ZjhmChangeFromSsActivity.this);
        // The struct id comes from the key gzuserkz_structid and defaults to an empty string when
        // it was never saved.
        gzuserappeal_structid = (String) spu.getParam("gzuserkz_structid", "");

        RequestUtils requestUtils= new RequestUtils(Constants.constant+Constants.GZUSERAPPEAL_ADDBYJCXX,this);
        MapQuery parmMapQuery=new MapQuery();
        parmMapQuery.put("gzuserappeal_structid", gzuserappeal_structid);
        // Old values come from the stored profile and new ones from the edit fields, so the server
        // receives both for comparison.
        parmMapQuery.put("gzuserappeal_gzuserid", userInfo.getDataHash().getSysmGzuser().getGzuserid());
        parmMapQuery.put("gzuserappeal_xm", xm.getValue());
        parmMapQuery.put("gzuserappeal_zjhm", sfzhm.getValue());
        parmMapQuery.put("gzuserappeal_phone", userInfo.getDataHash().getSysmGzuser().getGzuser_phone());
        parmMapQuery.put("gzuserappeal_oldzjhm", userInfo.getDataHash().getSysmGzuser().getGzuser_zjhm());
        parmMapQuery.put("gzuserappeal_oldxm", userInfo.getDataHash().getSysmGzuser().getGzuser_xm());
        // Request type 3 is sent unchanged; the other request screens are not shown here.
        parmMapQuery.put("gzuserappeal_sslx", 3);
        parmMapQuery.put("gzuserappeal_ms", ssyy.getValue());
        parmMapQuery.put("gzuserappeal_zmphoto", gzuserappeal_zmphoto);
        parmMapQuery.put("gzuserappeal_fmphoto", gzuserappeal_fmphoto);
        requestUtils.setQurery(parmMapQuery);
        // submit shows no progress dialog, and onFinished is empty, so nothing needs dismissing
        // when the request ends.
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {

                BaseResult baseResult = new Gson().fromJson(result, BaseResult.class);
                if (baseResult != null) {
                    if (baseResult.isSuccess()) {
                        // Only a successful response opens the dialog that finishes the screen. A
                        // failure toasts the server message and leaves the form open for another
                        // try.
                        showDialog(baseResult.getMessage());
                    } else {
                        showToast(baseResult.getMessage());
                    }
                } else {
                    showToast("提交失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error toasts the exception's message directly.
                showToast(ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onLoginKickOut(String message) {

            }
        });
    }
    private void showDialog(String msg) {
        DataBaseManager dataBaseManager = new DataBaseManager(this);
        // The dialog's single OK button ends the flow: it sets RESULT_OK so a caller that used
        // startActivityForResult can refresh, then closes this screen.
        MyAlertDialog.Builder builder = new
                MyAlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(RESULT_OK);
                        finish();
                    }

                });
        builder.create().show();
    }
}
