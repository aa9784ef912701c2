/*
 * Hosts a passenger-picking fragment built from the launching intent's extras, adds a confirm
 * button to the title bar, and hands the chosen passengers back to the caller. The confirm handler
 * rejects an empty selection with a toast and a children-only selection with a dialog. Otherwise
 * it sets the static resultCode to RESULT_OK and finishes. finish() always attaches the selected
 * list under "passengers" and reports whatever resultCode then holds, so leaving without
 * confirming reports the RESULT_CANCELED set in onCreate unless another instance changed it since.
 * Callers launch it through start() with request code 272.
 */
package com.galvalio.o2o.business.trainticket.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.hotel.utils.ToastUtils;
import com.galvalio.o2o.business.trainticket.fragment.TrainTicketSelectedPassengerFragment;
import com.galvalio.o2o.business.trainticket.model.response.PassengersModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;

public class TrainTicketSelectedPassengerActivity extends GalvalioBaseAsyncActivity {
    /**
     * Static, so it is shared by every instance; it is reset to RESULT_CANCELED when a new one
     * opens.
     */
    public static int resultCode = Activity.RESULT_CANCELED;
    private TrainTicketSelectedPassengerFragment passengerFragment;
    private ArrayList<PassengersModel.PassengersRequestBean> selectedPassengers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset here so a RESULT_OK left by an earlier instance does not leak into this one's
        // result.
        resultCode = Activity.RESULT_CANCELED;
        passengerFragment = (TrainTicketSelectedPassengerFragment) Fragment.instantiate(this,
                TrainTicketSelectedPassengerFragment.class.getName(), this.getIntent().getExtras());
        mainFragment = passengerFragment;
        showFragment(mainFragment);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.train_title_select_passenger);
    }

    @Override
    protected void addRightTitleView() {
        super.addRightTitleView();
        TextView confirmButton = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
        confirmButton.setText(R.string.train_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (passengerFragment.getSelectedPassengers().isEmpty()) {
                    ToastUtils.showToast(R.string.train_toast_select_passenger);
                } else {
                    selectedPassengers = passengerFragment.getSelectedPassengers();
                    if (!CollectionUtils.isEmpty(selectedPassengers)) {
                        // Counts children until the first adult. Any adult breaks the loop with n
                        // below size, so only an all-child list reaches n == size. For [child,
                        // child], n=2 equals size 2 and the dialog shows. For [child, adult,
                        // child], the loop stops at index 1 with n=1 against size 3, so the
                        // activity finishes. Passengers that are neither adult nor child are not
                        // counted, which also keeps n below size.
                        int n = 0;
                        for (PassengersModel.PassengersRequestBean p : selectedPassengers) {
                            if (p.isAdult()) {
                                break;
                            }
                            if (p.isChild()) {
                                n++;
                            }
                        }
                        // Only children selected: show a prompt instead of finishing
                        if (n == selectedPassengers.size()) {
                            new AlertDialog.Builder(TrainTicketSelectedPassengerActivity.this)
                                    .setTitle(R.string.train_dialog_prompt)
                                    .setMessage(R.string.train_dialog_child_content)
                                    .setPositiveButton(R.string.train_dialog_confirm, new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                            // Returning keeps the activity open with resultCode unchanged, so the
                            // user can change the selection. selectedPassengers has already been
                            // overwritten with this list.
                            return;
                        }
                    }
                    // Must be set before finish(), because finish() reads this static to build the
                    // result.
                    TrainTicketSelectedPassengerActivity.resultCode = RESULT_OK;
                    finish();
                }
            }
        });
        setRightTitleView(confirmButton);
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        // Holds the list from the last confirm tap that got past the empty check, or null if there
        // was none.
        data.putExtra("passengers", selectedPassengers);
        setResult(resultCode, data);
        super.finish();
    }

    public static void start(Fragment fragment, Bundle bundle) {
        Intent intent = new Intent(fragment.getActivity(), TrainTicketSelectedPassengerActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The calling fragment receives the result in its own onActivityResult under request code
        // 272.
        fragment.startActivityForResult(intent, 272);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    };
}
