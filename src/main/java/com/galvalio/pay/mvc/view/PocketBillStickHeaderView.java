/*
 * Header row for the pocket bill list that holds a single TextView. inflate creates it under a
 * parent, the text view is bound once inflation finishes, and the caller sets its text through
 * getHeaderText.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseView;

public class PocketBillStickHeaderView extends LinearLayout implements BaseView {

    private TextView headerText;

    public PocketBillStickHeaderView(Context context) {
        super(context);
    }

    public PocketBillStickHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PocketBillStickHeaderView inflate(ViewGroup parent){
        // The cast requires pocket_bill_stick_header's root element to be this class.
        return (PocketBillStickHeaderView) ViewInflater.inflate(parent, R.layout.pocket_bill_stick_header);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The constructors run before the children exist, so the lookup waits for onFinishInflate.
        this.bindViews();
    }

    private void bindViews() {
        headerText = (TextView)findViewById(R.id.tv_pocket_bill_stick_header);
    }

    public TextView getHeaderText() {
        return headerText;
    }

    @Override
    public View getView() {
        return this;
    }
}
