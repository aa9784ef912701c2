/*
 * A tab label view built from a layout. Its single title TextView is found in onFinishInflate and
 * returned by getFftTitle. Unlike the entry views it does not implement ViewProvider.
 */
package com.galvalio.o2o.business.home.view.findfood;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class FindFoodTabView extends LinearLayout {
    private TextView title;

    public FindFoodTabView(Context context) {
        super(context);
    }

    public FindFoodTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FindFoodTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The inflated root is cast to this class, so the layout root must be a FindFoodTabView.
     */
    public static FindFoodTabView inflate(Context context) {
        return (FindFoodTabView) ViewInflater.inflate(context, R.layout.find_food_tab_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The title stays null until inflation ends, and it stays null if the layout has no
        // fft_title.
        title = (TextView) findViewById(R.id.fft_title);
    }

    public TextView getFftTitle() {
        return title;
    }
}
