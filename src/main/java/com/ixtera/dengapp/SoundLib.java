/*
 * Plays one of five bundled audio clips through a single shared MediaPlayer and lets the user
 * share the selected clip as a file. Five row buttons and one main button all go through
 * PlayAudio, restartAudio and stop, which create, resume and release the player and keep the
 * play/pause icons and title in step. An off-screen TextView, selectedAudio, holds the current
 * clip key ("audio1" to "audio5"), and every handler reads it to decide which row to update. A
 * background thread started by getSeekBarStatus moves the seek bar once a second, and the seek bar
 * listener turns progress into a minutes:seconds label. onStop releases the player, and onStart
 * slides the five rows into view.
 */
package com.ixtera.dengapp;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class SoundLib extends AppCompatActivity {
    ImageButton shareAudio, playMain, play1, play2, play3, play4, play5;
    /**
     * selectedAudio is never added to the layout; it only stores the key of the clip that the
     * share button, the main button and the completion listeners act on.
     */
    TextView nameMain, time1, timeMain, selectedAudio;
    /**
     * A null player means nothing is loaded: every click handler checks this to choose between
     * starting a fresh clip and pausing or resuming the current one.
     */
    MediaPlayer mediaPlayer = null;
    SeekBar seekBar;
    /**
     * Each call to getSeekBarStatus replaces this with a new progress thread; stop and
     * restartAudio interrupt the old one so that only one thread updates the bar at a time.
     */
    Thread prog;
    /**
     * Static, so it is shared by every instance and stays 1 for the rest of the process once the
     * first PlayAudio call has set the seek bar maximum.
     */
    public static int oneTimeOnly = 0;
    private int startTime = 0;
    /**
     * Clip length in milliseconds, read from the player in PlayAudio right after start.
     */
    private int finalTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super . onCreate (savedInstanceState);
        // The layout has to be inflated before any findViewById call below can return a view.
        setContentView(R.layout.activity_sound_lib);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        RelativeLayout relativeLayout =  findViewById(R.id.rlSound);
        // setLayoutDirection exists only from API 17, hence the guard; the clip rows are forced
        // left-to-right while the surrounding coordinator layout below is forced right-to-left.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        relativeLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        CoordinatorLayout coordinatorLayout =  findViewById(R.id.clSlib);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            coordinatorLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        shareAudio = findViewById(R.id.ibShare);
        playMain = findViewById(R.id.ibPlayMain);
        play1 = findViewById(R.id.ibPlayAudio1);
        play2 = findViewById(R.id. ibPlayAudio2);
        play3 = findViewById(R.id. ibPlayAudio3);
        play4 = findViewById(R.id. ibPlayAudio4);
        play5 = findViewById(R.id. ibPlayAudio5);
        nameMain = findViewById(R.id.tvNameMain);
        time1 = findViewById(R.id.tvTimeAudio1);
        timeMain = findViewById(R.id.tvTimeMain);
        seekBar = findViewById(R.id.sbMain);
        // Seeking is still gated in the listener set by getSeekBarStatus, which calls seekTo only
        // for changes that come from the user.
        seekBar.setClickable(false);
        selectedAudio = new TextView(this);
        // Defaults to clip 1, so pressing share before anything has played shares the first clip.
        selectedAudio.setText("audio1");


        // Passes the selected key on to share; text other than the five keys matches no branch and
        // nothing happens.
        shareAudio.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String audio = selectedAudio.getText().toString();
                if (audio.equals("audio1")) {
                    share("audio1");
                }
                if (audio.equals("audio2")) {
                    share("audio2");
                }
                if (audio.equals("audio3")) {
                    share("audio3");
                }
                if (audio.equals("audio4")) {
                    share("audio4");
                }
                if (audio.equals("audio5")) {
                    share("audio5");
                }
            }
        });

        // With a player loaded, the main button toggles the selected clip between pause and
        // resume; with none loaded, it starts clip 1. The null check comes after the toggle block,
        // and neither pause nor restartAudio nulls the player, so at most one branch acts per
        // click.
        playMain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String audio = selectedAudio.getText().toString();
                // if player already exists
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        // pause keeps the player and its position, so restartAudio can carry on
                        // from the same point.
                        mediaPlayer.pause();
                        playMain.setBackgroundResource(R.mipmap.ic_play_circle_outline);
                        if (audio.equals("audio1")) { play1.setImageResource(R.mipmap.ic_play);}
                        if (audio.equals("audio2")) { play2.setImageResource(R.mipmap.ic_play);}
                        if (audio.equals("audio3")) { play3.setImageResource(R.mipmap.ic_play);}
                        if (audio.equals("audio4")) { play4.setImageResource(R.mipmap.ic_play);}
                        if (audio.equals("audio5")) { play5.setImageResource(R.mipmap.ic_play);}
                    } else {
                        // The player exists but is paused, so it is resumed rather than recreated.
                        restartAudio();
                    }
                }
                // if player is empty
                if (mediaPlayer == null) {
                    // play audio1
                    PlayAudio("audio1");
                    // The key is stored after PlayAudio returns; the completion listener reads it
                    // later to reset the title.
                    selectedAudio.setText("audio1");
                }
            }
        });


        // Tapping the row of the clip already selected toggles pause and resume; tapping while
        // another clip is selected switches clips. Example: clip 3 is playing and row 1 is tapped:
        // the key "audio3" differs, so PlayAudio("audio1") releases the old player and starts clip
        // 1. The player is then non-null, so the empty-player block below is skipped.
        play1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String audio = selectedAudio.getText().toString();
                // if player already exists
                if (mediaPlayer != null) {

                    if (audio.equals("audio1")) {

                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            playMain.setBackgroundResource(R.mipmap.ic_play_circle_outline);
                            play1.setImageResource(R.mipmap.ic_play);
                        } else {
                            restartAudio();

                        }
                    } else {
                        PlayAudio("audio1");
                        selectedAudio.setText("audio1");

                    }
                }
                // if player is empty
                if (mediaPlayer == null) {
                    // play audio1
                    PlayAudio("audio1");
                    // set text to audio1
                    selectedAudio.setText("audio1");
                }
            }
        });

        // Same toggle-or-switch logic as row 1, for the key "audio2".
        play2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String audio = selectedAudio.getText().toString();
                // if player already exists
                if (mediaPlayer != null) {
                    if (audio.equals("audio2")) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            playMain.setBackgroundResource(R.mipmap.ic_play_circle_outline);
                            play2.setImageResource(R.mipmap.ic_play);
                        } else {
                            restartAudio();
                        }
                    } else {
                        PlayAudio("audio2");
                        selectedAudio.setText("audio2");
                    }

                }
                // if player is empty
                if (mediaPlayer == null) {
                    // play audio2
                    PlayAudio("audio2");
                    // set text to audio2
                    selectedAudio.setText("audio2");
                }
            }
        });
        // Same toggle-or-switch logic as row 1, for the key "audio3".
        play3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String audio = selectedAudio.getText().toString();
                // if player already exists
                if (mediaPlayer != null) {
                    if (audio.equals("audio3")) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            playMain.setBackgroundResource(R.mipmap.ic_play_circle_outline);
                            play3.setImageResource(R.mipmap.ic_play);
                        } else {
                            restartAudio();
                        }
                    } else {

                        PlayAudio("audio3");
                        selectedAudio.setText("audio3");
                    }

                }
                // if player is empty
                if (mediaPlayer == null) {
                    // play audio3
                    PlayAudio("audio3");
                    // set text to audio3
                    selectedAudio.setText("audio3");
                }
            }
        });

        // Same toggle-or-switch logic as row 1, for the key "audio4".
        play4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String audio = selectedAudio.getText().toString();
                // if player already exists
                if (mediaPlayer != null) {
                    if (audio.equals("audio4")) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            playMain.setBackgroundResource(R.mipmap.ic_play_circle_outline);
                            play4.setImageResource(R.mipmap.ic_play);
                        } else {
                            restartAudio();
                        }
                    } else {
                        PlayAudio("audio4");
                        selectedAudio.setText("audio4");
                    }

                }
                // if player is empty
                if (mediaPlayer == null) {
                    // play audio4
                    PlayAudio("audio4");
                    // set text to audio4
                    selectedAudio.setText("audio4");
                }
            }
        });

        // Same toggle-or-switch logic as row 1, for the key "audio5".
        play5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String audio = selectedAudio.getText().toString();
                // if player already exists
                if (mediaPlayer != null) {
                    if (audio.equals("audio5")) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            playMain.setBackgroundResource(R.mipmap.ic_play_circle_outline);
                            play5.setImageResource(R.mipmap.ic_play);
                        } else {
                            restartAudio();
                        }
                    } else {
                        PlayAudio("audio5");
                        selectedAudio.setText("audio5");
                    }
                }
                // if player is empty
                if (mediaPlayer == null) {
                    // play audio5
                    PlayAudio("audio5");
                    // set text to audio5
                    selectedAudio.setText("audio5");
                }
            }
        });
    }
    /**
     * For the named clip, copies the raw resource into a file at the root of external storage in 1
     * KB chunks, then offers it through an ACTION_SEND chooser. An IOException prints the stack
     * trace and returns before any chooser is shown. A name other than the five keys matches no
     * branch. FileOutputStream truncates, so an earlier copy with the same name is overwritten.
     */
    private void share (String audioName){
        if (audioName.equals("audio1")) {
            InputStream inputStream;
            FileOutputStream fileOutputStream;
            try
            {
                inputStream = getResources().openRawResource(R.raw.audio_1);
                fileOutputStream = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "audio_1.mp3"));
                byte[] buffer = new byte[1024];
                int length = 0;

                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // bytes actually read, so the last partial chunk is not padded.
                while((length = inputStream.read(buffer)) > 0 )
                {
                    fileOutputStream.write(buffer, 0, length);
                }
                inputStream.close();
                fileOutputStream.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return;
            }

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+ Environment.getExternalStorageDirectory()+"/audio_1.mp3"));
            shareIntent.setType("audio/*");
            startActivity(Intent.createChooser(shareIntent, "Share sound"));
        }

        // Same copy-and-share steps, using resource audio_2 and file audio_2.mp3.
        if (audioName.equals("audio2")) {

            InputStream inputStream;
            FileOutputStream fileOutputStream;
            try
            {
                inputStream = getResources().openRawResource(R.raw.audio_2);
                fileOutputStream = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "audio_2.mp3"));
                byte[] buffer = new byte[1024];
                int length = 0;

                while((length = inputStream.read(buffer)) > 0 )
                {
                    fileOutputStream.write(buffer, 0, length);
                }
                inputStream.close();
                fileOutputStream.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return;
            }

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+ Environment.getExternalStorageDirectory()+"/audio_2.mp3"));
            shareIntent.setType("audio/*");
            startActivity(Intent.createChooser(shareIntent, "Share sound"));
        }
        // Same copy-and-share steps, using resource audio_3 and file audio_3.mp3.
        if (audioName.equals("audio3")) {
            InputStream inputStream;
            FileOutputStream fileOutputStream;
            try
            {
                inputStream = getResources().openRawResource(R.raw.audio_3);
                fileOutputStream = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "audio_3.mp3"));
                byte[] buffer = new byte[1024];
                int length = 0;

                while((length = inputStream.read(buffer)) > 0 )
                {
                    fileOutputStream.write(buffer, 0, length);
                }
                inputStream.close();
                fileOutputStream.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return;
            }

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+ Environment.getExternalStorageDirectory()+"/audio_3.mp3"));
            shareIntent.setType("audio/*");
            startActivity(Intent.createChooser(shareIntent, "Share sound"));
        }

        // Same copy-and-share steps, using resource audio_4 and file audio_4.mp3.
        if (audioName.equals("audio4")) {
            InputStream inputStream;
            FileOutputStream fileOutputStream;
            try
            {
                inputStream = getResources().openRawResource(R.raw.audio_4);
                fileOutputStream = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "audio_4.mp3"));
                byte[] buffer = new byte[1024];
                int length = 0;

                while((length = inputStream.read(buffer)) > 0 )
                {
                    fileOutputStream.write(buffer, 0, length);
                }
                inputStream.close();
                fileOutputStream.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return;
            }

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+ Environment.getExternalStorageDirectory()+"/audio_4.mp3"));
            shareIntent.setType("audio/*");
            startActivity(Intent.createChooser(shareIntent, "Share sound"));
        }
        // Same copy-and-share steps, using resource audio_5 and file audio_5.mp3.
        if (audioName.equals("audio5")) {
            InputStream inputStream;
            FileOutputStream fileOutputStream;
            try
            {
                inputStream = getResources().openRawResource(R.raw.audio_5);
                fileOutputStream = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "audio_5.mp3"));
                byte[] buffer = new byte[1024];
                int length = 0;

                while((length = inputStream.read(buffer)) > 0 )
                {
                    fileOutputStream.write(buffer, 0, length);
                }
                inputStream.close();
                fileOutputStream.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return;
            }

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+ Environment.getExternalStorageDirectory()+"/audio_5.mp3"));
            shareIntent.setType("audio/*");
            startActivity(Intent.createChooser(shareIntent, "Share sound"));
        }

    }




    /**
     * Resumes the existing, paused player. A player in the paused state rejects prepare with
     * IllegalStateException; that exception and any IOException are caught and ignored, so start
     * always runs and playback continues from where it stopped. Requires mediaPlayer to be
     * non-null.
     */
    private void restartAudio(){
        try {
            mediaPlayer.prepare();
        } catch (IllegalStateException e){

        }catch (IOException e) {
        }
        mediaPlayer.start();
        String audio = selectedAudio.getText().toString();
        // Switches the main button and the selected row's button to the pause icon to match the
        // running player.
        playMain.setBackgroundResource(R.mipmap.ic_pause_circle_outline);
        if (audio.equals("audio1")){ play1.setImageResource(R.mipmap.ic_pause);}
        if (audio.equals("audio2")){ play2.setImageResource(R.mipmap.ic_pause);}
        if (audio.equals("audio3")){ play3.setImageResource(R.mipmap.ic_pause);}
        if (audio.equals("audio4")){ play4.setImageResource(R.mipmap.ic_pause);}
        if (audio.equals("audio5")){ play5.setImageResource(R.mipmap.ic_pause);}
        // Installs the same completion handling as PlayAudio, replacing any listener set before.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // stop releases and nulls the player, so the next tap on any button creates a
                // fresh one from the start.
                stop();
                timeMain.setText("0:00");
                seekBar.setProgress(0);
                String audio = selectedAudio.getText().toString();
                // Puts back the title of the clip that just finished, chosen by the stored key.
                if (audio.equals("audio1")) {
                    nameMain.setText("الأسباب والعلاج");
                }
                if (audio.equals("audio2")) {
                    nameMain.setText("حملة الرش والوقاية");
                }
                if (audio.equals("audio3")) {
                    nameMain.setText("التعاون مع الحملة");
                }
                if (audio.equals("audio4")) {
                    nameMain.setText("الأعراض");
                }
                if (audio.equals("audio5")) {
                    nameMain.setText("طرق الوقاية");
                }
            }

        });
        // The old progress thread ends when interrupted during its sleep, and a new one starts
        // from the resumed player's position.
        prog.interrupt();
        getSeekBarStatus();

    }
    @Override
    protected void onStart(){
        super.onStart();
        RelativeLayout rl1 =  findViewById(R.id.rl1);
        RelativeLayout rl2 =  findViewById(R.id.rl2);
        RelativeLayout rl3 =  findViewById(R.id.rl3);
        RelativeLayout rl4 =  findViewById(R.id.rl4);
        RelativeLayout rl5 =  findViewById(R.id.rl5);

        rlAnimation(rl1,500L);
        rlAnimation(rl2,700L);
        rlAnimation(rl3,900L);
        rlAnimation(rl4,1100L);
        rlAnimation(rl5,1300L);
    }
    /**
     * Releases the player if one exists and ends its progress thread; with no player, only the
     * icons are reset. reset comes before release, and the field is then nulled so the handlers
     * see an empty player.
     */
    public void stop(){
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            prog.interrupt();
        }
        // All five row icons are reset because stop does not read which clip was selected.
        play1.setImageResource(R.mipmap.ic_play);
        play2.setImageResource(R.mipmap.ic_play);
        play3.setImageResource(R.mipmap.ic_play);
        play4.setImageResource(R.mipmap.ic_play);
        play5.setImageResource(R.mipmap.ic_play);
        playMain.setBackgroundResource(R.mipmap.ic_play_circle_outline);

    }
    /**
     * Starts the named clip from the beginning. stop runs first, so the old player is released
     * before a new one is created. audioName must be one of the five keys: the lines after the
     * branches use mediaPlayer without a null check. Resetting the selection key is left to the
     * caller.
     */
    protected void PlayAudio(String audioName) {
        stop();
        if (audioName.equals("audio1")) {
            mediaPlayer = MediaPlayer.create(this, R.raw.audio_1);
            play1.setImageResource(R.mipmap.ic_pause);
            playMain.setBackgroundResource(R.mipmap.ic_pause_circle_outline);
            nameMain.setText("الأسباب والعلاج");
        }
        if (audioName.equals("audio2")) {
            mediaPlayer = MediaPlayer.create(this, R.raw.audio_2);
            play2.setImageResource(R.mipmap.ic_pause);
            playMain.setBackgroundResource(R.mipmap.ic_pause_circle_outline);
            nameMain.setText("حملة الرش والوقاية");
        }
        if (audioName.equals("audio3")) {
            mediaPlayer = MediaPlayer.create(this, R.raw.audio_3);
            play3.setImageResource(R.mipmap.ic_pause);
            playMain.setBackgroundResource(R.mipmap.ic_pause_circle_outline);
            nameMain.setText("التعاون مع الحملة");
        }
        if (audioName.equals("audio4")) {
            mediaPlayer = MediaPlayer.create(this, R.raw.audio_4);
            play4.setImageResource(R.mipmap.ic_pause);
            playMain.setBackgroundResource(R.mipmap.ic_pause_circle_outline);
            nameMain.setText("الأعراض");
        }
        if (audioName.equals("audio5")) {
            mediaPlayer = MediaPlayer.create(this, R.raw.audio_5);
            play5.setImageResource(R.mipmap.ic_pause);
            playMain.setBackgroundResource(R.mipmap.ic_pause_circle_outline);
            nameMain.setText("طرق الوقاية");
        }
        // When the clip ends, playback state is cleared and the time label and bar go back to
        // zero.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stop();
                timeMain.setText("0:00");
                seekBar.setProgress(0);
                String audio = selectedAudio.getText().toString();
                if (audio.equals("audio1")) {
                    nameMain.setText("الأسباب والعلاج");
                }
                if (audio.equals("audio2")) {
                    nameMain.setText("حملة الرش والوقاية");
                }
                if (audio.equals("audio3")) {
                    nameMain.setText("التعاون مع الحملة");
                }
                if (audio.equals("audio4")) {
                    nameMain.setText("الأعراض");
                }
                if (audio.equals("audio5")) {
                    nameMain.setText("طرق الوقاية");
                }
            }

        });
        // MediaPlayer.create returns an already prepared player, so this prepare hits the
        // IllegalStateException branch, which is ignored before start.
        try {
            mediaPlayer.prepare();
        } catch (IllegalStateException e){

        }catch (IOException e) {
        }
        mediaPlayer.start();
       // Duration and seek bar maximum are both in milliseconds, so progress values are positions
       // in milliseconds.
       finalTime = mediaPlayer.getDuration();
        startTime = mediaPlayer.getCurrentPosition();
        // Only the first PlayAudio in the process sets the maximum here; the progress thread in
        // getSeekBarStatus sets it again from each clip's own duration.
        if (oneTimeOnly == 0) {
            seekBar.setMax(finalTime);
            oneTimeOnly = 1;
        }

        getSeekBarStatus();

    }
    @Override
    protected void onStop() {
        // Releasing the player here means no audio keeps playing and no player is held after the
        // activity stops.
        stop();
        super.onStop();
    }
    private String millisecondsToString(int milliseconds) {
                          long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
                          long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds);
                                    return (minutes + ":" + seconds);
                      }
    /**
     * Starts a background loop that polls the player position once a second and pushes it to the
     * seek bar. The loop ends when the player is nulled, when the position reaches the duration,
     * or when the thread is interrupted during its sleep. It also installs the listener that
     * converts progress into the time label. Must be called while mediaPlayer is non-null.
     */
    public void getSeekBarStatus() {
        prog = new Thread(new Runnable() {
            @Override
            public void run() {
                int currentPosition = 0;
                // The duration is read once when the thread starts; the loop compares each polled
                // position against it.
                int total = mediaPlayer.getDuration();
                seekBar.setMax(total);
               // The null check runs once per pass, which ends the loop after stop has nulled the
               // field.
               while (mediaPlayer != null && currentPosition < total) {
                   try {
                       Thread.sleep(1000);
                       currentPosition = mediaPlayer.getCurrentPosition();
                   } catch (InterruptedException e) {
                       return;
                   }
                   // This programmatic update reaches onProgressChanged with fromUser false, so it
                   // refreshes the label without seeking.
                   seekBar.setProgress(currentPosition);
               }

            }
        });

        prog.start();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int ProgressValue, boolean fromUser) {
                // Only changes made by the user move playback; the thread's own updates just
                // redraw the time.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(ProgressValue);
                }
                // Milliseconds become minutes and the seconds left over: 75000 gives 75000/1000/60
                // = 1 and 75 % 60 = 15, shown as 1:15.
                long mMinutes = ProgressValue / 1000 / 60;
                int mSeconds = (ProgressValue / 1000) % 60;
                timeMain.setText(mMinutes + ":" + mSeconds);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
    /**
     * Slides a row up from 500 pixels below its place over milliS milliseconds. The Long argument
     * is unboxed for setDuration.
     */
    public void rlAnimation(RelativeLayout rl,Long milliS){
        TranslateAnimation traAnim = new TranslateAnimation(
                0, 0, // Start and end values for the X axis
                500, 0); // Start and end values for the Y axis
        traAnim.setDuration(milliS);
        // Runs only for an INVISIBLE row; once the row is made visible, later onStart calls leave
        // it where it is without animating it again.
        if (rl.getVisibility() == View.INVISIBLE) {
            rl.startAnimation(traAnim);
            rl.setVisibility(View.VISIBLE);
        }
    }
}
