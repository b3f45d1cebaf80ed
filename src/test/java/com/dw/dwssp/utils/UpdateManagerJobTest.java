/*
 * Drives the app's update flow end to end in Robolectric: each test logs in, starts
 * PublicMainActivity and follows the version check, the update dialog, the storage permission, the
 * download and the install intent. The setup wraps the xUtils HttpManager in a proxy that records
 * every get call as a download, and can hold back the first one or answer the version request with
 * an empty body; a test sets these flags before or after start. newerVersion must run before start
 * so the check sees version 5, and the teardown puts back the version, the EventBus default and
 * the HTTP manager.
 */
package com.dw.dwssp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.activity.PublicMainActivity;
import com.dw.dwssp.bean.CoordinateResult;
import com.dw.dwssp.dialog.UpdateDialog;
import com.dw.dwssp.dialog.UpdateLoadingDialog;
import com.evrenex.sylibrary.utils.SPutil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.HttpManager;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Update check at start and from the "me" tab, the download from the stand-in and the hand-over to the installer. */
public class UpdateManagerJobTest extends JobSupport {
    private static final String NOTES = "1.新增消息提醒\n2.修复已知问题";
    /**
     * Params of each get call in the order made; tests read its size as the number of download
     * attempts, and a copy-on-write list lets a test read it while calls still append.
     */
    private final List<RequestParams> downloads = new CopyOnWriteArrayList<>();
    /**
     * When true, the version request is answered at once with an empty body and never reaches the
     * server.
     */
    private boolean emptyVersionReply;
    /** The first download then gets no answer, as one cut off by a lost network. */
    private boolean firstDownloadStalls;

    @Before
    @SuppressWarnings("unchecked")
    public void deviceWithStorage() {
        // The APK is written under external storage, so storage must read as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // The real manager is taken before the proxy is installed; taken after, x.http() would
        // hand back the proxy and every forwarded call would loop into itself.
        HttpManager http = x.http();
        x.Ext.setHttpManager((HttpManager) Proxy.newProxyInstance(HttpManager.class.getClassLoader(), new Class<?>[]{HttpManager.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("get")) {
                        downloads.add((RequestParams) args[0]);
                        if (firstDownloadStalls && downloads.size() == 1) {
                            // Returning null without forwarding means the request is never sent
                            // and its callback never runs, so this download stays pending until
                            // the app asks again.
                            return null;
                        }
                    } else if (emptyVersionReply && ((RequestParams) args[0]).getBodyContent().contains("cli_gzversionCode")) {
                        ((Callback.CommonCallback<String>) args[1]).onSuccess("");
                        return null;
                    }
                    return method.invoke(http, args);
                }));
    }

    @After
    public void resetBusAndHttp() {
        // Nulling the default EventBus drops subscribers such as the loading dialog, so the next
        // test starts with an empty bus.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Drops the proxy so it and its flags do not reach the next test.
        ReflectionHelpers.setStaticField(x.Ext.class, "httpManager", null);
        // Puts the version back at 1, the value the same-version test expects to mean no update.
        server.setConfig("cli_gzversionCode", "1");
    }

    private PublicMainActivity start() {
        // The intent the login screen started next is the one used to build and fully set up the
        // main screen.
        return Robolectric.buildActivity(PublicMainActivity.class, shadowOf(logIn("13800000001", "123456")).getNextStartedActivity()).setup().get();
    }

    /** Starts with a newer version on the stand-in, accepts the update and grants the storage permission. */
    private UpdateLoadingDialog acceptUpdate(PublicMainActivity main) {
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(NOTES, ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());
        dialog.findViewById(R.id.update_confirm).performClick();
        // The confirm click must ask for storage with request code 2; the same code is given back
        // in the result below.
        assertEquals(2, shadowOf(main).getLastRequestedPermission().requestCode);
        // The grant is made before the result is delivered, so checks the app makes afterwards
        // also find the permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant the latest dialog is expected to be the download progress dialog; the
        // cast fails the test if it is not.
        return (UpdateLoadingDialog) ShadowDialog.getLatestDialog();
    }

    /** A newer version on the stand-in; its file stands for an APK signed like the app (Robolectric cannot read its signature). */
    private static File newerVersion() {
        // Version 5 is above the 1 restored after each test, so the check finds an update.
        server.setConfig("cli_gzversionCode", "5");
        server.setConfig("cli_gzappms", NOTES);
        File apk = new File(Environment.getExternalStorageDirectory(), "com.dw.dwssp/dwssp.apk");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // One array is given to both the installed package and the archive, so their signatures
        // compare equal.
        Signature[] signatures = {new Signature("308201a2")};
        shadowOf(pm).getInternalMutablePackageInfo("com.dw.dwssp").signatures = signatures;
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.dw.dwssp";
        archive.signatures = signatures;
        // Makes getPackageArchiveInfo on this path return the archive info above, whatever bytes
        // are downloaded.
        shadowOf(pm).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        return apk;
    }

    private static boolean updateDialogShown() {
        // Looks at every dialog shown in the test, not only the latest, so one shown and then
        // dismissed still counts.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UpdateDialog);
    }

    /** The next screen the app started with this action (the permission requests it started before are skipped). */
    private static Intent waitForStarted(Activity main, String action) {
        // A one-element array lets the lambda hand the intent out; intents with other actions are
        // taken off the queue and dropped while waiting.
        Intent[] next = new Intent[1];
        waitFor(action, () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null && action.equals(next[0].getAction()));
        return next[0];
    }

    @Test
    public void downloadsANewerVersionAndHandsItToTheInstaller() {
        File apk = newerVersion();
        // Installs from unknown sources are not allowed yet, so the app must first open the
        // settings screen for them.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        PublicMainActivity main = start();

        UpdateLoadingDialog loading = acceptUpdate(main);
        assertTrue(loading.isShowing());
        Intent unknownSources = waitForStarted(main, Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // Answering the settings screen with RESULT_OK is what lets the flow go on to the install
        // intent.
        shadowOf(main).receiveResult(unknownSources, Activity.RESULT_OK, null);

        Intent install = waitForStarted(main, Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.dw.dwssp.fileProvider", install.getData().getAuthority());
        // The file is external storage plus com.dw.dwssp/dwssp.apk, so the content URI path is the
        // provider's name for the external root followed by that relative path.
        assertEquals("/external/com.dw.dwssp/dwssp.apk", install.getData().getPath());
        assertTrue(apk.length() > 0);
        assertFalse(loading.isShowing());
        assertFalse("the dismissed dialog no longer listens for the network", EventBus.getDefault().isRegistered(loading));
    }

    @Test
    public void sameVersionIsSilentAtStartAndReportedFromTheMeTab() {
        PublicMainActivity main = start();
        // The saved VERSION_RESULT shows the start-up check has finished; idling the main looper
        // then runs anything it posted before asserting that no update dialog came up.
        waitFor("the version check", () -> new SPutil<CoordinateResult>("VERSION_RESULT", main).getBean("VERSION_RESULT", CoordinateResult.class) != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(updateDialogShown());

        main.findViewById(R.id.dw_my_update).performClick();

        waitFor("the toast", () -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(updateDialogShown());
    }

    @Test
    public void aLostNetworkIsShownAndTheDownloadGoesOnWhenItIsBack() {
        File apk = newerVersion();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // Holds back the first get so the download is still pending when the network drops.
        firstDownloadStalls = true;
        PublicMainActivity main = start();
        UpdateLoadingDialog loading = acceptUpdate(main);
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The info gets the type name WIFI alongside the wifi type, so code reading either sees
        // wifi.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");

        assertEquals(1, downloads.size());
        // No active network plus the connectivity broadcast is the loss the dialog must show.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络异常，请检查网络", ((TextView) loading.findViewById(R.id.speed)).getText().toString());

        shadowOf(cm).setActiveNetworkInfo(wifi);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The second recorded get is the resumed download, which goes to the real manager and
        // completes.
        waitFor("the download again", () -> downloads.size() == 2);
        waitForStarted(main, Intent.ACTION_VIEW);
        waitFor("the downloaded file", apk::exists);
    }

    @Test
    public void anEmptyVersionReplyIsReportedFromTheMeTab() {
        PublicMainActivity main = start();
        waitFor("the version check", () -> new SPutil<CoordinateResult>("VERSION_RESULT", main).getBean("VERSION_RESULT", CoordinateResult.class) != null);
        // Set only after the start-up check has been saved, so just the me-tab check gets the
        // empty body.
        emptyVersionReply = true;

        main.findViewById(R.id.dw_my_update).performClick();

        // The empty body is delivered inside the request call, so the toast is checked straight
        // after the click without waiting.
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDownloadOffersTheRetryButtonAndWaits() {
        newerVersion();
        // A path with no file behind it makes the download fail.
        server.setConfig("cli_gzurl", server.baseUrl() + "files/app/missing.apk");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        UpdateLoadingDialog loading = acceptUpdate(start());

        waitFor("the retry button", () -> loading.findViewById(R.id.tryThis).getVisibility() == View.VISIBLE);
        // When the retry button shows, only one download has been made; none was started again on
        // its own.
        assertEquals(1, downloads.size());
    }
}
