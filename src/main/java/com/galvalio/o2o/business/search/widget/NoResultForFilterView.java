/*
 * A RelativeLayout subclass for the empty filter search result; its three constructors only pass
 * their arguments to the superclass, and callers get a ready instance through create, which
 * inflates the search_no_filter_data_view layout with ViewUtils.newInstance.
 */
package com.galvalio.o2o.business.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;

public class NoResultForFilterView extends RelativeLayout {

    /**
     * The constructors do no setup of their own, so all content comes from the inflated layout.
     */
    public NoResultForFilterView(Context context) {
        super(context);
    }

    public NoResultForFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoResultForFilterView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public static NoResultForFilterView create(Context context) {
        return ViewUtils.newInstance(context, R.layout.search_no_filter_data_view);

    }

}
