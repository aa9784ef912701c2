package com.mirero.uicomp.widget.quickaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down popup below an anchor view listing ActionItems, one row each. The popup content is
 * inflated from the root layout (a ViewGroup that receives the rows); each row is inflated from
 * the item's layout and shows the title in its android.R.id.text1 view. A click on a row tells the
 * listener the row position and the item's action id.
 */
public class QuickAction implements PopupWindow.OnDismissListener {

    /**
     * Told when a row is clicked.
     */
    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    /**
     * Told when the popup closes.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    private final LayoutInflater mInflater;

    private final PopupWindow mWindow;

    private final ViewGroup mTrack;

    private final int mXOffset;

    private final int mYOffset;

    private final boolean mDismissOnItemClick;

    private final boolean mMatchAnchorWidth;

    private final List<ActionItem> mItems = new ArrayList<ActionItem>();

    private final List<View> mItemViews = new ArrayList<View>();

    private OnActionItemClickListener mItemClickListener;

    private OnDismissListener mDismissListener;

    /**
     * @param rootLayoutId layout of the popup content; a ViewGroup that receives the rows (any
     *            other view is wrapped in a vertical LinearLayout)
     * @param backgroundId drawable of the popup background, 0 for a transparent one
     * @param xOffset horizontal offset from the anchor, in pixels
     * @param yOffset vertical offset from the anchor, in pixels
     * @param dismissOnItemClick 1 to close the popup after a row click
     * @param matchAnchorWidth 1 to make the popup as wide as the anchor
     */
    public QuickAction(Context context, int rootLayoutId, int backgroundId, int xOffset, int yOffset,
            int dismissOnItemClick, int matchAnchorWidth) {
        mInflater = LayoutInflater.from(context);
        mXOffset = xOffset;
        mYOffset = yOffset;
        mDismissOnItemClick = dismissOnItemClick != 0;
        mMatchAnchorWidth = matchAnchorWidth != 0;

        View root = mInflater.inflate(rootLayoutId, null);
        if (root instanceof ViewGroup) {
            mTrack = (ViewGroup) root;
        } else {
            LinearLayout track = new LinearLayout(context);
            track.setOrientation(LinearLayout.VERTICAL);
            track.addView(root);
            mTrack = track;
        }

        mWindow = new PopupWindow(mTrack, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        mWindow.setOutsideTouchable(true);
        if (backgroundId != 0) {
            mWindow.setBackgroundDrawable(context.getResources().getDrawable(backgroundId));
        } else {
            mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mWindow.setOnDismissListener(this);
    }

    public void addActionItem(ActionItem item) {
        final int pos = mItems.size();
        final View view = mInflater.inflate(item.getLayoutId(), mTrack, false);
        View titleView = view.findViewById(android.R.id.text1);
        if (titleView instanceof TextView) {
            TextView textView = (TextView) titleView;
            textView.setText(item.getTitle());
            if (item.getIcon() != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            }
        }
        final int actionId = item.getActionId();
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(QuickAction.this, pos, actionId);
                }
                if (mDismissOnItemClick) {
                    dismiss();
                }
            }
        };
        view.setOnClickListener(clickListener);
        // A checkable title view would take the click itself, so it forwards it to the row.
        if (titleView != null && titleView != view) {
            titleView.setOnClickListener(clickListener);
        }
        mItems.add(item);
        mItemViews.add(view);
        mTrack.addView(view);
    }

    public ActionItem getActionItem(int index) {
        return mItems.get(index);
    }

    /**
     * The row view of the item at index.
     */
    public View getActionView(int index) {
        return mItemViews.get(index);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
    }

    /**
     * Shows the popup below the anchor; nothing happens while it is showing.
     */
    public void show(View anchor) {
        if (mWindow.isShowing() || anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        mWindow.setWidth(mMatchAnchorWidth ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.showAsDropDown(anchor, mXOffset, mYOffset);
    }

    public void dismiss() {
        if (mWindow.isShowing()) {
            mWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }

    @Override
    public void onDismiss() {
        if (mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }
}
