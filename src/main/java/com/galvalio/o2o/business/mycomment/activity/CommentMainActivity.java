/*
 * Hosts the comment-writing form in a CommentMainFragment, which receives the storeId, orderId and
 * productId extras as its arguments. The activity keeps the fragment in a field so it can forward
 * two things to it: picker callbacks requested through getPickerListener, and presses of the back
 * key.
 */
package com.galvalio.o2o.business.mycomment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.mycomment.dialog.PickerDialogFragment;
import com.galvalio.o2o.business.mycomment.fragment.CommentMainFragment;

public class CommentMainActivity extends GalvalioBaseAsyncActivity{

    /**
     * Set in onCreate. Both getPickerListener and onBackPressed read it, so they depend on
     * onCreate having already run.
     */
    private CommentMainFragment fragment;

    public static Intent newIntent(Context context, String storeId, String orderId, String productId) {
        return createIntent(context, storeId, orderId, productId);
    }

    public static final Intent createIntent(Context context, String storeId, String orderId, String productId) {
        Intent intent = new Intent(context, CommentMainActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("productId", productId);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        fragment = (CommentMainFragment) Fragment.instantiate(this, CommentMainFragment.class.getName());
        // Passes the whole extras bundle, so the fragment reads the same three keys that
        // createIntent wrote.
        fragment.setArguments(getIntent().getExtras());
        showFragment(fragment);
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    public PickerDialogFragment.PickerListener getPickerListener() {
        return fragment.createPickerCallback();
    }

    /**
     * super.onBackPressed is never called, so the activity closes only if the fragment's own back
     * handling closes it.
     */
    @Override
    public void onBackPressed() {
        // 返回键交给fragment处理
        fragment.onBackPressed();
    }

}
