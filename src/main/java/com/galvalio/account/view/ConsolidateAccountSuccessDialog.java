package com.galvalio.account.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.account.R;

/**
 * Tells the user the accounts were merged, with the coupon text passed as "free_ticket_info".
 * Its button confirms the verification, opens the "pending_intent" of the arguments if any and
 * closes the host screen.
 */
public class ConsolidateAccountSuccessDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle extras = getArguments();
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(getActivity());
        message.setGravity(Gravity.CENTER);
        String text = getString(R.string.kq_ffan_merged_info);
        String ticketInfo = extras == null ? null : extras.getString("free_ticket_info");
        if (!TextUtils.isEmpty(ticketInfo)) {
            text = text + ticketInfo;
        }
        message.setText(text);
        content.addView(message);

        Button confirm = new Button(getActivity());
        confirm.setText(R.string.confirm);
        confirm.setOnClickListener(new ConsolidateAccountSuccessDialog$1(this, extras));
        content.addView(confirm);

        return new AlertDialog.Builder(getActivity()).setView(content).create();
    }
}
