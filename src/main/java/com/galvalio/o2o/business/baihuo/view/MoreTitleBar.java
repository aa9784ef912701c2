/*
 * A section title bar with a colour swatch, a title and a "more" text. The constructor inflates
 * its internal layout and reads the title, colour and more text from XML attributes, and
 * onFinishInflate binds the children and applies those values. The swatch is hidden there, so
 * colour changes made through setShapeColor show only if a caller makes it visible.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

public class MoreTitleBar extends RelativeLayout {

    
    private View shape;
    
    private TextView titleView;
    
    private String title;
    
    private TextView moreView;
    
    private String moreText;
    
    private int color;
    
    
    public MoreTitleBar(Context context) {
        this(context, null);
    }
    
    public MoreTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public MoreTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_more_title_bar_internal, this); 
        // Index 1 is the swatch colour, defaulting to transparent; indices 0 and 2 are the title
        // and the more text, null when absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoreTitleBar);
        this.color = typedArray.getColor(1 ,context.getResources().getColor(android.R.color.transparent));
        this.title = typedArray.getString(0);
        this.moreText = typedArray.getString(2);
        typedArray.recycle();
    }
    
    
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        shape = findViewById(R.id.shape);
        // Hidden before its colour is set, so the attribute colour is kept but not shown.
        shape.setVisibility(View.GONE);
        titleView = (TextView)findViewById(R.id.tv_title);
        moreView = (TextView)findViewById(R.id.tv_more);
        shape.setBackgroundColor(this.color);
        titleView.setText(this.title);
        moreView.setText(this.moreText);
    }
    
    
    /**
     * 设置小形状颜色
     * @param shapeColor 颜色
     */
    public void setShapeColor(int shapeColor) {
        // Needs onFinishInflate to have run, since shape is null before it; the swatch stays
        // hidden unless a caller shows it.
        shape.setBackgroundColor(shapeColor);
    }
    
    
    /**
     * 设置标题（内容）
     * @param title 标题
     */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
    
    
    /**
     * 设置标题（资源id）
     * @param resId 资源id
     */
    public void setTitle(int resId) {
        // resId names a string resource, not literal text.
        titleView.setText(resId);
    }

    public TextView getMoreView() {
        return moreView;
    }
}
