/*
 * Shows a list of cities, sorted by first letter, with sticky letter headers, a side index bar,
 * and a panel for the current and GPS-located city. Data flows from loadData through the provider
 * query into OnDataReady, which rebuilds mSectionLetter. The adapter's headers and the index-bar
 * scrolling both read that map. Picking a city writes it to the shared remote model and passes its
 * id to the hosting SelectCityAndCinema activity. A local broadcast receiver, live only between
 * onResume and onPause, refreshes the GPS panel or sends the user to Home.
 */
package com.calvotor.app.fragments.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.model.list.CityModel;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.cinema.WanhuiCinemaProvider;
import com.mirero.app.wanhui.constant.StatConstants;
import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.utils.NetworkUtils;
import com.mirero.uicomp.fragment.ListModelFragment;
import com.mirero.uicomp.widget.listview.stickyheader.StickyHeaderListAdapter;
import com.mirero.uicomp.widget.listview.stickyheader.StickyHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.uicomp.widget.refreshable.RefreshableStickyHeaderListView;
import com.calvotor.app.Home;
import com.calvotor.app.SelectCityAndCinema;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.model.RemoteModel;
import com.calvotor.app.widget.IndexScroller;

public class SelectCityList extends ListModelFragment<StickyHeaderListView, CityModel.Response> implements
		View.OnClickListener, AdapterView.OnItemClickListener, StickyHeaderListView.OnHeaderClickListener,
		IndexScroller.OnIndexScrollerTouchChangeListenner {


	/**
	 * Milliseconds the floating letter stays visible after the finger leaves the index bar.
	 */
	private static final int DELAY_MILLISECONDS = 100;

	/**
	 * Used as the page size, so a single query at OFFSET 0 returns up to 10000 cities and the
	 * section map covers the whole list at once.
	 */
	private static final int MAX_CITY_PAGE_SIZE = 10000; 


	/**
	 * The order of these columns fixes the index constants below; reordering it means updating
	 * those constants too.
	 */
	private final static String[] PROJECTIONS = { "_id",
			"CityId",
			"Name",
			"FirstLetter",
			"Lon", "Lat",
			"HasGroupon", "CreateTime", };


	/**
	 * Positions in PROJECTIONS: CityId is 1, Name 2, FirstLetter 3 and CreateTime 7.
	 */
	private final int mCityIdColumnIndex = 1;

	private final int mNameColumnIndex = 2;
     
	private final int mFirstLetterColumnIndex = 3;
	
	private final int mCreateTimeColumnIndex = 7;

	/**
	 * Keyed by cursor row position starting at 0. Each value pairs that row's index in
	 * IndexScroller.sSections with its first-letter text.
	 */
	private SparseArray<Pair<Integer, String>> mSectionLetter;

	private CityChangeBroadCastReciver mBroadCastReciver;

	private LocalBroadcastManager mBroadcastManager;

	private StickyHeaderListView mListView;

	private IndexScroller mIndexScroller;

	private TextView mFloatLetter; 

	private TextView mTitleTV;

	private ImageView mCloseActivityIV;

	private TextView mCurrentChooseCityTV;

	private TextView mGpsLoactionCityTV;

	private Button mGpsLoactionCityBtn;
	
	private RelativeLayout mRelativeLocationCinema;

	private TextView mTextViewCurrentCinema;

	private boolean mHasCinemaSelected;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		mBroadcastManager = LocalBroadcastManager.getInstance(getActivity()
				.getApplicationContext());
		// Created once per fragment and registered in onResume and unregistered in onPause, so it
		// only hears actions sent while the fragment is resumed.
		mBroadCastReciver = new CityChangeBroadCastReciver();

	}


	@Override
	protected View onCreateFragmentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		// Set before any load, so the LIMIT that loadData appends uses the large value.
		mPageSize = MAX_CITY_PAGE_SIZE;
		mRefreshMode = PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH;

		// Must exist before OnDataReady fills it and before the adapter asks for header ids.
		mSectionLetter = new SparseArray<>();

		//xml
		View view = inflater.inflate(R.layout.cinema_fragment_select_city, null);

		//list
		initTitleBar(view);
		mPullToRefreshWidget = (RefreshableStickyHeaderListView) view
											.findViewById(R.id.refreshable_list);
		mFloatLetter = (TextView) view
				.findViewById(R.id.tv_city_float_letter);
		mIndexScroller = (IndexScroller) view
				.findViewById(R.id.index_scroller);

		mPullToRefreshWidget.setOnRefreshListener(this);
		mPullToRefreshWidget.setMode(mRefreshMode);

        mListView = mPullToRefreshWidget.getRefreshableView();

		// The null cursor leaves the list empty until data arrives.
		mAdapter = new CityAdapter(getActivity(), null, false);

		mListView.setAdapter(mAdapter);
		mListView.setSelection(0);
		mListView.setOnItemClickListener(this);
		
		mIndexScroller.setIndexBgColor(getResources().getColor(R.color.cinema_letter_view_bg));
		mIndexScroller.setIndexbarFontHoverColor(getResources().getColor(R.color.cinema_color3));
		mIndexScroller.setIndexbarFontNormalColor(getResources().getColor(R.color.cinema_color3));
		mIndexScroller.setOnIndexScrollerTouchChangeListenner(this);


        //location
		mRelativeLocationCinema = (RelativeLayout)view.findViewById(R.id.relative_location_city);
		// Uses the same view id as mCurrentChooseCityTV in initLocation, so both fields point at
		// one view.
		mTextViewCurrentCinema = (TextView) view.findViewById(R.id.tv_current_city_name);
		mRelativeLocationCinema.setOnClickListener(this);
		mTextViewCurrentCinema.setOnClickListener(this);
		initLocation(view);
		
		return view;
	}



	private void initTitleBar(View view) {
		mTitleTV = (TextView) view.findViewById(R.id.select_city_title_bar_title);
		mTitleTV.setText(getString(R.string.cinema_select_city_title));


		// The close icon is shown and wired only when the from type is not 6; otherwise
		// mCloseActivityIV stays null.
		if (((SelectCityAndCinema) getActivity()).getFromType() != 6){
			mCloseActivityIV = (ImageView) view.findViewById(R.id.select_city_title_bar_right_iv);
			mCloseActivityIV.setVisibility(View.VISIBLE);
			mCloseActivityIV.setOnClickListener(this);
		}

	}

	private void initLocation(View view){
		mCurrentChooseCityTV = (TextView) view.findViewById(R.id.tv_current_city_name);
		mGpsLoactionCityTV = (TextView) view.findViewById(R.id.tv_gps_city_name);
		mGpsLoactionCityBtn = (Button) view.findViewById(R.id.btn_gps_city_operation);


		mCurrentChooseCityTV.setText(CinemaGlobal.getInst().mRemoteModel.getCurrentCity().mCityName);
		// If the located cinema has no city name, the GPS line falls back to the current cinema's
		// city name.
		if(!TextUtils.isEmpty(CinemaGlobal.getInst().mRemoteModel.getLocationCinema().getCityName())){
			mGpsLoactionCityTV.setText(CinemaGlobal.getInst().mRemoteModel.getLocationCinema().getCityName());
		}else{
			mGpsLoactionCityTV.setText(CinemaGlobal.getInst().mRemoteModel.getCurrentCinema().getCityName());
		}
		mGpsLoactionCityBtn.setText(getString(R.string.cinema_refresh));
		mGpsLoactionCityBtn.setOnClickListener(this);

	}




    @Override
    protected void onCreateEmptyView(final LayoutInflater inflater, final View fragmentRootView){}

	@Override
	protected int getCreateTimeColumnIndex() {
		return mCreateTimeColumnIndex;
	}



	@Override
	public void onResume() {
		super.onResume();



		// Registering here and unregistering in onPause keeps the receiver and the views it
		// touches tied to the resumed state.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.mirero.app.cinema.CINEMACHANGED");
		filter.addAction("com.mirero.app.cinema.LOCATIONCINEMACHANGED");
		filter.addAction("com.mirero.app.cinema.TURNTOHOME");
		filter.addAction("com.mirero.app.cinema.LOCATIONCINEMAFAILED");
		mBroadcastManager.registerReceiver(mBroadCastReciver, filter);
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		
		mBroadcastManager.unregisterReceiver(mBroadCastReciver);
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(getActivity());
	}
	
	@Override
	protected void OnDataReady(Cursor data) {
		super.OnDataReady(data);
		
		initSectionLetters(data);
	}

    @Override
	protected void loadData(boolean forceUpdate, boolean isAutoLoad,
			boolean isReload, boolean loadLocalResources) {

		// The forced path queries with no projection, selection or sort order.
		if (forceUpdate) {
			query(forceUpdate, isAutoLoad, isReload,
					WanhuiCinemaProvider.getUri(CityModel.class, isAutoLoad),
					null, null, null, null);
		} else {

			StringBuffer selection = new StringBuffer();
			String[] selectionArgs = null;
			StringBuffer sortOrder = new StringBuffer();
			// Sorting by FirstLetter keeps rows of one letter adjacent, which the sticky headers
			// and the index search both rely on.
			sortOrder.append("FirstLetter");
			sortOrder.append(" ASC");


			// Paging is added to the sort clause, giving "FirstLetter ASC LIMIT 10000 OFFSET 0".
			sortOrder.append(" LIMIT ");
			sortOrder.append(Integer.toString(mPageSize));
			sortOrder.append(" OFFSET ");

			// The page is fixed at 0, so only the first page is requested.
			int page = 0;

			sortOrder.append(page);

			query(forceUpdate, isAutoLoad, isReload,
					WanhuiCinemaProvider.getUri(CityModel.class, isAutoLoad,
							loadLocalResources), PROJECTIONS,
					selection.toString(), selectionArgs, sortOrder.toString());

		}
	}

	public void onEvent(CityModel.Response response) {
		handleProviderResponse(response);
	}


	// Maps each row position to its index bar section and first letter
	private void initSectionLetters(Cursor data) {

		// i counts rows from 0, so each key equals the row's list position.
		int i = 0;

		mSectionLetter.clear();

		int index;
		String name;

		// An empty cursor fails moveToFirst, and the map is left empty.
		for (boolean empty = !data.moveToFirst(); !empty;) {
			name = data.getString(mFirstLetterColumnIndex);
            // A letter not found in sSections falls back to section 0 and shares that section's
            // header id.
            index =0;
            for(int j=0;j<IndexScroller.sSections.length;j++)
            {
            	if(IndexScroller.sSections[j].equals(name))
            	{
            		index=j;
            		break;
            	}
            }

			mSectionLetter.put(i++, Pair.create(index, name));
			empty = !data.moveToNext();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// This tag is the ViewHolder filled by bindView, which carries the clicked row's city id
		// and name.
		ViewHolder holder = (ViewHolder) view.getTag();

		int from = ((SelectCityAndCinema) getActivity()).getFromType();
		// The from type is remapped 1 to 4, 2 to 5 and 7 to 8; any other value is left unchanged.
		if(from == 1){
			((SelectCityAndCinema) getActivity()).setFromType(4);
		}else if(from == 2){
			((SelectCityAndCinema) getActivity()).setFromType(5);
		}else if(from == 7){
			((SelectCityAndCinema) getActivity()).setFromType(8);
		}

		// The clicked city becomes the model's current city before the activity moves on to cinema
		// selection.
		CinemaGlobal.getInst().mRemoteModel.setCurrentCity(new RemoteModel.CitySerializale(holder.mCityId,holder.mCityName,""));
		((SelectCityAndCinema) getActivity()).toSelectCinema(holder.mCityId);


		MobclickAgent.onEvent(getActivity(), StatConstants.MANUAL_SWITCH_CITY);

	}


	/**
	 * Keeps the bound city id and name next to the row's text view, so a click can read them
	 * without the cursor.
	 */
	static private class ViewHolder {

		String mCityId;
		String mCityName;
		TextView mTvCityName;



		public static ViewHolder findAndCacheViews(View row) {
			ViewHolder holder = new ViewHolder();

			holder.mTvCityName = (TextView) row.findViewById(R.id.city_name);

			// Tagging the row lets bindView and onItemClick retrieve this holder.
			row.setTag(holder);

			return holder;
		}

	}

	static private class ViewHolderHeader {
		TextView mTvLetterHeadName;

		public static ViewHolderHeader findAndCacheViews(View row) {
			ViewHolderHeader holderHeader = new ViewHolderHeader();

			holderHeader.mTvLetterHeadName = (TextView) row.findViewById(R.id.tv_letter_head_name);

			row.setTag(holderHeader);

			return holderHeader;
		}

	}

	/**
	 * Binds city rows from the paged cursor and supplies sticky headers from mSectionLetter by row
	 * position.
	 */
	private class CityAdapter extends PageCursorAdapter implements StickyHeaderListAdapter {

		private final LayoutInflater mInflater;


		public CityAdapter(Context context, Cursor c, boolean autoRequery) {
			super(context, c, autoRequery);

			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View newView(Context context, PageCursor cursor,
				ViewGroup parent) {
			final View view = mInflater.inflate(
					R.layout.cinema_listitem_select_city, parent, false);

			ViewHolder.findAndCacheViews(view);
			return view;
		}

		@Override
		public void bindView(View view, Context context, PageCursor cursor) {
			final ViewHolder holder = (ViewHolder) view.getTag();

			holder.mCityId = cursor.getString(mCityIdColumnIndex);
			holder.mCityName = cursor.getString(mNameColumnIndex);


			holder.mTvCityName.setText(cursor
					.getString(mNameColumnIndex));

		}

		@Override
		public View getHeaderView(int position, View convertHeaderView,
				ViewGroup parent) {
            ViewHolderHeader mHolderHeader;
			// A recycled header view reuses its cached holder; a new one is inflated and tagged.
			if (convertHeaderView == null) {
				convertHeaderView = mInflater.inflate(R.layout.cinema_listitem_select_city_header,
						parent, false);

				mHolderHeader = ViewHolderHeader.findAndCacheViews(convertHeaderView);

				convertHeaderView.setTag(mHolderHeader);

			} else {
				mHolderHeader = (ViewHolderHeader) convertHeaderView.getTag();
			}


			// The position is the list row, so the header text is that row's first letter from the
			// section map.
			mHolderHeader.mTvLetterHeadName.setText(
					mSectionLetter.get(position).second);

			return convertHeaderView;
		}

		@Override
		public long getHeaderId(int position) {
			// Rows that share a section index share a header. For example, two letters that both
			// fall back to 0 would appear under one header.
			return mSectionLetter.get(position).first;
		}
	}

	@Override
	public void onHeaderClick(StickyHeaderListView l, View header,
			int itemPosition, long headerId, boolean currentlySticky) {
		
	}

	@Override
	public void OnIndexScrollerTouchChanged(boolean touch, String indexText) {
	  // The keys are row positions in ascending order, so the first match is the first row of that
	  // letter. For rows A, A, B the map is {0:A, 1:A, 2:B}, and touching B gives position 2.
	  int position=-1;
	  for (int i=0;i<mSectionLetter.size();i++){
		  int section=mSectionLetter.keyAt(i);
		  String text = mSectionLetter.get(section).second;
		  if(text.equals(indexText))
		  {
			  position=section;
			  break;
		  }
	  }
	  
	  // The text is updated on every touch change, whether the letter is being shown or hidden.
	  mFloatLetter.setText(indexText);
	  if(touch)
	  {
		  mFloatLetter.setVisibility(View.VISIBLE);
	  }
	  else
	  {
		  // On release, the letter is hidden after DELAY_MILLISECONDS rather than at once.
		  mFloatLetter.postDelayed(new Runnable(){
			  
			  @Override
			  public void run()
			  {
				  mFloatLetter.setVisibility(View.GONE);
			  }
		  }, DELAY_MILLISECONDS);
	  }
	  // A letter with no cities leaves position at -1, and the list does not move.
	  if(position>=0)
	  {
		  // The list's header views are counted before the data rows, so the row position is
		  // shifted by their count.
		  mListView.setSelection(mListView.getHeaderViewsCount()+ position);
	  }
		
	}
	

	
	@Override
	public void onClick(View v) {
		final int id= v.getId();
		
		int from = ((SelectCityAndCinema) getActivity()).getFromType();

		 if( R.id.select_city_title_bar_right_iv == id){

			getActivity().finish();
		} else if( R.id.btn_gps_city_operation == id){
			MobclickAgent.onEvent(getActivity(), StatConstants.MANUAL_REFRESH_GPS_IN_CITYLIST);
			requestNearestCinema(false);
		} else if( R.id.relative_location_city == id || R.id.tv_current_city_name == id){


			// With no network and mHasCinemaSelected false, the user goes to Home instead of
			// cinema selection.
			if(!NetworkUtils.isNetworkAvaliable(getActivity()) && !mHasCinemaSelected){

				Intent intent = new Intent(getActivity(), Home.class);
				startActivity(intent);
				getActivity().finish();

			}else{
				// Only from types 1 and 2 are remapped here; onItemClick also remaps 7.
				if(from == 1){
					((SelectCityAndCinema) getActivity()).setFromType(4);
				}else if(from == 2){
					((SelectCityAndCinema) getActivity()).setFromType(5);
				}

				// The location panel uses the located cinema's city id; the current-city text uses
				// the current city's id.
				if( R.id.relative_location_city == id){
					((SelectCityAndCinema) getActivity()).toSelectCinema(CinemaGlobal.getInst().mRemoteModel.getLocationCinema().getCityId());

				}else{
					((SelectCityAndCinema) getActivity()).toSelectCinema(CinemaGlobal.getInst().mRemoteModel.getCurrentCity().mCityId);
				}
			}

		}

	}


	/**
	 * The only call here passes false for firstTime, which goes straight to updateCinema.
	 */
	private void requestNearestCinema(boolean firstTime){

		Location location = Global.getInst().mLocationProvider.getLocation();
		

    	// The loading text is shown first; if there is no location fix, it is replaced at once by
    	// the failure text and retry label.
    	mGpsLoactionCityTV.setText(R.string.cinema_select_city_location_loading);
    	mGpsLoactionCityBtn.setText(R.string.cinema_refresh);
		if(location != null){

			CinemaGlobal.getInst().mRemoteModel.updateCinema(getActivity(),location,firstTime);
		}else{

			mGpsLoactionCityTV.setText(getString(R.string.cinema_select_city_location_fail));
			mGpsLoactionCityBtn.setText(getString(R.string.cinema_again));

		}
	}





	/**
	 * Handles four actions by their exact strings; any other action is ignored.
	 */
	public class CityChangeBroadCastReciver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if ("com.mirero.app.cinema.CINEMACHANGED".equals(intent
					.getAction())) {
				// Only from type 1 reacts to a cinema change. It copies the current cinema into
				// the location cinema, then opens Home with CLEAR_TOP and finishes this activity.
				int from = ((SelectCityAndCinema) getActivity()).getFromType();

				if(from == 1){

					CinemaGlobal.getInst().mRemoteModel.setLocationCinema(CinemaGlobal.getInst().mRemoteModel.getCurrentCinema());
					Intent intent2Home = new Intent(getActivity(),Home.class);
					intent2Home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					getActivity().startActivity(intent2Home);
					getActivity().finish();

				}

			}else if("com.mirero.app.cinema.LOCATIONCINEMACHANGED".equals(intent
					.getAction())){

			    mGpsLoactionCityTV.setText(CinemaGlobal.getInst().mRemoteModel.getLocationCinema().getCityName());
		    	mGpsLoactionCityBtn.setText(R.string.cinema_refresh);
		    	// The location panel becomes clickable when a location arrives and is made
		    	// unclickable again on failure below.
		    	mRelativeLocationCinema.setClickable(true);

			}else if ("com.mirero.app.cinema.TURNTOHOME".equals(intent
					.getAction())) {
				// Opens Home with CLEAR_TOP and finishes this activity, whatever the from type.
				Intent to2Home = new Intent();
				to2Home.setClass(getActivity(), Home.class);
				to2Home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				getActivity().startActivity(to2Home);
				getActivity().finish();
			}else if("com.mirero.app.cinema.LOCATIONCINEMAFAILED".equals(intent
					.getAction())){

					mGpsLoactionCityTV.setText(getString(R.string.cinema_select_city_location_fail));
					mGpsLoactionCityBtn.setText(getString(R.string.cinema_again));
			    	mRelativeLocationCinema.setClickable(false);
				}


		}

	}


}
