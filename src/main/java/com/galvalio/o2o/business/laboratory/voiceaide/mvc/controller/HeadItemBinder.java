/*
 * Fills one head list cell from a HeadItemModel: its image, name, lock badge, a corner icon chosen
 * by level, and its edge padding. Any exception in these steps is caught and printed, so a failure
 * leaves the later steps for that cell undone.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.HeadItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.HeadItemContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.ListViewScrollUtil;
import com.mirero.galvalio.laboratory.R;

public class HeadItemBinder implements Controller<HeadItemContainer, HeadItemModel> {

    /**
     * Index 0 marks the current item; indexes 1 to 10 are picked directly by unlock level.
     */
    private int[] levelIcons = new int[] {
            R.drawable.voiceaide_head_current,
            R.drawable.voiceaide_head_lv1,
            R.drawable.voiceaide_head_lv2,
            R.drawable.voiceaide_head_lv3,
            R.drawable.voiceaide_head_lv4,
            R.drawable.voiceaide_head_lv5,
            R.drawable.voiceaide_head_lv6,
            R.drawable.voiceaide_head_lv7,
            R.drawable.voiceaide_head_lv8,
            R.drawable.voiceaide_head_lv9,
            R.drawable.voiceaide_head_lv10,
    };
    
    @Override
    public void bind(HeadItemContainer t, HeadItemModel u) {
        try {
            t.getHeadImg().loadImage(u.getTfsMd5());
            t.getHeadName().setText(u.getName());
            Integer unlockLevel = Integer.valueOf(u.getUnlockLevel());
            t.getLockImg().setVisibility(u.isLock() ? View.VISIBLE : View.GONE);
            
            // The current item always gets index 0. Otherwise a level of 3 selects lv3, a level of
            // 11 or more sets no icon in this call, and a negative level throws into the catch, so
            // the padding is skipped.
            if (u.isCurrent())
                t.getLeftTopIcon().setBackgroundResource(levelIcons[0]);
            else if (unlockLevel < levelIcons.length)
                t.getLeftTopIcon().setBackgroundResource(levelIcons[unlockLevel]);
            
            ListViewScrollUtil.applyEdgePadding(t, u, 10f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
