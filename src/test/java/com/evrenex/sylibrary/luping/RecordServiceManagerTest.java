/*
 * Runs RecordServiceManager against a real RecordService bound through Robolectric: startServer
 * binds and starts the capture prompt, onActivityResult with a granted answer starts recording,
 * and onDestroy stops it and returns the file path. The two tests differ in whether the service
 * connects before or after the capture is granted, and the second also checks that the binding is
 * released through the screen that made it. serviceToBind must run before startServer so the bind
 * finds the service.
 */
package com.evrenex.sylibrary.luping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.compat.Compatibility;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Proxy;

/** A screen recording: start binds the service and asks for the capture, a granted capture records, onDestroy stops it and gives the file. */
@RunWith(RobolectricTestRunner.class)
public class RecordServiceManagerTest {

    @After
    public void clearCompatChanges() {
        // The delegate set in serviceToBind is static, so it is cleared to keep it from reaching
        // other tests.
        Compatibility.clearBehaviorChangeDelegate();
    }

    /** The record service, ready to be bound; capture as on a device for the app's targetSdkVersion 28. */
    private static RecordService serviceToBind() {
        RecordService service = Robolectric.setupService(RecordService.class);
        // Any bindService for this component is answered with the binder of the service made
        // above, so the manager talks to that same instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), RecordService.class), service.onBind(null));
        // As on a device for the app's targetSdkVersion 28: capture needs no projection callback registered first.
        Compatibility.setBehaviorChangeDelegate(new Compatibility.BehaviorChangeDelegate() {
            @Override
            public boolean isChangeEnabled(long changeId) {
                // Every compat change reports enabled except this one id.
                return changeId != 269849258L;
            }
        });
        return service;
    }

    /** A screen that notes whether it released a binding. */
    public static class Screen extends Activity {
        /**
         * Set by any unbindService call on the screen.
         */
        boolean unbound;

        @Override
        public void unbindService(ServiceConnection conn) {
            unbound = true;
            super.unbindService(conn);
        }
    }

    @Test
    public void recordsAfterTheCaptureIsGrantedAndGivesTheFileOnDestroy() {
        RecordService service = serviceToBind();
        Activity activity = Robolectric.setupActivity(Activity.class);

        // Taken through getInstance for the screen that will show the prompt.
        RecordServiceManager manager = RecordServiceManager.getInstance(activity);
        manager.init();
        manager.startServer();
        // Idling here lets the service connection arrive before the prompt is answered.
        shadowOf(Looper.getMainLooper()).idle();
        // The capture prompt was started for a result; its request code goes back with each
        // answer.
        ShadowActivity.IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();

        // A cancelled answer must not start recording, even with the grant data attached.
        manager.onActivityResult(prompt.requestCode, Activity.RESULT_CANCELED, grantedCapture());
        assertFalse(service.isRunning());
        manager.onActivityResult(prompt.requestCode, Activity.RESULT_OK, grantedCapture());
        assertTrue(service.isRunning());

        String path = manager.onDestroy();
        assertFalse(service.isRunning());
        // The recording is an mp4 file in the app's external Movies folder.
        assertEquals(activity.getExternalFilesDir("Movies"), new File(path).getParentFile());
        assertTrue(path.endsWith(".mp4"));
    }

    @Test
    public void aCaptureGrantedBeforeTheServiceConnectsRecordsAndTheScreenThatBoundUnbinds() {
        RecordService service = serviceToBind();
        Screen first = Robolectric.setupActivity(Screen.class);
        RecordServiceManager manager = RecordServiceManager.getInstance(first);
        manager.init();
        manager.startServer();
        ShadowActivity.IntentForResult prompt = shadowOf(first).getNextStartedActivityForResult();

        manager.onActivityResult(prompt.requestCode, Activity.RESULT_OK, grantedCapture());
        // Here the grant comes first and the connection arrives only in this idle, yet recording
        // must still start.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.isRunning());

        Screen second = Robolectric.setupActivity(Screen.class);
        // getInstance with a new screen must not move the binding: only the first screen unbinds.
        RecordServiceManager.getInstance(second);
        manager.onDestroy();
        assertFalse(service.isRunning());
        assertTrue(first.unbound);
        assertFalse(second.unbound);
    }

    /** The system's answer to the capture prompt: a projection token (the device's part, faked here). */
    private static Intent grantedCapture() {
        Binder token = new Binder();
        // attachInterface makes queryLocalInterface with this descriptor return the proxy, so the
        // framework's asInterface on the token gets it without any IPC.
        token.attachInterface((IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> method.getName().equals("asBinder") ? token
                        : method.getReturnType() == boolean.class ? Boolean.TRUE : null), "android.media.projection.IMediaProjection");
        Bundle extras = new Bundle();
        // MediaProjectionManager.getMediaProjection reads the token from this extra of the result
        // data.
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token);
        return new Intent().putExtras(extras);
    }
}
