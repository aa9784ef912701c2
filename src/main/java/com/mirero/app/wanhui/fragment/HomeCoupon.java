/*
 * Shows the coupon section of the home screen: a pull-to-refresh coupon list whose header carries
 * a banner child fragment, a store index child fragment and two buttons that open category and
 * sort selectors. Selector choices update mCategory and mSortType. loadData turns those and the
 * paging position into a provider query, and responses arriving in onEvent go to
 * handleProviderResponse. CouponAdapter reads cursor columns by fixed positions in PROJECTIONS.
 * Pulling down reloads the list and both child fragments.
 */
package com.mirero.app.wanhui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.CouponDetail;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.PlazaCouponModel;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.SalesSpecUtil;
import com.mirero.app.wanhui.widget.CategorySelector;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.uicomp.widget.iconview.IconCompoundButton;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;

public class HomeCoupon extends
		BaseListModelFragment<ListView, PlazaCouponModel.Response> implements
		AdapterView.OnItemClickListener, View.OnClickListener,
		CategorySelector.OnCategorySelectedListener {

	/**
	 * Key under which the banner fragment's tag survives recreation; onActivityCreated reads it
	 * back.
	 */
	private static final String SAVE_INSTANCE_STATE_SECONDARY_CHILD_FRAGMENT_TAG = "secondary_child_fragment_tag";

	/**
	 * Column order here fixes the index fields below: _id is 0, CouponId 1 and so on up to
	 * CreateTime 10, so reordering this array means updating every index.
	 */
	private static final String[] PROJECTIONS = { "_id",
			"CouponId", "Picture",
			"Name", "PayType",
			"Price", "Summary",
			"Type", "CouponCount",
			"Point", "CreateTime" };

	/**
	 * Cursor positions into PROJECTIONS, used by CouponAdapter.bindView and
	 * getCreateTimeColumnIndex.
	 */
	private final int mCouponIdColumnIndex = 1;
	private final int mPhotoColumnIndex = 2;
	private final int mCouponNameColumnIndex = 3;
	private final int mPayTypeColumnIndex = 4;
	private final int mPriceColumnIndex = 5;
	private final int mSummaryColumnIndex = 6;
	private final int mTypeColumnIndex = 7;
	private final int mCouponCountColumnIndex = 8;
	private final int mPointColumnIndex = 9;
	private final int mCreateTimeColumnIndex = 10;

	private IconCompoundButton mCategoryCheckBox;

	private IconCompoundButton mSortCheckBox;

	private CategorySelector mCategorySelector;
	private CategorySelector mSortSelector;

	/**
	 * Category labels by id, taken from the remote model; mCategory and mSortType hold the
	 * selected ids, and 0 in both selects the unfiltered query in loadData.
	 */
	private SparseArray<String> mCategorys;
	private int mCategory;
	private int mSortType;
	
	/**
	 * Banner fragment in the child fragment manager, and the tag it was added under, which is its
	 * class name.
	 */
	protected   Fragment mCurrentSecondaryChildFragment;
	
	private   String mCurrentSecondaryChildFragmentTag;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Resources res = getResources();
		mCategorys = Global.getInst().mRemoteModel.mShopCategory;
		// Copies the SparseArray into parallel arrays in key order; for keys 0 and 3 with labels A
		// and B, typeIds is [0, 3] and typeStrings is [A, B].
		int size = mCategorys.size();
		int[] typeIds = new int[size];
		String[] typeStrings = new String[size];
		int key = 0;
		for (int i = 0; i < size; i++) {
			key = mCategorys.keyAt(i);
			typeIds[i] = key;
			typeStrings[i] = mCategorys.get(key);
		}
		// selector type 0: category
		mCategorySelector = new CategorySelector(getActivity(),
				0, typeIds, typeStrings); 

		// selector type 1: sort order
		mSortSelector = new CategorySelector(getActivity(),
				1, res
						.getIntArray(R.array.coupon_sort_id), res
						.getStringArray(R.array.coupon_sort_name));

		// Both selectors report to this fragment; OnCagegorySelectedChanged tells them apart by
		// the type given to their constructors, 0 or 1.
		mCategorySelector.setCagegorySelectedListener(this);
		mSortSelector.setCagegorySelectedListener(this);

	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// After recreation the child manager already holds the banner, so it is found by the saved
		// tag instead of being added twice.
		if (savedInstanceState != null) {
			String secondaryChildFragmentTag = savedInstanceState
					.getString(SAVE_INSTANCE_STATE_SECONDARY_CHILD_FRAGMENT_TAG);
			if (!TextUtils.isEmpty(secondaryChildFragmentTag)) {
				mCurrentSecondaryChildFragmentTag = secondaryChildFragmentTag;
				mCurrentSecondaryChildFragment = mFragmentManager
						.findFragmentByTag(mCurrentSecondaryChildFragmentTag);
			}
		}
		// Only a fresh start, or a saved tag that no longer finds a fragment, adds the banner.
		if (mCurrentSecondaryChildFragment == null) {
			initSecondaryChildFragment();
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Page tracking uses the class name, and onPause ends the same page so starts and ends
		// stay paired.
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(getActivity());
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(getActivity());
	}
	/**
	 * Shows the banner in fl_banner_container: any current banner is detached first, then an
	 * existing fragment with the class-name tag is reattached, or else a new one is instantiated
	 * and put in under that tag. Uses mFragmentManager, which onCreateFragmentView sets to the
	 * child fragment manager.
	 */
	public void initSecondaryChildFragment() {
		Class<? extends Fragment> clz = HomeCouponAdvertise.class;
	
		mCurrentSecondaryChildFragmentTag = clz.getName();

		Fragment f =  mFragmentManager
				.findFragmentByTag(mCurrentSecondaryChildFragmentTag);
		FragmentTransaction transaction = mFragmentManager
				.beginTransaction();
		if (mCurrentSecondaryChildFragment != null) {
			transaction.detach(mCurrentSecondaryChildFragment);
		}
		if (f == null) {
			f = Fragment.instantiate(getActivity(), clz.getName());
			transaction.replace(R.id.fl_banner_container, f,
					mCurrentSecondaryChildFragmentTag);

		} else {
			transaction.attach(f);
		}
		mCurrentSecondaryChildFragment = f;
		transaction.commit();
	
	
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the tag so onActivityCreated can find the same banner after recreation.
		outState.putString(SAVE_INSTANCE_STATE_SECONDARY_CHILD_FRAGMENT_TAG,
				mCurrentSecondaryChildFragmentTag);
		super.onSaveInstanceState(outState);
	}
	@Override
	public void onDestroyView() {
		// Removes the banner along with the view; commitAllowingStateLoss avoids the
		// IllegalStateException that commit throws once state has been saved.
		if (mCurrentSecondaryChildFragment != null
				&& mCurrentSecondaryChildFragment.isAdded()) {
			mFragmentManager
					.beginTransaction()
					.remove(mCurrentSecondaryChildFragment)
					.commitAllowingStateLoss();
		}

		// Cleared so the next onActivityCreated adds a banner again.
		mCurrentSecondaryChildFragment = null;
		super.onDestroyView();
	}

	@Override
	protected View onCreateFragmentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		// Each new view resets both filters to 0, so loadData starts with the unfiltered query.
		mCategory = 0;
		mSortType = 0;

		View inflateView = inflater.inflate(R.layout.fragment_home_coupon,
				null);

		// The banner transactions in this class run on this child manager.
		mFragmentManager = getChildFragmentManager();

		// Pages hold 20 rows; Mode.BOTH enables both pull directions on the list.
		mPageSize = 20;
		mRefreshMode = PullToRefreshBase.Mode.BOTH;

		View headerView = inflater.inflate(R.layout.listheader_coupon, null);

		mCategoryCheckBox = (IconCompoundButton) headerView
				.findViewById(R.id.cb_category_name);
		mSortCheckBox = (IconCompoundButton) headerView
				.findViewById(R.id.cb_category_sort);

		mCategoryCheckBox.setOnClickListener(this);
		mSortCheckBox.setOnClickListener(this);

		mPullToRefreshWidget = (RefreshableListView) inflateView
				.findViewById(R.id.refreshable_list);
		ListView realListView = mPullToRefreshWidget.getRefreshableView();
		mPullToRefreshWidget.setMode(mRefreshMode);
		// The adapter starts without a cursor.
		mAdapter = new CouponAdapter(getActivity(), null, false);
		// The header is added as not selectable, so tapping it does not reach onItemClick.
		realListView.addHeaderView(headerView, null, false);
		realListView.setAdapter(mAdapter);
		realListView.setOnItemClickListener(this);

		return inflateView;
	}

	@Override
	protected void initChildFragment() {
		// The id is ignored; any id gives HomeCouponIndexStore in horizontal_listview.
		switchChildFragment(0);
	}

	@Override
	protected Class<? extends Fragment> getChildFragmentClass(int fragmentId) {
		return HomeCouponIndexStore.class;
	}

	@Override
	protected Bundle getChildFragmentArguments(int fragmentId) {
		return null;
	}

	@Override
	protected int getChildFragmentStubId(int fragmentId) {
		return R.id.horizontal_listview;
	}

	@Override
	protected void loadData(boolean refresh, boolean insert, boolean writeCache,
			boolean localDateOnly) {
		// start is 0 for a refresh or a new query; when appending it is the row count already
		// shown, for example 40 after two pages of 20.
		int start = 0;
		if (insert) {
			start = mAdapter.getCount();
		}
		// A refresh, or any nonzero filter, builds a parameterised selection: plaza id, category,
		// sort, start and page size fill the five ? marks in that order.
		if (refresh || mCategory != 0
				|| mSortType != 0) {
			StringBuffer selection = new StringBuffer();
			selection.append("wpid");
			selection.append(" =? AND ");
			selection.append("scid");
			selection.append(" =? AND ");
			selection.append("sort");
			selection.append(" =? AND ");
			selection.append("start");
			selection.append(" =? AND ");
			selection.append("num");
			selection.append(" =?");

			String[] selectionArgs = {
					Global.getInst().mRemoteModel.getCurrentPlaza()
							.getPlazaId(), Integer.toString(mCategory),
					Integer.toString(mSortType), Integer.toString(start),
					Integer.toString(mPageSize) };

			// Unfiltered refreshes keep the caller's refresh flag and use the default provider URI
			// with no projection; filtered queries use the remote URI, the PROJECTIONS columns and
			// refresh false.
			if (mCategory == 0
					&& mSortType == 0) {
				query(refresh, insert, writeCache, DataProvider.getUri(
						PlazaCouponModel.class, insert), null, selection.toString(),
						selectionArgs, null);
			} else {
				query(false, insert, writeCache, DataProvider.getRemoteUri(
						PlazaCouponModel.class, insert), PROJECTIONS,
						selection.toString(), selectionArgs, null);

			}

		} else {
			// Unfiltered, non-refresh loads page by _id instead; with start 40 the order becomes
			// "_id ASC LIMIT 20 OFFSET 40", and localDateOnly is passed on to the URI.
			StringBuffer sortOrder = new StringBuffer();
			sortOrder.append("_id");
			sortOrder.append(" ASC");
			sortOrder.append(" LIMIT ");
			sortOrder.append(Integer.toString(mPageSize));
			sortOrder.append(" OFFSET ");
			sortOrder.append(start);
			query(refresh, insert, writeCache, DataProvider.getUri(
					PlazaCouponModel.class, insert, localDateOnly), PROJECTIONS,
					null, null, sortOrder.toString());
		}

	}

	@Override
	protected int getCreateTimeColumnIndex() {
		// CreateTime is column 10 of PROJECTIONS.
		return mCreateTimeColumnIndex;
	}

	public void onEvent(PlazaCouponModel.Response result) {
		handleProviderResponse(result);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows carry a ViewHolder tag from newView, and a view without one is ignored; the coupon
		// id comes from the holder, set during the row's last bind.
		ViewHolder holder = (ViewHolder) view.getTag();
		if (holder != null) {
			MobclickAgent.onEvent(getActivity(), "COUPON_LIST_ITEM");
			startActivity(CouponDetail.buildIntent(getActivity(),
					holder.mCouponId));
		}

	}

	@Override
	public void onClick(View v) {
		// The header buttons are checkable: a click that leaves one checked opens its selector at
		// the current choice, and the selector callbacks uncheck it again.
		int id = v.getId();
		if (R.id.cb_category_name == id) {
			if (mCategoryCheckBox.isChecked()) {
				mCategorySelector.show(mCategoryCheckBox, mCategory);
			}

		} else if (R.id.cb_category_sort == id) {
			if (mSortCheckBox.isChecked()) {
				mSortSelector.show(mSortCheckBox, mSortType);
			}

		}
	}

	/**
	 * Caches a row's child views in the row tag so binding skips findViewById; mCouponId is
	 * rewritten on every bind so a click opens the coupon the row shows now.
	 */
	private static class ViewHolder {

		public ImageView mPhotoView;
		public TextView mNameView;
		public TextView mSummaryView;
		public TextView mPriceView;
		public TextView mTypeView;
		public TextView mCountView;
		public String mCouponId;

		public static ViewHolder findAndCacheView(View parent) {
			ViewHolder holder = new ViewHolder();
			holder.mPhotoView = (ImageView) parent
					.findViewById(R.id.iv_coupon_photo);
			holder.mNameView = (TextView) parent
					.findViewById(R.id.tv_coupon_name);
			holder.mSummaryView = (TextView) parent
					.findViewById(R.id.tv_coupon_summary);
			holder.mPriceView = (TextView) parent
					.findViewById(R.id.tv_coupon_price);
			holder.mTypeView = (TextView) parent
					.findViewById(R.id.tv_coupon_type);
			holder.mCountView = (TextView) parent
					.findViewById(R.id.tv_coupon_count);

			parent.setTag(holder);
			return holder;

		}

	}

	/**
	 * Binds coupon rows from the cursor using the fixed PROJECTIONS positions.
	 */
	class CouponAdapter extends PageCursorAdapter {

		private final LayoutInflater mInflater;
		private final DisplayImageOptions mImageDisplayOptions;

		public CouponAdapter(Context context, Cursor c, boolean autoRequery) {
			super(context, c, autoRequery);
			mInflater = LayoutInflater.from(context);
			mImageDisplayOptions = Global.getInst().mDefaultRoundSmallDisplayOptions;
		}

		@Override
		public View newView(Context context, PageCursor cursor, ViewGroup parent) {
			View itemView = mInflater.inflate(R.layout.listitem_coupon, null);
			// Stores the holder in the view's tag; bindView depends on it being there.
			ViewHolder.findAndCacheView(itemView);
			return itemView;
		}

		@Override
		public void bindView(View view, Context context, PageCursor cursor) {

			ViewHolder holder = (ViewHolder) view.getTag();
			holder.mCouponId = cursor.getString(mCouponIdColumnIndex);

			// The photo URL comes from the Picture column through PictureUtils.NetPicture.
			ImageLoader.getInstance().displayImage(
					new PictureUtils.NetPicture(cursor
							.getString(mPhotoColumnIndex)).getUrl(5),
					holder.mPhotoView, mImageDisplayOptions);
			holder.mNameView.setText(cursor.getString(mCouponNameColumnIndex));
			holder.mSummaryView.setText(cursor.getString(mSummaryColumnIndex));

			// coupon type: 1 voucher, 2 exchange, 3 show
			switch (cursor.getInt(mTypeColumnIndex)) {
			// Type values outside 1 to 3 leave the text and background the recycled view last had.
			case 1:
				holder.mTypeView.setText(R.string.coupon_voucher);
				holder.mTypeView
						.setBackgroundResource(R.drawable.coupon_type_voucher_bg);
				break;
			case 2:
				holder.mTypeView.setText(R.string.coupon_exchange);
				holder.mTypeView
						.setBackgroundResource(R.drawable.coupon_type_exchange_bg);
				break;
			case 3:
				holder.mTypeView.setText(R.string.coupon_show);
				holder.mTypeView
						.setBackgroundResource(R.drawable.coupon_type_show_bg);
				break;
			}
			// The count label defaults to the download-number string; pay type 1 shows the points
			// column, 2 the price column, 3 a zero price, and any other value sets no price text.
			int countTextResourceId = R.string.coupon_download_number;
			// pay type: 1 points, 2 money, 3 free
			switch (cursor.getInt(mPayTypeColumnIndex)) {
			case 1:
				countTextResourceId = R.string.coupon_exchange_number;
				holder.mPriceView.setText(PriceUtil.priceDescription(
						1,
						cursor.getInt(mPointColumnIndex)));
				break;
			case 2:
				countTextResourceId = R.string.coupon_buy_number;
				holder.mPriceView.setText(PriceUtil.priceDescription(
						2,
						cursor.getInt(mPriceColumnIndex)));
				break;

			case 3:
				countTextResourceId = R.string.coupon_download_number;
				holder.mPriceView.setText(PriceUtil.priceDescription(
						3, 0));
				break;
			}

			// The count is formatted by SalesSpecUtil and placed into whichever string the pay
			// type chose.
			holder.mCountView.setText(getString(countTextResourceId,
					SalesSpecUtil.formatSalesCount(cursor
							.getInt(mCouponCountColumnIndex))));
		}
	}

	@Override
	public void OnCagegorySelectedChanged(int type, int id, String name) {

		// Type 0 is the category selector and type 1 the sort selector. Only a changed id logs an
		// event, updates the button label, calls fakeRefresh and reloads from start 0; choosing
		// sort 2, for example, makes loadData send sort "2" through the filtered branch. The
		// button is unchecked either way.
		switch (type) {
		case 0:
			if (mCategory != id) {
				MobclickAgent.onEvent(getActivity(), "COUPON_CATEGORY");
				mCategory = id;
				mCategoryCheckBox.setText(name);
				fakeRefresh(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
				loadData(false, false, false, false);

			}
			mCategoryCheckBox.setChecked(false);
			break;
		case 1:
			if (mSortType != id) {
				MobclickAgent.onEvent(getActivity(), "COUPON_SORT");
				mSortType = id;
				mSortCheckBox.setText(name);
				fakeRefresh(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
				loadData(false, false, false, false);
			}
			mSortCheckBox.setChecked(false);
			break;
		}

	}

	@Override
	public void OnNothingSelected(int type) {
		// Dismissing a selector without a choice only unchecks its button.
		switch (type) {
		case 0:
			mCategoryCheckBox.setChecked(false);
			break;
		case 1:
			mSortCheckBox.setChecked(false);
			break;
		}

	}
	public void refreshHeaderData(){
		// Reloads the banner and the store index with refresh set, each only when the current
		// child is of the expected type.
		if (mCurrentSecondaryChildFragment != null && mCurrentSecondaryChildFragment instanceof HomeCouponAdvertise) {
			((HomeCouponAdvertise) mCurrentSecondaryChildFragment).loadData(true, false, false, false);
		}
		if(mCurrentChildFragment!=null&&mCurrentChildFragment instanceof HomeCouponIndexStore){
			((HomeCouponIndexStore) mCurrentChildFragment).loadData(true, false, false, false);
		}
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull-down refresh also reloads both header fragments.
		super.onPullDownToRefresh(refreshView);
		refreshHeaderData();
	}
}
