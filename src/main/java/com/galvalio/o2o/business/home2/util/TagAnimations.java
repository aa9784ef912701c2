/*
 * Builds animators that drive a TagViewGroup's ring radii and two progress properties; they are
 * returned unstarted, so callers must start them. Entry pulses the ring for 400 ms, then runs
 * primary progress 0 to 1 in 300 ms, then secondary 0 to 1 in 200 ms, 900 ms in all. Exit pulses
 * the ring, then runs both progress values from 1 to 0 together in 400 ms.
 */
package com.galvalio.o2o.business.home2.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

import com.galvalio.o2o.business.home2.view.TagViewGroup;

public class TagAnimations {
	public static Animator playEnterAnimation(TagViewGroup viewGroup) {
		AnimatorSet set = new AnimatorSet();

		AnimatorSet ringAnimator = buildRingAnimator(viewGroup);
		Animator primaryAnimator = buildPrimaryAnimator(viewGroup);
		Animator secondaryAnimator = buildSecondaryAnimator(viewGroup);

		// Sequential play starts each child only after the previous one ends.
		set.playSequentially(ringAnimator, primaryAnimator, secondaryAnimator);
		return set;
	}
	public static Animator playExitAnimation(TagViewGroup viewGroup) {
		AnimatorSet set = new AnimatorSet();
		AnimatorSet innerSet = new AnimatorSet();

		ObjectAnimator primaryAnimator = ObjectAnimator.ofFloat(viewGroup,
				TagViewGroup.PRIMARY_PROGRESS, 1f, 0f);
		ObjectAnimator secondaryAnimator = ObjectAnimator.ofFloat(viewGroup,
				TagViewGroup.SECONDARY_PROGRESS, 1f, 0f);
		AnimatorSet ringAnimator = buildRingAnimator(viewGroup);

		innerSet.playTogether(primaryAnimator, secondaryAnimator);
		// The set's duration overrides the durations of both children.
		innerSet.setDuration(400);
		innerSet.setInterpolator(new DecelerateInterpolator());

		set.playSequentially(ringAnimator, innerSet);
		return set;
	}

	private static Animator buildSecondaryAnimator(TagViewGroup viewGroup) {
		ObjectAnimator xAnimator = ObjectAnimator.ofFloat(viewGroup,
				TagViewGroup.SECONDARY_PROGRESS, 0f, 1f);
		xAnimator.setDuration(200);
		xAnimator.setInterpolator(new DecelerateInterpolator());
		return xAnimator;
	}

	private static Animator buildPrimaryAnimator(TagViewGroup viewGroup) {
		ObjectAnimator xAnimator = ObjectAnimator.ofFloat(viewGroup,
				TagViewGroup.PRIMARY_PROGRESS, 0f, 1f);
		xAnimator.setDuration(300);
		xAnimator.setInterpolator(new DecelerateInterpolator());
		return xAnimator;
	}

	/**
	 * Radii are read when the set is built, and each animates r - 10, r + 10, then r; e.g. radius
	 * 20 goes 10, then 30, then back to 20. The 400 ms set duration applies to both animators.
	 */
	public static AnimatorSet buildRingAnimator(TagViewGroup viewGroup) {
		int circleRadius = viewGroup.getCircleRadius();
		int circleBackgroundRadius = viewGroup.getCircleInnerRadius();
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator ringAnimator = ObjectAnimator.ofInt(viewGroup,
				TagViewGroup.CIRCLE_RADIUS, circleRadius - 10,
				circleRadius + 10, circleRadius);
		ObjectAnimator ringBgAnimator = ObjectAnimator.ofInt(viewGroup,
				TagViewGroup.CIRCLE_INNER_RADIUS, circleBackgroundRadius - 10,
				circleBackgroundRadius + 10, circleBackgroundRadius);
		set.playTogether(ringAnimator, ringBgAnimator);
		set.setDuration(400);
		return set;
	}
}
