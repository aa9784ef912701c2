/*
 * Lists the cashier's pay channels and lets the user pick one or start binding a card. A pick is
 * written to cashierArgs.payChannel and handed back through the navigator. The list is built by
 * mergeChannels from the lists cached in cashierArgs. findVerifyDialog fetches fresh lists on
 * cashier ready when none are cached, and again after a pay cancel, and rebuilds the adapter from
 * the result.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.pay.R;
import com.galvalio.pay.helper.ActionThrottle;
import com.galvalio.pay.model.FfpayChannelListModel;
import com.galvalio.pay.model.FfpayPayChannel;
import com.galvalio.pay.mvc.adapter.ChannelListAdapter;
import com.galvalio.pay.sub.main.view.FfpayTitleView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

import java.util.ArrayList;

public class FfPayPayChannelListFragment extends FfBaseCashierPayFragment implements AdapterView.OnItemClickListener{

    private ListView channelListView;
    private ChannelListAdapter channelAdapter;
    private FfpayTitleView titleView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ffpay_pay_channel;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        parseArguments();
    }

    // Binds the views and fills the channel list
    private void parseArguments() {
        titleView = (FfpayTitleView) mContentView.findViewById(R.id.ffpay_channel_title);
        channelListView = (ListView) mContentView.findViewById(R.id.ffpay_channel_listview);
        channelAdapter = new ChannelListAdapter();
        // The current channel is passed in so the adapter can mark it; cashierArgs must already be
        // set here, because mergeChannels reads it too.
        channelAdapter.setSelectedChannel(cashierArgs.payChannel);
        channelAdapter.setChannels(mergeChannels(cashierArgs.availablePayList, cashierArgs.unavailablePayList));
        channelListView.setAdapter(channelAdapter);
        channelListView.setOnItemClickListener(this);
        titleView.setOnLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                getNavigator().goBack(buildArgsBundle());
            }
        });

    }

    @Override
    protected void onCashierReady() {
        super.onCashierReady();
        // A fetch happens only when nothing is cached; an earlier list is reused as is.
        if (cashierArgs.availablePayList == null) {
            findVerifyDialog();
        }
    }

    @Override
    public void onPayCancel() {
        super.onPayCancel();
        // After a cancel, the lists are fetched again.
        findVerifyDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // View type 1 is the add-card item, 0 an available channel
        if (channelAdapter.getItemViewType(position) == 1) {
            bindCreditCard();
        }
        else if (channelAdapter.getItemViewType(position) == 0) {
            // The tapped entry becomes the selected channel and the screen closes with the updated
            // args; items of any other view type do nothing when tapped.
            cashierArgs.payChannel = (FfpayPayChannel) parent.getItemAtPosition(position);
            getNavigator().goBack(buildArgsBundle());
        }
    }

    /**
     * The order is available channels, then one synthetic add-card item (type 1) when binding is
     * supported, then unavailable channels; null lists are skipped. For example, 2 available,
     * binding supported and 1 unavailable give 4 items, with the add-card entry at position 2.
     */
    public ArrayList<FfpayPayChannel> mergeChannels(ArrayList<FfpayPayChannel> availables,
            ArrayList<FfpayPayChannel> unavailables) {
        ArrayList<FfpayPayChannel> channels = new ArrayList<FfpayPayChannel>();
        if (availables != null) {
            channels.addAll(availables);
        }
        if (cashierArgs.supportBindCard()) {
            FfpayPayChannel addCard = new FfpayPayChannel();
            addCard.setItemType(1);
            channels.add(addCard);
        }
        if (unavailables != null) {
            channels.addAll(unavailables);
        }
        return channels;
    }

    // Loads the pay channel list
    private void findVerifyDialog() {
        setViewCallback(this);
        ActionThrottle.requestChannelList(cashierArgs, getPayTag(),
                new ResponseListener<FfpayChannelListModel>() {

                    @Override
                    public void onDataArrived(FfpayChannelListModel model) {
                        if (!isAdded()) {
                            return;
                        }
                        // Loading is hidden for every response that arrives while attached,
                        // including a null model, which otherwise changes nothing.
                        hideLoading();
                        if (model != null) {
                            if (ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                                // Both cached lists are replaced before the adapter is rebuilt; on
                                // failure the server message is shown and the old list stays.
                                cashierArgs.availablePayList = model.getData().getEnableCashiers();
                                cashierArgs.unavailablePayList = model.getData()
                                        .getDisableCashiers();
                                channelAdapter.setChannels(mergeChannels(cashierArgs.availablePayList,
                                        cashierArgs.unavailablePayList));
                            }
                            else {
                                ToastUtils2.show(model.getMessage());
                            }
                        }
                    }
                });
    }

}
