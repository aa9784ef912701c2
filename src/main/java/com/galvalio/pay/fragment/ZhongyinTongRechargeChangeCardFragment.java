/*
 * Lets the user pick a recharge bank card and hands the choice back to the hosting activity.
 * Loading starts in onStartLoading, which requests the card list. Each server entry is copied into
 * a MyBankCard and shown through the adapter. Tapping a card row sets the activity result and
 * finishes the activity. The add-card footer first asks for the pay password (request 1004), then
 * opens card entry (request 1006), and a successful add reloads the list. When exactly one card
 * comes back, it is set as the result in advance.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.activity.ZhongyinTongRechargeChangeCardActivity;
import com.galvalio.pay.mvc.adapter.BankCardListAdapter;
import com.galvalio.pay.model.MyBankListResultForRechargeModel;
import com.galvalio.pay.model.MyBankListResultForRechargeModel.MyBankCard;
import com.galvalio.pay.model.ZhongyinTongRechargeBankCardModel;
import com.galvalio.pay.model.ZhongyinTongRechargeBankCardModel.ZhongyinTongPayTypeData;
import com.galvalio.pay.request.RechargeBankCardListRequest;
import com.galvalio.pay.type.FragmentItem;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.listener.ResponseListener;

import java.util.ArrayList;
import java.util.List;

public class ZhongyinTongRechargeChangeCardFragment extends AsyncLoadFragment implements View.OnClickListener
{
    private ListView bankCardList;
    /**
     * Holds the cards from the last successful non-empty response, in display order. It is null
     * until then, so row clicks before the first load are ignored.
     */
    private List<MyBankCard> bankCards;
    private BankCardListAdapter bankCardAdapter;
    private View addCardView;

    @Override
    protected void onStartLoading()
    {
        loadBankCards();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState)
    {
        bankCardList = (ListView) contentView.findViewById(R.id.recharge_bank_card);

        // Reads the "my_bank_card_id" argument, or null when the fragment has no arguments, and
        // passes it to the adapter.
        String artificialCardId = getArguments() != null ? getArguments().getString("my_bank_card_id") : null;
        bankCardAdapter = new BankCardListAdapter(artificialCardId);

        initViews();
    }

    private void initViews()
    {
        // The footer is added before setAdapter because older ListView versions reject footers
        // once an adapter is set. createAddCardView also fills addCardView, which the next lines
        // use.
        bankCardList.addFooterView(createAddCardView());
        bankCardList.setAdapter(bankCardAdapter);
        addCardView.findViewById(R.id.packet_recharge_add_bank_card).setOnClickListener(this);
        bankCardList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
                // The footer row's position equals bankCards.size(), so this bound also keeps the
                // add-card footer from being returned as a card. For example, with 2 cards the
                // footer is position 2 and is skipped here.
                if (bankCards != null && position < bankCards.size())
                {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Uses the same "recharge_bank_info" key as setSingleCardResult, so the caller
                    // reads both results the same way.
                    bundle.putSerializable("recharge_bank_info", bankCards.get(position));
                    intent.putExtras(bundle);
                    finishWithResult(intent);
                }
            }
        });
    }

    private void finishWithResult(Intent data)
    {
        // Does nothing when the fragment sits in any other activity. In that case a tap neither
        // sets a result nor closes the screen.
        if (getActivity() instanceof ZhongyinTongRechargeChangeCardActivity)
        {
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.pocket_money_recharge_change_card;
    }

    public View createAddCardView()
    {
        addCardView = ViewUtils.newInstance(getActivity(), R.layout.view_add_bank_card_for_pocket_recharge);
        return addCardView;
    }

    @Override
    public void onClick(View v)
    {
        NBSEventTrace.onClickEvent(v);

        if (v.getId() == R.id.packet_recharge_add_bank_card)
        {
            requestPayPassword();
        }
    }

    public void requestPayPassword()
    {
        // Request code 1004 is matched in onActivityResult, where a confirmed password leads on to
        // adding a card.
        InputPayPasswordActivity.startForResult(ZhongyinTongRechargeChangeCardFragment.this, getString(R.string.pay_input_pay_password_for_pay_title),
                getString(R.string.pay_input_pay_password_for_pay_tip), 1004);
    }

    public void openAddBankCard()
    {
        // Request code 1006 is matched in onActivityResult, where a successful add reloads the
        // list.
        AddBankCardActivity.startForResult(this, FragmentItem.INPUT_BANK_CARD_NUM, 1006);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The two request codes are checked separately. Only an OK result moves the flow forward,
        // and a cancelled password or add leaves the list as it is.
        if (requestCode == 1004
                && resultCode == Activity.RESULT_OK)
        {
            openAddBankCard();
        }
        if (requestCode == 1006 && resultCode == Activity.RESULT_OK)
        {
            loadBankCards();
        }
    }

    /**
     * 获取所有支持银行卡的请求
     */
    private void loadBankCards()
    {
        showLoadingView();
        RechargeBankCardListRequest request = new RechargeBankCardListRequest();
        request.setDataCallback(new ResponseListener<ZhongyinTongRechargeBankCardModel>()
        {
            @Override
            public void onResponse(ZhongyinTongRechargeBankCardModel model)
            {
                // The response can arrive after the fragment is detached, and touching views or
                // the activity then would fail.
                if (isAdded())
                {
                    dismissLoadingView();
                    if (model != null && ResponseUtils.isSuccess(model.getStatus()))
                    {
                        // An empty but successful list only dismisses the loading view. It neither
                        // shows the empty tips nor clears previously shown cards.
                        if (model.getData() == null || CollectionUtils.isEmpty(model.getData().getReChargelist()))
                        {
                            return;
                        }

                        //对接口的数据做转化
                        List<ZhongyinTongPayTypeData> reChargelist = model.getData().getReChargelist();
                        bankCards = new ArrayList<MyBankCard>();
                        for (ZhongyinTongPayTypeData rcData : reChargelist)
                        {
                            // MyBankCard is an inner class, so a throwaway outer model instance is
                            // needed to create each card.
                            MyBankCard card = new MyBankListResultForRechargeModel().new MyBankCard();
                            card.bankName = rcData.getDisplay();
                            card.cardId = rcData.getMemberBankAcctId();
                            card.bankCardNo = rcData.getBankAcctId();
                            card.imgUrl = rcData.getImageUrl();
                            bankCards.add(card);
                        }
                        // Runs before the adapter update, so a single-card result is already set
                        // even if the user backs out without tapping.
                        setSingleCardResult(bankCards);
                        if (bankCardAdapter != null)
                        {
                            bankCardAdapter.setData(bankCards);
                            // Setting the adapter again makes the ListView rebind from the top
                            // with the new data.
                            bankCardList.setAdapter(bankCardAdapter);
                            mContentView.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        // A null model or a failed status shows the empty tips with a retry that
                        // calls loadBankCards again.
                        showEmptyView();
                    }
                }

            }
        }).build().start();
    }

    private void showEmptyView()
    {
        TipsHelper.showEmptyTips(getView(), ResourceUtils.getString(R.string.base_default_empty_data_message),
                new GalvalioEmptyView.OnRetryListener()
                {
                    @Override
                    public void onRetry()
                    {
                        loadBankCards();
                    }
                });
    }

    /**
     * 如果只有一张卡，默认返回该数据结果
     */
    private void setSingleCardResult(List<MyBankCard> bankCards)
    {
        // The activity is not finished here. If the user presses back, the activity still returns
        // RESULT_OK with the one card, and tapping a row replaces it.
        if (!CollectionUtils.isEmpty(bankCards) && bankCards.size() == 1)
        {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("recharge_bank_info", bankCards.get(0));
            intent.putExtras(bundle);
            if (getActivity() instanceof ZhongyinTongRechargeChangeCardActivity)
            {
                getActivity().setResult(Activity.RESULT_OK, intent);
            }
        }
    }
}
