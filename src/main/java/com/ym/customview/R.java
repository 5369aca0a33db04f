package com.ym.customview;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int colorAccent = 2130968627;
        public static final int colorPrimary = 2130968632;
        public static final int colorPrimaryDark = 2130968633;
        public static final int service_alert_bg_color = 2130968674;
        public static final int service_alert_button_color = 2130968675;
        public static final int service_alert_text_color = 2130968676;

        private color() {
        }
    }

    public static final class drawable {
        public static final int more_game = 2131099782;
        public static final int service_button = 2131099799;
        public static final int service_round_gray_bg = 2131099800;
        public static final int service_round_white_bg = 2131099801;

        private drawable() {
        }
    }

    public static final class id {
        public static final int service_alert_bt_ok = 2131165331;
        public static final int service_alert_tv_mail = 2131165332;
        public static final int service_alert_tv_qq = 2131165333;
        public static final int service_alert_tv_title = 2131165334;

        private id() {
        }
    }

    public static final class layout {
        public static final int service_alert_layout = 2131296308;

        private layout() {
        }
    }

    public static final class string {
        public static final int APP_PROXY_NAME = 2131492864;
        public static final int GAME_SCREENORIENTATION = 2131492865;
        public static final int Game_isWuBanHao = 2131492866;
        public static final int PACKAGE_NAME = 2131492867;
        public static final int PAY_PLUGINS = 2131492868;
        public static final int SDK_EXIT = 2131492869;
        public static final int SDK_EXITWITHJIDI = 2131492870;
        public static final int STATISTICS_PLUGINS = 2131492871;
        public static final int USER_PLUGINS = 2131492872;
        public static final int app_name = 2131492912;
        public static final int service_button_tv = 2131492960;
        public static final int service_mail_tv = 2131492961;
        public static final int service_qq_tv = 2131492962;
        public static final int service_title_tv = 2131492963;

        private string() {
        }
    }

    public static final class style {
        public static final int dialog = 2131558765;

        private style() {
        }
    }
}
