/*
 * Builds a tabbed pager of recommended categories. onInflated wires the pager and tab strip, then
 * loadCategories shows a loading tip and requests the categories from BrandApi. The callback wraps
 * the result in a BrandRcmdModel for handleRecommendModel. That method drops it if the fragment is
 * detached, clears the tip, sets the cname field by reflection on each category whose name matches
 * a fixed literal, and turns each category into a BrandRcmdListFragment tab through setFragments.
 * Missing or empty data shows an empty view whose retry calls loadCategories again.
 */
package com.galvalio.brand.brand.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.commonUI.widget.TouchInterceptViewPager;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.model.BrandRcmdCategoryDataModel;
import com.galvalio.brand.brand.model.BrandRcmdCategoryModel;
import com.galvalio.brand.brand.model.BrandRcmdModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.widget.tab.PagerSlidingTabStrip;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TopicListFragment extends TabHostFragment {

    /**
     * Same object as the base mViewPager, cast once in initViewPager so the pull listener can be
     * attached.
     */
    private TouchInterceptViewPager viewPager;

    /**
     * Created on the first load and reused by retries, so every request reports into the same
     * callback.
     */
    private DataCallback<BrandRcmdCategoryDataModel> categoryCallback;

    private PagerSlidingTabStrip tabStrip;

    @Override
    public List<TabInfo> getFragmentDelegates() {
        // Returns null; the tabs come from setupTabs through setFragments once the categories
        // arrive.
        return null;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_topic_list_layout;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);

        // Must run before setPullDownUpListener, which dereferences viewPager.
        initViewPager();
        // The layout must contain a PagerSlidingTabStrip with id tabs, or the cast or the next
        // call fails.
        tabStrip = (PagerSlidingTabStrip) contentView.findViewById(R.id.tabs);

        tabStrip.setIndicatorColor(Color.parseColor("#2bb5ff"));
        setPullDownUpListener();
        // true puts up the loading tip for the first load.
        loadCategories(true);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void initViewPager() {
        viewPager = (TouchInterceptViewPager) mViewPager;
    }

    private void setPullDownUpListener() {
        viewPager.setOnChildNeedPullDownOrUpListener(new TouchInterceptViewPager.OnChildNeedPullDownOrUpListener() {
            @Override
            public boolean needPullDownOrUp() {
                // Without a current tab, pulling is refused; otherwise the cast holds because
                // setupTabs creates only BrandRcmdListFragment pages.
                return getCurrentFragment() == null ? false : ((BrandRcmdListFragment) getCurrentFragment()).isChildScrollable();
            }
        });
    }

    private void loadCategories(boolean isNeedShowLoading) {
        if (isNeedShowLoading) {
            TipsViewHelper.createTipsView(mContentView, TipsType.LOADING);
        }
        // Built once and kept, so retries from the empty view do not create new callbacks.
        if (categoryCallback == null) {
            categoryCallback = new DataCallback<BrandRcmdCategoryDataModel>() {
                @Override
                public void onDataCallback(BrandRcmdCategoryDataModel data) {
                    handleData(data);
                }

                // Always wraps the response in a new BrandRcmdModel, even when it carries no data;
                // handleRecommendModel checks the inner data.
                public void handleData(BrandRcmdCategoryDataModel data) {
                    BrandRcmdModel model = new BrandRcmdModel();
                    model.mCategoryDataModel = data;
                    TopicListFragment.this.handleRecommendModel(model);
                }
            };
        }
        // The result arrives through categoryCallback; the fragment may detach while the request
        // is pending, which handleRecommendModel checks.
        BrandApi.loadBrandRecommendCategories(categoryCallback);
    }

    private void handleRecommendModel(BrandRcmdModel data) {
        // The callback never passes null, so in practice this stops work on a fragment that is no
        // longer added.
        if (data == null || !isAdded()) {
            return;
        }
        // The loading tip is cleared before either the empty view or the tabs appear.
        TipsViewHelper.removeTips(mContentView, new TipsType[]{TipsType.LOADING});
        // A null wrapper or list leads to the empty view; an empty list goes on to setupTabs,
        // which shows it there.
        if (data.mCategoryDataModel == null || data.mCategoryDataModel.getData() == null) {
            showEmptyView();
        } else {
            for (BrandRcmdCategoryModel model: data.mCategoryDataModel.getData()) {
                // Category names must be non-null here, or equals throws. Each category whose name
                // equals this literal gets its cname field set to the second literal before the
                // tabs are built.
                if (model.getCategoryName().equals("潮流指南")) {
                    Field[] fields = BrandRcmdCategoryModel.class.getDeclaredFields();
                    // Scans the declared fields for cname and stops after setting it, or after
                    // logging an IllegalAccessException, so at most one field is written per
                    // category.
                    for (int i = 0; i < fields.length; i++) {
                        Field field = fields[i];
                        field.setAccessible(true);
                        try {
                            if (field.getName().equals("cname")) {
                                field.set(model, "热荐");
                                break;
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }
            }
            setupTabs(data.mCategoryDataModel);
        }
    }

    private void showEmptyView() {
        // Retry reloads with the loading tip and reuses categoryCallback.
        EmptyTipsHelper.showEmpty(mContentView, new GalvalioEmptyView.OnRetryListener() {

            @Override
            public void onRetry() {
                loadCategories(true);
            }
        });
    }

    private void setupTabs(BrandRcmdCategoryDataModel model) {
        // Catches a null model or an empty category list, which handleRecommendModel lets through.
        if (model == null || CollectionUtils.isEmpty(model.getData())) {
            showEmptyView();
            return;
        }

        List<TabInfo> tabs = new ArrayList<TabInfo>();
        for (BrandRcmdCategoryModel c : model.getData()) {
            // Each category becomes one tab, in list order, keyed by its id and titled by its
            // name, backed by a BrandRcmdListFragment built with that id, name and the constant 1.
            TabSpec spec = new TabSpec(c.getCategoryId(), c.getCategoryName());
            tabs.add(new TabInfo(spec, BrandRcmdListFragment.class,
                    BrandRcmdListFragment.createArguments(c.getCategoryId(), c.getCategoryName(), 1)));
        }

        // Hands the base host the whole list of tabs in a single call.
        setFragments(tabs);
    }
}
