/*
 * Declares what a host activity with a sliding menu offers: setting the behind view, getting the
 * SlidingMenu, and toggling or showing the content, the menu or the secondary menu.
 */
package com.mirero.uicomp.menu.sliding;

import android.view.View;
import android.view.ViewGroup;

public interface SlidingActivityBase {
	public void setBehindContentView(int id);

	public void setBehindContentView(View v, ViewGroup.LayoutParams params);

	public void setBehindContentView(View v);

	public SlidingMenu getSlidingMenu();

	public void toggle();

	public void setSlidingActionBarEnabled(boolean b);

	public void showContent();

	public void showMenu();

	public void showSecondaryMenu();

}
