/*
 * A tip card: each constructor applies the background drawable, inflates the tips layout into this
 * RelativeLayout, and keeps the message and action TextViews. setTips fills in the message and
 * wires up the action click.
 */
package com.galvalio.o2o.business.arseekmonsters.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.galvalio.arseekmonsters.R;

public class PlazaTipsView extends RelativeLayout {

    private TextView messageView;


    private TextView actionView;

    public PlazaTipsView(Context context) {
        super(context);
        initView();
    }

    public PlazaTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlazaTipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }



    protected void initView() {
        setBackgroundResource(R.drawable.arsm_bg_fillet_style10_solid_white);
        // Inflating with this view as the root attaches the layout's children directly, which is
        // why findViewById below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.arsm_layout_plaza_tips_view, this);

        messageView = (TextView) findViewById(R.id.txt_message);
        actionView = (TextView) findViewById(R.id.btn_action);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setTips(String tips, View.OnClickListener act) {
        // A null or empty tip keeps the text already shown; the listener is always replaced, so
        // passing null removes it.
        if(!TextUtils.isEmpty(tips)) {
            messageView.setText(tips);
        }
        actionView.setOnClickListener(act);
    }
}
