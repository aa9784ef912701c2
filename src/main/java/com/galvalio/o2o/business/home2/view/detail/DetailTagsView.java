/*
 * Exposes one LinearLayout into which callers add tag views once XML inflation has bound it.
 * getView returns the outer layout for ViewProvider consumers.
 */
package com.galvalio.o2o.business.home2.view.detail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class DetailTagsView extends LinearLayout implements ViewProvider {

    /**
     * This stays null until onFinishInflate, and it stays null for instances created in code.
     */
    private LinearLayout tagsLayout;

    public DetailTagsView(Context context) {
        super(context);
    }

    public DetailTagsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailTagsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DetailTagsView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The container id must hold a LinearLayout, or inflation fails on the cast.
        tagsLayout = (LinearLayout) findViewById(R.id.detail_tags_container);
    }

    /**
     * Callers add or clear tag children through this reference.
     */
    public LinearLayout getTagsLayout() {
        return tagsLayout;
    }

    @Override
    public View getView() {
        return this;
    }
}
