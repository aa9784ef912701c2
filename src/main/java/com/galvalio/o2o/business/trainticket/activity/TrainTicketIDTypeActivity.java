/*
 * Lets the user pick an ID type and returns it to the fragment that asked for it. startForResult
 * launches this screen for a result. onCreate hosts TrainTicketIDTypeFragment, passing the launch
 * extras as its arguments. The fragment reports the choice through onIdTypeSelected, which sets
 * the result and closes the screen.
 */
package com.galvalio.o2o.business.trainticket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trainticket.fragment.TrainTicketIDTypeFragment;
import com.galvalio.o2o.business.trainticket.model.IdType;

/**
 * 证件类型选择列表页
 */
public class TrainTicketIDTypeActivity extends GalvalioBaseAsyncActivity implements TrainTicketIDTypeFragment.OnIdTypeSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If startForResult was given null extras, the intent carries none, getExtras returns null
        // and the fragment is built without arguments.
        contentFragment = (BaseFragment) Fragment.instantiate(this, TrainTicketIDTypeFragment.class.getName(), getIntent().getExtras());
        showFragment(contentFragment);
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.train_id_type_title);
    }

    public static void startForResult(Fragment fragment, Bundle extras) {
        Intent intent = new Intent(fragment.getActivity(), TrainTicketIDTypeActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The result returns to this fragment's onActivityResult with request code 64, so the
        // fragment's check must use that same number.
        fragment.startActivityForResult(intent, 64);
    }

    @Override
    public void onIdTypeSelected(IdType selectedType) {
        Intent data = new Intent();
        // The calling fragment reads the chosen type back under the key "type", alongside
        // RESULT_OK.
        data.putExtra("type", selectedType);
        setResult(Activity.RESULT_OK, data);
        finish();
    }


}
