/*
 * Handles the upload button. It disables the button and shows the loading view. It then rejects an
 * empty list, hands off to background compression if any image's size is above 5,000,000, or
 * uploads directly. Compression ends by sending message 0 to the fragment's handler, which
 * dismisses the loading view and calls uploadImages, so both routes reach the same upload step.
 * The button is re-enabled on the empty path here, on upload failure, or by the publish callback.
 */
package com.galvalio.o2o.business.ugc.storeimage.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.ugc.mytip.model.ImageItemWithMd5;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UploadStoreImageFragment$3 implements View.OnClickListener {

	private static JoinPoint.StaticPart staticPart = null;

	/**
	 * The button is disabled first so repeated taps cannot start a second upload while one is
	 * running.
	 */
	static final void handleSubmitClick(UploadStoreImageFragment$3 listener, View view, JoinPoint joinPoint) {
		listener.fragment.submitText.setEnabled(false);
		listener.fragment.showLoadingView();
		// On a null or empty list, this step undoes the disabled state and the loading view right
		// away.
		if (listener.fragment.imageItems == null || listener.fragment.imageItems.size() == 0) {
			ToastUtils2.showToast("未选择图片");
			listener.fragment.dismissLoadingView();
			listener.fragment.submitText.setEnabled(true);
		} else {
			// The scan stops at the first oversized item because compressOversizedImages goes
			// through the whole list itself. For example, with sizes 2M, 6M and 7M, index 1
			// triggers one call that compresses both 1 and 2.
			for (int i = 0; i < listener.fragment.imageItems.size(); i++) {
				if (listener.fragment.imageItems.get(i).size > 5000000L) {// 压缩大于5M的图片
					listener.fragment.compressOversizedImages();
					// Returning here skips uploadImages for now. The handler calls it after
					// compression, and the loading view stays up until then.
					return;
				}
			}
			listener.fragment.uploadImages();
		}
	}

    @Override
    public void onClick(View v) {
        try {
            // Trace enter and exit wrap the dispatch.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] bindings = {this, v, joinPoint};
            // 点击事件交由切面分发
            dispatcher.aroundClick(new UploadFragmentOnClick3Closure(bindings).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable passes through sneakyThrow unchanged.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape.
        throw (T) thrown;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("UploadStoreImageFragment.java", UploadStoreImageFragment$3.class);
        // A public onClick(View) returning void, built once at class load.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.storeimage.fragment.UploadStoreImageFragment$3", "android.view.View", "v", "", "void"), 223);
    }

    static {
        initStaticPart();
    }

	UploadStoreImageFragment$3(UploadStoreImageFragment fragment) {
		this.fragment = fragment;
    }

	final UploadStoreImageFragment fragment;
}
