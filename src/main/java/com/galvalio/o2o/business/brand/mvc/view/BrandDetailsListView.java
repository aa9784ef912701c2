/*
 * Wraps the merchant details list page: a RelativeLayout that holds a pull-to-refresh
 * RefreshableListView. The class has no inflate factory, so its child is found only when it is
 * inflated from XML that contains common_fragment_listview. Callers attach adapters and refresh
 * listeners through getRefreshableListView.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.mvc.ViewProvider;

/**
 * 
 * 商户详情页list view
 *
 */
public class BrandDetailsListView extends RelativeLayout implements ViewProvider{

    /**
     * 
     * @param context
     */
    public BrandDetailsListView(Context context) {
        super(context);
    }
    
    /**
     * 
     * @param context
     * @param attrs
     */
    public BrandDetailsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * 
     * @param context
     * @param attrs
     * @param defStyle
     */
    public BrandDetailsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The field is assigned only here, so getRefreshableListView returns null until inflation
        // has finished.
        refreshableListView = (RefreshableListView)findViewById(R.id.common_fragment_listview);
    }

    /**
     * 刷新listview
     */
    private RefreshableListView refreshableListView;

    /**
     * Returns the pull-to-refresh wrapper itself rather than the inner list, so callers work with
     * the wrapper's API.
     */
    public RefreshableListView getRefreshableListView() {
        return refreshableListView;
    }

    @Override
    public View getView() {
        return this;
    }

}
