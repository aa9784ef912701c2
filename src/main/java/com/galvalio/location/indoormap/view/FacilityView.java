/*
 * A compound view holding an icon and a text label, inflated from its own layout, with setters
 * that ignore empty input.
 */
package com.galvalio.location.indoormap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.location.R;

public class FacilityView extends LinearLayout {
    private ImageView iconView;
    private TextView textView;

    public FacilityView(Context context) {
        this(context, null);
    }

    public FacilityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FacilityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.indoormap_facility_view, this);
        // Binding here and again in onFinishInflate lets the fields work whether the view is
        // created in code or inflated from XML.
        this.bindViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.bindViews();
    }

    private void bindViews() {
        this.iconView = (ImageView)findViewById(R.id.icon);
        this.textView = (TextView)findViewById(R.id.text);
    }

    public void setIcon(int iconResId) {
        // Resource id 0 is treated as "no change", so the previous icon stays.
        if (iconResId != 0) {
            this.iconView.setImageResource(iconResId);
        }
    }

    public void setText(String text) {
        // Null leaves the existing text untouched rather than clearing it.
        if (text != null) {
            this.textView.setText(text);
        }
    }

    public String getText() {
        // Null only before the child views are bound.
        return this.textView != null ? this.textView.getText().toString() : null;
    }
}
