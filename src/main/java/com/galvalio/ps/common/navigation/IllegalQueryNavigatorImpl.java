/*
 * Implements IllegalQueryNavigator by launching one fragment per screen through
 * FFSimpleFragmentUI. Data travels in a Bundle under string keys that the target fragments must
 * read back. The record list and add-car screens go through launchAfterLogin; the car info and
 * location screens use plain launch.
 */
package com.galvalio.ps.common.navigation;

import android.content.Context;
import android.os.Bundle;

import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.galvalio.ps.sub.illegalquery.fragment.IllegalAddCarFragment;
import com.galvalio.ps.sub.illegalquery.fragment.IllegalCarInfoFragment;
import com.galvalio.ps.sub.illegalquery.fragment.IllegalLocationFragment;
import com.galvalio.ps.sub.illegalquery.fragment.IllegalRecordFragment;
import com.galvalio.ps.sub.illegalquery.model.IllegalCarInfoModel;
import com.galvalio.ps.sub.illegalquery.model.UntreatedIllegalDetailModel;

public class IllegalQueryNavigatorImpl implements IllegalQueryNavigator {

    @Override
    public void showIllegalRecord(Context context) {
        FFSimpleFragmentUI.launchAfterLogin(context, IllegalRecordFragment.class);
    }

    @Override
    public void showIllegalAddCar(Context context,boolean hasData) {
        Bundle  bundle = new Bundle();
        // The key "hasdata" is all lowercase; the fragment must read exactly this key, or it gets
        // the default value.
        bundle.putBoolean("hasdata", hasData);
        FFSimpleFragmentUI.launchAfterLogin(context,IllegalAddCarFragment.class,bundle);
    }

    @Override
    public void showIllegalCarInfo(Context context, IllegalCarInfoModel mIllegalCarInfoModel) {
        Bundle bundle = new Bundle();
        // putSerializable accepts the model only because IllegalCarInfoModel is Serializable; the
        // fragment reads it back under "record_carinfo".
        bundle.putSerializable("record_carinfo", mIllegalCarInfoModel);
        FFSimpleFragmentUI.launch(context, IllegalCarInfoFragment.class,bundle);
    }

    @Override
    public void showUntreatedIllegalDetail(Context context, UntreatedIllegalDetailModel model) {
        Bundle bundle = new Bundle();
        // The location fragment is handed the whole untreated-detail model under "record_detail";
        // any rename must be matched on the reading side.
        bundle.putSerializable("record_detail", model);
        FFSimpleFragmentUI.launch(context, IllegalLocationFragment.class,bundle);
    }

}
