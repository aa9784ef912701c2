/*
 * Handles the photo picker's take-a-picture button. Each click is wrapped in a join point and a
 * CameraClickClosure and handed to the event dispatcher's aroundClick, and launchCamera runs when
 * that closure is run. launchCamera closes the picker dialog. If some installed app can take the
 * capture intent, it starts that intent for a result under the stored request code and asks it to
 * write the photo to the picker's fixed image file.
 */
package com.galvalio.pay.sub.identity.capture;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;

@NBSInstrumented
class CameraClickListener implements View.OnClickListener{

    /**
     * Built once in the static initializer and shared by every instance; each click pairs it with
     * its own receiver and view in makeJP.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final int requestCode;
    final IdentifyPhotoPicker photoPicker;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("IdentifyCameraUtil.java", CameraClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.identity.manager.IdentifyCameraUtil$2", "android.view.View",
                "v", "", "void"), 86);
    }

    CameraClickListener(IdentifyPhotoPicker photoPicker, int requestCode) {
        this.photoPicker = photoPicker;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The closure state is packed as listener, view, join point, which is the order
            // CameraClickClosure casts back by index; changing one side alone breaks the casts.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // the click body runs through the event dispatcher's around advice
            EventDispatcher.getInstance().aroundClick(new CameraClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Skipped if anything above throws, because the catch rethrows without calling the
            // exit hook.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void launchCamera(CameraClickListener clickListener, View view, JoinPoint joinPoint) {
        clickListener.photoPicker.dismissDialog();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(IdentifyPhotoPicker.identifyImagePath)));
        // When no activity can handle the capture intent, nothing is launched, though the dialog
        // has already been dismissed above.
        if (intent.resolveActivity(clickListener.photoPicker.fragment.getActivity().getPackageManager()) != null) {
            clickListener.photoPicker.fragment.startActivityForResult(intent, clickListener.requestCode);
        }

    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
