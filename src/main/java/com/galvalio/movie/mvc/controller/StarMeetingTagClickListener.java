/*
 * Handles a click on a star-meeting item's tag label. onClick wraps itself, the view and an
 * AspectJ join point in a StarMeetingTagClickClosure and gives it to EventDispatcher.aroundClick
 * between NBS trace calls, and the closure's run calls handleClick. handleClick matches the tag
 * text against a string-array resource to pick a stat event, with separate names for list mode and
 * the horizontal strip, then routes to the item's link. The join-point static part is built once
 * at class load.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.R;
import com.galvalio.movie.model.StarMeetingData;
import com.galvalio.movie.mvc.view.StarMeetingItemContainer;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class StarMeetingTagClickListener implements View.OnClickListener{
    final StarMeetingItemController controller;
    final StarMeetingData data;
    /**
     * Its isList flag decides which name of each pair of stat events is logged.
     */
    final StarMeetingItemContainer container;

    StarMeetingTagClickListener(StarMeetingItemController controller, StarMeetingData data, StarMeetingItemContainer container) {
        this.controller = controller;
        this.data = data;
        this.container = container;
    }
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The state order (listener, view, join point) matches the casts in
            // StarMeetingTagClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new StarMeetingTagClickClosure(new Object[]{this, v, Factory.makeJP(joinPointStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(StarMeetingTagClickListener listener, View view, JoinPoint joinPoint) {
        // Entries 0 to 4 of the resource array map to the enroll, buy, review, expect and finished
        // events and are compared in that order, so the first equal entry wins. Entries are read
        // only as far as needed, so a tag equal to entry 0 never touches entry 4.
        String[] tagArray = ResourceUtils.getStringArray(R.array.star_meet_type);
        // Assumes getShowTag() is non-null; bindData shows the label only when a tag is present.
        if (tagArray[0].equals(listener.data.getShowTag().getTag())) {
            if (listener.container.isList()) {
                MovieStatHelper.statEventNoParams("MOVIE_HOME_MXJMHLIST_MXJMH_ENROLLNOW");
            } else {
                MovieStatHelper.statEventNoParams("MOVIE_HOME_YMFLS_MXJMH_ENROLLNOW");
            }
        } else if (tagArray[1].equals(listener.data.getShowTag().getTag())) {
            if (listener.container.isList()) {
                MovieStatHelper.statEventNoParams("MOVIE_HOME_MXJMHLIST_MXJMH_BUYNOW");
            } else {
                MovieStatHelper.statEventNoParams("MOVIE_HOME_YMFLS_MXJMH_BUYNOW");
            }
        } else if (tagArray[2].equals(listener.data.getShowTag().getTag())) {
            if (listener.container.isList()) {
                MovieStatHelper.statEventNoParams("MOVIE_HOME_MXJMHLIST_MXJMH_REVIEW");
            } else {
                MovieStatHelper.statEventNoParams("MOVIE_HOME_YMFLS_MXJMH_REVIEW");
            }
        } else if (tagArray[3].equals(listener.data.getShowTag().getTag())) {
            if (listener.container.isList()) {
                MovieStatHelper.statEventNoParams("MOVIE_HOME_MXJMHLIST_MXJMH_EXPECT");
            } else {
                MovieStatHelper.statEventNoParams("MOVIE_HOME_YMFLS_MXJMH_EXPECT");
            }
        } else if (tagArray[4].equals(listener.data.getShowTag().getTag())) {
            if (listener.container.isList()) {
                MovieStatHelper.statEventNoParams("MOVIE_HOME_MXJMHLIST_MXJMH_FINISHED");
            } else {
                MovieStatHelper.statEventNoParams("MOVIE_HOME_YMFLS_MXJMH_FINISHED");
            }

        }
        // Routing happens whatever the tag, even when it matches no entry and so logs no event.
        FFanRouter.route(view.getContext(), listener.data.getLink());
    }

    // Describes the woven onClick execution for the around advice
    private static void createJoinPoint() {
        Factory factory = new Factory("StarMeetingItemController.java", StarMeetingTagClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.StarMeetingItemController$1", "android.view.View", "v", "", "void"), 62);
    }

    // Passes on a throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged; the method never returns
        // normally.
        throw (T) thrown;
    }

    static {
        createJoinPoint();
    }
    private static JoinPoint.StaticPart joinPointStaticPart;
}
