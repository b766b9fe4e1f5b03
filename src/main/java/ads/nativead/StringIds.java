/*
 * Holds constant ints that name string resources and are passed to Activity.getString.
 * NativeAdHelper reads one of them, native_ad_id: each of its three loaders turns it into the ad
 * unit id given to AdLoader.Builder. Each value must match an ID the app's resources define,
 * because getString throws Resources.NotFoundException for an ID it does not know.
 */
package ads.nativead;

/**
 * Every member is a compile-time constant of type static final int. Java inlines such values into
 * the classes that use them, so after a change to any value those classes must be recompiled too.
 */
public final class StringIds {
    /**
     * Read by loadLarge, loadSmall and loadBanner alike. All three slot sizes request ads with the
     * same unit id, so changing this constant changes every native request.
     */
    public static final int native_ad_id = 2131558536;
    /**
     * NativeAdHelper does not read admob_app_id or the other constants below.
     */
    public static final int admob_app_id = 2131558448;
    public static final int abc_action_bar_home_description = 2131558408;
    public static final int abc_action_bar_up_description = 2131558409;
    public static final int abc_action_menu_overflow_description = 2131558410;
    public static final int abc_action_mode_done = 2131558411;
    public static final int abc_activity_chooser_view_see_all = 2131558412;
    public static final int abc_activitychooserview_choose_application = 2131558413;
    public static final int abc_capital_off = 2131558414;
    public static final int abc_capital_on = 2131558415;
    public static final int abc_font_family_body_1_material = 2131558416;
    public static final int abc_font_family_body_2_material = 2131558417;
    public static final int abc_font_family_button_material = 2131558418;
    public static final int abc_font_family_caption_material = 2131558419;
    public static final int abc_font_family_display_1_material = 2131558420;
    public static final int abc_font_family_display_2_material = 2131558421;
    public static final int abc_font_family_display_3_material = 2131558422;
    public static final int abc_font_family_display_4_material = 2131558423;
    public static final int abc_font_family_headline_material = 2131558424;
    public static final int abc_font_family_menu_material = 2131558425;
    public static final int abc_font_family_subhead_material = 2131558426;
    public static final int abc_font_family_title_material = 2131558427;
    public static final int abc_menu_alt_shortcut_label = 2131558428;
    public static final int abc_menu_ctrl_shortcut_label = 2131558429;
    public static final int abc_menu_delete_shortcut_label = 2131558430;
    public static final int abc_menu_enter_shortcut_label = 2131558431;
    public static final int abc_menu_function_shortcut_label = 2131558432;
    public static final int abc_menu_meta_shortcut_label = 2131558433;
    public static final int abc_menu_shift_shortcut_label = 2131558434;
    public static final int abc_menu_space_shortcut_label = 2131558435;
    public static final int abc_menu_sym_shortcut_label = 2131558436;
    public static final int abc_prepend_shortcut_label = 2131558437;
    public static final int abc_search_hint = 2131558438;
    public static final int abc_searchview_description_clear = 2131558439;
    public static final int abc_searchview_description_query = 2131558440;
    public static final int abc_searchview_description_search = 2131558441;
    public static final int abc_searchview_description_submit = 2131558442;
    public static final int abc_searchview_description_voice = 2131558443;
    public static final int abc_shareactionprovider_share_with = 2131558444;
    public static final int abc_shareactionprovider_share_with_application = 2131558445;
    public static final int abc_toolbar_collapse_description = 2131558446;
    public static final int app_name = 2131558450;
    public static final int banner_ad_id = 2131558453;
    public static final int common_google_play_services_unknown_issue = 2131558493;
    public static final int interstitial_ad_id = 2131558530;
    public static final int search_menu_title = 2131558563;
    public static final int status_bar_notification_info_overflow = 2131558572;

    /**
     * The s constants are not read by NativeAdHelper.
     */
    public static final int s1 = 2131558556;
    public static final int s2 = 2131558557;
    public static final int s3 = 2131558558;
    public static final int s4 = 2131558559;
    public static final int s5 = 2131558560;
    public static final int s6 = 2131558561;
    public static final int s7 = 2131558562;
}
