/*
 * Shows one home service entry as an icon and a name, filled by setData from a
 * HomeServiceResponseItemModel. Each setData call also installs a new ServiceItemViewClickListener
 * carrying that model, so a click acts on whichever model was bound last.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.HomeServiceResponseItemModel;
import com.mirero.base.utils.ViewInflater;

public class ServiceItemView extends LinearLayout {

    private GalvalioImageView icon;
    private TextView text;

    public ServiceItemView(Context context) {
        super(context);
    }

    public ServiceItemView(Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
    }

    public ServiceItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    public static ServiceItemView inflate(Context context) {
        return (ServiceItemView)ViewInflater.inflate(context, R.layout.service_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        icon = (GalvalioImageView)findViewById(R.id.service_icon);
        text = (TextView)findViewById(R.id.service_text);
    }

    public void setData(HomeServiceResponseItemModel model) {
        // For an add entry, the icon is a fixed drawable set as the background rather than a
        // loaded image; every other entry loads model.getIcon() into the image view.
        if (!model.isAdd){
            icon.loadImage(model.getIcon());
        } else {
            icon.setBackgroundResource(R.drawable.more_service);
        }
        text.setText(model.getName());
        // Replaces any listener from an earlier setData call. A null model would already have
        // thrown at the isAdd check above.
        setOnClickListener(new ServiceItemViewClickListener(this,model));
    }

}
