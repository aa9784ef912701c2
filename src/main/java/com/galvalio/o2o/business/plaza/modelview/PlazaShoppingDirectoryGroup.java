/*
 * Sets up a plaza shopping-guide section made of a looping pager, a circle page indicator and a
 * title bar. After inflation it writes the section title from resources and hides the title bar's
 * right text. The pager and indicator are only looked up and kept in fields with no getters, so
 * nothing in this class binds data to them.
 */
package com.galvalio.o2o.business.plaza.modelview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.loopviewpager.LoopViewPager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.view.TitleBarCenterWithGap;
import com.mirero.mvc.ViewProvider;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;

/**
 * 广场详情 商场导购
 */
public class PlazaShoppingDirectoryGroup extends LinearLayout implements ViewProvider {

    private LoopViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    private TitleBarCenterWithGap titleBar;

    public PlazaShoppingDirectoryGroup(Context context) {
        super(context);
    }

    public PlazaShoppingDirectoryGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaShoppingDirectoryGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlazaShoppingDirectoryGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewPager = (LoopViewPager) findViewById(R.id.view_pager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.pager_indicator);
        titleBar = (TitleBarCenterWithGap) findViewById(R.id.shopping_directory_title);

        titleBar.getTvCenter().setText((getResources().getText(R.string.plaza_detail_shopping_directory)));
        // INVISIBLE still reserves the right label's space in the layout, unlike GONE.
        titleBar.getTvRight().setVisibility(INVISIBLE);
    }

    @Override
    public View getView() {
        return this;
    }
}
