package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.DishResponseModel;
import com.galvalio.o2o.business.home.model.DishTabModel;
import com.galvalio.o2o.business.home.request.DishRequestBuilder;
import com.galvalio.o2o.business.home.view.findfood.FindFoodTabView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜系: one DishFragment page per dish tag. The tags come from the first page of the dish
 * request, sent without a series.
 */
public class MainDishFragment extends BaseFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private DishPagerAdapter pagerAdapter;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        tabLayout = (TabLayout) mContentView.findViewById(R.id.tabs);
        viewPager = (ViewPager) mContentView.findViewById(R.id.viewpager);
        pagerAdapter = new DishPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        loadTabs();
    }

    /**
     * Sends the last cached position, or -1/-1 when none is known, like DishFragment does.
     */
    private void loadTabs() {
        double latitude = -1;
        double longitude = -1;
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        DishRequestBuilder request = new DishRequestBuilder();
        request.setPage(1).setLatitude(String.valueOf(latitude)).setLongitude(String.valueOf(longitude));
        request.setDataCallback(new DataCallback<DishResponseModel>() {
            @Override
            public void onDataCallback(DishResponseModel data) {
                showTabs(data);
            }
        });
        request.build().start();
    }

    /**
     * A failed response, or one without tags, leaves the pager empty.
     */
    private void showTabs(DishResponseModel response) {
        if (!isAdded() || response == null || !ResponseUtils.isSuccess(response.getStatus())
                || response.getData() == null || CollectionUtils.isEmpty(response.getData().getTag())) {
            return;
        }
        List<DishTabModel> tabs = new ArrayList<>();
        for (DishResponseModel.DataBean.TagBean tag : response.getData().getTag()) {
            tabs.add(new DishTabModel(tag.getName(), tag.getId()));
        }
        pagerAdapter.setTabs(tabs);
        initTabViews();
    }

    private void initTabViews() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            FindFoodTabView tabView = FindFoodTabView.inflate(getContext());
            tabView.getFftTitle().setText(tabLayout.getTabAt(i).getText());
            tabView.setPadding(ScreenUtils.dpToPx(20, getContext()), 0, ScreenUtils.dpToPx(20, getContext()), 0);
            tabLayout.getTabAt(i).setCustomView(tabView);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.manifest_main_layout;
    }

    /**
     * Each page is a DishFragment that gets its tab under "ags_key_dish_tab".
     */
    static class DishPagerAdapter extends FragmentPagerAdapter {

        private final List<DishTabModel> tabs = new ArrayList<>();

        DishPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        void setTabs(List<DishTabModel> newTabs) {
            tabs.clear();
            tabs.addAll(newTabs);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            DishFragment fragment = new DishFragment();
            Bundle args = new Bundle();
            args.putParcelable("ags_key_dish_tab", tabs.get(position));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).name;
        }
    }
}
