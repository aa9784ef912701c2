/*
 * Holds a paged news area made of a view pager and a page indicator, both looked up from the
 * inflated layout. Callers get the two views through the getters and wire them together; nothing
 * here connects the indicator to the pager.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.widget.CommonViewPager;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;

public class NewsContainer extends RelativeLayout {
    private CommonViewPager viewPager;
    private CirclePageIndicator pageIndicator;

    public NewsContainer(Context context) {
        super(context);
    }

    public NewsContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the inflated root cast to this class, so the layout's root must be a NewsContainer.
     */
    public static NewsContainer create(Context context) {
        return (NewsContainer) ViewInflater.inflate(context, R.layout.voiceaide_news_viewpager);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both lookups run only after the children are inflated; before this callback the fields
        // are null.
        viewPager = (CommonViewPager)findViewById(R.id.view_pager);
        pageIndicator = (CirclePageIndicator)findViewById(R.id.pager_indicator);
    }

    public CirclePageIndicator getPageIndicator() {
        return pageIndicator;
    }

    public CommonViewPager getViewPager() {
        return viewPager;
    }
}
