package com.ym.privacy;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int colorAccent = 2130968627;
        public static final int colorBlack = 2130968628;
        public static final int colorBlue = 2130968629;
        public static final int colorGray = 2130968630;
        public static final int colorOrange = 2130968631;
        public static final int colorPrimary = 2130968632;
        public static final int colorPrimaryDark = 2130968633;
        public static final int colorWhite = 2130968634;

        private color() {
        }
    }

    public static final class drawable {
        public static final int dialog_privacy_bg = 2131099751;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_close = 2131165232;
        public static final int btn_enter = 2131165233;
        public static final int layout_to_do = 2131165285;
        public static final int line = 2131165287;
        public static final int tv_note = 2131165510;
        public static final int tv_privacy_tips = 2131165511;
        public static final int web_view_container = 2131165524;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_privacy_policy = 2131296288;
        public static final int dialog_privacy = 2131296294;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131492912;
        public static final int opt_privacy = 2131492953;
        public static final int privacy_agree = 2131492954;
        public static final int privacy_disagree = 2131492955;
        public static final int privacy_exit = 2131492956;
        public static final int privacy_tips = 2131492957;
        public static final int privacy_tips_key = 2131492958;
        public static final int users_note = 2131493013;

        private string() {
        }
    }

    public static final class style {
        public static final int dialog = 2131558765;

        private style() {
        }
    }
}
