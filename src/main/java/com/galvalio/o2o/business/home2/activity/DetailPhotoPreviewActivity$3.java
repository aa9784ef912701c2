/*
 * Saves the photo currently shown in the preview to storage when clicked. onClick runs the click
 * trace hooks and hands this listener, the view and an AspectJ join point to the click event
 * dispatcher in a closure. handleClick takes the bitmap from the adapter's current view and passes
 * it to the activity's saveBitmap. A success toast is shown only when saveBitmap returns true.
 */
package com.galvalio.o2o.business.home2.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;
import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DetailPhotoPreviewActivity$3 implements View.OnClickListener {
    /**
     * Owning preview activity; handleClick uses its adapter and saveBitmap.
     */
    final DetailPhotoPreviewActivity activity;

    @Override
    public void onClick(View v) {
        try {
            // The enter hook comes first and the exit hook comes last on the normal path; when a
            // throwable escapes the dispatch, only the enter hook has run.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher.aspectOf().aroundOnClick(new DetailPhotoPreviewClickClosure3(new Object[]{ this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    DetailPhotoPreviewActivity$3(DetailPhotoPreviewActivity activity){
        this.activity = activity;
    }
    static final void handleClick(DetailPhotoPreviewActivity$3 clickListener ,  View v , JoinPoint joinPoint)
    {
        // The current page must be a GalvalioImageView holding a BitmapDrawable. Any other view or
        // drawable makes a cast throw.
        Bitmap bitmap = ((BitmapDrawable) ((GalvalioImageView)clickListener.activity.previewAdapter.getCurrentView()).getDrawable()).getBitmap();
        // A false result shows nothing, so a failed save gives the user no message from this
        // listener.
        if (clickListener.activity.saveBitmap(bitmap)) {
            ToastUtils2.showToast(R.string.save_sussess);
        }
    }
    static {
        // Runs initPointcut during class initialization, so the static part exists before the
        // first click.
        initPointcut();
    }
    /**
     * Assigned only by initPointcut. An initializer here would run after the static block and
     * replace its value.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    private static void initPointcut() {
        Factory factory = new Factory("DetailPhotoPreviewActivity.java", DetailPhotoPreviewActivity$3.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.home2.activity.DetailPhotoPreviewActivity$3",
                        "android.view.View", "v", "", "void"), 123);
    }

    /**
     * Casts to an unchecked T and throws, which lets checked throwables pass out of onClick
     * unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
