/*
 * Lets the click dispatcher run StoreMovieHotFilmView$3.handleClick later. run ignores its
 * argument and casts the constructor's array by position, so it must hold listener, View and
 * JoinPoint in that order.
 */
package com.galvalio.movie.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreMovieHotFilmThirdClickClosure extends AroundClosure
{

    @Override
    public Object run(Object args[])
    {
        Object state[] = this.state;
        StoreMovieHotFilmView$3.handleClick((StoreMovieHotFilmView$3)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }

    public StoreMovieHotFilmThirdClickClosure(Object args[])
    {
        super(args);
    }
}
