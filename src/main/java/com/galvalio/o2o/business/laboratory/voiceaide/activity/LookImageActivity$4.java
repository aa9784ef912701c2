/*
 * Saves the activity's current image when one of its views is clicked. onClick traces the click
 * and hands the dispatcher a LookImageClick4Closure holding the listener, view and join point. The
 * closure's run calls handleClick, which writes the bitmap to a file with the aide_ prefix and
 * frees it. It then adds the file to the gallery, shows a toast and records a stat.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.laboratory.camera.BitmapUtils;
import com.galvalio.o2o.business.laboratory.camera.LaboratoryStats;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.ListViewScrollUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.laboratory.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LookImageActivity$4 implements View.OnClickListener {
    /**
     * Built once by preClinit at class load and reused by every click.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final LookImageActivity activity;

    static {
        preClinit();
    }

    // Builds the static join point for onClick.
    private static void preClinit() {
        Factory factory = new Factory("LookImageActivity.java", LookImageActivity$4.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.activity.LookImageActivity$4",
                "android.view.View", "v", "", "void"), 115);
    }

    LookImageActivity$4(LookImageActivity activity) {
        this.activity = activity;
    }

    // Saves the current image, frees the bitmap and reports the result.
    static final void handleClick(LookImageActivity$4 listener, View view, JoinPoint joinPoint) {
        Bitmap bitmap = listener.activity.getImageBitmap(listener.activity.image);
        String path = BitmapUtils.saveBitmapToFile(bitmap, BitmapUtils.aideDir, "aide_");
        // Recycling has to follow the save, because a recycled bitmap can no longer be drawn or
        // compressed; a null or already recycled bitmap is skipped here.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        ListViewScrollUtil.insertImageToGallery(view.getContext(), path);
        ToastUtils2.showToast(R.string.voice_aide_picture_save_success);
        LaboratoryStats.trackAiFaceSave();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            // Array order (listener, view, join point) must match the casts in
            // LookImageClick4Closure.run.
            EventDispatcher.getInstance().aroundClick(new LookImageClick4Closure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so a failure anywhere in the save path leaves onClick
            // unchanged, checked or not.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
