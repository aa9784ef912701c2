/*
 * A history-list row that shows a card's name, number and logo. It has no inflate helper, so it
 * must come from a layout whose root is this class. After inflation, onFinishInflate caches the
 * three children for the getters.
 */
package com.galvalio.ps.sub.buscard.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.mirero.mvc.ViewProvider;

public class BusCardHistoryItemView extends LinearLayout implements ViewProvider {
    private TextView cardName;
    private TextView cardNo;
    private ImageView cardImg;

    public BusCardHistoryItemView(Context context) {
        super(context);
    }

    public BusCardHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BusCardHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        // Each lookup returns null if the layout lacks that id, and the matching getter then
        // returns null too.
        cardName = (TextView) findViewById(R.id.buscard_name);
        cardNo = (TextView) findViewById(R.id.buscard_no);
        cardImg = (ImageView) findViewById(R.id.iv_card_logo);
    }

    public TextView getCardName() {
        return cardName;
    }

    public TextView getmCardNo() {
        return cardNo;
    }

    @Override
    public View getView() {
        return this;
    }

    public ImageView getCardImg() {
        return cardImg;
    }

}
