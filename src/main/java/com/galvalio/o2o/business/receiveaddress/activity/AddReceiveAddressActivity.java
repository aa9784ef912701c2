package com.galvalio.o2o.business.receiveaddress.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.receiveaddress.entity.ReceiveAddress;
import com.galvalio.o2o.business.receiveaddress.fragment.AddAddressFragment;
import com.mirero.base.utils.GsonProvider;

/**
 * Hosts AddAddressFragment to add a receive address, or to edit one when an address is passed
 * (as JSON under "address"). The saved address comes back under "receive_address_info".
 */
public class AddReceiveAddressActivity extends GalvalioBaseAsyncActivity {

    private static final String EXTRA_ADDRESS = "address";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragment = (BaseFragment) Fragment.instantiate(this, AddAddressFragment.class.getName(),
                getIntent().getExtras());
        replaceFragment(mFragment);
    }

    @Override
    protected String getTitleText() {
        return getIntent().hasExtra(EXTRA_ADDRESS) ? "\u7f16\u8f91\u6536\u8d27\u5730\u5740" : "\u65b0\u589e\u6536\u8d27\u5730\u5740";
    }

    /**
     * Opens the form; a null address opens it empty.
     */
    public static void startForResult(Activity activity, int requestCode, ReceiveAddress address) {
        Intent intent = new Intent(activity, AddReceiveAddressActivity.class);
        if (address != null) {
            intent.putExtra(EXTRA_ADDRESS, GsonProvider.getGson().toJson(address));
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launch(Activity activity, int requestCode, ReceiveAddress address) {
        startForResult(activity, requestCode, address);
    }
}
