/*
 * News list row holding an image, a start-date text and a title text, looked up by id when
 * inflation finishes and exposed through getters for outside binding. inflate creates the row from
 * its item layout.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class BrandDetailsNewsListItemView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView brandImage;
    private TextView brandStartDate;
    private TextView brandTitle;

    public BrandDetailsNewsListItemView(Context context) {
        super(context);
    }

    public BrandDetailsNewsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Casts whatever ViewInflater returns, so the item layout's root must be this class or the
     * call throws ClassCastException.
     */
    public static BrandDetailsNewsListItemView inflate(ViewGroup parent) {
        return (BrandDetailsNewsListItemView) ViewInflater.newInstance(parent, R.layout.brand_details_news_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are bound only on XML inflation. An instance made through the plain constructors
        // has no children, and its getters return null.
        bindViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void bindViews() {
        brandImage = (GalvalioImageView) this.findViewById(R.id.image_brand);
        brandStartDate = (TextView) this.findViewById(R.id.txt_brand_start_date);
        brandTitle = (TextView) this.findViewById(R.id.txt_brand_title);
    }

    public GalvalioImageView getBrandImage() {
        return brandImage;
    }

    public TextView getBrandTitleView() {
        return brandTitle;
    }
    
    public TextView getBrandStartDateView() {
        return brandStartDate;
    }
}
