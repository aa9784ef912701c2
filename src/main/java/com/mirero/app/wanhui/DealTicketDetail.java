/*
 * Screen that shows one deal ticket by placing DealTicketDetailFragment in the fragment_stub
 * layout. buildIntent puts the ticket id in the "ticketid" extra, and the same key copies it into
 * the fragment's arguments, so the two keys must stay equal. Analytics sessions open in onResume
 * and close in onPause.
 */
package com.mirero.app.wanhui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.fragment.DealTicketDetailFragment;

public class DealTicketDetail extends DetailFragmentGroupActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_stub);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        return DealTicketDetailFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        final Intent intent = getIntent();
        final Bundle args = new Bundle();
        // A missing extra puts a null id in the arguments, because getStringExtra returns null.
        args.putString("ticketid",
                intent.getStringExtra("ticketid"));
        return args;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.fragment_stub;
    }

    @Override
    protected void initPrimaryFragment() {
        // Fragment 0 is used; the fragment id changes neither the class nor the stub.
        switchPrimaryFragment(0);
    }

    public static Intent buildIntent(Context context, String ticketId) {
        Intent intent = new Intent(context, DealTicketDetail.class);
        intent.putExtra("ticketid", ticketId);
        return intent;
    }
}
