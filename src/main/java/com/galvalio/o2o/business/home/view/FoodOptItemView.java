/*
 * Row view for one food option, holding an icon, a name, a price and an original price. inflate
 * builds it from item_food_opt, onFinishInflate looks up the children and registers the shared
 * click listener, and the getters let outside code fill the views. The click listener expects the
 * row's data in the row's tag under R.id.tag.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class FoodOptItemView extends LinearLayout implements ViewProvider{
    private GalvalioImageView iconView;
    private TextView nameView;
    private TextView priceView;
    private TextView oriPriceView;

    public FoodOptItemView(Context context) {
        super(context);
    }

    public FoodOptItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodOptItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static FoodOptItemView inflate(ViewGroup parent) {
        // The cast assumes the root of item_food_opt is a FoodOptItemView; any other root throws
        // ClassCastException.
        return (FoodOptItemView) ViewInflater.inflate(parent, R.layout.item_food_opt);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iconView = findViewById(R.id.food_icon);
        nameView = findViewById(R.id.food_title);
        priceView = findViewById(R.id.food_price);
        oriPriceView = findViewById(R.id.food_ori_price);
        // The row itself is the clicked view, so the row, not a child, must carry the data tag.
        setOnClickListener(clickListener);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Like the other getters, returns null until onFinishInflate has run.
     */
    public GalvalioImageView getIcon() {
        return iconView;
    }

    public TextView getName() {
        return nameView;
    }

    public TextView getPrice() {
        return priceView;
    }

    public TextView getOriPrice() {
        return oriPriceView;
    }

    /**
     * Field initializers run in the constructor, before inflation calls onFinishInflate, so this
     * is already set when it is registered.
     */
    private OnClickListener clickListener = new FoodOptItemView$1(this);
}
