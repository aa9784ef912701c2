/*
 * The apply controller's callback for a bind-button click. Both the apply-ready and the
 * login-success paths call the container's bindCardListener, and neither does anything when no
 * listener has been set.
 */
package com.galvalio.brand.brand.mvc.view;

import com.galvalio.brand.brand.mvc.controller.BrandMemberInfoApplyController;

class BrandMemberCardInfoContainer$2$1 implements BrandMemberInfoApplyController.ApplyCallback {
    final BrandMemberCardInfoContainer$2 closure;
    BrandMemberCardInfoContainer$2$1(BrandMemberCardInfoContainer$2 closure){
        this.closure = closure;
    }
    @Override
    public void onApplyReady() {
        if (closure.container.bindCardListener != null) {
            closure.container.bindCardListener.onBindCard();
        }
    }

    @Override
    public void onLoginSuccess() {
        if (closure.container.bindCardListener != null) {
            closure.container.bindCardListener.onBindCard();
        }
    }
}
