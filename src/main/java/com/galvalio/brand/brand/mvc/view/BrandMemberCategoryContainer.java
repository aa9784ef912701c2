/*
 * Fills up to three fixed slots (left, middle, right) of a member card's category strip from the
 * card's category list. Each entry is matched to a slot by its position value 1, 2 or 3. bind
 * first stores the card's link, tag and value colours and its brand id in fields, and bindItemView
 * reads them, so they must be set before any item is styled. Each entry's redirect type decides
 * its key colour and weight, whether it gets a click listener, and whether a statistics event is
 * tracked.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.brand.brand.statistics.BrandStatHelper;

import java.util.List;

public class BrandMemberCategoryContainer extends LinearLayout {

    private BrandMemberCategoryItemView leftItem;
    private BrandMemberCategoryItemView middleItem;
    private BrandMemberCategoryItemView rightItem;

    /**
     * These colour strings are copied from the last bound card and stay unparsed until an item is
     * styled.
     */
    private String linkColor;
    private String tagColor;
    private String valueColor;
    /**
     * Package-private and overwritten on each non-null bind; it is sent with every tracked event.
     */
    String brandId;

    public BrandMemberCategoryContainer(Context context) {
        super(context);
    }

    public BrandMemberCategoryContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandMemberCategoryContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        leftItem = (BrandMemberCategoryItemView) findViewById(R.id.left_item);
        middleItem = (BrandMemberCategoryItemView) findViewById(R.id.middle_item);
        rightItem = (BrandMemberCategoryItemView) findViewById(R.id.right_item);
    }


    public void bind(BrandDetailsMemberCardResultModel.MemberCardResultDataModel cardModel) {
        // A null card leaves every slot and every stored colour unchanged.
        if (cardModel == null) {
            return;
        }
        linkColor  = cardModel.getColour_link();
        tagColor = cardModel.getColour_tag();
        valueColor = cardModel.getColour_value();
        brandId = cardModel.getBrandId();

        List<BrandDetailsMemberCardResultModel.MemberCardResultDataModel.CategoryListItem> itemList = cardModel.getCategoryList();

        // Entries are bound in list order, so if two share a position, the later one overwrites
        // the text and colours of that slot. A slot with no matching entry keeps its previous
        // content.
        if (itemList != null) {
            for (BrandDetailsMemberCardResultModel.MemberCardResultDataModel.CategoryListItem item : itemList) {
                bindItem(item);
            }
        }
    }

    private void bindItem(BrandDetailsMemberCardResultModel.MemberCardResultDataModel.CategoryListItem item) {
        switch (item.getPosition()) {
            case 1:
                bindItemView(item, leftItem);
                break;
            case 2:
                bindItemView(item, middleItem);
                break;
            case 3:
                bindItemView(item, rightItem);
                break;
            // Positions outside 1 to 3, for example 0 or 4, are dropped without touching any slot.
            default:
                break;
        }
    }

    private void bindItemView (final BrandDetailsMemberCardResultModel.MemberCardResultDataModel.CategoryListItem item, BrandMemberCategoryItemView itemView) {
        // The red dot shows only when the flag is exactly 1; any other value hides it.
        itemView.getRedDotView().setVisibility(item.getRedDot() == 1 ? VISIBLE : GONE);
        itemView.setKeyText(item.getTitle());
        itemView.setValueText(item.getValue());
        // 0普通文字 1。h5 2.内部链接
        if (item.getRedirectType() == 2) { // 内部链接
            itemView.setKeyColor(BrandColorUtils.parseColorOrDefault(linkColor, Color.WHITE));
            itemView.getTvKey().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // The target is matched as an exact string by TextUtils.equals, so a null URL matches
            // none of the three cases.
            if (TextUtils.equals(item.getRedirectUrl(), "benefit")) {
                itemView.setOnClickListener(new BrandMemberCategoryContainer$1(this, item));
            } else if (TextUtils.equals(item.getRedirectUrl(), "coupon")) {
                itemView.setOnClickListener(new BrandMemberCategoryContainer$2(this, item));
            } else if (TextUtils.equals(item.getRedirectUrl(), "bind")) {

                // A "bind" entry is tracked at bind time with its position and gets no click
                // listener here.
                BrandStatHelper.trackMemberCardInfoBottom(brandId,item.getPosition());
            }
        } else if (item.getRedirectType() == 1) { // h5
            // H5 entries get the same link colour and bold key as internal links, so between types
            // 1 and 2 only the click listener differs.
            itemView.setKeyColor(BrandColorUtils.parseColorOrDefault(linkColor, Color.WHITE));
            itemView.getTvKey().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            itemView.setOnClickListener(new BrandMemberCategoryContainer$3(this, item));
        } else if (item.getRedirectType() == 0) { // 普通文字
            // Plain-text entries are tracked on every bind before styling, and they are the only
            // type that takes its value colour from the card. Redirect types outside 0 to 2 keep
            // the texts set above but change no colour or listener.
            BrandStatHelper.trackMemberCardInfoBottom(brandId,item.getPosition());
            itemView.setKeyColor(BrandColorUtils.parseColorOrDefault(tagColor, Color.WHITE));
            itemView.setValueColor(BrandColorUtils.parseColorOrDefault(valueColor, Color.WHITE));
        }
    }
}
