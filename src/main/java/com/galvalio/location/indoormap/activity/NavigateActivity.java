/*
 * Hosts navigation between two points of interest. startNavigate packs the building, floor list,
 * start and destination POIs and beacon type into extras, and onCreate titles the screen from the
 * destination and hosts a NavigateFragment with those same extras. Once the fragment reports
 * navigation is ready, a back press raises a confirmation dialog tagged navigate_back_dialog
 * instead of leaving. The DialogBackListener callbacks look that dialog up by the same tag and
 * handle dismissal, exit and button labels themselves only while it is present; otherwise they
 * defer to the superclass.
 */
package com.galvalio.location.indoormap.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.location.R;
import com.galvalio.location.util.StatusBarUtils;
import com.galvalio.location.indoormap.dialog.DialogBackListener;
import com.galvalio.location.indoormap.dialog.SimpleDialogFragment;
import com.galvalio.location.indoormap.fragment.NavigateFragment;
import com.galvalio.location.indoormap.model.MapFloor;
import com.galvalio.location.indoormap.view.NavigateTitleView;
import com.jalbemex.frm.data.AbstractPOI;

import java.util.ArrayList;

public class NavigateActivity extends BaseMapActivity implements DialogBackListener{

    public static void startNavigate(Context context, String plazaId, ArrayList<MapFloor> floorList, AbstractPOI startPoi, AbstractPOI stopPoi, int beaconType){
        Intent intent = new Intent(context, NavigateActivity.class);
        // Starting an activity from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK; when
        // the caller is an Activity the flag is left off.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle args = new Bundle();
        args.putString("building_id", plazaId);
        // floor_id is omitted when startPoi is null, so the receiver then finds no floor in the
        // extras.
        if(startPoi != null) {
            args.putInt("floor_id", startPoi.getFloorInt());
        }
        args.putSerializable("floor_list", floorList);
        args.putParcelable("navigate_src", startPoi);
        args.putParcelable("navigate_des", stopPoi);
        args.putInt("beacon_type", beaconType);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    public static void startNavigateBetween(Context context, AbstractPOI startPoi, AbstractPOI stopPoi){
        // Passes a null building id, a null floor list and beacon type -1, so only the two POIs
        // carry real values.
        startNavigate(context, null, null, startPoi, stopPoi, -1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_navigate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootLayout = findViewById(R.id.contentView);
        // On API 19 and above the top padding equals the status bar height, shifting the content
        // below the status bar area.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            rootLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        }

        NavigateTitleView titleView = (NavigateTitleView) findViewById(R.id.title_bar);
        titleView.setNavigateTitleBarListener(new NavigateTitleView.NavigateTitleBarListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            // The destination extra is read without a null check, so callers must supply a
            // non-null stopPoi. When its name is null, empty or the literal text "null", the title
            // is just the floor; otherwise the floor and name are formatted into the
            // map_floor_ceng string.
            AbstractPOI desPoi = intent.getParcelableExtra("navigate_des");
            titleView.setTitle(desPoi.getName() == null || desPoi.getName().equals("null") || desPoi.getName().equals("") ? String.valueOf(desPoi.getFloor()) :
                    String.format(getString(R.string.map_floor_ceng), desPoi.getFloor(), desPoi.getName()));
            fragment = (BaseFragment)Fragment.instantiate(this, NavigateFragment.class.getName(), getIntentExtras());
            showFragment(fragment);
        }
    }

    @Override
    public void onBackPressed() {
        // Before navigation is ready, a back press leaves directly; afterwards the user must go
        // through the confirmation dialog.
        if(((NavigateFragment)fragment).isNavigateReady()){
            SimpleDialogFragment dialog = new SimpleDialogFragment();
            dialog.show(getSupportFragmentManager(), "navigate_back_dialog");
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onDismissBackDialog() {
        // Each callback finds the dialog by the tag used in onBackPressed; renaming the tag in one
        // place only would send every callback to the superclass branch.
        DialogFragment dialogFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("navigate_back_dialog");
        if(dialogFragment != null) {
            dialogFragment.dismiss();
        }else {
            super.onDismissBackDialog();
        }
    }

    @Override
    public void onFinishRequested() {
        DialogFragment dialogFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("navigate_back_dialog");
        if(dialogFragment != null){
            // finish() runs only while the confirmation dialog is found under its tag.
            finish();
        }else{
            super.onFinishRequested();
        }
    }

    @Override
    public String getLeftButtonText() {
        DialogFragment dialogFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("navigate_back_dialog");
        if(dialogFragment != null){
            return getString(R.string.map_navi_exit);
        }else{
            return super.getLeftButtonText();
        }
    }

    @Override
    public String getRightButtonText() {
        DialogFragment dialogFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("navigate_back_dialog");
        if(dialogFragment != null){
            return getString(R.string.map_dialog_confirm);
        }else{
            return super.getRightButtonText();
        }
    }
}
