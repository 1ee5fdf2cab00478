/*
 * Maps each layout name to a fixed int identifier, so callers that pass a layout ID to Android
 * inflation or content-view calls can use a checked Java name instead of a raw number. The class
 * holds 495 public static final int fields and nothing else: it has no methods, no instance state
 * and nothing that changes at run time. Every value shares the upper half 0x7f0c, and the lower
 * half counts up by one per field from 0 to 494 in declaration order. Fields are ordered by the
 * character codes of their names, so layouts with a shared prefix sit together in one numeric run.
 */
package com.priralia.onlink;

/**
 * Every member is a compile-time constant, so javac copies each value into the classes that read
 * it. Editing a number here leaves callers that are already compiled holding the old value until
 * they are rebuilt as well. Because the values are constant expressions, they can serve as case
 * labels in a switch over a layout ID. No two fields share a value, so such a switch never gets a
 * duplicate-label error. The class is final and has only static fields, so code reads it through
 * the class name.
 */
public final class R$layout {
  /**
   * This is position 0 of the sequence, with low 16 bits of 0x0000. Its decimal value is 127 ×
   * 16777216 + 12 × 65536 = 2131492864, which is the number a log or debugger prints for it. Each
   * later field equals this base plus its zero-based declaration index. The largest value,
   * 0x7f0c01ee, is 2131493358, well under Integer.MAX_VALUE, so every ID stays a positive int.
   */
  public static final int _xpopup_adapter_text = 0x7f0c0000;

  /**
   * This field takes index 1, right after _xpopup_adapter_text, because a name that is a prefix of
   * another sorts first. The two names carry separate IDs, so swapping one for the other at a call
   * site changes which layout is used.
   */
  public static final int _xpopup_adapter_text_match = 0x7f0c0001;

  public static final int _xpopup_attach_impl_list = 0x7f0c0002;

  public static final int _xpopup_attach_popup_view = 0x7f0c0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0c0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0c0005;

  public static final int _xpopup_center_impl_confirm = 0x7f0c0006;

  public static final int _xpopup_center_impl_list = 0x7f0c0007;

  public static final int _xpopup_center_impl_loading = 0x7f0c0008;

  public static final int _xpopup_center_popup_view = 0x7f0c0009;

  /**
   * Worked lookup: 0x7f0c000a minus the base 0x7f0c0000 leaves 0x0a, which is 10, so
   * _xpopup_divider is the eleventh field. Reading the low four hex digits this way gives any
   * field's position without counting declarations.
   */
  public static final int _xpopup_divider = 0x7f0c000a;

  public static final int _xpopup_drawer_popup_view = 0x7f0c000b;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0c000c;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0c000d;

  /**
   * _xpopup_part_shadow_popup_view and _xpopup_partshadow_popup_view are two distinct fields with
   * low parts 14 and 15. They fall in this order because "_" (0x5F) sorts before "s" (0x73). Each
   * spelling resolves to its own ID, so a caller gets exactly the one it names.
   */
  public static final int _xpopup_part_shadow_popup_view = 0x7f0c000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0c000f;

  /**
   * The sixteen _xpopup_ fields fill indexes 0 through 15, so the first abc_ field takes index 16,
   * which is 0x10. Names starting with "_" come first in the table because "_" sorts before every
   * lowercase letter.
   */
  public static final int abc_action_bar_title_item = 0x7f0c0010;

  public static final int abc_action_bar_up_container = 0x7f0c0011;

  public static final int abc_action_menu_item_layout = 0x7f0c0012;

  public static final int abc_action_menu_layout = 0x7f0c0013;

  public static final int abc_action_mode_bar = 0x7f0c0014;

  public static final int abc_action_mode_close_item_material = 0x7f0c0015;

  public static final int abc_activity_chooser_view = 0x7f0c0016;

  public static final int abc_activity_chooser_view_list_item = 0x7f0c0017;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0018;

  public static final int abc_alert_dialog_material = 0x7f0c0019;

  public static final int abc_alert_dialog_title_material = 0x7f0c001a;

  public static final int abc_cascading_menu_item_layout = 0x7f0c001b;

  public static final int abc_dialog_title_material = 0x7f0c001c;

  public static final int abc_expanded_menu_layout = 0x7f0c001d;

  public static final int abc_list_menu_item_checkbox = 0x7f0c001e;

  public static final int abc_list_menu_item_icon = 0x7f0c001f;

  public static final int abc_list_menu_item_layout = 0x7f0c0020;

  public static final int abc_list_menu_item_radio = 0x7f0c0021;

  public static final int abc_popup_menu_header_item_layout = 0x7f0c0022;

  public static final int abc_popup_menu_item_layout = 0x7f0c0023;

  public static final int abc_screen_content_include = 0x7f0c0024;

  public static final int abc_screen_simple = 0x7f0c0025;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0026;

  public static final int abc_screen_toolbar = 0x7f0c0027;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0028;

  public static final int abc_search_view = 0x7f0c0029;

  public static final int abc_select_dialog_material = 0x7f0c002a;

  public static final int abc_tooltip = 0x7f0c002b;

  /**
   * The abc_ fields span indexes 16 through 43, twenty-eight entries, so the activity_ group opens
   * here at 44 (0x2c). The activity_ group is the largest in the class.
   */
  public static final int activity_about_detail = 0x7f0c002c;

  public static final int activity_about_me = 0x7f0c002d;

  public static final int activity_acousto_optic = 0x7f0c002e;

  public static final int activity_add_auto = 0x7f0c002f;

  /**
   * activity_add_device comes before activity_add_device_confirm, _connect and _list because a
   * name that is a prefix of another sorts first. The four names hold consecutive IDs 0x30 to
   * 0x33.
   */
  public static final int activity_add_device = 0x7f0c0030;

  public static final int activity_add_device_confirm = 0x7f0c0031;

  public static final int activity_add_device_connect = 0x7f0c0032;

  public static final int activity_add_device_list = 0x7f0c0033;

  public static final int activity_add_execute = 0x7f0c0034;

  public static final int activity_add_family = 0x7f0c0035;

  public static final int activity_add_family_success = 0x7f0c0036;

  public static final int activity_add_floor = 0x7f0c0037;

  public static final int activity_add_gateway = 0x7f0c0038;

  public static final int activity_add_home = 0x7f0c0039;

  public static final int activity_add_member = 0x7f0c003a;

  public static final int activity_add_music = 0x7f0c003b;

  public static final int activity_add_room = 0x7f0c003c;

  public static final int activity_add_timer = 0x7f0c003d;

  public static final int activity_air_box = 0x7f0c003e;

  public static final int activity_air_conditioner = 0x7f0c003f;

  public static final int activity_air_quality = 0x7f0c0040;

  public static final int activity_bind_device = 0x7f0c0041;

  public static final int activity_bind_target_device = 0x7f0c0042;

  public static final int activity_bind_target_scene = 0x7f0c0043;

  public static final int activity_change_password = 0x7f0c0044;

  public static final int activity_change_phone = 0x7f0c0045;

  public static final int activity_change_phone_submit = 0x7f0c0046;

  public static final int activity_choose_action = 0x7f0c0047;

  public static final int activity_choose_address = 0x7f0c0048;

  public static final int activity_choose_brand = 0x7f0c0049;

  public static final int activity_choose_brand_model = 0x7f0c004a;

  public static final int activity_choose_condition_detail = 0x7f0c004b;

  public static final int activity_choose_conditions = 0x7f0c004c;

  public static final int activity_choose_device = 0x7f0c004d;

  public static final int activity_choose_gateway = 0x7f0c004e;

  public static final int activity_choose_temperature = 0x7f0c004f;

  /**
   * activity_co2_sensor comes before activity_color_tem_lamp because the digit "2" (0x32) sorts
   * below the letter "l" (0x6C). Order follows character codes, not how a name reads.
   */
  public static final int activity_co2_sensor = 0x7f0c0050;

  public static final int activity_color_tem_lamp = 0x7f0c0051;

  public static final int activity_combust_gas = 0x7f0c0052;

  public static final int activity_condition_function = 0x7f0c0053;

  public static final int activity_control_lamp = 0x7f0c0054;

  public static final int activity_detail_record = 0x7f0c0055;

  public static final int activity_device_config = 0x7f0c0056;

  public static final int activity_device_icon = 0x7f0c0057;

  public static final int activity_device_manage = 0x7f0c0058;

  public static final int activity_device_set = 0x7f0c0059;

  public static final int activity_device_sort = 0x7f0c005a;

  public static final int activity_device_transfer = 0x7f0c005b;

  public static final int activity_dimming = 0x7f0c005c;

  public static final int activity_door_lock = 0x7f0c005d;

  public static final int activity_door_magnet = 0x7f0c005e;

  public static final int activity_edit_scene = 0x7f0c005f;

  public static final int activity_effective_time = 0x7f0c0060;

  public static final int activity_electric_meter = 0x7f0c0061;

  public static final int activity_endisable_service = 0x7f0c0062;

  public static final int activity_examine_member = 0x7f0c0063;

  public static final int activity_execute_scene = 0x7f0c0064;

  public static final int activity_feed_back = 0x7f0c0065;

  public static final int activity_filter_log = 0x7f0c0066;

  public static final int activity_find_password = 0x7f0c0067;

  public static final int activity_function_detail = 0x7f0c0068;

  public static final int activity_function_detail_color = 0x7f0c0069;

  public static final int activity_function_detail_drag = 0x7f0c006a;

  public static final int activity_function_detail_string = 0x7f0c006b;

  public static final int activity_function_select = 0x7f0c006c;

  public static final int activity_gateway = 0x7f0c006d;

  public static final int activity_help_center = 0x7f0c006e;

  public static final int activity_home_detail = 0x7f0c006f;

  public static final int activity_home_device = 0x7f0c0070;

  public static final int activity_home_list = 0x7f0c0071;

  public static final int activity_home_member = 0x7f0c0072;

  public static final int activity_home_monitor = 0x7f0c0073;

  public static final int activity_human_body = 0x7f0c0074;

  public static final int activity_infrared = 0x7f0c0075;

  public static final int activity_infrared_curtain = 0x7f0c0076;

  public static final int activity_infrared_treasure = 0x7f0c0077;

  public static final int activity_light_sensor = 0x7f0c0078;

  public static final int activity_location = 0x7f0c0079;

  public static final int activity_logic = 0x7f0c007a;

  public static final int activity_login = 0x7f0c007b;

  public static final int activity_login_log = 0x7f0c007c;

  /**
   * activity_main holds 0x7f0c007d, and its low part 0x7d is 125, so 125 fields are declared ahead
   * of it. This is how a raw ID seen at run time can be matched back to a name here.
   */
  public static final int activity_main = 0x7f0c007d;

  public static final int activity_make_over_home = 0x7f0c007e;

  public static final int activity_matching = 0x7f0c007f;

  public static final int activity_member_detail = 0x7f0c0080;

  public static final int activity_monitor = 0x7f0c0081;

  /**
   * activity_monitor_detail and activity_monitor_details differ only by a trailing "s" and own
   * adjacent IDs 0x82 and 0x83. Neither is an alias of the other, so a call site that names one
   * gets only that layout.
   */
  public static final int activity_monitor_detail = 0x7f0c0082;

  public static final int activity_monitor_details = 0x7f0c0083;

  public static final int activity_music_cloud = 0x7f0c0084;

  public static final int activity_music_config = 0x7f0c0085;

  public static final int activity_music_play = 0x7f0c0086;

  public static final int activity_music_play_list = 0x7f0c0087;

  public static final int activity_music_search = 0x7f0c0088;

  public static final int activity_music_song_list = 0x7f0c0089;

  public static final int activity_music_source = 0x7f0c008a;

  public static final int activity_new_family = 0x7f0c008b;

  public static final int activity_new_family_success = 0x7f0c008c;

  public static final int activity_news_center = 0x7f0c008d;

  public static final int activity_node = 0x7f0c008e;

  public static final int activity_parent_device = 0x7f0c008f;

  public static final int activity_personal_center = 0x7f0c0090;

  /**
   * activity_pm25_sensor sits ahead of activity_pm_sensor because "2" (0x32) is below "_" (0x5F).
   * The two are separate entries with IDs 0x91 and 0x92.
   */
  public static final int activity_pm25_sensor = 0x7f0c0091;

  public static final int activity_pm_sensor = 0x7f0c0092;

  public static final int activity_repeat = 0x7f0c0093;

  public static final int activity_rgb_lamp = 0x7f0c0094;

  public static final int activity_room_manage = 0x7f0c0095;

  public static final int activity_room_sort = 0x7f0c0096;

  public static final int activity_scanner = 0x7f0c0097;

  public static final int activity_scene_sort = 0x7f0c0098;

  public static final int activity_scene_switch = 0x7f0c0099;

  public static final int activity_scene_switch_bind_device = 0x7f0c009a;

  public static final int activity_search = 0x7f0c009b;

  public static final int activity_search_device = 0x7f0c009c;

  public static final int activity_security = 0x7f0c009d;

  public static final int activity_security_control = 0x7f0c009e;

  public static final int activity_send_remind = 0x7f0c009f;

  public static final int activity_sensor_co = 0x7f0c00a0;

  public static final int activity_set_system_icon = 0x7f0c00a1;

  public static final int activity_set_timer = 0x7f0c00a2;

  public static final int activity_share = 0x7f0c00a3;

  public static final int activity_shock_sensor = 0x7f0c00a4;

  public static final int activity_slide_window = 0x7f0c00a5;

  public static final int activity_smart_function = 0x7f0c00a6;

  public static final int activity_smart_set = 0x7f0c00a7;

  public static final int activity_smart_sort = 0x7f0c00a8;

  public static final int activity_smoke = 0x7f0c00a9;

  public static final int activity_socket = 0x7f0c00aa;

  public static final int activity_splash = 0x7f0c00ab;

  public static final int activity_switch = 0x7f0c00ac;

  public static final int activity_switch_curtains = 0x7f0c00ad;

  public static final int activity_system_set = 0x7f0c00ae;

  public static final int activity_target_device = 0x7f0c00af;

  public static final int activity_temperature_humidity = 0x7f0c00b0;

  public static final int activity_third_party = 0x7f0c00b1;

  public static final int activity_time_axis_log = 0x7f0c00b2;

  public static final int activity_timer_set = 0x7f0c00b3;

  public static final int activity_timer_sort = 0x7f0c00b4;

  public static final int activity_tv = 0x7f0c00b5;

  public static final int activity_tv_learn = 0x7f0c00b6;

  public static final int activity_unlock = 0x7f0c00b7;

  public static final int activity_urgent_btn = 0x7f0c00b8;

  public static final int activity_voc_sensor = 0x7f0c00b9;

  public static final int activity_volume_set = 0x7f0c00ba;

  public static final int activity_water_immersion = 0x7f0c00bb;

  /**
   * activity_web_view closes the activity_ group at index 188 (0xbc). That gives 188 − 44 + 1 =
   * 145 activity_ fields. The entries after it, up to the design_ group, use assorted shorter
   * prefixes.
   */
  public static final int activity_web_view = 0x7f0c00bc;

  public static final int agentweb_error_page = 0x7f0c00bd;

  public static final int baidumap_rgc_item = 0x7f0c00be;

  public static final int brvah_quick_view_load_more = 0x7f0c00bf;

  /**
   * choose_family_bg and choose_floor_bg hold 192 and 193 (0xc0 and 0xc1). Their order comes from
   * "fa" sorting before "fl".
   */
  public static final int choose_family_bg = 0x7f0c00c0;

  public static final int choose_floor_bg = 0x7f0c00c1;

  public static final int custom_dialog = 0x7f0c00c2;

  public static final int cv_layout_calendar_view = 0x7f0c00c3;

  public static final int cv_week_bar = 0x7f0c00c4;

  public static final int date_picker_dialog = 0x7f0c00c5;

  /**
   * The design_ group runs from index 198 (0xc6) to 212 (0xd4), fifteen fields.
   */
  public static final int design_bottom_navigation_item = 0x7f0c00c6;

  public static final int design_bottom_sheet_dialog = 0x7f0c00c7;

  public static final int design_layout_snackbar = 0x7f0c00c8;

  public static final int design_layout_snackbar_include = 0x7f0c00c9;

  public static final int design_layout_tab_icon = 0x7f0c00ca;

  public static final int design_layout_tab_text = 0x7f0c00cb;

  public static final int design_menu_item_action_area = 0x7f0c00cc;

  public static final int design_navigation_item = 0x7f0c00cd;

  public static final int design_navigation_item_header = 0x7f0c00ce;

  public static final int design_navigation_item_separator = 0x7f0c00cf;

  public static final int design_navigation_item_subheader = 0x7f0c00d0;

  public static final int design_navigation_menu = 0x7f0c00d1;

  public static final int design_navigation_menu_item = 0x7f0c00d2;

  public static final int design_text_input_end_icon = 0x7f0c00d3;

  public static final int design_text_input_start_icon = 0x7f0c00d4;

  public static final int dialog_date_picker_layout = 0x7f0c00d5;

  public static final int dialog_linkage = 0x7f0c00d6;

  public static final int dialog_time_picker = 0x7f0c00d7;

  public static final int empty_center_view = 0x7f0c00d8;

  public static final int empty_normal_view = 0x7f0c00d9;

  public static final int en_floating_view = 0x7f0c00da;

  /**
   * The fragment_ fields run from 219 (0xdb) through 250 (0xfa), thirty-two entries.
   */
  public static final int fragment_all_song_list = 0x7f0c00db;

  public static final int fragment_color_tem_lamp = 0x7f0c00dc;

  public static final int fragment_device_list = 0x7f0c00dd;

  public static final int fragment_dimming_bright = 0x7f0c00de;

  public static final int fragment_examine_member = 0x7f0c00df;

  public static final int fragment_expired_member = 0x7f0c00e0;

  public static final int fragment_give_alarm = 0x7f0c00e1;

  public static final int fragment_home = 0x7f0c00e2;

  /**
   * fragment_home sits just before fragment_home_page_h_fg and fragment_home_page_v_fg. Their IDs,
   * 0xe3 and 0xe4, are ordered by the single "h" or "v" letter that separates the names.
   */
  public static final int fragment_home_page_h_fg = 0x7f0c00e3;

  public static final int fragment_home_page_v_fg = 0x7f0c00e4;

  public static final int fragment_lamp_scene = 0x7f0c00e5;

  public static final int fragment_like_song_list = 0x7f0c00e6;

  public static final int fragment_login = 0x7f0c00e7;

  public static final int fragment_mine = 0x7f0c00e8;

  public static final int fragment_mine_device_list = 0x7f0c00e9;

  public static final int fragment_monitor_overview = 0x7f0c00ea;

  public static final int fragment_monitor_payload = 0x7f0c00eb;

  public static final int fragment_news_announce = 0x7f0c00ec;

  public static final int fragment_news_notice = 0x7f0c00ed;

  public static final int fragment_pass_member = 0x7f0c00ee;

  public static final int fragment_phone_invitation = 0x7f0c00ef;

  public static final int fragment_qr_invitation = 0x7f0c00f0;

  public static final int fragment_register = 0x7f0c00f1;

  public static final int fragment_rejected_member = 0x7f0c00f2;

  public static final int fragment_rgb_light = 0x7f0c00f3;

  public static final int fragment_rgb_white = 0x7f0c00f4;

  public static final int fragment_scene = 0x7f0c00f5;

  public static final int fragment_scene_auto = 0x7f0c00f6;

  public static final int fragment_scene_main = 0x7f0c00f7;

  public static final int fragment_time_line_main = 0x7f0c00f8;

  /**
   * fragment_time_line_main comes before fragment_time_lines because, at the first character where
   * they differ, "_" (0x5F) sorts before "s" (0x73).
   */
  public static final int fragment_time_lines = 0x7f0c00f9;

  public static final int fragment_timing = 0x7f0c00fa;

  public static final int gv_filter_image = 0x7f0c00fb;

  public static final int hms_download_progress = 0x7f0c00fc;

  /**
   * The item_ group is the second largest, running from item_add_device_category at 253 (0xfd) to
   * item_tips_dialog at 330 (0x14a), seventy-eight fields. Any ID whose low part falls in that
   * range names an item_ layout.
   */
  public static final int item_add_device_category = 0x7f0c00fd;

  public static final int item_add_device_connect = 0x7f0c00fe;

  public static final int item_add_device_detail = 0x7f0c00ff;

  public static final int item_add_room = 0x7f0c0100;

  public static final int item_add_room_entity = 0x7f0c0101;

  public static final int item_bind_device = 0x7f0c0102;

  public static final int item_bind_scene_switch = 0x7f0c0103;

  public static final int item_brand = 0x7f0c0104;

  public static final int item_choose_condition = 0x7f0c0105;

  public static final int item_choose_floor = 0x7f0c0106;

  public static final int item_choose_head_portrait = 0x7f0c0107;

  public static final int item_choose_region = 0x7f0c0108;

  public static final int item_choose_type = 0x7f0c0109;

  public static final int item_choose_type_detail = 0x7f0c010a;

  public static final int item_close_progressdialog = 0x7f0c010b;

  public static final int item_common_dialog = 0x7f0c010c;

  public static final int item_content_v = 0x7f0c010d;

  public static final int item_date_dialog = 0x7f0c010e;

  public static final int item_delete_dialog = 0x7f0c010f;

  public static final int item_device_connect_dialog = 0x7f0c0110;

  public static final int item_device_dialog_place = 0x7f0c0111;

  public static final int item_device_icon = 0x7f0c0112;

  public static final int item_device_list = 0x7f0c0113;

  public static final int item_due_date = 0x7f0c0114;

  public static final int item_edit_dialog = 0x7f0c0115;

  public static final int item_edit_phone_dialog = 0x7f0c0116;

  public static final int item_edit_scene = 0x7f0c0117;

  public static final int item_empower_dialog = 0x7f0c0118;

  public static final int item_examine_member = 0x7f0c0119;

  public static final int item_execute_scene = 0x7f0c011a;

  public static final int item_execute_scene_select = 0x7f0c011b;

  public static final int item_expired_member = 0x7f0c011c;

  public static final int item_family_manage = 0x7f0c011d;

  public static final int item_filter_device = 0x7f0c011e;

  public static final int item_filter_floor = 0x7f0c011f;

  public static final int item_floor_manage = 0x7f0c0120;

  public static final int item_gateway = 0x7f0c0121;

  public static final int item_help_type = 0x7f0c0122;

  public static final int item_help_type_detail = 0x7f0c0123;

  public static final int item_history = 0x7f0c0124;

  public static final int item_home_content = 0x7f0c0125;

  public static final int item_home_type = 0x7f0c0126;

  public static final int item_house_icon = 0x7f0c0127;

  public static final int item_infrared_device = 0x7f0c0128;

  public static final int item_linkage = 0x7f0c0129;

  public static final int item_login_log = 0x7f0c012a;

  public static final int item_model_title = 0x7f0c012b;

  public static final int item_monitor = 0x7f0c012c;

  public static final int item_music_list_dialog = 0x7f0c012d;

  public static final int item_music_search = 0x7f0c012e;

  public static final int item_new_announce = 0x7f0c012f;

  public static final int item_news_notice = 0x7f0c0130;

  public static final int item_no_data = 0x7f0c0131;

  public static final int item_operation_authority = 0x7f0c0132;

  public static final int item_pass_member = 0x7f0c0133;

  public static final int item_permission = 0x7f0c0134;

  /**
   * item_permisssion_dialog is spelled with three s's and must be referenced exactly that way. It
   * follows item_permission because, at the first difference, "i" sorts before "s". The two are
   * separate fields with IDs 0x134 and 0x135.
   */
  public static final int item_permisssion_dialog = 0x7f0c0135;

  public static final int item_picker_view = 0x7f0c0136;

  public static final int item_progress_dialog = 0x7f0c0137;

  public static final int item_rcy_dialog = 0x7f0c0138;

  public static final int item_role_dialog = 0x7f0c0139;

  public static final int item_room_manage = 0x7f0c013a;

  public static final int item_scene_auto = 0x7f0c013b;

  public static final int item_scene_execute_dialog = 0x7f0c013c;

  public static final int item_scene_main = 0x7f0c013d;

  public static final int item_scene_set_bg = 0x7f0c013e;

  public static final int item_scene_sort = 0x7f0c013f;

  public static final int item_sensor_record = 0x7f0c0140;

  public static final int item_set_delayed = 0x7f0c0141;

  public static final int item_share = 0x7f0c0142;

  public static final int item_song_list = 0x7f0c0143;

  public static final int item_song_play = 0x7f0c0144;

  public static final int item_sort_dialog = 0x7f0c0145;

  public static final int item_sort_tips = 0x7f0c0146;

  public static final int item_timing_date = 0x7f0c0147;

  /**
   * item_timing_date, item_timing_hour and item_timing_no_data take consecutive IDs 0x147 to
   * 0x149, in the letter order d, h, n.
   */
  public static final int item_timing_hour = 0x7f0c0148;

  public static final int item_timing_no_data = 0x7f0c0149;

  public static final int item_tips_dialog = 0x7f0c014a;

  public static final int jpush_inapp_banner = 0x7f0c014b;

  public static final int jpush_popwin_layout = 0x7f0c014c;

  public static final int jpush_webview_layout = 0x7f0c014d;

  /**
   * The layout_ fields occupy 334 (0x14e) through 381 (0x17d), forty-eight entries. They start
   * right after the three fields that follow item_tips_dialog.
   */
  public static final int layout_add_room = 0x7f0c014e;

  public static final int layout_airconditioner_menu = 0x7f0c014f;

  public static final int layout_bottom_songplay_control = 0x7f0c0150;

  public static final int layout_choose_floor = 0x7f0c0151;

  public static final int layout_choose_sex_dialog = 0x7f0c0152;

  public static final int layout_color_dialog = 0x7f0c0153;

  public static final int layout_date_picker = 0x7f0c0154;

  public static final int layout_date_picker_view = 0x7f0c0155;

  public static final int layout_delay_tips = 0x7f0c0156;

  public static final int layout_delete_dialog = 0x7f0c0157;

  public static final int layout_device_config_date = 0x7f0c0158;

  public static final int layout_device_config_json = 0x7f0c0159;

  public static final int layout_device_config_progress = 0x7f0c015a;

  public static final int layout_device_config_rcy = 0x7f0c015b;

  public static final int layout_device_config_string = 0x7f0c015c;

  public static final int layout_device_scene = 0x7f0c015d;

  public static final int layout_device_sort = 0x7f0c015e;

  public static final int layout_download_update = 0x7f0c015f;

  public static final int layout_edit_dialog = 0x7f0c0160;

  public static final int layout_effective_time_dialog = 0x7f0c0161;

  public static final int layout_infrared_device = 0x7f0c0162;

  public static final int layout_learn_tips = 0x7f0c0163;

  public static final int layout_match_fail = 0x7f0c0164;

  public static final int layout_match_success = 0x7f0c0165;

  public static final int layout_matching = 0x7f0c0166;

  public static final int layout_model_tips = 0x7f0c0167;

  public static final int layout_numberpicker_datetime = 0x7f0c0168;

  public static final int layout_play_music = 0x7f0c0169;

  public static final int layout_position_list = 0x7f0c016a;

  public static final int layout_progress_dialog = 0x7f0c016b;

  public static final int layout_rcy_dialog = 0x7f0c016c;

  public static final int layout_right_menu = 0x7f0c016d;

  public static final int layout_set_delay_dialog = 0x7f0c016e;

  public static final int layout_share_qr = 0x7f0c016f;

  public static final int layout_song_info = 0x7f0c0170;

  public static final int layout_song_list_dialog = 0x7f0c0171;

  public static final int layout_string_dialog = 0x7f0c0172;

  public static final int layout_synopsis_dialog = 0x7f0c0173;

  public static final int layout_text_title_black = 0x7f0c0174;

  public static final int layout_time_dialog = 0x7f0c0175;

  public static final int layout_time_pick = 0x7f0c0176;

  public static final int layout_title_black = 0x7f0c0177;

  public static final int layout_title_white = 0x7f0c0178;

  public static final int layout_tv_learn_tips = 0x7f0c0179;

  public static final int layout_tv_learning = 0x7f0c017a;

  public static final int layout_tv_menu = 0x7f0c017b;

  public static final int layout_update_dialog = 0x7f0c017c;

  public static final int layout_web = 0x7f0c017d;

  /**
   * The mtrl_ fields run from 382 (0x17e) to 409 (0x199), twenty-eight entries. The
   * mtrl_picker_text_input_date and _date_range pair follows the prefix rule, with the shorter
   * name first.
   */
  public static final int mtrl_alert_dialog = 0x7f0c017e;

  public static final int mtrl_alert_dialog_actions = 0x7f0c017f;

  public static final int mtrl_alert_dialog_title = 0x7f0c0180;

  public static final int mtrl_alert_select_dialog_item = 0x7f0c0181;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c0182;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c0183;

  public static final int mtrl_calendar_day = 0x7f0c0184;

  public static final int mtrl_calendar_day_of_week = 0x7f0c0185;

  public static final int mtrl_calendar_days_of_week = 0x7f0c0186;

  public static final int mtrl_calendar_horizontal = 0x7f0c0187;

  public static final int mtrl_calendar_month = 0x7f0c0188;

  public static final int mtrl_calendar_month_labeled = 0x7f0c0189;

  public static final int mtrl_calendar_month_navigation = 0x7f0c018a;

  public static final int mtrl_calendar_months = 0x7f0c018b;

  public static final int mtrl_calendar_vertical = 0x7f0c018c;

  public static final int mtrl_calendar_year = 0x7f0c018d;

  public static final int mtrl_layout_snackbar = 0x7f0c018e;

  public static final int mtrl_layout_snackbar_include = 0x7f0c018f;

  public static final int mtrl_picker_actions = 0x7f0c0190;

  public static final int mtrl_picker_dialog = 0x7f0c0191;

  public static final int mtrl_picker_fullscreen = 0x7f0c0192;

  public static final int mtrl_picker_header_dialog = 0x7f0c0193;

  public static final int mtrl_picker_header_fullscreen = 0x7f0c0194;

  public static final int mtrl_picker_header_selection_text = 0x7f0c0195;

  public static final int mtrl_picker_header_title_text = 0x7f0c0196;

  public static final int mtrl_picker_header_toggle = 0x7f0c0197;

  public static final int mtrl_picker_text_input_date = 0x7f0c0198;

  public static final int mtrl_picker_text_input_date_range = 0x7f0c0199;

  /**
   * The notification_ fields cover 410 (0x19a) to 424 (0x1a8), fifteen entries.
   */
  public static final int notification_action = 0x7f0c019a;

  public static final int notification_action_tombstone = 0x7f0c019b;

  public static final int notification_media_action = 0x7f0c019c;

  public static final int notification_media_cancel_action = 0x7f0c019d;

  public static final int notification_template_big_media = 0x7f0c019e;

  public static final int notification_template_big_media_custom = 0x7f0c019f;

  public static final int notification_template_big_media_narrow = 0x7f0c01a0;

  public static final int notification_template_big_media_narrow_custom = 0x7f0c01a1;

  public static final int notification_template_custom_big = 0x7f0c01a2;

  public static final int notification_template_icon_group = 0x7f0c01a3;

  public static final int notification_template_lines_media = 0x7f0c01a4;

  public static final int notification_template_media = 0x7f0c01a5;

  public static final int notification_template_media_custom = 0x7f0c01a6;

  public static final int notification_template_part_chronometer = 0x7f0c01a7;

  public static final int notification_template_part_time = 0x7f0c01a8;

  public static final int number_picker_with_selector_wheel = 0x7f0c01a9;

  /**
   * The picture_ fields run from 426 (0x1aa) through 449 (0x1c1), twenty-four entries.
   */
  public static final int picture_activity_external_preview = 0x7f0c01aa;

  public static final int picture_activity_video_play = 0x7f0c01ab;

  public static final int picture_album_folder_item = 0x7f0c01ac;

  public static final int picture_alert_dialog = 0x7f0c01ad;

  public static final int picture_audio_dialog = 0x7f0c01ae;

  public static final int picture_bottom_bar = 0x7f0c01af;

  public static final int picture_camera_view = 0x7f0c01b0;

  public static final int picture_dialog_camera_selected = 0x7f0c01b1;

  public static final int picture_empty = 0x7f0c01b2;

  public static final int picture_image_grid_item = 0x7f0c01b3;

  public static final int picture_image_preview = 0x7f0c01b4;

  public static final int picture_item_camera = 0x7f0c01b5;

  public static final int picture_new_bottom_bar = 0x7f0c01b6;

  public static final int picture_new_title_bar = 0x7f0c01b7;

  public static final int picture_play_audio = 0x7f0c01b8;

  public static final int picture_preview = 0x7f0c01b9;

  public static final int picture_prompt_dialog = 0x7f0c01ba;

  public static final int picture_selector = 0x7f0c01bb;

  public static final int picture_title_bar = 0x7f0c01bc;

  public static final int picture_wechat_preview_gallery = 0x7f0c01bd;

  public static final int picture_wechat_style_preview = 0x7f0c01be;

  public static final int picture_wechat_style_selector = 0x7f0c01bf;

  public static final int picture_wind_base_dialog = 0x7f0c01c0;

  /**
   * picture_window_folder comes after picture_wind_base_dialog because, after the shared "wind",
   * "_" (0x5F) sorts before "o" (0x6F).
   */
  public static final int picture_window_folder = 0x7f0c01c1;

  public static final int push_expandable_big_image_notification = 0x7f0c01c2;

  public static final int push_expandable_big_text_notification = 0x7f0c01c3;

  public static final int push_notification = 0x7f0c01c4;

  public static final int push_notification_large = 0x7f0c01c5;

  public static final int push_notification_middle = 0x7f0c01c6;

  public static final int push_pure_pic_notification = 0x7f0c01c7;

  public static final int push_pure_pic_notification_f6 = 0x7f0c01c8;

  public static final int push_pure_pic_notification_f7 = 0x7f0c01c9;

  public static final int push_pure_pic_notification_f8 = 0x7f0c01ca;

  public static final int push_pure_pic_notification_f9 = 0x7f0c01cb;

  /**
   * push_pure_pic_notification_f9_275 directly follows push_pure_pic_notification_f9 under the
   * prefix rule. They hold IDs 0x1cb and 0x1cc.
   */
  public static final int push_pure_pic_notification_f9_275 = 0x7f0c01cc;

  public static final int qr_invitation_bg = 0x7f0c01cd;

  public static final int select_dialog_item_material = 0x7f0c01ce;

  public static final int select_dialog_multichoice_material = 0x7f0c01cf;

  public static final int select_dialog_singlechoice_material = 0x7f0c01d0;

  public static final int srl_classics_footer = 0x7f0c01d1;

  public static final int srl_classics_header = 0x7f0c01d2;

  public static final int support_simple_spinner_dropdown_item = 0x7f0c01d3;

  public static final int tab_text = 0x7f0c01d4;

  /**
   * The test_ fields take indexes 469 (0x1d5) through 477 (0x1dd), nine entries. They are public
   * constants like every other field.
   */
  public static final int test_action_chip = 0x7f0c01d5;

  public static final int test_chip_zero_corner_radius = 0x7f0c01d6;

  public static final int test_design_checkbox = 0x7f0c01d7;

  public static final int test_design_radiobutton = 0x7f0c01d8;

  public static final int test_reflow_chipgroup = 0x7f0c01d9;

  public static final int test_toolbar = 0x7f0c01da;

  public static final int test_toolbar_custom_background = 0x7f0c01db;

  public static final int test_toolbar_elevation = 0x7f0c01dc;

  public static final int test_toolbar_surface = 0x7f0c01dd;

  public static final int text_view_with_line_height_from_appearance = 0x7f0c01de;

  public static final int text_view_with_line_height_from_layout = 0x7f0c01df;

  public static final int text_view_with_line_height_from_style = 0x7f0c01e0;

  /**
   * text_view_with_theme_line_height follows the three text_view_with_line_height_ fields because
   * "l" sorts before "t". text_view_without_line_height comes last because "_" (0x5F) precedes "o"
   * (0x6F). The five text_view_ fields hold 478 through 482.
   */
  public static final int text_view_with_theme_line_height = 0x7f0c01e1;

  public static final int text_view_without_line_height = 0x7f0c01e2;

  /**
   * toast_layout sits alone at 483 (0x1e3), between the text_view_ run and the seven fields that
   * follow it at 484 through 490.
   */
  public static final int toast_layout = 0x7f0c01e3;

  public static final int ucrop_activity_photobox = 0x7f0c01e4;

  public static final int ucrop_aspect_ratio = 0x7f0c01e5;

  public static final int ucrop_controls = 0x7f0c01e6;

  public static final int ucrop_layout_rotate_wheel = 0x7f0c01e7;

  public static final int ucrop_layout_scale_wheel = 0x7f0c01e8;

  public static final int ucrop_picture_gf_adapter_edit_list = 0x7f0c01e9;

  public static final int ucrop_view = 0x7f0c01ea;

  public static final int upsdk_app_dl_progress_dialog = 0x7f0c01eb;

  public static final int upsdk_ota_update_view = 0x7f0c01ec;

  public static final int x_recycler_view_item = 0x7f0c01ed;

  /**
   * The final field has low part 0x01ee, which is 494, so the class declares 495 fields in an
   * unbroken run from 0 to 494 with no gaps and no repeated values. Any value outside 0x7f0c0000
   * to 0x7f0c01ee matches no field here.
   */
  public static final int x_recycler_view_load_more = 0x7f0c01ee;
}
