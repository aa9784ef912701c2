/*
 * A rating prompt dialog with a description and three text buttons: positive, negative and ignore.
 * createContentView inflates dialog_app_rating and keeps its four text views. The fluent setters
 * fill or hide those views and attach click listeners, and each returns this.
 */
package com.galvalio.o2o.business.apprating;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.BaseDialog;
import com.galvalio.o2o.R;

public class AppRatingDialog extends BaseDialog {
    private TextView descriptionText;
    private TextView positiveText;
    private TextView negativeText;
    private TextView ignoreText;

    public AppRatingDialog(Context context) {
        super(context);
    }

    /**
     * The layout is inflated with a null root, so it is returned unattached as the dialog content.
     * The setters below dereference these fields, so they only work after this method has run.
     */
    @Override
    protected View createContentView() {
        View contentView = View.inflate(getContext(), R.layout.dialog_app_rating, null);

        descriptionText = (TextView) contentView.findViewById(R.id.description_text);
        positiveText = (TextView) contentView.findViewById(R.id.positive_text);
        negativeText = (TextView) contentView.findViewById(R.id.negative_text);
        ignoreText = (TextView) contentView.findViewById(R.id.ignore_text);

        return contentView;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either value hides the description. Any
     * other value sets the text and leaves the visibility as it was.
     */
    public AppRatingDialog setDescription(String description) {
        if (TextUtils.isEmpty(description)) {
            descriptionText.setVisibility(View.GONE);
        } else {
            descriptionText.setText(description);
        }
        return this;
    }

    /**
     * Follows the same rule as setDescription: null or "" hides the positive text view, and
     * anything else becomes its text.
     */
    public AppRatingDialog setPositiveText(String positiveBtnText) {
        if (TextUtils.isEmpty(positiveBtnText)) {
            positiveText.setVisibility(View.GONE);
        } else {
            positiveText.setText(positiveBtnText);
        }
        return this;
    }

    public AppRatingDialog setNegativeText(String negativeBtnText) {
        if (TextUtils.isEmpty(negativeBtnText)) {
            negativeText.setVisibility(View.GONE);
        } else {
            negativeText.setText(negativeBtnText);
        }
        return this;
    }

    public AppRatingDialog setIgnoreText(String ignoreBtnText) {
        if (TextUtils.isEmpty(ignoreBtnText)) {
            ignoreText.setVisibility(View.GONE);
        } else {
            ignoreText.setText(ignoreBtnText);
        }
        return this;
    }

    /**
     * Each listener setter attaches its listener to the matching text view. AppRatingEvent passes
     * listeners that also hold this dialog so they can dismiss it.
     */
    public AppRatingDialog setPositiveListener(View.OnClickListener clickListener) {
        positiveText.setOnClickListener(clickListener);
        return this;
    }

    public AppRatingDialog setNegativeListener(View.OnClickListener clickListener) {
        negativeText.setOnClickListener(clickListener);
        return this;
    }

    public AppRatingDialog setIgnoreListener(View.OnClickListener clickListener) {
        ignoreText.setOnClickListener(clickListener);
        return this;
    }
}
