/*
 * Shows a paged guide in a ViewPager, with one inflated image page for each guide drawable that
 * NetResDrawableManager returns. Only the last page is clickable. Its click stores the current app
 * version code under the key that ARSMStartFragment compares to decide whether to show this guide,
 * then, in model 101, replaces the container with ARSMFragment. The listener must exist before the
 * pages are built, and the adapter before the pager is set.
 */
package com.galvalio.o2o.business.arseekmonsters.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.basecore.base.fragment.SwipeBackFragment;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.mvc.adapter.ViewListPagerAdapter;
import com.galvalio.o2o.business.arseekmonsters.utils.ArStatsReporter;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.SystemUtil;
import com.mirero.galvalio.arseekmonsters.R;

import java.util.ArrayList;
import java.util.List;

public class ARSMGuideFragment extends SwipeBackFragment{
	private ViewPager viewPager;
	private ViewListPagerAdapter pagerAdapter;
	private View.OnClickListener enterListener;
	private List<Drawable> drawables;
	private List<View> pageViews;
	
	@Override
	protected int getLayoutResId() {
		return R.layout.arsm_layout_guide_fragment;
	}

	@Override
	protected void onInflated(View v, Bundle savedInstanceState) {
		createEnterListener();
		loadDrawables();
		buildPages();
		initViewPager(v);
	}

	private void createEnterListener() {
		enterListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				ArStatsReporter.onGuideEnter();
				// Storing the version code makes showGuideIfNeeded in ARSMStartFragment skip the
				// guide until the version code grows.
				AppPrefs.putLong("key_arsm_show_guide", (long) SystemUtil.getVersionCode(AppContextHolder.getContext()));
				int model = 101;
				String selectedId = null;
				// Arguments are read from a nested fragment_extra bundle; if either bundle is
				// missing, model stays 101 and the plaza id stays null, so the main page still
				// opens.
				Bundle argument = getArguments();
				if (argument != null) {
					Bundle args = argument.getBundle("fragment_extra");
					if (args != null) {
						selectedId = args.getString("selected_plaza_id");
						model = args.getInt("model", 101);
					}
				}
				// 主模式下带参数打开主Fragment
				if (101 == model) {
					Bundle mainHomeBundle = new Bundle();
					Bundle extra = new Bundle();
					extra.putString("selected_plaza_id", selectedId);
					mainHomeBundle.putBundle("fragment_extra", extra);
					// The plaza id is passed on wrapped in the same nested fragment_extra shape
					// that this listener reads.
					SwipeBackFragment main = (SwipeBackFragment) Fragment.instantiate(getActivity(), ARSMFragment.class.getName(), mainHomeBundle);
					activity.replaceFragment(R.id.fragment_container, main, false);
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		};
	}

	private void loadDrawables() {
		drawables = NetResDrawableManager.getInstance().getGuideDrawables();
	}

	private void buildPages() {
		pageViews = new ArrayList<View>();
		// With no drawables the pager gets an empty page list, so no page can be clicked.
		if (drawables != null) {
			int length = drawables.size();
			for (int i = 0; i < length; i++) {
				View pageView = LayoutInflater.from(ARSMGuideFragment.this.getContext()).inflate(R.layout.arsm_layout_guide_item, null);
				ImageView imageView = (ImageView) pageView.findViewById(R.id.imageView);
				if (i == (length - 1)) {
					bindImage(imageView, drawables.get(i), enterListener);
				} else {
					bindImage(imageView, drawables.get(i), null);
				}
				ViewSizeUtils.setViewSizeByScreenWidth(ARSMGuideFragment.this.getContext(), imageView, 1.0, 1.775);
				pageViews.add(pageView);
			}
		}
		pagerAdapter = new ViewListPagerAdapter(pageViews);
	}

	private void initViewPager(View v) {
		viewPager = (ViewPager) v.findViewById(R.id.viewpager);
		viewPager.setAdapter(pagerAdapter);
	}

	private void bindImage(ImageView imageView, Drawable drawable, View.OnClickListener listener) {
		// A page layout without the image view is skipped silently, and a null listener leaves any
		// existing click listener in place.
		if (null != imageView) {
			imageView.setImageDrawable(drawable);
			if (null != listener) {
				imageView.setOnClickListener(listener);
			}
		}
	}

}
