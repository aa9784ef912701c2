/*
 * Settings screen that shows the setting container and checks for an app upgrade when loading
 * starts. initViews ties a SettingController to the SettingView and the activity. checkUpgrade
 * initialises UpgradeManager, then on a new thread reads its config and fetches the upgrade model
 * from the config URL. It then switches back to the main thread to hide the loading view and pass
 * the model to the controller. onDestroy clears the controller and the view, so a late result
 * skips binding.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.mvc.advice.SettingController;
import com.galvalio.o2o.business.setting.mvc.view.SettingView;
import com.galvalio.o2o.ffcommon.upgrade.UpgradeCallback;
import com.mirero.base.utils.ThreadUtils;
import com.mirero.upgradesdk.UpgradeManager;
import com.mirero.upgradesdk.model.UpgradeModel;
import com.mirero.upgradesdk.net.UpgradeNetUtil;
import com.mirero.upgradesdk.provider.UpgradeProvider;

/**
 * 功能：设置
 */
public class SettingsFragment extends AsyncLoadFragment {
    private SettingView settingView;
    private SettingController settingBinder;

    @Override
    protected void onStartLoading() {
        checkUpgrade();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_setting;
    }

    private void initViews() {
        settingView = (SettingView) mContentView.findViewById(R.id.setting_container);
        settingBinder = new SettingController();
        settingBinder.setActivity(getActivity());
        settingBinder.attachView(settingView);
    }

    private void checkUpgrade() {
        // Without an attached fragment and a live activity, nothing loads and no loading view
        // appears.
        if (isAdded() && getActivity() != null) {
            showLoadingView();

            // init runs on the main thread before the worker thread starts, so getConfig on the
            // worker sees this setup.
            UpgradeManager.getInstance().init(getActivity(), getFragmentManager(), new UpgradeCallback());

            new Thread(new Runnable() {
                @Override
                public void run() {
                    UpgradeProvider provider = UpgradeManager.getInstance().getConfig();
                    if (provider != null) {
                        // The network fetch stays off the main thread, and its result is used only
                        // after switching back.
                        UpgradeModel upgradeModel = UpgradeNetUtil.fetchUpgradeModel(provider.getUrl());
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    dismissLoadingView();
                                    // Checked again because the fragment may have been detached or
                                    // destroyed while the fetch ran. onDestroy nulls settingBinder
                                    // and settingView.
                                    if (isAdded() && getActivity() != null
                                            && settingBinder != null
                                            && settingView != null) {
                                        settingBinder.bindUpgradeInfo(settingView, upgradeModel);
                                    }
                                } catch (Exception e) {
                                    // Any exception while binding is printed and swallowed, so it
                                    // does not escape the main-thread runnable.
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        // With no config there is nothing to fetch, but the loading view still has
                        // to be dismissed on the main thread.
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingView();
                            }
                        });
                    }

                }
            }).start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled so that a pending upgrade result finds them missing and does not bind to a
        // destroyed screen.
        settingBinder = null;
        settingView = null;
    }

}
