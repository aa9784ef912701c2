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
import com.galvalio.o2o.business.home.model.findfood.FindFoodModel;
import com.galvalio.o2o.business.home.model.findfood.FindFoodTabModel;
import com.galvalio.o2o.business.home.request.FindFoodRequestBuilder;
import com.galvalio.o2o.business.home.view.findfood.FindFoodTabView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景: one FindFoodFragment page per scene. The scenes come from the first page of the food
 * request, sent without a scene tag.
 */
public class FindFoodMainFragment extends BaseFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ScenePagerAdapter pagerAdapter;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        tabLayout = (TabLayout) mContentView.findViewById(R.id.tabs);
        viewPager = (ViewPager) mContentView.findViewById(R.id.viewpager);
        pagerAdapter = new ScenePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        loadTabs();
    }

    /**
     * Sends the last cached position, or -1/-1 when none is known, like FindFoodFragment does.
     */
    private void loadTabs() {
        double latitude = -1;
        double longitude = -1;
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        FindFoodRequestBuilder request = new FindFoodRequestBuilder();
        request.setPage(1).setLatitude(String.valueOf(latitude)).setLongitude(String.valueOf(longitude));
        request.setDataCallback(new DataCallback<FindFoodModel>() {
            @Override
            public void onDataCallback(FindFoodModel data) {
                showTabs(data);
            }
        });
        request.build().start();
    }

    /**
     * A failed response, or one without scenes, leaves the pager empty.
     */
    private void showTabs(FindFoodModel model) {
        if (!isAdded() || model == null || !ResponseUtils.isSuccess(model.getStatus())
                || model.getData() == null || CollectionUtils.isEmpty(model.getData().getScenes())) {
            return;
        }
        List<FindFoodTabModel> tabs = new ArrayList<>();
        for (FindFoodModel.Data.SceneModel scene : model.getData().getScenes()) {
            tabs.add(new FindFoodTabModel(scene.getTitle(), scene.getId()));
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
     * Each page is a FindFoodFragment that gets its scene under "ags_key_tab".
     */
    static class ScenePagerAdapter extends FragmentPagerAdapter {

        private final List<FindFoodTabModel> tabs = new ArrayList<>();

        ScenePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        void setTabs(List<FindFoodTabModel> newTabs) {
            tabs.clear();
            tabs.addAll(newTabs);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            FindFoodFragment fragment = new FindFoodFragment();
            Bundle args = new Bundle();
            args.putParcelable("ags_key_tab", tabs.get(position));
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
