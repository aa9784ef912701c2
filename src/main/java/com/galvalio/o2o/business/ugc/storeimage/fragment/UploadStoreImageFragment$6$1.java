/*
 * Handles the confirm button of the upload-success dialog by finishing the host activity, which
 * closes the upload screen. The click is routed through the tracer and the event dispatcher's
 * aroundClick, with an AspectJ static part built once at class load, like the fragment's other
 * click listeners.
 */
package com.galvalio.o2o.business.ugc.storeimage.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UploadStoreImageFragment$6$1 implements View.OnClickListener {

	private static JoinPoint.StaticPart staticPart = null;

	static final void handleFinishClick(UploadStoreImageFragment$6$1 listener, View view, JoinPoint joinPoint) {
		// The activity is reached through the publish callback that created this listener and its
		// fragment reference.
		listener.callback.fragment.getActivity().finish();
	}

    @Override
    public void onClick(View v) {
        try {
            // The enter and exit calls record the click. Exit is skipped if aroundClick throws.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The bindings carry this listener, the clicked view and the join point to the closure
            // that aroundClick runs.
            Object[] bindings = {this, v, joinPoint};
            // 点击事件交由切面分发
            dispatcher.aroundClick(new UploadFragmentOnClick61Closure(bindings).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow rethrows any Throwable, including checked ones, exactly as thrown.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T hides checked exceptions from the compiler. The method never returns.
        throw (T) thrown;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("UploadStoreImageFragment.java", UploadStoreImageFragment$6$1.class);
        // Describes a public onClick(View v) returning void on this class. The join point for each
        // click points to this one static part.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.storeimage.fragment.UploadStoreImageFragment$6$1", "android.view.View", "v", "", "void"), 455);
    }

    static {
        initStaticPart();
    }

	UploadStoreImageFragment$6$1(UploadStoreImageFragment$6 callback) {
		// The callback is kept so the click can reach callback.fragment.
		this.callback = callback;
	}

	final UploadStoreImageFragment$6 callback;
}
