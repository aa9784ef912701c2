/*
 * Dialog offering choose-occupation, upload-ID-card and cancel actions, where the first two can be
 * hidden. createContentView inflates the layout and caches its text views, and updateVisibility
 * and setListener both use those cached views. So createContentView has to run before either of
 * them, or the fields are still null. Each click listener that setListener attaches routes back to
 * the stored OccupationDialogListener.
 */
package com.galvalio.pay.sub.identity.activity;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.BaseDialog;
import com.galvalio.pay.R;

public class OccupationDialog extends BaseDialog {
    private TextView titleView;
    private TextView occupationView;
    private TextView uploadIdcardView;
    private TextView cancelView;
    private View dialogView;
    private boolean showOccupation;
    private boolean showUploadIdcard;

    public OccupationDialog(Context context, boolean showOccupation, boolean showUploadIdcard) {
        super(context);
        this.showOccupation = showOccupation;
        this.showUploadIdcard = showUploadIdcard;
        updateVisibility();
    }

    @Override
    public View createContentView() {
        dialogView = inflater.inflate(R.layout.identify_tip_dialog, null);
        titleView = (TextView) dialogView.findViewById(R.id.identify_title);
        occupationView = (TextView) dialogView.findViewById(R.id.select_occupation);
        uploadIdcardView = (TextView) dialogView.findViewById(R.id.upload_idcard);
        cancelView = (TextView) dialogView.findViewById(R.id.cancle);
        // The title string is parsed as HTML, so markup in the resource shows as styled text.
        titleView.setText(Html.fromHtml(dialogView.getResources().getString(R.string.pocket_identify_diloag_title)));
        return dialogView;
    }

    private void updateVisibility() {
        // Options are only ever hidden here; a true flag leaves the layout's own visibility in
        // place.
        if (!showOccupation) {
            occupationView.setVisibility(View.GONE);
        }

        if (!showUploadIdcard) {
            uploadIdcardView.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private so the click listener classes can read it when a click arrives.
     */
    OccupationDialogListener listener;

    public interface OccupationDialogListener {
        void onOccupationClick();

        void onUploadIdcardClick();

        void onCancelClick();
    }

    public void setListener(OccupationDialogListener listener) {
        this.listener = listener;
        // A null listener attaches no click handlers, and a non-null one gets one listener object
        // per view, each holding this dialog.
        if (this.listener != null) {
            occupationView.setOnClickListener(new IdentifyTipDialogOccupationClickListener(this));
            uploadIdcardView.setOnClickListener(new IdentifyTipDialogUploadClickListener(this));
            cancelView.setOnClickListener(new IdentifyTipDialogCancelClickListener(this));
        }
    }
}
