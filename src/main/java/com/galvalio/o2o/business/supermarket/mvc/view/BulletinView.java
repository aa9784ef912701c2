/*
 * Bulletin bar container that, once inflated, looks up its title text and its vertical scrolling
 * text child.
 */
package com.galvalio.o2o.business.supermarket.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class BulletinView extends RelativeLayout implements ViewProvider{

    private TextView titleView;
    private VerticalScrollTextView scrollTextView;

    /**
     * Constructor for inflation.
     * 
     * @param context
     *            the context
     * @param attrs
     *            the {@link AttributeSet}
     */
    public BulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BulletinView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so a BulletinView built with a constructor and
        // never inflated leaves both fields null.
        initViews();
    }

    private void initViews(){
        titleView = (TextView) findViewById(R.id.txt_bulletin_title);
        scrollTextView = (VerticalScrollTextView) findViewById(R.id.widget_scroll_text_view);
    }

    /**
     * Returns null until onFinishInflate has run.
     */
    public VerticalScrollTextView getScrollTextView() {
        return scrollTextView;
    }
}
