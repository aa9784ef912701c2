/*
 * Provides the sticky letter header row. inflate loads its layout under the given parent,
 * onFinishInflate looks up the header TextView, and callers set the letter through getHeaderText.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2ocommon.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * Custom View Definition:  字母索引吸顶头部
 * 
 */
public class LetterStickHeaderView extends LinearLayout implements ViewProvider {

    private TextView headerText;

    public LetterStickHeaderView(Context context) {
        super(context);
    }

    public LetterStickHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static LetterStickHeaderView inflate(ViewGroup parent) {
        // The cast requires the layout's root element to be this class.
        return (LetterStickHeaderView) ViewInflater.inflate(parent, R.layout.common_letter_stick_header);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up only once inflation is done, so getHeaderText returns null before
        // then.
        bindViews();
    }

    private void bindViews() {
        headerText = (TextView) findViewById(R.id.tv_letter_stick_header);
    }

    public TextView getHeaderText() {
        return headerText;
    }

    @Override
    public View getView() {
        return this;
    }
}
