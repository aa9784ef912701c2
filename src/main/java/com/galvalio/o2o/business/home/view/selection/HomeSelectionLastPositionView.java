/*
 * Marker view for the last position in the selection list: a RelativeLayout inflated from its own
 * layout resource, with no fields or data binding, that returns itself as its ViewProvider view.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class HomeSelectionLastPositionView extends RelativeLayout implements ViewProvider {

    public HomeSelectionLastPositionView(Context context) {
        super(context);
    }

    public HomeSelectionLastPositionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSelectionLastPositionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public static HomeSelectionLastPositionView inflate(Context context) {
        // The cast assumes the layout root is this class; any other root throws
        // ClassCastException.
        return (HomeSelectionLastPositionView) ViewInflater.inflate(context, R.layout.home_selection_last_position_view);
    }

    @Override
    protected void onFinishInflate() {
        // Only the base behavior runs, since this view has no children to look up.
        super.onFinishInflate();
    }

    @Override
    public View getView() {
        return this;
    }
}
