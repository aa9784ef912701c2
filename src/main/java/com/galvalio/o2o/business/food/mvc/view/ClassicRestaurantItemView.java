/*
 * Item view for a classic-restaurant entry. It finds a store picture and a store name in its
 * inflated layout and hands them out through getters for a presenter to fill.
 */
package com.galvalio.o2o.business.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.HasView;

/**
 * 餐饮模块-经典餐厅itemview
 * 
 */
public class ClassicRestaurantItemView extends RelativeLayout implements HasView {

    private GalvalioImageView storePic;
    private TextView storeName;

    public ClassicRestaurantItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassicRestaurantItemView(Context context) {
        // Delegates with null attributes. Children are looked up only in onFinishInflate, so a
        // view built this way and never inflated returns null from both getters.
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        storePic = (GalvalioImageView) findViewById(R.id.iv_store_pic);
        storeName = (TextView) findViewById(R.id.tv_store_name);
    }

    public GalvalioImageView getStorePic() {
        return storePic;
    }

    public TextView getStoreName() {
        return storeName;
    }

    @Override
    public View getView() {
        return this;
    }

}
