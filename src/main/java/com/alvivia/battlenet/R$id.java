/*
 * Gives each id name used by the app's views, menus and widgets a fixed int, in a class that holds
 * only public static final int fields, with no methods and no mutable state, so it needs no order
 * of calls. Each initializer is a compile-time constant, so Java copies the number into every
 * class that reads the field. Renumbering a field here without rebuilding those readers leaves
 * them holding the old value. Fields are sorted by name, but their values run in blocks of related
 * names, so items that sit next to each other by value are often far apart in the listing.
 */
package com.alvivia.battlenet;

/**
 * Lookups match on the number, not the name, so a new field needs a value that no other field here
 * already holds. The alphabetical listing hides numeric neighbours. For example, about_to_score
 * holds 2131230814, one below about_guice at 2131230815, yet it is listed after it.
 */
public final class R$id {
    /**
     * The four about_ ids take 2131230814 to 2131230817 in the order to_score, guice, help,
     * update. The next number, 2131230818, belongs to acti_card_title, so the block has no free
     * value between its neighbours.
     */
    public static final int about_guice = 2131230815;
    public static final int about_help = 2131230816;
    public static final int about_to_score = 2131230814;
    public static final int about_update = 2131230817;
    /**
     * The nine acti_card_ ids fill 2131230818 to 2131230826 in the order title, user_icon, owner,
     * time, location, level, money, rule_line, brief. acti_card_brief is listed first here but
     * holds the highest of the nine.
     */
    public static final int acti_card_brief = 2131230826;
    public static final int acti_card_level = 2131230823;
    public static final int acti_card_location = 2131230822;
    public static final int acti_card_money = 2131230824;
    public static final int acti_card_owner = 2131230820;
    public static final int acti_card_rule_line = 2131230825;
    public static final int acti_card_time = 2131230821;
    public static final int acti_card_title = 2131230818;
    public static final int acti_card_user_icon = 2131230819;
    /**
     * acti_create_simple_date (2131230882) is followed by this button (2131230883), then
     * acti_create_simple_time (2131230884) and acti_create_time_btn (2131230885). Each simple
     * label is numbered just before its button, date first, then time.
     */
    public static final int acti_create_date_btn = 2131230883;
    /**
     * acti_create_delete takes 2131230845, between
     * acti_create_type_circle_acti_setting_type_detail (2131230844) and acti_create_rule_nav
     * (2131230846). The acti_create_ values from 2131230827 to 2131230846 therefore run with no
     * gap.
     */
    public static final int acti_create_delete = 2131230845;
    public static final int acti_create_desc = 2131230841;
    public static final int acti_create_level = 2131230840;
    public static final int acti_create_location = 2131230837;
    public static final int acti_create_location_rl = 2131230836;
    public static final int acti_create_money = 2131230839;
    /**
     * acti_create_nav, at 2131230827, opens the acti_create_ block. It is followed by
     * type_circle_rl (2131230828) and type_circle_name (2131230829), and later by time_rl and time
     * (2131230834, 2131230835) and location_rl and location (2131230836, 2131230837). Each _rl id
     * is numbered directly before the id whose name it shares.
     */
    public static final int acti_create_nav = 2131230827;
    /**
     * The permission ids run ll 2131230847, open 2131230848, open_checkbox 2131230849, semi_open
     * 2131230850, semi_open_checkbox 2131230851. Each option's checkbox is exactly one above the
     * option itself.
     */
    public static final int acti_create_permission_ll = 2131230847;
    public static final int acti_create_permission_open = 2131230848;
    public static final int acti_create_permission_open_checkbox = 2131230849;
    public static final int acti_create_permission_semi_open = 2131230850;
    public static final int acti_create_permission_semi_open_checkbox = 2131230851;
    /**
     * Four rule-description ids interleave two prefixes: acti_create_rule_desc_rl 2131230856,
     * acti_rule_desc_text 2131230857, acti_create_rule_desc_nav 2131230858,
     * acti_create_rule_desc_text 2131230859. acti_rule_desc_text and acti_create_rule_desc_text
     * differ by 2, so swapping one name for the other finds a different item.
     */
    public static final int acti_create_rule_desc_nav = 2131230858;
    public static final int acti_create_rule_desc_rl = 2131230856;
    public static final int acti_create_rule_desc_text = 2131230859;
    /**
     * acti_create_rule_level_rl (2131230852) is followed by acti_rule_level_text (2131230853), and
     * acti_create_rule_money_rl (2131230854) by acti_rule_money_text (2131230855). Each container
     * and its text are adjacent in value even though their names sort far apart.
     */
    public static final int acti_create_rule_level_rl = 2131230852;
    /**
     * The money-cost ids run nav 2131230872, court 2131230873, tennis 2131230874, drink
     * 2131230875, food 2131230876, other 2131230877, total 2131230878. Their numeric order differs
     * from the listing, which puts tennis after other.
     */
    public static final int acti_create_rule_money_cost_court = 2131230873;
    public static final int acti_create_rule_money_cost_drink = 2131230875;
    public static final int acti_create_rule_money_cost_food = 2131230876;
    public static final int acti_create_rule_money_cost_other = 2131230877;
    public static final int acti_create_rule_money_cost_tennis = 2131230874;
    public static final int acti_create_rule_money_cost_total = 2131230878;
    public static final int acti_create_rule_money_nav = 2131230872;
    public static final int acti_create_rule_money_rl = 2131230854;
    public static final int acti_create_rule_nav = 2131230846;
    public static final int acti_create_rule_rl = 2131230838;
    /**
     * The time-picking ids run acti_create_time_nav 2131230879, acti_create_time_date 2131230880
     * and acti_create_time_time 2131230881, just before this simple date label at 2131230882.
     */
    public static final int acti_create_simple_date = 2131230882;
    public static final int acti_create_simple_time = 2131230884;
    public static final int acti_create_time = 2131230835;
    public static final int acti_create_time_btn = 2131230885;
    public static final int acti_create_time_date = 2131230880;
    public static final int acti_create_time_nav = 2131230879;
    public static final int acti_create_time_rl = 2131230834;
    public static final int acti_create_time_time = 2131230881;
    /**
     * The type_circle_acti_rule, setting_type and setting_type_detail ids hold 2131230842,
     * 2131230843 and 2131230844. They come right after money (2131230839), level (2131230840) and
     * desc (2131230841) in the acti_create_ block.
     */
    public static final int acti_create_type_circle_acti_rule = 2131230842;
    public static final int acti_create_type_circle_acti_setting = 2131230830;
    public static final int acti_create_type_circle_acti_setting_circle_name = 2131230831;
    public static final int acti_create_type_circle_acti_setting_type = 2131230843;
    public static final int acti_create_type_circle_acti_setting_type_detail = 2131230844;
    public static final int acti_create_type_circle_name = 2131230829;
    public static final int acti_create_type_circle_rl = 2131230828;
    public static final int acti_create_type_name = 2131230833;
    /**
     * acti_create_type_nav (2131230886), acti_create_type_name_nav (2131230887) and
     * acti_create_type_name_text (2131230888) close the acti_create_ values. The next number,
     * 2131230889, is acti_detail_nav.
     */
    public static final int acti_create_type_name_nav = 2131230887;
    public static final int acti_create_type_name_rl = 2131230832;
    public static final int acti_create_type_name_text = 2131230888;
    public static final int acti_create_type_nav = 2131230886;
    /**
     * The acti_detail_ button ids follow btn_ll (2131230920) in the order reject 2131230921,
     * accept 2131230922, table 2131230923, rank 2131230924, sign_up 2131230925, check 2131230926,
     * enter 2131230927, start 2131230928, delete 2131230929, update 2131230930, stop 2131230931.
     */
    public static final int acti_detail_accept = 2131230922;
    public static final int acti_detail_btn_ll = 2131230920;
    public static final int acti_detail_check = 2131230926;
    public static final int acti_detail_circle_acti_rule_ll = 2131230918;
    public static final int acti_detail_circle_acti_rule_text = 2131230919;
    public static final int acti_detail_circle_icon = 2131230900;
    public static final int acti_detail_circle_location = 2131230902;
    public static final int acti_detail_circle_name = 2131230901;
    /**
     * acti_detail_comment holds 2131231042, far from the other acti_detail_ ids (2131230889 to
     * 2131230931). It sits between circle_coach_detail_lesson_list (2131231041) and
     * circle_create_coach_setting_nav (2131231043), so a name's prefix does not tell where its
     * value lies.
     */
    public static final int acti_detail_comment = 2131231042;
    /**
     * The header ids run my_img 2131230894, my_name 2131230895, content 2131230896, ll 2131230897,
     * time 2131230898, date 2131230899, then circle_icon, circle_name and circle_location at
     * 2131230900 to 2131230902.
     */
    public static final int acti_detail_content = 2131230896;
    public static final int acti_detail_date = 2131230899;
    public static final int acti_detail_delete = 2131230929;
    public static final int acti_detail_enter = 2131230927;
    public static final int acti_detail_ll = 2131230897;
    public static final int acti_detail_money = 2131230917;
    public static final int acti_detail_money_icon = 2131230916;
    public static final int acti_detail_money_ll = 2131230915;
    public static final int acti_detail_my_img = 2131230894;
    public static final int acti_detail_my_name = 2131230895;
    public static final int acti_detail_nav = 2131230889;
    public static final int acti_detail_rank = 2131230924;
    public static final int acti_detail_reject = 2131230921;
    public static final int acti_detail_sign_up = 2131230925;
    public static final int acti_detail_start = 2131230928;
    public static final int acti_detail_stop = 2131230931;
    /**
     * acti_detail_sv (2131230890) directly follows acti_detail_nav (2131230889). The next three
     * values go to ids with other prefixes: circle_act_detail_name_fl 2131230891,
     * circle_act_detail_name 2131230892 and user_calendar_item_circle_acti_title 2131230893.
     */
    public static final int acti_detail_sv = 2131230890;
    public static final int acti_detail_table = 2131230923;
    public static final int acti_detail_time = 2131230898;
    public static final int acti_detail_update = 2131230930;
    /**
     * usergroup1 and usergroup2 hold 2131230913 and 2131230914. They are followed by money_ll
     * 2131230915, money_icon 2131230916, money 2131230917, circle_acti_rule_ll 2131230918 and
     * circle_acti_rule_text 2131230919.
     */
    public static final int acti_detail_usergroup1 = 2131230913;
    public static final int acti_detail_usergroup2 = 2131230914;
    /**
     * acti_invate_nav (2131230932), acti_invite_key (2131230933), acti_invite_card (2131230934),
     * invate_in_friends (2131230935) and invate_out_friends (2131230936) form one run of five
     * values. Callers must use each spelling exactly as declared.
     */
    public static final int acti_invate_nav = 2131230932;
    public static final int acti_invite_card = 2131230934;
    public static final int acti_invite_key = 2131230933;
    /**
     * acti_item_title, acti_item_time and acti_item_home hold 2131230937, 2131230938 and
     * 2131230939, the reverse of their listed order. lesson_item_, main_acti_ing_ and
     * main_acti_wait_ use the same title, time, home order.
     */
    public static final int acti_item_home = 2131230939;
    public static final int acti_item_time = 2131230938;
    public static final int acti_item_title = 2131230937;
    public static final int acti_rule_desc_text = 2131230857;
    /**
     * Each level option is followed by its checkbox: level_1 2131230860 with its checkbox at
     * 2131230861, up to level_5 2131230868 with 2131230869. level_0 sorts first here but comes
     * after level_5, at 2131230870 with its checkbox at 2131230871. So level_N for N from 1 to 5
     * is 2131230858 + 2N; for N = 3 that gives 2131230864.
     */
    public static final int acti_rule_level_0 = 2131230870;
    public static final int acti_rule_level_0_checkbox = 2131230871;
    public static final int acti_rule_level_1 = 2131230860;
    public static final int acti_rule_level_1_checkbox = 2131230861;
    public static final int acti_rule_level_2 = 2131230862;
    public static final int acti_rule_level_2_checkbox = 2131230863;
    public static final int acti_rule_level_3 = 2131230864;
    public static final int acti_rule_level_3_checkbox = 2131230865;
    public static final int acti_rule_level_4 = 2131230866;
    public static final int acti_rule_level_4_checkbox = 2131230867;
    public static final int acti_rule_level_5 = 2131230868;
    public static final int acti_rule_level_5_checkbox = 2131230869;
    public static final int acti_rule_level_text = 2131230853;
    public static final int acti_rule_money_text = 2131230855;
    /**
     * The acti_search_ ids run nav 2131230940, ll 2131230941, filter_btn 2131230942, code_btn
     * 2131230943, code_fl 2131230944, code 2131230945, btn 2131230946, result_card_ll 2131230947,
     * card 2131230948, detail 2131230949, result_list_ll 2131230950 and result_list 2131230951.
     */
    public static final int acti_search_btn = 2131230946;
    public static final int acti_search_card = 2131230948;
    public static final int acti_search_code = 2131230945;
    public static final int acti_search_code_btn = 2131230943;
    public static final int acti_search_code_fl = 2131230944;
    public static final int acti_search_detail = 2131230949;
    public static final int acti_search_filter_btn = 2131230942;
    /**
     * The three fitler ids hold wait 2131230952, ing 2131230953 and end 2131230954, the reverse of
     * how they are listed. The run is followed by alert_np_cancel at 2131230955.
     */
    public static final int acti_search_fitler_end = 2131230954;
    public static final int acti_search_fitler_ing = 2131230953;
    public static final int acti_search_fitler_wait = 2131230952;
    public static final int acti_search_ll = 2131230941;
    public static final int acti_search_nav = 2131230940;
    public static final int acti_search_result_card_ll = 2131230947;
    public static final int acti_search_result_list = 2131230951;
    public static final int acti_search_result_list_ll = 2131230950;
    /**
     * acti_setting_name (2131230957) stands alone between alert_np_ok (2131230956) and
     * acti_sign_up_item_img (2131230958).
     */
    public static final int acti_setting_name = 2131230957;
    /**
     * The sign-up ids run item_img 2131230958, item_name 2131230959, item_cb 2131230960, nav
     * 2131230961, check_all 2131230962, cb 2131230963 and listview 2131230964. acti_sign_up_cb and
     * acti_sign_up_item_cb are distinct values, 2131230963 and 2131230960, so they do not find the
     * same item.
     */
    public static final int acti_sign_up_cb = 2131230963;
    public static final int acti_sign_up_check_all = 2131230962;
    public static final int acti_sign_up_item_cb = 2131230960;
    public static final int acti_sign_up_item_img = 2131230958;
    public static final int acti_sign_up_item_name = 2131230959;
    public static final int acti_sign_up_listview = 2131230964;
    public static final int acti_sign_up_nav = 2131230961;
    /**
     * action_bar (2131230782) belongs to a run of generic names from action_bar_root (2131230780)
     * to search_voice_btn (2131230813). The app's own blocks begin right after, at about_to_score
     * (2131230814).
     */
    public static final int action_bar = 2131230782;
    /**
     * action_bar_activity_content (2131230720), action_menu_divider (2131230721) and
     * action_menu_presenter (2131230722) are separate from the other action_ ids, which start at
     * 2131230780.
     */
    public static final int action_bar_activity_content = 2131230720;
    public static final int action_bar_container = 2131230781;
    public static final int action_bar_overlay_layout = 2131230785;
    public static final int action_bar_root = 2131230780;
    public static final int action_bar_subtitle = 2131230789;
    public static final int action_bar_title = 2131230788;
    public static final int action_context_bar = 2131230783;
    public static final int action_menu_divider = 2131230721;
    public static final int action_menu_presenter = 2131230722;
    public static final int action_mode_close_button = 2131230790;
    public static final int activity_chooser_view_content = 2131230791;
    /**
     * The add-member ids run add_member_nav 2131230965, add_other_member 2131230966,
     * add_member_list 2131230967, add_other_member_nav 2131230968, add_other_member_phone
     * 2131230969, add_other_member_nickname 2131230970 and add_other_circle_member 2131230971.
     * download_icon comes next, at 2131230972.
     */
    public static final int add_member_list = 2131230967;
    public static final int add_member_nav = 2131230965;
    public static final int add_other_circle_member = 2131230971;
    public static final int add_other_member = 2131230966;
    public static final int add_other_member_nav = 2131230968;
    public static final int add_other_member_nickname = 2131230970;
    public static final int add_other_member_phone = 2131230969;
    /**
     * admin_id (2131231235) and circle_detail_admin_id (2131231231) are different values. Between
     * them lie circle_detail_comment_tag (2131231232), image_url (2131231233) and circle_name
     * (2131231234).
     */
    public static final int admin_id = 2131231235;
    /**
     * The alert ids run tip 2131231826, cancel 2131231827, ok 2131231828, buttonlist 2131231829,
     * buttonlist_bottom_cancel 2131231830, np_numberpicker 2131231831 and close 2131231832.
     */
    public static final int alert_buttonlist = 2131231829;
    public static final int alert_buttonlist_bottom_cancel = 2131231830;
    public static final int alert_cancel = 2131231827;
    public static final int alert_close = 2131231832;
    /**
     * alert_np_cancel (2131230955) and alert_np_ok (2131230956) sit right after the acti_search_
     * block. That is far from alert_np_numberpicker at 2131231831, so ids meant to be used
     * together need not be near each other in value.
     */
    public static final int alert_np_cancel = 2131230955;
    public static final int alert_np_numberpicker = 2131231831;
    public static final int alert_np_ok = 2131230956;
    public static final int alert_ok = 2131231828;
    public static final int alert_tip = 2131231826;
    /**
     * always, collapseActionView, ifRoom, never and withText take 2131230773 to 2131230777, with
     * dialog and dropdown at 2131230778 and 2131230779. Unlike the app's blocks, these small runs
     * follow the same alphabetical order as their names.
     */
    public static final int always = 2131230773;
    /**
     * alwaysScroll, disabled and normal hold 2131230745 to 2131230747. They are followed by
     * listMode and tabMode (2131230748, 2131230749), then disableHome, homeAsUp, showCustom,
     * showHome, showTitle and useLogo (2131230750 to 2131230755), each run in alphabetical order.
     */
    public static final int alwaysScroll = 2131230745;
    /**
     * The time-picker ids run center_view 2131231791, hour_space 2131231792, separator 2131231793,
     * hours 2131231794, minutes_space 2131231795, minutes 2131231796, ampm_hitspace 2131231797 and
     * ampm_label 2131231798.
     */
    public static final int ampm_hitspace = 2131231797;
    public static final int ampm_label = 2131231798;
    public static final int animator = 2131230723;
    /**
     * The app_ ids follow m_background (2131231417) in the order app_name_title 2131231418,
     * app_logo 2131231419, app_logo_province 2131231420, app_name 2131231421, app_version
     * 2131231422, app_size 2131231423, app_need_size 2131231424 and app_progress 2131231425.
     */
    public static final int app_logo = 2131231419;
    public static final int app_logo_province = 2131231420;
    public static final int app_name = 2131231421;
    public static final int app_name_title = 2131231418;
    public static final int app_need_size = 2131231424;
    public static final int app_progress = 2131231425;
    public static final int app_size = 2131231423;
    public static final int app_version = 2131231422;
    /**
     * Within the pk_detail_ block the second side repeats the first side 8 values higher. s_1_img
     * is 2131231335 and s_2_img is 2131231343; athlete_1a is 2131231337 and athlete_2a is
     * 2131231345; s_1a_name is 2131231339 and s_2a_name is 2131231347. The three score ids fill
     * the gap at 2131231340 to 2131231342.
     */
    public static final int athlete_1a = 2131231337;
    public static final int athlete_2a = 2131231345;
    public static final int beginning = 2131230770;
    /**
     * bet_view_play1_icon (2131231375) follows gallery (2131231374) and guess_match_nav
     * (2131231373), and precedes score0 at 2131231376.
     */
    public static final int bet_view_play1_icon = 2131231375;
    /**
     * bmapView (2131231566) sits between setting_logout (2131231565) and match_comment_nav
     * (2131231567).
     */
    public static final int bmapView = 2131231566;
    /**
     * The run from bottom (2131230756) to top (2131230769) covers center, center_horizontal,
     * center_vertical, clip_horizontal, clip_vertical, end, fill, fill_horizontal, fill_vertical,
     * left, right and start. Its numeric order matches the listing, then beginning, middle and
     * none take 2131230770 to 2131230772.
     */
    public static final int bottom = 2131230756;
    /**
     * btn_info_tag (2131230724) belongs to the low run that starts at 2131230720. It sits between
     * animator (2131230723) and date_picker_day (2131230725).
     */
    public static final int btn_info_tag = 2131230724;
    /**
     * calendar_item_week (2131230977) is numbered before calendar_item_date (2131230978), then
     * flag1 to flag3 take 2131230979 to 2131230981. So flagN is 2131230978 + N.
     */
    public static final int calendar_item_date = 2131230978;
    public static final int calendar_item_flag1 = 2131230979;
    public static final int calendar_item_flag2 = 2131230980;
    public static final int calendar_item_flag3 = 2131230981;
    public static final int calendar_item_week = 2131230977;
    /**
     * cancel_sign_up_et, its cancel and its ok hold 2131230983 to 2131230985, right after
     * loading_dialog at 2131230982.
     */
    public static final int cancel_sign_up_et = 2131230983;
    public static final int cancel_sign_up_et_cancel = 2131230984;
    public static final int cancel_sign_up_et_ok = 2131230985;
    public static final int center = 2131230757;
    public static final int center_horizontal = 2131230758;
    public static final int center_vertical = 2131230759;
    /**
     * center_view (2131231791) opens the time-picker run and comes right after
     * strength_comparison_score_list (2131231790).
     */
    public static final int center_view = 2131231791;
    /**
     * check_item_text (2131230986) is numbered one below check_item_img (2131230987), the reverse
     * of their listed order.
     */
    public static final int check_item_img = 2131230987;
    public static final int check_item_text = 2131230986;
    /**
     * checkbox (2131230799), radio (2131230801) and shortcut (2131230800) lie in the generic run.
     * There shortcut falls between checkbox and radio.
     */
    public static final int checkbox = 2131230799;
    /**
     * chosen_score (2131231388) sits inside the guess_match_ run, between guess_match_1a_name
     * (2131231387) and guess_match_2_name (2131231389).
     */
    public static final int chosen_score = 2131231388;
    public static final int circle_act_detail_name = 2131230892;
    public static final int circle_act_detail_name_fl = 2131230891;
    /**
     * The circle_acti_setting_ ids run nav 2131230988, 1_img 2131230989, 1_name 2131230990, 2_img
     * 2131230991, 2_name 2131230992 and commit 2131230993, so each image precedes its name.
     */
    public static final int circle_acti_setting_1_img = 2131230989;
    public static final int circle_acti_setting_1_name = 2131230990;
    public static final int circle_acti_setting_2_img = 2131230991;
    public static final int circle_acti_setting_2_name = 2131230992;
    public static final int circle_acti_setting_commit = 2131230993;
    /**
     * index1 to index7 take 2131231002 to 2131231008, so indexN is 2131231001 + N. For index5 that
     * gives 2131231006.
     */
    public static final int circle_acti_setting_index1 = 2131231002;
    public static final int circle_acti_setting_index2 = 2131231003;
    public static final int circle_acti_setting_index3 = 2131231004;
    public static final int circle_acti_setting_index4 = 2131231005;
    public static final int circle_acti_setting_index5 = 2131231006;
    public static final int circle_acti_setting_index6 = 2131231007;
    public static final int circle_acti_setting_index7 = 2131231008;
    public static final int circle_acti_setting_nav = 2131230988;
    /**
     * The pop_group ids are numbered m 2131230994, mm 2131230995, w 2131230996, ww 2131230997, mw
     * 2131230998, while the listing puts mw before w.
     */
    public static final int circle_acti_setting_pop_group_m = 2131230994;
    public static final int circle_acti_setting_pop_group_mm = 2131230995;
    public static final int circle_acti_setting_pop_group_mw = 2131230998;
    public static final int circle_acti_setting_pop_group_w = 2131230996;
    public static final int circle_acti_setting_pop_group_ww = 2131230997;
    /**
     * type_32, type_53 and type_74 hold 2131230999, 2131231000 and 2131231001. The digits in their
     * names play no part in the values.
     */
    public static final int circle_acti_setting_type_32 = 2131230999;
    public static final int circle_acti_setting_type_53 = 2131231000;
    public static final int circle_acti_setting_type_74 = 2131231001;
    /**
     * circle_acti_tab and its line take 2131231612 and 2131231613, two above my_circle_tab and
     * my_circle_tab_line (2131231610, 2131231611).
     */
    public static final int circle_acti_tab = 2131231612;
    public static final int circle_acti_tab_line = 2131231613;
    /**
     * The table-setting ids run nav 2131231009, 1_img 2131231010, ll 2131231011, item_tv
     * 2131231012, item_1_img 2131231013 and item_2_img 2131231014.
     */
    public static final int circle_acti_table_setting_1_img = 2131231010;
    public static final int circle_acti_table_setting_item_1_img = 2131231013;
    public static final int circle_acti_table_setting_item_2_img = 2131231014;
    public static final int circle_acti_table_setting_item_tv = 2131231012;
    public static final int circle_acti_table_setting_ll = 2131231011;
    public static final int circle_acti_table_setting_nav = 2131231009;
    /**
     * The circle_circle_acti_detail_ ids put the score between the two sides: ll 2131230903, 1_img
     * 2131230904, 1_name 2131230905, score 2131230906, 2_img 2131230907, 2_name 2131230908. The
     * status name, time, date and location follow at 2131230909 to 2131230912.
     */
    public static final int circle_circle_acti_detail_1_img = 2131230904;
    public static final int circle_circle_acti_detail_1_name = 2131230905;
    public static final int circle_circle_acti_detail_2_img = 2131230907;
    public static final int circle_circle_acti_detail_2_name = 2131230908;
    public static final int circle_circle_acti_detail_ll = 2131230903;
    public static final int circle_circle_acti_detail_score = 2131230906;
    public static final int circle_circle_acti_detail_status_date = 2131230911;
    public static final int circle_circle_acti_detail_status_location = 2131230912;
    public static final int circle_circle_acti_detail_status_name = 2131230909;
    public static final int circle_circle_acti_detail_status_time = 2131230910;
    /**
     * The comment item runs img 2131231015, title 2131231016, rat 2131231017, rat1 to rat5 at
     * 2131231018 to 2131231022, time 2131231023 and content 2131231024. So ratN is 2131231017 + N.
     */
    public static final int circle_coach_comment_item_content = 2131231024;
    public static final int circle_coach_comment_item_img = 2131231015;
    public static final int circle_coach_comment_item_rat = 2131231017;
    public static final int circle_coach_comment_item_rat1 = 2131231018;
    public static final int circle_coach_comment_item_rat2 = 2131231019;
    public static final int circle_coach_comment_item_rat3 = 2131231020;
    public static final int circle_coach_comment_item_rat4 = 2131231021;
    public static final int circle_coach_comment_item_rat5 = 2131231022;
    public static final int circle_coach_comment_item_time = 2131231023;
    public static final int circle_coach_comment_item_title = 2131231016;
    /**
     * The coach detail ids run nav 2131231025, img 2131231026, ll 2131231027, real_name
     * 2131231028, then level 2131231035, fee 2131231036, introduction 2131231037, to_comment
     * 2131231038, to_setting 2131231039, user_group 2131231040 and lesson_list 2131231041.
     */
    public static final int circle_coach_detail_fee = 2131231036;
    public static final int circle_coach_detail_img = 2131231026;
    public static final int circle_coach_detail_introduction = 2131231037;
    public static final int circle_coach_detail_lesson_list = 2131231041;
    public static final int circle_coach_detail_level = 2131231035;
    public static final int circle_coach_detail_ll = 2131231027;
    public static final int circle_coach_detail_nav = 2131231025;
    public static final int circle_coach_detail_real_name = 2131231028;
    public static final int circle_coach_detail_to_comment = 2131231038;
    public static final int circle_coach_detail_to_setting = 2131231039;
    public static final int circle_coach_detail_user_group = 2131231040;
    /**
     * circle_coach_setting_item_bg (2131231072) and students (2131231073) come before img1 to img4
     * (2131231074 to 2131231077), so imgN is 2131231073 + N.
     */
    public static final int circle_coach_setting_item_bg = 2131231072;
    public static final int circle_coach_setting_item_img1 = 2131231074;
    public static final int circle_coach_setting_item_img2 = 2131231075;
    public static final int circle_coach_setting_item_img3 = 2131231076;
    public static final int circle_coach_setting_item_img4 = 2131231077;
    public static final int circle_coach_setting_item_students = 2131231073;
    /**
     * The competition item ids hold title 2131231078, img 2131231079 and winner 2131231080.
     */
    public static final int circle_competition_item_img = 2131231079;
    public static final int circle_competition_item_title = 2131231078;
    public static final int circle_competition_item_winner = 2131231080;
    /**
     * The approve ids start at fl 2131231102, rl 2131231103, ll 2131231104, name 2131231105,
     * real_name_status 2131231106 and coach_status 2131231107. approve_nav is not in this run; it
     * comes later, at 2131231118.
     */
    public static final int circle_create_coach_approve_certificate_img = 2131231124;
    public static final int circle_create_coach_approve_certificate_img_btn = 2131231125;
    public static final int circle_create_coach_approve_coach_status = 2131231107;
    public static final int circle_create_coach_approve_fl = 2131231102;
    public static final int circle_create_coach_approve_idcard = 2131231119;
    public static final int circle_create_coach_approve_idcard_img = 2131231122;
    public static final int circle_create_coach_approve_idcard_img_btn = 2131231123;
    public static final int circle_create_coach_approve_ll = 2131231104;
    public static final int circle_create_coach_approve_location = 2131231121;
    public static final int circle_create_coach_approve_location_rl = 2131231120;
    public static final int circle_create_coach_approve_name = 2131231105;
    public static final int circle_create_coach_approve_nav = 2131231118;
    public static final int circle_create_coach_approve_real_name_status = 2131231106;
    public static final int circle_create_coach_approve_rl = 2131231103;
    /**
     * The coach base home ids mirror circle_create_home_ 35 values higher, in the same order:
     * text, fl, img, name, addressStr, btn. For example, circle_create_home_text is 2131231093 and
     * this addressStr is 2131231132 = 2131231097 + 35.
     */
    public static final int circle_create_coach_base_home_addressStr = 2131231132;
    public static final int circle_create_coach_base_home_btn = 2131231133;
    public static final int circle_create_coach_base_home_fl = 2131231129;
    public static final int circle_create_coach_base_home_img = 2131231130;
    public static final int circle_create_coach_base_home_name = 2131231131;
    public static final int circle_create_coach_base_home_text = 2131231128;
    public static final int circle_create_coach_base_introduction = 2131231134;
    public static final int circle_create_coach_base_name = 2131231127;
    public static final int circle_create_coach_base_nav = 2131231126;
    public static final int circle_create_coach_circle_detail_rl = 2131231114;
    /**
     * The circle detail run holds circle_detail_rl 2131231114, detial_ll 2131231115,
     * detial_circlename 2131231116 and detial_circl_introduction 2131231117, so code must use
     * these spellings as declared.
     */
    public static final int circle_create_coach_circle_detial_circl_introduction = 2131231117;
    public static final int circle_create_coach_circle_detial_circlename = 2131231116;
    public static final int circle_create_coach_circle_detial_ll = 2131231115;
    /**
     * This second rating set, 2131231029 to 2131231034, lies inside the coach detail block, apart
     * from circle_coach_comment_item_rat at 2131231017. Here ratN is 2131231029 + N, so rat3 is
     * 2131231032.
     */
    public static final int circle_create_coach_comment_item_rat = 2131231029;
    public static final int circle_create_coach_comment_item_rat1 = 2131231030;
    public static final int circle_create_coach_comment_item_rat2 = 2131231031;
    public static final int circle_create_coach_comment_item_rat3 = 2131231032;
    public static final int circle_create_coach_comment_item_rat4 = 2131231033;
    public static final int circle_create_coach_comment_item_rat5 = 2131231034;
    /**
     * The invite ids run nav 2131231135, name 2131231136, coach_name 2131231137, fee 2131231138,
     * level 2131231139, introduction 2131231140, code 2131231141, inner 2131231142 and outside
     * 2131231143.
     */
    public static final int circle_create_coach_invite_coach_name = 2131231137;
    public static final int circle_create_coach_invite_code = 2131231141;
    public static final int circle_create_coach_invite_fee = 2131231138;
    public static final int circle_create_coach_invite_inner = 2131231142;
    public static final int circle_create_coach_invite_introduction = 2131231140;
    public static final int circle_create_coach_invite_level = 2131231139;
    public static final int circle_create_coach_invite_name = 2131231136;
    public static final int circle_create_coach_invite_nav = 2131231135;
    public static final int circle_create_coach_invite_outside = 2131231143;
    /**
     * The lesson-setting ids run nav 2131231144, time 2131231145, name 2131231146, down
     * 2131231147, count 2131231148, up 2131231149, so count sits between down and up. Member,
     * member_text, court, court_text and commit follow at 2131231150 to 2131231154.
     */
    public static final int circle_create_coach_lesson_setting_commit = 2131231154;
    public static final int circle_create_coach_lesson_setting_count = 2131231148;
    public static final int circle_create_coach_lesson_setting_court = 2131231152;
    public static final int circle_create_coach_lesson_setting_court_text = 2131231153;
    public static final int circle_create_coach_lesson_setting_down = 2131231147;
    public static final int circle_create_coach_lesson_setting_member = 2131231150;
    public static final int circle_create_coach_lesson_setting_member_text = 2131231151;
    public static final int circle_create_coach_lesson_setting_name = 2131231146;
    public static final int circle_create_coach_lesson_setting_nav = 2131231144;
    public static final int circle_create_coach_lesson_setting_time = 2131231145;
    public static final int circle_create_coach_lesson_setting_up = 2131231149;
    /**
     * level_00, 05, 10, 20 and 30 take the consecutive values 2131231155 to 2131231159. The level
     * numbers in the names are not encoded in the ids; level_20, for example, is 2131231158.
     */
    public static final int circle_create_coach_level_00 = 2131231155;
    public static final int circle_create_coach_level_05 = 2131231156;
    public static final int circle_create_coach_level_10 = 2131231157;
    public static final int circle_create_coach_level_20 = 2131231158;
    public static final int circle_create_coach_level_30 = 2131231159;
    public static final int circle_create_coach_level_ll = 2131231112;
    public static final int circle_create_coach_level_rl = 2131231111;
    public static final int circle_create_coach_level_str = 2131231113;
    /**
     * The money ids run nav 2131231160 and text 2131231161, then cover_court_y_cb 2131231162, y_tv
     * 2131231163, n_cb 2131231164, n_tv 2131231165 and desc 2131231166. The y pair is numbered
     * before the n pair, although n is listed first.
     */
    public static final int circle_create_coach_money_cover_court_n_cb = 2131231164;
    public static final int circle_create_coach_money_cover_court_n_tv = 2131231165;
    public static final int circle_create_coach_money_cover_court_y_cb = 2131231162;
    public static final int circle_create_coach_money_cover_court_y_tv = 2131231163;
    public static final int circle_create_coach_money_desc = 2131231166;
    public static final int circle_create_coach_money_ll = 2131231109;
    public static final int circle_create_coach_money_nav = 2131231160;
    public static final int circle_create_coach_money_price = 2131231110;
    public static final int circle_create_coach_money_rl = 2131231108;
    public static final int circle_create_coach_money_text = 2131231161;
    public static final int circle_create_coach_nav = 2131231101;
    public static final int circle_create_coach_setting_cancel = 2131231171;
    public static final int circle_create_coach_setting_checkbox = 2131231168;
    public static final int circle_create_coach_setting_commit = 2131231071;
    /**
     * The day columns step by 3: llN is 2131231045 + 3N, weekN is 2131231046 + 3N and dateN is
     * 2131231047 + 3N. For N = 4 these give 2131231057, 2131231058 and 2131231059.
     */
    public static final int circle_create_coach_setting_date1 = 2131231050;
    public static final int circle_create_coach_setting_date2 = 2131231053;
    public static final int circle_create_coach_setting_date3 = 2131231056;
    public static final int circle_create_coach_setting_date4 = 2131231059;
    public static final int circle_create_coach_setting_date5 = 2131231062;
    public static final int circle_create_coach_setting_date6 = 2131231065;
    public static final int circle_create_coach_setting_date7 = 2131231068;
    public static final int circle_create_coach_setting_gv = 2131231070;
    /**
     * left (2131231044), month (2131231045) and right (2131231046) follow nav (2131231043), with
     * ll_group at 2131231047. timeline, gv and commit close the run at 2131231069 to 2131231071.
     */
    public static final int circle_create_coach_setting_left = 2131231044;
    public static final int circle_create_coach_setting_lesson = 2131231170;
    public static final int circle_create_coach_setting_line = 2131231169;
    public static final int circle_create_coach_setting_ll1 = 2131231048;
    public static final int circle_create_coach_setting_ll2 = 2131231051;
    public static final int circle_create_coach_setting_ll3 = 2131231054;
    public static final int circle_create_coach_setting_ll4 = 2131231057;
    public static final int circle_create_coach_setting_ll5 = 2131231060;
    public static final int circle_create_coach_setting_ll6 = 2131231063;
    public static final int circle_create_coach_setting_ll7 = 2131231066;
    public static final int circle_create_coach_setting_ll_group = 2131231047;
    public static final int circle_create_coach_setting_month = 2131231045;
    public static final int circle_create_coach_setting_nav = 2131231043;
    public static final int circle_create_coach_setting_ok = 2131231172;
    public static final int circle_create_coach_setting_right = 2131231046;
    public static final int circle_create_coach_setting_time = 2131231167;
    public static final int circle_create_coach_setting_timeline = 2131231069;
    public static final int circle_create_coach_setting_week1 = 2131231049;
    public static final int circle_create_coach_setting_week2 = 2131231052;
    public static final int circle_create_coach_setting_week3 = 2131231055;
    public static final int circle_create_coach_setting_week4 = 2131231058;
    public static final int circle_create_coach_setting_week5 = 2131231061;
    public static final int circle_create_coach_setting_week6 = 2131231064;
    public static final int circle_create_coach_setting_week7 = 2131231067;
    public static final int circle_create_coach_signup_nav = 2131231173;
    /**
     * circle_create_home_ ids run text 2131231093, fl 2131231094, img 2131231095, name 2131231096,
     * addressStr 2131231097 and btn 2131231098, ahead of introduction (2131231099) and rule
     * (2131231100).
     */
    public static final int circle_create_home_addressStr = 2131231097;
    public static final int circle_create_home_btn = 2131231098;
    public static final int circle_create_home_fl = 2131231094;
    public static final int circle_create_home_img = 2131231095;
    public static final int circle_create_home_name = 2131231096;
    public static final int circle_create_home_text = 2131231093;
    /**
     * The circle_create_ ids run nav 2131231081, img 2131231082, name 2131231083, then type_1_cb,
     * type_1_text, type_2_cb and type_2_text at 2131231084 to 2131231087, with type_info at
     * 2131231088.
     */
    public static final int circle_create_img = 2131231082;
    public static final int circle_create_index_nav = 2131231175;
    public static final int circle_create_index_next = 2131231182;
    /**
     * In the index page the frame comes before its checkbox: type_1_fl 2131231176 then type_1_cb
     * 2131231177, and likewise 2131231178/2131231179 and 2131231180/2131231181. next closes the
     * run at 2131231182.
     */
    public static final int circle_create_index_type_1_cb = 2131231177;
    public static final int circle_create_index_type_1_fl = 2131231176;
    public static final int circle_create_index_type_2_cb = 2131231179;
    public static final int circle_create_index_type_2_fl = 2131231178;
    public static final int circle_create_index_type_3_cb = 2131231181;
    public static final int circle_create_index_type_3_fl = 2131231180;
    public static final int circle_create_introduction = 2131231099;
    public static final int circle_create_name = 2131231083;
    public static final int circle_create_nav = 2131231081;
    /**
     * permissions_0 and its checkbox hold 2131231089 and 2131231090, and permissions_1 and its
     * checkbox 2131231091 and 2131231092. The setting page repeats this pattern at 2131231255 to
     * 2131231258.
     */
    public static final int circle_create_permissions_0 = 2131231089;
    public static final int circle_create_permissions_0_cb = 2131231090;
    public static final int circle_create_permissions_1 = 2131231091;
    public static final int circle_create_permissions_1_cb = 2131231092;
    public static final int circle_create_rule = 2131231100;
    public static final int circle_create_type_1_cb = 2131231084;
    public static final int circle_create_type_1_text = 2131231085;
    public static final int circle_create_type_2_cb = 2131231086;
    public static final int circle_create_type_2_text = 2131231087;
    public static final int circle_create_type_info = 2131231088;
    /**
     * circle_detail_ ids are spread over several runs: nav to quit at 2131231183 to 2131231202,
     * group_title to comment_tag at 2131231228 to 2131231232, member_count at 2131231268,
     * acti_count at 2131231270 and title at 2131231355.
     */
    public static final int circle_detail_acti_count = 2131231270;
    public static final int circle_detail_acti_honor = 2131231195;
    public static final int circle_detail_acti_list = 2131231196;
    public static final int circle_detail_admin_id = 2131231231;
    public static final int circle_detail_btn_ll = 2131231197;
    public static final int circle_detail_card = 2131231184;
    public static final int circle_detail_comment = 2131231198;
    public static final int circle_detail_comment_tag = 2131231232;
    public static final int circle_detail_enter = 2131231200;
    public static final int circle_detail_flag_img = 2131231187;
    public static final int circle_detail_follow = 2131231199;
    public static final int circle_detail_funs = 2131231194;
    public static final int circle_detail_group_title = 2131231228;
    public static final int circle_detail_icon = 2131231229;
    public static final int circle_detail_introduction = 2131231192;
    public static final int circle_detail_invite = 2131231201;
    public static final int circle_detail_location = 2131231191;
    /**
     * circle_detail_member_count (2131231268) sits between circle_setting_introduction
     * (2131231267) and circle_setting_member_list (2131231269). circle_detail_acti_count
     * (2131231270) likewise sits just before circle_setting_acti_list (2131231271).
     */
    public static final int circle_detail_member_count = 2131231268;
    public static final int circle_detail_members = 2131231193;
    public static final int circle_detail_name = 2131231230;
    public static final int circle_detail_nav = 2131231183;
    public static final int circle_detail_ower_img = 2131231188;
    public static final int circle_detail_ower_name = 2131231189;
    public static final int circle_detail_quit = 2131231202;
    public static final int circle_detail_setting_img_ll = 2131231251;
    public static final int circle_detail_setting_nav = 2131231250;
    /**
     * circle_detail_title (2131231355) lies inside the circle_search_ run, between result_card_ll
     * (2131231354) and detail (2131231356).
     */
    public static final int circle_detail_title = 2131231355;
    public static final int circle_detail_to_rank = 2131231185;
    public static final int circle_detail_to_rule = 2131231186;
    public static final int circle_detail_type = 2131231190;
    /**
     * circle_flag_pick_view (2131231236) precedes the rank ids: circle_rank_nav 2131231237,
     * viewpager 2131231238, pagertitle 2131231239, circle_rank_to_detail 2131231240, then
     * circlerank_rank and the portraits and names from 2131231241 to 2131231247.
     */
    public static final int circle_flag_pick_view = 2131231236;
    /**
     * circle_icon (2131231221) follows circle_invite_outer (2131231220) and precedes the
     * join_circle_ title, tip, ll and msg ids at 2131231222 to 2131231225.
     */
    public static final int circle_icon = 2131231221;
    /**
     * The circle index run is keyword 2131231204, by_keyword 2131231205 and create 2131231206,
     * followed by nearby_acti_search (2131231207) and nearby_circle_search (2131231208).
     */
    public static final int circle_index_by_keyword = 2131231205;
    public static final int circle_index_create = 2131231206;
    public static final int circle_index_keyword = 2131231204;
    public static final int circle_invate_nav = 2131231209;
    public static final int circle_invite_brief = 2131231218;
    /**
     * The circle invite ids run invate_nav 2131231209, key 2131231210, flag 2131231211, name
     * 2131231212, ower_img 2131231213, owner_name 2131231214, type 2131231215, location
     * 2131231216, rule 2131231217, brief 2131231218, inner 2131231219 and outer 2131231220.
     */
    public static final int circle_invite_flag = 2131231211;
    public static final int circle_invite_inner = 2131231219;
    public static final int circle_invite_key = 2131231210;
    public static final int circle_invite_location = 2131231216;
    public static final int circle_invite_name = 2131231212;
    public static final int circle_invite_outer = 2131231220;
    public static final int circle_invite_ower_img = 2131231213;
    public static final int circle_invite_owner_name = 2131231214;
    public static final int circle_invite_rule = 2131231217;
    public static final int circle_invite_type = 2131231215;
    /**
     * circle_list (2131231226) is one below circle_list_nav (2131231227). Both come after
     * join_circle_msg at 2131231225.
     */
    public static final int circle_list = 2131231226;
    public static final int circle_list_nav = 2131231227;
    public static final int circle_name = 2131231234;
    public static final int circle_rank_nav = 2131231237;
    public static final int circle_rank_to_detail = 2131231240;
    /**
     * The circle_search_ ids mirror acti_search_ 407 values higher from code_btn onward.
     * acti_search_code_btn is 2131230943 and circle_search_code_btn is 2131231350;
     * acti_search_result_list is 2131230951 and circle_search_result_list is 2131231358. Only nav
     * (2131231348) and filter_btn (2131231349) break the offset, because acti_search has an extra
     * ll.
     */
    public static final int circle_search_btn = 2131231353;
    public static final int circle_search_code = 2131231352;
    public static final int circle_search_code_btn = 2131231350;
    public static final int circle_search_code_fl = 2131231351;
    public static final int circle_search_detail = 2131231356;
    public static final int circle_search_filter_btn = 2131231349;
    /**
     * The two circle search filter types, 2131231248 and 2131231249, are not placed with the rest
     * of circle_search_. They follow circlerank_tip (2131231247).
     */
    public static final int circle_search_fitler_type_1 = 2131231248;
    public static final int circle_search_fitler_type_2 = 2131231249;
    public static final int circle_search_nav = 2131231348;
    public static final int circle_search_result_card_ll = 2131231354;
    public static final int circle_search_result_list = 2131231358;
    public static final int circle_search_result_list_ll = 2131231357;
    /**
     * The circle setting ids run img 2131231252, name 2131231253, permissions_line 2131231254, the
     * two permission pairs at 2131231255 to 2131231258, admin_ll 2131231259 and admin 2131231260,
     * then the home ids up to introduction at 2131231267.
     */
    public static final int circle_setting_acti_list = 2131231271;
    public static final int circle_setting_admin = 2131231260;
    public static final int circle_setting_admin_ll = 2131231259;
    public static final int circle_setting_home = 2131231261;
    public static final int circle_setting_home_addressStr = 2131231266;
    public static final int circle_setting_home_addressStr_ll = 2131231265;
    public static final int circle_setting_home_fl = 2131231262;
    public static final int circle_setting_home_img = 2131231263;
    public static final int circle_setting_home_name = 2131231264;
    public static final int circle_setting_img = 2131231252;
    public static final int circle_setting_introduction = 2131231267;
    public static final int circle_setting_member_list = 2131231269;
    public static final int circle_setting_name = 2131231253;
    public static final int circle_setting_permissions_0 = 2131231255;
    public static final int circle_setting_permissions_0_cb = 2131231256;
    public static final int circle_setting_permissions_1 = 2131231257;
    public static final int circle_setting_permissions_1_cb = 2131231258;
    public static final int circle_setting_permissions_line = 2131231254;
    /**
     * circlerank_ll_2 (2131231244) sits between the first side's name (2131231243) and the second
     * side's portrait (2131231245). The first side has no matching ll.
     */
    public static final int circlerank_ll_2 = 2131231244;
    public static final int circlerank_name_1 = 2131231243;
    public static final int circlerank_name_2 = 2131231246;
    public static final int circlerank_portrait_1 = 2131231242;
    public static final int circlerank_portrait_2 = 2131231245;
    public static final int circlerank_rank = 2131231241;
    public static final int circlerank_tip = 2131231247;
    /**
     * cityLetterListView (2131231274) follows city_pick_keyword (2131231272) and city_pick_list
     * (2131231273). list_header_title comes next, at 2131231275.
     */
    public static final int cityLetterListView = 2131231274;
    public static final int city_pick_keyword = 2131231272;
    public static final int city_pick_list = 2131231273;
    public static final int click_down = 2131231437;
    public static final int click_down_img = 2131231438;
    public static final int click_upload = 2131231426;
    public static final int clip_horizontal = 2131230760;
    public static final int clip_vertical = 2131230761;
    public static final int close = 2131231465;
    public static final int collapseActionView = 2131230774;
    /**
     * commen_listview (2131231279) sits between root_view (2131231278) and comment_inputbox
     * (2131231280), so code must use this spelling as declared.
     */
    public static final int commen_listview = 2131231279;
    /**
     * The comment input ids run write_content 2131231281, comment_post_photo 2131231282,
     * send_question 2131231283, comment_box 2131231284, reply_input_box 2131231285 and
     * reply_ok_button 2131231286.
     */
    public static final int comment_box = 2131231284;
    public static final int comment_inputbox = 2131231280;
    public static final int comment_item_img = 2131231291;
    public static final int comment_item_post_content = 2131231290;
    public static final int comment_item_post_time = 2131231289;
    /**
     * comment_item_reply_to_name (2131231296) is numbered between reply_user_time (2131231295) and
     * reply_user_content (2131231297) of the reply item, not with the other comment_item_ ids at
     * 2131231287 to 2131231291.
     */
    public static final int comment_item_reply_to_name = 2131231296;
    public static final int comment_item_user_name = 2131231288;
    public static final int comment_item_user_portrait = 2131231287;
    public static final int comment_nv_all = 2131231277;
    public static final int comment_nv_main = 2131231276;
    public static final int comment_post_photo = 2131231282;
    public static final int comment_reply_input_box = 2131231285;
    public static final int comment_reply_item_reply_button = 2131231298;
    public static final int comment_reply_item_reply_content_view = 2131231292;
    public static final int comment_reply_item_reply_line = 2131231299;
    public static final int comment_reply_item_reply_user_content = 2131231297;
    public static final int comment_reply_item_reply_user_name = 2131231294;
    public static final int comment_reply_item_reply_user_portrait = 2131231293;
    public static final int comment_reply_item_reply_user_time = 2131231295;
    public static final int comment_reply_ok_button = 2131231286;
    /**
     * The court_list ids run nav 2131231300, ll 2131231301, keyword 2131231302, search 2131231303,
     * court_list 2131231304, court_map 2131231305, then item img, name and addressStr at
     * 2131231306 to 2131231308.
     */
    public static final int court_list = 2131231304;
    public static final int court_list_item_addressStr = 2131231308;
    public static final int court_list_item_img = 2131231306;
    public static final int court_list_item_name = 2131231307;
    public static final int court_list_keyword = 2131231302;
    public static final int court_list_ll = 2131231301;
    public static final int court_list_nav = 2131231300;
    public static final int court_list_search = 2131231303;
    public static final int court_map = 2131231305;
    /**
     * On side 1 each image precedes its name (d_1_img 2131231311, d_1_name 2131231312). On side 2
     * the name comes first (d_2_name 2131231316, d_2_img 2131231317; d_2a_name 2131231318,
     * d_2a_img 2131231319).
     */
    public static final int create_pk_d_1_img = 2131231311;
    public static final int create_pk_d_1_name = 2131231312;
    public static final int create_pk_d_1a_img = 2131231314;
    public static final int create_pk_d_1a_ll = 2131231313;
    public static final int create_pk_d_1a_name = 2131231315;
    public static final int create_pk_d_2_img = 2131231317;
    public static final int create_pk_d_2_name = 2131231316;
    public static final int create_pk_d_2a_img = 2131231319;
    public static final int create_pk_d_2a_name = 2131231318;
    public static final int create_pk_d_ll = 2131231310;
    /**
     * The player numbers do not follow value order. ll_1 2131231740 leads player5 and player6
     * images (2131231741, 2131231742); ll_2 2131231743 leads images 3, 1, 4, 2 (2131231744 to
     * 2131231747); names 1, 3, 2, 4 then take 2131231748 to 2131231751.
     */
    public static final int create_pk_ll_1 = 2131231740;
    public static final int create_pk_ll_2 = 2131231743;
    public static final int create_pk_nav = 2131231309;
    public static final int create_pk_player1_img = 2131231745;
    public static final int create_pk_player1_name = 2131231748;
    public static final int create_pk_player2_img = 2131231747;
    public static final int create_pk_player2_name = 2131231750;
    public static final int create_pk_player3_img = 2131231744;
    public static final int create_pk_player3_name = 2131231749;
    public static final int create_pk_player4_img = 2131231746;
    public static final int create_pk_player4_name = 2131231751;
    public static final int create_pk_player5_img = 2131231741;
    public static final int create_pk_player6_img = 2131231742;
    /**
     * The single-match ids run s_ll 2131231320, s_1_img 2131231321, s_1_name 2131231322, s_2_img
     * 2131231323 and s_2_name 2131231324. user_group_gv follows at 2131231325.
     */
    public static final int create_pk_s_1_img = 2131231321;
    public static final int create_pk_s_1_name = 2131231322;
    public static final int create_pk_s_2_img = 2131231323;
    public static final int create_pk_s_2_name = 2131231324;
    public static final int create_pk_s_ll = 2131231320;
    /**
     * create_virtaul_user_nav and nickname hold 2131231326 and 2131231327, so code must use this
     * spelling as declared.
     */
    public static final int create_virtaul_user_nav = 2131231326;
    public static final int create_virtaul_user_nickname = 2131231327;
    /**
     * The date-picker ids day, header, month, month_and_day and year take 2131230725 to
     * 2131230729, followed by day_picker_selected_date_layout (2131230730) and done (2131230731).
     */
    public static final int date_picker_day = 2131230725;
    public static final int date_picker_header = 2131230726;
    public static final int date_picker_month = 2131230727;
    public static final int date_picker_month_and_day = 2131230728;
    public static final int date_picker_year = 2131230729;
    public static final int day_picker_selected_date_layout = 2131230730;
    public static final int default_activity_button = 2131230794;
    public static final int dialog = 2131230778;
    /**
     * The index ids run code_1 2131231466, search_by_code_1 2131231467, to_register 2131231468,
     * to_login 2131231469 and enter 2131231470, with direct_in at 2131231471 and loading at
     * 2131231472.
     */
    public static final int direct_in = 2131231471;
    public static final int disableHome = 2131230750;
    public static final int disabled = 2131230746;
    public static final int done = 2131230731;
    public static final int done_button = 2131231802;
    /**
     * The download and setup ids run download_layout 2131231682, status, status_img, status_txt,
     * download_app_name, version and downlaod_progress_horizontal up to 2131231688, then
     * setup_layout to setup_text at 2131231689 to 2131231694.
     */
    public static final int down_click_linearLayout = 2131231432;
    public static final int downlaod_progress_horizontal = 2131231688;
    public static final int download_app_name = 2131231686;
    public static final int download_app_version = 2131231687;
    public static final int download_icon = 2131230972;
    public static final int download_layout = 2131231682;
    public static final int download_name = 2131230973;
    public static final int dropdown = 2131230779;
    public static final int edit_query = 2131230802;
    public static final int end = 2131230762;
    public static final int expand_activities_button = 2131230792;
    public static final int expanded_menu = 2131230798;
    /**
     * The eye_ ids run rank 2131231328, portrait 2131231329, name 2131231330, guess_score
     * 2131231331 and score 2131231332, just before match_detail_nav (2131231333).
     */
    public static final int eye_guess_score = 2131231331;
    public static final int eye_name = 2131231330;
    public static final int eye_portrait = 2131231329;
    public static final int eye_rank = 2131231328;
    public static final int eye_score = 2131231332;
    public static final int fill = 2131230763;
    public static final int fill_horizontal = 2131230764;
    public static final int fill_vertical = 2131230765;
    public static final int gallery = 2131231374;
    /**
     * The notification ids from 2131231359 to 2131231372 run bg, icon, date, icon2, then style1
     * with its title and content, style2 and its title, style3 and its content, style4, and
     * finally download_content and the progressbar.
     */
    public static final int getui_notification_bg = 2131231359;
    public static final int getui_notification_date = 2131231361;
    public static final int getui_notification_download_content = 2131231371;
    public static final int getui_notification_download_progressbar = 2131231372;
    public static final int getui_notification_icon = 2131231360;
    public static final int getui_notification_icon2 = 2131231362;
    public static final int getui_notification_style1 = 2131231363;
    public static final int getui_notification_style1_content = 2131231365;
    public static final int getui_notification_style1_title = 2131231364;
    public static final int getui_notification_style2 = 2131231366;
    /**
     * This name has a double underscore before style2, unlike the style1 and style3 names. Code
     * must match it as declared to reach 2131231367.
     */
    public static final int getui_notification__style2_title = 2131231367;
    public static final int getui_notification_style3 = 2131231368;
    public static final int getui_notification_style3_content = 2131231369;
    public static final int getui_notification_style4 = 2131231370;
    /**
     * group_list (2131231483) follows navigationbar (2131231482) and precedes the
     * my_circle_member_ ids that start at 2131231484.
     */
    public static final int group_list = 2131231483;
    /**
     * The guess_match_ ids put chosen_score between the sides. Side 1 runs 1_img 2131231383,
     * 1_name 2131231384, 1a_ll 2131231385, 1a_img 2131231386, 1a_name 2131231387. Side 2 runs
     * 2_name 2131231389, 2_img 2131231390, 2a_ll 2131231391, 2a_name 2131231392, 2a_img
     * 2131231393. commit closes at 2131231394.
     */
    public static final int guess_match_1_img = 2131231383;
    public static final int guess_match_1_name = 2131231384;
    public static final int guess_match_1a_img = 2131231386;
    public static final int guess_match_1a_ll = 2131231385;
    public static final int guess_match_1a_name = 2131231387;
    public static final int guess_match_2_img = 2131231390;
    public static final int guess_match_2_name = 2131231389;
    public static final int guess_match_2a_img = 2131231393;
    public static final int guess_match_2a_ll = 2131231391;
    public static final int guess_match_2a_name = 2131231392;
    public static final int guess_match_commit = 2131231394;
    public static final int guess_match_nav = 2131231373;
    /**
     * The guest_join ids run code 2131231395, search 2131231396, acticard 2131231397, nickname
     * 2131231398, m and m_img 2131231399 and 2131231400, f and f_img 2131231401 and 2131231402,
     * and cancel 2131231403. The circle-join ids take 2131231404 to 2131231413.
     */
    public static final int guest_join_acticard = 2131231397;
    public static final int guest_join_cancel = 2131231403;
    public static final int guest_join_circle_brief = 2131231410;
    public static final int guest_join_circle_cancel = 2131231413;
    public static final int guest_join_circle_code = 2131231404;
    public static final int guest_join_circle_location = 2131231409;
    public static final int guest_join_circle_login = 2131231412;
    public static final int guest_join_circle_ower_img = 2131231406;
    public static final int guest_join_circle_owner_name = 2131231407;
    public static final int guest_join_circle_register = 2131231411;
    public static final int guest_join_circle_search = 2131231405;
    public static final int guest_join_circle_type = 2131231408;
    public static final int guest_join_code = 2131231395;
    public static final int guest_join_f = 2131231401;
    public static final int guest_join_f_img = 2131231402;
    public static final int guest_join_m = 2131231399;
    public static final int guest_join_m_img = 2131231400;
    public static final int guest_join_nickname = 2131231398;
    public static final int guest_join_search = 2131231396;
    /**
     * home (2131230732) and homeAsUp (2131230751) are unrelated in value, so sharing a prefix does
     * not mean sharing a run.
     */
    public static final int home = 2131230732;
    public static final int homeAsUp = 2131230751;
    /**
     * horizontal_pick_item_text and horizontal_pick_vp hold 2131231414 and 2131231415, with
     * image_pick_gv next at 2131231416.
     */
    public static final int horizontal_pick_item_text = 2131231414;
    public static final int horizontal_pick_vp = 2131231415;
    public static final int hour_space = 2131231792;
    public static final int hours = 2131231794;
    public static final int icon = 2131230796;
    public static final int ifRoom = 2131230775;
    public static final int image = 2131230793;
    public static final int image_pick_gv = 2131231416;
    public static final int image_url = 2131231233;
    public static final int index_code_1 = 2131231466;
    public static final int index_enter = 2131231470;
    public static final int index_search_by_code_1 = 2131231467;
    public static final int index_to_login = 2131231469;
    public static final int index_to_register = 2131231468;
    /**
     * Each option's ll precedes its image: info_fix_m_ll 2131231475 then m_img 2131231476, and
     * f_ll 2131231477 then f_img 2131231478. info_fix_img (2131231473) and nickname (2131231474)
     * come first.
     */
    public static final int info_fix_f_img = 2131231478;
    public static final int info_fix_f_ll = 2131231477;
    public static final int info_fix_img = 2131231473;
    public static final int info_fix_m_img = 2131231476;
    public static final int info_fix_m_ll = 2131231475;
    public static final int info_fix_nickname = 2131231474;
    public static final int invate_in_friends = 2131230935;
    public static final int invate_out_friends = 2131230936;
    public static final int join_circle_ll = 2131231224;
    public static final int join_circle_msg = 2131231225;
    public static final int join_circle_nav = 2131231203;
    public static final int join_circle_tip = 2131231223;
    public static final int join_circle_title = 2131231222;
    /**
     * The join_detail_ ids after nav run img 2131231492, name 2131231493, id 2131231494, home
     * 2131231495 and member_count 2131231496. This is the same order as my_circle_list_item_ at
     * 2131231617 to 2131231621.
     */
    public static final int join_detail_has_join_text = 2131231499;
    public static final int join_detail_home = 2131231495;
    public static final int join_detail_id = 2131231494;
    public static final int join_detail_img = 2131231492;
    public static final int join_detail_introduction = 2131231497;
    public static final int join_detail_join_btn = 2131231500;
    public static final int join_detail_join_msg = 2131231498;
    public static final int join_detail_member_count = 2131231496;
    public static final int join_detail_name = 2131231493;
    public static final int join_detail_nav = 2131231491;
    /**
     * left_main_page (2131231542) and right_main_page (2131231547) enclose main_acti_top, its vp,
     * its point and user_calendar_list (2131231543 to 2131231546).
     */
    public static final int left = 2131230766;
    public static final int left_main_page = 2131231542;
    /**
     * The lesson_detail ids run nav 2131231501, coach_img 2131231502, coach_name 2131231503,
     * content 2131231504, title 2131231505, time 2131231506, date 2131231507, usergroup1
     * 2131231508, btn_ll 2131231509, then comment, review and delete at 2131231510 to 2131231512.
     */
    public static final int lesson_detail_btn_ll = 2131231509;
    public static final int lesson_detail_coach_img = 2131231502;
    public static final int lesson_detail_coach_name = 2131231503;
    public static final int lesson_detail_comment = 2131231510;
    public static final int lesson_detail_content = 2131231504;
    public static final int lesson_detail_date = 2131231507;
    public static final int lesson_detail_delete = 2131231512;
    public static final int lesson_detail_nav = 2131231501;
    public static final int lesson_detail_review = 2131231511;
    public static final int lesson_detail_time = 2131231506;
    public static final int lesson_detail_title = 2131231505;
    public static final int lesson_detail_usergroup1 = 2131231508;
    public static final int lesson_item_home = 2131231515;
    public static final int lesson_item_time = 2131231514;
    public static final int lesson_item_title = 2131231513;
    /**
     * The review ids run ratingbar 2131231516, text 2131231517 and commit 2131231518, so commit
     * has the highest value although it is listed first.
     */
    public static final int lesson_review_commit = 2131231518;
    public static final int lesson_review_ratingbar = 2131231516;
    public static final int lesson_review_text = 2131231517;
    /**
     * The level-pick ids run main 2131231519, viewpager 2131231520, levle_pick_user_img
     * 2131231521, content 2131231522, cancel 2131231523, commit 2131231524 and img 2131231525.
     */
    public static final int level_pick_cancel = 2131231523;
    public static final int level_pick_commit = 2131231524;
    public static final int level_pick_content = 2131231522;
    public static final int level_pick_img = 2131231525;
    public static final int level_pick_main = 2131231519;
    public static final int level_pick_viewpager = 2131231520;
    public static final int levle_pick_user_img = 2131231521;
    public static final int listMode = 2131230748;
    public static final int list_header_title = 2131231275;
    public static final int list_item = 2131230795;
    /**
     * live_item_time (2131231526) is one below live_item_text (2131231527). live_list and
     * live_view_cancel follow at 2131231528 and 2131231529.
     */
    public static final int live_item_text = 2131231527;
    public static final int live_item_time = 2131231526;
    public static final int live_list = 2131231528;
    public static final int live_view_cancel = 2131231529;
    /**
     * loading (2131231472), loading_dialog (2131230982) and loading_img and loading_tip
     * (2131231833, 2131231834) lie in three separate runs.
     */
    public static final int loading = 2131231472;
    public static final int loading_dialog = 2131230982;
    public static final int loading_img = 2131231833;
    public static final int loading_tip = 2131231834;
    /**
     * The login ids run phone 2131231530, psw 2131231531, icon 2131231532 and commit 2131231533.
     * register_ starts with the same phone, psw, icon order at 2131231756 to 2131231758, then adds
     * checkcode and get_checkcode before commit at 2131231761.
     */
    public static final int login_commit = 2131231533;
    public static final int login_icon = 2131231532;
    public static final int login_phone = 2131231530;
    public static final int login_psw = 2131231531;
    public static final int m_background = 2131231417;
    public static final int main_acti_ing_home = 2131231555;
    public static final int main_acti_ing_time = 2131231554;
    public static final int main_acti_ing_title = 2131231553;
    public static final int main_acti_top = 2131231543;
    public static final int main_acti_top_point = 2131231545;
    public static final int main_acti_top_vp = 2131231544;
    /**
     * main_acti_wait_count (2131231822) comes before the wait title, time and home at 2131231823
     * to 2131231825, and follows top_message_pk_2_name at 2131231821.
     */
    public static final int main_acti_wait_count = 2131231822;
    public static final int main_acti_wait_home = 2131231825;
    public static final int main_acti_wait_time = 2131231824;
    public static final int main_acti_wait_title = 2131231823;
    /**
     * main_menu_pop_acti and main_menu_pop_circle_acti take 2131231556 and 2131231557, then
     * time_setting_line (2131231558) precedes time_setting (2131231559).
     */
    public static final int main_menu_pop_acti = 2131231556;
    public static final int main_menu_pop_circle_acti = 2131231557;
    public static final int main_menu_pop_time_setting = 2131231559;
    public static final int main_menu_pop_time_setting_line = 2131231558;
    /**
     * The message nav ids run message 2131231535, new 2131231536, icon 2131231537, text 2131231538
     * and null 2131231539. nav_title_icon (2131231540) and main_nav_share (2131231541) come next.
     */
    public static final int main_nav_message = 2131231535;
    public static final int main_nav_message_icon = 2131231537;
    public static final int main_nav_message_new = 2131231536;
    public static final int main_nav_message_null = 2131231539;
    public static final int main_nav_message_text = 2131231538;
    public static final int main_nav_share = 2131231541;
    public static final int main_search = 2131231552;
    public static final int main_search_view = 2131231560;
    public static final int main_view = 2131231534;
    public static final int manage_app = 2131231434;
    /**
     * match_comment_ ids run nav 2131231567, write_content 2131231568, send_question 2131231569
     * and photo 2131231570. The comment screen puts its photo id before send_question instead
     * (2131231282, 2131231283).
     */
    public static final int match_comment_nav = 2131231567;
    public static final int match_comment_photo = 2131231570;
    public static final int match_comment_send_question = 2131231569;
    public static final int match_comment_write_content = 2131231568;
    public static final int match_detail_nav = 2131231333;
    public static final int maybe = 2131231439;
    public static final int maybe_list = 2131231440;
    /**
     * These md-prefixed ids take 2131230733 to 2131230740, between home (2131230732) and
     * month_text_view (2131230741).
     */
    public static final int mdActiveViewPosition = 2131230733;
    public static final int mdContent = 2131230734;
    public static final int mdMenu = 2131230735;
    public static final int md__content = 2131230736;
    public static final int md__drawer = 2131230737;
    public static final int md__menu = 2131230738;
    public static final int md__translationX = 2131230739;
    public static final int md__translationY = 2131230740;
    /**
     * member_item_img and member_item_delete hold 2131231571 and 2131231572, while
     * member_item_name comes only after the member_pick_ ids, at 2131231579.
     */
    public static final int member_item_delete = 2131231572;
    public static final int member_item_img = 2131231571;
    public static final int member_item_name = 2131231579;
    /**
     * member_pick_2_ follows the acti_sign_up_ pattern of nav, check_all, cb, listview
     * (2131231573, 2131231574, 2131231576, 2131231577). member_pick_other takes 2131231575 between
     * check_all and cb.
     */
    public static final int member_pick_2_cb = 2131231576;
    public static final int member_pick_2_check_all = 2131231574;
    public static final int member_pick_2_listview = 2131231577;
    public static final int member_pick_2_nav = 2131231573;
    public static final int member_pick_list = 2131231578;
    public static final int member_pick_other = 2131231575;
    /**
     * The menu ids run version 2131231580, nickname, userinfo, mobile, city, gender, level,
     * upgrade, setting, message and message_count, then logout 2131231591, index 2131231592, login
     * 2131231593 and register 2131231594.
     */
    public static final int menu_city = 2131231584;
    public static final int menu_gender = 2131231585;
    public static final int menu_img = 2131231174;
    public static final int menu_index = 2131231592;
    public static final int menu_level = 2131231586;
    public static final int menu_login = 2131231593;
    public static final int menu_logout = 2131231591;
    public static final int menu_message = 2131231589;
    public static final int menu_message_count = 2131231590;
    public static final int menu_mobile = 2131231583;
    public static final int menu_nickname = 2131231581;
    public static final int menu_register = 2131231594;
    public static final int menu_setting = 2131231588;
    public static final int menu_upgrade = 2131231587;
    public static final int menu_userinfo = 2131231582;
    public static final int menu_version = 2131231580;
    /**
     * The message center ids run message_list 2131231595, vp 2131231596, pagertitle 2131231597,
     * back 2131231598, all 2131231599, to_askyi 2131231600 and list 2131231601. The item title,
     * content, icon and line follow at 2131231602 to 2131231605.
     */
    public static final int message_center_all = 2131231599;
    public static final int message_center_back = 2131231598;
    public static final int message_center_list = 2131231601;
    public static final int message_center_pagertitle = 2131231597;
    public static final int message_center_to_askyi = 2131231600;
    public static final int message_center_vp = 2131231596;
    /**
     * message_change_title, time and home take 2131231808 to 2131231810, in the same title, time,
     * home order as the item ids. They sit between top_message_desc (2131231807) and
     * top_message_pk_1_img (2131231811).
     */
    public static final int message_change_home = 2131231810;
    public static final int message_change_time = 2131231809;
    public static final int message_change_title = 2131231808;
    public static final int message_item_content = 2131231603;
    public static final int message_item_icon = 2131231604;
    public static final int message_item_line = 2131231605;
    public static final int message_item_title = 2131231602;
    public static final int message_list = 2131231595;
    public static final int middle = 2131230771;
    public static final int minutes = 2131231796;
    public static final int minutes_space = 2131231795;
    public static final int month_text_view = 2131230741;
    public static final int my_acti_list = 2131231616;
    /**
     * my_circle_add (2131231614), my_circle_list (2131231615) and my_acti_list (2131231616) follow
     * the two tab pairs and precede my_circle_list_item_img (2131231617).
     */
    public static final int my_circle_add = 2131231614;
    public static final int my_circle_chart = 2131231609;
    public static final int my_circle_detail_list = 2131231608;
    public static final int my_circle_detail_view = 2131231607;
    public static final int my_circle_dropdown = 2131231490;
    /**
     * The member header ids run icon 2131231484, name 2131231485 and indicator 2131231486. They
     * are followed by my_circle_icon (2131231487), my_circle_name (2131231488), member_number
     * (2131231489) and dropdown (2131231490).
     */
    public static final int my_circle_icon = 2131231487;
    public static final int my_circle_list = 2131231615;
    public static final int my_circle_list_item_home = 2131231620;
    public static final int my_circle_list_item_id = 2131231619;
    public static final int my_circle_list_item_img = 2131231617;
    public static final int my_circle_list_item_member_count = 2131231621;
    public static final int my_circle_list_item_name = 2131231618;
    public static final int my_circle_list_item_to_acti = 2131231622;
    public static final int my_circle_member_icon = 2131231484;
    public static final int my_circle_member_indicator = 2131231486;
    public static final int my_circle_member_name = 2131231485;
    public static final int my_circle_member_number = 2131231489;
    public static final int my_circle_name = 2131231488;
    public static final int my_circle_nav = 2131231606;
    /**
     * The my_circle pop ids are numbered circle_search 2131231623, search_coach 2131231624,
     * circle_create 2131231625 and verfiy_coach 2131231626, which is not their listed order.
     */
    public static final int my_circle_pop_circle_create = 2131231625;
    public static final int my_circle_pop_circle_search = 2131231623;
    public static final int my_circle_pop_search_coach = 2131231624;
    public static final int my_circle_pop_verfiy_coach = 2131231626;
    public static final int my_circle_tab = 2131231610;
    public static final int my_circle_tab_line = 2131231611;
    /**
     * The parter ids run nav 2131231627, img 2131231628, name 2131231629, parter_img 2131231630,
     * parter_name 2131231631, parter_ratio 2131231632 and parter_count 2131231633.
     */
    public static final int my_data_with_parter_img = 2131231628;
    public static final int my_data_with_parter_name = 2131231629;
    public static final int my_data_with_parter_nav = 2131231627;
    public static final int my_data_with_parter_parter_count = 2131231633;
    public static final int my_data_with_parter_parter_img = 2131231630;
    public static final int my_data_with_parter_parter_name = 2131231631;
    public static final int my_data_with_parter_parter_ratio = 2131231632;
    /**
     * Each list item is numbered symmetrically around its score. play1a (ll, img, name at
     * 2131231640 to 2131231642) comes before play1 (2131231643, 2131231644), score is 2131231645,
     * then play2 (2131231646, 2131231647) comes before play2a (2131231648 to 2131231650).
     */
    public static final int my_pk_list_img = 2131231635;
    public static final int my_pk_list_item_date = 2131231639;
    public static final int my_pk_list_item_date_ll = 2131231638;
    public static final int my_pk_list_item_play1_img = 2131231643;
    public static final int my_pk_list_item_play1_name = 2131231644;
    public static final int my_pk_list_item_play1a_img = 2131231641;
    public static final int my_pk_list_item_play1a_ll = 2131231640;
    public static final int my_pk_list_item_play1a_name = 2131231642;
    public static final int my_pk_list_item_play2_img = 2131231646;
    public static final int my_pk_list_item_play2_name = 2131231647;
    public static final int my_pk_list_item_play2a_img = 2131231649;
    public static final int my_pk_list_item_play2a_ll = 2131231648;
    public static final int my_pk_list_item_play2a_name = 2131231650;
    public static final int my_pk_list_item_score = 2131231645;
    public static final int my_pk_list_listview = 2131231637;
    public static final int my_pk_list_name = 2131231636;
    public static final int my_pk_list_parter_listview = 2131231634;
    /**
     * The three pop window ids hold share 2131231651, main_setting 2131231652 and user_setting
     * 2131231653.
     */
    public static final int my_pop_window_main_setting = 2131231652;
    public static final int my_pop_window_share = 2131231651;
    public static final int my_pop_window_user_setting = 2131231653;
    /**
     * The right-side nav ids repeat the left side 6 values higher, in the same view, icon, text,
     * message_tag order. left_view is 2131231658 and right_view 2131231664; left_message_tag is
     * 2131231661 and right_message_tag 2131231667. The title view and text fill 2131231662 and
     * 2131231663.
     */
    public static final int nav_img_button = 2131231656;
    public static final int nav_left = 2131231654;
    public static final int nav_left_icon = 2131231659;
    public static final int nav_left_message_tag = 2131231661;
    public static final int nav_left_text = 2131231660;
    public static final int nav_left_view = 2131231658;
    public static final int nav_right_icon = 2131231665;
    public static final int nav_right_message_tag = 2131231667;
    public static final int nav_right_text = 2131231666;
    public static final int nav_right_view = 2131231664;
    public static final int nav_text_button = 2131231657;
    public static final int nav_title = 2131231655;
    /**
     * nav_title_icon (2131231540) lies in the main_nav_message run, not next to nav_title_view
     * (2131231662) and nav_title_text (2131231663).
     */
    public static final int nav_title_icon = 2131231540;
    public static final int nav_title_text = 2131231663;
    public static final int nav_title_view = 2131231662;
    public static final int navigationbar = 2131231482;
    public static final int nearby_acti_search = 2131231207;
    public static final int nearby_circle_search = 2131231208;
    public static final int never = 2131230776;
    public static final int next_time = 2131231436;
    public static final int none = 2131230772;
    public static final int normal = 2131230747;
    /**
     * The notification ids run background 2131231668, layout, icon, title, name, right,
     * right_left, right_top_left, version, right_under_left, fullsize and diffsize, then
     * update_icon and update_text at 2131231680 and 2131231681.
     */
    public static final int notification_background = 2131231668;
    public static final int notification_diffsize = 2131231679;
    public static final int notification_fullsize = 2131231678;
    public static final int notification_icon = 2131231670;
    public static final int notification_layout = 2131231669;
    public static final int notification_name = 2131231672;
    public static final int notification_right = 2131231673;
    public static final int notification_right_left = 2131231674;
    public static final int notification_right_top_left = 2131231675;
    public static final int notification_right_under_left = 2131231677;
    public static final int notification_title = 2131231671;
    public static final int notification_update_icon = 2131231680;
    public static final int notification_update_text = 2131231681;
    public static final int notification_version = 2131231676;
    public static final int other_operation = 2131231433;
    /**
     * pagertitle (2131231239) and message_center_pagertitle (2131231597) are separate values, so
     * the shorter name does not reach the message center's item.
     */
    public static final int pagertitle = 2131231239;
    public static final int pick_partner_gv = 2131231695;
    public static final int pk_detail_s_1_img = 2131231335;
    public static final int pk_detail_s_1_name = 2131231336;
    public static final int pk_detail_s_1a_img = 2131231338;
    public static final int pk_detail_s_1a_name = 2131231339;
    public static final int pk_detail_s_2_img = 2131231343;
    public static final int pk_detail_s_2_name = 2131231344;
    public static final int pk_detail_s_2a_img = 2131231346;
    public static final int pk_detail_s_2a_name = 2131231347;
    public static final int pk_detail_s_ll = 2131231334;
    /**
     * The pk_item_ ids run p1 2131231696, p1a 2131231697, score 2131231698, num_of_sets
     * 2131231699, p2 2131231700 and p2a 2131231701. The icons follow: ll, score, bet, confirm,
     * bet_list, bet_winner at 2131231702 to 2131231707.
     */
    public static final int pk_item_icon_bet = 2131231704;
    public static final int pk_item_icon_bet_list = 2131231706;
    public static final int pk_item_icon_bet_winner = 2131231707;
    public static final int pk_item_icon_confirm = 2131231705;
    public static final int pk_item_icon_ll = 2131231702;
    public static final int pk_item_icon_score = 2131231703;
    public static final int pk_item_num_of_sets = 2131231699;
    public static final int pk_item_p1 = 2131231696;
    public static final int pk_item_p1a = 2131231697;
    public static final int pk_item_p2 = 2131231700;
    public static final int pk_item_p2a = 2131231701;
    public static final int pk_item_score = 2131231698;
    /**
     * The add ids run pk_list_nav 2131231708, add_ll 2131231709, add_1 2131231710 and add_2
     * 2131231711, ahead of pk_list_main at 2131231712.
     */
    public static final int pk_list_add_1 = 2131231710;
    public static final int pk_list_add_2 = 2131231711;
    public static final int pk_list_add_ll = 2131231709;
    public static final int pk_list_comment = 2131231721;
    /**
     * The item ids put the images and names first (1_img 2131231722 to 2a_name 2131231729), then
     * to_score, to_guess and to_comment (2131231730 to 2131231732). The ll ids come after that:
     * 1_ll 2131231733, 1a_ll 2131231734, end_view, num, score, then 2_ll 2131231738 and 2a_ll
     * 2131231739.
     */
    public static final int pk_list_item_1_img = 2131231722;
    public static final int pk_list_item_1_ll = 2131231733;
    public static final int pk_list_item_1_name = 2131231723;
    public static final int pk_list_item_1a_img = 2131231724;
    public static final int pk_list_item_1a_ll = 2131231734;
    public static final int pk_list_item_1a_name = 2131231725;
    public static final int pk_list_item_2_img = 2131231726;
    public static final int pk_list_item_2_ll = 2131231738;
    public static final int pk_list_item_2_name = 2131231727;
    public static final int pk_list_item_2a_img = 2131231728;
    public static final int pk_list_item_2a_ll = 2131231739;
    public static final int pk_list_item_2a_name = 2131231729;
    public static final int pk_list_item_end_view = 2131231735;
    public static final int pk_list_item_num = 2131231736;
    public static final int pk_list_item_score = 2131231737;
    public static final int pk_list_item_to_comment = 2131231732;
    public static final int pk_list_item_to_guess = 2131231731;
    public static final int pk_list_item_to_score = 2131231730;
    public static final int pk_list_main = 2131231712;
    /**
     * Each section title is numbered one below its section: main_0_title 2131231713 then main_0
     * 2131231714, and so on to main_5_title 2131231719 then main_5 2131231720. The suffixes 0, 1,
     * 34 and 5 are not part of the values.
     */
    public static final int pk_list_main_0 = 2131231714;
    public static final int pk_list_main_0_title = 2131231713;
    public static final int pk_list_main_1 = 2131231716;
    public static final int pk_list_main_1_title = 2131231715;
    public static final int pk_list_main_34 = 2131231718;
    public static final int pk_list_main_34_title = 2131231717;
    public static final int pk_list_main_5 = 2131231720;
    public static final int pk_list_main_5_title = 2131231719;
    public static final int pk_list_nav = 2131231708;
    /**
     * player1_img (2131231780) follows setting_item_img (2131231779). After it come player1_name,
     * player1a_ll, player1a_img, player1a_name and win_or_lose at 2131231781 to 2131231785.
     */
    public static final int player1_img = 2131231780;
    public static final int player1_name = 2131231781;
    public static final int player1a_img = 2131231783;
    public static final int player1a_ll = 2131231782;
    public static final int player1a_name = 2131231784;
    public static final int progress_circular = 2131230742;
    public static final int progress_horizontal = 2131230743;
    /**
     * The password ids run nav 2131231752, old 2131231753, new 2131231754 and confirm 2131231755.
     */
    public static final int psw_setting_confirm = 2131231755;
    public static final int psw_setting_nav = 2131231752;
    public static final int psw_setting_new = 2131231754;
    public static final int psw_setting_old = 2131231753;
    public static final int radio = 2131230801;
    /**
     * rank_data_list0 to rank_data_list5 take 2131231924 to 2131231929, so listN is 2131231924 +
     * N. For list3 that gives 2131231927.
     */
    public static final int rank_data_list0 = 2131231924;
    public static final int rank_data_list1 = 2131231925;
    public static final int rank_data_list2 = 2131231926;
    public static final int rank_data_list3 = 2131231927;
    public static final int rank_data_list4 = 2131231928;
    public static final int rank_data_list5 = 2131231929;
    /**
     * The four recommend slots step by 6, each in the order lin, logo, rec_install, pro, status,
     * recommend. recommend_lin1 is 2131231441, so slot N starts at 2131231441 + 6(N - 1): slot 3
     * starts at 2131231453, with rec_install3 at 2131231455 and recommend3 at 2131231458.
     */
    public static final int rec_install1 = 2131231443;
    public static final int rec_install2 = 2131231449;
    public static final int rec_install3 = 2131231455;
    public static final int rec_install4 = 2131231461;
    public static final int recommend1 = 2131231446;
    public static final int recommend2 = 2131231452;
    public static final int recommend3 = 2131231458;
    public static final int recommend4 = 2131231464;
    public static final int recommend_lin1 = 2131231441;
    public static final int recommend_lin2 = 2131231447;
    public static final int recommend_lin3 = 2131231453;
    public static final int recommend_lin4 = 2131231459;
    public static final int recommend_logo1 = 2131231442;
    public static final int recommend_logo2 = 2131231448;
    public static final int recommend_logo3 = 2131231454;
    public static final int recommend_logo4 = 2131231460;
    public static final int recommend_pro1 = 2131231444;
    public static final int recommend_pro2 = 2131231450;
    public static final int recommend_pro3 = 2131231456;
    public static final int recommend_pro4 = 2131231462;
    public static final int register_checkcode = 2131231759;
    public static final int register_commit = 2131231761;
    public static final int register_get_checkcode = 2131231760;
    public static final int register_icon = 2131231758;
    public static final int register_phone = 2131231756;
    public static final int register_psw = 2131231757;
    public static final int review_list = 2131231763;
    public static final int review_list_nav = 2131231762;
    public static final int right = 2131230767;
    public static final int right_main_page = 2131231547;
    public static final int root_view = 2131231278;
    /**
     * round_network_imageview_img (2131231764) is one below round_network_imageview_bg
     * (2131231765), the reverse of their listed order.
     */
    public static final int round_network_imageview_bg = 2131231765;
    public static final int round_network_imageview_img = 2131231764;
    /**
     * sat_item and sat_main hold 2131231766 and 2131231767, between the round image ids and
     * search_coach_nav at 2131231768.
     */
    public static final int sat_item = 2131231766;
    public static final int sat_main = 2131231767;
    /**
     * score0 to score6 take 2131231376 to 2131231382, so scoreN is 2131231376 + N.
     */
    public static final int score0 = 2131231376;
    public static final int score1 = 2131231377;
    public static final int score2 = 2131231378;
    public static final int score3 = 2131231379;
    public static final int score4 = 2131231380;
    public static final int score5 = 2131231381;
    public static final int score6 = 2131231382;
    /**
     * score_board_single, score_result_single and score_result_to_score hold 2131231340 to
     * 2131231342, between the two sides of the pk_detail_ ids.
     */
    public static final int score_board_single = 2131231340;
    public static final int score_result_single = 2131231341;
    public static final int score_result_to_score = 2131231342;
    /**
     * The search_ ids here belong to the generic run: bar 2131230803, badge 2131230804, button
     * 2131230805, edit_frame 2131230806, mag_icon 2131230807, plate 2131230808, src_text
     * 2131230809 and close_btn 2131230810, then submit_area, go_btn and voice_btn up to
     * 2131230813.
     */
    public static final int search_badge = 2131230804;
    public static final int search_bar = 2131230803;
    public static final int search_button = 2131230805;
    public static final int search_close_btn = 2131230810;
    /**
     * The search_coach_ ids run nav 2131231768, ll 2131231769, cb 2131231770, keyword_show
     * 2131231771, keyword_fl 2131231772, keyword_et 2131231773, keyword_search 2131231774 and list
     * 2131231775.
     */
    public static final int search_coach_cb = 2131231770;
    public static final int search_coach_keyword_et = 2131231773;
    public static final int search_coach_keyword_fl = 2131231772;
    public static final int search_coach_keyword_search = 2131231774;
    public static final int search_coach_keyword_show = 2131231771;
    public static final int search_coach_list = 2131231775;
    public static final int search_coach_ll = 2131231769;
    public static final int search_coach_nav = 2131231768;
    public static final int search_edit_frame = 2131230806;
    public static final int search_go_btn = 2131230812;
    public static final int search_mag_icon = 2131230807;
    public static final int search_plate = 2131230808;
    public static final int search_src_text = 2131230809;
    public static final int search_voice_btn = 2131230813;
    public static final int send_question = 2131231283;
    public static final int separator = 2131231793;
    /**
     * The setting page ids run user 2131231561, message 2131231562, privacy 2131231563, about
     * 2131231564 and logout 2131231565.
     */
    public static final int setting_about = 2131231564;
    /**
     * The setting item ids are numbered title 2131231776, context 2131231777, context_default
     * 2131231778 and img 2131231779.
     */
    public static final int setting_item_context = 2131231777;
    public static final int setting_item_context_default = 2131231778;
    public static final int setting_item_img = 2131231779;
    public static final int setting_item_title = 2131231776;
    public static final int setting_logout = 2131231565;
    public static final int setting_message = 2131231562;
    public static final int setting_privacy = 2131231563;
    public static final int setting_user = 2131231561;
    public static final int setup_app_name = 2131231690;
    public static final int setup_app_version = 2131231691;
    public static final int setup_icon = 2131231693;
    public static final int setup_layout = 2131231689;
    public static final int setup_message = 2131231692;
    public static final int setup_text = 2131231694;
    public static final int shortcut = 2131230800;
    public static final int showCustom = 2131230752;
    public static final int showHome = 2131230753;
    public static final int showTitle = 2131230754;
    public static final int split_action_bar = 2131230784;
    public static final int start = 2131230768;
    /**
     * status (2131231683) belongs to the download run, while status1 to status4 (2131231445,
     * 2131231451, 2131231457, 2131231463) belong to the recommend slots, 6 apart.
     */
    public static final int status = 2131231683;
    public static final int status1 = 2131231445;
    public static final int status2 = 2131231451;
    public static final int status3 = 2131231457;
    public static final int status4 = 2131231463;
    public static final int status_img = 2131231684;
    public static final int status_txt = 2131231685;
    /**
     * The four strength_comparison player ids take 2131231786 to 2131231789, with score_list at
     * 2131231790.
     */
    public static final int strength_comparison_play1 = 2131231786;
    public static final int strength_comparison_play1a = 2131231787;
    public static final int strength_comparison_play2 = 2131231788;
    public static final int strength_comparison_play2a = 2131231789;
    public static final int strength_comparison_score_list = 2131231790;
    public static final int submit_area = 2131230811;
    public static final int tabMode = 2131230749;
    /**
     * Each tab id precedes its text: tab_1 2131231548 then tab_1_text 2131231549, and tab_2
     * 2131231550 then tab_2_text 2131231551.
     */
    public static final int tab_1 = 2131231548;
    public static final int tab_1_text = 2131231549;
    public static final int tab_2 = 2131231550;
    public static final int tab_2_text = 2131231551;
    public static final int time_item_time = 2131231799;
    /**
     * time_need_refresh_tag (2131230744) closes the low run that begins at 2131230720, just after
     * progress_horizontal (2131230743).
     */
    public static final int time_need_refresh_tag = 2131230744;
    public static final int time_picker = 2131231801;
    public static final int time_picker_dialog = 2131231800;
    public static final int title = 2131230797;
    /**
     * loading_img and loading_tip (2131231833, 2131231834) come directly before toast_img and
     * toast_tip (2131231835, 2131231836), with user_calendar_item_month_ll next at 2131231837.
     */
    public static final int toast_img = 2131231835;
    public static final int toast_tip = 2131231836;
    public static final int top = 2131230769;
    public static final int top_action_bar = 2131230786;
    /**
     * The top_message ids run acti_title 2131231803, icon 2131231804, key 2131231805, title
     * 2131231806 and desc 2131231807.
     */
    public static final int top_message_acti_title = 2131231803;
    public static final int top_message_desc = 2131231807;
    public static final int top_message_icon = 2131231804;
    public static final int top_message_key = 2131231805;
    public static final int top_message_pk_1_img = 2131231811;
    public static final int top_message_pk_1_name = 2131231812;
    public static final int top_message_pk_1a_img = 2131231814;
    public static final int top_message_pk_1a_ll = 2131231813;
    public static final int top_message_pk_1a_name = 2131231815;
    /**
     * The pk message's second side puts its 2a ids (ll, img, name at 2131231817 to 2131231819)
     * before 2_img and 2_name (2131231820, 2131231821). The first side runs 1_img 2131231811 and
     * 1_name 2131231812 before its 1a ids.
     */
    public static final int top_message_pk_2_img = 2131231820;
    public static final int top_message_pk_2_name = 2131231821;
    public static final int top_message_pk_2a_img = 2131231818;
    public static final int top_message_pk_2a_ll = 2131231817;
    public static final int top_message_pk_2a_name = 2131231819;
    public static final int top_message_pk_score = 2131231816;
    public static final int top_message_title = 2131231806;
    public static final int up = 2131230787;
    /**
     * The update ids run click_upload 2131231426, upload_status 2131231427, update 2131231428,
     * update_msg 2131231429, msg1 2131231430 and msg2 2131231431, then down_click_linearLayout at
     * 2131231432.
     */
    public static final int update = 2131231428;
    public static final int update_msg = 2131231429;
    public static final int update_msg1 = 2131231430;
    public static final int update_msg2 = 2131231431;
    /**
     * The three update notification ids are numbered progresstext 2131230974, progressblock
     * 2131230975 and progressbar 2131230976, the reverse of their listed order.
     */
    public static final int update_notification_progressbar = 2131230976;
    public static final int update_notification_progressblock = 2131230975;
    public static final int update_notification_progresstext = 2131230974;
    public static final int upload_status = 2131231427;
    public static final int useLogo = 2131230755;
    /**
     * The user calendar item ids open with month_ll 2131231837, month 2131231838, date_ll
     * 2131231839 and date 2131231840. Each card kind then starts with its own ll: coach_ll
     * 2131231841, circle_acti_ll 2131231851, acti_ll 2131231859, askyi_ll 2131231867, question_ll
     * 2131231873, guess_0_ll 2131231876, guess_1_ll 2131231882.
     */
    public static final int user_calendar_item_acti_comment_tag = 2131231866;
    public static final int user_calendar_item_acti_content = 2131231860;
    public static final int user_calendar_item_acti_date = 2131231862;
    public static final int user_calendar_item_acti_home = 2131231864;
    public static final int user_calendar_item_acti_icon = 2131231861;
    public static final int user_calendar_item_acti_ll = 2131231859;
    public static final int user_calendar_item_acti_time = 2131231863;
    public static final int user_calendar_item_acti_title = 2131231865;
    public static final int user_calendar_item_askyi_bg = 2131231868;
    public static final int user_calendar_item_askyi_bg2 = 2131231869;
    public static final int user_calendar_item_askyi_comment_tag = 2131231871;
    public static final int user_calendar_item_askyi_guess_tag = 2131231872;
    public static final int user_calendar_item_askyi_ll = 2131231867;
    public static final int user_calendar_item_askyi_title = 2131231870;
    public static final int user_calendar_item_circle_acti_content = 2131231852;
    public static final int user_calendar_item_circle_acti_img1 = 2131231853;
    public static final int user_calendar_item_circle_acti_img2 = 2131231855;
    public static final int user_calendar_item_circle_acti_ll = 2131231851;
    public static final int user_calendar_item_circle_acti_name1 = 2131231857;
    public static final int user_calendar_item_circle_acti_name2 = 2131231858;
    public static final int user_calendar_item_circle_acti_score = 2131231854;
    public static final int user_calendar_item_circle_acti_status_name = 2131231856;
    /**
     * user_calendar_item_circle_acti_title holds 2131230893, inside the acti_detail_ block and far
     * from the other circle_acti ids of this card, 2131231851 to 2131231858.
     */
    public static final int user_calendar_item_circle_acti_title = 2131230893;
    public static final int user_calendar_item_coach_content = 2131231842;
    public static final int user_calendar_item_coach_img = 2131231843;
    /**
     * coach_img_1 to coach_img_5 take 2131231846 to 2131231850, so coach_img_N is 2131231845 + N.
     * coach_img without a number is a separate id, 2131231843.
     */
    public static final int user_calendar_item_coach_img_1 = 2131231846;
    public static final int user_calendar_item_coach_img_2 = 2131231847;
    public static final int user_calendar_item_coach_img_3 = 2131231848;
    public static final int user_calendar_item_coach_img_4 = 2131231849;
    public static final int user_calendar_item_coach_img_5 = 2131231850;
    public static final int user_calendar_item_coach_intro = 2131231845;
    public static final int user_calendar_item_coach_ll = 2131231841;
    public static final int user_calendar_item_coach_name = 2131231844;
    public static final int user_calendar_item_date = 2131231840;
    public static final int user_calendar_item_date_ll = 2131231839;
    /**
     * The guess_0 card numbers its ids ll, player1_img, player1_name, player2_img, player2_name,
     * title (2131231876 to 2131231881). The guess_1 card puts the percentages and total first
     * (2131231883 to 2131231886) and the images and names after (2131231887 to 2131231890), with
     * title last at 2131231891.
     */
    public static final int user_calendar_item_guess_0_ll = 2131231876;
    public static final int user_calendar_item_guess_0_player1_img = 2131231877;
    public static final int user_calendar_item_guess_0_player1_name = 2131231878;
    public static final int user_calendar_item_guess_0_player2_img = 2131231879;
    public static final int user_calendar_item_guess_0_player2_name = 2131231880;
    public static final int user_calendar_item_guess_0_title = 2131231881;
    public static final int user_calendar_item_guess_1_ll = 2131231882;
    public static final int user_calendar_item_guess_1_player1_img = 2131231887;
    public static final int user_calendar_item_guess_1_player1_name = 2131231888;
    public static final int user_calendar_item_guess_1_player1_percentage = 2131231883;
    public static final int user_calendar_item_guess_1_player1_percentage_view = 2131231884;
    public static final int user_calendar_item_guess_1_player2_img = 2131231889;
    public static final int user_calendar_item_guess_1_player2_name = 2131231890;
    public static final int user_calendar_item_guess_1_player2_percentage = 2131231886;
    public static final int user_calendar_item_guess_1_title = 2131231891;
    public static final int user_calendar_item_guess_1_total = 2131231885;
    public static final int user_calendar_item_month = 2131231838;
    public static final int user_calendar_item_month_ll = 2131231837;
    public static final int user_calendar_item_question_content = 2131231875;
    public static final int user_calendar_item_question_ll = 2131231873;
    public static final int user_calendar_item_question_title = 2131231874;
    public static final int user_calendar_list = 2131231546;
    public static final int user_fix_city_btn = 2131231479;
    public static final int user_fix_city_text = 2131231480;
    public static final int user_fix_next = 2131231481;
    /**
     * user_group_gv (2131231325) lies in the pk ids, far from user_group_item_img, item_name,
     * title_ll, title and icon at 2131231892 to 2131231896.
     */
    public static final int user_group_gv = 2131231325;
    public static final int user_group_icon = 2131231896;
    public static final int user_group_item_img = 2131231892;
    public static final int user_group_item_name = 2131231893;
    public static final int user_group_title = 2131231895;
    public static final int user_group_title_ll = 2131231894;
    /**
     * user_img_img, lv, is_checked and unable take 2131231897 to 2131231900, while
     * user_img_pick_view comes after the mydata ids, at 2131231913.
     */
    public static final int user_img_img = 2131231897;
    public static final int user_img_is_checked = 2131231899;
    public static final int user_img_lv = 2131231898;
    public static final int user_img_pick_view = 2131231913;
    public static final int user_img_unable = 2131231900;
    /**
     * The mydata ids run nav 2131231901, portrait, name, hint, best_winning_streak,
     * recent_win_ratio, total_win_count, total_battle_count, pk_record_btn, team_btn and circle,
     * up to logout at 2131231912.
     */
    public static final int user_mydata_best_winning_streak = 2131231905;
    public static final int user_mydata_circle = 2131231911;
    public static final int user_mydata_hint = 2131231904;
    public static final int user_mydata_logout = 2131231912;
    public static final int user_mydata_name = 2131231903;
    public static final int user_mydata_nav = 2131231901;
    public static final int user_mydata_pk_record_btn = 2131231909;
    public static final int user_mydata_portrait = 2131231902;
    public static final int user_mydata_recent_win_ratio = 2131231906;
    public static final int user_mydata_team_btn = 2131231910;
    public static final int user_mydata_total_battle_count = 2131231908;
    public static final int user_mydata_total_win_count = 2131231907;
    /**
     * The user_setting_ ids run img 2131231915, nickname, sex, level, phone, email, location and
     * to_coach, up to create_circle at 2131231923.
     */
    public static final int user_setting_create_circle = 2131231923;
    public static final int user_setting_email = 2131231920;
    public static final int user_setting_img = 2131231915;
    public static final int user_setting_level = 2131231918;
    public static final int user_setting_location = 2131231921;
    public static final int user_setting_nickname = 2131231916;
    public static final int user_setting_phone = 2131231919;
    public static final int user_setting_sex = 2131231917;
    public static final int user_setting_to_coach = 2131231922;
    /**
     * user_settting_nav (2131231914) directly precedes user_setting_img (2131231915), and code
     * must use its spelling as declared.
     */
    public static final int user_settting_nav = 2131231914;
    public static final int viewpager = 2131231238;
    /**
     * web_act_main_view, web_nav and webview take 2131231930 to 2131231932, just after
     * rank_data_list5 at 2131231929.
     */
    public static final int web_act_main_view = 2131231930;
    public static final int web_nav = 2131231931;
    public static final int webview = 2131231932;
    public static final int wifi_download = 2131231435;
    /**
     * win_or_lose (2131231785) closes the player1 run and comes right before
     * strength_comparison_play1 (2131231786).
     */
    public static final int win_or_lose = 2131231785;
    public static final int withText = 2131230777;
    /**
     * write_content (2131231281) is one below comment_post_photo (2131231282). It is not next to
     * match_comment_write_content (2131231568).
     */
    public static final int write_content = 2131231281;
    /**
     * The footer ids run content 2131231933, progressbar 2131231934 and hint_textview 2131231935.
     * The header ids run content 2131231936, text, hint_textview, time, arrow and progressbar,
     * which ends at 2131231941. So the footer's progressbar comes before its hint, while the
     * header's comes last.
     */
    public static final int xlistview_footer_content = 2131231933;
    public static final int xlistview_footer_hint_textview = 2131231935;
    public static final int xlistview_footer_progressbar = 2131231934;
    public static final int xlistview_header_arrow = 2131231940;
    public static final int xlistview_header_content = 2131231936;
    public static final int xlistview_header_hint_textview = 2131231938;
    public static final int xlistview_header_progressbar = 2131231941;
    public static final int xlistview_header_text = 2131231937;
    public static final int xlistview_header_time = 2131231939;
}
