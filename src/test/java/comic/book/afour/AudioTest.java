/*
 * Robolectric tests of AudioActivity on a real 5-second sine tone that ffmpeg writes into a
 * temporary folder, so ffmpeg and ffprobe must be on the path. open registers the file with
 * ShadowMediaPlayer as 5000 ms long, passes a TiktokBean in the "model" extra and sets the
 * activity up. Each test then drives the crop handles, play button, seek bar and save button
 * through Screens and checks labels, player position, dialogs and the exported file. close tears
 * the activity down unless a test already did.
 */
package comic.book.afour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import comic.book.afour.activity.AudioActivity;
import comic.book.afour.entity.TiktokBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import quabetec.koqiwer.pintu.R;

/** The audio page on a 5 s tone that the test makes: playing, cropping, seeking and the export rules. */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    /**
     * A fresh folder for each test, deleted after it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ActivityController<AudioActivity> controller;
    private AudioActivity audio;

    private AudioActivity open(File media) {
        // MediaInfo(5000, 0) makes the shadow player report a 5000 ms duration and prepare with no
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        TiktokBean bean = new TiktokBean();
        // The author name becomes the exported file's name, 测试角色.mp3.
        bean.authorName = "测试角色";
        bean.movUrl = media.getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioActivity.class).putExtra("model", bean);
        // setup runs create, start, post-create, resume and visible in that order.
        controller = Robolectric.buildActivity(AudioActivity.class, intent).setup();
        Screens.idle();
        return controller.get();
    }

    @Before
    public void openTone() throws Exception {
        File tone = new File(folder.getRoot(), "tone.wav");
        // The exit code must be 0, so a missing or failing ffmpeg fails every test here before the
        // activity opens; ffmpeg's output goes to a log file.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=5", tone.getPath())
                .redirectErrorStream(true).redirectOutput(new File(folder.getRoot(), "ffmpeg.log")).start().waitFor());
        audio = open(tone);
    }

    @After
    public void close() {
        // A test that already destroyed the activity itself is not torn down a second time.
        if (!audio.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private String text(int id) {
        return ((TextView) audio.findViewById(id)).getText().toString();
    }

    private void drag(int handle, float dx) {
        Screens.drag(audio.findViewById(handle), 8, 100, dx, 0);
    }

    /**
     * Fails unless the latest dialog is still showing, then gives every text shown in it.
     */
    private List<String> latestDialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return Screens.texts(dialog.getWindow().getDecorView());
    }

    private void grantStorage() {
        // The only permission granted; without it save shows the storage tip, as
        // saveRefusesUnderOneSecondAndAsksForStorage checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private void waitForExport() throws InterruptedException {
        // Polls for up to 30 s of real time and stops early once the activity is finishing.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !audio.isFinishing(); ) {
            Thread.sleep(50);
            Screens.idle();
            // Returns as soon as the latest dialog is no longer the showing export dialog, that
            // is, once the export ended either way.
            if (!(ShadowDialog.getLatestDialog().isShowing() && latestDialogTexts().contains("正在导出"))) {
                return;
            }
        }
    }

    @Test
    public void playsCropsSeeksAndExportsTheCroppedRangeAsMp3() throws Exception {
        // Untouched handles select the whole 5 s tone.
        assertEquals("全部：00:00:05", text(R.id.tv_all));
        assertEquals("已选：00:00:05", text(R.id.tv_crop));
        float width = audio.findViewById(R.id.iv_crop_right).getX();
        // The left handle moves to 1/4 and the right to 1/2 of the track width, selecting 1250 to
        // 2500 ms, which the label shows rounded down as 00:00:01.
        drag(R.id.iv_crop_left, width / 4);
        drag(R.id.iv_crop_right, -width / 2);
        assertEquals("已选：00:00:01", text(R.id.tv_crop));
        SeekBar seek = audio.findViewById(R.id.sb_music);
        // The seek bar spans only the selection: 2500 - 1250 = 1250 ms.
        assertEquals(1250, seek.getMax());

        ImageView play = audio.findViewById(R.id.ib_play);
        Screens.tap(play);
        assertEquals(R.mipmap.ic_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        // The tracking callbacks are called by hand around the change, as a finger drag would call
        // them.
        shadowOf(seek).getOnSeekBarChangeListener().onStartTrackingTouch(seek);
        // Progress 500 plus the selection's 1250 ms start puts the player at 1750 ms.
        seek.setProgress(500);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        Screens.idle();
        assertEquals(1750, ((MediaPlayer) ReflectionHelpers.getField(audio, "player")).getCurrentPosition());
        Screens.tap(play);
        assertEquals(R.mipmap.ic_play, shadowOf(play.getDrawable()).getCreatedFromResId());

        grantStorage();
        Screens.tap(audio.findViewById(R.id.ib_save));
        assertTrue(latestDialogTexts().contains("正在导出"));
        waitForExport();
        // A successful export finishes the page and toasts 已保存.
        assertTrue(audio.isFinishing());
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        File mp3 = new File(App.getContext().getSavePath(), "测试角色.mp3");
        // ffprobe prints the format name and duration as one CSV line, for example mp3,1.0.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=format_name,duration",
                "-of", "csv=p=0", mp3.getPath()).start();
        String[] format = new String(probe.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim().split(",");
        assertEquals("mp3", format[0]);
        // The expected length is 1.0 s within 0.1 s, matching the 00:00:01 label rather than the
        // 1250 ms seek range.
        assertEquals(1.0, Double.parseDouble(format[1]), 0.1);
    }

    @Test
    public void pausedPlaybackKeepsItsPlaceAndClosingReleasesThePlayer() throws Exception {
        MediaPlayer player = ReflectionHelpers.getField(audio, "player");
        ImageView play = audio.findViewById(R.id.ib_play);
        Screens.tap(play);
        // The shadow player's position follows the main looper's clock, so idling 1500 ms moves
        // playback forward by exactly that much before the pause.
        shadowOf(audio.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Screens.tap(play);
        Thread.sleep(200);
        Screens.idle();
        assertEquals(1500, player.getCurrentPosition());
        // Pausing and resuming the activity must neither move nor reset the paused position.
        controller.pause().resume();
        Screens.idle();
        assertEquals(1500, player.getCurrentPosition());
        Screens.tap(play);
        shadowOf(audio.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Playback resumes from 1500 ms, so 500 ms more gives 2000.
        assertEquals(2000, player.getCurrentPosition());
        // 3100 ms more passes the 5000 ms end (2000 + 3100 = 5100), so playback completes, the
        // player goes back to 0 and the button shows play again.
        shadowOf(audio.getMainLooper()).idleFor(Duration.ofMillis(3100));
        Thread.sleep(200);
        Screens.idle();
        assertEquals(0, player.getCurrentPosition());
        assertEquals(R.mipmap.ic_play, shadowOf(play.getDrawable()).getCreatedFromResId());

        controller.pause().stop().destroy();
        // Destroying the activity releases the player, which puts the shadow in state END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void saveRefusesUnderOneSecondAndAsksForStorage() {
        // With no permission granted, a save of the full 5 s shows the storage tip.
        Screens.tap(audio.findViewById(R.id.ib_save));
        assertTrue(latestDialogTexts().contains("未授予储存权限，无法获取本地资源!存储权限用于配音功能。"));

        float width = audio.findViewById(R.id.iv_crop_right).getX();
        // Left at 1/2 and right at 2/3 select 2500 to about 3333 ms, under a second.
        drag(R.id.iv_crop_left, width / 2);
        drag(R.id.iv_crop_right, -width / 3);
        // Permission is still not granted, yet the length tip shows, so the length check runs
        // before the permission one.
        Screens.tap(audio.findViewById(R.id.ib_save));
        assertTrue(latestDialogTexts().contains("裁剪时长最短1秒钟"));
        assertFalse(audio.isFinishing());
    }

    @Test
    public void failedExportShowsTheErrorTipAndStays() throws Exception {
        // Closes the tone page first so only the broken page remains.
        close();
        File broken = folder.newFile("broken.mp4");
        // A text file with an mp4 name; open registers its path with the shadow player, so the
        // page still opens and only the export fails.
        Files.writeString(broken.toPath(), "not audio");
        audio = open(broken);
        grantStorage();
        Screens.tap(audio.findViewById(R.id.ib_save));
        waitForExport();
        // A failed export keeps the page open, shows the error tip and leaves no mp3 behind.
        assertTrue(latestDialogTexts().contains("音频有误或已被处理过！"));
        assertFalse(audio.isFinishing());
        assertFalse(new File(App.getContext().getSavePath(), "测试角色.mp3").exists());
    }
}
