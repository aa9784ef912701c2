/*
 * Handles the cancel option of the photo picker dialog. onClick, between trace enter and exit
 * calls, wraps itself, the view and a join point in a CancelClickClosure and passes it to the
 * EventDispatcher; the closure's run then calls onCancelClick, which only closes the dialog held
 * by the fragment behind parent.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CancelClickListener implements View.OnClickListener {
        /**
         * Set once by the static initializer when the class loads, so it is ready before any
         * onClick uses it.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;
        final PhotosChangedListener parent;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("UploadTipDetailFragment.java", CancelClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.mytip.fragment.UploadTipDetailFragment$2$3",
                    "android.view.View", "v", "", "void"), 198);
        }

        CancelClickListener(PhotosChangedListener parent) {
            this.parent = parent;
        }

        static final void onCancelClick(CancelClickListener listener, View v, JoinPoint joinPoint) {
            listener.parent.fragment.dismissPickerDialog();
        }

        @Override
        public void onClick(View v) {
            try {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                // the click-tracking aspect runs onCancelClick through the closure
                EventDispatcher dispatcher = EventDispatcher.getInstance();
                // Index order must match what CancelClickClosure.run unpacks: listener, view, join
                // point.
                Object[] args = {this, v, joinPoint};
                dispatcher.dispatchClick(new CancelClickClosure(args).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable thrown) {
                // A throw skips onClickEventExit; the original throwable propagates unchanged
                // through rethrow.
                throw rethrow(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
