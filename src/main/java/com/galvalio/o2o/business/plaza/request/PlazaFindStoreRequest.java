/*
 * Reuses PlazaSeekRequest for store lookups, only naming PlazaFindStoreModel as the response type;
 * the URL and parameters are inherited.
 */
package com.galvalio.o2o.business.plaza.request;

import com.galvalio.o2o.business.plaza.model.PlazaFindStoreModel;

/** 找店铺
 */
public class PlazaFindStoreRequest extends PlazaSeekRequest<PlazaFindStoreModel>{
    
    @Override
    protected Class<PlazaFindStoreModel> getResponseClass() {
        return PlazaFindStoreModel.class;
    }

}
