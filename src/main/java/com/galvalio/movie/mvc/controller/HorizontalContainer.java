/*
 * A horizontal scroll view that acts as its own ViewProvider and exposes the inner LinearLayout
 * holding the date items. That layout is looked up only after inflation finishes, so getContainer
 * returns null before then or for an instance built in code without that child.
 */
package com.galvalio.movie.mvc.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.CommonHorizontalScrollView;
import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;

public class HorizontalContainer extends CommonHorizontalScrollView implements ViewProvider {

    private LinearLayout dateLayout;

    public HorizontalContainer(Context context) {
        super(context);
    }

    public HorizontalContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        dateLayout = (LinearLayout) findViewById(R.id.ll_date_tap_movie);
    }

    @Override
    public View getView() {
        return this;
    }

    public LinearLayout getContainer() {
        return dateLayout;
    }
}
