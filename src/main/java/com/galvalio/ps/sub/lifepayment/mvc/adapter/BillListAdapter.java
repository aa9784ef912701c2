/*
 * Binds a family group's bills into RecyclerView rows, one row per bill, showing a type icon and
 * label, the bill key and the organisation name. The context given to the constructor is used both
 * to inflate rows and to read the label strings.
 */
package com.galvalio.ps.sub.lifepayment.mvc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter;
import com.galvalio.o2o.framework.adapter.BaseViewHolder;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.lifepayment.model.FamilyGroupBillListModel;

/*
*生活缴费－－ 账单列表适配器 
*/
public  class BillListAdapter extends BaseRecyclerAdapter {
	
	private Context context;
	
	public BillListAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType){
		 return newViewHolder(parent, viewType);
	}
	
	public BillViewHolder newViewHolder(ViewGroup parent, int viewType){
		View view = View.inflate(context, R.layout.life_payment_bill_item_view, null);
		return new BillViewHolder(view);
	}
		
	public class BillViewHolder extends BaseViewHolder<FamilyGroupBillListModel.FamilyBillModel>{

		private ImageView billTypeImage;
		private TextView billTypeText;
		private TextView billKeyText;
		private TextView orgNameText;
		
		public BillViewHolder(View view) {
			super(view);
			billTypeImage = (ImageView) view.findViewById(R.id.bill_type_img);
			billTypeText = (TextView) view.findViewById(R.id.bill_type_tv);
			billKeyText = (TextView) view.findViewById(R.id.bill_key_tv);
			orgNameText = (TextView) view.findViewById(R.id.bill_org_name_tv);
		}

		@Override
		protected void onBind(FamilyGroupBillListModel.FamilyBillModel data, int pos) {
			// Codes 1, 2 and 3 pick the water, electricity and gas icon and label. Any other code
			// sets neither, so both keep what the row last showed. data must not be null here.
			switch (Integer.valueOf(data.getBillType())) {
			case 1:
				billTypeImage.setImageResource(R.drawable.icon_life_payment_water_mid_sel);
				billTypeText.setText(context.getString(R.string.life_payment_fee_water));
				break;
			case 2:
				billTypeImage.setImageResource(R.drawable.icon_life_payment_elec_mid_sel);
				billTypeText.setText(context.getString(R.string.life_payment_fee_electricity));
				break;
			case 3:
				billTypeImage.setImageResource(R.drawable.icon_life_payment_gas_mid_sel);
				billTypeText.setText(context.getString(R.string.life_payment_fee_gas));
				break;

			default:
				break;
			}
			// Unlike the type fields above, key and organisation name are set for every code.
			billKeyText.setText(data.getBillKey());
			orgNameText.setText(data.getOrgName());
		
		}

	}
	
	
}
