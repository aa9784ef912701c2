/*
 * A vertical container for the search history that caches its ListView child after inflation and
 * hands it to callers, and builds on demand a footer row holding a centered clear-history label.
 * Each call to getFootView creates a new footer, so repeated calls give separate views rather than
 * one shared footer.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;

public class SearchHistoryView extends LinearLayout implements ViewProvider{
    private ListView listView;
    public SearchHistoryView(Context context) {
        super(context);
    }

    public SearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        listView = (ListView) findViewById(R.id.history_searchWord);
    }

    /**
     * Wraps a white, centered LinearLayout around a 110 by 30 dp label with 10 dp margins above
     * and below; each dp size goes through Utils.dip2px so the label keeps its size across screen
     * densities.
     */
    public View getFootView() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setBackgroundColor(getResources().getColor(R.color.white));
        linearLayout.setGravity(Gravity.CENTER);
        LayoutParams linearLayoutParams = new LayoutParams(Utils.dip2px(getContext(), 110), Utils.dip2px(getContext(), 30));
        linearLayoutParams.setMargins(0, Utils.dip2px(getContext(), 10), 0, Utils.dip2px(getContext(), 10));

        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        // The label does not take its drawable state from the footer row, so pressing the row does
        // not change how the text is drawn.
        textView.setDuplicateParentStateEnabled(false);
        textView.setText(ResourceUtils.getString(R.string.label_text_clear_history));
        textView.setTextColor(getResources().getColor(R.color.bus_card_gray));
        // Sets the size in scaled pixels, so it follows the user's font-size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        linearLayout.addView(textView, linearLayoutParams);
        return linearLayout;
    }

    public ListView getListView() {
        return listView;
    }

    @Override
    public View getView() {
        return this;
    }
}
