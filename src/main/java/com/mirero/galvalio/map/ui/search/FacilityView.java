/*
 * A compound LinearLayout that inflates its own layout and shows an icon next to a label. Each
 * constructor passes on to the three-argument one, which inflates the layout into this view and
 * binds the two child views. onFinishInflate binds them again after XML inflation. The setters
 * ignore a zero resource id or null text, so the previous content stays in place.
 */
package com.mirero.galvalio.map.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.galvalio.map.ui.R;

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
        // Inflating with this view as root attaches the layout's children directly, so the icon
        // and text fields can be bound right away.
        LayoutInflater.from(context).inflate(R.layout.map_facility_view, this);
        initViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the views again after XML children are added, so the fields point at whatever
        // views carry those ids once inflation is complete.
        initViews();
    }

    private void initViews() {
        iconView = (ImageView) findViewById(R.id.icon);
        textView = (TextView) findViewById(R.id.text);
    }

    public void setIcon(int icon) {
        if (icon != 0)
            iconView.setImageResource(icon);
    }

    public void setText(String text) {
        if (text != null)
            textView.setText(text);
    }

    public String getText() {
        // Returns null only when no text view was found; otherwise it returns the current label as
        // a String.
        return textView != null ? textView.getText().toString(): null;
    }
}
