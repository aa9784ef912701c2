/*
 * A store-list row that finds its brand icon, name, address and distance views and exposes them
 * for the caller to fill. The static inflate builds it from brand_home_store_list_item_view.
 * onFinishInflate then resolves the children and starts loading a fixed location icon image. That
 * image needs no data, so it is loaded once when the row is created, not on each bind.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BrandHomeStoreListItemView extends RelativeLayout implements ViewProvider {

    private CircleAsyncImageView brandIcon;
    private TextView name;
    private TextView address;
    /**
     * Wrapper around the distance text; a caller can hide this whole block while distanceValue
     * only carries the text.
     */
    private LinearLayout distance;
    private TextView distanceValue;

    public BrandHomeStoreListItemView(Context context) {
        super(context);
    }

    public BrandHomeStoreListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeStoreListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static BrandHomeStoreListItemView inflate(ViewGroup parent) {
        return (BrandHomeStoreListItemView) ViewInflater.inflate(parent, R.layout.brand_home_store_list_item_view);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    private void initViews() {
        brandIcon = (CircleAsyncImageView) findViewById(R.id.brand_icon);
        name = (TextView) findViewById(R.id.tv_name);
        address = (TextView) findViewById(R.id.tv_address);
        distance = (LinearLayout) findViewById(R.id.ll_distance);
        distanceValue = (TextView) findViewById(R.id.tv_distance_value);
        // Kept only as a local, because nothing touches this icon after its image load has been
        // started.
        ImageView cordsIcon = (ImageView) findViewById(R.id.iv_coods_icon);
        String imageMd5 = "T1HwETB_DT1RCvBVdK";
        // The image is loaded at original size from a fixed key, the same for every row.
        BrandColorUtils.loadBackground(getContext(), ImageUtils.convertImageMD5ToUrl(imageMd5, ImageUtils.ImageSize.ORIG), cordsIcon);
    }

    public TextView getAddress() {
        return address;
    }

    public CircleAsyncImageView getBrandIcon() {
        return brandIcon;
    }

    public LinearLayout getDistance() {
        return distance;
    }

    public TextView getDistanceValue() {
        return distanceValue;
    }

    public TextView getName() {
        return name;
    }

    @Override
    public View getView() {
        return this;
    }
}
