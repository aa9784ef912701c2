/*
 * Opens promotion details when a promotion row is tapped. onClick runs inside NBSEventTraceEngine
 * hooks and passes a PromotionClickAdvice to EventDispatcher.aroundClick; the advice holds this
 * listener, the view and a join point built from the static part prepared at class load, and its
 * closure calls handleClick.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.fragment.MovieHomeFragment;
import com.galvalio.movie.model.CinemaFilmItemModel;
import com.galvalio.movie.mvc.view.MovieHomePromotionItem;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.view.MovieHomePromoteDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PromotionClickListener implements View.OnClickListener{
    final MovieHomePromotionController controller;
    final MovieHomePromotionItem item;
    final CinemaFilmItemModel.PromotionInfo info;

    PromotionClickListener(MovieHomePromotionController controller, MovieHomePromotionItem item, CinemaFilmItemModel.PromotionInfo info) {
        this.controller = controller;
        this.item = item;
        this.info = info;
    }

    /**
     * First records a sale page statistic with the source and page name held in
     * MovieHomeFragment's static fields, then builds a dialog on the bound item's context, fills
     * subject and description from the promotion info captured at bind time, and shows it.
     */
    static final void handleClick(PromotionClickListener listener, View v, JoinPoint jp) {
        MovieStatHelper.statCinemaSalePage(MovieHomeFragment.statPageSource, MovieHomeFragment.statPageName);
        MovieHomePromoteDialog dialog = new MovieHomePromoteDialog(listener.item.getContext());
        dialog.setSubject(listener.info.getSubject());
        dialog.setDescription(listener.info.getDescription());
        dialog.show();
    }

    // The click is woven: the dispatcher runs handleClick through the advice closure.
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The array order must match PromotionClickAdvice.run, which casts slot 0 to the
            // listener, 1 to the view and 2 to the join point.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new PromotionClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast is erased, so the original Throwable, checked or not, propagates unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

            private static void initPointcut() {
            Factory jp = new Factory("MovieHomePromotionController.java", PromotionClickListener.class);
            clickStaticPart = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.MovieHomePromotionController$1", "android.view.View", "v", "", "void"), 34);
    }

        private static JoinPoint.StaticPart clickStaticPart = null;
    static {
        PromotionClickListener.initPointcut();
    }
}
