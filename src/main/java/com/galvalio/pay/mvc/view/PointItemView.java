/*
 * Row view for one points record with three text fields: number, date and amount. inflate creates
 * it under a parent, and onFinishInflate binds the fields that the getters return.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseView;

public class PointItemView extends RelativeLayout implements BaseView {

    /**
     * Package-private, so code in the same package can read these directly as well as through the
     * getters.
     */
    TextView scoreNum;
    TextView scoreDate;
    TextView scoreAmount;

    public PointItemView(Context context) {
        super(context);
    }

    public PointItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PointItemView inflate(ViewGroup parent){
        // The cast requires score_item_view's root element to be this class.
        return (PointItemView) ViewInflater.inflate(parent, R.layout.score_item_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only once inflation finishes, so binding happens here.
        this.bindViews();
    }

    private void bindViews() {
        scoreNum = (TextView)findViewById(R.id.score_num);
        scoreDate = (TextView)findViewById(R.id.score_date);
        scoreAmount = (TextView)findViewById(R.id.score_amount);
    }

    public TextView getmScoreNum() {
        return scoreNum;
    }

    public TextView getmScoreDate() {
        return scoreDate;
    }

    public TextView getmScoreAmount() {
        return scoreAmount;
    }
}
