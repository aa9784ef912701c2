/*
 * Shows food coupons as a paged list that can be narrowed to one plaza, using the coupon API and
 * CouponListAdapter. Arguments set the city and plaza. Each page load calls the API with an offset
 * of pageIndex times pageSize and, on success, posts a rebuild of the plaza dropdown to the UI
 * thread. Any selection in the plaza header requests a load, even one that leaves plazaId
 * unchanged.
 */
package com.galvalio.o2o.business.food.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.campaign.controller.CampaignDropdownController;
import com.galvalio.o2o.business.campaign.model.CampaignDetailItemModel;
import com.galvalio.o2o.business.campaign.model.CampaignPlazaModel;
import com.galvalio.o2o.business.campaign.model.CampaignResultDataModel;
import com.galvalio.o2o.business.campaign.model.CampaignResultModel;
import com.galvalio.o2o.business.campaign.model.CampaignScatsModel;
import com.galvalio.o2o.business.campaign.type.CampaignArea;
import com.galvalio.o2o.business.campaign.view.multipleheadersdropdownlistview.MultipleHeadersDropdownListView;
import com.galvalio.o2o.business.campaign.view.multipleheadersdropdownlistview.MultipleHeadersDropdownListViewModel;
import com.galvalio.o2o.business.campaign.adapter.CouponListAdapter;
import com.galvalio.o2o.business.food.helper.FoodFlashBuyNotifyHelper;
import com.galvalio.o2o.business.search.type.ServiceCategoryType;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 美食优惠活动列表页
 *
 * @category 优惠活动列表页
 */
public class FoodCouponListFragment extends AsyncLoadListFragment<CampaignDetailItemModel> {

    private String keyword = "";
    private CampaignArea area = CampaignArea.USE_PIAZAID;
    private String cityId = PlazaManager.getInstance().getCurrentCityId();
    private String plazaId = "";
    private String categoryId = "";
    private boolean showDefaultCategory = false;

    private MultipleHeadersDropdownListView dropdownListView;
    private CampaignDropdownController dropdownController;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        FoodFlashBuyNotifyHelper.notifyPageCreated();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default is the current city id the field already holds.
            cityId = bundle.getString("extra_city_id", cityId);
            // With no default given, a missing "palazaId" key leaves plazaId null.
            // TextUtils.equals then treats it as different from "", so choosing all later resets
            // paging, and the id check in updateDropdown matches no plaza.
            plazaId = bundle.getString("palazaId");
            showDefaultCategory = bundle.getBoolean("show_default_cat");
            // When show_default_cat is set, categoryId becomes the food service category id.
            if (showDefaultCategory) {
                categoryId = String.valueOf(ServiceCategoryType.SERVICE_FOOD.getCategoryId());
            }
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Kept for updateDropdown, which passes it to the controller after each successful load.
        dropdownListView = (MultipleHeadersDropdownListView) mContentView.findViewById(R.id.multiple_headers_dropdown_listview);
    }

    /**
     * Rebuilds the single plaza header from the latest response. Its key starts as the all-plazas
     * label and becomes the name of the plaza whose id equals plazaId. Its values are the all
     * label followed by every plaza name.
     */
    private void updateDropdown(final List<CampaignPlazaModel> plazas, List<CampaignScatsModel> scats) {
        if (dropdownController == null) {
            dropdownController = new CampaignDropdownController();
        }

        // The posted rebuild may run after the fragment is detached, when getString cannot be
        // used, so it is skipped then.
        if (isAdded()) {
            List<MultipleHeadersDropdownListViewModel> dropdownList = new ArrayList<MultipleHeadersDropdownListViewModel>(2);

            final MultipleHeadersDropdownListViewModel plazaDropdown = new MultipleHeadersDropdownListViewModel();
            plazaDropdown.setKey(getString(R.string.campaign_all_plaza));
            plazaDropdown.setRealKey(getString(R.string.campaign_all_plaza));
            List<String> plazaList = new ArrayList<String>();
            plazaList.add(getString(R.string.multiple_headers_dropdown_listview_all));
            if (plazas != null) {
                for (CampaignPlazaModel plaza : plazas) {
                    plazaList.add(plaza.getPlazaName());
                    if (plaza.getPlazaId().equals(plazaId)) {
                        plazaDropdown.setKey(plaza.getPlazaName());
                    }
                }
            }
            plazaDropdown.setValues(plazaList);
            dropdownList.add(plazaDropdown);

            dropdownController.setData(dropdownListView, dropdownList);

            dropdownController.setDropdownSelectListener(new CampaignDropdownController.DropdownSelectListener() {
                @Override
                public void onItemSelected(int tag, String value) {
                    // On the plaza header, every selection ends in requestLoad after the branches
                    // below, whether or not the filter changed.
                    if (tag == 0) {
                        if (getString(R.string.multiple_headers_dropdown_listview_all).equals(value)) {
                            // Paging is reset only when a plaza filter was set, but plazaId and
                            // categoryId are cleared in either case.
                            if (!TextUtils.equals(plazaId, "")) {
                                resetList();
                            }
                            plazaId = "";
                            categoryId = "";

                        } else if (plazas != null) {
                            for (CampaignPlazaModel plaza : plazas) {
                                // Matching is by display name and stops at the first match, and
                                // paging resets even when the same plaza is picked again. A value
                                // that matches no plaza leaves the filters as they are and still
                                // triggers a reload.
                                if (plaza.getPlazaName().equals(value)) {
                                    resetList();
                                    plazaId = plaza.getPlazaId();
                                    categoryId = "";
                                    break;
                                }
                            }
                        }

                        // always reloads after a selection on the first header
                        requestLoad();
                    }
                }
            });
        }
    }

    @Override
    protected DataLoader<CampaignDetailItemModel> createDataLoader() {

        return new DataLoader<CampaignDetailItemModel>() {

            @Override
            protected List<CampaignDetailItemModel> loadData(int pageSize, int pageIndex) {
                final CampaignResultDataModel resultData =
                        ApiClient.getFoodCouponList(keyword, pageIndex * pageSize, pageSize, cityId, plazaId, "");
                List<CampaignDetailItemModel> model = null;

                // A failed response, missing data or a missing list each show a network-error
                // toast and give null; a successful empty list gives an empty list instead.
                if (resultData != null && ResponseUtils.isSuccess(resultData.getStatus())) {

                    final CampaignResultModel resultModel = resultData.getData();

                    if (resultModel == null || resultModel.getList() == null) {
                        ToastUtils2.showToast(ResourceUtils.getString(R.string.errcode_network_fail));
                        model = null;
                    } else {
                        // Dropdown views must be updated on the UI thread; this rebuild runs after
                        // every successful page.
                        ToastUtils2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateDropdown(resultModel.getPlazas(), resultModel.getScats());
                            }
                        });
                        if (!CollectionUtils.isEmpty(resultModel.getList())) {
                            model = resultModel.getList();
                        } else {
                            model = new ArrayList<CampaignDetailItemModel>();
                        }
                    }

                } else {
                    ToastUtils2.showToast(ResourceUtils.getString(R.string.errcode_network_fail));
                }

                return model;
            }
        };
    }

    @Override
    protected int getPageSize() {
        // Ten items per page, which is also the offset step in loadData.
        return 10;
    }

    public void refresh() {
        refreshData();
    }

    /**
     * Only resets paging; the dropdown listener issues the load that follows.
     */
    public void resetList() {
        resetPaging();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.food_coupon_campaign_fragement_layout;
    }

    @Override
    protected BaseListAdapter<CampaignDetailItemModel> createAdapter() {

        return new CouponListAdapter();
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
}
