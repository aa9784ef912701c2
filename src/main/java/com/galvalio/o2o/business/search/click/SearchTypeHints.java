/*
 * Builds AppSearchParamsModel requests and opens AppSearchActivity for service, store-category and
 * single-store searches. It also maps a params model back to the list row type and hint text that
 * the search screen shows. The open methods differ in query type and in which optional ids they
 * copy. Category searches set isSubcat to true, while a store search with a store id sets it to
 * false.
 */
package com.galvalio.o2o.business.search.click;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.activity.AppSearchActivity;
import com.galvalio.o2o.business.search.model.AppSearchParamsModel;
import com.galvalio.o2o.business.search.type.QueryType;
import com.galvalio.o2o.business.search.type.ResourceType;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SearchListItemType;
import com.galvalio.o2o.business.search.type.SearchType;
import com.galvalio.o2o.business.search.type.ServiceCategoryType;
import com.galvalio.o2o.business.search.type.StoreCategoryType;
import com.mirero.base.utils.ResourceUtils;

public class SearchTypeHints {
    //跳转到业态搜索
    public static void openServiceSearch(Context context, SearchArea searchArea, ServiceCategoryType serviceCategoryType, String sourceType) {
        // Every open method passes sourceType straight through to AppSearchActivity.launch.
        AppSearchParamsModel sm = new AppSearchParamsModel(searchArea, QueryType.SERVICE);
        // A null or DEFAULT category means no category filter, so neither the category id nor
        // isSubcat is set.
        if (serviceCategoryType != null && serviceCategoryType != ServiceCategoryType.DEFAULT) {
            int id = serviceCategoryType.getCategoryId();
            sm.setCategoryId(String.valueOf(id));
            sm.setIsSubcat(true);
        }
        AppSearchActivity.launch(context, sm, sourceType);
    }

    //跳转到门店分类搜索
    public static void openStoreCategorySearch(Context context, SearchArea searchArea, StoreCategoryType storeCategoryType, String sourceType) {
        AppSearchParamsModel sm = new AppSearchParamsModel(searchArea, QueryType.MERCHANT);
        if (storeCategoryType != null && storeCategoryType != StoreCategoryType.DEFAULT) {
            int id = storeCategoryType.getCategoryId();
            sm.setCategoryId(String.valueOf(id));
            sm.setIsSubcat(true);
        }
        AppSearchActivity.launch(context, sm, sourceType);
    }

    //跳转到门店搜索
    public static void openStoreCategorySearchWithResource(Context context, SearchArea searchArea, StoreCategoryType storeCategoryType, String categoryPath, String plazaPath, String sourceType) {
        AppSearchParamsModel sm = new AppSearchParamsModel(searchArea, QueryType.MERCHANT);
        // Unlike openStoreCategorySearch, DEFAULT is not excluded here, so its category id is
        // sent. plazaPath goes into resourceId and categoryPath into productId, each only when
        // non-empty.
        if (storeCategoryType != null) {
            int id = storeCategoryType.getCategoryId();
            sm.setCategoryId(String.valueOf(id));
            if (!TextUtils.isEmpty(plazaPath)) {
                sm.setResourceId(plazaPath);
            }
            if (!TextUtils.isEmpty(categoryPath)) {
                sm.setProductId(categoryPath);
            }
            sm.setIsSubcat(true);
        }
        AppSearchActivity.launch(context, sm, sourceType);
    }

    public static void openStoreSearch(Context context, SearchArea searchArea,String storeId, ResourceType resourceType , String sourceType){
        AppSearchParamsModel sm = new AppSearchParamsModel(searchArea, QueryType.MERCHANT);
        // An empty storeId opens a plain merchant search with no store id, resource id or
        // isSubcat. A null resourceType only leaves out the resource id.
        if (!TextUtils.isEmpty(storeId)){
            sm.setStoreId(storeId);
            if ( resourceType != null) {
                int id = resourceType.getResourceId();
                sm.setResourceId(String.valueOf(id));
            }
            sm.setIsSubcat(false);
        }
        AppSearchActivity.launch(context, sm, sourceType);
    }

    /**
     * Null params or a MERCHANT query give STORE. A SERVICE query gives COUPON only when
     * resourceId equals RESOURCE_COUPON's id, and SERVICE otherwise. Any other query type gives
     * STORE.
     */
    public static SearchListItemType getListItemType(AppSearchParamsModel searchParamsModel) {
        SearchListItemType type;
        if (searchParamsModel == null) {
            type = SearchListItemType.STORE;
        } else {
            // getQueryType() must be non-null, or the enum switch throws NullPointerException.
            switch (searchParamsModel.getQueryType()) {
                case MERCHANT:
                    type = SearchListItemType.STORE;
                    break;
                case SERVICE:
                    String resourceId = searchParamsModel.getResourceId();
                    if (!TextUtils.isEmpty(resourceId)) {
                        // Integer.valueOf throws NumberFormatException for a non-numeric
                        // resourceId.
                        Integer currentResourceId = Integer.valueOf(resourceId);
                        // The Integer is unboxed for == against an int, so this compares values,
                        // not references.
                        type = currentResourceId == ResourceType.RESOURCE_COUPON.getResourceId()?
                                SearchListItemType.COUPON : SearchListItemType.SERVICE;
                    }else {
                        type = SearchListItemType.SERVICE;
                    }
                    break;
                default:
                    type = SearchListItemType.STORE;
                    break;
            }
        }
        return type;
    }

    public static String getSearchHint(SearchType type){
        // STORE_RESOURCE and SERVICE_RESOURCE get their own hints. Every other type, including
        // null, falls back to the home hint.
        if(type == SearchType.STORE_RESOURCE){
            return ResourceUtils.getString(R.string.merchant_search_hint);
        } else if (type == SearchType.SERVICE_RESOURCE) {
            return ResourceUtils.getString(R.string.service_search_hint);
        }else{
            return ResourceUtils.getString(R.string.home_search_hint);
        }
    }

    public static String getSearchHintByQueryType(AppSearchParamsModel params) {
        // Null params give null. A MERCHANT query gives the store hint, and any other query type
        // gives the service hint.
        return params != null ? params.getQueryType() == QueryType.MERCHANT ? ResourceUtils.getString(R.string.search_store) : ResourceUtils.getString(R.string.search_service):null;
    }
}
