/*
 * A tab item that does not inflate anything itself and expects to be the root of an XML layout.
 * Its text child is looked up in onFinishInflate, so getText returns null before inflation
 * finishes or when the view is built only in code.
 */
package com.galvalio.o2o.business.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

public class BigBrandTabItemView extends LinearLayout {

    private TextView text;

    public BigBrandTabItemView(Context context) {
        super(context);
    }

    public BigBrandTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigBrandTabItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BigBrandTabItemView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        text = (TextView) findViewById(R.id.item_select_children_textview);
    }

    public TextView getText() {
        return text;
    }
}
