/*
 * A tab label that colors its text white when selected and with color c4 otherwise, and mirrors
 * that choice in the view's selected state.
 */
package com.galvalio.o2o.business.home2.view.classify;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class TabItemView extends AppCompatTextView implements ViewProvider<TabItemView> {
    private TextView textView;

    public TabItemView(Context context) {
        super(context);
    }

    public TabItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // On a plain view findViewById matches only the view itself, so textView is this view when
        // its id is text_view and null otherwise; in the null case setText and setIsSelect do
        // nothing.
        textView = (TextView) findViewById(R.id.text_view);
        setIsSelect(false);
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * A String argument picks this overload; CharSequence calls go straight to TextView's own
     * setText.
     */
    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setIsSelect(boolean select) {
        if (textView != null) {
            setSelected(select);
            if (select) {
                textView.setTextColor(getResources().getColor(R.color.white));
            } else {
                textView.setTextColor(getResources().getColor(R.color.c4));
            }
        }
    }

    @Override
    public TabItemView getView() {
        return this;
    }
}
