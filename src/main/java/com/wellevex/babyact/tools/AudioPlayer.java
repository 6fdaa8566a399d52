/*
 * Plays audio from a path relative to BASE_URL, using a single static MediaPlayer that every
 * AudioPlayer instance shares. start runs startPlay on a new thread, because startPlay calls the
 * blocking prepare() and would otherwise stall the caller. startPlay creates the player if needed,
 * resets it, attaches the caller's listeners, sets the source, prepares and starts it. Setup
 * exceptions are posted to a Handler, which calls the OnExceptionThrowListener on the thread that
 * created this AudioPlayer. stop releases the shared player and clears it, so the next start
 * builds a new one.
 */
package com.wellevex.babyact.tools;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Handler;
import android.os.Message;

import com.wellevex.babyact.net.resquest.ResquestUrl;
import com.lidroid.xutils.util.LogUtils;

import java.io.IOException;

public class AudioPlayer {

    /**
     * Because the field is static, a stop() on any instance releases the player that every other
     * instance is using.
     */
    public static MediaPlayer mediaPlayer;
    private String mUrl;
    /**
     * A Handler built without a Looper argument binds to the constructing thread's Looper. The
     * class must therefore be created on a Looper thread, and the exception listener runs there
     * rather than on the playback worker.
     */
    private Handler mExceptionHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (mExceptionThrowListener != null) {
                mExceptionThrowListener.onExceptionThrow();
            }
        };
    };
    private OnExceptionThrowListener mExceptionThrowListener;


    public void start(final String url,
                      final OnErrorListener errorListener,
                      final OnCompletionListener completionListener,
                      final OnPreparedListener preparedListener,
                      final OnExceptionThrowListener exceptionThrowListener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                startPlay(url, errorListener, completionListener,
                        preparedListener, exceptionThrowListener);
            }
        }).start();
    }

    /**
     * The reference is cleared after release so that getMediaPlayerInstance creates a new player,
     * because a released MediaPlayer cannot be reused.
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    private void startPlay(String url,
                           OnErrorListener errorListener,
                           OnCompletionListener completionListener,
                           OnPreparedListener preparedListener,
                           OnExceptionThrowListener exceptionThrowListener) {
        mUrl = url;
        LogUtils.e(ResquestUrl.BASE_URL + "/" + url);
        // The listener is stored before any setup step can fail, so the Handler can reach it for
        // this call.
        mExceptionThrowListener = exceptionThrowListener;
        getMediaPlayerInstance();
        // reset() returns a reused player to its idle state, which setDataSource requires. A
        // player that has just been created is already idle.
        if (mUrl != null) {
            try {
                mediaPlayer.reset();
            } catch (Exception e) {
                mExceptionHandler.sendEmptyMessage(0);
                e.printStackTrace();
            }
        }
        if (mediaPlayer == null) {
            LogUtils.e("null mediaplayer");
        }
        if (errorListener == null) {
            LogUtils.e("null errorListener");
        }
        try {
            // Exceptions during setup go to the exception listener, while errors during playback
            // go to errorListener. A stop() on another thread may clear the player meanwhile.
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnPreparedListener(preparedListener);
            // The url is treated as a path under BASE_URL, so "audio/a.mp3" becomes BASE_URL +
            // "/audio/a.mp3".
            mediaPlayer.setDataSource(ResquestUrl.BASE_URL + "/"
                    + url);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IllegalArgumentException e) {
            mExceptionHandler.sendEmptyMessage(0);
            e.printStackTrace();
        } catch (SecurityException e) {
            mExceptionHandler.sendEmptyMessage(0);
            e.printStackTrace();
        } catch (IllegalStateException e) {
            mExceptionHandler.sendEmptyMessage(0);
            e.printStackTrace();
        } catch (IOException e) {
            mExceptionHandler.sendEmptyMessage(0);
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            mExceptionHandler.sendEmptyMessage(0);
        }
    }

    /**
     * The player is created lazily and routed to STREAM_MUSIC only when it is created, so an
     * existing player keeps its current settings.
     */
    private void getMediaPlayerInstance() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * Implemented by callers that need to know when playback setup threw an exception. It is
     * called with no details about the failure.
     */
    public interface OnExceptionThrowListener {
        public void onExceptionThrow();
    }
}
