package com.lornetro.last20surahs;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int footer_buttom_width=0x7f06000b;
        public static final int footer_height=0x7f06000a;
        public static final int header_button_pading=0x7f060006;
        public static final int header_button_width=0x7f060005;
        public static final int header_height=0x7f060004;
        public static final int header_text_size=0x7f060007;
        public static final int height=0x7f060003;
        public static final int more_app_logo_size=0x7f06000c;
        public static final int normal_text_size=0x7f060008;
        public static final int normal_text_size2=0x7f060009;
        public static final int width=0x7f060002;
    }
    public static final class drawable {
        public static final int adbanner1=0x7f020000;
        public static final int adbanner2=0x7f020001;
        public static final int adbanner3=0x7f020002;
        public static final int adbanner4=0x7f020003;
        public static final int aya_no_bg=0x7f020004;
        public static final int btn_about=0x7f020005;
        public static final int btn_more=0x7f020006;
        public static final int btn_share=0x7f020007;
        public static final int btn_sura01=0x7f020008;
        public static final int btn_sura02=0x7f020009;
        public static final int btn_sura03=0x7f02000a;
        public static final int btn_sura04=0x7f02000b;
        public static final int btn_sura05=0x7f02000c;
        public static final int btn_sura06=0x7f02000d;
        public static final int btn_sura07=0x7f02000e;
        public static final int btn_sura08=0x7f02000f;
        public static final int btn_sura09=0x7f020010;
        public static final int btn_sura10=0x7f020011;
        public static final int btn_sura11=0x7f020012;
        public static final int btn_sura12=0x7f020013;
        public static final int btn_sura13=0x7f020014;
        public static final int btn_sura14=0x7f020015;
        public static final int btn_sura15=0x7f020016;
        public static final int btn_sura16=0x7f020017;
        public static final int btn_sura17=0x7f020018;
        public static final int btn_sura18=0x7f020019;
        public static final int btn_sura19=0x7f02001a;
        public static final int btn_sura20=0x7f02001b;
        public static final int ic_about=0x7f02001c;
        public static final int ic_about_hover=0x7f02001d;
        public static final int ic_launcher=0x7f02001e;
        public static final int ic_more=0x7f02001f;
        public static final int ic_more_hover=0x7f020020;
        public static final int ic_share=0x7f020021;
        public static final int ic_share_hover=0x7f020022;
        public static final int img_about=0x7f020023;
        public static final int img_splash=0x7f020024;
        public static final int pause_btn=0x7f020025;
        public static final int pause_h=0x7f020026;
        public static final int pause_r=0x7f020027;
        public static final int play_btn=0x7f020028;
        public static final int play_h=0x7f020029;
        public static final int play_r=0x7f02002a;
        public static final int splash_bottom_img=0x7f02002b;
        public static final int splash_bottom_layout=0x7f02002c;
        public static final int stop_btn=0x7f02002d;
        public static final int stop_h=0x7f02002e;
        public static final int stop_r=0x7f02002f;
        public static final int sura_1=0x7f020030;
        public static final int sura_10=0x7f020031;
        public static final int sura_10_hover=0x7f020032;
        public static final int sura_11=0x7f020033;
        public static final int sura_11_hover=0x7f020034;
        public static final int sura_12=0x7f020035;
        public static final int sura_12_hover=0x7f020036;
        public static final int sura_13=0x7f020037;
        public static final int sura_13_hover=0x7f020038;
        public static final int sura_14=0x7f020039;
        public static final int sura_14_hover=0x7f02003a;
        public static final int sura_15=0x7f02003b;
        public static final int sura_15_hover=0x7f02003c;
        public static final int sura_16=0x7f02003d;
        public static final int sura_16_hover=0x7f02003e;
        public static final int sura_17=0x7f02003f;
        public static final int sura_17_hover=0x7f020040;
        public static final int sura_18=0x7f020041;
        public static final int sura_18_hover=0x7f020042;
        public static final int sura_19=0x7f020043;
        public static final int sura_19_hover=0x7f020044;
        public static final int sura_1_hover=0x7f020045;
        public static final int sura_2=0x7f020046;
        public static final int sura_20=0x7f020047;
        public static final int sura_20_hover=0x7f020048;
        public static final int sura_2_hover=0x7f020049;
        public static final int sura_3=0x7f02004a;
        public static final int sura_3_hover=0x7f02004b;
        public static final int sura_4=0x7f02004c;
        public static final int sura_4_hover=0x7f02004d;
        public static final int sura_5=0x7f02004e;
        public static final int sura_5_hover=0x7f02004f;
        public static final int sura_6=0x7f020050;
        public static final int sura_6_hover=0x7f020051;
        public static final int sura_7=0x7f020052;
        public static final int sura_7_hover=0x7f020053;
        public static final int sura_8=0x7f020054;
        public static final int sura_8_hover=0x7f020055;
        public static final int sura_9=0x7f020056;
        public static final int sura_9_hover=0x7f020057;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f0a0000;
        public static final int about_hader=0x7f0a0001;
        public static final int action_settings=0x7f0a001b;
        public static final int adView=0x7f0a0006;
        public static final int adimg=0x7f0a0007;
        public static final int app_name=0x7f0a000b;
        public static final int aya_ListView=0x7f0a0011;
        public static final int aya_baner=0x7f0a0012;
        public static final int aya_hader=0x7f0a000f;
        public static final int ayah_row=0x7f0a0015;
        public static final int bottom_layout=0x7f0a0005;
        public static final int btn_about=0x7f0a000a;
        public static final int btn_share=0x7f0a000c;
        public static final int gridview=0x7f0a000d;
        public static final int imageView1=0x7f0a0004;
        public static final int imageView2=0x7f0a0003;
        public static final int imgaya=0x7f0a000e;
        public static final int layout_ayah_no=0x7f0a0016;
        public static final int main_hader=0x7f0a0009;
        public static final int parentLayout=0x7f0a0008;
        public static final int play=0x7f0a0013;
        public static final int stop=0x7f0a0014;
        public static final int text_ayah=0x7f0a0017;
        public static final int text_ayah_no=0x7f0a0018;
        public static final int text_translation=0x7f0a001a;
        public static final int text_transliteration=0x7f0a0019;
        public static final int txt_SurahName=0x7f0a0010;
        public static final int txt_about=0x7f0a0002;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_splash=0x7f030002;
        public static final int activity_surah=0x7f030003;
        public static final int list_item_ayas=0x7f030004;
    }
    public static final class menu {
        public static final int splash=0x7f090000;
    }
    public static final class raw {
        public static final int surah_100=0x7f050000;
        public static final int surah_101=0x7f050001;
        public static final int surah_102=0x7f050002;
        public static final int surah_103=0x7f050003;
        public static final int surah_104=0x7f050004;
        public static final int surah_105=0x7f050005;
        public static final int surah_106=0x7f050006;
        public static final int surah_107=0x7f050007;
        public static final int surah_108=0x7f050008;
        public static final int surah_109=0x7f050009;
        public static final int surah_110=0x7f05000a;
        public static final int surah_111=0x7f05000b;
        public static final int surah_112=0x7f05000c;
        public static final int surah_113=0x7f05000d;
        public static final int surah_114=0x7f05000e;
        public static final int surah_95=0x7f05000f;
        public static final int surah_96=0x7f050010;
        public static final int surah_97=0x7f050011;
        public static final int surah_98=0x7f050012;
        public static final int surah_99=0x7f050013;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070002;
        public static final int txt_splash=0x7f070003;
    }
    public static final class style {
        public static final int ActionBarCompat=0x7f080000;
        public static final int AppBaseTheme=0x7f080003;
        public static final int DashboardButton=0x7f080001;
        public static final int FooterBar=0x7f080002;
    }
    public static final class xml {
        public static final int ensahih=0x7f040000;
        public static final int entransliteration=0x7f040001;
        public static final int quran_simple=0x7f040002;
        public static final int qurandata=0x7f040003;
    }
}
