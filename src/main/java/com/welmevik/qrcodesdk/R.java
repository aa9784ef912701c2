package com.welmevik.qrcodesdk;

/**
 * The styleable nested class's fields copy the attribute index values from the core SDK's
 * R.styleable class.
 */
public final class R {

    public static final class styleable {
        public static int[] ButtonBarLayout = com.quanetro.qrcode.sdk.core.R.styleable.ButtonBarLayout;

        public static int ButtonBarLayout_allowStacking = com.quanetro.qrcode.sdk.core.R.styleable.ButtonBarLayout_allowStacking;

        public static int[] ColorStateListItem = com.quanetro.qrcode.sdk.core.R.styleable.ColorStateListItem;

        public static int ColorStateListItem_android_alpha = com.quanetro.qrcode.sdk.core.R.styleable.ColorStateListItem_android_alpha;

        public static int ColorStateListItem_android_color = com.quanetro.qrcode.sdk.core.R.styleable.ColorStateListItem_android_color;

        public static int ColorStateListItem_alpha = com.quanetro.qrcode.sdk.core.R.styleable.ColorStateListItem_alpha;

        public static int[] CompoundButton = com.quanetro.qrcode.sdk.core.R.styleable.CompoundButton;

        public static int CompoundButton_android_button = com.quanetro.qrcode.sdk.core.R.styleable.CompoundButton_android_button;

        public static int CompoundButton_buttonTint = com.quanetro.qrcode.sdk.core.R.styleable.CompoundButton_buttonTint;

        public static int CompoundButton_buttonTintMode = com.quanetro.qrcode.sdk.core.R.styleable.CompoundButton_buttonTintMode;

        public static int AppCompatTheme_listPreferredItemHeightSmall = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_listPreferredItemHeightSmall;

        public static int AppCompatTheme_listPreferredItemPaddingLeft = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_listPreferredItemPaddingLeft;

        public static int AppCompatTheme_listPreferredItemPaddingRight = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_listPreferredItemPaddingRight;

        public static int AppCompatTheme_panelBackground = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_panelBackground;

        public static int AppCompatTheme_panelMenuListTheme = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_panelMenuListTheme;

        public static int AppCompatTheme_panelMenuListWidth = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_panelMenuListWidth;

        public static int AppCompatTheme_popupMenuStyle = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_popupMenuStyle;

        public static int AppCompatTheme_popupWindowStyle = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_popupWindowStyle;

        public static int AppCompatTheme_radioButtonStyle = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_radioButtonStyle;

        public static int AppCompatTheme_ratingBarStyle = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_ratingBarStyle;

        public static int AppCompatTheme_ratingBarStyleIndicator = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_ratingBarStyleIndicator;

        public static int AppCompatTheme_ratingBarStyleSmall = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_ratingBarStyleSmall;

        public static int AppCompatTheme_searchViewStyle = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_searchViewStyle;

        public static int AppCompatTheme_seekBarStyle = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_seekBarStyle;

        public static int AppCompatTheme_selectableItemBackground = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_selectableItemBackground;

        public static int AppCompatTheme_selectableItemBackgroundBorderless = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_selectableItemBackgroundBorderless;

        public static int AppCompatTheme_spinnerDropDownItemStyle = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_spinnerDropDownItemStyle;

        public static int AppCompatTheme_spinnerStyle = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_spinnerStyle;

        public static int AppCompatTheme_switchStyle = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_switchStyle;

        public static int AppCompatTheme_textAppearanceLargePopupMenu = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_textAppearanceLargePopupMenu;

        public static int AppCompatTheme_textAppearanceListItem = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_textAppearanceListItem;

        public static int AppCompatTheme_textAppearanceListItemSmall = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_textAppearanceListItemSmall;

        public static int AppCompatTheme_textAppearancePopupMenuHeader = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_textAppearancePopupMenuHeader;

        public static int AppCompatTheme_textAppearanceSearchResultSubtitle = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_textAppearanceSearchResultSubtitle;

        public static int AppCompatTheme_textAppearanceSearchResultTitle = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_textAppearanceSearchResultTitle;

        public static int AppCompatTheme_textAppearanceSmallPopupMenu = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_textAppearanceSmallPopupMenu;

        public static int AppCompatTheme_textColorAlertDialogListItem = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_textColorAlertDialogListItem;

        public static int AppCompatTheme_textColorSearchUrl = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_textColorSearchUrl;

        public static int AppCompatTheme_toolbarNavigationButtonStyle = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_toolbarNavigationButtonStyle;

        public static int AppCompatTheme_toolbarStyle = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_toolbarStyle;

        public static int AppCompatTheme_windowActionBar = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_windowActionBar;

        public static int AppCompatTheme_windowActionBarOverlay = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_windowActionBarOverlay;

        public static int AppCompatTheme_windowActionModeOverlay = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_windowActionModeOverlay;

        public static int AppCompatTheme_windowFixedHeightMajor = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_windowFixedHeightMajor;

        public static int AppCompatTheme_windowFixedHeightMinor = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_windowFixedHeightMinor;

        public static int AppCompatTheme_windowFixedWidthMajor = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_windowFixedWidthMajor;

        public static int AppCompatTheme_windowFixedWidthMinor = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_windowFixedWidthMinor;

        public static int AppCompatTheme_windowMinWidthMajor = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_windowMinWidthMajor;

        public static int AppCompatTheme_windowMinWidthMinor = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_windowMinWidthMinor;

        public static int AppCompatTheme_windowNoTitle = com.quanetro.qrcode.sdk.core.R.styleable.AppCompatTheme_windowNoTitle;

        public static int[] DrawerArrowToggle = com.quanetro.qrcode.sdk.core.R.styleable.DrawerArrowToggle;

        public static int DrawerArrowToggle_arrowHeadLength = com.quanetro.qrcode.sdk.core.R.styleable.DrawerArrowToggle_arrowHeadLength;

        public static int DrawerArrowToggle_arrowShaftLength = com.quanetro.qrcode.sdk.core.R.styleable.DrawerArrowToggle_arrowShaftLength;

        public static int DrawerArrowToggle_barLength = com.quanetro.qrcode.sdk.core.R.styleable.DrawerArrowToggle_barLength;

        public static int DrawerArrowToggle_color = com.quanetro.qrcode.sdk.core.R.styleable.DrawerArrowToggle_color;

        public static int DrawerArrowToggle_drawableSize = com.quanetro.qrcode.sdk.core.R.styleable.DrawerArrowToggle_drawableSize;

        public static int DrawerArrowToggle_gapBetweenBars = com.quanetro.qrcode.sdk.core.R.styleable.DrawerArrowToggle_gapBetweenBars;

        public static int DrawerArrowToggle_spinBars = com.quanetro.qrcode.sdk.core.R.styleable.DrawerArrowToggle_spinBars;

        public static int DrawerArrowToggle_thickness = com.quanetro.qrcode.sdk.core.R.styleable.DrawerArrowToggle_thickness;

        public static int[] LinearLayoutCompat = com.quanetro.qrcode.sdk.core.R.styleable.LinearLayoutCompat;

        public static int[] LinearLayoutCompat_Layout = com.quanetro.qrcode.sdk.core.R.styleable.LinearLayoutCompat_Layout;

        public static int LinearLayoutCompat_Layout_android_layout_gravity = com.quanetro.qrcode.sdk.core.R.styleable.LinearLayoutCompat_Layout_android_layout_gravity;

        public static int LinearLayoutCompat_Layout_android_layout_height = com.quanetro.qrcode.sdk.core.R.styleable.LinearLayoutCompat_Layout_android_layout_height;

        public static int LinearLayoutCompat_Layout_android_layout_weight = com.quanetro.qrcode.sdk.core.R.styleable.LinearLayoutCompat_Layout_android_layout_weight;

        public static int LinearLayoutCompat_Layout_android_layout_width = com.quanetro.qrcode.sdk.core.R.styleable.LinearLayoutCompat_Layout_android_layout_width;

        public static int LinearLayoutCompat_android_baselineAligned = com.quanetro.qrcode.sdk.core.R.styleable.LinearLayoutCompat_android_baselineAligned;

        public static int LinearLayoutCompat_android_baselineAlignedChildIndex = com.quanetro.qrcode.sdk.core.R.styleable.LinearLayoutCompat_android_baselineAlignedChildIndex;

        public static int LinearLayoutCompat_android_gravity = com.quanetro.qrcode.sdk.core.R.styleable.LinearLayoutCompat_android_gravity;

        public static int LinearLayoutCompat_android_orientation = com.quanetro.qrcode.sdk.core.R.styleable.LinearLayoutCompat_android_orientation;

        public static int LinearLayoutCompat_android_weightSum = com.quanetro.qrcode.sdk.core.R.styleable.LinearLayoutCompat_android_weightSum;

        public static int LinearLayoutCompat_divider = com.quanetro.qrcode.sdk.core.R.styleable.LinearLayoutCompat_divider;

        public static int LinearLayoutCompat_dividerPadding = com.quanetro.qrcode.sdk.core.R.styleable.LinearLayoutCompat_dividerPadding;

        public static int LinearLayoutCompat_measureWithLargestChild = com.quanetro.qrcode.sdk.core.R.styleable.LinearLayoutCompat_measureWithLargestChild;

        public static int LinearLayoutCompat_showDividers = com.quanetro.qrcode.sdk.core.R.styleable.LinearLayoutCompat_showDividers;

        public static int[] ListPopupWindow = com.quanetro.qrcode.sdk.core.R.styleable.ListPopupWindow;

        public static int ListPopupWindow_android_dropDownHorizontalOffset = com.quanetro.qrcode.sdk.core.R.styleable.ListPopupWindow_android_dropDownHorizontalOffset;

        public static int ListPopupWindow_android_dropDownVerticalOffset = com.quanetro.qrcode.sdk.core.R.styleable.ListPopupWindow_android_dropDownVerticalOffset;

        public static int[] MenuGroup = com.quanetro.qrcode.sdk.core.R.styleable.MenuGroup;

        public static int MenuGroup_android_checkableBehavior = com.quanetro.qrcode.sdk.core.R.styleable.MenuGroup_android_checkableBehavior;

        public static int MenuGroup_android_enabled = com.quanetro.qrcode.sdk.core.R.styleable.MenuGroup_android_enabled;

        public static int MenuGroup_android_id = com.quanetro.qrcode.sdk.core.R.styleable.MenuGroup_android_id;

        public static int MenuGroup_android_menuCategory = com.quanetro.qrcode.sdk.core.R.styleable.MenuGroup_android_menuCategory;

        public static int MenuGroup_android_orderInCategory = com.quanetro.qrcode.sdk.core.R.styleable.MenuGroup_android_orderInCategory;

        public static int MenuGroup_android_visible = com.quanetro.qrcode.sdk.core.R.styleable.MenuGroup_android_visible;

        public static int[] MenuItem = com.quanetro.qrcode.sdk.core.R.styleable.MenuItem;

        public static int MenuItem_actionLayout = com.quanetro.qrcode.sdk.core.R.styleable.MenuItem_actionLayout;

        public static int MenuItem_actionProviderClass = com.quanetro.qrcode.sdk.core.R.styleable.MenuItem_actionProviderClass;

        public static int MenuItem_actionViewClass = com.quanetro.qrcode.sdk.core.R.styleable.MenuItem_actionViewClass;

        public static int MenuItem_android_alphabeticShortcut = com.quanetro.qrcode.sdk.core.R.styleable.MenuItem_android_alphabeticShortcut;

        public static int MenuItem_android_checkable = com.quanetro.qrcode.sdk.core.R.styleable.MenuItem_android_checkable;

        public static int MenuItem_android_checked = com.quanetro.qrcode.sdk.core.R.styleable.MenuItem_android_checked;

        public static int MenuItem_android_enabled = com.quanetro.qrcode.sdk.core.R.styleable.MenuItem_android_enabled;

        public static int MenuItem_android_icon = com.quanetro.qrcode.sdk.core.R.styleable.MenuItem_android_icon;

        public static int MenuItem_android_id = com.quanetro.qrcode.sdk.core.R.styleable.MenuItem_android_id;

        public static int MenuItem_android_menuCategory = com.quanetro.qrcode.sdk.core.R.styleable.MenuItem_android_menuCategory;

        public static int MenuItem_android_numericShortcut = com.quanetro.qrcode.sdk.core.R.styleable.MenuItem_android_numericShortcut;

        public static int MenuItem_android_onClick = com.quanetro.qrcode.sdk.core.R.styleable.MenuItem_android_onClick;

        public static int MenuItem_android_orderInCategory = com.quanetro.qrcode.sdk.core.R.styleable.MenuItem_android_orderInCategory;

        public static int MenuItem_android_title = com.quanetro.qrcode.sdk.core.R.styleable.MenuItem_android_title;

        public static int MenuItem_android_titleCondensed = com.quanetro.qrcode.sdk.core.R.styleable.MenuItem_android_titleCondensed;

        public static int MenuItem_android_visible = com.quanetro.qrcode.sdk.core.R.styleable.MenuItem_android_visible;

        public static int MenuItem_contentDescription = com.quanetro.qrcode.sdk.core.R.styleable.MenuItem_contentDescription;

        public static int MenuItem_showAsAction = com.quanetro.qrcode.sdk.core.R.styleable.MenuItem_showAsAction;

        public static int MenuItem_tooltipText = com.quanetro.qrcode.sdk.core.R.styleable.MenuItem_tooltipText;

        public static int[] MenuView = com.quanetro.qrcode.sdk.core.R.styleable.MenuView;

        public static int MenuView_android_headerBackground = com.quanetro.qrcode.sdk.core.R.styleable.MenuView_android_headerBackground;

        public static int MenuView_android_horizontalDivider = com.quanetro.qrcode.sdk.core.R.styleable.MenuView_android_horizontalDivider;

        public static int MenuView_android_itemBackground = com.quanetro.qrcode.sdk.core.R.styleable.MenuView_android_itemBackground;

        public static int MenuView_android_itemIconDisabledAlpha = com.quanetro.qrcode.sdk.core.R.styleable.MenuView_android_itemIconDisabledAlpha;

        public static int MenuView_android_itemTextAppearance = com.quanetro.qrcode.sdk.core.R.styleable.MenuView_android_itemTextAppearance;

        public static int MenuView_android_verticalDivider = com.quanetro.qrcode.sdk.core.R.styleable.MenuView_android_verticalDivider;

        public static int MenuView_android_windowAnimationStyle = com.quanetro.qrcode.sdk.core.R.styleable.MenuView_android_windowAnimationStyle;

        public static int MenuView_preserveIconSpacing = com.quanetro.qrcode.sdk.core.R.styleable.MenuView_preserveIconSpacing;

        public static int MenuView_subMenuArrow = com.quanetro.qrcode.sdk.core.R.styleable.MenuView_subMenuArrow;

        public static int[] PopupWindow = com.quanetro.qrcode.sdk.core.R.styleable.PopupWindow;

        public static int PopupWindow_android_popupAnimationStyle = com.quanetro.qrcode.sdk.core.R.styleable.PopupWindow_android_popupAnimationStyle;

        public static int PopupWindow_android_popupBackground = com.quanetro.qrcode.sdk.core.R.styleable.PopupWindow_android_popupBackground;

        public static int PopupWindow_overlapAnchor = com.quanetro.qrcode.sdk.core.R.styleable.PopupWindow_overlapAnchor;

        public static int[] PopupWindowBackgroundState = com.quanetro.qrcode.sdk.core.R.styleable.PopupWindowBackgroundState;

        public static int PopupWindowBackgroundState_state_above_anchor = com.quanetro.qrcode.sdk.core.R.styleable.PopupWindowBackgroundState_state_above_anchor;

        public static int[] RecycleListView = com.quanetro.qrcode.sdk.core.R.styleable.RecycleListView;

        public static int RecycleListView_paddingBottomNoButtons = com.quanetro.qrcode.sdk.core.R.styleable.RecycleListView_paddingBottomNoButtons;

        public static int RecycleListView_paddingTopNoTitle = com.quanetro.qrcode.sdk.core.R.styleable.RecycleListView_paddingTopNoTitle;

        public static int[] SearchView = com.quanetro.qrcode.sdk.core.R.styleable.SearchView;

        public static int SearchView_android_focusable = com.quanetro.qrcode.sdk.core.R.styleable.SearchView_android_focusable;

        public static int SearchView_android_imeOptions = com.quanetro.qrcode.sdk.core.R.styleable.SearchView_android_imeOptions;

        public static int SearchView_android_inputType = com.quanetro.qrcode.sdk.core.R.styleable.SearchView_android_inputType;

        public static int SearchView_android_maxWidth = com.quanetro.qrcode.sdk.core.R.styleable.SearchView_android_maxWidth;

        public static int SearchView_closeIcon = com.quanetro.qrcode.sdk.core.R.styleable.SearchView_closeIcon;

        public static int SearchView_commitIcon = com.quanetro.qrcode.sdk.core.R.styleable.SearchView_commitIcon;

        public static int SearchView_defaultQueryHint = com.quanetro.qrcode.sdk.core.R.styleable.SearchView_defaultQueryHint;

        public static int SearchView_goIcon = com.quanetro.qrcode.sdk.core.R.styleable.SearchView_goIcon;

        public static int SearchView_iconifiedByDefault = com.quanetro.qrcode.sdk.core.R.styleable.SearchView_iconifiedByDefault;

        public static int SearchView_layout = com.quanetro.qrcode.sdk.core.R.styleable.SearchView_layout;

        public static int SearchView_queryBackground = com.quanetro.qrcode.sdk.core.R.styleable.SearchView_queryBackground;

        public static int SearchView_queryHint = com.quanetro.qrcode.sdk.core.R.styleable.SearchView_queryHint;

        public static int SearchView_searchHintIcon = com.quanetro.qrcode.sdk.core.R.styleable.SearchView_searchHintIcon;

        public static int SearchView_searchIcon = com.quanetro.qrcode.sdk.core.R.styleable.SearchView_searchIcon;

        public static int SearchView_submitBackground = com.quanetro.qrcode.sdk.core.R.styleable.SearchView_submitBackground;

        public static int SearchView_suggestionRowLayout = com.quanetro.qrcode.sdk.core.R.styleable.SearchView_suggestionRowLayout;

        public static int SearchView_voiceIcon = com.quanetro.qrcode.sdk.core.R.styleable.SearchView_voiceIcon;

        public static int[] Spinner = com.quanetro.qrcode.sdk.core.R.styleable.Spinner;

        public static int Spinner_android_dropDownWidth = com.quanetro.qrcode.sdk.core.R.styleable.Spinner_android_dropDownWidth;

        public static int Spinner_android_entries = com.quanetro.qrcode.sdk.core.R.styleable.Spinner_android_entries;

        public static int Spinner_android_popupBackground = com.quanetro.qrcode.sdk.core.R.styleable.Spinner_android_popupBackground;

        public static int Spinner_android_prompt = com.quanetro.qrcode.sdk.core.R.styleable.Spinner_android_prompt;

        public static int Spinner_popupTheme = com.quanetro.qrcode.sdk.core.R.styleable.Spinner_popupTheme;

        public static int[] SwitchCompat = com.quanetro.qrcode.sdk.core.R.styleable.SwitchCompat;

        public static int SwitchCompat_android_textOff = com.quanetro.qrcode.sdk.core.R.styleable.SwitchCompat_android_textOff;

        public static int SwitchCompat_android_textOn = com.quanetro.qrcode.sdk.core.R.styleable.SwitchCompat_android_textOn;

        public static int SwitchCompat_android_thumb = com.quanetro.qrcode.sdk.core.R.styleable.SwitchCompat_android_thumb;

        public static int SwitchCompat_showText = com.quanetro.qrcode.sdk.core.R.styleable.SwitchCompat_showText;

        public static int SwitchCompat_splitTrack = com.quanetro.qrcode.sdk.core.R.styleable.SwitchCompat_splitTrack;

        public static int SwitchCompat_switchMinWidth = com.quanetro.qrcode.sdk.core.R.styleable.SwitchCompat_switchMinWidth;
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

    public static final class dimen {
        public static int notification_action_icon_size = com.quanetro.qrcode.sdk.core.R.dimen.notification_action_icon_size;
        public static int notification_action_text_size = com.quanetro.qrcode.sdk.core.R.dimen.notification_action_text_size;
        public static int notification_big_circle_margin = com.quanetro.qrcode.sdk.core.R.dimen.notification_big_circle_margin;
        public static int notification_content_margin_start = com.quanetro.qrcode.sdk.core.R.dimen.notification_content_margin_start;
        public static int notification_large_icon_height = com.quanetro.qrcode.sdk.core.R.dimen.notification_large_icon_height;
        public static int notification_large_icon_width = com.quanetro.qrcode.sdk.core.R.dimen.notification_large_icon_width;
        public static int notification_main_column_padding_top = com.quanetro.qrcode.sdk.core.R.dimen.notification_main_column_padding_top;
        public static int notification_media_narrow_margin = com.quanetro.qrcode.sdk.core.R.dimen.notification_media_narrow_margin;
        public static int notification_right_icon_size = com.quanetro.qrcode.sdk.core.R.dimen.notification_right_icon_size;
        public static int notification_right_side_padding_top = com.quanetro.qrcode.sdk.core.R.dimen.notification_right_side_padding_top;
        public static int notification_small_icon_background_padding = com.quanetro.qrcode.sdk.core.R.dimen.notification_small_icon_background_padding;
        public static int notification_small_icon_size_as_large = com.quanetro.qrcode.sdk.core.R.dimen.notification_small_icon_size_as_large;
        public static int notification_subtext_size = com.quanetro.qrcode.sdk.core.R.dimen.notification_subtext_size;
        public static int notification_top_pad = com.quanetro.qrcode.sdk.core.R.dimen.notification_top_pad;
        public static int notification_top_pad_large_text = com.quanetro.qrcode.sdk.core.R.dimen.notification_top_pad_large_text;
        public static int abc_action_bar_content_inset_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_action_bar_content_inset_material;
        public static int abc_action_bar_default_padding_end_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_action_bar_default_padding_end_material;
        public static int abc_action_bar_default_padding_start_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_action_bar_default_padding_start_material;
        public static int abc_action_bar_icon_vertical_padding_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_action_bar_icon_vertical_padding_material;
        public static int abc_action_bar_overflow_padding_end_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_action_bar_overflow_padding_end_material;
        public static int abc_action_bar_overflow_padding_start_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_action_bar_overflow_padding_start_material;
        public static int abc_action_bar_stacked_tab_max_width = com.quanetro.qrcode.sdk.core.R.dimen.abc_action_bar_stacked_tab_max_width;
        public static int abc_action_bar_subtitle_bottom_margin_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_action_bar_subtitle_bottom_margin_material;
        public static int abc_action_bar_subtitle_top_margin_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_action_bar_subtitle_top_margin_material;
        public static int abc_action_button_min_height_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_action_button_min_height_material;
        public static int abc_action_button_min_width_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_action_button_min_width_material;
        public static int abc_action_button_min_width_overflow_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_action_button_min_width_overflow_material;
        public static int abc_alert_dialog_button_bar_height = com.quanetro.qrcode.sdk.core.R.dimen.abc_alert_dialog_button_bar_height;
        public static int abc_button_inset_horizontal_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_button_inset_horizontal_material;
        public static int abc_button_inset_vertical_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_button_inset_vertical_material;
        public static int abc_button_padding_horizontal_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_button_padding_horizontal_material;
        public static int abc_button_padding_vertical_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_button_padding_vertical_material;
        public static int abc_config_prefDialogWidth = com.quanetro.qrcode.sdk.core.R.dimen.abc_config_prefDialogWidth;
        public static int abc_control_corner_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_control_corner_material;
        public static int abc_control_inset_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_control_inset_material;
        public static int abc_control_padding_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_control_padding_material;
        public static int abc_dialog_fixed_height_major = com.quanetro.qrcode.sdk.core.R.dimen.abc_dialog_fixed_height_major;
        public static int abc_dialog_fixed_height_minor = com.quanetro.qrcode.sdk.core.R.dimen.abc_dialog_fixed_height_minor;
        public static int abc_dialog_fixed_width_major = com.quanetro.qrcode.sdk.core.R.dimen.abc_dialog_fixed_width_major;
        public static int abc_dialog_fixed_width_minor = com.quanetro.qrcode.sdk.core.R.dimen.abc_dialog_fixed_width_minor;
        public static int abc_dialog_list_padding_bottom_no_buttons = com.quanetro.qrcode.sdk.core.R.dimen.abc_dialog_list_padding_bottom_no_buttons;
        public static int abc_dialog_list_padding_top_no_title = com.quanetro.qrcode.sdk.core.R.dimen.abc_dialog_list_padding_top_no_title;
        public static int abc_dialog_min_width_major = com.quanetro.qrcode.sdk.core.R.dimen.abc_dialog_min_width_major;
        public static int abc_dialog_min_width_minor = com.quanetro.qrcode.sdk.core.R.dimen.abc_dialog_min_width_minor;
        public static int abc_dialog_padding_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_dialog_padding_material;
        public static int abc_dialog_padding_top_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_dialog_padding_top_material;
        public static int abc_disabled_alpha_material_dark = com.quanetro.qrcode.sdk.core.R.dimen.abc_disabled_alpha_material_dark;
        public static int abc_disabled_alpha_material_light = com.quanetro.qrcode.sdk.core.R.dimen.abc_disabled_alpha_material_light;
        public static int abc_dropdownitem_icon_width = com.quanetro.qrcode.sdk.core.R.dimen.abc_dropdownitem_icon_width;
        public static int abc_dropdownitem_text_padding_left = com.quanetro.qrcode.sdk.core.R.dimen.abc_dropdownitem_text_padding_left;
        public static int abc_dropdownitem_text_padding_right = com.quanetro.qrcode.sdk.core.R.dimen.abc_dropdownitem_text_padding_right;
        public static int abc_edit_text_inset_bottom_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_edit_text_inset_bottom_material;
        public static int abc_edit_text_inset_horizontal_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_edit_text_inset_horizontal_material;
        public static int abc_edit_text_inset_top_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_edit_text_inset_top_material;
        public static int abc_floating_window_z = com.quanetro.qrcode.sdk.core.R.dimen.abc_floating_window_z;
        public static int abc_list_item_padding_horizontal_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_list_item_padding_horizontal_material;
        public static int abc_panel_menu_list_width = com.quanetro.qrcode.sdk.core.R.dimen.abc_panel_menu_list_width;
        public static int abc_progress_bar_height_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_progress_bar_height_material;
        public static int abc_search_view_preferred_width = com.quanetro.qrcode.sdk.core.R.dimen.abc_search_view_preferred_width;
        public static int abc_seekbar_track_background_height_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_seekbar_track_background_height_material;
        public static int abc_seekbar_track_progress_height_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_seekbar_track_progress_height_material;
        public static int abc_select_dialog_padding_start_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_select_dialog_padding_start_material;
        public static int abc_switch_padding = com.quanetro.qrcode.sdk.core.R.dimen.abc_switch_padding;
        public static int abc_text_size_body_1_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_text_size_body_1_material;
        public static int abc_text_size_body_2_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_text_size_body_2_material;
        public static int abc_text_size_button_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_text_size_button_material;
        public static int abc_text_size_caption_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_text_size_caption_material;
        public static int abc_text_size_display_1_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_text_size_display_1_material;
        public static int abc_text_size_display_2_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_text_size_display_2_material;
        public static int abc_text_size_display_3_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_text_size_display_3_material;
        public static int abc_text_size_display_4_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_text_size_display_4_material;
        public static int abc_text_size_headline_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_text_size_headline_material;
        public static int abc_text_size_large_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_text_size_large_material;
        public static int abc_text_size_medium_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_text_size_medium_material;
        public static int abc_text_size_menu_header_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_text_size_menu_header_material;
        public static int abc_text_size_menu_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_text_size_menu_material;
        public static int abc_text_size_small_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_text_size_small_material;
        public static int abc_text_size_subhead_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_text_size_subhead_material;
        public static int abc_text_size_subtitle_material_toolbar = com.quanetro.qrcode.sdk.core.R.dimen.abc_text_size_subtitle_material_toolbar;
        public static int abc_text_size_title_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_text_size_title_material;
        public static int abc_text_size_title_material_toolbar = com.quanetro.qrcode.sdk.core.R.dimen.abc_text_size_title_material_toolbar;
        public static int abc_action_bar_content_inset_with_nav = com.quanetro.qrcode.sdk.core.R.dimen.abc_action_bar_content_inset_with_nav;
        public static int abc_action_bar_stacked_max_height = com.quanetro.qrcode.sdk.core.R.dimen.abc_action_bar_stacked_max_height;
        public static int abc_action_bar_elevation_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_action_bar_elevation_material;
        public static int abc_action_bar_default_height_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_action_bar_default_height_material;
        public static int abc_action_bar_progress_bar_size = com.quanetro.qrcode.sdk.core.R.dimen.abc_action_bar_progress_bar_size;
        public static int abc_dialog_title_divider_material = com.quanetro.qrcode.sdk.core.R.dimen.abc_dialog_title_divider_material;
        public static int abc_search_view_preferred_height = com.quanetro.qrcode.sdk.core.R.dimen.abc_search_view_preferred_height;
        public static int disabled_alpha_material_dark = com.quanetro.qrcode.sdk.core.R.dimen.disabled_alpha_material_dark;
        public static int disabled_alpha_material_light = com.quanetro.qrcode.sdk.core.R.dimen.disabled_alpha_material_light;
        public static int highlight_alpha_material_colored = com.quanetro.qrcode.sdk.core.R.dimen.highlight_alpha_material_colored;
        public static int highlight_alpha_material_dark = com.quanetro.qrcode.sdk.core.R.dimen.highlight_alpha_material_dark;
        public static int highlight_alpha_material_light = com.quanetro.qrcode.sdk.core.R.dimen.highlight_alpha_material_light;
        public static int hint_alpha_material_dark = com.quanetro.qrcode.sdk.core.R.dimen.hint_alpha_material_dark;
        public static int hint_alpha_material_light = com.quanetro.qrcode.sdk.core.R.dimen.hint_alpha_material_light;
        public static int hint_pressed_alpha_material_dark = com.quanetro.qrcode.sdk.core.R.dimen.hint_pressed_alpha_material_dark;
        public static int hint_pressed_alpha_material_light = com.quanetro.qrcode.sdk.core.R.dimen.hint_pressed_alpha_material_light;
        public static int abc_cascading_menus_min_smallest_width = com.quanetro.qrcode.sdk.core.R.dimen.abc_cascading_menus_min_smallest_width;
    }
}
