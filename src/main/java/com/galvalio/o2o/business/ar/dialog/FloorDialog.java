package com.galvalio.o2o.business.ar.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galvalio.o2o.R;

/**
 * The search of the plaza's stores: the user types a keyword and searches, which closes the
 * dialog; its keyword is then read.
 */
public class FloorDialog extends Dialog {

    private final EditText keywordView;

    public FloorDialog(Activity activity) {
        super(activity);
        keywordView = new EditText(activity);
        keywordView.setSingleLine(true);
        keywordView.setHint(R.string.ar_search_hint);
        keywordView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        keywordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                dismiss();
                return true;
            }
        });
        setContentView(keywordView);
    }

    public String getKeyword() {
        return keywordView.getText().toString().trim();
    }
}
