/*
 * Loads a paged coupon list filtered by coupon type, brand, system category ids, sort and keyword.
 * While keyword is "1", a fetch that returns rows posts the whole response data to
 * CouponDataHandler. The handler calls showFilterDropdowns, which builds the category and sort
 * dropdowns and clears keyword, so later pages do not post again. Choosing a dropdown entry
 * updates sysCategoryIds and categoryId, or sortId. It then records the choice, resets paging,
 * scrolls to the top and reloads. These fields are shared state between fetchPage and the dropdown
 * listener.
 */
package com.galvalio.brand.brand.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListView;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListViewModel;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.adapter.BrandCouponListAdapter;
import com.galvalio.brand.brand.config.BrandConstants;
import com.galvalio.brand.brand.model.BrandCouponResultModel;
import com.galvalio.brand.brand.model.BrandCouponResultModel.BrandCouponDataModel;
import com.galvalio.brand.brand.model.BrandCouponResultModel.BrandCouponDataModel.ListItemModel;
import com.galvalio.brand.brand.model.BrandCouponResultModel.BrandCouponDataModel.SaleCateItemModel;
import com.galvalio.brand.brand.model.BrandCouponResultModel.BrandCouponDataModel.SortItemModel;
import com.galvalio.brand.brand.mvc.controller.MultipleHeadersDropdownBinder;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BrandCouponListFragment extends AsyncLoadListFragment<ListItemModel> {

    private String brandId;
    private String couponType;
    /**
     * When couponType matches this value, onInflated clears the activity title.
     */
    private String defaultCouponType = "brand";

    private MultipleHeadersDropdownBinder filterHelper;
    private String categoryId;
    /**
     * Sent to the API as a JSON array. When it is null, no category string is sent.
     */
    private String[] sysCategoryIds;
    private String sortId;
    private String keyword;

    /**
     * Category id list used for brand-type coupons when no specific system category is chosen.
     */
    private static final String[] defaultCategoryIds = {"-9999"};

    private MultipleHeadersDropdownListView dropdownListView;
    /**
     * Created with the fragment. Its messages are handled on the thread whose Looper it bound to
     * when it was constructed.
     */
    private final CouponDataHandler handler = new CouponDataHandler(this);


    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            brandId = args.getString("brandId", null);
            couponType = args.getString("couponType", null);
            // Only the "brand" coupon type clears the activity title.
            if (couponType.equals(defaultCouponType)) {
                getActivity().setTitle("");
            }
        }

        dropdownListView = (MultipleHeadersDropdownListView) mContentView.findViewById(R.id.multiple_headers_dropdown_listview);
        dropdownListView.setHeaderColor(R.color.white);
        dropdownListView.setShowHeaderDivider(true);
        dropdownListView.setContentListDivider(true);

        // Runs after the arguments are read, because the default category ids depend on
        // couponType.
        initFilterState();
    }

    /* 初始化查询条件 */
    private void initFilterState() {
        // "1" is sent as the keyword, and it also marks that the dropdowns are not built yet.
        // fetchPage posts filter data only while it is "1".
        keyword = "1";

        if (BrandConstants.CouponType.TYPE_BRAND.getType().equals(couponType)) {
            sysCategoryIds = defaultCategoryIds;
        } else {
            sysCategoryIds = null;
        }

        sortId = "";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_brand_coupon_list;
    }

    /**
     * create a {@link DataSource} to fetch data.
     *
     * @return the data source
     */
    @Override
    protected DataSource<ListItemModel> createDataSource() {
        return new DataSource<ListItemModel>() {

            @Override
            protected List<ListItemModel> fetchPage(int pageSize, int pageNo) {
                String sCateIds = null;
                if (sysCategoryIds != null) {
                    // Serialized with Gson. For example, a single id "x" becomes ["x"].
                    sCateIds = GsonProvider.getGson().toJson(sysCategoryIds);
                }

                // The API takes a row offset. For example, pageNo 3 with pageSize 10 requests 10
                // rows starting at 30.
                BrandCouponResultModel listModel = BrandApi.fetchBrandCoupons(couponType, sCateIds, sortId, brandId, keyword, pageSize * pageNo, pageSize);

                // Missing data or an empty list gives an empty page rather than null, and no
                // dropdown data is posted.
                if (listModel == null || listModel.getData() == null || CollectionUtils.isEmpty(listModel.getData().getLists())) {
                    return new ArrayList<ListItemModel>();
                }

                /* 通知Handler显示筛选下拉列表 */
                if ("1".equals(keyword)) {
                    // The whole data model goes as a Serializable under "coupon_data" with what =
                    // 1, the only code handleMessage acts on.
                    android.os.Message msg = new android.os.Message();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("coupon_data", listModel.getData());
                    msg.what = 1;
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }

                List<ListItemModel> lists = listModel.getData().getLists();
                for (ListItemModel model : lists) {
                    // Each row carries the current brandId for the adapter.
                    model.setBrandId(brandId);
                }
                if (lists.size() > 0) {
                    ListItemModel last = lists.get(lists.size() - 1);
                    // Flags only the last row of this page. Rows of earlier pages keep their own
                    // last flag.
                    last.setLastItem(true);
                }
                return lists;
            }
        };
    }

    /**
     * create a list adapter.
     *
     * @return the adapter
     */
    @Override
    protected BaseListAdapter2<ListItemModel> createAdapter() {
        return new BrandCouponListAdapter();
    }

    private void showFilterDropdowns(final List<SaleCateItemModel> saleCates, final List<SortItemModel> sorts) {
        // If it returns here, keyword stays "1", so the next fetch that gets rows posts the data
        // again.
        if (!isAdded() || ((CollectionUtils.isEmpty(saleCates) && CollectionUtils.isEmpty(sorts)))) {
            return;
        }

        final List<MultipleHeadersDropdownListViewModel> dropdownModels = new ArrayList<MultipleHeadersDropdownListViewModel>();

        if (!CollectionUtils.isEmpty(saleCates)) {
            String key = null;
            List<String> values = new ArrayList<String>();
            // Each list becomes one dropdown whose key is the first non-empty name and whose
            // values are all non-empty names. For example, names "", "A", "B" give key "A" and
            // values [A, B].
            MultipleHeadersDropdownListViewModel model = new MultipleHeadersDropdownListViewModel();
            for (SaleCateItemModel saleCate : saleCates) {
                if (PriceFormatUtils.isNotEmpty(saleCate.getCateName())) {
                    if (PriceFormatUtils.isEmpty(key)) {
                        key = saleCate.getCateName();
                        model.setKey(key);
                    }
                    values.add(saleCate.getCateName());
                }
            }

            // A list without any non-empty name adds no dropdown. The sort dropdown can then be at
            // index 0, which is why onSelect matches by key rather than by position.
            if (PriceFormatUtils.isNotEmpty(key)) {
                model.setValues(values);
                dropdownModels.add(model);
            }
        }

        if (!CollectionUtils.isEmpty(sorts)) {
            String key = null;
            List<String> values = new ArrayList<String>();
            MultipleHeadersDropdownListViewModel model = new MultipleHeadersDropdownListViewModel();

            for (SortItemModel sortModel : sorts) {
                if (PriceFormatUtils.isNotEmpty(sortModel.getSortName())) {
                    if (PriceFormatUtils.isEmpty(key)) {
                        key = sortModel.getSortName();
                        model.setKey(key);
                    }
                    values.add(sortModel.getSortName());
                }
            }

            if (PriceFormatUtils.isNotEmpty(key)) {
                model.setValues(values);
                dropdownModels.add(model);
            }
        }

        // Clears the marker so later fetches stop posting filter data. It also changes the keyword
        // sent with those requests.
        keyword = "";

        // The binder is created once and rebound on each call.
        if (filterHelper == null) {
            filterHelper = new MultipleHeadersDropdownBinder();
        }
        // The dropdowns are visible only when there is no brandId. For a single brand they stay
        // hidden, though still bound.
        if (PriceFormatUtils.isEmpty(brandId)) {
            dropdownListView.setVisibility(View.VISIBLE);
        } else {
            dropdownListView.setVisibility(View.GONE);
        }
        filterHelper.bindLists(dropdownListView, dropdownModels);
        filterHelper.setListener(new MultipleHeadersDropdownBinder.DropdownSelectListener() {

            @Override
            public void onSelect(int position, String name) {
                // Position indexes dropdownModels. The dropdown is identified by matching its key
                // against a category or sort name, and the chosen name is then looked up in that
                // same list.
                if (!isAdded() || CollectionUtils.isEmpty(dropdownModels)) {
                    return;
                }
                if (!CollectionUtils.isEmpty(saleCates)) {
                    for (SaleCateItemModel saleModel : saleCates) {
                        if (PriceFormatUtils.isNotEmpty(dropdownModels.get(position).getKey())
                                && dropdownModels.get(position).getKey().equals(saleModel.getCateName())) {
                            for (SaleCateItemModel saleModels : saleCates) {
                                if (name.equals(saleModels.getCateName())) {
                                    categoryId = saleModels.getCategoryID();
                                    // If the chosen category has no system ids, it falls back to
                                    // the same defaults as initFilterState.
                                    if (saleModels.getSysCategoryIDs() != null && saleModels.getSysCategoryIDs().length > 0) {
                                        sysCategoryIds = saleModels.getSysCategoryIDs();
                                    } else {
                                        if (BrandConstants.CouponType.TYPE_BRAND.getType().equals(couponType)) {
                                            sysCategoryIds = defaultCategoryIds;
                                        } else {
                                            sysCategoryIds = null;
                                        }
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
                // The sort check runs separately from the category check, so a key that matches
                // names in both lists updates both filters.
                if (!CollectionUtils.isEmpty(sorts)) {
                    for (SortItemModel sortmodel : sorts) {
                        if (PriceFormatUtils.isNotEmpty(dropdownModels.get(position).getKey()) && dropdownModels.get(position).getKey().equals(sortmodel.getSortName())) {
                            for (SortItemModel sortmodels : sorts) {
                                if (name.equals(sortmodels.getSortName())) {
                                    sortId = sortmodels.getSortID();
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }

                // categoryId is read only here, for tracking. Requests use sysCategoryIds and
                // sortId.
                BrandStatHelper.trackCouponListCategorySelect(categoryId, sortId);

                // Paging is reset before the reload, so the new filters start from the first page
                // instead of appending to the old rows.
                resetPaging();
                scrollToTop();
                requestLoad();
            }
        });
    }

    /* 用于显示筛选下拉列表的Handler */
    private static class CouponDataHandler extends Handler {
        /**
         * Lets the fragment be garbage-collected while messages are pending. A message that
         * arrives after the fragment is collected is dropped.
         */
        private WeakReference<BrandCouponListFragment> fragmentRef;

        public CouponDataHandler(BrandCouponListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Only what = 1, posted by fetchPage, is handled. Any other code is ignored.
                case 1:
                    BrandCouponListFragment fragment = fragmentRef.get();
                    if (fragment == null) {
                        break;
                    }
                    Bundle bundle = msg.getData();
                    BrandCouponDataModel couponData = (BrandCouponDataModel) bundle
                            .get("coupon_data");

                    // Builds the dropdowns on the handler's thread, using the category and sort
                    // lists from the first page of data.
                    fragment.showFilterDropdowns(couponData.getSaleCates(), couponData.getSorts());
                    break;
            }

        }
    }
}
