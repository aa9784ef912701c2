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
    }


}
