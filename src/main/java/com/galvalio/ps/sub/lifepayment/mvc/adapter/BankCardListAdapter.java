/*
 * Shows bank cards as a single-choice RecyclerView list. Each row is inflated from the card item
 * layout and bound by the inner holder. The holder fills in the logo, bank name, card number and
 * card type, and styles the row from the card's type object. The adapter keeps one selected card:
 * setSelectedData stores it and rebinds every row, and each bind ticks the radio icon only on the
 * row whose item is that same instance.
 */
package com.galvalio.ps.sub.lifepayment.mvc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter;
import com.galvalio.o2o.framework.adapter.BaseViewHolder;
import com.galvalio.ps.R;
import com.mirero.base.utils.ResourceUtils;

public class BankCardListAdapter extends BaseRecyclerAdapter<BankCardListAdapter.BankCardViewHolder, MyBankListModel.Data> {

	/**
	 * Compared by reference in onBind, so it must be the very object held in the adapter's list;
	 * an equal copy ticks no row. Null means no row is ticked.
	 */
	private MyBankListModel.Data selectedData;
	
	private Context context;
	
	public BankCardListAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	public BankCardViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		return newViewHolder(parent, viewType);
	}
	 
	public BankCardViewHolder newViewHolder(ViewGroup parent, int viewType){
		View view = View.inflate(context, R.layout.life_payment_bankcard_item_layout, null);
		return new BankCardViewHolder(view);
	}
	 
	/**
	 * Rebinds every row, so the tick is cleared on the old row as well as set on the new one.
	 */
	public void setSelectedData(MyBankListModel.Data data){
		selectedData = data;
		notifyDataSetChanged();
	}
	 
	public MyBankListModel.Data getSelectedData(){
		return selectedData;
	}
	 
	public class BankCardViewHolder extends BaseViewHolder<MyBankListModel.Data>{
		
		private View rootView;
		private GalvalioImageView logoImage;
		private TextView bankNameText;
		private TextView cardNumberText;
		private TextView cardTypeText;
		private ImageView selectedIcon;

		private ViewGroup bankContainer;

		public BankCardViewHolder(View view) {
			super(view);
			rootView = view;
			logoImage = (GalvalioImageView) view.findViewById(R.id.iv_bank_logo);
			bankNameText = (TextView) view.findViewById(R.id.tv_bank_name);
			cardNumberText = (TextView) view.findViewById(R.id.end_num);
			cardTypeText = (TextView) view.findViewById(R.id.tv_bank_card_type);
			selectedIcon = (ImageView) view.findViewById(R.id.radio_img);
			bankContainer=(ViewGroup) view.findViewById(R.id.bank_container_vg);

		}

		@Override
		protected void onBind(MyBankListModel.Data data, int position) {
			if(data!=null){
				// With no type object the background is not set at all, so the row keeps whatever
				// background it had.
				if(data.getType()!=null) {
					bankContainer.setBackgroundResource(data.getType().getBankCardBackgroundColor());
				}
				// A null or empty URL skips loading and shows the default bank icon as the
				// background instead.
				if(!TextUtils.isEmpty(data.getImgUrl())){
					logoImage.loadImage(data.getImgUrl(), R.drawable.card_bank_icon_default);
				} else {
					logoImage.setBackgroundResource(R.drawable.card_bank_icon_default);
				}

				cardNumberText.setText(data.getBankCardNo());

				// Only code 1 reads as credit; every other value, 0 included, shows the debit
				// label.
				String cardTypeStr = data.getCardType() == 1 ? ResourceUtils.getString(R.string.credit_card) : ResourceUtils.getString(R.string.debit_card);
				cardTypeText.setText(cardTypeStr);

				bankNameText.setText(data.getBankName());
				// Background colour type 4 gets its own text colours (c7 for name and number, c3
				// for card type); every other type, and a missing type, uses c1 for all three.
				// Both branches set all three colours, so a reused row never keeps the previous
				// card's colours.
				if(data.getType()!=null && data.getType().getBankCardBackgroundColorType()== 4){
					bankNameText.setTextColor(rootView.getResources().getColor(R.color.c7));
					cardTypeText.setTextColor(rootView.getResources().getColor(R.color.c3));
					cardNumberText.setTextColor(rootView.getResources().getColor(R.color.c7));
				}else {
					bankNameText.setTextColor(rootView.getResources().getColor(R.color.c1));
					cardTypeText.setTextColor(rootView.getResources().getColor(R.color.c1));
					cardNumberText.setTextColor(rootView.getResources().getColor(R.color.c1));
				}
				if(selectedData!=null && selectedData ==data){
					selectedIcon.setSelected(true);
				}else{
					selectedIcon.setSelected(false);
				}
			}
		}
	}
}
