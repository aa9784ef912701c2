package com.mirero.widget;

public final class R {
	public static final class attr {
		public static final int onDrawable = 0x7f0103e6;
		public static final int offDrawable = 0x7f0103e7;
		public static final int thumbDrawable = 0x7f0103e8;
		public static final int thumb_margin = 0x7f0103e9;
		public static final int thumb_marginTop = 0x7f0103ea;
		public static final int thumb_marginBottom = 0x7f0103eb;
		public static final int thumb_marginLeft = 0x7f0103ec;
		public static final int thumb_marginRight = 0x7f0103ed;
		public static final int thumb_width = 0x7f0103ee;
		public static final int thumb_height = 0x7f0103ef;
		public static final int onColor = 0x7f0103f0;
		public static final int offColor = 0x7f0103f1;
		public static final int thumbColor = 0x7f0103f2;
		public static final int thumbPressedColor = 0x7f0103f3;
		public static final int animationVelocity = 0x7f0103f4;
		public static final int cornerRadius = 0x7f0103f5;
		public static final int measureFactor = 0x7f0103f6;
		public static final int insetLeft = 0x7f0103f7;
		public static final int insetRight = 0x7f0103f8;
		public static final int insetTop = 0x7f0103f9;
		public static final int insetBottom = 0x7f0103fa;
		public static final int pIndicatorColor = 0x7f0102d6;
		public static final int pUnderlineColor = 0x7f0102d7;
		public static final int pDividerColor = 0x7f0102d8;
		public static final int pIndicatorHeight = 0x7f0102d9;
		public static final int pUnderlineHeight = 0x7f0102da;
		public static final int pDividerPadding = 0x7f0102db;
		public static final int pTabPaddingLeftRight = 0x7f0102dc;
		public static final int pScrollOffset = 0x7f0102dd;
		public static final int pTabBackground = 0x7f0102de;
		public static final int pShouldExpand = 0x7f0102df;
		public static final int pTextAllCaps = 0x7f0102e0;
		public static final int pTabTextSize = 0x7f0102e1;
		public static final int pTabTextColor = 0x7f0102e2;
	}
	public static final class drawable {
		public static final int md_back_off = 0x7f0211af;
		public static final int md_back_on = 0x7f0211b0;
		public static final int md_switch_thumb_disable = 0x7f0211b1;
		public static final int md_switch_thumb_off_normal = 0x7f0211b2;
		public static final int md_switch_thumb_off_pressed = 0x7f0211b3;
		public static final int md_switch_thumb_on_normal = 0x7f0211b4;
		public static final int md_switch_thumb_on_pressed = 0x7f0211b5;
		public static final int md_thumb = 0x7f0211b6;
	}
	public static final class id {
		public static final int content_view = 0x7f10000f;
		public static final int drag_view = 0x7f100014;
		public static final int header_view = 0x7f100028;
	}
	public static final class style {
		public static final int MD = 0x7f0a015a;
	}
	public static final class styleable {
		public static final int[] PagerSlidingTabStrip = {
			0x7f0102d6, 0x7f0102d7, 0x7f0102d8, 0x7f0102d9,
			0x7f0102da, 0x7f0102db, 0x7f0102dc, 0x7f0102dd,
			0x7f0102de, 0x7f0102df, 0x7f0102e0, 0x7f0102e1,
			0x7f0102e2, 0x7f0102e3, 0x7f0102e4, 0x7f0102e5,
			0x7f0102e6, 0x7f0102e7, 0x7f0102e8, 0x7f0102e9,
			0x7f0102ea, 0x7f0102eb, 0x7f0102ec, 0x7f0102ed,
			0x7f0102ee, 0x7f0102ef, 0x7f0102f0
		};
		public static final int PagerSlidingTabStrip_pDividerColor = 2;
		public static final int PagerSlidingTabStrip_pDividerPadding = 5;
		public static final int PagerSlidingTabStrip_pIndicatorColor = 0;
		public static final int PagerSlidingTabStrip_pIndicatorHeight = 3;
		public static final int PagerSlidingTabStrip_pScrollOffset = 7;
		public static final int PagerSlidingTabStrip_pShouldExpand = 9;
		public static final int PagerSlidingTabStrip_pTabBackground = 8;
		public static final int PagerSlidingTabStrip_pTabPaddingLeftRight = 6;
		public static final int PagerSlidingTabStrip_pTabTextColor = 12;
		public static final int PagerSlidingTabStrip_pTabTextSize = 11;
		public static final int PagerSlidingTabStrip_pTextAllCaps = 10;
		public static final int PagerSlidingTabStrip_pUnderlineColor = 1;
		public static final int PagerSlidingTabStrip_pUnderlineHeight = 4;
		public static final int[] SwitchButton = {
			0x7f0103e6, 0x7f0103e7, 0x7f0103e8, 0x7f0103e9,
			0x7f0103ea, 0x7f0103eb, 0x7f0103ec, 0x7f0103ed,
			0x7f0103ee, 0x7f0103ef, 0x7f0103f0, 0x7f0103f1,
			0x7f0103f2, 0x7f0103f3, 0x7f0103f4, 0x7f0103f5,
			0x7f0103f6, 0x7f0103f7, 0x7f0103f8, 0x7f0103f9,
			0x7f0103fa, 0x7f0103fb, 0x7f0103fc, 0x7f0103fd,
			0x7f0103fe, 0x7f0103ff, 0x7f010400, 0x7f010401,
			0x7f010402, 0x7f010403, 0x7f010404, 0x7f010405,
			0x7f010406, 0x7f010407, 0x7f010408, 0x7f010409,
			0x7f01040a, 0x7f01040b, 0x7f01040c, 0x7f01040d,
			0x7f01040e, 0x7f01040f
		};
		public static final int SwitchButton_animationVelocity = 14;
		public static final int SwitchButton_cornerRadius = 15;
		public static final int SwitchButton_insetBottom = 20;
		public static final int SwitchButton_insetLeft = 17;
		public static final int SwitchButton_insetRight = 18;
		public static final int SwitchButton_insetTop = 19;
		public static final int SwitchButton_measureFactor = 16;
		public static final int SwitchButton_offColor = 11;
		public static final int SwitchButton_offDrawable = 1;
		public static final int SwitchButton_onColor = 10;
		public static final int SwitchButton_onDrawable = 0;
		public static final int SwitchButton_thumbColor = 12;
		public static final int SwitchButton_thumbDrawable = 2;
		public static final int SwitchButton_thumbPressedColor = 13;
		public static final int SwitchButton_thumb_height = 9;
		public static final int SwitchButton_thumb_margin = 3;
		public static final int SwitchButton_thumb_marginBottom = 5;
		public static final int SwitchButton_thumb_marginLeft = 6;
		public static final int SwitchButton_thumb_marginRight = 7;
		public static final int SwitchButton_thumb_marginTop = 4;
		public static final int SwitchButton_thumb_width = 8;
	}
}
