/*
 * Hosts the order-filling form in TrainTicketMakeOrderFragment and adds a title, a tip link on the
 * right of the title bar and a guarded back press. TrainTicketUtils is told each time the screen
 * resumes and each time it finishes. Because finish is overridden, the finish hook runs on every
 * close that goes through finish, including the back-press confirmation. The back key never leaves
 * the screen directly: it opens a dialog, and the screen closes only if the user confirms.
 */
package com.galvalio.o2o.business.trainticket.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trainticket.config.H5Urls;
import com.galvalio.o2o.business.trainticket.fragment.TrainTicketMakeOrderFragment;
import com.galvalio.o2o.business.trainticket.utils.TrainTicketUtils;
import com.galvalio.o2o.h5.H5Activity;

/**
 * 填单主界面
 */
public class TrainTicketMakeOrderActivity extends GalvalioBaseAsyncActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this, TrainTicketMakeOrderFragment.class.getName(), getIntent().getExtras());
        showFragment(contentFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, such as after a child screen closes, not only on
        // first start.
        TrainTicketUtils.onMakeOrderResume();
    };

    @Override
    protected String getActivityTitle() {
        return getString(R.string.train_make_order_title);
    }

    @Override
    protected void setupRightTitleView() {
        super.setupRightTitleView();
        // Inflated without a parent, so no container layout params are attached; the view is then
        // handed to setRightTitleView.
        final TextView titleView = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
        titleView.setText(R.string.train_order_tip);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reservation tip page in the in-app web screen, using its own title
                // string.
                H5Activity.start(TrainTicketMakeOrderActivity.this, H5Urls.getReserveTipUrl(), false, getString(R.string.train_h5_reserve_tip));
            }
        });
        setRightTitleView(titleView);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back alone cannot close the form; only the
        // dialog's confirm button calls finish.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.train_prompt).setMessage(R.string.train_dialog_make_order_msg)
        .setPositiveButton(R.string.train_dialog_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        })
        .setNegativeButton(R.string.train_dialog_continue_write, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Dismissing leaves the form open with what the user has already entered.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Adds nothing beyond the base class behaviour.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        // Called before super.finish, so the hook runs on every close through finish, whether from
        // the dialog or from other code.
        TrainTicketUtils.onMakeOrderFinish();
        super.finish();
    }
}
