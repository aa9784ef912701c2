/*
 * Mutable record of one click, filled in place by ViewPathCollector and logged through toString;
 * its PageIdentity methods all return null.
 */
package com.galvalio.event.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClickViewInfo implements ViewInfo, Serializable {

	/**
	 * 由外层父视图到被点击视图的路径，各级为 类名+在父视图中的下标，以“—”分隔
	 */
	public StringBuilder path = new StringBuilder();

	public StringBuilder pathIndex = new StringBuilder();

	/**
	 * Leaf texts joined by "-", each cut to at most ten characters.
	 */
	public StringBuilder viewText = new StringBuilder();

	public List<EventInfo> attachPages = new ArrayList<EventInfo>();

	public String viewId;

	@Override
	public String getMd5String() {
		return null;
	}

	@Override
	public String getMd5Sign() {
		return null;
	}

	@Override
	public String getDesc() {
		return null;
	}
}
