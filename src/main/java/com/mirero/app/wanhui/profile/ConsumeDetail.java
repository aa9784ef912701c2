/*
 * Hosts a single consume-detail fragment in the fragment_stub layout and passes it the plaza and
 * consume ids from the launching intent. buildIntent writes both ids as extras, and
 * getPrimaryFragmentArguments reads them back with fallbacks. initPrimaryFragment asks the base
 * class to show fragment id 0, which it resolves through the getPrimaryFragment* hooks.
 */
package com.mirero.app.wanhui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.profile.fragment.ConsumeDetailFragment;
import com.mirero.uicomp.activity.FragmentGroupActivity;

public class ConsumeDetail extends FragmentGroupActivity {

    public static final String INTENT_EXTRA_PLAZA_ID = "plazaId";

    public static final String INTENT_EXTRA_CONSUME_ID = "consumeId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragemntId) {
        // Every fragment id maps to this one class, so the id passed in is ignored.
        return ConsumeDetailFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        Intent i = getIntent();
        Bundle extras = i.getExtras();
        Bundle bundle = new Bundle();
        
        String plazaId = i.getStringExtra(INTENT_EXTRA_PLAZA_ID);

        // A second lookup of the same key through the extras bundle, run only when the first read
        // gave null or an empty string and extras exist.
        if (TextUtils.isEmpty(plazaId) && null != extras) {
            plazaId = extras.getString(INTENT_EXTRA_PLAZA_ID);
        }
        
        // Falls back to the current plaza from the global remote model only when extras exist;
        // with no extras at all, plazaId stays null and is passed on as null.
        if(TextUtils.isEmpty(plazaId) && null != extras) {
            plazaId = Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId();
        }
        
        String consumeId = i.getStringExtra(INTENT_EXTRA_CONSUME_ID);
        if (TextUtils.isEmpty(consumeId) && null != extras) {
            consumeId = extras.getString(INTENT_EXTRA_CONSUME_ID);
        }

        // The argument keys reuse the intent extra names, so the fragment reads its arguments with
        // these same constants.
        bundle.putString(INTENT_EXTRA_PLAZA_ID, plazaId);
        bundle.putString(INTENT_EXTRA_CONSUME_ID, consumeId);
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

    public static Intent buildIntent(Context context, String plazaId,
            String consumeId) {
        Intent i = new Intent(context, ConsumeDetail.class);
        i.putExtra(INTENT_EXTRA_PLAZA_ID, plazaId);
        i.putExtra(INTENT_EXTRA_CONSUME_ID, consumeId);
        return i;
    }
}
