/*
 * Tests the square, the main screen's event-list area, against the server's seeded data. It covers
 * the three tabs and their paging, likes from a row, tag chips, pictures, detail results, failed
 * first loads with reload, and the lifetime of the shared list fragments. @Before resets
 * PublicGcMainFragment's static instance and logs in. After that, openSquare or host builds the
 * main screen from the login's next started intent, and tab() selects a tab and returns its list
 * once rows exist. Row lookup, counting, scrolling and settling come from ListActions.
 */
package com.dw.dwssp.fragment;

import static com.dw.dwssp.fragment.ListActions.pullDown;
import static com.dw.dwssp.fragment.ListActions.row;
import static com.dw.dwssp.fragment.ListActions.rows;
import static com.dw.dwssp.fragment.ListActions.scrollToEnd;
import static com.dw.dwssp.fragment.ListActions.settle;
import static com.dw.dwssp.fragment.ListActions.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
import com.dw.dwssp.adapter.EventGc88990ListAdapter;
import com.dw.dwssp.adapter.EventGcListAdapter;
import com.dw.dwssp.bean.EventListResult;
import com.dw.dwssp.bean.Gc8890Bean;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.login.LoginActivity;
import com.dw.dwssp.utils.Constants;
import com.evrenex.sylibrary.utils.SPutil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A9 / A11: the square's three lists from the stand-in, liking from a row, tags, pictures and details. */
public class EventSquareJobTest extends JobSupport {
    /**
     * The login is set before each test. Its single next-started intent is the main screen, and
     * only one of openSquare or host consumes it.
     */
    private LoginActivity login;
    private PublicMainActivity main;
    /**
     * Set only when host builds the main screen itself; aSharedListPageGoesWithItsScreen destroys
     * it.
     */
    private ActivityController<PublicMainActivity> hostActivity;

    @Before
    public void logInFirst() {
        ReflectionHelpers.setStaticField(PublicGcMainFragment.class, "instance", null);
        login = logIn("13800000001", "123456");
    }

    private ActivityController<PublicMainActivity> openSquare() {
        ActivityController<PublicMainActivity> controller = Robolectric.buildActivity(PublicMainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        main = controller.get();
        // add_news opens the square. The settle lets the tab host finish before tabs() reads it.
        main.findViewById(R.id.add_news).performClick();
        settle(100);
        return controller;
    }

    /** Shows a list page on its own over the main screen, as a tab of its own would. */
    private <F extends Fragment> F host(F page) {
        // If openSquare already built the main screen, it is reused, because the login's started
        // intent can be taken only once.
        if (main == null) {
            hostActivity = Robolectric.buildActivity(PublicMainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
            main = hostActivity.get();
        }
        // commitNow adds the page synchronously, so its view exists when this returns.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private TabLayout tabs() {
        // The tab bar lives in the view of the first child fragment of the shared
        // PublicGcMainFragment instance.
        return PublicGcMainFragment.getInstance().getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.xTablayout);
    }

    private XRecyclerView tab(int index) {
        tabs().getTabAt(index).select();
        settle(100);
        ViewPager pager = ((View) tabs().getParent()).findViewById(R.id.viewPager);
        // The page's view is read next, so this relies on the adapter's getItem returning the page
        // already shown for that index.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        XRecyclerView list = page.getView().findViewById(R.id.xRecyclerView);
        waitFor("the tab's list", () -> rows(list) > 0);
        settle(100);
        return list;
    }

    /**
     * Reads the text of the view with the given id inside the row found by name.
     */
    private static String count(XRecyclerView list, String name, int id) {
        return ((TextView) row(list, name).findViewById(id)).getText().toString();
    }

    /**
     * Searches the likes table's JSON text for that exact target id paired with user 1001, so the
     * key order and spacing must match how the table prints.
     */
    private static boolean liked(String id) {
        return server.table("likes").toString().contains("{\"targetid\":\"" + id + "\",\"gzuserid\":\"1001\"}");
    }

    /** What happens at the stand-in meanwhile, elsewhere, as this user. */
    private static void post(String path, String body) throws IOException {
        // Uses the token saved at login. The reply body must contain "success":true, or the test
        // fails there.
        String token = new SPutil<PublicUserInfo>("LOGIN_RESULT", RuntimeEnvironment.getApplication()).getBean("LOGIN_RESULT", PublicUserInfo.class).getObject();
        Request request = new Request.Builder().url(Constants.constant + path).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        assertTrue(new OkHttpClient().newCall(request).execute().body().string().contains("\"success\":true"));
    }

    private static <T> List<T> records(Class<T> type, String... json) {
        // Wraps the JSON objects in an array and parses them as a List of the given type, ready
        // for an adapter's setData.
        return new Gson().fromJson("[" + String.join(",", json) + "]", TypeToken.getParameterized(List.class, type).getType());
    }

    @Test
    public void aRowBoundAgainShowsOnlyItsOwnRecordsText() {
        openSquare();
        XRecyclerView grid = tab(2);
        ((EventGcListAdapter) grid.getAdapter()).setData(records(EventListResult.ObjectBean.RecordsBean.class,
                "{\"event_sanjflmc\":\"空白描述\",\"sysmEventkz\":{\"eventkz_content\":\" \"}}", "{\"event_sanjflmc\":\"没有扩展\"}"));
        settle(100);
        assertEquals("", count(grid, "空白描述", R.id.content));
        assertEquals("", count(grid, "没有扩展", R.id.content));
        assertEquals("", count(grid, "没有扩展", R.id.sj));

        XRecyclerView hotline = tab(1);
        ((EventGc88990ListAdapter) hotline.getAdapter()).setData(records(Gc8890Bean.ObjectBean.RecordsBean.class,
                "{\"news_title\":\"空白记录\",\"sysmBbjlxx\":{\"bbjlxx_zxcontent\":\"\"}}"));
        settle(100);
        assertEquals("", count(hotline, "空白记录", R.id.content));
        // A record without tags hides its tag area entirely.
        assertEquals("a record without tags shows none", View.GONE, row(hotline, "空白记录").findViewById(R.id.biaoqian).getVisibility());
    }

    @Test
    public void listsTheTabsAndPagesFromTheStandIn() throws IOException {
        // 14 reports of type 9 are added before opening. The tab then shows 12 rows, reaches 17
        // after the second page, and shows the last-page message on a further scroll.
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
        // Pulling down reloads from the first page, so the list drops back to 12 rows.
        pullDown(ssp);
        waitFor("page 1 again", () -> rows(ssp) == 12);

        // The 8890 and grid tabs each show their two seeded rows.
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
        // The like must also be recorded on the server for event 2102, not just counted on screen.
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
        // The same user's like on event 2101 is recorded before the tap. The app's attempt is
        // therefore refused with a message, and the count stays 0.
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
        // The tagged list must contain this event.
        row(tagged, "井盖缺失");
        // A new grid event with tag id 3 is posted. After the pull-down the tag list grows from 1
        // to 2, which shows the refresh reads from the server again.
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
        // Tag 1 for grid events has no events, so the empty view shows its no-data text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchGcjxActivity.class).putExtra("bqglid", "1")
                .putExtra("eventlx", 1).putExtra("name", "环境卫生").putExtra("color", "#FF6600").putExtra("title", "网格服务");
        SearchGcjxActivity tagged = Robolectric.buildActivity(SearchGcjxActivity.class, intent).setup().get();
        waitFor("the no-data view", () -> text(tagged.findViewById(R.id.emptyLayout), "暂无数据") != null);

        // Port 1 refuses connections, so the same screen shows the network-error text, and its
        // progress dialog must be closed rather than left open.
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
        // The first picture cell opens the viewer with the file's relative path.
        pictures.getChildAt(0).findViewById(R.id.pic_add_item).performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowBActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("seed/event4.jpg", viewer.getStringExtra("imgFile"));

        row(grid, "井盖缺失").performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ZjNewsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2101", detail.getStringExtra("eventid"));
        // The detail screen hands back 5 likes and 2 comments, and the row's counters update to
        // those values.
        shadowOf(main).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("dzsl", 5).putExtra("plsl", 2).putExtra("sfdz", true));
        settle(100);
        assertEquals("5", count(grid, "井盖缺失", R.id.zan));
        assertEquals("2", count(grid, "井盖缺失", R.id.pinglun));
    }

    @Test
    public void aListWhoseFirstPageFailsClosesItsLoadingAndReloads() throws IOException {
        // 14 grid events are added, so once the reload works the first tab pages 12 and then 16
        // rows.
        for (int i = 1; i <= 14; i++) {
            post(Constants.EVENT_ADD, "{\"event_lx\":\"1\",\"sysmEventkz\":{\"eventkz_content\":\"网格" + i + "\"}}");
        }
        String up = Constants.constant;
        Constants.constant = "http://localhost:1/"; // no network
        // All four list pages are hosted on one screen while offline. Each must close its loading
        // dialog and show the reload text.
        Fragment[] pages = {new PublicEventZjwqFragment(), new PublicEventGc8890Fragment(), new PublicEventSspGcFragment(), new PublicEventGcFragment()};
        for (Fragment page : pages) {
            host(page);
            // Taken right after host, this is the page's own loading dialog.
            Dialog loading = ShadowDialog.getLatestDialog();
            waitFor("the network error view", () -> page.getView().findViewById(R.id.txtReload) != null);
            assertFalse(loading.isShowing());
        }
        Constants.constant = up;
        // With the address restored, the reload link fetches the first page again.
        pages[0].getView().findViewById(R.id.txtReload).performClick();
        XRecyclerView list = pages[0].getView().findViewById(R.id.xRecyclerView);
        waitFor("page 1", () -> rows(list) == 12);
        scrollToEnd(list);
        waitFor("page 2", () -> rows(list) == 16);
        pullDown(list);
        waitFor("page 1 again", () -> rows(list) == 12);
    }

    @Test
    public void aDetailResultAfterTheListWasRecreatedIsLeftAlone() {
        Intent counts = new Intent().putExtra("dzsl", 5).putExtra("plsl", 2);
        // These fragments were never attached. A result arriving with their request codes 1100 and
        // 8890 must not throw.
        new PublicEventZjwqFragment().onActivityResult(1100, Activity.RESULT_OK, counts);
        new PublicEventGc8890Fragment().onActivityResult(8890, Activity.RESULT_OK, counts);
    }

    @Test
    public void aSharedListPageGoesWithItsScreen() {
        // getInstance returns shared pages. Once their screen is destroyed, getInstance must
        // return new pages, so the shared pages last only as long as that screen.
        Fragment[] pages = {host(PublicEventZjwqFragment.getInstance()), host(PublicEventGc8890Fragment.getInstance()),
                host(PublicEventGcFragment.getInstance()), host(PublicEventSspGcFragment.getInstance())};
        hostActivity.pause().stop().destroy();
        assertNotSame(pages[0], PublicEventZjwqFragment.getInstance());
        assertNotSame(pages[1], PublicEventGc8890Fragment.getInstance());
        assertNotSame(pages[2], PublicEventGcFragment.getInstance());
        assertNotSame(pages[3], PublicEventSspGcFragment.getInstance());
    }

    @Test
    public void aDetailResultAfterTheScreenWasRecreatedIsTaken() {
        // Results for detail requests started before recreation are delivered to the new screen
        // with the old request codes and must be taken without error.
        ActivityController<PublicMainActivity> controller = openSquare();
        row(tab(0), "垃圾乱堆").performClick();
        ShadowActivity.IntentForResult ssp = shadowOf(main).getNextStartedActivityForResult();
        row(tab(2), "井盖缺失").performClick();
        ShadowActivity.IntentForResult grid = shadowOf(main).getNextStartedActivityForResult();
        controller.recreate();
        shadowOf(controller.get()).callOnActivityResult(ssp.requestCode, Activity.RESULT_OK, new Intent().putExtra("dzsl", 5));
        shadowOf(controller.get()).callOnActivityResult(grid.requestCode, Activity.RESULT_OK, new Intent().putExtra("dzsl", 5));
    }

    @Test
    public void theSquaresTabsStayWhenTheirViewIsMadeAgain() {
        // A plain FragmentActivity hosts each tab fragment. Detaching and attaching again rebuilds
        // its view, which must still show one tab for PublicGcMainFragment and three for
        // PublicGcTypeFragment.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment[] tabHosts = {PublicGcMainFragment.getInstance(), new PublicGcTypeFragment()};
        for (int i = 0; i < tabHosts.length; i++) {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabHosts[i]).commitNow();
            host.getSupportFragmentManager().beginTransaction().detach(tabHosts[i]).commitNow();
            host.getSupportFragmentManager().beginTransaction().attach(tabHosts[i]).commitNow();
            settle(100);
            View view = tabHosts[i].getView();
            assertEquals(i == 0 ? 1 : 3, ((TabLayout) view.findViewById(R.id.xTablayout)).getTabCount());
            assertEquals(i == 0 ? 1 : 3, ((ViewPager) view.findViewById(R.id.viewPager)).getAdapter().getCount());
        }
    }
}
