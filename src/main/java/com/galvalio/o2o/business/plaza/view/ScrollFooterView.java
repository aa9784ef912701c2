/*
 * Plain RelativeLayout footer that adds only the ViewProvider contract.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.mirero.mvc.ViewProvider;

public class ScrollFooterView extends RelativeLayout implements ViewProvider
{

    public ScrollFooterView(Context context)
    {
        super(context);
    }
    
    public ScrollFooterView(Context context,AttributeSet attrs)
    {
        super(context,attrs);
    }

    /**
     * Returns null rather than this view to anyone asking this provider for its view.
     */
    @Override
    public View getView()
    {
        return null;
    }

}
