package com.dalvonor.kuaiqian.framework.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a form: a value text, an optional second line (e.g. a pay method's offer) and a
 * marker for further offers. In Mode.SELECT the row shows an arrow and can be tapped to choose;
 * in Mode.DISPLAY it only shows its value.
 */
public class FormInputView extends LinearLayout {

    public enum Mode {
        SELECT,
        DISPLAY
    }

    private final TextView valueText;
    private final TextView value3Text;
    private final TextView otherActivitiesText;
    private final TextView arrowText;
    private Mode mode = Mode.SELECT;

    public FormInputView(Context context) {
        this(context, null);
    }

    public FormInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        valueText = new TextView(context);
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        value3Text = new TextView(context);
        value3Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        value3Text.setVisibility(GONE);
        texts.addView(valueText);
        texts.addView(value3Text);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        otherActivitiesText = new TextView(context);
        otherActivitiesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        otherActivitiesText.setText("…");
        otherActivitiesText.setVisibility(GONE);
        addView(otherActivitiesText);

        arrowText = new TextView(context);
        arrowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        arrowText.setText("›");
        addView(arrowText);
        setMode(Mode.SELECT);
    }

    public void setValue(CharSequence value) {
        valueText.setText(value);
    }

    public void setValueColor(int color) {
        valueText.setTextColor(color);
    }

    /** Second line under the value; shown with showValue3. */
    public void setValue3(CharSequence value) {
        value3Text.setText(value);
    }

    public void showValue3() {
        value3Text.setVisibility(VISIBLE);
    }

    public void hideValue3() {
        value3Text.setVisibility(GONE);
    }

    public void showOtherActivities() {
        otherActivitiesText.setVisibility(VISIBLE);
    }

    public void hideOtherActivities() {
        otherActivitiesText.setVisibility(GONE);
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode == null ? Mode.SELECT : mode;
        boolean selectable = this.mode == Mode.SELECT;
        arrowText.setVisibility(selectable ? View.VISIBLE : View.GONE);
    }
}
