/*
 * A container view inflated from food_one_yuan_buy_view. It only exposes its picture child, and
 * callers load images into it themselves.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class FoodOneYuanBuyView extends RelativeLayout implements ViewProvider {
    private GalvalioImageView picView;

    public FoodOneYuanBuyView(Context context) {
        super(context);
    }

    public FoodOneYuanBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodOneYuanBuyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static FoodOneYuanBuyView inflate(ViewGroup parent){
        return ViewInflater.inflate(parent, R.layout.food_one_yuan_buy_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        picView = (GalvalioImageView)findViewById(R.id.pic);
    }

    /**
     * Returns null until onFinishInflate has run. That happens only for views created from the
     * layout, not for ones built with a constructor in code.
     */
    public GalvalioImageView getPicView(){
        return picView;
    }

    @Override
    public View getView() {
        return this;
    }

}
