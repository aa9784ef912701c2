/*
 * Lists the bill accounts that can be bound for automatic deduction, each with a type label, key,
 * organisation, group name and a checkbox. Any number of accounts can be chosen. toggleAccount
 * adds an account to selectedAccounts or removes it, then rebinds all rows, and each bind ticks
 * the checkbox only when its item is in that list.
 */
package com.galvalio.ps.sub.lifepayment.mvc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter;
import com.galvalio.o2o.framework.adapter.BaseViewHolder;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.lifepayment.model.WithholdAccountModel;

import java.util.ArrayList;
import java.util.List;

/*
 * 生活缴费 -- 开通代扣 -- 绑定账户 适配器
 */
public class WithholdAccountAdapter extends BaseRecyclerAdapter<WithholdAccountAdapter.WithholdAccountViewHolder, WithholdAccountModel.Data> {

	private Context context;
	/**
	 * Membership uses the model's equals, which is identity unless WithholdAccountModel.Data
	 * overrides it. toggleAccount never adds the same item twice.
	 */
	private List<WithholdAccountModel.Data> selectedAccounts;// 多个选择对象

	public WithholdAccountAdapter(Context context) {
		this.context = context;
		selectedAccounts = new ArrayList<WithholdAccountModel.Data>();
	}

	@Override
	public WithholdAccountViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		return newViewHolder(parent, viewType);
	}

	public WithholdAccountViewHolder newViewHolder(ViewGroup parent, int viewType) {
		View view = View.inflate(context, R.layout.life_payment_withhold_account_item_layout, null);
		return new WithholdAccountViewHolder(view);
	}

	/**
	 * Returns the live list, not a copy; changes made through it show in the checkboxes on the
	 * next bind.
	 */
	public List<WithholdAccountModel.Data> getSelectedAccounts() {
		return selectedAccounts;
	}

	/**
	 * Calling this twice with the same account leaves the selection as it was before.
	 */
	public void toggleAccount(WithholdAccountModel.Data account) {
		if (selectedAccounts.contains(account)) {
			selectedAccounts.remove(account);
		} else {
			selectedAccounts.add(account);
		}
		notifyDataSetChanged();
	}

	public class WithholdAccountViewHolder extends BaseViewHolder<WithholdAccountModel.Data> {

		private TextView billTypeText;
		private TextView billKeyText;
		private TextView orgNameText;
		private TextView familyText;
		private CheckBox checkBox;

		public WithholdAccountViewHolder(View view) {
			super(view);
			billTypeText = (TextView) view.findViewById(R.id.account_type_tv);
			billKeyText = (TextView) view.findViewById(R.id.account_key_tv);
			orgNameText = (TextView) view.findViewById(R.id.account_org_name_tv);
			checkBox = (CheckBox) view.findViewById(R.id.checkbox);
			familyText = (TextView) view.findViewById(R.id.account_family_tv);
		}

		@Override
		protected void onBind(WithholdAccountModel.Data data, int pos) {
			// Only codes 1, 2 and 3 set the type label; other codes leave the label showing
			// whatever it last held.
			switch (Integer.valueOf(data.getBillType())) {
			case 1:
				billTypeText.setText(context.getString(R.string.life_payment_fee_water));
				break;
			case 2:
				billTypeText.setText(context.getString(R.string.life_payment_fee_electricity));
				break;
			case 3:
				billTypeText.setText(context.getString(R.string.life_payment_fee_gas));
				break;

			default:
				break;
			}
			billKeyText.setText(data.getBillKey());
			orgNameText.setText(data.getOrgName());
			familyText.setText(data.getGroupName());

			// The checked state is set from the list on every bind, so the list alone decides
			// which rows are ticked.
			if (selectedAccounts.contains(data)) {
				checkBox.setChecked(true);
			} else {
				checkBox.setChecked(false);
			}
		}
	}

}
