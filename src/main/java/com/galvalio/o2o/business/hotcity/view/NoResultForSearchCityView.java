/*
 * Empty-state view shown when a city search has no matches. inflate builds it from its layout
 * through ViewUtils and casts the result, so that layout's root must be this class; create only
 * forwards to inflate.
 */
package com.galvalio.o2o.business.hotcity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;

public class NoResultForSearchCityView extends RelativeLayout {

    /**
     * The constructors only pass their arguments to RelativeLayout; all content comes from the
     * layout.
     */
    public NoResultForSearchCityView(Context context) {
        super(context);
    }

    public NoResultForSearchCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoResultForSearchCityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public static NoResultForSearchCityView inflate(Context context) {
        return (NoResultForSearchCityView) ViewUtils.newInstance(context, R.layout.hot_city_search_no_data_view);
    }

    /**
     * Same as inflate.
     */
    public static NoResultForSearchCityView create(Context context) {
        return inflate(context);
    }
}
