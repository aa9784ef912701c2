/*
 * Click listener for the emoji panel's backspace key that routes each click through the
 * click-tracing engine and the event dispatcher. onClick records entry and exit with
 * NBSEventTraceEngine, builds a JoinPoint from the static part prepared in the static initializer,
 * and passes an EmojiClickClosure holding the listener, the view and the join point to
 * EventDispatcher.aroundClick. onClickBody forwards the click to the owning EmojiView's backspace
 * listener. The static block must run initJoinPoints before any click, because onClick reads
 * clickJoinPoint.
 */
package com.galvalio.o2o.business.home2.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class EmojiView$1 implements View.OnClickListener {
        /**
         * The owning view. Its backspace listener is read at click time, so a listener set after
         * construction is still used.
         */
        final EmojiView emojiView;

        EmojiView$1(EmojiView emojiView) {
            this.emojiView = emojiView;
        }

        public void onClick(View v) {
            try {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // This listener is both the this and the target of the join point, and the clicked
                // view is its one argument.
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                EventDispatcher.getInstance().aroundClick((new EmojiClickClosure(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable thrown) {
                // Any throwable, checked or not, leaves onClick as is rather than wrapped, even
                // though onClick declares no checked exceptions.
                throw sneakyThrow(thrown);
            }
	    }
    
    private static void initJoinPoints(){
        Factory factory = new Factory("EmojiView.java",EmojiView$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","com.galvalio.o2o.business.home2.view.EmojiView$1","android.view.View","v","","void"),68);    
    }
    
    static final void onClickBody(EmojiView$1 listener,View v, JoinPoint joinPoint){
        // With no backspace listener set, a press does nothing.
        if(listener.emojiView.onBackspaceClickedListener != null) {
            listener.emojiView.onBackspaceClickedListener.onBackspaceClicked(v);
        }    
    }

	    static {
		    initJoinPoints();    
	    }
        
        /**
         * Has no initializer, so the value assigned in the static block above stays even though
         * the declaration comes later.
         */
        private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Rethrows a checked throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
