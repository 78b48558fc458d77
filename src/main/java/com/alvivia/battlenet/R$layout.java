/*
 * Maps layout resource names to the integer IDs that Android inflation calls take, such as
 * Activity.setContentView(int) and LayoutInflater.inflate(int, ViewGroup, boolean). Every field
 * has package byte 0x7f and type byte 0x03. The entry indices run from 0x0000 to 0x00d2 and climb
 * along with the names in the listing. The view tree a field names is read from the packaged
 * resource table at inflation time, not held here. The class has no state and no methods, so
 * callers only read constants.
 */
package com.alvivia.battlenet;

/**
 * A final holder of compile-time int constants, referenced as R$layout.name. javac copies each
 * value into the classes that use it, so a changed value reaches those classes only when they are
 * rebuilt as well.
 */
public final class R$layout {
    /**
     * Worked split of the first ID, 0x7f030000: package 0x7f, type 0x03 (layout), entry 0x0000.
     * Compare R$dimen, where the same package byte pairs with type 0x07. The type byte is what
     * keeps a layout ID and a dimension ID from ever being equal.
     */
    public static final int abc_action_bar_decor = 0x7f030000;
    public static final int abc_action_bar_decor_include = 0x7f030001;
    public static final int abc_action_bar_decor_overlay = 0x7f030002;
    public static final int abc_action_bar_home = 0x7f030003;
    public static final int abc_action_bar_tab = 0x7f030004;
    public static final int abc_action_bar_tabbar = 0x7f030005;
    public static final int abc_action_bar_title_item = 0x7f030006;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030007;
    public static final int abc_action_menu_item_layout = 0x7f030008;
    public static final int abc_action_menu_layout = 0x7f030009;
    public static final int abc_action_mode_bar = 0x7f03000a;
    public static final int abc_action_mode_close_item = 0x7f03000b;
    public static final int abc_activity_chooser_view = 0x7f03000c;
    public static final int abc_activity_chooser_view_include = 0x7f03000d;
    public static final int abc_activity_chooser_view_list_item = 0x7f03000e;
    public static final int abc_expanded_menu_layout = 0x7f03000f;
    public static final int abc_list_menu_item_checkbox = 0x7f030010;
    public static final int abc_list_menu_item_icon = 0x7f030011;
    public static final int abc_list_menu_item_layout = 0x7f030012;
    public static final int abc_list_menu_item_radio = 0x7f030013;
    public static final int abc_popup_menu_item_layout = 0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
    public static final int abc_search_view = 0x7f030016;
    public static final int abc_simple_decor = 0x7f030017;
    /**
     * The entry here is 0x0018, directly after the last abc_ entry at 0x0017. This continuing run
     * is the pattern that holds throughout this class, unlike the jumps seen in R$dimen.
     */
    public static final int about = 0x7f030018;
    public static final int acti_card = 0x7f030019;
    public static final int acti_create_act = 0x7f03001a;
    public static final int acti_create_rule_act = 0x7f03001b;
    public static final int acti_create_rule_desc_act = 0x7f03001c;
    public static final int acti_create_rule_level_act = 0x7f03001d;
    public static final int acti_create_rule_money_act = 0x7f03001e;
    public static final int acti_create_time_act = 0x7f03001f;
    public static final int acti_create_type_act = 0x7f030020;
    public static final int acti_create_type_name_act = 0x7f030021;
    public static final int acti_detail_act2 = 0x7f030022;
    public static final int acti_group_item = 0x7f030023;
    public static final int acti_invite_act = 0x7f030024;
    public static final int acti_item_new = 0x7f030025;
    public static final int acti_search_act = 0x7f030026;
    public static final int acti_search_fitler = 0x7f030027;
    public static final int acti_setting_item = 0x7f030028;
    public static final int acti_sign_up_item = 0x7f030029;
    public static final int acti_sign_up_list = 0x7f03002a;
    public static final int add_member_act = 0x7f03002b;
    public static final int add_other_member_act = 0x7f03002c;
    /**
     * A layout ID names a whole view tree, not a single view. Passing it to findViewById finds no
     * view and returns null, because view lookups take IDs from the id resource type, not from
     * this class.
     */
    public static final int app_download_notification = 0x7f03002d;
    public static final int calendar_item = 0x7f03002e;
    public static final int calendar_item2 = 0x7f03002f;
    public static final int cancel_sign_up_dailog = 0x7f030030;
    public static final int check_item = 0x7f030031;
    public static final int circle_acti_setting = 0x7f030032;
    public static final int circle_acti_setting_pop = 0x7f030033;
    public static final int circle_acti_setting_rule = 0x7f030034;
    public static final int circle_acti_table_setting_act = 0x7f030035;
    public static final int circle_acti_table_setting_item = 0x7f030036;
    public static final int circle_coach_comment_item = 0x7f030037;
    public static final int circle_coach_detail = 0x7f030038;
    public static final int circle_coach_setting = 0x7f030039;
    public static final int circle_coach_setting_item = 0x7f03003a;
    public static final int circle_competition_item = 0x7f03003b;
    public static final int circle_create_act2 = 0x7f03003c;
    public static final int circle_create_coach = 0x7f03003d;
    public static final int circle_create_coach_approve = 0x7f03003e;
    public static final int circle_create_coach_base = 0x7f03003f;
    public static final int circle_create_coach_book = 0x7f030040;
    public static final int circle_create_coach_detail = 0x7f030041;
    public static final int circle_create_coach_invite = 0x7f030042;
    public static final int circle_create_coach_lesson_setting = 0x7f030043;
    public static final int circle_create_coach_level = 0x7f030044;
    public static final int circle_create_coach_money = 0x7f030045;
    public static final int circle_create_coach_setting = 0x7f030046;
    public static final int circle_create_coach_signup = 0x7f030047;
    public static final int circle_create_index = 0x7f030048;
    public static final int circle_detail_act2 = 0x7f030049;
    public static final int circle_index_fgm = 0x7f03004a;
    public static final int circle_invite_act = 0x7f03004b;
    public static final int circle_join_circle = 0x7f03004c;
    public static final int circle_list_fgm = 0x7f03004d;
    public static final int circle_list_pick = 0x7f03004e;
    public static final int circle_my_circle_detail_list_item = 0x7f03004f;
    public static final int circle_nearlist_item = 0x7f030050;
    public static final int circle_pick_flag_act = 0x7f030051;
    public static final int circle_rank = 0x7f030052;
    public static final int circle_rank_item = 0x7f030053;
    public static final int circle_search_fitler = 0x7f030054;
    public static final int circle_setting_act = 0x7f030055;
    public static final int city_pick_act = 0x7f030056;
    public static final int city_pick_item = 0x7f030057;
    public static final int city_pick_listview_head = 0x7f030058;
    public static final int comment_act = 0x7f030059;
    /**
     * If a row layout such as this one is inflated for an AdapterView, call inflate(id, parent,
     * false). With attachToRoot true the inflater calls parent.addView, which AdapterView rejects
     * with UnsupportedOperationException. With a null parent, the root's layout_ width and height
     * attributes get no LayoutParams to apply to.
     */
    public static final int comment_item = 0x7f03005a;
    public static final int comment_reply_item = 0x7f03005b;
    public static final int court_list_act = 0x7f03005c;
    public static final int court_list_item = 0x7f03005d;
    public static final int create_pk_act2 = 0x7f03005e;
    public static final int create_virtual_user = 0x7f03005f;
    public static final int date_picker_dialog = 0x7f030060;
    public static final int date_picker_done_button = 0x7f030061;
    public static final int date_picker_header_view = 0x7f030062;
    public static final int date_picker_selected_date = 0x7f030063;
    public static final int date_picker_view_animator = 0x7f030064;
    public static final int eyesight_list_item = 0x7f030065;
    public static final int get_match_info = 0x7f030066;
    public static final int get_near_circle_list = 0x7f030067;
    public static final int getui_notification = 0x7f030068;
    public static final int guess_match_score = 0x7f030069;
    public static final int guest_join_act = 0x7f03006a;
    public static final int guest_join_circle_act = 0x7f03006b;
    public static final int horizontal_pick_item = 0x7f03006c;
    public static final int horizontal_pick_view2 = 0x7f03006d;
    public static final int image_pick_view = 0x7f03006e;
    public static final int increment_popup_dialog = 0x7f03006f;
    /**
     * Because entry numbers follow name order here, a new layout whose name sorts earlier would
     * likely shift the IDs of every later name. Store or send layout names rather than these
     * integers if a value must outlive one build. Resolve the name back with
     * Resources.getIdentifier(name, "layout", packageName), which returns 0 when no such layout
     * exists.
     */
    public static final int index_act2 = 0x7f030070;
    public static final int info_fix_act2 = 0x7f030071;
    public static final int invite_tennis = 0x7f030072;
    public static final int invite_tennis_child_item = 0x7f030073;
    public static final int invite_tennis_item = 0x7f030074;
    public static final int join_detail_act = 0x7f030075;
    public static final int lesson_detail_act = 0x7f030076;
    public static final int lesson_item_new = 0x7f030077;
    public static final int lesson_review_act = 0x7f030078;
    public static final int level_pick_act = 0x7f030079;
    public static final int level_pick_item = 0x7f03007a;
    public static final int live_item = 0x7f03007b;
    public static final int live_view = 0x7f03007c;
    public static final int login_act = 0x7f03007d;
    /**
     * setContentView with an ID like this replaces the activity's whole content view. Views found
     * before the call belong to the discarded tree, so look up views again after every
     * setContentView.
     */
    public static final int main_activity = 0x7f03007e;
    public static final int main_ing_item = 0x7f03007f;
    public static final int main_menu_pop = 0x7f030080;
    public static final int main_search_dialog = 0x7f030081;
    public static final int main_setting = 0x7f030082;
    public static final int map_test = 0x7f030083;
    public static final int match_comment_act = 0x7f030084;
    public static final int member_item = 0x7f030085;
    public static final int member_pick_2_act = 0x7f030086;
    public static final int member_pick_act = 0x7f030087;
    public static final int member_pick_item = 0x7f030088;
    public static final int member_setting_item = 0x7f030089;
    public static final int menu = 0x7f03008a;
    public static final int message_1 = 0x7f03008b;
    public static final int message_center = 0x7f03008c;
    public static final int message_center_2 = 0x7f03008d;
    public static final int message_item = 0x7f03008e;
    public static final int message_item_2 = 0x7f03008f;
    public static final int msg_fgm = 0x7f030090;
    public static final int msg_setting = 0x7f030091;
    public static final int my_circle_act = 0x7f030092;
    public static final int my_circle_list_fgm = 0x7f030093;
    public static final int my_circle_list_item = 0x7f030094;
    public static final int my_circle_pop = 0x7f030095;
    public static final int my_data_with_parter_act = 0x7f030096;
    public static final int my_pk_list_act = 0x7f030097;
    public static final int my_pk_list_item = 0x7f030098;
    public static final int my_pop_window = 0x7f030099;
    public static final int navigation_bar = 0x7f03009a;
    public static final int new_navigation_bar = 0x7f03009b;
    public static final int notification = 0x7f03009c;
    public static final int notification_inc = 0x7f03009d;
    public static final int pick_partner = 0x7f03009e;
    public static final int pk_item = 0x7f03009f;
    public static final int pk_list_act2 = 0x7f0300a0;
    public static final int pk_list_item_ing = 0x7f0300a1;
    public static final int pk_list_item_wait = 0x7f0300a2;
    public static final int pk_view = 0x7f0300a3;
    public static final int psw_setting = 0x7f0300a4;
    public static final int register_act = 0x7f0300a5;
    public static final int review_list_act = 0x7f0300a6;
    /**
     * Each inflate call on the same ID builds a fresh, independent view tree. Two inflations of
     * one layout never share view objects, so state set on one copy does not show in the other.
     */
    public static final int round_network_imageview = 0x7f0300a7;
    public static final int sat_item_cr = 0x7f0300a8;
    public static final int sat_main = 0x7f0300a9;
    public static final int score_item = 0x7f0300aa;
    public static final int search_coach_act = 0x7f0300ab;
    public static final int setting_item = 0x7f0300ac;
    public static final int single_picture_item = 0x7f0300ad;
    public static final int strength_comparison = 0x7f0300ae;
    /**
     * An ID of the right type can still fail at inflation if the layout content expects a parent
     * or theme the caller does not supply. The constant alone guarantees only that the name
     * existed in the resource table the fields were taken from.
     */
    public static final int support_simple_spinner_dropdown_item = 0x7f0300af;
    public static final int time_header_label = 0x7f0300b0;
    public static final int time_item = 0x7f0300b1;
    public static final int time_picker_dialog = 0x7f0300b2;
    public static final int top_message_acti_end = 0x7f0300b3;
    public static final int top_message_acti_start = 0x7f0300b4;
    public static final int top_message_base = 0x7f0300b5;
    public static final int top_message_change = 0x7f0300b6;
    public static final int top_message_pk_confrim = 0x7f0300b7;
    public static final int top_message_pk_end = 0x7f0300b8;
    public static final int top_message_pk_start = 0x7f0300b9;
    public static final int top_message_wait = 0x7f0300ba;
    /**
     * A dialog or popup built from an ID like this inflates its tree when created. Looking up
     * views in it before that inflation returns null.
     */
    public static final int ui_alert = 0x7f0300bb;
    public static final int ui_alert_buttonlist_bottom = 0x7f0300bc;
    public static final int ui_alert_numberpicker = 0x7f0300bd;
    public static final int ui_alert_x = 0x7f0300be;
    public static final int ui_loading = 0x7f0300bf;
    public static final int ui_loading_2 = 0x7f0300c0;
    public static final int ui_toast = 0x7f0300c1;
    public static final int user_calendar_item = 0x7f0300c2;
    public static final int user_group_item = 0x7f0300c3;
    public static final int user_group_view = 0x7f0300c4;
    public static final int user_img_with_level = 0x7f0300c5;
    public static final int user_mydata = 0x7f0300c6;
    public static final int user_pick_image_act = 0x7f0300c7;
    public static final int user_setting = 0x7f0300c8;
    public static final int view0 = 0x7f0300c9;
    public static final int view1 = 0x7f0300ca;
    public static final int view2 = 0x7f0300cb;
    public static final int view3 = 0x7f0300cc;
    public static final int view4 = 0x7f0300cd;
    public static final int view5 = 0x7f0300ce;
    public static final int web_act = 0x7f0300cf;
    /**
     * These IDs sit at entries 0x00d0 and 0x00d1, just below the top of the range. A list that
     * wants a header or footer view inflates it from such an ID and adds the resulting view, not
     * the integer.
     */
    public static final int xlistview_footer = 0x7f0300d0;
    public static final int xlistview_header = 0x7f0300d1;
    /**
     * This is the last field and holds the highest entry index, 0xd2, which is 210. With entries
     * starting at 0x0000, the range spans 211 values; an entry beyond it has no layout behind it
     * in this table, and inflating it throws Resources.NotFoundException.
     */
    public static final int year_label_text_view = 0x7f0300d2;
}
