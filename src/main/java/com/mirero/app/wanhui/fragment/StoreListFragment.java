/*
 * Lists the stores of the current plaza, sorted by QuanPin, in a list with sticky section headers
 * supplied by the base class's mSectionLetter. A title-bar button toggles between all stores and
 * only those with HasPoint equal to 1, then reloads from the local provider. StoreAdapter binds
 * each row: it shows an icon for each flag that is set and narrows the name to the width those
 * icons leave free. It also records the store id and category in the row's ViewHolder, which
 * onItemClick reads to open one of two detail screens.
 */
package com.mirero.app.wanhui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.StoreDetail;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.StoreModel;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.uicomp.widget.listview.stickyheader.StickyHeaderListAdapter;

public class StoreListFragment extends AbstractIndexScrollerListFragment<StoreModel.Response> {
    /**
     * Column order here fixes the index fields below: _id is 0 and is never read by index.
     */
    private static final String[] PROJECTIONS = { "_id",
        "StoreId",
        "Name",
        "QuanPin",
        "Photo",
        "CategoryId",
        "HasActivity",
        "HasCoupon",
        "HasDeal",
        "HasProduct",
        "HasPoint",
        "CreateTime" };
    
    private final int mStoreIdColumnIndex = 1;
    private final int mStoreNameColumnIndex = 2;
    private final int mQuanPinColumnIndex = 3;
    private final int mStorePhotoColumnIndex = 4;
    private final int mCategoryIdColumnIndex = 5;
    private final int mHasActivityColumnIndex = 6;
    private final int mHasCouponColumnIndex = 7;
    private final int mHasDealColumnIndex = 8;
    private final int mHasProductColumnIndex = 9;
    private final int mHasPointColumnIndex = 10;
    private final int mCreateTimeColumnIndex = 11;
    
    /**
     * True means no filter. False restricts the local query to HasPoint = 1. onClick flips it.
     */
    private boolean mIsAllStore = true;

    private Button mBtnRight;

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View ret = super.onCreateFragmentView(inflater, container, savedInstanceState);

        // The header is added as not selectable and carries no ViewHolder tag, so onItemClick
        // ignores taps on it.
        View headerView = inflater.inflate(R.layout.list_empty_view, null);
        mListView.addHeaderView(headerView, null, false);

        // The adapter starts with no cursor and autoRequery off.
        mAdapter = new StoreAdapter(getActivity(), null, false);
        mListView.setAdapter(mAdapter);

        return ret;
    }
    
    @Override
    public void onResume() {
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
    protected int getFirstLetterColumnIndex() {
        return mQuanPinColumnIndex;
    }
    
    @Override
    protected int getCreateTimeColumnIndex() {
        return mCreateTimeColumnIndex;
    }

    @Override
    protected void loadData(boolean sync, boolean loadMore, boolean reinitial, boolean fromInit) {
        // page is never changed, so both the remote "start" argument and the local OFFSET are
        // always 0.
        int page = 0;
        
        if (sync) {
            StringBuffer selection = new StringBuffer();
            selection.append("wpid");
            selection.append(" =? AND ");
            selection.append("start");
            selection.append(" =? AND ");
            selection.append("num");
            selection.append(" =?");

            // The remote arguments are the current plaza's id, the start page and the page size,
            // in the order of the three placeholders above.
            String[] selectionArgs = new String[] { Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId(),
                    Integer.toString(page),
                    Integer.toString(mPageSize) };
            query(sync, loadMore, reinitial,
                    DataProvider.getUri(StoreModel.class, loadMore),
                    null, selection.toString(), selectionArgs, null);
        } else {
            StringBuffer selection = new StringBuffer();
            String[] selectionArgs = null;
            
            // Without the filter, the selection stays empty and selectionArgs stays null, so every
            // local row matches.
            if (!mIsAllStore) {
                selection.append("HasPoint");
                selection.append(" =?");
                
                selectionArgs = new String[] { 
                        Integer.toString(1)
                        };
            }
            
            // The limit and offset are appended to the sort-order string. For example, with
            // mPageSize 20 the result is "QuanPin ASC LIMIT 20 OFFSET 0".
            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("QuanPin");
            sortOrder.append(" ASC");
            sortOrder.append(" LIMIT ");
            sortOrder.append(Integer.toString(mPageSize));
            sortOrder.append(" OFFSET ");
            sortOrder.append(page);
            
            query(sync, loadMore, reinitial,
                DataProvider.getUri(StoreModel.class, loadMore, fromInit),
                PROJECTIONS, selection.toString(), selectionArgs, sortOrder.toString());
        }
    }

    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Category 0 opens the general StoreDetail screen and category 1 opens the food
        // StoreDetail screen. Any other category, or a view without a holder, does nothing.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder != null) {
            MobclickAgent.onEvent(getActivity(), "STORE_LIST_ITEM");
            switch (holder.mCategoryId) {
                case 0:
                    startActivity(StoreDetail.buildIntent(getActivity(), holder.mStoreId));
                    break;
                case 1:
                    startActivity(com.mirero.app.wanhui.food.StoreDetail.buildIntent(getActivity(), holder.mStoreId));
                    break;
                default: break;
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.title_bar_left_btn:
                getActivity().finish();
                break;
            case R.id.title_bar_right_btn:
                // The button text is swapped to match the new mode. Only the local provider is
                // reloaded, with fromInit true and no remote sync.
                mIsAllStore = !mIsAllStore;
                mBtnRight.setText(mIsAllStore ? R.string.plaza_bouns_store : R.string.plaza_all_store);
                loadData(false, false, false, true);
                break;
            default: break;
        }
    }
    
    @Override
    protected View initTitleBarView() { 
        // The initial button text matches the starting value of mIsAllStore (true).
        View titleBar = getActivity().getLayoutInflater().inflate(R.layout.title_bar2, null);
        
        TextView tvTitle = (TextView)titleBar.findViewById(R.id.title_bar_title);
        tvTitle.setText(R.string.plaza_store);

        mBtnRight = (Button)titleBar.findViewById(R.id.title_bar_right_btn);
        mBtnRight.setText(R.string.plaza_bouns_store);
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setOnClickListener(this);
        
        ImageButton btnLeft = (ImageButton) titleBar.findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);
        
        return titleBar;
    }
    
    /**
     * All widths are read once from resources at construction. bindView combines them per row to
     * cap the name's width.
     */
    private class StoreAdapter extends PageCursorAdapter implements StickyHeaderListAdapter {
        private final LayoutInflater mInflater;
        private final DisplayImageOptions mDisplayOptions;
        private final int mScreenWidth;
        private final int mFixWidth;
        private final int mIconWidth;
        private final int mIconPointMarkWidth;

        public StoreAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
            mInflater = LayoutInflater.from(context);
            mDisplayOptions = Global.getInst().mDefaultRoundSmallDisplayOptions;
            
            Resources res = getResources();
            mScreenWidth = res.getDisplayMetrics().widthPixels;
            mIconWidth = res.getDimensionPixelSize(R.dimen.listitem_store_icon_size)
                    + res.getDimensionPixelSize(R.dimen.listitem_store_icon_space);
            mIconPointMarkWidth = res.getDimensionPixelSize(R.dimen.listitem_store_icon_point_mark_size)
                    + res.getDimensionPixelSize(R.dimen.listitem_store_icon_space);
            // This is the horizontal space every row uses regardless of flags: padding on both
            // sides, the photo, its right margin, the index scroller and one icon gap.
            mFixWidth = 2 * res.getDimensionPixelSize(R.dimen.listitem_default_padding_horizontal)
                    + res.getDimensionPixelSize(R.dimen.listitem_default_image_size)
                    + res.getDimensionPixelSize(R.dimen.listitem_photo_margin_right)
                    + res.getDimensionPixelSize(R.dimen.index_scroller_width)
                    + res.getDimensionPixelSize(R.dimen.listitem_store_icon_space);
        }

        @Override
        public View newView(Context context, PageCursor cursor, ViewGroup parent) {
            View ret = mInflater.inflate(R.layout.listitem_store_list, parent, false);
            
            ViewHolder.findAndCacheViews(ret);
            return ret;
        }

        @Override
        public void bindView(View view, Context context, PageCursor cursor) {
            // The tag is always present here, because newView stores the holder on the view
            // through findAndCacheViews.
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.mStoreId = cursor.getString(mStoreIdColumnIndex);
            
            holder.mCategoryId = cursor.getInt(mCategoryIdColumnIndex); 
                    
            ImageLoader.getInstance().displayImage(new PictureUtils.NetPicture(cursor.getString(mStorePhotoColumnIndex)).getUrl(5),
                    holder.mPhotoView, mDisplayOptions);

            // Adds the width of each visible flag icon. For example, with HasPoint and HasCoupon
            // set, iconWidth is mIconPointMarkWidth + mIconWidth, and the name may take the screen
            // width minus mFixWidth minus that sum.
            int iconWidth = 0;
            
            if (cursor.getInt(mHasPointColumnIndex) == 1) {
                iconWidth += mIconPointMarkWidth;
                holder.mPointMarkView.setVisibility(View.VISIBLE);
            } else {
                holder.mPointMarkView.setVisibility(View.GONE);
            }
            
            if (cursor.getInt(mHasDealColumnIndex) == 1) {
                iconWidth += mIconWidth;
                holder.mDealView.setVisibility(View.VISIBLE);
            } else {
                holder.mDealView.setVisibility(View.GONE);
            }
            
            if (cursor.getInt(mHasCouponColumnIndex) == 1) {
                iconWidth += mIconWidth;
                holder.mCouponView.setVisibility(View.VISIBLE);
            } else {
                holder.mCouponView.setVisibility(View.GONE);
            }
            
            if (cursor.getInt(mHasActivityColumnIndex) == 1) {
                iconWidth += mIconWidth;
                holder.mActivityView.setVisibility(View.VISIBLE);
            } else {
                holder.mActivityView.setVisibility(View.GONE);
            }
            
            if (cursor.getInt(mHasProductColumnIndex) == 1) {
                iconWidth += mIconWidth;
                holder.mProductView.setVisibility(View.VISIBLE);
            } else {
                holder.mProductView.setVisibility(View.GONE);
            }
            
            int maxPixels = mScreenWidth - mFixWidth - iconWidth;
            holder.mNameView.setMaxWidth(maxPixels);
            
            holder.mNameView.setText(cursor.getString(mStoreNameColumnIndex));
        }

        /**
         * Reuses convertView and its cached ViewHolderHeader when one is supplied, and inflates
         * and tags a new header only when none is.
         */
        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            ViewHolderHeader holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.section_sticky_header, parent, false);
                holder = ViewHolderHeader.findAndCacheViews(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderHeader) convertView.getTag();
            }

            // The header text is the second element of the base class's section pair for this
            // position.
            holder.mHeaderNameView.setText(mSectionLetter.get(position).second);

            return convertView;
        }
        
        @Override
        public long getHeaderId(int position) {
            // The first element of the pair serves as the header id, so rows with the same id
            // share one sticky header.
            return mSectionLetter.get(position).first.intValue();
        }
    }
    
    /**
     * Besides caching the row's views, the holder carries the store id and category set in
     * bindView, which onItemClick reads back.
     */
    private static class ViewHolder {
        TextView mNameView;
        ImageView mPhotoView;
        ImageView mActivityView;
        ImageView mCouponView;
        ImageView mDealView;
        ImageView mProductView;
        ImageView mPointMarkView;
        String mStoreId;
        int mCategoryId;
        
        public static ViewHolder findAndCacheViews(View view) {
            ViewHolder holder = new ViewHolder();

            holder.mPhotoView = (ImageView) view.findViewById(R.id.iv_store_photo);
            holder.mNameView = (TextView) view.findViewById(R.id.tv_store_name);
            holder.mDealView = (ImageView) view.findViewById(R.id.iv_deal);
            holder.mCouponView = (ImageView) view.findViewById(R.id.iv_coupon);
            holder.mActivityView = (ImageView) view.findViewById(R.id.iv_activity);
            holder.mProductView = (ImageView) view.findViewById(R.id.iv_product);
            holder.mPointMarkView = (ImageView) view.findViewById(R.id.iv_point_mark);

            // The holder is attached to the view here, which is what lets bindView and onItemClick
            // read it back through getTag.
            view.setTag(holder);

            return holder;
        }
    }
    
    private static class ViewHolderHeader {
        TextView mHeaderNameView;

        public static ViewHolderHeader findAndCacheViews(View view) {
            final ViewHolderHeader holder = new ViewHolderHeader();

            holder.mHeaderNameView = (TextView) view.findViewById(R.id.tv_section_head_name);

            view.setTag(holder);

            return holder;
        }
    }
}
