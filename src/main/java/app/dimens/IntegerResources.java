/*
 * Groups named int identifiers as public static final fields of a final class. Most take their
 * values in their declarations, while two are blank finals assigned once in the static
 * initializer.
 */
package app.dimens;

public final class IntegerResources {
    
    /***IDs***/
    
    public static final int abc_config_activityDefaultDur = 0x7f0b0000;
    public static final int abc_config_activityShortDur = 0x7f0b0001;
    /**
     * With no initializer this is not a compile-time constant, so other classes read it at run
     * time, which initializes this class. It cannot be used as a switch case label.
     */
    public static final int app_bar_elevation_anim_duration;
    public static final int bottom_sheet_slide_duration = 0x7f0b0003;
    public static final int cancel_button_image_alpha = 0x7f0b0004;
    public static final int config_tooltipAnimTime = 0x7f0b0005;
    public static final int design_snackbar_text_max_lines = 0x7f0b000b;
    public static final int design_tab_indicator_anim_duration_ms = 0x7f0b000c;
    public static final int hide_password_duration = 0x7f0b000e;
    public static final int mtrl_badge_max_character_count = 0x7f0b000f;
    public static final int mtrl_btn_anim_delay_ms = 0x7f0b0010;
    public static final int mtrl_btn_anim_duration_ms = 0x7f0b0011;
    public static final int mtrl_calendar_header_orientation = 0x7f0b0012;
    public static final int mtrl_calendar_selection_text_lines = 0x7f0b0013;
    /**
     * Also a blank final, set in the static block below.
     */
    public static final int mtrl_calendar_year_selector_span;
    public static final int mtrl_card_anim_delay_ms = 0x7f0b0015;
    public static final int mtrl_card_anim_duration_ms = 0x7f0b0016;
    public static final int mtrl_chip_anim_duration = 0x7f0b0017;
    public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0b0018;
    public static final int show_password_duration = 0x7f0b001f;
    public static final int status_bar_notification_info_maxnum = 0x7f0b0020;

    static {
        // Each blank final must be assigned exactly once here. Dropping either assignment stops
        // the class compiling.
        app_bar_elevation_anim_duration = 0x7f0b0002;
        mtrl_calendar_year_selector_span = 0x7f0b0014;
    }

}
