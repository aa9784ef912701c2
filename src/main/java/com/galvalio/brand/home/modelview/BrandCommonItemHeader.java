/*
 * Header row for a list section: a title text and a "more" container, looked up once after
 * inflation and exposed through getters so each section can set its own title or hide the more
 * link.
 */
package com.galvalio.brand.home.modelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;

/***
 * common list head containgerview
 *
 */
public class BrandCommonItemHeader extends RelativeLayout {
    private TextView title;
    private LinearLayout llMore;
    public BrandCommonItemHeader(Context context) {
        super(context);
    }

    public BrandCommonItemHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandCommonItemHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * An id missing from the layout leaves its field null, and the matching getter then returns
     * null.
     */
    private void initViews() {
        title = (TextView) findViewById(R.id.tv_title);
        llMore = (LinearLayout) findViewById(R.id.ll_more);
    }

    public TextView getTitle() {
        return title;
    }

    public LinearLayout getLlMore() {
        return llMore;
    }
}
