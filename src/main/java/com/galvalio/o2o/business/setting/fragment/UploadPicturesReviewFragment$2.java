/*
 * Deletes the picture on the review pager's current page when the remove button is clicked, then
 * either closes the screen or refreshes the pager and its position label. onClick brackets the
 * work with tracing enter and exit calls. It builds a join point from the static part prepared in
 * the static initializer and passes it to the event dispatcher inside a click closure. handleClick
 * does the removal, using FeedBackFragment.uploadPictureManager and the fragment's adapter, which
 * must stay in step by index.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UploadPicturesReviewFragment$2 implements android.view.View.OnClickListener {
    /**
     * Set once in the static initializer, so it exists before any click builds a join point from
     * it.
     */
    private static JoinPoint.StaticPart ajc$tjp = null;
    final UploadPicturesReviewFragment fragment;

    static  {
        UploadPicturesReviewFragment$2.ajc$preClinit();
    }

    /**
     * Removes from the manager first and then from the adapter at the same index, so both lists
     * shift alike; with 3 pictures on the second page, both drop index 1 and 2 remain.
     */
    static final void handleClick(UploadPicturesReviewFragment$2 listener, View view, JoinPoint joinPoint) {
        int currentIndex = listener.fragment.viewPager.getCurrentItem();
        FeedBackFragment.uploadPictureManager.removePicture(currentIndex);
        listener.fragment.adapter.removeItem(currentIndex);
        // Removing the last picture closes the screen and skips the refresh; with no activity
        // attached, it falls through and refreshes an empty pager.
        if (listener.fragment.adapter.getCount() == 0 && listener.fragment.getActivity() != null) {
            listener.fragment.getActivity().finish();
            return;
        }
        listener.fragment.adapter.notifyDataSetChanged();
        // After the last page is removed, currentIndex can equal the new count; updatePositionText
        // clamps it, so index 2 with 2 left is shown as 2 and 2.
        listener.fragment.updatePositionText(currentIndex);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UploadPicturesReviewFragment.java", UploadPicturesReviewFragment$2.class);
        ajc$tjp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.fragment.UploadPicturesReviewFragment$2",
                "android.view.View", "v", "", "void"), 82);
    }

    UploadPicturesReviewFragment$2(UploadPicturesReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp, this, this, view);
            // The array holds this listener, the view and the join point in the order handleClick
            // takes them.
            EventDispatcher.getInstance().aroundClick(new UploadPicturesReviewClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows any failure unchanged, checked ones included, without onClick declaring
            // them.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
