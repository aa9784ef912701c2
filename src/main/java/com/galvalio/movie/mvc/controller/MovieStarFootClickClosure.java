/*
 * Wraps a pending click on the star meeting footer so the event dispatcher can run it later. run
 * unpacks the state array built in MovieStarFootClickListener.onClick and passes it to
 * handleClick, ignoring args and returning null.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Description : 入口代码生成类
 */

public class MovieStarFootClickClosure extends AroundClosure {
    public MovieStarFootClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MovieStarFootClickListener.handleClick((MovieStarFootClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
