/*
 * Shows a paged list of brands for one category. A DataLoader serves each page from a response
 * cache kept by the hosting SafariActivity, and otherwise fetches it from ApiClient for the
 * current city. onInflated adds the list header, reads the category id from the arguments and
 * builds the cache. onCategorySelected switches the category, resets the rows and page index, and
 * reloads. Both the error and the empty state show a retry tip that starts a new load.
 */
package com.galvalio.o2o.business.safari.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.basecore.data.cache.CacheStore;
import com.galvalio.basecore.data.cache.ResponseCache;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.location.plaza.model.CategoryItemModel;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.brand.adapter.BrandListAdapter;
import com.galvalio.o2o.business.brand.model.BrandListDetailModel;
import com.galvalio.o2o.business.brand.model.BrandResultModel;
import com.galvalio.o2o.business.safari.activity.SafariActivity;
import com.galvalio.o2o.business.safari.fragment.listener.CategorySelectListener;
import com.galvalio.o2o.business.safari.util.SafariEventUtil;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandListFragment extends AsyncLoadListFragment<BrandListDetailModel> implements CategorySelectListener<CategoryItemModel>{
	
	/**
	 * Category currently shown. It is read from the "CategoryId" argument and replaced by
	 * onCategorySelected. It is also part of the cache key, so changing it moves reads and writes
	 * to other cache entries.
	 */
	private String categoryId;
	/**
	 * Built once by initCache, and only when the fragment is hosted by a SafariActivity, whose
	 * plaza holder provides the storage.
	 */
	private ResponseCache<BrandResultModel> brandCache;
	@Override
	protected void onInflated(View contentView, Bundle savedInstanceState) {
		super.onInflated(contentView, savedInstanceState);
		getListView().addHeaderView(ViewUtils.newInstance(getActivity(), R.layout.home_brand_list_header));
		readCategoryArgument();
		initCache();
	}
	
	private void readCategoryArgument() {
	    Bundle bundle = getArguments();
	    if(bundle != null) {
	        categoryId = bundle.getString("CategoryId");
	        SafariEventUtil.statBrandNavi(categoryId);
	    }
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.home_brand_list_fragment;
	}
	@Override
	protected DataLoader<BrandListDetailModel> createDataLoader() {
		return new DataLoader<BrandListDetailModel>() {
			@Override
			protected List<BrandListDetailModel> loadPage(int page, int pageSize) {
			    List<BrandListDetailModel> modelList = null;
			    // A cache hit counts only when the cached response has a non-empty data list; any
			    // missing level or an empty list falls through to the network.
			    BrandResultModel model = brandCache.get(page, pageSize);
			    if(model != null && model.getData() != null && model.getData().getList() != null 
			            && !CollectionUtils.isEmpty(model.getData().getList().getDatas())) {
			        modelList = model.getData().getList().getDatas();
                } else {
                    // The API takes pageSize before page, the reverse of this method's parameter
                    // order.
                    model = ApiClient.fetchBrandList(
                            PlazaManager.getInstance().getCurrentCityId(),
                            categoryId, pageSize, page);
                    // On a failed status or a response without data, a network-failure toast is
                    // shown and null is returned for the page.
                    if (model == null || !ResponseUtils.isSuccess(model.getStatus())) {
                        ToastUtils2.showToast(ResourceUtils.getString(R.string.errcode_network_fail));
                    } else if (model.getData() == null) {
                        ToastUtils2.showToast(ResourceUtils.getString(R.string.errcode_network_fail));
                    } else if(CollectionUtils.isEmpty(model.getData().getList().getDatas())) {
                        // An empty page yields an empty list instead of null and is never cached.
                        modelList = new ArrayList<BrandListDetailModel>();
                    } else {
                        // Only successful, non-empty pages are stored, keyed by page and pageSize
                        // under the current category key.
                        brandCache.put(page, pageSize, model);
                        modelList = model.getData().getList().getDatas();
                    }
                }
			    return modelList;
            }
		};
	}
	
	@Override
	protected void clearCache() {
	    // Drops this fragment's cached pages before the base class clears its own state.
	    brandCache.clear();
	    super.clearCache();
	}

	@Override
	protected BaseListAdapter<BrandListDetailModel> createAdapter() {
		return new BrandListAdapter();
	}
	@Override
	protected int getStartPage() {
		// Page numbers start at 1, so the first cache lookup and API call use page 1.
		return 1;
	}
	@Override
	protected void showErrorView() {
		EmptyTipsHelper.showRetryTips(listContainer, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
            	requestLoad();
            }
        });
	}
	@Override
	protected void showEmptyView() {
		// An empty result is handled like an error: a retry tip that reloads when tapped.
		EmptyTipsHelper.showRetryTips(listContainer, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
            	requestLoad();
            }
        });
	
	}
	@Override
	public void onCategorySelected(CategoryItemModel t) {
		if(t != null) {
			TipsHelper.hideTips(listContainer, new TipsType[]{});
			categoryId = t.getCategoryId();
			// Rows and page index are reset before loading, so the new category starts at the
			// first page with no rows left over from the old one.
			resetListData();
			resetPageIndex();
			requestLoad();
		}
	}
	
	private String buildCacheKey() {
	    // Gives each category its own cache entries; for example, category "12" maps to
	    // "Coupon12", and a null id maps to "Couponnull".
	    return "Coupon" + categoryId;
	}
	
	private void initCache() {
	    // The null check keeps an existing cache when the view is inflated again.
	    if(brandCache == null) {
	        FragmentActivity activity = getActivity();
	        if(activity instanceof SafariActivity) {
	            CacheStore cacheStore = ((SafariActivity)activity).getPlazaHolder();
	            // The key generator calls buildCacheKey each time it is asked, so it always uses
	            // the current categoryId.
	            brandCache = new ResponseCache<BrandResultModel>(new ResponseCache.KeyGenerator() {
                    @Override
                    public String getCacheKey() {
                        return buildCacheKey();
                    }
	            }, cacheStore);
	        }
	    }
	}

}
