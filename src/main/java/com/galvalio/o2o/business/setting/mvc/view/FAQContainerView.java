/*
 * A LinearLayout that adds only ViewProvider, returning itself as its view, and keeps the three
 * usual view constructors.
 */
package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mirero.mvc.ViewProvider;

public class FAQContainerView extends LinearLayout implements ViewProvider {

    public FAQContainerView(Context context) {
        super(context);
    }

    public FAQContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FAQContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }

}
