/*
 * Layout that holds the three reels. After inflation it finds the three SlotView children by id
 * and hands them out through getters to the slot presenter, which configures, spins and stops
 * them.
 */
package com.galvalio.o2o.business.lottery.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.lottery.view.SlotView;
import com.mirero.mvc.ViewProvider;

public class LotterySlotContainer extends RelativeLayout implements ViewProvider {
    private SlotView slotView1;
    private SlotView slotView2;
    private SlotView slotView3;

    public LotterySlotContainer(Context context) {
        super(context);
    }

    public LotterySlotContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookup must wait until inflation has added the children; in the constructor the
        // reels would not be found and would stay null.
        initViews();
    }

    private void initViews() {
        slotView1 = (SlotView) findViewById(R.id.lottery_slot_1);
        slotView2 = (SlotView) findViewById(R.id.lottery_slot_2);
        slotView3 = (SlotView) findViewById(R.id.lottery_slot_3);
    }
    
    public SlotView getSlotView1() {
        return slotView1;
    }
    
    public SlotView getSlotView2() {
        return slotView2;
    }
    
    public SlotView getSlotView3() {
        return slotView3;
    }

    @Override
    public View getView() {
        return this;
    }

    
}
