/*
 * A TextView that is a city row and its own ViewProvider view. The inflate factory casts whatever
 * ViewInflater returns for the common city item layout, so that layout's root must be this class
 * or the cast throws.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2ocommon.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class CityItemView extends TextView implements ViewProvider{

    public CityItemView(Context context) {
        super(context);
    }

    public CityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CityItemView inflate(ViewGroup parent) {
        return (CityItemView)ViewInflater.inflate(parent, R.layout.common_item_city);
    }

    @Override
    public View getView() {
        return this;
    }
}
