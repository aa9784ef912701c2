/*
 * Shows the cashier's payment channel list and hands the chosen channel back through
 * getPayCallback().backFromPayChannelList, using cashierArgs as the shared state. The adapter is
 * filled from the lists already in cashierArgs. When the available list is null at load time,
 * readArguments requests both lists and refills the adapter. Tapping a view-type-1 row starts card
 * binding, and tapping a view-type-0 row makes that row the payChannel. onIntentResult may pay
 * with a returned card id, then clears the cached lists and returns with refreshPayChannel set.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.mvc.adapter.ChannelAdapter;
import com.galvalio.pay.sub.main.model.FfpayChannelListModel;
import com.galvalio.pay.sub.main.model.FfpayPayChannel;
import com.galvalio.pay.sub.main.view.FfpayTitleView;
import com.galvalio.pay.sub.cashier.manager.CashierRequestHelper;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;

/**
 * 支付渠道页面
 */
@NBSInstrumented
public class FfPayPayChannelListFragment extends FfBaseCashierPayFragment implements AdapterView.OnItemClickListener {

    private ListView listView;
    private ChannelAdapter adapter;
    private FfpayTitleView titleView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ffpay_pay_channel;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindLoadingViews();
    }

    private void bindLoadingViews() {
        titleView = (FfpayTitleView) mContentView.findViewById(R.id.ffpay_channel_title);
        listView = (ListView) mContentView.findViewById(R.id.ffpay_channel_listview);
        adapter = new ChannelAdapter();
        adapter.setSelectedChannel(cashierArgs.payChannel);
        // If the lists are still null here, the merge yields at most the bind-card row, and
        // readArguments later replaces the data.
        adapter.setData(mergePayChannels(cashierArgs.availablePayList, cashierArgs.unavailablePayList));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        titleView.setOnLeftClickListener(new FfPayPayChannelListFragment$1(this));
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // Only a null list triggers the request, so an empty list counts as loaded; fillCouponNo
        // nulls it to force the next fetch.
        if (cashierArgs.availablePayList == null) {
            readArguments();
        }
    }

    @Override
    public void onIntentResult(Intent data) {
        super.onIntentResult(data);
        // A card id is acted on only when fromCsb() is false; for any intent, including null, the
        // lists are still cleared and control returns to the cashier.
        if (data != null && !cashierArgs.fromCsb()) {
            String cardId = data.getStringExtra("extra_bank_card_id");
            if (!TextUtils.isEmpty(cardId)) {
                //绑卡成功后，自动去支付，并且纪录当前绑卡流程
                payWithCard(cardId);
                cashierArgs.justDoPay = true;
            }
        }
        fillCouponNo();
    }

    // 清空渠道列表并要求刷新后回到收银台
    private void fillCouponNo() {
        // Nulling both lists makes onStartLoading fetch them again next time, since it checks
        // availablePayList for null.
        cashierArgs.refreshPayChannel = true;
        cashierArgs.availablePayList = null;
        cashierArgs.unavailablePayList = null;
        // The bundle is built after these writes, so the cashier receives the cleared lists and
        // the refresh flag.
        getPayCallback().backFromPayChannelList(buildArgsBundle());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // View type 1 is the bind-card row and 0 a selectable channel; a row of any other type
        // does nothing when tapped.
        if (adapter.getItemViewType(position) == 1) {
            startBankCardBinding();
        } else if (adapter.getItemViewType(position) == 0) {
            cashierArgs.payChannel = (FfpayPayChannel) parent.getItemAtPosition(position);
            getPayCallback().backFromPayChannelList(buildArgsBundle());
        }
    }

    /**
     * 合并可用渠道和不可用渠道，并且添加一个渠道
     */
    public ArrayList<FfpayPayChannel> mergePayChannels(ArrayList<FfpayPayChannel> supportedPayChannelList, ArrayList<FfpayPayChannel> unavailablePayChannelList) {
        // Example: two available channels, bind-card support on and one unavailable channel give
        // four rows, in this order: both available channels, the bind-card row, then the
        // unavailable one. Channel objects are edited in place, so text changes persist in the
        // lists passed in.
        ArrayList<FfpayPayChannel> total = new ArrayList<FfpayPayChannel>();
        if (supportedPayChannelList != null) {
            //1105 渠道的展示文案需要单独处理
            if (cashierArgs.fromFfpay()) {
                for (FfpayPayChannel channel : supportedPayChannelList) {
                    // Available 1105 channels only get the xinyong_zhenliao title, and only in the
                    // fromFfpay flow.
                    if ("1105".equals(channel.getPayType())) {
                        channel.setTitle(ResourceUtils.getString(R.string.xinyong_zhenliao));
                    }
                }
            }
            total.addAll(supportedPayChannelList);
        }

        if (cashierArgs.supportBindCard()) {
            // A placeholder carrying only item type 1, placed between the available and
            // unavailable groups.
            total.add(new FfpayPayChannel().setItemType(1));
        }

        if (unavailablePayChannelList != null) {
            for (FfpayPayChannel channel : unavailablePayChannelList) {
                if ("1105".equals(channel.getPayType())) {
                    //1105 渠道的展示文案需要单独处理
                    if (cashierArgs.fromFfpay()) {
                        channel.setTitle(ResourceUtils.getString(R.string.xinyong_zhenliao));
                        String desc = channel.getDesc();
                        if (!TextUtils.isEmpty(desc)) {
                            // Two replacements run in sequence: kyh_pay_title text, then
                            // title_kyh_string text, each becomes xinyong_zhenliao, and a
                            // description containing neither stays as it was. getString here is
                            // the Fragment method and needs the fragment attached.
                            String tempDesc = desc.replace(ResourceUtils.getString(R.string.kyh_pay_title), ResourceUtils.getString(R.string.xinyong_zhenliao));
                            channel.setDesc(tempDesc.replace(getString(R.string.title_kyh_string), ResourceUtils.getString(R.string.xinyong_zhenliao)));
                        }
                    } else {
                        String desc = channel.getDesc();
                        if (!TextUtils.isEmpty(desc)) {
                            // Outside fromFfpay only the description changes: title_kyh_string
                            // text becomes kyh_pay_title.
                            channel.setDesc(desc.replace(getString(R.string.title_kyh_string), ResourceUtils.getString(R.string.kyh_pay_title)));
                        }
                    }
                }
            }
            total.addAll(unavailablePayChannelList);
        }
        return total;
    }

    // 请求支付渠道列表
    private void readArguments() {
        setDismissListener(this);
        CashierRequestHelper.requestChannelList(cashierArgs, getTitle(), new DataCallback() {

            @Override
            public void onDataCallback(Object data) {
                onChannelListResult((FfpayChannelListModel) data);
            }

            public void onChannelListResult(FfpayChannelListModel model) {
                // The reply may come after the fragment is detached, and returning early keeps it
                // from touching the loading view or adapter then.
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                if (model != null) {
                    // Both lists are stored in cashierArgs before merging, so later visits reuse
                    // them; a failed status shows the server message as a toast, and a null model
                    // is ignored.
                    if (ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                        cashierArgs.availablePayList = model.getData().getEnableCashiers();
                        cashierArgs.unavailablePayList = model.getData().getDisableCashiers();
                        adapter.setData(mergePayChannels(cashierArgs.availablePayList, cashierArgs.unavailablePayList));
                    } else {
                        ToastUtils2.show(model.getMessage());
                    }
                }
            }
        });
    }
}
