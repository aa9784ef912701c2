/*
 * A LinearLayout footer that returns itself through ViewProvider. Once XML inflation finishes, it
 * attaches the MyCourtesyFooterContainer$1 click handler to its tv_more_mission text view.
 */
package com.galvalio.o2o.business.coin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;
import com.mirero.mvc.ViewProvider;

public class MyCourtesyFooterContainer extends LinearLayout implements ViewProvider {
    TextView moreMissionView;

    public MyCourtesyFooterContainer(Context context) {
        super(context);
    }

    public MyCourtesyFooterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookup runs here because the child exists only after XML inflation. If the layout
        // has no tv_more_mission, the next line throws a NullPointerException.
        moreMissionView = (TextView)findViewById(R.id.tv_more_mission);
        moreMissionView.setOnClickListener(new MyCourtesyFooterContainer$1(this));
    }

    @Override
    public View getView() {
        return this;
    }

}
