/*
 * Shows a plaza's parking name and distance, and opens parking when the info row is tapped. The
 * text views are looked up after inflation and handed out through getters for callers to fill. The
 * click handler, a PlazaParkingClickListener, keeps a reference to this group so it can use the
 * group's Context.
 */
package com.galvalio.o2o.business.plaza.modelview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 广场详情 停车信息
 */
public class PlazaParkingGroup extends LinearLayout implements ViewProvider {

    private TextView parkingName;
    private TextView distance;
    private TextView divider;
    private View distanceLayout;

    public PlazaParkingGroup(Context context) {
        super(context);
    }

    public PlazaParkingGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaParkingGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        distance = (TextView) findViewById(R.id.plaza_parking_distance);
        parkingName = (TextView) findViewById(R.id.plaza_parking_name);
        divider = (TextView) findViewById(R.id.tv_divider);

        distanceLayout = findViewById(R.id.plaza_parking_distance_lay);
        // Only the info row gets this listener, not the whole group.
        findViewById(R.id.plaza_parking_info_lay).setOnClickListener(new PlazaParkingClickListener(this));
    }

    public TextView getParkingName() {
        return parkingName;
    }

    public TextView getDistance() {
        return distance;
    }

    public TextView getDivider() {
        return divider;
    }

    @Override
    public View getView() {
        return this;
    }
}
