package com.dalvonor.kuaiqian.framework.widget.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvalio.pay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Six-digit password board: a row of six masked slots above the digit keys of keyboard_two.
 * Subclasses get every change, the refresh key as cancel, and the full password once six digits
 * are in. popUp/show display the keys and scroll the content so the slots stay in view; hide
 * removes the keys.
 */
public abstract class SimpleEncryptionKeyboard extends LinearLayout implements View.OnClickListener {

    private static final int PASSWORD_LENGTH = 6;
    private static final String MASK = "\u25CF";

    private final View contentLayout;
    private final ScrollView scrollView;
    private final ViewGroup boardParent;
    private final List<TextView> slots = new ArrayList<TextView>();
    private final StringBuilder input = new StringBuilder();
    private final View keyboardView;
    private View dialogView;

    public SimpleEncryptionKeyboard(Context context, View contentLayout, ScrollView scrollView, ViewGroup boardParent) {
        super(context);
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.boardParent = boardParent;
        setOrientation(VERTICAL);

        LinearLayout slotRow = new LinearLayout(context);
        slotRow.setOrientation(HORIZONTAL);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView slot = new TextView(context);
            slot.setGravity(Gravity.CENTER);
            slotRow.addView(slot, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            slots.add(slot);
        }
        addView(slotRow, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        keyboardView = LayoutInflater.from(context).inflate(R.layout.keyboard_two, this, false);
        addView(keyboardView);
        int[] digitIds = {R.id.button01Id, R.id.button02Id, R.id.button03Id, R.id.button04Id, R.id.button05Id,
                R.id.button06Id, R.id.button07Id, R.id.button08Id, R.id.button09Id, R.id.button10Id};
        for (int i = 0; i < digitIds.length; i++) {
            Button button = (Button) keyboardView.findViewById(digitIds[i]);
            if (button != null) {
                // Keys 1..9 then 0; the label is the digit entered
                button.setText(String.valueOf((i + 1) % 10));
                button.setOnClickListener(this);
            }
        }
        View refresh = keyboardView.findViewById(R.id.refreshId);
        if (refresh != null) {
            refresh.setOnClickListener(this);
        }
        View delete = keyboardView.findViewById(R.id.deleteId);
        if (delete != null) {
            delete.setOnClickListener(this);
        }
        keyboardView.setVisibility(GONE);
    }

    public abstract void onInputChanged(String password);

    public abstract void onCancel();

    public abstract void onInputFinished(String password);

    /**
     * The dialog view around the board; a tap on it brings the keys back.
     */
    public void setDialogView(View dialogView) {
        this.dialogView = dialogView;
        if (dialogView != null) {
            dialogView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == dialogView) {
            if (!isShowing()) {
                popUp();
            }
            return;
        }
        int id = v.getId();
        if (id == R.id.refreshId) {
            hide();
            onCancel();
        } else if (id == R.id.deleteId) {
            if (input.length() > 0) {
                input.deleteCharAt(input.length() - 1);
                updateSlots();
                onInputChanged(input.toString());
            }
        } else if (v instanceof Button && input.length() < PASSWORD_LENGTH) {
            input.append(((Button) v).getText());
            updateSlots();
            onInputChanged(input.toString());
            if (input.length() == PASSWORD_LENGTH) {
                onInputFinished(input.toString());
            }
        }
    }

    private void updateSlots() {
        for (int i = 0; i < slots.size(); i++) {
            slots.get(i).setText(i < input.length() ? MASK : "");
        }
    }

    /**
     * Clears the digits typed so far.
     */
    public void clear() {
        input.setLength(0);
        updateSlots();
    }

    public boolean isShowing() {
        return keyboardView.getVisibility() == VISIBLE;
    }

    /**
     * Starts a fresh entry and shows the keys.
     */
    public void popUp() {
        clear();
        show();
    }

    /**
     * Shows the keys and keeps the typed digits.
     */
    public void show() {
        keyboardView.setVisibility(VISIBLE);
        if (scrollView != null && contentLayout != null) {
            scrollView.post(new ScrollToBoard());
        }
    }

    public void hide() {
        keyboardView.setVisibility(GONE);
    }

    private class ScrollToBoard implements Runnable {
        @Override
        public void run() {
            int target = boardParent != null ? boardParent.getTop() : contentLayout.getBottom();
            scrollView.smoothScrollTo(0, Math.max(0, target));
        }
    }
}
