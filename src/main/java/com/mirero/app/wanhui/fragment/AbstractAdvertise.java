/*
 * Shows a looping banner of advertisements from a cursor and advances it automatically while it
 * has more than one page. A tap sends the user to a target chosen by the ad's redirect type. The
 * banner container sits in the host activity's layout and is shown only when rows exist; errors
 * and empty results hide it. A local broadcast receiver, registered when the view is created and
 * unregistered when it is destroyed, clears the pager after a successful cache clear. One timer
 * Runnable, posted on the pager, drives the auto-advance. changeCursor starts it,
 * onPageScrollStateChanged pauses and resumes it, and onDestroyView cancels it.
 */
package com.mirero.app.wanhui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.utils.RedirectUtils;
import com.mirero.sdk.adapter.ViewPagerCursorAdapter;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.sdk.model.AbstractModel;
import com.mirero.sdk.model.ModelResponse;
import com.mirero.uicomp.fragment.ListAbstractModelFragment;
import com.mirero.uicomp.widget.pageindicator.CirclePageIndicator;
import com.galvalio.basecore.commonUI.widget.loopviewpager.LoopViewPager;

public abstract class AbstractAdvertise<U extends ModelResponse>
        extends
        ListAbstractModelFragment<U>
        implements
        ViewPager.OnPageChangeListener
{

    /**
     * Three cache actions are registered but only the success action is acted on. That action runs
     * the subclass hook and then empties the adapter, which also stops auto-advance through
     * changeCursor's empty branch.
     */
    public class PlazaChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts can arrive while the fragment is detached or the activity is finishing;
            // these are dropped.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            String action = intent.getAction();

            if ("com.mirero.app.wanhui.CLEARCACHESUCCESS".equals(action)) {
                onPlazaChangedSuccess();
                mAdapter.changeCursor(null);
            }
        }
    }

    /**
     * Milliseconds between automatic page switches: 3000.
     */
    private static final int ADVERTISE_SWITCH_INTERVAL = 3 * 1000;

    protected static final String[] PROJECTIONS = {
        "_id", "Photo",
        "RedirectType",
        "RedirectKeyword",
        "CreateTime"
    };

    /**
     * All ads are fetched in one page, because loadData rejects load-more.
     */
    protected static final int MAX_ADVERTISE_PAGE_SIZE = 100;

    protected AbstractAdvertise<U>.AdvertiseAdapter mAdapter;
    protected FrameLayout mBannerContainer;

    protected AbstractAdvertise<U>.PlazaChangedReceiver mPlazaChangeReceiver;
    protected LocalBroadcastManager mBroadcastManager;

    /**
     * Indexes into PROJECTIONS; changing that array's order requires updating these.
     */
    private final int mPhotoColumnIndex = 1;
    private final int mRedirectTypeColumnIndex = 2;
    private final int mRedirectKeywordColumnIndex = 3;
    private final int mCreateTimeColumnIndex = 4;

    /**
     * Row count of the last non-empty cursor, reset to 0 when the cursor is cleared. Auto-advance
     * runs only while it is positive.
     */
    private int mTotalCount;
    /**
     * Current page, set by onPageSelected and stepped forward by the timer.
     */
    private int mCurPos;

    protected LoopViewPager mViewPager;
    protected CirclePageIndicator mIndicator;

    public AbstractAdvertise() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The broadcast manager is created here, before onCreateFragmentView registers the
        // receiver with it.
        mBroadcastManager = LocalBroadcastManager.getInstance(MainApp.getInst()
                .getApplicationContext());
    }

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_advertise, null);

        mPageSize = MAX_ADVERTISE_PAGE_SIZE;

        mViewPager = (LoopViewPager) contentView.findViewById(R.id.viewpager);
        mIndicator = (CirclePageIndicator) contentView.findViewById(R.id.indicator);
        // This may be null at this point; showAdvertiseBanner looks it up again when needed.
        mBannerContainer = (FrameLayout)getActivity().getWindow().getDecorView().findViewById(R.id.fl_banner_container);

        mAdapter = new AdvertiseAdapter(getActivity(), null, false);
        // The same adapter is also exposed to the base class through mCursorAdapterImpl.
        mCursorAdapterImpl = mAdapter;

        mIndicator.setSnap(true);
        // Page events arrive through the indicator, which feeds onPageSelected and
        // onPageScrollStateChanged below.
        mIndicator.setOnPageChangeListener(this);

        mPlazaChangeReceiver = new PlazaChangedReceiver();
        IntentFilter plazafilter = new IntentFilter();
        plazafilter.addAction("com.mirero.app.wanhui.CLEARCACHESTART");
        plazafilter.addAction("com.mirero.app.wanhui.CLEARCACHESUCCESS");
        plazafilter.addAction("com.mirero.app.wanhui.CLEARCACHEERROR");
        mBroadcastManager.registerReceiver(mPlazaChangeReceiver, plazafilter);

        return contentView;
    }

    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {

    }

    @Override
    public void onDestroyView() {
        // Cancels any pending auto-advance before the pager goes away. The receiver is
        // unregistered only if one is still set.
        mViewPager.removeCallbacks(mSwitchRunnale);

        if (mPlazaChangeReceiver != null) {
            mBroadcastManager.unregisterReceiver(mPlazaChangeReceiver);
        }

        mPlazaChangeReceiver = null;

        super.onDestroyView();
    }

    @Override
    protected int getCreateTimeColumnIndex() {
        return mCreateTimeColumnIndex;
    }

    @Override
    public void loadData(boolean update, boolean loadMore, boolean reinitial, boolean fetchOnlyFromLocal) {
        // The banner holds a single page, so asking to load more is treated as a caller error.
        if (loadMore) {
            throw new IllegalArgumentException();
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The offset is always 0, so both branches fetch the first MAX_ADVERTISE_PAGE_SIZE ads.
        int offset = 0;

        if (update) {
            StringBuffer selection = new StringBuffer();
            selection.append("wpid").append(" =? AND ");
            selection.append("start").append(" =? AND ");
            selection.append("num").append(" =?");

            String[] args = {
                Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId(),
                Integer.toString(offset),
                Integer.toString(mPageSize)
            };

            query(update, loadMore, reinitial,
                  DataProvider.getUri(getModelClass(), loadMore), null,
                  selection.toString(), args, null);
        } else {
            StringBuffer selection = new StringBuffer();

            String[] args = null;

            StringBuffer sortOrder = new StringBuffer();
            // Local paging rides on the sort-order string: "_id ASC LIMIT 100 OFFSET 0".
            sortOrder.append("_id").append(" ASC");

            sortOrder.append(" LIMIT ");
            sortOrder.append(Integer.toString(mPageSize));
            sortOrder.append(" OFFSET ").append(offset);

            query(update, loadMore, reinitial,
                  DataProvider.getUri(getModelClass(), loadMore, fetchOnlyFromLocal),
                  PROJECTIONS,
                  selection.toString(), args,
                  sortOrder.toString());
        }
    }

    /**
     * Does nothing if the activity is gone. If the container was not found at view creation, it is
     * looked up again, and the call is skipped if it is still missing.
     */
    protected void showAdvertiseBanner(boolean showBanner) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mBannerContainer == null) {
            mBannerContainer = (FrameLayout)getActivity().getWindow().getDecorView().findViewById(R.id.fl_banner_container);
        }
        if (mBannerContainer != null) {
            if (showBanner) {
                mBannerContainer.setVisibility(View.VISIBLE);
            } else {
                mBannerContainer.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void OnDataReady(Cursor c) {
        // The banner is visible only for a non-null cursor with at least one row.
        showAdvertiseBanner(!(c == null || c.getCount() == 0));
    }

    @Override
    protected void toastNotification(String errorMsg) {
    }

    @Override
    protected void handleAPIError(int errorType, String errorMsg) {
        showAdvertiseBanner(false);
    }

    @Override
    protected void handleEmptyView(int reason) {
        showAdvertiseBanner(false);
    }

    /**
     * Advances one page and schedules itself again. With 3 ads and mCurPos 2, the pre-increment
     * gives 3, and 3 % 3 = 0 wraps back to the first ad. It stops rescheduling once the count or
     * the adapter is empty.
     */
    private Runnable mSwitchRunnale = new Runnable() {
        @Override
        public void run() {
            if (mTotalCount > 0 && mAdapter.getCount() > 0) {
                mIndicator.setCurrentItem((++mCurPos) % mTotalCount);
                mViewPager.postDelayed(mSwitchRunnale, ADVERTISE_SWITCH_INTERVAL);
            }
        }
    };

    /**
     * Runs the subclass click hook, then jumps using the redirect type and value stored on the
     * clicked page's holder. Types outside 0 to 7 do nothing after the hook.
     */
    private View.OnClickListener mOnAdClickedListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onAdClickEvent();
            ViewHolder viewHolder = (ViewHolder) v.getTag();

            // Maps the advertise redirect type to the jump target used by RedirectUtils.
            switch (viewHolder.mRedirectType) {
                case 0:
                    RedirectUtils.jump(getActivity(), 104, viewHolder.mRedirectValue, null);
                    break;
                case 1:
                    RedirectUtils.jump(getActivity(), 3, viewHolder.mRedirectValue, null);
                    break;
                case 2:
                    RedirectUtils.jump(getActivity(), 10, viewHolder.mRedirectValue, null);
                    break;
                case 3:
                    RedirectUtils.jump(getActivity(), 5, viewHolder.mRedirectValue, null);
                    break;
                case 4:
                    RedirectUtils.jump(getActivity(), 13, viewHolder.mRedirectValue, null);
                    break;
                case 5:
                    RedirectUtils.jump(getActivity(), 15, viewHolder.mRedirectValue, null);
                    break;
                case 6:
                    RedirectUtils.jump(getActivity(), 8, viewHolder.mRedirectValue, null);
                    break;
                case 7:
                    RedirectUtils.jump(getActivity(), 45, viewHolder.mRedirectValue, null);
                    break;
                default:
                    ;
            }

        }
    };

    @Override
    public void onPageScrollStateChanged(int state) {
        // Touching the pager cancels the pending switch. Returning to idle schedules a new one,
        // but only when there is more than one ad.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                if (mTotalCount > 1) {
                    mViewPager.postDelayed(mSwitchRunnale, ADVERTISE_SWITCH_INTERVAL);
                }
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                mViewPager.removeCallbacks(mSwitchRunnale);
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                mViewPager.removeCallbacks(mSwitchRunnale);
                break;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // Keeps mCurPos in step with manual swipes so the timer continues from the page being
        // shown.
        mCurPos = arg0;
    }

    /**
     * Holds a page's image view plus the redirect type and value copied from its row, which the
     * shared click listener reads back from the view's tag.
     */
    static class ViewHolder {
        ImageView mPhotoView;
        int mRedirectType;
        String mRedirectValue;

        public static ViewHolder findAndCacheViews(View view) {
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.mPhotoView = (ImageView) view.findViewById(R.id.iv_photo);
            view.setTag(viewHolder);
            return viewHolder;
        }
    }

    public class AdvertiseAdapter extends ViewPagerCursorAdapter {
        private final LayoutInflater mInflater;
        private final DisplayImageOptions mImageDisplayOptions;

        public AdvertiseAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
            mInflater = LayoutInflater.from(context);
            mImageDisplayOptions = getAdapterDisplayImageOptions();
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            View listitem = mInflater.inflate(R.layout.listitem_advertise, null);
            ViewHolder.findAndCacheViews(listitem);
            return listitem;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();

            // The redirect fields are refreshed on every bind, so a reused page always carries its
            // current row's target.
            viewHolder.mRedirectType = cursor.getInt(mRedirectTypeColumnIndex);

            viewHolder.mRedirectValue = cursor.getString(mRedirectKeywordColumnIndex);

            PictureUtils.NetPicture photo = new PictureUtils.NetPicture(cursor
                    .getString(mPhotoColumnIndex));
            ImageLoader.getInstance().displayImage(
                    photo.getUrl(1), viewHolder.mPhotoView,
                    mImageDisplayOptions);
            view.setOnClickListener(mOnAdClickedListener);
            // Consuming the long press with true means a long press does not also count as a
            // click.
            view.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are used directly as the pager's keys, so a view matches only its own object.
            return view.equals(object);
        }

        @Override
        public void changeCursor(Cursor cursor) {
            super.changeCursor(cursor);

            // With rows, the pager is rebound and the indicator reset to page 0. The indicator
            // appears and the timer starts only for two or more ads.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                mViewPager.setAdapter(mAdapter);
                mViewPager.notifyDataSetChanged();

                mIndicator.setViewPager(mViewPager, 0);

                mTotalCount = cursor.getCount();
                if (mTotalCount > 1) {
                    mIndicator.setVisibility(View.VISIBLE);
                    mViewPager.postDelayed(mSwitchRunnale, ADVERTISE_SWITCH_INTERVAL);
                } else {
                    mIndicator.setVisibility(View.GONE);
                }
            } else {
                // For a null or empty cursor the pager is refreshed, the count zeroed and any
                // pending switch cancelled.
                mViewPager.notifyDataSetChanged();
                mTotalCount = 0;
                mViewPager.removeCallbacks(mSwitchRunnale);
            }
        }

    }

    /**
     * Hook that runs after a successful cache clear, before the adapter is emptied; empty by
     * default.
     */
    protected void onPlazaChangedSuccess() {};

    protected abstract Class<? extends AbstractModel> getModelClass();

    /**
     * Called from the adapter's constructor, so it must not depend on state set up later.
     */
    protected abstract DisplayImageOptions getAdapterDisplayImageOptions();

    protected abstract void onAdClickEvent();

}
