/*
 * Holds 638 int constants, one per named entry, that code elsewhere passes to the platform's
 * resource lookups, such as the color getters on Context, Resources or ContextCompat, to get the
 * actual color or color state list. Every member is a static final int read directly, so there are
 * no methods, no shared mutable state and no call order to respect. The values run without gaps
 * from 0x7f060000 to 0x7f06027d, so the low 16 bits of each value equal its zero-based position in
 * the class. They must agree with the compiled resource table shipped with the app, because at
 * runtime an entry is found only by this number and never by its name.
 */
package com.teldelix.app;

/**
 * Every member is static, so no instance is ever needed. Each value is a compile-time constant,
 * which javac copies into every class that reads it. A changed value therefore reaches a caller
 * only after that caller is recompiled.
 */
public final class R$color {
  /**
   * 0x7f060000 is 2131099648 in decimal. In the platform's ID layout, the high byte 0x7f is the
   * app's own package, the next byte 0x06 is the type shared by every field here, and the low 16
   * bits 0x0000 make this entry index 0. The ID is not an ARGB color: passing it straight to a
   * setter such as setBackgroundColor paints 0x7f060000 with alpha 0x7f, whatever the resource
   * itself holds.
   */
  public static final int Blue = 0x7f060000;

  /**
   * Capitalized names sort before lowercase ones, and the values follow that order: Blue 0, Green
   * 1, Orange 2, Yellow 3, then the first abc_ entry at 4. Adding an entry that sorts earlier
   * shifts every later value by one. A number stored outside the code, such as in preferences,
   * bundles or a database, can therefore point at a different entry in another build, while
   * references through the field name stay correct.
   */
  public static final int Green = 0x7f060001;

  public static final int Orange = 0x7f060002;

  /**
   * All values here are positive ints because the top byte 0x7f is below 0x80. Signed comparison
   * and sorting therefore keep the same order as the listing, so Yellow at 0x7f060003 is smaller
   * than every field after it.
   */
  public static final int Yellow = 0x7f060003;

  /**
   * The abc_ entries take indices 4 through 28 (0x04 to 0x1c) in one contiguous run. Lookups
   * depend only on each field's own number; the shared prefix has no effect on how any of them
   * resolve.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060004;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060005;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060006;

  public static final int abc_btn_colored_text_material = 0x7f060007;

  public static final int abc_color_highlight_material = 0x7f060008;

  public static final int abc_decor_view_status_guard = 0x7f060009;

  public static final int abc_decor_view_status_guard_light = 0x7f06000a;

  public static final int abc_hint_foreground_material_dark = 0x7f06000b;

  public static final int abc_hint_foreground_material_light = 0x7f06000c;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000d;

  public static final int abc_primary_text_disable_only_material_light = 0x7f06000e;

  public static final int abc_primary_text_material_dark = 0x7f06000f;

  public static final int abc_primary_text_material_light = 0x7f060010;

  public static final int abc_search_url_text = 0x7f060011;

  public static final int abc_search_url_text_normal = 0x7f060012;

  public static final int abc_search_url_text_pressed = 0x7f060013;

  public static final int abc_search_url_text_selected = 0x7f060014;

  public static final int abc_secondary_text_material_dark = 0x7f060015;

  public static final int abc_secondary_text_material_light = 0x7f060016;

  public static final int abc_tint_btn_checkable = 0x7f060017;

  public static final int abc_tint_default = 0x7f060018;

  public static final int abc_tint_edittext = 0x7f060019;

  public static final int abc_tint_seek_thumb = 0x7f06001a;

  public static final int abc_tint_spinner = 0x7f06001b;

  public static final int abc_tint_switch_track = 0x7f06001c;

  /**
   * Index 0x1d = 29 comes right after the last abc_ entry at 28. To recover any entry's index,
   * subtract 0x7f060000 from its value; for this field, 0x7f06001d − 0x7f060000 = 29.
   */
  public static final int about_text = 0x7f06001d;

  public static final int accent_material_dark = 0x7f06001e;

  public static final int accent_material_light = 0x7f06001f;

  /**
   * Because these are constant expressions, they may appear as case labels in a switch over a
   * resource ID. A case for this field compares against 0x7f060020 = 2131099680, which is index
   * 32.
   */
  public static final int act_player_btn = 0x7f060020;

  public static final int add_tag_text = 0x7f060021;

  public static final int alivc_333 = 0x7f060022;

  public static final int alivc_base_white = 0x7f060023;

  public static final int alivc_beauty_level_height = 0x7f060024;

  public static final int alivc_beauty_level_normal = 0x7f060025;

  public static final int alivc_beauty_level_text_selector = 0x7f060026;

  public static final int alivc_bg_next = 0x7f060027;

  public static final int alivc_black_alpha_eight = 0x7f060028;

  public static final int alivc_chooser_bg = 0x7f060029;

  public static final int alivc_color_pusher_colorAccent = 0x7f06002a;

  /**
   * Index 0x2b = 43 opens a long run of entries sharing one prefix, which continues through index
   * 0x71 = 113. Each is its own lookup key: two keys with near-identical names still name separate
   * resources and can be changed independently in the resource files.
   */
  public static final int alivc_common_bg_black = 0x7f06002b;

  public static final int alivc_common_bg_black_alpha_30 = 0x7f06002c;

  public static final int alivc_common_bg_black_alpha_40 = 0x7f06002d;

  public static final int alivc_common_bg_black_alpha_50 = 0x7f06002e;

  public static final int alivc_common_bg_black_alpha_60 = 0x7f06002f;

  public static final int alivc_common_bg_black_alpha_70 = 0x7f060030;

  public static final int alivc_common_bg_black_alpha_80 = 0x7f060031;

  public static final int alivc_common_bg_black_alpha_90 = 0x7f060032;

  public static final int alivc_common_bg_cyan = 0x7f060033;

  public static final int alivc_common_bg_cyan_light = 0x7f060034;

  public static final int alivc_common_bg_gray_bright = 0x7f060035;

  public static final int alivc_common_bg_gray_darker = 0x7f060036;

  public static final int alivc_common_bg_gray_light = 0x7f060037;

  public static final int alivc_common_bg_orange = 0x7f060038;

  public static final int alivc_common_bg_pink = 0x7f060039;

  public static final int alivc_common_bg_red = 0x7f06003a;

  public static final int alivc_common_bg_transparent = 0x7f06003b;

  public static final int alivc_common_bg_white = 0x7f06003c;

  public static final int alivc_common_bg_white_alpha_10 = 0x7f06003d;

  public static final int alivc_common_bg_white_alpha_15 = 0x7f06003e;

  public static final int alivc_common_bg_white_alpha_20 = 0x7f06003f;

  public static final int alivc_common_bg_white_alpha_30 = 0x7f060040;

  public static final int alivc_common_bg_white_alpha_40 = 0x7f060041;

  public static final int alivc_common_bg_white_alpha_50 = 0x7f060042;

  public static final int alivc_common_bg_white_alpha_60 = 0x7f060043;

  public static final int alivc_common_bg_white_bright = 0x7f060044;

  public static final int alivc_common_cyan_light = 0x7f060045;

  public static final int alivc_common_font_black = 0x7f060046;

  public static final int alivc_common_font_black_alpha_30 = 0x7f060047;

  public static final int alivc_common_font_black_alpha_70 = 0x7f060048;

  public static final int alivc_common_font_cyan_light = 0x7f060049;

  public static final int alivc_common_font_gray_333 = 0x7f06004a;

  public static final int alivc_common_font_gray_75 = 0x7f06004b;

  public static final int alivc_common_font_gray_darker = 0x7f06004c;

  public static final int alivc_common_font_gray_light = 0x7f06004d;

  public static final int alivc_common_font_red = 0x7f06004e;

  public static final int alivc_common_font_white = 0x7f06004f;

  public static final int alivc_common_font_white_alpha_50 = 0x7f060050;

  public static final int alivc_common_font_white_light = 0x7f060051;

  public static final int alivc_common_gray_999 = 0x7f060052;

  public static final int alivc_common_line_cyan_light = 0x7f060053;

  public static final int alivc_common_line_gray = 0x7f060054;

  public static final int alivc_common_line_gray_bright = 0x7f060055;

  public static final int alivc_common_line_gray_darker = 0x7f060056;

  public static final int alivc_common_line_gray_light = 0x7f060057;

  public static final int alivc_common_line_red = 0x7f060058;

  public static final int alivc_common_line_white_alpha_30 = 0x7f060059;

  /**
   * The value is final and static, so it can be read from any thread without synchronization and
   * never changes at runtime. Light, dark or other variants come from the resource system picking
   * a configuration-specific value for this same ID, not from swapping IDs here.
   */
  public static final int alivc_common_theme_primary = 0x7f06005a;

  public static final int alivc_common_theme_primary_alpha_50 = 0x7f06005b;

  public static final int alivc_common_theme_primary_dark = 0x7f06005c;

  public static final int alivc_common_theme_primary_darker = 0x7f06005d;

  public static final int alivc_common_theme_primary_light = 0x7f06005e;

  public static final int alivc_common_theme_primary_light_alpha_90 = 0x7f06005f;

  public static final int alivc_common_white = 0x7f060060;

  public static final int alivc_crop_media_control_activated_color = 0x7f060061;

  public static final int alivc_dialog_bg_translucent = 0x7f060062;

  public static final int alivc_line_gray_light = 0x7f060063;

  public static final int alivc_player_bg_action_list_dialog = 0x7f060064;

  public static final int alivc_player_bg_barrage_switch = 0x7f060065;

  public static final int alivc_player_font_info_duration = 0x7f060066;

  public static final int alivc_player_font_speed_blue = 0x7f060067;

  public static final int alivc_player_font_speed_green = 0x7f060068;

  public static final int alivc_player_font_speed_orange = 0x7f060069;

  public static final int alivc_player_font_speed_red = 0x7f06006a;

  public static final int alivc_player_list_item_press = 0x7f06006b;

  public static final int alivc_player_theme_blue = 0x7f06006c;

  public static final int alivc_player_theme_green = 0x7f06006d;

  public static final int alivc_player_theme_orange = 0x7f06006e;

  public static final int alivc_player_theme_red = 0x7f06006f;

  public static final int alivc_text_cancel = 0x7f060070;

  public static final int alivc_text_confirm = 0x7f060071;

  public static final int alivic_crop_effect_bg_color = 0x7f060072;

  /**
   * Index 0x73 = 115 starts another prefixed run that ends at 0xa3 = 163, 49 entries in all.
   * Within it the order again follows character codes, so an underscore (0x5f) sorts after capital
   * letters but before lowercase ones.
   */
  public static final int aliyun_balloon_bg_color = 0x7f060073;

  public static final int aliyun_base_color_bg = 0x7f060074;

  public static final int aliyun_black = 0x7f060075;

  public static final int aliyun_black_opacity_30pct = 0x7f060076;

  public static final int aliyun_color_bg_50pct = 0x7f060077;

  public static final int aliyun_crop_colorPrimary = 0x7f060078;

  public static final int aliyun_crop_color_bg = 0x7f060079;

  public static final int aliyun_crop_seek_bar_theme = 0x7f06007a;

  public static final int aliyun_defalut_mask_bar_color = 0x7f06007b;

  public static final int aliyun_defalut_primary_color_alpha30 = 0x7f06007c;

  public static final int aliyun_defalut_primary_color_alpha40 = 0x7f06007d;

  public static final int aliyun_defalut_primary_color_alpha50 = 0x7f06007e;

  public static final int aliyun_defalut_record_primary_color = 0x7f06007f;

  public static final int aliyun_defalut_record_primary_color_pressed = 0x7f060080;

  public static final int aliyun_download_progress = 0x7f060081;

  public static final int aliyun_drafts_action_line = 0x7f060082;

  public static final int aliyun_editor_overlay_line = 0x7f060083;

  public static final int aliyun_editor_overlay_line_trim = 0x7f060084;

  public static final int aliyun_editor_person_info_divider = 0x7f060085;

  public static final int aliyun_editor_tab_effect_bg = 0x7f060086;

  public static final int aliyun_editor_tab_effect_bg_60 = 0x7f060087;

  public static final int aliyun_eeditor_header_text = 0x7f060088;

  public static final int aliyun_halftransparent = 0x7f060089;

  public static final int aliyun_powered_text_color = 0x7f06008a;

  public static final int aliyun_quit_confirm_normal = 0x7f06008b;

  public static final int aliyun_quit_confirm_pressed = 0x7f06008c;

  public static final int aliyun_quit_remake_confirm_normal = 0x7f06008d;

  public static final int aliyun_quit_remake_confirm_pressed = 0x7f06008e;

  public static final int aliyun_qupai_transparent = 0x7f06008f;

  public static final int aliyun_radio_btn_bg = 0x7f060090;

  public static final int aliyun_record_slipt_color = 0x7f060091;

  public static final int aliyun_red = 0x7f060092;

  public static final int aliyun_svideo_selector_video_duration = 0x7f060093;

  public static final int aliyun_svideo_tab_text_color_selector = 0x7f060094;

  public static final int aliyun_tab_indicator_color = 0x7f060095;

  public static final int aliyun_timeline_backgound_color = 0x7f060096;

  public static final int aliyun_timeline_background_del_color = 0x7f060097;

  public static final int aliyun_tint_color = 0x7f060098;

  public static final int aliyun_total_duration_title = 0x7f060099;

  public static final int aliyun_total_duration_value_normal = 0x7f06009a;

  public static final int aliyun_total_duration_value_over = 0x7f06009b;

  public static final int aliyun_transparent = 0x7f06009c;

  public static final int aliyun_trim_seekbar_primary_color = 0x7f06009d;

  public static final int aliyun_tutorial_text_color = 0x7f06009e;

  public static final int aliyun_white_opacity_30pct = 0x7f06009f;

  public static final int aliyun_white_opacity_40pct = 0x7f0600a0;

  public static final int aliyun_white_opacity_50pct = 0x7f0600a1;

  public static final int aliyun_white_opacity_60pct = 0x7f0600a2;

  public static final int aliyun_white_opacity_70pct = 0x7f0600a3;

  /**
   * Entries whose names come from libraries are numbered in the same single sequence as the app's
   * own entries, here index 0xa4 = 164. The class makes no split between sources, so a lookup with
   * this ID goes through the same resource table as any other.
   */
  public static final int androidx_core_ripple_material_light = 0x7f0600a4;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f0600a5;

  public static final int background_floating_material_dark = 0x7f0600a6;

  public static final int background_floating_material_light = 0x7f0600a7;

  public static final int background_material_dark = 0x7f0600a8;

  public static final int background_material_light = 0x7f0600a9;

  /**
   * bar_grey (0xaa = 170) and bar_grey_90 (0xab = 171) are adjacent only because of name order.
   * Nothing keeps related names at neighboring IDs, so one ID must never be computed from another
   * by adding an offset.
   */
  public static final int bar_grey = 0x7f0600aa;

  public static final int bar_grey_90 = 0x7f0600ab;

  public static final int base_middle_gray = 0x7f0600ac;

  public static final int base_middle_gray_light = 0x7f0600ad;

  public static final int bg_color = 0x7f0600ae;

  public static final int black = 0x7f0600af;

  /**
   * blue at 0x7f0600b0 is a separate field from Blue at 0x7f060000. Java names are case sensitive,
   * so both exist side by side. Using the wrong case compiles without complaint and quietly
   * resolves a different resource.
   */
  public static final int blue = 0x7f0600b0;

  public static final int border = 0x7f0600b1;

  public static final int bright_foreground_disabled_material_dark = 0x7f0600b2;

  public static final int bright_foreground_disabled_material_light = 0x7f0600b3;

  public static final int bright_foreground_inverse_material_dark = 0x7f0600b4;

  public static final int bright_foreground_inverse_material_light = 0x7f0600b5;

  public static final int bright_foreground_material_dark = 0x7f0600b6;

  public static final int bright_foreground_material_light = 0x7f0600b7;

  public static final int btn_select = 0x7f0600b8;

  public static final int btn_send_textcolor = 0x7f0600b9;

  public static final int button_material_dark = 0x7f0600ba;

  public static final int button_material_light = 0x7f0600bb;

  public static final int cardview_dark_background = 0x7f0600bc;

  public static final int cardview_light_background = 0x7f0600bd;

  public static final int cardview_shadow_end_color = 0x7f0600be;

  public static final int cardview_shadow_start_color = 0x7f0600bf;

  /**
   * The charts_ entries span 0xc0 to 0xd5 (192 to 213), 22 entries. Inside the run, plain
   * character order decides position: charts_bg_color comes before charts_bg_three because 'c'
   * sorts below 't'.
   */
  public static final int charts_bg_color = 0x7f0600c0;

  public static final int charts_bg_three = 0x7f0600c1;

  public static final int charts_bg_two = 0x7f0600c2;

  public static final int charts_details_text = 0x7f0600c3;

  public static final int charts_details_text_two = 0x7f0600c4;

  public static final int charts_indicator_color = 0x7f0600c5;

  public static final int charts_line_color = 0x7f0600c6;

  public static final int charts_text = 0x7f0600c7;

  public static final int charts_text_2 = 0x7f0600c8;

  public static final int charts_text_color = 0x7f0600c9;

  public static final int charts_text_five = 0x7f0600ca;

  public static final int charts_text_four = 0x7f0600cb;

  public static final int charts_text_six = 0x7f0600cc;

  public static final int charts_text_three = 0x7f0600cd;

  public static final int charts_text_two = 0x7f0600ce;

  public static final int charts_type_bg_end = 0x7f0600cf;

  public static final int charts_type_bg_start = 0x7f0600d0;

  public static final int charts_type_status_end = 0x7f0600d1;

  public static final int charts_type_status_ing = 0x7f0600d2;

  public static final int charts_type_text = 0x7f0600d3;

  public static final int charts_type_text_three = 0x7f0600d4;

  public static final int charts_type_text_two = 0x7f0600d5;

  public static final int check_all = 0x7f0600d6;

  public static final int checkbox_themeable_attribute_color = 0x7f0600d7;

  /**
   * color1 through color4 take indices 0xd8 to 0xdb, which is 216 to 219. A digit inside a name is
   * only part of the key and fixes nothing about the value; color4, for example, is 0x7f0600db =
   * 2131099867.
   */
  public static final int color1 = 0x7f0600d8;

  public static final int color2 = 0x7f0600d9;

  public static final int color3 = 0x7f0600da;

  public static final int color4 = 0x7f0600db;

  /**
   * colorAccent, colorPrimary and colorPrimaryDark (220 to 222) come before
   * colorPrimary_alpha_five at 223, because 'D' (0x44) sorts below '_' (0x5f). The whole group
   * comes before color_39 at 224 for the same reason, since 'A' and 'P' are also below '_'.
   */
  public static final int colorAccent = 0x7f0600dc;

  public static final int colorPrimary = 0x7f0600dd;

  public static final int colorPrimaryDark = 0x7f0600de;

  public static final int colorPrimary_alpha_five = 0x7f0600df;

  /**
   * The characters after color_ in these names are part of the identifier only. This field's value
   * is 0x7f0600e0 = 224, and that number is all that reaches the resource lookup.
   */
  public static final int color_39 = 0x7f0600e0;

  public static final int color_4c = 0x7f0600e1;

  public static final int color_4d = 0x7f0600e2;

  public static final int color_53 = 0x7f0600e3;

  public static final int color_69 = 0x7f0600e4;

  public static final int color_bg = 0x7f0600e5;

  public static final int color_eb = 0x7f0600e6;

  public static final int color_f0 = 0x7f0600e7;

  public static final int color_f2 = 0x7f0600e8;

  public static final int color_fa = 0x7f0600e9;

  public static final int color_orange = 0x7f0600ea;

  /**
   * The word-suffixed family here sorts alphabetically, not in counting order: eight, five, four,
   * one, seven, six, three, two take 235 to 242. The same holds for other _one/_two/_three
   * families, so code must not assume their IDs rise with the counted word.
   */
  public static final int comment_text_eight = 0x7f0600eb;

  public static final int comment_text_five = 0x7f0600ec;

  public static final int comment_text_four = 0x7f0600ed;

  public static final int comment_text_one = 0x7f0600ee;

  public static final int comment_text_seven = 0x7f0600ef;

  public static final int comment_text_six = 0x7f0600f0;

  public static final int comment_text_three = 0x7f0600f1;

  public static final int comment_text_two = 0x7f0600f2;

  public static final int common_bg = 0x7f0600f3;

  public static final int comoon_colorPrimary_alpha_five = 0x7f0600f4;

  public static final int compose_tip = 0x7f0600f5;

  public static final int contacts_bg_one = 0x7f0600f6;

  public static final int contestant_btn = 0x7f0600f7;

  public static final int coupon_bg = 0x7f0600f8;

  public static final int coupon_no_use_one = 0x7f0600f9;

  public static final int coupon_no_use_two = 0x7f0600fa;

  public static final int coupon_text_one = 0x7f0600fb;

  public static final int coupon_text_two = 0x7f0600fc;

  /**
   * Index 0xfd = 253 is followed a few fields later by 0x100 = 256, as the index simply carries
   * into the third hex digit. The low 16 bits allow up to 0xffff = 65535 entries, so 638 entries
   * leave plenty of room.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f0600fd;

  public static final int design_box_stroke_color = 0x7f0600fe;

  public static final int design_dark_default_color_background = 0x7f0600ff;

  public static final int design_dark_default_color_error = 0x7f060100;

  public static final int design_dark_default_color_on_background = 0x7f060101;

  public static final int design_dark_default_color_on_error = 0x7f060102;

  public static final int design_dark_default_color_on_primary = 0x7f060103;

  public static final int design_dark_default_color_on_secondary = 0x7f060104;

  public static final int design_dark_default_color_on_surface = 0x7f060105;

  public static final int design_dark_default_color_primary = 0x7f060106;

  public static final int design_dark_default_color_primary_dark = 0x7f060107;

  public static final int design_dark_default_color_primary_variant = 0x7f060108;

  public static final int design_dark_default_color_secondary = 0x7f060109;

  public static final int design_dark_default_color_secondary_variant = 0x7f06010a;

  public static final int design_dark_default_color_surface = 0x7f06010b;

  public static final int design_default_color_background = 0x7f06010c;

  public static final int design_default_color_error = 0x7f06010d;

  public static final int design_default_color_on_background = 0x7f06010e;

  public static final int design_default_color_on_error = 0x7f06010f;

  public static final int design_default_color_on_primary = 0x7f060110;

  public static final int design_default_color_on_secondary = 0x7f060111;

  public static final int design_default_color_on_surface = 0x7f060112;

  public static final int design_default_color_primary = 0x7f060113;

  public static final int design_default_color_primary_dark = 0x7f060114;

  public static final int design_default_color_primary_variant = 0x7f060115;

  public static final int design_default_color_secondary = 0x7f060116;

  public static final int design_default_color_secondary_variant = 0x7f060117;

  public static final int design_default_color_surface = 0x7f060118;

  public static final int design_error = 0x7f060119;

  public static final int design_fab_shadow_end_color = 0x7f06011a;

  public static final int design_fab_shadow_mid_color = 0x7f06011b;

  public static final int design_fab_shadow_start_color = 0x7f06011c;

  public static final int design_fab_stroke_end_inner_color = 0x7f06011d;

  public static final int design_fab_stroke_end_outer_color = 0x7f06011e;

  public static final int design_fab_stroke_top_inner_color = 0x7f06011f;

  public static final int design_fab_stroke_top_outer_color = 0x7f060120;

  public static final int design_icon_tint = 0x7f060121;

  public static final int design_snackbar_background_color = 0x7f060122;

  public static final int device_navigaition_one = 0x7f060123;

  public static final int device_text_one = 0x7f060124;

  public static final int dialog_bth_text = 0x7f060125;

  public static final int dim_foreground_disabled_material_dark = 0x7f060126;

  public static final int dim_foreground_disabled_material_light = 0x7f060127;

  public static final int dim_foreground_material_dark = 0x7f060128;

  public static final int dim_foreground_material_light = 0x7f060129;

  public static final int edit_info_text_one = 0x7f06012a;

  public static final int error_color_material_dark = 0x7f06012b;

  public static final int error_color_material_light = 0x7f06012c;

  public static final int follow_btn_bg = 0x7f06012d;

  public static final int follow_fans_text = 0x7f06012e;

  public static final int follow_subscription = 0x7f06012f;

  public static final int foreground_material_dark = 0x7f060130;

  public static final int foreground_material_light = 0x7f060131;

  public static final int found_bg_one = 0x7f060132;

  public static final int found_bg_two = 0x7f060133;

  public static final int found_gradient_one = 0x7f060134;

  public static final int found_gradient_two = 0x7f060135;

  public static final int found_hot_color = 0x7f060136;

  public static final int found_indicator_color = 0x7f060137;

  public static final int found_text_color = 0x7f060138;

  public static final int found_text_one = 0x7f060139;

  public static final int found_text_two = 0x7f06013a;

  public static final int general_bg = 0x7f06013b;

  public static final int general_line_color = 0x7f06013c;

  public static final int general_line_two = 0x7f06013d;

  /**
   * Within one prefix, digits sort before uppercase letters and uppercase before lowercase. So
   * general_text_3D (318) precedes 8B, D0, F0, F2, F4, F6 and F9 (319 to 325), which all precede
   * general_text_aaa (326). Finding a name by position needs character-code order, not case-folded
   * order.
   */
  public static final int general_text_3D = 0x7f06013e;

  public static final int general_text_8B = 0x7f06013f;

  public static final int general_text_D0 = 0x7f060140;

  public static final int general_text_F0 = 0x7f060141;

  public static final int general_text_F2 = 0x7f060142;

  public static final int general_text_F4 = 0x7f060143;

  public static final int general_text_F6 = 0x7f060144;

  public static final int general_text_F9 = 0x7f060145;

  public static final int general_text_aaa = 0x7f060146;

  public static final int general_text_ccc = 0x7f060147;

  public static final int general_text_eee = 0x7f060148;

  public static final int general_text_nine = 0x7f060149;

  public static final int general_text_six = 0x7f06014a;

  public static final int general_text_three = 0x7f06014b;

  public static final int general_text_two = 0x7f06014c;

  public static final int highlighted_text_material_dark = 0x7f06014d;

  public static final int highlighted_text_material_light = 0x7f06014e;

  public static final int hrecommend_text_one = 0x7f06014f;

  public static final int hrecommend_text_two = 0x7f060150;

  public static final int image_overlay_false = 0x7f060151;

  public static final int image_overlay_true = 0x7f060152;

  public static final int indicator_active = 0x7f060153;

  public static final int indicator_color_one = 0x7f060154;

  public static final int interview_code_color = 0x7f060155;

  public static final int line_color = 0x7f060156;

  public static final int login_account_bg_disagree = 0x7f060157;

  public static final int login_account_bg_nomal = 0x7f060158;

  public static final int login_account_bg_press = 0x7f060159;

  public static final int login_text_one = 0x7f06015a;

  public static final int login_text_three = 0x7f06015b;

  public static final int login_text_two = 0x7f06015c;

  public static final int login_wx_bg_disagree = 0x7f06015d;

  public static final int login_wx_bg_nomal = 0x7f06015e;

  public static final int login_wx_bg_press = 0x7f06015f;

  public static final int main_color = 0x7f060160;

  public static final int match_details_enter_bg = 0x7f060161;

  public static final int match_enrollin_hint = 0x7f060162;

  public static final int match_enrollin_picker_btn = 0x7f060163;

  public static final int match_enrollin_picker_text = 0x7f060164;

  public static final int match_enrollin_tips = 0x7f060165;

  public static final int match_status_end = 0x7f060166;

  public static final int match_status_going = 0x7f060167;

  public static final int match_status_text = 0x7f060168;

  public static final int material_blue_grey_800 = 0x7f060169;

  public static final int material_blue_grey_900 = 0x7f06016a;

  public static final int material_blue_grey_950 = 0x7f06016b;

  public static final int material_deep_teal_200 = 0x7f06016c;

  public static final int material_deep_teal_500 = 0x7f06016d;

  /**
   * Numeric suffixes are compared as characters, not as numbers. material_grey_100 (0x16e) and
   * material_grey_300 (0x16f) come before material_grey_50 (0x170 = 368) because '1' and '3' sort
   * below '5'.
   */
  public static final int material_grey_100 = 0x7f06016e;

  public static final int material_grey_300 = 0x7f06016f;

  public static final int material_grey_50 = 0x7f060170;

  public static final int material_grey_600 = 0x7f060171;

  public static final int material_grey_800 = 0x7f060172;

  public static final int material_grey_850 = 0x7f060173;

  public static final int material_grey_900 = 0x7f060174;

  public static final int material_on_background_disabled = 0x7f060175;

  public static final int material_on_background_emphasis_high_type = 0x7f060176;

  public static final int material_on_background_emphasis_medium = 0x7f060177;

  public static final int material_on_primary_disabled = 0x7f060178;

  public static final int material_on_primary_emphasis_high_type = 0x7f060179;

  public static final int material_on_primary_emphasis_medium = 0x7f06017a;

  public static final int material_on_surface_disabled = 0x7f06017b;

  public static final int material_on_surface_emphasis_high_type = 0x7f06017c;

  public static final int material_on_surface_emphasis_medium = 0x7f06017d;

  public static final int message_bg = 0x7f06017e;

  public static final int mine_bg_one = 0x7f06017f;

  public static final int mine_edit_bg = 0x7f060180;

  public static final int mine_edit_press = 0x7f060181;

  public static final int mine_indicator = 0x7f060182;

  public static final int mine_text_five = 0x7f060183;

  public static final int mine_text_four = 0x7f060184;

  public static final int mine_text_one = 0x7f060185;

  public static final int mine_text_six = 0x7f060186;

  public static final int mine_text_three = 0x7f060187;

  public static final int mine_text_two = 0x7f060188;

  /**
   * Entries with this prefix run from 0x189 to 0x1bc (393 to 444), 52 entries. Nothing in the
   * class groups them; the range is only a result of name order and moves if an earlier-sorting
   * entry is added or removed.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060189;

  public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f06018a;

  public static final int mtrl_bottom_nav_item_tint = 0x7f06018b;

  public static final int mtrl_bottom_nav_ripple_color = 0x7f06018c;

  /**
   * Whether an entry resolves to one color or to a state list is decided by the resource, not by
   * anything in this class. ContextCompat.getColorStateList handles both kinds, while getColor on
   * a state-list resource returns only its default color.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f06018d;

  public static final int mtrl_btn_ripple_color = 0x7f06018e;

  public static final int mtrl_btn_stroke_color_selector = 0x7f06018f;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060190;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f060191;

  public static final int mtrl_btn_text_color_disabled = 0x7f060192;

  public static final int mtrl_btn_text_color_selector = 0x7f060193;

  public static final int mtrl_btn_transparent_bg_color = 0x7f060194;

  public static final int mtrl_calendar_item_stroke_color = 0x7f060195;

  public static final int mtrl_calendar_selected_range = 0x7f060196;

  public static final int mtrl_card_view_foreground = 0x7f060197;

  public static final int mtrl_card_view_ripple = 0x7f060198;

  public static final int mtrl_chip_background_color = 0x7f060199;

  public static final int mtrl_chip_close_icon_tint = 0x7f06019a;

  public static final int mtrl_chip_ripple_color = 0x7f06019b;

  public static final int mtrl_chip_surface_color = 0x7f06019c;

  public static final int mtrl_chip_text_color = 0x7f06019d;

  public static final int mtrl_choice_chip_background_color = 0x7f06019e;

  public static final int mtrl_choice_chip_ripple_color = 0x7f06019f;

  public static final int mtrl_choice_chip_text_color = 0x7f0601a0;

  public static final int mtrl_error = 0x7f0601a1;

  public static final int mtrl_extended_fab_bg_color_selector = 0x7f0601a2;

  public static final int mtrl_extended_fab_ripple_color = 0x7f0601a3;

  public static final int mtrl_extended_fab_text_color_selector = 0x7f0601a4;

  public static final int mtrl_fab_ripple_color = 0x7f0601a5;

  public static final int mtrl_filled_background_color = 0x7f0601a6;

  public static final int mtrl_filled_icon_tint = 0x7f0601a7;

  public static final int mtrl_filled_stroke_color = 0x7f0601a8;

  public static final int mtrl_indicator_text_color = 0x7f0601a9;

  public static final int mtrl_navigation_item_background_color = 0x7f0601aa;

  public static final int mtrl_navigation_item_icon_tint = 0x7f0601ab;

  public static final int mtrl_navigation_item_text_color = 0x7f0601ac;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0601ad;

  public static final int mtrl_outlined_icon_tint = 0x7f0601ae;

  public static final int mtrl_outlined_stroke_color = 0x7f0601af;

  public static final int mtrl_popupmenu_overlay_color = 0x7f0601b0;

  public static final int mtrl_scrim_color = 0x7f0601b1;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f0601b2;

  public static final int mtrl_tabs_icon_color_selector = 0x7f0601b3;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0601b4;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0601b5;

  public static final int mtrl_tabs_ripple_color = 0x7f0601b6;

  public static final int mtrl_text_btn_text_color_selector = 0x7f0601b7;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0601b8;

  public static final int mtrl_textinput_disabled_color = 0x7f0601b9;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0601ba;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0601bb;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0601bc;

  public static final int my_resume_bg = 0x7f0601bd;

  public static final int my_resume_item_bg = 0x7f0601be;

  public static final int my_resume_text = 0x7f0601bf;

  public static final int my_resume_text_two = 0x7f0601c0;

  public static final int notification_action_color_filter = 0x7f0601c1;

  public static final int notification_icon_bg_color = 0x7f0601c2;

  public static final int notification_material_background_media_default_color = 0x7f0601c3;

  /**
   * Index 0x1c4 = 452, value 2131100100. Like every field here, it is an identifier, not a color;
   * it has to go through Resources or Context before any view can use it as a color.
   */
  public static final int order_text_color = 0x7f0601c4;

  public static final int pay_bg_color = 0x7f0601c5;

  public static final int pay_bg_press = 0x7f0601c6;

  public static final int pay_return_coupon = 0x7f0601c7;

  public static final int pay_return_offers = 0x7f0601c8;

  public static final int picture_list_text_color = 0x7f0601c9;

  public static final int picture_preview_text_color = 0x7f0601ca;

  public static final int point_bg_color = 0x7f0601cb;

  public static final int point_bg_three = 0x7f0601cc;

  public static final int point_bg_two = 0x7f0601cd;

  public static final int point_text_color = 0x7f0601ce;

  public static final int point_text_three = 0x7f0601cf;

  public static final int point_text_two = 0x7f0601d0;

  public static final int primary_dark_material_dark = 0x7f0601d1;

  public static final int primary_dark_material_light = 0x7f0601d2;

  public static final int primary_material_dark = 0x7f0601d3;

  public static final int primary_material_light = 0x7f0601d4;

  public static final int primary_text_default_material_dark = 0x7f0601d5;

  public static final int primary_text_default_material_light = 0x7f0601d6;

  public static final int primary_text_disabled_material_dark = 0x7f0601d7;

  public static final int primary_text_disabled_material_light = 0x7f0601d8;

  public static final int qq_bg = 0x7f0601d9;

  public static final int qupai_album_divider_line = 0x7f0601da;

  public static final int qupai_background_trim = 0x7f0601db;

  public static final int qupai_balloon_tip_bg_cyan = 0x7f0601dc;

  public static final int qupai_balloon_tip_bg_yellow = 0x7f0601dd;

  public static final int qupai_bg_color_list = 0x7f0601de;

  public static final int qupai_bg_theme_black = 0x7f0601df;

  public static final int qupai_black_opacity_10pct = 0x7f0601e0;

  public static final int qupai_black_opacity_20pct = 0x7f0601e1;

  public static final int qupai_black_opacity_40pct = 0x7f0601e2;

  public static final int qupai_black_opacity_50pct = 0x7f0601e3;

  public static final int qupai_black_opacity_60pct = 0x7f0601e4;

  public static final int qupai_black_opacity_70pct = 0x7f0601e5;

  public static final int qupai_black_opacity_90pct = 0x7f0601e6;

  public static final int qupai_color_list_default = 0x7f0601e7;

  public static final int qupai_color_text_edit_single = 0x7f0601e8;

  public static final int qupai_default_effect_background_color = 0x7f0601e9;

  public static final int qupai_dilog_divider_line = 0x7f0601ea;

  public static final int qupai_edit_background_mask = 0x7f0601eb;

  public static final int qupai_editor_asset_item_background = 0x7f0601ec;

  public static final int qupai_editor_diy_item_background_default = 0x7f0601ed;

  public static final int qupai_editor_diy_item_background_press = 0x7f0601ee;

  public static final int qupai_effect_chooser_item_text_short = 0x7f0601ef;

  public static final int qupai_effect_chooser_list_item_null_color = 0x7f0601f0;

  public static final int qupai_effect_chooser_list_item_null_img = 0x7f0601f1;

  public static final int qupai_effect_overlay_progress_bg = 0x7f0601f2;

  public static final int qupai_effect_overlay_progress_bg_active = 0x7f0601f3;

  public static final int qupai_gallery_option_bg = 0x7f0601f4;

  /**
   * The 0x.. text in these names is only part of the identifier. The gray entries from here are
   * numbered 0x1f5 to 0x203 (501 to 515), 15 in all. Their character order happens to match the
   * numeric order of their two-digit suffixes.
   */
  public static final int qupai_gray_0x19 = 0x7f0601f5;

  public static final int qupai_gray_0x33 = 0x7f0601f6;

  public static final int qupai_gray_0x44 = 0x7f0601f7;

  public static final int qupai_gray_0x48 = 0x7f0601f8;

  public static final int qupai_gray_0x4d = 0x7f0601f9;

  public static final int qupai_gray_0x80 = 0x7f0601fa;

  public static final int qupai_gray_0x88 = 0x7f0601fb;

  public static final int qupai_gray_0x8c = 0x7f0601fc;

  public static final int qupai_gray_0x92 = 0x7f0601fd;

  public static final int qupai_gray_0x99 = 0x7f0601fe;

  public static final int qupai_gray_0xd4 = 0x7f0601ff;

  public static final int qupai_gray_0xe2 = 0x7f060200;

  public static final int qupai_gray_0xe5 = 0x7f060201;

  public static final int qupai_gray_0xf0 = 0x7f060202;

  public static final int qupai_gray_0xf2 = 0x7f060203;

  public static final int qupai_import_album_default_color = 0x7f060204;

  public static final int qupai_import_album_press_color = 0x7f060205;

  public static final int qupai_import_toast_bg = 0x7f060206;

  public static final int qupai_line_gray_75 = 0x7f060207;

  public static final int qupai_line_gray_cc = 0x7f060208;

  public static final int qupai_line_gray_effect = 0x7f060209;

  public static final int qupai_record_delete = 0x7f06020a;

  public static final int qupai_recorder_timeline_background = 0x7f06020b;

  public static final int qupai_recording_tip_bg_long = 0x7f06020c;

  public static final int qupai_recording_tip_bg_short = 0x7f06020d;

  public static final int qupai_recording_tip_text_color_long = 0x7f06020e;

  public static final int qupai_recording_tip_text_color_short = 0x7f06020f;

  public static final int qupai_select_status_color = 0x7f060210;

  public static final int qupai_select_status_color_red = 0x7f060211;

  public static final int qupai_text_dialog_bg = 0x7f060212;

  public static final int qupai_text_dialog_green_default = 0x7f060213;

  public static final int qupai_text_dialog_green_press = 0x7f060214;

  public static final int qupai_text_dialog_nickname = 0x7f060215;

  public static final int qupai_text_dialog_vcode = 0x7f060216;

  public static final int qupai_theme_clip_select = 0x7f060217;

  public static final int qupai_theme_default_background_color = 0x7f060218;

  public static final int qupai_theme_default_background_color_transparent_20 = 0x7f060219;

  public static final int qupai_theme_default_background_press_color = 0x7f06021a;

  public static final int qupai_theme_default_main_background_color = 0x7f06021b;

  public static final int qupai_theme_default_main_background_color_gallery = 0x7f06021c;

  public static final int qupai_theme_default_main_background_color_gallery_header = 0x7f06021d;

  public static final int qupai_theme_default_message_backgroud_color = 0x7f06021e;

  public static final int qupai_theme_default_sub_background_color = 0x7f06021f;

  public static final int qupai_theme_default_sub_background_color_opacity_50pct = 0x7f060220;

  public static final int qupai_theme_default_text_color = 0x7f060221;

  public static final int qupai_theme_default_text_press_color = 0x7f060222;

  public static final int qupai_theme_gray_pressed_color = 0x7f060223;

  public static final int qupai_theme_red_pressed_color = 0x7f060224;

  public static final int qupai_timeline_bg = 0x7f060225;

  public static final int qupai_timer_count_down_bg = 0x7f060226;

  /**
   * The 0x7f in this name has no link to the 0x7f high byte of every value here. The value
   * 0x7f060227 = 2131100199 comes from the entry's position, index 551, not from its name.
   */
  public static final int qupai_translucent_0x7f = 0x7f060227;

  public static final int qupai_trim_green_default = 0x7f060228;

  /**
   * rank_one (553) precedes rank_three (554) and rank_two (555) because their suffixes sort
   * alphabetically. A caller that picks a rank's entry by adding an offset to rank_one would
   * therefore get three where two was meant.
   */
  public static final int rank_one = 0x7f060229;

  public static final int rank_three = 0x7f06022a;

  public static final int rank_two = 0x7f06022b;

  public static final int recommend_bg_left = 0x7f06022c;

  public static final int recommend_bg_right = 0x7f06022d;

  public static final int recommend_text_four = 0x7f06022e;

  public static final int recommend_text_one = 0x7f06022f;

  public static final int recommend_text_three = 0x7f060230;

  public static final int recommend_text_two = 0x7f060231;

  public static final int register_text = 0x7f060232;

  public static final int resume_text_one = 0x7f060233;

  public static final int ripple_material_dark = 0x7f060234;

  public static final int ripple_material_light = 0x7f060235;

  public static final int search_hot_one = 0x7f060236;

  public static final int search_hot_three = 0x7f060237;

  public static final int search_hot_two = 0x7f060238;

  public static final int search_indicator = 0x7f060239;

  public static final int secondary_text_default_material_dark = 0x7f06023a;

  public static final int secondary_text_default_material_light = 0x7f06023b;

  public static final int secondary_text_disabled_material_dark = 0x7f06023c;

  public static final int secondary_text_disabled_material_light = 0x7f06023d;

  public static final int setting_bg = 0x7f06023e;

  public static final int setting_bg_exit = 0x7f06023f;

  public static final int setting_btn_bg = 0x7f060240;

  public static final int setting_text_one = 0x7f060241;

  public static final int share_text_one = 0x7f060242;

  public static final int share_text_three = 0x7f060243;

  public static final int share_text_two = 0x7f060244;

  public static final int spilt_line = 0x7f060245;

  public static final int start_bg = 0x7f060246;

  public static final int start_rec = 0x7f060247;

  public static final int switch_thumb_disabled_material_dark = 0x7f060248;

  public static final int switch_thumb_disabled_material_light = 0x7f060249;

  public static final int switch_thumb_material_dark = 0x7f06024a;

  public static final int switch_thumb_material_light = 0x7f06024b;

  public static final int switch_thumb_normal_material_dark = 0x7f06024c;

  public static final int switch_thumb_normal_material_light = 0x7f06024d;

  /**
   * tab_color_false (0x24e = 590) and tab_color_true (591) are two independent entries. Choosing
   * between them from a boolean is left to the caller, since this class holds no mapping from
   * state to ID.
   */
  public static final int tab_color_false = 0x7f06024e;

  public static final int tab_color_true = 0x7f06024f;

  public static final int tab_normal = 0x7f060250;

  public static final int tab_normal_color = 0x7f060251;

  public static final int tab_selected = 0x7f060252;

  public static final int tab_selected_color = 0x7f060253;

  public static final int tag_bg_five = 0x7f060254;

  public static final int tag_bg_four = 0x7f060255;

  public static final int tag_bg_one = 0x7f060256;

  public static final int tag_bg_three = 0x7f060257;

  public static final int tag_bg_two = 0x7f060258;

  public static final int tag_text_five = 0x7f060259;

  public static final int tag_text_four = 0x7f06025a;

  public static final int tag_text_one = 0x7f06025b;

  public static final int tag_text_three = 0x7f06025c;

  public static final int tag_text_two = 0x7f06025d;

  public static final int test_mtrl_calendar_day = 0x7f06025e;

  public static final int test_mtrl_calendar_day_selected = 0x7f06025f;

  public static final int toolbar_btn_nomal = 0x7f060260;

  public static final int toolbar_btn_select = 0x7f060261;

  public static final int toolbar_spilt_line = 0x7f060262;

  public static final int tooltip_background_dark = 0x7f060263;

  public static final int tooltip_background_light = 0x7f060264;

  /**
   * transparent, transparent_db and transparent_white are 613, 614 and 615. Resolving any of them
   * still needs a Context or Resources call, since the constant carries no alpha or RGB data from
   * the resource.
   */
  public static final int transparent = 0x7f060265;

  public static final int transparent_db = 0x7f060266;

  public static final int transparent_white = 0x7f060267;

  /**
   * Index 0x268 = 616 begins a prefixed run through 0x276 = 630, 15 entries. Like the other runs,
   * it stays contiguous only as long as no entry that sorts between these names is added.
   */
  public static final int ucrop_color_crop_background = 0x7f060268;

  public static final int ucrop_color_default_crop_frame = 0x7f060269;

  public static final int ucrop_color_default_crop_grid = 0x7f06026a;

  public static final int ucrop_color_default_dimmed = 0x7f06026b;

  public static final int ucrop_color_default_logo = 0x7f06026c;

  public static final int ucrop_color_grey = 0x7f06026d;

  public static final int ucrop_color_progress_wheel_line = 0x7f06026e;

  public static final int ucrop_color_statusbar = 0x7f06026f;

  public static final int ucrop_color_toolbar = 0x7f060270;

  public static final int ucrop_color_toolbar_widget = 0x7f060271;

  public static final int ucrop_color_widget = 0x7f060272;

  public static final int ucrop_color_widget_active = 0x7f060273;

  public static final int ucrop_color_widget_background = 0x7f060274;

  public static final int ucrop_color_widget_text = 0x7f060275;

  public static final int ucrop_scale_text_view_selector = 0x7f060276;

  public static final int upload_word_text = 0x7f060277;

  public static final int verify_text = 0x7f060278;

  /**
   * white (633) and white_blue (634) are adjacent because they share a prefix. A lookup for white
   * returns only the entry with exactly that ID and never falls back to a similar name. If the ID
   * is not in the resource table, the platform throws Resources.NotFoundException.
   */
  public static final int white = 0x7f060279;

  public static final int white_blue = 0x7f06027a;

  public static final int works_addconcern_press = 0x7f06027b;

  public static final int works_all_addconcern = 0x7f06027c;

  /**
   * Last entry: 0x27d = 637 is its zero-based index, so the class has 638 fields, and its value in
   * decimal is 2131100285. A new entry that sorts after this name would take 0x7f06027e, while one
   * that sorts earlier renumbers every field from its position onward.
   */
  public static final int works_all_concerned = 0x7f06027d;
}
