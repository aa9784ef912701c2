/*
 * Typed list adapter for reward records over coin detail entries. Its rows come from the reward
 * record item view's inflate method, not an obtain method, and a reward record binder fills them.
 */
package com.galvalio.o2o.business.coin.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.coin.model.CoinDetailResultModel;
import com.galvalio.o2o.business.coin.mvc.binder.RewardRecordBinder;
import com.galvalio.o2o.business.coin.mvc.view.RewardRecordItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 *  奖励记录列表适配器
 *
 */

public class RewardRecordListAdapter extends BaseListAdapter<CoinDetailResultModel.CoinDetailDataModel>{

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return RewardRecordItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new RewardRecordBinder();
    }

}
