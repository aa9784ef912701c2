/*
 * Shows the current plaza's coupon stores as a horizontal strip of photo tiles that swing when
 * scrolled and open a store detail screen when tapped. loadData either fetches from the network,
 * filtered by the current plaza id, or reads cached rows limited to PROJECTIONS. StoreAdapter
 * binds each cursor row into a ViewHolder kept as the tile's tag, and onItemClick reads the store
 * id and category back from that tag to pick the detail screen. OnDataReady hides the whole strip
 * when no rows come back, and since paging is off every load replaces the list rather than
 * appending to it.
 */
package com.mirero.app.wanhui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.StoreDetail;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.CouponIndexStoreModel;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.uicomp.fragment.ListAbstractModelFragment;
import com.mirero.uicomp.widget.listview.horizontal.AbsHListView;
import com.mirero.uicomp.widget.listview.horizontal.AdapterView;
import com.mirero.uicomp.widget.listview.horizontal.HorizontalListView;

public class HomeCouponIndexStore extends ListAbstractModelFragment<CouponIndexStoreModel.Response>
        implements AdapterView.OnItemClickListener, AbsHListView.OnScrollListener {

    /**
     * The column index fields below read StoreId, Photo, CategoryId and CreateTime by their
     * position in this array, so reordering it means changing those constants too.
     */
    private static final String[] PROJECTIONS = new String[] {
        "_id",
        "StoreId",
        "Photo",
        "CategoryId",
        "CreateTime"
    };

    private final int mStoreIdColumnIndex = 1;
    private final int mStorePhotoColumnIndex = 2;
    private final int mCategoryIdColumnIndex = 3;
    private final int mCreateTimeColumnIndex = 4;

    private HorizontalListView mBannerContainer;

    private StoreAdapter mAdapter;

    private Interpolator mInterpolator;

    /**
     * Last first-visible position recorded during a scroll; it starts at -1, so the first real
     * scroll, at position 0 or more, always counts as moving forward.
     */
    private int mFirstVisiblePosition = -1;

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The strip lives in the activity's own layout, so views are looked up from the window's
        // decor view and the method returns null instead of inflating a view.
        View stubView = getActivity().getWindow().getDecorView();
        // 不需要分页
        mPageSize = Integer.MAX_VALUE;

        mBannerContainer = (HorizontalListView) stubView.findViewById(R.id.horizontal_listview);

        mAdapter = new StoreAdapter(getActivity(), null, false);
        mBannerContainer.setSelector(new ColorDrawable(0));
        mBannerContainer.setAdapter(mAdapter);
        mBannerContainer.setOnItemClickListener(this);

        // Three cycles of the decaying swing defined in MyCycleInterpolator; one instance is
        // shared by every tile animation.
        mInterpolator = new MyCycleInterpolator(3);

        mBannerContainer.setOnScrollListener(this);
        mCursorAdapterImpl = mAdapter;
        return null;
    }

    public void onEvent(CouponIndexStoreModel.Response event) {
        handleProviderResponse(event);
    }

    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View stubView) {
    }

    @Override
    protected int getCreateTimeColumnIndex() {
        return mCreateTimeColumnIndex;
    }

    @Override
    protected void OnDataReady(Cursor cursor) {
        if (mBannerContainer != null) {
            // A null cursor and an empty one are treated alike and both hide the strip; it
            // reappears only when a later load returns rows.
            if (cursor != null && cursor.getCount() != 0) {
                mBannerContainer.setVisibility(View.VISIBLE);
            }else {
                mBannerContainer.setVisibility(View.GONE);
            }

        }

    }

    @Override
    protected void loadData(boolean update, boolean append, boolean removeAll, boolean onlyFromDb) {
        // Appending is rejected outright because the page size is Integer.MAX_VALUE, so a load
        // always covers the whole set.
        if (append) {
            throw new IllegalArgumentException();
        }
        // No query starts for an activity that is gone or closing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // 网络
        if (update) {
            // Remote query: filters on wpid equal to the current plaza id, with no projection and
            // no sort order.
            StringBuffer whereClause = new StringBuffer();
            whereClause.append("wpid");
            whereClause.append(" =?");
            String[] whereArgs = new String[] {
                Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId()
            };
            query(update, append, removeAll, DataProvider.getUri(CouponIndexStoreModel.class, append), null,
                    whereClause.toString(), whereArgs, null);
        }
        // 本地
        else {

            // Local query: an empty where clause with null args reads every cached row, limited to
            // PROJECTIONS and sorted by ascending _id.
            StringBuffer whereClause = new StringBuffer();
            String[] whereArgs = null;

            StringBuffer orderClause = new StringBuffer();
            orderClause.append("_id");
            orderClause.append(" ASC");

            query(update, append, removeAll, DataProvider.getUri(CouponIndexStoreModel.class, append, onlyFromDb),
                    PROJECTIONS, whereClause.toString(), whereArgs, orderClause.toString());
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // COUPON_AD is logged for every tap, but STORE_LIST_ITEM only when the tapped view carries
        // a holder.
        MobclickAgent.onEvent(getActivity(), "COUPON_AD");
        // 按分类进入商铺详情或美食商铺详情
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder != null) {
            MobclickAgent.onEvent(getActivity(), "STORE_LIST_ITEM");

            // Category 0 opens the general store detail and category 1 the food store detail; any
            // other category logs the events but opens nothing. The id and category are the ones
            // StoreAdapter.bindView last set on this tile.
            switch (viewHolder.mCategoryId) {
                case 0: {
                    startActivity(StoreDetail.buildIntent(getActivity(), viewHolder.mStoreId));
                    break;
                }
                case 1: {
                    startActivity(com.mirero.app.wanhui.food.StoreDetail.buildIntent(getActivity(),
                            viewHolder.mStoreId));
                    break;
                }
                default:
                    break;
            }
        }
    }

    // 滑动时让可见子项按滑动方向摇摆
    @Override
    public void onScrollStateChanged(AbsHListView view, int scrollState) {
        int direction; // 图标旋转方向
        // The direction comes from comparing the first visible position with the recorded one.
        // Moving to later items gives -1, a rotation to -12 degrees; moving back gives +12. If the
        // position is unchanged, the method returns without animating or updating the record.
        // Example: recorded 2, now 4, so direction is -1.
        if (view.getFirstVisiblePosition() > mFirstVisiblePosition) {
            direction = -1;
        } else if (view.getFirstVisiblePosition() < mFirstVisiblePosition) {
            direction = 1;
        } else {
            return;
        }

        switch (scrollState) {
            // Only states 1 and 2 animate and update the record; every other state falls through
            // to default and does nothing.
            case 1:
            case 2: {
                for (int i = 0; i < view.getChildCount(); i++) {
                    // The pivot sits at half the tile width and 5% of its height, so each tile
                    // swings from near its top edge.
                    RotateAnimation rotateAnimation = new RotateAnimation(0, direction * 12,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.05f);

                    // With MyCycleInterpolator the angle does not settle at 12 degrees. It
                    // oscillates and decays back to 0 over the 2000 ms, so the tiles end upright.
                    rotateAnimation.setInterpolator(mInterpolator);
                    rotateAnimation.setDuration(2000);
                    rotateAnimation.setZAdjustment(Animation.ZORDER_TOP);
                    view.getChildAt(i).startAnimation(rotateAnimation);
                }

                // Recorded only after animating, so the next state change compares against this
                // position.
                mFirstVisiblePosition = view.getFirstVisiblePosition();
            }

                break;
            default: {
                break;
            }
        }
    }

    @Override
    public void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Replaces the CycleInterpolator curve with (1-x)·sin(2·cycles·π·x): the sine gives the swings
     * and the (1-x) factor shrinks them to 0 at x=1. With 3 cycles, x=0.25 gives 0.75·sin(1.5π) =
     * -0.75, and x=1 gives 0.
     */
    class MyCycleInterpolator extends CycleInterpolator {

        private float mCycles;

        public MyCycleInterpolator(float cycles) {
            super(cycles);
            mCycles = cycles; // 这里赋值，获取不到（父类为私有属性）
        }

        @Override
        public float getInterpolation(float input) {
            // y=(1-x)*Math.sin(2*mCycles*Math.PI*x)
            return (float) ((1 - input) * Math.sin(2 * mCycles * Math.PI * input));
        }
    }

    /**
     * Cached on each tile view as its tag. It holds the photo view, found once when the tile is
     * created, plus the store id and category, which are refreshed on every bind and read back by
     * onItemClick.
     */
    static class ViewHolder {

        public ImageView mPhotoView;

        public String mStoreId;

        public int mCategoryId;

        public static ViewHolder findAndCacheViews(View view) {
            final ViewHolder vh = new ViewHolder();

            vh.mPhotoView = (ImageView) view.findViewById(R.id.iv_photo);

            view.setTag(vh);
            return vh;
        }

    }

    class StoreAdapter extends PageCursorAdapter {

        private final LayoutInflater mInflater;

        private final DisplayImageOptions mImageDisplayOptions;

        /**
         * Starts with no cursor and no auto-requery, so rows appear only once a cursor is
         * supplied.
         */
        public StoreAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);

            mInflater = LayoutInflater.from(context);

            mImageDisplayOptions = Global.getInst().mDefaultRoundSmallDisplayOptions;
        }

        @Override
        public View newView(Context context, PageCursor cursor, ViewGroup viewGroup) {

            final View view = mInflater.inflate(R.layout.listitem_coupon_advertise, null);

            ViewHolder.findAndCacheViews(view);

            return view;
        }

        @Override
        public void bindView(View view, Context context, PageCursor cursor) {

            final ViewHolder vh = (ViewHolder) view.getTag();

            vh.mStoreId = cursor.getString(mStoreIdColumnIndex);
            vh.mCategoryId = cursor.getInt(mCategoryIdColumnIndex);

            // The photo column is wrapped in PictureUtils.NetPicture, URL variant 4 is requested
            // from it, and the image is then loaded into the tile with the shared round small
            // options.
            String imgUrl = new PictureUtils.NetPicture(cursor.getString(mStorePhotoColumnIndex)).getUrl(4);
            ImageLoader.getInstance().displayImage(imgUrl, vh.mPhotoView, mImageDisplayOptions);

        }
    }
}
