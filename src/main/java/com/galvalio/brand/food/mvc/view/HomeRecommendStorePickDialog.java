/*
 * A dialog fragment that shows one recommended store: its picture, names, dish text and up to four
 * dish images, five status icons, hot-item and description areas, and select and next buttons. It
 * binds no data itself. init looks up every view and wires the two buttons, then calls the
 * StoreChangeListener so the caller can fill the views through the getters. Button clicks reach
 * the caller as ButtonType values through ButtonClickListener. Set the StoreChangeListener before
 * init runs, or that first fill never happens.
 */
package com.galvalio.brand.food.mvc.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

public class HomeRecommendStorePickDialog extends AbsDialogFragment implements ViewProvider {


    private GalvalioImageView storePic;
    private TextView storeName;
    private TextView storeViewName;
    private TextView dishesText;
    private ImageView seatIcon;
    private ImageView activityIcon;
    private ImageView dishesIcon;
    private ImageView couponIcon;
    private ImageView queueIcon;
    private TextView selectStoreButton;
    private TextView nextStoreButton;
    private StoreChangeListener storeChangeListener;
    private LinearLayout couponLayout;
    private GalvalioImageView dishPic1;
    private GalvalioImageView dishPic2;
    private GalvalioImageView dishPic3;
    private GalvalioImageView dishPic4;
    private TextView hotName;
    private LinearLayout hotImageLayout;
    private LinearLayout storeDescLayout;
    private TextView storeDescText;
    /**
     * These are the four dish images in fixed order, dishPic1 through dishPic4, so an index into
     * this array picks the same slot each time.
     */
    private GalvalioImageView[] dishPics;

    /**
     * The field is package-private so the two button listener classes can read it when a click
     * happens. Replacing it takes effect on the next click.
     */
    ButtonClickListener buttonListener;

    @Override
    protected int getLayout() {
        return R.layout.dialog_recommend_store;
    }

    @Override
    protected void init(Bundle bundle, View contentView) {
        storePic = (GalvalioImageView) contentView.findViewById(R.id.dialog_store_pic);
        storeName = (TextView) contentView.findViewById(R.id.dialog_store_name);
        storeViewName = (TextView) contentView.findViewById(R.id.dialog_storeview_name);
        dishesText = (TextView) contentView.findViewById(R.id.dialog_dishes);
        dishPic1 = (GalvalioImageView) contentView.findViewById(R.id.dialog_dishes1);
        dishPic2 = (GalvalioImageView) contentView.findViewById(R.id.dialog_dishes2);
        dishPic3 = (GalvalioImageView) contentView.findViewById(R.id.dialog_dishes3);
        dishPic4 = (GalvalioImageView) contentView.findViewById(R.id.dialog_dishes4);
        // Built after the four lookups, so it holds the found views, or nulls for any ids that are
        // missing.
        dishPics = new GalvalioImageView[]{dishPic1, dishPic2, dishPic3, dishPic4};
        seatIcon = (ImageView)contentView.findViewById(R.id.store_dialog_seat);
        activityIcon = (ImageView)contentView.findViewById(R.id.store_dialog_activity);
        dishesIcon = (ImageView)contentView.findViewById(R.id.store_dialog_dishes);
        couponIcon = (ImageView)contentView.findViewById(R.id.store_dialog_coupon);
        queueIcon = (ImageView)contentView.findViewById(R.id.store_dialog_queue);
        hotName = (TextView) contentView.findViewById(R.id.text_hot_name);
        hotImageLayout = (LinearLayout) contentView.findViewById(R.id.ll_hot_image);
        storeDescLayout = (LinearLayout) contentView.findViewById(R.id.layout_store_desc);
        storeDescText = (TextView) contentView.findViewById(R.id.txt_content_store_desc);
        couponLayout = (LinearLayout)contentView.findViewById(R.id.dialog_ll_coupon);
        selectStoreButton = (TextView)contentView.findViewById(R.id.dialog_select_store);
        // The listener keeps a reference to this dialog, and at click time it reports SELECT
        // through buttonListener.
        selectStoreButton.setOnClickListener(new HomeRecommendStorePickDialog$1(this));
        nextStoreButton = (TextView)contentView.findViewById(R.id.dialog_next_store);
        // This button reports NEXT in the same way.
        nextStoreButton.setOnClickListener(new HomeRecommendStorePickDialog$2(this));
        // This is called last, after every lookup and listener is in place, so the callback can
        // safely use any getter.
        if(storeChangeListener != null){
            storeChangeListener.onChanged();
        }
    }

    @Override
    protected String getDialogTag() {
        // The tag is the runtime class name, so subclasses get their own tag.
        return getClass().getName();
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return true;
    }


    public GalvalioImageView getStorePic(){
            return storePic;
    }
    public TextView getStoreName(){
        return storeName;
    }
    public TextView getStoreViewName(){
        return storeViewName;
    }
    public TextView getDishesText(){
        return dishesText;
    }
    public ImageView getSeatIcon(){
        return seatIcon;
    }
    public ImageView getActivityIcon(){
        return activityIcon;
    }
    public ImageView getDishesIcon(){
        return dishesIcon;
    }
    public ImageView getCouponIcon(){
        return couponIcon;
    }
    public ImageView getQueueIcon(){
        return queueIcon;
    }
    public LinearLayout getCouponLayout(){
        return couponLayout;
    }

    /**
     * Returns the field itself, not a copy, so writes into the array change what this dialog
     * holds.
     */
    public GalvalioImageView[] getDishPics(){
        return dishPics;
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

    /**
     * The value may be null, which makes both buttons do nothing when clicked.
     */
    public void setButtonListener(ButtonClickListener listener){
        buttonListener = listener;
    }

    /**
     * Only init reads this value, so it has to be set before the dialog's content view is created.
     */
    public void setStoreChangeListener(StoreChangeListener listener){
        this.storeChangeListener = listener;
    }
    /**
     * Receives SELECT from the select button and NEXT from the next button.
     */
    public interface ButtonClickListener {
        public void onButtonClicked(ButtonType button);
    }

    /**
     * Called once at the end of each init run, and only if set by then.
     */
    public interface StoreChangeListener{
        public void onChanged();
    }

    public enum ButtonType{
        SELECT,NEXT
    }
}
