/*
 * Hosts AllContactListFragment as a full-screen contact list under a title bar with a close button
 * on the right. Callers open it from a fragment to get a result back.
 */
package com.galvalio.pay.framwork.contact;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.pay.R;
import com.galvalio.pay.base.activity.FFPayBaseAsyncActivity;
import com.galvalio.pay.fragment.AllContactListFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 所有联系人列表
 * 
 */
public class AllContactListActivity extends FFPayBaseAsyncActivity {
    /**
     * Launching through the fragment rather than its activity routes the result to that fragment's
     * onActivityResult with the given request code.
     */
    public static void startContactListForResult(final Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), AllContactListActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment.instantiate loads the fragment by class name without arguments.
        AllContactListFragment allContactFragment = (AllContactListFragment) Fragment.instantiate(this,AllContactListFragment.class.getName());
        showFragment(allContactFragment);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        ImageView rightButton = (ImageView) (getLayoutInflater().inflate(R.layout.title_image_view, null));
        rightButton.setImageResource(R.drawable.map_icon_tap_poi_close);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // The click is recorded by the tracing agent before closing. finish here sets no
                // result itself, so the caller receives RESULT_CANCELED unless a result was set
                // elsewhere.
                finish();
            }
        });
        setRightTitleView(rightButton);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.all_contacts);
    }
}
