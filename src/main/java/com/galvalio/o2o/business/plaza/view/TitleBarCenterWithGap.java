/*
 * Title bar with left, center and right text views; they are looked up after the layout is
 * inflated and handed to callers through getters, and getView returns this so the bar can serve as
 * a ViewProvider.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class TitleBarCenterWithGap extends LinearLayout implements ViewProvider {

    private TextView rightText;
    private TextView centerText;
    private TextView leftText;

    public TitleBarCenterWithGap(Context context) {
        super(context);
    }

    public TitleBarCenterWithGap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children exist only after inflation, so they are looked up here and not in the
        // constructors.
        bindViews();
    }

    private void bindViews() {
        leftText = (TextView) findViewById(R.id.tv_left);
        centerText = (TextView) findViewById(R.id.tv_content_center);
        rightText = (TextView) findViewById(R.id.tv_right_model_and_more);
    }

    public TextView getTvLeft() {
        // Each getter returns null until onFinishInflate has run.
        return leftText;
    }

    public TextView getTvRight() {
        return rightText;
    }

    public TextView getTvCenter() {
        return centerText;
    }

    @Override
    public View getView() {
        return this;
    }
}
