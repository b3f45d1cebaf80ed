/*
 * Checks a server configuration for a newer app version and, when one exists, downloads and
 * installs it. checkUpdate posts the request, and its callback packs the version values into a
 * Message for mHandler. mHandler stores them in the mVersion_* fields, compares them with the
 * installed versionCode in isUpdate and shows UpdateDialog. From there showDownLoadDialog clears
 * old files and goes through checkPermission to downLoadAPK(String). Its success callback stores
 * the saved path in mSavefilePath and calls installAPK, which starts the installer only when the
 * file's signatures match this app's. doDownLoadApk and getPermissionAgain use the dialog that
 * showDownLoadDialog creates, so it must run first.
 */
package com.dw.dwssp.utils;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.dwssp.R;
import com.dw.dwssp.bean.CheckRightArrayQuery;
import com.dw.dwssp.bean.CoordinateResult;
import com.dw.dwssp.bean.SyscfgNoQuery;
import com.dw.dwssp.dialog.UpdateDialog;
import com.dw.dwssp.dialog.UpdateLoadingDialog;
import com.dw.dwssp.request.RequestUtils;
import com.google.gson.Gson;
import com.evrenex.sylibrary.MPermissionsActivity;
import com.evrenex.sylibrary.utils.SPutil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashSet;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpdateManager {

    /**
     * These codes serve twice: as the message code that checkUpdate picks from checkMode for
     * mHandler, and as the progress and finish codes for mUpdateProgressHandler.
     */
    private static final int DOWNLOADING = 1;
    private static final int DOWNLOAD_FINISH = 2;

    private MPermissionsActivity mContext;

    private Dialog mDownLoadDialog;

    private ProgressBar mProgressbar;// 声明进度条
    private TextView progressTv;
    UpdateLoadingDialog updateLoadingDialog;

    private int mProgress;
    private String mVersion_desc;
    private String mVersion_name;
    private String mVersion_code;
    // 远程服务器上返回Json数据的地址
    private static final String path = "http://aps.example/index.php?a=seed";
    private String mVersion_path;
    /**
     * showDownLoadDialog, both download methods and the success callback each write this path;
     * installAPK reads whatever was stored last.
     */
    private String mSavefilePath;
    /**
     * Only the loop in downLoadAPK() reads this flag; when it is true, the loop stops before the
     * next read.
     */
    private boolean mIsCancel;

    /**
     * checkUpdate sets this mode and mHandler reads it later. 111 marks a silent check that shows
     * no up-to-date toast when no update exists.
     */
    private int checkMode;
    static UpdateManager instance;

    /**
     * The first call creates the shared instance, bound to the activity passed then. Later calls
     * return that instance and ignore their argument, so dialogs still use the first activity.
     */
    public static UpdateManager getInstance(MPermissionsActivity context){
        if(instance == null){
            instance = new UpdateManager(context);
        }
        return instance;
    }

    public UpdateManager(MPermissionsActivity context) {
        mContext = context;
    }

    public void checkUpdate(int checkMode) {
        // 检查APP是否需要更新
        this.checkMode = checkMode;
        String[] requestKeyArray = {
                "cli_gzversionCode",
                "cli_gzversionName",
                "cli_gzappName",
                "cli_gzappms",
                "cli_gzdowloadurl",
                "cli_gzappallms",
                "cli_gzurl"
        };
        // All seven config keys are sent in one query, and the reply is parsed as a
        // CoordinateResult.
        RequestUtils utils = new RequestUtils(Constants.constant + Constants.GUIJI_SHANGCHUANG_XIANZHI, mContext);
        CheckRightArrayQuery checkRightArrayQuery = new CheckRightArrayQuery();
        for (int i = 0,len = requestKeyArray.length; i < len; i++){
            String key = requestKeyArray[i];
            checkRightArrayQuery.add(new SyscfgNoQuery(key));
        }
        utils.setQurery(checkRightArrayQuery);
        utils.post(new RequestUtils.CallBack() {
            @Override
            public void onLoginKickOut(String msg) {
                LoginStateManager.loginState(msg, mContext, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String result) {
                    }
                });
            }

            @Override
            public void onSuccess(String result) {
                Log.i("result",result);
                Gson gson = new Gson();
                CoordinateResult coordinateResult = gson.fromJson(result,CoordinateResult.class);
                if(coordinateResult != null){
                    ProjectSetting projectSetting = null;
                    // The parsed result is stored under VERSION_RESULT before ProjectSetting is
                    // created. The bundle is filled from ProjectSetting getters, not from
                    // coordinateResult directly.
                    SPutil<CoordinateResult> util = new SPutil<>("VERSION_RESULT",mContext);
                    util.putBean("VERSION_RESULT",coordinateResult);
                    projectSetting = new ProjectSetting(mContext);
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    // The version code travels as a string here; isUpdate turns it back into a
                    // number with Integer.parseInt.
                    data.putString("version", projectSetting.getCli_versionCode() + "");
                    data.putString("versionUri", projectSetting.getCli_url());
                    data.putString("versionMs", projectSetting.getCli_appms());
                    data.putString("app_name", projectSetting.getCli_appName());
                    msg.setData(data);
                    // Any mode other than 111 or 222 leaves msg.what at 0. mHandler's switch then
                    // skips the field updates, and isUpdate compares whatever version fields are
                    // already stored.
                    if (checkMode == 111) {
                        msg.what = DOWNLOADING;
                    }else if(checkMode == 222){
                        msg.what = DOWNLOAD_FINISH;
                    }
                    // Sending through mHandler moves the dialog work onto the Looper of the thread
                    // that created this object, whatever thread runs this callback.
                    mHandler.sendMessage(msg);
                }else{
                    // Reached only when the reply parses to null, so there is no message to show.
                    Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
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

            }
        });
    }

    /**
     * Both cases copy the same four values. An empty version becomes 1, which reports an update
     * only when the installed versionCode is below 1.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case DOWNLOADING:
                    // 打开程序进来的，不用提示用户“最新版本”
                    mVersion_code = bundle.getString("version", "");
                    if (mVersion_code.equals("")) {
                        mVersion_code = "1";
                    }
                    mVersion_desc = bundle.getString("versionMs", "");
                    mVersion_path = bundle.getString("versionUri", "");
                    mVersion_name = bundle.getString("app_name", "");
                    break;
                case DOWNLOAD_FINISH:
                    mVersion_code = bundle.getString("version", "");
                    // 检查是否从网络上获取到了版本信息
                    if (mVersion_code.equals("")) {
                        mVersion_code = "1";
                    }
                    mVersion_desc = bundle.getString("versionMs", "");
                    mVersion_path = bundle.getString("versionUri", "");
                    mVersion_name = bundle.getString("app_name", "");
                    break;
            }
            // This check runs for every message, so each version check ends in either the notice
            // dialog or, for modes other than 111, the up-to-date toast.
            if (isUpdate()) {
                showNoticeDialog();
            } else {
                if (checkMode != 111)//用户手动的检查更新才会提醒
                    Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 检测是否需要更新
     */
    protected boolean isUpdate() {
        // A non-numeric version string makes parseInt throw NumberFormatException, which nothing
        // here catches. Only a strictly greater code counts: server 12 against installed 11
        // returns true, and 11 against 11 returns false.
        int v = Integer.parseInt(mVersion_code);
        PackageInfo packageInfo;
        int versionCode;
        try {
            PackageManager pm = mContext.getPackageManager();
            packageInfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If this package cannot be looked up, a fixed fallback code is compared instead.
            versionCode = 4;
        }
        if (v > versionCode) {//判断的依据是如果从网上获取的version大于写的
            return true;
        } else {
            return false;
        }
    }

    /**
     * 显示更新程序对话框，供主程序调用
     */
    protected void showNoticeDialog() {
        final UpdateDialog updateDialog = new UpdateDialog(mContext, R.style.update_dialog_theme);
        updateDialog.show();
        updateDialog.setContentStr(mVersion_desc);
        updateDialog.setUpdateListener(new UpdateDialog.UpdateListener() {
            @Override
            public void updateListener() {
                // From Android M the button only asks for storage permission with request code 2
                // and does not start the download itself. Below M it opens the download dialog
                // directly.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    mContext.requestPermission(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, 2);
                }else{
                    showDownLoadDialog();
                }
                updateDialog.dismiss();
            }
        });
    }

    /**
     * 显示下载对话框
     */
    public void showDownLoadDialog() {
        // The loading dialog is kept in a field because the download callbacks, doDownLoadApk and
        // getPermissionAgain all use it. It cannot be cancelled, so it stays open until a
        // successful download dismisses it.
        updateLoadingDialog = new UpdateLoadingDialog(mContext, R.style.update_dialog_theme);
        updateLoadingDialog.setCancelable(false);
        updateLoadingDialog.show();
        mProgressbar = updateLoadingDialog.getProgressBar();
        progressTv = updateLoadingDialog.getProgressTv();
        updateLoadingDialog.setTryBtnOnClickListener(new UpdateLoadingDialog.TryBtnOnClickListener() {
            @Override
            public void onClick() {
                checkPermission(installPermissionCallBack);
            }
        });
        // Deletes any kgapp file and its .tmp companion under <external storage>/<package> before
        // starting, so the new download begins from an empty path.
        String sdpath = Environment.getExternalStorageDirectory() + File.separator;
        mSavefilePath = sdpath + mContext.getPackageName() + "/kgapp";
        File file = new File(mSavefilePath);
        if(file.exists()){
            file.delete();
        }
        File tmpFile = new File(mSavefilePath + ".tmp");
        if(tmpFile.exists()){
            tmpFile.delete();
        }
        checkPermission(installPermissionCallBack);
    }

    /**
     * 下载当前版本
     * @param urlStr
     */
    private void downLoadAPK(String urlStr) {
        // 判断是否挂载了SD卡
        String storageState = Environment.getExternalStorageState();
        // Without mounted external storage, nothing is requested and no callback fires, so the
        // loading dialog stays open.
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            String sdpath = Environment.getExternalStorageDirectory() + File.separator;
            mSavefilePath = sdpath + mContext.getPackageName();

            File dirFile = new File(mSavefilePath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            } else {
                // An existing directory is emptied and recreated, so each download starts in a
                // fresh folder.
                deleteDirWithFile(dirFile);
                dirFile.mkdirs();
            }

            mSavefilePath = mSavefilePath + "/kgapp";

            RequestParams params = new RequestParams(urlStr);
            params.setSaveFilePath(mSavefilePath);
            // With auto-rename the saved name may differ from mSavefilePath, so onSuccess points
            // mSavefilePath at the file actually saved before installAPK reads it.
            params.setAutoRename(true);
            /**
             * 启用断点续传的条件:
             * 因为被请求的资源有可能已经被更改，Range头的值必须和服务器响应中的ETag或则是Last-Modifed头的值一致。
             * 只支持GET方法的下载请求
             */
            params.setAutoResume(true);

            x.http().get(params, new Callback.ProgressCallback<File>() {
                @Override
                public void onSuccess(File result) {
                    Log.i("","下载成功");
                    updateLoadingDialog.dismiss();
                    mSavefilePath = result.getAbsolutePath();
                    installAPK();
                }
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Shows the retry button; the download starts again when it is tapped or the
                    // network comes back.
                    getPermissionAgain();
                    Log.i("","下载失败");
                }
                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    Log.i("","取消下载");
                }
                @Override
                public void onFinished() {
                    Log.i("","结束下载");
                }
                @Override
                public void onWaiting() {
                    Log.i("","等待下载");
                }
                @Override
                public void onStarted() {
                    Log.i("","开始下载");
                }
                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    Log.i("","正在下载中......");
                    // Both byte counts are cast to int for the ProgressBar, and the label shows
                    // the rounded percentage from percent.
                    mProgressbar.setMax((int)total);
                    mProgressbar.setProgress((int)current);
                    progressTv.setText(percent(current,total));
                }
            });
        }
    }

    /**
     * 四舍五入百分比
     *
     * @param num
     * @param total
     * @return
     */
    public static String percent(double num, double total) {
        // Pattern 0% multiplies by 100 and prints no decimals, rounding half-even by DecimalFormat
        // default: 1 of 3 gives 33%, and 2 of 3 gives 67%.
        DecimalFormat df = (DecimalFormat) NumberFormat.getPercentInstance();
        df.applyPattern("0%");
        df.setMaximumFractionDigits(0);
        return df.format(num / total);
    }


    /**
     * 开启新线程下载
     */
    private void downLoadAPK() {
        new Thread() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                InputStream is = null;
                try {
                    // 判断SD卡是否存在
                    boolean sdCardExist = Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED);
                    if (sdCardExist) {
                        String sdpath = Environment.getExternalStorageDirectory() + File.separator;
                        mSavefilePath = sdpath + "DownLoadAPKS";
                        File dirFile = new File(mSavefilePath);
                        if (!dirFile.exists()) {// 判断文件目录是否存在
                            dirFile.mkdir();
                        } else {
                            DeleteDirOrFile.deleteFile(dirFile);
                        }
                        URL myURL = new URL(mVersion_path);
                        HttpURLConnection conn = (HttpURLConnection) myURL.openConnection();
                        conn.setDoInput(true);
                        conn.setDoOutput(true);
                        conn.setConnectTimeout(30000);
                        conn.connect();
                        is = conn.getInputStream(); // 获取输入流
                        conn.getContentLength(); // 获取文件大小
                        File file = new File(mSavefilePath, new File(mVersion_name).getName()); // 创建文件
                        fos = new FileOutputStream(file); // 创建输出流
                        int count = 0; // 已下载的字节数
                        byte buf[] = new byte[1024]; // 缓存
                        do {
                            if (mIsCancel) {// 判断用户是否点击了“取消”按钮，以便中断下载过程
                                break;
                            }
                            int numread = is.read(buf);
                            count += numread; // 下载进性
                            mProgress = (int) (((float) count / 57451360) * 100);
                            // 更新进度
                            mUpdateProgressHandler.sendEmptyMessage(DOWNLOADING);
                            // read returns -1 at end of stream, which sends DOWNLOAD_FINISH and
                            // leaves the loop without writing.
                            if (numread < 0) {
                                // 下载完成通知安装
                                mUpdateProgressHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                                break;
                            }
                            fos.write(buf, 0, numread); // 写入文件中
                        } while (true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finally {
                    try{
                        fos.close();
                        is.close();
                    }catch (Exception e){

                    }
                }
            }
        }.start();
    }

    /**
     * Runs on the Looper of the creating thread. DOWNLOADING copies mProgress into the bar, and
     * DOWNLOAD_FINISH closes mDownLoadDialog and starts installation.
     */
    private Handler mUpdateProgressHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:
                    mProgressbar.setProgress(mProgress);
                    break;
                case DOWNLOAD_FINISH:
                    mDownLoadDialog.dismiss();
                    installAPK(); // 安装新版本apk文件
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 安装下载好的APK文件
     */
    private void installAPK() {
        // A missing file ends here without notice; a file whose signatures differ from this app's
        // is deleted rather than installed.
        File apkFile = new File(mSavefilePath);
        if (!apkFile.exists()) {
            return;
        }
        if (!isSignedLikeThisApp(apkFile)) {
            apkFile.delete();
            return;
        }
        try{
            // 通过Intent安装APK文件
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }else{
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            mContext.startActivity(intent);
        }catch (IllegalArgumentException e){

        }
    }

    /**
     * Compares the two signer sets, so order does not matter: own {A} with archive {A} gives true,
     * while archive {A, B} gives false. Missing, empty or unreadable signature data counts as a
     * mismatch.
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo ownInfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (ownInfo.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(ownInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Registers a data-connection listener whose callback body is empty, so state changes have no
     * effect here.
     */
    private void getNetWorkState() {
        TelephonyManager telManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        PhoneStateListener listener = new PhoneStateListener() {
            @Override
            public void onDataConnectionStateChanged(int state) {
            }
        };
        telManager.listen(listener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
    }


    /**
     * 递归删除文件及目录
     *
     * @param dir
     */
    private void deleteDirWithFile(File dir) {
        // 当前文件是空的不做任何操作
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }
        // 从根开始逐个删除文件
        for (File file : dir.listFiles()) {
            // Files are deleted and subdirectories are emptied recursively first, because
            // File.delete removes a directory only when it is empty.
            if (file.isFile()) {
                file.delete();
                // 如果是文件夹递归调用
            } else if (file.isDirectory()) {
                deleteDirWithFile(file);
            }
        }
        dir.delete();
    }

    //访问是否允许安装未知应用的权限的接口
    interface InstallPermission{
        /**
         * Each checkPermission call invokes exactly one of these two methods.
         */
        void hasPermission();
        void notHasPermission();
    }

    /**
     * Below Android O, no runtime grant for installing unknown apps is checked here, so
     * hasPermission runs directly. From O the choice depends on canRequestPackageInstalls.
     */
    public void checkPermission(InstallPermission permission){
        //权限判断
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            //先判断有没有权限
            if (mContext.getPackageManager().canRequestPackageInstalls()) {
                permission.hasPermission();
            } else {
                permission.notHasPermission();
            }
        }else{
            permission.hasPermission();
        }
    }


    /**
     * showDownLoadDialog and the retry button share this callback. With permission it downloads
     * from mVersion_path; otherwise it opens this app's unknown-sources settings page and the
     * activity gets the result under request code 10086.
     */
    InstallPermission installPermissionCallBack = new InstallPermission() {
        @Override
        public void hasPermission() {
            downLoadAPK(mVersion_path);
        }
        @Override
        public void notHasPermission() {
            //请求安装未知应用来源的权限
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + mContext.getPackageName()));
            mContext.startActivityForResult(intent, 10086);
        }
    };

    /**
     * Needs showDownLoadDialog to have run, since it uses updateLoadingDialog, and it bypasses
     * checkPermission. It hides the retry button, which getPermissionAgain shows again on error.
     */
    public void doDownLoadApk(){
        updateLoadingDialog.setTryThisBtnVisibity(View.GONE);
        downLoadAPK(mVersion_path);
    }

    /**
     * This only shows the retry button; the download restarts when that button's listener runs
     * checkPermission again.
     */
    public void getPermissionAgain(){
        updateLoadingDialog.setTryThisBtnVisibity(View.VISIBLE);
    }
}
