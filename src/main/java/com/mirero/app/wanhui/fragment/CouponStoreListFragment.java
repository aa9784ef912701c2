/*
 * Shows a list of stores taken from the hosting MultiStoreListActivity and opens a store detail
 * screen when a row is tapped. Each row shows a photo, a name and up to five flag icons.
 * onCreateView takes the list from the activity and attaches a StoreAdapter. The adapter stores
 * each row's store id and category id in a ViewHolder kept as the row view's tag, and onItemClick
 * reads them back to choose which detail screen to open. Page views and row clicks are reported to
 * MobclickAgent.
 */
package com.mirero.app.wanhui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.MultiStoreListActivity;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.StoreDetail;
import com.mirero.app.wanhui.dao.Store;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;

import java.util.ArrayList;

public class CouponStoreListFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    
    private ArrayList<Store> mStoreList;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // The cast throws if the fragment is hosted by any other activity. The adapter reads
        // mStoreList on every getCount and bindView, so it must be assigned before the adapter is
        // created below.
        mStoreList = ((MultiStoreListActivity) getActivity()).getStoreList();
        
        View view = inflater.inflate(R.layout.fragment_coupon_store_list, null);
        ListView lv = (ListView) view.findViewById(R.id.lv_coupon_store_list);
        lv.setOnItemClickListener(this);
        StoreAdapter adapter = new StoreAdapter();
        lv.setAdapter(adapter);
        
        // titlebar
        ((TextView) view.findViewById(R.id.title_bar_title)).setText(R.string.all_store);
        ImageButton btnLeft = (ImageButton) view.findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);
        
        return view;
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobclickAgent.onEvent(getActivity(), "STORE_LIST_ITEM");
        // The tag is the ViewHolder set in findAndCacheViews, and bindView fills it for this row.
        // Its ids therefore belong to the store at this position, so the list does not need to be
        // indexed again.
        ViewHolder holder = (ViewHolder) view.getTag();
        // Category 0 opens the general StoreDetail and category 1 opens the food package's
        // StoreDetail. Any other value only records the analytics event above and does nothing
        // else.
        switch (holder.mCategoryId) {
        case 0:
            startActivity(StoreDetail.buildIntent(getActivity(), holder.mStoreId));
            break;
        case 1:
            startActivity(com.mirero.app.wanhui.food.StoreDetail.buildIntent(getActivity(), holder.mStoreId));
            break;
        default:
            break;
        }
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_bar_left_btn) {
            getActivity().finish();
        }
    }
    
    /**
     * Adapter over the fragment's mStoreList. The constructor works out the pixel widths once, so
     * that binding each row needs only additions and one subtraction.
     */
    private class StoreAdapter extends BaseAdapter {
        
        private final DisplayImageOptions mDisplayOptions;
        
        private LayoutInflater mInflater;
        
        private final int mScreenWidth;
        
        private final int mIconWidth;
        
        private final int mIconPointMarkWidth;
        
        private final int mFixWidth;
        
        public StoreAdapter() {
            mInflater = LayoutInflater.from(CouponStoreListFragment.this.getActivity());
            mDisplayOptions = Global.getInst().mDefaultRoundSmallDisplayOptions;
            Resources res = CouponStoreListFragment.this.getResources();
            
            mScreenWidth = res.getDisplayMetrics().widthPixels;
            
            // Space taken by one action icon, including the gap after it. It is used for the deal,
            // coupon, activity and product icons.
            mIconWidth = res.getDimensionPixelSize(R.dimen.listitem_store_icon_size)
                    + res.getDimensionPixelSize(R.dimen.listitem_store_icon_space);
            // The point mark has its own size, so its width is kept apart from mIconWidth.
            mIconPointMarkWidth = res.getDimensionPixelSize(R.dimen.listitem_store_icon_point_mark_size)
                    + res.getDimensionPixelSize(R.dimen.listitem_store_icon_space);
            
            // Horizontal space in a row that the name can never use: both side paddings, the
            // photo, its right margin, the index scroller and one icon gap.
            mFixWidth = res.getDimensionPixelSize(R.dimen.listitem_default_padding_horizontal) * 2
                    + res.getDimensionPixelSize(R.dimen.listitem_default_image_size)
                    + res.getDimensionPixelSize(R.dimen.listitem_photo_margin_right)
                    + res.getDimensionPixelSize(R.dimen.index_scroller_width)
                    + res.getDimensionPixelSize(R.dimen.listitem_store_icon_space);
        }
        
        public int getCount() {
            return CouponStoreListFragment.this.mStoreList.size();
        }
        
        public Object getItem(int position) {
            return CouponStoreListFragment.this.mStoreList.get(position);
        }
        
        public long getItemId(int position) {
            return position;
        }
        
        /**
         * A recycled convertView already carries its ViewHolder tag. Only a new view needs
         * inflating before bindView casts that tag.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View v;
            if (convertView == null) {
                v = newView(parent);
            } else {
                v = convertView;
            }
            bindView(v, position);
            return v;
        }
        
        /**
         * The row is inflated against the parent but not attached, so the ListView can attach it
         * itself. findAndCacheViews sets the tag that bindView depends on.
         */
        public View newView(ViewGroup parent) {
            View convertView = mInflater.inflate(R.layout.listitem_store_list, parent, false);
            ViewHolder.findAndCacheViews(convertView);
            return convertView;
        }
        
        /**
         * Each icon's visibility is set in both branches because a recycled row still holds the
         * state of the store it showed before.
         */
        public void bindView(View view, final int position) {
            
            Store store = CouponStoreListFragment.this.mStoreList.get(position);
            final ViewHolder holder = (ViewHolder) view.getTag();
            
            // store info
            holder.mStoreId = store.getStoreId();
            holder.mCategoryId = store.getCategoryId();
            
            // photo
            ImageLoader.getInstance().displayImage(new PictureUtils.NetPicture(store.getPhoto()).getUrl(5),
                    holder.mPhotoView, mDisplayOptions);
            
            // storename & action icons
            int iconWidth = 0;
            
            // Flags count only when equal to 1. iconWidth adds up the widths of the visible icons.
            // For example, a store with a point mark and a coupon gets mIconPointMarkWidth +
            // mIconWidth.
            if (store.getHasPoint() == 1) {
                iconWidth += mIconPointMarkWidth;
                holder.mPointMarkView.setVisibility(View.VISIBLE);
            } else {
                holder.mPointMarkView.setVisibility(View.GONE);
            }
            
            if (store.getHasDeal() == 1) {
                iconWidth += mIconWidth;
                holder.mDealView.setVisibility(View.VISIBLE);
            } else {
                holder.mDealView.setVisibility(View.GONE);
            }
            
            if (store.getHasCoupon() == 1) {
                iconWidth += mIconWidth;
                holder.mCouponView.setVisibility(View.VISIBLE);
            } else {
                holder.mCouponView.setVisibility(View.GONE);
            }
            
            if (store.getHasActivity() == 1) {
                iconWidth += mIconWidth;
                holder.mActivityView.setVisibility(View.VISIBLE);
            } else {
                holder.mActivityView.setVisibility(View.GONE);
            }
            
            if (store.getHasProduct() == 1) {
                iconWidth += mIconWidth;
                holder.mProductView.setVisibility(View.VISIBLE);
            } else {
                holder.mProductView.setVisibility(View.GONE);
            }
            
            // Calculate MaxWidth of StoreName
            int maxPixels = mScreenWidth - mFixWidth - iconWidth;
            // The name is limited to the width left over. For example, a screen of 720 px, a fixed
            // width of 200 px and two icons of 40 px each give 720 - 200 - 80 = 440 px.
            holder.mNameView.setMaxWidth(maxPixels);
            
            holder.mNameView.setText(store.getName());
        }
    }
    
    /**
     * Caches a row's child views along with the store id and category id of the store last bound
     * to that row. onItemClick uses the ids.
     */
    private static class ViewHolder {
        ImageView mPhotoView;
        
        TextView mNameView;
        
        ImageView mDealView;
        
        ImageView mCouponView;
        
        ImageView mActivityView;
        
        ImageView mProductView;
        
        ImageView mPointMarkView;
        
        String    mStoreId;
        
        int       mCategoryId;
        
        /**
         * Must run exactly once for each newly inflated row, because it attaches the holder as the
         * view's tag.
         */
        public static ViewHolder findAndCacheViews(View view) {
            ViewHolder holder = new ViewHolder();
            
            holder.mPhotoView = (ImageView) view.findViewById(R.id.iv_store_photo);
            
            holder.mNameView = (TextView) view.findViewById(R.id.tv_store_name);
            
            holder.mDealView = (ImageView) view.findViewById(R.id.iv_deal);
            holder.mCouponView = (ImageView) view.findViewById(R.id.iv_coupon);
            holder.mActivityView = (ImageView) view.findViewById(R.id.iv_activity);
            holder.mProductView = (ImageView) view.findViewById(R.id.iv_product);
            holder.mPointMarkView = (ImageView) view.findViewById(R.id.iv_point_mark);
            
            view.setTag(holder);
            return holder;
        }
    }
}
