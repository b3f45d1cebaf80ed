/*
 * Runs a self-registration screen: the user photographs the front of an ID card, an OCR service
 * fills in name, gender, ID number and address, and the same photo is uploaded so its server path
 * can be sent with the registration. An OCR access token is requested in init, and the camera
 * cannot be opened until it arrives. The user also picks a community in SelectStructActivity and
 * requests an SMS code, after which a resend countdown locks the button; onPause stops that
 * countdown and onResume restarts it from the stored deadline. Submit checks the form in a fixed
 * order and posts one nested request. Its answer can open an appeal dialog that releases the OCR
 * resources before onDestroy would.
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
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dw.dwssp.bean.RegisterResult;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Config;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.FileUtil;
import com.dw.dwssp.utils.SetDialog;
import com.dw.dwssp.utils.SystemUtils;
import com.dw.dwssp.utils.dbutils.DataBaseManager;
import com.dw.dwssp.view.MyEditText;
import com.dw.dwssp.view.newtreelist.NewNode;
import com.google.gson.Gson;
import com.evrenex.sylibrary.AppStatusManager;
import com.evrenex.sylibrary.dialog.MyAlertDialog;
import com.evrenex.sylibrary.dialog.ProgressDialog;
import com.evrenex.sylibrary.utils.StringUtil;
import com.evrenex.sylibrary.utils.ToastUtil;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PublicRegisterActivity extends BaseActivity {
    /**
     * Each request code selects a branch in onActivityResult; REQUEST_SELECTED below marks the
     * community picker.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    /**
     * Package-private so the generated binder in the same package can assign them; they are filled
     * by ButterKnife.bind in onCreate.
     */
    LinearLayout llLeftGoBack;
    LinearLayout showInfo;
    MyEditText name;
    MyEditText xb;
    MyEditText structSelect;
    MyEditText idNumGet;
    MyEditText hjdz;
    MyEditText lxfs;
    MyEditText code;
    MyEditText pwd;
    MyEditText newpwd;
    Button getVerificationCode;
    Button submit_btn;
    ImageView idCardImg;
    /**
     * Resend cooldown in seconds; the code-request success passes time * 1000, i.e. 60000 ms, to
     * startTimer.
     */
    int time=60;
    String resultCode="";
    /**
     * Reset to false by every startTimer call and set to true only when codeActiveTimer finishes.
     */
    private boolean isInvalid=false;

    /**
     * Server path of the uploaded ID-card photo; it stays blank until uploadPic succeeds, and
     * submit refuses to register while it is blank.
     */
    String gzuserkz_parameters = "";
    /**
     * Set by release, so onDestroy does not release the OCR SDK again after the appeal button
     * already did.
     */
    boolean isRelease=false;
    private static final int REQUEST_SELECTED=1;
    /**
     * Community returned by SelectStructActivity; it is null until a pick comes back, which blocks
     * submit, and its id and struct_qymcpath go into the register request.
     */
    private  NewNode selectStructnode;
    /**
     * One progress dialog shared by the code request, camera, OCR, upload and register flows, each
     * of which dismisses it in its callbacks.
     */
    private ProgressDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regiter_public);
        ButterKnife.bind(this);
        // From Lollipop on, content is laid out behind a transparent status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        setAndroidNativeLightStatusBar(true);
        // Created before init, because the click handlers set up there show it.
        dialog= ProgressDialog.createDialog(this);
        init();
    }

    private void init() {
        // 限制的长度
        lxfs.setValueMaxLength(11);
        pwd.setValueMaxLength(16);
        newpwd.setValueMaxLength(16);
        // The token request runs asynchronously; until its success callback sets hasGotToken,
        // tapping the ID-card image only shows a toast.
        initAccessTokenWithAkSk();
        idCardImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkTokenStatus()) {
                    return;
                }
                // The dialog stays up while the camera runs; onActivityResult and the OCR
                // callbacks dismiss it.
                SetDialog.startDialog(PublicRegisterActivity.this.dialog);
                Intent intent = new Intent(PublicRegisterActivity.this, CameraActivity.class);
                // The camera writes to this file, and onActivityResult reads the photo back
                // through the same FileUtil.getSaveFile call, so both must resolve to the same
                // path.
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                // onActivityResult reads the content type back from the result to choose which
                // card side to recognize.
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        });

        structSelect.setValueClick(new MyEditText.OnClickListeners() {
            @Override

            public void OnClick(View v, MyEditText view) {
                Intent intent=new Intent(PublicRegisterActivity.this,SelectStructActivity.class);
                startActivityForResult(intent,REQUEST_SELECTED);
            }
        });
        getVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone=lxfs.getValue();
                // An empty number and a malformed one get different messages; only a number that
                // passes SystemUtils.isMobile reaches the request.
                if (phone.isEmpty()){
                    Toast.makeText(PublicRegisterActivity.this,"请输入手机号码",Toast.LENGTH_SHORT).show();
                    return;
                }else if (!SystemUtils.isMobile(phone)){
                    showToast("请输入正确的联系方式");
                    return;
                }
                getVerificationCode(phone);
            }
        });
        llLeftGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Checks run in order and stop at the first failure, showing its message; register
               // is called only when every check passes. For example, matching passwords with an
               // empty code stop at the code check.
               if (StringUtil.isBlank(name.getValue())){
                   showToast("请扫描身份证获取用户姓名");
               }else if (StringUtil.isBlank(idNumGet.getValue())){
                   showToast("请扫描身份证获取用户身份证号码");
               }else if (StringUtil.isBlank(hjdz.getValue())){
                   showToast("请扫描身份证获取用户户籍地址");
               }else if (selectStructnode==null){
                   showToast("请选择现居社区/村");
               }else if (StringUtil.isBlank(pwd.getValue())){
                   showToast("请输入密码");
               }else if (StringUtil.isBlank(newpwd.getValue())){
                   showToast("请确认输入密码");
               }else if(!newpwd.getValue().equals(pwd.getValue())){
                   // The comparison runs only after both password fields are known to be
                   // non-blank.
                   showToast("输入密码不一致");
               }else if (StringUtil.isBlank(lxfs.getValue())){
                   showToast("请输入联系方式");
               }else  if(!SystemUtils.isMobile(lxfs.getValue())) {
                   showToast("请输入正确的联系方式");
               }else if (StringUtil.isBlank(code.getValue())){
                   showToast("请输入验证码");
               }else if(StringUtil.isBlank(gzuserkz_parameters)){
                   showToast("身份证上传失败，请重新扫描身份证");
               }else{
                   register();
               }
            }
        });
    }

    // 获取验证码----------------------------------------------------------------------------------
    void getVerificationCode(String phone){
        // Posts the phone with send_lx "1" to the send-code endpoint. A success result locks the
        // resend button for time seconds; any other result shows the server's message.
        SetDialog.startDialog(dialog);
        RequestUtils utils=new RequestUtils(Constants.constant+Constants.SENDYZM_BYLX,PublicRegisterActivity.this);
        MapQuery query=new MapQuery();
        query.put("phone",phone);
        query.put("send_lx", "1");
        utils.setQurery(query);
        utils.post(new RequestUtils.CallBack() {
            @Override
            public void onLoginKickOut(String message) {

            }

            @Override
            public void onSuccess(String result) {
                Log.i("result++++++======",result);
                // Closed before parsing, so it also goes away when the result reports an error.
                dialog.dismiss();
                BaseResult baseResult=new Gson().fromJson(result,BaseResult.class);
                if (baseResult!=null){
                    // Only a successful send starts the countdown; a null parse result shows
                    // nothing at all.
                    if (baseResult.isSuccess()){
                        startTimer(time * 1000);
                    }else{
                        showToast(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dialog.dismiss();
            }
        });
    }
    private CountDownTimer timer;
    /**
     * When the running countdown ends; onResume goes on from here after onPause stopped it.
     */
    private long timerEnd;
    void startTimer(long time){
        // The deadline is taken on the elapsed-realtime clock, which keeps running while the
        // activity is paused, so onResume can work out how much time is left.
        timerEnd=SystemClock.elapsedRealtime()+time;
        isInvalid=false;
        getVerificationCode.setEnabled(false);
        getVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_press));
        // A 1000 ms interval gives one label update per second until onFinish enables the button
        // again.
        timer=new CountDownTimer(time,1000) {
            @Override
            public void onTick(long l) {
                // Integer division truncates, e.g. 59400 ms left shows 59.
                getVerificationCode.setText(l/1000+"秒后可重发");
            }

            @Override
            public void onFinish() {
                getVerificationCode.setText("重新获取");
                getVerificationCode.setEnabled(true);
                getVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_normal));
            }
        };
        timer.start();
    }
    private CountDownTimer codeActiveTimer;
    void startCodeActiveTimer(long time){
        // Ticks are only logged; on finish it sets isInvalid and enables the resend button again.
        codeActiveTimer =new CountDownTimer(time,1000) {
            @Override
            public void onTick(long l) {
                Log.i("time",l/1000+"");

            }
            @Override
            public void onFinish() {
                isInvalid=true;
                getVerificationCode.setText("重新获取");
                getVerificationCode.setEnabled(true);
                getVerificationCode.setBackground(getResources().getDrawable(R.drawable.btn_normal));

            }
        };
        codeActiveTimer.start();
    }
    /**
     * Stops both countdowns. The button stays disabled until onResume starts the countdown again.
     */
    public void oncancel(){
        if(timer!=null)timer.cancel();
        if(codeActiveTimer!=null)codeActiveTimer.cancel();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops ticks from touching the button while the activity is not in front; timerEnd is
        // kept so onResume can continue the countdown.
        oncancel();

        if (timer!=null){
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A countdown stopped by onPause goes on with the time it has left.
        if (timer!=null&&!getVerificationCode.isEnabled()){
            // E.g. a 60000 ms countdown paused after 20 s restarts with about 40000 ms. If the
            // deadline passed during the pause, the value is zero or negative and the new timer
            // finishes at once, enabling the button.
            startTimer(timerEnd-SystemClock.elapsedRealtime());
        }
    }


    // 注册--------------------------------------------------------------------------------------
    private void register(){
        // Builds a two-level request: phone, name, ID number and code at the top level, with
        // password, gender code, community, address and uploaded file path nested under
        // sysmGzuserkz.
        SetDialog.startDialog(dialog);
        RequestUtils utils=new RequestUtils(Constants.constant+Constants.GZREGISTER,this);
        MapQuery query=new MapQuery();
        query.put("gzuser_phone",lxfs.getValue());
        query.put("gzuser_xm",name.getValue()); //用户姓名
        query.put("gzuser_zjhm",idNumGet.getValue()); //身份证号
        query.put("verificationCode",code.getValue()); //验证码
        MapQuery query1=new MapQuery();
        // Submit already rejected mismatches, so newpwd equals pwd here and either field gives the
        // same password.
        query1.put("gzuserkz_pwd",newpwd.getValue());
        // Holds "1" or "2" from the recognized gender, or null if no scan recognized a gender.
        query1.put("gzuserkz_xb",gzuserkz_xb);
        // Not null here, because submit refuses to call register without a selected community.
        query1.put("gzuserkz_structid",selectStructnode.id); //当前所在社区/村 id
        query1.put("gzuserkz_structmc",selectStructnode.struct_qymcpath); //当前所在社区名称
        query1.put("gzuserkz_hjdz",hjdz.getValue());//户籍地址
        query1.put("gzuserkz_parameters",gzuserkz_parameters);//上传的身份证文件path
        query.put("sysmGzuserkz",query1);
        utils.setQurery(query);
        utils.post(new RequestUtils.CallBack() {
            @Override
            public void onLoginKickOut(String message) {

            }

            @Override
            public void onSuccess(String result) {
                Log.i("result",result);
                RegisterResult registerResult=new Gson().fromJson(result,RegisterResult.class);
                if (registerResult!=null){
                    // Three outcomes: success with an object opens the appeal dialog and keeps
                    // this screen; success without one shows the message and closes the screen;
                    // failure only shows the message.
                    if (registerResult.isSuccess()){
                        if (registerResult.getObject()!=null){
                            showDialog(registerResult.getMessage());
                        }else{
                            showToast(registerResult.getMessage());
                            finish();
                        }
                    }else{
                        showToast(registerResult.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dialog.dismiss();
            }
        });
    }
    /**
     * The appeal button releases the camera and OCR helpers and then opens SfrzSsActivity without
     * finishing this screen; the cancel button does nothing.
     */
    private void showDialog(String message){
        new DataBaseManager(PublicRegisterActivity.this);
        new MyAlertDialog.Builder(PublicRegisterActivity.this)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("申诉", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        release();
                        startActivity(new Intent(PublicRegisterActivity.this, SfrzSsActivity.class));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .create().show();
    }

    /**
     * Sets isRelease first so that onDestroy can tell the helpers were already released.
     */
    private void release() {
        isRelease=true;
        CameraNativeHelper.release();
        if (OCR.getInstance(this)!=null){
            OCR.getInstance(this).release();
        }

    }
// 上传身份证-------------------------------------------------------------------------------------
    private void uploadPic(File file) {
        // Sends the image as the multipart field file to the single-upload endpoint. On success it
        // stores the returned path in gzuserkz_parameters and shows the server copy in idCardImg.
        RequestParams params=new RequestParams(Constants.constant+Constants.UPLOAD_ALONE);
        params.setMultipart(true);
        params.addBodyParameter("file",file);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                FileUploadResult result=new Gson().fromJson(s,FileUploadResult.class);
                // A response without an object is ignored with no toast, and gzuserkz_parameters
                // keeps whatever value it had.
                if (result!=null&&result.getObject()!=null){
                    if (result.isSuccess()){
                        gzuserkz_parameters=result.getObject().getFile_path();
                        showToast("上传成功");
                        // Memory and disk caches are skipped, so the preview is always fetched
                        // from the server.
                        Glide.with(PublicRegisterActivity.this).load(Constants.FILES_PATH+gzuserkz_parameters)
                                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(idCardImg);
                    }else{
                        showToast(result.getMessage());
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
     * Sends the photo to the OCR SDK for the given side. Only front-side results fill the form,
     * and a recognized ID number also starts the upload of the same file.
     */
    private void recIDCard(String idCardSide, final String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量，取值0-100
        param.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                Log.i("IDCardResult", result.toString());
                // Results for any other side go straight to dismissing the dialog, so they change
                // nothing in the form.
                if (result != null&&result.getIdCardSide().toString().equals(IDCardParams.ID_CARD_SIDE_FRONT)) {
                    if (result!=null){
                        // Each missing field shows the retake toast, but the remaining fields are
                        // still filled in. A partial scan can therefore update some fields and
                        // leave others from an earlier scan.
                        if (result.getIdNumber()!=null){
                            String idnumber=result.getIdNumber().toString();
                            idNumGet.setValue(idnumber);
                            // The upload starts only when an ID number was read; otherwise
                            // gzuserkz_parameters keeps its previous value.
                            uploadPic(new File(filePath));
                        }else{
                            showToastLong("请点击照片重新拍摄身份证正面");
                        }
                        if (result.getName()!=null){
                            String name_str=result.getName().toString();
                            name.setValue(name_str);
                        }
                        else{
                            showToastLong("请点击照片重新拍摄身份证正面");
                        }
                        if (result.getGender()!=null){
                            String str=result.getGender().toString();
                            xb.setValue(str);
                            // E.g. "男" maps to "1", and any other recognized gender text maps to
                            // "2".
                            if(str.equals("男")){
                                gzuserkz_xb="1";
                            }else{
                                gzuserkz_xb="2";
                            }
                        }
                        else{
                            showToastLong("请点击照片重新拍摄身份证正面");
                        }
                        if (result.getAddress()!=null){
                            String addres=result.getAddress().toString();
                            hjdz.setValue(addres);
                        }
                        else{
                            showToastLong("请点击照片重新拍摄身份证正面");
                        }
                        // The detail section becomes visible after any front-side result, even one
                        // with missing fields.
                        showInfo.setVisibility(View.VISIBLE);
                    }else {
                        showToastLong("请点击照片重新拍摄身份证正面");
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError(OCRError error) {
                // A recognition failure only shows a toast; the form fields keep their earlier
                // values.
                ToastUtil.show(mContext,"识别失败");
                Log.e("error", error.getMessage());
                dialog.dismiss();
            }
        });
    }

    /**
     * Gender code sent by register, set by the last front-side scan that recognized a gender.
     */
    private String gzuserkz_xb;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 识别身份证正面
        if (requestCode == REQUEST_CODE_PICK_IMAGE_FRONT && resultCode == Activity.RESULT_OK) {
            // Turns the returned content URI into a file path before recognition.
            String filePath = getRealPathFromURI(data.getData());
            recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
        } else {
            dialog.dismiss();
        }
        // 识别身份证背面
        if (requestCode == REQUEST_CODE_PICK_IMAGE_BACK && resultCode == Activity.RESULT_OK) {
            String filePath=getRealPathFromURI(data.getData());
            recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
        } else {
            dialog.dismiss();
        }
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The photo is always read from the fixed save file; data is used only for the
                // content type.
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                // An empty or unrecognized content type ends here without recognition.
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                        // A back-side photo is uploaded at once, without waiting for OCR, unlike
                        // the front side, whose upload depends on a recognized ID number.
                        uploadPic(new File(filePath));
                    }
                }
            }else
            {
                dialog.dismiss();
            }
        }
        else
        {
            dialog.dismiss();
        }
        if (requestCode==REQUEST_SELECTED){
            if (resultCode==RESULT_OK){
                // The picker returns the chosen node as a serializable extra named node; a
                // cancelled pick keeps the previous choice.
                selectStructnode= (NewNode) data.getSerializableExtra("node");
                //人员机构回传
                structSelect.setValue(selectStructnode.struct_qymcpath);

            }
        }
    }
    /**
     * 根据Uri获取图片绝对路径
     *
     * @param contentUri URI.
     * @return file.
     */
    private String getRealPathFromURI(Uri contentUri) {
        // With no cursor it falls back to the URI's own path; otherwise it reads the DATA column
        // of the first row and closes the cursor.
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String file = cursor.getString(index);
            cursor.close();
            return file;
        }
    }
    /**
     * Becomes true only in the token success callback and is never reset, so once the token
     * arrives the camera stays available for the rest of this screen.
     */
    private boolean hasGotToken = false;
    @Override
    protected void onDestroy() {
        // 释放内存资源
        if (!isRelease){
            // Skipped when the appeal button has already released the helpers.
            release();
        }
        super.onDestroy();
    }

    /**
     * 检查OCR token是否已获取
     */
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    /**
     * 用明文ak，sk初始化
     */
    private void initAccessTokenWithAkSk() {
        // Runs asynchronously with the key and secret from Config. Success only sets hasGotToken;
        // failure shows the SDK's message and leaves the ID-card image blocked.
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                hasGotToken = true;

            }
           @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                showToast("AK，SK方式获取token失败:" + error.getMessage());
            }
        }, getApplicationContext(),  Config.apiKey, Config.secretKey);
    }
}
