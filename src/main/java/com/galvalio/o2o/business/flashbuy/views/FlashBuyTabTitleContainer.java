/*
 * Holds the two flash-sale tab titles, "started" and "will start", each with a text label, an
 * enclosing layout and an underline. Once inflated from XML it looks up those child views a single
 * time. The two select methods then flip the labels' selected state and show one underline while
 * hiding the other, and the getters hand the labels and layouts to callers.
 */
package com.galvalio.o2o.business.flashbuy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

public class FlashBuyTabTitleContainer extends LinearLayout {
    private RelativeLayout flashbuyStartDoingLayout;
    private RelativeLayout flashbuyWillStartLayout;
    private TextView flashbuyStartDoing;
    private TextView flashbuyWillStart;
    private View underlineStartDoing;
    private View underlineWillStart;

    public FlashBuyTabTitleContainer(Context context) {
        super(context);
    }

    public FlashBuyTabTitleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lookup waits for onFinishInflate because XML children do not exist before it; the select
     * methods and getters need the view to be inflated from a layout containing all six ids, or
     * the fields stay null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        flashbuyStartDoingLayout = (RelativeLayout) findViewById(R.id.flashbuy_startdoing_layout);
        flashbuyWillStartLayout = (RelativeLayout) findViewById(R.id.flashbuy_willstart_layout);

        flashbuyStartDoing = (TextView) findViewById(R.id.flashbuy_startdoing);
        flashbuyWillStart = (TextView) findViewById(R.id.flashbuy_willstart);

        underlineStartDoing = findViewById(R.id.underline_time_doing);
        underlineWillStart = findViewById(R.id.underline_willstart);
    }

    /**
     * The two select methods mirror each other, so exactly one label is selected and one underline
     * shown after either call.
     */
    public void selectStartDoing() {
        flashbuyStartDoing.setSelected(true);
        flashbuyWillStart.setSelected(false);

        underlineStartDoing.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE removes the hidden underline from layout instead of leaving
        // an empty gap.
        underlineWillStart.setVisibility(View.GONE);
    }

    public void selectWillStart() {
        flashbuyStartDoing.setSelected(false);
        flashbuyWillStart.setSelected(true);

        underlineStartDoing.setVisibility(View.GONE);
        underlineWillStart.setVisibility(View.VISIBLE);
    }

    public TextView getFlashbuyStartDoing() {
        return flashbuyStartDoing;
    }

    public TextView getFlashbuyWillStart() {
        return flashbuyWillStart;
    }

    /**
     * The layouts are exposed along with the labels, so callers can work with the whole tab area
     * and not just the text.
     */
    public RelativeLayout getFlashbuyStartDoingLayout() {
        return flashbuyStartDoingLayout;
    }

    public RelativeLayout getFlashbuyWillStartLayout() {
        return flashbuyWillStartLayout;
    }
}
