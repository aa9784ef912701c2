/*
 * Pager adapter that builds every page by inflating an IllegalCarInfoItemView and pairing it with
 * a new IllegalCarInfoController created from the stored activity.
 */
package com.galvalio.o2o.business.illegalpay.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.o2o.business.illegalpay.model.IllegalCarInfoModel;
import com.galvalio.o2o.business.illegalpay.mvc.view.IllegalCarInfoItemView;
import com.galvalio.o2o.business.illegalpay.mvc.controller.IllegalCarInfoController;
import com.mirero.mvc.BasePresenter;
import com.mirero.mvc.BaseView;

public class IllegalCarInfoAdapter extends BasePagerAdapter<IllegalCarInfoModel> {

    /**
     * Kept so that every controller created in createPresenter gets the same hosting activity.
     */
    private Activity activity;

    public IllegalCarInfoAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected BaseView createView(ViewGroup p_parent, int p_position) {
        return IllegalCarInfoItemView.inflate(p_parent);
    }

    @Override
    protected BasePresenter createPresenter(int p_position) {
        // A fresh controller is made for each page, and the position is not used.
        return new IllegalCarInfoController(activity);
    }
}
