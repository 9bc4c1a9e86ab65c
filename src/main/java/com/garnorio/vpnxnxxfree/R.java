package com.garnorio.vpnxnxxfree;

public final class R {
    private R() {}

    public static final class color {
        public static final int background_menu=0x7f060030;
        public static final int background_primary=0x7f060031;
        public static final int background_secondary=0x7f060032;
        public static final int black=0x7f060034;
        public static final int circleBorder=0x7f060046;
        public static final int circleMiddle=0x7f060047;
        public static final int mTextPrimary=0x7f0601c4;
        public static final int mTextSecondary=0x7f0601c5;
        public static final int purple_200=0x7f06026a;
        public static final int purple_500=0x7f06026b;
        public static final int purple_700=0x7f06026c;
        public static final int teal_200=0x7f06027f;
        public static final int teal_700=0x7f060280;
        public static final int white=0x7f0602bc;

        private color() {}
    }

    public static final class dimen {
        public static final int banner_height=0x7f07005d;

        private dimen() {}
    }

    public static final class drawable {
        public static final int background_server=0x7f08008d;
        public static final int background_server_on=0x7f08008e;
        public static final int backround_blur=0x7f08008f;
        public static final int browser=0x7f080090;
        public static final int flag=0x7f0800b3;
        public static final int ic_download=0x7f0800b8;
        public static final int ic_exit=0x7f0800b9;
        public static final int ic_launcher_background=0x7f0800bb;
        public static final int ic_launcher_foreground=0x7f0800bc;
        public static final int ic_menu=0x7f0800c0;
        public static final int ic_off=0x7f0800cc;
        public static final int ic_on=0x7f0800cd;
        public static final int ic_premium=0x7f0800ce;
        public static final int ic_rate=0x7f0800d0;
        public static final int ic_upload=0x7f0800d5;
        public static final int ic_web_close=0x7f0800d6;
        public static final int ic_web_home=0x7f0800d7;
        public static final int ic_world_flag=0x7f0800d8;
        public static final int more=0x7f0800eb;
        public static final int pp=0x7f080105;
        public static final int server=0x7f08010b;
        public static final int web_search_background=0x7f0801a2;

        private drawable() {}
    }

    public static final class font {
        public static final int bold=0x7f090000;
        public static final int medium=0x7f090001;
        public static final int medium_italic=0x7f090002;
        public static final int regular=0x7f090003;

        private font() {}
    }

    public static final class id {
        public static final int appodealBannerView=0x7f0a0058;
        public static final int backgroundLayout=0x7f0a0061;
        public static final int btnAgree=0x7f0a0077;
        public static final int buttonBack=0x7f0a0078;
        public static final int buttonBrowser=0x7f0a0079;
        public static final int buttonConnect=0x7f0a007a;
        public static final int buttonServer=0x7f0a007c;
        public static final int cardView=0x7f0a0080;
        public static final int circleBlur=0x7f0a0091;
        public static final int dialogButtonNegative=0x7f0a00b7;
        public static final int dialogButtonPositive=0x7f0a00b8;
        public static final int dialogDescription=0x7f0a00b9;
        public static final int dialogTitle=0x7f0a00ba;
        public static final int flag=0x7f0a00e0;
        public static final int flagView=0x7f0a00e1;
        public static final int frIntroFirst_ivLogo=0x7f0a00e5;
        public static final int more=0x7f0a0140;
        public static final int name=0x7f0a015e;
        public static final int nonVideoLayout=0x7f0a0178;
        public static final int on=0x7f0a0180;
        public static final int pp=0x7f0a0198;
        public static final int premium=0x7f0a0199;
        public static final int rate=0x7f0a019e;
        public static final int recyclerViewFree=0x7f0a01a3;
        public static final int swipeRefresh=0x7f0a01fa;
        public static final int task_layout=0x7f0a020a;
        public static final int toolbar=0x7f0a0224;
        public static final int toolbarTitle=0x7f0a0225;
        public static final int videoLayout=0x7f0a032b;
        public static final int webView=0x7f0a033a;

        private id() {}
    }

    public static final class layout {
        public static final int activity_gdpr=0x7f0d001d;
        public static final int activity_main=0x7f0d0020;
        public static final int activity_server=0x7f0d0021;
        public static final int activity_splash=0x7f0d0022;
        public static final int activity_web=0x7f0d0023;
        public static final int dialog_base=0x7f0d0038;
        public static final int dialog_progress=0x7f0d0039;
        public static final int item_server=0x7f0d003d;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher=0x7f0f0001;

        private mipmap() {}
    }

    public static final class string {
        public static final int about=0x7f120031;
        public static final int agree_button=0x7f12003b;
        public static final int app_name=0x7f120042;
        public static final int connect=0x7f1200a3;
        public static final int connecting=0x7f1200a5;
        public static final int default_web_client_id=0x7f1200c9;
        public static final int developer_email=0x7f1200d2;
        public static final int dialog_disconnect_button1=0x7f1200d4;
        public static final int dialog_disconnect_button2=0x7f1200d5;
        public static final int dialog_disconnect_desc=0x7f1200d6;
        public static final int dialog_disconnect_title=0x7f1200d7;
        public static final int disconnect=0x7f1200d9;
        public static final int gcm_defaultSenderId=0x7f12011e;
        public static final int google_api_key=0x7f120123;
        public static final int google_app_id=0x7f120124;
        public static final int google_crash_reporting_api_key=0x7f120125;
        public static final int google_storage_bucket=0x7f120126;
        public static final int help_to_improve_us_body=0x7f120128;
        public static final int help_to_improve_us_email_subject=0x7f120129;
        public static final int location_settings_confirm=0x7f120170;
        public static final int location_settings_snackbar=0x7f120171;
        public static final int menu_about=0x7f1201a8;
        public static final int menu_email=0x7f1201aa;
        public static final int menu_home=0x7f1201ab;
        public static final int menu_more=0x7f1201ae;
        public static final int menu_privacy=0x7f1201af;
        public static final int menu_rate=0x7f1201b0;
        public static final int menu_share=0x7f1201b1;
        public static final int moreapp=0x7f1201b9;
        public static final int privacy_policy=0x7f120228;
        public static final int project_id=0x7f12022b;
        public static final int server=0x7f120270;
        public static final int server_free=0x7f120271;
        public static final int server_premium=0x7f120273;
        public static final int server_title=0x7f120274;
        public static final int share_text=0x7f12027b;
        public static final int upgrade_button=0x7f120350;
        public static final int upgrade_description=0x7f120351;
        public static final int upgrade_disclaimer=0x7f120352;
        public static final int upgrade_title=0x7f120353;
        public static final int vip_price_12month=0x7f120363;
        public static final int vip_price_3month=0x7f120364;
        public static final int vip_price_6month=0x7f120365;
        public static final int vip_price_month=0x7f120366;
        public static final int you_are_connected=0x7f12037b;
        public static final int you_are_disconnected=0x7f12037c;

        private string() {}
    }

    public static final class style {
        public static final int AlertDialog=0x7f130000;
        public static final int Theme_AndretyVpn=0x7f1301fc;

        private style() {}
    }

    public static final class xml {
        public static final int network_security_config=0x7f150001;

        private xml() {}
    }
}
