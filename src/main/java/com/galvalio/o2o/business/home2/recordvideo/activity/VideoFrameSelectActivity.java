package com.galvalio.o2o.business.home2.recordvideo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.recordvideo.files.RecordVideoFileUtils;
import com.mirero.base.utils.ToastUtils2;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks the cover of a video note among frames taken evenly over the clip ("video_path"). The
 * chosen frame is saved as a picture and handed to the listener set before the launch.
 */
public class VideoFrameSelectActivity extends BaseActivity {

    /** Told the file path of the chosen cover. */
    public interface OnFrameSelectedListener {
        void onFrameSelected(String imgPath);
    }

    private static final int FRAME_COUNT = 8;
    private static OnFrameSelectedListener frameSelectedListener;

    private final List<Bitmap> frames = new ArrayList<>();
    private final List<ImageView> frameViews = new ArrayList<>();
    private int selectedIndex = -1;

    public static void setOnFrameSelectedListener(OnFrameSelectedListener listener) {
        frameSelectedListener = listener;
    }

    public static void launch(Context context, String videoPath) {
        Intent intent = new Intent(context, VideoFrameSelectActivity.class);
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
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout frameList = new LinearLayout(this);
        frameList.setOrientation(LinearLayout.HORIZONTAL);
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        readFrames(getIntent().getStringExtra("video_path"));
        for (int i = 0; i < frames.size(); i++) {
            ImageView frameView = new ImageView(this);
            frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frameView.setImageBitmap(frames.get(i));
            frameView.setPadding(2, 2, 2, 2);
            frameView.setOnClickListener(new VideoFrameSelectActivity$FrameAdapter$1(this, i));
            frameList.addView(frameView, new LinearLayout.LayoutParams(0, size, 1));
            frameViews.add(frameView);
        }
        root.addView(frameList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView doneView = new TextView(this);
        doneView.setId(R.id.confirm);
        doneView.setText(R.string.confirm);
        doneView.setPadding(size / 4, size / 4, size / 4, size / 4);
        doneView.setOnClickListener(new VideoFrameSelectActivity$3(this));
        root.addView(doneView);
        setContentView(root);
        if (frames.isEmpty()) {
            ToastUtils2.show(R.string.home2_video_null);
        } else {
            select(0);
        }
    }

    /**
     * Reads FRAME_COUNT frames spread over the clip's length; none when the clip can't be read.
     */
    private void readFrames(String videoPath) {
        if (videoPath == null) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long durationUs = duration == null ? 0 : Long.parseLong(duration) * 1000;
            for (int i = 0; i < FRAME_COUNT; i++) {
                Bitmap frame = retriever.getFrameAtTime(durationUs * i / FRAME_COUNT);
                if (frame != null) {
                    frames.add(frame);
                }
            }
        } catch (RuntimeException e) {
            frames.clear();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }

    void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < frameViews.size(); i++) {
            frameViews.get(i).setBackgroundColor(i == index ? Color.RED : Color.TRANSPARENT);
        }
    }

    /**
     * Saves the chosen frame as a JPEG and tells the listener; a frame that can't be saved keeps
     * the cover as it was.
     */
    void done() {
        if (selectedIndex >= 0) {
            String path = RecordVideoFileUtils.newFramePath();
            try (FileOutputStream out = new FileOutputStream(path)) {
                frames.get(selectedIndex).compress(Bitmap.CompressFormat.JPEG, 100, out);
                if (frameSelectedListener != null) {
                    frameSelectedListener.onFrameSelected(path);
                }
            } catch (Exception e) {
                ToastUtils2.show(R.string.home2_video_null);
            }
        }
        finish();
    }
}
