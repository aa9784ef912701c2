/*
 * List adapter for sign-in award rows: each row view comes from SignAwardItemView.inflate and is
 * filled by a new SignAwardController binder.
 */
package com.galvalio.o2o.business.sign.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.sign.model.SignAwardResultModel.SignAwardDataModel;
import com.galvalio.o2o.business.sign.mvc.controller.SignAwardController;
import com.galvalio.o2o.business.sign.mvc.view.SignAwardItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 签到可使用奖品adapter
 */
public class SignAwardAdapter extends BaseListAdapter<SignAwardDataModel> {

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        // viewType is ignored here and in createBinder, so every row shares one layout and one
        // kind of binder.
        return SignAwardItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new SignAwardController();
    }

}
