/*
 * Shows a list of KTV cities with sticky section headers, read through DataProvider, and hands the
 * chosen city to the host SelectKtvCityAndStore activity. onCreateFragmentView adds a header row
 * showing the current city from KtvGlobal's remote model and installs CityAdapter. loadData builds
 * a local query sorted by CityLetter. CityAdapter turns each cursor row into a KtvCity kept in the
 * row's ViewHolder, so onItemClick can pass it on without reading the cursor again. Section header
 * text and ids come from the mSectionLetter list, indexed by row position.
 */
package com.mirero.app.ktv.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.ktv.SelectKtvCityAndStore;
import com.mirero.app.ktv.model.KtvGlobal;
import com.mirero.app.ktv.model.list.KtvCityModel;
import com.mirero.app.wanhui.Home;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.dao.KtvCity;
import com.mirero.app.wanhui.fragment.AbstractIndexScrollerListFragment;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.uicomp.widget.listview.stickyheader.StickyHeaderListAdapter;
import com.mirero.uicomp.widget.listview.stickyheader.StickyHeaderListView;

/**
 * 
 * desc : KTV城市列表界面
 *
 */
public class SelectKtvCityList extends AbstractIndexScrollerListFragment<KtvCityModel.Response>
{
	/*********************************************
	 *                                           
	 *  Private static projections for database
	 * 
	 *********************************************/
	
	private static final String[] PROJECTIONS= {
		"_id",
		"CityId",
		"CityName",
		"CityLetter",
		"CityFirstLetter",
		"CityArea",
		"SpecialString",
		"CreateTime"
	};
	
	/*****************************************
	 *                                       *
	 *  Private columns index for database    *
	 *                                       *
	 *****************************************/
	
	private final int mCityIdColumnIndex = 1;
	
	/**
	 * Each index equals its column's position in PROJECTIONS, where 0 is _id, so CityName is 2 and
	 * CreateTime is 7. If the array is reordered, every index here must be updated with it.
	 */
	private final int mCityNameColumnIndex = 2;
	
	private final int mCityLetterColumnIndex = 3;
	
	private final int mCityFirstLetterColumnIndex = 4;
	
	private final int mCityAreaColumnIndex = 5;
	
	private final int mSpecialString = 6;
	
	private final int mCreateTimeColumnIndex = 7;
	
	/*****************************************
	 *                                       *
	 *               View & View holder      *
	 *                                       *
	 *****************************************/
	
	/**  当前的城市LinearLayout */
	private LinearLayout mCurrentCityContainer;
	
	/** 当前的城市名称对应的TextView */
	private TextView mCurrentCityView;
	
	/** CityList固定的Header View holder */
	private static class ViewHolderHeader {
		TextView mLetterHeadNameView ;

		/**
		 * Looks up the section title view once and stores the holder as the view's tag, so
		 * getHeaderView can reuse it when a header view is recycled.
		 */
		static public ViewHolderHeader findAndCacheViews(View view) {
			ViewHolderHeader ViewHolderHeader = new ViewHolderHeader();
			ViewHolderHeader.mLetterHeadNameView = (TextView) view
					.findViewById(R.id.tv_section_head_name);
			view.setTag(ViewHolderHeader);
			return ViewHolderHeader;
		}

	}
	
	/** ListView Item View holder */
	private static class ViewHolder {
		
		TextView mCityNameView;
		
		/**
		 * Filled by bindView from the row's cursor data and read back by onItemClick through the
		 * view tag.
		 */
		KtvCity mKtvCity;
		
		/**
		 * Caches the city name view in a new holder and sets it as the view's tag; newView calls
		 * this once for each inflated row.
		 */
		static public ViewHolder findAndCacheViews(View view) {
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.mCityNameView= (TextView) view.findViewById(R.id.city_name);
			view.setTag(viewHolder);
			return viewHolder;
		}
	}
	/*****************************************
	 *                                       *
	 *             Overrides                 *
	 *                                       *
	 *****************************************/
	
	@Override
	protected View onCreateFragmentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		View view = super.onCreateFragmentView(inflater, container,
				savedInstanceState);

		// The header row holds the current-city block and is added as non-selectable. Because it
		// shifts item positions by one, onItemClick reads the row's tag instead of using position.
		View headerView = inflater.inflate(
				R.layout.ktv_listheader_ktv_city, null);
		mListView.addHeaderView(headerView, null, false);

		// The adapter starts with a null cursor, so the list stays empty until query results reach
		// it.
		mAdapter = new CityAdapter(getActivity(), null, false);
		mListView.setAdapter(mAdapter);
		
		mCurrentCityView = (TextView) headerView.findViewById(R.id.tv_current_city_name);
		
		mCurrentCityContainer = (LinearLayout) headerView.findViewById(R.id.ll_current_city_container);
		
		// The current-city block is shown only when the remote model already has a current city;
		// otherwise it is hidden, and its name cannot be clicked.
		if(KtvGlobal.getInst().mRemoteModel.getCurrentKtvCity() != null) {
			mCurrentCityView.setText(KtvGlobal.getInst().mRemoteModel.getCurrentKtvCity().getCityName());
			mCurrentCityContainer.setVisibility(View.VISIBLE);
		} else {
			mCurrentCityContainer.setVisibility(View.GONE);
		}
	
		// Clicks on the current city name go to onClick, which passes that same current city on to
		// store selection.
		mCurrentCityView.setOnClickListener(this);
		
		return view;
	}
	
	@Override
	protected int getCreateTimeColumnIndex() {
		// Returns 7, the position of CreateTime in PROJECTIONS.
		return mCreateTimeColumnIndex;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Page start and page end use the same key, the class's simple name, so onPause closes the
		// page that onResume opened.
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
	protected void loadData(boolean update, boolean loadMore,
			boolean reinitial,boolean fetchOnlyFromLocal) {
		// offset is never changed here, so every local query, load-more included, reads from the
		// first row.
		int offset = 0;		
		
		// With update set, the query carries no projection, selection or sort order and uses the
		// two-argument URI form.
		if (update) {
			query(update, loadMore, reinitial, DataProvider.getUri(
					KtvCityModel.class, loadMore), null, null, null, null);
		} else {
			StringBuffer selection = new StringBuffer();
			String[] selectionArgs = null;
			StringBuffer sortOrderAppend = new StringBuffer();

			// LIMIT and OFFSET ride at the end of the sort-order string; a page size of 20, for
			// example, gives CityLetter ASC LIMIT 20 OFFSET 0. This works only if the provider
			// puts the sort order at the end of its SQL.
			sortOrderAppend.append("CityLetter");
			sortOrderAppend.append(" ASC");
			sortOrderAppend.append(" LIMIT ");
			sortOrderAppend.append(Integer.toString(mPageSize));
			sortOrderAppend.append(" OFFSET ");
			sortOrderAppend.append(offset);

			query(
					update,
					loadMore,
					reinitial,
					DataProvider.getUri(KtvCityModel.class, loadMore,
							fetchOnlyFromLocal), PROJECTIONS,
					selection.toString(), selectionArgs,
					sortOrderAppend.toString());
		}
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tag is the ViewHolder set in newView and filled in bindView. The cast requires
		// SelectKtvCityAndStore as the host activity.
		ViewHolder holder = (ViewHolder) view.getTag();
		((SelectKtvCityAndStore)getActivity()).switchToSelectKtvStore(holder.mKtvCity);
	}

	@Override
	public void onHeaderClick(StickyHeaderListView l, View header,
			int itemPosition, long headerId, boolean currentlySticky) {
		
	}
	@Override
	public void onClick(View v) {
		// The title bar's close button opens Home and finishes this activity; the current-city
		// name forwards the current city from KtvGlobal.
		int id = v.getId();
		if(id == R.id.title_bar_right_btn) {
			startActivity(Home.buildIntent(getActivity()));
			getActivity().finish();
		} else if(R.id.tv_current_city_name == id) {
			((SelectKtvCityAndStore)getActivity()).switchToSelectKtvStore(KtvGlobal.getInst().mRemoteModel.getCurrentKtvCity());
		} 
	}
	
	@Override
	protected View initTitleBarView() {
		// Builds the title bar with the select-city title and a visible close icon whose clicks
		// reach onClick.
		View view = getActivity().getLayoutInflater().inflate(
				R.layout.title_bar, null);

		((TextView) view.findViewById(R.id.title_bar_title))
				.setText(getString(R.string.ktv_select_city_title));

		ImageView rightBtn = (ImageView) view
				.findViewById(R.id.title_bar_right_btn);

		rightBtn.setImageResource(R.drawable.cinema_icon_close);
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setOnClickListener(this);
		return view;
	}

	@Override
	protected int getFirstLetterColumnIndex() {
		// Returns 4, the position of CityFirstLetter in PROJECTIONS.
		return mCityFirstLetterColumnIndex;
	}
	
	/*****************************************
	 *                                       *
	 *           Private Inner Class         *
	 *                                       *
	 *****************************************/
	
	private class CityAdapter extends PageCursorAdapter implements StickyHeaderListAdapter {

		private final LayoutInflater mInflater;
		public CityAdapter(Context context, Cursor c, boolean autoRequery)
		{
			super(context, c, autoRequery);
			mInflater = LayoutInflater.from(context); 
		}

		@Override
		public View newView(Context context, PageCursor cursor, ViewGroup parent) {
			// Inflates with the parent for layout parameters but does not attach the view; the
			// holder is cached as the tag for bindView.
			View view = mInflater.inflate(R.layout.ktv_listitem_select_city, parent, false);
			ViewHolder.findAndCacheViews(view);
			return view;
		}

		@Override
		public void bindView(View view, Context context, PageCursor cursor) {
			
			ViewHolder holder = (ViewHolder) view.getTag();
			// A new KtvCity is built on every bind from columns 1 to 6; CreateTime is not copied.
			KtvCity ktvCity = new KtvCity();
			ktvCity.setCityId(cursor.getString(mCityIdColumnIndex));
			ktvCity.setCityName(cursor.getString(mCityNameColumnIndex));
			ktvCity.setCityLetter(cursor.getString(mCityLetterColumnIndex));
			ktvCity.setCityFirstLetter(cursor.getString(mCityFirstLetterColumnIndex));
			ktvCity.setCityArea(cursor.getString(mCityAreaColumnIndex));
			ktvCity.setSpecialString(cursor.getString(mSpecialString));
			holder.mKtvCity	= ktvCity;
			holder.mCityNameView.setText(cursor.getString(mCityNameColumnIndex));
		}

		@Override
		public View getHeaderView(int position, View convertHeaderView,ViewGroup parent) {
			ViewHolderHeader mHolderHeader = null ;
			if (convertHeaderView == null) {
				convertHeaderView = mInflater.inflate(
						R.layout.section_sticky_header, parent, false);
				mHolderHeader = ViewHolderHeader.findAndCacheViews(convertHeaderView);
				convertHeaderView.setTag(mHolderHeader);
			} else {
				mHolderHeader = (ViewHolderHeader) convertHeaderView.getTag();
			}
			
			// Header text is the second part of the mSectionLetter entry at this row's position;
			// the first part of that entry serves as the header id.
			mHolderHeader.mLetterHeadNameView.setText(mSectionLetter.get(position).second);
			
			return convertHeaderView;
		}

		@Override
		public long getHeaderId(int position) {
			// Rows whose mSectionLetter entries share the same first value share one sticky
			// header.
			return mSectionLetter.get(position).first;
		}
	}
}
