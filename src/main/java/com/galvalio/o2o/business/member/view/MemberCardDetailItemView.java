/*
 * A detail row with title, value, action text and a splitter line, all found once after XML
 * inflation and exposed through getters; unlike the neighbouring card views it does not implement
 * ViewProvider.
 */
package com.galvalio.o2o.business.member.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

public class MemberCardDetailItemView extends RelativeLayout {

    private TextView itemTitle;
    private TextView itemValue;
    private TextView itemAction;
    private View splitter;
    
    public MemberCardDetailItemView(Context context) {
        super(context);
    }

    public MemberCardDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        // Each lookup yields null when the layout lacks that id, and the matching getter then
        // returns null too.
        itemTitle = (TextView) findViewById(R.id.item_title);
        itemValue = (TextView) findViewById(R.id.item_value);
        itemAction = (TextView) findViewById(R.id.item_action);
        splitter = findViewById(R.id.item_splitter);
    }

    public TextView getItemTitle() {
        return itemTitle;
    }

    public TextView getItemValue() {
        return itemValue;
    }

    public TextView getItemAction() {
        return itemAction;
    }

    public View getSplitter() {
        return splitter;
    }
    
}
