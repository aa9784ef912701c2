/*
 * Read-only contract for a keyword search response. getData gives the result rows and getStatus a
 * status code. The other getters give lists of sort, type, store floor, store type and plaza
 * models returned alongside them. It declares getters only, with no way to change the response.
 */
package com.galvalio.o2o.business.search.model.contract;

import com.galvalio.o2o.business.search.model.KeyWordSearchDataModel;
import com.galvalio.o2o.business.search.model.KeyWordSearchPlazaModel;
import com.galvalio.o2o.business.search.model.KeyWordSearchSortModel;
import com.galvalio.o2o.business.search.model.KeyWordSearchStoreFloorModel;
import com.galvalio.o2o.business.search.model.KeyWordSearchStoreTypeModel;
import com.galvalio.o2o.business.search.model.KeyWordSearchTypeModel;
import com.mirero.mvc.BaseModel;

import java.util.List;

/**
 * 搜索返回类型
 */ 

public interface KeyWordSearchResult extends BaseModel {
    
    List<KeyWordSearchDataModel> getData();
    
    List<KeyWordSearchSortModel> getSorts();

    int getStatus();
    
    List<KeyWordSearchTypeModel> getTypes();
    
    List<KeyWordSearchStoreFloorModel> getStoreFloors();
    
    List<KeyWordSearchStoreTypeModel> getStoreTypes();
    
    List<KeyWordSearchPlazaModel> getPlazas();
}
