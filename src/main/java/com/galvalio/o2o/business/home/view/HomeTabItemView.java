/*
 * A tab item that shows either a text label or a pair of remote icons, plus an underline that
 * marks the selected tab. The setters store colors, sizes, boldness and icon URLs, and setSelected
 * applies them when the selection changes. When the home service reports support, setSelected
 * instead uses a fixed resource-based style and ignores those settings. Defaults are read from the
 * theme and resources once inflation finishes.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.IconFontTextView;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.mirero.thememanager.ThemeManager;

/**
 * tab item view
 * 
 */
public class HomeTabItemView extends RelativeLayout {
	private IconFontTextView label;
	private GalvalioImageView iconView;

	private View indicatorView;
	/**
	 * These settings stay at 0, false or null until onFinishInflate or a setter fills them.
	 * setSelected reads them on each call.
	 */
	private int selectedUnderlineColor = 0;
	private int selectedColor = 0;
	private int unSelectedColor = 0;
	private float selectedTextSize = 0;
	private float unSelectedTextSize = 0;
	private boolean isSelectBold = false;
	private String selectedIconUrl = null;
	private String unSelectedIconUrl = null;

	public HomeTabItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public HomeTabItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HomeTabItemView(Context context) {
		this(context, null);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		label = (IconFontTextView) findViewById(R.id.tv_name);
		indicatorView = findViewById(R.id.indicator_view);
		iconView = (GalvalioImageView) findViewById(R.id.iv_tab);
		// With no fade, swapping between the selected and unselected icon shows at once.
		iconView.getHierarchy().setFadeDuration(0);
		// The selected text and the underline start with the same theme color; the setters below
		// can change each one separately.
		selectedColor = ThemeManager.getInstance().getColor(R.color.color_FF00BADB);
		unSelectedColor = ThemeManager.getInstance().getColor(R.color.color_FF2B2B2B);
		selectedUnderlineColor = ThemeManager.getInstance().getColor(R.color.color_FF00BADB);
		// Both sizes start from the same dimension, so the size stays the same on selection until
		// a setter gives the two different values.
		selectedTextSize = getResources().getDimensionPixelSize(R.dimen.h3_1);
		unSelectedTextSize = getResources().getDimensionPixelSize(R.dimen.h3_1);

	}

	/**
	 * 配置label
	 *
	 * @param text item的显示名称
	 */
	public void setText(String text) {
		// Switches the item to label mode, hiding the icon view.
		label.setVisibility(View.VISIBLE);
		iconView.setVisibility(View.GONE);
		label.setText(text);
	}

	/**
	 * 配置图标url地址
	 * 
	 * @param selectedUrl
	 *            选中状态下的url
	 * @param unSelectedUrl
	 *            未选中状态下的url
	 */
	public void setIconUrls(String selectedUrl, String unSelectedUrl) {

		// Both URLs must be non-empty. If either is missing, the item stays in its current mode
		// and neither URL is stored.
		if (TextUtils.isEmpty(selectedUrl) || TextUtils.isEmpty(unSelectedUrl)) {
			return;
		}

		label.setVisibility(View.GONE);
		iconView.setVisibility(View.VISIBLE);
		selectedIconUrl = selectedUrl;
		unSelectedIconUrl = unSelectedUrl;
		// The unselected icon is shown first, until setSelected(true) swaps it.
		iconView.loadImage(unSelectedIconUrl, 0);
	}

	/**
	 * 设置选中时的线段颜色
	 * @param selectedUnderlineColor
	 */
	public void setSelectedUnderlineColor(String selectedUnderlineColor){
		if(!TextUtils.isEmpty(selectedUnderlineColor)){
			try {
				// parseColor accepts forms such as "#FF00BADB". An unparsable string is caught and
				// logged, and the previous color is kept.
				this.selectedUnderlineColor = Color.parseColor(selectedUnderlineColor);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 设置选中时字体颜色
	 * @param selectedColor
	 */
	public void setSelectedColor(String selectedColor){
		if(!TextUtils.isEmpty(selectedColor)){
			try {
				this.selectedColor = Color.parseColor(selectedColor);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 设置未选中时字体颜色
	 * @param unSelectedColor
	 */
	public void setUnSelectedColor(String unSelectedColor){
		if(!TextUtils.isEmpty(unSelectedColor)){
			try {
				this.unSelectedColor = Color.parseColor(unSelectedColor);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 设置选中时字体大小
	 * @param selectedSize
	 */
	public void setmSelectedSize(int selectedSize){
		// Negative sizes are ignored and 0 is accepted. Values are pixels, since setSelected
		// applies them with COMPLEX_UNIT_PX.
		if(selectedSize>=0){
			selectedTextSize = selectedSize;
		}
	}

	/**
	 * 设置未选中时字体大小
	 * @param unSelectedSize
	 */
	public void setmUnSelectedSize(int unSelectedSize){
		if(unSelectedSize>=0){
			unSelectedTextSize = unSelectedSize;
		}
	}
	/**
	 * 设置选中时字体是否加粗
	 * @param isSelectBold
	 */
	public void setIsSelectBold(boolean isSelectBold){
		// Only the selected branch reads this; the unselected branch always clears bold.
		this.isSelectBold = isSelectBold;
	}

    public void setTextColor(int color) {
        label.setTextColor(color);
    }

	public void setBgIndicatorView(int color) {
		indicatorView.setBackgroundColor(color);
	}

	@Override
	public void setSelected(boolean selected) {
		// This override does not pass the state to super: only the label's selected flag and the
		// styling below change.
		if (HomeService.getHomeService().isHomeSupported()) {
			setHome2Selected(selected);
		} else {
			label.setSelected(selected);
			if (selected) {
				// A stored icon URL means icon mode, so the text styling is skipped; otherwise the
				// configured text size, color and optional bold are applied.
				if (!TextUtils.isEmpty(selectedIconUrl)) {
					iconView.loadImage(selectedIconUrl, 0);
				} else {
					label.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
					label.setTextColor(selectedColor);
					if(isSelectBold){
						// Fake bold thickens the existing font when the text is drawn, without
						// changing the typeface.
						label.getPaint().setFakeBoldText(true);
					}

				}
				indicatorView.setVisibility(View.VISIBLE);
				indicatorView.setBackgroundColor(selectedUnderlineColor);
			} else {
				if (!TextUtils.isEmpty(unSelectedIconUrl)) {
					iconView.loadImage(unSelectedIconUrl, 0);
				} else {
					label.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectedTextSize);
					label.setTextColor(unSelectedColor);
					label.getPaint().setFakeBoldText(false);
				}
				// INVISIBLE keeps the underline's space in the layout, so tab heights do not shift
				// when the selection moves.
				indicatorView.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Applies fixed resource values in place of the configured sizes, colors and icons. The text
	 * size is set on every call, and the underline color is the selected color in both states,
	 * with only its visibility changing.
	 */
	private void setHome2Selected(boolean selected) {
		label.setSelected(selected);
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.h3));
		indicatorView.setBackgroundColor(getResources().getColor(R.color.home2_blog_text_selected));
		if (selected) {
			label.setTextColor(getResources().getColor(R.color.home2_blog_text_selected));
			indicatorView.setVisibility(View.VISIBLE);
		} else {
			label.setTextColor(getResources().getColor(R.color.home2_blog_text_unselected));
			indicatorView.setVisibility(View.INVISIBLE);
		}
	}
}
