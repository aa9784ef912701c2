/*
 * Binds one liked-subject row: a picture tinted by a saturation setting, an off-sale marker, a tap
 * that opens the subject page, and a long press that offers deletion. Display settings are fixed
 * per controller through the constructor. The delete callback and adapter are set afterwards and
 * read only when a long press happens. fillItem also splits the subject name into a main title and
 * a subtitle.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.adapter.MyLikeSubjectAdapter;
import com.galvalio.brand.brand.dialog.MyLikeDeleteDialogFragment;
import com.galvalio.brand.brand.dialog.MyLikeDeleteDialogFragment.DeleteCallback;
import com.galvalio.brand.brand.model.MyLikeSubjectModel.MyLikeSubjectItemModel;
import com.galvalio.brand.brand.mvc.view.MyLikeSubjectItemView;
import com.galvalio.brand.brand.request.MyLikeDeleteReqeustBuilder.MYLIKE_TYPE;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

/**
 * 我喜欢的专题
 */
public class MyLikeSubjectController extends BrandBaseController{
	
	/**
	 * Passed to ColorMatrix.setSaturation: 0 renders the picture in grayscale, 1 leaves its colors
	 * unchanged. As an int it allows only whole steps.
	 */
	private int saturation;
	/**
	 * A View visibility constant applied to the off-sale marker as is.
	 */
	private int offsaleVisibility;
	/**
	 * When false, fillItem installs no click listener, so the row keeps whatever listener it
	 * already had.
	 */
	private boolean clickable;
	
	private MyLikeSubjectAdapter adapter;
	private DeleteCallback deleteListener;
	
	/**
	 * Read when a long press occurs, not at bind time, so setting it after binding still reaches
	 * later dialogs.
	 */
	public void setDeleteListener(DeleteCallback callback){
		deleteListener = callback;
	}
	
	/**
	 * Like the delete callback, read by the long-press handler at press time and passed to the
	 * dialog.
	 */
	public void setAdapter(MyLikeSubjectAdapter adapter){
		this.adapter = adapter;
	}
	
	public MyLikeSubjectController(int saturation,int offsaleVisibility,boolean clickable){
		this.saturation = saturation;
		this.offsaleVisibility = offsaleVisibility;
		this.clickable = clickable;
	}

    @Override
    public void bind(ViewProvider view, BaseModel model) {
        MyLikeSubjectItemView averageDetailsView = (MyLikeSubjectItemView) view;
        MyLikeSubjectItemModel resultModel = (MyLikeSubjectItemModel)model;
        fillItem(averageDetailsView, resultModel);

    }

    public void fillItem(final MyLikeSubjectItemView itemView, final MyLikeSubjectItemModel itemModel) {
        // A null view or model leaves the row untouched.
        if (null != itemView && null != itemModel) {
            itemView.getPicture().loadImage(itemModel.getPicture(),R.drawable.ad_default_img_bg_16_9);
            // A new matrix and filter are built on every bind from the same saturation value.
            ColorMatrix   matrix   =   new   ColorMatrix();         
            matrix.setSaturation(saturation);          
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);               
            itemView.getPicture().setColorFilter(filter);
            itemView.getOffsale().setVisibility(offsaleVisibility);
            if(clickable){
            	itemView.setOnClickListener(new MyLikeSubjectClickListener(this,itemModel));
            }
            // Installed on every row regardless of clickable, so deletion stays available when
            // taps are off.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
    			@Override
    			public boolean onLongClick(View v) {
    				Activity activity = ActivityUtils.findActivity(itemView);
    				// The dialog needs a support fragment manager, so when the view's Activity is
    				// not a FragmentActivity nothing is shown, though the press is still consumed.
    				if (activity != null && activity instanceof FragmentActivity) {
    					MyLikeDeleteDialogFragment dialog = new MyLikeDeleteDialogFragment();
    					dialog.setItemId(itemModel.getSpecialid());
    					dialog.setLikeType(MYLIKE_TYPE.SUBJECT);
    					// Both this field and the adapter are read from the controller at press
    					// time, so the latest values set through the setters are used.
    					dialog.setDeleteListener(MyLikeSubjectController.this.deleteListener);
    					dialog.setAdapter(adapter);
    					dialog.setItem(itemModel);
    					dialog.show(((FragmentActivity) activity).getSupportFragmentManager(),
    							MyLikeDeleteDialogFragment.class.getName());
    				}
    				// Returning true consumes the long press, so the view does not deliver
    				// its click on release.
    				return true;
    			}
    		});
            // The pipe is escaped because split takes a regular expression. For example,
            // Summer|New in becomes main Summer and sub New in. A name without a pipe gives an
            // empty subtitle, and parts after the second piece are dropped.
            String[] splits = itemModel.getSpecialName().split("\\|");
            String subTitle = "";
            String mainTitle = "";
            // A name of only pipes splits into an empty array, since split drops trailing empty
            // strings, so both titles stay empty.
            if(splits.length > 1){
            	subTitle = splits[1];
            }
            if(splits.length > 0){
            	mainTitle = splits[0];
            }
            itemView.getMainTitleView().setText(mainTitle);
            itemView.getSubTitleView().setText(subTitle);
            
        }
    }
}
