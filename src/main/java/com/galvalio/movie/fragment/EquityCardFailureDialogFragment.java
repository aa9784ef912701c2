package com.galvalio.movie.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;

/**
 * Tells the user that the card could not be activated; the button closes it.
 */
public class EquityCardFailureDialogFragment extends DialogFragment {

    private static final String ARG_MESSAGE = "message";

    public static EquityCardFailureDialogFragment newInstance(String message) {
        EquityCardFailureDialogFragment fragment = new EquityCardFailureDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density + 0.5f);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        String message = getArguments() != null ? getArguments().getString(ARG_MESSAGE) : null;
        TextView messageView = new TextView(getContext());
        messageView.setTextSize(16);
        messageView.setTextColor(Color.BLACK);
        messageView.setText(message != null ? message : getString(R.string.equity_active_failure));
        root.addView(messageView);

        TextView closeButton = new TextView(getContext());
        closeButton.setText(android.R.string.ok);
        closeButton.setTextSize(15);
        closeButton.setGravity(Gravity.END);
        closeButton.setPadding(0, padding, 0, 0);
        closeButton.setOnClickListener(new EquityCardFailureDialogFragment$1(this));
        root.addView(closeButton);
        return root;
    }
}
