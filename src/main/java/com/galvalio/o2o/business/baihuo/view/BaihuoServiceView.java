/*
 * Wraps the service section layout and exposes its support-library GridLayout so callers can add
 * or arrange grid cells. The grid is looked up once, after inflation finishes.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BaihuoServiceView extends LinearLayout implements ViewProvider{
    
    private GridLayout gridLayout;

    public BaihuoServiceView(Context context) {
        super(context);
    }
    
    public BaihuoServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    
    public static BaihuoServiceView inflate(ViewGroup parent) {
        return (BaihuoServiceView) ViewInflater.inflate(parent, R.layout.baihuo_service_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
    
    private void bindViews() {
        // The cast requires the layout to use the support-library GridLayout; the platform
        // GridLayout would throw ClassCastException.
        gridLayout = (GridLayout) findViewById(R.id.grid_layout);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Returns null for an instance built in code, since only XML inflation triggers the binding.
     */
    public GridLayout getGridLayout() {
        return gridLayout;
    }

}
