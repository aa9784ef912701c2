/*
 * A member settings row with an icon, a name and a description. create inflates the row layout
 * from a context, onFinishInflate finds the three children, and callers reach them through the
 * getters to fill in content.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class GalvalioMemberItemView extends RelativeLayout {

    private ImageView img;
    private  TextView itemName;
    private TextView itemDes;
  
    public   GalvalioMemberItemView(Context context) {
        super(context);
    }

    public  GalvalioMemberItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast holds only if the root of setting_member_item_view is this class. This factory
     * inflates from a context, not from a parent view group.
     */
    public static GalvalioMemberItemView create(Context context ) {
        return (GalvalioMemberItemView) ViewInflater.inflate(context, R.layout.setting_member_item_view );
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Until this runs, each getter returns null.
        bindViews();
    }

    private void bindViews() {
        this.img = (ImageView) findViewById(R.id.iv_img_item_member);
        this.itemName = (TextView) findViewById(R.id.tv_name_item_member);
        this.itemDes = (TextView) findViewById(R.id.tv_des_item_member);
    }
    
    public ImageView getImg() {
                
        return this.img ;            
                
        
    }

    public TextView getItemName() {
        
        return this.itemName;
        
    }

    public TextView getItemDes() {
        
        return this.itemDes;
    }
}
