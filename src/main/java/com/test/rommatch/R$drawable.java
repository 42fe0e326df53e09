/*
 * Maps drawable resource names to the integer IDs that Android code passes to resource lookups, as
 * compile-time constants in one holder class. Callers never instantiate it; they read fields such
 * as R$drawable.toast_bg and hand the int to an API that takes a drawable resource ID. The class
 * holds no state and no methods, so calls can happen in any order. The values run strictly
 * ascending in the same alphabetical order as the field names, so no two fields share an ID.
 */
package com.test.rommatch;

/**
 * Final with a private constructor, so it is only a namespace for its constants and can neither be
 * subclassed nor instantiated. Every field is a public static final int set to a literal, which
 * makes each one a compile-time constant. Java inlines such constants into the classes that read
 * them. If a value here changes, any class compiled against the old value keeps the stale number
 * until it is recompiled too.
 */
public final class R$drawable
{
    /**
     * Each ID follows the Android resource layout 0xPPTTEEEE: the top byte is the package, the
     * next byte is the resource type, and the low 16 bits are the entry index. Here 0x7f070006
     * splits into package 0x7f, type 0x07 and entry 0x0006. Every field in this class shares the
     * 0x7f07 prefix, so only the entry part tells two drawables apart.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    /**
     * The IDs are not contiguous: abc_btn_check_material is 0x7f070009 and this field jumps to
     * 0x7f07000b, skipping 0x7f07000a. Code must never reach a neighbouring drawable by adding 1
     * to an ID. Each drawable has to be referenced by its own field.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    /**
     * This is a second gap in the first block: 0x7f07000f is followed by 0x7f070011. From here to
     * abc_vector_test the entries are contiguous, running 0x11 through 0x5b, 75 values on 75
     * fields.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_search_api_material = 0x7f070026;
    public static final int abc_ic_star_black_16dp = 0x7f070027;
    public static final int abc_ic_star_black_36dp = 0x7f070028;
    public static final int abc_ic_star_black_48dp = 0x7f070029;
    public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
    public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
    public static final int abc_ic_voice_search_api_material = 0x7f07002d;
    public static final int abc_item_background_holo_dark = 0x7f07002e;
    public static final int abc_item_background_holo_light = 0x7f07002f;
    public static final int abc_list_divider_material = 0x7f070030;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
    public static final int abc_list_focused_holo = 0x7f070032;
    public static final int abc_list_longpressed_holo = 0x7f070033;
    public static final int abc_list_pressed_holo_dark = 0x7f070034;
    public static final int abc_list_pressed_holo_light = 0x7f070035;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
    public static final int abc_list_selector_holo_dark = 0x7f07003a;
    public static final int abc_list_selector_holo_light = 0x7f07003b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
    public static final int abc_ratingbar_indicator_material = 0x7f07003e;
    public static final int abc_ratingbar_material = 0x7f07003f;
    public static final int abc_ratingbar_small_material = 0x7f070040;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;
    public static final int abc_seekbar_thumb_material = 0x7f070046;
    public static final int abc_seekbar_tick_mark_material = 0x7f070047;
    public static final int abc_seekbar_track_material = 0x7f070048;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;
    public static final int abc_spinner_textfield_background_material = 0x7f07004a;
    public static final int abc_switch_thumb_material = 0x7f07004b;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;
    public static final int abc_tab_indicator_material = 0x7f07004d;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
    public static final int abc_text_cursor_material = 0x7f07004f;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
    public static final int abc_textfield_search_material = 0x7f07005a;
    public static final int abc_vector_test = 0x7f07005b;
    /**
     * The entry numbers jump from 0x5b on the previous field to 0x64 here, and the gaps grow from
     * this point on. The low 16 bits only order these fields and are not a count of them.
     */
    public static final int avd_hide_password = 0x7f070064;
    public static final int avd_show_password = 0x7f070065;
    /**
     * Related names do not get adjacent IDs. bg_auto_toast is 0x7f070082, while
     * bg_dialog_floating_window_permission_tips on the next line is 0x7f0700ae, 44 entries later.
     */
    public static final int bg_auto_toast = 0x7f070082;
    public static final int bg_dialog_floating_window_permission_tips = 0x7f0700ae;
    public static final int bg_dialog_permissiontps = 0x7f0700b2;
    /**
     * The digits in this field's name are part of the identifier as written and have no link to
     * its ID 0x7f0700b3. Only the literal on the right counts when resolving the drawable.
     */
    public static final int bg_dialog_permissiontps_88000000 = 0x7f0700b3;
    public static final int bg_dialog_permissiontps_repair = 0x7f0700b4;
    public static final int bg_dialog_permissiontps_style1 = 0x7f0700b5;
    public static final int bg_fragment_permission_list_repair = 0x7f0700da;
    public static final int bg_fragment_permission_list_repair6 = 0x7f0700db;
    public static final int bg_fragment_permission_list_repair7 = 0x7f0700dc;
    public static final int bg_permissionopenprogress_btn = 0x7f0700e9;
    public static final int bg_toast = 0x7f0700fe;
    public static final int bg_vivo_toast = 0x7f070103;
    /**
     * These two fields show a name and its _progress variant on consecutive entries, 0x116 and
     * 0x117. That follows from the alphabetical ordering, not from any rule code may rely on.
     */
    public static final int brvah_sample_footer_loading = 0x7f070116;
    public static final int brvah_sample_footer_loading_progress = 0x7f070117;
    public static final int color_app_bg = 0x7f070133;
    public static final int complete = 0x7f070139;
    public static final int design_bottom_navigation_item_background = 0x7f07013f;
    public static final int design_fab_background = 0x7f070140;
    public static final int design_ic_visibility = 0x7f070141;
    public static final int design_ic_visibility_off = 0x7f070142;
    public static final int design_password_eye = 0x7f070143;
    public static final int design_snackbar_background = 0x7f070144;
    public static final int gif_fix_loadding = 0x7f070165;
    public static final int guide_toast_bg = 0x7f07016b;
    public static final int ic_mtrl_chip_checked_black = 0x7f07018d;
    public static final int ic_mtrl_chip_checked_circle = 0x7f07018e;
    public static final int ic_mtrl_chip_close_circle = 0x7f07018f;
    /**
     * The largest single jump in the class is from ic_mtrl_chip_close_circle at 0x7f07018f to
     * main_bg at 0x7f070317, 392 entries apart. It shows again that the constants here are a
     * sparse selection of the entry range.
     */
    public static final int main_bg = 0x7f070317;
    public static final int mtrl_tabs_default_indicator = 0x7f070344;
    public static final int nav_close_bg = 0x7f070345;
    public static final int nav_close_black = 0x7f070346;
    public static final int nav_close_white = 0x7f070347;
    public static final int navigation_empty_icon = 0x7f070348;
    /**
     * In the notification group the entries are not consecutive: 0x34e is followed by 0x353, and
     * 0x355 by 0x358. Neighbouring names still cannot be reached by arithmetic on the ID.
     */
    public static final int notification_action_background = 0x7f07034d;
    public static final int notification_bg = 0x7f07034e;
    public static final int notification_bg_low = 0x7f070353;
    public static final int notification_bg_low_normal = 0x7f070354;
    public static final int notification_bg_low_pressed = 0x7f070355;
    public static final int notification_bg_normal = 0x7f070358;
    public static final int notification_bg_normal_pressed = 0x7f070359;
    public static final int notification_icon_background = 0x7f070360;
    public static final int notification_template_icon_bg = 0x7f070361;
    public static final int notification_template_icon_low_bg = 0x7f070362;
    public static final int notification_tile_bg = 0x7f070363;
    public static final int notify_panel_notification_icon_bg = 0x7f070364;
    /**
     * From here to qmui_tips_point the IDs are fully contiguous, 0x7f070380 through 0x7f0703b5,
     * which is 54 fields for 54 values. Inserting or removing a field in this run shifts nothing
     * else here, because every value is a fixed literal.
     */
    public static final int qmui_dialog_bg = 0x7f070380;
    public static final int qmui_divider = 0x7f070381;
    public static final int qmui_divider_bottom_bitmap = 0x7f070382;
    public static final int qmui_divider_top_bitmap = 0x7f070383;
    public static final int qmui_edittext_bg_border_bottom = 0x7f070384;
    public static final int qmui_icon_checkbox_checked = 0x7f070385;
    public static final int qmui_icon_checkbox_normal = 0x7f070386;
    public static final int qmui_icon_checkmark = 0x7f070387;
    public static final int qmui_icon_chevron = 0x7f070388;
    public static final int qmui_icon_notify_done = 0x7f070389;
    public static final int qmui_icon_notify_error = 0x7f07038a;
    public static final int qmui_icon_notify_info = 0x7f07038b;
    public static final int qmui_icon_scroll_bar = 0x7f07038c;
    public static final int qmui_icon_switch_checked = 0x7f07038d;
    public static final int qmui_icon_switch_normal = 0x7f07038e;
    public static final int qmui_icon_tip_new = 0x7f07038f;
    public static final int qmui_icon_topbar_back = 0x7f070390;
    public static final int qmui_list_item_bg_with_border_bottom = 0x7f070391;
    public static final int qmui_list_item_bg_with_border_bottom_inset = 0x7f070392;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left = 0x7f070393;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 0x7f070394;
    public static final int qmui_list_item_bg_with_border_bottom_inset_pressed = 0x7f070395;
    public static final int qmui_list_item_bg_with_border_bottom_pressed = 0x7f070396;
    public static final int qmui_list_item_bg_with_border_top = 0x7f070397;
    public static final int qmui_list_item_bg_with_border_top_inset = 0x7f070398;
    public static final int qmui_list_item_bg_with_border_top_inset_left = 0x7f070399;
    public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 0x7f07039a;
    public static final int qmui_list_item_bg_with_border_top_inset_pressed = 0x7f07039b;
    public static final int qmui_list_item_bg_with_border_top_pressed = 0x7f07039c;
    public static final int qmui_list_item_bg_with_double_border = 0x7f07039d;
    public static final int qmui_list_item_bg_with_double_border_pressed = 0x7f07039e;
    public static final int qmui_popup_arrow_down = 0x7f07039f;
    public static final int qmui_popup_arrow_up = 0x7f0703a0;
    public static final int qmui_popup_bg = 0x7f0703a1;
    /**
     * These qmui_s_ fields sort after the plain qmui_popup_ names and before
     * qmui_sign_count_view_bg. Their IDs follow that same sort order, 0x3a2 through 0x3ae.
     */
    public static final int qmui_s_checkbox = 0x7f0703a2;
    public static final int qmui_s_dialog_check_mark = 0x7f0703a3;
    public static final int qmui_s_icon_switch = 0x7f0703a4;
    public static final int qmui_s_list_item_bg_with_border_bottom = 0x7f0703a5;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset = 0x7f0703a6;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 0x7f0703a7;
    public static final int qmui_s_list_item_bg_with_border_double = 0x7f0703a8;
    public static final int qmui_s_list_item_bg_with_border_none = 0x7f0703a9;
    public static final int qmui_s_list_item_bg_with_border_top = 0x7f0703aa;
    public static final int qmui_s_list_item_bg_with_border_top_inset = 0x7f0703ab;
    public static final int qmui_s_list_item_bg_with_border_top_inset_left = 0x7f0703ac;
    public static final int qmui_s_switch_thumb = 0x7f0703ad;
    public static final int qmui_s_switch_track = 0x7f0703ae;
    public static final int qmui_sign_count_view_bg = 0x7f0703af;
    public static final int qmui_switch_thumb = 0x7f0703b0;
    public static final int qmui_switch_thumb_checked = 0x7f0703b1;
    public static final int qmui_switch_track = 0x7f0703b2;
    public static final int qmui_switch_track_checked = 0x7f0703b3;
    public static final int qmui_tip_dialog_bg = 0x7f0703b4;
    public static final int qmui_tips_point = 0x7f0703b5;
    /**
     * Several repair_ names come in pairs with a _done twin one entry later, for example
     * repair_call 0x7f0703bb and repair_call_done 0x7f0703bc. repair_caution, repair_loading and
     * repair_start_btn_bg have no twin and sit between pairs. Any code that swaps a drawable for
     * its _done form must name both fields rather than add 1.
     */
    public static final int repair_call = 0x7f0703bb;
    public static final int repair_call_done = 0x7f0703bc;
    public static final int repair_caution = 0x7f0703bd;
    public static final int repair_exchange = 0x7f0703be;
    public static final int repair_exchange_done = 0x7f0703bf;
    public static final int repair_keep = 0x7f0703c0;
    public static final int repair_keep_done = 0x7f0703c1;
    /**
     * repair_loading at 0x7f0703c2 has no _done partner and breaks the pairing. The next pair,
     * repair_locking and repair_locking_done, therefore starts at 0x3c3 rather than at an even
     * offset.
     */
    public static final int repair_loading = 0x7f0703c2;
    public static final int repair_locking = 0x7f0703c3;
    public static final int repair_locking_done = 0x7f0703c4;
    public static final int repair_notice = 0x7f0703c5;
    public static final int repair_notice_done = 0x7f0703c6;
    public static final int repair_ring = 0x7f0703c7;
    public static final int repair_ring_done = 0x7f0703c8;
    public static final int repair_start_btn_bg = 0x7f0703c9;
    /**
     * The run ends at 0x3c9 on the previous field, and this one resumes at 0x7f070471. The fields
     * after it keep the strict ascending order up to the last one.
     */
    public static final int tips_item_circle_bg = 0x7f070471;
    public static final int toast_bg = 0x7f070472;
    public static final int tooltip_frame_dark = 0x7f070476;
    public static final int tooltip_frame_light = 0x7f070477;
    /**
     * These two fields follow the same shared prefix and sit on consecutive entries, 0x490 and
     * 0x491. Like every other field, each is used only through its own name.
     */
    public static final int vivo_guide_count_down_bg = 0x7f070490;
    public static final int vivo_guide_set_btn_bg = 0x7f070491;
    /**
     * This field holds the highest ID in the class, 0x7f070498. Because the fields ascend with the
     * names, a new field added here must still use its own distinct literal to keep the IDs
     * unique.
     */
    public static final int white_bg = 0x7f070498;
    
    /**
     * Being private, this constructor cannot be called from outside the class. Since the class
     * itself never calls it, no instance of R$drawable is ever created, and all access goes
     * through the static fields.
     */
    private R$drawable() {
    }
}
