/*
 * Shows the user's avatar and a DNA ring, scaled from a 643 x 1008 design canvas to the real
 * screen. After a 300 ms delay, the avatar pops in with an overshoot animation. When that
 * animation ends, the ring plays and up to seven brand tags are added at fixed design positions,
 * posted 100 ms apart. memberData comes from the arguments in onCreate, and the scale factors are
 * set in onInflated, so both are ready before the animation uses them. Each tag is built by a
 * BrandPopTask and gets a BrandPopClickListener that opens the brand's detail page.
 */
package com.galvalio.o2o.business.member.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.model.GalvalioMemberModel;
import com.galvalio.o2o.business.member.model.FFMemberModel;
import com.galvalio.o2o.business.member.mvc.view.DnaPopView;
import com.galvalio.o2o.business.member.mvc.view.DnaRingView;
import com.galvalio.o2o.business.profile.edit.AvatarLoader;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * 我的Dna
 */
public class MyDnaFragment extends BaseFragment {
    private RelativeLayout rootLayout;
    private DnaRingView ringView;
    private CircleAsyncImageView userThumb;
    private FFMemberModel memberData;
    private float widthScale;
    private float heightScale;
    /**
     * Left and top margins in design pixels, one pair per tag slot. The seven pairs cap how many
     * brands are shown.
     */
    private int[][] brandPositions = new int[][]{{401, 180}, {480, 401}, {384, 571},
            {188, 590}, {69, 385}, {160, 243}, {112, 156}};
    private final float designWidth = 643.0f;
    private final float designHeight = 1008.0f;
    /**
     * Set before the null checks below, so brand tags are attempted only once, even if the data is
     * missing or the animation ends again.
     */
    private boolean brandsAdded = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_dna_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if(getArguments().containsKey("extra_data")) {
                // Left null when the argument is absent, which later skips the brand tags.
                memberData = (FFMemberModel) getArguments().getSerializable("extra_data");
            }
        }
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.root);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: on a 1080 x 1920 screen, widthScale is 1080 / 643 ≈ 1.680 and heightScale is
        // 1920 / 1008 ≈ 1.905.
        widthScale = dm.widthPixels / designWidth;
        heightScale = dm.heightPixels / designHeight;

        userThumb = (CircleAsyncImageView) rootView.findViewById(R.id.dna_user_thumb);
        // The avatar is sized from the width scale only, so it stays square; 130 × 1.680 gives 218
        // px on the example screen.
        userThumb.getLayoutParams().width = (int) (widthScale * 130);
        userThumb.getLayoutParams().height = (int) (widthScale * 130);
        // Hidden until the animator starts, so the avatar does not appear at full size during the
        // 300 ms start delay.
        userThumb.setVisibility(View.GONE);
        GalvalioMemberModel memberModel = GalvalioAccountManager.getInstance().getUserInfo();
        if(null != memberModel) {
            AvatarLoader.loadAvatar(userThumb,
                    memberModel.getHeadPortrait(), memberModel.getGender());
        }

        ringView = (DnaRingView) rootLayout.findViewById(R.id.dna_view);
        RelativeLayout.LayoutParams ringViewLayoutParams =
                (RelativeLayout.LayoutParams) ringView.getLayoutParams();
        // Only the vertical offset uses heightScale; 106 × 1.905 gives 201 px on the example
        // screen.
        ringViewLayoutParams.topMargin = (int) (106 * heightScale);

        playEntranceAnimation();
    }

    private void playEntranceAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(userThumb, "alpha", 0f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(userThumb, "scaleX", 0f, 1f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(userThumb, "scaleY", 0f, 1f);
        // Alpha and both scale axes run together from 0 to 1. The overshoot interpolator pushes
        // the scale briefly past 1 before it settles.
        animatorSet.playTogether(animator3, animator2, animator1);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                userThumb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The ring plays on every end of the animation; only the brand tags are guarded by
                // brandsAdded.
                ringView.playRings();
                if(!brandsAdded) {
                    brandsAdded = true;
                    if(memberData == null || memberData.getData() == null) {
                        return;
                    }
                    List<FFMemberModel.DnaBrands> brands = memberData.getData().getDnaBrands();
                    if (!CollectionUtils.isEmpty(brands)) {
                        // Stops at whichever runs out first, the brands or the seven slots; extra
                        // brands are not shown.
                        for (int i = 0; i < brands.size() && i < brandPositions.length; i++) {
                            RelativeLayout.LayoutParams layoutParams =
                                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                            // The smaller scale is used for both axes, so the tag layout keeps the
                            // design's proportions. With 1.680, slot {401, 180} becomes margins
                            // 673 and 302.
                            layoutParams.leftMargin = (int) (brandPositions[i][0]
                                    * Math.min(widthScale, heightScale));
                            layoutParams.topMargin = (int) (brandPositions[i][1]
                                    * Math.min(widthScale, heightScale));
                            // Tags are staggered by index: the first is posted with no delay, and
                            // the seventh after 600 ms.
                            rootLayout.postDelayed(
                                    new BrandPopTask(memberData.getData().getDnaBrands().get(i),
                                        layoutParams), 100 * i);
                        }
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The start is delayed 300 ms through the root layout's message queue.
        rootLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                animatorSet.start();
            }
        }, 300);
    }

    /***
     * 弹出品牌标签
     */
    class BrandPopTask implements Runnable {
        FFMemberModel.DnaBrands brand;
        RelativeLayout.LayoutParams layoutParams;

        public BrandPopTask(FFMemberModel.DnaBrands brand,
                            RelativeLayout.LayoutParams layoutParams) {
            this.brand = brand;
            this.layoutParams = layoutParams;
        }

        // 供点击监听访问所属的Fragment
        MyDnaFragment getFragment() {
            return MyDnaFragment.this;
        }

        @Override
        public void run() {
            // Builds the tag view on the UI thread when the posted task runs, then attaches a
            // click listener that holds this task.
            DnaPopView popView = createBrandPop(brand.getBrandName(), layoutParams);
            popView.setOnClickListener(new BrandPopClickListener(this));
            rootLayout.addView(popView);
        }
    }

    /***
     * 创建品牌标签View
     */
    private DnaPopView createBrandPop(String brandName, RelativeLayout.LayoutParams layoutParams) {
        // Built with the app-wide context from AppContextHolder rather than the fragment's
        // activity. The layout params place the tag inside the RelativeLayout.
        DnaPopView popView = new DnaPopView(AppContextHolder.getContext());
        popView.setText(brandName);
        popView.setLayoutParams(layoutParams);
        return popView;
    }
}
