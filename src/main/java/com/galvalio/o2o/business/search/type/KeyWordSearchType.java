/*
 * Selects which header controller a search result list gets: each of the four constants overrides
 * getTypeController to build a new controller of its own class from the given
 * SearchListParamsModel. Every call creates a fresh controller, and nothing is cached here.
 */
package com.galvalio.o2o.business.search.type;

import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.mvc.controller.SearchEngineListBrandHeaderController;
import com.galvalio.o2o.business.search.mvc.controller.SearchEngineListCityHeaderController;
import com.galvalio.o2o.business.search.mvc.controller.SearchEngineListNormalHeaderController;
import com.galvalio.o2o.business.search.mvc.controller.SearchEngineListPlazaHeaderController;
import com.mirero.mvc.BaseBinder;

/**
 * 搜索结果项类型
 */
public enum KeyWordSearchType {
    
    /**
     * 城市
     */
    CITY {
        @Override
        public BaseBinder getTypeController(SearchListParamsModel model) {
            return new SearchEngineListCityHeaderController(model);
        }
    },
    
    /**
     * 广场
     */
    PLAZA {
        @Override
        public BaseBinder getTypeController(SearchListParamsModel model) {
            return new SearchEngineListPlazaHeaderController(model);
        }
    }, 
    
    /**
     * 品牌
     */
    BRAND {
        @Override
        public BaseBinder getTypeController(SearchListParamsModel model) {
            return new SearchEngineListBrandHeaderController(model);
        }
    },
    
    NORMAL {
        @Override
        public BaseBinder getTypeController(SearchListParamsModel model) {
            return new SearchEngineListNormalHeaderController(model);
        }
    };

    /**
     * There is no string lookup here, so the caller picks the constant directly; any new constant
     * has to override this method.
     */
    public abstract BaseBinder getTypeController(SearchListParamsModel model);
}
