/*
 * After each edit of the name field, shows the hint-dialog button when the trimmed text is empty
 * and the clear button otherwise. It then re-checks isInputValid, so the confirm button reflects
 * both fields.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.dalvonor.kuaiqian.facedetectionsdk.util.SimpleTextWatcher;

final class IdentityNameWatcher extends SimpleTextWatcher {
    final FaceDetectionIdentityCardActivity activity;

    IdentityNameWatcher(FaceDetectionIdentityCardActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
      if (TextUtils.isEmpty(this.activity.nameInput.getText().toString().trim())) {
        this.activity.nameClearButton.setVisibility(View.GONE);
        this.activity.nameDialogButton.setVisibility(View.VISIBLE);
      } else {
        this.activity.nameClearButton.setVisibility(View.VISIBLE);
        this.activity.nameDialogButton.setVisibility(View.GONE);
      }
      this.activity.confirmButton.setEnabled(FaceDetectionIdentityCardActivity.isInputValid(this.activity));
    }
}
