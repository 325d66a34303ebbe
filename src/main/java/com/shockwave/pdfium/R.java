package com.shockwave.pdfium;

public final class R {

    private R() {
    }

    public static final class attr {

        public static final int font = 2130968971;
        public static final int fontProviderAuthority = 2130968973;
        public static final int fontProviderCerts = 2130968974;
        public static final int fontProviderFetchStrategy = 2130968975;
        public static final int fontProviderFetchTimeout = 2130968976;
        public static final int fontProviderPackage = 2130968977;
        public static final int fontProviderQuery = 2130968978;
        public static final int fontStyle = 2130968979;
        public static final int fontWeight = 2130968981;

        private attr() {
        }
    }

    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {

        public static final int notification_action_color_filter = 2131099869;
        public static final int notification_icon_bg_color = 2131099870;
        public static final int notification_material_background_media_default_color = 2131099871;
        public static final int primary_text_default_material_dark = 2131099922;
        public static final int ripple_material_light = 2131099931;
        public static final int secondary_text_default_material_dark = 2131099935;
        public static final int secondary_text_default_material_light = 2131099936;

        private color() {
        }
    }

    public static final class dimen {

        public static final int compat_button_inset_horizontal_material = 2131165281;
        public static final int compat_button_inset_vertical_material = 2131165282;
        public static final int compat_button_padding_horizontal_material = 2131165283;
        public static final int compat_button_padding_vertical_material = 2131165284;
        public static final int compat_control_corner_material = 2131165285;
        public static final int notification_action_icon_size = 2131165604;
        public static final int notification_action_text_size = 2131165605;
        public static final int notification_big_circle_margin = 2131165606;
        public static final int notification_content_margin_start = 2131165607;
        public static final int notification_large_icon_height = 2131165608;
        public static final int notification_large_icon_width = 2131165609;
        public static final int notification_main_column_padding_top = 2131165610;
        public static final int notification_media_narrow_margin = 2131165611;
        public static final int notification_right_icon_size = 2131165612;
        public static final int notification_right_side_padding_top = 2131165613;
        public static final int notification_small_icon_background_padding = 2131165614;
        public static final int notification_small_icon_size_as_large = 2131165615;
        public static final int notification_subtext_size = 2131165616;
        public static final int notification_top_pad = 2131165617;
        public static final int notification_top_pad_large_text = 2131165618;

        private dimen() {
        }
    }

    public static final class drawable {

        public static final int notification_action_background = 2131231057;
        public static final int notification_bg = 2131231058;
        public static final int notification_bg_low = 2131231059;
        public static final int notification_bg_low_normal = 2131231060;
        public static final int notification_bg_low_pressed = 2131231061;
        public static final int notification_bg_normal = 2131231062;
        public static final int notification_bg_normal_pressed = 2131231063;
        public static final int notification_icon_background = 2131231064;
        public static final int notification_template_icon_bg = 2131231065;
        public static final int notification_template_icon_low_bg = 2131231066;
        public static final int notification_tile_bg = 2131231067;
        public static final int notify_panel_notification_icon_bg = 2131231068;

        private drawable() {
        }
    }

    public static final class id {

        public static final int action0 = 2131361846;
        public static final int action_container = 2131361854;
        public static final int action_divider = 2131361857;
        public static final int action_image = 2131361861;
        public static final int action_text = 2131361876;
        public static final int actions = 2131361884;
        public static final int async = 2131361910;
        public static final int blocking = 2131361920;
        public static final int cancel_action = 2131361965;
        public static final int chronometer = 2131361990;
        public static final int end_padder = 2131362064;
        public static final int forever = 2131362135;
        public static final int icon = 2131362162;
        public static final int icon_group = 2131362163;
        public static final int info = 2131362174;
        public static final int italic = 2131362188;
        public static final int line1 = 2131362245;
        public static final int line3 = 2131362246;
        public static final int media_actions = 2131362349;
        public static final int normal = 2131362412;
        public static final int notification_background = 2131362413;
        public static final int notification_main_column = 2131362414;
        public static final int notification_main_column_container = 2131362415;
        public static final int right_icon = 2131362505;
        public static final int right_side = 2131362506;
        public static final int status_bar_latest_event_content = 2131362634;
        public static final int text = 2131362659;
        public static final int text2 = 2131362660;
        public static final int time = 2131362686;
        public static final int title = 2131362692;

        private id() {
        }
    }

    public static final class integer {

        public static final int cancel_button_image_alpha = 2131427332;
        public static final int status_bar_notification_info_maxnum = 2131427350;

        private integer() {
        }
    }

    public static final class layout {

        public static final int notification_action = 2131558622;
        public static final int notification_action_tombstone = 2131558623;
        public static final int notification_media_action = 2131558624;
        public static final int notification_media_cancel_action = 2131558625;
        public static final int notification_template_big_media = 2131558626;
        public static final int notification_template_big_media_custom = 2131558627;
        public static final int notification_template_big_media_narrow = 2131558628;
        public static final int notification_template_big_media_narrow_custom = 2131558629;
        public static final int notification_template_custom_big = 2131558630;
        public static final int notification_template_icon_group = 2131558631;
        public static final int notification_template_lines_media = 2131558632;
        public static final int notification_template_media = 2131558633;
        public static final int notification_template_media_custom = 2131558634;
        public static final int notification_template_part_chronometer = 2131558635;
        public static final int notification_template_part_time = 2131558636;

        private layout() {
        }
    }

    public static final class string {

        public static final int status_bar_notification_info_overflow = 2131886533;

        private string() {
        }
    }

    public static final class style {

        public static final int TextAppearance_Compat_Notification = 2131952031;
        public static final int TextAppearance_Compat_Notification_Info = 2131952032;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131952033;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952034;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131952035;
        public static final int TextAppearance_Compat_Notification_Media = 2131952036;
        public static final int TextAppearance_Compat_Notification_Time = 2131952037;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131952038;
        public static final int TextAppearance_Compat_Notification_Title = 2131952039;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131952040;
        public static final int Widget_Compat_NotificationActionContainer = 2131952273;
        public static final int Widget_Compat_NotificationActionText = 2131952274;

        private style() {
        }
    }

    public static final class styleable {

        public static final int[] FontFamily = {2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978};
        public static final int FontFamilyFont_android_font = 0;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968971, 2130968979, 2130968980, 2130968981
                , 2130969561};
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        private styleable() {
        }
    }
}
