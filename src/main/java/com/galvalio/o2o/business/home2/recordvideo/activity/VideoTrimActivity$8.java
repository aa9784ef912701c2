/*
 * Measures the thumbnail list once its first layout is done, then sizes the thumbnail slices and
 * starts the async thumbnail task.
 */
package com.galvalio.o2o.business.home2.recordvideo.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewTreeObserver;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VideoTrimActivity$8 implements ViewTreeObserver.OnGlobalLayoutListener {
    final VideoTrimActivity activity;

    VideoTrimActivity$8(VideoTrimActivity videoTrimActivity) {
        this.activity = videoTrimActivity;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so the measuring and task launch run once, not on
        // every later layout pass.
        this.activity.thumbnailListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.activity.thumbnailListWidth = this.activity.thumbnailListView.getWidth();
        int s = this.activity.thumbnailListWidth / 8;
        Log.i("VideoTrimActivity", "slice edge: " + s);
        // The width is rounded down to a multiple of 8 so that eight slices of edge s fill it
        // exactly. For example, width 1085 gives s 135 and a stored width of 1080.
        this.activity.thumbnailListWidth = s * 8;
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this converts 2 dp to pixels for the task.
        final float textSize = TypedValue.applyDimension(1, 2.0f, this.activity.getResources().getDisplayMetrics());
        VideoTrimActivity$8$1 task = new VideoTrimActivity$8$1(this, s, textSize);
        Void[] params = new Void[0];
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
        }
        // Runs right after the task is started, without waiting for it to finish.
        this.activity.afterThumbnailLayout();
    }
}
