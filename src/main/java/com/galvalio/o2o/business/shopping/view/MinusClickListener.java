/*
 * Handles the subtract button of CountView: lowers currentNum by one while it is above deadLine,
 * then enables each button only when the count is off that button's bound.
 */
package com.galvalio.o2o.business.shopping.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

class MinusClickListener implements View.OnClickListener {
    final CountView owner;
    MinusClickListener(CountView owner){
        this.owner = owner;
    }
    
    @Override
   public void onClick(View v) {
        if(owner.currentNum > owner.deadLine) {
            owner.currentNum = owner.currentNum -1;
            owner.updateNum();
        }

        // With deadLine 0, a count of 1 becomes 0, so this button is disabled and plus is enabled
        // unless topLine is also 0.
        if( owner.currentNum == owner.deadLine) {
            v.setEnabled(false);
        }else{
            v.setEnabled(true);
        }
        if( owner.currentNum == owner.topLine) {
            owner.plusButton.setEnabled(false);
        }else{
            owner.plusButton.setEnabled(true);
        }
   }

    /**
     * Click body as run by CountView2ClickTask.
     */
    static void handleMinusClick(MinusClickListener listener, View view, JoinPoint joinPoint) {
        listener.onClick(view);
    }
}
