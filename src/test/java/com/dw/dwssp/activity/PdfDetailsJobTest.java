/*
 * Tests the guide screen with xUtils' HTTP manager replaced by a dynamic proxy. The proxy records
 * each call's first argument and returns a cancelable handle, so requests only reach the list. One
 * test writes a minimal PDF at the saved path first and expects the viewer to open it with no
 * request. Another expects a single download aimed at that path, and the last destroys the screen
 * and expects the handle cancelled. After each test the static manager field is cleared so the
 * proxy does not carry into later tests.
 */
package com.dw.dwssp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.evrenex.sylibrary.AppStatusManager;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.HttpManager;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The operation guide: downloaded once to storage (its host stays off the network here), then opened from there. */
public class PdfDetailsJobTest extends JobSupport {
    private final List<RequestParams> downloads = new ArrayList<>();
    /**
     * Shared by every handle the proxy returns, so cancelling any one of them sets it.
     */
    private boolean cancelled;

    @Before
    public void recordDownloads() {
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
        x.Ext.setHttpManager((HttpManager) Proxy.newProxyInstance(HttpManager.class.getClassLoader(), new Class<?>[]{HttpManager.class},
                (proxy, method, args) -> downloads.add((RequestParams) args[0]) ? new Callback.Cancelable() {
                    public void cancel() {
                        cancelled = true;
                    }

                    public boolean isCancelled() {
                        return cancelled;
                    }
                } : null));
    }

    @After
    public void restoreHttp() {
        // x.Ext keeps the manager in a static field, which would otherwise hold this test's proxy.
        ReflectionHelpers.setStaticField(x.Ext.class, "httpManager", null);
    }

    private static File savedGuide() {
        return new File(Environment.getExternalStorageDirectory(), "com.dw.dwssp/czlc1.pdf");
    }

    @Test
    public void opensTheSavedGuideWithoutDownloadingAgain() throws Exception {
        File guide = savedGuide();
        guide.getParentFile().mkdirs();
        // Only a header and end marker are written; the test checks which file the viewer's
        // decoding task points at, not that it renders.
        Files.write(guide.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));

        PdfDetailsActivity activity = Robolectric.buildActivity(PdfDetailsActivity.class).setup().get();

        PDFView pdfView = activity.findViewById(R.id.pdfView);
        // PDFView keeps its loading task and document source in private fields, read by
        // reflection, so these names must match the library's.
        waitFor("the viewer's load", () -> ReflectionHelpers.getField(pdfView, "decodingAsyncTask") != null);
        Object source = ReflectionHelpers.getField(ReflectionHelpers.getField(pdfView, "decodingAsyncTask"), "docSource");
        assertEquals(guide, ReflectionHelpers.getField(source, "file"));
        // The loading text stays hidden when the file already exists.
        assertEquals(View.GONE, activity.findViewById(R.id.loadText).getVisibility());
        assertTrue(downloads.isEmpty());
    }

    @Test
    public void downloadsTheGuideToWhereItIsOpenedFrom() {
        Robolectric.buildActivity(PdfDetailsActivity.class).setup();

        // Exactly one request, whose save path is the same file the first test opens from.
        assertEquals(1, downloads.size());
        assertEquals("https://docs.example/files/pdf/guide.pdf", downloads.get(0).getUri());
        assertEquals(savedGuide().getPath(), downloads.get(0).getSaveFilePath());
    }

    @Test
    public void leavingDuringTheDownloadCancelsIt() {
        // Destroying right after setup leaves the recorded download unfinished, so leaving the
        // screen must cancel the handle the proxy returned.
        Robolectric.buildActivity(PdfDetailsActivity.class).setup().destroy();
        assertTrue(cancelled);
    }
}
