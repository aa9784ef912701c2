/*
 * Shows the screen that follows binding a citizen card: the card image and either the single card
 * number passed in or, for the Beijing Lianming card type, two numbers fetched from the server.
 * onCreate reads card_type, card_num and cardImageUrl from the arguments. onInflated binds the
 * views and picks which number fields are visible, and needLoadContent reports true only for the
 * Lianming type. loadContent requests the card list and fills the two number fields from the first
 * Lianming entry, or shows retry tips when the list is empty. The complete button finishes the
 * host activity.
 */
package com.galvalio.pay.sub.buscard.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.pay.R;
import com.galvalio.pay.base.fragment.FFPayBaseAsyncFragment;
import com.galvalio.pay.sub.buscard.model.CitizenCardListModel;
import com.galvalio.pay.sub.buscard.request.CitizenCardListRequest;
import com.galvalio.pay.util.CitizenCardUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.ArrayList;

public class BindCitizenCardSuccessFragment extends FFPayBaseAsyncFragment implements View.OnClickListener {

	ImageView cardImage;
	TextView pCardNumText;
	TextView tCardNumText;
	TextView citizenCardNumText;
	Button completeButton;
	View contentLayout;
	/**
	 * These three stay null when the fragment has no arguments.
	 */
	String cardType;
	String cardNumber;
	String cardImageUrl;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle fragmentData = getArguments();
		if (fragmentData != null) {
			cardType = fragmentData.getString("card_type");
			cardNumber = fragmentData.getString("card_num");
			cardImageUrl = fragmentData.getString("cardImageUrl");
		}
	}

	@Override
	protected boolean needLoadContent() {
		return isBeijingLianmingCard();
	}

	private boolean isBeijingLianmingCard() {
		// Compares the string form of the Lianming type code with cardType; a null cardType gives
		// false, which selects the single-number layout.
		return String.valueOf(CitizenCardUtil.CardType.BEIJING_LIANMING_CARD.getCardType()).equals(cardType);
	}

	@Override
	protected void loadContent() {
		if (isAdded()) {
			showLoadingView();
			String token = GalvalioAccountManager.getInstance().getPlatformLoginToken();
			CitizenCardListRequest request = new CitizenCardListRequest("galvalio", token);
			request.setDataCallback(new ResponseCallback<CitizenCardListModel>() {
				@Override
				public void onSuccess(CitizenCardListModel model) {
					if (isAdded()) {
						dismissLoadingView();
						// A null model or an empty list replaces the content with empty tips whose
						// retry reloads the data.
						if (model != null && !CollectionUtils.isEmpty(model.getData())) {
							EmptyTipsHelper.hideTips(contentLayout);
							ArrayList<CitizenCardListModel.Data> list = model.getData();
							// Only the first entry of the Lianming type is used; if none matches,
							// the two number fields keep their current text.
							for (CitizenCardListModel.Data data : list) {
								if (String.valueOf(CitizenCardUtil.CardType.BEIJING_LIANMING_CARD.getCardType()).equals(
										data.getCardType())) {
									pCardNumText.setText(CitizenCardUtil.formatCardNumber(data.getPcardNo()));
									tCardNumText.setText(CitizenCardUtil.formatCardNumber(data.getTcardNo()));
									break;
								}
							}
						} else {
							EmptyTipsHelper.showTips(contentLayout, new GalvalioEmptyView.OnRetryListener() {
								@Override
								public void onRetry() {
									refreshData();
								}
							});
						}
					}
				}
			});
			// The callback has to be attached before build().start(), because the request delivers
			// its result only through it.
			request.build().start();
		}
	}

	@Override
	protected void onInflated(View contentView, Bundle savedInstanceState) {
		initViews();
	}

	private void initViews() {
		contentLayout = mContentView.findViewById(R.id.content_layout);
		cardImage = (ImageView) mContentView.findViewById(R.id.card_img);
		pCardNumText = (TextView) mContentView.findViewById(R.id.pcard_num);
		tCardNumText = (TextView) mContentView.findViewById(R.id.tcard_num);
		citizenCardNumText = (TextView) mContentView.findViewById(R.id.citizen_card_num);
		completeButton = (Button) mContentView.findViewById(R.id.compelet);

		// The same default image is used both while loading and on failure, so a missing or null
		// URL still shows a card.
		Glide.with(getContext())
				.load(cardImageUrl)
				.placeholder(R.drawable.citizen_card_default_big)
				.error(R.drawable.citizen_card_default_big)
				.dontAnimate()
				.into(cardImage);

		completeButton.setOnClickListener(this);

		// Must match the type check that drives loading: the two-number layout is shown exactly
		// when loadContent will fill it.
		if (isBeijingLianmingCard()) {
			pCardNumText.setVisibility(View.VISIBLE);
			tCardNumText.setVisibility(View.VISIBLE);
			citizenCardNumText.setVisibility(View.GONE);
		} else {
			pCardNumText.setVisibility(View.GONE);
			tCardNumText.setVisibility(View.GONE);
			citizenCardNumText.setVisibility(View.VISIBLE);
			// The passed number is shown as given, unlike the Lianming numbers, which go through
			// formatCardNumber.
			citizenCardNumText.setText(cardNumber);
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.layout_bind_citizen_card_success;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		if (v.getId() == R.id.compelet) {
			getActivity().finish();
		}
	}
}
