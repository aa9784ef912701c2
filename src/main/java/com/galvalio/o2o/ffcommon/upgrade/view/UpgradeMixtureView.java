/*
 * Combines an image view and an HTML view, both taken from the upgrade_mixture_view layout. Its
 * setters pass values to those children, and getWebText exposes the inner WebView so the dialog
 * can tell when the HTML has been measured.
 */
package com.galvalio.o2o.ffcommon.upgrade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class UpgradeMixtureView extends LinearLayout {
    private UpgradeImgView uivImageView;
    private UpgradeTextView htmlView;

    public UpgradeMixtureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpgradeMixtureView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both ids must match the layout, or the setters below fail on null children.
        uivImageView = (UpgradeImgView) findViewById(R.id.upgrade_image_view);
        htmlView = (UpgradeTextView) findViewById(R.id.upgrade_text_view);
    }

    public static UpgradeMixtureView create(Context context) {
        // The cast requires the root of upgrade_mixture_view to be an UpgradeMixtureView.
        return (UpgradeMixtureView) ViewInflater.inflate(context, R.layout.upgrade_mixture_view);
    }

    public void setHtmlText(String text) {
        htmlView.setHtmlText(text);
    }

    public void setImgUrl(String url) {
        uivImageView.setImgUrl(url);
    }

    public WebView getWebText() {
        // Returns the inner view's WebView; the dialog checks its measured height to detect
        // layout.
        return htmlView.getWebText();
    }
}
