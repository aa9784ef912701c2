/*
 * Row with a leading icon and a line of text, inflated under a parent from text_line_view;
 * onFinishInflate finds both children and setContent fills them in one call.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class TextLineView extends LinearLayout {
    private TextView desText;
    private ImageView leftIcon;

    public TextLineView(Context context) {
        super(context);
    }

    public TextLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static TextLineView inflate(ViewGroup parent) {
        // Inflating against the parent gives it the parent's layout params; the children are bound
        // in onFinishInflate.
        return (TextLineView) ViewInflater.inflate(parent, R.layout.text_line_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        desText = (TextView) findViewById(R.id.text_line);
        // Both fields stay null for instances made without the layout, so setContent and the
        // getters need an inflated view.
        leftIcon = (ImageView) findViewById(R.id.left_icon);
    }

    public void setContent(int res, String desContent) {
        // res is passed to setImageResource as a drawable resource id.
        desText.setText(desContent);
        leftIcon.setImageResource(res);
    }

    public TextView getDesText() {
        // Callers use these getters to restyle the children beyond what setContent sets.
        return desText;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }
}
