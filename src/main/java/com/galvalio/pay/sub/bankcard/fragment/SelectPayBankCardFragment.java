/*
 * Lets the user pick a bank card for payment and returns the pick to the host activity as JSON
 * under "extra_data". onInflated creates the list view and adapter, and onStartLoading later fills
 * them from the fragment arguments, so inflation must come first. Tapping a row finishes the
 * activity with that card. checkRealNameInfo starts the add-card chain: real-name check, then
 * pay-password check, then the set or reset password screens, then the add-card screen. When a
 * card is added, loadBankCards refills the shared bankCards list from BankCardCache.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.o2o.business.pay.model.RealNameInfoResult;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.sub.bankcard.activity.ResetPasswordActivity;
import com.galvalio.pay.sub.bankcard.activity.SetPayPasswordActivity;
import com.galvalio.pay.sub.bankcard.callback.BankCardListCallback;
import com.galvalio.pay.sub.bankcard.callback.base.BankCardDataCallback;
import com.galvalio.pay.sub.bankcard.manager.BankCardCache;
import com.galvalio.pay.sub.bankcard.mvc.adapter.BankCardListAdapter2;
import com.galvalio.pay.sub.bankcard.type.FragmentItem;
import com.galvalio.pay.sub.bankcard.type.ResetPasswordFragmentType;
import com.galvalio.pay.sub.identity.request.RealNameInfoRequest;
import com.galvalio.pay.sub.main.model.CheckIsSetPasswordModel;
import com.galvalio.pay.sub.main.request.CheckIsSetPasswordRequest;
import com.galvalio.pay.sub.main.util.AmountFormatUtil;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

public class SelectPayBankCardFragment extends FFBaseAsyncFragment {

    private ListView bankCardListView;
    private BankCardListAdapter2 adapter;
    /**
     * Parsed from the arguments in onStartLoading and handed to the adapter. Later updates clear
     * and refill this same list instead of replacing it, then call notifyDataSetChanged.
     */
    private List<MyBankListModel.Data> bankCards;
    /**
     * A value of 1 leaves out the add-card footer. Any other value, including the default 0 when
     * the argument is absent, adds it.
     */
    private int launchSource;
    /**
     * Set from the tapped row. If it is still null when returnSelectedCard runs, that method falls
     * back to the first card.
     */
    private MyBankListModel.Data selectedCard;
    /**
     * The value "ffbuscard" switches the add-card launch method and the title2 value sent to the
     * bank-list fetch.
     */
    private String cashierType;

    /**
     * Ignores null lists and ignores results that arrive after the fragment has been detached.
     */
    private BankCardListCallback bankCardCallback = new BankCardListCallback() {

        @Override
        public void onBankCardsReceived(List<MyBankListModel.Data> bankCards) {
            if (isAdded() && bankCards != null) {
                SelectPayBankCardFragment.this.bankCards.clear();
                SelectPayBankCardFragment.this.bankCards.addAll(bankCards);

                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onStartLoading() {
        // Without arguments nothing is parsed and no adapter is attached, so the list stays empty.
        Bundle args = getArguments();
        if (args != null) {
            String dataStr = args.getString("extra_data");
            launchSource = args.getInt("launch_source_intent");
            cashierType = args.getString("cashier_type");
            bankCards = AmountFormatUtil.parseBankCardList(dataStr);
            String myBankCardId = args.getString("my_bank_card_id");
            // Must run after bankCards is parsed, because findDefaultCardId scans that list.
            adapter.setCardId(findDefaultCardId(myBankCardId));
            adapter.setData(bankCards);
            if (launchSource != 1) {
                // The footer is added before setAdapter because older ListView releases reject
                // footers added after an adapter is set.
                bankCardListView.addFooterView(createAddCardFooter());
            }
            bankCardListView.setAdapter(adapter);
        }
    }

    /**
     * An explicit id is returned unchanged. For a null id, it returns the first card whose
     * defaultFlag is 1. For example, with A (flag 0) and B (flag 1), it returns B's id. It returns
     * null when the list is empty or no card is flagged.
     */
    private String findDefaultCardId(String cardId) {
        if (!bankCards.isEmpty() && cardId == null) {
            for (MyBankListModel.Data data : bankCards) {
                if (data.getDefaultFlag() == 1) {
                    cardId = data.getCardId();
                    break;
                }
            }
        }
        return cardId;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Runs before onStartLoading, which uses both bankCardListView and adapter.
        bankCardListView = (ListView) contentView.findViewById(R.id.bankcard_list);
        adapter = new BankCardListAdapter2();
        setupItemClickListener();
    }

    private void setupItemClickListener() {
        bankCardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedCard = adapter.getItem(position);
                returnSelectedCard();
            }
        });
    }

    public View createAddCardFooter() {
        View emptyFooter = getActivity().getLayoutInflater().inflate(R.layout.view_add_bank_card, null, false);

        // The click handling for the add-card row lives in a separate listener class that receives
        // this fragment.
        emptyFooter.setOnClickListener(new SelectPayBankCardFragment$3(this));
        return emptyFooter;
    }

    /**
     * 检查是否实名接口.
     */
    final void checkRealNameInfo() {
        // A null result only leaves the loading view showing. A failure status shows the server
        // message. If the fragment is detached when the reply arrives, the reply is ignored
        // entirely.
        showLoadingView();

        DataCallback<RealNameInfoResult> dataCallback = new DataCallback<RealNameInfoResult>() {
            @Override
            public void onDataCallback(RealNameInfoResult data) {
                handleRealNameResult(data);
            }

            public void handleRealNameResult(RealNameInfoResult realNameInfo) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();

                if (realNameInfo != null) {
                    if (ResponseUtils.isSuccess(realNameInfo.getStatus())) {
                        // Success with no data goes on to the pay-password check, while success
                        // with data opens the add-card screen directly.
                        if (null == realNameInfo.getData()) {
                            checkPayPassword();
                        } else {
                            startAddBankCard();
                        }
                    } else {
                        ToastUtils2.show(realNameInfo.getMessage());
                    }
                }
            }

        };

        RealNameInfoRequest req = new RealNameInfoRequest();
        req.setDataCallback(dataCallback);
        req.build().execute();
    }

    private void loadBankCards() {
        // The loading view is shown here, so the cache's showLoading hook is left empty. The
        // isEmpty hook is where loading is dismissed, and it returns true once the fragment is
        // detached.
        showLoadingView();
        BankCardCache.getInstance().fetchBankList(new BankCardDataCallback() {

            @Override
            public void showLoading() {

            }

            @Override
            public boolean isEmpty() {
                if (!isAdded()) {
                    return true;
                }
                dismissLoadingView();
                return false;
            }

            @Override
            public void showError(int statusCode, String statusMsg) {
                ToastUtils2.show(statusMsg);
            }

            @Override
            public void showBankCards(List<MyBankListModel.Data> bankCards) {
                if (bankCards != null) {
                    SelectPayBankCardFragment.this.bankCards.clear();
                    SelectPayBankCardFragment.this.bankCards.addAll(bankCards);

                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public String getTitle2() {
                // The bus-card cashier sends "2". Every other cashier keeps the inherited value.
                return isFfBusCard() ? "2" : super.getTitle2();
            }
        });

    }

    private boolean isFfBusCard() {
        return "ffbuscard".equals(cashierType);
    }

    /**
     * 跳转到手动输入卡页面，添加银行卡
     */
    private void startAddBankCard() {
        // Both launches use request code 1006, so a successful add reloads the card list in
        // onActivityResult.
        if (isFfBusCard()) {
            AddBankCardActivity.launchForBusCardResult(this, FragmentItem.INPUT_BANK_CARD_NUM, 1006);
        } else {
            AddBankCardActivity.launchForResult(this, FragmentItem.INPUT_BANK_CARD_NUM, 1006);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1009 == requestCode) { // 设置了支付密码
            if (Activity.RESULT_OK == resultCode) {
                startAddBankCard();
            }
        } else if (1006 == requestCode) { // 添加了新卡
            if (Activity.RESULT_OK == resultCode) {
                loadBankCards();
            }
        } else if (1014 == requestCode) {// 重置密码成功，继续绑定银行卡
            if (Activity.RESULT_OK == resultCode) {
                startAddBankCard();
            }
        }

    }

    /**
     * 检查支付密码接口
     */
    private void checkPayPassword() {
        // A success status opens the set-password screen with code 1009. Status 2006 opens the
        // reset-password screen with code 1014. Any other status shows the server message.
        showLoadingView();

        DataCallback<CheckIsSetPasswordModel> dataCallback = new DataCallback<CheckIsSetPasswordModel>() {
            @Override
            public void onDataCallback(CheckIsSetPasswordModel data) {
                handleCheckPasswordResult(data);
            }

            public void handleCheckPasswordResult(CheckIsSetPasswordModel csp) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();

                if (csp != null) {
                    if (ResponseUtils.isSuccess(csp.getStatus())) {
                        // 进入设置密码
                        SetPayPasswordActivity.launchForResult(SelectPayBankCardFragment.this, 1009);
                    } else {
                        if (2006 == csp.getStatus()) {
                            ResetPasswordActivity.launchForResult(SelectPayBankCardFragment.this, 1014,
                                    ResetPasswordFragmentType.DEFAULT_SELECT);
                        } else {
                            ToastUtils2.show(csp.getMessage());
                        }
                    }
                }
            }

        };

        CheckIsSetPasswordRequest req = new CheckIsSetPasswordRequest();
        req.setDataCallback(dataCallback);
        req.build().execute();
    }

    /**
     * 把一个银行卡返回
     */
    private void returnSelectedCard() {
        // An empty list cancels the result. Otherwise the chosen or first card is serialized under
        // the same key the fragment reads its input from. The activity finishes in both cases.
        if (!bankCards.isEmpty()) {
            if (selectedCard == null) {
                selectedCard = bankCards.get(0);
            }

            Intent data = new Intent();
            data.putExtra("extra_data", AmountFormatUtil.toBankCardJson(selectedCard));

            getActivity().setResult(Activity.RESULT_OK, data);
        } else {
            getActivity().setResult(Activity.RESULT_CANCELED);
        }

        getActivity().finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_select_bank_card;
    }
}
