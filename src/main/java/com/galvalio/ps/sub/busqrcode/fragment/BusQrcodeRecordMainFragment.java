/*
 * Hosts the transaction record screen: it reads an optional starting tab tag from its arguments,
 * finds the TabLayout and CustomViewPager once the layout is inflated, and hands them with the
 * arguments to BusQrcodeRecordTabNavigation, which builds the tabs and selects the page for that
 * tag.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.framework.view.CustomViewPager;
import com.galvalio.ps.R;

public class BusQrcodeRecordMainFragment extends FFBaseAsyncFragment {

    private BusQrcodeRecordTabNavigation tabNavigation;
    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    private String fragmentTag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments fragmentTag stays null, and indexOfTab then opens the first tab.
        if (bundle != null) {
            fragmentTag = bundle.getString("record_key_fragment_tag");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews(contentView);
    }

    private void initViews(View contentView) {
        tabLayout = (TabLayout) contentView.findViewById(R.id.tl_record_main);
        viewPager = (CustomViewPager) contentView.findViewById(R.id.vp_record_main);
        // The arguments must be non-null here, because buildTabs reads card_data from them
        // directly.
        setupTabNavigation(getArguments());
    }

    private void setupTabNavigation(Bundle arguments) {
        tabNavigation = new BusQrcodeRecordTabNavigation(this, getChildFragmentManager(), viewPager, tabLayout, arguments);
        tabNavigation.setup(fragmentTag);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bus_qrcode_record_main_fragment;
    }

    @Override
    protected void onStartLoading() {

    }
}
