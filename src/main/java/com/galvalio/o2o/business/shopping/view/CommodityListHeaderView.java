/*
 * Shows a store's logo, name and floor above a commodity list, with an entry that opens the
 * store's page. Child views are looked up once inflation finishes; bindModel then fills them from
 * a CommodityStoreModel and stores the store id as the entry's tag, which
 * CommodityListHeaderClickListener reads on click.
 */
package com.galvalio.o2o.business.shopping.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.model.CommodityStoreModel;
import com.mirero.mvc.ViewProvider;

public class CommodityListHeaderView extends RelativeLayout implements ViewProvider {
    private GalvalioImageView logoImage;
    private TextView titleView;
    private TextView subtitleView;
    private TextView storeInfoEntry;

    public CommodityListHeaderView(Context context) {
    	super(context);
    }

	public CommodityListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommodityListHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation, so lookups wait until here, and bindModel must
        // come after this.
        initViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void initViews(){
        logoImage = (GalvalioImageView)findViewById(R.id.image_commodity_list_header_logo);
        titleView = (TextView)findViewById(R.id.txt_commodity_list_header_title);
        subtitleView = (TextView)findViewById(R.id.txt_commodity_list_header_subtitle);
        storeInfoEntry = (TextView)findViewById(R.id.btn_store_info_entry);
        storeInfoEntry.setOnClickListener(new CommodityListHeaderClickListener(this));
    }

    public void bindModel(CommodityStoreModel model){
        // A null model hides the whole header; otherwise each blank field falls back to a default
        // image or empty text, so values from an earlier model are overwritten.
        if(model == null){
            this.setVisibility(View.GONE);
        }else{
            this.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(model.getStorePicsrc())){
                logoImage.loadImage(model.getStorePicsrc());
            } else {
                logoImage.setImageResource(R.drawable.default_photo_small_layer);
            }

            if(!TextUtils.isEmpty(model.getBrandStoreName())){
                titleView.setText(model.getBrandStoreName());
            } else{
                titleView.setText("");
            }

            if(!TextUtils.isEmpty(model.getStoreFloor())){
                subtitleView.setText(model.getStoreFloor());
            } else {
                subtitleView.setText("");
            }

            // Read back by the click listener as the store id; a null id leaves the entry inert.
            storeInfoEntry.setTag(model.getStoreId());
        }
    }
}
