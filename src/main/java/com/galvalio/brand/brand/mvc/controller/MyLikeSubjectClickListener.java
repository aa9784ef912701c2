/*
 * Opens the detail web page of one liked subject and records a like-topic click statistic. onClick
 * surrounds the work with NBSEventTraceEngine enter and exit and builds an AspectJ join point. It
 * then hands a MyLikeSubjectClickClosure to EventDispatcher.aroundClick, and the closure calls
 * handleClick.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;
import android.view.View.OnClickListener;

import com.galvalio.brand.brand.model.MyLikeSubjectModel.MyLikeSubjectItemModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MyLikeSubjectClickListener implements OnClickListener {

	/**
	 * Filled by the static initializer when the class loads, before onClick can use it.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;

	final MyLikeSubjectController controller;
	
	final MyLikeSubjectItemModel model;

	static {
		initStaticPart();
	}

	private static void initStaticPart() {
		Factory factory = new Factory("MyLikeSubjectController.java", MyLikeSubjectClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.MyLikeSubjectController$1",
						"android.view.View", "v", "", "void"), 61);
	}

	/**
	 * The Activity is looked up from the clicked view and the URL comes from the bound model. The
	 * subject id is tracked after the page opens.
	 */
	static final void handleClick(final MyLikeSubjectClickListener listener, View v, JoinPoint jp) {
		H5Service.getInstance().with(ActivityUtils.findActivity(v)).url(listener.model.getDetailUrl()).open();
		BrandStatHelper.trackLikeTopicClick(listener.model.getSpecialid());
	}

	MyLikeSubjectClickListener(MyLikeSubjectController controller,MyLikeSubjectItemModel model) {
		this.controller = controller;
		this.model = model;
	}

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // This listener is this and target; the clicked view is the argument.
            JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            dispatcher.aroundClick(
                    new MyLikeSubjectClickClosure(new Object[] { this, v, jp })
                            .linkClosureAndJoinPoint(69648));
            // Not executed if the dispatch throws; the catch rethrows instead.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws whatever was caught, checked exceptions included, unchanged, by casting through an
     * unchecked type parameter.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
