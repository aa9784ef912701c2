/*
 * Shows a letter-indexed, sticky-header list of plazas. Above the list is a header with the
 * currently chosen plaza and a block of plazas near the device location. Cursor pages come from
 * queries that loadData builds on the PlazaModel content URI. PlazaAdapter binds each row to a
 * ViewHolder that carries its Plaza. Tapping the chosen plaza, a nearby plaza or a list row stores
 * the selection in the global remote model, opens Home and finishes the activity. The nearby
 * lookup runs on resume and on pull-down refresh, and it keeps one request handle, which is
 * cancelled before each new lookup and on destroy.
 */
package com.mirero.app.wanhui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.Home;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.PlazaModel;
import com.mirero.app.wanhui.net.InfoAPIAroundPlazaList;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.location.LocationProvider;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestHandle;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.utils.NetworkUtils;
import com.mirero.uicomp.widget.listview.stickyheader.StickyHeaderListAdapter;
import com.mirero.uicomp.widget.listview.stickyheader.StickyHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

public class PlazaListFragment extends AbstractIndexScrollerListFragment<PlazaModel.Response> {

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The base view must be built first, because the index scroller and list view used below
        // are set up there.
        View view = super.onCreateFragmentView(inflater, container, savedInstanceState);
        // The section labels come from a resource array, and OnIndexScrollerTouchChanged treats
        // the first two labels specially.
        mIndexScroller.setSections(getResources().getStringArray(R.array.plaza_list_section));
        View header = inflater.inflate(R.layout.listheader_plaza, null);
        // The header starts with the plaza already held as current, so the remote model must have
        // one before this view is created.
        Plaza plaza = Global.getInst().mRemoteModel.getCurrentPlaza();
        mChoosedLayout = (LinearLayout) header.findViewById(R.id.choosed_plaza_item);
        mAroundPlazaContainer = (LinearLayout) header
                .findViewById(R.id.ll_around_plaza_list_container);
        mChoosedNameView = (TextView) mChoosedLayout.findViewById(R.id.tv_plaza_name);
        mChoosedNameView.setText(plaza.getName());
        mLocatedErrorView = (TextView) header.findViewById(R.id.tv_location_around_plaza_error);
        mChoosedLayout.setOnClickListener(this);
        // Until a nearby lookup succeeds, the header shows the status text in place of the
        // nearby-plaza container.
        mLocatedErrorView.setVisibility(View.VISIBLE);
        mAroundPlazaContainer.setVisibility(View.GONE);
        mAdapter = new PlazaAdapter(getActivity(), null, false);
        // The header is added as a non-selectable header view, so list positions for adapter rows
        // are shifted by getHeaderViewsCount.
        mListView.addHeaderView(header, null, false);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        // The locating message is set before the lookup, which may immediately overwrite it with
        // an error if there is no location or network.
        mLocatedErrorView.setText(R.string.current_plaza_locating);
        getAroundPlaza();
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any nearby-plaza request still in flight, so its callback does not run against a
        // torn-down fragment.
        cancelRequestHandle();
    }

    private void cancelRequestHandle() {
        // Only a handle that exists and is still running gets cancelled; finished or already
        // cancelled requests are left alone.
        if (mRequestHandle != null && !mRequestHandle.isFinished() && !mRequestHandle.isCancelled()) {
            mRequestHandle.cancel(true);
        }
    }

    @Override
    protected int getFirstLetterColumnIndex() {
        // Fixed cursor column position reported to the base class as the first-letter column; it
        // must stay in step with the column layout of the queried rows.
        return 16;
    }

    @Override
    protected int getCreateTimeColumnIndex() {
        // Fixed cursor column position reported to the base class as the create-time column.
        return 18;
    }

    /**
     * Handle of the latest nearby-plaza request; it is replaced on each lookup after the previous
     * one is cancelled.
     */
    private RequestHandle mRequestHandle;

    @Override
    protected void loadData(boolean ignoreCache, boolean loadMore, boolean reinitial,
            boolean fetchOnlyFromLocal) {
        int start = 0;
        // When loading more, the offset is the number of rows already in the adapter; otherwise
        // paging restarts at 0.
        if (loadMore) start = mAdapter.getCount();
        if (ignoreCache) {
            StringBuffer selection = new StringBuffer();
            // A cache-bypassing fetch passes paging as selection arguments, for example start 40
            // and num 20, with no projection and no sort order.
            selection.append("start").append(" =? AND ").append("num").append(" =?");
            String[] selectionArgs = {
                    Integer.toString(start), Integer.toString(mPageSize)
            };
            query(ignoreCache, loadMore, reinitial,
                    DataProvider.getUri(PlazaModel.class, loadMore), null, selection.toString(),
                    selectionArgs, null);
        } else {
            StringBuffer selection = new StringBuffer();
            String[] selectionArgs = null;
            StringBuffer sortOrder = new StringBuffer();
            // For cached or local data, paging is appended to the sort order, so rows are sorted
            // by first letter. With a page size of 20 and 40 rows loaded, the sort order is
            // "FirstLetter ASC LIMIT 20 OFFSET 40".
            sortOrder.append("FirstLetter").append(" ASC")
                    .append(" LIMIT ")
                    .append(Integer.toString(mPageSize))
                    .append(" OFFSET ")
                    .append(start);
            query(ignoreCache, loadMore, reinitial, DataProvider.getUri(PlazaModel.class,
                    loadMore, fetchOnlyFromLocal), PlazaModel.PROJECTIONS, selection.toString(),
                    selectionArgs, sortOrder.toString());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<StickyHeaderListView> refreshView) {
        super.onPullDownToRefresh(refreshView);
        // Refresh reloads the nearby-plaza header as well as the list.
        getAroundPlaza();
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        ViewHolder vh = (ViewHolder) v.getTag();
        // A view with no ViewHolder tag is skipped, so the click does nothing.
        if (vh == null) {
            return;
        }
        Global.getInst().mRemoteModel.setCurrentPlaza(vh.mPlaza);
        startActivity(Home.buildIntent(getActivity()));
        getActivity().finish();
    }

    @Override
    public void OnIndexScrollerTouchChanged(boolean isTouched, String letter) {
        String[] labels = mIndexScroller.getSection();
        int headerHeight = 0;
        int first = -1;
        // Finds the first section key whose label equals the touched letter; if none matches,
        // first stays -1 and no jump is made in the last branch.
        for (int i = 0; i < mSectionLetter.size(); i++) {
            int key = mSectionLetter.keyAt(i);
            String value = mSectionLetter.get(key).second;
            if (value.equals(letter)) {
                first = key;
                break;
            }
        }
        mFloatLetter.setText(letter);
        if (isTouched) {
            mFloatLetter.setVisibility(View.VISIBLE);
        } else {
            // The floating letter is hidden 100 ms after the touch ends, so it remains briefly
            // visible.
            mFloatLetter.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFloatLetter.setVisibility(View.GONE);
                }
            }, 100);
        }
        // The first label scrolls to the very top, header included.
        if (letter.equals(labels[0])) {
            mListView.setSelection(0);
        } else if (letter.equals(labels[1])) {

            headerHeight = getResources().getDimensionPixelSize(R.dimen.plaza_list_header_height);
            // The second label keeps position 0 (the header) but scrolls it up by the
            // header-height dimension, leaving the rest of the header in view.
            mListView.setSelectionFromTop(0, -headerHeight);

        } else {
            if (first >= 0) {
                int offset = mListView.getHeaderViewsCount();
                // Section keys are adapter positions, so the header count is added. With key 5 and
                // one header, the list jumps to position 6.
                mListView.setSelection(first + offset);
            }
        }
    }

    @Override
    protected View initTitleBarView() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.title_bar, null);
        ((TextView) view.findViewById(R.id.title_bar_title)).setText(R.string.plaza_list_title);
        ImageButton rightButton = ((ImageButton) view.findViewById(R.id.title_bar_right_btn));
        rightButton.setImageResource(R.drawable.cinema_icon_close);
        rightButton.setVisibility(View.VISIBLE);
        // The fragment itself handles the close button; onClick matches it by view id.
        rightButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.title_bar_right_btn) {
            // Closing returns to Home without changing the current plaza.
            startActivity(Home.buildIntent(getActivity()));
            getActivity().finish();
        } else if (viewId == R.id.choosed_plaza_item) {
            startActivity(Home.buildIntent(getActivity()));
            // Choosing the already-current plaza saves it through the remote model before the
            // activity finishes.
            Global.getInst().mRemoteModel.savePlaza(Global.getInst().mRemoteModel.getCurrentPlaza());
            getActivity().finish();
        } else if (viewId == R.id.ll_plaza_item) {
            // Nearby-plaza item views carry their Plaza as the view tag, set when the header list
            // is built.
            Plaza plaza = (Plaza) v.getTag();
            if (plaza != null) {
                Global.getInst().mRemoteModel.setCurrentPlaza(plaza);
                startActivity(Home.buildIntent(getActivity()));
                getActivity().finish();
            }
        }
    }

    private LinearLayout mChoosedLayout;
    private TextView mChoosedNameView;
    private LinearLayout mAroundPlazaContainer;
    private TextView mLocatedErrorView;
    /**
     * Radius passed to the nearby-plaza request.
     */
    private static final int LOCATION_AROUND_PLAZA_RADIUS = 150;

    private void getAroundPlaza() {
        Location location = Global.getInst().mLocationProvider.getLocation();
        // Without a usable location or network, only the error text is set, and no request is
        // made.
        if (location == null || !LocationProvider.locationIsAvailable(location)) {
            mLocatedErrorView.setText(R.string.locate_current_plaza_error);
            return;
        }
        if (!NetworkUtils.isNetworkAvaliable(getActivity())) {
            mLocatedErrorView.setText(R.string.locate_current_plaza_error);
            return;
        }
        // Cancels any earlier lookup so that only the newest response is expected to update the
        // header.
        cancelRequestHandle();
        InfoAPIAroundPlazaList infoAiAroundPlazaList = new InfoAPIAroundPlazaList(
                LOCATION_AROUND_PLAZA_RADIUS, location.getLongitude(), location.getLatitude());
        new WandaHttpResponseHandler(infoAiAroundPlazaList,
                new BasicResponse.APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(BasicResponse response) {
                        // The response may arrive after the activity has gone or is finishing; the
                        // views are then left untouched.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // Status 0 is handled as success; any other status shows the location
                        // error and hides the container.
                        if (response.status == 0) {
                            // Old entries are removed first, so a repeated lookup replaces the
                            // nearby list instead of appending to it.
                            mAroundPlazaContainer.removeAllViews();
                            InfoAPIAroundPlazaList.InfoAPIAroundPlazaListResponse result = (InfoAPIAroundPlazaList.InfoAPIAroundPlazaListResponse) response;
                            List<Plaza> mListPlaza = result.mList;
                            int count = mListPlaza.size();
                            if (count <= 0) {
                                mLocatedErrorView.setVisibility(View.VISIBLE);
                                mAroundPlazaContainer.setVisibility(View.GONE);
                                mLocatedErrorView.setText(R.string.locate_no_plaza_error);
                            } else {
                                LayoutInflater inflater = getActivity().getLayoutInflater();
                                for (int i = 0; i < count; i++) {
                                    Plaza pz = mListPlaza.get(i);
                                    // Every nearby plaza gets id 1 before it is attached to its
                                    // view and can become the current plaza.
                                    pz.setId(1L);
                                    View itemView = inflater
                                            .inflate(R.layout.listitem_plaza, null);
                                    TextView tv = (TextView) itemView
                                            .findViewById(R.id.tv_plaza_name);
                                    tv.setText(mListPlaza.get(i).getName());
                                    itemView.setTag(mListPlaza.get(i));
                                    itemView.setOnClickListener(PlazaListFragment.this);
                                    mAroundPlazaContainer.addView(itemView);
                                    // A divider is inserted between items but not after the last
                                    // one, so three plazas give three items and two dividers.
                                    if (i != count - 1) {
                                        View dividerView = inflater.inflate(
                                                R.layout.listitem_plaza_divider, null);
                                        mAroundPlazaContainer.addView(dividerView);
                                    }
                                    mLocatedErrorView.setVisibility(View.GONE);
                                    mAroundPlazaContainer.setVisibility(View.VISIBLE);

                                }
                            }
                        } else {
                            mLocatedErrorView.setVisibility(View.VISIBLE);
                            mAroundPlazaContainer.setVisibility(View.GONE);
                            mLocatedErrorView.setText(R.string.locate_current_plaza_error);
                        }
                    }
                });
        // The request is executed only after its response handler is created, and the returned
        // handle is kept so it can be cancelled later.
        mRequestHandle = WandaRestClient.execute(infoAiAroundPlazaList);
    }

    /**
     * Cursor adapter for the plaza rows. Its sticky headers are taken from the shared
     * mSectionLetter map, using the pair's first value as the header id and its second as the
     * label.
     */
    class PlazaAdapter extends PageCursorAdapter implements StickyHeaderListAdapter {

        private final LayoutInflater mInflater;

        public PlazaAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public View newView(Context context, PageCursor cursor, ViewGroup parent) {
            View view = mInflater.inflate(R.layout.listitem_plaza, null);
            // The holder is stored as the view's tag, and bindView and onItemClick read it back
            // from there.
            ViewHolder.findAndCacheViews(view);
            return view;
        }

        @Override
        public void bindView(View view, Context context, PageCursor cursor) {
            ViewHolder vh = (ViewHolder) view.getTag();
            // A fresh Plaza is built from the cursor row on each bind, so the holder always refers
            // to the plaza shown in that row.
            vh.mPlaza = PlazaModel.buildObject(cursor);
            vh.mName.setText(vh.mPlaza.getName());
        }

        @Override
        public View getHeaderView(int position, View view, ViewGroup parent) {
            ViewHolderHeader vh;
            // Header views are recycled: a view is inflated and tagged only when none is supplied.
            if (view == null) {
                view = mInflater.inflate(R.layout.section_sticky_header, parent, false);
                vh = ViewHolderHeader.findAndCacheViews(view);
                view.setTag(vh);
            } else {
                vh = (ViewHolderHeader) view.getTag();
            }
            // Looks up the label by adapter position in mSectionLetter, so that map must hold an
            // entry for each position asked for.
            vh.mHeaderNameView.setText(mSectionLetter.get(position).second);
            return view;
        }

        @Override
        public long getHeaderId(int position) {

            return mSectionLetter.get(position).first;
        }
    }

    /**
     * Caches the name view of a row together with the Plaza bound to it, so a click can resolve
     * the row's plaza without reading the cursor.
     */
    private static class ViewHolder {
        TextView mName;
        Plaza mPlaza;

        public static ViewHolder findAndCacheViews(View view) {
            ViewHolder vh = new ViewHolder();
            vh.mName = (TextView) view.findViewById(R.id.tv_plaza_name);
            view.setTag(vh);
            return vh;
        }

    }

    /**
     * Caches the label view of a sticky section header.
     */
    private static class ViewHolderHeader {
        TextView mHeaderNameView;

        public static ViewHolderHeader findAndCacheViews(View view) {
            ViewHolderHeader vh = new ViewHolderHeader();
            vh.mHeaderNameView = (TextView) view.findViewById(R.id.tv_section_head_name);
            view.setTag(vh);
            return vh;
        }
    }
}
