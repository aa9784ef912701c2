/*
 * Keyword-search result implementing KeyWordSearchResult: city, plaza and brand match lists,
 * general result items, filter option lists for plazas, types, floors, store types and sorts, and
 * a total count. getSearchType picks the result kind from the first special list that is not
 * empty, checking city, then plaza, then brand, and falling back to NORMAL. getNormalData and
 * getRecommendData split data on its relate value into new lists, so every non-null item goes into
 * exactly one of them and null items into neither.
 */
package com.galvalio.o2o.business.search.model;

import com.galvalio.o2o.business.search.model.contract.KeyWordSearchResult;
import com.galvalio.o2o.business.search.type.KeyWordSearchType;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 关键词Model
 *
 */
public class TipWordSearchModel extends BaseErrorModel implements KeyWordSearchResult, BaseModel, Serializable {

    private List<KeyWordSearchCityDataModel> cityData;
    private List<KeyWordSearchPlazaDataModel> plazaData;
    private List<KeyWordSearchBrandDataModel> brandData;
    private List<KeyWordSearchDataModel> data;

    private List<KeyWordSearchPlazaModel> plazas;
    private List<KeyWordSearchTypeModel> types;
    private List<KeyWordSearchStoreFloorModel> storeFloors;
    private List<KeyWordSearchStoreTypeModel> storeTypes;
    private List<KeyWordSearchSortModel> sorts;
    private long count;

    /**
     * Order sets priority: if cityData and brandData both have entries, the result is CITY, and
     * brandData is only checked when cityData and plazaData are empty.
     */
    public KeyWordSearchType getSearchType() {
        if (!CollectionUtils.isEmpty(cityData)) {
            return KeyWordSearchType.CITY;
        }
        if (!CollectionUtils.isEmpty(plazaData)) {
            return KeyWordSearchType.PLAZA;
        }
        if (!CollectionUtils.isEmpty(brandData)) {
            return KeyWordSearchType.BRAND;
        }

        return KeyWordSearchType.NORMAL;
    }

    public List<KeyWordSearchCityDataModel> getCityData() {
        return cityData;
    }

    public List<KeyWordSearchPlazaDataModel> getPlazaData() {
        return plazaData;
    }

    public List<KeyWordSearchBrandDataModel> getBrandData() {
        return brandData;
    }

    @Override
    public List<KeyWordSearchDataModel> getData() {
        return data;
    }

    /**
     * 取得正常搜索结果数据
     */
    public List<KeyWordSearchDataModel> getNormalData() {
        // A new list is built on each call, so changing it does not touch data, and an empty data
        // gives an empty list rather than null.
        List<KeyWordSearchDataModel> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(data)) {
            for (KeyWordSearchDataModel model : data) {
                // Skipping nulls keeps getRelate from being called on a null entry.
                if (model == null) {
                    continue;
                }
                // relate 2 marks a recommended entry
                if (model.getRelate() != 2) {
                    // Any relate value other than 2 counts as normal: relates [0, 2, 1] give
                    // normal [0, 1] and recommend [2].
                    list.add(model);
                }
            }
        }
        return list;
    }

    /**
     * 根据getRelate()取得相关推荐的数据datail model
     *
     */
    public List<KeyWordSearchDataModel> getRecommendData() {
        // Complement of getNormalData over the same data, also returning a new list each call.
        List<KeyWordSearchDataModel> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(data)) {
            for (KeyWordSearchDataModel model : data) {
                if (model == null) {
                    continue;
                }
                if (model.getRelate() == 2) {
                    list.add(model);
                }
            }
        }
        return list;
    }

    @Override
    public List<KeyWordSearchSortModel> getSorts() {
        return sorts;
    }

    @Override
    public List<KeyWordSearchTypeModel> getTypes() {
        return types;
    }

    @Override
    public List<KeyWordSearchPlazaModel> getPlazas() {
        return plazas;
    }

    @Override
    public List<KeyWordSearchStoreFloorModel> getStoreFloors() {
        return storeFloors;
    }

    @Override
    public List<KeyWordSearchStoreTypeModel> getStoreTypes() {
        return storeTypes;
    }

    /**
     * Stored on its own, not derived from the sizes of the lists.
     */
    public long getCount() {
        return count;
    }

    /**
     * The setters store the given list as is, replacing the previous one.
     */
    public void setCityData(List<KeyWordSearchCityDataModel> cityData) {
        this.cityData = cityData;
    }

    public void setPlazaData(List<KeyWordSearchPlazaDataModel> plazaData) {
        this.plazaData = plazaData;
    }

    public void setBrandData(List<KeyWordSearchBrandDataModel> brandData) {
        this.brandData = brandData;
    }

    public void setData(List<KeyWordSearchDataModel> data) {
        this.data = data;
    }

    public void setTypes(List<KeyWordSearchTypeModel> types) {
        this.types = types;
    }

    public void setPlazas(List<KeyWordSearchPlazaModel> plazas) {
        this.plazas = plazas;
    }

    public void setStoreFloors(List<KeyWordSearchStoreFloorModel> storeFloors) {
        this.storeFloors = storeFloors;
    }

    public void setStoreTypes(List<KeyWordSearchStoreTypeModel> storeTypes) {
        this.storeTypes = storeTypes;
    }

    public void setSorts(List<KeyWordSearchSortModel> sorts) {
        this.sorts = sorts;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
