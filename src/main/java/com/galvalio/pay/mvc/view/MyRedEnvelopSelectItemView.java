/*
 * Selectable red-envelope row that pairs a RadioButton with a name label. Callers get it through
 * inflate and drive both widgets through the getters, which stay null until onFinishInflate has
 * bound them.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseView;

public class MyRedEnvelopSelectItemView extends LinearLayout implements BaseView{

    private RadioButton radioButton;
    private TextView name;

    public MyRedEnvelopSelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MyRedEnvelopSelectItemView inflate(ViewGroup parent){
        // The cast requires view_red_envelop_select's root element to be this class.
        return (MyRedEnvelopSelectItemView) ViewInflater.inflate(parent, R.layout.view_red_envelop_select);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation finishes, so the lookup happens here and not in the
        // constructor.
        this.bindViews();
    }

    private void bindViews() {
        radioButton = (RadioButton)findViewById(R.id.rb_red_envelop_select);
        name = (TextView)findViewById(R.id.tv_red_envelop_name);
    }

    public RadioButton getRadioButton() {
        return radioButton;
    }

    public TextView getName() {
        return name;
    }
}
