package com.welmevik.qrcodesdk;

public final class R {

    public static final class styleable {

        public static int[] View = com.quanetro.qrcode.sdk.core.R.styleable.View;

        public static int View_android_theme = com.quanetro.qrcode.sdk.core.R.styleable.View_android_theme;

        public static int View_android_focusable = com.quanetro.qrcode.sdk.core.R.styleable.View_android_focusable;

        public static int View_paddingStart = com.quanetro.qrcode.sdk.core.R.styleable.View_paddingStart;

        public static int View_paddingEnd = com.quanetro.qrcode.sdk.core.R.styleable.View_paddingEnd;

        public static int View_theme = com.quanetro.qrcode.sdk.core.R.styleable.View_theme;

        public static int[] ViewBackgroundHelper = com.quanetro.qrcode.sdk.core.R.styleable.ViewBackgroundHelper;

        public static int ViewBackgroundHelper_android_background = com.quanetro.qrcode.sdk.core.R.styleable.ViewBackgroundHelper_android_background;

        public static int ViewBackgroundHelper_backgroundTint = com.quanetro.qrcode.sdk.core.R.styleable.ViewBackgroundHelper_backgroundTint;

        public static int ViewBackgroundHelper_backgroundTintMode = com.quanetro.qrcode.sdk.core.R.styleable.ViewBackgroundHelper_backgroundTintMode;

        public static int[] ViewStubCompat = com.quanetro.qrcode.sdk.core.R.styleable.ViewStubCompat;

        public static int ViewStubCompat_android_inflatedId = com.quanetro.qrcode.sdk.core.R.styleable.ViewStubCompat_android_inflatedId;

        public static int ViewStubCompat_android_layout = com.quanetro.qrcode.sdk.core.R.styleable.ViewStubCompat_android_layout;

        public static int ViewStubCompat_android_id = com.quanetro.qrcode.sdk.core.R.styleable.ViewStubCompat_android_id;

        public static int[] TextAppearance = com.quanetro.qrcode.sdk.core.R.styleable.TextAppearance;

        public static int TextAppearance_android_textSize = com.quanetro.qrcode.sdk.core.R.styleable.TextAppearance_android_textSize;

        public static int TextAppearance_android_typeface = com.quanetro.qrcode.sdk.core.R.styleable.TextAppearance_android_typeface;

        public static int TextAppearance_android_textStyle = com.quanetro.qrcode.sdk.core.R.styleable.TextAppearance_android_textStyle;

        public static int TextAppearance_android_textColor = com.quanetro.qrcode.sdk.core.R.styleable.TextAppearance_android_textColor;

        public static int TextAppearance_android_textColorHint = com.quanetro.qrcode.sdk.core.R.styleable.TextAppearance_android_textColorHint;

        public static int TextAppearance_android_shadowColor = com.quanetro.qrcode.sdk.core.R.styleable.TextAppearance_android_shadowColor;

        public static int TextAppearance_android_shadowDx = com.quanetro.qrcode.sdk.core.R.styleable.TextAppearance_android_shadowDx;

        public static int TextAppearance_android_shadowDy = com.quanetro.qrcode.sdk.core.R.styleable.TextAppearance_android_shadowDy;

        public static int TextAppearance_android_shadowRadius = com.quanetro.qrcode.sdk.core.R.styleable.TextAppearance_android_shadowRadius;

        public static int TextAppearance_textAllCaps = com.quanetro.qrcode.sdk.core.R.styleable.TextAppearance_textAllCaps;

        public static int[] Toolbar = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar;

        public static int Toolbar_android_gravity = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_android_gravity;

        public static int Toolbar_android_minHeight = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_android_minHeight;

        public static int Toolbar_titleTextAppearance = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_titleTextAppearance;

        public static int Toolbar_subtitleTextAppearance = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_subtitleTextAppearance;

        public static int Toolbar_title = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_title;

        public static int Toolbar_subtitle = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_subtitle;

        public static int Toolbar_logo = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_logo;

        public static int Toolbar_contentInsetStart = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_contentInsetStart;

        public static int Toolbar_contentInsetEnd = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_contentInsetEnd;

        public static int Toolbar_contentInsetLeft = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_contentInsetLeft;

        public static int Toolbar_contentInsetRight = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_contentInsetRight;

        public static int Toolbar_contentInsetStartWithNavigation = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_contentInsetStartWithNavigation;

        public static int Toolbar_contentInsetEndWithActions = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_contentInsetEndWithActions;

        public static int Toolbar_popupTheme = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_popupTheme;

        public static int Toolbar_titleMargins = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_titleMargins;

        public static int Toolbar_titleMarginStart = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_titleMarginStart;

        public static int Toolbar_titleMarginEnd = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_titleMarginEnd;

        public static int Toolbar_titleMarginTop = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_titleMarginTop;

        public static int Toolbar_titleMarginBottom = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_titleMarginBottom;

        public static int Toolbar_maxButtonHeight = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_maxButtonHeight;

        public static int Toolbar_buttonGravity = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_buttonGravity;

        public static int Toolbar_collapseIcon = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_collapseIcon;

        public static int Toolbar_collapseContentDescription = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_collapseContentDescription;

        public static int Toolbar_navigationIcon = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_navigationIcon;

        public static int Toolbar_navigationContentDescription = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_navigationContentDescription;

        public static int Toolbar_logoDescription = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_logoDescription;

        public static int Toolbar_titleMargin = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_titleMargin;

        public static int Toolbar_subtitleTextColor = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_subtitleTextColor;

        public static int Toolbar_titleTextColor = com.quanetro.qrcode.sdk.core.R.styleable.Toolbar_titleTextColor;

        public static int SwitchCompat_switchPadding = com.quanetro.qrcode.sdk.core.R.styleable.SwitchCompat_switchPadding;

        public static int SwitchCompat_switchTextAppearance = com.quanetro.qrcode.sdk.core.R.styleable.SwitchCompat_switchTextAppearance;

        public static int SwitchCompat_thumbTextPadding = com.quanetro.qrcode.sdk.core.R.styleable.SwitchCompat_thumbTextPadding;

        public static int SwitchCompat_track = com.quanetro.qrcode.sdk.core.R.styleable.SwitchCompat_track;

        public static int SwitchCompat_thumbTint = com.quanetro.qrcode.sdk.core.R.styleable.SwitchCompat_thumbTint;

        public static int SwitchCompat_thumbTintMode = com.quanetro.qrcode.sdk.core.R.styleable.SwitchCompat_thumbTintMode;

        public static int SwitchCompat_trackTint = com.quanetro.qrcode.sdk.core.R.styleable.SwitchCompat_trackTint;

        public static int SwitchCompat_trackTintMode = com.quanetro.qrcode.sdk.core.R.styleable.SwitchCompat_trackTintMode;

    }

    public static final class style {

        public static int AlertDialog_AppCompat = com.quanetro.qrcode.sdk.core.R.style.AlertDialog_AppCompat;

        public static int AlertDialog_AppCompat_Light = com.quanetro.qrcode.sdk.core.R.style.AlertDialog_AppCompat_Light;

        public static int Animation_AppCompat_Dialog = com.quanetro.qrcode.sdk.core.R.style.Animation_AppCompat_Dialog;

        public static int Animation_AppCompat_DropDownUp = com.quanetro.qrcode.sdk.core.R.style.Animation_AppCompat_DropDownUp;

        public static int Base_AlertDialog_AppCompat = com.quanetro.qrcode.sdk.core.R.style.Base_AlertDialog_AppCompat;

        public static int Base_AlertDialog_AppCompat_Light = com.quanetro.qrcode.sdk.core.R.style.Base_AlertDialog_AppCompat_Light;

        public static int Base_Animation_AppCompat_Dialog = com.quanetro.qrcode.sdk.core.R.style.Base_Animation_AppCompat_Dialog;

        public static int Base_Animation_AppCompat_DropDownUp = com.quanetro.qrcode.sdk.core.R.style.Base_Animation_AppCompat_DropDownUp;

        public static int Base_DialogWindowTitle_AppCompat = com.quanetro.qrcode.sdk.core.R.style.Base_DialogWindowTitle_AppCompat;

        public static int Base_DialogWindowTitleBackground_AppCompat = com.quanetro.qrcode.sdk.core.R.style.Base_DialogWindowTitleBackground_AppCompat;

        public static int Base_TextAppearance_AppCompat = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat;

        public static int Base_TextAppearance_AppCompat_Body1 = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Body1;

        public static int Base_TextAppearance_AppCompat_Body2 = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Body2;

        public static int Base_TextAppearance_AppCompat_Button = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Button;

        public static int Base_TextAppearance_AppCompat_Caption = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Caption;

        public static int Base_TextAppearance_AppCompat_Display1 = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Display1;

        public static int Base_TextAppearance_AppCompat_Display2 = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Display2;

        public static int Base_TextAppearance_AppCompat_Display3 = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Display3;

        public static int Base_TextAppearance_AppCompat_Display4 = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Display4;

        public static int Base_TextAppearance_AppCompat_Headline = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Headline;

        public static int Base_TextAppearance_AppCompat_Inverse = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Inverse;

        public static int Base_TextAppearance_AppCompat_Large = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Large;

        public static int Base_TextAppearance_AppCompat_Large_Inverse = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Large_Inverse;

        public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;

        public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;

        public static int Base_TextAppearance_AppCompat_Medium = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Medium;

        public static int Base_TextAppearance_AppCompat_Medium_Inverse = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Medium_Inverse;

        public static int Base_TextAppearance_AppCompat_Menu = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Menu;

        public static int Base_TextAppearance_AppCompat_SearchResult = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_SearchResult;

        public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_SearchResult_Subtitle;

        public static int Base_TextAppearance_AppCompat_SearchResult_Title = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_SearchResult_Title;

        public static int Base_TextAppearance_AppCompat_Small = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Small;

        public static int Base_TextAppearance_AppCompat_Small_Inverse = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Small_Inverse;

        public static int Base_TextAppearance_AppCompat_Subhead = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Subhead;

        public static int Base_TextAppearance_AppCompat_Subhead_Inverse = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Subhead_Inverse;

        public static int Base_TextAppearance_AppCompat_Title = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Title;

        public static int Base_TextAppearance_AppCompat_Title_Inverse = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Title_Inverse;

        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Menu;

        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle;

        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;

        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title;

        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;

        public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle;

        public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Title;

        public static int Base_TextAppearance_AppCompat_Widget_Button = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Widget_Button;

        public static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored;

        public static int Base_TextAppearance_AppCompat_Widget_Button_Colored = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Widget_Button_Colored;

        public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Widget_Button_Inverse;

        public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Widget_DropDownItem;

        public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Header;

        public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Large;

        public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Small;

        public static int Base_TextAppearance_AppCompat_Widget_Switch = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Widget_Switch;

        public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem;

        public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item;

        public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle;

        public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = com.quanetro.qrcode.sdk.core.R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Title;

        public static int Base_Theme_AppCompat = com.quanetro.qrcode.sdk.core.R.style.Base_Theme_AppCompat;

        public static int Base_Theme_AppCompat_CompactMenu = com.quanetro.qrcode.sdk.core.R.style.Base_Theme_AppCompat_CompactMenu;

        public static int Base_Theme_AppCompat_Dialog = com.quanetro.qrcode.sdk.core.R.style.Base_Theme_AppCompat_Dialog;

        public static int Base_Theme_AppCompat_Dialog_Alert = com.quanetro.qrcode.sdk.core.R.style.Base_Theme_AppCompat_Dialog_Alert;

        public static int Base_Theme_AppCompat_Dialog_FixedSize = com.quanetro.qrcode.sdk.core.R.style.Base_Theme_AppCompat_Dialog_FixedSize;

        public static int Base_Theme_AppCompat_Dialog_MinWidth = com.quanetro.qrcode.sdk.core.R.style.Base_Theme_AppCompat_Dialog_MinWidth;

        public static int Base_Theme_AppCompat_DialogWhenLarge = com.quanetro.qrcode.sdk.core.R.style.Base_Theme_AppCompat_DialogWhenLarge;

        public static int Base_Theme_AppCompat_Light = com.quanetro.qrcode.sdk.core.R.style.Base_Theme_AppCompat_Light;

        public static int Base_Theme_AppCompat_Light_DarkActionBar = com.quanetro.qrcode.sdk.core.R.style.Base_Theme_AppCompat_Light_DarkActionBar;

        public static int Base_Theme_AppCompat_Light_Dialog = com.quanetro.qrcode.sdk.core.R.style.Base_Theme_AppCompat_Light_Dialog;

        public static int Base_Theme_AppCompat_Light_Dialog_Alert = com.quanetro.qrcode.sdk.core.R.style.Base_Theme_AppCompat_Light_Dialog_Alert;

        public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = com.quanetro.qrcode.sdk.core.R.style.Base_Theme_AppCompat_Light_Dialog_FixedSize;

        public static int Base_Theme_AppCompat_Light_Dialog_MinWidth = com.quanetro.qrcode.sdk.core.R.style.Base_Theme_AppCompat_Light_Dialog_MinWidth;

        public static int Base_Theme_AppCompat_Light_DialogWhenLarge = com.quanetro.qrcode.sdk.core.R.style.Base_Theme_AppCompat_Light_DialogWhenLarge;

        public static int Base_ThemeOverlay_AppCompat = com.quanetro.qrcode.sdk.core.R.style.Base_ThemeOverlay_AppCompat;

        public static int Base_ThemeOverlay_AppCompat_ActionBar = com.quanetro.qrcode.sdk.core.R.style.Base_ThemeOverlay_AppCompat_ActionBar;

        public static int Base_ThemeOverlay_AppCompat_Dark = com.quanetro.qrcode.sdk.core.R.style.Base_ThemeOverlay_AppCompat_Dark;

        public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = com.quanetro.qrcode.sdk.core.R.style.Base_ThemeOverlay_AppCompat_Dark_ActionBar;

        public static int Base_ThemeOverlay_AppCompat_Dialog = com.quanetro.qrcode.sdk.core.R.style.Base_ThemeOverlay_AppCompat_Dialog;

        public static int Base_ThemeOverlay_AppCompat_Dialog_Alert = com.quanetro.qrcode.sdk.core.R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert;

        public static int Base_ThemeOverlay_AppCompat_Light = com.quanetro.qrcode.sdk.core.R.style.Base_ThemeOverlay_AppCompat_Light;

    }

}
