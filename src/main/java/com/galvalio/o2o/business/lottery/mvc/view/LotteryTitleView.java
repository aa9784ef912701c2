/*
 * Layout that exposes one title image, found by id after inflation, whose background the title
 * presenter swaps between blink and edge drawables.
 */
package com.galvalio.o2o.business.lottery.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class LotteryTitleView extends RelativeLayout implements ViewProvider {
    private ImageView titleView;

    public LotteryTitleView(Context context) {
        super(context);
    }

    public LotteryTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Stays null until inflation completes, and also if the layout has no view with this id.
        titleView = (ImageView) findViewById(R.id.lottery_title);
    }

    @Override
    public View getView() {
        return this;
    }

    public ImageView getTitle() {
        return titleView;
    }
}
