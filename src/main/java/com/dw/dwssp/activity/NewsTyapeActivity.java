/*
 * Shows news categories as tabs over a view pager, with one list fragment per category fetched
 * from the server. onCreate binds the views, sets up the title bar, calls init to create the lists
 * and then calls getNewsType. Its success callback fills the titles, tabs and fragments and
 * attaches the adapter. Tab selection stores the index in page and reports it to every registered
 * PageChangeListener, and onActivityResult forwards results to the fragment at that index.
 */
package com.dw.dwssp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.adapter.FragmentAdapter;
import com.dw.dwssp.bean.NewsTypeResult;
import com.dw.dwssp.fragment.NewsListFragmet;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.LoginStateManager;
import com.dw.dwssp.view.TitleBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class NewsTyapeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Index of the selected tab, which stays 0 until a tab selection is reported.
     */
    public int page;
    private String jianzhuid;
    private String roleCode;

    int COLLECTPERSONREQUEST = 0;
    int COLLECTPERSONEDITREQUEST = 1;


    /**
     * The list is static, so all instances share it. init replaces it with a new empty list on
     * each onCreate, which drops listeners added earlier. addPageChangeListener needs init to have
     * run, or it meets a null list.
     */
    public static List<PageChangeListener> listenerss;
    public interface PageChangeListener{
        void OnChangeListener(int index);
    }

    String[] pageNames = {"通知", "新闻", "典型案例"};

    public static void addPageChangeListener(PageChangeListener listener) {
        listenerss.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_viewpager);
        ButterKnife.bind(this);

        titleBar.initViewsVisible(true, true, false, false);
        titleBar.setAppTitle("资讯");
        titleBar.setOnLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                finish();
            }
        });
        init();
        getNewsType();
    }

    private List<String> list;
    private ArrayList<Fragment> list_fragment;

    /**
     * Errors and cancellation are ignored, so on failure no tabs or fragments are added.
     */
    private void getNewsType() {
        RequestUtils utils = new RequestUtils(Constants.constant + Constants.GET_NEWS_TYPE, this);
        utils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                NewsTypeResult bean = new Gson().fromJson(result, NewsTypeResult.class);
                if (bean != null && bean.isSuccess()) {
                    if (bean.getDataList() != null && bean.getDataList().size() > 0) {
                        // For each category, the same index i is used for its title in list, its
                        // tab and its fragment, so positions line up across all three.
                        for (int i = 0; i < bean.getDataList().size(); i++) {
                            list.add(bean.getDataList().get(i).getNewstype_mc());
                            tabLayout.addTab(tabLayout.newTab().setText(bean.getDataList().get(i).getNewstype_mc()));
                            list_fragment.add(new NewsListFragmet(bean.getDataList().get(i), 1));
                        }
                        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list_fragment, list);
                        viewPager.setAdapter(adapter);
                        tabLayout.setupWithViewPager(viewPager);
                        tabLayout.setTabsFromPagerAdapter(adapter);//给Tabs设置适配器
                        // Up to three pages on each side of the current one are kept alive instead
                        // of being recreated.
                        viewPager.setOffscreenPageLimit(3);
                        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                // Example: selecting the third tab sets page to 2 and calls
                                // OnChangeListener(2) on each listener, in the order they were
                                // added.
                                page = tab.getPosition();
                                for (PageChangeListener listener : listenerss) {
                                    listener.OnChangeListener(page);
                                }
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onLoginKickOut(String errorMessage) {
                // A kicked-out login is handed to LoginStateManager with the error message, and
                // the listener passed here does nothing with the reason.
                LoginStateManager.loginState(errorMessage, NewsTyapeActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String reason) {

                    }
                });
            }
        });
    }

    private void init() {
        listenerss = new ArrayList<>();
        list_fragment = new ArrayList<>();
        list = new ArrayList<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded, and only to the fragment at page. This needs the
        // fragments to have loaded, since an empty list has no index 0.
        if (resultCode == RESULT_OK) {
                list_fragment.get(page).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
