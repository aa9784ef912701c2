/*
 * Builds a share dialog at the bottom of the screen: optional title, a GridView of share targets,
 * and an optional cancel row. Builder setters each append a MenuItem tagged with a share method
 * id, in call order; the constructor copies them into the dialog, dropping WeChat items when
 * auto-detect is on and timeline support is off. MenuItemAdapter renders one grid cell per kept
 * item and, on tap, dismisses the dialog before running that item's listener. Layouts are given by
 * resource id; the item and cancel layouts need an android.R.id.text1 TextView, the title layout
 * an android.R.id.title one.
 */
package com.mirero.uicomp.menu.contextmenu;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.mirero.uicomp.R;

import java.util.ArrayList;
import java.util.List;

public class SquaredShareMenu extends Dialog {
    
    private final Context mContext;
    private LayoutInflater mInflater;

    private GridView mGridView;
    private List<MenuItem> mItems;

    private ViewGroup mContentView;
    private final String mTitleString;
    private final int mViewLayoutId;
    private final int mTitleViewLayoutId;
    private final int mItemViewLayoutId;
    private final int mCancelItemViewLayoutId;
    private final int mItemContainerLayoutId;

    /**
     * mAutoDetect switches filtering on; mIsSupportWeiCharTimeLine decides whether the two WeChat
     * items survive it.
     */
    private final boolean mAutoDetect;
    private final boolean mIsSupportWeiCharTimeLine;

    /**
     * Each builder item carries one of these ids; only METHOD_WECHAT and METHOD_WECHAT_TIMELINE
     * are tested, by the auto-detect filter, so all other ids pass through.
     */
    private static final int METHOD_SMS = 1;
    private static final int METHOD_SINA_WEIBO = 2;
    private static final int METHOD_QQ = 3;
    private static final int METHOD_QQ_ZONE = 4;
    private static final int METHOD_WECHAT = 5;
    private static final int METHOD_WECHAT_TIMELINE = 6;

    private static final int METHOD_CUSTOM = 7;

    public SquaredShareMenu(Builder builder) {
        super(builder.mContext, R.style.SquaredShareMenuStyle);

        mContext = builder.mContext;
        mInflater = LayoutInflater.from(mContext);
        Resources res = mContext.getResources();

        mTitleString = builder.mTitleString;
        mTitleViewLayoutId = builder.mTitleViewLayoutId;
        mViewLayoutId = builder.mViewLayoutId;
        mItemViewLayoutId = builder.mItemViewLayoutId;
        mCancelItemViewLayoutId = builder.mCancelItemViewLayoutId;
        mItemContainerLayoutId = builder.mItemContainerLayoutId;

        mAutoDetect = builder.mAutoDetect;
        mIsSupportWeiCharTimeLine = builder.mSupportWeiChatTimeLine;

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        mContentView = (ViewGroup) mInflater.inflate(mViewLayoutId, null);
        // A minimum width of the full screen width makes the sheet span the display.
        mContentView.setMinimumWidth(res.getDisplayMetrics().widthPixels);
        setContentView(mContentView);

        // The title row is added first, only for a non-empty title, so it sits above the grid.
        if (!TextUtils.isEmpty(mTitleString)) {
            View titleView = mInflater.inflate(mTitleViewLayoutId, null);
            TextView tv = (TextView) titleView.findViewById(android.R.id.title);
            tv.setText(mTitleString);
            mContentView.addView(titleView);
        }

        // The container layout's root must be a GridView, since the inflated view is cast to one
        // directly.
        mGridView = (GridView) mInflater.inflate(mItemContainerLayoutId, null);
        mContentView.addView(mGridView);
        // The cancel row appears only for a positive layout id, so setCancelItemViewLayoutId(0)
        // leaves it out; tapping it just dismisses.
        if (mCancelItemViewLayoutId > 0) {
            View cancelView = mInflater.inflate(mCancelItemViewLayoutId, null);
            TextView tv = (TextView) cancelView.findViewById(android.R.id.text1);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }});
            mContentView.addView(cancelView);
        }
        // The dialog keeps its own list, so items added to the builder after build do not appear
        // in this menu.
        mItems = new ArrayList<MenuItem>();
        for (MenuItem item : builder.mItems) {
            // Example: auto-detect on, items SMS, WeChat and WeChat timeline, support flag false;
            // only the SMS item is kept. With auto-detect off all three are kept.
            if (mAutoDetect) {
                if (item.mShareId == METHOD_WECHAT || item.mShareId == METHOD_WECHAT_TIMELINE) {
                    if (mIsSupportWeiCharTimeLine) {
                        mItems.add(item);
                    }
                } else {
                    mItems.add(item);
                }
            } else {
                mItems.add(item);
            }
        }
        mGridView.setAdapter(new MenuItemAdapter());
    }

    @Override
    public void show() {
        super.show();
    }
    
    /**
     * Plain holder filled by the builder setters; the adapter reads its fields when binding a grid
     * cell.
     */
    static class MenuItem {
        int mShareId;
        int mIconResId;
        int mTextResId;
        View.OnClickListener mClickListener;
        Drawable mDrawable;
    }
    
    /**
     * Serves grid cells from mItems and is the click listener of every cell's text view.
     */
    class MenuItemAdapter extends BaseAdapter implements View.OnClickListener {

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public MenuItem getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused as they are, so every field below is reset on each bind.
            if (convertView == null) {
                convertView = mInflater.inflate(mItemViewLayoutId, null);
            }
            MenuItem item = getItem(position);
            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setText(item.mTextResId);
            // A positive icon resource wins over mDrawable; with neither, icons are cleared so a
            // recycled cell does not keep the previous item's icon.
            if (item.mIconResId > 0) {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, item.mIconResId, 0, 0);
            } else if (item.mDrawable != null) {
                tv.setCompoundDrawablesWithIntrinsicBounds(null, item.mDrawable, null, null);
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            tv.setOnClickListener(this);
            // The position tag is rewritten on each bind, so a recycled cell always maps back to
            // the item it now shows.
            tv.setTag(position);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            // Only text1 clicks are handled; the tag is unboxed from the Integer set in getView.
            switch (v.getId()) {
            case android.R.id.text1:
                int position = (Integer) v.getTag();
                final MenuItem item = getItem(position);
                // Dismiss runs before the item's listener, which receives the tapped TextView; a
                // null listener just closes the menu.
                dismiss();
                if (item.mClickListener != null) {
                    item.mClickListener.onClick(v);
                }
                break;
            }
        }
        
    }

    /**
     * Collects share items and layout ids; item setters append in call order, and calling one
     * twice adds a second cell.
     */
    public static class Builder {

        private Context mContext;
        private String mTitleString;

        private int mViewLayoutId;
        private int mTitleViewLayoutId;
        private int mItemViewLayoutId;
        private int mCancelItemViewLayoutId;
        private int mItemContainerLayoutId;
        private final List<MenuItem> mItems;

        private boolean mAutoDetect;
        private boolean mSupportWeiChatTimeLine;

        public Builder(Context context) {
            mViewLayoutId = R.layout.squared_share_menu_layout;
            mItemViewLayoutId = R.layout.squared_share_menu_item_layout;
            mTitleViewLayoutId = R.layout.squared_share_menu_title_layout;
            mCancelItemViewLayoutId = R.layout.squared_share_menu_cancel_layout;
            mItemContainerLayoutId = R.layout.squared_share_menu_content_layout;
            mContext = context;
            mItems = new ArrayList<SquaredShareMenu.MenuItem>();
        }

        /**
         * The one-argument setters supply the library's default text and icon and delegate to the
         * three-argument form.
         */
        public Builder setSupportSms(View.OnClickListener listener) {
            return setSupportSms(R.string.sns_share_by_sms, R.drawable.icon_share_sms, listener);
        }

        public Builder setSupportSms(int textRes, int iconRes,
                View.OnClickListener listener) {
            SquaredShareMenu.MenuItem item = new SquaredShareMenu.MenuItem();
            item.mShareId = METHOD_SMS;
            item.mTextResId = textRes;
            item.mIconResId = iconRes;
            item.mClickListener = listener;

            mItems.add(item);
            return this;
        }

        public Builder setSupportSinaWeibo(View.OnClickListener listener) {
            return setSupportSinaWeibo(R.string.sns_share_by_sina_weibo,
                    R.drawable.icon_share_sina_weibo, listener);
        }

        public Builder setSupportSinaWeibo(int textRes, int iconRes,
                View.OnClickListener listener) {
            SquaredShareMenu.MenuItem item = new SquaredShareMenu.MenuItem();
            item.mShareId = METHOD_SINA_WEIBO;
            item.mTextResId = textRes;
            item.mIconResId = iconRes;
            item.mClickListener = listener;

            mItems.add(item);
            return this;
        }

        public Builder setSupportQQ(View.OnClickListener listener) {
            return setSupportQQ(R.string.sns_share_by_qq,
                    R.drawable.icon_share_qq, listener);
        }

        public Builder setSupportQQ(int textRes, int iconRes,
                View.OnClickListener listener) {
            SquaredShareMenu.MenuItem item = new SquaredShareMenu.MenuItem();
            item.mShareId = METHOD_QQ;
            item.mTextResId = textRes;
            item.mIconResId = iconRes;
            item.mClickListener = listener;

            mItems.add(item);
            return this;
        }

        public Builder setSupportQQZone(View.OnClickListener listener) {
            return setSupportQQZone(R.string.sns_share_by_qqzone,
                    R.drawable.icon_share_qzone, listener);
        }

        public Builder setSupportQQZone(int textRes, int iconRes,
                View.OnClickListener listener) {
            SquaredShareMenu.MenuItem item = new SquaredShareMenu.MenuItem();
            item.mShareId = METHOD_QQ_ZONE;
            item.mTextResId = textRes;
            item.mIconResId = iconRes;
            item.mClickListener = listener;

            mItems.add(item);
            return this;
        }

        public Builder setSupportWeichat(View.OnClickListener listener) {
            return setSupportWeichat(R.string.sns_share_by_wechat,
                    R.drawable.icon_share_wechat, listener);
        }

        public Builder setSupportWeichat(int textRes, int iconRes,
                View.OnClickListener listener) {
            SquaredShareMenu.MenuItem item = new SquaredShareMenu.MenuItem();
            item.mShareId = METHOD_WECHAT;
            item.mTextResId = textRes;
            item.mIconResId = iconRes;
            item.mClickListener = listener;

            mItems.add(item);
            return this;
        }

        public Builder setSupportWeichatTimeline(View.OnClickListener listener) {
            // The default timeline item reuses the WeChat icon, with its own timeline text.
            return setSupportWeichatTimeline(
                    R.string.sns_share_by_wechat_timeline,
                    R.drawable.icon_share_wechat, listener);
        }

        public Builder setSupportWeichatTimeline(int textRes, int iconRes,
                View.OnClickListener listener) {
            SquaredShareMenu.MenuItem item = new SquaredShareMenu.MenuItem();
            item.mShareId = METHOD_WECHAT_TIMELINE;
            item.mTextResId = textRes;
            item.mIconResId = iconRes;
            item.mClickListener = listener;

            mItems.add(item);
            return this;
        }
        
        /**
         * Only sets the flag and adds no item; it matters only when setAutoDetect(true) is also
         * called.
         */
        public Builder setSupportWeiChatTimeLine(boolean isSupportWX) {
            mSupportWeiChatTimeLine = isSupportWX;
            return this;
        }

        /**
         * Custom items use METHOD_CUSTOM, which the auto-detect filter never removes.
         */
        public Builder setCustomShareItem(int textRes, int iconRes,
                View.OnClickListener listener) {
            SquaredShareMenu.MenuItem item = new SquaredShareMenu.MenuItem();
            item.mShareId = METHOD_CUSTOM;
            item.mTextResId = textRes;
            item.mIconResId = iconRes;
            item.mClickListener = listener;

            mItems.add(item);
            return this;
        }

        /**
         * When true, the constructor keeps WeChat items only if setSupportWeiChatTimeLine(true)
         * was called.
         */
        public Builder setAutoDetect(boolean auto) {
            mAutoDetect = auto;
            return this;
        }

        public Builder setViewLayoutId(int layoutId) {
            mViewLayoutId = layoutId;
            return this;
        }

        public Builder setTitleString(String title) {
            mTitleString = title;
            return this;
        }
        
        public Builder setTitleViewLayoutId(int layoutId) {
            mTitleViewLayoutId = layoutId;
            return this;
        }
        
        /**
         * Sets the layout of each grid cell, not of the cancel row.
         */
        public Builder setDefaultItemViewLayoutId(int layoutId) {
            mItemViewLayoutId = layoutId;
            return this;
        }
        
        public Builder setCancelItemViewLayoutId(int layoutId) {
            mCancelItemViewLayoutId = layoutId;
            return this;
        }
        
        /**
         * The layout must inflate to a GridView root; it becomes the cell container.
         */
        public Builder setItemContainerLayoutId(int layoutId) {
            mItemContainerLayoutId = layoutId;
            return this;
        }

        private void initEmptyFiledsWithDefaultValues() {
        }

        /**
         * Each call makes a new dialog from the builder's current values and items.
         */
        public SquaredShareMenu build() {
            initEmptyFiledsWithDefaultValues();
            final SquaredShareMenu menu = new SquaredShareMenu(
                    this);
            return menu;
        }
    }

}
