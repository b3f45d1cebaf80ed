/*
 * Checks the full-screen media viewers. ShowBActivity is opened both from a tapped picture on an
 * event's detail screen and from a hand-built intent; the other two screens checked are
 * ShowPicVideoActivity and the play and stop buttons of ShowVoiceActivity. Each test logs in
 * first, then builds the activity from an intent and reads its views list or Robolectric's video
 * and media player shadows. For the viewers, a files list of ZdFileList picks the pages and an
 * index picks the first page shown. For the voice screen, a uri extra names the clip.
 */
package com.dw.dwssp.activity;

import static com.dw.dwssp.activity.ZjNewsDetailsActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.support.v4.view.ViewPager;
import android.widget.VideoView;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.bean.ZdFileList;
import com.dw.dwssp.photoview.PhotoView;
import com.dw.dwssp.view.MyVideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShowBActivityTest extends JobSupport {

    @Test
    public void aTappedPictureOpensThePagerOverTheEventsPicturesAndVideos() {
        logIn("13800000001", "123456");
        // Opens the detail screen of event 2002. Tapping its second grid picture yields the
        // ShowBActivity intent.
        ZjNewsDetailsActivity detail = ZjNewsDetailsActivityTest.open("2002", 9);
        ShowBActivity viewer = Robolectric.buildActivity(ShowBActivity.class, tap(detail.imgGridView, 1, R.id.pic_add_item)).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        // The pager opens at the tapped index 1, while page 0 holds the event's video. The pages
        // therefore list the event's videos and pictures together.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(server.baseUrl() + "files/seed/event2.mp4", shadowOf((MyVideoView) viewer.views.get(0)).getVideoPath());
        assertTrue(viewer.views.get(1) instanceof PhotoView);

        // Tapping a picture page closes the viewer.
        viewer.views.get(1).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aVideoOnTheFirstPageStartsAsTheOthersDo() {
        logIn("13800000001", "123456");
        // Type id 3 builds a video page and type id 1 builds a picture page. The video is put
        // first with index 0, so it is the page shown at start.
        ArrayList<ZdFileList> files = new ArrayList<>(Arrays.asList(new ZdFileList("3", "b.mp4"), new ZdFileList("1", "a.jpg")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowBActivity.class).putExtra("files", files).putExtra("index", 0);
        ShowBActivity viewer = Robolectric.buildActivity(ShowBActivity.class, intent).setup().get();
        // A video on page 0 must reach START, even though no page change ever selects it.
        assertEquals(ShadowVideoView.START, shadowOf((MyVideoView) viewer.views.get(0)).getCurrentVideoState());
    }

    @Test
    public void theVideoPagerMakesAPlayerForEachVideo() {
        logIn("13800000001", "123456");
        ArrayList<ZdFileList> files = new ArrayList<>(Arrays.asList(new ZdFileList("1", "a.jpg"), new ZdFileList("3", "b.mp4")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPicVideoActivity.class).putExtra("files", files).putExtra("index", 1);
        ShowPicVideoActivity viewer = Robolectric.buildActivity(ShowPicVideoActivity.class, intent).setup().get();
        assertTrue(viewer.views.get(0) instanceof PhotoView);
        // A video path is the server's base URL, then files/, then the file's name.
        assertEquals(server.baseUrl() + "files/b.mp4", shadowOf((VideoView) viewer.views.get(1)).getVideoPath());
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void aVoiceClipPlaysUntilStopped() {
        logIn("13800000001", "123456");
        String uri = server.baseUrl() + "files/b.amr";
        // Registers a 60-second duration for the clip's data source so ShadowMediaPlayer can
        // prepare it. The create listener collects each player the screen makes, in order.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowVoiceActivity.class).putExtra("uri", uri);
        ShowVoiceActivity voice = Robolectric.buildActivity(ShowVoiceActivity.class, intent).setup().get();

        voice.findViewById(R.id.show_voice_btn_play).performClick();
        waitFor("the player", () -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(uri), players.get(0).getDataSource());
        // A volume key must neither close the screen nor stop playback.
        voice.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(voice.isFinishing());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // Stop leaves the first player in END. Pressing play again must create a second player
        // rather than reuse the first.
        EventInfo2ActivityTest.click(voice.findViewById(R.id.show_voice_btn_stop));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        EventInfo2ActivityTest.click(voice.findViewById(R.id.show_voice_btn_play));
        waitFor("the second player", () -> players.size() == 2 && players.get(1).getState() == ShadowMediaPlayer.State.STARTED);
        // Completing playback by hand must enable the play button again.
        players.get(1).invokeCompletionListener();
        assertTrue(voice.findViewById(R.id.show_voice_btn_play).isEnabled());
    }
}
