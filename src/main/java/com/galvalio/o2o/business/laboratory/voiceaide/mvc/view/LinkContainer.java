/*
 * Gives a link row built from a layout resource, exposing its icon and text views so callers can
 * fill them. The static factory inflates the layout, and the inflation callback then looks up both
 * children. Until that callback has run, the getters return null.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

public class LinkContainer extends RelativeLayout {
    private GalvalioImageView linkIcon;
    private TextView linkText;

    public LinkContainer(Context context) {
        super(context);
    }

    public LinkContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the link layout and casts the result, so the layout's root element must be this
     * class or the cast throws ClassCastException.
     */
    public static LinkContainer create(Context context) {
        return (LinkContainer) ViewInflater.inflate(context, R.layout.voiceaide_message_link);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        linkIcon = (GalvalioImageView)findViewById(R.id.link_icon);
        linkText = (TextView)findViewById(R.id.link_text);
    }

    public GalvalioImageView getLinkIcon() {
        return linkIcon;
    }

    public TextView getLinkText() {
        return linkText;
    }
}
