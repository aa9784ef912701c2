/*
 * Builds brand discount category tabs. When loading starts, it shows a loading tip and requests
 * the categories for the current city. If the fragment is no longer added, the reply is dropped. A
 * failed or empty reply shows a retry view that calls requestLoad. A good reply gets an "all"
 * category with ID "0" put in front, and each category then becomes a BrandDiscountListFragment
 * tab in list order.
 */
package com.galvalio.o2o.business.safari.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.safari.model.BrandDiscountCategoryDataModel;
import com.galvalio.o2o.business.safari.model.BrandDiscountCategoryModel;
import com.galvalio.o2o.business.safari.request.BrandDiscountCategoryRequest;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌折扣分类Tab
 */

public class BrandDiscountTabFragment extends TabHostFragment {

    /**
     * Stays null until a successful reply arrives, then holds the categories in tab order, with
     * "all" at index 0.
     */
    private List<BrandDiscountCategoryModel> categories;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tab positions match list indexes, because setupTabs adds one tab for each
                // category in order.
                BrandDiscountCategoryModel category = categories.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public List<TabInfo> getFragmentDelegates() {
        // Tabs are not supplied here; they are set through setFragments once the categories
        // arrive.
        return null;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.brand_discount_tab_fragment;
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();

        // Each start of loading asks for the categories again.
        loadCategories();
    }

    private void loadCategories() {
        // The loading tips stay until the callback removes them; a retry's empty tip goes now.
        TipsViewHelper.createTipsView(mContentView, TipsType.LOADING);
        EmptyTipsHelper.removeEmpty(mContentView);

        BrandDiscountCategoryRequest request = new BrandDiscountCategoryRequest();
        request.setDataCallback(new DataCallback<BrandDiscountCategoryDataModel>() {
            @Override
            public void onDataCallback(BrandDiscountCategoryDataModel model) {
                handleResponse(model);
            }

            public void handleResponse(BrandDiscountCategoryDataModel response) {
                // Stops the callback from touching mContentView once the fragment is no longer
                // attached.
                if (!isAdded()) {
                    return;
                }

                TipsViewHelper.removeTips(mContentView,TipsType.LOADING);

                // A null reply, a status that is not a success, or a null or empty category list
                // all end in the retry view.
                if (response == null || !ResponseUtils.isSuccess(response.getStatus())
                        || CollectionUtils.isEmpty(response.getData())) {
                    //无分类返回,就直接就显示重试
                    showRetryView();
                } else {
                    // prependAllCategory adds to the reply's own list, so categories and the
                    // response data share one list.
                    categories = prependAllCategory(response.getData());
                    setupTabs(categories);
                }
            }
        });
        request.build().start();
    }

    private void showRetryView() {
        EmptyTipsHelper.showEmpty(mContentView, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    private void setupTabs(List<BrandDiscountCategoryModel> categories) {
        List<TabInfo> tabInfoList = new ArrayList<>();
        for (BrandDiscountCategoryModel category : categories) {
            // Each tab's spec is built from the category ID and its display name.
            TabSpec tabSpec = new TabSpec(category.getCateId(),
                    category.getCname());
            tabInfoList.add(new TabInfo(tabSpec,
                    BrandDiscountListFragment.class, BrandDiscountListFragment.newArguments(category.getCateId())));
        }

        setFragments(tabInfoList);
    }

    private List<BrandDiscountCategoryModel> prependAllCategory(List<BrandDiscountCategoryModel> data) {
        BrandDiscountCategoryModel allCategory = new BrandDiscountCategoryModel();
        allCategory.setCname(ResourceUtils.getString(R.string.all));
        // The "all" tab passes the ID "0" as its categoryId to the list request.
        allCategory.setCateId("0");

        // A null or empty input gives a one-element list that holds only the all category.
        if (CollectionUtils.isEmpty(data)) {
            data = new ArrayList<>();
        }

        // Inserts at index 0 of the list passed in, which changes the caller's list.
        data.add(0, allCategory);

        return data;
    }


}
