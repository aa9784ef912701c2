package com.welmevik.qrcodesdk;

// The nested dimen class maps dimension constants to the core SDK's resource values.
public final class R {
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
