/*
 * Sectioned adapter for message-center categories whose rows are MessageCenterCategoryView bound
 * by MessageCenterCategoryController. Section headers are MessageCenterHeaderView bound by
 * MessageCenterHeaderController, and each is created fresh per request with no adapter state.
 */
package com.galvalio.o2o.business.profile.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.SectionedListAdapter;
import com.galvalio.basecore.commonUI.banner.model.BannerItemModel;
import com.galvalio.o2o.business.profile.model.MessageCenterCategoryModel;
import com.galvalio.o2o.business.profile.mvc.controller.MessageCenterCategoryController;
import com.galvalio.o2o.business.profile.mvc.controller.MessageCenterHeaderController;
import com.galvalio.o2o.business.profile.mvc.view.MessageCenterCategoryView;
import com.galvalio.o2o.business.profile.mvc.view.MessageCenterHeaderView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class MessageCenterCategoryAdapter extends SectionedListAdapter<MessageCenterCategoryModel, BannerItemModel> {

    @Override
    protected ViewProvider createHeaderView(ViewGroup parent, int viewType) {
        return MessageCenterHeaderView.inflate(parent);
    }

    @Override
    protected BaseBinder createHeaderController(int viewType) {
        return new MessageCenterHeaderController();
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return MessageCenterCategoryView.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new MessageCenterCategoryController();
    }

    /**
     * Rows sharing a getType value share a section header, so two rows of type 1 sit under one
     * header and a row of type 2 sits under another.
     */
    @Override
    public long getSectionId(int position) {
        return getItem(position).getType();
    }

}
