/*
 * Plain list adapter for message detail entries in which each row is a MyMessageListItemView bound
 * by a new MyMessageListController, with no listeners or extra state of its own.
 */
package com.galvalio.o2o.business.profile.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.profile.model.MyMessageDataModel;
import com.galvalio.o2o.business.profile.mvc.controller.MyMessageListController;
import com.galvalio.o2o.business.profile.mvc.view.MyMessageListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class MyMessageDetailAdapter extends BaseListAdapter<MyMessageDataModel.MyMessageListItemDetailModel> {

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return MyMessageListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new MyMessageListController();
    }

}
