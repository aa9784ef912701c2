/*
 * Shows the parking guide screen: it sets up the host activity's shared title bar, plays the frame
 * animation held by the layout's image, and hands a tap on the action button to the host's
 * startParking. The host activity must implement ParkingHelper. onAttach stores it so that
 * onCreateView can build the plaza locator from the host's indoor location provider. onDestroyView
 * closes any dialog this fragment still shows and stops the locator, so no locate result reaches a
 * view that is gone.
 */
package com.mirero.app.wanhui.parking.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.indoorlocation.CurrentPlazaLocator;
import com.mirero.app.wanhui.parking.ParkingHelper;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;

public class ParkingGuide extends Fragment implements View.OnClickListener {
    /**
     * Built anew for each view in onCreateView and stopped in onDestroyView.
     */
    private CurrentPlazaLocator mPlazaLocator;
    private ProgressiveDialog mProgressiveDialog;
    
    private ImageView mParkingGuideView;
    private AnimationDrawable mAnimationDrawable;

    private AlertDialog mSelectPlazaDialog;
    
    /**
     * Host activity, cast in onAttach; the framework attaches before creating the view, so it is
     * set by the time onCreateView reads it.
     */
    private ParkingHelper mHelper;
    
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        
        // Only this fragment's own content comes from the inflated layout; the title bar and map
        // buttons belong to the activity window.
        final View view = inflater.inflate(R.layout.fragment_park_guide, null);
        
        // The title bar and map buttons are shared by the parking screens, and ParkingMyParking
        // turns some of them on, so this screen sets every one it relies on rather than assuming
        // their state.
        final View decorView = getActivity().getWindow().getDecorView();
        
        ((TextView) decorView.findViewById(R.id.title_bar_title)).setText(R.string.parking_guide_title);
        // INVISIBLE keeps the right button's space in the title bar, while the two map buttons are
        // GONE and give their space up.
        decorView.findViewById(R.id.title_bar_right_btn).setVisibility(View.INVISIBLE);
        decorView.findViewById(R.id.ib_location).setVisibility(View.GONE);
        decorView.findViewById(R.id.ib_mycar).setVisibility(View.GONE);
        
        mParkingGuideView = (ImageView) view.findViewById(R.id.iv_parking_guide);
        decorView.findViewById(R.id.fragment_stub).setVisibility(View.VISIBLE);
        final Button button = (Button) view.findViewById(R.id.btn_action);
        button.setText(R.string.parking_start_service);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(this);
        
        // Assumes the image's drawable in the layout is an AnimationDrawable; any other drawable
        // makes this cast throw ClassCastException.
        mAnimationDrawable = (AnimationDrawable) mParkingGuideView.getDrawable();
        mAnimationDrawable.setCallback(mParkingGuideView);
        // The second argument restarts the animation from its first frame, so a re-created view
        // always begins the sequence from the start.
        mAnimationDrawable.setVisible(true, true);
        
        // Starting an AnimationDrawable before its view is attached to a window can leave it stuck
        // on the first frame, so the start is posted to run after the view is attached.
        mParkingGuideView.post(new Runnable() {
            
            @Override
            public void run() {
               mAnimationDrawable.start();
            }
        });
        
        mPlazaLocator = new CurrentPlazaLocator(getActivity(), mHelper.getIndoorLocationProvider());
        return view;
    }
    
    @Override
    public void onAttach(final Activity activity) {
        // Fails fast when the host cannot supply the locator provider and fragment switching that
        // the rest of the class calls through mHelper.
        if (!(activity instanceof ParkingHelper)) {
            throw new IllegalArgumentException();
        }
        
        mHelper = (ParkingHelper) activity;
        
        super.onAttach(activity);
    }
    
    @Override
    public void onDestroyView() {
        // A dialog still showing when the view goes away would outlive its window, so it is
        // dismissed here and dropped so that a later view builds a fresh one.
        if(mSelectPlazaDialog!=null && mSelectPlazaDialog.isShowing()){
            mSelectPlazaDialog.dismiss();
            mSelectPlazaDialog = null;
        }
        // The field is cleared after dismissing, so the next view creates a new progress dialog.
        dismissProgressDialog();
        mProgressiveDialog = null;
        
        mPlazaLocator.stopLocate();
        
        super.onDestroyView();
    }
    
    private void showProgressDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mProgressiveDialog == null) {
                mProgressiveDialog = new ProgressiveDialog(getActivity());
                mProgressiveDialog.setMessage(R.string.loading);
            }
            if (!mProgressiveDialog.isShowing()) {
                mProgressiveDialog.show();
            }
        }
    }
    
    private void dismissProgressDialog() {
        if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
        }
    }
    
    private void nextStep() {
        mHelper.switchPrimaryFragment(2);
    }
    
    private void checkCurrentPlaza() {
        
        showProgressDialog();
        
        mPlazaLocator.startLocate(new CurrentPlazaLocator.OnPlazaLocatedListener() {
            
            @Override
            public void onLocatedSuccess(Plaza plaza) {
                
                dismissProgressDialog();
                
                if (getActivity() == null || getActivity().isFinishing()
                        || !isResumed()) {
                    return;
                }
                
                if (plaza.getPlazaId().equals(
                        Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId())) {
                    Global.getInst().mRemoteModel.setCurrentPlaza(plaza);
                    nextStep();
                } else {
                    showCurrentPlazaChangeDialog(plaza);
                }
            }
            
            @Override
            public void onLocatedFailed() {
                
                mPlazaLocator.updatePlaza(
                        Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId(),
                        new CurrentPlazaLocator.OnPlazaLocatedListener() {
                            
                            @Override
                            public void onLocatedSuccess(Plaza plaza) {
                                
                                dismissProgressDialog();
                                
                                if (getActivity() == null
                                        || getActivity().isFinishing() || !isResumed()) {
                                    return;
                                }
                                
                                Global.getInst().mRemoteModel.setCurrentPlaza(plaza);
                                nextStep();
                            }
                            
                            @Override
                            public void onLocatedFailed() {
                                
                                dismissProgressDialog();
                                Toast.makeText(getActivity(), R.string.indoor_location_unavailable,
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        
    }

    private void showCurrentPlazaChangeDialog(final Plaza plaza) {
        if (mSelectPlazaDialog == null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.setTitle(R.string.parking_navigation_title);
            builder.setMessage(R.string.parking_chosen_change_current_plaza_tip);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.dismiss();
                    Global.getInst().mRemoteModel.setCurrentPlaza(plaza);
                    nextStep();
                    
                    MobclickAgent.onEvent(getActivity(), "PARKING_LOCATE_YES");
                }
            });
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.dismiss();
                    Toast.makeText(
                            getActivity(),
                            R.string.current_feature_unavailable, 
                            Toast.LENGTH_SHORT).show();
                    MobclickAgent.onEvent(getActivity(), "PARKING_LOCATE_NO");
                }
            });
            
            mSelectPlazaDialog = builder.create();
        }
        
        mSelectPlazaDialog.show();
    }
    
    @Override
    public void onClick(final View v) {
        // Only the action button is registered with this listener; a click on any other id does
        // nothing.
        final int id = v.getId();
        
        if (R.id.btn_action == id) {
            mHelper.startParking();
        }
    }
}
