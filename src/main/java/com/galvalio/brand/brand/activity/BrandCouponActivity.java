package com.galvalio.brand.brand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.config.BrandConstants;
import com.galvalio.brand.brand.fragment.BrandCouponListFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;
import com.galvalio.o2o.business.supermarket.view.SearchEntryView;

/**
 * Coupon list of all brands, of one brand, or of the food channel (couponType "food"). The search
 * on the right of the title searches food or brands to match.
 */
public class BrandCouponActivity extends GalvalioBaseTitleActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BRAND_ID = "brandId";
    public static final String EXTRA_COUPON_TYPE = "couponType";

    /** Value of BrandConstants.CouponType; read by the search click. */
    String couponType;
    private String title;

    public static void start(Context context) {
        open(context, null, null, BrandConstants.CouponType.TYPE_BRAND.getType());
    }

    public static void start(Context context, String title, BrandConstants.CouponType type) {
        open(context, title, null, type == null ? null : type.getType());
    }

    /** Coupons of one brand, titled with its name. */
    public static void launch(Context context, String brandId, String brandName) {
        open(context, brandName, brandId, BrandConstants.CouponType.TYPE_BRAND.getType());
    }

    private static void open(Context context, String title, String brandId, String couponType) {
        Intent intent = new Intent(context, BrandCouponActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(EXTRA_TITLE, title);
        }
        if (!TextUtils.isEmpty(brandId)) {
            intent.putExtra(EXTRA_BRAND_ID, brandId);
        }
        if (!TextUtils.isEmpty(couponType)) {
            intent.putExtra(EXTRA_COUPON_TYPE, couponType);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            couponType = getIntent().getStringExtra(EXTRA_COUPON_TYPE);
            title = getIntent().getStringExtra(EXTRA_TITLE);
        }
        super.onCreate(savedInstanceState);
        mContentFragment = (BaseFragment) Fragment.instantiate(this, BrandCouponListFragment.class.getName(),
                getIntent() == null ? null : getIntent().getExtras());
        setContentFragment(mContentFragment);
    }

    @Override
    protected String getTitleText() {
        return TextUtils.isEmpty(title) ? getString(R.string.coupon_title) : title;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        SearchEntryView searchView = SearchEntryView.inflate(this);
        searchView.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin), 0);
        searchView.setSearchEntryImage(R.drawable.ic_title_search);
        searchView.setOnClickListener(new BrandCouponActivity$1(this));
        setRightTitleView(searchView);
    }
}
