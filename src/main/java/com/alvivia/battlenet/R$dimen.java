/*
 * Maps dimension resource names to the integer IDs that Android resource lookups take, so that
 * code can ask for a size by constant rather than by string. Each field uses the 0xPPTTEEEE form:
 * package byte 0x7f, type byte 0x07 for every field in this class, and a 16-bit entry index. The
 * size itself lives in the packaged resource table and is read at run time, for example through
 * Resources.getDimensionPixelSize. The class holds no state and no methods, so there is no call
 * order to keep.
 */
package com.alvivia.battlenet;

/**
 * Being final with only static final int fields, the class is a pure constant holder, referenced
 * as R$dimen.name. The fields are compile-time constants, so javac copies their values into every
 * class that uses them. If a value here changes, callers built against the old value keep it until
 * they are rebuilt too.
 */
public final class R$dimen {
    /**
     * Worked split of the first ID, 0x7f070000: package 0x7f, type 0x07, entry 0x0000. This is the
     * lowest entry index in the class.
     */
    public static final int abc_action_bar_default_height = 0x7f070000;
    public static final int abc_action_bar_icon_vertical_padding = 0x7f070001;
    public static final int abc_action_bar_progress_bar_size = 0x7f070002;
    public static final int abc_action_bar_stacked_max_height = 0x7f070003;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070004;
    public static final int abc_action_bar_subtitle_bottom_margin = 0x7f070005;
    public static final int abc_action_bar_subtitle_text_size = 0x7f070006;
    public static final int abc_action_bar_subtitle_top_margin = 0x7f070007;
    public static final int abc_action_bar_title_text_size = 0x7f070008;
    public static final int abc_action_button_min_width = 0x7f070009;
    public static final int abc_config_prefDialogWidth = 0x7f07000a;
    public static final int abc_dropdownitem_icon_width = 0x7f07000b;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07000c;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07000d;
    public static final int abc_panel_menu_list_width = 0x7f07000e;
    public static final int abc_search_view_preferred_width = 0x7f07000f;
    public static final int abc_search_view_text_min_width = 0x7f070010;
    public static final int activity_horizontal_margin = 0x7f070011;
    public static final int activity_vertical_margin = 0x7f070012;
    public static final int ampm_label_size = 0x7f070013;
    public static final int ampm_left_padding = 0x7f070014;
    /**
     * The entry index jumps here from 0x0014 to 0x007a. The fields are listed in name order, not
     * ID order, so an ID cannot be inferred from its neighbours in the listing.
     */
    public static final int asset_content = 0x7f07007a;
    public static final int brand_pick_image = 0x7f07007b;
    public static final int corners_base = 0x7f070015;
    public static final int corners_btn = 0x7f070016;
    public static final int corners_full = 0x7f070017;
    public static final int corners_min = 0x7f070018;
    public static final int coupons_item_y = 0x7f07007c;
    public static final int date_picker_component_width = 0x7f070019;
    public static final int date_picker_header_height = 0x7f07001a;
    public static final int date_picker_header_text_size = 0x7f07001b;
    public static final int date_picker_view_animator_height = 0x7f07001c;
    public static final int date_textsize = 0x7f07007d;
    public static final int day_number_select_circle_radius = 0x7f07001d;
    public static final int day_number_size = 0x7f07001e;
    public static final int dialog_fixed_height_major = 0x7f07001f;
    public static final int dialog_fixed_height_minor = 0x7f070020;
    public static final int dialog_fixed_width_major = 0x7f070021;
    public static final int dialog_fixed_width_minor = 0x7f070022;
    /**
     * The entry here is 0x0078, set between the neighbours 0x0022 and 0x0023. This is another case
     * of listing order and ID order parting ways.
     */
    public static final int dialog_height = 0x7f070078;
    public static final int done_label_size = 0x7f070023;
    /**
     * The ID says nothing about the size itself: the name does not fix the value, and the same ID
     * can resolve to different sizes under different device configurations. getDimension returns a
     * float in pixels, getDimensionPixelSize rounds it to a whole pixel count, and
     * getDimensionPixelOffset truncates it.
     */
    public static final int dp_100 = 0x7f070024;
    public static final int dp_120 = 0x7f070025;
    public static final int dp_13 = 0x7f070026;
    public static final int dp_130 = 0x7f070027;
    public static final int dp_15 = 0x7f070028;
    public static final int dp_20 = 0x7f070029;
    public static final int dp_22 = 0x7f07002a;
    public static final int dp_26 = 0x7f07002b;
    public static final int dp_28 = 0x7f07002c;
    public static final int dp_3 = 0x7f07002d;
    public static final int dp_30 = 0x7f07002e;
    public static final int dp_35 = 0x7f07002f;
    public static final int dp_40 = 0x7f070030;
    public static final int dp_42 = 0x7f070031;
    public static final int dp_5 = 0x7f070032;
    public static final int dp_50 = 0x7f070033;
    public static final int dp_55 = 0x7f070034;
    public static final int dp_6 = 0x7f070035;
    public static final int dp_65 = 0x7f070036;
    public static final int dp_70 = 0x7f070037;
    public static final int dp_85 = 0x7f070038;
    public static final int dp_95 = 0x7f070039;
    public static final int dp_m_x_10 = 0x7f07003a;
    public static final int dp_m_x_15 = 0x7f07003b;
    public static final int dp_m_x_20 = 0x7f07003c;
    public static final int dp_m_x_25 = 0x7f07003d;
    public static final int dp_m_y_10 = 0x7f07003e;
    public static final int dp_m_y_12 = 0x7f07003f;
    public static final int dp_m_y_15 = 0x7f070040;
    public static final int dp_m_y_2 = 0x7f070041;
    public static final int dp_m_y_20 = 0x7f070042;
    public static final int dp_m_y_25 = 0x7f070043;
    public static final int dp_m_y_30 = 0x7f070044;
    public static final int dp_m_y_8 = 0x7f070045;
    /**
     * Like every field here, this is only a lookup key; arithmetic on it such as adding or scaling
     * gives another integer, not a size. Resolve it through Resources first and then compute with
     * the pixel result.
     */
    public static final int dp_mall_icon_round = 0x7f070046;
    public static final int dp_recode_menu = 0x7f070047;
    public static final int dp_round_margin_bottom = 0x7f070048;
    public static final int dp_round_margin_left = 0x7f070049;
    public static final int dp_round_margin_right = 0x7f07004a;
    public static final int dp_round_margin_top = 0x7f07004b;
    public static final int dp_trans_margin_top_1 = 0x7f07004c;
    public static final int dp_trans_top_height = 0x7f07004d;
    public static final int dp_y_42 = 0x7f07004e;
    public static final int dp_y_50 = 0x7f07004f;
    public static final int exchange_btn_height = 0x7f070050;
    public static final int extra_time_label_margin = 0x7f070051;
    public static final int favorite_double_per_line_height = 0x7f070052;
    /**
     * The entry 0x00a4 sits near the top of the index range even though the name falls in the
     * middle of the listing.
     */
    public static final int footer_height = 0x7f0700a4;
    public static final int header_height = 0x7f070053;
    public static final int header_title_size = 0x7f07007e;
    public static final int hotel_detail_room_item_icon_x = 0x7f07007f;
    public static final int hotel_detail_room_item_icon_y = 0x7f070080;
    public static final int hotel_detail_room_item_y = 0x7f070081;
    public static final int hotel_list_filter_list = 0x7f070082;
    public static final int hotel_list_item_icon_x = 0x7f070083;
    public static final int hotel_list_item_icon_y = 0x7f070084;
    public static final int hotel_list_item_logo = 0x7f070085;
    public static final int hotel_list_item_name_text_content = 0x7f070086;
    public static final int hotel_list_item_name_text_title = 0x7f070087;
    public static final int hotel_list_item_padding_bottom = 0x7f070088;
    public static final int hotel_list_item_padding_top = 0x7f070089;
    public static final int hotel_list_item_padding_x = 0x7f07008a;
    public static final int hotel_list_item_vacant_x = 0x7f07008b;
    public static final int hotel_list_item_vacant_y = 0x7f07008c;
    public static final int hotel_list_list = 0x7f07008d;
    /**
     * Passing one of these IDs where a raw pixel count is expected, such as setPadding or
     * LayoutParams width, compiles without complaint but yields a huge value near 0x7f07xxxx.
     * Always convert through Resources before handing the result to a view.
     */
    public static final int input_height = 0x7f070054;
    public static final int item_context_size = 0x7f07008e;
    public static final int item_title_size_big = 0x7f07008f;
    public static final int item_title_size_nor = 0x7f070090;
    public static final int left_side_width = 0x7f070079;
    public static final int main_banner_y = 0x7f070091;
    public static final int main_bar_margin = 0x7f070092;
    public static final int main_icon_1 = 0x7f070093;
    public static final int main_icon_2 = 0x7f070094;
    public static final int main_padding = 0x7f070095;
    public static final int map_tag_2y = 0x7f070096;
    public static final int map_tag_X = 0x7f070097;
    public static final int map_tag_y = 0x7f070098;
    public static final int minimum_margin_sides = 0x7f070055;
    public static final int minimum_margin_top_bottom = 0x7f070056;
    public static final int month_day_label_text_size = 0x7f070057;
    public static final int month_label_size = 0x7f070058;
    public static final int month_list_item_header_height = 0x7f070059;
    public static final int month_list_item_padding = 0x7f0700a5;
    public static final int month_list_item_size = 0x7f0700a6;
    public static final int month_select_circle_radius = 0x7f07005a;
    public static final int mv_larger_textsize = 0x7f070099;
    public static final int mv_mini_textsize = 0x7f07009a;
    public static final int mv_normal_textsize = 0x7f07009b;
    public static final int mv_small_textsize = 0x7f07009c;
    public static final int picker_dimen = 0x7f07005b;
    public static final int room_img_x = 0x7f07009d;
    public static final int room_img_y = 0x7f07009e;
    public static final int room_item_y = 0x7f07009f;
    public static final int round_icon_list = 0x7f07005c;
    public static final int search_date_picker_size = 0x7f0700a0;
    public static final int search_input_text_size = 0x7f0700a1;
    public static final int select_city_list_item_size = 0x7f07005d;
    public static final int selected_calendar_layout_height = 0x7f07005e;
    public static final int selected_date_day_size = 0x7f07005f;
    public static final int selected_date_month_size = 0x7f070060;
    public static final int selected_date_year_size = 0x7f070061;
    public static final int separator_padding = 0x7f070062;
    /**
     * For text sizes taken from these IDs, call setTextSize(TypedValue.COMPLEX_UNIT_PX,
     * resources.getDimension(id)). The one-argument setTextSize(float) treats its input as sp,
     * which would scale an already-converted pixel value a second time.
     */
    public static final int sp_10 = 0x7f070063;
    public static final int sp_12 = 0x7f070064;
    public static final int sp_13 = 0x7f070065;
    public static final int sp_14 = 0x7f070066;
    public static final int sp_15 = 0x7f070067;
    public static final int sp_155 = 0x7f070068;
    public static final int sp_16 = 0x7f070069;
    public static final int sp_18 = 0x7f07006a;
    public static final int sp_20 = 0x7f07006b;
    public static final int sp_24 = 0x7f07006c;
    public static final int sp_28 = 0x7f07006d;
    public static final int sp_30 = 0x7f07006e;
    public static final int sp_34 = 0x7f07006f;
    public static final int sp_40 = 0x7f070070;
    public static final int sp_45 = 0x7f070071;
    public static final int sp_8 = 0x7f070072;
    public static final int sp_9 = 0x7f070073;
    /**
     * 0x7f0700a7 carries the largest entry index in the class, 0xa7, which is 167. Any new
     * dimension needs an ID that exists in the same packaged resource table; an ID absent from it
     * makes lookups throw Resources.NotFoundException.
     */
    public static final int time_label_right_padding = 0x7f0700a7;
    public static final int time_label_size = 0x7f070074;
    public static final int ui_toast_textsize = 0x7f070075;
    public static final int welcome_margin_bottom = 0x7f0700a2;
    public static final int welcome_margin_left = 0x7f0700a3;
    public static final int year_label_height = 0x7f070076;
    /**
     * This is the last field of the class. Its entry, 0x0077, is again lower than several fields
     * listed above it.
     */
    public static final int year_label_text_size = 0x7f070077;
}
