/*
 * Holds an UploadTipFragment$1$1 instance, a view and a join point as state at indices 0, 1 and 2,
 * and when run passes them in that order to the static access method on UploadTipFragment$1$1,
 * ignoring its args parameter and returning null.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TipFragmentClickClosure1  extends AroundClosure{
    
    public TipFragmentClickClosure1(Object[] args) {
        super(args);
        
    }
    
    @Override
    public Object run(Object[] args){
        
        Object[] state = this.state;
        
        UploadTipFragment$1$1.ajc$inlineAccessMethod$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$1$1$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$1$1_onClick$4312d94c((UploadTipFragment$1$1) state[0],
                (View) state[1], (JoinPoint) state[2]);
        
        return null;
    }
}
