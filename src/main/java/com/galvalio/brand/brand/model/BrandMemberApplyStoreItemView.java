/*
 * A row view for one store entry: inflate builds it from a layout, onFinishInflate caches its
 * child views, and the getters hand those children to code that fills them.
 */
package com.galvalio.brand.brand.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonRatingBar;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BrandMemberApplyStoreItemView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView ivIcon;
    private LinearLayout llDistance;
    private TextView tvDistance;
    private TextView tvTitle;
    private TextView tvAddress;
    private CommonRatingBar ratingBar;

    /**
     * Only the (Context, AttributeSet) constructor exists, which is the one Android calls when
     * creating a view from XML, so this view is built through inflation rather than in code.
     */
    public BrandMemberApplyStoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Casts the inflated result to this class, so the layout brand_member_apply_store_item_view
     * must have this view as its root or the cast throws ClassCastException.
     */
    public static BrandMemberApplyStoreItemView inflate(ViewGroup parent) {
        return (BrandMemberApplyStoreItemView) ViewInflater.inflate(parent, R.layout.brand_member_apply_store_item_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        // The child lookups run once after inflation; before this point every getter returns null,
        // and an id missing from the layout leaves its field null as well.
        super.onFinishInflate();
        ivIcon = (GalvalioImageView) findViewById(R.id.iv_icon);
        llDistance = (LinearLayout) findViewById(R.id.ll_distance);
        tvDistance = (TextView) findViewById(R.id.tv_distance);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        ratingBar = (CommonRatingBar) findViewById(R.id.rating_total);
    }

    public GalvalioImageView getIvIcon() {
        return ivIcon;
    }

    public LinearLayout getLlDistance() {
        return llDistance;
    }

    public TextView getTvDistance() {
        return tvDistance;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvAddress() {
        return tvAddress;
    }

    public CommonRatingBar getRatingBar() {
        return ratingBar;
    }
}
