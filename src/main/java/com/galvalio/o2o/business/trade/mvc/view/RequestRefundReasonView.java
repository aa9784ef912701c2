/*
 * Provides a refund-reason form: a radio group with seven options plus a free-text description
 * field. All of it is declared in layout XML. After inflation, onFinishInflate finds the child
 * widgets once, and the getters pass them out so a controller can read the chosen reason and text.
 * getView returns the layout itself to the MVC layer.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;

public class RequestRefundReasonView extends LinearLayout implements BaseView{
	private RadioGroup radioGroup;
	private RadioButton radio0;
	private RadioButton radio1;
	private RadioButton radio2;
	private RadioButton radio3;
	private RadioButton radio4;
	private RadioButton radio5;
	private RadioButton radio6;
	private EditText description;
	
	/**
	 * onFinishInflate runs only when the view is inflated from XML, so an instance built with this
	 * constructor alone keeps null widgets and every getter returns null.
	 */
	public RequestRefundReasonView(Context context) {
		super(context);
	}

	public RequestRefundReasonView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation finishes, so the lookups cannot happen in the
        // constructors.
        initViews();
    }
	
	@Override
	public View getView() {
		return this;
	}
	
	private void initViews() {
		// Each id must exist inside the inflated layout; a missing id leaves the field null, and a
		// wrong widget type throws ClassCastException here.
		this.radioGroup = (RadioGroup)findViewById(R.id.radioGroup1);
		this.radio0 = (RadioButton) findViewById(R.id.radio0);
		this.radio1 = (RadioButton) findViewById(R.id.radio1);
		this.radio2 = (RadioButton) findViewById(R.id.radio2);
		this.radio3 = (RadioButton) findViewById(R.id.radio3);
		this.radio4 = (RadioButton) findViewById(R.id.radio4);
		this.radio5 = (RadioButton) findViewById(R.id.radio5);
		this.radio6 = (RadioButton) findViewById(R.id.radio6);
		this.description = (EditText) findViewById(R.id.et_description);
	}

	public RadioGroup getRadioGroup1() {
		return radioGroup;
	}

	public RadioButton getRadio0() {
		return radio0;
	}

	public RadioButton getRadio1() {
		return radio1;
	}

	public RadioButton getRadio2() {
		return radio2;
	}

	public RadioButton getRadio3() {
		return radio3;
	}

	public RadioButton getRadio4() {
		return radio4;
	}

	public RadioButton getRadio5() {
		return radio5;
	}

	public RadioButton getRadio6() {
		return radio6;
	}

	public EditText getDescription() {
		return description;
	}
	
}
