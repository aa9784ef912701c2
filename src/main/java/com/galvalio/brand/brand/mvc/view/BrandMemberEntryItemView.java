/*
 * One entry row with a title, an optional value text and an icon, inflated from its layout and
 * wired up in onFinishInflate. setText and setValueText skip their work when the matching child
 * view is missing. getListItemIcon and getTextView hand out the raw views, which are null until
 * inflation has run.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BrandMemberEntryItemView extends RelativeLayout implements ViewProvider {
    private TextView titleView;
    private TextView valueView;
    private ImageView iconView;

    public BrandMemberEntryItemView(Context context) {
        super(context);
    }

    public BrandMemberEntryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandMemberEntryItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The layout's root element must be this class, since the result is returned as an entry row.
     */
    public static BrandMemberEntryItemView inflate(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.view_member_entry_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public ImageView getListItemIcon() { return iconView; }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.list_item_title);
        valueView = (TextView) findViewById(R.id.tv_value);
        iconView = (ImageView) findViewById(R.id.list_item_icon);
    }

    public void setText(String text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    /**
     * The value view is made visible only here, so a row that never gets a value keeps the
     * layout's own visibility for it.
     */
    public void setValueText(String text) {
        if (valueView != null) {
            valueView.setVisibility(VISIBLE);
            valueView.setText(text);
        }
    }

    public TextView getTextView() {
        return titleView;
    }
}
