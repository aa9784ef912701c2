/*
 * After each edit of the ID field, shows the clear button only while the trimmed text is
 * non-empty, turns any lowercase x into uppercase, and re-checks whether confirm may be enabled.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.dalvonor.kuaiqian.facedetectionsdk.util.SimpleTextWatcher;

final class IdentityIdWatcher extends SimpleTextWatcher {
    final FaceDetectionIdentityCardActivity activity;

    IdentityIdWatcher(FaceDetectionIdentityCardActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
      // Reads the field itself, trimmed, not the Editable argument.
      String str = this.activity.idInput.getText().toString().trim();
      if (TextUtils.isEmpty(str)) {
        this.activity.idClearButton.setVisibility(View.GONE);
      } else {
        this.activity.idClearButton.setVisibility(View.VISIBLE);
      }
        // 身份证号末位的小写x统一转为大写
        if (!TextUtils.isEmpty(str)) {
            // setText fires this watcher again, but the second pass finds no lowercase x, so it
            // does not loop. The trimmed text is written back, which drops surrounding spaces, and
            // the cursor is moved to the end because setText resets it.
            if (str.contains("x")) {
                str = str.replace("x", "X");
                this.activity.idInput.setText(str);
                this.activity.idInput.setSelection(this.activity.idInput.length());
            }
        }
      this.activity.confirmButton.setEnabled(FaceDetectionIdentityCardActivity.isInputValid(this.activity));
    }
}
