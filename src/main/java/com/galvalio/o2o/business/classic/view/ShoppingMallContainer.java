/*
 * Container for a mall image, inflated from shopping_mall_layout through the static inflate
 * factory. onFinishInflate caches the image view, which getShoppingMall exposes, and getView
 * returns the container for ViewProvider use.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 商场图片
 */
public class ShoppingMallContainer extends RelativeLayout implements ViewProvider{

    private ImageView mallImage;
    public ShoppingMallContainer(Context context) {
        this(context, null);
    }

    public ShoppingMallContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShoppingMallContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static ShoppingMallContainer inflate(Context context) {
        // The cast requires the layout's root to be this class.
        return (ShoppingMallContainer) ViewInflater.inflate(context, R.layout.shopping_mall_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mallImage = (ImageView) findViewById(R.id.iv_shopping_mall);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Returns null until onFinishInflate has run.
     */
    public ImageView getShoppingMall(){
        return mallImage;
    }
}
