/*
 * Header row for a list on the brand detail screen, holding a title text and a show-more text. It
 * only looks these views up after inflation and sets no text or click handling itself.
 */
package com.galvalio.brand.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;

public class BrandDetailListHeaderView extends RelativeLayout
{

    private TextView headerTitleView;
    private TextView showMoreView;

    public BrandDetailListHeaderView(Context context)
    {
        super(context);
    }

    public BrandDetailListHeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BrandDetailListHeaderView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        initViews();
    }

    /**
     * Both lookups need the ids of the inflated layout; on a view built without that layout the
     * fields stay null.
     */
    private void initViews()
    {
        headerTitleView = (TextView) this.findViewById(R.id.txt_header_title);
        showMoreView = (TextView) this.findViewById(R.id.btn_brand_show_more);
    }
}
