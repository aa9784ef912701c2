/*
 * Closes the picker dialog through the fragment when it is cancelled, which also clears the
 * fragment's pickerDialog field so the next photo tap builds a new dialog.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.content.DialogInterface;

class PickerCancelListener implements DialogInterface.OnCancelListener {
        final PhotosChangedListener parent;

        PickerCancelListener(PhotosChangedListener parent) {
            this.parent = parent;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            parent.fragment.dismissPickerDialog();
        }
    }
