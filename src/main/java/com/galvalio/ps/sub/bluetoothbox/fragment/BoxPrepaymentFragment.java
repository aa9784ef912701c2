/*
 * Shows either a prepayment welcome page or the amount selection page in the fl_main container.
 * When BusCardSettings says to skip the welcome, the amount page is shown at once. Otherwise the
 * fragment first subscribes to WelcomeFlag events on the Rx bus and then shows the welcome page.
 * Each event stores its checked value as the skip setting and swaps in the amount page. Both child
 * pages receive this fragment's arguments.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.framework.util.FragmentUtils;
import com.galvalio.ps.R;
import com.galvalio.ps.common.event.WelcomeFlag;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.settings.BusCardSettings;

import io.reactivex.annotations.NonNull;

public class BoxPrepaymentFragment extends FFBaseAsyncFragment {

    @Override
    protected void onStartLoading() {
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        if (BusCardSettings.getInstance().isSkipBoxPrepaymentWelcome()) {
            showAmountFragment();
        } else {
            loadAccountInfo();
            showWelcomeFragment();
        }
    }

    private void loadAccountInfo() {
        // Subscribing happens before showWelcomeFragment, and bindToLifecycle ends the
        // subscription with this fragment's lifecycle.
        ServiceProvider.getRxBus()
                .getWelcomeFlagEvent()
                .toObservable()
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((WelcomeFlag) o);
                    }

                    public void handleResult(@NonNull WelcomeFlag welcomeFlag) {
                        BusCardSettings.getInstance().setSkipBoxPrepaymentWelcome(welcomeFlag.getChecked());
                        // Every event replaces the current child, so a second event swaps in a
                        // fresh amount page.
                        showAmountFragment();
                    }
                });
    }

    private void showWelcomeFragment() {
        BoxPrepaymentWelcomeH5Fragment welcome = FragmentUtils.instantiate(getContext(),
                BoxPrepaymentWelcomeH5Fragment.class, getArguments());
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_main, welcome)
                .commit();
    }

    private void showAmountFragment() {
        BoxSelectAmountFragment amount = FragmentUtils.instantiate(getContext(),
                BoxSelectAmountFragment.class, getArguments());
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_main, amount)
                .commit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.btbox_repayment;
    }
}
