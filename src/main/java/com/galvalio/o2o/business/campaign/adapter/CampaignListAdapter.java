/*
 * List adapter that pairs each row with a campaign detail item view and a new detail binder. It
 * stamps each item it returns with its 1-based row position.
 */
package com.galvalio.o2o.business.campaign.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.campaign.controller.CampaignDetailItemBinder;
import com.galvalio.o2o.business.campaign.model.CampaignDetailItemModel;
import com.galvalio.o2o.business.campaign.view.CampaignDetailItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;
import com.mirero.galvalio.campaign.R;

public class CampaignListAdapter extends BaseListAdapter {

    @Override
    public Object getItem(int i) {
        // Goes through getIndexedItem so every item read by position carries its index.
        return getIndexedItem(i);
    }

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return CampaignDetailItemView.inflate(parent, R.layout.campaign_list_item_view);
    }

    public CampaignDetailItemModel getIndexedItem(int index) {
        // The cast requires every stored item to be a CampaignDetailItemModel. The index is
        // rewritten on every access; for example, position 0 gets index 1.
        CampaignDetailItemModel item = (CampaignDetailItemModel) super.getItem(index);
        item.setIndex(index + 1);
        return item;
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new CampaignDetailItemBinder();
    }
}
