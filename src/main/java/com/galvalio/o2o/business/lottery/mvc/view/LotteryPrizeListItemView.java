/*
 * Row view for the winners list. inflate creates it from its layout, and onFinishInflate looks up
 * the phone and name text views that the prize item adapter fills.
 */
package com.galvalio.o2o.business.lottery.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class LotteryPrizeListItemView extends RelativeLayout implements ViewProvider {
    private TextView phoneView;
    private TextView nameView;

    public LotteryPrizeListItemView(Context context) {
        super(context);
    }

    public LotteryPrizeListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static LotteryPrizeListItemView inflate(ViewGroup parent) {
        // The cast requires the layout's root element to be this class; any other root throws
        // ClassCastException.
        return (LotteryPrizeListItemView) ViewInflater.inflate(parent, R.layout.lottery_prize_list_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Until inflation finishes both fields are null, so a view built in code with the
        // constructors returns null from getPhone and getName.
        phoneView = (TextView) findViewById(R.id.lottery_prize_list_item_phone);
        nameView = (TextView) findViewById(R.id.lottery_prize_list_item_name);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getPhone() {
        return phoneView;
    }
    
    public TextView getName() {
        return nameView;
    }
}
