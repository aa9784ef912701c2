/*
 * Lists the KTV stores of one city and records the chosen store as the current store in
 * KtvGlobal's remote model before closing the activity. The city id comes from the host through
 * OnKtvCityChangeListener: onAttach keeps the host as listener, and onCreateFragmentView reads
 * getCityId, so the fragment lifecycle must attach first. loadData queries rows whose CityId
 * matches, in _id order and pages of 20. KtvStoreAdapter turns each row into a KtvStore through
 * buildKtvStoreByCursor. When a result holds exactly one store and the host's getInitFragmentId
 * returns 1, OnDataReady selects that store without waiting for a click.
 */
package com.mirero.app.ktv.fragment;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.ktv.SelectKtvCityAndStore;
import com.mirero.app.ktv.model.KtvGlobal;
import com.mirero.app.ktv.model.list.KtvStoreModel;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.dao.KtvStore;
import com.mirero.app.wanhui.fragment.BaseListModelFragment;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;

/**
 * 
 * desc : KTV门店列表
 *
 */
public class SelectKtvStoreList  extends  BaseListModelFragment<ListView, KtvStoreModel.Response> 
	implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	/*********************************************
	 *                                           *
	 *  Private static projections for database  *
	 *                                           *
	 *********************************************/
	
	private static final String[] PROJECTIONS = {
		"_id",
		"CompanyId",
		"PlazaId",
		"StoreId",
		"CompanyName",
		"CompanyCode",
		"CompanyFullName",
		"StorePhoto",
		"CityId",
		"CityName",
		"CompanyAddress",
		"RoomCount",
		"CompanyPhone",
		"MapAddress",
		"Longitude",
		"Latitude",
		"AlipayAccount",
		"AlipayPartnerId",
		"AlipaySecurityCode",
		"CreateTime"
	};
	
	/*****************************************
	 *                                       *
	 *       Private columns index for db    *
	 *                                       *
	 *****************************************/
	
	private final int mCompanyIdColumnIndex = 1;
	
	/**
	 * Each index equals its column's position in PROJECTIONS, with _id at 0; CompanyName is 4 and
	 * CreateTime is 19, for example. buildKtvStoreByCursor reads by these numbers, so the array
	 * and the indexes must change together.
	 */
	private final int mPlazaIdColumnIndex = 2;
	
	private final int mStoreIdColumnIndex = 3;
	
	private final int mCompanyNameColumnIndex = 4;
	
	private final int mCompanyCodeColumnIndex = 5;
	
	private final int mCompanyFullNameColumnIndex = 6;
	
	private final int mStorePhotoColumnIndex = 7;
	
	private final int mCityIdColumnIndex = 8;
	
	private final int mCityNameColumnIndex = 9;
	
	private final int mCompanyAddressColumnIndex = 10;
	
	private final int mRoomCountColumnIndex = 11;
	
	private final int mCompanyPhoneColumnIndex = 12;
	
	private final int mMapAddressColumnIndex = 13;
	
	private final int mLongitudeColumnIndex = 14;
	
	private final int mLatitudeColumnIndex = 15;
	
	private final int mAlipayAccountColumnIndex = 16;
	
	private final int mAlipayPartnerIdColumnIndex = 17;
	
	private final int mAlipaySecurityCodeColumnIndex = 18;
	
	private final int mCreateTimeColumnIndex = 19;
	
	/*****************************************
	 *                                       *
	 *               View & View holder      *
	 *                                       *
	 *****************************************/
	

	private TextView mChangeCityView;
	
	/**
	 * The list inside the pull-to-refresh widget. Headers are added to the ListView, not to the
	 * adapter, so mAdapter.getCount counts store rows only.
	 */
	private ListView mListView;
	
	/**
	 * Row holder with the two text views and the store built for the row in bindView; onItemClick
	 * reads it back through the view tag.
	 */
	private static class ViewHolder {
		TextView mNameView;
		TextView mAddressView;
		KtvStore mKtvStore;
		static public ViewHolder findAndCacheView(View view) {
			final ViewHolder holder = new ViewHolder();
			holder.mNameView = (TextView) view
					.findViewById(R.id.tv_listitem_select_cinema_name);
			holder.mAddressView = (TextView) view
					.findViewById(R.id.tv_listitem_select_cinema_address);
			
			view.setTag(holder);
			return holder;
		}
	}
	
	/*****************************************
	 *                                       *
	 *               Private Attribute       *
	 *                                       *
	 *****************************************/
	
	private String mCityId;
	
	/**
	 * Set in onAttach only when the host implements the interface; otherwise it stays null and
	 * mCityId is not set.
	 */
	private OnKtvCityChangeListener mOnCityChangeListener;
	
	/*****************************************
	 *                                       *
	 *               override                *
	 *                                       *
	 *****************************************/
	
	@Override
	protected View onCreateFragmentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		
		
		mPageSize = Integer.MAX_VALUE;
		
		// mCityId is set only here, when the view is created, and loadData filters on it.
		if(mOnCityChangeListener != null) {
			mCityId = mOnCityChangeListener.getCityId();
		}

		View view = inflater.inflate(R.layout.ktv_fragment_select_ktv_store,
				null);

		initTitleBar(view);

	
		mPullToRefreshWidget = (RefreshableListView) view
				.findViewById(R.id.refreshable_list);
		
		// Only pull-down refresh is enabled on the widget.
		mRefreshMode = PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH;
		// Page size for the LIMIT clause that loadData builds.
		mPageSize = 20;
		mPullToRefreshWidget.setMode(mRefreshMode);
		mListView = mPullToRefreshWidget.getRefreshableView();

		// Add header for scrollable area
		View headerView = inflater.inflate(R.layout.list_empty_view, null);

		// The header is non-selectable and shifts row positions by one, so onItemClick takes the
		// store from the row's tag rather than from position.
		mListView.addHeaderView(headerView, null, false);

		// Starts with a null cursor, so the list stays empty until a query result reaches the
		// adapter.
		mAdapter = new KtvStoreAdapter(getActivity(), null, false);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		
		return view;
	}
	
	private void initTitleBar(View view){
		
		mChangeCityView =(TextView) view.findViewById(R.id.select_city_title_bar_left_tv);
		
		
		((TextView)view.findViewById(R.id.select_city_title_bar_title)).setText(R.string.ktv_select_store_title);
		
		ImageView btnRightBtn = (ImageView) view.findViewById(R.id.select_city_title_bar_right_iv);
		btnRightBtn.setVisibility(View.VISIBLE);
		btnRightBtn.setOnClickListener(this);

		// setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
		// to its minimum size. The arrow then sits to the right of the change-city text.
		Drawable drawable = getResources().getDrawable(R.drawable.cinema_icon_arrow_p);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
		
		mChangeCityView.setVisibility(View.VISIBLE);
		mChangeCityView.setText(R.string.ktv_change_city);
		mChangeCityView.setCompoundDrawables(null, null, drawable, null);
		mChangeCityView.setOnClickListener(this);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if(activity instanceof OnKtvCityChangeListener) {
			mOnCityChangeListener = (OnKtvCityChangeListener) activity;
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(getActivity());
	}
	

	@Override
	protected int getCreateTimeColumnIndex() {
		return mCreateTimeColumnIndex;
	}

	@Override
	protected void loadData(boolean update, boolean loadMore,
			boolean reinitial,boolean fetchOnlyFromLocal) {
		
		int offset = 0;	
		
		if (loadMore) {
			// Load-more continues after the rows already in the adapter. With 20 rows shown and a
			// page size of 20, the local sort string becomes _id ASC LIMIT 20 OFFSET 20.
			offset = mAdapter.getCount();
		}
		
		// With update set, the query selects by city id but passes no projection or sort order and
		// uses the two-argument URI form.
		if (update) {
			StringBuffer selection = new StringBuffer();
			selection.append("cityid");
			selection.append(" =? ");
			String[] selectionArgs = { mCityId };
			
			query(update, loadMore, reinitial, DataProvider.getUri(
					KtvStoreModel.class, loadMore), null,
					selection.toString(), selectionArgs, null);
		} else {
			StringBuffer selection = new StringBuffer();
			selection.append("CityId");
			selection.append(" =? ");
			String[] selectionArgs = { mCityId };
			StringBuffer sortOrderAppend = new StringBuffer();

			// LIMIT and OFFSET are appended to the sort-order string, which takes effect only if
			// the provider places that string at the end of its SQL.
			sortOrderAppend.append("_id");
			sortOrderAppend.append(" ASC");
			sortOrderAppend.append(" LIMIT ");
			sortOrderAppend.append(Integer.toString(mPageSize));
			sortOrderAppend.append(" OFFSET ");
			sortOrderAppend.append(offset);

			query(
					update,
					loadMore,
					reinitial,
					DataProvider.getUri(KtvStoreModel.class, loadMore,
							fetchOnlyFromLocal), PROJECTIONS,
					selection.toString(), selectionArgs,
					sortOrderAppend.toString());
		}
	}
	
	@Override
	protected void OnDataReady(Cursor cursor)
	{
		// Runs the base handling first, then checks for the single-store case.
		super.OnDataReady(cursor);
		//如果从选择城市进入，且列表只有一条数据，直接选中该门店并关闭
		if( cursor != null && cursor.getCount() == 1) {
			// moveToFirst positions the cursor for buildKtvStoreByCursor. getInitFragmentId is
			// called on the listener directly, so this path needs a host that implements
			// OnKtvCityChangeListener. The value 1 is the same id the change-city button passes to
			// switchPrimaryFragment.
			if(cursor.moveToFirst()&& mOnCityChangeListener.getInitFragmentId()==1 ) {
				KtvGlobal.getInst().mRemoteModel.setCurrentStore(buildKtvStoreByCursor(cursor));
				getActivity().finish();
			}
		}
	}
	
	/**
	 * Copies every projected column except _id and CreateTime into a new KtvStore, reading
	 * RoomCount as an int and the coordinates as doubles. The cursor must already sit on a row, as
	 * it does in bindView and after moveToFirst in OnDataReady.
	 */
	private KtvStore buildKtvStoreByCursor(Cursor cursor) {
		KtvStore store = new KtvStore();
		store.setCompanyId(cursor.getString(mCompanyIdColumnIndex));
		store.setPlazaId(cursor.getString(mPlazaIdColumnIndex));
		store.setStoreId(cursor.getString(mStoreIdColumnIndex));
		store.setCompanyName(cursor.getString(mCompanyNameColumnIndex));
		store.setCompanyCode(cursor.getString(mCompanyCodeColumnIndex));
		store.setCompanyFullName(cursor.getString(mCompanyFullNameColumnIndex));
		store.setStorePhoto(cursor.getString(mStorePhotoColumnIndex));
		store.setCityId(cursor.getString(mCityIdColumnIndex));
		store.setCityName(cursor.getString(mCityNameColumnIndex));
		store.setCompanyAddress(cursor.getString(mCompanyAddressColumnIndex));
		store.setCompanyPhone(cursor.getString(mCompanyPhoneColumnIndex));
		store.setRoomCount(cursor.getInt(mRoomCountColumnIndex));
		store.setMapAddress(cursor.getString(mMapAddressColumnIndex));
		store.setLongitude(cursor.getDouble(mLongitudeColumnIndex));
		store.setLatitude(cursor.getDouble(mLatitudeColumnIndex));
		store.setAlipayAccount(cursor.getString(mAlipayAccountColumnIndex));
		store.setAlipayPartnerId(cursor.getString(mAlipayPartnerIdColumnIndex));
		store.setAlipaySecurityCode(cursor.getString(mAlipaySecurityCodeColumnIndex));
		return store;
	}
	
	/**
	 * Forwards a store response to the base class's handleProviderResponse.
	 */
	public void onEvent(KtvStoreModel.Response response) {
		handleProviderResponse(response);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Stores the row's KtvStore as current, closes the activity, then logs a store-change
		// event.
		ViewHolder holder = (ViewHolder) view.getTag();
		KtvGlobal.getInst().mRemoteModel.setCurrentStore(holder.mKtvStore);
		getActivity().finish();
		MobclickAgent.onEvent(getActivity(), "KTV_CHANGE_STORE");
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Change city asks the host to switch to fragment 1 and logs the event; the right icon
		// closes the activity.
		if (id == R.id.select_city_title_bar_left_tv) {
			((SelectKtvCityAndStore) getActivity())
					.switchPrimaryFragment(1);
			MobclickAgent.onEvent(getActivity(), "KTV_CHANGE_CITY");
		} else if (id == R.id.select_city_title_bar_right_iv) {
			getActivity().finish();
		} 
	}
	
	/*****************************************
	 *                                       *
	 *              Inner class              *
	 *                                       *
	 *****************************************/
	
	class KtvStoreAdapter extends PageCursorAdapter {

		private final LayoutInflater mInflater;

		public KtvStoreAdapter(Context context, Cursor c, boolean autoRequery) {
			super(context, c, autoRequery);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View newView(Context context, PageCursor cursor, ViewGroup parent) {
			// Inflated without a parent; the holder is then cached as the tag for bindView.
			View view = mInflater.inflate(R.layout.ktv_listitem_select_store,
					null);
			ViewHolder.findAndCacheView(view);
			return view;
		}

		@Override
		public void bindView(View view, Context context, PageCursor cursor) {
			ViewHolder holder = (ViewHolder) view.getTag();
			// Each bind rebuilds the KtvStore from the current row, so the holder matches the name
			// and address shown.
			holder.mKtvStore = buildKtvStoreByCursor(cursor);
			holder.mNameView.setText(cursor.getString(mCompanyNameColumnIndex));
			holder.mAddressView.setText(cursor.getString(mCompanyAddressColumnIndex));
			
		}
	}
	
	/**
	 * Implemented by the host activity to supply the city whose stores are listed and the value of
	 * getInitFragmentId, which OnDataReady compares with 1 before selecting a lone store
	 * automatically.
	 */
	public interface OnKtvCityChangeListener {
		int getInitFragmentId();
		String getCityId();
	}
}
