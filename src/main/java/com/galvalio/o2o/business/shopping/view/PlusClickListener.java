/*
 * Handles the plus button of CountView: raises currentNum by one while below topLine, notifying
 * through updateNum, then sets both buttons' enabled state from the new count. It holds the
 * subtract button because CountView keeps no field for it.
 */
package com.galvalio.o2o.business.shopping.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import android.widget.ImageView;

class PlusClickListener implements View.OnClickListener {
   final CountView owner;
   final ImageView subtractButton;
   PlusClickListener(CountView owner, ImageView subtractButton){
        this.owner = owner;
        this.subtractButton = subtractButton;
    }
    
    @Override
   public void onClick(View v) {
        if(owner.currentNum < owner.topLine){
            owner.currentNum = owner.currentNum + 1;
            owner.updateNum();
        }
        
        // With topLine 3, a count of 2 becomes 3, disabling plus while subtract stays enabled
        // unless deadLine is also 3.
        if( owner.currentNum == owner.topLine) {
           v.setEnabled(false);
        } else {
            v.setEnabled(true);
        }
        if ( owner.currentNum == owner.deadLine) {
            subtractButton.setEnabled(false);
        } else{
            subtractButton.setEnabled(true);
        }
   }

    /**
     * Click body as run by CountViewClickTask.
     */
    static void handlePlusClick(PlusClickListener listener, View view, JoinPoint joinPoint) {
        listener.onClick(view);
    }
}
