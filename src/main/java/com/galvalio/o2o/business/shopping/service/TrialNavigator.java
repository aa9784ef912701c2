/*
 * Launches trial screens: the report screen with its arguments unchanged, or the my-trial screen
 * with an index derived from a string type.
 */
package com.galvalio.o2o.business.shopping.service;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.o2o.business.shopping.activity.MyTrialActivity;
import com.galvalio.o2o.business.shopping.activity.TrialReportActivity;
import com.galvalio.o2ocommon.ffservice.as.TrialReportOperations;

public class TrialNavigator implements TrialReportOperations {

    @Override
    public void reportTrialWithExtra(Context context, String extra, String trialId, String trialName) {
        TrialReportActivity.launch(context,extra,trialId,trialName);
    }

    @Override
    public void reportTrial(Context context, String type, String trialId) {
        // Index is type plus one, defaulting to 1: null, empty or non-numeric such as "abc" give
        // 1, "0" gives 1, "2" gives 3, and "2147483647" wraps to -2147483648.
        int index = 1;
        if(!TextUtils.isEmpty(type)){
            try{
                index = Integer.parseInt(type)+1;
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        MyTrialActivity.launch(context,index,trialId);
    }
}
