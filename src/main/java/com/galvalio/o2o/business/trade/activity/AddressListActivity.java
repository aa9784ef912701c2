package com.galvalio.o2o.business.trade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.receiveaddress.entity.ReceiveAddress;
import com.galvalio.o2o.business.trade.fragment.AddressListFragment;

/**
 * Hosts AddressListFragment. The address chosen before is marked in the list; the title button
 * adds a new address, after which the list is loaded again.
 */
public class AddressListActivity extends GalvalioBaseAsyncActivity {

    private static final String EXTRA_SELECTED_ADDRESS_ID = "extra_selected_address_id";
    private static final int REQUEST_CODE_ADD_ADDRESS = 3321;

    /** Id of the address the caller has selected; -1 when there is none. */
    public int selectedAddressId = -1;

    private TextView rightTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedAddressId = getIntent().getIntExtra(EXTRA_SELECTED_ADDRESS_ID, -1);
        mFragment = (BaseFragment) Fragment.instantiate(this, AddressListFragment.class.getName(),
                getIntent().getExtras());
        replaceFragment(mFragment);
    }

    @Override
    protected void onCreateMenu() {
        super.onCreateMenu();
        if (rightTitleView == null) {
            rightTitleView = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
            rightTitleView.setText("新增");
            rightTitleView.setOnClickListener(new AddressListActivity$1(this));
            setRightTitleView(rightTitleView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An address was added or edited: show the list again with it.
        if (requestCode == REQUEST_CODE_ADD_ADDRESS && mFragment instanceof AddressListFragment) {
            ((AddressListFragment) mFragment).loadAddresses();
        }
    }

    /**
     * Opens the address list; the chosen address comes back to the fragment under requestCode.
     */
    public static void startForResult(Fragment fragment, int requestCode, ReceiveAddress selected) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AddressListActivity.class);
        if (selected != null) {
            intent.putExtra(EXTRA_SELECTED_ADDRESS_ID, selected.getId());
        }
        fragment.startActivityForResult(intent, requestCode);
    }
}
