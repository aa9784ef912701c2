package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.ViewProvider;

/**
 * One order category row: the name and a mark shown on the selected category.
 */
public class OrderTypeItemView extends LinearLayout implements ViewProvider<View> {

    private TextView orderTypeItem;
    private ImageView orderTypeIcon;

    public OrderTypeItemView(Context context) {
        super(context);
        initView();
    }

    public OrderTypeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public static OrderTypeItemView inflate(ViewGroup parent) {
        return new OrderTypeItemView(parent.getContext());
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = ScreenUtils.dpToPx(getContext(), 15);
        setPadding(padding, padding, padding, padding);
        orderTypeItem = new TextView(getContext());
        addView(orderTypeItem, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        orderTypeIcon = new ImageView(getContext());
        orderTypeIcon.setImageResource(android.R.drawable.checkbox_on_background);
        orderTypeIcon.setVisibility(INVISIBLE);
        addView(orderTypeIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getOrderTypeItem() {
        return orderTypeItem;
    }

    public ImageView getOrderTypeIcon() {
        return orderTypeIcon;
    }

    @Override
    public View getView() {
        return this;
    }
}
