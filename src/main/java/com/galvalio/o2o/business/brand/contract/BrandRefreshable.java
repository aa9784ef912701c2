package com.galvalio.o2o.business.brand.contract;

/**
 * A page of the "my likes" tabs that can reload its content when the tab host asks.
 */
public interface BrandRefreshable {

    /**
     * Reloads the page's content.
     */
    void refresh();
}
