/*
 * Shanghai variant of the online recharge page. It supplies its own header layout, shows the card
 * balance in yuan, and re-requests the balance when the header is tapped. inflateHeaderContent
 * looks up the header views, and setupHeaderViews reports events and attaches the header listener.
 * A tap runs setupViews through OnlineShanghaiRechargeFragment$1, which writes the returned
 * balance into the inherited balance field. The class supplies its child fragment manager as a
 * FragmentManagerProvider, and any bus-card event finishes the activity.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.ps.R;
import com.galvalio.ps.common.event.BusCardEventFactory;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResultFunctions;
import com.galvalio.ps.common.rxjava.activityresult.FragmentManagerProvider;
import com.galvalio.ps.sub.buscard.util.AmountFormatter;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;

import io.reactivex.annotations.NonNull;

/**
 * 网上交费 -> 上海 充值页
 */
public class OnlineShanghaiRechargeFragment extends OnlineRechargeFragment
        implements FragmentManagerProvider {

    private RelativeLayout headerView;
    private TextView balanceView;
    private TextView balanceTipView;

    @Override
    protected int getHeaderLayoutResId() {
        return R.layout.online_sh_recharge_header;
    }

    @Override
    protected void inflateHeaderContent(View headerView) {
        // The views are found on mContentView, not on the headerView argument, so these ids must
        // be reachable from the content view when this runs.
        balanceView = (TextView) mContentView.findViewById(R.id.tv_online_balance);
        balanceTipView = (TextView) mContentView.findViewById(R.id.tv_balance_tip);
        this.headerView = (RelativeLayout) mContentView.findViewById(R.id.re_sh_header);
    }

    @Override
    protected void setupHeaderViews() {
        // refreshRechargeButton reads cardTypeInfo, so it runs only when a card is set. The header
        // listener is attached either way.
        if (cardTypeInfo != null)
            refreshRechargeButton();
        headerView.setOnClickListener(new OnlineShanghaiRechargeFragment$1(this));
    }

    /**
     * Only OK results pass the filter. The CARD_BALANCE extra is read as a String of cents, stored
     * unchanged in balance, and shown converted to yuan. onBalanceUpdated is not called here, so
     * the visibility of the tip view does not change on this path.
     */
    final void setupViews() {
        ServiceProvider.getCommonService().getCardNavigator()
                .requestBalance(OnlineShanghaiRechargeFragment.this, cardTypeInfo)
                .filter(ActivityResultFunctions.isResultOk())
                .map(ActivityResultFunctions.extractExtra("CARD_BALANCE", String.class))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(@NonNull String result) {
                        handleBalance(result);
                    }

                    void handleBalance(@NonNull String balance) {
                        OnlineShanghaiRechargeFragment.this.balance = balance;
                        balanceView.setText(getString(R.string.online_recharge_sh_balance_name,
                                AmountFormatter.centsStringToYuan(OnlineShanghaiRechargeFragment.this.balance)));
                    }
                });
    }

    @Override
    protected void onBalanceUpdated() {
        super.onBalanceUpdated();

        // A null or empty balance hides the tip and leaves the balance text as it was. Otherwise
        // the tip is shown and the text is rebuilt from cents.
        if (TextUtils.isEmpty(balance)) {
            balanceTipView.setVisibility(View.GONE);
        } else {
            balanceTipView.setVisibility(View.VISIBLE);
            balanceView.setText(getString(R.string.online_recharge_sh_balance_name,
                    AmountFormatter.centsStringToYuan(balance)));
        }
    }

    @Override
    public FragmentManager provideFragmentManager() {
        // Returns the child manager, which is scoped to this fragment rather than to its activity.
        return getChildFragmentManager();
    }

    @Override
    protected void subscribeUpdates() {
        // Each event is cast to BusCardEventFactory in onNext, so other types throw
        // ClassCastException. Its content is not used: any event finishes the activity.
        ServiceProvider.getRxBus().busCardEvents().observe()
                .compose(this.<Object>bindToLifecycle())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext(@NonNull Object event) {
                        handleEvent((BusCardEventFactory) event);
                    }

                    void handleEvent(@NonNull BusCardEventFactory event) {
                        tryFinishActivity();
                    }
                });
    }

    /**
     * Reports three events with the same id, node, card type and card number, one for each API
     * URL. It needs cardTypeInfo to be non-null, which setupHeaderViews checks before calling it.
     */
    private void refreshRechargeButton() {
        EventRecordReporter.reportEventWithoutExtras(
                new PsEventRecordModel("APP_PTC_ORE_BUY_SH_SW")
                        .setBusinessType(cardTypeInfo.getCardType())
                        .setCardNo(cardTypeInfo.getCardNo())
                        .setApiUrl("/ffan/v1/card/pendingOrder")
                        .setNodeId("APP_PTC_ORE_BUY_SH_SW"));
        EventRecordReporter.reportEventWithoutExtras(
                new PsEventRecordModel("APP_PTC_ORE_BUY_SH_SW")
                        .setBusinessType(cardTypeInfo.getCardType())
                        .setCardNo(cardTypeInfo.getCardNo())
                        .setApiUrl("ffan/v1/card/onlinePay ?action=cardBalance")
                        .setNodeId("APP_PTC_ORE_BUY_SH_SW"));
        EventRecordReporter.reportEventWithoutExtras(
                new PsEventRecordModel("APP_PTC_ORE_BUY_SH_SW")
                        .setBusinessType(cardTypeInfo.getCardType())
                        .setCardNo(cardTypeInfo.getCardNo())
                        .setApiUrl("/ffan/v1/card/coupon/count")
                        .setNodeId("APP_PTC_ORE_BUY_SH_SW"));
    }
}
