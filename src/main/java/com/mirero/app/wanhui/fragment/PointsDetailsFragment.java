/*
 * Shows a member's points history: a list header with the card level and current point balance,
 * above a paged list of point records. The balance string is split into one horizontal cell per
 * character by PointsCountAdapter. Records come from a content provider through the base class's
 * query: loadData either asks for a network update with start/num paging arguments, or reads
 * stored rows with LIMIT/OFFSET. Network responses arrive through onEvent. OnDataReady and
 * handleEmptyView then show or hide the detail label depending on whether any rows exist.
 */
package com.mirero.app.wanhui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.UserPointModel;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.RedirectUtils;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.uicomp.widget.listview.horizontal.HorizontalListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PointsDetailsFragment extends BaseListModelFragment<ListView, UserPointModel.Response> implements
		OnClickListener {
	/**
	 * Column order here fixes the cursor positions that the index fields below and bindView rely
	 * on, so adding or reordering a column means updating those indices too.
	 */
	private static final String[] PROJECTIONS = { "_id",

	"ConsumeCreateTime",

	"PointCount",

	"StoreName",

	"PlazaName",

	"ConsumeStatus",

	"CreateTime" };

	/**
	 * Each index is the position of its column in PROJECTIONS, for example ConsumeCreateTime at 1
	 * and CreateTime at 6.
	 */
	public final int mConSumeCreateTimeColumnIndex = 1;
	public final int mPointCountColumnIndex = 2;
	public final int mStoreNameColumnIndex = 3;
	public final int mPlazaNameColumnIndex = 4;
	public final int mConsumeStatusColumnIndex = 5;
	public final int mCreateTimeColumnIndex = 6;

	private HorizontalListView mLvPoints;
	private TextView mTvPointDetail;
	private View mVMaskImg;

	@Override
	protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Page size is set before anything loads because loadData uses it both as the num argument
		// and as the LIMIT.
		mPageSize = 20;
		// BOTH enables pulling down and pulling up on the list.
		mRefreshMode = PullToRefreshBase.Mode.BOTH;
		View rootView = inflater.inflate(R.layout.fragment_points, null);
		rootView.findViewById(R.id.title_bar_left_btn).setVisibility(View.VISIBLE);
		rootView.findViewById(R.id.title_bar_left_btn).setOnClickListener(this);

		((TextView) rootView.findViewById(R.id.title_bar_title)).setText(R.string.my_profile_bouns_detail);
		mPullToRefreshWidget = (PullToRefreshBase<ListView>) rootView.findViewById(R.id.refreshable_list);
		mPullToRefreshWidget.setMode(mRefreshMode);

		ListView listView = mPullToRefreshWidget.getRefreshableView();
		View listHeaderView = inflater.inflate(R.layout.listheader_point_detail, null);
		listHeaderView.findViewById(R.id.ll_point_what_is_credit).setOnClickListener(this);
		listHeaderView.findViewById(R.id.ll_point_how_to_get_credit).setOnClickListener(this);
		listHeaderView.findViewById(R.id.ll_point_how_to_use_credit).setOnClickListener(this);

		TextView tvCardLevel = (TextView) listHeaderView.findViewById(R.id.tv_card_level);
		/* 会员卡积分明细单独一行 */
		mTvPointDetail = (TextView) listHeaderView.findViewById(R.id.tv_point_detail);
		mLvPoints = (HorizontalListView) listHeaderView.findViewById(R.id.hlv_points);
		mVMaskImg = listHeaderView.findViewById(R.id.v_mask_img);

		// Stays "000" when the balance is zero, and then the mask view is hidden.
		String strPoint = "000";
		if (Global.getInst().mUserExtendModel != null) {
			tvCardLevel.setText(getActivity().getString(R.string.member_card_level,
					Global.getInst().mUserExtendModel.getUserExtend().getGradeName()));

			int tempPoint = Global.getInst().mUserExtendModel.getUserExtend().getPoint();

			if (tempPoint == 0) {
				mVMaskImg.setVisibility(View.GONE);
			} else {
				strPoint = PriceUtil.pointDescriptionNoSuffix(tempPoint);
				mVMaskImg.setVisibility(View.VISIBLE);
			}
			// The header shows the balance cached at this moment; the sync only refreshes the
			// shared model afterwards.
			Global.getInst().mUserExtendModel.forceSyncFromNetwork();
		} else {
			// Without a user model the activity is finished, but this method still completes and
			// returns a view showing "000".
			Toast.makeText(getActivity(), getResources().getString(R.string.errcode_user_error), Toast.LENGTH_SHORT).show();
			getActivity().finish();
		}

		PointsCountAdapter mPointsCountAdapter = new PointsCountAdapter(getActivity(), strPoint);
		mLvPoints.setAdapter(mPointsCountAdapter);

		// The header is added before setAdapter, which older ListView versions require.
		listView.addHeaderView(listHeaderView);

		mAdapter = new PointsAdapter(getActivity(), null, false);
		listView.setAdapter(mAdapter);
		return rootView;
	}

	@Override
	protected void OnDataReady(Cursor cursor) {
		// moveToFirst succeeds only when at least one row came back, so the detail label appears
		// only for a non-empty history.
		if (cursor != null && cursor.moveToFirst()) {
			mTvPointDetail.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getNoDataImageResource() {
		return R.drawable.mypoint_empty_view;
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
		// Gives the base class the CreateTime column, position 6, rather than the consume time
		// shown in each row.
		return mCreateTimeColumnIndex;
	}

	/**
	 * Passes each delivered response to the base class, which handles storing it and reloading.
	 */
	public void onEvent(UserPointModel.Response data) {
		handleProviderResponse(data);
	}

	@Override
	protected void handleEmptyView(int errCode) {
		super.handleEmptyView(errCode);
		// The detail label is hidden whenever the empty view appears, so it never shows above an
		// empty list.
		mTvPointDetail.setVisibility(View.GONE);
		// For this one error code the empty text stays hidden while the base empty view is still
		// shown.
		if (errCode == -10008) {
			mEmptyTextView.setVisibility(View.GONE);
		} else {
			mEmptyTextView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void loadData(boolean update, boolean isUserRefresh, boolean shouldClean, boolean tryUseLocalIfNetFail) {
		// A user refresh continues after the rows already shown. With 40 rows and a page size of
		// 20, start is 40, giving args {"40","20"} or "LIMIT 20 OFFSET 40".
		int start = 0;
		if (isUserRefresh) {
			start = mAdapter.getCount();
		}

		if (update) {
			// The update path sends no projection; the paging values travel as selection
			// arguments.
			StringBuffer selectionBuffer = new StringBuffer();
			selectionBuffer.append("start");
			selectionBuffer.append(" =? AND ");
			selectionBuffer.append("num");
			selectionBuffer.append(" =?");

			String[] selectionArgs = { Integer.toString(start), Integer.toString(mPageSize) };
			Uri configUri = DataProvider.getUri(UserPointModel.class, isUserRefresh);
			query(update, isUserRefresh, shouldClean, configUri, null, selectionBuffer.toString(), selectionArgs, null);
		} else {
			StringBuffer selectionBuffer = new StringBuffer();
			String[] selectionArgs = null;

			// Paging is appended to the sort order because the query call takes no separate limit.
			// This yields "_id ASC LIMIT 20 OFFSET 0" on the first page.
			StringBuffer sortOrderBuffer = new StringBuffer();
			sortOrderBuffer.append("_id");
			sortOrderBuffer.append(" ASC");
			sortOrderBuffer.append(" LIMIT ");
			sortOrderBuffer.append(Integer.toString(mPageSize));
			sortOrderBuffer.append(" OFFSET ");
			sortOrderBuffer.append(start);

			Uri configUri;

			// Only the local read passes tryUseLocalIfNetFail to the URI builder.
			configUri = DataProvider.getUri(UserPointModel.class, isUserRefresh, tryUseLocalIfNetFail);

			query(update, isUserRefresh, shouldClean, configUri, PROJECTIONS, selectionBuffer.toString(), selectionArgs,
					sortOrderBuffer.toString());
		}
	}

	@Override
	public void onClick(View view) {
		final int id = view.getId();
		if (R.id.title_bar_left_btn == id) {
			// Finishing is skipped when the activity is already gone or finishing.
			if (null != getActivity() && !getActivity().isFinishing()) {
				getActivity().finish();
			}
		} else if (R.id.ll_point_what_is_credit == id) {
			RedirectUtils.jump(this.getActivity(), 26, null);
		} else if (R.id.ll_point_how_to_get_credit == id) {
			RedirectUtils.jump(this.getActivity(), 27, null);
		} else if (R.id.ll_point_how_to_use_credit == id) {
			RedirectUtils.jump(this.getActivity(), 28, null);
		}
	}

	private static class PointsViewHolder {
		TextView mTvPoints;
		TextView mTvPointsDot;

		public static PointsViewHolder findAndCacheView(View view) {
			PointsViewHolder holder = new PointsViewHolder();
			holder.mTvPoints = (TextView) view.findViewById(R.id.tv_point);
			holder.mTvPointsDot = (TextView) view.findViewById(R.id.tv_point_dot);
			view.setTag(holder);
			return holder;
		}
	}

	class PointsCountAdapter extends BaseAdapter {
		/**
		 * One cell per character of the formatted balance: "12.5" gives four cells, and the third
		 * is drawn as a dot.
		 */
		private char[] mPointChars;
		private Context mContext;

		public PointsCountAdapter(Context context, String points_count) {
			mContext = context;
			mPointChars = points_count.toCharArray();
		}

		@Override
		public int getCount() {
			return mPointChars.length;
		}

		@Override
		public Object getItem(int position) {
			return mPointChars[position];
		}

		@Override
		public long getItemId(int position) {
			// Every cell has id 0.
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			LayoutInflater mInflater = LayoutInflater.from(mContext);
			View views = view;
			// Only newly inflated cells get a holder; recycled cells already carry one in their
			// tag.
			if (view == null) {
				views = mInflater.inflate(R.layout.listitem_points_counts, null);
				PointsViewHolder.findAndCacheView(views);
			}

			PointsViewHolder holder = (PointsViewHolder) views.getTag();

			// Both views get their visibility set on every bind, because a recycled cell may last
			// have shown the other kind of character.
			if (mPointChars[position] == '.') {
				holder.mTvPoints.setVisibility(View.GONE);
				holder.mTvPointsDot.setVisibility(View.VISIBLE);
				holder.mTvPointsDot.setText(String.valueOf(mPointChars[position]));
			} else {
				holder.mTvPoints.setVisibility(View.VISIBLE);
				holder.mTvPointsDot.setVisibility(View.GONE);
				holder.mTvPoints.setText(String.valueOf(mPointChars[position]));
			}

			return views;
		}

		/**
		 * 设置积分
		 * 
		 * @param points_count
		 *            设置积分数量
		 */
		public void setPointsCount(String points_count) {
			// Replaces the characters and redraws, so the cell count follows the new string's
			// length.
			mPointChars = points_count.toCharArray();
			notifyDataSetChanged();
		}
	}

	private static class ViewHolder {
		public TextView mTimeView;
		public TextView mPointView;
		public TextView mStoreNameView;
		public TextView mPlazaNameView;

		public static ViewHolder findAndCacheViews(View view) {
			ViewHolder holder = new ViewHolder();
			holder.mTimeView = (TextView) view.findViewById(R.id.tv_time);
			holder.mPointView = (TextView) view.findViewById(R.id.tv_point);
			holder.mStoreNameView = (TextView) view.findViewById(R.id.tv_store_name);
			holder.mPlazaNameView = (TextView) view.findViewById(R.id.tv_plaza_name);
			view.setTag(holder);
			return holder;
		}
	}

	class PointsAdapter extends PageCursorAdapter {
		private final LayoutInflater mLayoutInflater;

		public PointsAdapter(Context context, Cursor c, boolean autoRequery) {
			super(context, c, autoRequery);
			mLayoutInflater = LayoutInflater.from(context);
		}

		@Override
		public View newView(Context context, PageCursor cursor, ViewGroup parent) {
			View view = mLayoutInflater.inflate(R.layout.listitem_points, null);
			ViewHolder.findAndCacheViews(view);
			return view;
		}

		@Override
		public void bindView(View view, Context context, PageCursor cursor) {
			ViewHolder viewHolder = (ViewHolder) view.getTag();
			// A new formatter is built on every bind; the consume time is read as a long and
			// formatted to date and minutes.
			final TimeFormatUtil timeFormatUtil = new TimeFormatUtil(mContext);
			String timeStr = timeFormatUtil.getDateYYMMDDHHMM(cursor.getLong(mConSumeCreateTimeColumnIndex));
			viewHolder.mTimeView.setText(timeStr);

			StringBuilder sbPoint = new StringBuilder();
			int pointStatus = cursor.getInt(mConsumeStatusColumnIndex);

			// Status 1 prefixes the negative sign string and status 2 the positive one; any other
			// status shows the amount with no sign.
			if (pointStatus == 1) {
				sbPoint.append(getString(R.string.negative));
			} else if (pointStatus == 2) {
				sbPoint.append(getString(R.string.positive));
			}

			// The amount always goes through priceDescription with 1 as its first argument.
			sbPoint.append(PriceUtil.priceDescription(1, cursor.getInt(mPointCountColumnIndex)));

			viewHolder.mPointView.setText(sbPoint.toString());
			viewHolder.mStoreNameView.setText(cursor.getString(mStoreNameColumnIndex));
			viewHolder.mPlazaNameView.setText(cursor.getString(mPlazaNameColumnIndex));
		}
	}
}
