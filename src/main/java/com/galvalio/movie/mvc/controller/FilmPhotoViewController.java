/*
 * Connects a left arrow and a right arrow inside a controls view to a NavigationListener. The
 * constructor finds both arrows and registers this object as their click listener. Each click
 * builds an AspectJ join point and hands a click closure to EventDispatcher.aroundClick.
 * handleClick maps the clicked view's id to LEFT or RIGHT and reports it to the listener.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;
import android.widget.ImageView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class FilmPhotoViewController implements View.OnClickListener {

    public enum NavigationType{
        LEFT,RIGHT
    }
    public interface NavigationListener {
        void onNavigate(NavigationType type);
    }

    /**
     * The static description of onClick is built once in the static block and reused to make every
     * click's join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private View rootView;
    private View controlsView;
    private ImageView previousButton;
    private ImageView nextButton;
    private NavigationListener navigationListener;
    private boolean enabled = true;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FilmPhotoViewController.java", FilmPhotoViewController.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.movie.mvc.controller.FilmPhotoViewController",
                        "android.view.View", "v", "", "void"), 106);
    }

    /**
     * Views other than the two arrows are ignored, and so are clicks while no listener is set.
     */
    static final void handleClick(FilmPhotoViewController controller, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.iv_to_left) {
            if (controller.navigationListener != null) {
                controller.navigationListener.onNavigate(NavigationType.LEFT);
            }
        } else if (v.getId() == R.id.iv_to_right) {
            if(controller.navigationListener != null) {
                controller.navigationListener.onNavigate(NavigationType.RIGHT);
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Tracing brackets the dispatch. A throwable skips the exit call and is rethrown
            // unchanged by sneakyThrow.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new PhotoNavigationClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * A null controls view leaves the arrows unbound, so no clicks arrive. The listener is read at
     * click time, so it may be set before or after construction.
     */
    public FilmPhotoViewController(View rootView, View controlsView) {
        this.rootView = rootView;
        this.controlsView = controlsView;
        if (controlsView != null) {
            bindViews(controlsView);
        }
    }

    public void setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    private void bindViews(View controlsView) {
        // Both ids must exist in the controls view, otherwise the setOnClickListener calls below
        // fail on null.
        previousButton = (ImageView) controlsView.findViewById(R.id.iv_to_left);
        nextButton = (ImageView) controlsView.findViewById(R.id.iv_to_right);

        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }
}
