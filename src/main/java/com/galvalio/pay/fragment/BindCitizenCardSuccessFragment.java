/*
 * Shows the result of binding a citizen card: the card image and either the plain card number from
 * the arguments or, for the BEIJING_LIANMING_CARD type, P and T card numbers fetched from the
 * server. Arguments are read in onCreate, and views are found and filled on inflation. Only that
 * card type triggers the list request in onStartLoading. The complete button finishes the host
 * activity.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.pay.R;
import com.galvalio.pay.request.CitizenCardListRequest;
import com.galvalio.pay.model.CitizenCardListModel;
import com.galvalio.pay.util.CitizenCardUtil;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.listener.ResponseListener;

public class BindCitizenCardSuccessFragment extends AsyncLoadFragment implements View.OnClickListener{

    ImageView cardImage;
    TextView citizenCardNum;
    TextView pcardNum;
    TextView tcardNum;
    Button completeButton;
    View contentLayout;

    /**
     * All three values come from the arguments and stay null when arguments are missing.
     */
    String cardType;
    String cardNum;
    String cardImageUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argments = getArguments();
        if (argments != null) {
            cardType = argments.getString("card_type");
            cardNum = argments.getString("card_num");
            cardImageUrl = argments.getString("cardImageUrl");
        }
    }

    @Override
    protected boolean needToLoadData() {
        // Only the BEIJING_LIANMING_CARD type needs the server list. Other types show cardNum from
        // the arguments without a request.
        return isBeijingLianmingCard();
    }

    private boolean isBeijingLianmingCard() {
        // The enum's card type is converted to a string before comparing, so a type of 5 matches
        // only the text 5, and a null cardType never matches.
        return String.valueOf(CitizenCardUtil.CardType.BEIJING_LIANMING_CARD.getCardType()).equals(cardType);
    }

    @Override
    protected void onStartLoading() {
        if(!isAdded()) {
            return;
        }
        showLoadingView();
        final String token = GalvalioAccountManager.getInstance().getPlatformLoginToken();
        CitizenCardListRequest request = new CitizenCardListRequest("galvalio", token);
        request.setCallback(new ResponseListener<CitizenCardListModel>() {
            @Override
            public void onResponse(CitizenCardListModel response) {
                // Responses that arrive after detach are dropped before any view is touched.
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                // A null response or an empty list shows retry tips over the content, and a retry
                // calls requestLoad.
                if (response == null || CollectionUtils.isEmpty(response.getData())) {
                    TipsHelper.showRetryTips(contentLayout, new GalvalioEmptyView.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            requestLoad();
                        }
                    });
                } else {
                    TipsHelper.hideTips(contentLayout);
                    // Only the first matching card fills the P and T fields. If none matches, the
                    // tips are hidden and the fields keep their layout text.
                    for (CitizenCardListModel.CardInfo cardInfo: response.getData()) {
                        if (String.valueOf(CitizenCardUtil.CardType.BEIJING_LIANMING_CARD.getCardType()).equals(cardInfo.getCardType())) {
                            //联名卡显示P卡号、T卡号
                            pcardNum.setText(CitizenCardUtil.formatCardNumber(cardInfo.getPcardNo()));
                            tcardNum.setText(CitizenCardUtil.formatCardNumber(cardInfo.getTcardNo()));
                            return;
                        }
                    }
                }
            }
        });
        request.build().execute();
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        bindViews();
    }

    private void bindViews() {
        contentLayout = mContentView.findViewById(R.id.content_layout);
        cardImage = (ImageView) mContentView.findViewById(R.id.card_img);
        pcardNum = (TextView) mContentView.findViewById(R.id.pcard_num);
        tcardNum = (TextView) mContentView.findViewById(R.id.tcard_num);
        citizenCardNum = (TextView) mContentView.findViewById(R.id.citizen_card_num);
        completeButton = (Button) mContentView.findViewById(R.id.compelet);

        // The default big card image shows while loading and when the load fails.
        Glide.with(getContext()).load(cardImageUrl).placeholder(R.drawable.citizen_card_default_big).error(R.drawable.citizen_card_default_big).dontAnimate().into(cardImage);
        completeButton.setOnClickListener(this);

        // For BEIJING_LIANMING_CARD, the P and T rows stay empty until the request fills them.
        // Other types show cardNum in the plain number row.
        if (isBeijingLianmingCard()) {
            pcardNum.setVisibility(View.VISIBLE);
            tcardNum.setVisibility(View.VISIBLE);
            citizenCardNum.setVisibility(View.GONE);
        } else {
            pcardNum.setVisibility(View.GONE);
            tcardNum.setVisibility(View.GONE);
            citizenCardNum.setVisibility(View.VISIBLE);
            citizenCardNum.setText(cardNum);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_bind_citizen_card_success;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.compelet) {
            getActivity().finish();
        }
    }
}
