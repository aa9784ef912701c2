package com.quanetro.qrcode.sdk.core2;

// Holds the color, bool and attr constant holders, each copying values from
// the SDK's own resource identifiers.
public final class R {

    public static final class attr {
        public static int actionBarDivider = com.quanetro.qrcode.sdk.R.attr.actionBarDivider;

        public static int actionBarItemBackground = com.quanetro.qrcode.sdk.R.attr.actionBarItemBackground;

        public static int actionBarPopupTheme = com.quanetro.qrcode.sdk.R.attr.actionBarPopupTheme;

        public static int actionBarSize = com.quanetro.qrcode.sdk.R.attr.actionBarSize;

        public static int actionBarSplitStyle = com.quanetro.qrcode.sdk.R.attr.actionBarSplitStyle;

        public static int actionBarStyle = com.quanetro.qrcode.sdk.R.attr.actionBarStyle;

        public static int actionBarTabBarStyle = com.quanetro.qrcode.sdk.R.attr.actionBarTabBarStyle;

        public static int actionBarTabStyle = com.quanetro.qrcode.sdk.R.attr.actionBarTabStyle;

        public static int actionBarTabTextStyle = com.quanetro.qrcode.sdk.R.attr.actionBarTabTextStyle;

        public static int actionBarTheme = com.quanetro.qrcode.sdk.R.attr.actionBarTheme;

        public static int actionBarWidgetTheme = com.quanetro.qrcode.sdk.R.attr.actionBarWidgetTheme;

        public static int actionButtonStyle = com.quanetro.qrcode.sdk.R.attr.actionButtonStyle;

        public static int actionDropDownStyle = com.quanetro.qrcode.sdk.R.attr.actionDropDownStyle;

        public static int actionLayout = com.quanetro.qrcode.sdk.R.attr.actionLayout;

        public static int actionMenuTextAppearance = com.quanetro.qrcode.sdk.R.attr.actionMenuTextAppearance;

        public static int actionMenuTextColor = com.quanetro.qrcode.sdk.R.attr.actionMenuTextColor;

        public static int actionModeBackground = com.quanetro.qrcode.sdk.R.attr.actionModeBackground;

        public static int actionModeCloseButtonStyle = com.quanetro.qrcode.sdk.R.attr.actionModeCloseButtonStyle;

        public static int actionModeCloseDrawable = com.quanetro.qrcode.sdk.R.attr.actionModeCloseDrawable;

        public static int actionModeCopyDrawable = com.quanetro.qrcode.sdk.R.attr.actionModeCopyDrawable;

        public static int actionModeCutDrawable = com.quanetro.qrcode.sdk.R.attr.actionModeCutDrawable;

        public static int actionModeFindDrawable = com.quanetro.qrcode.sdk.R.attr.actionModeFindDrawable;

        public static int actionModePasteDrawable = com.quanetro.qrcode.sdk.R.attr.actionModePasteDrawable;

        public static int actionModePopupWindowStyle = com.quanetro.qrcode.sdk.R.attr.actionModePopupWindowStyle;

        public static int actionModeSelectAllDrawable = com.quanetro.qrcode.sdk.R.attr.actionModeSelectAllDrawable;

        public static int actionModeShareDrawable = com.quanetro.qrcode.sdk.R.attr.actionModeShareDrawable;

        public static int actionModeSplitBackground = com.quanetro.qrcode.sdk.R.attr.actionModeSplitBackground;

        public static int actionModeStyle = com.quanetro.qrcode.sdk.R.attr.actionModeStyle;

        public static int actionModeWebSearchDrawable = com.quanetro.qrcode.sdk.R.attr.actionModeWebSearchDrawable;

        public static int actionOverflowButtonStyle = com.quanetro.qrcode.sdk.R.attr.actionOverflowButtonStyle;

        public static int actionOverflowMenuStyle = com.quanetro.qrcode.sdk.R.attr.actionOverflowMenuStyle;

        public static int actionProviderClass = com.quanetro.qrcode.sdk.R.attr.actionProviderClass;

        public static int actionViewClass = com.quanetro.qrcode.sdk.R.attr.actionViewClass;

        public static int activityChooserViewStyle = com.quanetro.qrcode.sdk.R.attr.activityChooserViewStyle;

        public static int alertDialogButtonGroupStyle = com.quanetro.qrcode.sdk.R.attr.alertDialogButtonGroupStyle;

        public static int alertDialogCenterButtons = com.quanetro.qrcode.sdk.R.attr.alertDialogCenterButtons;

        public static int alertDialogStyle = com.quanetro.qrcode.sdk.R.attr.alertDialogStyle;

        public static int alertDialogTheme = com.quanetro.qrcode.sdk.R.attr.alertDialogTheme;

        public static int allowStacking = com.quanetro.qrcode.sdk.R.attr.allowStacking;

        public static int alpha = com.quanetro.qrcode.sdk.R.attr.alpha;

        public static int arrowHeadLength = com.quanetro.qrcode.sdk.R.attr.arrowHeadLength;

        public static int arrowShaftLength = com.quanetro.qrcode.sdk.R.attr.arrowShaftLength;

        public static int autoCompleteTextViewStyle = com.quanetro.qrcode.sdk.R.attr.autoCompleteTextViewStyle;

        public static int background = com.quanetro.qrcode.sdk.R.attr.background;

        public static int backgroundSplit = com.quanetro.qrcode.sdk.R.attr.backgroundSplit;

        public static int backgroundStacked = com.quanetro.qrcode.sdk.R.attr.backgroundStacked;

        public static int backgroundTint = com.quanetro.qrcode.sdk.R.attr.backgroundTint;

        public static int backgroundTintMode = com.quanetro.qrcode.sdk.R.attr.backgroundTintMode;

        public static int barLength = com.quanetro.qrcode.sdk.R.attr.barLength;

        public static int borderlessButtonStyle = com.quanetro.qrcode.sdk.R.attr.borderlessButtonStyle;

        public static int buttonBarButtonStyle = com.quanetro.qrcode.sdk.R.attr.buttonBarButtonStyle;

        public static int buttonBarNegativeButtonStyle = com.quanetro.qrcode.sdk.R.attr.buttonBarNegativeButtonStyle;

        public static int buttonBarNeutralButtonStyle = com.quanetro.qrcode.sdk.R.attr.buttonBarNeutralButtonStyle;

        public static int buttonBarPositiveButtonStyle = com.quanetro.qrcode.sdk.R.attr.buttonBarPositiveButtonStyle;

        public static int buttonBarStyle = com.quanetro.qrcode.sdk.R.attr.buttonBarStyle;

        public static int buttonGravity = com.quanetro.qrcode.sdk.R.attr.buttonGravity;

        public static int buttonPanelSideLayout = com.quanetro.qrcode.sdk.R.attr.buttonPanelSideLayout;

        public static int buttonStyle = com.quanetro.qrcode.sdk.R.attr.buttonStyle;

        public static int buttonStyleSmall = com.quanetro.qrcode.sdk.R.attr.buttonStyleSmall;

        public static int buttonTint = com.quanetro.qrcode.sdk.R.attr.buttonTint;

        public static int buttonTintMode = com.quanetro.qrcode.sdk.R.attr.buttonTintMode;

        public static int checkboxStyle = com.quanetro.qrcode.sdk.R.attr.checkboxStyle;

        public static int checkedTextViewStyle = com.quanetro.qrcode.sdk.R.attr.checkedTextViewStyle;

        public static int closeIcon = com.quanetro.qrcode.sdk.R.attr.closeIcon;

        public static int closeItemLayout = com.quanetro.qrcode.sdk.R.attr.closeItemLayout;

        public static int collapseContentDescription = com.quanetro.qrcode.sdk.R.attr.collapseContentDescription;

        public static int collapseIcon = com.quanetro.qrcode.sdk.R.attr.collapseIcon;

        public static int color = com.quanetro.qrcode.sdk.R.attr.color;

        public static int colorAccent = com.quanetro.qrcode.sdk.R.attr.colorAccent;

        public static int colorBackgroundFloating = com.quanetro.qrcode.sdk.R.attr.colorBackgroundFloating;

        public static int colorButtonNormal = com.quanetro.qrcode.sdk.R.attr.colorButtonNormal;

        public static int colorControlActivated = com.quanetro.qrcode.sdk.R.attr.colorControlActivated;

        public static int colorControlHighlight = com.quanetro.qrcode.sdk.R.attr.colorControlHighlight;

        public static int colorControlNormal = com.quanetro.qrcode.sdk.R.attr.colorControlNormal;

        public static int colorPrimary = com.quanetro.qrcode.sdk.R.attr.colorPrimary;

        public static int colorPrimaryDark = com.quanetro.qrcode.sdk.R.attr.colorPrimaryDark;

        public static int colorSwitchThumbNormal = com.quanetro.qrcode.sdk.R.attr.colorSwitchThumbNormal;

        public static int commitIcon = com.quanetro.qrcode.sdk.R.attr.commitIcon;

        public static int contentDescription = com.quanetro.qrcode.sdk.R.attr.contentDescription;

        public static int contentInsetEnd = com.quanetro.qrcode.sdk.R.attr.contentInsetEnd;

        public static int contentInsetEndWithActions = com.quanetro.qrcode.sdk.R.attr.contentInsetEndWithActions;

        public static int contentInsetLeft = com.quanetro.qrcode.sdk.R.attr.contentInsetLeft;

        public static int contentInsetRight = com.quanetro.qrcode.sdk.R.attr.contentInsetRight;

        public static int contentInsetStart = com.quanetro.qrcode.sdk.R.attr.contentInsetStart;

        public static int contentInsetStartWithNavigation = com.quanetro.qrcode.sdk.R.attr.contentInsetStartWithNavigation;

        public static int controlBackground = com.quanetro.qrcode.sdk.R.attr.controlBackground;

        public static int customNavigationLayout = com.quanetro.qrcode.sdk.R.attr.customNavigationLayout;

        public static int defaultQueryHint = com.quanetro.qrcode.sdk.R.attr.defaultQueryHint;

        public static int dialogPreferredPadding = com.quanetro.qrcode.sdk.R.attr.dialogPreferredPadding;

        public static int dialogTheme = com.quanetro.qrcode.sdk.R.attr.dialogTheme;

        public static int displayOptions = com.quanetro.qrcode.sdk.R.attr.displayOptions;

        public static int divider = com.quanetro.qrcode.sdk.R.attr.divider;

        public static int dividerHorizontal = com.quanetro.qrcode.sdk.R.attr.dividerHorizontal;

        public static int dividerPadding = com.quanetro.qrcode.sdk.R.attr.dividerPadding;

        public static int dividerVertical = com.quanetro.qrcode.sdk.R.attr.dividerVertical;

        public static int drawableSize = com.quanetro.qrcode.sdk.R.attr.drawableSize;

        public static int drawerArrowStyle = com.quanetro.qrcode.sdk.R.attr.drawerArrowStyle;

        public static int dropDownListViewStyle = com.quanetro.qrcode.sdk.R.attr.dropDownListViewStyle;

        public static int dropdownListPreferredItemHeight = com.quanetro.qrcode.sdk.R.attr.dropdownListPreferredItemHeight;

        public static int editTextBackground = com.quanetro.qrcode.sdk.R.attr.editTextBackground;

        public static int editTextColor = com.quanetro.qrcode.sdk.R.attr.editTextColor;

        public static int editTextStyle = com.quanetro.qrcode.sdk.R.attr.editTextStyle;

        public static int elevation = com.quanetro.qrcode.sdk.R.attr.elevation;

        public static int expandActivityOverflowButtonDrawable = com.quanetro.qrcode.sdk.R.attr.expandActivityOverflowButtonDrawable;

        public static int gapBetweenBars = com.quanetro.qrcode.sdk.R.attr.gapBetweenBars;

        public static int goIcon = com.quanetro.qrcode.sdk.R.attr.goIcon;

        public static int height = com.quanetro.qrcode.sdk.R.attr.height;
    }

    public static final class bool {
        public static int abc_action_bar_embed_tabs = com.quanetro.qrcode.sdk.R.bool.abc_action_bar_embed_tabs;

        public static int abc_allow_stacked_button_bar = com.quanetro.qrcode.sdk.R.bool.abc_allow_stacked_button_bar;

        public static int abc_config_actionMenuItemAllCaps = com.quanetro.qrcode.sdk.R.bool.abc_config_actionMenuItemAllCaps;

        public static int abc_config_closeDialogWhenTouchOutside = com.quanetro.qrcode.sdk.R.bool.abc_config_closeDialogWhenTouchOutside;

        public static int abc_config_showMenuShortcutsWhenKeyboardPresent = com.quanetro.qrcode.sdk.R.bool.abc_config_showMenuShortcutsWhenKeyboardPresent;
    }

    public static final class color {
        public static int abc_background_cache_hint_selector_material_dark = com.quanetro.qrcode.sdk.R.color.abc_background_cache_hint_selector_material_dark;

        public static int abc_background_cache_hint_selector_material_light = com.quanetro.qrcode.sdk.R.color.abc_background_cache_hint_selector_material_light;

        public static int abc_btn_colored_borderless_text_material = com.quanetro.qrcode.sdk.R.color.abc_btn_colored_borderless_text_material;

        public static int abc_btn_colored_text_material = com.quanetro.qrcode.sdk.R.color.abc_btn_colored_text_material;

        public static int abc_color_highlight_material = com.quanetro.qrcode.sdk.R.color.abc_color_highlight_material;

        public static int abc_hint_foreground_material_dark = com.quanetro.qrcode.sdk.R.color.abc_hint_foreground_material_dark;

        public static int abc_hint_foreground_material_light = com.quanetro.qrcode.sdk.R.color.abc_hint_foreground_material_light;

        public static int abc_input_method_navigation_guard = com.quanetro.qrcode.sdk.R.color.abc_input_method_navigation_guard;

        public static int abc_primary_text_disable_only_material_dark = com.quanetro.qrcode.sdk.R.color.abc_primary_text_disable_only_material_dark;

        public static int abc_primary_text_disable_only_material_light = com.quanetro.qrcode.sdk.R.color.abc_primary_text_disable_only_material_light;

        public static int abc_primary_text_material_dark = com.quanetro.qrcode.sdk.R.color.abc_primary_text_material_dark;

        public static int abc_primary_text_material_light = com.quanetro.qrcode.sdk.R.color.abc_primary_text_material_light;

        public static int abc_search_url_text = com.quanetro.qrcode.sdk.R.color.abc_search_url_text;

        public static int abc_search_url_text_normal = com.quanetro.qrcode.sdk.R.color.abc_search_url_text_normal;

        public static int abc_search_url_text_pressed = com.quanetro.qrcode.sdk.R.color.abc_search_url_text_pressed;

        public static int abc_search_url_text_selected = com.quanetro.qrcode.sdk.R.color.abc_search_url_text_selected;

        public static int abc_secondary_text_material_dark = com.quanetro.qrcode.sdk.R.color.abc_secondary_text_material_dark;

        public static int abc_secondary_text_material_light = com.quanetro.qrcode.sdk.R.color.abc_secondary_text_material_light;

        public static int abc_tint_btn_checkable = com.quanetro.qrcode.sdk.R.color.abc_tint_btn_checkable;

        public static int abc_tint_default = com.quanetro.qrcode.sdk.R.color.abc_tint_default;

        public static int abc_tint_edittext = com.quanetro.qrcode.sdk.R.color.abc_tint_edittext;

        public static int abc_tint_seek_thumb = com.quanetro.qrcode.sdk.R.color.abc_tint_seek_thumb;

        public static int abc_tint_spinner = com.quanetro.qrcode.sdk.R.color.abc_tint_spinner;

        public static int abc_tint_switch_thumb = com.quanetro.qrcode.sdk.R.color.abc_tint_switch_thumb;

        public static int abc_tint_switch_track = com.quanetro.qrcode.sdk.R.color.abc_tint_switch_track;

        public static int accent_material_dark = com.quanetro.qrcode.sdk.R.color.accent_material_dark;

        public static int accent_material_light = com.quanetro.qrcode.sdk.R.color.accent_material_light;

        public static int background_floating_material_dark = com.quanetro.qrcode.sdk.R.color.background_floating_material_dark;

        public static int background_floating_material_light = com.quanetro.qrcode.sdk.R.color.background_floating_material_light;

        public static int background_material_dark = com.quanetro.qrcode.sdk.R.color.background_material_dark;

        public static int background_material_light = com.quanetro.qrcode.sdk.R.color.background_material_light;

        public static int bright_foreground_disabled_material_dark = com.quanetro.qrcode.sdk.R.color.bright_foreground_disabled_material_dark;

        public static int bright_foreground_disabled_material_light = com.quanetro.qrcode.sdk.R.color.bright_foreground_disabled_material_light;

        public static int bright_foreground_inverse_material_dark = com.quanetro.qrcode.sdk.R.color.bright_foreground_inverse_material_dark;

        public static int bright_foreground_inverse_material_light = com.quanetro.qrcode.sdk.R.color.bright_foreground_inverse_material_light;

        public static int bright_foreground_material_dark = com.quanetro.qrcode.sdk.R.color.bright_foreground_material_dark;

        public static int bright_foreground_material_light = com.quanetro.qrcode.sdk.R.color.bright_foreground_material_light;

        public static int button_material_dark = com.quanetro.qrcode.sdk.R.color.button_material_dark;

        public static int button_material_light = com.quanetro.qrcode.sdk.R.color.button_material_light;

        public static int dim_foreground_disabled_material_dark = com.quanetro.qrcode.sdk.R.color.dim_foreground_disabled_material_dark;

        public static int dim_foreground_disabled_material_light = com.quanetro.qrcode.sdk.R.color.dim_foreground_disabled_material_light;

        public static int dim_foreground_material_dark = com.quanetro.qrcode.sdk.R.color.dim_foreground_material_dark;

        public static int dim_foreground_material_light = com.quanetro.qrcode.sdk.R.color.dim_foreground_material_light;

        public static int foreground_material_dark = com.quanetro.qrcode.sdk.R.color.foreground_material_dark;

        public static int foreground_material_light = com.quanetro.qrcode.sdk.R.color.foreground_material_light;

        public static int highlighted_text_material_dark = com.quanetro.qrcode.sdk.R.color.highlighted_text_material_dark;

        public static int highlighted_text_material_light = com.quanetro.qrcode.sdk.R.color.highlighted_text_material_light;

        public static int material_blue_grey_800 = com.quanetro.qrcode.sdk.R.color.material_blue_grey_800;

        public static int material_blue_grey_900 = com.quanetro.qrcode.sdk.R.color.material_blue_grey_900;

        public static int material_blue_grey_950 = com.quanetro.qrcode.sdk.R.color.material_blue_grey_950;

        public static int material_deep_teal_200 = com.quanetro.qrcode.sdk.R.color.material_deep_teal_200;

        public static int material_deep_teal_500 = com.quanetro.qrcode.sdk.R.color.material_deep_teal_500;

        public static int material_grey_100 = com.quanetro.qrcode.sdk.R.color.material_grey_100;

        public static int material_grey_300 = com.quanetro.qrcode.sdk.R.color.material_grey_300;

        public static int material_grey_50 = com.quanetro.qrcode.sdk.R.color.material_grey_50;

        public static int material_grey_600 = com.quanetro.qrcode.sdk.R.color.material_grey_600;

        public static int material_grey_800 = com.quanetro.qrcode.sdk.R.color.material_grey_800;

        public static int material_grey_850 = com.quanetro.qrcode.sdk.R.color.material_grey_850;

        public static int material_grey_900 = com.quanetro.qrcode.sdk.R.color.material_grey_900;

        public static int notification_action_color_filter = com.quanetro.qrcode.sdk.R.color.notification_action_color_filter;

        public static int notification_icon_bg_color = com.quanetro.qrcode.sdk.R.color.notification_icon_bg_color;

        public static int notification_material_background_media_default_color = com.quanetro.qrcode.sdk.R.color.notification_material_background_media_default_color;

        public static int primary_dark_material_dark = com.quanetro.qrcode.sdk.R.color.primary_dark_material_dark;

        public static int primary_dark_material_light = com.quanetro.qrcode.sdk.R.color.primary_dark_material_light;

        public static int primary_material_dark = com.quanetro.qrcode.sdk.R.color.primary_material_dark;

        public static int primary_material_light = com.quanetro.qrcode.sdk.R.color.primary_material_light;

        public static int primary_text_default_material_dark = com.quanetro.qrcode.sdk.R.color.primary_text_default_material_dark;

        public static int primary_text_default_material_light = com.quanetro.qrcode.sdk.R.color.primary_text_default_material_light;

        public static int primary_text_disabled_material_dark = com.quanetro.qrcode.sdk.R.color.primary_text_disabled_material_dark;

        public static int primary_text_disabled_material_light = com.quanetro.qrcode.sdk.R.color.primary_text_disabled_material_light;

        public static int ripple_material_dark = com.quanetro.qrcode.sdk.R.color.ripple_material_dark;

        public static int ripple_material_light = com.quanetro.qrcode.sdk.R.color.ripple_material_light;

        public static int secondary_text_default_material_dark = com.quanetro.qrcode.sdk.R.color.secondary_text_default_material_dark;

        public static int secondary_text_default_material_light = com.quanetro.qrcode.sdk.R.color.secondary_text_default_material_light;

        public static int secondary_text_disabled_material_dark = com.quanetro.qrcode.sdk.R.color.secondary_text_disabled_material_dark;

        public static int secondary_text_disabled_material_light = com.quanetro.qrcode.sdk.R.color.secondary_text_disabled_material_light;

        public static int switch_thumb_disabled_material_dark = com.quanetro.qrcode.sdk.R.color.switch_thumb_disabled_material_dark;

        public static int switch_thumb_disabled_material_light = com.quanetro.qrcode.sdk.R.color.switch_thumb_disabled_material_light;

        public static int switch_thumb_material_dark = com.quanetro.qrcode.sdk.R.color.switch_thumb_material_dark;

        public static int switch_thumb_material_light = com.quanetro.qrcode.sdk.R.color.switch_thumb_material_light;

        public static int switch_thumb_normal_material_dark = com.quanetro.qrcode.sdk.R.color.switch_thumb_normal_material_dark;

        public static int switch_thumb_normal_material_light = com.quanetro.qrcode.sdk.R.color.switch_thumb_normal_material_light;
    }
}
