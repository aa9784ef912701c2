/*
 * Shows the account groups of the bill list page as selectable tabs, one row per group, each
 * labelled with its group name. Selection is held as a row position: setSelectedPosition stores it
 * and rebinds all rows, and each bind marks only the row at that position as selected.
 */
package com.galvalio.ps.sub.lifepayment.mvc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter;
import com.galvalio.o2o.framework.adapter.BaseViewHolder;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.lifepayment.model.FamilyGroupBillListModel;

/*
 * 生活缴费 -- 账单列表页中 -- 账户分组 适配器
 */
public class FamilyTabAdapter extends BaseRecyclerAdapter {

	private Context context;
	/**
	 * Starts at 0, so the first tab shows as selected before any call; a position outside the list
	 * marks no tab.
	 */
	private int selectedPosition = 0;

	public FamilyTabAdapter(Context context) {
		this.context = context;
	}

	@Override
	public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		return newViewHolder(parent, viewType);
	}

	public FamilyTabViewHolder newViewHolder(ViewGroup parent, int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.life_payment_family_tab_view, null);
		return new FamilyTabViewHolder(view);
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	class FamilyTabViewHolder extends BaseViewHolder<FamilyGroupBillListModel.Data> {

		private TextView tabText;

		public FamilyTabViewHolder(View itemView) {
			super(itemView);
			tabText = (TextView) itemView.findViewById(R.id.tab_text);

		}

		@Override
		protected void onBind(FamilyGroupBillListModel.Data data, int position) {
			tabText.setText(data.getGroupName());
			// Both branches set the state, so a reused row loses an old selection.
			if (position == selectedPosition) {
				tabText.setSelected(true);
			} else {
				tabText.setSelected(false);
			}
		}

	}

}
