package com.aliyun.qupai.qusdk;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131886286;
        public static final int qupai_color = 2131886813;
        public static final int qupai_effect_text_color = 2131886814;
        public static final int qupai_effect_text_stroke = 2131886815;
        public static final int qupai_keyboard = 2131886816;
        public static final int qupai_not_have_enough_space = 2131886817;
        public static final int qupai_slow_network_check = 2131886818;
        public static final int qupai_text_edit_completed = 2131886819;
        public static final int qupai_typeface = 2131886820;

        private string() {
        }
    }
}
