/*
 * Shows a QuickAction popup of labelled choices for one selector type, such as coupon category or
 * coupon sort, and reports the user's choice to a listener. Ids and labels are kept in parallel
 * arrays whose order matches the order the action items are added. show ticks the item whose id
 * matches, a click reports that position's id and label, and dismissal reports that nothing was
 * selected. Every callback carries the selector's type.
 */
package com.mirero.app.wanhui.widget;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.mirero.app.wanhui.R;
import com.mirero.uicomp.widget.quickaction.ActionItem;
import com.mirero.uicomp.widget.quickaction.QuickAction;

public class CategorySelector
    implements QuickAction.OnActionItemClickListener, QuickAction.OnDismissListener
{
    /**
     * Passed back in every callback so that one listener can tell COUPON_CATEGORY events from
     * COUPON_SORT events.
     */
    private int mType;
    private Integer[] mTypeIdArray;
    private String[] mTypeStringArray;
    private QuickAction mQuickAction;
    private OnCategorySelectedListener mCagegorySelectedListener;
    
    public static final int COUPON_CATEGORY = 0;
    public static final int COUPON_SORT = 1;
    
    public CategorySelector(Context context, int type, int[] typeIdArray, String[] typeStringArray) {
        // Ids and labels are read by the same index, so their lengths must match.
        if (typeIdArray.length != typeStringArray.length) {
            throw new IllegalArgumentException();
        }
        mType = type;
        mTypeIdArray = new Integer[typeIdArray.length];
        for (int i = 0; i < typeIdArray.length; i++) {
            mTypeIdArray[i] = typeIdArray[i];
        }
        mTypeStringArray = typeStringArray;
        mQuickAction = new QuickAction(context,
                R.layout.popup_category, 0, 0, 0,
                1, 0);
        for (int i = 0; i < mTypeIdArray.length; i++) {
            // The last item gets the layout without an underline, so the list has no trailing
            // divider.
            if (i == mTypeIdArray.length - 1) {
                mQuickAction.addActionItem(new ActionItem(mTypeIdArray[i], mTypeStringArray[i], null,
                        R.layout.listitem_category_no_underline, 0));
            } else {
                mQuickAction.addActionItem(new ActionItem(mTypeIdArray[i], mTypeStringArray[i], null,
                        R.layout.listitem_category, 0));
            }
        }
        mQuickAction.setOnDismissListener(this);
        mQuickAction.setOnActionItemClickListener(this);
    }
    
    public void setCagegorySelectedListener(OnCategorySelectedListener listener) {
        mCagegorySelectedListener = listener;
    }
    
    public void show(View anchor, int typeId) {
        // Each action view's text1 must be a CompoundButton. The item whose id equals typeId is
        // checked and every other item is cleared; if no id matches, none is checked.
        for (int i = 0; i < mTypeIdArray.length; i++) {
            ActionItem item = mQuickAction.getActionItem(i);
            CompoundButton compoundButton = (CompoundButton) mQuickAction.getActionView(i).findViewById(
                    android.R.id.text1);
            if (item.getActionId() == typeId) {
                compoundButton.setChecked(true);
            } else {
                compoundButton.setChecked(false);
            }
        }
        mQuickAction.show(anchor);
    }

    @Override
    public void onDismiss() {
        if (mCagegorySelectedListener != null) {
            mCagegorySelectedListener.OnNothingSelected(mType);
        }
    }

    @Override
    public void onItemClick(QuickAction source, int pos, int actionId) {
        if (mCagegorySelectedListener != null) {
            // pos indexes the parallel arrays, which is valid because items were added in array
            // order.
            mCagegorySelectedListener.OnCagegorySelectedChanged(mType,
                    mTypeIdArray[pos], mTypeStringArray[pos]);
        }
    }
    
    public interface OnCategorySelectedListener {
        void OnNothingSelected(int type);
        void OnCagegorySelectedChanged(int type, int categoryId, String categoryName);
    }

}
