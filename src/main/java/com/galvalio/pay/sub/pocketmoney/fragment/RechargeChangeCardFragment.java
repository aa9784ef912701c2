/*
 * Shows the user's recharge bank cards with an add-card row at the foot, and hands a tapped card
 * back to the hosting activity. onStartLoading calls loadBankCards, whose callback formats the
 * cards with BankCardFormatter and binds them to the adapter built in onInflated. Tapping a card
 * sets it as the activity result under "recharge_bank_info" and finishes. The footer's button goes
 * through the traced onClick to openAddBankCard, and a successful add under code 1006 reloads the
 * list.
 */
package com.galvalio.pay.sub.pocketmoney.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.sub.bankcard.model.MyBankListForRechargeModel;
import com.galvalio.pay.sub.bankcard.request.MyBankListForRechargeRequest;
import com.galvalio.pay.sub.bankcard.type.FragmentItem;
import com.galvalio.pay.sub.bankcard.util.BankCardFormatter;
import com.galvalio.pay.sub.main.mvc.adapter.RechargeBankAdapter;
import com.galvalio.pay.sub.pocketmoney.activity.RechargeChangeCardActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.Serializable;
import java.util.List;

/**
 * 充值银行卡选择及列表页面
 *
 */
@NBSInstrumented
public class RechargeChangeCardFragment extends FFBaseAsyncFragment implements View.OnClickListener {

    private ListView bankCardList;
    private RechargeBankAdapter adapter;
    private View addCardView;
    /**
     * Null until the first successful load; each reload replaces it with the newly formatted list.
     */
    private List<MyBankListForRechargeModel.Data> bankCards;

    public RechargeChangeCardFragment() {
    }

    @Override
    protected void onStartLoading() {
        loadBankCards();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bankCardList = (ListView) contentView.findViewById(R.id.recharge_bank_card);
        String myBankCardId = null;
        if (getArguments() != null) {
            myBankCardId = getArguments().getString("my_bank_card_id");
        }
        // The adapter gets the id passed under "my_bank_card_id", or null when the fragment has no
        // arguments.
        adapter = new RechargeBankAdapter(myBankCardId);
        setupList();
    }

    private void setupList() {
        // createAddCardView also sets addCardView, which the next line needs, so this call must
        // come first. The footer is added before loadBankCards's callback calls setAdapter.
        bankCardList.addFooterView(createAddCardView());
        addCardView.findViewById(R.id.packet_recharge_add_bank_card).setOnClickListener(this);

        bankCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view,
                                                                        int position, long id)
                                                {
                                                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                                                    // The footer sits right after the cards, at position
                                                    // bankCards.size(), so footer taps never index the
                                                    // list. With two cards, positions 0 and 1 return a
                                                    // card and 2 does nothing here.
                                                    if (position < bankCards.size()) {
                                                        Intent intent = new Intent();
                                                        Bundle bundle = new Bundle();
                                                        bundle.putSerializable("recharge_bank_info", (Serializable) bankCards.get(position));
                                                        intent.putExtras(bundle);
                                                        returnSelectedCard(intent);
                                                    }
                                                    NBSEventTraceEngine.onItemClickExit();
                                                }
                                            }
        );
    }

    private void returnSelectedCard(Intent intent) {
        // Only a RechargeChangeCardActivity host gets a result and finishes; under any other host
        // the tap has no effect.
        if (getActivity() instanceof RechargeChangeCardActivity) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pocket_money_recharge_change_card;
    }

    /**
     * 创建添加新银行卡List item
     */
    public View createAddCardView() {
        // Keeps the inflated view in addCardView as well as returning it, since setupList looks up
        // the add button through that field.
        addCardView = ViewUtils.newInstance(getActivity(), R.layout.view_add_bank_card_for_pocket_recharge);
        return addCardView;
    }


    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        // Built once at class load; onClick pairs this static part with the current instance and
        // view on every tap.
        Factory factory = new Factory("RechargeChangeCardFragment.java", RechargeChangeCardFragment.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onClick", "com.galvalio.pay.sub.pocketmoney.fragment.RechargeChangeCardFragment", "android.view.View", "view", "", "void"), 115);
    }

    /**
     * Gets the fragment as a parameter instead of this. Only the add-card button id leads
     * anywhere; other views are ignored.
     */
    final static void handleAddCardClick(RechargeChangeCardFragment clz, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.packet_recharge_add_bank_card) {
            clz.openAddBankCard();
        }
    }

    @Override
    public void onClick(final View view) {
        try {
            //视图追踪打桩代码
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The invoker carries this fragment, the view and a new join point, in that order.
            // EventDispatcher.aroundClick runs it between the trace enter and exit calls.
            EventDispatcher.getInstance().aroundClick(new RechargeChangeCardClickInvoker(new Object[]{this, view,
                    Factory.makeJP(joinPointStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void openAddBankCard() {
        AddBankCardActivity.startForResult(this, FragmentItem.INPUT_BANK_CARD_NUM, 1006);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A card added under request code 1006 triggers a full reload, so the new card appears.
        if (requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            loadBankCards();
        }
    }

    private void loadBankCards() {
        showLoadingView();
        new MyBankListForRechargeRequest()
                .setCardType(2)
                .setDataCallback(new DataCallback<MyBankListForRechargeModel>() {
                    @Override
                    public void onDataCallback(MyBankListForRechargeModel pMyBankListModel) {
                        // The loading view is dismissed before the detach check, so it goes away
                        // even when the rest of the response is dropped.
                        dismissLoadingView();
                        if (!isAdded()) {
                            return;
                        }
                        // A null model or a non-success status shows the empty view, whose retry
                        // calls loadBankCards again.
                        if (pMyBankListModel == null || !ResponseUtils.isSuccess(pMyBankListModel.getStatus())) {
                            showEmptyView();
                            return;
                        }

                        bankCards = BankCardFormatter.assignRechargeBankTypes(pMyBankListModel.getData());
                        // adapter is set in onInflated. If the response arrives before that runs,
                        // binding is skipped and bankCards is set but not shown.
                        if (adapter != null) {
                            adapter.setData(bankCards);
                            bankCardList.setAdapter(adapter);
                            mContentView.setVisibility(View.VISIBLE);
                        }
                    }
                }).build().start();
    }

    private void showEmptyView() {
        EmptyTipsHelper.showEmpty(getView(),
                ResourceUtils.getString(R.string.base_default_empty_data_message),
                new GalvalioEmptyView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        loadBankCards();
                    }
                }
        );
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the throwable leaves exactly as caught. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) to end a
        // catch block.
        throw (T) thrown;
    }

}
