/*
 * Shows the price list for one KTV venue on one chosen day: a horizontal row of time buckets as
 * radio buttons, and below it the rooms and prices of the checked bucket. loadData asks the
 * content provider for the venue and date, and OnDataReady turns the cursor into KtvRoom objects.
 * It then builds one radio button per bucket, with the id equal to its list index, and checks the
 * bucket that covers the current time or else the nearest later one. Checking a bucket runs
 * onCheckedChanged, which sets the arrow states and refills RoomAdapter from that bucket's packed
 * room list. RoomAdapter's book button leads to login, phone binding or the booking screen.
 * Picking a new date zeroes the CreateTime column of local rows and reloads.
 */
package com.mirero.app.ktv.fragment;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.ktv.KtvBookingSubmit;
import com.mirero.app.ktv.model.list.KtvRoomModel;
import com.mirero.app.ktv.model.util.KtvRoomUtil;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.dao.KtvRoom;
import com.mirero.app.wanhui.fragment.BaseListAbstractModelFragment;
import com.mirero.app.wanhui.login.Login;
import com.mirero.app.wanhui.login.WXBindPhone;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.app.wanhui.widget.LoadingDialog;
import com.mirero.sdk.adapter.ModelCursorAdapter;
import com.mirero.uicomp.widget.calendar.CalendarPickerDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class KtvRoomPriceListFragment extends BaseListAbstractModelFragment<KtvRoomModel.Response>
		implements ModelCursorAdapter, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Column order here must match the index constants below; index 0 (_id) is never read.
	 */
	private static final String[] PROJECTIONS = new String[] {
			"_id",
			"BizBucketName",
			"BeginTime",
			"EndTime",
			"RoomInfoList",
			"CreateTime" };

	private static final int mBucketNameColumnIndex = 1;
	private static final int mBeginTimeColumnIndex = 2;
	private static final int mEndTimeColumnIndex = 3;
	private static final int mPriceInfoColumnIndex = 4;
	private static final int mCreateTimeColumnIndex = 5;

	private RefreshableListView mPullToRefreshWidget;
	private CalendarPickerDialog mCalendarPickerDialog;
	private LoadingDialog mLoadingDialog;
	private ImageView mKtvLeftArrow;
	private ImageView mKtvRightArrow;
	private HorizontalScrollView mHsvKtvContainer;
	private RoomAdapter mAdapter;
	private TextView mTvDate;
	private RadioGroup mRgRoomBucket;
	private LayoutInflater mInflater;
	private int mPressColor;
	private int mNormalColor;

	/**
	 * Picks the color of a bucket button's time range: NORMAL for unchecked buttons, PRESS for the
	 * checked one.
	 */
	public static enum RaidoButtonTextStyle {
		NORMAL, PRESS
	}

	private static final String MIDDLE_BAR_STR = " - ";
	private static final String LINE_BREAK_CHAR = "\n";
	private String mKtvId;
	private String mKtvName;
	private long mDate;
	private TimeFormatUtil mTimeUtil;

	/**
	 * Buckets in cursor order; a bucket's position here equals its radio button id, which
	 * onCheckedChanged and the arrow handlers rely on.
	 */
	private List<KtvRoom> mRoomInfoList;
	/**
	 * Last checked radio id; it can be -1 after OnDataReady clears the group's check.
	 */
	private int mCurrentKtvBucketId;
	/**
	 * Set only in OnDataReady when at least one bucket loads; onCheckedChanged uses it to decide
	 * which arrows to enable.
	 */
	private int mKtvBucketCount;

	/**
	 * Views are looked up in the activity's decor view, and the method returns null, so the
	 * fragment adds no layout of its own. The arguments bundle must carry ktvId, ktvName and
	 * chosenDate.
	 */
	@Override
	protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		mNormalColor = getResources().getColor(R.color.c3);
		mPressColor = getResources().getColor(com.mirero.uicomp.R.color.black);
		mRoomInfoList = new ArrayList<KtvRoom>();
		mInflater = inflater;

		View root = getActivity().getWindow().getDecorView();
		Bundle bundle = getArguments();
		mKtvId = bundle.getString("ktvId");
		mKtvName = bundle.getString("ktvName");
		mDate = bundle.getLong("chosenDate");

		mLoadingDialog = new LoadingDialog(getActivity());

		mTvDate = (TextView) root.findViewById(R.id.tv_ktv_change_date);
		mKtvLeftArrow = (ImageView) root.findViewById(R.id.iv_ktv_leftarrow);
		mKtvLeftArrow.setOnClickListener(this);
		mKtvRightArrow = (ImageView) root.findViewById(R.id.iv_ktv_rightarrow);
		mKtvRightArrow.setOnClickListener(this);

		mRgRoomBucket = (RadioGroup) root.findViewById(R.id.rg_listheader_ktv_detail);
		mHsvKtvContainer = (HorizontalScrollView) root.findViewById(R.id.hsv_ktv_container);

		mPullToRefreshWidget = (RefreshableListView) root.findViewById(R.id.refreshable_list);
		// Pull-to-refresh is turned off; reloads come only from a date change.
		mPullToRefreshWidget.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView lvRoom = mPullToRefreshWidget.getRefreshableView();
		mAdapter = new RoomAdapter();
		lvRoom.setAdapter(mAdapter);
		// This fragment becomes the cursor adapter, but its changeCursor, addCursor and
		// notifyDataSetChanged are empty. The visible list is fed only through RoomAdapter.
		mCursorAdapterImpl = this;

		mTimeUtil = new TimeFormatUtil(getActivity());
		mTvDate.setText(getString(R.string.ktv_booking_date_format, mTimeUtil.getmDateYYYYMMDD2(mDate),
				mTimeUtil.getDayOfWeek(mDate)));
		mTvDate.setOnClickListener(this);
		mRgRoomBucket.setOnCheckedChangeListener(this);
		return null;
	}

	/**
	 * Provider responses for this model are passed straight to the base class handling.
	 */
	public void onEvent(KtvRoomModel.Response evt) {
		handleProviderResponse(evt);
	}

	/**
	 * Dialogs still showing are dismissed, and the calendar reference is dropped so
	 * popDatePickerDialog builds a fresh one next time.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}

		if (null != mCalendarPickerDialog && mCalendarPickerDialog.isShowing()) {
			mCalendarPickerDialog.dismiss();
		}
		mCalendarPickerDialog = null;
	}

	/**
	 * The empty view is attached under the decor view, matching where onCreateFragmentView finds
	 * its widgets.
	 */
	@Override
	protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {
		super.onCreateEmptyView(inflater, getActivity().getWindow().getDecorView());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause, keyed by the class's simple name.
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
	}

	/**
	 * The two branches query with different column names and date encodings. The initial query
	 * matches companyid and bizdate (the date in whole seconds) with no projection. Later queries
	 * match CompanyId and BusinessDate (a formatted date string) with PROJECTIONS, and the URI can
	 * be limited to local data.
	 */
	@Override
	protected void loadData(boolean isInitialed, boolean onlyFromDB, boolean force, boolean fetchOnlyFromLocal) {
		if (isInitialed) {
			StringBuffer selection = new StringBuffer();
			selection.append("companyid").append(" =?");
			selection.append(" AND ");
			selection.append("bizdate").append(" =?");
			// Integer division drops milliseconds, e.g. mDate 86,400,500 becomes "86400".
			String[] selectionArgs = new String[] { mKtvId, Long.toString(mDate / 1000) };

			query(isInitialed, false, force, DataProvider.getUri(KtvRoomModel.class, false), null,
					selection.toString(), selectionArgs, null);
		} else {
			StringBuffer selection = new StringBuffer();
			selection.append("CompanyId").append(" =?");
			selection.append(" AND ");
			selection.append("BusinessDate").append(" =?");
			String[] selectionArgs = new String[] { mKtvId, mTimeUtil.getmDateYYYYMMDD2(mDate) };

			StringBuffer sortOrder = new StringBuffer();
			sortOrder.append("_id").append(" ASC");

			query(isInitialed, false, force,
					DataProvider.getUri(KtvRoomModel.class, false, fetchOnlyFromLocal), PROJECTIONS,
					selection.toString(), selectionArgs, null);
		}
	}

	/**
	 * Rebuilds the bucket row from scratch on each load.
	 */
	@Override
	protected void OnDataReady(Cursor newCursor) {
		long currentTime = System.currentTimeMillis();
		int selectIndexForToday = -1;
		int selectIndexFromAfterToday = 0;
		// Clears the old check first, so the check made after the rebuild registers as a change.
		mRgRoomBucket.check(-1);
		mRoomInfoList.clear();
		if (null != newCursor && !newCursor.isClosed() && newCursor.getCount() > 0) {
			KtvRoom ktvRoom = null;
			long miniAfterTime = -1;
			long timeInterval = -1;
			for (int i = 0; i < newCursor.getCount(); i++) {
				if (newCursor.moveToPosition(i)) {
					ktvRoom = new KtvRoom();
					ktvRoom.setBizBucketName(newCursor.getString(mBucketNameColumnIndex));
					ktvRoom.setBeginTime(newCursor.getLong(mBeginTimeColumnIndex));
					ktvRoom.setEndTime(newCursor.getLong(mEndTimeColumnIndex));
					ktvRoom.setRoomInfoList(newCursor.getString(mPriceInfoColumnIndex));
					// The begin time is inclusive and the end time exclusive; if several buckets
					// contain now, the last one in cursor order wins.
					if (currentTime >= ktvRoom.getBeginTime() && currentTime < ktvRoom.getEndTime()) {
						selectIndexForToday = i;
					}
					timeInterval = ktvRoom.getBeginTime() - currentTime;
					// -1 marks "no later bucket yet", and buckets that have already begun
					// (negative interval) are skipped; ties keep the earlier row because the
					// comparison is strict. Example: now=100 with buckets beginning at 50, 120 and
					// 110 gives intervals -50, 20 and 10, so index 2 is chosen.
					if ((miniAfterTime == -1 || miniAfterTime > timeInterval) && timeInterval >= 0) {
						miniAfterTime = timeInterval;
						selectIndexFromAfterToday = i;
					}
					mRoomInfoList.add(ktvRoom);
				}
			}
		}

		// With no bucket covering now, fall back to the nearest upcoming one, or index 0 if none
		// begins later.
		if (selectIndexForToday == -1) {
			selectIndexForToday = selectIndexFromAfterToday;
		}

		if (!mRoomInfoList.isEmpty()) {
			mRgRoomBucket.removeAllViews();
			RadioButton radioBtn;
			int i = 0;
			RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
					RadioGroup.LayoutParams.MATCH_PARENT);
			for (i = 0; i < mRoomInfoList.size(); i++) {
				radioBtn = (RadioButton) mInflater.inflate(R.layout.ktv_tab_item_bucket, null);
				radioBtn.setText(getRaidoButtonText(mRoomInfoList.get(i), RaidoButtonTextStyle.NORMAL));
				// Ids 0..n-1 double as indexes into mRoomInfoList and into the group's children.
				radioBtn.setId(i);
				mRgRoomBucket.addView(radioBtn, lp);
			}
			// After the loop i equals the list size.
			mKtvBucketCount = i;
			mRgRoomBucket.setVisibility(View.VISIBLE);
			// check() calls onCheckedChanged at once, which fills the adapter and arrows.
			// showSelectedBucket then scrolls once the new buttons are laid out.
			mRgRoomBucket.check(selectIndexForToday);
			showSelectedBucket(selectIndexForToday);

			if (mKtvBucketCount == 1) {
				mKtvLeftArrow.setClickable(false);
				mKtvLeftArrow.setImageResource(R.drawable.ktv_leftarrow_dis);
				mKtvRightArrow.setClickable(false);
				mKtvRightArrow.setImageResource(R.drawable.ktv_rightarrow_dis);
			}
		} else {
			// With no data no check event fires, so the room list is cleared here directly.
			mAdapter.mRoomInfos.clear();
			mAdapter.notifyDataSetChanged();
			mRgRoomBucket.setVisibility(View.GONE);
			mKtvLeftArrow.setClickable(false);
			mKtvLeftArrow.setImageResource(R.drawable.ktv_leftarrow_dis);
			mKtvRightArrow.setClickable(false);
			mKtvRightArrow.setImageResource(R.drawable.ktv_rightarrow_dis);
		}
	}

	/**
	 * Builds the two-line label "name", line break, "begin - end". The name is bold, and the time
	 * range gets the style's color and the h5 text size. Example: for a 3-char name, the time
	 * spans start at 4 (3 plus 1 for the break) and end at 4 plus the time string's length.
	 */
	private CharSequence getRaidoButtonText(final KtvRoom ktvRoom, final RaidoButtonTextStyle textStyle) {
		int timeTxtColor = 0;
		if (RaidoButtonTextStyle.NORMAL == textStyle) {
			timeTxtColor = mNormalColor;
		} else if (RaidoButtonTextStyle.PRESS == textStyle) {
			timeTxtColor = mPressColor;
		}
		String bucketName = ktvRoom.getBizBucketName();
		String lineBreakText = LINE_BREAK_CHAR;
		String timeStr = mTimeUtil.getDateHHMM(ktvRoom.getBeginTime()) + MIDDLE_BAR_STR
				+ mTimeUtil.getDateHHMM(ktvRoom.getEndTime());
		String detailStr = bucketName + lineBreakText + timeStr;
		Spannable span = null;
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		span = new SpannableString(detailStr);
		span.setSpan(new ForegroundColorSpan(timeTxtColor), bucketName.length() + lineBreakText.length(), bucketName
				.length()
				+ lineBreakText.length() + timeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
		span.setSpan(boldSpan, 0, bucketName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(
				new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.h5)),
				bucketName.length() + lineBreakText.length(),
				bucketName.length() + lineBreakText.length() + timeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		ssb.append(span);

		return ssb;
	}

	/**
	 * Tells the base class which projected column holds CreateTime; the date-change path zeroes
	 * this column before reloading.
	 */
	@Override
	protected int getCreateTimeColumnIndex() {
		return mCreateTimeColumnIndex;
	}

	@Override
	public void changeCursor(Cursor cursor) {
	}

	@Override
	public void addCursor(Cursor cursor) {

	}

	/**
	 * Counts buckets, not the room rows shown by RoomAdapter.
	 */
	@Override
	public int getCount() {
		return mRoomInfoList.size();
	}

	@Override
	public void notifyDataSetChanged() {

	}

	/**
	 * The loading dialog is shown at refresh start and dismissed here, before the base class
	 * handling runs.
	 */
	@Override
	protected void loadingFinish() {
		mLoadingDialog.dismiss();
		super.loadingFinish();
	}

	@Override
	protected void loadingRefreshStart() {
		mLoadingDialog.show();
		super.loadingRefreshStart();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.tv_ktv_change_date:
			popDatePickerDialog();
			MobclickAgent.onEvent(getActivity(), "KTV_CHANGE_DATE");
			break;
		case R.id.iv_ktv_leftarrow:
			// check() updates mCurrentKtvBucketId synchronously through onCheckedChanged, so the
			// next line scrolls by the width of the newly checked button. The arrows are made
			// unclickable at the ends of the row.
			mRgRoomBucket.check(mCurrentKtvBucketId - 1);
			mHsvKtvContainer.scrollBy(0 - mRgRoomBucket.getChildAt(mCurrentKtvBucketId).getWidth(), 0);
			break;
		case R.id.iv_ktv_rightarrow:
			mRgRoomBucket.check(mCurrentKtvBucketId + 1);
			mHsvKtvContainer.scrollBy(mRgRoomBucket.getChildAt(mCurrentKtvBucketId).getWidth(), 0);
			break;
		default:
			break;
		}
	}

	/**
	 * The dialog is created once and reused; its dismiss listener compares the picked date with
	 * mDate.
	 */
	private void popDatePickerDialog() {
		if (null == mCalendarPickerDialog) {
			mCalendarPickerDialog = new CalendarPickerDialog(getActivity(), new Date(), null);
			// A zero mDate leaves the dialog's own default selection.
			if (mDate > 0) {
				mCalendarPickerDialog.setSelectedDate(new Date(mDate));
			}

			mCalendarPickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					if (null != mCalendarPickerDialog && null != mCalendarPickerDialog.getSelectedDate()) {
						Date date = mCalendarPickerDialog.getSelectedDate();
						// Reloads only when the picked time differs from the current one.
						if (mDate != date.getTime()) {
							mDate = date.getTime();
							TimeFormatUtil timeUtil = new TimeFormatUtil(getActivity());
							String d = timeUtil.getmDateYYYYMMDD2(date.getTime());
							String w = timeUtil.getDayOfWeek(date.getTime());
							mTvDate.setText(getString(R.string.ktv_contact_string, d, w));
							ContentValues cv = new ContentValues();
							// With a null selection the update touches every local KtvRoomModel
							// row, then loadData re-queries with isInitialed false.
							cv.put("CreateTime", 0);
							getActivity().getContentResolver().update(
									DataProvider.getLocalUri(KtvRoomModel.class, false), cv, null, null);
							loadData(false, false, false, false);
						}
					}
				}
			});
		}
		mCalendarPickerDialog.show();
	}

	/**
	 * Only the bucket group is handled; the arrow state depends on both the checked id and the
	 * bucket count.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		if (group.getId() == R.id.rg_listheader_ktv_detail) {
			mCurrentKtvBucketId = checkedId;
			// Example with 3 buckets: id 0 disables left, id 2 disables right, id 1 enables both.
			// With one bucket both stay disabled.
			if (mKtvBucketCount > 1) { // control the arrow images
				if (checkedId == 0) {
					mKtvLeftArrow.setClickable(false);
					mKtvLeftArrow.setImageResource(R.drawable.ktv_leftarrow_dis);
					mKtvRightArrow.setClickable(true);
					mKtvRightArrow.setImageResource(R.drawable.ktv_rightarrow_selector);
				} else if (checkedId == mKtvBucketCount - 1) {
					mKtvLeftArrow.setClickable(true);
					mKtvLeftArrow.setImageResource(R.drawable.ktv_leftarrow_selector);
					mKtvRightArrow.setClickable(false);
					mKtvRightArrow.setImageResource(R.drawable.ktv_rightarrow_dis);
				} else {
					mKtvLeftArrow.setClickable(true);
					mKtvLeftArrow.setImageResource(R.drawable.ktv_leftarrow_selector);
					mKtvRightArrow.setClickable(true);
					mKtvRightArrow.setImageResource(R.drawable.ktv_rightarrow_selector);
				}
			} else {
				mKtvLeftArrow.setClickable(false);
				mKtvLeftArrow.setImageResource(R.drawable.ktv_leftarrow_dis);
				mKtvRightArrow.setClickable(false);
				mKtvRightArrow.setImageResource(R.drawable.ktv_rightarrow_dis);
			}

			RadioButton rb;
			int childCount = mRoomInfoList.size();
			// Out-of-range ids, such as -1 from the clear in OnDataReady, skip the refill and
			// restyle.
			if (checkedId >= 0 && checkedId < childCount) {
				KtvRoom ktvRoom;
				// Every button is relabelled, so only the checked one carries the PRESS color.
				for (int i = 0; i < childCount; i++) {
					rb = (RadioButton) group.getChildAt(i);
					ktvRoom = mRoomInfoList.get(i);
					if (checkedId == i) {
						mAdapter.mRoomInfos.clear();
						// The bucket's room list is stored as one packed string; a null unpack
						// result leaves the adapter empty.
						List<KtvRoomUtil.KtvRoomInfo> roomInfos = KtvRoomUtil.unBoxingKtvRoomInfoList(ktvRoom
								.getRoomInfoList());
						if (null != roomInfos) {
							mAdapter.mRoomInfos.addAll(roomInfos);
						}
						// Bucket name and times are kept on the adapter for booking and for
						// isEnableBooking.
						mAdapter.mBucketName = ktvRoom.getBizBucketName();
						mAdapter.mBeginTime = ktvRoom.getBeginTime();
						mAdapter.mEndTime = ktvRoom.getEndTime();
						rb.setText(getRaidoButtonText(mRoomInfoList.get(i), RaidoButtonTextStyle.PRESS));
						mAdapter.notifyDataSetChanged();
					} else {
						rb.setText(getRaidoButtonText(mRoomInfoList.get(i), RaidoButtonTextStyle.NORMAL));
					}
				}
			}
		}
	}

	/**
	 * Lists the rooms of the checked bucket; the Calendar fields are reused by isEnableBooking on
	 * every getView.
	 */
	class RoomAdapter extends BaseAdapter implements View.OnClickListener {

		Calendar mCurrentCalendar = Calendar.getInstance();
		Calendar mChosenCalendar = Calendar.getInstance();
		Calendar mBucketBeginTime = Calendar.getInstance();
		long mBeginTime;
		long mEndTime;
		String mBucketName;

		final List<KtvRoomUtil.KtvRoomInfo> mRoomInfos;

		public RoomAdapter() {
			mRoomInfos = new ArrayList<KtvRoomUtil.KtvRoomInfo>();
		}

		@Override
		public Object getItem(int position) {
			return mRoomInfos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Compares year, then day of year, of now against mDate. A later year or a later day
		 * allows booking, and an earlier one does not. On the same day, booking is allowed only
		 * while now is before the checked bucket's end, so an already-ended bucket today shows
		 * disabled buttons.
		 */
		private boolean isEnableBooking() {

			boolean isEnableBook = false;

			mCurrentCalendar.setTimeInMillis(System.currentTimeMillis());
			mChosenCalendar.setTimeInMillis(mDate);

			if (mCurrentCalendar.get(Calendar.YEAR) <= mChosenCalendar.get(Calendar.YEAR)) {
				if (mCurrentCalendar.get(Calendar.YEAR) < mChosenCalendar.get(Calendar.YEAR)) {
					isEnableBook = true;
				} else if (mCurrentCalendar.get(Calendar.DAY_OF_YEAR) <= mChosenCalendar.get(Calendar.DAY_OF_YEAR)) {
					if (mCurrentCalendar.get(Calendar.DAY_OF_YEAR) == mChosenCalendar.get(Calendar.DAY_OF_YEAR)) {
						long currentSeconds = mCurrentCalendar.getTimeInMillis();
						if (currentSeconds < mEndTime) {
							isEnableBook = true;
						}
					} else {
						isEnableBook = true;
					}
				}
			}

			return isEnableBook;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Rows are recycled; findAndCacheViews stores the holder as the view's tag for reuse.
			if (null == convertView) {
				convertView = mInflater.inflate(R.layout.ktv_listitem_room_price, null);

				holder = ViewHolder.findAndCacheViews(convertView);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			KtvRoomUtil.KtvRoomInfo roomInfo = (KtvRoomUtil.KtvRoomInfo) getItem(position);
			// Room fields are copied into the holder so the click handler can read them from the
			// button's tag.
			holder.mRoomName = roomInfo.mRoomTypeName;
			holder.mRoomType = roomInfo.mRoomType;
			holder.mRoomPrice = roomInfo.mRoomPrice;

			holder.mTvRoomName.setText(roomInfo.mRoomTypeName);
			holder.mTvRoomPrice.setText(PriceUtil.moneyDescription(roomInfo.mRoomPrice));
			holder.mTvRoomCapacity.setText(getString(R.string.ktv_room_capacity, roomInfo.mRoomCapacity));

			// A disabled row clears the tag and listener as well, so a recycled view keeps no
			// earlier row's booking data.
			if (!isEnableBooking()) {
				holder.mBtnBooking.setTag(null);
				holder.mBtnBooking.setEnabled(false);
				holder.mBtnBooking.setOnClickListener(null);
			} else {
				holder.mBtnBooking.setTag(holder);
				holder.mBtnBooking.setEnabled(true);
				holder.mBtnBooking.setOnClickListener(this);
			}
			return convertView;
		}

		@Override
		public int getCount() {
			return mRoomInfos.size();
		}

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (R.id.btn_ktv_booking == id) {
				// Not logged in goes to Login; logged in without a bound phone goes to
				// WXBindPhone; only otherwise is a booking opened.
				if (Global.getInst().mLoginModel.isLogin()) {
					if (!Global.getInst().mUserModel.isWXBindPhone()) {
						startActivity(WXBindPhone.buildIntent(getActivity()));
					} else {
						ViewHolder holder = (ViewHolder) v.getTag();
						// A null tag means the row was not bookable, and the click is ignored.
						if (null != holder) {
							// The booking combines this room's holder data with the venue and the
							// checked bucket's name and times.
							startActivity(KtvBookingSubmit.buildIntent(getActivity(), mKtvId, mKtvName, mBucketName,
									holder.mRoomName, holder.mRoomPrice, holder.mRoomType, mBeginTime, mEndTime));
							MobclickAgent.onEvent(getActivity(), "KTV_ORDER_BUTTON");
						}
					}
				} else {
					startActivity(Login.buildIntent(getActivity()));
				}
			}
		}
	}

	/**
	 * findAndCacheViews attaches the holder to the row view as its tag, which getView reads back
	 * on reuse.
	 */
	private static class ViewHolder {
		public String mRoomName;
		public int mRoomType;
		public int mRoomPrice;
		public Button mBtnBooking;
		public TextView mTvRoomPrice;
		public TextView mTvRoomName;
		public TextView mTvRoomCapacity;

		public static ViewHolder findAndCacheViews(View view) {
			ViewHolder holder = new ViewHolder();
			holder.mBtnBooking = (Button) view.findViewById(R.id.btn_ktv_booking);
			holder.mTvRoomPrice = (TextView) view.findViewById(R.id.tv_room_price);
			holder.mTvRoomName = (TextView) view.findViewById(R.id.tv_ktv_room_name);
			holder.mTvRoomCapacity = (TextView) view.findViewById(R.id.tv_ktv_room_capacity);
			view.setTag(holder);
			return holder;
		}
	}

	/**
	 * The scroll is posted because the buttons were just added and their left positions are not
	 * valid until after layout.
	 */
	private void showSelectedBucket(final int seletctedIndex) {
		mHsvKtvContainer.post(new Runnable() {
			public void run() {
				mHsvKtvContainer.removeCallbacks(this);
				// Guards against -1 or an index beyond the current buttons before reading the
				// child's left edge.
				if (seletctedIndex >= 0 && seletctedIndex < mRgRoomBucket.getChildCount()) {
					int left = mRgRoomBucket.getChildAt(seletctedIndex).getLeft();
					mHsvKtvContainer.scrollTo(left, 0);
				}
			}
		});
	}

}
