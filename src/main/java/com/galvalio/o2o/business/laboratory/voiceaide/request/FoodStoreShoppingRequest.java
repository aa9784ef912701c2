/*
 * Runs the inherited location search, with all its filters and caching, and parses the reply as
 * FoodStoreShoppingModel.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.request;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.FoodStoreShoppingModel;

public class FoodStoreShoppingRequest extends LocationSeekRequest<FoodStoreShoppingModel> {
    @Override
    protected Class<FoodStoreShoppingModel> getResponseClass() {
        return FoodStoreShoppingModel.class;
    }
}
