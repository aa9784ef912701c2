package com.galvalio.o2o.business.home2.view.detail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * Binds the two labels of an image pager indicator, one for the current page number and one for
 * the total, after XML inflation. Callers set their text through the getters, and getView returns
 * this layout for ViewProvider consumers.
 */
public class ImageTipsView extends LinearLayout implements ViewProvider {

    private TextView currentPageNum;
    private TextView totalPageNum;

    /**
     * A code-built instance never binds its labels, so both getters return null.
     */
    public ImageTipsView(Context context) {
        super(context);
    }

    public ImageTipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageTipsView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Both ids are looked up in this subtree only; either one missing leaves its field null
        // and any setText call on it fails.
        currentPageNum = (TextView) findViewById(R.id.current_page_num);
        totalPageNum = (TextView) findViewById(R.id.total_page_num);
    }

    /**
     * Returns the current-page label, or null before inflation finishes.
     */
    public TextView getCurrentPageNum() {
        return currentPageNum;
    }

    public TextView getTotalPageNum() {
        return totalPageNum;
    }

    /**
     * Returns this, the indicator root.
     */
    @Override
    public View getView() {
        return this;
    }
}
