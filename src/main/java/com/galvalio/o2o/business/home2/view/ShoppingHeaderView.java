package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.HeaderFooterAdapter;
import com.mirero.base.utils.ViewInflater;

/**
 * Title above the shopping tab's feeds. It is a header of the list only while there are feeds:
 * showFeeds puts it on top of the bound adapter, the fragment removes it otherwise.
 */
public class ShoppingHeaderView extends FrameLayout {

    private HeaderFooterAdapter adapter;

    public ShoppingHeaderView(Context context) {
        super(context);
    }

    public ShoppingHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The root of home2_shopping_header must be this class, or the cast fails.
     */
    public static ShoppingHeaderView create(Context context) {
        return (ShoppingHeaderView) ViewInflater.inflate(context, R.layout.home2_shopping_header);
    }

    /**
     * The list adapter the header goes into.
     */
    public void bindAdapter(HeaderFooterAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Shows the header above the feeds; a header already shown is not added again.
     */
    public void showFeeds() {
        if (adapter == null) {
            return;
        }
        if (!adapter.getHeaderViews().contains(this)) {
            adapter.getHeaderViews().add(0, this);
            adapter.notifyDataSetChanged();
        }
    }
}
