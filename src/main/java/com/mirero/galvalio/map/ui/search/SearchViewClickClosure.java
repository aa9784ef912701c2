package com.mirero.galvalio.map.ui.search;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchViewClickClosure extends AroundClosure {
    public SearchViewClickClosure(Object[] state) {
        super(state);
    }

    // Runs the woven click body with the state captured when the closure was built
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indexes match the array built in SearchView.onClick: 0 the view, 1 the clicked view, 2
        // the join point.
        SearchView.handleClick((SearchView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
