package com.galvalio.o2o.business.home2.recordvideo.activity;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the trim screen's strip: reads SLICE_COUNT frames spread evenly over the clip off the main
 * thread, each scaled to a square of the slice's edge, then lays them in the strip with the given
 * gap around each. A clip that can't be read leaves the strip empty.
 */
class VideoTrimActivity$8$1 extends AsyncTask<Void, Void, List<Bitmap>> {
    final VideoTrimActivity$8 listener;
    private final int sliceEdge;
    private final float gap;

    VideoTrimActivity$8$1(VideoTrimActivity$8 listener, int sliceEdge, float gap) {
        this.listener = listener;
        this.sliceEdge = sliceEdge;
        this.gap = gap;
    }

    @Override
    protected List<Bitmap> doInBackground(Void... params) {
        VideoTrimActivity activity = listener.activity;
        List<Bitmap> frames = new ArrayList<>();
        if (activity.videoPath == null || sliceEdge <= 0) {
            return frames;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(activity.videoPath);
            long durationUs = activity.durationMs * 1000;
            for (int i = 0; i < VideoTrimActivity.SLICE_COUNT; i++) {
                Bitmap frame = retriever.getFrameAtTime(durationUs * i / VideoTrimActivity.SLICE_COUNT);
                if (frame != null) {
                    frames.add(Bitmap.createScaledBitmap(frame, sliceEdge, sliceEdge, true));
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
        return frames;
    }

    @Override
    protected void onPostExecute(List<Bitmap> frames) {
        VideoTrimActivity activity = listener.activity;
        int padding = Math.round(gap);
        for (Bitmap frame : frames) {
            ImageView frameView = new ImageView(activity);
            frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frameView.setPadding(padding, padding, padding, padding);
            frameView.setImageBitmap(frame);
            activity.thumbnailListView.addView(frameView, new LinearLayout.LayoutParams(sliceEdge, sliceEdge));
        }
    }
}
