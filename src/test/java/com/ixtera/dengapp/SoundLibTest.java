/*
 * Plays the five recordings of the sound screen under Robolectric's media player shadow. The tests
 * check play, pause and resume per row, switching rows, seeking, the reset when a recording ends,
 * the main button, and release on stop. The player in use is read straight from the activity's
 * mediaPlayer field, which is null once a recording has ended or the screen has stopped. A second
 * test checks that share copies the current recording to external storage and offers it through a
 * chooser.
 */
package com.ixtera.dengapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SoundLibTest {
    /**
     * Every recording lasts 90 s, in milliseconds, and the seek bar must take this as its maximum.
     */
    private static final int DURATION = 90000;
    private ActivityController<SoundLib> controller;
    private SoundLib soundLib;

    @Before
    public void startSoundLib() {
        // the host stands in for the phone's decoder: it is told each recording's length
        int[] recordings = {R.raw.audio_1, R.raw.audio_2, R.raw.audio_3, R.raw.audio_4, R.raw.audio_5};
        for (int recording : recordings) {
            // Media info is looked up by data source, so the URI must match the one the activity
            // opens, and it must be registered before setup() runs the activity. The 0 is the
            // preparation delay.
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://com.ixtera.dengapp/" + recording),
                    new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        }
        controller = Robolectric.buildActivity(SoundLib.class).setup();
        soundLib = controller.get();
    }

    private void press(int id) {
        soundLib.findViewById(id).performClick();
    }

    private int icon(int id) {
        return shadowOf(((ImageButton) soundLib.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int mainIcon() {
        return shadowOf(soundLib.findViewById(R.id.ibPlayMain).getBackground()).getCreatedFromResId();
    }

    private String shown(int id) {
        return ((TextView) soundLib.findViewById(id)).getText().toString();
    }

    @Test
    public void playPauseResumeSwitchSeekAndReset() throws Exception {
        for (int row : new int[] {R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5}) {
            assertEquals(View.VISIBLE, soundLib.findViewById(row).getVisibility());
        }
        press(R.id.ibPlayAudio2);
        assertTrue(soundLib.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.ic_pause, icon(R.id.ibPlayAudio2));
        assertEquals(R.mipmap.ic_pause_circle_outline, mainIcon());
        assertEquals("حملة الرش والوقاية", shown(R.id.tvNameMain));
        // Pressing the same row again pauses the same player, and a third press resumes it; the
        // row icon and the main button icon follow both.
        press(R.id.ibPlayAudio2);
        assertFalse(soundLib.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.ic_play, icon(R.id.ibPlayAudio2));
        assertEquals(R.mipmap.ic_play_circle_outline, mainIcon());
        press(R.id.ibPlayAudio2);
        assertTrue(soundLib.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.ic_pause, icon(R.id.ibPlayAudio2));

        press(R.id.ibPlayAudio4);
        assertEquals(R.mipmap.ic_play, icon(R.id.ibPlayAudio2));
        assertEquals(R.mipmap.ic_pause, icon(R.id.ibPlayAudio4));
        assertEquals("الأعراض", shown(R.id.tvNameMain));

        SeekBar seekBar = soundLib.findViewById(R.id.sbMain);
        // The maximum is not set by the press itself, so the test waits up to 100 × 50 ms = 5 s of
        // real time for it.
        for (int wait = 0; wait < 100 && seekBar.getMax() != DURATION; wait++) {
            Thread.sleep(50);
        }
        assertEquals(DURATION, seekBar.getMax());
        // idle() runs posted work without moving the clock, so the player's position stays at
        // exactly the sought 65000 ms.
        shadowOf(Looper.getMainLooper()).idle();
        // Passing true for fromUser makes this a drag by the user, which seeks the player. 65000
        // ms is 1 min 5 s, shown as 1:5 with no leading zero.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 65000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(65000, soundLib.mediaPlayer.getCurrentPosition());
        assertEquals("1:5", shown(R.id.tvTimeMain));

        MediaPlayer ended = soundLib.mediaPlayer;
        // Moving the clock 90 s passes the 25 s left after 65000 ms, so the shadow player
        // completes. Completion releases it, resets icons, time and bar, and keeps the name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DURATION));
        assertNull(soundLib.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ended).getState());
        assertEquals(R.mipmap.ic_play, icon(R.id.ibPlayAudio4));
        assertEquals(R.mipmap.ic_play_circle_outline, mainIcon());
        assertEquals("0:00", shown(R.id.tvTimeMain));
        assertEquals(0, seekBar.getProgress());
        assertEquals("الأعراض", shown(R.id.tvNameMain));
        // With no player left, a drag still updates the time text: 30000 ms reads 0:30.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 30000, true);
        assertEquals("0:30", shown(R.id.tvTimeMain));

        // After the end, the main button starts the first recording.
        press(R.id.ibPlayMain);
        assertEquals("الأسباب والعلاج", shown(R.id.tvNameMain));
        assertEquals(R.mipmap.ic_pause, icon(R.id.ibPlayAudio1));
        press(R.id.ibPlayMain);
        assertFalse(soundLib.mediaPlayer.isPlaying());
        press(R.id.ibPlayMain);
        assertTrue(soundLib.mediaPlayer.isPlaying());
        controller.pause().stop();
        assertNull(soundLib.mediaPlayer);
    }

    @Test
    public void shareCopiesTheCurrentRecordingAndOffersIt() throws Exception {
        press(R.id.ibPlayAudio3);
        press(R.id.ibShare);
        // The copy goes to the root of external storage, named after the recording with an .mp3
        // ending, and must match the raw resource byte for byte.
        File copy = new File(Environment.getExternalStorageDirectory(), "audio_3.mp3");
        try (InputStream recording = soundLib.getResources().openRawResource(R.raw.audio_3)) {
            assertArrayEquals(recording.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        Intent chooser = shadowOf(soundLib).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share sound", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps a send intent of any audio type whose stream is a file URI of the
        // copy.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        assertEquals(Uri.fromFile(copy), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
