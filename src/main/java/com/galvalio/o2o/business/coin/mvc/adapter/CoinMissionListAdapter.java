/*
 * Typed list adapter for coin mission items. It creates mission item views, and each binder it
 * creates is tagged with the mission type given to the constructor.
 */
package com.galvalio.o2o.business.coin.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.coin.model.CoinMissionDetailModel;
import com.galvalio.o2o.business.coin.mvc.binder.CoinMissionListBinder;
import com.galvalio.o2o.business.coin.mvc.view.CoinMissionListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 *  “知客赚”availableTaskList
 *
 */
public class CoinMissionListAdapter extends BaseListAdapter<CoinMissionDetailModel> {
    /**
     * 任务类型
     */
    private String missionType;
    
    /**
     * Despite its name, the parameter is the mission type string; it may be null, and then each
     * binder gets a null tag.
     */
    public CoinMissionListAdapter(String list) {
        missionType = list;
    }
    
    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return CoinMissionListItemView.obtain(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        CoinMissionListBinder binder = new CoinMissionListBinder();
        // Each new binder gets the same tag, so every row of this adapter reports the one mission
        // type.
        binder.statTag = missionType;
        return binder;
    }
}
