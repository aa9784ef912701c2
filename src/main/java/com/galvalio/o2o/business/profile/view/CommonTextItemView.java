/*
 * Settings-style row with a main label, an optional secondary label, a content text and a trailing
 * arrow. The four children are cached in onFinishInflate. bindItem fills them all in one call, and
 * the getters let callers read the content back or change the content and secondary label views
 * directly.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

public class CommonTextItemView extends RelativeLayout {

    private TextView label;
    private TextView labelScript;
    private TextView content;
    private ImageView arrow;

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
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        label = (TextView) findViewById(R.id.item_label);
        labelScript = (TextView) findViewById(R.id.item_label_script);
        content = (TextView) findViewById(R.id.item_text);
        arrow = (ImageView) findViewById(R.id.item_arrow);
    }

    public void bindItem(String labelStr, String contentStr, boolean showArrow) {
        // Passing null for the secondary label means TextUtils.isEmpty is true in the full
        // overload, so that label is hidden.
        bindItem(labelStr, null, contentStr, showArrow);
    }
    
    public void bindItem(String labelStr, String labelScriptStr, String contentStr, boolean showArrow) {
        label.setText(labelStr);

        // INVISIBLE rather than GONE keeps the secondary label's space, so the rest of the row
        // does not shift. For example, bindItem("Name", "", "Tom", true) hides it, shows "Tom" and
        // shows the arrow.
        if (TextUtils.isEmpty(labelScriptStr)) {
            labelScript.setVisibility(INVISIBLE);
        } else {
            labelScript.setVisibility(VISIBLE);
            labelScript.setText(labelScriptStr);
        }

        content.setText(contentStr);
        // The arrow also uses INVISIBLE, so rows with and without an arrow keep the content text
        // in the same place.
        arrow.setVisibility(showArrow ? VISIBLE : INVISIBLE);
    }

    /**
     * Returns whatever text is on screen now: the last bindItem value, or any later change made
     * through getContentView.
     */
    public String getContent() {
        return content.getText().toString();
    }

    public TextView getContentView() {
    	return content;
    }
    
    public TextView getLabelScript(){
    	return labelScript;
	}
}
