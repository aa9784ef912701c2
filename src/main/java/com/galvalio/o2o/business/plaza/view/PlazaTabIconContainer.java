/*
 * Lays out plaza entry tabs, built from the summary model's banner list, in two rows and routes
 * their clicks. setData reads the banners and has createBanners turn each one into a TabItem. The
 * TabItem holds the title, the description, a title colour picked from colors by the banner type,
 * and a MyListener carrying that type. setData then inflates one tab view per banner and hands it
 * to addBannerView, which picks the row, icon size and picture. A click reaches dispatchTabClick,
 * which logs a stat for types 0 to 2 and opens the matching screen. The two rows are found in
 * onFinishInflate, so setData needs an instance inflated from a layout that holds both rows.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.food.activity.WisdomCateringActivity;
import com.galvalio.o2o.business.movie.activity.MovieHomeActivity;
import com.galvalio.o2o.business.plaza.model.PlazaDetailBannersModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailSummaryDataModel;
import com.galvalio.o2o.business.plaza.stat.PlazaStatHelper;
import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.business.shopping.activity.ShoppingGoodsListActivity;
import com.galvalio.o2o.business.shopping.stat.ShoppingStatHelper;
import com.galvalio.o2o.ffcommon.plugin.PluginLauncher;
import com.galvalio.o2o.stat.StatEventLogger;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.Arrays;
import java.util.List;

public class PlazaTabIconContainer extends LinearLayout{

	public PlazaTabIconContainer(Context context) {
		this(context, null);
	}

	public PlazaTabIconContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Creates the container from plaza_tab_icon_container under the given parent; the cast
	 * requires that layout's root to be this class.
	 */
	public static PlazaTabIconContainer inflate(ViewGroup parent){
		return (PlazaTabIconContainer) ViewUtils.newInstance(parent, R.layout.plaza_tab_icon_container);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// setData and addBannerView add views to these rows directly, so the layout must provide
		// both ids.
		topRow = (ViewGroup) this.findViewById(R.id.ll_row1);
		bottomRow = (ViewGroup) this.findViewById(R.id.ll_row2);
	}
	
	private ViewGroup topRow; //顶部行
	private ViewGroup bottomRow;//底部行
	/**
	 * Title colours indexed by banner type 0 to 3, the same values dispatchTabClick switches on; a
	 * type outside that range makes fillBanner throw an ArrayIndexOutOfBoundsException.
	 */
	private String[] colors = new String[]{"#A42BE4", "#FF3737", "#5F549E", "#FF820C"};
	public void setData(PlazaDetailSummaryDataModel.PlazaDetailSummaryModel model){
		List<PlazaDetailBannersModel> banners = model.getSupportBanners2();
		// With no banners the method returns before the rows are cleared, so any tabs shown
		// earlier stay on screen.
		if(CollectionUtils.isEmpty(banners)){
			return;
		}
		List<TabItem> items = Arrays.asList(createBanners(banners));
		
		// Both rows are cleared before refilling, so calling setData again replaces the tabs
		// instead of appending to them.
		topRow.removeAllViews();
		bottomRow.removeAllViews();
		Context context = this.getContext();
		//使用平均weight
		LayoutParams tabParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
		// A single LayoutParams object with width 0 and weight 1 is shared by every tab, so the
		// tabs in a row split its width equally, each with a 1 dp right margin.
		tabParams.rightMargin = ScreenUtils.dipToPx(1.0f, context);
		for(int i=0; i<banners.size();i++){
			TabItem item = items.get(i);
			LinearLayout bannerView = (LinearLayout) ViewUtils.newInstance(context, R.layout.plaza_tab_icon);
			GalvalioImageView iv = (GalvalioImageView) bannerView.findViewById(R.id.iv_banner);
			TextView tvTitle = (TextView) bannerView.findViewById(R.id.tv_title);
			TextView tvDesc = (TextView) bannerView.findViewById(R.id.tv_desc);
			tvTitle.setTextColor(Color.parseColor(item.color));
			tvTitle.setText(item.title);
			tvDesc.setText(item.description);
			bannerView.setOnClickListener(item.clickListener);
			addBannerView(i, banners.size(), tabParams, bannerView, iv, banners.get(i));
		}
	}

	/**
	 * 添加试图到层级布局中
	 */
	private void addBannerView(int index, int total, LayoutParams tabParams, LinearLayout bannerView, GalvalioImageView iv, PlazaDetailBannersModel model) {
		// Placement by count: 1 banner shows wide (200x70 dp, wide picture) in the top row; 2 show
		// thin (65x65 dp, thin picture) in the bottom row; 4 split two on top and two below, all
		// thin; any other count puts index 0 wide on top and the rest thin below, so 3 banners
		// give one wide tab above two thin ones.
		if(total == 1){
			iv.getLayoutParams().height = ScreenUtils.dpToPx(getContext(), 70);
			iv.getLayoutParams().width = ScreenUtils.dpToPx(getContext(), 200);
			iv.loadImage(model.getWidePicture());
			topRow.addView(bannerView, tabParams);
		}else if(total == 2){
			iv.getLayoutParams().height = ScreenUtils.dpToPx(getContext(), 65);
			iv.getLayoutParams().width = ScreenUtils.dpToPx(getContext(), 65);
			iv.loadImage(model.getThinPicture());
			bottomRow.addView(bannerView, tabParams);
		}
		else if(total == 4){
			iv.getLayoutParams().height = ScreenUtils.dpToPx(getContext(), 65);
			iv.getLayoutParams().width = ScreenUtils.dpToPx(getContext(), 65);
			iv.loadImage(model.getThinPicture());
			if(index == 0 || index == 1){
				topRow.addView(bannerView, tabParams);
			}else{
				bottomRow.addView(bannerView, tabParams);
			}
		}else if(index == 0){
			iv.getLayoutParams().height = ScreenUtils.dpToPx(getContext(), 70);
			iv.getLayoutParams().width = ScreenUtils.dpToPx(getContext(), 200);
			iv.loadImage(model.getWidePicture());
			topRow.addView(bannerView, tabParams);
		}else{
			iv.getLayoutParams().height = ScreenUtils.dpToPx(getContext(), 65);
			iv.getLayoutParams().width = ScreenUtils.dpToPx(getContext(), 65);
			iv.loadImage(model.getThinPicture());
			bottomRow.addView(bannerView, tabParams);
		}
	}

	/**
	 * Builds one TabItem per banner in list order and then sets its click listener from the banner
	 * type, so a tab's action follows its type, not its position.
	 */
	private TabItem[] createBanners(List<PlazaDetailBannersModel> banners) {
		TabItem[] items = new TabItem[banners.size()];
		for(int i=0;i<banners.size();i++){
			if (banners.size() == 1 || banners.size() == 3) {
				if(i == 0){
					fillBanner(items, i, banners);
				}else{
					fillBanner(items, i, banners);
				}
			}else{
				fillBanner(items, i, banners);
			}
			items[i].clickListener = new MyListener(banners.get(i).getType());
		}
		return items;
	}
	
	private void fillBanner(TabItem[] items, int i, List<PlazaDetailBannersModel> banners){
		items[i] = new TabItem(banners.get(i).getTitle(), banners.get(i).getDesc(), colors[banners.get(i).getType()], null);
	}

	/**
	 * Display values for one tab; createBanners fills in the listener after construction.
	 */
	private static class TabItem {
		public TabItem(String title, String description, String color, OnClickListener onclickLisntener) {
			super();
			this.title = title;
			this.description = description;
			this.color = color;
			this.clickListener = onclickLisntener;
		}

		public String title;  //标题
		public String description; //描述
		public String color; //标题字体色
		public OnClickListener clickListener; //点击事件
	};

	/**
	 * The stored value is the banner type from createBanners, which dispatchTabClick maps to a
	 * screen.
	 */
	private class MyListener implements OnClickListener{
		private int position;
		public MyListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			dispatchTabClick(position, v);
		}
	};

	/**
	 * 分发导航点击
	 */
	private void dispatchTabClick(int position, View v) {
		// Types outside 0 to 3 match no case, so such a tab does nothing on click; type 3 opens
		// its screen without a PlazaStatHelper call.
		switch (position) {
			case 0: // 电影演出票
				PlazaStatHelper.onMovieTabClick();
				openMovie(v);
				break;
			case 1: // 口碑
				PlazaStatHelper.onCateringTabClick();
				openCatering(v);
				break;
			case 2: // 精品购物
				PlazaStatHelper.onShoppingTabClick();
				openShopping(v);
				break;
			case 3:
				openChildren(v);
				break;
		}
	}
	
	/**
	 * 打开儿童
	 */
	private void openChildren(View v) {
		PluginLauncher.launchChildrenMainActivity(v.getContext(), null);
	}
	
	/**
	 * 打开美食
	 */
	private void openCatering(View v) {
		// Passes PlazaManager's current plaza id so the catering screen opens for that plaza.
		WisdomCateringActivity.startForPlaza(v.getContext(), PlazaManager.getInstance().getCurrentPlazaId());
	}

	/*
	 * 打开精品购物
	 */
	private void openShopping(View v) {
		// Logs the shopping entry with the current city and plaza ids, then opens the store-goods
		// list titled with the loving_shopping string.
		ShoppingStatHelper.onShoppingEntryClick(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
		ShoppingGoodsListActivity.launch(
			v.getContext(),
			ShoppingType.TYPE_STORE_GOODS,
			v.getContext().getString(R.string.loving_shopping),
			0,
			"default",
			113);
	}
	
	/**
	 * 打开电影
	 */
	private void openMovie(View v) {
		// Logs PLAZA_DETAIL_MOVIE in addition to the PlazaStatHelper call made in
		// dispatchTabClick, then opens movies for the current plaza.
		StatEventLogger.logEvent(v.getContext(), "PLAZA_DETAIL_MOVIE");
		MovieHomeActivity.start(v.getContext(), PlazaManager.getInstance().getCurrentPlazaId());
	}
}
