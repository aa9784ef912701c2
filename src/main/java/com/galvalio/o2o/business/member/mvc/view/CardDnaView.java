/*
 * A compound view holding a DNA text and an indicator. Every constructor inflates its layout into
 * the view itself and binds both children, so the getters are ready as soon as construction
 * returns, with no wait for onFinishInflate.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class CardDnaView extends RelativeLayout implements ViewProvider {
    private TextView dnaStr;
    private TextView indicator;

    public CardDnaView(Context context) {
        super(context);
        initView(context);
    }

    public CardDnaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CardDnaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With this view as root, inflate attaches the layout's views here and returns this view,
        // so bindViews searches its own subtree.
        bindViews(LayoutInflater.from(context).inflate(R.layout.view_dna_indicator, this));
    }

    private void bindViews(View view) {
        dnaStr = (TextView) view.findViewById(R.id.tv_dna);
        indicator = (TextView) view.findViewById(R.id.indicator);
    }

    public TextView getDnaStr() {
        return dnaStr;
    }

    public TextView getIndicator() {
        return indicator;
    }

    @Override
    public View getView() {
        return this;
    }
}
