/*
 * Shows the result of a capture as a full-screen dialog. The constructor sizes the window,
 * inflates the layout, finds the views and wires the two buttons; setPrizes then fills the views
 * from a list of prize models. showPrizes walks the list, writing monster entries into the pet
 * texts and coupon or money entries into the shared coupon box. It then passes a flag to
 * updateCouponView, which either switches to a fixed "nothing won" text or keeps the coupon text
 * on one line. The go-on button calls an optional listener before closing, and dismiss clears the
 * pet image on every close.
 */
package com.galvalio.o2o.business.arseekmonsters.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.arseekmonsters.model.ARSMPrizeModel;
import com.galvalio.o2o.business.arseekmonsters.model.CouponModel;
import com.galvalio.o2o.business.arseekmonsters.model.MonsterModel;
import com.galvalio.o2o.business.arseekmonsters.utils.ArTextResources;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.galvalio.arseekmonsters.R;

import java.util.List;

/**
 * 功能：AR捕捉到小怪后，显示获取结果
 */
public class CollectResultDialog extends Dialog {
    private ImageView backButton;
    private ImageView petImage;
    
    private TextView petNameText;
    private TextView petMessageText;
    
    private LinearLayout couponLayout;
    private TextView couponTitleText;
    private TextView couponContentText;
    private TextView couponMessageText;

    private ImageButton goOnButton;
    
    /**
     * Callback run by the go-on button just before the dialog dismisses; it is the only callback
     * this class defines.
     */
    public interface OnGoOnListener {
        void onGoOn();
    }
    
    
    private Context context;
    private List<ARSMPrizeModel> prizes;
    private OnGoOnListener goOnListener;
    
    
    /**
     * May be set any time before the click; with a null listener the button only closes the
     * dialog.
     */
    public void setGoOnListener(OnGoOnListener goOnListener) {
        this.goOnListener = goOnListener;
    }

    public CollectResultDialog(Context context) {
        this(context, R.style.CommonDialogHasNotTitle);
    }
    
    /**
     * initWindow must run first because it calls setContentView; initViews looks views up by id
     * and would get null before the layout is inflated, and bindListeners needs the views that
     * initViews found.
     */
    public CollectResultDialog(Context context, int theme) {
        super(context, theme);

        initWindow(context);
        initViews();
        bindListeners();
    }
    
    private void initWindow(Context context) {
        this.context = context;
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is stretched to the full screen size reported by ScreenUtils.
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.height = ScreenUtils.getScreenHeight(context);
        window.setAttributes(lp);
        lp.dimAmount = 0.5f; // 设置dialog的透明度
        // Taps outside do not close the dialog; the back key still cancels it because
        // setCancelable is left unchanged.
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.arsm_colloect_result_dialog);
    }
    
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.img_back);
        
        petImage = (ImageView) findViewById(R.id.img_pet);
        
        petNameText = (TextView) findViewById(R.id.tv_pet_name);
        // Default pet texts. showPrizes overwrites them when a monster prize arrives, and
        // updateCouponView replaces them when the list has no coupon or money prize.
        petNameText.setText(ArTextResources.getInstance().getCollectPetName());
        petMessageText = (TextView) findViewById(R.id.tv_pet_message);
        petMessageText.setText(ArTextResources.getInstance().getCollectCongratulation());
        
        couponLayout = (LinearLayout) findViewById(R.id.lL_coupon);
        couponTitleText = (TextView) findViewById(R.id.tv_coupon_title);
        couponContentText = (TextView) findViewById(R.id.tv_coupon_content);
        couponMessageText = (TextView) findViewById(R.id.tv_coupon_message);
        
        goOnButton = (ImageButton) findViewById(R.id.btn_go_on);

        ViewSizeUtils.setViewSize(getContext(), petImage, 300.0/256.0, 0.6937062937062937);
    }
    
    private void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        
        goOnButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The listener fires before dismiss, so it runs while the dialog is still showing.
                if (goOnListener != null) {
                    goOnListener.onGoOn();
                }
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    
    /**
     * Keeps the list and renders it at once. A second call renders over the views as the previous
     * call left them, because visibilities set earlier are not reset.
     */
    public void setPrizes(	List<ARSMPrizeModel> prizes) {
        this.prizes = prizes;
        
        showPrizes(prizes);
    }
    
    private void showPrizes(List<ARSMPrizeModel> prizes){
    	
    	boolean isHasCoupon = false;
    	
		// A null or empty list gives a count of 0, skips the loop and leads straight to the
		// no-coupon fallback.
		int count = CollectionUtils.isEmpty(prizes) ? 0 : prizes.size();
		// Entries are applied in order, so when several entries of the same kind appear, the last
		// one's texts stay on screen. Null entries and types other than monster, coupon and money
		// are skipped.
		for(int i = 0; i < count; ++i){

			ARSMPrizeModel model = prizes.get(i);
			if(null != model){
				String type = model.getType();
				
				if("monster".equals(type)){
					MonsterModel monster = model.getMonster();
					if(null != monster){
						petNameText.setText(monster.getMonsterName());
						petMessageText.setText(monster.getSubName());
					}
				}else if("coupon".equals(type)){
					// Missing coupon info shows an empty content line. The title view is made
					// visible, but its text is whatever the layout or an earlier money entry put
					// there.
					CouponModel coupon = model.getInfo();
					String note = model.getNote();
					
					couponContentText.setText(null != coupon ? coupon.getTitle() : "");
					couponMessageText.setText(note);
					
					couponTitleText.setVisibility(View.VISIBLE);
					couponContentText.setVisibility(View.VISIBLE);
					couponMessageText.setVisibility(View.VISIBLE);
	                couponLayout.setBackgroundResource(R.drawable.arsm_bg_coupon);
	                couponLayout.setVisibility(View.VISIBLE);
	                
	                isHasCoupon = true;
	                
				}else if("money".equals(type)){

					// Money entries write the amount into the title view; "" + amount uses
					// Double's string form, so 5 appears as 5.0 inside the money-unit format
					// string.
					double amount = model.getAmount();
					String note = model.getNote();
					couponTitleText.setText(getContext().getString(R.string.arsm_pin_money) 
							+ getContext().getString(R.string.arsm_money_unit, "" + amount));
					couponMessageText.setText(note);
					

					couponTitleText.setVisibility(View.VISIBLE);
					couponContentText.setVisibility(View.VISIBLE);
					couponMessageText.setVisibility(View.VISIBLE);
					couponLayout.setBackgroundResource(R.drawable.arsm_bg_money);
					couponLayout.setVisibility(View.VISIBLE);
					
					isHasCoupon = true;
					
				}
			}
		}// for end
		
		// Only coupon and money entries set the flag, so a list holding only a monster still
		// counts as having no coupon.
		updateCouponView(isHasCoupon);
    }
    
    
    /**
     * @function 更新优惠券的显示方式
     * @discussion 当数组中没有优惠券时候, 固化显示
     * @param isHasCoupon true: 存在优惠券; false, 不存在
     */
    private void updateCouponView(boolean isHasCoupon){
    	// Fallback: a fixed end message fills the coupon box over two lines and the message line
    	// is hidden. The pet texts are replaced too, so a monster name set by showPrizes does not
    	// survive here.
    	if(!isHasCoupon){
    		couponLayout.setVisibility(View.VISIBLE);
    		couponContentText.setText(ResourceUtils.getString(R.string.arsm_ch_collect_end_copoun));
    		couponContentText.setVisibility(View.VISIBLE);
    		couponContentText.setLines(2);
    		couponLayout.setBackgroundResource(R.drawable.arsm_bg_coupon);
    		
    		petNameText.setText(ResourceUtils.getString(R.string.arsm_ch_collect_end_name_no));
    		petMessageText.setText(ResourceUtils.getString(R.string.arsm_ch_collect_end_name_msg_no));
    		couponMessageText.setVisibility(View.GONE);
    	}else{
    		// With a coupon or money prize, the content line is limited to one line, undoing the
    		// two-line fallback that an earlier setPrizes call may have set.
    		couponContentText.setLines(1);
    	}
    }

    
    
    private View overlayView;
    @Override
    public void dismiss() {
        
        // Every close path ends here, including the back button, go-on and the back key through
        // cancel; overlayView, if something has set it, is shown again.
        if(overlayView!=null)
            overlayView.setVisibility(View.VISIBLE);
        if(null != petImage)
        	petImage.setImageDrawable(null);
        super.dismiss();
    }
}
