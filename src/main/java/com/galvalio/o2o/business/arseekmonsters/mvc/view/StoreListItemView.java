/*
 * A store-list row that inflates itself from a layout. In onFinishInflate it attaches a loading
 * overlay to the host activity's window, looks up its child views and sizes the image and icons as
 * fractions of screen width. It also swaps in icon drawables from the network resource cache when
 * they exist. Callers fill the row through the setters and must store the row's
 * ARSMStoreListItemModel as this view's tag, because both click handlers read the store id from
 * that tag. A row click opens the merchant store web page, while the enter-store text opens the
 * coupon list fragment in the current activity.
 */
package com.galvalio.o2o.business.arseekmonsters.mvc.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseSupportActivity;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.fragment.CouponListFragment;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMStoreListItemModel;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.galvalio.o2o.business.arseekmonsters.view.ARSMLoadingView;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.arseekmonsters.R;

public class StoreListItemView extends LinearLayout implements ViewProvider {
    private GalvalioImageView image;

    private TextView tvStoreName;

    private TextView tvDistance;

    private ImageView iconCoupon;

    private TextView tvCouponNum;

    private ImageView iconPinMoney;

    private TextView tvPinMoneyNum;

    private TextView tvEnterStore;

    private ImageView iconLocation;

    private ARSMLoadingView loadingView;

    public StoreListItemView(Context context) {
        super(context);
    }

    public StoreListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast requires ViewInflater.inflate to hand back a StoreListItemView for this layout, so
     * the layout's root must be this class; anything else throws ClassCastException.
     */
    public static StoreListItemView inflate(ViewGroup viewGroup) {
        return (StoreListItemView) ViewInflater.inflate(viewGroup, R.layout.arsm_store_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        // Order matters: initViews must run before initListeners, which calls
        // tvEnterStore.setOnClickListener and would throw NullPointerException on an unassigned
        // field.
        super.onFinishInflate();
        initLoadingView();
        initViews();
        initListeners();
    }

    @Override
    public View getView() {
        return this;
    }

    private void initViews() {
        image = (GalvalioImageView) findViewById(R.id.img_store);
        // Square image: width is 0.17333 of screen width and height equals width (ratio 1.0), so a
        // 1080-px screen gives 187 by 187 px after truncation.
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), image, 0.17333333333333334,
                1.0);
        tvStoreName = (TextView) findViewById(R.id.tv_store_name);
        iconLocation = (ImageView) findViewById(R.id.icon_location);
        // Height is 1.25 times the width here, so the location icon is taller than it is wide.
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), iconLocation, 0.02666666666666667,
                1.25);
        // A null drawable, when the resource is not in the cache, leaves whatever image the layout
        // set; the same pattern repeats for the coupon and coin icons below.
        Drawable iconLocationDrawable = NetResDrawableManager.getInstance().getDrawableAt(NetResCategory.TYPE_RES_EASYAR, "storeLocation.png");
        if (iconLocationDrawable != null) {
            iconLocation.setImageDrawable(iconLocationDrawable);
        }
        tvDistance = (TextView) findViewById(R.id.tv_store_distance);
        iconCoupon = (ImageView) findViewById(R.id.icon_coupon);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), iconCoupon, 0.048,
                1.0);
        Drawable iconCouponDrawable = NetResDrawableManager.getInstance().getDrawableAt(NetResCategory.TYPE_RES_EASYAR, "storeVoucher.png");
        if (iconCouponDrawable != null) {
            iconCoupon.setImageDrawable(iconCouponDrawable);
        }
        tvCouponNum = (TextView) findViewById(R.id.coupon_num);
        iconPinMoney = (ImageView) findViewById(R.id.icon_pin_money);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), iconPinMoney, 0.048,
                1.0);
        Drawable iconPinMoneyDrawable = NetResDrawableManager.getInstance().getDrawableAt(NetResCategory.TYPE_RES_EASYAR, "storeCoin.png");
        if (iconPinMoneyDrawable != null) {
            iconPinMoney.setImageDrawable(iconPinMoneyDrawable);
        }
        tvPinMoneyNum = (TextView) findViewById(R.id.coin_num);
        tvEnterStore = (TextView) findViewById(R.id.tv_enter_store);
    }

    private void initListeners() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // v is this row, since the listener is set on the row itself, so this reads the
                // tag the caller set; a missing tag makes the click do nothing.
                ARSMStoreListItemModel itemModel = (ARSMStoreListItemModel) v.getTag();
                if (itemModel != null) {
                    H5Service.getInstance().with(getContext())
                            .url(H5Pages.MERCHANT_STORE.getUrl(itemModel.getStoreId() + "")).start();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The enter-store button opens the coupon list instead, for the store in the row's tag.
        tvEnterStore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Here v is the TextView, so the tag is read from the enclosing row instead.
                ARSMStoreListItemModel itemModel = (ARSMStoreListItemModel) StoreListItemView.this.getTag();
                if (itemModel != null) {
                    Bundle bundle = CouponListFragment.newArguments("", itemModel.getStoreId() + "",
                            102);
                    Fragment couponListFragment = Fragment
                            .instantiate(getContext(), CouponListFragment.class.getName(), bundle);
                    ((BaseSupportActivity) getContext()).showFragment(couponListFragment, 0);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private void initLoadingView() {
        // Requires the context to be an Activity, or the cast throws during inflation; a row
        // inflated with an application or wrapped context fails here.
        loadingView = ARSMLoadingView
                .attachTo((ViewGroup) ((Activity) getContext()).getWindow().getDecorView());
        if (loadingView != null) {
            loadingView.setCancelable(true);
        }
    }

    /**
     * These getters expose child views so callers can change them directly; they return null until
     * onFinishInflate has run.
     */
    public GalvalioImageView getImage() {
        return image;
    }

    public TextView getTvCouponNum() {
        return tvCouponNum;
    }

    public TextView getTvDistance() {
        return tvDistance;
    }

    public TextView getTvEnterStore() {
        return tvEnterStore;
    }

    public TextView getTvPinMoneyNum() {
        return tvPinMoneyNum;
    }

    public TextView getTvStoreName() {
        return tvStoreName;
    }

    /**
     * Replaces the coupon-list handler installed in initListeners, since a view holds one click
     * listener; the null check covers calls made before inflation finished.
     */
    public void setEnterStoreListener(OnClickListener onClickListener) {
        if (tvEnterStore != null) {
            tvEnterStore.setOnClickListener(onClickListener);
        }
    }

    public void setStoreName(String storeName) {
        tvStoreName.setText(storeName);
    }

    public void setDistance(String distance) {
        // The meter unit string is appended directly after the value, so a distance of "120" shows
        // as 120 followed by that unit.
        tvDistance.setText(distance + getContext().getString(R.string.arsm_unit_meter));
    }

    public void setCouponCount(int count) {
        // Only the coupon icon's visibility changes; zero or negative counts remove it from layout
        // with GONE, and the count text is set separately by setLeftCouponNum.
        if (count > 0) {
            iconCoupon.setVisibility(View.VISIBLE);
        } else {
            iconCoupon.setVisibility(View.GONE);
        }
    }

    public void setPinMoneyCount(int count) {
        if (count > 0) {
            iconPinMoney.setVisibility(View.VISIBLE);
        } else {
            iconPinMoney.setVisibility(View.GONE);
        }
    }

    public void setImageUrl(String imageUrl) {
        image.loadImage(imageUrl, R.drawable.default_photo_small);
    }

    public void setLeftCouponNum(String num) {
        tvCouponNum.setText(getContext().getString(R.string.arsm_residue_coupon_num, num));
    }

    public void setLeftPinMoneyNum(String num) {
        tvPinMoneyNum
                .setText(getContext().getString(R.string.arsm_residue_pin_money_num, num));
    }
}
