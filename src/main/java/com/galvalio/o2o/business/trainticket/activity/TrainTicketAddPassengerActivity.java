/*
 * Shows one screen for adding or editing a train passenger, with the work done by an embedded
 * fragment. The "option_type" extra picks the mode. It sets the title (edit adult, add child, or
 * add passenger) and, only in edit-adult mode, adds a delete button in the title bar. That button
 * asks for confirmation and then calls the fragment's submitPassenger(true). Callers start the
 * screen with request code 23 and read the outcome in their fragment's onActivityResult.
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
import com.galvalio.o2o.business.hotel.utils.ToastUtils;
import com.galvalio.o2o.business.trainticket.fragment.TrainTicketAddPassengerFragment;

/**
 * 添加乘车人
 * 
 */

public class TrainTicketAddPassengerActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching extras, including "option_type", become the fragment's arguments, so the
        // fragment sees the same mode.
        mContentFragment = (BaseFragment) BaseFragment.instantiate(this, TrainTicketAddPassengerFragment.class.getName(),
                getIntent().getExtras());
        addContentFragment(mContentFragment);
    }

    public static void startWithArguments(Fragment fragment, Bundle bundle) {
        Intent intent = new Intent(fragment.getActivity(), TrainTicketAddPassengerActivity.class);
        // The caller's bundle is copied into the Intent and must include "option_type"; without it
        // getTitleText shows an error toast and closes the screen.
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, 23);
    }

    @Override
    protected String getTitleText() {
        // Without a mode the screen cannot choose a title or behaviour, so it reports an error,
        // finishes, and returns an empty title.
        if (!getIntent().hasExtra("option_type")) {
            ToastUtils.show(R.string.train_unknown_error);
            finish();
            return "";
        }
        TrainTicketAddPassengerFragment.OptionType option = (TrainTicketAddPassengerFragment.OptionType) getIntent().getSerializableExtra("option_type");
        String title = "";
        // Worked case: edit_adult gives the edit title and add_child gives the child title. Any
        // other value, including null from a wrong-typed extra, falls through to the generic add
        // title.
        if (option == TrainTicketAddPassengerFragment.OptionType.edit_adult) {
            // 编辑成人
            title = getString(R.string.train_title_edit_passenger);
        } else if (option == TrainTicketAddPassengerFragment.OptionType.add_child) {
            // 添加儿童
            title = getString(R.string.train_title_add_child_passenger);
        } else {
            title = getString(R.string.train_title_add_passenger);
        }
        return title;
    }

    @Override
    protected void initRightTitleView() {
        super.initRightTitleView();
        TrainTicketAddPassengerFragment.OptionType type = (TrainTicketAddPassengerFragment.OptionType)getIntent().getExtras().getSerializable("option_type");
        // Only edit_adult gets a delete action, since there is nothing to delete when adding.
        if (type != null && type == TrainTicketAddPassengerFragment.OptionType.edit_adult) {
            // A null parent is passed because the view is handed to setRightTitleView instead of
            // being attached here.
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
            textView.setText(R.string.train_delete);
            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A confirmation dialog sits between the tap and the destructive call. Only
                    // the positive button reaches the fragment.
                    new AlertDialog.Builder(TrainTicketAddPassengerActivity.this)
                            .setTitle(R.string.train_dialog_delete_passenger_title)
                            .setMessage(R.string.train_dialog_delete_passenger_msg)
                            .setPositiveButton(R.string.train_dialog_confirm, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // 点击“确认”后的操作
                                    ((TrainTicketAddPassengerFragment)mContentFragment).submitPassenger(true);
                                }
                            }).setNegativeButton(R.string.train_dialog_cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // 点击取消按钮后的操作
                                    dialog.dismiss();
                                }
                            }).show();
                }
            });
            setRightTitleView(textView);
        }
    }
}
