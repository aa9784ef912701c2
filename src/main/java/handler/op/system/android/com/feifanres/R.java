package handler.op.system.android.com.feifanres;

public final class R {
    public static final class anim {
        public static final int anim_popup_from_bottom_in = 0x7f05001e;
        public static final int animation_grow_from_top = 0x7f050024;
        public static final int animation_grow_from_topright_to_bottomleft = 0x7f050025;
        public static final int animation_popu_grow_from_bottom = 0x7f050026;
        public static final int animation_popu_grow_from_top = 0x7f050027;
        public static final int animation_popu_shrink_from_bottom = 0x7f050028;
        public static final int animation_popu_shrink_from_top = 0x7f050029;
        public static final int animation_shrink_from_bottom = 0x7f05002b;
        public static final int animation_shrink_from_bottomleft_to_topright = 0x7f05002c;
        public static final int side_in_top = 0x7f0500a5;
        public static final int side_out_bottom = 0x7f0500a6;
        public static final int slide_in_bottom = 0x7f0500a9;
    }

    public static final class attr {
        public static final int ddmenuUnselectedIcon = 0x7f010251;
        public static final int ddunderlineColor = 0x7f010249;
        public static final int ddtextSelectedColor = 0x7f01024b;
        public static final int ddtextUnselectedColor = 0x7f01024c;
        public static final int ddmenuBackgroundColor = 0x7f01024d;
        public static final int ddmaskColor = 0x7f01024e;
        public static final int ddmenuSelectedIcon = 0x7f010252;
        public static final int prizeName = 0x7f010292;
        public static final int prizeImage = 0x7f010293;
        public static final int ddmenuNomalIcon = 0x7f010250;
        public static final int ddmenuTextSize = 0x7f01024f;
        public static final int starHalf = 0x7f0102b3;
        public static final int textColorOut = 0x7f010544;
        public static final int dddividerColor = 0x7f01024a;
        public static final int starImageHeight = 0x7f0102ad;
        public static final int gravity = 0x7f010543;
        public static final int textColorCenter = 0x7f010545;
        public static final int starImageSize = 0x7f0102ab;
        public static final int starEmpty = 0x7f0102b1;
        public static final int starCount = 0x7f0102af;
        public static final int starNum = 0x7f0102b0;
        public static final int starImageWidth = 0x7f0102ac;
        public static final int starClickable = 0x7f010347;
        public static final int starImageMargin = 0x7f010346;
        public static final int starFill = 0x7f0102b2;
        public static final int starHalfStart = 0x7f010348;
        public static final int dividerColor = 0x7f010546;
    }

    public static final class bool {
        public static final int pickerview_customTextSize = 0x7f0b000a;
    }

    public static final class color {
        public static final int keyboard_title_color = 0x7f0d02e6;
        public static final int theme_blue = 0x7f0d0464;
        public static final int c10 = 0x7f0d00bf;
        public static final int black = 0x7f0d0068;
        public static final int semitransparent = 0x7f0d0415;
        public static final int recommend_pager_background = 0x7f0d03e0;
        public static final int color_blue_light = 0x7f0d0109;
        public static final int pickerview_topbar_title = 0x7f0d03b3;
        public static final int flash_buy_progres_bar = 0x7f0d0216;
        public static final int line = 0x7f0d0322;
        public static final int default_image_layer_bg = 0x7f0d0168;
        public static final int bgColor_overlay = 0x7f0d0060;
        public static final int transparent = 0x7f0d047d;
        public static final int coupon_list_notice_bg = 0x7f0d014f;
        public static final int background_tab_pressed = 0x7f0d0058;
        public static final int white = 0x7f0d04a6;
        public static final int pickerview_timebtn_pre = 0x7f0d03b2;
        public static final int upgrade_white = 0x7f0d048e;
        public static final int red = 0x7f0d03e2;
        public static final int coupon_list_notice_text = 0x7f0d0150;
        public static final int keyboard_divider = 0x7f0d02e3;
        public static final int tip_backgroud_color = 0x7f0d0473;
        public static final int c8 = 0x7f0d00c6;
        public static final int c0 = 0x7f0d00bd;
        public static final int c3 = 0x7f0d00c1;
        public static final int theme_title_text_color = 0x7f0d0468;
        public static final int pickerview_wheelview_textcolor_center = 0x7f0d03b4;
        public static final int keyboard_background_pressed = 0x7f0d02e2;
        public static final int pickerview_wheelview_textcolor_divider = 0x7f0d03b5;
        public static final int pickerview_timebtn_nor = 0x7f0d03b1;
        public static final int color_2ab5ff = 0x7f0d00f9;
        public static final int one_buy_progress_bar_content = 0x7f0d0382;
        public static final int theme_gray_dark = 0x7f0d0467;
        public static final int blue = 0x7f0d006a;
        public static final int keyboard_title_background = 0x7f0d02e5;
        public static final int c5 = 0x7f0d00c3;
        public static final int app_background_color = 0x7f0d0014;
        public static final int progress_bar_content = 0x7f0d03d3;
        public static final int pickerview_bg_topbar = 0x7f0d03b0;
        public static final int pickerview_wheelview_textcolor_out = 0x7f0d03b6;
        public static final int recommend_item_title_color = 0x7f0d03df;
        public static final int theme_gray = 0x7f0d0466;
        public static final int color_green_subscribe = 0x7f0d011e;
        public static final int divider_color_message_list = 0x7f0d0192;
        public static final int c1 = 0x7f0d00be;
        public static final int c2 = 0x7f0d00c0;
        public static final int c4 = 0x7f0d00c2;
        public static final int c6 = 0x7f0d00c4;
        public static final int c7 = 0x7f0d00c5;
        public static final int c9 = 0x7f0d00c7;
        public static final int color_blue_deep = 0x7f0d0107;
        public static final int color_blue_label = 0x7f0d0108;
        public static final int comment_title_select = 0x7f0d013d;
        public static final int count_down_button_second_remain_color = 0x7f0d0147;
        public static final int divider_color = 0x7f0d0190;
        public static final int home_city_text_color = 0x7f0d02c6;
        public static final int home_tab_divider = 0x7f0d02cc;
        public static final int home_tab_shadow = 0x7f0d02cd;
        public static final int listitem_press_color = 0x7f0d0328;
        public static final int pay_app_background_color = 0x7f0d03a4;
        public static final int pay_color_blue_normal = 0x7f0d03a5;
        public static final int pay_color_disable = 0x7f0d03a6;
        public static final int pay_hightransparent = 0x7f0d03aa;
        public static final int pay_transparent = 0x7f0d03ad;
        public static final int right_menu_text_color = 0x7f0d03f8;
        public static final int semitransparent_white = 0x7f0d0416;
        public static final int shopping_zone_tab_name_focus_color = 0x7f0d043c;
        public static final int shopping_zone_tab_name_normal_color = 0x7f0d043d;
        public static final int tab_shopping_zone_item_text_color = 0x7f0d0515;
        public static final int tab_store_list_color = 0x7f0d0516;
    }

    public static final class dimen {
        public static final int key_button_height = 0x7f090218;
        public static final int text_size_big = 0x7f090317;
        public static final int title_bar_height = 0x7f09031f;
        public static final int default_horizontal_padding = 0x7f090105;
        public static final int h3_1 = 0x7f0901d5;
        public static final int key_board_text = 0x7f090216;
        public static final int divider_height_1 = 0x7f090144;
        public static final int h8 = 0x7f0901db;
        public static final int button_text_size = 0x7f0900c9;
        public static final int default_horizontal_margin = 0x7f090101;
        public static final int h3 = 0x7f0901d4;
        public static final int h2 = 0x7f0901d3;
        public static final int pickerview_topbar_paddingright = 0x7f0902bb;
        public static final int font_size_22 = 0x7f0901c6;
        public static final int seat_column_text_size = 0x7f0902de;
        public static final int h1 = 0x7f0901d2;
        public static final int h_big = 0x7f0901dc;
        public static final int h5 = 0x7f0901d7;
        public static final int h4 = 0x7f0901d6;
        public static final int h7_1 = 0x7f0901da;
        public static final int key_board_title = 0x7f090217;
        public static final int h7 = 0x7f0901d9;
        public static final int pickerview_textsize = 0x7f0902b7;
        public static final int pickerview_topbar_paddingleft = 0x7f0902ba;
        public static final int pickerview_topbar_btn_textsize = 0x7f0902b8;
        public static final int h6 = 0x7f0901d8;
        public static final int pickerview_topbar_height = 0x7f0902b9;
        public static final int pickerview_topbar_title_textsize = 0x7f0902bc;
    }

    public static final class drawable {
        public static final int action_finish = 0x7f020059;
        public static final int ad_default_img_bg_16_9 = 0x7f020063;
        public static final int arrow_down = 0x7f020163;
        public static final int arrow_next_store_item = 0x7f020167;
        public static final int background_round_corner_style_border_green = 0x7f0201c9;
        public static final int background_round_corner_style_solid_green = 0x7f0201cb;
        public static final int background_translucent_round_border_style = 0x7f0201ce;
        public static final int base_search_icon = 0x7f0201d4;
        public static final int bg_black_mask = 0x7f0201db;
        public static final int bg_floor = 0x7f0201f5;
        public static final int bg_floor_display = 0x7f0201f6;
        public static final int bg_frame_round_white = 0x7f020202;
        public static final int big_band_arrow_icon = 0x7f020247;
        public static final int brand_arrow_right = 0x7f020263;
        public static final int brand_selected_2x = 0x7f02028c;
        public static final int color_login_blue_normal = 0x7f021780;
        public static final int color_login_blue_pressed = 0x7f021781;
        public static final int color_register_green_normal = 0x7f021782;
        public static final int color_register_green_pressed = 0x7f021783;
        public static final int common_arrow = 0x7f02041f;
        public static final int common_dialog_bg = 0x7f020426;
        public static final int common_dotline = 0x7f020427;
        public static final int common_drawable_color_disable = 0x7f021784;
        public static final int common_icon_tongyongquan = 0x7f020432;
        public static final int common_list_arrow_right = 0x7f020433;
        public static final int common_list_icon_activity = 0x7f020434;
        public static final int common_list_icon_cai = 0x7f020435;
        public static final int common_list_icon_coupon = 0x7f020436;
        public static final int common_list_icon_line = 0x7f020437;
        public static final int common_list_icon_seat = 0x7f020438;
        public static final int common_list_refresh_rotate = 0x7f020439;
        public static final int common_nav_btn_person_selector = 0x7f02043a;
        public static final int common_nav_icon_mine = 0x7f02043b;
        public static final int common_nav_icon_mine_pressed = 0x7f02043c;
        public static final int common_nav_image_logo = 0x7f02043d;
        public static final int common_part_shadow_down = 0x7f02043e;
        public static final int common_part_shadow_up = 0x7f02043f;
        public static final int common_search_inputbox = 0x7f02044a;
        public static final int common_search_list_tip_shape = 0x7f02044c;
        public static final int common_tab_bg = 0x7f020458;
        public static final int coupon_buy_btn = 0x7f02047a;
        public static final int coupon_buy_empty_btn = 0x7f02047c;
        public static final int coupon_logo_bg = 0x7f02048e;
        public static final int coupon_take_btn = 0x7f020496;
        public static final int coupon_take_empty_btn = 0x7f020497;
        public static final int default_photo_small = 0x7f0204a5;
        public static final int default_photo_small_layer = 0x7f0204a6;
        public static final int detail_item_arrow_selector = 0x7f0204b0;
        public static final int dianp_face_bg = 0x7f0204c8;
        public static final int dianp_face_smiley = 0x7f0204ca;
        public static final int dining_icon_empty = 0x7f0204ce;
        public static final int dining_icon_favourable = 0x7f0204cf;
        public static final int dining_icon_favourable_pressed = 0x7f0204d0;
        public static final int dining_icon_going = 0x7f0204d1;
        public static final int dining_icon_going_pressed = 0x7f0204d2;
        public static final int dining_icon_queue = 0x7f0204d3;
        public static final int dining_icon_queue_pressed = 0x7f0204d4;
        public static final int dining_icon_restaurant = 0x7f0204d5;
        public static final int dining_icon_restaurant_pressed = 0x7f0204d6;
        public static final int dining_icon_stochastic = 0x7f0204d7;
        public static final int dining_icon_stochastic_pressed = 0x7f0204d8;
        public static final int divider = 0x7f0204e3;
        public static final int edit_clear_n = 0x7f0204f3;
        public static final int edit_clear_p = 0x7f0204f4;
        public static final int empty_icon_like = 0x7f020b53;
        public static final int empty_icon_queue = 0x7f020b54;
        public static final int empty_icon_search = 0x7f020b55;
        public static final int empty_icon_wifi = 0x7f020b56;
        public static final int ffpay_menu_more = 0x7f020be4;
        public static final int flash_buy_checkbox_checked = 0x7f020c36;
        public static final int flash_buy_checkbox_unchecked = 0x7f020c38;
        public static final int flashbuy_icon_timepoint = 0x7f020c4a;
        public static final int gradientdark = 0x7f020ccb;
        public static final int gray_bg_popup_window_pay = 0x7f020ccc;
        public static final int gray_bg_popup_window_saoyisao = 0x7f020ccd;
        public static final int home_base_title_back = 0x7f020da0;
        public static final int home_base_title_share = 0x7f020da3;
        public static final int home_explore_tab_selected_indicator = 0x7f020db8;
        public static final int home_icon_food = 0x7f020de4;
        public static final int home_icon_food_selected = 0x7f020de5;
        public static final int home_icon_image_food_selector = 0x7f020deb;
        public static final int home_part_btn_arrow = 0x7f020e21;
        public static final int home_part_btn_arrow_pressed = 0x7f020e22;
        public static final int home_part_image_squredefault = 0x7f020e23;
        public static final int home_pic_dot = 0x7f020e24;
        public static final int home_pic_dot_selected = 0x7f020e25;
        public static final int home_selection_film_icon_star_all = 0x7f020e2a;
        public static final int home_selection_film_icon_star_no = 0x7f020e2b;
        public static final int home_tab_item_selector = 0x7f020e33;
        public static final int icon_addpic_unfocused = 0x7f020f13;
        public static final int icon_calling = 0x7f020f38;
        public static final int icon_compasscheck = 0x7f020f4e;
        public static final int icon_flash_dark = 0x7f020f6d;
        public static final int icon_flash_light = 0x7f020f6e;
        public static final int icon_goods_header_arrow_up = 0x7f020f7c;
        public static final int icon_hook = 0x7f020f8f;
        public static final int icon_information_yellow = 0x7f020f92;
        public static final int icon_login_no = 0x7f020fb4;
        public static final int icon_login_yes = 0x7f020fb5;
        public static final int icon_logo = 0x7f020fb6;
        public static final int icon_lookforcheck = 0x7f020fb7;
        public static final int icon_lookforuncheck = 0x7f020fb8;
        public static final int icon_photo = 0x7f020fd6;
        public static final int icon_search = 0x7f020ffe;
        public static final int icon_search_list_item_coupon = 0x7f021006;
        public static final int icon_shooting = 0x7f02101b;
        public static final int icon_star_all = 0x7f02101d;
        public static final int icon_star_no = 0x7f02101e;
        public static final int icon_subject_offsale = 0x7f021020;
        public static final int icon_triangle = 0x7f02102f;
        public static final int icon_voice_white = 0x7f02103a;
        public static final int icon_weak = 0x7f02103c;
        public static final int icon_winning = 0x7f021042;
        public static final int index_icon_pay = 0x7f021064;
        public static final int intel_icon_default = 0x7f02106b;
        public static final int intel_icon_select = 0x7f02106c;
        public static final int key_number_delete = 0x7f0210b1;
        public static final int key_number_dismiss = 0x7f0210b2;
        public static final int keyboard_button_background_sel = 0x7f0210b4;
        public static final int keyboard_logo = 0x7f0210b5;
        public static final int like_icon_68 = 0x7f0210f3;
        public static final int liked_icon_68 = 0x7f0210f5;
        public static final int listitem_bg_selector = 0x7f0210f8;
        public static final int location_icon = 0x7f021110;
        public static final int login_checkbox_selector = 0x7f02111d;
        public static final int login_image_checkbox = 0x7f02111e;
        public static final int login_image_checked = 0x7f02111f;
        public static final int login_logo = 0x7f021124;
        public static final int main_titlebar_pay_item_selector = 0x7f021153;
        public static final int main_titlebar_saoyisao_item_selector = 0x7f021154;
        public static final int movie_grade_star_all = 0x7f0211f2;
        public static final int movie_grade_star_half = 0x7f0211f3;
        public static final int movie_grade_star_no = 0x7f0211f4;
        public static final int my_like_bottom_bg = 0x7f021237;
        public static final int my_like_bottom_ic = 0x7f021238;
        public static final int my_like_store_activity = 0x7f021239;
        public static final int my_like_store_coupon = 0x7f02123a;
        public static final int my_like_store_flashbuy = 0x7f02123b;
        public static final int my_like_store_point = 0x7f02123c;
        public static final int my_like_store_queue = 0x7f02123d;
        public static final int offsale = 0x7f021279;
        public static final int page_indicator_selector = 0x7f0212df;
        public static final int pay_notice_description_selector = 0x7f021330;
        public static final int plugin_camera_choosed = 0x7f021392;
        public static final int plugin_camera_no_pictures = 0x7f021395;
        public static final int profile_headshot_man = 0x7f0213d4;
        public static final int profile_headshot_unknown = 0x7f0213d5;
        public static final int profile_headshot_woman = 0x7f0213d6;
        public static final int profile_icon_dinyue = 0x7f0213e1;
        public static final int ratingbar_drawable = 0x7f021425;
        public static final int recommend_icon_star_hollow = 0x7f02142c;
        public static final int recommend_icon_star_solid = 0x7f02142d;
        public static final int recommend_shadow = 0x7f021433;
        public static final int register_btn_password_hide = 0x7f021457;
        public static final int register_btn_password_show = 0x7f021458;
        public static final int rightarrow = 0x7f021466;
        public static final int rob_finish = 0x7f021469;
        public static final int scanner_down = 0x7f021487;
        public static final int scanner_up = 0x7f021488;
        public static final int search_white_icon = 0x7f0214a0;
        public static final int selector_btn_common_grey = 0x7f0214b7;
        public static final int selector_btn_dining_favourable = 0x7f0214ba;
        public static final int selector_btn_dining_queue = 0x7f0214bb;
        public static final int selector_btn_dining_restaurant = 0x7f0214bc;
        public static final int selector_btn_dining_stochastic = 0x7f0214bd;
        public static final int selector_btn_dining_take_out = 0x7f0214be;
        public static final int selector_btn_login_blue = 0x7f0214c1;
        public static final int selector_btn_register_green = 0x7f0214c7;
        public static final int selector_home_recommended_list_item_btn_arrow = 0x7f0214d0;
        public static final int selector_pickerview_btn = 0x7f0214d7;
        public static final int setting_icon_68 = 0x7f0214eb;
        public static final int shadow_top = 0x7f0214f8;
        public static final int shape_flash_sale_progress_bar = 0x7f02155a;
        public static final int shape_food_flash_buy_progress_bar = 0x7f02155b;
        public static final int shape_one_sale_progress_bar = 0x7f021582;
        public static final int share_icon_60 = 0x7f021593;
        public static final int share_icon_68 = 0x7f021594;
        public static final int smart_news = 0x7f0215b8;
        public static final int star_n = 0x7f0215e2;
        public static final int star_p = 0x7f0215e5;
        public static final int syc_ic_expand_less_black = 0x7f02161e;
        public static final int syc_ic_expand_more_black = 0x7f02161f;
        public static final int take_pic_btn_bg = 0x7f021633;
        public static final int trade_pay_btn_option = 0x7f021673;
        public static final int trade_pay_btn_option_active = 0x7f021674;
        public static final int transparent_drawable = 0x7f02178c;
        public static final int triangle_icon = 0x7f02168e;
        public static final int visibility_toggle_selector = 0x7f0216c0;
        public static final int white_bg_popup_window_pay = 0x7f02174c;
        public static final int white_bg_popup_window_saoyisao = 0x7f02174d;
    }

    public static final class integer {
        public static final int animation_default_duration = 0x7f0c0003;
    }

    public static final class id {
        public static final int left = 0x7f100066;
        public static final int right = 0x7f100067;
        public static final int btn_protocal_entry = 0x7f1012eb;
        public static final int btn_select = 0x7f100ecf;
        public static final int center = 0x7f100095;
        public static final int img_pw_strength = 0x7f1013ca;
        public static final int iv_delete = 0x7f100cd9;
        public static final int iv_hide = 0x7f101b5e;
        public static final int iv_image = 0x7f100327;
        public static final int iv_title = 0x7f101b55;
        public static final int ll_title = 0x7f100331;
        public static final int tv_0 = 0x7f101b5f;
        public static final int tv_1 = 0x7f101b56;
        public static final int tv_2 = 0x7f101b57;
        public static final int tv_3 = 0x7f101b58;
        public static final int tv_4 = 0x7f10101a;
        public static final int tv_5 = 0x7f101b59;
        public static final int tv_6 = 0x7f101b5a;
        public static final int tv_7 = 0x7f101b5b;
        public static final int tv_8 = 0x7f101b5c;
        public static final int tv_9 = 0x7f101b5d;
        public static final int tv_title = 0x7f1002a1;
        public static final int txt_strength_title = 0x7f1013cb;
        public static final int widget_protocal_check = 0x7f1012ea;
    }

    public static final class layout {
        public static final int fragment_empty = 0x7f04035b;
        public static final int image_picker_album_item = 0x7f04052c;
        public static final int layout_common_list_shadow_down = 0x7f0405d1;
        public static final int layout_common_list_shadow_up = 0x7f0405d2;
        public static final int layout_protocal_check_view = 0x7f0406cb;
        public static final int layout_strength_view = 0x7f04071f;
        public static final int view_security_keyboard = 0x7f040a54;
    }

    public static final class string {
        public static final int pickerview_cancel = 0x7f080f0c;
        public static final int pickerview_submit = 0x7f080f0d;
        public static final int app_name = 0x7f0800ad;
        public static final int hot_food = 0x7f08076f;
        public static final int image_description = 0x7f0807a8;
        public static final int label_txt_coupons = 0x7f080943;
        public static final int label_txt_store_desc = 0x7f080988;
        public static final int network_exception = 0x7f080c2f;
        public static final int register_protocol_link_note = 0x7f081099;
        public static final int register_protocol_note = 0x7f08109a;
        public static final int tv_cate_discount = 0x7f08131c;
        public static final int tv_check_all = 0x7f08131d;
        public static final int tv_day_prefers_store = 0x7f08131e;
        public static final int tv_eat_this = 0x7f08131f;
        public static final int tv_saled = 0x7f081320;
        public static final int tv_to_another = 0x7f081321;
    }

    public static final class style {
        public static final int Translucent_NoTitle = 0x7f0a01fa;
    }

    public static final class styleable {
        public static final int[] HotelDropDownMenu = {
                0x7f010249, 0x7f01024a, 0x7f01024b, 0x7f01024c, 0x7f01024d, 0x7f01024e, 0x7f01024f, 0x7f010250,
                0x7f010251, 0x7f010252
        };
        public static final int HotelDropDownMenu_ddunderlineColor = 0x0;
        public static final int HotelDropDownMenu_ddtextSelectedColor = 0x2;
        public static final int HotelDropDownMenu_ddmenuSelectedIcon = 0x9;
        public static final int HotelDropDownMenu_ddtextUnselectedColor = 0x3;
        public static final int HotelDropDownMenu_ddmenuUnselectedIcon = 0x8;
        public static final int HotelDropDownMenu_ddmenuBackgroundColor = 0x4;
        public static final int HotelDropDownMenu_dddividerColor = 0x1;
        public static final int HotelDropDownMenu_ddmaskColor = 0x5;
        public static final int HotelDropDownMenu_ddmenuTextSize = 0x6;
        public static final int HotelDropDownMenu_ddmenuNomalIcon = 0x7;
        public static final int[] LotteryCellView = {
                0x7f010292, 0x7f010293
        };
        public static final int LotteryCellView_prizeName = 0x0;
        public static final int LotteryCellView_prizeImage = 0x1;
        public static final int[] RatingBar = {
                0x7f0102ab, 0x7f0102ac, 0x7f0102ad, 0x7f0102af, 0x7f0102b0, 0x7f0102b1, 0x7f0102b2, 0x7f0102b3,
                0x7f010346, 0x7f010347, 0x7f010348
        };
        public static final int RatingBar_starCount = 0x3;
        public static final int RatingBar_starClickable = 0x9;
        public static final int RatingBar_starEmpty = 0x5;
        public static final int RatingBar_starImageSize = 0x0;
        public static final int RatingBar_starHalfStart = 0xa;
        public static final int RatingBar_starImageHeight = 0x2;
        public static final int RatingBar_starHalf = 0x7;
        public static final int RatingBar_starImageMargin = 0x8;
        public static final int RatingBar_starFill = 0x6;
        public static final int RatingBar_starNum = 0x4;
        public static final int RatingBar_starImageWidth = 0x1;
        public static final int[] wheelview = {
                0x7f010543, 0x7f010544, 0x7f010545, 0x7f010546
        };
        public static final int wheelview_dividerColor = 0x3;
        public static final int wheelview_gravity = 0x0;
        public static final int wheelview_textColorCenter = 0x2;
        public static final int wheelview_textColorOut = 0x1;
    }
}
