/*
 * A row view that inflates its own layout, made of a logo image, a name text and a right arrow, as
 * soon as it is constructed. It then hands those child views out through getters so callers can
 * fill them in. Every constructor funnels into the three-argument one, so the inflation happens
 * however the view is created.
 */
package com.galvalio.o2o.business.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;

public class BigBrandItemView extends LinearLayout {

    private GalvalioImageView logoImage;
    private TextView text;
    private ImageView rightArrow;

    public BigBrandItemView(Context context) {
        this(context, null);
    }

    public BigBrandItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigBrandItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    
    private void initView(Context context) {
        // Inflating with this view as the root attaches the layout's children to it, so the
        // returned view is this view itself and bindViews searches its own children.
        View view = View.inflate(context, R.layout.layout_bigbrand_item_title_view, this);
        bindViews(view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void bindViews(View view) {
        logoImage = (GalvalioImageView) view.findViewById(R.id.logo_brand);
        text = (TextView) view.findViewById(R.id.txt_brand_name);
        rightArrow = (ImageView) view.findViewById(R.id.right_array);
    }

    /**
     * Returns the image bound during construction; it is null only if the layout has no view with
     * that id.
     */
    public GalvalioImageView getImageItem() {
        return logoImage;
    }
    public ImageView getRightArray(){
        return rightArrow;
    }

    public TextView getText() {
        return text;
    }
}
