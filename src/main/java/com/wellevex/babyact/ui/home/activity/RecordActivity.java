package com.wellevex.babyact.ui.home.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BaseActivity;
import com.wellevex.babyact.tools.ToastUtil;

import java.io.File;

/**
 * 录音: record_start starts and stops recording; once stopped the file path is the result
 * (extra "audio") and record_play plays it back.
 */
public class RecordActivity extends BaseActivity implements View.OnClickListener {
    private TextView record_time, record_path, record_play, record_start;
    private MediaRecorder mRecorder;
    private MediaPlayer mPlayer;
    private String mPath;
    private int mSeconds;
    private Handler mHandler = new Handler();
    private Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSeconds++;
            record_time.setText(mSeconds + "\"");
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void findViewById() {
        record_time = (TextView) findViewById(R.id.record_time);
        record_path = (TextView) findViewById(R.id.record_path);
        record_play = (TextView) findViewById(R.id.record_play);
        record_start = (TextView) findViewById(R.id.record_start);
    }

    @Override
    protected void setListener() {
        record_start.setOnClickListener(this);
        record_play.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.record_start) {
            if (mRecorder == null) {
                start();
            } else {
                stop();
            }
        } else if (v.getId() == R.id.record_play && mPath != null && mRecorder == null) {
            play();
        }
    }

    private void start() {
        File file = new File(getFilesDir(), "record_" + System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(file.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            mRecorder.release();
            mRecorder = null;
            ToastUtil.show(this, "录音失败");
            return;
        }
        mPath = file.getAbsolutePath();
        mSeconds = 0;
        record_time.setText("0\"");
        record_start.setText("停止");
        mHandler.postDelayed(mTick, 1000);
    }

    private void stop() {
        mHandler.removeCallbacks(mTick);
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            mPath = null;
        }
        mRecorder.release();
        mRecorder = null;
        record_start.setText("录音");
        if (mPath == null) {
            ToastUtil.show(this, "录音失败");
            return;
        }
        record_path.setText(mPath);
        Intent data = new Intent();
        data.putExtra("audio", mPath);
        setResult(RESULT_OK, data);
    }

    private void play() {
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mPath);
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            ToastUtil.show(this, "播放失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mTick);
        if (mRecorder != null) {
            stop();
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.record_audio;
    }

    @Override
    protected String getTitleName() {
        return "录音";
    }
}
