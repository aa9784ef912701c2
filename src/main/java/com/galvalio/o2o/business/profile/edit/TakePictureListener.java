/*
 * Handles the camera button of the avatar sheet. onClick wraps the click in an AvatarCameraClosure
 * for the event dispatcher's aroundClick, and takePicture, run through that closure, closes the
 * sheet and starts an image capture that writes to AvatarEditHandler.cameraFilePath.
 * AvatarEditHandler.handleActivityResult then reads that file as requestCamera.
 */
package com.galvalio.o2o.business.profile.edit;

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
class TakePictureListener implements View.OnClickListener {
    private final AvatarEditHandler handler;

    TakePictureListener(AvatarEditHandler handler) {
        this.handler = handler;
    }

    /**
     * Static with an explicit self so the closure can call it; the sheet is closed before the
     * camera starts.
     */
    final static void takePicture(TakePictureListener self, View v, JoinPoint jp) {
        self.handler.dismissDialog();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo goes to the file handleActivityResult later checks; if the camera writes
        // elsewhere, that branch shows the save-failed toast.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(self.handler.cameraFilePath)));

        // 拍照
        if (intent.resolveActivity(self.handler.activity.getPackageManager()) != null) {
            // Reached only when some activity can handle the capture; 2 must equal
            // AvatarEditHandler.requestCamera.
            self.handler.activity.startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point uses this listener as both this and target and v as the argument; if
            // aroundClick throws, the trace exit call is skipped and the throwable goes on
            // unchanged.
            JoinPoint jp = Factory.makeJP(methodExecution, this, this, v);
            EventDispatcher.getInstance().aroundClick(new AvatarCameraClosure(new Object[]{this, v,
                    jp}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原样重新抛出异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is erased, so the cast checks nothing and any Throwable escapes onClick unchanged; the
        // return type only lets callers write throw.
        throw (T) throwable;
    }

    /**
     * Must stay above the static block, since static initializers run in text order and a later
     * null would overwrite what initPointcut sets.
     */
    private static JoinPoint.StaticPart methodExecution = null;

    static {
        initPointcut();
    }

    /**
     * AspectJ 切入点初始化
     */
    private static void initPointcut() {
        // Builds the static join-point part describing an onClick(View v) returning void, reused
        // for every click.
        Factory factory = new Factory("AvatarEditHandler.java", TakePictureListener.class);
        methodExecution =
                factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.profile.utils.AvatarEditHandler$2", "android.view.View", "v", "", "void"), 105);
    }
}
