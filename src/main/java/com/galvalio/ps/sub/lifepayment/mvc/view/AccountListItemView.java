/*
 * Presents one account row with an account number and a mechanism name in two text views found in
 * the inflated layout, and hands itself out as the view through ViewProvider.
 */
package com.galvalio.ps.sub.lifepayment.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.mirero.mvc.ViewProvider;

public class AccountListItemView extends LinearLayout implements ViewProvider {
    private TextView numberText;
    private TextView mechanismText;

    public AccountListItemView(Context context) {
        super(context);
    }

    public AccountListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The text view fields are assigned only here, so the two setters work only on an instance
     * inflated from a layout that holds tv_number and tv_mechanism; an instance built only through
     * a constructor keeps them null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        numberText = (TextView)findViewById(R.id.tv_number);
        mechanismText = (TextView)findViewById(R.id.tv_mechanism);
    }

    @Override
    public View getView() {
        return this;
    }

    public void setAccountNum(String accountNum) {
        this.numberText.setText(accountNum);
    }

    public void setMechanism(String mechanismName) {
        this.mechanismText.setText(mechanismName);
    }
}
