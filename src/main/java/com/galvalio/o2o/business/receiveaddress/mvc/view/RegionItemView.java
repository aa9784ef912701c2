/*
 * A relative-layout row that shows one region's name. inflate builds it from the region item
 * layout, and that layout's root must be this class for the cast to succeed. bind writes the name
 * into the address text view. getView returns the row itself, which is how adapters reach it
 * through ViewProvider.
 */
package com.galvalio.o2o.business.receiveaddress.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.receiveaddress.entity.Region;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class RegionItemView extends RelativeLayout implements ViewProvider {
    
    public RegionItemView(Context context) {
        super(context);
    }

    public RegionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public View getView() {
        return this;
    }

    public static RegionItemView inflate(ViewGroup parent) {
        return (RegionItemView) ViewInflater.inflate(parent, R.layout.layout_common_region_item_view);
    }
    
    /**
     * Looks up the text view on every call instead of caching it. The layout must contain an
     * address TextView, and regions must not be null.
     */
    public void bind(Region regions) {
        ((TextView) findViewById(R.id.address)).setText(regions.getRegionName());
    }
}
