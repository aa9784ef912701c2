/*
 * Describes a clicked view for the event log with three parts: a root-first path of class names
 * and child indexes, a short summary of its visible text, and an id name. appendPath walks parent
 * links upward, puts each segment in front and gathers page tags from tagged ancestors.
 * collectText walks the visible subtree depth-first and joins each leaf's text. Failures in the
 * text and id helpers are printed and swallowed, so whatever was collected up to that point is
 * kept.
 */
package com.galvalio.event.dispatch;

import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.galvalio.event.R;
import com.galvalio.event.model.ClickViewInfo;
import com.galvalio.event.model.EventInfo;

public class ViewPathCollector {

	public static String ignoreClickTag = "view_ignore_click";

	/**
	 * Cap on the characters kept from each leaf's text; longer text is cut, not dropped.
	 */
	private static int maxTextLength = 10;

	public static void collectText(ClickViewInfo info, View view) {
		if (view != null) {
			try {
				if (view instanceof ViewGroup) {
					collectChildrenText(info, (ViewGroup) view);
				} else {
					//文本
					CharSequence text = null;

					// Order matters: CheckBox, RadioButton, ToggleButton and SwitchCompat are all
					// Button subclasses, and Button and CheckedTextView are TextViews, so the
					// specific types must be tested before the general ones.
					if (view instanceof CheckBox) {
						text = ((CheckBox) view).getText();
					} else if (view instanceof SwitchCompat) {
						text = ((SwitchCompat) view).getTextOn();
					} else if (view instanceof RadioButton) {
						text = ((RadioButton) view).getText();
					} else if (view instanceof ToggleButton) {
						ToggleButton toggleButton = (ToggleButton) view;
						boolean isChecked = toggleButton.isChecked();
						if (isChecked) {
							text = toggleButton.getTextOn();
						} else {
							text = toggleButton.getTextOff();
						}
					} else if (view instanceof Button) {
						text = ((Button) view).getText();
					} else if (view instanceof CheckedTextView) {
						text = ((CheckedTextView) view).getText();
					} else if (view instanceof TextView) {
						text = ((TextView) view).getText();
					} else if (view instanceof ImageView) {
						text = getViewIdName(view);
					}

					// Example: leaf texts "Submit your order" then "OK" give "Submit you-OK";
					// empty or null text adds nothing.
					if (!TextUtils.isEmpty(text)) {
						if (text.length() > maxTextLength) {
							text = text.subSequence(0, maxTextLength);
						}
						if (info.viewText.length() > 0) {
							info.viewText.append("-");
						}
						info.viewText.append(text.toString());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();

			}

		}
	}

	private static void collectChildrenText(ClickViewInfo info, ViewGroup viewGroup) {
		if (viewGroup != null) {
			try {
				final int count = viewGroup.getChildCount();
				View child = null;

				for (int i = 0; i < count; i++) {
					child = viewGroup.getChildAt(i);
					//如果可见的话
					if (child != null && child.getVisibility() == View.VISIBLE) {
						collectText(info, child);
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static String getViewIdName(View view) {
		String idTag = "";
		try {
			//取设置的id标记，没有则取资源id名
			idTag = (String) view.getTag(R.id.event_tag_view_id);
			// The id tag wins; the resource entry name is used only when the tag is empty and the
			// view has an id. On a lookup failure the value read so far is returned, which may be
			// null.
			if (TextUtils.isEmpty(idTag) && view.getId() != View.NO_ID) {
				idTag = view.getContext().getResources().getResourceEntryName(view.getId());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return idTag;
	}

	public static void setViewId(ClickViewInfo info, View view) {
		info.viewId = getViewIdName(view);
	}

	public static void appendPath(ClickViewInfo info, View view) {
		ViewParent parent = view.getParent();

		// A view whose parent is not a ViewGroup leaves path empty.
		if (parent != null && parent instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) parent;
			// Example: a Button at index 2 of a LinearLayout that is child 0 of a FrameLayout
			// yields Button2; then LinearLayout0— goes in front, and so on upward.
			int index = viewGroup.indexOfChild(view);

			String childViewInfo = view.getClass().getSimpleName() + index;

			info.path.insert(0, childViewInfo);

			//添加到父视图路径
			appendParentPath(info, viewGroup);
		}
	}

	private static void appendParentPath(ClickViewInfo info, ViewGroup viewGroup) {
		ViewParent parent = viewGroup.getParent();
		// Recursion stops at the first ancestor whose parent is not a ViewGroup, so that topmost
		// ViewGroup adds no segment.
		if (parent != null && parent instanceof ViewGroup) {
			ViewGroup parentViewGroup = (ViewGroup) parent;
			int index = parentViewGroup.indexOfChild(viewGroup);

			String childViewInfo = viewGroup.getClass().getSimpleName() + index + "—";

			info.path.insert(0, childViewInfo);

			// Tags are read from the ancestor doing the indexing, that is from the clicked view's
			// grandparent upward, so pages are added nearest first.
			String pageName = (String) parentViewGroup.getTag(R.id.event_tag_view_attach_window);
			String pageMd5 = (String) parentViewGroup.getTag(R.id.event_tag_view_attach_window_md5);

			if (!TextUtils.isEmpty(pageName)) {
				info.attachPages.add(new EventInfo(pageName, pageMd5));
			}

			appendParentPath(info, parentViewGroup);
		}
	}


}
