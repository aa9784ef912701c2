/*
 * Lists the user's bank cards for a recharge and returns the chosen one to the host activity.
 * onInflated reads "my_bank_card_id" from the arguments for RechargeBankAdapter, adds an add-card
 * footer and binds the list. onStartLoading fetches the cards, maps them into
 * MyBankListForRechargeModel.Data and fills the adapter. A row click sets that card as the
 * activity's RESULT_OK extra under "recharge_bank_info" and finishes. The footer button asks for
 * the pay password (request 1004) and then opens AddBankCardActivity (request 1006); once that
 * succeeds, the list is loaded again.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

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
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.sub.bankcard.model.MyBankListForRechargeModel;
import com.galvalio.pay.sub.bankcard.type.FragmentItem;
import com.galvalio.pay.sub.main.mvc.adapter.RechargeBankAdapter;
import com.galvalio.pay.activity.ZhongyinTongRechargeChangeCardActivity;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongPayType;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongRechargeBankCardModel;
import com.galvalio.pay.sub.zhongyintong.request.ZhongyinTongRechargeBankCardListRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值选择银行卡
 *
 */
@NBSInstrumented
public class ZhongyinTongRechargeChangeCardFragment extends FFBaseAsyncFragment implements View.OnClickListener {
    /**
     * Assigned by the static initializer before any onClick builds its join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    private ListView listView;
    /**
     * Null until the first successful load. Every load replaces it with a new list, and row clicks
     * index it by list position.
     */
    private List<MyBankListForRechargeModel.Data> bankCards;
    private RechargeBankAdapter adapter;
    /**
     * The inflated footer. createAddCardView stores it here, and bindViews then looks up its
     * button.
     */
    private View addCardView;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZhongyinTongRechargeChangeCardFragment.java",
                ZhongyinTongRechargeChangeCardFragment.class);
        onClickJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongRechargeChangeCardFragment",
                                "android.view.View", "view", "",
                                "void"),
                        119);
    }
    
    @Override
    protected void onStartLoading() {
        loadBankCards();
    }
    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        listView = (ListView) rootView.findViewById(R.id.recharge_bank_card);
        String bankCardId = null;
        if (getArguments() != null) {
            bankCardId = getArguments().getString("my_bank_card_id");
        }
        // The selected card id given to the adapter is null when the arguments lack it.
        adapter = new RechargeBankAdapter(bankCardId);
        bindViews();
    }

    private void bindViews() {

        // Must run before the findViewById on addCardView below, because createAddCardView is what
        // assigns that field.
        listView.addFooterView(createAddCardView());
        listView.setAdapter(adapter);
        // Registers the fragment as the listener for the footer's add-card button, which is the id
        // that onClickBody checks.
        addCardView.findViewById(R.id.packet_recharge_add_bank_card).setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The footer sits at the position just past the cards. With 3 cards, a click at
                // position 3 fails position < size and is ignored. Before the first load,
                // bankCards is null and every click is ignored.
                if (bankCards != null && position < bankCards.size()) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("recharge_bank_info", bankCards.get(position));
                    intent.putExtras(bundle);
                    returnSelectedCard(intent);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }
    
    private void returnSelectedCard(Intent intent) {
        // With any other host activity, the selection is dropped and nothing is finished.
        if (getActivity() instanceof ZhongyinTongRechargeChangeCardActivity) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pocket_money_recharge_change_card;
    }

    public View createAddCardView() {
        // Each call inflates a new footer and replaces addCardView.
        addCardView = ViewUtils.newInstance(getActivity(), R.layout.view_add_bank_card_for_pocket_recharge);
        return addCardView;
    }

    static final void onClickBody(ZhongyinTongRechargeChangeCardFragment fragment, View v, JoinPoint joinPoint) {
        // Only the add-card button acts here, and the pay password has to be confirmed before a
        // card can be added.
        if (v.getId() == R.id.packet_recharge_add_bank_card) {
            fragment.requestPayPassword();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this,
                    this, v);

            EventDispatcher.getInstance().aroundClick(
                    new ZhongyinTongRechargeChangeCardClickClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));

            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void requestPayPassword() {
        // onActivityResult waits for request code 1004 before it opens the add-card flow.
        InputPayPasswordActivity.startForResult(this, getString(R.string.pay_input_pay_password_for_pay_title),
                getString(R.string.pay_input_pay_password_for_pay_tip), 1004);
    }

    public void startAddBankCard() {
        AddBankCardActivity.startForResult(this, FragmentItem.INPUT_BANK_CARD_NUM, 1006);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two steps chain. A password OK (1004) opens card entry, and a card added OK (1006)
        // reloads the list so the new card appears. Any other result code does nothing.
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            startAddBankCard();
        }
        if (requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            loadBankCards();
        }
    }
    
    private void loadBankCards() {
        showLoadingView();
        new ZhongyinTongRechargeBankCardListRequest().setDataCallback(new DataCallback<ZhongyinTongRechargeBankCardModel>() {

            @Override
            public void onDataCallback(ZhongyinTongRechargeBankCardModel model) {
                // The response may arrive after the fragment is detached, and in that case nothing
                // is touched.
                if (isAdded()) {
                    dismissLoadingView();
                    if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                            // A successful response with no data or an empty list returns here
                            // after the loading view is dismissed. It shows no empty view and
                            // leaves the list unchanged.
                            if (model.getData() == null
                                    || CollectionUtils.isEmpty(model
                                            .getData().getReChargelist())) {{
                                return;
                            }}
                            List<ZhongyinTongPayType> reChargelist = model.getData().getReChargelist();
                            // Each ZhongyinTongPayType becomes one Data: the display text goes to
                            // bankName, the member bank account id to cardId, the bank account id
                            // to bankCardNo and the image URL to imgUrl.
                            bankCards = new ArrayList<MyBankListForRechargeModel.Data>();
                            for (ZhongyinTongPayType item : reChargelist) {
                                MyBankListForRechargeModel.Data data = new MyBankListForRechargeModel.Data();
                                data.bankName = item.getDisplay();
                                data.cardId = item.getMemberBankAcctId();
                                data.bankCardNo = item.getBankAcctId();
                                data.imgUrl = item.getImageUrl();
                                bankCards.add(data);
                            }
                            // Runs before the adapter update, so a single-card list is already set
                            // as the result while it is shown.
                            returnOnlyCard(bankCards);
                            if (adapter != null) {
                                adapter.setData(bankCards);
                                listView.setAdapter(adapter);
                                // The content view is made visible only after the adapter holds
                                // the new cards.
                                mContentView.setVisibility(View.VISIBLE);
                            }
                        
                    } else {
                        // A null response or a non-success status shows the empty view, and its
                        // retry reloads.
                        showEmptyView();
                    }
                }
            }
        }).build().start();
    }
    private void showEmptyView() {
        // The retry listener starts a full reload, loading view included.
        EmptyTipsHelper.showEmpty(getView(), ResourceUtils.getString(R.string.base_default_empty_data_message), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                loadBankCards();
            }
        });
    }
    /**
     * 如果只有一张卡，把它设为返回结果
     */
    private void returnOnlyCard(List<MyBankListForRechargeModel.Data> bankCards) {
        // Only a list of exactly one card is handled. The result is set but the activity is not
        // finished, so the list stays on screen and a row click can still set the result again
        // under the same key.
        if(CollectionUtils.isEmpty(bankCards) || bankCards.size() != 1) {
            return;
        }
        
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("recharge_bank_info", bankCards.get(0));
        intent.putExtras(bundle);
        if (getActivity() instanceof ZhongyinTongRechargeChangeCardActivity) {
            getActivity().setResult(Activity.RESULT_OK,intent);
        }
    }

    /**
     * Throws the Throwable as is, without wrapping it, so checked exceptions pass through onClick
     * undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
