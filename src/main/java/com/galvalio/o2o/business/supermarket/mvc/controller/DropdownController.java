/*
 * Binds the dropdown header models to a multiple-headers dropdown view through a
 * DropdownController$1 adapter and keeps the selection listener. Row clicks reach that listener
 * through the adapter's click listeners. bind does nothing, so headers must be supplied through
 * bindHeaders.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListView;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListViewModel;
import com.galvalio.o2o.business.campaign.model.CampaignItemModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

import java.util.List;

public class DropdownController extends BaseBinder<MultipleHeadersDropdownListView, CampaignItemModel> {

    public interface OnSelectListener {
        void onSelected(int header, String content);
    }

    /**
     * Package-private so that the row click handler can read it when a click happens.
     */
    OnSelectListener listener;

    public void bindHeaders(MultipleHeadersDropdownListView view, final List<MultipleHeadersDropdownListViewModel> headers) {
        // A null view or an empty header list leaves the view's current adapter in place.
        if (view == null || CollectionUtils.isEmpty(headers)) {
            return;
        }

        view.setAdapter(new DropdownController$1(this, headers, headers, view));
    }

    @Override
    public void bind(MultipleHeadersDropdownListView view, CampaignItemModel model) {
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

}
