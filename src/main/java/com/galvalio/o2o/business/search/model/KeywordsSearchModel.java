/*
 * Wraps a keyword search response whose content sits in one Data object and derives views from its
 * raw lists. getSearchType picks a head result kind from the first non-empty list among city,
 * plaza and brand. getNormalData, getRecommendData and getValidResultData filter the hit list by
 * relate and type. Apart from getData, the getters that touch data read the field directly, so
 * data must be set first. The city, plaza and brand getters and the three filters rewrite
 * sortIndex on the items, so indexes reflect whichever getter ran last.
 */
package com.galvalio.o2o.business.search.model;

import com.galvalio.o2o.business.search.model.contract.KeyWordSearchMarker;
import com.galvalio.o2o.business.search.type.KeyWordSearchType;
import com.galvalio.o2o.business.search.type.SearchResourceType;
import com.galvalio.o2o.business.search.model.FiltersDataModel;
import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KeywordsSearchModel extends BaseErrorModel implements KeyWordSearchMarker, BaseModel, Serializable{

    /**
     * Stays null until something fills it or getData creates an empty one.
     */
    private Data data;

    /**
     * Inner rather than static, so each Data belongs to an enclosing KeywordsSearchModel; its
     * fields are public and read directly by the getters below.
     */
    public class Data implements Serializable {
        public List<KeyWordSearchTypeModel> types;
        public List<KeyWordSearchDataModel> list;
        public List<KeyWordSearchSortModel> sorts;
        public List<KeyWordSearchCityDataModel> cityData;
        public List<KeyWordSearchPlazaDataModel> plazaData;
        public List<KeyWordSearchBrandDataModel> brandData;
        public List<StoreCategory> storeCategorys;
        public List<String> plaza;
        public WholesDataModel wholes;
        public FiltersDataModel filters;
        public String count;
        public String dataTotal;
        public String time;
        public ForwardSearchModel forwardSearch;
    }

    /**
     * Creates an empty Data on first call when none is set, so this never returns null, though
     * every list inside a new Data is still null.
     */
    public Data getData(){
        if(data == null){
            data = new Data();
        }
        return data;
    }

    /**
     * Uses data directly rather than getData, so data and its cityData list must be set. Each call
     * writes 0, 1, 2, ... into the items in list order and returns the same list, not a copy.
     */
    public List<KeyWordSearchCityDataModel> getCityData(){
        for(int i=0; i<data.cityData.size(); i++){
            data.cityData.get(i).setSortIndex(i);
        }
        return data.cityData;
    }

    public List<KeyWordSearchPlazaDataModel> getPlazaData(){
        for(int i=0; i<data.plazaData.size(); i++){
            data.plazaData.get(i).setSortIndex(i);
        }
        return data.plazaData;
    }

    public List<KeyWordSearchBrandDataModel> getBrandData(){
        for(int i=0; i<data.brandData.size(); i++){
            data.brandData.get(i).setSortIndex(i);
        }
        return data.brandData;
    }
    public WholesDataModel getWholesData(){
        return data.wholes;
    }

    public FiltersDataModel getFiltersData(){
        return data.filters;
    }

    /**
     * Walks data.filters.getData().categorys, so filters and its data must both be present.
     */
    public List<FiltersDataModel.Data.FilterItem> getFilterCategoryData(){
        return data.filters.getData().categorys;
    }

    public List<KeyWordSearchDataModel> getList(){
        return data.list;
    }

    public List<KeyWordSearchTypeModel> getTypes() {
        return data.types;
    }

    public List<KeyWordSearchPlazaModel> getPlazas() {
        return null;
    }

    public List<KeyWordSearchStoreFloorModel> getStoreFloors() {
        return null;
    }

    public List<KeyWordSearchStoreTypeModel> getStoreTypes() {
        return null;
    }

    public List<KeyWordSearchSortModel> getSorts() {
        return data.sorts;
    }

    public List<StoreCategory> getStoreCategoryData(){
        return data.storeCategorys;
    }
    
    /**
     * This and the other whole getters go through data.wholes.getData(), and the count getters
     * call size on the inner list, so that list must be set too.
     */
    public List<WholesDataModel.Data.AreaItem> getWholeArea(){
        return data.wholes.getData().area;
    }

    public int getWholeAreaCount() {
        return data.wholes.getData().area.size();
    }
    
    public List<WholesDataModel.Data.PlazaItem> getWholeShopping(){
        return data.wholes.getData().shopping;
    }
    public int getWholeShoppingCount() {
        return data.wholes.getData().shopping.size();
    }

    public List<WholesDataModel.Data.PlazaItem> getWholeBStore(){
        return data.wholes.getData().bstore;
    }

    public int getWholeBStoreCount() {
        return data.wholes.getData().bstore.size();
    }

    public List<WholesDataModel.Data.ShoppingItem> getWholeSuperMarket(){
        return data.wholes.getData().supermarket;
    }

    public int getWholeSuperMarketCount() {
        return data.wholes.getData().supermarket.size();
    }

    /**
     * Keeps non-null hits with relate 1 whose type maps to something other than DEFAULT, numbering
     * them from 0. For example, relates [1, 2, 1] with known types keep the first and third, with
     * sortIndex 0 and 1. Returns a new list, which is empty when data.list is empty.
     */
    public List<KeyWordSearchDataModel> getNormalData(){
        List<KeyWordSearchDataModel> listResult = new ArrayList<>();
        if(!CollectionUtils.isEmpty(data.list)){
            int i = 0;
            for(KeyWordSearchDataModel dataModel : data.list){
                if(dataModel != null &&
                        dataModel.getRelate() == 1 &&
                        SearchResourceType.getType(dataModel.getType()) != SearchResourceType.DEFAULT){//目的搜索
                    dataModel.setSortIndex(i);
                    listResult.add(dataModel);
                    i++;
                }
            }
        }
        return listResult;
    }

    /**
     * Counts head results for the kind getSearchType reports, checking city, then plaza, then
     * brand; NORMAL gives 0. The list getters it calls also renumber that list.
     */
    public int getHeadTypeResultCount() {
        int count = 0;
        if (getSearchType() == KeyWordSearchType.CITY) {
            count = getCityData().size();
        } else if (getSearchType() == KeyWordSearchType.PLAZA) {
            count = getPlazaData().size();
        } else if (getSearchType() == KeyWordSearchType.BRAND) {
            count = getBrandData().size();
        }
        return count;
    }

    /**
     * Builds the whole recommend list just to count it, so the call also renumbers those hits.
     */
    public int getRecommendResultCount() {
        return getRecommendData().size();
    }

    /**
     * Keeps hits with relate 1 or 2 in list order; for relates [1, 2, 1] all three stay, numbered
     * 0, 1 and 2, overwriting indexes set earlier by the other filters.
     */
    public List<KeyWordSearchDataModel> getValidResultData(){
        List<KeyWordSearchDataModel> listResult = new ArrayList<>();
        if(!CollectionUtils.isEmpty(data.list)){
            int i = 0;
            for(KeyWordSearchDataModel dataModel : data.list){
                if(dataModel != null && (dataModel.getRelate() == 1 || dataModel.getRelate() == 2)/*目的搜索+关联搜索*/
                        && SearchResourceType.getType(dataModel.getType()) != SearchResourceType.DEFAULT){
                    dataModel.setSortIndex(i);
                    listResult.add(dataModel);
                    i ++;
                }
            }
        }
        return listResult;
    }

    /**
     * Keeps only relate 2 hits; for relates [1, 2, 1] just the second stays, with sortIndex 0.
     */
    public List<KeyWordSearchDataModel> getRecommendData(){
        List<KeyWordSearchDataModel> listResult = new ArrayList<>();
        if (!CollectionUtils.isEmpty(data.list)) {
            int i = 0;
            for (KeyWordSearchDataModel dataModel : data.list) {
                if (dataModel != null
                        && dataModel.getRelate() == 2
                        && SearchResourceType.getType(dataModel.getType()) != SearchResourceType.DEFAULT) {//关联搜索
                    dataModel.setSortIndex(i);
                    listResult.add(dataModel);
                    i++;
                }
            }
        }
        return listResult;
    }

    /**
     * City wins over plaza, and plaza over brand, when more than one list has items; NORMAL
     * results when none of the three has any.
     */
    public KeyWordSearchType getSearchType(){
        KeyWordSearchType type = KeyWordSearchType.NORMAL;
        if (!CollectionUtils.isEmpty(data.cityData)) {
            type = KeyWordSearchType.CITY;
        } else if (!CollectionUtils.isEmpty(data.plazaData)) {
            type = KeyWordSearchType.PLAZA;
        } else if (!CollectionUtils.isEmpty(data.brandData)) {
            type = KeyWordSearchType.BRAND;
        }
        return type;
    }

    /**
     * Reads everything from the model passed in, not from this object, and renumbers its three
     * head lists on the way. count must be a decimal integer string, e.g. "12" gives 12, since
     * Integer.parseInt throws NumberFormatException on null or other text.
     */
    public TipWordSearchModel getTipWordSearchModel(KeywordsSearchModel model){
        TipWordSearchModel result = new TipWordSearchModel();
        result.setBrandData(model.getBrandData());
        result.setCityData(model.getCityData());
        result.setPlazaData(model.getPlazaData());
        result.setData(model.getList());
        result.setCount(Integer.parseInt(model.getData().count));
        return result;
    }
}
