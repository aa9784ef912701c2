/*
 * Moves a scan-line image down and up over its parent in an endless loop: when each 2-second
 * translation ends, its listener starts the opposite one while running is true. start shows the
 * view and begins with the downward pass, and stop cancels both animations and hides the view.
 * Each animation is built once and reused. reset and notifyStopped act only on the
 * SoundEffectPlayer field, stopping it and then releasing it when it is set.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.galvalio.o2o.business.arseekmonsters.sound.SoundEffectPlayer;
import com.mirero.galvalio.arseekmonsters.R;

public class ScanLineAnimator {

	private SoundEffectPlayer listener;

	private boolean running;

	private Animation downAnimation;

	private Animation upAnimation;

	private final ImageView scanView;

	public ScanLineAnimator(ImageView view) {
		this.scanView = view;
	}

	public void start() {
		if (!running) {
			// Clearing any leftover animation and state first means a start after a stop begins
			// cleanly with the downward pass.
			stop();

			running = true;
			scanView.setVisibility(View.VISIBLE);
			animateDown();
		}
	}

	public void stop() {
		if (downAnimation != null)
			downAnimation.cancel();
		if (upAnimation != null)
			upAnimation.cancel();
		scanView.clearAnimation();
		scanView.setVisibility(View.GONE);
		running = false;
	}

	private void animateDown() {
		if (downAnimation == null) {
			// Starts one view height above its own position (-1 relative to self) and ends a full
			// parent height down (1.0 relative to parent); x stays at 0.
			downAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_PARENT, 1.0f);
			downAnimation.setDuration(2000L);
			downAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
			downAnimation.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationEnd(Animation animation) {
					// Checking running here is what lets stop end the loop.
					if (running) {
						animateUp();
					}
				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationStart(Animation animation) {
				}
			});
		}
		// The down and up passes use different drawables, swapped in before each pass.
		scanView.setImageResource(R.drawable.scanner_down);
		scanView.startAnimation(downAnimation);
	}

	private void animateUp() {
		if (upAnimation == null) {
			// The exact reverse of the downward pass, going from one parent height down back to
			// one view height above.
			upAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_SELF, -1.0f);
			upAnimation.setDuration(2000L);
			upAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
			upAnimation.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationEnd(Animation animation) {
					if (running) {
						animateDown();
					}
				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationStart(Animation animation) {
				}
			});
		}
		scanView.setImageResource(R.drawable.scanner_up);
		scanView.startAnimation(upAnimation);
	}

	public void reset() {
		notifyStopped();
		if (listener != null)
			listener.release();
	}

	public void notifyStopped() {
		if (listener != null) {
			listener.stopPlaying();
		}
	}
}
