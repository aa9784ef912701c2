/*
 * Static help screen for service channels. After inflation it finds a tip text and three channel
 * item views, then gives each channel a label from string resources, with no network loading.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.mvc.view.ServiceChannelItemView;
import com.mirero.base.utils.ResourceUtils;

public class ServiceChannelsFragment extends BaseFragment {

    private TextView tipText;
    private ServiceChannelItemView wxChannel;
    private ServiceChannelItemView lifeChannel;
    private ServiceChannelItemView shoppingChannel;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Views must be found before bindChannelData writes into them, which is why the calls run
        // in this order.
        initViews();
        bindChannelData();
    }

    private void initViews() {
        // Uses mContentView rather than the onInflated argument, so the base class must have set
        // it by this point.
        tipText = (TextView) mContentView.findViewById(R.id.txt_service_tip);
        wxChannel = (ServiceChannelItemView) mContentView.findViewById(R.id.wx_service_channel);
        lifeChannel = (ServiceChannelItemView) mContentView.findViewById(R.id.ff_life_service_channel);
        shoppingChannel = (ServiceChannelItemView) mContentView.findViewById(R.id.ff_shopping_service_channel);
    }

    private void bindChannelData() {
        tipText.setText(R.string.label_txt_service_tip);
        // Each label is read from resources through ResourceUtils, and the second argument is the
        // same for all three channels.
        wxChannel.setLabelAndQrCode(ResourceUtils.getString(R.string.label_txt_wx_service), "");
        lifeChannel.setLabelAndQrCode(ResourceUtils.getString(R.string.label_txt_ff_life_service), "");
        shoppingChannel.setLabelAndQrCode(ResourceUtils.getString(R.string.label_txt_ff_shopping_service), "");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_service_channels_fragment;
    }
}
