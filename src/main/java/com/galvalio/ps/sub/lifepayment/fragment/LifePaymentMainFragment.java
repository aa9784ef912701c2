/*
 * Picks between the home page and the pay-account page by login state. onStartLoading shows the
 * home fragment when the user is logged out and the pay-account fragment when logged in, and
 * refreshFragmentsByLogin applies the same check. Each show method replaces the container content
 * only when its fragment has not been created yet or is not visible, so a repeat call while that
 * fragment is on screen does nothing. After login, the home fragment calls showPayAccountFragment
 * on this parent.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.ps.R;
import com.mirero.account.WandaAccountManager;

/**
 * 生活缴费一级页面，根据登录状态显示添加支付账号页或者账户列表页
 */
public class LifePaymentMainFragment extends LifePaymentAsyncLoadFragment {

    private LifePaymentHomeFragment homeFragment;
    private LifePaymentPayAccountFragment payAccountFragment;
    private View containerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.life_payment_main_fragment;
    }

    @Override
    protected void onInflated(View inflatedView, Bundle savedInstanceState) {
        super.onInflated(inflatedView, savedInstanceState);
        bindViews(inflatedView);
    }
    
    private void bindViews(View mainView) {
        containerView = mainView.findViewById(R.id.fragment_container);
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        showFragmentByLogin();
    }

    private void showFragmentByLogin() {
        if (!WandaAccountManager.getInstance().isLogin()) {
            showHomeFragment();
        } else {
            showPayAccountFragment();
        }
    }

    public void showHomeFragment() {
        if (homeFragment == null || !homeFragment.isVisible()) {
            // The previous instance is passed in and the returned fragment is stored, so later
            // visibility checks refer to whatever replaceFragment returned.
            homeFragment = (LifePaymentHomeFragment) replaceFragment(getActivity(), homeFragment, null, LifePaymentHomeFragment.class.getName());
        }
    }

    public void showPayAccountFragment() {
        if (payAccountFragment == null || !payAccountFragment.isVisible()) {
            payAccountFragment = (LifePaymentPayAccountFragment) replaceFragment(getActivity(), payAccountFragment, null,
                    LifePaymentPayAccountFragment.class.getName());
        }
    }

    public void refreshFragmentsByLogin() {
        if (!WandaAccountManager.getInstance().isLogin()) {
            showHomeFragment();
        } else {
            showPayAccountFragment();
        }
    }
}
