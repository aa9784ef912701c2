/*
 * Shows a plaza card with an image, three text views and an AutoLineViewGroup. create() inflates
 * the layout, onFinishInflate caches the five children by id, and the getters expose them for a
 * caller to fill; the container sets no content of its own.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.laboratory.voiceaide.view.AutoLineViewGroup;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

public class PlazaContainer extends RelativeLayout {
    private GalvalioImageView plazaImg;
    private TextView plazaName;
    private TextView plazaAddress;
    private TextView plazaDistance;
    private AutoLineViewGroup autoLineGroup;

    public PlazaContainer(Context context) {
        super(context);
    }

    public PlazaContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Casting the inflated root means the layout's root element must be this class.
     */
    public static PlazaContainer create(Context context) {
        return (PlazaContainer) ViewInflater.inflate(context, R.layout.voiceaide_plaza);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        plazaImg = (GalvalioImageView)findViewById(R.id.plaza_img);
        plazaName = (TextView)findViewById(R.id.plaza_name);
        plazaAddress = (TextView)findViewById(R.id.plaza_address);
        plazaDistance = (TextView)findViewById(R.id.plaza_distance);
        // Shares the id auto_line_group with NewsItemContainer; each container searches only its
        // own subtree, so the two ids do not clash.
        autoLineGroup = (AutoLineViewGroup)findViewById(R.id.auto_line_group);
    }

    public GalvalioImageView getPlazaImg() {
        return plazaImg;
    }

    public TextView getPlazaName() {
        return plazaName;
    }

    public TextView getPlazaAddress() {
        return plazaAddress;
    }

    public TextView getPlazaDistance() {
        return plazaDistance;
    }

    public AutoLineViewGroup getAutoLineGroup() {
        return autoLineGroup;
    }
}
