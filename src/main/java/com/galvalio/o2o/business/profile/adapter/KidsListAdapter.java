/*
 * List adapter for kids entries in which each row is a KidsItemView bound by a KidsItemController.
 * The adapter's click listener is attached to each view as its action listener.
 */
package com.galvalio.o2o.business.profile.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.profile.model.KidsModel;
import com.galvalio.o2o.business.profile.mvc.controller.KidsItemController;
import com.galvalio.o2o.business.profile.view.KidsItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class KidsListAdapter extends BaseListAdapter<KidsModel> {

    /**
     * 自定义的点击监听
     */
    private View.OnClickListener clickListener;

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        KidsItemView kidsItemView = KidsItemView.inflate(parent);
        // Passes the listener current at inflation, so setClickListener must be called before rows
        // are created; views made earlier keep the old value.
        kidsItemView.setActionListener(clickListener);
        return kidsItemView;
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new KidsItemController();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
