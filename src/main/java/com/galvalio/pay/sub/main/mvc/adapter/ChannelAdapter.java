/*
 * Lists payment channels, using each channel's item type as its view type and giving each row a
 * channel binder that is handed the selected channel. The selection is copied into a binder when
 * the binder is created, so a later setSelectedChannel reaches only binders made after it.
 */
package com.galvalio.pay.sub.main.mvc.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.sub.main.model.FfpayPayChannel;
import com.galvalio.pay.sub.main.mvc.binder.FfpayChannelBinder;
import com.galvalio.pay.sub.main.mvc.view.FfpayItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class ChannelAdapter extends BaseListAdapter {

    private FfpayPayChannel selectedChannel;

    @Override
    public int getItemViewType(int position) {
        return ((FfpayPayChannel) getItem(position)).getItemType();
    }

    @Override
    public boolean isEnabled(int position) {
        // A row is clickable when its use flag is "1" or it is item type 1, so the item type 1 row
        // is clickable whatever its flag.
        return TextUtils.equals("1", ((FfpayPayChannel) getItem(position)).getUseFlag()) || ((FfpayPayChannel) getItem(position)).getItemType() == 1;
    }

    @Override
    protected ViewProvider createItemViewHolder(ViewGroup parent, int viewType) {
        return FfpayItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createItemPresenter(int viewType) {
        return new FfpayChannelBinder(selectedChannel);
    }

    public void setSelectedChannel(FfpayPayChannel selectedChannel) {
        this.selectedChannel = selectedChannel;
    }

}
