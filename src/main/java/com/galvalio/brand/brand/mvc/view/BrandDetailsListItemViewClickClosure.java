/*
 * Keeps a BrandDetailsListItemView$1 instance, the clicked View and its JoinPoint so AspectJ
 * around advice can later run dispatchClick on them.
 */
package com.galvalio.brand.brand.mvc.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class BrandDetailsListItemViewClickClosure extends AroundClosure 
{
    public BrandDetailsListItemViewClickClosure( Object args[] )
    {
        super( args );
    }

    @Override
    public Object run( Object[] args )
    {
        // The run argument is ignored; the constructor array must hold the
        // BrandDetailsListItemView$1 instance, View and JoinPoint in slots 0, 1 and 2.
        Object[] state = this.state;
        BrandDetailsListItemView$1.dispatchClick( (BrandDetailsListItemView$1) state[0], (View) state[1], (JoinPoint) state[2] );
        return null;
    }
}
