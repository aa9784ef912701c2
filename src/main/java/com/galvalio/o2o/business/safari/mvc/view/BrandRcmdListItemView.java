/*
 * Row view for a recommended brand. inflate builds it from brand_rcmd_list_item_view, and
 * onFinishInflate caches the clickable row layout, the banner image and both title views.
 * BrandRcmdListItemController.bindItem reads them through the getters to set the click listener,
 * the banner image and the titles.
 */
package com.galvalio.o2o.business.safari.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BrandRcmdListItemView extends LinearLayout implements ViewProvider {
    
   
    private RelativeLayout listItemLayout;
    private GalvalioImageView brandBanner;
    private TextView mainTitle;
    private TextView subTitle;
    
    public BrandRcmdListItemView(Context context) {
        super(context);
    }

    public BrandRcmdListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandRcmdListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    /**
     * The cast works only when the layout's root element is this class.
     */
    public static BrandRcmdListItemView inflate(ViewGroup parent){
        BrandRcmdListItemView view = (BrandRcmdListItemView) ViewInflater.inflate(parent,
              R.layout.brand_rcmd_list_item_view);
        return view;
        
    }

    @Override
    public View getView() {
       return this;
    }
    
    @Override
    protected void onFinishInflate() {
        // The children are present only after inflation, so the getters return null until this has
        // run.
        super.onFinishInflate();
        bindViews();
    }
    
    private void bindViews(){
    	// The row layout must be a RelativeLayout because of this cast; the controller attaches
    	// the click listener to it.
    	listItemLayout = (RelativeLayout)findViewById(R.id.brand_rcmd_list_item_layout);
        brandBanner = (GalvalioImageView)findViewById(R.id.brand_banner);
        mainTitle = (TextView)findViewById(R.id.main_title);
        subTitle = (TextView)findViewById(R.id.sub_title);
    }

	public RelativeLayout getListItemLayout() {
		return listItemLayout;
	}
	
    public GalvalioImageView getBrandBanner() {
		return brandBanner;
	}

	public TextView getMainTitleView() {
		return mainTitle;
	}
	
	public TextView getSubTitleView() {
		return subTitle;
	}
    
}
