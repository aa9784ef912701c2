/*
 * Search response that adds six lists to BaseErrorModel: five lists of NamedValue options for
 * types, plazas, store floors, store types and sorts, plus the result hits in data. Each
 * KeyWordSearchResult getter returns its field as stored, and the class never assigns them, so a
 * list left unfilled comes back null rather than empty.
 */
package com.galvalio.o2o.business.search.model;

import com.galvalio.o2o.business.search.model.contract.KeyWordSearchResult;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 业务名称：发现（根据关键字搜索的结果解析model）
 */
public class KeyWordSearchModel extends BaseErrorModel implements KeyWordSearchResult, BaseModel, Serializable{

    private List<KeyWordSearchTypeModel> types;

    private List<KeyWordSearchPlazaModel> plazas;

    private List<KeyWordSearchStoreFloorModel> storeFloors;

    private List<KeyWordSearchStoreTypeModel> storeTypes;

    private List<KeyWordSearchSortModel> sorts;

    private List<KeyWordSearchDataModel> data;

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

    @Override
    public List<KeyWordSearchSortModel> getSorts() {
        return sorts;
    }

    @Override
    public List<KeyWordSearchDataModel> getData() {
        return data;
    }

}
