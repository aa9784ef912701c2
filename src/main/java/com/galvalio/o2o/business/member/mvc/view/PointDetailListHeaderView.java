/*
 * A header for the point detail list that shows the total points. The static inflate builds it
 * from a layout through ViewUtils.newInstance. onFinishInflate binds the total label, and
 * getTotalPoint returns it for the caller to fill.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class PointDetailListHeaderView extends LinearLayout implements ViewProvider {

    private TextView totalPointText;

    public PointDetailListHeaderView(Context context) {
        super(context);
    }

    public PointDetailListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PointDetailListHeaderView inflate(Context context){

        // The cast requires the header layout's root element to be this class, or it throws
        // ClassCastException.
        return (PointDetailListHeaderView)ViewUtils.newInstance(context, R.layout.layout_point_detail_list_header);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews(){
        totalPointText = (TextView)findViewById(R.id.total_integral);
    }

    public TextView getTotalPoint(){
        return totalPointText;
    }

    @Override
    public View getView() {
        return this;
    }

}
