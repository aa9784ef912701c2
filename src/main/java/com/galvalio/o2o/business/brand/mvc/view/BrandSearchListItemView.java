/*
 * One row of the brand search list. When inflation finishes, it looks up a logo image and a name
 * text by id and keeps them in private fields.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;

/**
 * item view
 */
public class BrandSearchListItemView extends LinearLayout implements BaseView {

    /** logo */
    private GalvalioImageView iconView;

    /** 品牌名称 */
    private TextView nameView;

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
        iconView = (GalvalioImageView) findViewById(R.id.fv_brand_icon);
        nameView = (TextView) findViewById(R.id.tv_brand_name);
    }

    @Override
    public View getView() {
        return this;
    }
}
