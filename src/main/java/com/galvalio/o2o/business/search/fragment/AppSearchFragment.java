/*
 * Base fragment for app search result lists. onInflated parses the "extra_data" argument as JSON
 * into paramsModel and resets the shared SearchCondition. The paged DataSource queries the search
 * API with paramsModel plus the SearchCondition filters. A successful first page also builds the
 * header controller on the UI thread. When the header options become visible, a general coupon is
 * requested, and its callback shows or hides couponImage and sets floatVisible. Load start and
 * finish then animate the coupon in and out.
 */
package com.galvalio.o2o.business.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.edit.LocationSelectHelper;
import com.galvalio.o2o.business.search.click.SearchCondition;
import com.galvalio.o2o.business.search.model.AppSearchDataModel;
import com.galvalio.o2o.business.search.model.AppSearchModel;
import com.galvalio.o2o.business.search.model.AppSearchParamsModel;
import com.galvalio.o2o.business.search.mvc.controller.SearchHeaderController;
import com.galvalio.o2o.business.search.mvc.view.AppSearchHeaderOptionView;
import com.galvalio.o2o.business.search.mvc.view.AppSearchHeaderView;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SearchType;
import com.galvalio.o2o.business.search.widget.AppSearchActionBar;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.List;

/**
 * Function: 应用搜索基类 
 */
@NBSInstrumented
public abstract class AppSearchFragment<M> extends AsyncLoadListFragment<AppSearchDataModel> {

    /**
     * Null until initViews runs, which happens only if the arguments parse. The coupon code checks
     * for null before touching it.
     */
    ImageView couponImage;
    /**
     * True only while a coupon is available. Without it the load animations leave the image alone.
     */
    boolean floatVisible;

    private AppSearchActionBar searchActionBar;
    private AppSearchHeaderView headerView;
    private AppSearchHeaderOptionView headerOptionView;

    /**
     * Null when the arguments are missing, empty or unparseable. fetchPage and showCityPrompt use
     * it without a check.
     */
    AppSearchParamsModel paramsModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_app_search;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        
        Bundle arguments = getArguments();
        if (arguments != null) {
            String params = arguments.getString("extra_data");
            // Missing or empty "extra_data" skips parsing, so no views are looked up and the
            // search condition is not reset.
            if (!TextUtils.isEmpty(params)) {
                Gson gson = GsonProvider.getGson();
                paramsModel = NBSGsonInstrumentation.fromJson(gson,params, AppSearchParamsModel.class);
                if (paramsModel != null) {
                    // The shared SearchCondition is reset for this search area before the views
                    // are set up and before any page is fetched, so filters from an earlier search
                    // do not leak into this query.
                    SearchCondition.getInstance().reset(paramsModel.getSearchArea());
                    initViews();
                }
            }
        }
    }

    /**
     * Call only after paramsModel is set: the action bar reads its query and area.
     */
    private void initViews() {
        couponImage = (ImageView) mContentView.findViewById(R.id.common_free_general_coupon);

        headerView = (AppSearchHeaderView) mContentView.findViewById(R.id.search_header_container);
        headerOptionView = (AppSearchHeaderOptionView) mContentView.findViewById(R.id.search_header_option_container);

        searchActionBar = (AppSearchActionBar) mContentView.findViewById(R.id.search_action_bar);
        searchActionBar.setSearchType(getSearchType());
        searchActionBar.setSearchHint(paramsModel.getQuery());
        searchActionBar.setSearchArea(paramsModel.getSearchArea());
    }

    @Override
    protected DataSource<AppSearchDataModel> createDataSource() {
        return new DataSource<AppSearchDataModel>() {
            @Override
            protected List<AppSearchDataModel> fetchPage(int pageSize, int p) {
                // Returns null when the fragment is detached, because the callbacks below touch
                // views and the activity.
                if (!isAdded()) {
                    return null;
                }

                // The query combines the parsed params with the current plaza, category,
                // sub-category and sort picks. The sort value depends on the query type.
                final AppSearchModel result = ApiRequestHelper.searchApps(paramsModel,
                        SearchCondition.getInstance().getPlazaIdString(),
                        SearchCondition.getInstance().getCategoryIdString(),
                        SearchCondition.getInstance().getSubCategoryIdString(),
                        SearchCondition.getInstance().getSortValue(paramsModel.getQueryType()),
                        pageSize, p);
                if (result != null && ResponseUtils.isSuccess(result.getStatus())) {
                    // Only page 1 rebuilds the header, so a load-more such as page 2 keeps the
                    // existing header and listeners. getStartPage returns 1, so every refresh
                    // rebuilds it.
                    if (p == 1) {
                        ToastUtils2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A new controller is created and bound on every first-page
                                // success; it is built on the UI thread because it touches views.
                                SearchHeaderController controller = new SearchHeaderController(headerOptionView);
                                controller.setKeywordListener(new SearchHeaderController.KeywordSelectListener() {
                                    @Override
                                    public void onKeywordSelected(String keyword) {
                                        // An empty keyword is ignored. Otherwise the list reloads
                                        // from page 1 and scrolls back to its first row.
                                        if (!TextUtils.isEmpty(keyword)) {
                                            AppSearchFragment.this.refreshData();
                                            ((ListView) AppSearchFragment.this.mRefreshView.getRefreshableView()).setSelection(0);
                                        }
                                    }
                                });
                                controller.setOptionVisibilityListener(new SearchHeaderController.OptionVisibilityListener() {
                                    @Override
                                    public void onOptionVisibilityChanged(boolean visible) {
                                        // Only the change to visible triggers a coupon lookup.
                                        // Hiding the options does nothing.
                                        if (visible) {
                                            showCityPrompt();
                                        }
                                    }
                                });
                                controller.setQueryType(paramsModel.getQueryType());
                                controller.setSearchArea(paramsModel.getSearchArea());

                                controller.bind(headerView, result);
                            }
                        });
                    }

                    // A failed status or a null response falls through to return null instead of
                    // throwing.
                    return result.getData();
                }

                return null;
            }
        };
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    protected void onLoadStart() {
        super.onLoadStart();
        // Both hooks are tied to the base fragment's load cycle: the coupon grows in as a load
        // starts and shrinks away when it finishes.
        showCouponAnimation();
    }

    @Override
    protected void onLoadFinish() {
        super.onLoadFinish();
        hideCouponAnimation();
    }

    protected abstract SearchType getSearchType();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;

        // Back first collapses an expanded option panel, if one was set up, and consumes the key.
        // Otherwise the base fragment decides.
        if (keyCode == KeyEvent.KEYCODE_BACK && headerOptionView != null && headerOptionView.isExpanded()) {
            result = true;
            headerOptionView.setExpanded(false);
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    private void showCityPrompt() {
        // Tells the coupon lookup whether the search area is a city. The callback object shows or
        // hides couponImage, but only while the fragment is still added.
        LocationSelectHelper.loadGeneralCoupon(getActivity(), paramsModel.getSearchArea() == SearchArea.CITY, new AppSearchFragment$2(this));
    }

    private void showCouponAnimation() {
        // All three conditions prevent restarting the grow animation on an image that is already
        // visible or has no coupon.
        if (couponImage != null && floatVisible && !isViewVisible(couponImage)) {
            Animation animation = loadAnimationRes(R.anim.grow_center);
            couponImage.startAnimation(animation);
            couponImage.setVisibility(View.VISIBLE);
        }
    }

    private void hideCouponAnimation() {
        // Mirrors showCouponAnimation: it only hides an image that is currently visible while a
        // coupon exists.
        if (couponImage != null && floatVisible && isViewVisible(couponImage)) {
            Animation anim = loadAnimationRes(R.anim.dismiss_center);
            couponImage.startAnimation(anim);
            couponImage.setVisibility(View.GONE);
        }
    }

    /**
     * A null view counts as not visible.
     */
    private boolean isViewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private Animation loadAnimationRes(int res) {
        return AnimationUtils.loadAnimation(getActivity(), res);
    }
}
