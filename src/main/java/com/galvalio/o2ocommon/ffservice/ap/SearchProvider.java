/*
 * Declares the accessor through which the search module exposes its SearchOperations.
 */
package com.galvalio.o2ocommon.ffservice.ap;

public interface SearchProvider {
    SearchOperations getSearchOperations();
}
