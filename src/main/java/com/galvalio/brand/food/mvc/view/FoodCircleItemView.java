/*
 * Shows one icon-and-label entry of a food circle grid. onFinishInflate caches the picture and
 * text children by id. The setEnabled override keeps both children's enabled state in step with
 * the container, so any enabled-state styling on them follows it.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

/**
 * 美食圈icon子项
 */
public class FoodCircleItemView extends LinearLayout implements ViewProvider {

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
        initViews();
    }

    private void initViews() {
        pic = (ImageView) findViewById(R.id.food_circle_item_pic);
        textView = (TextView) findViewById(R.id.food_circle_item_text);
    }

    public ImageView getPic() {
        return pic;
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Pushes the flag to both children, which must already be set by onFinishInflate; calling
        // this on a view never inflated from XML throws NullPointerException.
        super.setEnabled(enabled);
        pic.setEnabled(enabled);
        textView.setEnabled(enabled);
    }
}
