package com.galvalio.o2o.business.search.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.click.SearchStatistics2;
import com.galvalio.o2o.business.search.type.SourceType;
import com.mirero.account.WandaAccountManager;

/**
 * Discovery home: tabs of recommendations (discounts, good stores, good life, movies), each a
 * FoundCommonListFragment of its category, and for logged-out users a tip that leads to login.
 * A tab counts as loaded once it has been shown; the lists report their stats only then.
 */
public class FoundHomeFragment extends BaseFragment {

    private static final String[] TAB_TITLES = {"优惠", "好店", "生活", "电影"};

    SourceType sourceType;
    View loginTip;
    private ViewPager pager;
    private final boolean[] pageLoaded = new boolean[TAB_TITLES.length];

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_found_home;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            sourceType = (SourceType) arguments.getSerializable("search_source_type");
        }

        loginTip = contentView.findViewById(R.id.found_login_tip);
        loginTip.setOnClickListener(new FoundHomeFragment$3(this));
        contentView.findViewById(R.id.found_login_tip_close).setOnClickListener(new FoundHomeFragment$4(this));

        pager = (ViewPager) contentView.findViewById(R.id.found_pager);
        pager.setOffscreenPageLimit(TAB_TITLES.length);
        pager.setAdapter(new FoundPagerAdapter(getChildFragmentManager()));
        pager.addOnPageChangeListener(new TabChangeListener());
        TabLayout tabs = (TabLayout) contentView.findViewById(R.id.found_tabs);
        tabs.setupWithViewPager(pager);
        onTabShown(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        loginTip.setVisibility(WandaAccountManager.getInstance().isLogin() ? View.GONE : View.VISIBLE);
    }

    /**
     * Which tabs have been shown, indexed like the tabs.
     */
    public boolean[] getPageLoaded() {
        return pageLoaded;
    }

    void onTabShown(int position) {
        if (position < 0 || position >= pageLoaded.length) {
            return;
        }
        pageLoaded[position] = true;
        if (sourceType == null) {
            return;
        }
        String cityId = PlazaManager.getInstance().getCurrentCityId();
        switch (position) {
            case 0:
                SearchStatistics2.logDiscountSwEvent(sourceType, cityId, null);
                break;
            case 1:
                SearchStatistics2.logStoreSwEvent(sourceType, cityId, null);
                break;
            case 2:
                SearchStatistics2.logLiveSwEvent(sourceType, cityId, null);
                break;
            case 3:
                SearchStatistics2.logFilmSwEvent(sourceType, cityId, null);
                break;
            default:
                break;
        }
    }

    private class TabChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            onTabShown(position);
        }
    }

    /**
     * One list per tab; category type is the tab's index.
     */
    private class FoundPagerAdapter extends FragmentPagerAdapter {

        FoundPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            args.putInt("category type", position);
            args.putString("category name", TAB_TITLES[position]);
            args.putSerializable("search_source_type", sourceType);
            return Fragment.instantiate(getContext(), FoundCommonListFragment.class.getName(), args);
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position];
        }
    }
}
