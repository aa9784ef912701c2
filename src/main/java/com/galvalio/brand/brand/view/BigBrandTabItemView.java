/*
 * A tab item that exposes one TextView child, found by id after XML inflation.
 */
package com.galvalio.brand.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.brand.R;

public class BigBrandTabItemView extends LinearLayout {

    public BigBrandTabItemView(Context context) {
        super(context);
    }

    public BigBrandTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigBrandTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This four-argument LinearLayout constructor exists only from API level 21 onward.
     */
    public BigBrandTabItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The child is looked up only here, so a view built in code and never inflated from XML keeps
     * text null, and getText returns null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews(){
        text = (TextView) findViewById(R.id.item_select_children_textview);
    }

    private TextView text;

    public TextView getText() {
        return text;
    }
}
