/*
 * Opens the discovery home screen and records where it was opened from. start stores a SourceType
 * under "search_source_type". onCreate reads it back and passes it with the current city id to
 * SearchSourceTracker.record. It then shows FoundHomeFragment with the intent extras as its
 * arguments.
 */
package com.galvalio.o2o.business.search.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.search.fragment.FoundHomeFragment;
import com.galvalio.o2o.business.search.helper.SearchSourceTracker;
import com.galvalio.o2o.business.search.type.SourceType;

public class FoundMainActivity extends GalvalioBaseAsyncActivity {
    public static void start(Context context, SourceType sourceType) {
        Intent intent = new Intent(context, FoundMainActivity.class);
        // Read back in onCreate under the same key, so both places must change together.
        intent.putExtra("search_source_type", sourceType);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = null;
        
        Intent intent = getIntent();
        if (null != intent) {
            arguments = intent.getExtras();
            // getExtras() returns null for an intent with no extras, so this line expects an
            // intent built by start.
            SourceType type = (SourceType) arguments.get("search_source_type");
            String cityId = PlazaManager.getInstance().getCurrentCityId();
            // Tracking happens once per creation, before the fragment exists; the third argument
            // is passed as null.
            SearchSourceTracker.record(type, cityId, null);
        }
        
        // arguments is null when there is no intent, so the fragment then gets no arguments.
        FoundHomeFragment fragment = (FoundHomeFragment)Fragment.instantiate(this, FoundHomeFragment.class.getName(), arguments);
        setContentFragment(fragment);
    }
    
    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.found_tab_title);
    }
}
