/*
 * Holds constant ints used as view IDs with findViewById. The six ad_ constants name the asset
 * views that NativeAdHelper.populateAdView looks up in each inflated native ad layout. Each of the
 * three layouts, layout_nativead, layout_native_small and layout_native_banner, must contain all
 * six, because one populate method serves all of them. If a lookup finds nothing, it returns null,
 * and the next call on that view throws NullPointerException.
 */
package ads.nativead;

/**
 * Every member is a static final int compile-time constant, inlined into the classes that use it;
 * those classes must be recompiled after any value changes.
 */
public final class ViewIds {
    /**
     * Cast to ImageView in populateAdView. The view is hidden when the ad has no icon and shown
     * otherwise.
     */
    public static final int ad_app_icon = 2131296300;
    /**
     * Cast to TextView and given the ad's body text.
     */
    public static final int ad_body = 2131296301;
    /**
     * Cast to Button, so the layouts must use a Button or a subclass of it for this view.
     */
    public static final int ad_call_to_action = 2131296302;
    /**
     * Cast to TextView and given the ad's headline.
     */
    public static final int ad_headline = 2131296303;
    /**
     * Registered with the ad view only for ads without video content, and shows the first image,
     * if there is one. For video ads it is set to GONE.
     */
    public static final int ad_image = 2131296304;
    /**
     * Looked up as a MediaView and registered only when the ad has video content. Otherwise it is
     * set to GONE.
     */
    public static final int ad_media = 2131296305;
    /**
     * NativeAdHelper reads none of the constants from here down; it uses only the six ad_ IDs
     * above.
     */
    public static final int add = 2131296306;
    public static final int action_bar_activity_content = 2131296280;
    public static final int action_bar_container = 2131296281;
    public static final int action_bar_root = 2131296282;
    public static final int action_menu_presenter = 2131296291;
    public static final int action_mode_bar_stub = 2131296293;
    public static final int action_mode_close_button = 2131296294;
    public static final int activity_chooser_view_content = 2131296297;
    public static final int alertTitle = 2131296309;
    public static final int async = 2131296315;
    public static final int blocking = 2131296321;
    public static final int browser_actions_header_text = 2131296325;
    public static final int browser_actions_menu_item_icon = 2131296326;
    public static final int browser_actions_menu_item_text = 2131296327;
    public static final int browser_actions_menu_items = 2131296328;
    public static final int browser_actions_menu_view = 2131296329;
    public static final int buttonPanel = 2131296353;
    public static final int checkbox = 2131296366;
    public static final int custom = 2131296393;
    public static final int customPanel = 2131296394;
    public static final int decor_content_parent = 2131296399;
    public static final int default_activity_button = 2131296400;
    public static final int edit_query = 2131296418;
    public static final int end = 2131296419;
    public static final int expand_activities_button = 2131296424;
    public static final int expanded_menu = 2131296425;
    public static final int give_us_a_review_landmine_button = 2131296448;
    public static final int give_us_a_review_landmine_main_layout = 2131296449;
    public static final int give_us_a_review_landmine_text_1 = 2131296450;
    public static final int give_us_a_review_landmine_text_2 = 2131296451;
    public static final int group_divider = 2131296453;
    public static final int icon_group = 2131296464;
    public static final int info = 2131296470;
    public static final int italic = 2131296473;
    public static final int line1 = 2131296535;
    public static final int line3 = 2131296536;
    public static final int listMode = 2131296537;
    public static final int list_item = 2131296538;
    public static final int multiply = 2131296571;
    public static final int notification_background = 2131296578;
    public static final int notification_main_column = 2131296579;
    public static final int notification_main_column_container = 2131296580;
    public static final int parentPanel = 2131296589;
    public static final int progress_circular = 2131296597;
    public static final int progress_horizontal = 2131296598;
    public static final int radio = 2131296599;
    public static final int right = 2131296610;
    public static final int right_icon = 2131296611;
    public static final int right_side = 2131296612;
    public static final int screen = 2131296627;
    public static final int scrollIndicatorDown = 2131296629;
    public static final int scrollIndicatorUp = 2131296630;
    public static final int scrollView = 2131296631;
    public static final int search_badge = 2131296633;
    public static final int search_bar = 2131296634;
    public static final int search_close_btn = 2131296636;
    public static final int search_edit_frame = 2131296637;
    public static final int search_go_btn = 2131296638;
    public static final int search_mag_icon = 2131296639;
    public static final int search_plate = 2131296640;
    public static final int search_src_text = 2131296641;
    public static final int search_voice_btn = 2131296642;
    public static final int select_dialog_listview = 2131296643;
    public static final int shortcut = 2131296646;
    public static final int spacer = 2131296660;
    public static final int split_action_bar = 2131296665;
    public static final int src_atop = 2131296669;
    public static final int src_in = 2131296670;
    public static final int src_over = 2131296671;
    public static final int start = 2131296673;
    public static final int submenuarrow = 2131296677;
    public static final int submit_area = 2131296678;
    public static final int tabMode = 2131296680;
    public static final int tag_transition_group = 2131296684;
    public static final int tag_unhandled_key_event_manager = 2131296685;
    public static final int tag_unhandled_key_listeners = 2131296686;
    public static final int text2 = 2131296688;
    public static final int textSpacerNoButtons = 2131296689;
    public static final int textSpacerNoTitle = 2131296690;
    public static final int time = 2131296697;
    public static final int title_template = 2131296700;
    public static final int top = 2131296705;
    public static final int topPanel = 2131296706;
    public static final int uniform = 2131296741;
    public static final int up = 2131296744;
    public static final int wrap_content = 2131296759;
    public static final int bottom = 2131296323;
    public static final int left = 2131296533;
    public static final int action_bar = 2131296279;
    public static final int action_bar_spinner = 2131296283;
    public static final int action_bar_subtitle = 2131296284;
    public static final int action_bar_title = 2131296285;
    public static final int action_container = 2131296286;
    public static final int action_context_bar = 2131296287;
    public static final int action_divider = 2131296288;
    public static final int action_image = 2131296289;
    public static final int action_menu_divider = 2131296290;
    public static final int action_mode_bar = 2131296292;
    public static final int action_text = 2131296295;
    public static final int tvAdView = 2131296713;
    public static final int actions = 2131296296;
    public static final int content = 2131296387;
    public static final int contentPanel = 2131296388;
    public static final int image = 2131296467;
    public static final int title = 2131296698;
    public static final int home = 2131296455;
    public static final int chronometer = 2131296367;
    public static final int icon = 2131296463;
    public static final int message = 2131296563;
    public static final int search_button = 2131296635;
    public static final int titleDividerNoCustom = 2131296699;
    public static final int none = 2131296575;
    public static final int text = 2131296687;
    public static final int forever = 2131296445;
    public static final int normal = 2131296576;
}
