/*
 * Vertical item layout. After XML inflation it finds its title and value text views, and it
 * provides itself as the view for the MVC layer.
 */
package com.galvalio.o2o.business.profile.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class CommonVerticalItemView extends LinearLayout implements ViewProvider {

    private TextView titleText;

    private TextView valueText;

    public CommonVerticalItemView(Context context) {
        super(context);
    }

    public CommonVerticalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonVerticalItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * The lookups run in onFinishInflate, after the children exist. A view built directly through
     * a constructor, with no inflation, keeps both fields null.
     */
    private void initViews() {
        titleText = (TextView) findViewById(R.id.txt_title);
        valueText = (TextView) findViewById(R.id.txt_value);
    }

    @Override
    public View getView() {
        return this;
    }
}
