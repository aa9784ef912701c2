/*
 * A row view for a locker list. Once inflation finishes it looks up its four text fields: the
 * locker name and the big, middle and small counts. It exposes them so callers can fill them in;
 * it holds no data of its own.
 */
package com.galvalio.o2o.business.smartlocker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class LockerListItemView extends RelativeLayout implements ViewProvider {
    private TextView lockerName;
    private TextView bigLockerCount;
    private TextView smallLockerCount;
    private TextView middleLockerCount;

    public LockerListItemView(Context context) {
        super(context);
    }

    public LockerListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The cast only succeeds when the root element of layout_locker_list_item is this class; any
     * other root type throws a ClassCastException here.
     */
    public static LockerListItemView inflate(ViewGroup parent) {
        return (LockerListItemView) ViewInflater.inflate(parent, R.layout.layout_locker_list_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        lockerName = (TextView) findViewById(R.id.tv_locker_name);
        bigLockerCount = (TextView) findViewById(R.id.tv_big_locker_count);
        smallLockerCount = (TextView) findViewById(R.id.tv_small_locker_count);
        middleLockerCount = (TextView) findViewById(R.id.tv_middle_locker_count);
    }

    public TextView getLockerName() {
        return lockerName;
    }

    public TextView getBigLockerCount() {
        return bigLockerCount;
    }

    public TextView getSmallLockerCount() {
        return smallLockerCount;
    }

    public TextView getMiddleLockerCount() {
        return middleLockerCount;
    }
}
