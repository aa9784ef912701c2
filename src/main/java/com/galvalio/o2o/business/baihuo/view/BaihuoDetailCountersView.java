/*
 * A row of four store-type image slots. After inflation it looks up four ImageViews by id and
 * exposes each one through a getter for the presenter it is bound to. It holds no data of its own
 * and does not decide which slots are filled or shown.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BaihuoDetailCountersView extends LinearLayout implements ViewProvider {

    public BaihuoDetailCountersView(Context context) {
        super( context );
    }

    public BaihuoDetailCountersView(Context context, AttributeSet attrs) {
        super( context, attrs );
    }

    public BaihuoDetailCountersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr );
    }

    /**
     * Inflates its own layout under the given parent; the cast assumes the layout's root element
     * is this class.
     */
    public static BaihuoDetailCountersView inflate(ViewGroup parent) {
        return (BaihuoDetailCountersView) ViewInflater.inflate( parent, R.layout.baihuo_detail_counters_view );
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public View getView() {
        return this;
    }
    private ImageView counterItem1;
    private ImageView counterItem2;
    private ImageView counterItem3;
    private ImageView counterItem4;
    /**
     * Called from onFinishInflate. A lookup returns null if the id is absent from the layout, and
     * the matching getter then returns null too.
     */
    private void initViews() {
        counterItem1 = (ImageView)findViewById( R.id.counter_item1 );
        counterItem2 = (ImageView)findViewById( R.id.counter_item2 );
        counterItem3 = (ImageView)findViewById( R.id.counter_item3 );
        counterItem4 = (ImageView)findViewById( R.id.counter_item4 );
    }
    public ImageView getCounterItem2() {
        return counterItem2;
    }

    public ImageView getCounterItem1() {
        return counterItem1;
    }

    public ImageView getCounterItem4() {
        return counterItem4;
    }

    public ImageView getCounterItem3() {
        return counterItem3;
    }

}
