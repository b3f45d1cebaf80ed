/*
 * Builds the home screen for a signed-in public user: a banner, a short news list and a grid of
 * entries that open other screens. onCreateView inflates the layout and fills the view fields
 * through ButterKnife. onViewCreated then configures the banner, creates the news adapter and
 * sends the news request, in that order, because the request's callback writes into the adapter.
 * Clicks all arrive at onClick, which either starts an activity directly or first asks for runtime
 * permissions through XXPermissions and starts the activity only when every requested permission
 * is granted.
 */
package com.dw.dwssp.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.activity.FxbbActivity;
import com.dw.dwssp.activity.NewsActivity;
import com.dw.dwssp.activity.NewsTyapeActivity;
import com.dw.dwssp.activity.PdfDetailsActivity;
import com.dw.dwssp.activity.PublicMainActivity;
import com.dw.dwssp.activity.QCaptureActivity;
import com.dw.dwssp.activity.SubmitActivity;
import com.dw.dwssp.activity.WebActivity;
import com.dw.dwssp.adapter.NewsListAdapter;
import com.dw.dwssp.bean.NewsListQuery;
import com.dw.dwssp.bean.NewsListResult;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.GlideImageLoader;
import com.dw.dwssp.utils.LoginStateManager;
import com.dw.dwssp.utils.SetDialog;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.evrenex.sylibrary.dialog.MyAlertDialog;
import com.evrenex.sylibrary.dialog.ProgressDialog;
import com.evrenex.sylibrary.utils.SPutil;
import com.evrenex.sylibrary.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class PublicUserMainFragment extends Fragment implements View.OnClickListener {
    //轮播图
    Banner banner;
    //新闻宣传模块的更多
    TextView more;
    //宣传栏的recycleview控件
    RecyclerView news;
    FrameLayout myssp;
    FrameLayout toSubmit;
    //操作流程
    TextView czlc;
    //在建工程
    TextView zjgc;
    //申诉监管
    TextView ssp;
    TextView wdssp;
    //疫情反馈
    TextView yqfk;
    //风险播报
    TextView fxbb;
    //新闻中心
    TextView xwzx;

    /**
     * Both of these start QCaptureActivity, but only after the camera and storage permissions are
     * granted.
     */
    ImageView qr;
    TextView sys;
    //新闻实体
    List<NewsListResult.ObjectBean.RecordsBean> newsList;
    //新闻控件的适配器
    private NewsListAdapter adapter;

    /**
     * Created in onViewCreated and closed through SetDialog.stopDialog when the news request
     * finishes.
     */
    private ProgressDialog dialog;
    //新闻的总页数
    int pageCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.mainfragment, container, false);
        // Binding here fills the view fields before onViewCreated reads them; calling any setup
        // earlier would hit null fields.
        ButterKnife.bind(this, view);
        // setStatusBarColor exists only from API 21, so the transparent status bar and the flags
        // that let content draw beneath it are applied only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only created here; nothing in this class shows it, and the news callback only closes it.
        dialog = ProgressDialog.createDialog(getActivity());
        toSubmit.setOnClickListener(this);
        myssp.setOnClickListener(this);
        // With nested scrolling off the list does not take nested scroll gestures itself, and
        // fixed size tells RecyclerView that adapter changes do not resize the view.
        news.setNestedScrollingEnabled(false);
        news.setHasFixedSize(true);

        //设置轮播图
        setBanner();
        //设置新闻
        setNews();
        //获取新闻数据
        getData();

        more.setOnClickListener(this);
        czlc.setOnClickListener(this);
        zjgc.setOnClickListener(this);
        ssp.setOnClickListener(this);
        wdssp.setOnClickListener(this);
        yqfk.setOnClickListener(this);
        fxbb.setOnClickListener(this);
        xwzx.setOnClickListener(this);
        qr.setOnClickListener(this);
        sys.setOnClickListener(this);
    }

    /**
     * 设置轮播图
     */
    private void setBanner() {
        // The list holds one local drawable, so autoplay and the animation cycle through a single
        // image.
        List<Integer> bannerList = new ArrayList<>();
        bannerList.add(R.mipmap.bg_banner);
        //设置banner样式
        banner.setBannerStyle(5);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(bannerList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.RotateDown);
        //设置自动轮播，默认为true
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * 设置新闻
     */
    public void setNews() {
        // The list and adapter must exist before getData runs, since its success callback calls
        // adapter.setData; the custom LayoutManager absorbs prefetch errors during scrolling.
        news.setLayoutManager(new LayoutManager(getActivity()));
        newsList = new ArrayList<>();
        adapter = new NewsListAdapter(newsList, getActivity());
        news.setAdapter(adapter);
    }

    /**
     * 获取新闻列表接口
     */
    void getData() {
        // Asks only for the first page: pageNow 1 and pageSize 10, so at most ten items come back
        // per the query; pageCount from the reply is stored but no further page is requested here.
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GET_NEWS_LIST, getActivity());
        NewsListQuery query = new NewsListQuery();
        query.setPageNow(1);
        query.setPageSize(10);
        query.setNewstype_bj(1);
        requestUtils.setQurery(query);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("NEWS", result);
                // A null parse result or a reply whose success flag is false leaves the list
                // exactly as it was.
                NewsListResult newsListResult = new Gson().fromJson(result, NewsListResult.class);
                if (newsListResult != null) {
                    if (newsListResult.isSuccess()) {
                        //成功
                        if (newsListResult.getObject() != null && newsListResult.getObject().getRecords() != null && newsListResult.getObject().getRecords().size() > 0) {
                            //有记录
                            pageCount = newsListResult.getObject().getPageCount();
                            // The records replace the adapter's contents; when the object or its
                            // records are missing or empty, an empty list is set instead so
                            // earlier items are cleared.
                            List<NewsListResult.ObjectBean.RecordsBean> records = newsListResult.getObject().getRecords();
                            adapter.setData(records);
                        } else {
                            //无数据
                            adapter.setData(new ArrayList<NewsListResult.ObjectBean.RecordsBean>());
                        }
                    }
                }

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            // A kicked-out session is passed to LoginStateManager together with the host activity;
            // the listener given to it does nothing.
            @Override
            public void onLoginKickOut(String message) {
                LoginStateManager.loginState(message, getActivity(), new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String reason) {
                    }
                });
            }

            @Override
            public void onFinished() {
                // Closing the dialog here keeps that step in one place for every outcome that
                // reaches onFinished, rather than in onSuccess alone.
                SetDialog.stopDialog(dialog);
            }
        });
    }

    /**
     * Dispatches by view id: more and xwzx both open NewsTyapeActivity, yqfk and fxbb open their
     * activities directly, while czlc, ssp, qr and sys go through a permission request first.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.myssp) {
        } else if (v.getId() == R.id.more) {
            startActivity(new Intent(getActivity(), NewsTyapeActivity.class));
        } else if (v.getId() == R.id.xwzx) {
            startActivity(new Intent(getActivity(), NewsTyapeActivity.class));
        } else if (v.getId() == R.id.czlc) {
            requestWritePermission(v);
        } else if (v.getId() == R.id.zjgc) {

            // Switches screens through the static instance of PublicMainActivity instead of
            // starting a new activity, so it relies on that activity being the host.
            PublicMainActivity.getInstance().toList();
        } else if (v.getId() == R.id.ssp) {
            requestPermission(v);
        } else if (v.getId() == R.id.wdssp) {
            //我的申述批
            String tel = new SPutil<PublicUserInfo>("LOGIN_RESULT", getActivity()).getBean("LOGIN_RESULT", PublicUserInfo.class).getDataHash().getSysmGzuser().getGzuser_phone();
            String url = "https://cp.example/tel.html#/eventlist?lxfs=" + tel;
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        } else if (v.getId() == R.id.yqfk) {
            startActivity(new Intent(getActivity(), NewsActivity.class));
        } else if (v.getId() == R.id.fxbb) {
            startActivity(new Intent(getActivity(), FxbbActivity.class));
        } else if (v.getId() == R.id.qr) {
            requestSysPermission(qr, QCaptureActivity.class);
        } else if (v.getId() == R.id.sys) {
            requestSysPermission(sys, QCaptureActivity.class);
        }
    }

    /**
     * 打开管网申诉举报的权限获取
     *
     * @param view
     */
    public void requestPermission(View view) {
        // Asks for coarse and fine location; only when both are granted does SubmitActivity open.
        XXPermissions.with(getActivity())
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // all is false when some permissions were granted but not every one; the
                        // user then sees a toast and no screen opens.
                        if (all) {
                            startActivity(new Intent(getActivity(), SubmitActivity.class));
                        } else {
                            ToastUtil.show(getActivity(), "获取权限成功，部分权限未正常授予");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // never means a permission was permanently refused, so the dialog can no
                        // longer ask and the user is sent to the permission settings.
                        if (never) {
                            ToastUtil.show(getActivity(), "被永久拒绝授权，请手动授予权限");
                            XXPermissions.gotoPermissionSettings(getActivity());
                        } else {
                            ToastUtil.show(getActivity(), "获取权限失败");
                        }
                    }
                });
    }


    /**
     * 打开操作流程时的存储权限获取
     */
    public void requestWritePermission(View view) {
        // Same pattern as requestPermission, but for read and write storage, opening
        // PdfDetailsActivity when both are granted.
        XXPermissions.with(getActivity())
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            startActivity(new Intent(getActivity(), PdfDetailsActivity.class));
                        } else {
                            ToastUtil.show(getActivity(), "获取权限成功，部分权限未正常授予");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        if (never) {
                            ToastUtil.show(getActivity(), "请开启读写手机存储权限");
                            XXPermissions.gotoPermissionSettings(getActivity());
                        } else {
                            ToastUtil.show(getActivity(), "获取权限失败");
                        }
                    }
                });
    }


    /**
     * 打开扫码页面时的相机和存储权限获取
     */
    public void requestSysPermission(View view, final Class activityClass) {
        // Requests camera plus storage and starts the given activityClass when all three are
        // granted; unlike the other two requests, a partial grant ends without a toast.
        XXPermissions.with(getActivity())
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            startActivity(new Intent(getActivity(), activityClass));
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        if (never) {
                            // The message names the camera whenever it is among the denied
                            // permissions, otherwise it names storage.
                            if (denied.contains("android.permission.CAMERA")) {
                                ToastUtil.show(getActivity(), "请开启相机权限");
                            }else {
                                ToastUtil.show(getActivity(), "请开启读写手机存储权限");
                            }
                            XXPermissions.gotoPermissionSettings(getActivity());
                        } else {
                            ToastUtil.show(getActivity(), "获取权限失败");
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 验证所有权限是否都已经授权
     */
    private boolean verifyPermissions(int[] grantResult) {
        // Returns false at the first result that is not PERMISSION_GRANTED; an empty array gives
        // true.
        for (int result : grantResult) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 显示提示对话框
     */
    private void showTipsDialog(String permission) {
        // The permission text is placed inside the sentence; Cancel only closes the dialog while
        // OK opens the app's settings page.
        new MyAlertDialog.Builder(getActivity())
                .setTitle("提示信息")
                .setMessage("当前应用" + permission + "权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                })
                .create()
                .show();
    }

    /**
     * 启动当前应用设置页面
     */
    private void startAppSettings() {
        // The package: URI built from this app's package name makes the system open this app's
        // details page rather than a general settings list.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        startActivity(intent);
    }

    /**
     * Not a framework override, so it runs only when the host activity forwards key events; Back
     * finishes the activity and any other key is ignored.
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getActivity().finish();
        }
    }

    /**
     * LinearLayoutManager whose prefetch step catches IllegalArgumentException and logs it, so a
     * failing prefetch does not end the scroll with a crash.
     */
    class LayoutManager extends LinearLayoutManager {

        public LayoutManager(Context context) {
            super(context);
        }

        public LayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        /**
         * Matches the form used when a layout manager is created from XML attributes.
         */
        public LayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state, LayoutPrefetchRegistry layoutPrefetchRegistry) {
            try {
                super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);
            } catch (IllegalArgumentException e) {
                // The exception is logged and dropped; that prefetch pass simply collects fewer
                // positions.
                Log.e("catch exception", e.getMessage());
            }
        }
    }

}
