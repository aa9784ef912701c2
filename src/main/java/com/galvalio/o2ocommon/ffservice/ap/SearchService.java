/*
 * Resolves the search module through the inherited getService with the key "search". getProvider
 * and getSearchProvider are two more names for getSearchOperations.
 */
package com.galvalio.o2ocommon.ffservice.ap;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class SearchService extends ServiceLocator implements SearchProvider {

    public static SearchService getInstance() {
        SearchService service = null;
        try {
            service = (SearchService) getService("search");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        // Null when the lookup threw; callers must check.
        return service;
    }

    public SearchOperations getProvider() {
        return getSearchOperations();
    }

    public SearchOperations getSearchProvider() {
        return getSearchOperations();
    }
}
