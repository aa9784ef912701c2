/*
 * Life-service tile with an icon, a corner badge image, a name and a description. inflate builds
 * it from layout_life_service_item with only a Context, so the tile is not attached to a parent.
 * onFinishInflate caches the four children by id. The getters return null, and setServiceNameColor
 * fails, until that lookup has run.
 */
package com.galvalio.pay.sub.main.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class LifeServiceItemView extends RelativeLayout implements ViewProvider {
    private GalvalioImageView iconImage;
    private GalvalioImageView cornerIconImage;
    private TextView nameText;
    private TextView descText;

    public LifeServiceItemView(Context context) {
        super(context);
    }

    public LifeServiceItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LifeServiceItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static LifeServiceItemView inflate(Context context) {
        // The cast requires the layout's root to be this class.
        return (LifeServiceItemView) ViewInflater.inflate(context, R.layout.layout_life_service_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }

    private void bindViews() {
        iconImage = (GalvalioImageView) findViewById(R.id.service_icon);
        cornerIconImage = (GalvalioImageView) findViewById(R.id.service_corner_icon);
        nameText = (TextView) findViewById(R.id.service_name);
        descText = (TextView) findViewById(R.id.service_description);
    }

    public GalvalioImageView getIcon() {
        return iconImage;
    }

    public TextView getName() {
        return nameText;
    }

    public TextView getDes() {
        return descText;
    }

    public GalvalioImageView getCornerIcon(){
        return cornerIconImage;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Changes only the name's color; the description keeps the color from its layout.
     */
    public void setServiceNameColor(int c) {
        nameText.setTextColor(c);
    }
}
