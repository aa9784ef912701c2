/*
 * FragmentPagerAdapter that pages through a caller-supplied list of Fragments, with tab titles
 * from a parallel list of strings.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;
	private List<String> titles;

	public TabAdapter(FragmentManager fm, List<Fragment> fragments,
			List<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		// The page count follows titles, so fragments needs at least as many entries for getItem
		// to stay in range.
		return titles.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// For positions below getCount the modulo leaves the index unchanged.
		return titles.get(position % titles.size());
	}

}
