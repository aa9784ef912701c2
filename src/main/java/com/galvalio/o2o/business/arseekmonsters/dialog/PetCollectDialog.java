/*
 * Shows a full-screen result card for a collected pet, with a coupon or money panel below it. The
 * constructor sizes the window, inflates the layout and fills in default name and congratulation
 * texts from ArTextResources. It also applies downloaded background, pet and button images where
 * they exist. setPrizes then overwrites the texts from a prize list. If that list holds no coupon
 * or money entry, a default coupon panel with the configured title and blessing is shown instead.
 * The back image just dismisses. The continue button notifies GoOnListener and then dismisses.
 */
package com.galvalio.o2o.business.arseekmonsters.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPrizeModel;
import com.galvalio.o2o.business.arseekmonsters.model.CouponModel;
import com.galvalio.o2o.business.arseekmonsters.model.MonsterModel;
import com.galvalio.o2o.business.arseekmonsters.utils.ArTextResources;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.galvalio.arseekmonsters.R;

import java.util.List;

public class PetCollectDialog extends Dialog {

    private View bgView;
    private ImageView backButton;

    private ImageView petImage;
    private TextView petNameText;
    private TextView petMessageText;

    private LinearLayout couponLayout;
    private TextView couponTitleText;
    private TextView couponContentText;
    private TextView couponMessageText;

    private Button goOnButton;

    private View previousView;
    private Context context;
    private List<ARSMPrizeModel> prizeModels = null;

    /**
     * Optional; when null, the continue button only dismisses.
     */
    private GoOnListener goOnListener;

    public interface GoOnListener {
        public void onGoOn();
    }

    public void setGoOnListener(GoOnListener listener) {
        goOnListener = listener;
    }

    public PetCollectDialog(Context context) {
        this(context, R.style.CommonDialogHasNotTitle);
    }

    /**
     * initWindow must run first because it calls setContentView, which the findViewById calls in
     * initViews rely on.
     */
    public PetCollectDialog(Context context, int theme) {
        super(context, theme);
        initWindow(context);
        initViews();
        bindListeners();
    }

    private void initWindow(Context context) {
        this.context = context;

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(context);
        params.height = ScreenUtils.getScreenHeight(context);
        window.setAttributes(params);
        params.dimAmount = 0.5f;
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.arsm_collect_pets_result_dialog);
    }

    private void initViews() {
        bgView = findViewById(R.id.view_bg);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), bgView, 1.0, 1.7786666666666666);
        // A downloaded image that is missing leaves the layout's own background in place rather
        // than clearing it; the same applies to the pet and button images below.
        Drawable bgImg = NetResDrawableManager.getInstance().getDrawableAt(NetResCategory.TYPE_RES_COLLECT_PET, "collectPetBg.png");
        if (bgImg != null) {
            bgView.setBackground(bgImg);
        }

        backButton = (ImageView)findViewById(R.id.img_back);

        petImage = (ImageView)findViewById(R.id.img_pet);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), petImage, 0.7373333333333333, 0.9258589511754068);
        Drawable petDrawable = NetResDrawableManager.getInstance().getDrawableAt(NetResCategory.TYPE_RES_COLLECT_PET, "collectPetPic.png");
        if (petDrawable != null) {
            petImage.setBackground(petDrawable);
        }

        petNameText = (TextView)findViewById(R.id.tv_pet_name);

        // These defaults remain unless setPrizes later finds a monster entry that carries a
        // monster model.
        String petName = ArTextResources.getInstance().getCollectPetName();
        petNameText.setText(petName);

        petMessageText = (TextView)findViewById(R.id.tv_pet_message);

        String petMessage = ArTextResources.getInstance().getCollectCongratulation();
        petMessageText.setText(petMessage);



        couponLayout = (LinearLayout)findViewById(R.id.lL_coupon);
        couponTitleText = (TextView)findViewById(R.id.tv_coupon_title);
        couponContentText = (TextView)findViewById(R.id.tv_coupon_content);
        couponMessageText = (TextView)findViewById(R.id.tv_coupon_message);

        goOnButton = (Button)findViewById(R.id.btn_go_on);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), goOnButton, 0.7333333333333333, 0.16363636363636364);
        Drawable btnImg = NetResDrawableManager.getInstance().getDrawableAt(NetResCategory.TYPE_RES_COLLECT_PET, "collectPetBtnEnable.png");
        if (btnImg != null) {
            goOnButton.setBackground(btnImg);
        }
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
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                if (goOnListener != null) {
                    goOnListener.onGoOn();
                }
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Meant to be called after construction; it overwrites the texts that initViews filled in.
     */
    public void setPrizes(List<ARSMPrizeModel> datas) {
        prizeModels = datas;
        showPrizes(datas);
    }

    /**
     * Walks the whole list, and later entries overwrite earlier ones that touch the same views.
     * For example, [coupon A, money 5.0] leaves A's title in the content text, the money line in
     * the title text and the money background, because the last match sets the background.
     */
    private void showPrizes(List<ARSMPrizeModel> nets) {
        boolean isCoupon = false;
        if (!CollectionUtils.isEmpty(nets)) {
            int len = nets.size();
            for (int i = 0; i < len; ++i) {
                ARSMPrizeModel temp = nets.get(i);
                // Null entries and entries of any other type are skipped without changing the
                // card.
                if (temp == null) continue;
                String type = temp.getType();
                if ("monster".equals(type)) {
                    MonsterModel monster = temp.getMonster();
                    if (monster != null) {
                        petNameText.setText(monster.getMonsterName());
                        petMessageText.setText(monster.getSubName());
                    }
                } else if ("coupon".equals(type)) {
                    CouponModel coupon = temp.getInfo();
                    String desc = temp.getNote();

                    // A coupon entry fills only the content text. The title text is made visible
                    // but keeps whatever it already held.
                    couponContentText.setText(null != coupon ? coupon.getTitle() : "");
                    couponMessageText.setText(desc);

                    couponTitleText.setVisibility(View.VISIBLE);
                    couponContentText.setVisibility(View.VISIBLE);
                    couponMessageText.setVisibility(View.VISIBLE);

                    couponLayout.setBackgroundResource(R.drawable.arsm_bg_coupon);
                    couponLayout.setVisibility(View.VISIBLE);

                    isCoupon = true;
                } else if ("money".equals(type)) {
                    double money = temp.getAmount();
                    String desc = temp.getNote();

                    // Appends the unit string, formatted with the amount, to the money prefix. The
                    // amount is turned into text by string concatenation, so an amount of 5
                    // becomes "5.0".
                    String text = getContext().getString(R.string.arsm_pin_money)
                            + getContext().getString(R.string.arsm_money_unit, "" + money);
                    couponTitleText.setText(text);
                    couponMessageText.setText(desc);

                    couponTitleText.setVisibility(View.VISIBLE);
                    couponContentText.setVisibility(View.VISIBLE);
                    couponMessageText.setVisibility(View.VISIBLE);

                    couponLayout.setBackgroundResource(R.drawable.arsm_bg_money);
                    couponLayout.setVisibility(View.VISIBLE);

                    isCoupon = true;
                }
            }
        }

        showDefaultCoupon(isCoupon);
    }

    private void showDefaultCoupon(boolean isCoupon) {
        // Applied only when no coupon or money entry matched, including for a null or empty list.
        // couponTitleText's visibility is left as the layout set it.
        if (!isCoupon) {
            couponLayout.setVisibility(View.VISIBLE);
            couponContentText.setText(ArTextResources.getInstance().getCollectCouponTitle());
            couponContentText.setVisibility(View.VISIBLE);
            couponLayout.setBackgroundResource(R.drawable.arsm_bg_coupon);
            couponMessageText.setText(ArTextResources.getInstance().getCollectBless());
            couponMessageText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        // previousView is restored only if it was set. petImage loses only its image drawable; the
        // background applied in initViews stays.
        if (previousView != null) {
            previousView.setVisibility(View.VISIBLE);
        }
        if (petImage != null) {
            petImage.setImageDrawable(null);
        }

        super.dismiss();
    }
}
