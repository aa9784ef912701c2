package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.widget.sliding.SlidingHorizontalListView;
import com.galvalio.o2o.business.laboratory.voiceaide.view.TabTitleView;

/**
 * Message card holding a horizontal list (films, food stores or smart-center entries): a tab
 * title on top, the list, and a bottom strip.
 */
public class HorizontalListContainer extends RelativeLayout {

    private LinearLayout contentView;
    private TabTitleView tabTitle;
    private WrapContentHorizontalListView horizontalList;
    private View bottomContent;

    public HorizontalListContainer(Context context) {
        this(context, null);
    }

    public HorizontalListContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public static HorizontalListContainer inflate(Context context) {
        return new HorizontalListContainer(context);
    }

    private void initViews(Context context) {
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tabTitle = new TabTitleView(context);
        contentView.addView(tabTitle, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        horizontalList = new WrapContentHorizontalListView(context);
        contentView.addView(horizontalList, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        bottomContent = new View(context);
        contentView.addView(bottomContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (12 * getResources().getDisplayMetrics().density)));
    }

    public View getContentView() {
        return contentView;
    }

    public TabTitleView getTabTitle() {
        return tabTitle;
    }

    public SlidingHorizontalListView getHorizontalList() {
        return horizontalList;
    }

    public View getBottomContent() {
        return bottomContent;
    }
}
