package com.galvalio.o2o.business.home2.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Price input: keeps at most two digits after the decimal point, turns a leading "." into "0."
 * and shows the clear icon only while the field holds text.
 */
public class DecimalInputUtils {

    private static final int MAX_DECIMALS = 2;

    public static void addDecimalTextWatcher(EditText editText, View clearIcon) {
        editText.addTextChangedListener(new DecimalTextWatcher(editText, clearIcon));
    }

    private static class DecimalTextWatcher implements TextWatcher {
        private final EditText editText;
        private final View clearIcon;

        DecimalTextWatcher(EditText editText, View clearIcon) {
            this.editText = editText;
            this.clearIcon = clearIcon;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = s.toString();
            String fixed = text;
            if (fixed.startsWith(".")) {
                fixed = "0" + fixed;
            }
            int point = fixed.indexOf('.');
            if (point >= 0 && fixed.length() - point - 1 > MAX_DECIMALS) {
                fixed = fixed.substring(0, point + MAX_DECIMALS + 1);
            }
            if (!fixed.equals(text)) {
                // Setting the text calls this watcher again with the corrected value.
                editText.setText(fixed);
                editText.setSelection(fixed.length());
                return;
            }
            if (clearIcon != null) {
                clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
