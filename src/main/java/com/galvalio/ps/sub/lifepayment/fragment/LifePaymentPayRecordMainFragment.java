/*
 * Runs the life-payment payment record screen: a row of tab headers over a child fragment
 * container, plus a group filter in the title bar. When loading starts, it builds one list
 * fragment per record type and selects the first, then fetches family groups to fill the filter.
 * Tab clicks go through selectTab to switchFragment, which tracks the shown child in
 * currentFragment. A picked group is stored and broadcast on the shared bus.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.lifepayment.model.FamilyGroupBillListModel;
import com.galvalio.ps.sub.lifepayment.mvc.adapter.FilterPopAdapter;
import com.galvalio.ps.sub.lifepayment.request.FamilyGroupBillListRequest;
import com.galvalio.ps.sub.lifepayment.views.LifePaymentRightFilterView;
import com.galvalio.ps.sub.lifepayment.views.RecordTabHeader;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活缴费支付记录主控制页
 *
 */
public class LifePaymentPayRecordMainFragment extends FFBaseAsyncFragment {

	private LinearLayout tabLayout;

	/**
	 * Starts as a fresh Fragment that matches no tab fragment, so the first switchFragment call
	 * always passes its inequality check.
	 */
	private Fragment currentFragment = new Fragment();
	private List<RecordTabHeader> tabItems = new ArrayList<>();
	private Fragment fragmentTab1;
	private Fragment fragmentTab2;
	private Fragment fragmentTab3;

	private LifePaymentRightFilterView rightFilterView;
	/**
	 * Set only when the user picks a filter entry; initTabs passes its id to each list, or null
	 * when none is picked.
	 */
	private FamilyGroupBillListModel.Data selectedGroup;
	private ArrayList<FamilyGroupBillListModel.Data> groupList;

	class TabOnClickListener implements View.OnClickListener{
		/**
		 * Zero-based position; selectTab adds one before switchFragment, so the second header
		 * holds 1 and shows fragmentTab2.
		 */
		int tabIndex;
		public TabOnClickListener(int index){
			this.tabIndex = index;
		}

		@Override
		public void onClick(View v) {
			selectTab(tabIndex);
		}

		// The click body as PayRecordMainFragment2ClickInvoker runs it.
		static final void onClickAdvice(TabOnClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
			listener.onClick(v);
		}
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.life_payment_record_list_fragment_v2;
	}

	@Override
	protected int getTitleResId() {
		return R.string.life_payment_record;
	}

	@Override
	protected void onStartLoading() {
		initTabs();
		
		loadGroups(false);

		StatHelper.trackEvent("APPH5_LIVEBILL_ORDERLIST_SW");
	}

	@Override
	protected void onInflated(View mainView, Bundle savedInstanceState) {
		tabLayout = (LinearLayout) mainView.findViewById(R.id.tab_ll);
		
		rightFilterView = LifePaymentRightFilterView.inflate(getContext());
		this.setRightTitleView(rightFilterView);
		rightFilterView.setOnItemClickListener(new LifePaymentRightFilterView.OnItemSelectListener() {
			@Override
			public void onItemSelected(Object item, int position) {
				selectedGroup = (FamilyGroupBillListModel.Data) item;
				// Tabs are not rebuilt here; the choice reaches other code only through the bus's
				// group-change notifier.
				ServiceProvider.getRxBus().getGroupChangeNotifier().notifyChanged(selectedGroup);
			}
		});
		rightFilterView.setOnNoDataCallback(new LifePaymentRightFilterView.NoDataCallback() {
			@Override
			public void onNoData() {
				// Refetches with isNecessary set, so the popup opens once the list arrives.
				loadGroups(true);
			}
		});
		
		rightFilterView.setOnFilterClickListener(new LifePaymentPayRecordMainFragment$3(this));
	}

	private void initTabs() {
		String[] tabTitles = getResources().getStringArray(R.array.life_payment_type_list);
		String groupId = this.selectedGroup == null ? null : this.selectedGroup.getGroupId();
		// Counts from 1 to match the type codes 1 to 3 given to createArguments; only those codes
		// create a fragment, while every title still gets a header.
		for(int i=1;i<=tabTitles.length; i++){
			Bundle args;
			switch (i){
				case 1:
					args = LifePaymentPayRecordListFragment.createArguments(1, groupId);
					fragmentTab1 = new LifePaymentPayRecordListFragment();
					fragmentTab1.setArguments(args);
					break;
				case 2:
					args = LifePaymentPayRecordListFragment.createArguments(2, groupId);
					fragmentTab2 = new LifePaymentPayRecordListFragment();
					fragmentTab2.setArguments(args);
					break;
				case 3:
					args = LifePaymentPayRecordListFragment.createArguments(3, groupId);
					fragmentTab3 = new LifePaymentPayRecordListFragment();
					fragmentTab3.setArguments(args);
					break;
			}
			RecordTabHeader tabItem = new RecordTabHeader(getContext(), new TabOnClickListener(i-1), tabTitles[i-1]);
			tabItems.add(tabItem);
		}
		// Headers must be in the layout before selectTab marks one selected.
		refreshTabViews();
		selectTab(0);
	}

	/**
	 * isNecessary only decides whether the filter popup opens after a successful, non-empty load.
	 */
	private void loadGroups(final boolean isNecessary) {
		FamilyGroupBillListRequest request = new FamilyGroupBillListRequest();
		request.setDataCallback(new GroupsCallback(isNecessary));
		request.build().execute();
	}

	// A named class: an anonymous one here would take the name LifePaymentPayRecordMainFragment$3.
	private class GroupsCallback extends DataCallback<FamilyGroupBillListModel> {
			private final boolean isNecessary;

			GroupsCallback(boolean isNecessary) {
				this.isNecessary = isNecessary;
			}

			@Override
			public void onDataCallback(FamilyGroupBillListModel model) {
				// Stops if the fragment is detached, since getString and the filter view need it
				// attached, if the network is down, or if no model came back.
				if (!isAdded() || !NetworkUtils.isNetworkAvailable() || model == null) {
					return;
				}

				if (!ResponseUtils.isSuccess(model.getStatus())) {
					ToastUtils2.show(model.getMessage());
					return;
				}
				if (CollectionUtils.isEmpty(model.getData())) {
				}else {
					groupList = (ArrayList<FamilyGroupBillListModel.Data>) model.getData();
					// A first entry with an empty group id, so picking it broadcasts an empty id
					// rather than a real group.
					FamilyGroupBillListModel.Data allGroup = new FamilyGroupBillListModel.Data();
					allGroup.setGroupName(getString(R.string.life_payment_all_record));
					allGroup.setGroupId("");
					groupList.add(0, allGroup);
					rightFilterView.setDataAdapter(new FilterPopAdapter<FamilyGroupBillListModel.Data>(groupList, getContext()) {
						@Override
						protected String getItemText(FamilyGroupBillListModel.Data data) {
							return data.getGroupName();
						}
					});
					if(isNecessary){
						rightFilterView.showFilterPopup();
					}
				}
			}
	}

	private void refreshTabViews(){
		tabLayout.removeAllViews();
		for(RecordTabHeader item : tabItems){
			tabLayout.addView(item.getView());
		}
	}

	private void selectTab(int index){
		// Marks only the header at index as selected; an index outside the range deselects all.
		for(int i=0;i<tabItems.size();i++){
			if(i == index){
				tabItems.get(i).setSelected(true);
			} else {
				tabItems.get(i).setSelected(false);
			}
			// Runs on every pass with the same index; after the first pass currentFragment already
			// matches, so later calls change nothing.
			switchFragment(index + 1);
		}
	}

	private void switchFragment(int tabIndex){
		FragmentTransaction trasaction = this.getChildFragmentManager().beginTransaction();
		Fragment fragment = new Fragment();

		// Any index other than 1 to 3 leaves a new empty Fragment as the target.
		switch (tabIndex){
			case 1: fragment = fragmentTab1; break;
			case 2: fragment = fragmentTab2; break;
			case 3: fragment = fragmentTab3; break;
		}
		// Reselecting the shown tab commits nothing; otherwise the old child is hidden in the same
		// transaction that shows the new one.
		if(currentFragment != fragment){
			trasaction.hide(currentFragment);
			currentFragment = fragment;
			// First visit adds the fragment to fragment_container; later visits only show it
			// again, keeping its state.
			if(!fragment.isAdded()){
				trasaction.add(R.id.fragment_container, fragment).show(fragment).commit();
			} else {
				trasaction.show(fragment).commit();
			}
		}
	}
}
