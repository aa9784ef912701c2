package com.galvalio.o2o.ffcommon.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Player whose clicks pass through EventDispatcher's around-advice before the base player's own
 * click handling.
 */
@NBSInstrumented
public class GalvalioVideoPlayerStandard extends GalvalioBaseVideoPlayerStandard {
    /**
     * Set once by the static block, before any instance exists, so onClick always has a static
     * part to build its join point from.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticParts();
    }

    // Describes the onClick execution join point handed to the click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("GalvalioVideoPlayerStandard.java", GalvalioVideoPlayerStandard.class);
        // The last argument is the source line recorded as the join point's location.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.ffcommon.view.video.GalvalioVideoPlayerStandard",
                        "android.view.View", "v", "", "void"), 30);
    }

    public GalvalioVideoPlayerStandard(Context context) {
        super(context);
    }

    public GalvalioVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static final void handleClick(GalvalioVideoPlayerStandard player, View v, JoinPoint joinPoint) {
        // A back_tiny click sends event 1001 first. The base handler then still receives the same
        // click.
        if (v.getId() == R.id.back_tiny) {
            player.onEvent(1001);
        }
        // A private helper is used because a static method cannot call super.onClick directly.
        player.callSuperOnClick(v);
    }

    // The click is routed through the event aspect, which then runs handleClick
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The args order {player, view, joinPoint} must match what VideoPlayerClickClosure.run
            // casts.
            dispatcher.aroundClick(new VideoPlayerClickClosure(args).linkClosureAndJoinPoint(69648));
            // Skipped when aroundClick throws. The throwable then propagates unchanged.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public String getPlayerUrl() {
        // Reads the media manager's shared source, so every player instance returns the same URL.
        Object source = cn.jzvd.JZMediaManager.getCurrentDataSource();
        return source == null ? null : source.toString();
    }

    public void startPlayback() {
        // These three steps run in this fixed order before playback of getPlayerUrl starts.
        resetProgressAndTime();
        releaseAllVideos();
        clearSavedProgress(getContext(), getPlayerUrl());
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void callSuperOnClick(View v) {
        super.onClick(v);
    }
}
