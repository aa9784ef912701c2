/*
 * Turns the vertical offsets an AppBarLayout reports into three states, and calls the subclass
 * only when the state changes. An offset of 0 means fully expanded, an offset whose size reaches
 * the total scroll range means collapsed, and anything in between is IDLE.
 */
package com.galvalio.o2o.business.home2.listener;

import android.support.design.widget.AppBarLayout;

/**
 * 监听AppBarLayout滚动到折叠，展开状态的listener
 *
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener{
    public enum State{
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset of 0 or of the full range fires a callback, but a first
     * offset in between does not.
     */
    private State currentState = State.IDLE;

    /**
     * Final, so subclasses cannot skip the change filter; they see only onStateChanged.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i){
        if (i == 0){
            if (currentState != State.EXPANDED){
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        }else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()){
            if (currentState != State.COLLAPSED){
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        }else{
            if (currentState != State.IDLE){
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
