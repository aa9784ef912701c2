/*
 * Navigation icon on the catering home page that pairs an image and a label from its layout.
 * Enabling or disabling it passes the same state down to both children, so their state-dependent
 * drawables and colors follow the parent.
 */
package com.galvalio.o2o.business.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.HasView;

/**
 * 餐饮首页-导航图标view
 * 
 *
 */
public class FoodCircleItemView extends LinearLayout implements HasView {
	
	private ImageView pic;
	private TextView textView;
	
	public FoodCircleItemView(Context context) {
        super(context);
    }
	
    public FoodCircleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }
    
    private void findViews() {
    	pic = (ImageView) findViewById(R.id.food_circle_item_pic);
    	textView = (TextView) findViewById(R.id.food_circle_item_text);
    }
    
    public ImageView getPic() {
    	return this.pic;
    }
    
    public TextView getTextView() {
    	return this.textView;
    }
    
    @Override
    public View getView() {
        return this;
    }
    
    /**
     * Call this only after inflation has finished. Before that, pic and textView are null and this
     * throws NullPointerException.
     */
    @Override
    public void setEnabled(boolean enabled) {
    	super.setEnabled(enabled);
    	pic.setEnabled(enabled);
    	textView.setEnabled(enabled);
    }
}
