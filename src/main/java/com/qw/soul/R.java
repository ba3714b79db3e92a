package com.qw.soul;

public final class R {
    public static final class string {
        public static final int permission_jump_failed = 2131230763;
        public static final int permission_calender = 2131230759;
        public static final int permission_call = 2131230760;
        public static final int permission_camera = 2131230761;
        public static final int permission_contact = 2131230762;
        public static final int permission_location = 2131230764;
        public static final int permission_microphone = 2131230765;
        public static final int permission_phone_status = 2131230766;
        public static final int permission_sensor = 2131230767;
        public static final int permission_sms = 2131230768;
        public static final int permission_storage = 2131230769;
        public static final int permission_undefined = 2131230770;
    }
}
