/*
 * Lists upcoming films for the current city and cinema in a pull-to-refresh list that belongs to
 * the host activity's window, not to a view of this fragment. loadData builds content-provider
 * queries that the base class runs: a refresh filters by city and cinema id, and other loads page
 * by _id. Provider responses arrive in onEvent and go to the base class. The cursor adapter reads
 * columns by fixed indices that follow the order of PROJECTIONS. Tapping a row opens the film
 * detail, and the presale button opens the film's shows.
 */
package com.calvotor.app.fragments.list;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.model.list.ComingSoonFilmModel;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.cinema.WanhuiCinemaProvider;
import com.mirero.app.wanhui.constant.StatConstants;
import com.mirero.app.wanhui.fragment.BaseListModelFragment;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.calvotor.app.FilmDetail;
import com.calvotor.app.FilmShow;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.util.WantSeeSetLevelUtil;
import com.calvotor.app.widget.DimenSetView;

public class ComingSoonFilmList extends BaseListModelFragment<ListView, ComingSoonFilmModel.Response> implements AdapterView.OnItemClickListener {
    /**
     * The array order fixes the cursor column indices. The index fields below and the literal
     * numbers in bindView all rely on it, so reordering it means updating both.
     */
    private static final String[] PROJECTIONS;
    private String mCinemaId;
    private String mCityId;
    /**
     * Each index is the position of its column in PROJECTIONS, e.g. "FollowCount" sits at 8. Slot
     * 0 is "_id".
     */
    public final int mFilmIdColumnIndex;
    public final int mFilmNameColumnIndex;
    public final int mShowDateColumnIndex;
    public final int mFilmSummaryColumnIndex;
    public final int mMainPosterColumnIndex;
    public final int mDimensColumnIndex;
    public final int mIsPresaleColumnIndex;
    public final int mFollowCountColumnIndex;
    public final int mIsfollowedColumnIndex;
    public final int mCreateTimeColumnIndex;
    /**
     * Threshold and divisor for the want-see label in getWantSeeCount.
     */
    public final int MAX_WANG_SEE_COUNT;

    static {
        String[] strArr = new String[11];
        strArr[0] = "_id";
        strArr[1] = "FilmId";
        strArr[2] = "Name";
        strArr[3] = "ShowDate";
        strArr[4] = "Summary";
        strArr[5] = "MainPoster";
        strArr[6] = "Dimen";
        strArr[7] = "IsPresale";
        strArr[8] = "FollowCount";
        strArr[9] = "IsFollowed";
        strArr[10] = "CreateTime";
        PROJECTIONS = strArr;
    }

    public ComingSoonFilmList() {
        this.mFilmIdColumnIndex = 1;
        this.mFilmNameColumnIndex = 2;
        this.mShowDateColumnIndex = 3;
        this.mFilmSummaryColumnIndex = 4;
        this.mMainPosterColumnIndex = 5;
        this.mDimensColumnIndex = 6;
        this.mIsPresaleColumnIndex = 7;
        this.mFollowCountColumnIndex = 8;
        this.mIsfollowedColumnIndex = 9;
        this.mCreateTimeColumnIndex = 10;
        this.MAX_WANG_SEE_COUNT = 10000;
    }

    /**
     * Reads the city and cinema ids once, at view creation. A page size of Integer.MAX_VALUE makes
     * the local LIMIT cover every row. The list is looked up in the activity's decor view, and
     * null is returned because the fragment has no view of its own.
     */
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mCityId = CinemaGlobal.getInst().mRemoteModel.getCityId();
        this.mCinemaId = CinemaGlobal.getInst().mRemoteModel.getCinemaId();
        this.mPageSize = Integer.MAX_VALUE;
        this.mRefreshMode = PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH;
        this.mPullToRefreshWidget = (RefreshableListView) getActivity().getWindow().getDecorView().findViewById(R.id.refreshable_list);
        this.mAdapter = new ComingSoonFilmAdapter(getActivity(), null, false);
        ListView listView = ((RefreshableListView) this.mPullToRefreshWidget).getRefreshableView();
        listView.setAdapter(this.mAdapter);
        listView.setOnItemClickListener(this);
        return null;
    }

    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {
        // Passes the decor view instead of fragmentRootView, because onCreateFragmentView returns
        // null.
        super.onCreateEmptyView(inflater, getActivity().getWindow().getDecorView());
        this.mEmptyView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tapping the empty view runs the same update load as OnRefresh.
                ComingSoonFilmList.this.loadData(true, false, false, false);
            }
        });
    }

    /**
     * Returns the same 10 as mCreateTimeColumnIndex, the position of "CreateTime".
     */
    protected int getCreateTimeColumnIndex() {
        return 10;
    }

    public void OnRefresh() {
        loadData(true, false, false, false);
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        super.onPullDownToRefresh(refreshView);
        MobclickAgent.onEvent(getActivity(), StatConstants.HOME_TICKET_MANUAL_REFRESH);
    }

    /**
     * With update set, it queries with "cityid =? AND cinemaid =? ", the two ids as arguments, no
     * projection and no sort. Otherwise it uses an empty selection and a sort of "_id ASC LIMIT n
     * OFFSET m". For example, a load-more with 20 rows already in the adapter gives "_id ASC LIMIT
     * 2147483647 OFFSET 20".
     */
    protected void loadData(boolean update, boolean loadMore, boolean reinitial, boolean fetchOnlyFromLocal) {
        int offset = 0;
        if (loadMore) {
            // Only load-more skips the rows already shown; every other load starts at 0.
            offset = this.mAdapter.getCount();
        }
        if (update) {
            StringBuffer selection = new StringBuffer();
            selection.append("cityid");
            selection.append(" =? AND ");
            selection.append("cinemaid");
            selection.append(" =? ");
            String[] selectionArgs = new String[]{this.mCityId, this.mCinemaId};
            query(update, loadMore, reinitial, WanhuiCinemaProvider.getUri(ComingSoonFilmModel.class, loadMore), null, selection.toString(), selectionArgs, null);
            return;
        }
        StringBuffer selection = new StringBuffer();
        StringBuffer sortOrder = new StringBuffer();
        sortOrder.append("_id");
        sortOrder.append(" ASC");
        // LIMIT and OFFSET travel inside the sort-order string, so they apply only on the local
        // path, not on the update path.
        sortOrder.append(" LIMIT ");
        sortOrder.append(Integer.toString(this.mPageSize));
        sortOrder.append(" OFFSET ");
        sortOrder.append(offset);
        query(update, loadMore, reinitial, WanhuiCinemaProvider.getUri(ComingSoonFilmModel.class, loadMore, fetchOnlyFromLocal), PROJECTIONS, selection.toString(), null, sortOrder.toString());
    }

    /**
     * Uses the ViewHolder tag set in newView and skips rows without one. The film name comes from
     * the row's text view, and the id is the one stored by bindView.
     */
    public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
        MobclickAgent.onEvent(getActivity(), StatConstants.HOME_TICKET_CLICK_COMINGSOON_ITEM);
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder != null) {
            String filmName = holder.mFilmName.getText().toString();
            startActivity(FilmDetail.buildIntent(getActivity(), filmName, holder.mFilmId, 0));
        }
    }

    /**
     * Every provider response is passed as-is to the base class's handleProviderResponse.
     */
    public void onEvent(ComingSoonFilmModel.Response response) {
        handleProviderResponse(response);
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    /**
     * Joins the two strings and makes the first italic: StyleSpan(2) is Typeface.ITALIC, and flag
     * 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    private SpannableStringBuilder formatStyleTextView(String fristStr, String secondStr) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(fristStr);
        stringBuilder.append(secondStr);
        stringBuilder.setSpan(new StyleSpan(2), 0, fristStr.length(), 33);
        return stringBuilder;
    }

    public int getNoDataStringResource() {
        return 0;
    }

    public int getNoDataImageResource() {
        return 0;
    }


    /**
     * Caches a row's child views on the row's tag, so binding and click handling skip repeated
     * findViewById calls.
     */
    private static class ViewHolder {
        boolean isPreSale;
        Button mBuyTicket;
        DimenSetView mFilmDimen;
        String mFilmId;
        TextView mFilmName;
        ImageView mFilmPoster;
        TextView mFilmSummary;
        TextView mWanneSeeCount;
        ImageView mWanneSeeShow;

        private ViewHolder() {
        }

        /**
         * Setting the tag is what lets bindView and onItemClick get the holder back from the row
         * view.
         */
        public static ViewHolder findAndCacheViews(View view) {
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.mFilmPoster = (ImageView) view.findViewById(R.id.iv_film_poster);
            viewHolder.mFilmName = (TextView) view.findViewById(R.id.tv_film_name);
            viewHolder.mFilmSummary = (TextView) view.findViewById(R.id.tv_film_summary);
            viewHolder.mWanneSeeShow = (ImageView) view.findViewById(R.id.iv_want_see);
            viewHolder.mFilmDimen = (DimenSetView) view.findViewById(R.id.ds_film_dimen);
            viewHolder.mWanneSeeCount = (TextView) view.findViewById(R.id.tv_wanne_see_count);
            viewHolder.mBuyTicket = (Button) view.findViewById(R.id.btn_buy_pre_sale_ticket);
            view.setTag(viewHolder);
            return viewHolder;
        }
    }

    class ComingSoonFilmAdapter extends PageCursorAdapter {
        private final DisplayImageOptions mImageDisplayOptions;
        private final LayoutInflater mLayoutInflater;

        public ComingSoonFilmAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
            this.mLayoutInflater = LayoutInflater.from(context);
            this.mImageDisplayOptions = CinemaGlobal.getInst().getDisplayImageOptions(R.drawable.default_photo_small_layer);
        }

        /**
         * Each new row gets its holder here, so bindView can cast the tag without a null check.
         */
        public View newView(Context context, PageCursor cursor, ViewGroup parent) {
            View view = this.mLayoutInflater.inflate(R.layout.cinema_listitem_coming_soon_film_list, null);
            ViewHolder.findAndCacheViews(view);
            return view;
        }

        /**
         * Reads columns by literal index: 1 id, 2 name, 4 summary, 5 poster, 6 dimension, 7
         * presale, 8 follow count. These follow PROJECTIONS.
         */
        public void bindView(View view, Context context, PageCursor cursor) {
            ViewHolder holder = (ViewHolder) view.getTag();
            int wantSeeCount = cursor.getInt(8);
            holder.mFilmId = cursor.getString(1);
            ImageLoader.getInstance().displayImage(ImageModelUtil.getImageUrl(cursor.getString(5), ImageModelUtil.PictureScale.NONE), holder.mFilmPoster, this.mImageDisplayOptions);
            holder.mFilmName.setText(cursor.getString(2));
            holder.mFilmSummary.setText(cursor.getString(4));
            holder.mWanneSeeCount.setText(getWantSeeCount(wantSeeCount));
            holder.mWanneSeeShow.setImageLevel(WantSeeSetLevelUtil.getImageLevel(wantSeeCount));
            int dimen = cursor.getInt(6);
            holder.mFilmDimen.setFilmDimen(dimen);
            // Any nonzero value in "IsPresale" counts as presale.
            holder.isPreSale = cursor.getInt(7) != 0;
            if (holder.isPreSale) {
                holder.mBuyTicket.setVisibility(View.VISIBLE);
                holder.mBuyTicket.setText(R.string.cinema_coming_soon_list_pre_sale_buy_ticket);
                holder.mBuyTicket.setBackgroundResource(R.drawable.cinema_orange_btn_selector);
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so rows with and without it
                // lay out the same.
                holder.mBuyTicket.setVisibility(View.INVISIBLE);
            }
            // The listener reads the holder from the button's tag rather than capturing it. A
            // recycled row therefore opens the film it currently shows, and each bind installs a
            // new listener.
            holder.mBuyTicket.setTag(holder);
            holder.mBuyTicket.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ViewHolder holder = (ViewHolder) v.getTag();
                    ComingSoonFilmList.this.startActivity(FilmShow.buildIntent(ComingSoonFilmList.this.getActivity(), holder.mFilmName.getText().toString(), holder.mFilmId));
                }
            });
        }

        /**
         * Counts above 10000 are divided by 10000 with integer division and formatted into a
         * string resource; others are printed as they are. For example, 25000 gives 2 in the
         * resource, while 10000 is not above the limit and shows "10000". The result is followed
         * by the want-see text, and the number part is italic.
         */
        private SpannableStringBuilder getWantSeeCount(int wantSeeCount) {
            String reslut;
            if (wantSeeCount > ComingSoonFilmList.this.MAX_WANG_SEE_COUNT) {
                reslut = ComingSoonFilmList.this.getString(R.string.cinema_coming_soon_want_see_count, new Object[]{Integer.valueOf(wantSeeCount / ComingSoonFilmList.this.MAX_WANG_SEE_COUNT)});
            } else {
                reslut = Integer.toString(wantSeeCount);
            }
            return ComingSoonFilmList.this.formatStyleTextView(reslut, ComingSoonFilmList.this.getString(R.string.cinema_coming_soon_list_wanne_see));
        }
    }
}
