/*
 * Abstract base for a view that shows a special notice; subclasses fill it from a SpecialNotice
 * through setupSpecialNotice.
 */
package com.galvalio.o2o.business.trade.base;

import android.content.Context;
import android.widget.FrameLayout;

import com.galvalio.o2o.business.trade.entity.SpecialNotice;

public abstract class BaseSpecialNoticeView extends FrameLayout {

    public BaseSpecialNoticeView(Context context) {
        super(context);
    }
    
    public abstract void setupSpecialNotice(SpecialNotice info);
    
}
