/*
 * Exposes the BrandApi facade that BrandService's getters all return.
 */
package com.galvalio.o2ocommon.ffservice.brand;

/**
 * 描述：品牌馆数据提供者
 */
public interface BrandProvider {
    BrandApi getApi();
}
