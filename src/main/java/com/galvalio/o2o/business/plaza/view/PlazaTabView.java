/*
 * Tab item view inflated from plaza_tab_view; once inflation finishes it keeps the tab_text child
 * so callers can set the tab title through getTextView.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class PlazaTabView extends RelativeLayout implements ViewProvider {
    private TextView titleText;

    public PlazaTabView(Context context) {
        super(context);
    }

    public PlazaTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static PlazaTabView inflate(Context context) {
        return (PlazaTabView) ViewInflater.inflate(context, R.layout.plaza_tab_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The child only exists after the layout is inflated, so the lookup happens here and not
        // in the constructors.
        bindViews();
    }

    private void bindViews() {
        titleText = (TextView) findViewById(R.id.tab_text);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getTextView() {
        // Returns null until onFinishInflate has run, for example on an instance made by a
        // constructor without the layout.
        return titleText;
    }
}
