package com.galvalio.o2o.business.search.type;

/**
 * No request string attached. Callers branch on the constant itself.
 */
public enum SearchType {

    /**
     * ALL_RESOURCE 为查找所有资源 <br />
     * SERVICE_RESOURCE 为查找服务 <br />
     * STORE_RESOURCE 为查找店铺 <br />
     */
    ALL_RESOURCE,
    SERVICE_RESOURCE,
    STORE_RESOURCE;
}
