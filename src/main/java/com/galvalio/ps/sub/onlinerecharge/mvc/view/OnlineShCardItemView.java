/*
 * Card row like the plain recharge item, but with a fourth text view for a memo. inflate creates
 * it from online_sh_card_item_view, and onFinishInflate caches the image and the three text views.
 * Callers write into them through the getters.
 */
package com.galvalio.ps.sub.onlinerecharge.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class OnlineShCardItemView extends LinearLayout implements ViewProvider {
    private ImageView categoryCardImg;
    private TextView cardNo;
    private TextView cardName;

    private TextView memoName;

    public OnlineShCardItemView(Context context) {
        super(context);
    }

    public OnlineShCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    public static OnlineShCardItemView inflate(ViewGroup parent) {
        // The cast requires the root of online_sh_card_item_view to be this class; any other root
        // throws ClassCastException.
        return (OnlineShCardItemView) ViewInflater.inflate(parent, R.layout.online_sh_card_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        categoryCardImg = (ImageView) findViewById(R.id.category_card_img);
        cardNo = (TextView) findViewById(R.id.card_no);
        cardName = (TextView) findViewById(R.id.card_name);
        // The memo field is bound from the card_memo id, not from an id that matches its name. Any
        // id missing from the layout leaves its field null.
        memoName = (TextView) findViewById(R.id.card_memo);
    }

    public ImageView getCategoryCardImg() {
        return categoryCardImg;
    }

    public TextView getCardName() {
        return cardName;
    }

    public TextView getCardNo() {
        return cardNo;
    }

    public TextView getmMemoName() {
        return memoName;
    }
}
