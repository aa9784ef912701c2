/*
 * List adapter for credit stage rows. Each row view comes from
 * FfpayKyhCreditStageTryItemView.inflate, and each item presenter is a new StageInfoBinder
 * carrying the same selected stage string.
 */
package com.galvalio.pay.sub.cashier.mvc.a;

import android.view.ViewGroup;

import java.util.List;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.sub.cashier.model.FfpayKyhCreditStageTryModel;
import com.galvalio.pay.sub.cashier.mvc.b.StageInfoBinder;
import com.galvalio.pay.sub.cashier.mvc.view.FfpayKyhCreditStageTryItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class StageInfoAdapter extends BaseListAdapter<FfpayKyhCreditStageTryModel.StageInfo> {

    /**
     * Set only in the constructor, so every binder this adapter creates highlights the same stage;
     * null highlights none.
     */
    private String selectedStage;
    public StageInfoAdapter(String selectedStage) {
        this.selectedStage = selectedStage;
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return FfpayKyhCreditStageTryItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createItemPresenter(int viewType) {
        return new StageInfoBinder(selectedStage);
    }

    /**
     * Row striping depends on each StageInfo's own position value, not on its index in this list.
     */
    public void setStages(List<FfpayKyhCreditStageTryModel.StageInfo> stages) {
        setData(stages);
    }

}
