/*
 * Reuses PlazaSeekRequest for flash-buy lookups, only naming PlazaFlashBuyModel as the response
 * type; the URL and parameters are inherited.
 */
package com.galvalio.o2o.business.plaza.request;

import com.galvalio.o2o.business.plaza.model.PlazaFlashBuyModel;

/** 找闪购
 */
public class PlazaFlashBuyRequest extends PlazaSeekRequest<PlazaFlashBuyModel> {
    
    @Override
    protected Class<PlazaFlashBuyModel> getResponseClass() {
        return PlazaFlashBuyModel.class;
    }

}
