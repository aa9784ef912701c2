/*
 * When the linked join point proceeds, run casts state slots 0, 1 and 2 to StoryItemClickListener,
 * View and JoinPoint, calls onStoryItemClick, ignores args and returns null.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class StoryClickClosure extends AroundClosure{

    public StoryClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StoryItemClickListener.onStoryItemClick((StoryItemClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
