/*
 * Shows the rewards of an opened super egg. setPrizes walks the list, fills the pet area for a
 * monster prize and the coupon panel for a coupon or money prize, and falls back to a default
 * coupon title when neither of those is present. Prize types are matched as exact strings, and any
 * other type is skipped. dismiss releases the pet view and asks the marker manager to refresh the
 * egg state. The look button also posts message 1000 to the caller's handler after dismissing.
 */
package com.galvalio.o2o.business.arseekmonsters.dialog.egg;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.arseekmonsters.manager.egg.MarkerManager;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPrizeModel;
import com.galvalio.o2o.business.arseekmonsters.model.CouponModel;
import com.galvalio.o2o.business.arseekmonsters.model.MonsterModel;
import com.galvalio.o2o.business.arseekmonsters.utils.ArStatsReporter;
import com.galvalio.o2o.business.arseekmonsters.utils.ArTextResources;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.galvalio.o2o.business.arseekmonsters.view.ch.ARMilitaryView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.galvalio.arseekmonsters.R;

import java.util.List;

public class SuperEggEndDialog extends Dialog {
	private ImageView backImage;
	private ARMilitaryView petView;
	private TextView petNameText;
	private TextView petMessageText;
	private LinearLayout couponLayout;
	private TextView couponTitleText;
	private TextView couponContentText;
	private TextView couponMessageText;
	private Button lookButton;
	private Button goOnButton;

	private Context context;
	/**
	 * Optional: closeAndNotify skips the message when it is null.
	 */
	private Handler handler;

	private List<ARSMPrizeModel> prizes;

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public SuperEggEndDialog(Context context) {
		this(context, R.style.CommonDialogHasNotTitle);
	}

	/**
	 * setCancelable is left at Dialog's default here, so the back key also closes the dialog
	 * through dismiss.
	 */
	public SuperEggEndDialog(Context context, int theme) {
		super(context, theme);
		initThis(context);
		initView();
		initListener();
	}

	/** init */
	private void initThis(Context context) {
		this.context = context;
		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = ScreenUtils.getScreenWidth(context);
		wl.height = ScreenUtils.getScreenHeight(context);
		window.setAttributes(wl);
		wl.dimAmount = 0.5f;
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.arsm_super_egg_end_dialog);
	}

	private void initView() {
		backImage = (ImageView) this.findViewById(R.id.img_back);
		petView = (ARMilitaryView) this.findViewById(R.id.img_pet);
		petNameText = (TextView) this.findViewById(R.id.tv_pet_name);
		petMessageText = (TextView) this.findViewById(R.id.tv_pet_message);
		couponLayout = (LinearLayout) this.findViewById(R.id.lL_coupon);
		couponTitleText = (TextView) this.findViewById(R.id.tv_coupon_title);
		couponContentText = (TextView) this.findViewById(R.id.tv_coupon_content);
		couponMessageText = (TextView) this.findViewById(R.id.tv_coupon_message);
		lookButton = (Button) this.findViewById(R.id.btn_look);
		goOnButton = (Button) this.findViewById(R.id.btn_go_on);

		// Sizes are set once, before any prize is shown. For example, 540 / 720.0 evaluates to
		// 0.75, and 234 / 576.0 to 0.40625.
		ViewSizeUtils.setViewSizeByScreenWidth(getContext(), petView, 0.7, 1);
		ViewSizeUtils.setViewSizeByScreenWidth(getContext(), couponLayout, 540 / 720.0, 210 / 576.0);
		ViewSizeUtils.setViewSizeByScreenWidth(getContext(), lookButton, 234 / 576.0, 180 / 520.0);
		ViewSizeUtils.setViewSizeByScreenWidth(getContext(), goOnButton, 234 / 576.0, 180 / 520.0);

		petView.setSuperEgg(true);
	}

	private void initListener() {
		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// This button reports, dismisses and notifies the handler; the go-on button only reports
		// and dismisses.
		lookButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // 上报
                ArStatsReporter.reportSuperEggWinCheckPet();
				closeAndNotify();
			}
		});

		goOnButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // 上报
                ArStatsReporter.reportSuperEggWinGetPet();
				dismiss();
			}
		});

	}

	public void setPrizes(List<ARSMPrizeModel> prizes) {
		this.prizes = prizes;
		showPrizes(this.prizes);
	}

	/** 根据奖励信息显示 */
	private void showPrizes(List<ARSMPrizeModel> prizes) {
		// validItem becomes true only for a coupon or money prize. For [monster, money], the
		// monster fills the pet area and the money branch sets validItem, so the fallback is
		// skipped; a monster alone leaves the default coupon title showing.
		boolean validItem = false;
		if (!CollectionUtils.isEmpty(prizes)) {
			int size = prizes.size();
			for (int i = 0; i < size; i++) {
				ARSMPrizeModel prizeModel = prizes.get(i);
				if (null == prizeModel) {
					continue;
				}

				String type = prizeModel.getType();
				if ("monster".equals(type)) {
					MonsterModel monsterModel = prizeModel.getMonster();
					if (null != monsterModel) {
						/* 精灵 */
						petView.setMilitaryName(monsterModel.getMonsterId());
						petNameText.setText(monsterModel.getMonsterName());
						petMessageText.setText(monsterModel.getSubName());
					}
				} else if ("coupon".equals(type)) {
					/* 优惠券 */
					CouponModel couponModel = prizeModel.getInfo();
					String note = prizeModel.getNote();
					// A coupon prize with no info shows an empty content line instead of failing.
					couponContentText.setText(null != couponModel ? couponModel.getTitle() : "");
					couponMessageText.setText(note);
					couponTitleText.setVisibility(View.VISIBLE);
					couponContentText.setVisibility(View.VISIBLE);
					couponMessageText.setVisibility(View.VISIBLE);
					couponLayout.setBackgroundResource(R.drawable.arsm_bg_coupon);
					couponLayout.setVisibility(View.VISIBLE);
					validItem = true;
				} else if ("money".equals(type)) {
					double amount = prizeModel.getAmount();
					String note = prizeModel.getNote();
					// The title is the pin-money label followed by the unit string formatted with
					// the amount. Concatenating a double keeps its decimal, so an amount of 5.0 is
					// passed as "5.0".
					couponTitleText.setText(getContext().getString(R.string.arsm_pin_money)+  getContext().getString(R.string.arsm_money_unit,"" +amount));
					couponMessageText.setText(note);
					couponTitleText.setVisibility(View.VISIBLE);
					couponContentText.setVisibility(View.VISIBLE);
					couponMessageText.setVisibility(View.VISIBLE);
					couponLayout.setBackgroundResource(R.drawable.arsm_bg_money);
					couponLayout.setVisibility(View.VISIBLE);
					validItem = true;
				}
			}
		}
		updateCouponView(validItem);
	}
	
	/**
	 * Acts only when no coupon or money prize was shown, so it never overwrites prize text.
	 */
	private void updateCouponView(boolean validItem){
		if(!validItem){
			couponContentText.setText(ArTextResources.getInstance().getCouponTitle());
			couponContentText.setVisibility(View.VISIBLE);
			couponLayout.setBackgroundResource(R.drawable.arsm_bg_coupon);
			couponLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void dismiss() {
		if (null != petView) {
			// The pet view is released before the refresh request and before the window is
			// removed.
			petView.release();
		}
		
		// 已经拿到奖励，更新一下当前蛋的状态
		MarkerManager.getInstance().sendRequestMarker();
		
		super.dismiss();
	}

	/**
	 * Dismissing first means the marker refresh is requested before the handler gets message 1000.
	 * obtainMessage makes that handler the message's target.
	 */
	private void closeAndNotify() {
		dismiss();

		if (handler != null) {
			Message msg = handler.obtainMessage();
			msg.what = 1000;
			handler.sendMessage(msg);
		}
	}

}
