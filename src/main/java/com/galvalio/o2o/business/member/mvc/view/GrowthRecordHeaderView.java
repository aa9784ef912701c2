/*
 * The growth record list header, which exposes its title row container. create inflates the header
 * layout against a parent, and onFinishInflate looks up the container so getTitleContainer has a
 * value once inflation is done.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class GrowthRecordHeaderView extends LinearLayout implements ViewProvider {

    private LinearLayout titleContainer;

    public GrowthRecordHeaderView(Context context) {
        super(context);
    }

    public GrowthRecordHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static GrowthRecordHeaderView create(ViewGroup parent) {
        return (GrowthRecordHeaderView) ViewInflater.inflate(parent, R.layout.layout_growth_list_header);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Before inflation finishes this field is null, so getTitleContainer is only usable on a
        // view that came from inflation, such as one made by create.
        titleContainer = (LinearLayout) findViewById(R.id.layout_list_title);
    }

    @Override
    public View getView() {
        return this;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }
}
