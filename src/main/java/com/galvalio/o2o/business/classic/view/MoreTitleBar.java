/*
 * Section header with a colored marker view, a title and a "more" label. The constructor inflates
 * these children and reads the color and both texts from XML attributes. onFinishInflate then
 * applies the stored values, and the setters change them later.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

/**
 * 更多标题栏
 */

public class MoreTitleBar extends RelativeLayout {

    private View shape;

    private TextView titleView;

    private TextView moreView;

    private int shapeColor;

    private String title;

    private String moreText;

    public MoreTitleBar(Context context) {
        this(context,null);
    }

    public MoreTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_more_title_bar_internal, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoreTitleBar);
        // Attributes are read by their index in the styleable array: 1 is the marker color,
        // defaulting to transparent, 0 is the title and 2 is the more text. Without attributes
        // both texts stay null.
        shapeColor = typedArray.getColor(1, context.getResources().getColor(android.R.color.transparent));
        title = typedArray.getString(0);
        moreText = typedArray.getString(2);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        shape = findViewById(R.id.shape);
        titleView = (TextView) findViewById(R.id.tv_title);
        moreView = (TextView) findViewById(R.id.tv_more);
        shape.setBackgroundColor(shapeColor);
        titleView.setText(title);
        moreView.setText(moreText);

    }

    /**
     * The setters use fields assigned in onFinishInflate, which Android calls only for views
     * inflated from XML, so on a view built in code they are null.
     */
    public void setShapeColor(int color) {
        shape.setBackgroundColor(color);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
    
    public void setTitleSize(float size) {
        titleView.setTextSize(size);
    }

    public void setTitle(int resid) {
        titleView.setText(resid);
    }

    public TextView getMoreView() {
        return moreView;
    }
}
