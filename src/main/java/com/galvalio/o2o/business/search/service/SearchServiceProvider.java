/*
 * Supplies SearchOperations to callers through SearchService, creating the implementation on first
 * request.
 */
package com.galvalio.o2o.business.search.service;

import com.galvalio.o2ocommon.ffservice.ap.SearchOperations;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;

public class SearchServiceProvider extends SearchService {

    private SearchOperations mDelegate;
    
    @Override
    public SearchOperations getSearchOperations() {
        // Later calls return the instance stored in mDelegate.
        if (mDelegate == null) {
            mDelegate = new SearchServiceImpl();
        }
        
        return mDelegate;
    }
}
