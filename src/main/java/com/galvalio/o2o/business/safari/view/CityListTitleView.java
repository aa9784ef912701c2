/*
 * Title bar of the city picker: it shows the current city's name, kept up to date by a
 * PlazaManager city-change listener registered on inflate, and exposes its back button so the host
 * can wire the click.
 */
package com.galvalio.o2o.business.safari.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;

public class CityListTitleView extends RelativeLayout  {

    private LinearLayout returnBack;
    private TextView cityNameView;
    private PlazaManager.OnCityChangeListener plazaListener;

    public CityListTitleView(Context context) {
        super(context);
    }

    public CityListTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        registerListener();
    }

    private void initViews() {
        this.returnBack = (LinearLayout) findViewById(R.id.select_city_back);
        cityNameView = (TextView) findViewById(R.id.city_name);
        // Reads the name once at inflate; the listener registered next refreshes it after each
        // city change.
        cityNameView.setText(PlazaManager.getInstance().getCurrentCityName());
    }

    private void registerListener() {
        plazaListener = new PlazaManager.OnCityChangeListener() {

            @Override
            public void onCityChanged(String cityId) {
                cityNameView.setText(PlazaManager.getInstance().getCurrentCityName());
            }

        };
        PlazaManager.getInstance().addListener(plazaListener);
    }

    public LinearLayout getReturnBack() {
        return returnBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch, so taps on the bar never reach the views beneath it.
        return true;
    }

}
