/*
 * Lists the points of interest currently visible in the augmented-reality view, and opens a detail
 * screen when a row is tapped. The host activity must implement AugmentedRealityHelper. onAttach
 * keeps it, onCreateView fills mPOIList from the helper's POI manager, and onVisiblePOIChanged
 * later replaces that list and redraws the rows. The inner adapter reads mPOIList directly, so the
 * fragment and the adapter share one list. Each row shows a photo, a badge for each flag equal to
 * 1, and a name whose maximum width shrinks by the width of each badge shown.
 */
package com.mirero.app.wanhui.augmented_reality.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.augmented_reality.AugmentedRealityHelper;
import com.mirero.app.wanhui.augmented_reality.data.PoiPoint;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.sdk.utils.NetworkUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Poi列表
 */
public class POIListFragment extends Fragment implements AdapterView.OnItemClickListener{
    
    /**
     * The list is final and shared with the adapter, so it is always refilled in place with clear
     * and addAll, never reassigned. Only onVisiblePOIChanged locks on it; onCreateView, getView
     * and onItemClick read it without the lock.
     */
    private final List<PoiPoint> mPOIList  = new ArrayList<PoiPoint>();
    private POIAdapter mAdapter;
    private ListView mListView;
    private AugmentedRealityHelper mHelper;
    
    @Override
    public void onAttach(Activity activity) {
        // Fails fast before super.onAttach if the host is not an AugmentedRealityHelper, because
        // list contents and item clicks both go through mHelper.
        if (!(activity instanceof AugmentedRealityHelper)) {
            throw new IllegalArgumentException();
        }
        mHelper = (AugmentedRealityHelper)activity;
        super.onAttach(activity);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poi_list, null);
        RefreshableListView pullToRefresh = (RefreshableListView)view.findViewById(R.id.refreshable_list);
        // Pull-to-refresh is turned off, so the widget only serves as a plain scrolling list.
        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED); // 关闭刷新
        mListView = pullToRefresh.getRefreshableView();
        // Cleared first so that a view created again does not append a second copy of the entries.
        mPOIList.clear();
        mPOIList.addAll(mHelper.getPoiManager().getCurrentVisiblePOIList());
        mAdapter = new POIAdapter(inflater);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        return view;
    }
    
    /**
     *可视范围内的Poi改变了
     */
    public void onVisiblePOIChanged(List<PoiPoint> poiList) {
        // mAdapter is null until onCreateView runs. An update before then still refreshes
        // mPOIList, and onCreateView later reloads it from the POI manager anyway.
        synchronized(mPOIList) {
            mPOIList.clear();
            mPOIList.addAll(poiList);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // When offline, a tap only shows a toast: no navigation happens and no analytics event is
        // sent.
        if (!NetworkUtils.isNetworkAvaliable(getActivity())) {
            Toast.makeText(getActivity(), R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
        } else {
            // id comes from getItemId, which returns the adapter position. It therefore indexes
            // mPOIList directly, even if the list adds header rows that shift the position
            // argument.
            PoiPoint poi = mPOIList.get((int)id);
            mHelper.setSecondaryFragmentArguments(poi.getExtraTitle(), poi.getPoiId(),poi.getStoreCategoryId());
            mHelper.switchSecondaryFragment(2);
            // The analytics event is counted only when the detail screen is actually opened.
            MobclickAgent.onEvent(getActivity(), "PLAZA_AR_DETAIL"); //友盟统计AR点击店铺计数加1
        }
        
    }
    
    /**
     * Sizes are read from resources once, in the constructor. getView then subtracts the fixed row
     * width and the width of each visible badge from the list width to limit the name's width.
     */
    class POIAdapter extends BaseAdapter {
        private final int mListItemWidth; // poi_list中item的宽度
        private final int mIconWidth; // 折扣码、卡券、优惠点_activity、优惠点_product
        private final int mIconPointMarkWidth; // 积点标记图标的宽度
        private final int mFixWidth; // 除了poi_name之外，item的固定宽度；固定宽度包括：左右的填充距离
        // ，poi_photo的宽度，水平边距
        private final DisplayImageOptions mImageDisplayOptions;//设置ListItem显示时图片的选项

        private final LayoutInflater mInflater;

        public POIAdapter(LayoutInflater inflater) {
            mInflater = inflater;
            mImageDisplayOptions = Global.getInst().mDefaultRoundSmallDisplayOptions;
            
            // 获取——尺寸
            Resources res = getResources();
            mListItemWidth = res.getDimensionPixelSize(R.dimen.ar_poi_list_width);
            // Each deal, coupon, activity or product badge costs its icon size plus one icon
            // spacing.
            mIconWidth = res.getDimensionPixelSize(R.dimen.listitem_store_icon_size)
                    + res.getDimensionPixelSize(R.dimen.listitem_store_icon_space);
            mIconPointMarkWidth = res.getDimensionPixelSize(R.dimen.listitem_store_icon_point_mark_size)
                    + res.getDimensionPixelSize(R.dimen.listitem_store_icon_space);
            // For example, with padding 10, image 60 and margin 16, this gives 4×10 + 60 + 16 =
            // 116 px.
            mFixWidth = 4 * res
                    .getDimensionPixelSize(R.dimen.listitem_default_padding_horizontal)
                    + res.getDimensionPixelSize(R.dimen.listitem_default_image_size)
                    + res
                            .getDimensionPixelSize(R.dimen.default_horizontal_margin);
        }

        @Override
        public int getCount() {
            return mPOIList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position as an Integer, not the PoiPoint. Code that needs the POI must
            // index mPOIList itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // New rows are inflated and their child views cached. Recycled rows get their holder
            // back from the tag set in findAndCacheViews.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.listitem_poi, null);
                holder = ViewHolder.findAndCacheViews(convertView);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }

            PoiPoint poi = mPOIList.get(position);
            // 显示图片[图片可能从扩展数据中取出]
            if (!TextUtils.isEmpty(poi.getExtraPicUrl())) {
                ImageLoader.getInstance().displayImage(poi.getExtraPicUrl(),
                        holder.mPhotoView, mImageDisplayOptions);
            } else {
                ImageLoader.getInstance().displayImage(
                        new PictureUtils.NetPicture(poi.getPhoto()).getUrl(5),
                        holder.mPhotoView, mImageDisplayOptions);
            }

            // Each branch below sets visibility both ways, because a recycled row still shows the
            // previous row's badges.
            int itemWidth = 0;

            // 积点的标记
            if (poi.getHasPoint() == 1) {
                itemWidth += mIconPointMarkWidth;
                holder.mPointMarkView.setVisibility(View.VISIBLE);
            } else {
                holder.mPointMarkView.setVisibility(View.GONE);
            }

            // 折扣码、卡券、活动、商品的标记
            if (poi.getHasDeal() == 1) {
                itemWidth += mIconWidth;
                holder.mDealView.setVisibility(View.VISIBLE);
            } else {
                holder.mDealView.setVisibility(View.GONE);
            }
            if (poi.getHasCoupon() == 1) {
                itemWidth += mIconWidth;
                holder.mCouponView.setVisibility(View.VISIBLE);
            } else {
                holder.mCouponView.setVisibility(View.GONE);
            }
            if (poi.getHasActivity() == 1) {
                itemWidth += mIconWidth;
                holder.mActivityView.setVisibility(View.VISIBLE);
            } else {
                holder.mActivityView.setVisibility(View.GONE);
            }
            if (poi.getHasProduct() == 1) {
                itemWidth += mIconWidth;
                holder.mProductView.setVisibility(View.VISIBLE);
            } else {
                holder.mProductView.setVisibility(View.GONE);
            }

            // poi_name中TextView的最大宽度
            int maxWidthOfPOIName = mListItemWidth - mFixWidth - itemWidth;
            // With a list width of 600, a fixed width of 116, a point mark of 30 and two icons of
            // 40, this gives 600 − 116 − (30 + 80) = 374 px.
            holder.mNameView.setMaxWidth(maxWidthOfPOIName);

            // 其它文字
            holder.mExtendTitleView.setText(poi.getExtraTitle());
            holder.mNameView.setText(poi.getPoiName());
            holder.mDistanceView.setText(poi.getDistanceString());

            return convertView;
        }

    }
    
    /**
     * Caches a row's child views so that binding a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        ImageView mPhotoView;
        TextView mNameView;
        TextView mExtendTitleView;
        TextView mDistanceView;
        ImageView mDealView;
        ImageView mCouponView;
        ImageView mActivityView;
        ImageView mProductView;
        ImageView mPointMarkView;

        public static ViewHolder findAndCacheViews(View convertView) {
            ViewHolder holder = new ViewHolder();
            holder.mPhotoView = (ImageView) convertView
                    .findViewById(R.id.iv_poi_photo);
            holder.mNameView = (TextView) convertView
                    .findViewById(R.id.tv_poi_name);
            holder.mExtendTitleView = (TextView) convertView
                    .findViewById(R.id.tv_poi_title);
            holder.mDistanceView = (TextView) convertView
                    .findViewById(R.id.tv_poi_distance);
            holder.mDealView = (ImageView) convertView
                    .findViewById(R.id.iv_deal);
            holder.mCouponView = (ImageView) convertView
                    .findViewById(R.id.iv_coupon);
            holder.mActivityView = (ImageView) convertView
                    .findViewById(R.id.iv_activity);
            holder.mProductView = (ImageView) convertView
                    .findViewById(R.id.iv_product);
            holder.mPointMarkView = (ImageView) convertView
                    .findViewById(R.id.iv_point_mark);

            // The tag is the only link back to the holder; getView depends on it when recycling
            // convertView.
            convertView.setTag(holder);
            return holder;
        }
    }

}
