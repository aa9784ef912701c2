/*
 * One label row of the plaza summary card: a title, a subtitle and an arrow icon. onFinishInflate
 * finds the three children by id, and SimplePlazaInfoContainer fills them through the getters and
 * setArrowVisible.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class SimplePlazaInfoItemView extends RelativeLayout implements ViewProvider {

    private TextView tvTitle;
    private TextView tvSubTitle;
    private ImageView ivArrow;

    public SimplePlazaInfoItemView(Context context) {
        super(context);
    }

    public SimplePlazaInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvTitle = (TextView) findViewById(R.id.tv_title_info_item);
        tvSubTitle = (TextView) findViewById(R.id.tv_sub_title_info_item);
        ivArrow = (ImageView) findViewById(R.id.iv_arrow_info_item);
    }

    /**
     * Takes a View visibility constant. ivArrow is set only in onFinishInflate, so calling this on
     * an instance that was never inflated throws NullPointerException.
     */
    public void setArrowVisible(int visible) {
        ivArrow.setVisibility(visible);
    }

    public TextView getTvSubTitle() {
        return tvSubTitle;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    @Override
    public View getView() {
        return this;
    }
}
