/*
 * Lets AspectJ around advice resume an intercepted rating bar click: run ignores its args and
 * replays onClickAroundBody with the objects kept in state.
 */
package com.galvalio.movie.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * MovieRatingBar 点击事件的切面闭包，执行原始的点击处理
 */
public class MovieRatingBarClosure extends AroundClosure {

    public MovieRatingBarClosure(Object[] state) {
        super(state);
    }   
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State slots are positional: 0 is the MovieRatingBar$1 instance, 1 the clicked View, 2
        // the JoinPoint; any other order fails the casts with ClassCastException.
        MovieRatingBar$1.onClickAroundBody((MovieRatingBar$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
