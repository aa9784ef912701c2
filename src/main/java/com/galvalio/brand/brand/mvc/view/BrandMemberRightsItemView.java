/*
 * A key/value row for member rights that uses its own layout. When the value is empty, it hides
 * the whole row, not just the value.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.brand.R;

public class BrandMemberRightsItemView extends KeyValueTextView {

    public BrandMemberRightsItemView(Context context) {
        super(context);
    }

    public BrandMemberRightsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandMemberRightsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.view_member_rights_item;
    }

    @Override
    public void setValueText(String text) {
        // getView() returns the root that the parent inflated into, so empty or null text
        // collapses the entire row with GONE. The parent call then also hides the value view
        // itself.
        getView().setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        super.setValueText(text);
    }
}
