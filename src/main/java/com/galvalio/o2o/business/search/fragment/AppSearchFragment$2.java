package com.galvalio.o2o.business.search.fragment;

import com.galvalio.o2o.business.profile.edit.LocationSelectHelper;

class AppSearchFragment$2 implements LocationSelectHelper.LocationSelectListener {
    final AppSearchFragment this$0;

    AppSearchFragment$2(AppSearchFragment fragment) {
        this.this$0 = fragment;
    }

    /**
     * Ignored when the fragment is not added. 0 is View.VISIBLE. The new click listener replaces
     * any earlier one and carries this url and sort.
     */
    @Override
    public void onCouponAvailable(final String url, final String sort) {
        if (this.this$0.isAdded()) {
            this.this$0.floatVisible = true;
            this.this$0.couponImage.setVisibility(0);
            this.this$0.couponImage.setOnClickListener(new AppSearchFragment$2$1(this, url, sort));
        }
    }

    @Override
    public void onCouponUnavailable() {
        if (this.this$0.isAdded()) {
            this.this$0.floatVisible = false;
            this.this$0.couponImage.setVisibility(8);
        }
    }
}
