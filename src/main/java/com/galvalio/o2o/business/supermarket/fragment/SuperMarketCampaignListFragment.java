/*
 * Shows a paged list of supermarket campaigns of the fixed type "activity", filtered by city,
 * store and category. Each page is fetched with the current filter values. Every successful page
 * also rebuilds the two dropdown headers, store and category, from the stores and categories in
 * the response. Picking a different value in a header updates storeId or categoryId, resets paging
 * and requests a fresh load, so the next fetch uses the new filter. City and an initial store can
 * come from fragment arguments.
 */
package com.galvalio.o2o.business.supermarket.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListView;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListViewModel;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.supermarket.model.SuperMarketCampaignDetailItemModel;
import com.galvalio.o2o.business.supermarket.model.SuperMarketCampaignResultDataModel;
import com.galvalio.o2o.business.supermarket.model.SuperMarketCampaignResultModel;
import com.galvalio.o2o.business.supermarket.model.SuperMarketCampaignScatsModel;
import com.galvalio.o2o.business.supermarket.model.SuperMarketCampaignStoreModel;
import com.galvalio.o2o.business.supermarket.mvc.adapter.CampaignDetailListAdapter;
import com.galvalio.o2o.business.supermarket.mvc.controller.DropdownController;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class SuperMarketCampaignListFragment extends AsyncLoadListFragment<SuperMarketCampaignDetailItemModel> {

	private String campaignType = "activity";
	private MultipleHeadersDropdownListView dropdownView;
	private DropdownController filterAdapter;
	/**
	 * Default when no arguments are given; initArguments falls back to the same current city.
	 */
	private String cityId = PlazaManager.getInstance().getCurrentCityId();
	/**
	 * An empty string means no store filter; the same holds for categoryId.
	 */
	private String storeId = "";
	private String categoryId = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments override the field defaults; a missing key keeps the current city or an empty
		// store.
		initArguments();
	}

	private void initArguments() {
		Bundle args = getArguments();
		if (args != null) {
			cityId = args.getString("extra_city_id", PlazaManager.getInstance().getCurrentCityId());
			storeId = args.getString("extra_store_id", "");
		}
	}

	@Override
	protected void onInflated(View contentView, Bundle savedInstanceState) {
		super.onInflated(contentView, savedInstanceState);
		dropdownView = (MultipleHeadersDropdownListView) mContentView.findViewById(R.id.multiple_headers_dropdown_listview);
	}

	private void setupFilters(final List<SuperMarketCampaignStoreModel> stores,
			final List<SuperMarketCampaignScatsModel> scats) {
		// Created once and reused, since setupFilters runs again after every successful page.
		if (filterAdapter == null) {
			filterAdapter = new DropdownController();
		}
		// Skipped when detached, because getString needs the fragment attached to a context.
		if (isAdded()) {
			List<MultipleHeadersDropdownListViewModel> filters = new ArrayList<MultipleHeadersDropdownListViewModel>(2);
			MultipleHeadersDropdownListViewModel filter1 = new MultipleHeadersDropdownListViewModel();
			// The header starts with the generic label and is replaced by a store's name when that
			// store matches storeId, e.g. a store passed in by argument shows its own name.
			filter1.setKey(getString(R.string.campaign_all_store));
			filter1.setRealKey(getString(R.string.campaign_all_store));
			List<String> values0 = new ArrayList<String>();
			// The all entry always comes first, so store names start at index 1.
			values0.add(getString(R.string.multiple_headers_dropdown_listview_all));
			if (null != stores) {
				for (SuperMarketCampaignStoreModel model : stores) {
					values0.add(model.getStoreName());
					if (model.getStoreId().equals(storeId)) {
						filter1.setKey(model.getStoreName());
					}
				}
			}
			filter1.setValues(values0);
			filters.add(filter1);
			MultipleHeadersDropdownListViewModel filter2 = new MultipleHeadersDropdownListViewModel();
			List<String> values1 = new ArrayList<String>();
			values1.add(getString(R.string.multiple_headers_dropdown_listview_all));
			filter2.setKey(getString(R.string.campaign_title_wisdom));
			filter2.setRealKey(getString(R.string.campaign_title_wisdom));
			if (null != scats) {
				for (SuperMarketCampaignScatsModel model : scats) {
					values1.add(model.getCategoryName());
					// categoryId only becomes non-empty through a selection, so after a reload the
					// chosen category's name shows in the header.
					if (model.getCategoryId().equals(categoryId)) {
						filter2.setKey(model.getCategoryName());
					}
				}
			}
			filter2.setValues(values1);
			filters.add(filter2);
			filterAdapter.bindHeaders(dropdownView, filters);
			filterAdapter.setListener(new DropdownController.OnSelectListener() {

				@Override
				public void onSelected(int position, String key) {
					// position identifies the header: 0 is stores, 1 is categories.
					if (position == 0) {
						if (getString(R.string.multiple_headers_dropdown_listview_all).equals(key)) {
							// Choosing all while no store is set does nothing, so no reload is
							// triggered.
							if (!TextUtils.equals(storeId, "")) {
								resetPaging();
								storeId = "";
								// Clearing the store also clears the category filter.
								categoryId = "";
								requestLoad();
							}
						} else if (null != stores) {
							for (SuperMarketCampaignStoreModel model : stores) {
								// Stores are matched by displayed name and the first match wins;
								// picking the already active store does not reload.
								if (model.getStoreName().equals(key)) {
									if (!TextUtils.equals(storeId, model.getStoreId())) {
										resetPaging();
										storeId = model.getStoreId();
										categoryId = "";
										requestLoad();
									}
									break;
								}
							}
						}
					} else if (position == 1) {
						if (getString(R.string.multiple_headers_dropdown_listview_all).equals(key)) {
							if (!TextUtils.equals(categoryId, "")) {
								// Paging is reset before the field changes and the load is
								// requested after it, so the fetch reads the new value.
								resetPaging();
								categoryId = "";
								requestLoad();
							}
						} else if (null != scats) {
							for (SuperMarketCampaignScatsModel model : scats) {
								if (model.getCategoryName().equals(key)) {
									if (!TextUtils.equals(categoryId, model.getCategoryId())) {
										resetPaging();
										categoryId = model.getCategoryId();
										requestLoad();
									}
									break;
								}
							}
						}
					}
				}
			});
		}
	}

	@Override
	protected DataSource<SuperMarketCampaignDetailItemModel> createDataSource() {
		return new DataSource<SuperMarketCampaignDetailItemModel>() {

			@Override
			protected List<SuperMarketCampaignDetailItemModel> fetchPage(int pageSize, int pageNo) {
				List<SuperMarketCampaignDetailItemModel> models;
				// The offset is pageSize * pageNo, e.g. pageSize 10 and pageNo 2 ask for items
				// from offset 20.
				SuperMarketCampaignResultDataModel result = ApiRequestHelper.fetchSuperMarketCampaigns(
						campaignType, pageSize * pageNo, pageSize, cityId, storeId, categoryId);
				// A null result, a non-success status, or missing data or list yields an empty
				// page, and the filters are not rebuilt.
				if (result != null && ResponseUtils.isSuccess(result.getStatus()) && null != result.getData()
						&& null != result.getData().getList()) {
					final SuperMarketCampaignResultModel dataModel = result.getData();
					// The filter rebuild touches views, so it is posted to the UI thread; it
					// happens on every successful page, not just the first.
					ToastUtils2.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							setupFilters(dataModel.getStores(), dataModel.getScats());
						}
					});
					// An empty list is swapped for a new empty ArrayList before being returned.
					models = CollectionUtils.isEmpty(dataModel.getList()) ? new ArrayList<SuperMarketCampaignDetailItemModel>() : dataModel
							.getList();
				} else {
					models = new ArrayList<SuperMarketCampaignDetailItemModel>();
				}
				return models;
			}
		};
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.campaign_async_load_list_fragment;
	}

	@Override
	protected BaseListAdapter<SuperMarketCampaignDetailItemModel> createAdapter() {
		return new CampaignDetailListAdapter();
	}

	@Override
	protected int getPageSize() {
		// Ten items per page, passed as pageSize to fetchPage.
		return 10;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
