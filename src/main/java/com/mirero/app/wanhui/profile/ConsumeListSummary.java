/*
 * Hosts the consume summary fragment for one plaza in the fragment_stub layout. buildIntent stores
 * the plaza id under "plaza_id". getPrimaryFragmentArguments copies it into the fragment's
 * argument bundle and fills in the current plaza when none was given.
 */
package com.mirero.app.wanhui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.profile.fragment.ConsumeListSummaryFragment;
import com.mirero.uicomp.activity.FragmentGroupActivity;

public class ConsumeListSummary extends FragmentGroupActivity {

    /**
     * This key differs from ConsumeDetail's "plazaId", so intents for this screen must be built
     * with this class's constant or its buildIntent.
     */
    public static final String INTENT_EXTRA_PLAZA_ID = "plaza_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragemntId) {
        return ConsumeListSummaryFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        Bundle bundle = new Bundle();
        Intent i = getIntent();
        String plazaId = i.getStringExtra(INTENT_EXTRA_PLAZA_ID);
       	
        Bundle extras = i.getExtras();

        if (TextUtils.isEmpty(plazaId) && null != extras) {
            plazaId = extras.getString(INTENT_EXTRA_PLAZA_ID);
        }
        
        // Unlike the extras lookup above, this fallback does not depend on extras. An intent with
        // no extras at all, or with an empty id, still gets the current plaza id from the global
        // remote model.
        if(TextUtils.isEmpty(plazaId)) {
            plazaId = Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId();
        }
        bundle.putString(INTENT_EXTRA_PLAZA_ID, plazaId);
        
        return bundle;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.fragment_stub;
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
    }

    public static Intent buildIntent(Context context, String plazaId) {
        Intent i = new Intent(context, ConsumeListSummary.class);
        i.putExtra(INTENT_EXTRA_PLAZA_ID, plazaId);
        return i;
    }

}
