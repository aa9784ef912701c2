/*
 * A list item with a logo and a brand name. inflate() builds it from its layout under a parent,
 * onFinishInflate caches the two children, and the getters let an adapter fill them.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * @desc: 品牌详情所在楼层的item
 */
public class BrandStickListItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView logo;
    private TextView brandName;

    public BrandStickListItemView(Context context) {
        super(context);
    }

    public BrandStickListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast requires the root element of view_brand_list_item to be this class; otherwise it
     * throws ClassCastException. The getters only return non-null views after this inflation has
     * finished.
     */
    public static BrandStickListItemView inflate(ViewGroup parent) {
        return (BrandStickListItemView) ViewInflater.inflate(parent, R.layout.view_brand_list_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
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
