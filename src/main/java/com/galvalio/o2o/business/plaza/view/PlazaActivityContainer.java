package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mirero.mvc.ViewProvider;

/**
 * Activity part of the plaza detail header: a PlazaTitleBar above a vertical LinearLayout that
 * holds the activity rows.
 */
public class PlazaActivityContainer extends LinearLayout implements ViewProvider {

    private PlazaTitleBar titleBar;
    private LinearLayout content;

    public PlazaActivityContainer(Context context) {
        super(context);
        init(context);
    }

    public PlazaActivityContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        titleBar = PlazaTitleBar.inflate(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public static PlazaActivityContainer inflate(ViewGroup parent) {
        PlazaActivityContainer container = new PlazaActivityContainer(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }

    public PlazaTitleBar getPlazaTitleBar() {
        return titleBar;
    }

    public LinearLayout getPlazaContent() {
        return content;
    }

    @Override
    public View getView() {
        return this;
    }
}
