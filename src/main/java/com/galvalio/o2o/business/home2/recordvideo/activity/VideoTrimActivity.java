package com.galvalio.o2o.business.home2.recordvideo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.PublishNotesActivity;
import com.galvalio.o2o.business.home2.model.VideoNoteModel;
import com.galvalio.o2o.business.home2.recordvideo.files.RecordVideoFileUtils;
import com.mirero.base.utils.ToastUtils2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * Trims a recorded clip ("video_path") before it goes to the note editor. The clip's frames lie
 * in a strip; a touch on the strip moves the nearer end of the kept part, and the confirm button
 * cuts the clip to that part (the whole clip goes on as it is) and hands it to the editor
 * (PublishNotesActivity, "video_key").
 */
public class VideoTrimActivity extends BaseActivity {

    static final int SLICE_COUNT = 8;

    LinearLayout thumbnailListView;
    int thumbnailListWidth;
    String videoPath;
    long durationMs;
    private View rangeView;
    private TextView rangeText;
    private int startX;
    private int endX;

    public static void launch(Context context, String videoPath) {
        Intent intent = new Intent(context, VideoTrimActivity.class);
        intent.putExtra("video_path", videoPath);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPath = getIntent().getStringExtra("video_path");
        durationMs = readDuration(videoPath);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        FrameLayout strip = new FrameLayout(this);
        strip.setId(R.id.video_trim_strip);
        thumbnailListView = new LinearLayout(this);
        thumbnailListView.setOrientation(LinearLayout.HORIZONTAL);
        strip.addView(thumbnailListView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The kept part of the clip, laid over its frames.
        rangeView = new View(this);
        rangeView.setBackgroundColor(0x66FF5A00);
        strip.addView(rangeView, new FrameLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        strip.setOnTouchListener(new RangeTouchListener());
        // One frame high (the frames are square, eight to the width): a wrapped strip would take
        // the whole screen for the range's full-height overlay.
        root.addView(strip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDisplayMetrics().widthPixels / SLICE_COUNT));

        rangeText = new TextView(this);
        rangeText.setId(R.id.video_trim_range);
        rangeText.setTextColor(Color.WHITE);
        rangeText.setPadding(padding, padding, padding, padding);
        root.addView(rangeText);

        TextView doneView = new TextView(this);
        doneView.setId(R.id.confirm);
        doneView.setText(R.string.confirm);
        doneView.setTextColor(Color.WHITE);
        doneView.setPadding(padding, padding, padding, padding);
        doneView.setOnClickListener(new VideoTrimActivity$4(this));
        root.addView(doneView);
        setContentView(root);

        // Once the strip has its width, its frames are read (VideoTrimActivity$8).
        thumbnailListView.getViewTreeObserver().addOnGlobalLayoutListener(new VideoTrimActivity$8(this));
    }

    /**
     * The clip's length in milliseconds; 0 when it can't be read.
     */
    private static long readDuration(String path) {
        if (path == null) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }

    /**
     * The strip is measured: the whole clip is kept until the user moves an end.
     */
    void afterThumbnailLayout() {
        startX = 0;
        endX = thumbnailListWidth;
        showRange();
    }

    private void showRange() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rangeView.getLayoutParams();
        params.leftMargin = startX;
        params.width = endX - startX;
        rangeView.setLayoutParams(params);
        rangeText.setText(formatTime(timeAt(startX)) + " - " + formatTime(timeAt(endX)));
    }

    /** The clip's time, in milliseconds, at the strip's x. */
    private long timeAt(int x) {
        return thumbnailListWidth == 0 ? 0 : durationMs * x / thumbnailListWidth;
    }

    private static String formatTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The confirm button: the kept part goes to the note editor, cut out of the clip into a new
     * file unless it is the whole clip.
     */
    void handleViewClick() {
        String clip = videoPath;
        if (startX > 0 || endX < thumbnailListWidth) {
            try {
                clip = trimClip(videoPath, timeAt(startX) * 1000, timeAt(endX) * 1000);
            } catch (IOException | RuntimeException e) {
                ToastUtils2.show(R.string.home2_video_record_failed);
                return;
            }
        }
        Intent intent = new Intent(this, PublishNotesActivity.class);
        intent.putExtra("video_key", new VideoNoteModel(clip, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Copies the clip's samples from the sync frame at or before startUs up to endUs into a new
     * MPEG-4 file, without coding them again; the copy's times start at 0.
     */
    private static String trimClip(String source, long startUs, long endUs) throws IOException {
        String target = RecordVideoFileUtils.newVideoPath();
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(source);
            muxer = new MediaMuxer(target, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[extractor.getTrackCount()];
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long firstUs = Math.max(0, extractor.getSampleTime());
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                long timeUs = extractor.getSampleTime();
                if (size < 0 || timeUs > endUs) {
                    break;
                }
                info.set(0, size, Math.max(0, timeUs - firstUs), extractor.getSampleFlags());
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
        return target;
    }

    /**
     * A touch on the strip moves the nearer end of the kept part to it.
     */
    private class RangeTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getActionMasked();
            if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
                return true;
            }
            int x = Math.max(0, Math.min(thumbnailListWidth, Math.round(event.getX())));
            if (Math.abs(x - startX) <= Math.abs(x - endX)) {
                startX = Math.min(x, endX);
            } else {
                endX = Math.max(x, startX);
            }
            showRange();
            return true;
        }
    }
}
