package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.ViewProvider;

/**
 * One entry of the order filter menus (status or type). The text view carries the selected state.
 */
public class OrderMenuItemView extends FrameLayout implements ViewProvider<View> {

    private TextView tvText;

    public OrderMenuItemView(Context context) {
        super(context);
        initView();
    }

    public OrderMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public static OrderMenuItemView inflate(ViewGroup parent) {
        return new OrderMenuItemView(parent.getContext());
    }

    private void initView() {
        int padding = ScreenUtils.dpToPx(getContext(), 10);
        tvText = new TextView(getContext());
        tvText.setGravity(Gravity.CENTER);
        tvText.setPadding(padding, padding, padding, padding);
        addView(tvText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTvText() {
        return tvText;
    }

    @Override
    public View getView() {
        return this;
    }
}
