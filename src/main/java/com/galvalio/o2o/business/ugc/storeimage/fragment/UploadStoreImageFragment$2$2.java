/*
 * Handles the "take a picture" button of the pick dialog. It closes the dialog and refuses with a
 * toast when the list already holds the cap. Otherwise it loads the current images into the picker
 * and opens the grid picker with a "TAKE" flag and request code 111, whose result onActivityResult
 * appends to imageItems. Clicks pass through the same trace-and-dispatch wrapper as the other
 * dialog buttons, using a static part built once at class load.
 */
package com.galvalio.o2o.business.ugc.storeimage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.image.picker.bean.ImageItem;
import com.mirero.image.picker.ui.ImageGridActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.Serializable;

@NBSInstrumented
class UploadStoreImageFragment$2$2 implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart = null;

    static final void handleCameraClick(UploadStoreImageFragment$2$2 self, View view, JoinPoint joinPoint) {
        self.listener.fragment.dismissPickDialog();
        // The cap is min(maxImageCount, 9). For example, with maxImageCount 5 and five items
        // already chosen, the toast reads "最多选择5张图" and nothing is launched.
        if (self.listener.fragment.imageItems != null & self.listener.fragment.imageItems.size() >= (self.listener.fragment.maxImageCount <= 9 ? self.listener.fragment.maxImageCount : 9))
            ToastUtils2.showToast((new StringBuilder()).append("最多选择").append(self.listener.fragment.maxImageCount <= 9 ? self.listener.fragment.maxImageCount : 9).append("张图").toString());
        else
        {
            // This setup matches the gallery path: limit capped at 9, camera and crop off, and the
            // selection cleared before the existing items are re-added as checked.
            self.listener.fragment.imagePicker.clearSelectedImages();
            self.listener.fragment.imagePicker.setSelectLimit(self.listener.fragment.maxImageCount <= 9 ? self.listener.fragment.maxImageCount : 9);
            self.listener.fragment.imagePicker.setShowCamera(false);
            self.listener.fragment.imagePicker.setCrop(false);
            for (int i = 0; i < self.listener.fragment.imageItems.size(); i++)
                // 初始化对勾已经选中
                self.listener.fragment.imagePicker.addSelectedImageItem(i, (ImageItem) self.listener.fragment.imageItems.get(i), true);

            Intent intent = new Intent(self.listener.fragment.getActivity(), ImageGridActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("selectedImages", (Serializable) self.listener.fragment.imageItems);
            intent.putExtras(bundle);
            // "TAKE" set to true is the only extra that separates this launch from the gallery
            // one. Request code 111 makes onActivityResult add the returned items to the existing
            // ones, and it ignores an empty result.
            intent.putExtra("TAKE", true);
            self.listener.fragment.startActivityForResult(intent, 111);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The tracer's enter and exit calls wrap the dispatch, and exit is skipped if
            // aroundClick throws.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] bindings = {this, v, joinPoint};
            // 点击事件交由切面分发
            dispatcher.aroundClick(new UploadFragmentOnClick22Closure(bindings).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves onClick unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The generic cast hides checked exceptions from the compiler. The method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initStaticPart() {
        // The static part names a public onClick(View) returning void on this class. It is created
        // once and reused for each click.
        Factory factory = new Factory("UploadStoreImageFragment.java", UploadStoreImageFragment$2$2.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.storeimage.fragment.UploadStoreImageFragment$2$2", "android.view.View", "v", "", "void"), 177);
    }

    static {
        initStaticPart();
    }

    UploadStoreImageFragment$2$2(UploadStoreImageFragment$2 listener) {
        // The fragment is reached through listener.fragment.
        this.listener = listener;
    }

    final UploadStoreImageFragment$2 listener;
}
