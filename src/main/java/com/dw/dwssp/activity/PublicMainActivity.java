/*
 * Runs the public user's main screen: a three-page ViewPager that the bottom tabs, swipes and
 * toList/toHome can all move. onCreate binds views, registers with EventBus and starts
 * SocketService. It may prompt for background-start and notification permissions, seeds the saved
 * server constant, starts an update check and builds the pager on page 1. A tab tap goes to
 * onClick, which restyles the tabs and moves the pager; onPageSelected restyles again and records
 * currentTabIndex, which onKeyDown uses to route the back key. A static instance lets other
 * classes reach toList and toHome.
 */
package com.dw.dwssp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.dwssp.MyApplication;
import com.dw.dwssp.R;
import com.dw.dwssp.adapter.PublicMainAdapter;
import com.dw.dwssp.bean.EventMessage;
import com.dw.dwssp.fragment.PublicEventGcFragment;
import com.dw.dwssp.fragment.PublicEventListFragment;
import com.dw.dwssp.fragment.PublicGcMainFragment;
import com.dw.dwssp.fragment.PublicUserMainFragment;
import com.dw.dwssp.fragment.PublicUserMyFragment;
import com.dw.dwssp.service.SocketService;
import com.dw.dwssp.utils.BackgroundStartUtil;
import com.dw.dwssp.utils.CloseActivityClass;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.UpdateManager;
import com.dw.dwssp.view.NoSlidingViewPager;
import com.dw.dwssp.view.TitleBar;
import com.evrenex.sylibrary.dialog.MyAlertDialog;
import com.evrenex.sylibrary.utils.Rom;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//公众随手拍主界面
public class PublicMainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * These fields are package-private so PublicMainActivity$$ViewBinder can assign them; it sets
     * them back to null on unbind.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.dw_vp)
    NoSlidingViewPager dwVp;
    @BindView(R.id.dw_home_iv)
    ImageView dwHomeIv;
    @BindView(R.id.dw_home_tv)
    TextView dwHomeTv;
    @BindView(R.id.dw_home)
    RelativeLayout dwHome;
    @BindView(R.id.dw_my_iv)
    ImageView dwMyIv;
    @BindView(R.id.dw_my_tv)
    TextView dwMyTv;
    @BindView(R.id.dw_my)
    RelativeLayout dwMy;
    @BindView(R.id.add_news)
    RelativeLayout addNews;
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.home_img)
    ImageView homeImg;
    UpdateManager updateManager;
    /**
     * Pager index chosen by the last tab tap: 0 for add_news, 1 for dw_home, 2 for dw_my.
     */
    private int type = 0;//用来判断viewpager的位置
    private PublicMainAdapter publicAdapter;
    private PublicUserMyFragment myFragment;
    /**
     * Formatted once in onCreate as "yyyy-MM-dd HH:mm:ss" with the China locale; onDestroy stores
     * this same string through saveExitTime.
     */
    private String todayTime;
    private int page;

    /**
     * Index last reported by onPageSelected; onKeyDown reads it to decide who handles back.
     */
    int currentTabIndex = 0;
    /**
     * Time in milliseconds of the back press that showed the exit toast; 0 means none yet.
     */
    private long clickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_public_main);
        CloseActivityClass.activityList.add(this);
        // Binding must follow setContentView so the layout's views exist to be found.
        ButterKnife.bind(this);

        titleBar.initViewsVisible(false, true, false, false);
        titleBar.setAppTitle("随手拍");
        // Published through getInstance so other classes can call toList and toHome.
        instance = this;
        // Pairs with unregister in onDestroy; onEvent then receives EventMessage posts on the main
        // thread.
        EventBus.getDefault().register(this);
        startService(new Intent(MyApplication.getInstance(),SocketService.class));

        // The background-start prompt needs all of these: Android below O, KITKAT or newer, a
        // missing permission per BackgroundStartUtil, and a MIUI ROM. The empty KITKAT branch
        // skips older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            } else if (!BackgroundStartUtil.canBackgroundStart(this)) {
                if (Rom.isMiui()) {
                    MyAlertDialog dialog = new MyAlertDialog.Builder(this)
                            .setTitle("温馨提示")
                            .setMessage("检测到您没有打开\"后台弹出页面权限\"，是否去打开")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Confirming hands off to BackgroundStartUtil.check; the
                                    // negative button only closes the dialog.
                                    BackgroundStartUtil.check(PublicMainActivity.this);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }).create();
                    dialog.show();
                }
            }

        }

        // When no "constant" is saved under userInfo, Constants.constant is stored. An existing
        // value is never overwritten, and commit writes synchronously.
        final SharedPreferences sp = getSharedPreferences("userInfo", MODE_PRIVATE);
        String constants = sp.getString("constant", "");
        if (constants.equals("")) {
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("constant", Constants.constant);
            edit.commit();
        }

        page = 1;
        todayTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        updateManager = new UpdateManager(this);
        // The update flow started here continues in permissionSuccess (code 2) and in
        // onActivityResult (request 10086).
        updateManager.checkUpdate(111);
        initView();

        // The prompt appears on every creation while notifications are disabled for this app.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!enabled) {
            MyAlertDialog dialog = new MyAlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("检测到您没有打开通知权限，是否去打开")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent();
                            // The new-task flag lets the settings screen open in its own task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // API 9 and up open this app's details page through a package: URI.
                            // The FROYO branch addresses the settings app's InstalledAppDetails
                            // screen directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                //这种方案适用于 API 9及以上的时候
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);

                            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                //这种方案适用于 API 小于9的时候
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                            }
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).create();
            dialog.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; volume and other keys keep their usual meaning.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // Only the back key is handled below; other keys keep their default handling.
            return super.onKeyDown(keyCode, event);
        }
        // On pages 0 and 2 the back key goes to a fragment singleton and the activity consumes it,
        // so the double-press exit runs only from page 1.
        if (currentTabIndex == 0) {
            PublicEventGcFragment.getInstance().onKeyDown(keyCode, event);
            return true;
        } else if (currentTabIndex == 2) {
            PublicUserMyFragment.getInstance().onKeyDown(keyCode, event);
            return true;
        }
        // A repeat count of 0 skips auto-repeat events, so holding back down does not count as the
        // second press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
        }
        return true;
    }

    //两次按后退键才退出程序
    private void exit() {
        // For example, a press at 10,000 ms with clickTime 0 shows the toast and sets clickTime to
        // 10,000. A press at 11,500 is 1,500 ms later and finishes. A press at 12,500 would
        // instead show the toast again and restart the window.
        if (System.currentTimeMillis() - clickTime > 2000) {
            Toast.makeText(this, "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            clickTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    private void initView() {
        // List order fixes the page indices used everywhere else: 0 PublicGcMainFragment, 1
        // PublicUserMainFragment, 2 PublicUserMyFragment.
        ArrayList<Fragment> list = new ArrayList<>();
        PublicGcMainFragment publicList = PublicGcMainFragment.getInstance();
        PublicUserMainFragment publicMain = new PublicUserMainFragment();
        myFragment = new PublicUserMyFragment();
        list.add(publicList);
        list.add(publicMain);
        list.add(myFragment);
        publicAdapter = new PublicMainAdapter(getSupportFragmentManager(), list);
        dwVp.setAdapter(publicAdapter);
        // A limit of 3 with only 3 pages keeps every fragment alive, so switching tabs does not
        // recreate them.
        dwVp.setOffscreenPageLimit(3);
        dwVp.addOnPageChangeListener(this);
        // The listener is already attached, so the move from page 0 reports onPageSelected(1),
        // which applies setHome styling and sets currentTabIndex.
        dwVp.setCurrentItem(1);

    }

    @OnClick({R.id.dw_home, R.id.add_news, R.id.dw_my})
    public void onClick(View view) {
        // Each case restyles the tabs and picks the target index. If the page actually changes,
        // setCurrentItem triggers onPageSelected, which restyles again for the same page.
        switch (view.getId()) {
            case R.id.dw_home:
                setHome();
                type = 1;
                break;
            case R.id.add_news:
                setNews();
                type = 0;
                break;
            case R.id.dw_my:
                setMy();
                type = 2;
                break;

        }
        // For an id not listed above, type keeps its previous value.
        dwVp.setCurrentItem(type);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps tab styling in sync for page changes that did not come from a tab tap, such as
        // toList, toHome and initView.
        switch (position) {
            case 0:
                setNews();
                break;
            case 1:
                setHome();
                break;
            case 2:
                setMy();
                break;
        }
        currentTabIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Selects the person tab: dwHome is shown with its plain icon, homeImg is hidden, and the
     * status bar is set non-light.
     */
    private void setMy() {
        setAndroidNativeLightStatusBar(false);
        dwHomeIv.setBackgroundResource(R.mipmap.icon_home);
        dwHomeTv.setTextColor(getResources().getColor(R.color.text_no));
        homeImg.setVisibility(View.GONE);
        dwHome.setVisibility(View.VISIBLE);
        dwMyIv.setBackgroundResource(R.mipmap.icon_person_select);
        dwMyTv.setTextColor(getResources().getColor(R.color.text_yes));
        addIv.setImageResource(R.mipmap.icon_new);
        addTv.setTextColor(getResources().getColor(R.color.text_no));
        titleBar.setAppTitle("个人中心");
    }

    private void setNews() {
        // The only style that asks for a light status bar.
        setAndroidNativeLightStatusBar(true);
        dwHomeIv.setBackgroundResource(R.mipmap.icon_home);
        dwHomeTv.setTextColor(getResources().getColor(R.color.text_no));
        homeImg.setVisibility(View.GONE);
        dwHome.setVisibility(View.VISIBLE);
        dwMyIv.setBackgroundResource(R.mipmap.icon_person);
        dwMyTv.setTextColor(getResources().getColor(R.color.text_no));
        addIv.setImageResource(R.mipmap.icon_new_select);
        addTv.setTextColor(getResources().getColor(R.color.text_yes));
        titleBar.setAppTitle("我的随手拍");
        // Runs every time page 0 styling is applied, so a tab tap that changes the page refreshes
        // once from onClick and once from onPageSelected.
        PublicEventListFragment.getInstance().refresh();
    }

    /**
     * The selected home tab is drawn by homeImg. dwHome becomes INVISIBLE rather than GONE, so it
     * keeps its layout space and the other tabs do not shift.
     */
    private void setHome() {
        setAndroidNativeLightStatusBar(false);
        homeImg.setVisibility(View.VISIBLE);
        homeImg.setImageResource(R.mipmap.icon_home_select);
        dwHome.setVisibility(View.INVISIBLE);
        dwMyIv.setBackgroundResource(R.mipmap.icon_person);
        dwMyTv.setTextColor(getResources().getColor(R.color.text_no));
        addIv.setImageResource(R.mipmap.icon_new);
        addTv.setTextColor(getResources().getColor(R.color.text_no));
        titleBar.setAppTitle("随手拍");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {

        String msg = "" + message.getMsg();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The string written is the one captured in onCreate.
        saveExitTime(todayTime);
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void permissionSuccess(int code) {
        super.permissionSuccess(code);
        // Code 2 means permission was granted in the update flow; the download dialog opens only
        // if the update manager exists.
        if (code == 2) {
            if (updateManager != null) {
                updateManager.showDownLoadDialog();  //自己定义的弹出框
            }
        }
    }

    @Override
    public void permissionFail(int code) {
        super.permissionFail(code);
        // A refused coarse-location request with code 4 is asked again with the same code, so each
        // refusal leads to another request.
        if (code == 4) {
            requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 4);
        }
    }

    private void saveExitTime(String lastTime) {
        SharedPreferences pref = getSharedPreferences("LastLoginTime", MODE_PRIVATE);
        SharedPreferences.Editor edt = pref.edit();
        edt.putString("LoginTime", lastTime);
        // apply writes in the background, unlike the synchronous commit in onCreate.
        edt.apply();
    }

    /**
     * Returns the activity stored by the latest onCreate, or null if none has run.
     */
    public static  PublicMainActivity getInstance() {
        return instance;

    }
    private static PublicMainActivity instance;
    //跳到列表页
    public void toList() {
        // The styling is applied first; if the pager actually moves, onPageSelected applies it
        // again.
        setNews();
        dwVp.setCurrentItem(0);
    }
    //返回首页
    public void toHome() {
        setHome();
        dwVp.setCurrentItem(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10086 belongs to the update flow. RESULT_OK continues the APK download; any
        // other result asks UpdateManager for the permission again.
        if (requestCode == 10086) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    updateManager.doDownLoadApk();
                    break;
                default:
                    updateManager.getPermissionAgain();
                    break;
            }
        }
    }



}
