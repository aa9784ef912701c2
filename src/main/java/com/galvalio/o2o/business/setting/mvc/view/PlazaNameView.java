package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

/**
 * The plaza row of the feedback form; clicking it opens the plaza picker.
 */
public class PlazaNameView extends LinearLayout {

    private TextView plazaName;

    public PlazaNameView(Context context) {
        super(context);
    }

    public PlazaNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        plazaName = (TextView) findViewById(R.id.tv_plaza_name);
    }

    public void setPlazaName(String name) {
        plazaName.setText(name);
    }
}
