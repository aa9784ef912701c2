/*
 * Shows the liveness-check start screen with a help overlay, and hands off to
 * FaceDetectionLivenessActivity. Tapping start forwards this activity's launch extras to that
 * screen under request code 1000. When that screen returns RESULT_OK, its data is passed straight
 * back to this activity's caller and this screen closes. The overlay opens through showGuide with
 * a scale-and-fade. A back press while the overlay is visible closes it through hideGuide instead
 * of leaving the screen.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvonor.kuaiqian.facedetectionsdk.R;
import com.dalvonor.kuaiqian.facedetectionsdk.ui.base.BaseToolBarActivity;

public class FaceDetectionLivenessGuideActivity extends BaseToolBarActivity{
    private View guideLayout;
    private ImageView guideIcon;
    private RelativeLayout livenessGuideLayout;
    private TextView knownButton;

    // Opens the liveness detection screen, passing on the extras this activity was started with
    static void startLivenessDetection(FaceDetectionLivenessGuideActivity activity) {
        Intent intent = new Intent(activity, FaceDetectionLivenessActivity.class);
        intent.putExtras(activity.getIntent().getExtras());
        activity.startActivityForResult(intent, 1000);
    }

    // The guide button opens the guide overlay
    static void handleGuideClick(FaceDetectionLivenessGuideActivity activity) {
        activity.showGuide();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_face_liveness_detection_main;
    }

    @Override
    public final void initView() {
        setToolbarTitle(R.string.title_liveness);
        // 9 is 8 + 1, so bit 8, the bit tested before placing the right-hand toolbar image, is
        // among the flags set here.
        setToolbarFlags(9);
        int id = R.drawable.ic__xinyong_help;
        // The help icon is set only when a toolbar exists and its flags include bit 8; otherwise
        // the right image view is left untouched.
        if (hasToolbar && (toolbarFlags & 8) != 0) {
            ((ImageView) toolbar.findViewById(R.id.toolbar_right_image))
                    .setImageResource(id);
        }
        guideLayout = this.findViewById(R.id.guide_layout);
        // The overlay starts hidden; showGuide is what makes it visible.
        guideLayout.setVisibility(View.GONE);
        guideIcon = (ImageView) this.findViewById(R.id.guide_icon);
        livenessGuideLayout = (RelativeLayout) this.findViewById(R.id.rl_liveness_guide_layout);
        knownButton = (TextView) this.findViewById(R.id.btn_known);
        guideLayout.setOnClickListener(new GuideLayoutClickListener(this));
    }

    @Override
    public final void initListener() {
        findViewById(R.id.tv_start).setOnClickListener(new StartLivenessClickListener(this));
        knownButton.setOnClickListener(new GuideKnownClickListener(this));
    }

    @Override
    public final void initData() {

    }

    @Override
    protected final void showGuide() {
        guideLayout.setVisibility(View.VISIBLE);
        // The guide card grows from zero to full size about its own centre, with pivots at half
        // its width and half its height, over 200 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation; it starts on the view's next draw, which the
        // visibility change below brings about.
        livenessGuideLayout.setAnimation(scaleAnimation);
        livenessGuideLayout.setVisibility(View.VISIBLE);
        // The icon fades in over the same 200 ms, so both parts finish together.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(200);
        guideIcon.setAnimation(alphaAnimation);
        guideIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void onNavigationBack() {
        super.onNavigationBack();
    }

    final void hideGuide() {
        // Closing mirrors showGuide: the icon fades out and the card shrinks to its centre, each
        // over 200 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(200);
        guideIcon.setAnimation(alphaAnimation);
        // A view set GONE while an animation is attached is still drawn by its parent until the
        // animation ends, so the exit effect is seen.
        guideIcon.setVisibility(View.GONE);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(200);
        livenessGuideLayout.setAnimation(scaleAnimation);
        livenessGuideLayout.setVisibility(View.GONE);
        // An alpha of 1 to 1 changes nothing visually; it keeps the outer overlay drawn at full
        // opacity for the same 200 ms behind the shrinking card before it disappears.
        Animation animation = new AlphaAnimation(1, 1);
        animation.setDuration(200);
        guideLayout.setAnimation(animation);
        guideLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from request 1000 is relayed; a cancelled liveness check leaves this
        // screen open.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1000:
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // isShown is true only when the overlay and all its ancestors are visible, so the first
        // back press closes the overlay and the next one leaves the screen.
        if (guideLayout.isShown()) {
            hideGuide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
