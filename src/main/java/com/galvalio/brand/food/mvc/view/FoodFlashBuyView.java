/*
 * Frames a time-limited flash sale: a status line, a container for timer views, a logo, a name and
 * a container for the sale's items. inflate builds it from food_flash_buy_view, and
 * onFinishInflate caches the five children by id. A controller then fills the status, logo and
 * name and adds child views to the two LinearLayout containers.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 限时抢购
 */
public class FoodFlashBuyView extends RelativeLayout implements ViewProvider {
    private TextView flashBuyStatusView;
    private LinearLayout timerViewContainer;
    private GalvalioImageView logoView;
    private TextView nameView;

    private LinearLayout itemsContainer;

    public FoodFlashBuyView(Context context) {
        super(context);
    }

    public FoodFlashBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodFlashBuyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The root of food_flash_buy_view must be this class for the cast to succeed.
     */
    public static FoodFlashBuyView inflate(ViewGroup parent) {
        return (FoodFlashBuyView) ViewInflater.inflate(parent, R.layout.food_flash_buy_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        flashBuyStatusView = (TextView) findViewById(R.id.flashbuy_status);
        // Both containers are cast to LinearLayout because callers add timer and item views to
        // them; a different layout type under these ids throws ClassCastException here.
        timerViewContainer = (LinearLayout) findViewById(R.id.timer_view_container);
        logoView = (GalvalioImageView) findViewById(R.id.logo);
        nameView = (TextView) findViewById(R.id.name);
        itemsContainer = (LinearLayout) findViewById(R.id.flash_buy_item_view_container);
    }

    public TextView getFlashBuyStatusView() {
        return flashBuyStatusView;
    }
    
    public LinearLayout getTimerViewContainer() {
        return timerViewContainer;
    }

    /**
     * Returns the logo view despite the generic name.
     */
    public GalvalioImageView getImageView() {
        return logoView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public LinearLayout getItemsContainer() {
        return itemsContainer;
    }

    @Override
    public View getView() {
        return this;
    }
}
