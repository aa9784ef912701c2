/*
 * Receives recommend item changes tagged with an action type, and takes a RecommendIndexCallback
 * to report indexes.
 */
package com.galvalio.o2o.business.home.contract;

import com.galvalio.o2o.business.home.model.recommend.RecommendItemModel;

public interface RecommendItemListener {

    void onItemChanged(int actionType, RecommendItemModel recommendItemModel);

    void setIndexCallback(RecommendIndexCallback callback);
}
