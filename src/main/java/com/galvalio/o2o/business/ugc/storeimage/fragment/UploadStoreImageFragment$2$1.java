/*
 * Handles the "choose from gallery" button of the pick dialog. It closes the dialog, loads the
 * fragment's current images into the image picker as already checked, and opens the grid picker
 * with request code 110. onActivityResult treats that code as a replacement of imageItems. A click
 * enters through onClick, which packs this object, the view and an AspectJ join point into a
 * closure and passes it to the event dispatcher's aroundClick instead of doing the work inline.
 * staticPart is built once when the class loads and is shared by every join point made here.
 */
package com.galvalio.o2o.business.ugc.storeimage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.image.picker.bean.ImageItem;
import com.mirero.image.picker.ui.ImageGridActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.Serializable;

@NBSInstrumented
class UploadStoreImageFragment$2$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart = null;

    /**
     * The select limit is min(maxImageCount, 9): 12 gives 9 and 4 gives 4. Camera and crop are
     * switched off for this launch. Because the selection is cleared first, only the items in
     * imageItems end up marked as selected, each at its own index.
     */
    static final void handleGalleryClick(UploadStoreImageFragment$2$1 self, View view, JoinPoint joinPoint) {
        self.listener.fragment.dismissPickDialog();
        self.listener.fragment.imagePicker.clearSelectedImages();
        self.listener.fragment.imagePicker.setSelectLimit(self.listener.fragment.maxImageCount <= 9 ? self.listener.fragment.maxImageCount : 9);
        self.listener.fragment.imagePicker.setShowCamera(false);
        self.listener.fragment.imagePicker.setCrop(false);
        for (int i = 0; i < self.listener.fragment.imageItems.size(); i++) {
            // 初始化对勾已经选中
            self.listener.fragment.imagePicker.addSelectedImageItem(i, (ImageItem) self.listener.fragment.imageItems.get(i), true);
        }

        // The current list also goes into the extras under "selectedImages". Request code 110
        // tells onActivityResult to replace imageItems with the returned items rather than append
        // them.
        Intent intent = new Intent(self.listener.fragment.getActivity(), ImageGridActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedImages", (Serializable) self.listener.fragment.imageItems);
        intent.putExtras(bundle);
        self.listener.fragment.startActivityForResult(intent, 110);
    }

    @Override
    public void onClick(View v) {
        try {
            // The enter and exit calls bracket the dispatch for click tracing. Exit is reached
            // only when aroundClick returns normally.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] bindings = {this, v, joinPoint};
            // 点击事件交由切面分发
            dispatcher.aroundClick(new UploadFragmentOnClick21Closure(bindings).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so any Throwable from the dispatch is
            // rethrown unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without declaring it. The
     * RuntimeException return type is never produced; it only lets callers write "throw
     * sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initStaticPart() {
        // Describes a public ("1") onClick(View v) of this class that returns void. Each click's
        // join point refers to this static part.
        Factory factory = new Factory("UploadStoreImageFragment.java", UploadStoreImageFragment$2$1.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.storeimage.fragment.UploadStoreImageFragment$2$1", "android.view.View", "v", "", "void"), 156);
    }

    static {
        initStaticPart();
    }

    /**
     * The listener is the only route to the fragment's picker, list and dialog, through
     * listener.fragment.
     */
    UploadStoreImageFragment$2$1(UploadStoreImageFragment$2 listener) {
        this.listener = listener;
    }

    final UploadStoreImageFragment$2 listener;
}
