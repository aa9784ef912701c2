/*
 * Answers the coupon mutual-exclusion dialog for one CouponClickListener. Cancelling only sets the
 * fragment's showMutexTip flag to false. Confirming toggles the listener's coupon and then clears
 * the same flag, so later taps on any coupon in that fragment skip the dialog.
 */
package com.galvalio.movie.mvc.controller;

import com.galvalio.movie.fragment.MovieTwoButtonDialogFragment;

class CouponDialogCallback implements MovieTwoButtonDialogFragment.TwoButtonListener {
    final CouponClickListener listener;

    CouponDialogCallback(CouponClickListener couponClickListener) {
        this.listener = couponClickListener;
    }

    @Override
    public void onCancel() {
        listener.controller.adapter.getFragment().showMutexTip = false;
    }

    @Override
    public void onConfirm() {
        MovieCouponVoucherController.doToggleCoupon(listener.controller, this.listener.coupon);
        listener.controller.adapter.getFragment().showMutexTip = false;
    }
}
