/*
 * One row of the point detail list, with labels for the entry name, date, order number and point
 * value. The static inflate builds it against the given parent through ViewUtils.newInstance.
 * onFinishInflate binds the four labels, and the getters return them for the caller to fill, so
 * they return null until inflation completes.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 积分明细item
 */
public class PointDetailListItemView extends RelativeLayout implements ViewProvider {
    private TextView nameText;
    private TextView dateText;
    private TextView numberText;
    private TextView valueText;

    public PointDetailListItemView(Context context) {
        super(context);
    }

    public PointDetailListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public static PointDetailListItemView inflate(ViewGroup parent) {
        // The cast requires the item layout's root element to be this class, or it throws
        // ClassCastException.
        return (PointDetailListItemView)ViewUtils.newInstance(parent, R.layout.layout_point_detail_list_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The getters depend on this binding, so rows must be created from the layout rather than
        // through the constructors alone.
        bindViews();
    }

    private void bindViews(){
        nameText = (TextView)findViewById(R.id.tv_point_name);
        dateText = (TextView)findViewById(R.id.tv_point_date);
        numberText = (TextView)findViewById(R.id.tv_order_number);
        valueText = (TextView)findViewById(R.id.tv_point_value);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getName(){
        return nameText;
    }

    public TextView getDate(){
        return dateText;
    }

    /**
     * Returns the order number label, not a numeric point amount; the amount is shown by the label
     * from getValue.
     */
    public TextView getNumber(){
        return numberText;
    }

    public TextView getValue(){
        return valueText;
    }
}
