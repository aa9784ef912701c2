package com.mirero.uicomp.widget.datepicker;

/**
 * Wheel adapter interface. 滚轮适配接口
 */
public interface WheelAdapter {

	/**
	 * Gets items count.
	 * 
	 * @return the count of wheel items 滚轮项目数量
	 */
	int getItemsCount();

	/**
	 * Gets a wheel item by index.
	 * 
	 * @param index
	 *            the item index 项目索引
	 * @return the wheel item text or null 滚轮项目文本或空
	 */
	String getItem(int index);

	/**
	 * Gets maximum item length. It is used to determine the wheel width. If -1
	 * is returned there will be used the default wheel width. 获取项目最大长度。它是用来确定滚轮宽度。如果-1返回将使用默认的车轮宽度。
	 * 
	 * @return the maximum item length or -1 最大项目长度或-1
	 */
	int getMaximumLength();
}
