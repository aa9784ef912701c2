/*
 * Shows a labelled row inflated from a layout, holding a label, an optional secondary label, a
 * value text, an input field, an indicator arrow and two dividers. The child references are looked
 * up only in onFinishInflate, so the row must come from inflation, such as newInstance, before
 * bind or the getters are used. bind fills the texts and switches visibility, and getContent reads
 * back the value text.
 */
package com.galvalio.o2o.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2ocommon.R;
import com.mirero.base.utils.ViewInflater;

/**
 * 可展现的title的view
 */
public class CommonTextItemView extends RelativeLayout {
    public CommonTextItemView(Context context) {
        super(context);
    }

    public CommonTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast assumes the layout's root element is a CommonTextItemView; any other root throws
     * ClassCastException.
     */
    public static CommonTextItemView newInstance(ViewGroup parent) {
        return (CommonTextItemView) ViewInflater.inflate(parent, R.layout.layout_kyh_common_title_item_view);
    }
    public static CommonTextItemView newInstance(Context context) {
        return (CommonTextItemView) ViewInflater.inflate(context, R.layout.layout_kyh_common_title_item_view);
    }

    private TextView mLabel;
    private TextView mLabelScript;

    private TextView mText;
    private EditText mInput;
    private View mFullDivider;
    private View mMarginDivider;
    private ImageView mIndicator;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The lookups run here because the children exist only after inflation. With the code-only
        // constructors, every reference stays null.
        initView();
    }

    private void initView() {
        mLabel = (TextView) findViewById(R.id.item_label);
        mLabelScript = (TextView) findViewById(R.id.item_label_script);
        mText = (TextView) findViewById(R.id.item_text);
        mInput = (EditText) findViewById(R.id.item_input);
        mIndicator = (ImageView) findViewById(R.id.item_arrow);
        mFullDivider = findViewById(R.id.item_full_divider);
        mMarginDivider = findViewById(R.id.item_margin_divider);
    }

    public void bind(String label, String text, boolean isShow, boolean isLastChild) {
        bind(label, null, text, isShow, isLastChild);
    }
   /**
    * A null or empty labelScript hides the secondary label. A non-empty one shows it and also
    * hides the input field. Exactly one divider is visible: full width for the last row, the
    * margin divider otherwise.
    */
   public void bind(String label,String labelScript,String text,boolean isShow,boolean isLastChild){
       mLabel.setText(label);
       if(TextUtils.isEmpty(labelScript)){
           mLabelScript.setVisibility(GONE);
       }else{
           mLabelScript.setVisibility(VISIBLE);
           mLabelScript.setText(labelScript);
           mInput.setVisibility(View.GONE);
       }

       mText.setText(text);
       // INVISIBLE rather than GONE keeps the arrow's space, so values line up whether or not the
       // arrow shows.
       mIndicator.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
       mFullDivider.setVisibility(isLastChild ? View.VISIBLE : View.INVISIBLE);
       mMarginDivider.setVisibility(isLastChild ? View.INVISIBLE : View.VISIBLE);
   }
    public void setHint(String hint){
        mInput.setHint(hint);
    }

    /**
     * Returns the value text set by bind, not what the user typed into the input field.
     */
    public String getContent() {
        return mText.getText().toString();
    }

    public TextView getContentView() {
        return mText;
    }

    public TextView getLabelScript() {
        return mLabelScript;
    }

    public TextView getmLabel() {
        return mLabel;
    }

    /**
     * These setters only swap the stored references and do not change the view tree. Later bind
     * calls write to whatever views were passed in.
     */
    public void setmLabel(TextView mLabel) {
        this.mLabel = mLabel;
    }

    public TextView getmLabelScript() {
        return mLabelScript;
    }

    public void setmLabelScript(TextView mLabelScript) {
        this.mLabelScript = mLabelScript;
    }

    public TextView getmText() {
        return mText;
    }

    public void setmText(TextView mText) {
        this.mText = mText;
    }

    public EditText getmInput() {
        return mInput;
    }

    public void setmInput(EditText mInput) {
        this.mInput = mInput;
    }

    public View getmFullDivider() {
        return mFullDivider;
    }

    public void setmFullDivider(View mFullDivider) {
        this.mFullDivider = mFullDivider;
    }

    public View getmMarginDivider() {
        return mMarginDivider;
    }

    public void setmMarginDivider(View mMarginDivider) {
        this.mMarginDivider = mMarginDivider;
    }

    public ImageView getmIndicator() {
        return mIndicator;
    }

    public void setmIndicator(ImageView mIndicator) {
        this.mIndicator = mIndicator;
    }
}
