/*
 * Builds an AlertDialog around the dialog_layout_face layout. The Builder inflates that layout
 * once in its constructor and keeps references to its child views. The setters change text and
 * visibility on that same view, and create3 wraps it in a platform AlertDialog. The dialog
 * therefore shows whatever the setters have applied to that view.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvonor.kuaiqian.facedetectionsdk.R;

public final class FaceDialog {

	public FaceDialog() {
	}

    public static final class Builder {

        private boolean cancelable;
        private Context context;
        private RelativeLayout header;
        private TextView title;
        private TextView message;
        private ImageView closeButton;
        private View view;

        public Builder(Context context) {
            // No method in this class changes this, so every dialog built here ignores back-press
            // and outside-touch dismissal.
            cancelable = false;
            this.context = context;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_face, null);
            header = (RelativeLayout)view.findViewById(R.id.dialog_header_layout_face);
            title = (TextView)view.findViewById(R.id.title);
            closeButton = (ImageView)view.findViewById(R.id.finish);
            message = (TextView)view.findViewById(R.id.message);
        }

        public final AlertDialog create3() {
            return (new android.app.AlertDialog.Builder(context, 3))
                    .setView(view)
                    .setCancelable(cancelable)
                    .create();
        }

        public final Builder setMessage(int textId) {
            message.setText(textId);
            return this;
        }

        public final Builder setPositiveButton(int textId, android.view.View.OnClickListener onClickListener) {
            CharSequence charSequence = context.getText(textId);
            TextView textView = (TextView)view.findViewById(R.id.btn_confirm);
            textView.setText(charSequence);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(onClickListener);
            // The divider is shown only if btn_cancel is already visible, so a dialog with only
            // the confirm button shows no divider.
            if(((TextView)view.findViewById(R.id.btn_cancel)).getVisibility() == View.VISIBLE)
                view.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            return this;
        }
    }

}
