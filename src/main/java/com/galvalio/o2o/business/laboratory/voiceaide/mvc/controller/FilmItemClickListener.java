/*
 * Opens the detail screen for one film when its row is tapped, then records a usage stat. onClick
 * reports entry and exit to the NBS trace engine. It hands the work to
 * EventDispactherAspect.aroundClick inside an ItemClickClosure that holds this listener, the view
 * and a join point. The join point is built from the static part that the class initializer
 * prepares, and executeClick does the opening and tracking. Any throwable from that chain leaves
 * onClick unwrapped, through rethrow.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispactherAspect;
import com.galvalio.o2o.business.laboratory.camera.LaboratoryStats;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.FilmItemModel;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.galvalio.laboratory.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FilmItemClickListener implements View.OnClickListener {
    /**
     * The model whose id and name are sent to the film detail screen.
     */
    final FilmItemModel model;
    final FilmItemController controller;
    FilmItemClickListener(FilmItemController controller, FilmItemModel model) {
        this.controller = controller;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Keep the array order as listener, view, join point: the closures shown in this
            // package read those three slots back by index.
            EventDispactherAspect.aspectOf().aroundClick(new ItemClickClosure(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // If anything throws, onClickEventExit is skipped and the original throwable escapes
            // as it is.
            throw rethrow(throwable);
        }
    }

    // 不包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call, so a checked throwable passes the
        // compiler unwrapped; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) throwable;
    }

    static final void executeClick(FilmItemClickListener thisObj, View v,JoinPoint jp) {
        // Opens the detail page through the movie service with the bound model's id and name; the
        // stat on the next line is recorded only if this call returns normally.
        CinemaServiceHolder.getModule().getService().openFilmDetail(v.getContext(), thisObj.model.getId(),thisObj.model.getName());
        LaboratoryStats.trackAiFunction(ResourceUtils.getString(R.string.voice_aide_event_film));
    }

    /**
     * Must stay above the static block: static initializers run in text order, so moving it below
     * would reset the value initJoinPoints assigned back to null.
     */
    private  static JoinPoint.StaticPart clickStaticPart = null;

    private static void initJoinPoints(){
        Factory factory = new Factory("FilmItemController.java",FilmItemClickListener.class);
        // The join point describes itself as an onClick(View) execution in the type named here, so
        // aspect code reading its signature sees these strings, not this class's name.
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.FilmItemController$1", "android.view.View", "v", "", "void"),
                45);
    }
    static {
        initJoinPoints();
    }
}
