/*
 * A search result row. Once its XML finishes inflating, it looks up a brand image and a brand name
 * text view and keeps them in private fields. getView returns the row itself for the ViewProvider
 * contract.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

public class BrandSearchListItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView brandIcon;
    private TextView brandName;

    @Override
    public View getView() {
        return this;
    }

    public BrandSearchListItemView(Context context) {
        super(context);
    }

    public BrandSearchListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandSearchListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The lookups run after super.onFinishInflate so the children exist. The casts throw
        // ClassCastException if the layout uses other widget types for these ids.
        brandIcon = (GalvalioImageView) findViewById(R.id.fv_brand_icon);
        brandName = (TextView) findViewById(R.id.tv_brand_name);
    }
}
