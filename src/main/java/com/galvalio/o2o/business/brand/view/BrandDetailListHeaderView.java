/*
 * A list section header with a title and an optional "more" button. It is created through the
 * static inflate, and its children are bound once inflation finishes. bind then sets the title and
 * either shows the button with a click listener or hides it.
 */
package com.galvalio.o2o.business.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class BrandDetailListHeaderView extends RelativeLayout {

    private TextView titleText;
    private TextView moreButton;

    public BrandDetailListHeaderView(Context context) {
        super(context);
    }

    public BrandDetailListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandDetailListHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static BrandDetailListHeaderView inflate(Context context) {
        // The cast requires this class to be the root of the layout; any other root type throws
        // ClassCastException.
        return (BrandDetailListHeaderView) ViewInflater.inflate(context, R.layout.layout_brand_detail_list_header_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        titleText = (TextView) findViewById(R.id.txt_header_title);
        moreButton = (TextView) findViewById(R.id.btn_brand_show_more);
    }

    /**
     * Must be called after inflation, because the title and button fields are null until
     * onFinishInflate runs.
     */
    public void bind(String title, boolean shouldShowMore, OnClickListener moreListener) {
        this.titleText.setText(title);
        if (shouldShowMore) {
            this.moreButton.setVisibility(View.VISIBLE);
            this.moreButton.setOnClickListener(moreListener);
        } else {
            // INVISIBLE keeps the button's space, so the title's position does not shift; any
            // listener set earlier is not removed.
            this.moreButton.setVisibility(View.INVISIBLE);
        }
    }

}
