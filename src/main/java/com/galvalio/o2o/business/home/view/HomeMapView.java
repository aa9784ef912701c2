/*
 * Shows a map-style panel of animated icons: small pins, large pins and left and right speech
 * bubbles, inflated from one layout into this view. After inflation it loads lists of default
 * drawables and groups the icon views into parallel lists of four, then shows only the small pins.
 * setMapData stores image URL lists from the network. The picker helpers each return one random
 * entry from a network list or a default list, and fall back to null or a fixed drawable when the
 * list is empty.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.FoodMapModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class HomeMapView extends RelativeLayout {
	
	private Context context;

	// view定义
	private HomeIconAnimationView smallIcon1, smallIcon2, smallIcon3, smallIcon4;
	/**
	 * The four large pins and four bubbles are found and given their animation resources in
	 * bindViews.
	 */
	private HomeIconAnimationView bigIcon1, bigIcon2, bigIcon3, bigIcon4;
	private HomeIconAnimationView leftBubble1, leftBubble2, rightBubble1, rightBubble2;

	private int currentIndex = 0; // 当前Index
	
	// 缓存集合
	private List<HomeIconAnimationView> smallIcons = new ArrayList<HomeIconAnimationView>();
	/**
	 * Kept parallel to smallIcons: the entry at each index belongs to the same slot, and
	 * showSmallIconsOnly relies on all three lists having the same length.
	 */
	private List<HomeIconAnimationView> bigIcons = new ArrayList<HomeIconAnimationView>();
	private List<HomeIconAnimationView> bubbleIcons = new ArrayList<HomeIconAnimationView>();
	
	// 网络数据集合
	private List<String> netPhotoUrls = new ArrayList<String>();
	/**
	 * Filled by setMapData from the left and right label lists; empty until that call.
	 */
	private List<String> netLeftPicUrls = new ArrayList<String>();
	private List<String> netRightPicUrls = new ArrayList<String>();
	
	// 默认图片关联集合
	private List<Integer> defaultPhotoResIds = new ArrayList<Integer>();
	
	private List<Integer> defaultLeftPicResIds = new ArrayList<Integer>();
	
	private List<Integer> defaultRightPicResIds = new ArrayList<Integer>();
	
	// 计时器
	private Timer timer = null;
	private TimerTask timerTask = null;

	public HomeMapView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Each constructor inflates the layout, so the children exist before onFinishInflate looks
		// them up.
		initContext(context);
	}

	public HomeMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initContext(context);
	}

	public HomeMapView(Context context) {
		super(context);
		initContext(context);
	}
	
	private void initContext(Context context){
		this.context = context;
		LayoutInflater mInflater = LayoutInflater.from(context);
		// Attaching to this makes the inflated layout's views children of this view, which is why
		// findViewById in bindViews can reach them.
		mInflater.inflate(R.layout.layout_map_view, this);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// onFinishInflate runs when this view is inflated from XML. The default lists are filled
		// before the views are bound.
		initDefaultResources(); // 初始化默认资源
		bindViews(); // 绑定Views
	}
	
	// 获取网络图片
	private String getNetPhoto() {
		// Picks a uniformly random index in [0, size); with four URLs nextInt(4) yields 0 to 3.
		// Returns null when no URLs are stored.
		String result = null;
		if (netPhotoUrls != null && netPhotoUrls.size() >= 1) {
			int currentIndex = 0;
			try {
				currentIndex = new Random().nextInt(netPhotoUrls.size());
			} catch (Exception e) {
				e.printStackTrace();
			}
			result = netPhotoUrls.get(currentIndex);
		}
		return result;
	}
	
	private int getDefaultPhoto() {
		// Same random pick over the default drawables. The fixed drawable in the else branch is
		// used only when that list is empty.
		int defaultRes = 0;
		if (defaultPhotoResIds != null && defaultPhotoResIds.size() >= 1) {
			int currentIndex = 0;
			try {
				currentIndex = new Random().nextInt(defaultPhotoResIds.size());
			} catch (Exception e) {
				e.printStackTrace();
			}
			defaultRes = defaultPhotoResIds.get(currentIndex);
		} else {
			defaultRes = R.drawable.home_map_pin_big;
		}
		return defaultRes;
	}
	
	private String getNetLeftPic() {

		// Random pick over the left label URLs, or null when there are none.
		String result = null;
		if (netLeftPicUrls != null && netLeftPicUrls.size() >= 1) {
			int currentIndex = 0;
			try {
				currentIndex = new Random().nextInt(netLeftPicUrls.size());
			} catch (Exception e) {
				e.printStackTrace();
			}
			result = netLeftPicUrls.get(currentIndex);
		}
		return result;
	}
	
	private int getDefaultLeftPic() {
		int defaultRes = 0;
		// Random pick over the left default drawables, with a fixed fallback drawable when the
		// list is empty.
		if (defaultLeftPicResIds != null && defaultLeftPicResIds.size() >= 1) {
			int currentIndex = 0;
			try {
				currentIndex = new Random().nextInt(defaultLeftPicResIds.size());
			} catch (Exception e) {
				e.printStackTrace();
			}
			defaultRes = defaultLeftPicResIds.get(currentIndex);
		} else {
			defaultRes = R.drawable.home_map_dialog_right1;
		}
		return defaultRes;
	}
	
	private int getDefaultRightPic() {
		int defaultRes = 0;
		// Random pick over the right default drawables, with a fixed fallback drawable when the
		// list is empty.
		if (defaultRightPicResIds != null && defaultRightPicResIds.size() >= 1) {
			int currentIndex = 0;
			try {
				currentIndex = new Random().nextInt(defaultRightPicResIds.size());
			} catch (Exception e) {
				e.printStackTrace();
			}
			defaultRes = defaultRightPicResIds.get(currentIndex);
		} else {
			defaultRes = R.drawable.home_map_dialog_left1;
		}
		return defaultRes;
	}
	
	private String getNetRightPic() {
		String result = null;
		if (netRightPicUrls != null && netRightPicUrls.size() >= 1) {
			// The size check above ensures the bound passed to nextInt is at least 1.
			int currentIndex = new Random().nextInt(netRightPicUrls.size());
			result = netRightPicUrls.get(currentIndex);
		}
		return result;
	}
	
	/**
	 * 设置显示数据源
	 * @param data
	 */
	public void setMapData(FoodMapModel.MapData data) {
		// A null argument keeps the previous lists. Otherwise each list is cleared and refilled,
		// so a null field inside the data leaves that list empty rather than keeping its old URLs.
		if (data != null) {
			// 设置middle数据源
			netPhotoUrls.clear();
			if (data.head != null) {
				netPhotoUrls.addAll(data.head);
			}
			
			// 设置left数据源
			netLeftPicUrls.clear();
			if (data.leftLable != null) {
				netLeftPicUrls.addAll(data.leftLable);
			}
			
			// 设置right数据源
			netRightPicUrls.clear();
			if (data.rightLabel != null) {
				netRightPicUrls.addAll(data.rightLabel);
			}
		}
	}
	
	// 默认资源初始化
	private void initDefaultResources() {
		// Clearing first means a repeated call does not add duplicates, which would skew the
		// random picks.
		defaultPhotoResIds.clear();
		defaultPhotoResIds.add(R.drawable.home_map_pin_big);
		defaultPhotoResIds.add(R.drawable.home_map_pin_big2);
		defaultPhotoResIds.add(R.drawable.home_map_pin_big3);
		defaultPhotoResIds.add(R.drawable.home_map_pin_big4);
		
		defaultLeftPicResIds.clear();
		defaultLeftPicResIds.add(R.drawable.home_map_qipao_left1);
		defaultLeftPicResIds.add(R.drawable.home_map_qipao_left2);

		defaultRightPicResIds.clear();
		defaultRightPicResIds.add(R.drawable.home_map_qipao_right1);
		defaultRightPicResIds.add(R.drawable.home_map_qipao_right2);
	}
	
	// 绑定控件
	private void bindViews() {
		// 初始化小图标
		smallIcon1 = (HomeIconAnimationView) findViewById(R.id.iv_small_1);
		smallIcon2 = (HomeIconAnimationView) findViewById(R.id.iv_small_2);
		smallIcon3 = (HomeIconAnimationView) findViewById(R.id.iv_small_3);
		smallIcon4 = (HomeIconAnimationView) findViewById(R.id.iv_small_4);
		// Slot order 1 to 4 here fixes which large pin and bubble share an index.
		smallIcons.add(smallIcon1);
		smallIcons.add(smallIcon2);
		smallIcons.add(smallIcon3);
		smallIcons.add(smallIcon4);

		bigIcon1 = (HomeIconAnimationView) findViewById(R.id.iv_big_1);
		bigIcon2 = (HomeIconAnimationView) findViewById(R.id.iv_big_2);
		bigIcon3 = (HomeIconAnimationView) findViewById(R.id.iv_big_3);
		bigIcon4 = (HomeIconAnimationView) findViewById(R.id.iv_big_4);
		
		// 设置动画
		bigIcon1.setAnimationXml(R.anim.map_big_anim);
		bigIcon2.setAnimationXml(R.anim.map_big_anim);
		bigIcon3.setAnimationXml(R.anim.map_big_anim);
		bigIcon4.setAnimationXml(R.anim.map_big_anim);

		bigIcons.add(bigIcon1);
		bigIcons.add(bigIcon2);
		bigIcons.add(bigIcon3);
		bigIcons.add(bigIcon4);

		leftBubble1 = (HomeIconAnimationView) findViewById(R.id.iv_qipao_1);
		leftBubble2 = (HomeIconAnimationView) findViewById(R.id.iv_qipao_2);
		
		leftBubble1.setAnimationXml(R.anim.map_qipao_left_anim);
		leftBubble2.setAnimationXml(R.anim.map_qipao_left_anim);

		rightBubble1 = (HomeIconAnimationView) findViewById(R.id.iv_qipao_3);
		rightBubble2 = (HomeIconAnimationView) findViewById(R.id.iv_qipao_4);
		
		rightBubble1.setAnimationXml(R.anim.map_qipao_right_anim);
		rightBubble2.setAnimationXml(R.anim.map_qipao_right_anim);

		// Bubble slots go left, left, right, right. Index 0 is therefore paired with leftBubble1
		// and index 3 with rightBubble2.
		bubbleIcons.add(leftBubble1);
		bubbleIcons.add(leftBubble2);
		bubbleIcons.add(rightBubble1);
		bubbleIcons.add(rightBubble2);

		showSmallIconsOnly(); // 初始化only显示小图标
	}

	// 将View中Icon控件进行显示切换只显示小图标
	private void showSmallIconsOnly() {
		// The loop runs over the size of smallIcons and indexes the other two lists with the same
		// counter, so all three lists must hold at least as many entries; here each has four.
		for (int index = 0; index < smallIcons.size(); index++) {
			smallIcons.get(index).setVisibility(View.VISIBLE);
			bigIcons.get(index).setVisibility(View.GONE);
			bubbleIcons.get(index).setVisibility(View.GONE);
		}
	}
}
