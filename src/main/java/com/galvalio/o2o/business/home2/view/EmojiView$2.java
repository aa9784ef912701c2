/*
 * Click listener for one emoji category tab, created with that tab's index. A click passes through
 * the trace engine and EventDispatcher.aroundClick in the same way as the backspace listener.
 * onClickBody turns the owning view's pager to that index with smooth scrolling. The join point's
 * static part is set once in the static initializer, before any instance can run onClick.
 */
package com.galvalio.o2o.business.home2.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class EmojiView$2 implements View.OnClickListener {

static final void onClickBody(EmojiView$2 listener,View v, JoinPoint joinPoint){
        // When the page actually changes, the pager notifies its page listeners, which include the
        // view while it is attached, and that moves the tab highlight. The button itself is not
        // marked selected here.
        listener.emojiView.emojiPager.setCurrentItem(listener.position, true);    
    }

	    public void onClick(View v) {
	        try {
	            NBSEventTraceEngine.onClickEventEnter(v, this);
	            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
	            EventDispatcher.getInstance().aroundClick((new EmojiSecondClickClosure(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
	            NBSEventTraceEngine.onClickEventExit();
	        } catch (Throwable thrown) {
	            throw sneakyThrow(thrown);
	        }
	    }


private static void initJoinPoints(){
        Factory factory = new Factory("EmojiView.java",EmojiView$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","com.galvalio.o2o.business.home2.view.EmojiView$2","android.view.View","v","","void"),145);    
    }

static {
		    initJoinPoints();    
	    }

/**
 * Has no initializer, so the value assigned by initJoinPoints in the static block stays.
 */
private static JoinPoint.StaticPart clickJoinPoint;    

final EmojiView emojiView;

/**
 * Index of this tab in tabButtons, and of its page in the adapter.
 */
final int position;

EmojiView$2(EmojiView emojiView, int position) {
        this.emojiView = emojiView;
        this.position = position;
    }

    /**
     * Rethrows a checked throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
