/*
 * Shows the seat map for one cinema show, lets the user pick up to six seats, and hands the chosen
 * seats to ticket purchase after making sure the user is logged in. onCreateView reads the show
 * list and start index from the arguments, wires the seat view, the six-cell grid of chosen seats
 * and the show-picker dialog, then calls requestSeatData. Each successful seat response rebuilds
 * the seat model in OnDataReady. The seat view then calls back into isEnableSeatSelect and
 * isEnableCancelSeat, and both the grid and the seat view update the shared mSelectedArray. The
 * next-step button runs checkLogin, and a local login broadcast runs it again once a login
 * finishes elsewhere.
 */
package com.calvotor.app.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.dao.Seat;
import com.mirero.app.cinema.dao.Show;
import com.mirero.app.cinema.model.util.OrderSeatBoxingUtils.OrderSeat;
import com.mirero.app.cinema.net.InfoAPISeat;
import com.mirero.app.cinema.net.InfoAPISeat.InfoAPISeatResponse;
import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.login.Login;
import com.mirero.app.wanhui.login.WXBindPhone;
import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.BasicResponse.APIFinishCallback;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.utils.NetworkUtils;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;
import com.calvotor.app.SectionSeatSelect.ShowParam;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.model.LoginModel;
import com.calvotor.app.trade.TicketStub;
import com.calvotor.app.util.DimenSetViewUtil;
import com.calvotor.app.util.SeatSelectRule;
import com.calvotor.app.util.TimeUtil;
import com.calvotor.app.widget.SeatSelect;
import com.calvotor.app.widget.SeatSelectConfiguration;
import com.calvotor.app.widget.SeatSelectThumbView;
import com.calvotor.app.widget.SeatSelectView;
import com.calvotor.app.widget.SeatSelectView.OnSeatSelectClickListener;
import com.calvotor.app.widget.SeatSelectView.OnSeatSelectZoomDetector;
import com.calvotor.app.widget.SeatSelectView.OnSeatSelectZoomStateListener;
import com.calvotor.app.widget.SeatSelectView.OnSeatSelectZoomStateListener.ZoomState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

@SuppressWarnings("deprecation")
public class SectionSeatSelectFragment extends Fragment implements
		OnSeatSelectClickListener, OnSeatSelectZoomDetector,
		OnClickListener, OnSeatSelectZoomStateListener, OnItemClickListener {
	/**
	 * Draws the seat map and reports seat taps and zoom changes back through the listener
	 * interfaces this fragment implements.
	 */
	private SeatSelectView mSeatSelectView;

	private SeatSelectConfiguration mConfiguration;

	private SeatSelectThumbView mThumbView;

	private Button mButtonNextStep;

	/**
	 * Show details from the latest successful seat response, read by OnDataReady to fill the
	 * header texts.
	 */
	public Show mShow;
	/**
	 * Whether the seat view is at maximum zoom; it picks which zoom action the zoom button
	 * performs next and which icon it shows.
	 */
	private boolean mIsMax;
	private LinearLayout mPreviouShowLayout;
	private LinearLayout mNextShowLayout;
	private TextView mTextViewShowDimen;
	private ImageView mTextViewShowLanguage;
	private TextView mTextViewScreenName;
	private TextView mTvStartTimeShow;
	private TextView mTvPreviouShowTime;
	private TextView mTvNextShowTime;
	private RelativeLayout mRlContentLayout;
	private ProgressBar mPbLoading;
	private ImageView mIvErrorIcon;
	private TextView mTvErrorText;
	private LinearLayout mLlEmptyLayout;
	private LinearLayout mLlEmptyView;
	private GridView mGridViewSeat;
	private FilmSeatSelectAdapter mFilmSeatSelectAdapter;
	/**
	 * Occupancy ratio above which a show row's seat count is drawn in the busy colour.
	 */
	private static final float NORMAL = 0.8f;
	/**
	 * Marks a seat-grid cell with no seat behind it, so taps on empty cells are ignored.
	 */
	private static final int NO_CHOOSE_SEAT_ID = -1;
	private ImageButton mBtnZoomSeat;
	/**
	 * Cap on seats per order; it also fixes the grid adapter's cell count.
	 */
	private static final int MAX_BOOK_TICKET_NUMBER = 6;
	/**
	 * Seat-picking rule built over the current show's seats and asked before every select or
	 * cancel.
	 */
	private SeatSelectRule mRole;
	public static final String INTENT_EXTRA_SHOW_LIST = "showList";
	public static final String INTENT_EXTRA_SECTION_ID = "sectionId";
	public static final String INTENT_EXTRA_SHOW_CURRENT_POS = "showCurrentPos";

	/**
	 * Seat models of the current show, where list index equals each seat's pos, so pos values can
	 * be used to index back into this list.
	 */
	private ArrayList<SeatSelect> mSeatSelectList;
	private ImageButton mIVBack;
	private TextView mTvTitle;
	private TextView mTvPreviouShow;
	private TextView mTvNextShow;
	private Button mBtnAllShow;
	private FilmShowAdapter mFilmShowAdapter;
	/**
	 * Shows the user can switch between, taken from the fragment arguments; mCurrentShowPos
	 * indexes into it.
	 */
	private ArrayList<ShowParam> mShowParamList;
	private TextView mDialogTitleTV;
	private ListView mListView;
	private Dialog mAlertDialogMenu;
	private Button mMenuCancelBtn;
	/**
	 * Index into mShowParamList of the show whose seats are on screen, and also the row
	 * highlighted in the show picker.
	 */
	private int mCurrentShowPos;
	private NotifyBroadcastReciver mNotifyBroadcastReciver;
	private LocalBroadcastManager mBroadcastManager;
	private ProgressiveDialog mProgressiveDialog;
	private ArrayList<Seat> mSeatList;
	public ArrayList<String> mSeatStatusList;
	/**
	 * Seats chosen so far, in the order they were picked; the grid adapter reads this field
	 * directly, so replacing the list object is enough for the grid to see the change.
	 */
	public List<SeatSelect> mSelectedArray;
	public String mNRowNColumnFormat;
	/**
	 * Row and column names of the chosen seats, built only when next step is pressed and passed to
	 * the ticket screen after login.
	 */
	private ArrayList<OrderSeat> mOrderSeatList;

	/**
	 * Last zoom state acted on, so onCurrentZoomState changes the button only when the state
	 * really changes.
	 */
	private ZoomState mCurrentZoomState;

	private ImageView mIvTitleLeftArrow;

	private ImageView mIvTitleRightArrow;

	/**
	 * One cache per play period of the show picker, holding the id of the first show drawn in that
	 * period so only that row gets a sun or moon icon; OnDataReady clears all three so the picker
	 * recomputes them.
	 */
	private LinkedHashMap<String, Boolean> mDayShowCache = null;
	private LinkedHashMap<String, Boolean> mNightShowCache = null;
	private LinkedHashMap<String, Boolean> mMiddleNightShowCache = null;
	/**
	 * Static typeface set in onCreate and applied to show-picker start times, so onCreate must run
	 * before any picker row is inflated.
	 */
	private static Typeface TYPEFACE;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loads the digit font from the app assets once per fragment creation.
		TYPEFACE = Typeface.createFromAsset(getActivity().getAssets(), "font/digifaw.ttf");
	}

	@SuppressLint("InlinedApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Arguments are read before any view setup because requestSeatData below needs
		// mShowParamList and mCurrentShowPos.
		View view = inflater.inflate(R.layout.cinema_fragment_seat_select,null);
		getIntentExtra();
		mGridViewSeat = (GridView) view.findViewById(R.id.gv_seat_selected_layout);
		mSeatSelectList = new ArrayList<SeatSelect>();
		mFilmSeatSelectAdapter = new FilmSeatSelectAdapter(getActivity());
		mGridViewSeat.setAdapter(mFilmSeatSelectAdapter);
		mGridViewSeat.setOnItemClickListener(this);
		// A tap on a filled grid cell cancels that seat: the cell's mPosId is matched against the
		// seat list and removed through the rule-checked removeSelectedSeatView(int).
		mGridViewSeat.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						 ViewHolderSeat holder = (ViewHolderSeat) view.getTag();
						 // Empty cells carry NO_CHOOSE_SEAT_ID, and a missing tag or list also
						 // means there is nothing to cancel.
						 if (holder == null || mSeatSelectList == null || holder.mPosId == NO_CHOOSE_SEAT_ID) {
							return;
						 }
						 for (int i = 0; i < mSeatSelectList.size(); i++) {
							 SeatSelect seatSelect = mSeatSelectList.get(i);
							 if (seatSelect.getPos() ==holder.mPosId) {
								 removeSelectedSeatView(seatSelect.getPos());
								 mFilmSeatSelectAdapter.refreshSeatData();
								 return;
							 }
							 
						 }
					}
				});
		mPreviouShowLayout = (LinearLayout) view.findViewById(R.id.previou_show_layout);
		mPreviouShowLayout.setOnClickListener(this);
		mNextShowLayout = (LinearLayout) view.findViewById(R.id.next_show_layout);
		mNextShowLayout.setOnClickListener(this);
		mIvTitleLeftArrow = (ImageView) view.findViewById(R.id.title_left_arrow);
		mIvTitleRightArrow = (ImageView) view.findViewById(R.id.title_right_arrow);
		mTextViewShowDimen = (TextView) view.findViewById(R.id.tv_show_dimen);
		mTextViewShowLanguage = (ImageView) view.findViewById(R.id.tv_show_language);
		mTextViewScreenName = (TextView) view.findViewById(R.id.tv_screen_name);
		mSeatSelectView = (SeatSelectView) view.findViewById(R.id.select_seat_view);
		mThumbView = (SeatSelectThumbView) view.findViewById(R.id.thumb_view);
		mRlContentLayout = (RelativeLayout) view.findViewById(R.id.rl_content_layout);
		mPbLoading = (ProgressBar) view.findViewById(R.id.pb_loading);
		
		mButtonNextStep = (Button) view.findViewById(R.id.btn_next_step);
		mButtonNextStep.setOnClickListener(this);
		mTvStartTimeShow = (TextView) view.findViewById(R.id.tv_start_time_show);
		mTvPreviouShowTime = (TextView) view.findViewById(R.id.tv_previou_show_time);
		mTvNextShowTime = (TextView) view.findViewById(R.id.tv_next_show_time);
		mLlEmptyLayout = (LinearLayout) view.findViewById(R.id.ll_empty_layout);
		mLlEmptyView = (LinearLayout) view.findViewById(R.id.ll_empty_view);
		mLlEmptyView.setOnClickListener(this);
		mIvErrorIcon = (ImageView) view.findViewById(R.id.iv_error_icon);
		mTvErrorText = (TextView) view.findViewById(R.id.tv_error_text);
		mIVBack = (ImageButton) view.findViewById(R.id.title_bar_left_btn);
		mIVBack.setVisibility(View.VISIBLE);
		mIVBack.setImageResource(R.drawable.title_back_selector);
		mIVBack.setOnClickListener(this);
		mTvPreviouShow = (TextView) view.findViewById(R.id.tv_previou_show);
		mTvNextShow = (TextView) view.findViewById(R.id.tv_next_show);
		mBtnAllShow = (Button) view.findViewById(R.id.title_bar_right_btn);
		mBtnAllShow.setText(R.string.cinema_seat_select_all_show);
		mBtnAllShow.setOnClickListener(this);
		mBtnAllShow.setVisibility(View.VISIBLE);
        mTvTitle = (TextView) view.findViewById(R.id.title_bar_title);
        mBtnZoomSeat = (ImageButton) view.findViewById(R.id.btn_zoom_seat);
		mBtnZoomSeat.setOnClickListener(this);
		
		// The configuration must exist before it is handed to the seat view, and it needs
		// mThumbView, which is found just above.
		initSeatConfiguration();
		mSeatSelectView.setConfiguation(mConfiguration);
		mSeatSelectView.setOnSeatSelectClickListener(this);
		mSeatSelectView.setOnSeatSelectZoomDetector(this);
		mSeatSelectView.setOnSeatSelectZoomStateListener(this);
		mSeatList = new ArrayList<Seat>();
		// The lists are created before requestSeatData, which clears mSelectedArray and later
		// fills the seat lists in its callback.
		mSeatSelectList = new ArrayList<SeatSelect>();
		mSelectedArray = new ArrayList<SeatSelect>();
		// Row/column format for seat labels.
		mNRowNColumnFormat = getResources().getString(R.string.cinema_seat_n_row_n_column);
		// Starts loading seats for the show chosen by the caller.
		requestSeatData(mCurrentShowPos);
		initChooseFilmShowMenu();
		
		// Listens for the login action on the app-wide local broadcast manager so an order started
		// before logging in can continue via checkLogin; the receiver is unregistered in
		// onDestroyView.
		mBroadcastManager = LocalBroadcastManager.getInstance(MainApp.getInst().getApplicationContext());
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.mirero.app.wanhui.LOGIN");
		mNotifyBroadcastReciver = new NotifyBroadcastReciver();
		mBroadcastManager.registerReceiver(mNotifyBroadcastReciver,intentFilter);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Closes any login progress dialog with the view, and drops it so showProgressDialog
		// builds a fresh one next time.
		dismissProgressDialog();
		mProgressiveDialog = null;
		
		if (mNotifyBroadcastReciver != null) {
			mBroadcastManager.unregisterReceiver(mNotifyBroadcastReciver);
		}
	}

	/**
	 * Builds the bottom show-picker dialog once; its rows come from FilmShowAdapter and row taps
	 * go to this fragment's onItemClick.
	 */
	private void initChooseFilmShowMenu() {
		mAlertDialogMenu = new Dialog(getActivity(), R.style.CinemaMenuDialog);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.cinema_dialog_menu_change_film_show, null);
		mDialogTitleTV = (TextView) view.findViewById(R.id.tv_dialog_menu_title);
		mDialogTitleTV.setText(R.string.cinema_seat_select_all_show);
		mListView = (ListView) view.findViewById(R.id.refreshable_list);
		mFilmShowAdapter = new FilmShowAdapter(getActivity());
		mListView.setAdapter(mFilmShowAdapter);
		mMenuCancelBtn = (Button) view.findViewById(R.id.btn_dialog_menu_cancel);
		mAlertDialogMenu.setContentView(view);
		mMenuCancelBtn.setOnClickListener(this);
		mListView.setOnItemClickListener(this);
	}

	/**
	 * Reads the show list and start index; a missing list throws IllegalArgumentException at once,
	 * because every later step indexes into it.
	 */
	private void getIntentExtra() {
		Bundle bundle = getArguments();
		mShowParamList = bundle.getParcelableArrayList(INTENT_EXTRA_SHOW_LIST);
		mCurrentShowPos = bundle.getInt(INTENT_EXTRA_SHOW_CURRENT_POS);
		if (mShowParamList == null) {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Registers how each seat type code is drawn. Only "F" is added with true, with its own
	 * selected drawable and the thumb view. The other four codes share the off drawable and are
	 * added with false. OnDataReady gives unavailable seats type "T", so they draw like these
	 * four.
	 */
	private void initSeatConfiguration() {
		mConfiguration = new SeatSelectConfiguration();
		mConfiguration.addSeatType("F",R.drawable.cinema_seat, true).setSeatSelecedResourceId(R.drawable.cinema_seat_on).setThumbView(mThumbView);
		mConfiguration.addSeatType("R",R.drawable.cinema_seat_off, false);
		mConfiguration.addSeatType("B",R.drawable.cinema_seat_off, false);
		mConfiguration.addSeatType("T",R.drawable.cinema_seat_off, false);
		mConfiguration.addSeatType("H",R.drawable.cinema_seat_off, false);
	}
	
	/**
	 * Loads seats for the show at position. With no network it only shows the error layout with a
	 * network message; tapping the empty view calls this again for mCurrentShowPos.
	 */
	private void requestSeatData(final int position) {
		if (NetworkUtils.isNetworkAvaliable(getActivity())) {
			mLlEmptyView.setVisibility(View.GONE);
			mLlEmptyLayout.setVisibility(View.GONE);
			// Any earlier selection is dropped before loading, since seats belong to one show.
			mSelectedArray.clear();
			final ShowParam show = mShowParamList.get(position);
			mPbLoading.setVisibility(View.VISIBLE);
			mRlContentLayout.setVisibility(View.GONE);
			// Each load starts from minimum zoom.
			mSeatSelectView.setZoomMin();
			InfoAPISeat api = new InfoAPISeat(show.mShowId);
			new WandaHttpResponseHandler(api, new APIFinishCallback() {
				@Override
				public void OnRemoteApiFinish(BasicResponse response) {
					// The response may arrive after the screen has closed, in which case nothing
					// is touched.
					if (getActivity() == null || getActivity().isFinishing()) {
						return;
					}
					if (response.status == 0) {
						// mCurrentShowPos moves to the new show only on success, so a failed
						// switch keeps the previous index for the retry and the title arrows.
						mCurrentShowPos = position;
						InfoAPISeatResponse seatResponse = (InfoAPISeatResponse) response;
						mSeatList.clear();
						mSeatSelectList.clear();
						mSeatList = seatResponse.mSeatList;
						mSeatStatusList = seatResponse.mSeatStatusList;
						mShow = seatResponse.mShowBean;
						OnDataReady();
					} else {
						// On an error status the server message is shown both in the empty layout
						// and as a toast.
						mPbLoading.setVisibility(View.INVISIBLE);
						mIvErrorIcon.setImageResource(R.drawable.icon_prompt);
						mTvErrorText.setText(response.msg);
						mLlEmptyLayout.setVisibility(View.VISIBLE);
						mLlEmptyView.setVisibility(View.VISIBLE);
						Toast.makeText(getActivity(), response.msg, Toast.LENGTH_SHORT).show();
					}
				}
			});
			WandaRestClient.execute(api);
		} else {
			mIvErrorIcon.setImageResource(R.drawable.icon_prompt);
			mPbLoading.setVisibility(View.INVISIBLE);
			mLlEmptyLayout.setVisibility(View.VISIBLE);
			mLlEmptyView.setVisibility(View.VISIBLE);
			mTvErrorText.setText(R.string.errcode_network_unavailable);
		}
	}

	/**
	 * Turns a successful response into UI: header texts, one SeatSelect per Seat, a fresh rule
	 * over those seats, and a cleared set of day/night caches.
	 */
	private void OnDataReady() {
		updateTitleUI();
        mPbLoading.setVisibility(View.GONE);
        mRlContentLayout.setVisibility(View.VISIBLE);
        mTextViewShowLanguage.setImageLevel(DimenSetViewUtil.getLanguageLevel(mShow.getShowLanguage()));
        mTextViewShowLanguage.setVisibility(View.VISIBLE);
        mTextViewShowDimen.setText(mShow.getShowDimen());
        mTvStartTimeShow.setText(TimeUtil.getFormatTime(mShow.getStartTime().longValue(),"MM月dd日 HH:mm"));
        mTvTitle.setText(mShow.getFilmName());
        // Header line is the current cinema's name, then the hall name, then a fixed screen label.
        mTextViewScreenName.setText(CinemaGlobal.getInst().mRemoteModel.getCurrentCinema().getName() + mShow.getHallName() + getString(R.string.cinema_select_seat_screen));
        int count = mSeatList.size();
        for (int i = 0; i < count; i++) {
        	Seat seat = mSeatList.get(i);
        	SeatSelect seatSelect = new SeatSelect(seat);
        	// pos is the seat's index in mSeatList, so mSeatSelectList.get(pos) always finds the
        	// same seat later.
        	seatSelect.setPos(i);
        	// Unavailable seats are forced to type "T", and available ones keep their status
        	// string as type, which must match a code registered in initSeatConfiguration.
        	if(!seatSelect.isAvailable()) {
        		seatSelect.setType("T");
        	} else {
        		seatSelect.setType(seat.getSeatStatus());
        	}
        	mSeatSelectList.add(seatSelect);
        }
        mSeatSelectView.setSeatList(mSeatSelectList);
        // The rule is rebuilt per show, because it holds this show's seat list.
        mRole = new SeatSelectRule(mSeatSelectList);
        for (int i = 0; i < MAX_BOOK_TICKET_NUMBER; i++) {
        	refreshSelectGridView();

		}
        // Clearing the caches makes the show picker redo its first-in-period icons for the new
        // current show.
        mDayShowCache = null;
        mNightShowCache = null;
        mMiddleNightShowCache = null;
	}

	/**
	 * Shows previous/next links, hiding either one at the ends of the show list. Example with 3
	 * shows: at index 0 the previous link is hidden and the next link shows the time of show 1,
	 * and at index 2 the next link is hidden.
	 */
	private void updateTitleUI() {
		mPreviouShowLayout.setVisibility(View.VISIBLE);
		mNextShowLayout.setVisibility(View.VISIBLE);
		mIvTitleLeftArrow.setVisibility(View.VISIBLE);
		mIvTitleRightArrow.setVisibility(View.VISIBLE);
		if (mCurrentShowPos==0) {
			mPreviouShowLayout.setVisibility(View.INVISIBLE);
			mIvTitleLeftArrow.setVisibility(View.INVISIBLE);
		} else {
			mTvPreviouShow.setText(R.string.cinema_seat_previou_show);
			ShowParam show = mShowParamList.get(mCurrentShowPos - 1);
			mTvPreviouShowTime.setText(TimeUtil.getFormatTime(show.mStartTime.longValue(), "HH:mm"));
		}
		if (mCurrentShowPos == mShowParamList.size() -1) {
			mTvNextShow.setText(R.string.cinema_seat_next_show);
			mNextShowLayout.setVisibility(View.INVISIBLE);
			mIvTitleRightArrow.setVisibility(View.INVISIBLE);
		}else {
			mTvNextShow.setText(R.string.cinema_seat_next_show);
			ShowParam show = mShowParamList.get(mCurrentShowPos + 1);
			mTvNextShowTime.setText(TimeUtil.getFormatTime(show.mStartTime.longValue(), "HH:mm"));
		}
	}
	
	/**
	 * Called by the seat view when a seat is tapped; returning true lets the view mark the seat as
	 * selected. The seat is added to mSelectedArray only when fewer than six are chosen, pos is in
	 * range and the rule allows it.
	 */
	@Override
	public boolean isEnableSeatSelect(int pos) {
		 FragmentActivity activity = getActivity();
		 boolean selected = false;
		 if (activity == null || activity.isFinishing()) {
			return false;
		}
		 // At six seats the cap toast is shown and false is returned without asking the rule.
		 if (mSelectedArray.size() >= MAX_BOOK_TICKET_NUMBER ) {
			Toast.makeText(activity, String.format(getResources().getString(R.string.cinema_seat_max_selected_toast), MAX_BOOK_TICKET_NUMBER),Toast.LENGTH_SHORT).show();
		} else {
			
			// An out-of-range pos returns false with no toast.
			if (pos < mSeatSelectList.size()) {
				
				SeatSelect seatSelect = mSeatSelectList.get(pos);
			
				if (mRole.isEnableSeatSelected(seatSelect.getColumnIndex(), seatSelect.getRowIndex())) {
					mSelectedArray.add(seatSelect);
					refreshSelectGridView();
					selected = true;
				} else {
					Toast.makeText(getActivity(), R.string.cinema_select_seat_role_not_selected, Toast.LENGTH_SHORT).show();
				}
			}
		}
		 return selected;
	}
	
	/**
	 * Called by the seat view when a selected seat is tapped. With at least one seat chosen the
	 * rule decides, and on success the seat leaves mSelectedArray. With none chosen, cancelling is
	 * always allowed.
	 */
	@Override
	public boolean isEnableCancelSeat(int pos) {
		SeatSelect seatSelect = mSeatSelectList.get(pos);
		boolean isEnable = false;
		if (mSelectedArray.size()>0) {
			isEnable = mRole.isEnableSeatCancal(seatSelect.getColumnIndex(), seatSelect.getRowIndex());
			if (isEnable) {
				MobclickAgent.onEvent(getActivity(), "select_seat_cancel_seat");
				removeSelectedSeatView(seatSelect);
			} else {
				Toast.makeText(getActivity(), R.string.cinema_select_seat_role_not_selected, Toast.LENGTH_SHORT).show();
			}
		} else {
			isEnable = true;
			MobclickAgent.onEvent(getActivity(), "select_seat_cancel_seat");
			removeSelectedSeatView(seatSelect);
		}
		return isEnable;
	}

	/**
	 * Sets the zoom button icon from which zoom directions are still possible; if both flags are
	 * false the zoom-out icon and mIsMax true win, being applied last.
	 */
	@Override
	public void onZoomEnable(boolean isZoomInEnable, boolean isZoomOutEnable) {
		FragmentActivity activity = getActivity();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		
		if (!isZoomInEnable) {
			mBtnZoomSeat.setBackgroundResource(R.drawable.cinema_select_seat_zoom_in);
			mIsMax = false;
		}
		
		if (!isZoomOutEnable) {
			mBtnZoomSeat.setBackgroundResource(R.drawable.cinema_select_seat_zoom_out);
			mIsMax = true;
		}
	}

	/**
	 * Redraws the six grid cells from the current mSelectedArray.
	 */
	private void refreshSelectGridView() {
			mFilmSeatSelectAdapter.refreshSeatData();
	}

	/**
	 * remove selected seat view
	 * @param seat
	 */
	private void removeSelectedSeatView(SeatSelect seat) {
		// Rebuilds the selection without any entry whose pos matches, dropping null entries too,
		// and swaps it in so the grid adapter reads the new list.
		List<SeatSelect> newSelectArray = new ArrayList<SeatSelect>();
		SeatSelect newSeatSelect;
		for (int i = 0; i < mSelectedArray.size(); i++) {
			newSeatSelect = mSelectedArray.get(i);
			if (newSeatSelect != null) {
				if (newSeatSelect.getPos() != seat.getPos()) {
					newSelectArray.add(newSeatSelect);
				}
			}
		}
		mSelectedArray.clear();
		mSelectedArray = newSelectArray;
		refreshSelectGridView();
	}
    /**
     * remove selected seat view
     * @param position
     */
	private void removeSelectedSeatView(int position) {
        // Used for grid taps, which do not start in the seat view, so the view must also be told
        // to unselect the seat; a rule refusal shows a toast and leaves both unchanged.
        SeatSelect seatSelect = mSeatSelectList.get(position);
        boolean isEnable = mRole.isEnableSeatCancal(seatSelect.getColumnIndex(), seatSelect.getRowIndex());
		if (isEnable) {
			mSeatSelectView.cancelSeat(seatSelect);
			removeSelectedSeatView(seatSelect);
		} else {
			Toast.makeText(getActivity(), R.string.cinema_select_seat_role_not_selected, Toast.LENGTH_SHORT).show();
		}
	}
	

	/**
	 * Keeps the zoom button in step with gestures; ZOOMING counts as MIN, so mid-gesture the
	 * button offers zoom-in.
	 */
	@Override
	public void onCurrentZoomState(ZoomState zoomState) {
		if (zoomState == OnSeatSelectZoomStateListener.ZoomState.ZOOMING) {
			zoomState = OnSeatSelectZoomStateListener.ZoomState.MIN;
		}
		// Acts only on a real change, so repeated callbacks with the same state do not reset the
		// icon.
		if (mCurrentZoomState != zoomState) {
			if (zoomState == OnSeatSelectZoomStateListener.ZoomState.MAX) {
				mIsMax = true;
				mBtnZoomSeat.setBackgroundResource(R.drawable.cinema_select_seat_zoom_out);
		    } else {
		    	mIsMax = false;
		    	mBtnZoomSeat.setBackgroundResource(R.drawable.cinema_select_seat_zoom_in);
			}
			mCurrentZoomState = zoomState;
		}
	}
	
	/**
	 * Moves to the next show if there is one; the index advances only when that load succeeds.
	 */
	private void showNextShowSeat() {
		int newPos = mCurrentShowPos + 1;
		if (newPos < mShowParamList.size()) {
			requestSeatData(newPos);
		} 
	}

	private void showPreviouShowSeat() {
	    int newPos = mCurrentShowPos - 1;
	    if (newPos >= 0) {
		   requestSeatData(newPos);
	    }
	}
	/**
	 * One handler for every clickable view here, chosen by view id.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.title_bar_left_btn) {
			getActivity().finish();
		} else if (id == R.id.title_bar_right_btn) {
			// Refreshes the picker's rows from the show list and opens it at the bottom, stretched
			// to the full display width after show().
			if (mShowParamList.size() >=1) {
				mFilmShowAdapter.setData(mShowParamList);
				Window window = mAlertDialogMenu.getWindow();
				window.setGravity(Gravity.BOTTOM);
				window.setWindowAnimations(R.style.CinemaMenuAnimation);
				mAlertDialogMenu.show();
				WindowManager.LayoutParams mParams = mAlertDialogMenu.getWindow().getAttributes();
				WindowManager wm = getActivity().getWindowManager();
				Display display = wm.getDefaultDisplay();
				mParams.width = (int) (display.getWidth() * 1.0);
				mAlertDialogMenu.getWindow().setAttributes(mParams);
			}
			MobclickAgent.onEvent(getActivity(), "select_seat_change_show");
		} else if (id == R.id.btn_zoom_seat) {
			// Toggles between min and max zoom, and updates mIsMax and the icon right away instead
			// of waiting for the zoom callbacks.
			if (mIsMax) {
				mSeatSelectView.setZoomMin();
				mBtnZoomSeat.setBackgroundResource(R.drawable.cinema_select_seat_zoom_in);
				mIsMax = false;
				MobclickAgent.onEvent(getActivity(), "select_seat_click_zoomout");
		    } else {
		    	mSeatSelectView.setZoomMax();
		    	mBtnZoomSeat.setBackgroundResource(R.drawable.cinema_select_seat_zoom_out);
		    	mIsMax = true;
		    	MobclickAgent.onEvent(getActivity(), "select_seat_click_zoomin");
		    	
			}
		} else if (id == R.id.btn_next_step) {
			if (mSelectedArray.size() == 0) {
				Toast.makeText(getActivity(), R.string.cinema_seat_no_selected_toast, Toast.LENGTH_SHORT).show();
			} else {
				// Turns the chosen seats into order seats in pick order, keeping only column and
				// row names.
				mOrderSeatList = new ArrayList<OrderSeat>();
				for (int i = 0; i < mSelectedArray.size(); i++) {
					SeatSelect seat = mSelectedArray.get(i);
					mOrderSeatList.add(new OrderSeat(seat.getColumnName(), seat.getRowName()));
				}
				if (mCurrentShowPos >= mShowParamList.size()) {
					throw new IllegalAccessError("mCurrentShowPos is error");
				}
				// Ticket purchase goes through checkLogin, which may defer it until the login
				// broadcast arrives.
				checkLogin();
			}
		} else if (id == R.id.previou_show_layout) {
			MobclickAgent.onEvent(getActivity(), "select_seat_click_prev");
			showPreviouShowSeat();
		} else if (id == R.id.next_show_layout) {
			showNextShowSeat();
			MobclickAgent.onEvent(getActivity(), "select_seat_click_next");
		} else if (id == R.id.btn_dialog_menu_cancel) {
			mAlertDialogMenu.dismiss();
		} else if (id == R.id.ll_empty_view) {
			requestSeatData(mCurrentShowPos);
		}
	}
	
	/**
	 * Opens the ticket screen only when the cinema login is valid and mOrderSeatList has seats.
	 * Without the app login it starts the Login screen, and without a bound phone it starts phone
	 * binding. With an app login and a bound phone it runs the cinema login under a progress
	 * dialog and goes on on status 0. The login broadcast calls this again, so the saved seats are
	 * used once login completes.
	 */
	private void checkLogin() {
		if (!CinemaGlobal.getInst().mLoginModel.isLogin()) {
			if (!Global.getInst().mLoginModel.isLogin()) {
				getActivity().startActivity(new Intent(getActivity(), Login.class));
			} else if (!Global.getInst().mUserModel.isWXBindPhone()) {
					startActivity(WXBindPhone.buildIntent(getActivity()));
			} else {
				showProgressDialog();
				CinemaGlobal.getInst().mLoginModel.loginWithWanhui(new LoginModel.OnLoginAPIEventListener() {
					@Override
					public void OnAPIInProgress(int progress) {
					}
					@Override
					public void OnAPIFinish(int status, String msg) {
						// The dialog is dismissed before the lifecycle check so it never stays
						// open on an early return.
						dismissProgressDialog();
						Activity activity = getActivity();
						if (activity == null || activity.isFinishing()) {
							return;
						}
	
						if (status == 0) {
							// Login alone does not open the ticket screen; there must be seats
							// from a next-step press.
							if (mOrderSeatList !=null && mOrderSeatList.size()>0) {
								ShowParam show = mShowParamList.get(mCurrentShowPos);
								Intent intent = TicketStub.buildIntent(getActivity(), show.mShowId,mOrderSeatList);
								startActivity(intent);
							}
						} else {
							Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		} else if (mOrderSeatList !=null && mOrderSeatList.size()>0){
			ShowParam show = mShowParamList.get(mCurrentShowPos);
			Intent intent = TicketStub.buildIntent(getActivity(), show.mShowId,mOrderSeatList);
			startActivity(intent);
		}
	}
	
	/**
	 * Reuses one progress dialog and shows it only while the activity is not finishing and the
	 * dialog is not already visible.
	 */
	private void showProgressDialog() {
		Activity activity = getActivity();
		if (!activity.isFinishing()) {
			if (mProgressiveDialog == null) {
				mProgressiveDialog = new ProgressiveDialog(activity);
				mProgressiveDialog.setMessage(com.mirero.pay.R.string.loading);
			}
			if (!mProgressiveDialog.isShowing()) {
				mProgressiveDialog.show();
			}
		}
	}

	private void dismissProgressDialog() {
		if(mProgressiveDialog != null && mProgressiveDialog.isShowing()){
			mProgressiveDialog.dismiss();
		}
	}

	/**
	 * A row of the show picker was tapped: the dialog closes and seats load for that row's show.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mAlertDialogMenu.dismiss();
		requestSeatData(position);
		mCurrentShowPos = position;
	}
	
	/**
	 * Feeds the show picker's rows from the show list passed to setData; it starts empty until the
	 * picker is first opened.
	 */
	class FilmShowAdapter extends BaseAdapter {
		private final LayoutInflater mInflater;
		private ArrayList<ShowParam> mShows;

		public FilmShowAdapter(Context mcContext) {
			mInflater = LayoutInflater.from(mcContext);
			mShows = new ArrayList<ShowParam>();
		}
		
		public void setData(ArrayList<ShowParam> list) {
			mShows = list;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mShows.size();
		}

		@Override
		public Object getItem(int position) {
			return mShows.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			ViewHolder viewHolder = null;
			if (view == null) {
				view = mInflater.inflate(R.layout.cinema_listitem_change_film_show, null);
				viewHolder = ViewHolder.findAndCacheView(view);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}
			bindData(position, viewHolder);
			return view;
		}

		/**
		 * Fills one picker row: times, hall, prices, language and dimension, seat occupancy, the
		 * current-show highlight and the day/night icon.
		 */
		private void bindData(int position, ViewHolder holder) {
            ShowParam mParam = mShows.get(position);
            holder.mFilmId = mParam.mFilmId;
            holder.mShowId = mParam.mShowId;
            
            holder.mStartTime = TimeUtil.formatHourAndMin(mParam.mStartTime);
            holder.mStartTimeView.setText(holder.mStartTime);
            holder.mEndTimeView.setText(getString(R.string.cinema_show_end_time,
                    TimeUtil.formatHourAndMin(mParam.mEndTime.longValue())));
            
            holder.mHallType = mParam.mHallType;
            // Hall type 1 shows the hall icon instead of a hall name and lists the service price,
            // hiding the price slash and online tip.
            if (holder.mHallType == 1 ) {
                holder.mHallNameView.setText("");
                holder.mHallNameView.setBackgroundResource(R.drawable.cinema_icon_hall_vip);
                holder.mOnlinePriceView.setText(getString(R.string.cinema_show_service_price, (mParam.mShowServicePrice / 100)));
                holder.mShowPriceSlashView.setVisibility(View.GONE);
                holder.mShowOnlinePriceTipView.setVisibility(View.GONE);
                holder.mRlFilmShowOnlinePriceView.setVisibility(View.VISIBLE);
            } else {
            	holder.mHallNameView.setBackgroundResource(0);
            	holder.mHallNameView.setText(mParam.mHallName);
            	// For other halls the online-price block is shown only when the online price is
            	// above the normal price.
            	if (mParam.mShowOnLinePrice <= mParam.mShowPrice ) {
            		holder.mShowOnlinePriceTipView.setVisibility(View.INVISIBLE);
            		holder.mRlFilmShowOnlinePriceView.setVisibility(View.INVISIBLE);
            	} else {
            		holder.mOnlinePriceView.setText(String.format(getString(R.string.cinema_show_price),(mParam.mShowOnLinePrice / 100)));
            		holder.mShowPriceSlashView.setVisibility(View.VISIBLE);
            		holder.mShowOnlinePriceTipView.setVisibility(View.VISIBLE);
            		holder.mRlFilmShowOnlinePriceView.setVisibility(View.VISIBLE);
				}
            }
            
            holder.mPriceView.setText(String.format(getString(R.string.cinema_show_price), (mParam.mShowPrice / 100)));
            holder.mShowTypeView.setImageLevel(DimenSetViewUtil.getLanguageLevel(mParam.mShowLanguage));
            holder.mShowTypeView.setImageResource(R.drawable.cinema_icon_language_level_list);
            holder.mHallTypeView.setText(mParam.mShowDimen);
            
            int totalSeatNum = mParam.mHallCapacity;
            int restSeatNum = mParam.mAvailableSeatCount;
            // Occupancy is sold seats over capacity. Example: capacity 100 with 15 left gives
            // 0.85, above 0.8, so the busy colour is used; 30 left gives 0.7 and the normal
            // colour. With capacity 0 the colour is left as it was.
            if (totalSeatNum > 0) {
                float temp = (float) (totalSeatNum - restSeatNum) / totalSeatNum;
                if (temp <= NORMAL) {
                    holder.mStateView.setTextColor(getResources().getColor(R.color.cinema_color4));
                } else if(temp > NORMAL){
                    holder.mStateView.setTextColor(getResources().getColor(R.color.cinema_film_show_busy_color));
                }
            }
            holder.mStateView.setText(String.format(getString(R.string.cinema_show_state), restSeatNum, totalSeatNum));
            
            // The show being viewed gets the busy background, marking it in the list.
            if (position == mCurrentShowPos) {
            	holder.mView.setBackgroundResource(R.drawable.cinema_listitem_show_bg_busy);
		    } else {
		    	holder.mView.setBackgroundResource(R.drawable.cinema_listitem_show_bg);
		    }
            
            setupDayOrNightView(holder, holder.mStartTime, holder.mShowId);
		}
		/**
		 * Puts a sun or moon icon only on the first show of each play period; later rows of that
		 * period hide it. For example, periods 1, 1, 2 give a sun, then no icon, then a moon. Each
		 * cache keeps the first show id it saw, so rebinding that row still finds its id and keeps
		 * the icon.
		 */
		private void setupDayOrNightView(ViewHolder holder, String startTime, String showId) {
	        int playPeriod = TimeUtil.getCinemaPlayPeriod(startTime);
	        
	        // Period 0 uses the moon icon and the night line.
	        if (playPeriod == 0) {
	        	if (mMiddleNightShowCache== null || mMiddleNightShowCache.size()== 0) {
	        		 mMiddleNightShowCache = new LinkedHashMap<String, Boolean>();
	 	             mMiddleNightShowCache.put(showId, true);
	        		 setShowNightView(holder);
	        	} else {
	        		if (mMiddleNightShowCache.containsKey(showId)) {
	        			setShowNightView(holder);
					} else {
						holder.mShowTimeView.setVisibility(View.GONE);
					}
				}
	            holder.mShowLineView.setBackgroundResource(R.drawable.cinema_film_show_night_bg);
	        } else if (playPeriod == 1){
	        	if (mDayShowCache == null || mDayShowCache.size()==0) {
	        	   mDayShowCache = new LinkedHashMap<String, Boolean>();
	               mDayShowCache.put(showId, true);
	               setShowDayView(holder);
				} else {
					if (mDayShowCache.containsKey(showId)) {
						setShowDayView(holder);
					} else {
						holder.mShowTimeView.setVisibility(View.GONE);
					}
				}
	            holder.mShowLineView.setBackgroundResource(R.drawable.cinema_film_show_day_bg);
	        } else if (playPeriod == 2) {
	        	// A period 2 row gets no icon, only the night line, when period 0 shows have been
	        	// drawn and no period 1 show has.
	        	if (mMiddleNightShowCache != null && mMiddleNightShowCache.size()>0 && (mDayShowCache ==null ||mDayShowCache.size()==0)) {
	        		 holder.mShowTimeView.setVisibility(View.GONE);
	        		 holder.mShowLineView.setBackgroundResource(R.drawable.cinema_film_show_night_bg);
	        	}else {
	        		if (mNightShowCache == null || mNightShowCache.size() == 0) {
	        			mNightShowCache = new LinkedHashMap<String, Boolean>();
	        			mNightShowCache.put(showId, true);
	        			setShowNightView(holder);
					} else {
						if (mNightShowCache.containsKey(showId)) {
							setShowNightView(holder);
						} else {
							holder.mShowTimeView.setVisibility(View.GONE);
						}
					}
	        		holder.mShowLineView.setBackgroundResource(R.drawable.cinema_film_show_night_bg);
				}
	        }
	    }
	    
	    private void setShowDayView(ViewHolder holder) {
	        holder.mShowTimeView.setVisibility(View.VISIBLE);
	        holder.mShowTimeView.setImageResource(R.drawable.cinema_film_show_sun_icon);
	        
	    }
	    
	    private void setShowNightView(ViewHolder holder) {
	        holder.mShowTimeView.setVisibility(View.VISIBLE);
	        holder.mShowTimeView.setImageResource(R.drawable.cinema_film_show_moon_cion);
	        
	    }
	}

	/**
	 * Caches the views of one show-picker row in the row's tag, plus the show data last bound to
	 * it.
	 */
	private static class ViewHolder {
        public String mShowId;
        public String mFilmId;
        public int mOnlinePrice;
        public boolean isSupportOnline;
        int mRestSeatNum;
        public String mStartTime;
        int mHallType;
        int mPrice;
        TextView mPriceView;
        ImageView mShowTypeView;
        TextView mHallTypeView;
        TextView mStateView;
        TextView mOnlinePriceView;
        TextView mHallNameView;
        TextView mStartTimeView;
        TextView mEndTimeView;
        LinearLayout mView;
        TextView mShowOnlinePriceTipView;
        ImageView mShowPriceSlashView;
        RelativeLayout mRlFilmShowOnlinePriceView;
        
        ImageView mShowTimeView;
        ImageView mShowLineView;
        RelativeLayout mViewShow;
        
        /**
         * Finds each row view once and stores the holder as the row's tag; the start time gets the
         * static TYPEFACE, so this needs onCreate to have run.
         */
        public static ViewHolder findAndCacheView(View view) {
            ViewHolder holder = new ViewHolder();
            holder.mShowTypeView = (ImageView) view.findViewById(R.id.iv_listitem_film_show_language);
            holder.mHallTypeView = (TextView) view.findViewById(R.id.tv_listitem_film_show_hall_type);
            holder.mStartTimeView = (TextView) view.findViewById(R.id.tv_listitem_film_show_start_time);
            holder.mStateView = (TextView) view.findViewById(R.id.tv_listitem_film_show_hall_state);
            holder.mOnlinePriceView = (TextView) view.findViewById(R.id.tv_listitem_film_show_online_price);
            holder.mHallNameView = (TextView) view.findViewById(R.id.tv_listitem_film_show_hall_name);
            holder.mView = (LinearLayout) view.findViewById(R.id.ll_listitem_film_show);
            holder.mStartTimeView.setTypeface(TYPEFACE);
            holder.mEndTimeView = (TextView) view.findViewById(R.id.tv_listitem_film_show_end_time);
            holder.mPriceView = (TextView) view.findViewById(R.id.tv_listitem_film_show_price);
            holder.mShowOnlinePriceTipView = (TextView) view.findViewById(R.id.tv_film_show_online_price_tip);
            holder.mViewShow = (RelativeLayout) view.findViewById(R.id.rl_view_show);
            
            holder.mShowTimeView = (ImageView)view.findViewById(R.id.iv_listitem_film_show_time_icon);
            holder.mShowLineView = (ImageView)view.findViewById(R.id.iv_listitem_film_show_line);
            holder.mRlFilmShowOnlinePriceView = (RelativeLayout) view.findViewById(R.id.rl_film_show_online_price_view);
            holder.mShowPriceSlashView = (ImageView) view.findViewById(R.id.iv_cinema_film_show_price_slash);
            view.setTag(holder);
            return holder;
        }
    }
		
	/**
	 * Caches one grid cell's views; mPosId is the seat index of the seat shown, or
	 * NO_CHOOSE_SEAT_ID for an empty cell, which the grid's click listener reads.
	 */
	private static class ViewHolderSeat {
		int mPosId;
		TextView mSeatNotInfo;
		TextView mSeatInfo;
		LinearLayout mLlSeatInfo;
		private static ViewHolderSeat findAndCacheView(View view) {
			ViewHolderSeat holder = new ViewHolderSeat();
			holder.mSeatNotInfo = (TextView) view.findViewById(R.id.tv_seat_not_info);
			holder.mSeatInfo = (TextView) view.findViewById(R.id.tv_seat_info);
			holder.mLlSeatInfo = (LinearLayout) view.findViewById(R.id.ll_seat_info);
			view.setTag(holder);
			return holder;
		}
	}
	
	/**
	 * Always offers six cells; cell i shows the i-th chosen seat, and cells beyond the selection
	 * size show a placeholder.
	 */
	class FilmSeatSelectAdapter extends BaseAdapter {
		private final LayoutInflater mInflater;

		public FilmSeatSelectAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		public void refreshSeatData() {
			notifyDataSetChanged();
		}
		
		@Override
		public int getCount() {
			return MAX_BOOK_TICKET_NUMBER;
		}

		@Override
		public Object getItem(int position) {
			return mSelectedArray.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			ViewHolderSeat viewHolder = null;
			if (view == null) {
				view = mInflater.inflate(R.layout.cinema_listitem_select_seat_selected, null);
				viewHolder = ViewHolderSeat.findAndCacheView(view);
			} else {
				viewHolder = (ViewHolderSeat) view.getTag();
			}
			SeatSelect seatSelect = null;
			// Positions past the current selection stay null and fall to the empty-cell branch.
			if (position < mSelectedArray.size()) {
				seatSelect = mSelectedArray.get(position);
			}
			if (seatSelect != null) {
				viewHolder.mPosId = seatSelect.getPos();
				// Seat label is filled with row name then column name.
				viewHolder.mSeatInfo.setText(String.format(getString(R.string.cinema_seat_n_row_n_column), seatSelect.getRowName(), seatSelect.getColumnName()));
				viewHolder.mSeatNotInfo.setVisibility(View.GONE);
				viewHolder.mLlSeatInfo.setVisibility(View.VISIBLE);
			} else {
				// Resetting mPosId matters because cells are reused, and a stale id would let a
				// tap cancel a seat no longer in that cell.
				viewHolder.mPosId = NO_CHOOSE_SEAT_ID;
				viewHolder.mSeatNotInfo.setVisibility(View.VISIBLE);
				viewHolder.mLlSeatInfo.setVisibility(View.GONE);
			}
			return view;
		}
	}
	
	/**
	 * Receives the local login broadcast and resumes the order flow through checkLogin while the
	 * activity is still alive.
	 */
	private class NotifyBroadcastReciver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (getActivity() == null || getActivity().isFinishing()) {
				return;
			}
			String action = intent.getAction();
			if ("com.mirero.app.wanhui.LOGIN".equals(action)) {
				checkLogin();
			} 
		}
	}
	
	/**
	 * Starts analytics page timing under the class's simple name.
	 */
	@Override
	public void onResume() {
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(getActivity());
		super.onResume();
	}

	/**
	 * Ends the analytics page timing started in onResume.
	 */
	@Override
	public void onPause() {
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(getActivity());
		super.onPause();
	}
}
