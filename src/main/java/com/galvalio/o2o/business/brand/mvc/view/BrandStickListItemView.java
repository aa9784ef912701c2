/*
 * One row of a brand list showing a logo and a brand name. The static inflate builds it from
 * view_brand_list_item, onFinishInflate caches both children by id, and callers set the image and
 * text through the getters.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseView;

/**
 * Brand list item view
 *
 */
public class BrandStickListItemView extends LinearLayout implements BaseView {


    /**
     *logo
     */

    private GalvalioImageView logo;

    /**
     * name
     */
    private TextView brandName;

    public BrandStickListItemView(Context context) {
        super(context);
    }

    public BrandStickListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BrandStickListItemView inflate(ViewGroup parent) {
        // The cast assumes the layout's root element is this class.
        return (BrandStickListItemView) ViewInflater.inflate(parent, R.layout.view_brand_list_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        logo = (GalvalioImageView) findViewById(R.id.image);
        brandName = (TextView) findViewById(R.id.brand_name);
    }

    public GalvalioImageView getLogo() {
        return logo;
    }

    public TextView getBrandName() {
        return brandName;
    }

}
