/*
 * A LinearLayout that acts as its own ViewProvider, since getView returns this.
 */
package com.galvalio.basecore.commonUI.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mirero.mvc.ViewProvider;

public class SafariLoadingView extends LinearLayout implements ViewProvider {
    public SafariLoadingView(Context context) {
        super(context);
    }

    public SafariLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
