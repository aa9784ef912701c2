/*
 * Shows a store recommendation in a dialog fragment and hands its views to a caller to fill. The
 * base dialog calls getLayout and init, which inflate the store layout and route to onInitView.
 * That method looks up every view, wires the select and next buttons to the ButtonListener with a
 * ButtonType, and calls DialogCallback.onComplete last of all. The caller then reads the views
 * through the getters and fills them. The callback must therefore be registered before the dialog
 * is shown, while the button listener is read only when a button is clicked.
 */
package com.galvalio.o2o.business.food.mvc.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 首页美食弹窗ui
 * 
 */
public class HomeRecommendStorePickDialog extends AbsDialogFragment implements ViewProvider {
    private GalvalioImageView storePic;
    private TextView storeName;
    private TextView storeViewName;
    private TextView dishesTitle;
    private GalvalioImageView dishImage1;
    private GalvalioImageView dishImage2;
    private GalvalioImageView dishImage3;
    private GalvalioImageView dishImage4;    
    private ImageView seatIcon;
    private ImageView activityIcon;
    private ImageView dishesIcon;
    private ImageView couponIcon;
    private ImageView queueIcon;   
    private TextView selectButton;
    private TextView nextButton;
    private LinearLayout couponLayout;
    /**
     * Holds the same four dish views in a fixed order, with slot 0 as the first dish view; it is
     * built in onInitView, so like every view field here it is null before then.
     */
    private GalvalioImageView[] dishImages;
    private TextView hotName;
    //热度图片布局
    private LinearLayout hotImageLayout;
    //商家描述布局
    private LinearLayout storeDescLayout;
    private TextView storeDescText;
    
    /**
     * Read at click time, so it may be set or replaced after the dialog is shown; when it is null,
     * clicks do nothing.
     */
    private ButtonListener buttonListener;
    /**
     * Read only once, at the end of onInitView, so a callback set after that point is never
     * called.
     */
    private DialogCallback callback;

    protected int getLayoutResId() {
        return R.layout.dialog_recommend_store;
    }

    protected void onInitView(Bundle bundle, View view) {
        storePic = (GalvalioImageView) view.findViewById(R.id.dialog_store_pic);
        storeName = (TextView) view.findViewById(R.id.dialog_store_name);
        storeViewName = (TextView) view.findViewById(R.id.dialog_storeview_name);
        dishesTitle = (TextView) view.findViewById(R.id.dialog_dishes);
        dishImage1 = (GalvalioImageView) view.findViewById(R.id.dialog_dishes1);
        dishImage2 = (GalvalioImageView) view.findViewById(R.id.dialog_dishes2);
        dishImage3 = (GalvalioImageView) view.findViewById(R.id.dialog_dishes3);
        dishImage4 = (GalvalioImageView) view.findViewById(R.id.dialog_dishes4);
        // Callers that index the array rely on this order; for example, index 2 is the third dish
        // view.
        dishImages = new GalvalioImageView[]{dishImage1,dishImage2,dishImage3,dishImage4};
        
        seatIcon = (ImageView) view.findViewById(R.id.store_dialog_seat);
        activityIcon = (ImageView) view.findViewById(R.id.store_dialog_activity);
        dishesIcon = (ImageView) view.findViewById(R.id.store_dialog_dishes);
        couponIcon = (ImageView) view.findViewById(R.id.store_dialog_coupon);
        queueIcon = (ImageView) view.findViewById(R.id.store_dialog_queue);
        
        hotName = (TextView) view.findViewById(R.id.text_hot_name);
        hotImageLayout = (LinearLayout) view.findViewById(R.id.ll_hot_image);
        storeDescLayout = (LinearLayout) view.findViewById(R.id.layout_store_desc);
        storeDescText = (TextView) view.findViewById(R.id.txt_content_store_desc);
        
        couponLayout = (LinearLayout) view.findViewById(R.id.dialog_ll_coupon);

        selectButton = (TextView) view.findViewById(R.id.dialog_select_store);
        // Both buttons only report which one was tapped; nothing here dismisses the dialog or
        // changes the store, so that is left to the listener.
        selectButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if (buttonListener!=null) {
                    buttonListener.onButtonClick(ButtonType.SELECT);
                }
            }
        });

        nextButton = (TextView) view.findViewById(R.id.dialog_next_store);
        nextButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if (buttonListener!=null) {
                    buttonListener.onButtonClick(ButtonType.NEXT);
                }
            }
        });
        
        // Runs after every lookup, so a callback that fills views through the getters finds none
        // of them null.
        if (callback!=null) {
            callback.onComplete();
        }
        
    }
    
    protected String getFragmentTag() {
        // Uses the class name as the tag, so every instance of this dialog shares one tag.
        return this.getClass().getName();
    }

    protected boolean isFullScreenMode() {
        return false;
    }
    
    /**
     * Touches outside the dialog cancel it; getCanCancelOutSide passes this value to the base
     * dialog.
     */
    protected boolean isOutsideTouchCancelable(){
        return true;
    }

    // The base dialog's hooks, answered by the methods above.
    @Override
    protected int getLayout() {
        return getLayoutResId();
    }

    @Override
    protected void init(Bundle savedInstanceState, View rootView) {
        onInitView(savedInstanceState, rootView);
    }

    @Override
    protected String getDialogTag() {
        return getFragmentTag();
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return isOutsideTouchCancelable();
    }

    @Override
    protected boolean onKeyBack() {
        // Back is not consumed, so the dialog closes as usual.
        return false;
    }

    /**
     * The view getters return the views found in onInitView and give null if they are called
     * before the dialog's init has run.
     */
    public GalvalioImageView getStorePic() {
        return storePic;
    }

    public TextView getStoreName() {
        return storeName;
    }

    public TextView getStoreViewName() {
        return storeViewName;
    }
    
    public TextView getDishesTitle(){
        return dishesTitle;
    }

    public ImageView getSeatIcon() {
        return seatIcon;
    }

    public ImageView getActivityIcon() {
        return activityIcon;
    }

    public ImageView getDishesIcon() {
        return dishesIcon;
    }

    public ImageView getCouponIcon() {
        return couponIcon;
    }
    
    public ImageView getQueueIcon() {
        return queueIcon;
    }
    
    public LinearLayout getCouponLayout(){
        return couponLayout;
    }

    public GalvalioImageView[] getDishImages() {
        return dishImages;
    }
    
    public TextView getHotName() {
        return hotName;
    }

    public LinearLayout getHotImageLayout() {
        return hotImageLayout;
    }

    public LinearLayout getStoreDescLayout() {
        return storeDescLayout;
    }

    public TextView getStoreDescText() {
        return storeDescText;
    }
    

    public void setButtonListener(ButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    public enum ButtonType{
        SELECT,//选择该店
        NEXT,//下家
    }
    
    /**
     * Called from the two button click handlers with SELECT or NEXT.
     */
    public interface ButtonListener{
        public void onButtonClick(ButtonType type);
    }
    
    /**
     * Signals that onInitView has found all views and that the getters may now be used.
     */
    public interface DialogCallback{
        public void onComplete();
    }
}
