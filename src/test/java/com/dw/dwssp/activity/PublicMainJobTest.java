/*
 * Drives the logged-in main screen through Robolectric. Each test opens it with openMainScreen,
 * which logs in, builds the activity from the intent the login screen started, and waits until the
 * news list has rows. The tests then click views and read the next started intent, the latest
 * toast or shared preferences to see where the screen sends the user. Every test holds its
 * ActivityController in try-with-resources, so it is closed when the block ends. The back-key test
 * reads the stored login time only after that close.
 */
package com.dw.dwssp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PublicMainJobTest extends JobSupport {
    /**
     * Both location permissions, in the same order as the results array the denial test feeds
     * back. That test pairs each one with PERMISSION_DENIED.
     */
    private static final String[] LOCATION = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    @Test
    public void showsTheNewsAtHomeAndTheProfileOnMe() {
        try (ActivityController<PublicMainActivity> c = openMainScreen()) {
            PublicMainActivity main = c.get();
            RecyclerView news = main.findViewById(R.id.news);
            // The first bound row's title comes from the fetched news. Clicking that row must
            // start NewsDetailsActivity with the item's id as the newsId string extra.
            assertEquals("社区动态第30期", text(news.getChildAt(0), R.id.title));
            news.getChildAt(0).findViewById(R.id.itemLayout).performClick();
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals(NewsDetailsActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("1330", detail.getStringExtra("newsId"));

            main.findViewById(R.id.dw_my).performClick();
            // Tapping the 我的 tab moves the ViewPager to page 2, the third page. The profile texts
            // are looked up from the whole window's decor view, not from one page view.
            assertEquals(2, ((ViewPager) main.findViewById(R.id.dw_vp)).getCurrentItem());
            assertEquals("张三", text(main.getWindow().getDecorView(), R.id.dw_my_username));
            assertEquals("13800000001", text(main.getWindow().getDecorView(), R.id.dw_my_phone));
            // The profile refresh runs asynchronously, so the test polls until the saved
            // gzuserkz_structid becomes 111. The empty default keeps the check false while nothing
            // is stored yet.
            waitFor("the profile refresh", () -> "111".equals(new SharedPreferencesUtils(main).getParam("gzuserkz_structid", "")));
        }
    }

    @Test
    public void aboutShowsTheStandInsSectionsAndTheirEntries() {
        try (ActivityController<PublicMainActivity> c = openMainScreen()) {
            // The about entry only records a started intent, so the test builds AboutActivity
            // itself from that captured intent.
            c.get().findViewById(R.id.dw_my_about).performClick();
            Intent intent = shadowOf(c.get()).getNextStartedActivity();
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
            ListView list = about.findViewById(R.id.about_list);
            // The sections load asynchronously, so the test waits for exactly two rows before
            // reading the second one.
            waitFor("the sections", () -> list.getChildCount() == 2);
            assertEquals("使用说明", text(list.getChildAt(1), R.id.about_item_tv));

            // Clicking the second section (position 1, id 1) replaces the list with that section's
            // entries. The wait checks for a view id that only entry rows have, so the earlier
            // section rows are not mistaken for entries.
            list.performItemClick(list.getChildAt(1), 1, 1);
            waitFor("the entries", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.about_item_item_tv) != null);
            assertEquals("拍照上报：选择分类、填写描述、提交", text(list.getChildAt(0), R.id.about_item_item_tv));
            ListView pictures = list.getChildAt(0).findViewById(R.id.about_item_item_lv);
            assertEquals(2, pictures.getChildCount());
            // A height above 1 pixel shows the second picture's image view was measured with
            // content.
            assertTrue("its pictures show", pictures.getChildAt(1).findViewById(R.id.child_iv).getHeight() > 1);
            // The second entry's view is built straight from the adapter with no recycled view.
            // Its nested picture list must have an adapter with no items.
            ListView none = list.getAdapter().getView(1, null, list).findViewById(R.id.about_item_item_lv);
            assertEquals("an entry without pictures lists none", 0, none.getAdapter().getCount());
        }
    }

    @Test
    public void aRefusedPermissionOpensNothingAndAGrantedOneOpensTheReportScreen() {
        try (ActivityController<PublicMainActivity> c = openMainScreen()) {
            PublicMainActivity main = c.get();
            // Set before the click, so the permission check made by the 随手拍 tap sees both location
            // permissions as needing a rationale.
            for (String p : LOCATION) {
                shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
            }
            main.findViewById(R.id.ssp).performClick();
            // Idles the main looper so work posted by the click, including the permission request,
            // runs before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent asked = shadowOf(main).getNextStartedActivity();
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
            // Feeds back the permission result by hand, with both names denied, to imitate the
            // user refusing. The screen must show the failure toast and start nothing.
            shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", LOCATION)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                            new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED}));
            assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());

            // Once both permissions are granted, the same tap starts SubmitActivity with no
            // permission request before it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
            main.findViewById(R.id.ssp).performClick();
            assertEquals(SubmitActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backOnATabGoesHomeAndTwiceAtHomeLeaves() {
        try (ActivityController<PublicMainActivity> c = openMainScreen()) {
            PublicMainActivity main = c.get();
            // A volume key must return false so the system handles it. This holds on the home page
            // and on another tab alike.
            assertFalse("a volume key is left to the system", main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
            main.findViewById(R.id.dw_my).performClick();
            assertFalse(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
            // From the 我的 tab (page 2), back goes to page 1 instead of closing the screen.
            back(main);
            assertEquals(1, ((ViewPager) main.findViewById(R.id.dw_vp)).getCurrentItem());
            assertFalse(main.isFinishing());

            // The first back on page 1 only warns with a toast, and a second back finishes the
            // activity. back() idles the looper so each press is fully handled before the next.
            back(main);
            assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            back(main);
            assertTrue(main.isFinishing());
        }
        // Read after the try block, once the controller is closed. The stored LoginTime must look
        // like yyyy-MM-dd HH:mm:ss, and the assertion message shows the actual value on failure.
        String loggedIn = RuntimeEnvironment.getApplication().getSharedPreferences("LastLoginTime", 0).getString("LoginTime", "");
        assertTrue(loggedIn, loggedIn.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    /**
     * Logs in with a fixed phone and password and builds PublicMainActivity from the intent
     * LoginActivity started. It then waits for the news list to fill, so every test starts with
     * rows bound. The caller owns the returned controller and must close it.
     */
    private static ActivityController<PublicMainActivity> openMainScreen() {
        Intent main = shadowOf(logIn("13800000001", "123456")).getNextStartedActivity();
        ActivityController<PublicMainActivity> controller = Robolectric.buildActivity(PublicMainActivity.class, main).setup();
        RecyclerView news = controller.get().findViewById(R.id.news);
        waitFor("the news", () -> news.getChildCount() > 0);
        return controller;
    }

    /**
     * Sends only the DOWN event of the back key, then idles the main looper so posted handlers and
     * toasts settle before any assertion.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if no view
     * with that id is found under parent.
     */
    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
