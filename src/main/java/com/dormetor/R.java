package com.dormetor;

/* Automatically generated file. DO NOT MODIFY */
public final class R {
    private R() {}
    public static final class anim {
        private anim() {}
        public static final int h_fragment_enter=2130771997;
        public static final int h_fragment_exit=2130771998;
        public static final int h_fragment_pop_enter=2130771999;
        public static final int h_fragment_pop_exit=2130772000;
    }
    public static final class color {
        private color() {}
        public static final int black=2131034145;
        public static final int colorAccent=2131034159;
        public static final int colorPrimary=2131034160;
        public static final int colorPrimaryDark=2131034161;
        public static final int divider_color=2131034204;
        public static final int grey=2131034209;
        public static final int grey_normal=2131034210;
        public static final int grey_pressed=2131034211;
        public static final int purple_200=2131034690;
        public static final int purple_500=2131034691;
        public static final int purple_700=2131034692;
        public static final int red_delete=2131034694;
        public static final int red_normal=2131034695;
        public static final int red_pressed=2131034696;
        public static final int stroke=2131034703;
        public static final int teal_200=2131034710;
        public static final int teal_700=2131034711;
        public static final int transparent=2131034717;
        public static final int transparent_pressed=2131034718;
        public static final int white=2131034719;
        public static final int white_pressed=2131034720;
        public static final int yellow=2131034721;
        public static final int yellow_pressed=2131034722;
    }
    public static final class drawable {
        private drawable() {}
        public static final int circle_button=2131165279;
        public static final int folder_selected=2131165285;
        public static final int ic_add=2131165286;
        public static final int ic_add_box=2131165287;
        public static final int ic_add_circle=2131165288;
        public static final int ic_assignment=2131165289;
        public static final int ic_autorenew=2131165290;
        public static final int ic_autorenew_yellow=2131165291;
        public static final int ic_cancel=2131165292;
        public static final int ic_cancel_dark=2131165293;
        public static final int ic_cancel_yellow=2131165294;
        public static final int ic_chevron_left=2131165295;
        public static final int ic_chevron_left_dark=2131165296;
        public static final int ic_chevron_right=2131165297;
        public static final int ic_chevron_right_yellow=2131165298;
        public static final int ic_code=2131165300;
        public static final int ic_color_lens=2131165301;
        public static final int ic_color_lens_yellow=2131165302;
        public static final int ic_content_copy=2131165303;
        public static final int ic_content_copy_yellow=2131165304;
        public static final int ic_content_paste=2131165305;
        public static final int ic_content_paste_yellow=2131165306;
        public static final int ic_create=2131165307;
        public static final int ic_create_new_folder=2131165308;
        public static final int ic_crop_free=2131165309;
        public static final int ic_crop_free1=2131165310;
        public static final int ic_crop_free_yellow=2131165311;
        public static final int ic_crop_original=2131165312;
        public static final int ic_delete=2131165313;
        public static final int ic_delete_yellow=2131165314;
        public static final int ic_edit_yellow=2131165315;
        public static final int ic_flip=2131165316;
        public static final int ic_flip_yellow=2131165317;
        public static final int ic_folder=2131165318;
        public static final int ic_format_align_center=2131165319;
        public static final int ic_format_align_justify=2131165320;
        public static final int ic_format_align_left=2131165321;
        public static final int ic_format_align_right=2131165322;
        public static final int ic_format_line_spacing=2131165323;
        public static final int ic_format_size=2131165324;
        public static final int ic_fullscreen=2131165325;
        public static final int ic_home=2131165326;
        public static final int ic_insert_photo=2131165327;
        public static final int ic_insert_photo_yellow=2131165328;
        public static final int ic_keyboard_arrow_left=2131165329;
        public static final int ic_launcher_background=2131165331;
        public static final int ic_low_priority=2131165332;
        public static final int ic_menu=2131165336;
        public static final int ic_more=2131165337;
        public static final int ic_photo_camera=2131165342;
        public static final int ic_playlist_add=2131165343;
        public static final int ic_playlist_add_yellow=2131165344;
        public static final int ic_remove=2131165345;
        public static final int ic_return=2131165346;
        public static final int ic_share_yellow=2131165347;
        public static final int ic_tune=2131165348;
        public static final int ic_vertical_align_bottom=2131165349;
        public static final int ic_vertical_align_center=2131165350;
        public static final int ic_vertical_align_top=2131165351;
        public static final int pressed=2131165393;
        public static final int select_transparent=2131165394;
        public static final int select_white=2131165395;
        public static final int select_yellow=2131165396;
        public static final int selector_grey=2131165397;
        public static final int selector_red=2131165398;
        public static final int shape_corners=2131165399;
        public static final int shape_oval_yellow=2131165400;
        public static final int shape_rectangle_white=2131165401;
        public static final int shape_rectangle_yellow=2131165402;
    }
    public static final class id {
        private id() {}
        public static final int IWV1=2131230725;
        public static final int IWV2=2131230726;
        public static final int action_autorenew=2131230773;
        public static final int action_bigtosmall=2131230781;
        public static final int action_delete=2131230784;
        public static final int action_folder=2131230786;
        public static final int action_new_folder=2131230793;
        public static final int action_smalltobig=2131230794;
        public static final int activityView=2131230797;
        public static final int autoDrawToolbar=2131230816;
        public static final int autoDrawView=2131230817;
        public static final int btn=2131230829;
        public static final int btn_ok=2131230830;
        public static final int button=2131230831;
        public static final int color_picker_view=2131230858;
        public static final int cpv=2131230870;
        public static final int customViewPager=2131230874;
        public static final int dToolbar=2131230876;
        public static final int developmentMenubar=2131230889;
        public static final int dialogView=2131230890;
        public static final int editText=2131230912;
        public static final int feedback_title=2131230923;
        public static final int frameLayout=2131230934;
        public static final int galleryView=2131230936;
        public static final int gv=2131230946;
        public static final int imageView=2131230959;
        public static final int imageView2=2131230960;
        public static final int info=2131230963;
        public static final int itemsView=2131230972;
        public static final int iv=2131230973;
        public static final int iv1=2131230974;
        public static final int iwv1=2131230975;
        public static final int iwv2=2131230976;
        public static final int iwv3=2131230977;
        public static final int linearLayout=2131230988;
        public static final int ll=2131230991;
        public static final int login=2131230992;
        public static final int menubars=2131231015;
        public static final int password=2131231080;
        public static final int photoGalleryView=2131231086;
        public static final int pictureView=2131231087;
        public static final int progressBar=2131231091;
        public static final int recyclerView=2131231097;
        public static final int regPassWord=2131231098;
        public static final int regPassWord1=2131231099;
        public static final int regUserName=2131231100;
        public static final int register=2131231101;
        public static final int scrollView=2131231117;
        public static final int seekBar=2131231129;
        public static final int shapeToolbar=2131231133;
        public static final int textView=2131231197;
        public static final int textView2=2131231198;
        public static final int textView4=2131231199;
        public static final int toolbar=2131231214;
        public static final int tv_title=2131231226;
        public static final int username=2131231232;
        public static final int view=2131231234;
        public static final int view2=2131231235;
        public static final int webView=2131231243;
        public static final int wordSelectedView=2131231247;
        public static final int wordView=2131231248;
        public static final int writingView=2131231252;
        public static final int wsv=2131231253;
        public static final int wv=2131231254;
    }
    public static final class layout {
        private layout() {}
        public static final int activity_main=2131427356;
        public static final int dialog_picturesave=2131427373;
        public static final int fppop=2131427374;
        public static final int fragment_about=2131427375;
        public static final int fragment_activity=2131427376;
        public static final int fragment_color_picker=2131427377;
        public static final int fragment_color_pickers=2131427378;
        public static final int fragment_development=2131427379;
        public static final int fragment_editor=2131427380;
        public static final int fragment_feedback=2131427381;
        public static final int fragment_folder=2131427382;
        public static final int fragment_fullpicture=2131427383;
        public static final int fragment_gallery=2131427384;
        public static final int fragment_galleryeditor=2131427385;
        public static final int fragment_gradient=2131427386;
        public static final int fragment_logon=2131427387;
        public static final int fragment_new_document=2131427388;
        public static final int fragment_photogallery=2131427389;
        public static final int fragment_picture=2131427390;
        public static final int fragment_privacy_policy=2131427391;
        public static final int fragment_register=2131427392;
        public static final int fragment_settings=2131427393;
        public static final int fragment_shape=2131427394;
        public static final int fragment_webview=2131427395;
        public static final int fragment_wordselected=2131427396;
        public static final int fragment_writingsystem=2131427397;
        public static final int item_colorpickers_seleced=2131427398;
        public static final int item_development_seleced=2131427399;
        public static final int item_editor_seleced=2131427400;
        public static final int item_folder=2131427401;
        public static final int item_folder_seleced=2131427402;
        public static final int item_menu_activity=2131427403;
        public static final int item_menu_autodraw=2131427404;
        public static final int item_menu_main=2131427405;
        public static final int item_menu_writing_system=2131427406;
        public static final int item_photogallery=2131427407;
        public static final int item_word_shape=2131427408;
        public static final int pop_2=2131427461;
    }
    public static final class menu {
        private menu() {}
        public static final int main=2131492866;
    }
    public static final class mipmap {
        private mipmap() {}
        public static final int ic_launcher=2131558400;
        public static final int ic_launcher_foreground=2131558401;
        public static final int ic_launcher_round=2131558402;
    }
    public static final class string {
        private string() {}
        public static final int app_name=2131689500;
        public static final int firstpagedialog=2131689513;
        public static final int hint=2131689515;
        public static final int privacy=2131689604;
    }
    public static final class style {
        private style() {}
        public static final int Theme_ColorText=2131755502;
    }
    public static final class xml {
        private xml() {}
        public static final int file_path=2131886080;
        public static final int file_paths=2131886081;
        public static final int network_security_config=2131886082;
    }
}
