package com.dw.dwssp.fragment;

import static com.dw.dwssp.fragment.ListActions.pullDown;
import static com.dw.dwssp.fragment.ListActions.row;
import static com.dw.dwssp.fragment.ListActions.rows;
import static com.dw.dwssp.fragment.ListActions.scrollToEnd;
import static com.dw.dwssp.fragment.ListActions.settle;
import static com.dw.dwssp.fragment.ListActions.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.activity.PublicMainActivity;
import com.dw.dwssp.activity.SearchBLJLActivity;
import com.dw.dwssp.activity.SearchGcjxActivity;
import com.dw.dwssp.activity.ShowBActivity;
import com.dw.dwssp.activity.ZjNewsDetailsActivity;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.login.LoginActivity;
import com.dw.dwssp.utils.Constants;
import com.evrenex.sylibrary.utils.SPutil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A9 / A11: the square's three lists from the stand-in, liking from a row, tags, pictures and details. */
public class EventSquareJobTest extends JobSupport {
    private LoginActivity login;
    private PublicMainActivity main;

    @Before
    public void logInFirst() {
        ReflectionHelpers.setStaticField(PublicGcMainFragment.class, "instance", null);
        login = logIn("13800000001", "123456");
    }

    private void openSquare() {
        main = Robolectric.buildActivity(PublicMainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.add_news).performClick();
        settle(100);
    }

    private TabLayout tabs() {
        return PublicGcMainFragment.getInstance().getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.xTablayout);
    }

    private XRecyclerView tab(int index) {
        tabs().getTabAt(index).select();
        settle(100);
        ViewPager pager = ((View) tabs().getParent()).findViewById(R.id.viewPager);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        XRecyclerView list = page.getView().findViewById(R.id.xRecyclerView);
        waitFor("the tab's list", () -> rows(list) > 0);
        settle(100);
        return list;
    }

    private static String count(XRecyclerView list, String name, int id) {
        return ((TextView) row(list, name).findViewById(id)).getText().toString();
    }

    private static boolean liked(String id) {
        return server.table("likes").toString().contains("{\"targetid\":\"" + id + "\",\"gzuserid\":\"1001\"}");
    }

    /** What happens at the stand-in meanwhile, elsewhere, as this user. */
    private static void post(String path, String body) throws IOException {
        String token = new SPutil<PublicUserInfo>("LOGIN_RESULT", RuntimeEnvironment.getApplication()).getBean("LOGIN_RESULT", PublicUserInfo.class).getObject();
        Request request = new Request.Builder().url(Constants.constant + path).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        assertTrue(new OkHttpClient().newCall(request).execute().body().string().contains("\"success\":true"));
    }

    @Test
    public void listsTheTabsAndPagesFromTheStandIn() throws IOException {
        for (int i = 1; i <= 14; i++) {
            post(Constants.EVENT_ADD, "{\"event_lx\":\"9\",\"sysmEventkz\":{\"eventkz_content\":\"上报" + i + "\"}}");
        }
        openSquare();
        XRecyclerView ssp = tab(0);
        assertEquals("随手拍 8890 网格服务", tabs().getTabAt(0).getText() + " " + tabs().getTabAt(1).getText() + " " + tabs().getTabAt(2).getText());
        assertEquals(12, rows(ssp));
        scrollToEnd(ssp);
        waitFor("page 2", () -> rows(ssp) == 17);
        scrollToEnd(ssp);
        assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
        pullDown(ssp);
        waitFor("page 1 again", () -> rows(ssp) == 12);

        assertEquals(2, rows(tab(1)));
        assertEquals(2, rows(tab(2)));
    }

    @Test
    public void likesAndUnlikesFromARow() {
        openSquare();
        XRecyclerView grid = tab(2);
        assertEquals("0", count(grid, "违章停车", R.id.zan));
        row(grid, "违章停车").findViewById(R.id.zan).performClick();
        waitFor("the like", () -> count(grid, "违章停车", R.id.zan).equals("1"));
        assertTrue(liked("2102"));
        row(grid, "违章停车").findViewById(R.id.zan).performClick();
        waitFor("the unlike", () -> count(grid, "违章停车", R.id.zan).equals("0"));
        assertFalse(liked("2102"));

        XRecyclerView hotline = tab(1);
        row(hotline, "市民反映噪音扰民").findViewById(R.id.zan).performClick();
        waitFor("the 8890 like", () -> count(hotline, "市民反映噪音扰民", R.id.zan).equals("1"));
        assertTrue(liked("4002"));
    }

    @Test
    public void aFailedLikeLeavesTheCount() throws IOException {
        openSquare();
        XRecyclerView grid = tab(2);
        post(Constants.EVENT_LIKE_ADD, "{\"eventlike_eventid\":\"2101\",\"eventlike_gzuserid\":\"1001\"}");
        row(grid, "井盖缺失").findViewById(R.id.zan).performClick();
        waitFor("the refusal", () -> "您已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", count(grid, "井盖缺失", R.id.zan));
    }

    @Test
    public void aTagChipListsTheItemsWithThatTag() throws IOException {
        openSquare();
        text(row(tab(2), "井盖缺失"), "#公共设施#").performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchGcjxActivity.class.getName(), next.getComponent().getClassName());
        XRecyclerView tagged = Robolectric.buildActivity(SearchGcjxActivity.class, next).setup().get().findViewById(R.id.xRecyclerView);
        waitFor("the tagged events", () -> rows(tagged) > 0);
        assertEquals(1, rows(tagged));
        row(tagged, "井盖缺失");
        post(Constants.EVENT_ADD, "{\"event_lx\":\"1\",\"eventbqidArray\":[\"3\"],\"sysmEventkz\":{\"eventkz_content\":\"路灯不亮\"}}");
        pullDown(tagged);
        waitFor("the refreshed tag list", () -> rows(tagged) == 2);

        text(row(tab(1), "市民反映小区停车难"), "#道路交通#").performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchBLJLActivity.class.getName(), next.getComponent().getClassName());
        XRecyclerView records = Robolectric.buildActivity(SearchBLJLActivity.class, next).setup().get().findViewById(R.id.xRecyclerView);
        waitFor("the tagged 8890 records", () -> rows(records) > 0);
        assertEquals(1, rows(records));
        row(records, "市民反映小区停车难");
    }

    @Test
    public void aTagWithoutEventsShowsTheEmptyViewAndWithoutANetworkTheErrorAlone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchGcjxActivity.class).putExtra("bqglid", "1")
                .putExtra("eventlx", 1).putExtra("name", "环境卫生").putExtra("color", "#FF6600").putExtra("title", "网格服务");
        SearchGcjxActivity tagged = Robolectric.buildActivity(SearchGcjxActivity.class, intent).setup().get();
        waitFor("the no-data view", () -> text(tagged.findViewById(R.id.emptyLayout), "暂无数据") != null);

        Constants.constant = "http://127.0.0.1:1/";
        SearchGcjxActivity offline = Robolectric.buildActivity(SearchGcjxActivity.class, intent).setup().get();
        waitFor("the network error view", () -> text(offline.findViewById(R.id.emptyLayout), "网络异常，\n请重试！") != null);
        assertFalse("the progress dialog is closed", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRowOpensItsPicturesAndItsDetailWhoseCountsComeBack() {
        openSquare();
        XRecyclerView grid = tab(2);
        ViewGroup pictures = row(grid, "井盖缺失").findViewById(R.id.imgGridView);
        pictures.getChildAt(0).findViewById(R.id.pic_add_item).performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowBActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("seed/event4.jpg", viewer.getStringExtra("imgFile"));

        row(grid, "井盖缺失").performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ZjNewsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2101", detail.getStringExtra("eventid"));
        shadowOf(main).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("dzsl", 5).putExtra("plsl", 2).putExtra("sfdz", true));
        settle(100);
        assertEquals("5", count(grid, "井盖缺失", R.id.zan));
        assertEquals("2", count(grid, "井盖缺失", R.id.pinglun));
    }
}
