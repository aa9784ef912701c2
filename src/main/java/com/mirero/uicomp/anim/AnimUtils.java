/*
 * Picks a random matching pair of enter and exit animation resources.
 */
package com.mirero.uicomp.anim;

import com.mirero.uicomp.R;

public class AnimUtils {
	
	/**
	 * Same-index entries in both arrays form a pair, so the arrays must keep equal length and
	 * order.
	 */
	static int[] mInAnimations = {
		R.anim.slide_down_in,
		R.anim.slide_left_in,
		R.anim.fade_in,
		R.anim.slide_right_in,
		R.anim.slide_up_in,
	};
	
	static int[] mOutAnimations = {
		R.anim.slide_down_out,
		R.anim.slide_left_out,
		R.anim.fade_out,
		R.anim.slide_right_out,
		R.anim.slide_up_out,	
	};
	
	public static int[] getRandomInOutAnimation() {

		// random is 0 to 9; modulo five pairs, each index gets two values, e.g. 7 gives index 2.
		int random = (int)(Math.random() * 10);	
		int index = random % mInAnimations.length;
		int[] ret = new int[2];
		ret[0] = mInAnimations[index];
		ret[1] = mOutAnimations[index];
		return ret;
	}
}
