/*
 * Plain promotions container that keeps no references to its children. It only returns itself
 * through ViewProvider, so it shows whatever the food_promotions_view layout declares, unchanged.
 */
package com.galvalio.o2o.business.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class FoodPromotionsView extends LinearLayout implements ViewProvider {

    public FoodPromotionsView(Context context) {
        super(context);
    }

    public FoodPromotionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodPromotionsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static FoodPromotionsView inflate(ViewGroup parent) {
        return (FoodPromotionsView) ViewInflater.inflate(parent, R.layout.food_promotions_view);
    }

    /**
     * Only calls the superclass, so inflation ends without storing any children. A caller that
     * needs one must look it up itself.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public View getView() {
        return this;
    }
}
