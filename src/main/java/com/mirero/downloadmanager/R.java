package com.mirero.downloadmanager;

public final class R {
    public static final class array {
        public static final int day_of_week = 2131623965;
        public static final int day_of_week2 = 2131623966;
    }
    public static final class string {
        public static final int ago = 2131230864;
        public static final int and_so_on = 2131230892;
        public static final int app_name = 2131230893;
        public static final int colon = 2131231653;
        public static final int data_format_yyyymmdd_hhmmss = 2131231791;
        public static final int data_format_yyyymmdd_hhmmss2 = 2131231792;
        public static final int date_format_hhmm = 2131231796;
        public static final int date_format_m = 2131231797;
        public static final int date_format_mmdd = 2131231798;
        public static final int date_format_mmdd1 = 2131231799;
        public static final int date_format_mmddhhmm = 2131231800;
        public static final int date_format_yyyym = 2131231801;
        public static final int date_format_yyyymmdd = 2131231802;
        public static final int date_format_yyyymmdd2 = 2131231803;
        public static final int date_format_yyyymmdd3 = 2131231804;
        public static final int date_format_yyyymmdd4 = 2131231805;
        public static final int date_format_yyyymmdd5 = 2131231806;
        public static final int date_format_yyyymmdd6 = 2131231807;
        public static final int date_format_yyyymmdd7 = 2131231808;
        public static final int date_format_yyyymmddhhmm = 2131231809;
        public static final int date_format_yyyymmddhhmm2 = 2131231810;
        public static final int date_format_yyyymmddhhmmss = 2131231811;
        public static final int date_mm_ss = 2131231812;
        public static final int day = 2131231815;
        public static final int days_ago = 2131231820;
        public static final int days_later = 2131231821;
        public static final int deal_surplus_time_format_dh = 2131231822;
        public static final int deal_surplus_time_format_hm = 2131231823;
        public static final int deal_surplus_time_format_m = 2131231824;
        public static final int due_today = 2131231903;
        public static final int friday = 2131232329;
        public static final int from_the_end_of_time = 2131232330;
        public static final int last_week_prefix = 2131233198;
        public static final int monday = 2131233577;
        public static final int num_split_level_base = 2131233914;
        public static final int num_split_level_base_one = 2131233915;
        public static final int num_split_level_base_three = 2131233916;
        public static final int num_split_level_base_two = 2131233917;
        public static final int one_month = 2131234032;
        public static final int one_week = 2131234033;
        public static final int saturday = 2131235014;
        public static final int seperator_mark = 2131235103;
        public static final int sunday = 2131235334;
        public static final int thursday = 2131235441;
        public static final int today = 2131235515;
        public static final int tuesday = 2131235610;
        public static final int two_weeks = 2131235618;
        public static final int use_ticket_time = 2131235648;
        public static final int vaild_the_same_time_format = 2131235655;
        public static final int vaild_time_format = 2131235656;
        public static final int vaild_time_format2 = 2131235657;
        public static final int vaild_time_format3 = 2131235658;
        public static final int wednesday = 2131235734;
        public static final int yesterday = 2131235773;
        public static final int zero = 2131235777;
        public static final int zero_zero = 2131235781;
    }
}
