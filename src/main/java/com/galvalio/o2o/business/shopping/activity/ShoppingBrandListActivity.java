/*
 * Hosts ShoppingBrandListFragment under the shopping-brand title and passes the intent's extras to
 * it. start and launch build an intent with no extras, so getExtras returns null and the fragment
 * gets null arguments when it is opened through them.
 */
package com.galvalio.o2o.business.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.shopping.fragment.ShoppingBrandListFragment;

public class ShoppingBrandListActivity extends GalvalioBaseAsyncActivity {

    public static void start(Context context){
        Intent intent = new Intent(context, ShoppingBrandListActivity.class);
        // Android requires NEW_TASK when the context is not an Activity, the same rule the other
        // launchers in this package follow.
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShoppingBrandListFragment fragment = (ShoppingBrandListFragment) Fragment.instantiate(this, ShoppingBrandListFragment.class.getName(), getIntent().getExtras());
        setContentFragment(fragment);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.shopping_brand);
    }

    public static void launch(Context context) {
        start(context);
    }
}
