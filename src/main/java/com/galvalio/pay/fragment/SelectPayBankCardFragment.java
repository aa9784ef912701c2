/*
 * Lets the user pick a bank card to pay with. The card list arrives as a string argument and is
 * parsed, one card is preselected, and tapping a row returns that card serialized under extra_data
 * before the activity finishes. Unless the launch source is 1, a footer starts the add-card flow:
 * a real-name query, then either the password setup or reset, or the add-card screen directly. A
 * successful add reloads the list from the server, and the list is updated in place; the same
 * cards list is later read for the final selection.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.business.pay.model.RealNameInfoResult;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.activity.ResetPasswordActivity;
import com.galvalio.pay.activity.SetPayPasswordActivity;
import com.galvalio.pay.config.ResetPasswordFragmentType;
import com.galvalio.pay.interf.BankCardListListener;
import com.galvalio.pay.interf.callback.BankCardListCallback;
import com.galvalio.pay.manager.BankCardManager;
import com.galvalio.pay.model.CheckIsSetPasswordModel;
import com.galvalio.pay.model.MyBankListResultModel.MyBankCard;
import com.galvalio.pay.sub.bankcard.mvc.adapter.BankCardListAdapter2;
import com.galvalio.pay.request.CheckPasswordSetRequest;
import com.galvalio.pay.sub.identity.request.RealNameInfoRequest;
import com.galvalio.pay.type.FragmentItem;
import com.galvalio.pay.util.AmountFormatUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

import java.util.List;

/**
 * 银行卡选择界面
 */
public class SelectPayBankCardFragment extends AsyncLoadFragment {
    private ListView cardList;
    private List<MyBankCard> cards;
    private BankCardListAdapter2 cardAdapter;
    private MyBankCard selectedCard;
    /**
     * Read from the arguments; the value 1 suppresses the add-card footer.
     */
    private int launchSource;
    /**
     * Compared with ffbuscard to choose the bus-card launch and the query type used for reloads.
     */
    private String cashierType;

    @Override
    protected void onStartLoading() {
        // Without arguments the list never gets an adapter.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String useableList = bundle.getString("extra_data");
            launchSource = bundle.getInt("launch_source_intent");
            cashierType = bundle.getString("cashier_type");

            cards = AmountFormatUtils.parseCards(useableList);
            String selectedCardId = bundle.getString("my_bank_card_id");
            // An id passed in takes priority; without one, the card flagged as default is
            // preselected.
            cardAdapter.setSelectedCardId((findDefaultCardId(selectedCardId)));//检查是否有设置默认的Card
            cardAdapter.setCards(cards);
            if (launchSource != 1) {
                // The footer is added before setAdapter, which older ListView versions require.
                cardList.addFooterView(createAddCardFooter());
            }
            cardList.setAdapter(cardAdapter);
        }
    }

    /**
     * Returns the given id unchanged when it is non-null or the list is empty. Otherwise it
     * returns the id of the first card with defaultFlag 1, or null when no card is flagged.
     */
    private String findDefaultCardId(String selectedCardId) {
        if (!cards.isEmpty() && selectedCardId == null) {
            for (MyBankCard card : cards) {
                if (card.getDefaultFlag() == 1) {
                    selectedCardId = card.getCardId();
                    break;
                }
            }
        }
        return selectedCardId;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {

        cardList = (ListView) contentView.findViewById(R.id.bankcard_list);
        // The adapter is created here but filled only in onStartLoading, once the arguments are
        // parsed.
        cardAdapter = new BankCardListAdapter2();
        bindItemClick();
    }

    private void bindItemClick() {
        cardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added, so the clicked position indexes the adapter directly;
                // the footer has its own click listener.
                SelectPayBankCardFragment.this.selectedCard = (MyBankCard) cardAdapter.getItem(position);
                finishWithSelection();
            }
        });
    }

    public View createAddCardFooter() {
        View addView = getActivity().getLayoutInflater().inflate(R.layout.view_add_bank_card, null, false);
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                StatManager.onEvent("CARD_CHGBANKCARD_ADDCARD");
                addNewCard();
            }
        });
        return addView;
    }

    /**
     * A successful real-name query without data goes to the password check first; with data, the
     * add-card screen opens at once. A failing status shows the server message, and a null result
     * only clears the loading view.
     */
    private void addNewCard() {
        showLoadingView();
        RealNameInfoRequest realNameRequest = new RealNameInfoRequest();
        realNameRequest.setResponseListener(new ResponseListener<RealNameInfoResult>() {
            @Override
            public void onDataArrived(RealNameInfoResult realNameResult) {
                if (isAdded()) {
                    dismissLoadingView();
                    if (realNameResult != null) {
                        if (ResponseUtils.isSuccess(realNameResult.getStatus())) {
                            if (realNameResult.getData() == null) {
                                checkPasswordThenSetup();
                            } else {
                                startAddCard();
                            }
                        } else {
                            ToastUtils2.show(realNameResult.getMessage());
                        }
                    }
                }
            }
        });
        realNameRequest.build().start();
    }

    /**
     * Runs after a card was added. A null list keeps the old cards; otherwise the contents are
     * replaced in place and the adapter is notified.
     */
    private void loadCardsFromServer() {
        showLoadingView();
        BankCardManager.getInstance().requestBankCards(new BankCardListCallback() {
            @Override
            public void onSuccess(List<MyBankCard> mCards) {
                if (mCards != null) {
                    cards.clear();
                    cards.addAll(mCards);
                    cardAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFail(int status, String msg) {
                ToastUtils2.show(msg);
            }

            // The loading view is dismissed here rather than in onSuccess or onFail. The method
            // returns true to abort once the fragment is detached, before any view work.
            @Override
            public boolean shouldAbort() {
                if (!isAdded()) {
                    return true;
                }
                dismissLoadingView();
                return false;
            }

            // Bus-card cashiers query with type 2; all others use the callback's default.
            @Override
            public String getQueryType() {
                if (isFfBusCard()) {
                    return "2";
                }
                return super.getQueryType();
            }
        });
    }

    private boolean isFfBusCard() {
        return "ffbuscard".equals(cashierType);
    }

    /**
     * Both launches open the card-number input step and answer under request code 1006.
     */
    private void startAddCard() {
        if (isFfBusCard()) {
            AddBankCardActivity.launchForBusCard(this, FragmentItem.INPUT_BANK_CARD_NUM, 1006);
        } else {
            AddBankCardActivity.launch(this, FragmentItem.INPUT_BANK_CARD_NUM, 1006);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1009 and 1014 return from setting or resetting the password and continue to adding a
        // card, while 1006 returns from adding a card and reloads the list. Results other than
        // RESULT_OK are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (1009 == requestCode) {//设置密码
            if (Activity.RESULT_OK == resultCode) {
                startAddCard();
            }
        } else if (1006 == requestCode) {//添加卡
            if (Activity.RESULT_OK == resultCode) {
                loadCardsFromServer();
            }
        } else if (1014 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {//重置密码
                startAddCard();
            }
        }
    }

    /**
     * A success status opens the set-password screen under 1009. Statuses other than success and
     * 2006 only show the server message.
     */
    private void checkPasswordThenSetup() {//设置密码
        showLoadingView();
        CheckPasswordSetRequest passwordRequest = new CheckPasswordSetRequest();
        passwordRequest.setResponseListener(new ResponseListener<CheckIsSetPasswordModel>() {
            @Override
            public void onDataArrived(CheckIsSetPasswordModel checkIsSetPasswordModel) {
                if (isAdded()) {
                    dismissLoadingView();
                    if (checkIsSetPasswordModel != null) {
                        if (ResponseUtils.isSuccess(checkIsSetPasswordModel.getStatus())) {
                            SetPayPasswordActivity.startForResult(SelectPayBankCardFragment.this, 1009);
                        } else if (2006 == checkIsSetPasswordModel.getStatus()) {//如果已经有设置密码返回2006
                            ResetPasswordActivity.startFromFragmentForResult(SelectPayBankCardFragment.this,
                                    1014, ResetPasswordFragmentType.DEFAULT_SELECT);

                        } else {
                            ToastUtils2.show(checkIsSetPasswordModel.getMessage());
                        }
                    }
                }
            }
        });
        passwordRequest.build().start();
    }

    /**
     * With cards present, a missing selection falls back to the first card and is returned under
     * extra_data with RESULT_OK; an empty list returns RESULT_CANCELED. The activity is finished
     * in both cases.
     */
    private void finishWithSelection() {
        if (!cards.isEmpty()) {
            if (selectedCard == null) {
                selectedCard = cards.get(0);
            }
            Intent intent = new Intent();
            intent.putExtra("extra_data", AmountFormatUtils.serializeCard(selectedCard));
            getActivity().setResult(Activity.RESULT_OK, intent);
        } else {
            getActivity().setResult(Activity.RESULT_CANCELED);
        }
        getActivity().finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_select_bank_card;
    }

    /**
     * Replaces the list contents in place and redraws, ignoring notifications that carry null or
     * arrive while the fragment is detached.
     */
    private BankCardListListener cardListener = new BankCardListListener() {

        @Override
        public void onCardsChanged(List<MyBankCard> mCards) {
            if (isAdded()) {
                if (mCards != null) {
                    cards.clear();
                    cards.addAll(mCards);
                    cardAdapter.notifyDataSetChanged();
                }
            }
        }
    };
}
