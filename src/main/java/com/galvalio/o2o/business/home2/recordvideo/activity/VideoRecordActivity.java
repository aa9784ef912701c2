package com.galvalio.o2o.business.home2.recordvideo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.recordvideo.files.RecordVideoFileUtils;
import com.galvalio.o2o.business.home2.recordvideo.views.RecordSwitchView;
import com.mirero.base.utils.ToastUtils2;

import java.io.File;

/**
 * Records a clip for a video note with the camera: a tap on the record button starts, the next
 * tap stops; the trim button then takes the clip to be trimmed (VideoTrimActivity), which hands it
 * to the note editor. The editor closes this screen through instance once it shows the clip.
 */
public class VideoRecordActivity extends BaseActivity {

    /** The recorder on screen, if any. */
    public static VideoRecordActivity instance;

    private SurfaceView preview;
    private RecordSwitchView recordButton;
    private TextView trimButton;
    private TextView pauseButton;
    private boolean paused;
    private MediaRecorder recorder;
    private String videoPath;

    public static void launch(Context context) {
        Intent intent = new Intent(context, VideoRecordActivity.class);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void a(Context context) {
        launch(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        preview = new SurfaceView(this);
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        int size = Math.round(72 * getResources().getDisplayMetrics().density);
        recordButton = new RecordSwitchView(this);
        recordButton.setId(R.id.record_button);
        recordButton.setOnClickListener(new VideoRecordActivity$1(this));
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(size, size,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        buttonParams.bottomMargin = size / 2;
        root.addView(recordButton, buttonParams);

        TextView closeView = new TextView(this);
        closeView.setText(R.string.cancel);
        closeView.setTextColor(Color.WHITE);
        closeView.setPadding(size / 4, size / 4, size / 4, size / 4);
        closeView.setOnClickListener(new CloseClickListener());
        root.addView(closeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));

        trimButton = new TextView(this);
        trimButton.setId(R.id.video_record_trim);
        trimButton.setText(R.string.home2_video_trim);
        trimButton.setTextColor(Color.WHITE);
        trimButton.setPadding(size / 4, size / 4, size / 4, size / 4);
        trimButton.setVisibility(View.GONE);
        trimButton.setOnClickListener(new VideoRecordActivity$10(this));
        root.addView(trimButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));

        pauseButton = new TextView(this);
        pauseButton.setId(R.id.video_record_pause);
        pauseButton.setTextColor(Color.WHITE);
        pauseButton.setPadding(size / 4, size / 4, size / 4, size / 4);
        pauseButton.setVisibility(View.GONE);
        pauseButton.setOnClickListener(new VideoRecordActivity$11(this));
        FrameLayout.LayoutParams pauseParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
        pauseParams.bottomMargin = size / 2;
        root.addView(pauseButton, pauseParams);
        setContentView(root);
    }

    boolean isRecording() {
        return recorder != null;
    }

    private void startRecording() {
        videoPath = RecordVideoFileUtils.newVideoPath();
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setOutputFile(videoPath);
            mediaRecorder.setPreviewDisplay(preview.getHolder().getSurface());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            // No camera or microphone to be had: nothing is recorded.
            mediaRecorder.release();
            ToastUtils2.show(R.string.home2_video_record_failed);
            return;
        }
        recorder = mediaRecorder;
        recordButton.setState(2);
        trimButton.setVisibility(View.GONE);
        showPaused(false);
        // The recorder pauses from Android 7.0 (API 24) on.
        pauseButton.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? View.VISIBLE : View.GONE);
    }

    /**
     * Stops the clip; the trim button offers it.
     */
    private void stopRecording() {
        MediaRecorder mediaRecorder = recorder;
        recorder = null;
        recordButton.setState(1);
        pauseButton.setVisibility(View.GONE);
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped too early: the clip holds no frame.
            mediaRecorder.release();
            new File(videoPath).delete();
            ToastUtils2.show(R.string.home2_video_record_failed);
            return;
        }
        mediaRecorder.release();
        trimButton.setVisibility(View.VISIBLE);
    }

    void toggleRecording() {
        if (isRecording()) {
            stopRecording();
        } else {
            startRecording();
        }
    }

    /**
     * Pauses the clip being recorded, or goes on with it; nothing while not recording.
     */
    void togglePause() {
        if (recorder == null) {
            return;
        }
        if (paused) {
            recorder.resume();
        } else {
            recorder.pause();
        }
        showPaused(!paused);
    }

    private void showPaused(boolean paused) {
        this.paused = paused;
        pauseButton.setText(paused ? R.string.home2_video_resume : R.string.home2_video_pause);
    }

    /**
     * The recorded clip goes to the trim screen.
     */
    void openTrim() {
        VideoTrimActivity.launch(this, videoPath);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
            recordButton.setState(1);
            pauseButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
