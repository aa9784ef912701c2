/*
 * A plain LinearLayout that adds only the ViewProvider hookup, returning itself from getView so it
 * can stand wherever a ViewProvider is expected.
 */
package com.galvalio.o2o.business.member.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mirero.mvc.ViewProvider;

public class LinearLayoutContainer extends LinearLayout implements ViewProvider {
    public LinearLayoutContainer(Context context) {
        super(context);
    }
    
    public LinearLayoutContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public View getView() {
        return this;
    }
    
}
