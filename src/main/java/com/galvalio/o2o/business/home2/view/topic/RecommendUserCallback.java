/*
 * Receives the response of the recommended-users request that UpdateClickListener starts and hands
 * it to that listener's view.
 */
package com.galvalio.o2o.business.home2.view.topic;

import com.galvalio.o2o.business.home2.model.RecommendUserListDataModel;
import com.mirero.rpc.http.callback.DataCallback;

class RecommendUserCallback extends DataCallback {

    final UpdateClickListener updateClickListener;

    RecommendUserCallback(UpdateClickListener updateClickListener) {
        this.updateClickListener = updateClickListener;
    }

    @Override
    public void onDataCallback(Object data) {
        // Any other data type fails here with ClassCastException.
        handleResult((RecommendUserListDataModel) data);
    }

    public void handleResult(RecommendUserListDataModel result) {
        updateClickListener.recommendUserView.onDataLoaded(result);
    }

}
