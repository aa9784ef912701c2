/*
 * Lists films for the selected city and cinema in a pull-to-refresh list, each row showing a
 * poster, name, summary, like percentage, dimension badge and a buy button. loadData queries the
 * provider in one of two ways: remotely, filtered by city and cinema id, or locally through
 * PROJECTIONS, whose column positions the fixed index fields mirror. Provider responses arrive
 * through onEvent and go to handleProviderResponse. HotFilmAdapter binds each cursor row into a
 * ViewHolder cached as the row view's tag, and both the row click and the buy button read the film
 * id back from that holder. isShowQuickBuy is read from the default shared preferences at creation
 * and changed by invilidateAdapter; on each bind it decides whether the buy button starts quick
 * buy or opens the show list.
 */
package com.calvotor.app.fragments.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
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
import com.mirero.app.cinema.model.list.HotFilmModel;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.cinema.WanhuiCinemaProvider;
import com.mirero.app.wanhui.constant.StatConstants;
import com.mirero.app.wanhui.fragment.BaseListModelFragment;
import com.mirero.app.wanhui.login.Login;
import com.mirero.app.wanhui.login.WXBindPhone;
import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.calvotor.app.FilmDetail;
import com.calvotor.app.FilmShow;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.trade.TicketStub;
import com.calvotor.app.widget.DimenSetView;

/**
 * 
 * 热门影片列表
 * 点击后进入影片信息界面
 *
 */
public class HotFilmList extends BaseListModelFragment<ListView, HotFilmModel.Response> implements AdapterView.OnItemClickListener {

    /**
     * Row adapter over the paging cursor: newView builds a row and its holder once, and bindView
     * refills that holder each time the row is reused.
     */
    class HotFilmAdapter extends PageCursorAdapter {
        private final LayoutInflater mLayoutInflater;
        private final DisplayImageOptions mImageDisplayOptions;

        public HotFilmAdapter(Context context, Cursor cursor, boolean autoRequery) {
            super(context, cursor, autoRequery);
            mLayoutInflater = LayoutInflater.from(context);
            mImageDisplayOptions = CinemaGlobal.getInst().getDisplayImageOptions(R.drawable.default_photo_small_layer);
        }

        @Override
        public View newView(Context context, PageCursor cursor, ViewGroup parent) {
            // Inflating with a null parent means the layout params of the row's root are not
            // resolved against the list.
            View view = mLayoutInflater.inflate(R.layout.cinema_listitem_hot_film_list, null);
            ViewHolder.findAndCacheViews(view);
            return view;
        }

        @Override
        public void bindView(View view, Context context, PageCursor cursor) {
            // findAndCacheViews set this tag in newView, so every recycled row already carries its
            // holder.
            final ViewHolder holder = (ViewHolder) view.getTag();

            holder.mFilmId = cursor.getString(mFilmIdColumnIndex);
            ImageLoader.getInstance().displayImage(
                    ImageModelUtil.getImageUrl(
                            cursor.getString(mMainPosterColumnIndex),
                            ImageModelUtil.PictureScale.NONE),
                    holder.mFilmPoster,
                    mImageDisplayOptions);
            holder.mFilmName.setText(cursor.getString(mFilmNameColumnIndex));
            holder.mFilmSummary.setText(cursor.getString(mFilmSummaryColumnIndex));
            
            // The like figure is an integer percentage of likes over votes: 37 likes out of 50
            // votes gives 37*100/50 = 74, shown as 74 followed by the percent sign; zero votes
            // leaves it at 0 and skips the division.
            int likeCount = cursor.getInt(mLikeCountColumnIndex);
            int voteCount = cursor.getInt(mVoteCountColumnIndex);
            int proprtion = 0;
            
            if (voteCount != 0) {
                proprtion = likeCount * 100 / voteCount;
            }
            
            holder.mLikeCount.setText(formatStyleTextView(proprtion + getString(R.string.cinema_percent_sign), getString(R.string.cinema_hot_list_like)));
            // The same percentage becomes the drawable level of the like indicator, so 74 selects
            // level 74.
            holder.mLikeShow.setImageLevel(proprtion);
            
            int dimen = cursor.getInt(mDimensColumnIndex);
            holder.mFilmDimen.setFilmDimen(dimen);

            // Button text and background are chosen on each bind, so a change of isShowQuickBuy
            // appears only when rows are bound again.
            if (isShowQuickBuy) {
                holder.mBuyTicket.setText(getString(R.string.cinema_hot_list_quick_buy));
                holder.mBuyTicket.setBackgroundResource(R.drawable.btn_highlight_selector);
            } else {
                holder.mBuyTicket.setText(getString(R.string.cinema_hot_list_buy_ticket));
                holder.mBuyTicket.setBackgroundResource(R.drawable.cinema_orange_btn_selector);
            }
            
            // A new listener is set on every bind so that it captures this row's holder; it reads
            // isShowQuickBuy at click time, not at bind time.
            holder.mBuyTicket.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (isShowQuickBuy) {
                        // Quick buy is gated in order: a logged-out user goes to Login, a
                        // logged-in user for whom isWXBindPhone is false goes to WXBindPhone, and
                        // only otherwise does the ticket screen open for this film.
                        if (!CinemaGlobal.getInst().mLoginModel.isLogin()) {
                            getActivity().startActivity(Login.buildIntent(getActivity()));
                        } else if (!Global.getInst().mUserModel.isWXBindPhone()) {
                            startActivity(WXBindPhone.buildIntent(getActivity()));
                        }else {
                            startActivity(TicketStub.buildIntent(getActivity(), holder.mFilmId));
                        }
                    } else {
                        // The normal path records the buy click for analytics, then opens the show
                        // list with the displayed name and the film id.
                        MobclickAgent.onEvent(getActivity(), StatConstants.HOME_TICKET_CLICK_BUY_ACTION);
                        startActivity(FilmShow.buildIntent(getActivity(), holder.mFilmName.getText()+"", holder.mFilmId));
                    }
                }
            });

            // The button's tag also carries the film id of the row it was last bound to.
            holder.mBuyTicket.setTag(holder.mFilmId);
        }
    }

    /**
     * Caches a row's child views together with the film id of the row it currently shows; bindView
     * rewrites the id, and both click handlers read it.
     */
    private static class ViewHolder {

        String mFilmId;
        ImageView mFilmPoster;
        TextView mFilmName;
        TextView mFilmSummary;
        ImageView mLikeShow;
        DimenSetView mFilmDimen;
        TextView mLikeCount;
        Button mBuyTicket;

        public static ViewHolder findAndCacheViews(View view) {
            ViewHolder holder = new ViewHolder();

            holder.mFilmPoster = (ImageView) view.findViewById(R.id.iv_film_poster);
            holder.mFilmName = (TextView) view.findViewById(R.id.tv_film_name);
            holder.mFilmSummary = (TextView) view.findViewById(R.id.tv_film_summary);

            holder.mLikeShow = (ImageView) view.findViewById(R.id.iv_like_show);
            holder.mFilmDimen = (DimenSetView) view.findViewById(R.id.ds_film_dimen);
            holder.mLikeCount = (TextView) view.findViewById(R.id.tv_like_count);

            holder.mBuyTicket = (Button) view.findViewById(R.id.btn_buy_ticket);

            // Storing the holder as the view tag is what lets bindView and onItemClick find it
            // again.
            view.setTag(holder);
            return holder;
        }
    }

    /**
     * 列表查询使用的数据库字段，顺序与下面的列索引对应
     */
    private static final String[] PROJECTIONS = {
            "_id",
            "FilmId",
            "Name",
            "ShowDate",
            "Summary",
            "MainPoster",
            "LikeCount",
            "Dimen",
            "IsPresale",
            "ShowCountLeft",
            "VoteCount",
            "CreateTime"
            };

    /**
     * Each index is the position of its column in PROJECTIONS, where position 0 is _id, so
     * reordering or inserting a column there means shifting these values to match.
     */
    public final int mFilmIdColumnIndex = 1;
    public final int mFilmNameColumnIndex = 2;
    public final int mShowDateColumnIndex = 3;
    public final int mFilmSummaryColumnIndex = 4;
    public final int mMainPosterColumnIndex = 5;
    public final int mLikeCountColumnIndex = 6;
    public final int mDimensColumnIndex = 7;
    public final int mIsPresaleColumnIndex = 8;
    public final int mShowCountLeftColumnIndex = 9;
    public final int mVoteCountColumnIndex = 10;
    public final int mCreateTimeColumnIndex = 11;
    
    /**
     * Selects the buy button mode; it is set from preferences when the view is created and later
     * by invilidateAdapter.
     */
    private boolean isShowQuickBuy = false;
    
    private SharedPreferences mSP = null;
    
    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // 不分页
        mPageSize = Integer.MAX_VALUE;

        // 只允许下拉刷新
        mRefreshMode = PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH;

        // The refreshable list is found in the activity's window, not inflated here, so the
        // activity layout must already contain refreshable_list. Because mPageSize is
        // Integer.MAX_VALUE, the local query asks for LIMIT 2147483647, which returns every cached
        // row.
        mPullToRefreshWidget = (RefreshableListView) getActivity().getWindow().getDecorView()
                .findViewById(R.id.refreshable_list);

        mAdapter = new HotFilmAdapter(getActivity(), null, false);
        
        //quick_buy_checked_key  识别快速出票的key
        mSP = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // The preference is read only here, at creation; a later change reaches the rows only
        // through invilidateAdapter.
        isShowQuickBuy = mSP.getBoolean("quick_buy_checked_key", false);

        final ListView listView = mPullToRefreshWidget.getRefreshableView();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);

        // Returning null leaves the fragment without a view of its own; the list belongs to the
        // activity layout.
        return null;
    }

    /**
     * Forces a reload of the first page from the API.
     */
    public void OnRefresh() {
        loadData(true, false, false, false);
    }


    
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The base handling runs first; this override adds only the manual-refresh analytics
        // event.
        super.onPullDownToRefresh(refreshView);
        MobclickAgent.onEvent(getActivity(), StatConstants.HOME_TICKET_MANUAL_REFRESH);

    }

    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {
        // The empty view is created against the activity's decor view instead of fragmentRootView,
        // to match the list living in the activity layout; tapping it retries the API load.
        super.onCreateEmptyView(inflater, getActivity().getWindow().getDecorView());

        mEmptyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadData(true, false, false, false);
            }
        });
    }
    
    /**
     * Tells the base class which column holds CreateTime, which is index 11 in PROJECTIONS.
     */
    @Override
    protected int getCreateTimeColumnIndex() {
        return mCreateTimeColumnIndex;
    }

    public void onEvent(HotFilmModel.Response response) {
        handleProviderResponse(response);
    }

    @Override
    protected void loadData(boolean fromAPI, boolean nextPage, boolean refresh, boolean onlyFromLocal) {
        // For a next page the offset is the number of rows already in the adapter, so 20 loaded
        // rows gives OFFSET 20; with mPageSize at Integer.MAX_VALUE, the first page already asks
        // for all rows.
        int pageOffset = 0;

        if (nextPage) {
            pageOffset = mAdapter.getCount();
        }

        // The API request is filtered by city id and cinema id, bound in that order; pageOffset is
        // not used on this branch.
        if (fromAPI) {
            StringBuffer selection = new StringBuffer();
            selection.append("cityid");
            selection.append(" =? AND ");
            selection.append("cinemaid");
            selection.append(" =? ");

            String[] selectionArgs = {
                    CinemaGlobal.getInst().mRemoteModel.getCityId(),
                    CinemaGlobal.getInst().mRemoteModel.getCinemaId()
            };

            query(fromAPI, nextPage, refresh,
                    WanhuiCinemaProvider.getUri(HotFilmModel.class, nextPage),
                    null,
                    selection.toString(), selectionArgs, null);

        } else {
            // Local reads have no filter and return cached rows in _id order, paged only through
            // the sort clause, for example "_id ASC LIMIT 2147483647 OFFSET 0".
            StringBuffer selection = new StringBuffer();

            String[] selectionArgs = null;

            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id");
            sortOrder.append(" ASC");
            sortOrder.append(" LIMIT ");
            sortOrder.append(Integer.toString(mPageSize));
            sortOrder.append(" OFFSET ");
            sortOrder.append(pageOffset);

            query(fromAPI, nextPage, refresh,
                    WanhuiCinemaProvider.getUri(HotFilmModel.class, nextPage, onlyFromLocal),
                    PROJECTIONS,
                    selection.toString(), selectionArgs, sortOrder.toString());
        }
    }

    /**
     * Switches the buy button mode, then notifies the adapter so that bound rows pick up the new
     * text, background and click behaviour.
     */
    public void invilidateAdapter(boolean isQuickBuy) {
        isShowQuickBuy = isQuickBuy;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's tag is its ViewHolder; a view without one sends only the analytics event and
        // opens nothing.
        ViewHolder holder = (ViewHolder) view.getTag();
        
        MobclickAgent.onEvent(getActivity(), StatConstants.HOME_TICKET_CLICK_HOTFILM_ITEM);

        if (holder != null) {
            String mFilmId = holder.mFilmId;
            String filmNameTitle = holder.mFilmName.getText().toString();
            // Opens the film details with the displayed name as the title and the row's film id.
            startActivity(FilmDetail.buildIntent(getActivity(), filmNameTitle, mFilmId, 1));
        }

    }
    
    /**
     * Joins the two strings and italicises only the first one: for "74%" followed by the like
     * label, the span covers characters 0 to 3, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted
     * at either edge outside the span.
     */
    private SpannableStringBuilder formatStyleTextView(String firstStr, String secondStr) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(firstStr);
        builder.append(secondStr);

        // 前半段设为斜体
        builder.setSpan(new StyleSpan(Typeface.ITALIC), 0, firstStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public void onResume() {    
        super.onResume();
        // Page tracking uses the class's simple name, and onPause ends the same page name, so
        // these two calls must stay paired.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {    
        super.onPause();
        // This ends the page that onResume started under the same simple name.
        MobclickAgent.onPageEnd(getClass().getSimpleName()); 
        MobclickAgent.onPause(getActivity());
    }
    
    
}
