/*
 * Hosts the bluetooth box home screen: a tab layout and pager driven by BoxMainTabNavigation, plus
 * a complaint entry in the title bar. The tab to open comes from the FRAGMENT_TAG argument at
 * creation and from FRAGMENT_TAG in later intents. While the fragment exists, BLE scanning by
 * LeScanController is paused, from onCreate until onDestroy.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.o2o.framework.util.ConnectivityHelper;
import com.galvalio.o2o.framework.view.CustomViewPager;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.bluetoothbox.helper.LeScanController;

/**
 * 小蓝创主页
 */
public class BoxMainFragment extends FFBaseAsyncFragment {

    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    /**
     * Tag of the tab to show; null or unknown values fall back to the first tab in
     * BoxMainTabNavigation.
     */
    private String fragmentTag;
    private BoxMainTabNavigation tabNavigation;
    /**
     * Non-null only when the device supports BLE, so onDestroy resumes scanning only where
     * onCreate paused it.
     */
    private LeScanController bleService;

    @Override
    protected void onParseArgs(@NonNull Bundle arguments) {
        fragmentTag = arguments.getString("FRAGMENT_TAG");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ConnectivityHelper.isBleSupported(getContext())) {
            bleService = new LeScanController();
            bleService.pauseScan();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("FRAGMENT_TAG")) {
                fragmentTag = bundle.getString("FRAGMENT_TAG");
                // Tabs switch only when the intent actually carries FRAGMENT_TAG; tabNavigation
                // exists once onInflated has run.
                tabNavigation.selectTab(fragmentTag);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bt_box_main_layout;
    }

    @Override
    protected void onStartLoading() {
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews(contentView);
    }

    private void initViews(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tl_main);
        viewPager = (CustomViewPager) view.findViewById(R.id.vp_main);

        // The same argument bundle is later passed to every tab's fragment.
        initTabs(getArguments());
    }

    private void initTabs(Bundle args) {
        tabNavigation = new BoxMainTabNavigation(getActivity(), getChildFragmentManager(), viewPager, tabLayout, args);
        tabNavigation.setup(fragmentTag);
    }

    @Override
    public void onCreateMenu() {
        super.onCreateMenu();

        TextView tvComplain = TitleBarUtil.getRightTextView(getContext(), R.string.bt_box_complain);
        // Tapping this text runs BoxMainFragment$1, which opens the complaint page.
        tvComplain.setOnClickListener(new BoxMainFragment$1(this));
        setRightTitleView(tvComplain);
    }

    @Override
    protected int getTitleResId() {
        return R.string.bus_card_bluetooth_box;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != bleService) {
            bleService.resumeScan();
        }
    }
}
