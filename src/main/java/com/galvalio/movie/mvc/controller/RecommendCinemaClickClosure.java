/*
 * Holds the state from RecommendCinemaClickListener.onClick and calls its handleClick when the
 * event dispatcher runs the closure. It ignores args and returns null.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Description : 切面闭包，回调推荐影院点击处理
 */

public class RecommendCinemaClickClosure extends AroundClosure {
    public RecommendCinemaClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecommendCinemaClickListener.handleClick((RecommendCinemaClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
