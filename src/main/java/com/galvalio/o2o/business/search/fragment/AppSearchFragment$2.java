package com.galvalio.o2o.business.search.fragment;

import android.view.View;

import com.galvalio.o2o.business.profile.edit.LocationSelectHelper;

class AppSearchFragment$2 implements LocationSelectHelper.LocationSelectListener {
    final AppSearchFragment fragment;

    AppSearchFragment$2(AppSearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Ignored when the fragment is not added. The new click listener replaces
     * any earlier one and carries this url and sort.
     */
    @Override
    public void onCouponAvailable(final String url, final String sort) {
        if (this.fragment.isAdded()) {
            this.fragment.floatVisible = true;
            this.fragment.couponImage.setVisibility(View.VISIBLE);
            this.fragment.couponImage.setOnClickListener(new AppSearchFragment$2$1(this, url, sort));
        }
    }

    @Override
    public void onCouponUnavailable() {
        if (this.fragment.isAdded()) {
            this.fragment.floatVisible = false;
            this.fragment.couponImage.setVisibility(View.GONE);
        }
    }
}
