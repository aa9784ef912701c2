/*
 * Handles the picker's choose-from-gallery button. A click is wrapped in a join point and a
 * GalleryClickClosure and given to the event dispatcher's aroundClick, and pickFromGallery runs
 * when that closure is run. That body closes the picker dialog and builds an image pick intent. If
 * an activity resolves it, the body starts the intent from the picker's fragment, so the chosen
 * image comes back to that fragment under the stored request code.
 */
package com.galvalio.pay.sub.identity.capture;

import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GalleryClickListener implements View.OnClickListener{

    /**
     * Built once when the class loads and shared by all instances; each click pairs it with its
     * own receiver and view.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final int requestCode;
    final IdentifyPhotoPicker photoPicker;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("IdentifyCameraUtil.java", GalleryClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.identity.manager.IdentifyCameraUtil$1", "android.view.View",
                "v", "", "void"), 71);
    }

    GalleryClickListener(IdentifyPhotoPicker photoPicker, int requestCode) {
        this.photoPicker = photoPicker;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The closure state order (listener, view, join point) must match the indexes
            // GalleryClickClosure casts.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // the click body runs through the event dispatcher's around advice
            EventDispatcher.getInstance().aroundClick(new GalleryClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void pickFromGallery(GalleryClickListener clickListener, View view, JoinPoint joinPoint) {
        clickListener.photoPicker.dismissDialog();
        //open gallery
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // setDataAndType replaces the contacts URI given to the constructor, so the pick runs
        // against external-storage images of any image subtype.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        // With no matching activity nothing starts and no result arrives, while the dialog is
        // already gone.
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
