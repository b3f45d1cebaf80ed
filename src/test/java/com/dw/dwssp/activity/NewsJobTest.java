/*
 * Tests the news lists. These are the typed screen with one tab per type, paging within a type,
 * its empty and no-network views, the epidemic list, and one type's list reached from the public
 * fragment. openType builds the typed screen, waits for all five tabs, selects one, lets the UI
 * settle and takes that page's XRecyclerView. The ListActions helpers then count rows, find a row
 * by text, scroll and pull to refresh. Each expected row count is what the test server returns for
 * that type.
 */
package com.dw.dwssp.activity;

import static com.dw.dwssp.fragment.ListActions.pullDown;
import static com.dw.dwssp.fragment.ListActions.row;
import static com.dw.dwssp.fragment.ListActions.rows;
import static com.dw.dwssp.fragment.ListActions.scrollToEnd;
import static com.dw.dwssp.fragment.ListActions.settle;
import static com.dw.dwssp.fragment.ListActions.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.bean.NewsTypeResult;
import com.dw.dwssp.fragment.NewsListFragmet;
import com.dw.dwssp.adapter.ZjgcNewsListAdapter;
import com.dw.dwssp.bean.ZjgcNewsListBean;
import com.dw.dwssp.fragment.PublicZjsspFragment;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A7 / A26: news by type from the stand-in, paged, with the empty view, and the Zjgc list of one type. */
public class NewsJobTest extends JobSupport {
    /**
     * Set by openType so a test can read the tabs and the started-activity queue of the same
     * screen.
     */
    private NewsTyapeActivity screen;

    @Before
    public void logInFirst() {
        logIn("13800000001", "123456");
    }

    private XRecyclerView openType(int index) {
        screen = Robolectric.buildActivity(NewsTyapeActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // Tabs are built from the server's type list, so the wait holds until all five types
        // arrive before one is selected.
        waitFor("the news types", () -> tabs.getTabCount() == 5);
        tabs.getTabAt(index).select();
        settle(100);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // This relies on the adapter's getItem giving the fragment the pager shows, with its view
        // already created after the settle; otherwise getView() is null and this throws.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.xRecyclerView);
    }

    @Test
    public void showsOneTabPerTypeAndOpensARow() {
        XRecyclerView list = openType(0);
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("通知公告", "政策解读", "社区动态", "便民服务", "疫情防控"), titles);
        waitFor("the first type's news", () -> rows(list) == 2);

        // The click must start the details screen with the item's id and the tab's title as
        // extras.
        row(list, "关于春节期间垃圾清运时间调整的通知").performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1101", next.getStringExtra("newsId"));
        assertEquals("通知公告", next.getStringExtra("title"));
    }

    @Test
    public void pagesToTheLastPageAndRefreshes() {
        XRecyclerView list = openType(2);
        // Type index 2 serves 30 items, 12 per page: the pages give 12, 24, then 12+12+6 = 30
        // rows, and a fourth scroll adds none and shows the last-page toast.
        waitFor("page 1", () -> rows(list) == 12);
        scrollToEnd(list);
        waitFor("page 2", () -> rows(list) == 24);
        scrollToEnd(list);
        waitFor("page 3", () -> rows(list) == 30);
        scrollToEnd(list);
        assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
        assertEquals(30, rows(list));

        // Pull-to-refresh goes back to the first page of 12 rows, and that page must include the
        // item numbered 30.
        pullDown(list);
        waitFor("page 1 again", () -> rows(list) == 12);
        assertNotNull(row(list, "社区动态第30期"));
    }

    @Test
    public void aTypeWithoutNewsShowsTheEmptyView() {
        XRecyclerView list = openType(3);
        // The empty view is looked for in the list's parent, and the list itself must be hidden,
        // not just empty.
        waitFor("the no-data view", () -> text((View) list.getParent(), "暂无数据") != null);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void epidemicListShowsItsOnePage() {
        // The epidemic screen has two items on one page, so scrolling to the end keeps the count
        // at 2 and shows the last-page toast.
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        XRecyclerView list = news.findViewById(R.id.xRecyclerView);
        waitFor("the epidemic news", () -> rows(list) == 2);
        assertNotNull(row(list, "冬春季呼吸道疾病防护提示"));
        scrollToEnd(list);
        assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(list));
    }

    @Test
    public void zjgcListsOneTypeAndShowsAnItem() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view with the pt8890 entry exists
        // before the click.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PublicZjsspFragment()).commitNow();
        host.findViewById(R.id.pt8890).performClick();
        // The intent the fragment started builds the list screen directly, so it carries the type
        // extras the fragment chose.
        ZjgcNewsActivity zjgc = Robolectric.buildActivity(ZjgcNewsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        XRecyclerView list = zjgc.findViewById(R.id.xRecyclerView);
        waitFor("the news of type 6", () -> rows(list) == 2);

        row(list, "返乡人员健康报备说明").performClick();

        Intent next = shadowOf(zjgc).getNextStartedActivity();
        assertEquals("1602", next.getStringExtra("newsId"));
        ZjgcNewsDetailsActivity details = Robolectric.buildActivity(ZjgcNewsDetailsActivity.class, next).setup().get();
        TextView title = details.findViewById(R.id.news_title);
        waitFor("the item", () -> "返乡人员健康报备说明".equals(title.getText().toString()));

        ImageView picture = row(list, "冬春季呼吸道疾病防护提示").findViewById(R.id.news_image);
        // A row whose record has a picture must end with a Glide bitmap once loading finishes.
        waitFor("the item's picture", () -> picture.getDrawable() instanceof GlideBitmapDrawable);
        // Two records with an empty file_path replace the data. After the settle, every visible
        // row must show the default image, which the drawable's shadow reports through
        // getCreatedFromResId.
        ZjgcNewsListBean.ObjectBean.RecordsBean noPicture = new Gson().fromJson("{\"news_title\":\"无图\",\"sysmNewscontent\":{\"file_path\":\"\"}}",
                ZjgcNewsListBean.ObjectBean.RecordsBean.class);
        ((ZjgcNewsListAdapter) list.getAdapter()).setData(Arrays.asList(noPicture, noPicture));
        settle(100);
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView shown = list.getChildAt(i).findViewById(R.id.news_image);
            assertEquals("a row without a picture shows the default image", R.mipmap.image_default, shadowOf(shown.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void aRecreatedScreenListsItsNewsAgain() {
        ActivityController<NewsTyapeActivity> c = Robolectric.buildActivity(NewsTyapeActivity.class).setup();
        TabLayout tabs = c.get().findViewById(R.id.tabLayout);
        waitFor("the news types", () -> tabs.getTabCount() == 5);
        settle(100);
        // Recreate rebuilds the activity and its fragments; the list is then taken from the first
        // fragment the manager holds and must load its two rows again on its own.
        c.recreate();
        XRecyclerView list = c.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.xRecyclerView);
        waitFor("the first type's news", () -> rows(list) == 2);
    }

    @Test
    public void aFailedFirstPageClosesTheLoadingDialog() {
        // With the server stopped, the first page request fails. The fragment, built directly from
        // an empty type bean and 1, must show the no-network text and hide its loading dialog.
        server.stop();
        Fragment news = new NewsListFragmet(new NewsTypeResult.DataListBean(), 1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        waitFor("the no-network view", () -> text(news.getView(), "网络异常，\n请重试！") != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
