/*
 * Handles taps on the fragment's add-picture view. If the image grid already has items, the view
 * is hidden; otherwise the camera/album picker dialog opens. onClick brackets the work with trace
 * enter and exit calls. It packs this listener, the tapped view and a join point into an array and
 * hands a ViewClickClosure5 built from it to EventDispatcher.aroundClick. handleClick takes those
 * same three values.
 */
package com.galvalio.o2o.business.mycomment.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.mycomment.dialog.PickerDialogFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CommentMainFragment$5 implements View.OnClickListener {
    
    /**
     * Owning fragment; handleClick reads its package-visible imageAdapter and addPicView through
     * this reference.
     */
    final com.galvalio.o2o.business.mycomment.fragment.CommentMainFragment fragment;
    
    CommentMainFragment$5(final com.galvalio.o2o.business.mycomment.fragment.CommentMainFragment fragment) {
        this.fragment = fragment;
    }
    
        /**
         * Built once when the class loads and reused by every click to create that click's join
         * point.
         */
        private  static final JoinPoint.StaticPart joinPoint = initJoinPoint();
        private static JoinPoint.StaticPart initJoinPoint(){
            Factory factory = new Factory("CommentMainFragment.java",CommentMainFragment$5.class);
            return factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.galvalio.o2o.business.mycomment.fragment.CommentMainFragment$3","android.view.View","v","","void"),208);
    
            }

static final void handleClick(CommentMainFragment$5 closure,android.view.View v,org.aspectj.lang.JoinPoint point){
        // A count above zero means pictures are already in the grid, so the add view is hidden
        // rather than opening the picker again.
        if (closure.fragment.imageAdapter.getCount() > 0) {
            //隐藏“添加图片”按钮
            closure.fragment.addPicView.setVisibility(android.view.View.GONE);
        } else {
            // Shown under the tag "dialog" with a fresh dialog instance on each tap.
            new PickerDialogFragment().show(closure.fragment.getFragmentManager(), "dialog");
               }

}
        @Override
        public void onClick(android.view.View view) {
            try {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                org.aspectj.lang.JoinPoint point = Factory.makeJP(joinPoint, this, this,view);
               Object[] os = new Object[]{this,view,point};
               EventDispatcher.getInstance().aroundClick(new ViewClickClosure5(os).linkClosureAndJoinPoint(0x11010));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable thrown) {
                // Any throwable from tracing or dispatch leaves onClick unchanged, checked ones
                // included.
                throw sneakyThrow(thrown);
            }
        }

        //rethrows a checked throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast to T lets the compiler treat a checked throwable as unchecked;
            // the RuntimeException return type only lets callers write throw sneakyThrow(...).
            throw (T) thrown;
        }

}
