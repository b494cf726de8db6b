/*
 * Maps drawable resource names to the integer IDs that Android resource APIs such as
 * Resources.getDrawable and View.setBackgroundResource accept, so layouts and code can name an
 * image, shape, selector or animation by constant instead of by literal number. Each field is a
 * public static final int compile-time constant, so Java copies its value into every class that
 * reads it when that class is compiled. There is no shared mutable state, no initialisation step
 * and no call order to respect: the class is read-only data. Every value follows the standard
 * Android packed ID layout of package byte, type byte and 16-bit entry index.
 */
package com.teldelix.aliyunplayer;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated from
 * outside, so it serves purely as a namespace; callers write R$drawable.ic_back and get a plain
 * int. The constants must agree with the resource table packaged alongside the app, because a
 * mismatched number either makes a resource lookup throw Resources.NotFoundException or silently
 * loads a different drawable.
 */
public final class R$drawable {
    /**
     * Worked example of the ID layout: 2131230727 is 0x7F080007, where the top byte 0x7F is the
     * package byte, the next byte 0x08 is the type byte and the low 16 bits 0x0007 give entry
     * index 7. Every field in this class shares the same top two bytes 0x7F08, so only the low 16
     * bits differ from one field to the next.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * Values rise strictly down the whole list in the same order as the names sort alphabetically.
     * No two fields share a number, so a reverse lookup from ID to field name is unambiguous.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    public static final int abc_vector_test = 2131230812;
    /**
     * From here the names carry other prefixes, yet the numbering continues in the same 0x7F08
     * range, so every field in the class is looked up through one resource type.
     */
    public static final int alilv_solution_tab_selected = 2131230813;
    public static final int alivc_barrage = 2131230814;
    public static final int alivc_barrage_switch_thumb = 2131230815;
    public static final int alivc_barrage_switch_track = 2131230816;
    /**
     * Entry indices are not contiguous. The previous field holds 2131230816 and this one holds
     * 2131230823, so alivc_barrage_switch_track + 1 gives 2131230817, which is no field here. Code
     * must never derive one ID from another by adding an offset; it must name each constant
     * directly.
     */
    public static final int alivc_brightness = 2131230823;
    public static final int alivc_checkbox_selector = 2131230824;
    public static final int alivc_commen_dialog_progress_background_shape = 2131230825;
    public static final int alivc_common_dialog_circle_progress_background = 2131230826;
    /**
     * Another jump in numbering, from 2131230826 on the previous line to 2131230833, with no field
     * between. Inserting a new field here would not renumber its neighbours, because each value is
     * written out literally rather than counted.
     */
    public static final int alivc_dialog_bg = 2131230833;
    public static final int alivc_dialog_bg_translucent = 2131230834;
    public static final int alivc_dialog_error_bg = 2131230835;
    public static final int alivc_dialog_gesture_bg = 2131230836;
    public static final int alivc_dialog_seek_thumb = 2131230837;
    public static final int alivc_dialog_voice_down = 2131230838;
    public static final int alivc_dialog_voice_up = 2131230839;
    public static final int alivc_download_dialog_close = 2131230840;
    public static final int alivc_download_downloading = 2131230841;
    public static final int alivc_download_new_task = 2131230842;
    public static final int alivc_download_pause = 2131230843;
    public static final int alivc_drawable_tab_line = 2131230844;
    public static final int alivc_fillet_bg_shape = 2131230845;
    public static final int alivc_guide_center = 2131230846;
    public static final int alivc_guide_left = 2131230847;
    public static final int alivc_guide_right = 2131230848;
    public static final int alivc_img_empty_donwload_manager = 2131230849;
    /**
     * The background IDs here and the thumb IDs that follow use the same four colour suffixes:
     * blue, green, orange and red. Each colour therefore has one background and one thumb
     * constant, and picking a colour means picking the matching pair by name.
     */
    public static final int alivc_info_seekbar_bg_blue = 2131230850;
    public static final int alivc_info_seekbar_bg_green = 2131230851;
    public static final int alivc_info_seekbar_bg_orange = 2131230852;
    public static final int alivc_info_seekbar_bg_red = 2131230853;
    public static final int alivc_info_seekbar_thumb_blue = 2131230854;
    public static final int alivc_info_seekbar_thumb_green = 2131230855;
    public static final int alivc_info_seekbar_thumb_orange = 2131230856;
    public static final int alivc_info_seekbar_thumb_red = 2131230857;
    public static final int alivc_infobar_bg = 2131230858;
    public static final int alivc_input_danmaku_icon = 2131230859;
    public static final int alivc_kick = 2131230860;
    public static final int alivc_light_down = 2131230861;
    public static final int alivc_light_up = 2131230862;
    public static final int alivc_list_item_selector = 2131230863;
    public static final int alivc_loading_10 = 2131230864;
    public static final int alivc_menu_ic = 2131230865;
    public static final int alivc_more = 2131230866;
    public static final int alivc_new_download = 2131230867;
    public static final int alivc_player_adv_picture = 2131230868;
    public static final int alivc_playstate_pause = 2131230869;
    public static final int alivc_playstate_play = 2131230870;
    /**
     * The rate-button, refresh, rr_bg and speed-dot groups each repeat the blue, green, orange and
     * red suffixes seen above. The rr_bg group adds a fifth, white, variant. The number then jumps
     * from 2131230870 to 2131230874.
     */
    public static final int alivc_rate_btn_focused_blue = 2131230874;
    public static final int alivc_rate_btn_focused_green = 2131230875;
    public static final int alivc_rate_btn_focused_orange = 2131230876;
    public static final int alivc_rate_btn_focused_red = 2131230877;
    public static final int alivc_rate_btn_nomal = 2131230878;
    public static final int alivc_recorder = 2131230879;
    public static final int alivc_refresh_blue = 2131230880;
    public static final int alivc_refresh_green = 2131230881;
    public static final int alivc_refresh_orange = 2131230882;
    public static final int alivc_refresh_red = 2131230883;
    public static final int alivc_rr_bg_blue = 2131230884;
    public static final int alivc_rr_bg_green = 2131230885;
    public static final int alivc_rr_bg_orange = 2131230886;
    public static final int alivc_rr_bg_red = 2131230887;
    public static final int alivc_rr_bg_white = 2131230888;
    public static final int alivc_screen_cast = 2131230889;
    public static final int alivc_screen_cast_small = 2131230890;
    public static final int alivc_screen_cost_pointer_red_shape = 2131230891;
    public static final int alivc_screen_costing_background = 2131230892;
    public static final int alivc_screen_lock = 2131230893;
    public static final int alivc_screen_mode_large = 2131230894;
    public static final int alivc_screen_mode_small = 2131230895;
    public static final int alivc_screen_shot = 2131230896;
    public static final int alivc_screen_unlock = 2131230897;
    public static final int alivc_seek_forward = 2131230898;
    public static final int alivc_seek_rewind = 2131230899;
    public static final int alivc_seekbar_thumb_blue = 2131230900;
    public static final int alivc_solution_tab_item_selector = 2131230901;
    public static final int alivc_speed_dot_blue = 2131230902;
    public static final int alivc_speed_dot_green = 2131230903;
    public static final int alivc_speed_dot_orange = 2131230904;
    public static final int alivc_speed_dot_red = 2131230905;
    /**
     * The numbering jumps again, from 2131230905 to 2131230909. As elsewhere, each neighbour keeps
     * its own literal value.
     */
    public static final int alivc_switch_checked_thumb = 2131230909;
    public static final int alivc_switch_normal_thumb = 2131230910;
    public static final int alivc_titlebar_back_nomal = 2131230911;
    public static final int alivc_titlebar_back_pressed = 2131230912;
    public static final int alivc_titlebar_back_selector = 2131230913;
    public static final int alivc_titlebar_bg = 2131230914;
    public static final int alivc_trailers_bg_shape = 2131230915;
    public static final int alivc_volume_img = 2131230916;
    public static final int alivc_volume_mute = 2131230917;
    public static final int alivc_volume_unmute = 2131230918;
    public static final int alivc_watermark_icon = 2131230919;
    public static final int aliyun_player_tab_selected = 2131230921;
    /**
     * The largest jump in the list falls here: from 2131230921 on the previous line to 2131230957,
     * a difference of 36 entry indices with no field between them.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230957;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230958;
    public static final int btn_checkbox_unchecked_mtrl = 2131230959;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230960;
    public static final int btn_radio_off_mtrl = 2131230965;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230966;
    public static final int btn_radio_on_mtrl = 2131230967;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230968;
    public static final int btn_round_bkg = 2131230972;
    public static final int edit_round_bkg = 2131230993;
    public static final int edit_round_rect_focused = 2131230994;
    public static final int edit_round_rect_unfocused = 2131230995;
    public static final int ic_back = 2131231000;
    public static final int ic_delete = 2131231006;
    public static final int ic_qrcode = 2131231020;
    public static final int icon_delete_tips = 2131231030;
    public static final int icon_donwload = 2131231031;
    public static final int icon_download_checkbox_checked = 2131231032;
    public static final int icon_download_checkbox_uncheck = 2131231033;
    /**
     * Being a compile-time constant, this value is inlined into every caller. Editing it here
     * without recompiling those callers leaves them holding the old number, which can then point
     * at a different drawable.
     */
    public static final int loading_rotate = 2131231058;
    public static final int notification_action_background = 2131231071;
    public static final int notification_bg = 2131231072;
    public static final int notification_bg_low = 2131231073;
    public static final int notification_bg_low_normal = 2131231074;
    public static final int notification_bg_low_pressed = 2131231075;
    public static final int notification_bg_normal = 2131231076;
    public static final int notification_bg_normal_pressed = 2131231077;
    public static final int notification_icon_background = 2131231078;
    public static final int notification_template_icon_bg = 2131231079;
    public static final int notification_template_icon_low_bg = 2131231080;
    public static final int notification_tile_bg = 2131231081;
    public static final int notify_panel_notification_icon_bg = 2131231082;
    /**
     * Every field in the class is static final and is assigned exactly once, where it is declared.
     * No static initializer or method writes to any of them, so reading from several threads needs
     * no synchronisation.
     */
    public static final int progress_horizontal = 2131231095;
    public static final int rate_dialog_bkg = 2131231097;
    public static final int round_bkg_s = 2131231098;
    public static final int round_bkg_selector = 2131231099;
    public static final int round_bkg_us = 2131231100;
    public static final int round_rect_pressed = 2131231101;
    public static final int round_rect_unpressed = 2131231102;
    /**
     * Worked range check for the last two fields: 2131231160 is 0x7F0801B8, so the highest entry
     * index used is 0x01B8, which is 440. That is far below the 16-bit ceiling of 65535, so the
     * type and package bytes stay unchanged across the whole class.
     */
    public static final int tooltip_frame_dark = 2131231159;
    public static final int tooltip_frame_light = 2131231160;

    /**
     * Being private and empty, this constructor blocks instantiation and subclassing from outside
     * the class. Because all members are static, an instance would carry no data, and no code in
     * this class ever creates one.
     */
    private R$drawable() {}
}
