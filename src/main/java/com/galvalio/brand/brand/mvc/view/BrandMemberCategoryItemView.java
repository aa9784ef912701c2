/*
 * A key-value text item for the category strip that adds a red-dot badge attached to its key text.
 * The badge is created hidden when bindViews runs, and callers show or hide it through
 * getRedDotView.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.view.BadgeView;

public class BrandMemberCategoryItemView extends KeyValueTextView {

    private BadgeView redDotView;

    public BrandMemberCategoryItemView(Context context) {
        super(context);
    }

    public BrandMemberCategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandMemberCategoryItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        // Runs after the parent's bindViews, so the badge targets the key view as the parent has
        // already set it up.
        redDotView = new BadgeView(context);
        redDotView.setTargetView(getTvKey());
        redDotView.setVisibility(GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_member_category_item;
    }

    public BadgeView getRedDotView() {
        return redDotView;
    }
}
