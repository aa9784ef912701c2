/*
 * A row in the flash-pay store list. It shows a logo, title, category, distance and rating, plus
 * marker and discount containers and a collapsible section of other stores under a title row. The
 * static inflate helper builds it from its layout; children are bound in onFinishInflate and
 * exposed through getters for callers to fill. Tapping the title row toggles the store section
 * through the package-private expanded flag and the two package-private layout fields.
 * getGalvalioImageView makes small icon views for callers to add.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonRatingBar;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class FlashPayListItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView logo;
    private TextView txtLefu;
    private TextView title;
    private TextView category;
    private TextView distance;
    private TextView txtStoreOtherTitle;
    private LinearLayout markerContainer;
    private CommonRatingBar ratingBar;
    private LinearLayout discountContainer;
    /**
     * Package-private so the title-row click listener can show or hide these directly.
     */
    RelativeLayout storeOtherTitleLayout;
    LinearLayout storeContainer;
    /**
     * Starts collapsed and is flipped on each click on the title row. It is never read back from
     * the container's actual visibility, so the layout's initial visibility should match false.
     */
    boolean expanded = false;

    public FlashPayListItemView(Context context) {
        super(context);
    }

    public FlashPayListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlashPayListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static FlashPayListItemView inflate(ViewGroup parent) {
        // The cast requires the list item layout's root to be this class.
        return (FlashPayListItemView) ViewInflater.inflate(parent, R.layout.layout_flash_pay_list_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    @Override
    public View getView() {
        return this;

    }

    private void bindViews() {
        logo = (GalvalioImageView) findViewById(R.id.iv_logo);
        title = (TextView) findViewById(R.id.tv_title);
        category = (TextView) findViewById(R.id.tv_category);
        distance = (TextView) findViewById(R.id.txt_distance);
        txtLefu = (TextView) findViewById(R.id.tv_lefu);
        txtStoreOtherTitle = (TextView) findViewById(R.id.txt_store_other_title);
        ratingBar = (CommonRatingBar) findViewById(R.id.rating_bar);
        markerContainer = (LinearLayout) findViewById(R.id.layout_marker_container);
        discountContainer = (LinearLayout) findViewById(R.id.layout_store_discount_container);
        storeOtherTitleLayout = (RelativeLayout) findViewById(R.id.layout_store_other_title);
        storeContainer = (LinearLayout) findViewById(R.id.layout_store_container);
        // The toggle is attached only here, so a row built without the layout has no toggle and
        // null child fields.
        storeOtherTitleLayout.setOnClickListener(new FlashPayListItemView$1(this));
    }

    public GalvalioImageView getLogo() {
        return logo;
    }

    public TextView getTxtLefu() {
        return txtLefu;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getCategory() {
        return category;
    }

    public TextView getDistance() {
        return distance;
    }

    public TextView getTxtStoreOtherTitle() {
        return txtStoreOtherTitle;
    }

    public LinearLayout getMarkerContainer() {
        return markerContainer;
    }

    public CommonRatingBar getRatingBar() {
        return ratingBar;
    }

    public LinearLayout getDiscountContainer() {
        return discountContainer;
    }

    /**
     * Returns the title row that carries the toggle. Setting another click listener on it replaces
     * the toggle.
     */
    public RelativeLayout getmStoreOtherTitle() {
        return storeOtherTitleLayout;
    }

    public LinearLayout getStoreContainer() {
        return storeContainer;
    }

    /**
     * Creates a new, unattached image view on each call: 16 dp square, centre-crop scaled, with
     * sizes converted to pixels for this view's context. The params are LinearLayout ones, so they
     * suit a LinearLayout parent such as the marker or discount container.
     */
    public GalvalioImageView getGalvalioImageView() {
        GalvalioImageView galvalioImageView = new GalvalioImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utils.dip2px(getContext(), 16.0F), Utils.dip2px(getContext(), 16.0F));
        // Only a 5 dp left margin is set, so icons added one after another in a row are spaced 5
        // dp apart.
        layoutParams.setMargins(Utils.dip2px(getContext(), 5.0F), 0, 0, 0);
        galvalioImageView.setLayoutParams(layoutParams);
        galvalioImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return galvalioImageView;
    }
}
