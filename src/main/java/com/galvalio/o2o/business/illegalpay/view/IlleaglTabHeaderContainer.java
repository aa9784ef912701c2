/*
 * Header pager that shows one page per vehicle, with arrow buttons to step between pages. Vehicle
 * data comes in through setData, which replaces the whole list from a query result, or through
 * addCarInfo, which appends one entry. Both rebuild the adapter over models, but only once
 * setContext has supplied an Activity. Each page change updates arrow visibility and is passed to
 * the OnChangePageListener with the selected model and index.
 */
package com.galvalio.o2o.business.illegalpay.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.widget.CommonWarpHeightViewPager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.illegalpay.adapter.IllegalCarInfoAdapter;
import com.galvalio.o2o.business.illegalpay.model.IllegalCarInfoModel;
import com.galvalio.o2o.business.illegalpay.model.QueryUserResultModel;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.thememanager.ThemeManager;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

public class IlleaglTabHeaderContainer extends RelativeLayout implements ViewProvider {

	private CommonWarpHeightViewPager viewPager;

	private ImageView leftArrow;
	private ImageView rightArrow;

	private IllegalCarInfoAdapter adapter;

	/**
	 * The adapter needs this Activity; while it is null, addCarInfo and setData update models but
	 * give the pager no adapter.
	 */
	private Activity activity;
	
	/**
	 * Backing list for the pager; its size decides arrow visibility, so it has to match what the
	 * adapter was given.
	 */
	private List<IllegalCarInfoModel> models = new ArrayList<>();

	private OnChangePageListener changePageListener;

	public IlleaglTabHeaderContainer(Context context) {
		super(context);
	}

	public IlleaglTabHeaderContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
		setListeners();
	}

	public void setContext(Activity activity){
		this.activity = activity;
	}
	
	private void initViews() {
		viewPager = (CommonWarpHeightViewPager) findViewById(R.id.view_pager);
		leftArrow = (ImageView) findViewById(R.id.left_arrow);
		rightArrow = (ImageView) findViewById(R.id.right_arrow);
		// The background is the theme manager's title color, applied once during inflation.
		getView().setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
	}

	private void setListeners() {
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				IllegalCarInfoModel model = adapter.getModel(position);
				if (changePageListener != null) {
					changePageListener.onChangePage(model, position);
				}

				// The arrows hide at the ends. With three models, position 0 hides the left arrow,
				// position 2 hides the right arrow, and position 1 shows both.
				leftArrow.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
				rightArrow.setVisibility((models.size() - 1) == position ? View.INVISIBLE : View.VISIBLE);
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		leftArrow.setOnClickListener(new OnClickListener() {
			// join point reported to statistics on each click
			private JoinPoint.StaticPart onClickPart = null;

			{
				initJoinPoint();
			}

			private void initJoinPoint() {
				Factory factory = new Factory("IlleaglTabHeaderContainer.java", getClass());
				onClickPart = factory.makeSJP("method-execution",
						factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.illegalpay.view.IlleaglTabHeaderContainer$2",
						"android.view.View", "view", "", "void"), 101);
			}

			@Override
			public void onClick(View view) {
				NBSEventTrace.onClickEvent(view);
				JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
				StatTracker.getInstance().onJoinPoint(joinPoint);
				// Moves back one page; on the first page nothing happens, and onPageSelected has
				// already hidden this arrow there.
				int nowAt = viewPager.getCurrentItem();
				if (nowAt > 0) {
					viewPager.setCurrentItem(nowAt - 1);
				}
			}
		});
		rightArrow.setOnClickListener(new OnClickListener() {
			// join point reported to statistics on each click
			private JoinPoint.StaticPart onClickPart = null;

			{
				initJoinPoint();
			}

			private void initJoinPoint() {
				Factory factory = new Factory("IlleaglTabHeaderContainer.java", getClass());
				onClickPart = factory.makeSJP("method-execution",
						factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.illegalpay.view.IlleaglTabHeaderContainer$3",
						"android.view.View", "view", "", "void"), 110);
			}

			@Override
			public void onClick(View view) {
				NBSEventTrace.onClickEvent(view);
				JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
				StatTracker.getInstance().onJoinPoint(joinPoint);
				// Moves forward one page; on the last page onPageSelected has already hidden this
				// arrow.
				int nowAt = viewPager.getCurrentItem();
				if (nowAt < adapter.getCount()) {
					viewPager.setCurrentItem(nowAt + 1);
				}
			}
		});
	}

	/**
	 * Runs after a new adapter is set and treats the pager as being on its first page. The left
	 * arrow hides, and the right arrow shows only for two or more models: with one model, 0 > 0 is
	 * false, so it hides.
	 */
	private void updateArrows() {
		leftArrow.setVisibility(View.INVISIBLE);
		rightArrow.setVisibility((models.size() - 1) > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	public void addCarInfo(String carName, String carCode, String carDriveNumber) {
		IllegalCarInfoModel model = new IllegalCarInfoModel();
		model.setCarName(carName);
		model.setCarCode(carCode);
		model.setCarDriveNumber(carDriveNumber);
		// The entry is appended even while activity is null, so entries added before setContext
		// show up at the next adapter rebuild.
		models.add(model);
		if (activity != null){
			// A fresh adapter is built on every add rather than updating the existing one.
			adapter = new IllegalCarInfoAdapter(activity);
			adapter.setModels(models);
			viewPager.setAdapter(adapter);
			updateArrows();
		}
	}
	
	public void setData(QueryUserResultModel result) {
		if (result != null) {
			List<QueryUserResultModel.QueryUserDataModel> datas = result.getData();
			if (!CollectionUtils.isEmpty(datas)) {
				// The list is cleared only when the result has data; a null result or an empty
				// list leaves the current vehicles in place.
				models.clear();
				for (int i = 0; i < datas.size(); i++) {
					IllegalCarInfoModel model = new IllegalCarInfoModel();
					model.setCarName(datas.get(i).getCarNumber());
					model.setCarCode(datas.get(i).getCarCode());
					model.setCarDriveNumber(datas.get(i).getCarDriveNumber());
					models.add(model);
				}
				if (activity != null){
					adapter = new IllegalCarInfoAdapter(activity);
					adapter.setModels(models);
					// Keeps every vehicle page alive offscreen, so swiping never rebuilds a page;
					// with five vehicles the limit is five.
					viewPager.setOffscreenPageLimit(models.size());
					viewPager.setAdapter(adapter);
					updateArrows();
				}
			}
		}
	}
	
	@Override
	public View getView() {
		return this;
	}

	/**
	 * Only one listener is held; a later call replaces the earlier one, and null turns
	 * notifications off.
	 */
	public void setOnChangePageListener(OnChangePageListener listener){
		changePageListener = listener;
	}

	public interface OnChangePageListener{
		public void onChangePage(IllegalCarInfoModel model, int position);
	}

}
