/*
 * Keeps a BrandHomeFlashSaleGoodItemView$1 instance, the clicked View and its JoinPoint so AspectJ
 * around advice can later run onClickAdvice with them.
 */
package com.galvalio.brand.brand.mvc.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class BrandHomeFlashSaleGoodItemViewClickClosure extends AroundClosure 
{
    public BrandHomeFlashSaleGoodItemViewClickClosure( Object args[] )
    {
        super( args );
    }

    @Override
    public Object run( Object[] args )
    {
        // The run argument is ignored; the constructor array must hold the
        // BrandHomeFlashSaleGoodItemView$1 instance, View and JoinPoint in slots 0, 1 and 2.
        Object[] state = this.state;
        BrandHomeFlashSaleGoodItemView$1.onClickAdvice( (BrandHomeFlashSaleGoodItemView$1) state[0], (View) state[1], (JoinPoint) state[2] );
        return null;
    }
}
