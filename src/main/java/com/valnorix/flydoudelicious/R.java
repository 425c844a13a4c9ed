package com.valnorix.flydoudelicious;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
        public static final int activeColor = 0x7f010001;
        public static final int activeRadius = 0x7f010009;
        public static final int activeType = 0x7f010007;
        public static final int centered = 0x7f010004;
        public static final int circleSeparation = 0x7f010008;
        public static final int fadeOut = 0x7f010005;
        public static final int inactiveColor = 0x7f010002;
        public static final int inactiveType = 0x7f010006;
        public static final int radius = 0x7f010003;
        public static final int sidebuffer = 0x7f010000;
    }
    public static final class dimen {
        public static final int activity_album_height=0x7f070008;
        public static final int activity_four=0x7f070011;
        public static final int activity_left=0x7f07000c;
        public static final int activity_menu_height=0x7f070000;
        public static final int activity_one=0x7f07000e;
        public static final int activity_search_fill_height=0x7f070004;
        public static final int activity_search_fill_width=0x7f070005;
        public static final int activity_search_height=0x7f070006;
        public static final int activity_seven=0x7f070012;
        public static final int activity_seventy=0x7f070001;
        public static final int activity_sixty=0x7f070003;
        public static final int activity_ten=0x7f070013;
        public static final int activity_thirty=0x7f070007;
        public static final int activity_three=0x7f070010;
        public static final int activity_twenty=0x7f070014;
        public static final int activity_two=0x7f07000f;
        public static final int activity_view_width_120=0x7f070025;
        public static final int activity_view_width_160=0x7f070026;
        public static final int activity_zj_height=0x7f070002;
        public static final int ad_height=0x7f070009;
        public static final int button_height=0x7f07000a;
        public static final int filter_width=0x7f07000b;
        public static final int image_height=0x7f07000d;
        public static final int iv_height=0x7f070024;
        public static final int iv_width=0x7f070023;
        public static final int main_fill_five=0x7f07001a;
        public static final int main_fill_four=0x7f070019;
        public static final int main_fill_one=0x7f070016;
        public static final int main_fill_six=0x7f07001b;
        public static final int main_fill_three=0x7f070018;
        public static final int main_fill_two=0x7f070017;
        public static final int sort_fill_height=0x7f07001c;
        public static final int sort_fill_yuan=0x7f07001d;
        public static final int t_size_12=0x7f07001e;
        public static final int t_size_14=0x7f07001f;
        public static final int t_size_16=0x7f070020;
        public static final int t_size_18=0x7f070021;
        public static final int t_size_20=0x7f070022;
        public static final int text_height_one=0x7f070015;
        public static final int umeng_fb_item_content_size=0x7f070028;
        public static final int umeng_fb_item_height=0x7f070027;
        public static final int umeng_fb_item_line_height=0x7f07002a;
        public static final int umeng_fb_item_time_size=0x7f070029;
        public static final int umeng_fb_normal_size=0x7f07002d;
        public static final int umeng_fb_record_btn_text_size=0x7f07002c;
        public static final int umeng_fb_spinner_padding_left=0x7f07002b;
    }
    public static final class style {
        public static final int ActivityTheme_Light=0x7f050001;
        public static final int AppBaseTheme=0x7f050003;
        public static final int AppTheme=0x7f050004;
        public static final int AudioFileInfoOverlayText=0x7f050005;
        public static final int AudioFileInfoOverlayTextBak=0x7f050006;
        public static final int actionbar_def_style=0x7f050000;
        public static final int myDialogTheme=0x7f050002;
        public static final int umeng_fb_image_dialog_anim=0x7f050008;
        public static final int umeng_fb_speech_dialog_style=0x7f050007;
    }
    public static final class color {
        public static final int active_color=0x7f060005;
        public static final int activity_bg=0x7f060003;
        public static final int activity_gray=0x7f06000d;
        public static final int c_black=0x7f060007;
        public static final int c_choose=0x7f060012;
        public static final int c_gray=0x7f060010;
        public static final int c_gray_other=0x7f060014;
        public static final int c_green=0x7f060011;
        public static final int c_gv_d=0x7f06000e;
        public static final int c_info_c=0x7f06000f;
        public static final int c_menu_t=0x7f06000a;
        public static final int c_red=0x7f060013;
        public static final int c_text_bg=0x7f06000b;
        public static final int c_white=0x7f060006;
        public static final int l_bg=0x7f060004;
        public static final int line_bg=0x7f060008;
        public static final int menu_main_fill_bg=0x7f06000c;
        public static final int menu_top_center=0x7f060001;
        public static final int menu_top_end=0x7f060002;
        public static final int menu_top_start=0x7f060000;
        public static final int refresh=0x7f060015;
        public static final int umeng_fb_audo_dialog_bg=0x7f06001b;
        public static final int umeng_fb_background=0x7f06001d;
        public static final int umeng_fb_gray=0x7f060017;
        public static final int umeng_fb_lightblue=0x7f060016;
        public static final int umeng_fb_line=0x7f060018;
        public static final int umeng_fb_secondary_text_light=0x7f060019;
        public static final int umeng_fb_tab_bg_pressed=0x7f06001c;
        public static final int umeng_fb_white=0x7f06001a;
        public static final int view_bg=0x7f060009;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int btn_edt_bg=0x7f020001;
        public static final int btn_kitchen_choose=0x7f020002;
        public static final int btn_main_cp_type=0x7f020003;
        public static final int btn_main_fill=0x7f020004;
        public static final int btn_main_fill_bak=0x7f020005;
        public static final int btn_main_menu_cf=0x7f020006;
        public static final int btn_main_menu_cp=0x7f020007;
        public static final int btn_main_menu_feedback=0x7f020008;
        public static final int btn_main_menu_my=0x7f020009;
        public static final int btn_main_menu_pz=0x7f02000a;
        public static final int btn_main_menu_read=0x7f02000b;
        public static final int btn_main_menu_sc=0x7f02000c;
        public static final int btn_main_menu_tj=0x7f02000d;
        public static final int btn_main_menu_wsq=0x7f02000e;
        public static final int btn_main_menu_yq=0x7f02000f;
        public static final int btn_main_menu_zj=0x7f020010;
        public static final int btn_main_search=0x7f020011;
        public static final int btn_main_sort=0x7f020012;
        public static final int btn_main_wancan=0x7f020013;
        public static final int btn_main_xiaoye=0x7f020014;
        public static final int btn_main_xiawucha=0x7f020015;
        public static final int btn_main_zaocan=0x7f020016;
        public static final int btn_main_zhongcan=0x7f020017;
        public static final int btn_menu_close=0x7f020018;
        public static final int btn_menu_comment=0x7f020019;
        public static final int btn_menu_cut=0x7f02001a;
        public static final int btn_menu_picture=0x7f02001b;
        public static final int btn_menu_save=0x7f02001c;
        public static final int btn_menu_search=0x7f02001d;
        public static final int btn_menu_share=0x7f02001e;
        public static final int btn_search_back=0x7f02001f;
        public static final int btn_setting=0x7f020020;
        public static final int btn_type_bg=0x7f020021;
        public static final int btn_voice=0x7f020022;
        public static final int exp_loading=0x7f020023;
        public static final int ic_launcher=0x7f020024;
        public static final int iflytek_dialog_image=0x7f020025;
        public static final int image_actionbar_search=0x7f020026;
        public static final int image_actionbar_search_bak=0x7f020027;
        public static final int image_actionbar_type=0x7f020028;
        public static final int image_activity_main_daiti=0x7f020029;
        public static final int image_activity_main_head=0x7f02002a;
        public static final int image_activity_main_head_daiti=0x7f02002b;
        public static final int image_activity_sorting=0x7f02002c;
        public static final int image_activity_sorting_bak=0x7f02002d;
        public static final int image_activity_welcome=0x7f02002e;
        public static final int image_ad_one=0x7f02002f;
        public static final int image_ad_three=0x7f020030;
        public static final int image_ad_two=0x7f020031;
        public static final int image_album_comment=0x7f020032;
        public static final int image_album_comment_bak=0x7f020033;
        public static final int image_album_num_bg=0x7f020034;
        public static final int image_album_video=0x7f020035;
        public static final int image_close=0x7f020036;
        public static final int image_kitchen_choose=0x7f020037;
        public static final int image_kitchen_choose_bak=0x7f020038;
        public static final int image_like_bg=0x7f020039;
        public static final int image_main_cp_type=0x7f02003a;
        public static final int image_main_cp_type_bak=0x7f02003b;
        public static final int image_main_edittext_bg=0x7f02003c;
        public static final int image_main_edittext_bg_bak=0x7f02003d;
        public static final int image_main_menu_cf=0x7f02003e;
        public static final int image_main_menu_cf_bak=0x7f02003f;
        public static final int image_main_menu_cp=0x7f020040;
        public static final int image_main_menu_cp_bak=0x7f020041;
        public static final int image_main_menu_cp_type=0x7f020042;
        public static final int image_main_menu_cp_type_bak=0x7f020043;
        public static final int image_main_menu_feedback=0x7f020044;
        public static final int image_main_menu_feedback_bak=0x7f020045;
        public static final int image_main_menu_my=0x7f020046;
        public static final int image_main_menu_my_bak=0x7f020047;
        public static final int image_main_menu_pz=0x7f020048;
        public static final int image_main_menu_pz_bak=0x7f020049;
        public static final int image_main_menu_read=0x7f02004a;
        public static final int image_main_menu_read_bak=0x7f02004b;
        public static final int image_main_menu_sc=0x7f02004c;
        public static final int image_main_menu_sc_bak=0x7f02004d;
        public static final int image_main_menu_sc_type=0x7f02004e;
        public static final int image_main_menu_sc_type_bak=0x7f02004f;
        public static final int image_main_menu_tj=0x7f020050;
        public static final int image_main_menu_tj_bak=0x7f020051;
        public static final int image_main_menu_wsq=0x7f020052;
        public static final int image_main_menu_wsq_bak=0x7f020053;
        public static final int image_main_menu_yq=0x7f020054;
        public static final int image_main_menu_yq_bak=0x7f020055;
        public static final int image_main_menu_zj=0x7f020056;
        public static final int image_main_menu_zj_bak=0x7f020057;
        public static final int image_main_search=0x7f020058;
        public static final int image_main_search_bak=0x7f020059;
        public static final int image_main_wancan=0x7f02005a;
        public static final int image_main_wancan_bak=0x7f02005b;
        public static final int image_main_xiaoye=0x7f02005c;
        public static final int image_main_xiaoye_bak=0x7f02005d;
        public static final int image_main_xiawucha=0x7f02005e;
        public static final int image_main_xiawucha_bak=0x7f02005f;
        public static final int image_main_zaocan=0x7f020060;
        public static final int image_main_zaocan_bak=0x7f020061;
        public static final int image_main_zhongcan=0x7f020062;
        public static final int image_main_zhongcan_bak=0x7f020063;
        public static final int image_menu_close=0x7f020064;
        public static final int image_menu_close_bak=0x7f020065;
        public static final int image_menu_cut=0x7f020066;
        public static final int image_menu_cut_bak=0x7f020067;
        public static final int image_menu_picture=0x7f020068;
        public static final int image_menu_picture_bak=0x7f020069;
        public static final int image_menu_save=0x7f02006a;
        public static final int image_menu_save_bak=0x7f02006b;
        public static final int image_menu_share=0x7f02006c;
        public static final int image_menu_share_bak=0x7f02006d;
        public static final int image_open=0x7f02006e;
        public static final int image_search_back=0x7f02006f;
        public static final int image_search_back_bak=0x7f020070;
        public static final int image_search_edt_bg=0x7f020071;
        public static final int image_search_edt_bg_bak=0x7f020072;
        public static final int image_search_video=0x7f020073;
        public static final int image_setting=0x7f020074;
        public static final int image_setting_bak=0x7f020075;
        public static final int image_voice=0x7f020076;
        public static final int image_voice_bak=0x7f020077;
        public static final int menu_bg=0x7f020078;
        public static final int menu_bg_bak=0x7f020079;
        public static final int search_bg=0x7f02007a;
        public static final int textview_style_four=0x7f02007b;
        public static final int textview_style_one=0x7f02007c;
        public static final int textview_style_three=0x7f02007d;
        public static final int textview_style_two=0x7f02007e;
        public static final int umeng_fb_action_replay=0x7f02007f;
        public static final int umeng_fb_arrow_right=0x7f020080;
        public static final int umeng_fb_audio_dialog_cancel=0x7f020081;
        public static final int umeng_fb_audio_dialog_content=0x7f020082;
        public static final int umeng_fb_audio_play_01=0x7f020083;
        public static final int umeng_fb_audio_play_02=0x7f020084;
        public static final int umeng_fb_audio_play_03=0x7f020085;
        public static final int umeng_fb_audio_play_bg=0x7f020086;
        public static final int umeng_fb_help_tab_bg=0x7f020087;
        public static final int umeng_fb_keyboard=0x7f020088;
        public static final int umeng_fb_plus=0x7f020089;
        public static final int umeng_fb_record=0x7f02008a;
        public static final int umeng_fb_round_white_bg=0x7f02008b;
    }
    public static final class layout {
        public static final int activity_album=0x7f030000;
        public static final int activity_album_fill=0x7f030001;
        public static final int activity_bigtype_fill=0x7f030002;
        public static final int activity_choose=0x7f030003;
        public static final int activity_comment=0x7f030004;
        public static final int activity_comment_fill=0x7f030005;
        public static final int activity_content=0x7f030006;
        public static final int activity_detail=0x7f030007;
        public static final int activity_file=0x7f030008;
        public static final int activity_hot=0x7f030009;
        public static final int activity_hotalbum=0x7f03000a;
        public static final int activity_info=0x7f03000b;
        public static final int activity_kitchen=0x7f03000c;
        public static final int activity_look=0x7f03000d;
        public static final int activity_look_fill=0x7f03000e;
        public static final int activity_main=0x7f03000f;
        public static final int activity_page_fragment=0x7f030010;
        public static final int activity_ready=0x7f030011;
        public static final int activity_ready_fill=0x7f030012;
        public static final int activity_record_fill=0x7f030013;
        public static final int activity_reminder=0x7f030014;
        public static final int activity_search=0x7f030015;
        public static final int activity_search_fill=0x7f030016;
        public static final int activity_setting=0x7f030017;
        public static final int activity_smalltype_fill=0x7f030018;
        public static final int activity_sort=0x7f030019;
        public static final int activity_sort_fill=0x7f03001a;
        public static final int activity_step=0x7f03001b;
        public static final int activity_step_fill=0x7f03001c;
        public static final int activity_tips=0x7f03001d;
        public static final int activity_type=0x7f03001e;
        public static final int activity_video=0x7f03001f;
        public static final int activity_welcome=0x7f030020;
        public static final int activity_woman=0x7f030021;
        public static final int activity_woman_fill=0x7f030022;
        public static final int autoupdate_dialog_layout=0x7f030023;
        public static final int image_item=0x7f030024;
        public static final int lv_header=0x7f030025;
        public static final int umeng_fb_activity_conversation=0x7f030026;
        public static final int umeng_fb_activity_help=0x7f030027;
        public static final int umeng_fb_audio_dialog=0x7f030028;
        public static final int umeng_fb_contact=0x7f030029;
        public static final int umeng_fb_contact_spinner=0x7f03002a;
        public static final int umeng_fb_fragment=0x7f03002b;
        public static final int umeng_fb_fragment_question=0x7f03002c;
        public static final int umeng_fb_image_dialog=0x7f03002d;
        public static final int umeng_fb_input_contact=0x7f03002e;
        public static final int umeng_fb_input_conversation=0x7f03002f;
        public static final int umeng_fb_input_conversation_audio=0x7f030030;
        public static final int umeng_fb_reply_item_audio=0x7f030031;
        public static final int umeng_fb_reply_item_image=0x7f030032;
        public static final int umeng_fb_reply_item_text=0x7f030033;
        public static final int umeng_fb_welcome_item=0x7f030034;
    }
    public static final class id {
        public static final int activity_sort_pager=0x7f0b00a5;
        public static final int btn_activity_album_back=0x7f0b0003;
        public static final int btn_activity_album_comment=0x7f0b0004;
        public static final int btn_activity_comment_back=0x7f0b0018;
        public static final int btn_activity_comment_search=0x7f0b0019;
        public static final int btn_activity_content_back=0x7f0b0025;
        public static final int btn_activity_content_search=0x7f0b0026;
        public static final int btn_activity_detail_save=0x7f0b002c;
        public static final int btn_activity_detail_share=0x7f0b002d;
        public static final int btn_activity_hot_back=0x7f0b003a;
        public static final int btn_activity_hot_choose=0x7f0b003d;
        public static final int btn_activity_hot_search=0x7f0b003b;
        public static final int btn_activity_hotalbum_back=0x7f0b0041;
        public static final int btn_activity_hotalbum_search=0x7f0b0042;
        public static final int btn_activity_info_back=0x7f0b004c;
        public static final int btn_activity_info_cut=0x7f0b004d;
        public static final int btn_activity_kitchen_back=0x7f0b0050;
        public static final int btn_activity_kitchen_choose=0x7f0b0053;
        public static final int btn_activity_kitchen_search=0x7f0b0051;
        public static final int btn_activity_search_back=0x7f0b0084;
        public static final int btn_activity_search_search=0x7f0b0085;
        public static final int btn_activity_search_voice=0x7f0b0087;
        public static final int btn_activity_setting_back=0x7f0b0099;
        public static final int btn_activity_setting_show=0x7f0b00a2;
        public static final int btn_activity_type_back=0x7f0b00b7;
        public static final int btn_activity_type_search=0x7f0b00b8;
        public static final int btn_activity_woman_back=0x7f0b00c1;
        public static final int btn_activity_woman_choose=0x7f0b00c3;
        public static final int btn_activity_woman_search=0x7f0b00c2;
        public static final int button_dialog_restart=0x7f0b00b5;
        public static final int button_dialog_set=0x7f0b00b4;
        public static final int button_file_back=0x7f0b0034;
        public static final int button_file_share=0x7f0b0033;
        public static final int button_main_look_back=0x7f0b0057;
        public static final int button_main_look_photo=0x7f0b0058;
        public static final int choose_activity_setting_back=0x7f0b009e;
        public static final int choose_activity_setting_before=0x7f0b009c;
        public static final int choose_activity_setting_language=0x7f0b00a0;
        public static final int edt_activity_main_search=0x7f0b0066;
        public static final int edt_activity_search=0x7f0b0086;
        public static final int fb_reply_item_view_line=0x7f0b00ec;
        public static final int fb_reply_item_view_tag=0x7f0b00eb;
        public static final int fill=0x7f0b0000;
        public static final int framelayout=0x7f0b0068;
        public static final int gv_activity_ready=0x7f0b007c;
        public static final int gv_activity_type=0x7f0b00bd;
        public static final int head_contentLayout=0x7f0b00cf;
        public static final int ifltek_cancel=0x7f0b00cc;
        public static final int ifltek_sure=0x7f0b00cd;
        public static final int iflytek_update_content=0x7f0b00cb;
        public static final int iflytek_update_title=0x7f0b00ca;
        public static final int image_activity_album_wait=0x7f0b000c;
        public static final int image_activity_comment_wait=0x7f0b001c;
        public static final int image_activity_content_wait=0x7f0b0029;
        public static final int image_activity_hot_wait=0x7f0b003f;
        public static final int image_activity_hotalbum_wait=0x7f0b0045;
        public static final int image_activity_info_wait=0x7f0b004e;
        public static final int image_activity_kitchen_wait=0x7f0b0055;
        public static final int image_activity_main_wait=0x7f0b0078;
        public static final int image_activity_search_wait=0x7f0b0090;
        public static final int image_activity_woman_wait=0x7f0b00c6;
        public static final int imageview_activity_icon=0x7f0b005f;
        public static final int imageview_activity_step_fill_image=0x7f0b00ac;
        public static final int imgView=0x7f0b00ce;
        public static final int iv_activity_album_describe=0x7f0b0008;
        public static final int iv_activity_album_fill=0x7f0b000e;
        public static final int iv_activity_album_fill_like=0x7f0b000f;
        public static final int iv_activity_album_fill_video=0x7f0b0013;
        public static final int iv_activity_detail=0x7f0b002a;
        public static final int iv_activity_detail_video=0x7f0b0031;
        public static final int iv_activity_search_fill=0x7f0b0092;
        public static final int iv_activity_search_fill_video=0x7f0b0096;
        public static final int iv_activity_search_zj=0x7f0b0089;
        public static final int iv_comment_fill=0x7f0b001e;
        public static final int iv_comment_fill_daiti=0x7f0b001f;
        public static final int iv_record_fill=0x7f0b0080;
        public static final int iv_woman_fill=0x7f0b00c8;
        public static final int listview_activity_page_fragment=0x7f0b0079;
        public static final int ll_activity_info_menu=0x7f0b0046;
        public static final int ll_activity_main_bottom_menu=0x7f0b0071;
        public static final int ll_activity_main_center_menu=0x7f0b006b;
        public static final int lvHeaderArrowIv=0x7f0b00d0;
        public static final int lvHeaderLastUpdatedTv=0x7f0b00d3;
        public static final int lvHeaderProgressBar=0x7f0b00d1;
        public static final int lvHeaderTipsTv=0x7f0b00d2;
        public static final int lv_activity_album=0x7f0b000a;
        public static final int lv_activity_choose=0x7f0b0016;
        public static final int lv_activity_comment=0x7f0b001b;
        public static final int lv_activity_content=0x7f0b0028;
        public static final int lv_activity_hot=0x7f0b003e;
        public static final int lv_activity_hotalbum=0x7f0b0044;
        public static final int lv_activity_kitchen=0x7f0b0054;
        public static final int lv_activity_look=0x7f0b005b;
        public static final int lv_activity_main=0x7f0b0077;
        public static final int lv_activity_search=0x7f0b008f;
        public static final int lv_activity_step=0x7f0b00ab;
        public static final int lv_activity_type=0x7f0b00bb;
        public static final int lv_activity_woman=0x7f0b00c5;
        public static final int menu_main_search=0x7f0b00fe;
        public static final int mygallery=0x7f0b0037;
        public static final int rl_activity_album_describe=0x7f0b0007;
        public static final int rl_activity_album_fill=0x7f0b000d;
        public static final int rl_activity_album_menu=0x7f0b0002;
        public static final int rl_activity_comment_menu=0x7f0b0017;
        public static final int rl_activity_content_menu=0x7f0b0024;
        public static final int rl_activity_detail_menu=0x7f0b002b;
        public static final int rl_activity_hot_menu=0x7f0b0039;
        public static final int rl_activity_hotalbum_menu=0x7f0b0040;
        public static final int rl_activity_kitchen_menu=0x7f0b004f;
        public static final int rl_activity_main_search=0x7f0b0065;
        public static final int rl_activity_main_top=0x7f0b005e;
        public static final int rl_activity_search_fill=0x7f0b0091;
        public static final int rl_activity_search_menu=0x7f0b0083;
        public static final int rl_activity_search_zj=0x7f0b0088;
        public static final int rl_activity_setting_menu=0x7f0b0098;
        public static final int rl_activity_type_menu=0x7f0b00b6;
        public static final int rl_activity_welcome=0x7f0b00bf;
        public static final int rl_activity_woman_menu=0x7f0b00c0;
        public static final int rl_ad=0x7f0b000b;
        public static final int rl_comment_fill=0x7f0b001d;
        public static final int rl_image_view=0x7f0b0032;
        public static final int rl_main_look_one=0x7f0b0056;
        public static final int rl_record_fill=0x7f0b007f;
        public static final int rl_sort_fill=0x7f0b00a6;
        public static final int sort_big_cscp=0x7f0b00f9;
        public static final int sort_big_cx=0x7f0b00fa;
        public static final int sort_big_gx=0x7f0b00fb;
        public static final int sort_big_prgj=0x7f0b00fc;
        public static final int sort_big_rmbd=0x7f0b00f8;
        public static final int sort_big_sc=0x7f0b00fd;
        public static final int stroke=0x7f0b0001;
        public static final int switcher=0x7f0b0038;
        public static final int text_webdialog_title=0x7f0b00ae;
        public static final int textview_activity_main_time=0x7f0b0062;
        public static final int textview_activity_main_title=0x7f0b0061;
        public static final int textview_activity_main_tuijian=0x7f0b0063;
        public static final int textview_activity_shuxian=0x7f0b0060;
        public static final int textview_activity_step_fill_content=0x7f0b00ad;
        public static final int textview_file_title=0x7f0b0035;
        public static final int textview_filexml_hengxian=0x7f0b0036;
        public static final int textview_main_lookfill_content=0x7f0b005d;
        public static final int textview_main_lookfill_title=0x7f0b005c;
        public static final int textview_sort_fill_count=0x7f0b00a8;
        public static final int textview_sort_fill_num=0x7f0b00a7;
        public static final int textview_sort_fill_title=0x7f0b00a9;
        public static final int textview_webdialog_content=0x7f0b00b0;
        public static final int textview_webdialog_hengxian_bottom=0x7f0b00b3;
        public static final int textview_webdialog_hengxian_center=0x7f0b00b1;
        public static final int textview_webdialog_hengxian_top=0x7f0b00af;
        public static final int textview_webdialog_shuxian=0x7f0b00b2;
        public static final int tv_activity_album_describe=0x7f0b0009;
        public static final int tv_activity_album_fill_author=0x7f0b0011;
        public static final int tv_activity_album_fill_like=0x7f0b0010;
        public static final int tv_activity_album_fill_more=0x7f0b0014;
        public static final int tv_activity_album_fill_title=0x7f0b0012;
        public static final int tv_activity_album_num=0x7f0b0006;
        public static final int tv_activity_album_title=0x7f0b0005;
        public static final int tv_activity_comment_fill_more=0x7f0b0023;
        public static final int tv_activity_comment_title=0x7f0b001a;
        public static final int tv_activity_content_title=0x7f0b0027;
        public static final int tv_activity_detail_content=0x7f0b0030;
        public static final int tv_activity_detail_title=0x7f0b002e;
        public static final int tv_activity_hot_title=0x7f0b003c;
        public static final int tv_activity_hotalbum_title=0x7f0b0043;
        public static final int tv_activity_info_detail=0x7f0b0047;
        public static final int tv_activity_info_ready=0x7f0b0048;
        public static final int tv_activity_info_reminder=0x7f0b004a;
        public static final int tv_activity_info_step=0x7f0b0049;
        public static final int tv_activity_kitchen_title=0x7f0b0052;
        public static final int tv_activity_look_one=0x7f0b0059;
        public static final int tv_activity_look_two=0x7f0b005a;
        public static final int tv_activity_main_cp_type=0x7f0b0067;
        public static final int tv_activity_main_menu_cf=0x7f0b006e;
        public static final int tv_activity_main_menu_cp_type=0x7f0b0072;
        public static final int tv_activity_main_menu_feedback=0x7f0b0076;
        public static final int tv_activity_main_menu_my=0x7f0b0074;
        public static final int tv_activity_main_menu_read=0x7f0b006c;
        public static final int tv_activity_main_menu_sc_type=0x7f0b0073;
        public static final int tv_activity_main_menu_tj_type=0x7f0b0070;
        public static final int tv_activity_main_menu_wsq=0x7f0b0075;
        public static final int tv_activity_main_menu_yq_type=0x7f0b006f;
        public static final int tv_activity_main_menu_zj=0x7f0b006d;
        public static final int tv_activity_main_sorting=0x7f0b0064;
        public static final int tv_activity_ready_content=0x7f0b007a;
        public static final int tv_activity_ready_fill_content=0x7f0b007e;
        public static final int tv_activity_ready_fill_title=0x7f0b007d;
        public static final int tv_activity_ready_title=0x7f0b007b;
        public static final int tv_activity_reminder_content=0x7f0b0082;
        public static final int tv_activity_search_fill_content=0x7f0b0095;
        public static final int tv_activity_search_fill_more=0x7f0b0097;
        public static final int tv_activity_search_fill_record=0x7f0b0094;
        public static final int tv_activity_search_fill_title=0x7f0b0093;
        public static final int tv_activity_search_icon=0x7f0b008d;
        public static final int tv_activity_search_num=0x7f0b008e;
        public static final int tv_activity_search_zj_content=0x7f0b008c;
        public static final int tv_activity_search_zj_record=0x7f0b008b;
        public static final int tv_activity_search_zj_title=0x7f0b008a;
        public static final int tv_activity_setting_back=0x7f0b009d;
        public static final int tv_activity_setting_before=0x7f0b009b;
        public static final int tv_activity_setting_language=0x7f0b009f;
        public static final int tv_activity_setting_show=0x7f0b00a1;
        public static final int tv_activity_setting_speech=0x7f0b00a3;
        public static final int tv_activity_setting_title=0x7f0b009a;
        public static final int tv_activity_step=0x7f0b00aa;
        public static final int tv_activity_type_heng=0x7f0b00ba;
        public static final int tv_activity_type_shu=0x7f0b00bc;
        public static final int tv_activity_type_title=0x7f0b00b9;
        public static final int tv_activity_woman_title=0x7f0b00c4;
        public static final int tv_bigtype_fill=0x7f0b0015;
        public static final int tv_comment_fill_author=0x7f0b0020;
        public static final int tv_comment_fill_content=0x7f0b0022;
        public static final int tv_comment_fill_time=0x7f0b0021;
        public static final int tv_record_fill=0x7f0b0081;
        public static final int tv_smalltype_fill=0x7f0b00a4;
        public static final int tv_woman_fill=0x7f0b00c7;
        public static final int umeng_fb_action_collapse=0x7f0b00dc;
        public static final int umeng_fb_audio_dialog_count_down_tag_tv=0x7f0b00da;
        public static final int umeng_fb_audio_dialog_count_down_tv=0x7f0b00d8;
        public static final int umeng_fb_audio_dialog_count_tv=0x7f0b00d9;
        public static final int umeng_fb_audio_dialog_layout=0x7f0b00d7;
        public static final int umeng_fb_contact_spinner=0x7f0b00e6;
        public static final int umeng_fb_contact_title=0x7f0b00db;
        public static final int umeng_fb_container=0x7f0b00d4;
        public static final int umeng_fb_help_pager=0x7f0b00d6;
        public static final int umeng_fb_help_tabs=0x7f0b00d5;
        public static final int umeng_fb_image_detail_imageview=0x7f0b00e2;
        public static final int umeng_fb_input_layout=0x7f0b00e3;
        public static final int umeng_fb_keyboard_tag_btn=0x7f0b00ed;
        public static final int umeng_fb_plus_btn=0x7f0b00ea;
        public static final int umeng_fb_question=0x7f0b00e1;
        public static final int umeng_fb_record_btn=0x7f0b00ee;
        public static final int umeng_fb_record_tag_btn=0x7f0b00e9;
        public static final int umeng_fb_reply_audio_duration=0x7f0b00f2;
        public static final int umeng_fb_reply_audio_layout=0x7f0b00f0;
        public static final int umeng_fb_reply_audio_play_anim=0x7f0b00f1;
        public static final int umeng_fb_reply_content=0x7f0b00f5;
        public static final int umeng_fb_reply_content_layout=0x7f0b00ef;
        public static final int umeng_fb_reply_date=0x7f0b00f3;
        public static final int umeng_fb_reply_image=0x7f0b00f6;
        public static final int umeng_fb_reply_item_view_line=0x7f0b00e5;
        public static final int umeng_fb_reply_item_view_tag=0x7f0b00e4;
        public static final int umeng_fb_reply_list=0x7f0b00e0;
        public static final int umeng_fb_resend=0x7f0b00f4;
        public static final int umeng_fb_send_btn=0x7f0b00e7;
        public static final int umeng_fb_send_content=0x7f0b00e8;
        public static final int umeng_fb_send_layout=0x7f0b00de;
        public static final int umeng_fb_spinnerTarget=0x7f0b00dd;
        public static final int umeng_fb_swipe_container=0x7f0b00df;
        public static final int umeng_fb_welcome_info=0x7f0b00f7;
        public static final int update_image=0x7f0b00c9;
        public static final int videoView1=0x7f0b00be;
        public static final int viewflow=0x7f0b0069;
        public static final int viewflowindic=0x7f0b006a;
        public static final int vp_activity_info=0x7f0b004b;
        public static final int vv_activity_detail_video=0x7f0b002f;
    }
    public static final class string {
        public static final int action_settings=0x7f080000;
        public static final int activity_main_tuijian=0x7f08001d;
        public static final int app_all=0x7f080005;
        public static final int app_id=0x7f080002;
        public static final int app_main_cp_type=0x7f080007;
        public static final int app_main_search=0x7f080006;
        public static final int app_main_sort=0x7f080009;
        public static final int app_menu_cf=0x7f08000d;
        public static final int app_menu_feedback=0x7f080013;
        public static final int app_menu_jf=0x7f080010;
        public static final int app_menu_my=0x7f080014;
        public static final int app_menu_read=0x7f08000c;
        public static final int app_menu_sc_type=0x7f08000e;
        public static final int app_menu_tj=0x7f080011;
        public static final int app_menu_wsq=0x7f080012;
        public static final int app_menu_yq=0x7f08000f;
        public static final int app_menu_zj=0x7f08000b;
        public static final int app_more=0x7f080003;
        public static final int app_name=0x7f080004;
        public static final int app_one_month=0x7f080015;
        public static final int app_refresh_down=0x7f08002d;
        public static final int app_refresh_end=0x7f08002f;
        public static final int app_refresh_start=0x7f08002e;
        public static final int app_speech=0x7f08002c;
        public static final int app_type=0x7f080008;
        public static final int app_zj=0x7f08000a;
        public static final int food_buzhou=0x7f08001b;
        public static final int food_jieshao=0x7f080019;
        public static final int food_my=0x7f080017;
        public static final int food_shicai=0x7f08001a;
        public static final int food_sort=0x7f080016;
        public static final int food_sort_choose=0x7f08001e;
        public static final int food_sort_search=0x7f08001f;
        public static final int food_tip=0x7f080018;
        public static final int food_tips=0x7f08001c;
        public static final int hello_world=0x7f080001;
        public static final int setting_back=0x7f080029;
        public static final int setting_before=0x7f080028;
        public static final int setting_language=0x7f080027;
        public static final int setting_pinyin=0x7f080026;
        public static final int setting_show=0x7f08002a;
        public static final int sort_big_cscp=0x7f080021;
        public static final int sort_big_cx=0x7f080022;
        public static final int sort_big_gx=0x7f080023;
        public static final int sort_big_prgj=0x7f080024;
        public static final int sort_big_rmbd=0x7f080020;
        public static final int sort_big_sc=0x7f080025;
        public static final int text_begin=0x7f08002b;
        public static final int umeng_fb_back=0x7f080031;
        public static final int umeng_fb_change_contact_title=0x7f080034;
        public static final int umeng_fb_contact_email=0x7f080042;
        public static final int umeng_fb_contact_info=0x7f080035;
        public static final int umeng_fb_contact_info_hint=0x7f080030;
        public static final int umeng_fb_contact_key_email=0x7f080048;
        public static final int umeng_fb_contact_key_other=0x7f08004a;
        public static final int umeng_fb_contact_key_phone=0x7f080049;
        public static final int umeng_fb_contact_key_qq=0x7f080047;
        public static final int umeng_fb_contact_other=0x7f080044;
        public static final int umeng_fb_contact_phone=0x7f080043;
        public static final int umeng_fb_contact_qq=0x7f080041;
        public static final int umeng_fb_contact_save=0x7f08003c;
        public static final int umeng_fb_count_down=0x7f080050;
        public static final int umeng_fb_feedback=0x7f08003b;
        public static final int umeng_fb_no_record_permission=0x7f080052;
        public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f08003a;
        public static final int umeng_fb_notification_content_formatter_single_msg=0x7f080039;
        public static final int umeng_fb_notification_ticker_text=0x7f080038;
        public static final int umeng_fb_please_select_picture=0x7f080053;
        public static final int umeng_fb_press_speech=0x7f08004b;
        public static final int umeng_fb_questions_anwser=0x7f080055;
        public static final int umeng_fb_questions_question=0x7f080054;
        public static final int umeng_fb_record_fail=0x7f080051;
        public static final int umeng_fb_record_time_short=0x7f08004f;
        public static final int umeng_fb_release_cancel=0x7f08004d;
        public static final int umeng_fb_release_send=0x7f08004c;
        public static final int umeng_fb_reply_content_default=0x7f080037;
        public static final int umeng_fb_send=0x7f080036;
        public static final int umeng_fb_send_fail=0x7f080045;
        public static final int umeng_fb_sending=0x7f080046;
        public static final int umeng_fb_slide_up_cancel=0x7f08004e;
        public static final int umeng_fb_time_minutes_ago=0x7f08003e;
        public static final int umeng_fb_time_pre_year_format=0x7f080040;
        public static final int umeng_fb_time_right_now=0x7f08003d;
        public static final int umeng_fb_time_this_year_format=0x7f08003f;
        public static final int umeng_fb_title=0x7f080032;
        public static final int umeng_fb_write_contact_title=0x7f080033;
    }
    public static final class array {
        public static final int app_hot_type=0x7f090004;
        public static final int app_kitchen_type=0x7f090002;
        public static final int app_woman_type=0x7f090003;
        public static final int app_woman_type_href=0x7f090005;
        public static final int main_food_type=0x7f090000;
        public static final int sort_small_food=0x7f09000a;
        public static final int sort_small_function=0x7f090008;
        public static final int sort_small_hot=0x7f090001;
        public static final int sort_small_series=0x7f090007;
        public static final int sort_small_tool=0x7f090009;
        public static final int sort_small_type=0x7f090006;
        public static final int umeng_fb_contact_key_array=0x7f09000c;
        public static final int umeng_fb_contact_type_array=0x7f09000b;
        public static final int umeng_fb_tabs_title=0x7f09000d;
    }
    public static final class anim {
        public static final int umeng_fb_audio_play_anim=0x7f040000;
        public static final int umeng_fb_dialog_enter_anim=0x7f040001;
        public static final int umeng_fb_dialog_exit_anim=0x7f040002;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class styleable {
        /** Attributes that can be used with a CircleFlowIndicator.
           @see #CircleFlowIndicator_activeColor
           @see #CircleFlowIndicator_activeRadius
           @see #CircleFlowIndicator_activeType
           @see #CircleFlowIndicator_centered
           @see #CircleFlowIndicator_circleSeparation
           @see #CircleFlowIndicator_fadeOut
           @see #CircleFlowIndicator_inactiveColor
           @see #CircleFlowIndicator_inactiveType
           @see #CircleFlowIndicator_radius 
         */
        public static final int[] CircleFlowIndicator = {
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
            0x7f010009
        };
        /**
          <p>This symbol is the offset where the {@link com.valnorix.flydoudelicious.R.attr#activeColor}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
         */
        public static final int CircleFlowIndicator_activeColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.valnorix.flydoudelicious.R.attr#activeRadius}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
         */
        public static final int CircleFlowIndicator_activeRadius = 8;
        /**
          <p>This symbol is the offset where the {@link com.valnorix.flydoudelicious.R.attr#activeType}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
         */
        public static final int CircleFlowIndicator_activeType = 6;
        /**
          <p>This symbol is the offset where the {@link com.valnorix.flydoudelicious.R.attr#centered}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
         */
        public static final int CircleFlowIndicator_centered = 3;
        /**
          <p>This symbol is the offset where the {@link com.valnorix.flydoudelicious.R.attr#circleSeparation}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
         */
        public static final int CircleFlowIndicator_circleSeparation = 7;
        /**
          <p>This symbol is the offset where the {@link com.valnorix.flydoudelicious.R.attr#fadeOut}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
         */
        public static final int CircleFlowIndicator_fadeOut = 4;
        /**
          <p>This symbol is the offset where the {@link com.valnorix.flydoudelicious.R.attr#inactiveColor}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
         */
        public static final int CircleFlowIndicator_inactiveColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.valnorix.flydoudelicious.R.attr#inactiveType}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
         */
        public static final int CircleFlowIndicator_inactiveType = 5;
        /**
          <p>This symbol is the offset where the {@link com.valnorix.flydoudelicious.R.attr#radius}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
         */
        public static final int CircleFlowIndicator_radius = 2;
        /** Attributes that can be used with a Gallery.
           @see #Gallery_android_galleryItemBackground
         */
        public static final int[] Gallery = {
            0x0101004c
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#galleryItemBackground}
          attribute's value can be found in the {@link #Gallery} array.
          @attr name android:galleryItemBackground
         */
        public static final int Gallery_android_galleryItemBackground = 0;
        /** Attributes that can be used with a ViewFlow.
           @see #ViewFlow_sidebuffer 
         */
        public static final int[] ViewFlow = {
            0x7f010000
        };
        /**
          <p>This symbol is the offset where the {@link com.valnorix.flydoudelicious.R.attr#sidebuffer}
          attribute's value can be found in the {@link #ViewFlow} array.
         */
        public static final int ViewFlow_sidebuffer = 0;
    }
}
