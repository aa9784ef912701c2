/*
 * Rebuilds its list of entry rows from a member card each time bind runs. It clears the existing
 * rows, resets the count, stores the brand id and activate type, then inflates and appends one row
 * per entry in list order. A listener set through setOnItemClickListener is kept in a
 * package-private field, and each row gets its own click listener bound to its entry.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel;

import java.util.List;

public class BrandMemberEnterContainer extends LinearLayout {

    String brandId;
    /**
     * Counts the rows added since the last non-null bind; for example, a card with three entries
     * leaves it at 3.
     */
    int itemCount;
    int activateType;
    public interface OnItemClickListener {
        public void onEnterClicked();
        public void onRefreshRequested();
    }
    OnItemClickListener itemClickListener;

    public BrandMemberEnterContainer(Context context) {
        super(context);
    }

    public BrandMemberEnterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandMemberEnterContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemClickListener(final OnItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public void bind(BrandDetailsMemberCardResultModel.MemberCardResultDataModel cardModel) {
        // A null card keeps the current rows, while an empty or null list leaves no rows at all.
        if (cardModel == null) {
            return;
        }
        removeAllViews();
        itemCount = 0;
        brandId = cardModel.getBrandId();
        activateType = cardModel.getActivateType();
        List<BrandDetailsMemberCardResultModel.MemberCardResultDataModel.EnterListItem> itemList = cardModel.getEnterList();
        if (itemList != null) {
            for (BrandDetailsMemberCardResultModel.MemberCardResultDataModel.EnterListItem item : itemList) {
                addEnterItem(item);
            }
        }
    }

    private void addEnterItem(final BrandDetailsMemberCardResultModel.MemberCardResultDataModel.EnterListItem item) {
        itemCount++;

        BrandMemberEntryItemView itemView = BrandMemberEntryItemView.inflate(this);
        itemView.setText(item.getTitle());
        // Types 3 and 4 show a value text in place of the row icon.
        if (item.getType() == 3 || item.getType() == 4) {
            itemView.getListItemIcon().setVisibility(GONE);
            itemView.setValueText(item.getValue());
            itemView.setClickable(false);
        }
        // Types without a case in the listener, including 3 and 4, ignore taps.
        itemView.setOnClickListener(new BrandMemberEnterContainer$1(this, item));

        addView(itemView);
    }
}
