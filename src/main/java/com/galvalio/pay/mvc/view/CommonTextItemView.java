/*
 * Labelled list row that extends a same-named base class from another package and binds its own
 * child views after inflation. bindData fills the label, shows or hides the script beside it, sets
 * the right-hand text and picks the arrow and one of two dividers. getContent reads the text back,
 * and the setm setters let a caller swap which child view a field points at.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.pay.R;

/**
 * 文件说明：通用列表项
 * 1、使用此view左侧一定是一个标签；右侧可选只显示文字、显示标签｜输入框、显示标签｜文字
 * 2、右侧文字或者输入框仅当作一行来处理，不处理换行的情况。
 * It is the common CommonTextItemView too, so that the Zhongyintong layouts, which pay and pay.sub
 * pages share, serve either page.
 */

public class CommonTextItemView extends com.galvalio.o2o.common.view.CommonTextItemView {
    private TextView label;
    private TextView labelScript;   //标签右边的备注，优先
    private TextView text;
    private EditText input;     //输入框
    private ImageView indicator;    //右箭头
    private View fullDivider;   //全宽分隔线
    private View marginDivider;   //留白分隔线

    public CommonTextItemView(Context context) {
        super(context);
    }

    public CommonTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // The base class's onFinishInflate runs before these lookups.
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        label = (TextView) findViewById(R.id.item_label);
        labelScript = (TextView) findViewById(R.id.item_label_script);
        text = (TextView) findViewById(R.id.item_text);
        input = (EditText) findViewById(R.id.item_input);
        indicator = (ImageView) findViewById(R.id.item_arrow);
        fullDivider = findViewById(R.id.item_full_divider);
        marginDivider = findViewById(R.id.item_margin_divider);
    }

    public void bindData(String labelScr, String labelScrStr, String str, boolean hasArrow, boolean hasFullWidthDivider) {
        label.setText(labelScr);

        if (TextUtils.isEmpty(labelScrStr)) {
            // TextUtils.isEmpty treats null as empty; GONE lets an absent script take no space.
            labelScript.setVisibility(GONE);
        } else {
            labelScript.setVisibility(VISIBLE);
            labelScript.setText(labelScrStr);
            // A non-empty script also hides the input; an empty one leaves the input's visibility
            // as it was.
            input.setVisibility(GONE);
        }

        text.setText(str);
        // INVISIBLE keeps the arrow's space, so the text stays in place whether or not the arrow
        // shows.
        indicator.setVisibility(hasArrow ? VISIBLE : INVISIBLE);
        // The dividers are always opposite: true shows the full-width one, false the margin one.
        fullDivider.setVisibility(hasFullWidthDivider ? VISIBLE : INVISIBLE);
        marginDivider.setVisibility(hasFullWidthDivider ? INVISIBLE : VISIBLE);
    }

    public void setItemContent(String labelScr, String labelScrStr, String str, boolean hasArrow, boolean hasFullWidthDivider) {
        // Passes every argument to bindData in the same order.
        bindData(labelScr, labelScrStr, str, hasArrow, hasFullWidthDivider);
    }

    public void setHint(String str) {
        // The hint goes on the input even when bindData has hidden it.
        input.setHint(str);
    }

    public String getContent() {
        // Reads the right-hand text view, not the input; typed input is read through getmInput.
        return text.getText().toString();
    }

    public TextView getContentView() {
        return text;
    }

    public TextView getLabelScript() {
        return labelScript;
    }

    public TextView getmLabel() {
        return label;
    }

    /**
     * These setters only change which view a field refers to; the layout is untouched, so later
     * bindData calls write to the new view.
     */
    public void setmLabel(TextView mLabel) {
        this.label = mLabel;
    }

    public TextView getmLabelScript() {
        return labelScript;
    }

    public void setmLabelScript(TextView mLabelScript) {
        this.labelScript = mLabelScript;
    }

    public TextView getmText() {
        return text;
    }

    public void setmText(TextView mText) {
        this.text = mText;
    }

    public EditText getmInput() {
        return input;
    }

    public void setmInput(EditText mInput) {
        this.input = mInput;
    }

    public View getmFullDivider() {
        return fullDivider;
    }

    public void setmFullDivider(View mFullDivider) {
        this.fullDivider = mFullDivider;
    }

    public View getmMarginDivider() {
        return marginDivider;
    }

    public void setmMarginDivider(View mMarginDivider) {
        this.marginDivider = mMarginDivider;
    }

    public ImageView getmIndicator() {
        return indicator;
    }

    public void setmIndicator(ImageView mIndicator) {
        this.indicator = mIndicator;
    }
}
