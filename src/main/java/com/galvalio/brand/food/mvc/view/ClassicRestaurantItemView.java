/*
 * Shows a restaurant's picture and name for a classic restaurant list entry. After XML inflation,
 * onFinishInflate looks up both children by id, and the getters expose them so a controller can
 * bind the image and text; getView returns the view itself.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

/**
 * 经典餐饮店铺
 */
public class ClassicRestaurantItemView extends RelativeLayout implements ViewProvider {
    private GalvalioImageView storePic;
    private TextView storeName;

    public ClassicRestaurantItemView(Context context) {
        // Delegates with null attributes, so a view made in code gets no inflated children and
        // both getters return null.
        this(context, null);
    }

    public ClassicRestaurantItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
