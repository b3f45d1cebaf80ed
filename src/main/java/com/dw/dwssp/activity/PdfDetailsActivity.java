/*
 * Shows a PDF from a fixed URL and keeps a copy on external storage so that later visits skip the
 * download. displayFromFile builds a local path tied to the app's version code and loads that file
 * into the PDF view when it exists. Otherwise it starts an xUtils download to that path, shows a
 * horizontal progress dialog while bytes arrive and loads the returned file when done. A failed
 * download turns loadText into a retry prompt, and a tap on it calls displayFromFile again.
 * onDestroy cancels a download that is still running.
 */
package com.dw.dwssp.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.bean.ZdFileList;
import com.dw.dwssp.view.TitleBar;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.evrenex.sylibrary.dialog.ProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class PdfDetailsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.author)
    TextView authorTv;

    @BindView(R.id.loadText)
    TextView loadText;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    private LinearLayoutManager manager;
    private List<ZdFileList> list;
    private String newsId;
    private String news_title = "分享标题";
    private String news_content = "分享内容";
    private String news_url = "https://www.vip.com/";
    private String news_Imgurl = "https://i.loli.net/2018/09/18/5ba098bf67c48.jpg";
    private ProgressDialog dialog;
    /**
     * A new dialog replaces this one on each displayFromFile call, and the download callbacks
     * show, update and dismiss it.
     */
    android.app.ProgressDialog mProgressDialog;
    /**
     * Handle of the running download, kept so onDestroy can cancel it. It stays null when the PDF
     * was already on disk.
     */
    private org.xutils.common.Callback.Cancelable download;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_details);
        ButterKnife.bind(this);
        // From Lollipop on, the layout is drawn behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // newsId is read from the intent extra "newsId" and is null when that extra is absent.
        newsId = getIntent().getStringExtra("newsId");

        list = new ArrayList<>();

        init();
        // This call and the retry on loadText use the same fixed URL.
        displayFromFile("https://docs.example/files/pdf/guide.pdf");
    }

    void init() {
        titleBar.initViewsVisible(true, true, false, false);
        titleBar.setAppTitle("操作流程");
        titleBar.setOnLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                finish();
            }
        });

        titleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
            @Override
            public void OnRightButtonClick(View v) {

            }
        });
        loadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayFromFile("https://docs.example/files/pdf/guide.pdf");
            }
        });

    }

    /**
     * @param fileUrl 网络PDF路径
     */
    private void displayFromFile(String fileUrl) {
        mProgressDialog = new android.app.ProgressDialog(this);
        // The path defaults to czlc.pdf under a folder named after the package and then takes the
        // version code. For example, versionCode 7 gives <external storage>/<package>/czlc7.pdf,
        // and if the package lookup throws, the default name stays.
        String dirPath = Environment.getExternalStorageDirectory() + File.separator;
        String localFilePath = dirPath + mContext.getPackageName() + "/czlc.pdf";
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(),PackageManager.GET_CONFIGURATIONS);
            int versionCode = packageInfo.versionCode;
            localFilePath = dirPath + mContext.getPackageName() + "/czlc" + versionCode + ".pdf";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        final File pdf = new File(localFilePath);
            // Any exception thrown from here while starting the load or the download is caught and
            // dropped, leaving the views as they were.
            try {
                // A file already at this path is shown with no network call. A new app version
                // gets a new file name, so it downloads its own copy.
                if (pdf.exists()){
                    loadText.setVisibility(View.GONE);
                    pdfView.fromFile(pdf).defaultPage(0)
                            .onPageChange(new OnPageChangeListener() {
                                @Override
                                public void onPageChanged(int page, int pageCount) {


                                }
                            })
                            .load();
                }else {
                    RequestParams param = new RequestParams(fileUrl);
                    param.setSaveFilePath(localFilePath);
                    param.setAutoRename(true); // 设置是否在下载是自动应答文件名
                    param.setConnectTimeout(60 * 1000);
                    download = org.xutils.x.http().get(param, new org.xutils.common.Callback.ProgressCallback<File>() {//创建回调监听
                        @Override
                        public void onSuccess(File result) {
                            Log.i("tag", "下载成功");
                            mProgressDialog.dismiss();

                            loadText.setVisibility(View.GONE);
                            // The PDF is loaded from the File that xUtils returns rather than from
                            // localFilePath.
                            pdfView.fromUri(Uri.fromFile(result)).defaultPage(0)
                                    .onPageChange(new OnPageChangeListener() {
                                        @Override
                                        public void onPageChanged(int page, int pageCount) {


                                        }
                                    })
                                    .load();
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Log.i("tag", "下载失败");
                            // loadText stays visible here, so its click listener offers a retry
                            // with the same URL.
                            loadText.setText("下载失败，点击重试");
                            mProgressDialog.dismiss();
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {
                            Log.i("tag", "取消下载");
                            mProgressDialog.dismiss();
                        }

                        // onFinished dismisses the dialog as well, after success, error or cancel
                        // alike.
                        @Override
                        public void onFinished() {
                            Log.i("tag", "结束下载");
                            mProgressDialog.dismiss();
                        }

                        @Override
                        public void onWaiting() {
                            Log.i("tag", "等待下载");
                        }

                        @Override
                        public void onStarted() {
                            Log.i("tag", "开始下载");
                        }

                        @Override
                        public void onLoading(long totleSize, long loadedSize, boolean isDownloading) {
                            //在此更新进度条
                            Log.i("tag", "正在下载中......");
                            // The dialog is shown on the first progress report, and its style,
                            // message, max and progress are set again on each report. The int
                            // casts assume sizes below 2^31 bytes.
                            mProgressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL);
                            mProgressDialog.setMessage("正在下载中......");
                            mProgressDialog.show();
                            mProgressDialog.setMax((int) totleSize);

                            //获取到当前进度
                            mProgressDialog.setProgress((int) loadedSize);
                        }
                    });
                }

            } catch (Exception e) {
            }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A download still running is cancelled, so its callbacks never reach the released views.
        if (download != null) {
            download.cancel();
        }
        // The PDF view field is cleared only after any running download has been cancelled.
        if (pdfView != null) {
            pdfView = null;
        }
    }


}
