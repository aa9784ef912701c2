/*
 * List row for one bank card, holding a logo image, the bank name, card end number and card type
 * text, and a default-card image button. Rows come from inflate and bind their children once
 * inflation ends. Callers then fill them through the getters.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.pay.R;
import com.mirero.mvc.HasView;
import com.mirero.base.utils.ViewInflater;

public class MyBankCardListItemView extends RelativeLayout implements HasView{
	
	private GalvalioImageView bankLogo;
	private TextView bankNameText;
	private TextView bankCardEndNumText;
	private TextView bankCardTypeText;
	private ImageButton defaultBankButton;

	public GalvalioImageView getBankLogo() {
		return bankLogo;
	}

	public TextView getBankNameText() {
		return bankNameText;
	}

	public TextView getBankCardTypeText() {
		return bankCardTypeText;
	}

	/**
	 * Returns the ImageButton bound from tv_default_bank_card, not a TextView.
	 */
	public ImageButton getDefaultBankText() {
		return defaultBankButton;
	}

	public MyBankCardListItemView(Context context) {
		super(context);
	}

	public TextView getBankCardEndNumText() {
		return bankCardEndNumText;
	}

	public MyBankCardListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Inflates layout_listitem_my_bank_card under parent and returns it as this class.
	 */
	public static MyBankCardListItemView inflate(ViewGroup parent){
		return ViewInflater.inflate(parent, R.layout.layout_listitem_my_bank_card);
	}

	/**
	 * Getters return null until this has run.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		findViews();
	}
	
	private void findViews(){
		bankLogo = (GalvalioImageView)findViewById(R.id.iv_bank_logo);
		bankNameText = (TextView)findViewById(R.id.tv_bank_name);
		bankCardTypeText = (TextView)findViewById(R.id.tv_bank_card_type);
		// The layout must declare this id as an ImageButton, or the cast throws
		// ClassCastException.
		defaultBankButton = (ImageButton)findViewById(R.id.tv_default_bank_card);
		bankCardEndNumText = (TextView) findViewById(R.id.end_num);
	}

	@Override
	public View getView() {
		return this;
	}

}
