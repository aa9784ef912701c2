/*
 * List row for one applet, with an async-loaded icon, a name, a download button and a right arrow.
 * inflate builds it from its layout and onFinishInflate binds the four children. Callers then fill
 * the children and set what shows through the getters.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.image.view.AsyncImageView;

/**
 * 小程序条目
 */

public class AppletItemView extends RelativeLayout implements ViewProvider{

    /**
     * Package-private, so classes in the same package can reach these views directly as well as
     * through the getters.
     */
    AsyncImageView appletIcon;
    TextView appletName;
    Button appletDownloadBtn;
    ImageView arrowRight;

    public AppletItemView(Context context) {
        super(context);
    }

    public AppletItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static AppletItemView inflate(ViewGroup parent){
        // The cast requires the layout's root element to be this class, or ClassCastException is
        // thrown.
        return (AppletItemView) ViewInflater.inflate(parent, R.layout.applet_item_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only runs on XML inflation; a view built with a constructor alone leaves every getter
        // returning null.
        bindViews();
    }

    private void bindViews() {
        appletIcon = (AsyncImageView) findViewById(R.id.applet_icon);
        appletName = (TextView) findViewById(R.id.applet_name);
        appletDownloadBtn = (Button) findViewById(R.id.applet_download_btn);
        arrowRight = (ImageView) findViewById(R.id.arrow_right);
    }

    public AsyncImageView getmAppletIcon() {
        return appletIcon;
    }

    public TextView getmAppletName() {
        return appletName;
    }

    public Button getmAppletDownloadBtn() {
        return appletDownloadBtn;
    }

    public ImageView getmArrowRight() {
        return arrowRight;
    }
}
