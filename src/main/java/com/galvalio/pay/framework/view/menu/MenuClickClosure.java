package com.galvalio.pay.framework.view.menu;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MenuClickClosure extends AroundClosure {
    public MenuClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes follow the state array built in MenuFilterButtonClickListener.onClick: listener,
        // view, join point.
        Object[] arrayOfObject = this.state;
        MenuFilterButtonClickListener.showPanel((MenuFilterButtonClickListener) arrayOfObject[0], (View) arrayOfObject[1], (JoinPoint) arrayOfObject[2]);
        return null;
    }
}
