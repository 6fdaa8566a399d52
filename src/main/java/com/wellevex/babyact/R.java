package com.wellevex.babyact;

public final class R {
    public static final class anim {
        public static final int anim_bottom_in=0x7f040000;
        public static final int anim_bottom_out=0x7f040001;
        public static final int fade_in=0x7f040002;
        public static final int fade_out=0x7f040003;
        public static final int head_in=0x7f040004;
        public static final int head_out=0x7f040005;
        public static final int hold=0x7f040006;
        public static final int loading=0x7f040007;
        public static final int pop=0x7f040008;
        public static final int push_bottom_in=0x7f040009;
        public static final int push_bottom_out=0x7f04000a;
        public static final int push_top_in=0x7f04000b;
        public static final int push_top_in2=0x7f04000c;
        public static final int push_top_out=0x7f04000d;
        public static final int push_top_out2=0x7f04000e;
        public static final int slide_in_from_bottom=0x7f04000f;
        public static final int slide_in_from_left=0x7f040010;
        public static final int slide_in_from_right=0x7f040011;
        public static final int slide_in_from_top=0x7f040012;
        public static final int slide_out_to_bottom=0x7f040013;
        public static final int slide_out_to_left=0x7f040014;
        public static final int slide_out_to_right=0x7f040015;
        public static final int slide_out_to_top=0x7f040016;
        public static final int splash_anim=0x7f040017;
        public static final int voice_from_icon=0x7f040018;
        public static final int voice_to_icon=0x7f040019;
    }
    public static final class array {
        public static final int baby_ages=0x7f0b0000;
    }
    public static final class attr {
        /**  用于设置标示颜色，默认为白色 
         */
        public static final int border_color=0x7f010016;
        /**  用于设置标示是否覆盖图片，默认为false 
         */
        public static final int border_overlay=0x7f010017;
        /**  用于设置标示外框的宽度，默认为2dp 
         */
        public static final int border_width=0x7f010015;
        /**  用于设置最多可选几项 
         */
        public static final int max_select=0x7f010014;
        /**  用于设置TagView被点击时的背景 
         */
        public static final int auto_select_effect=0x7f010013;
        /**  此处需要填写默认值 
           如：roundWidth,roundHeight ,isShowRoundCorner = true,则rroundWidth,roundHeight 必须有默认值。 
         */
        public static final int isShowRoundCorner=0x7f01001c;
        public static final int roundHeight1=0x7f01001b;
        public static final int roundWidth1=0x7f01001a;
        /**  用于设置RoundAngleImageView的圆角 
         */
        public static final int roundHeight=0x7f010019;
        /**  用于设置圆角的大小 
         */
        public static final int roundWidth=0x7f010018;
        public static final int msgListMyBubbleBackground=0x7f01001d;
        public static final int msgListOtherBubbleBackground=0x7f01001e;
        public static final int msgListShowUserAvatar=0x7f01001f;
        public static final int msgListShowUserNick=0x7f010020;
        /**  主要内容字体的颜色 
         */
        public static final int cvsListPrimaryTextColor=0x7f010021;
        /**  主要内容字体的大小 
         */
        public static final int cvsListPrimaryTextSize=0x7f010024;
        /**  次要内容字体的颜色 
         */
        public static final int cvsListSecondaryTextColor=0x7f010022;
        /**  次要内容字体的大小 
         */
        public static final int cvsListSecondaryTextSize=0x7f010025;
        /**  显示消息时间的字体颜色 
         */
        public static final int cvsListTimeTextColor=0x7f010023;
        /**  显示消息时间的字体大小 
         */
        public static final int cvsListTimeTextSize=0x7f010026;
        /**  主要内容字体的颜色 
         */
        public static final int ctsListPrimaryTextColor=0x7f010027;
        /**  主要内容字体的大小 
         */
        public static final int ctsListPrimaryTextSize=0x7f010028;
        /**  是否显示右边的有字母索引的侧边栏 
         */
        public static final int ctsListShowSiderBar=0x7f010029;
        /**  字母索引提示的背景 
         */
        public static final int ctsListInitialLetterBg=0x7f01002a;
        /**  字母索引提示的字体颜色 
         */
        public static final int ctsListInitialLetterColor=0x7f01002b;
        /**  表情显示为几行 
         */
        public static final int emojiconRows=0x7f01002c;
        /**  表情显示几列 
         */
        public static final int emojiconColumns=0x7f01002d;
        public static final int numColumns=0x7f01002e;
        /**  标题栏标题 
         */
        public static final int titleBarTitle=0x7f01002f;
        /**  标题栏左边图标 
         */
        public static final int titleBarLeftImage=0x7f010030;
        /**  标题栏右边图标 
         */
        public static final int titleBarRightImage=0x7f010031;
        /**  标题栏背景 
         */
        public static final int titleBarBackground=0x7f010032;
        /**  开关打开时的背景图 
         */
        public static final int switchOpenImage=0x7f010033;
        /**  开关关闭时的背景图 
         */
        public static final int switchCloseImage=0x7f010034;
        /**  当前开关的图片 
         */
        public static final int switchStatus=0x7f010035;
        /**  联系人的头像 
         */
        public static final int contactItemImage=0x7f010036;
        /**  联系人的名称 
         */
        public static final int contactItemName=0x7f010037;
        /** Pull to Refresh view additions 
         */
        public static final int ptrRefreshableViewBackground=0x7f010000;
        /**  Default Header Background 
         */
        public static final int ptrHeaderBackground=0x7f010001;
        /**  Default Header Text Color 
         */
        public static final int ptrHeaderTextColor=0x7f010002;
        /**  Default Header Sub Text Color 
         */
        public static final int ptrHeaderSubTextColor=0x7f010003;
        /** Pull to Refresh view additions 
         */
        public static final int ptrMode=0x7f010004;
        /**  Whether the Indicator overlays the main view 
         */
        public static final int ptrShowIndicator=0x7f010005;
        /**  Drawable to show when Pulling to Refresh 
         */
        public static final int ptrDrawable=0x7f010006;
        /**  Drawable to show when Pulling to Refresh (Sets both Start/End, unless they're set by one of the following) 
         */
        public static final int ptrDrawableStart=0x7f010007;
        /**  Drawable to show when Pulling to Refresh (Its script pulling to the drop-down arrow) 
         */
        public static final int ptrDrawableEnd=0x7f010008;
        /**  Whether to add an Over-scroll Footer to the View 
         */
        public static final int ptrOverScroll=0x7f010009;
        /**  Default Text Appearance 
         */
        public static final int ptrHeaderTextAppearance=0x7f01000a;
        /**  Default Text Appearance (Sub Header) 
         */
        public static final int ptrSubHeaderTextAppearance=0x7f01000b;
        /** Animation Style (Should be translucent!) 
         */
        public static final int ptrAnimationStyle=0x7f01000c;
        /**  When refreshing, should content be scrolled to the end. 
         */
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
        /** Whether ListView should use Real ListView's handling. (It's actually broken!)
         */
        public static final int ptrListViewExtrasEnabled=0x7f01000e;
        /** Whether PullToRefreshGridView to rotate the drop-down arrow。 
         */
        public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
        /** Whether PullToRefreshAdapterViewBase Set the background color 
         */
        public static final int ptrAdapterViewBackground=0x7f010010;
        /**  An optional array of drawable used for the drop-down direction。 (Cattle Wherein PullToRefreshAdapterViewBase ) 
         */
        public static final int ptrDrawableTop=0x7f010011;
        /**  A drawable for the drop-down direction arrow！reverse。 (Cattle Wherein PullToRefreshAdapterViewBase  ) 
         */
        public static final int ptrDrawableBottom=0x7f010012;
    }
    public static final class color {
        public static final int bg_light_gray=0x7f090002;
        public static final int black=0x7f090000;
        public static final int black_deep=0x7f09004f;
        public static final int bottom_bar_normal_bg=0x7f09003e;
        public static final int bottom_text_color_normal=0x7f09003f;
        public static final int btn_answer_normal=0x7f090051;
        public static final int btn_answer_pressed=0x7f090050;
        public static final int btn_blue_normal=0x7f090047;
        public static final int btn_blue_pressed=0x7f090048;
        public static final int btn_gray_normal=0x7f090044;
        public static final int btn_gray_pressed=0x7f090046;
        public static final int btn_gray_pressed_status=0x7f090045;
        public static final int btn_green_noraml=0x7f090042;
        public static final int btn_green_pressed=0x7f090043;
        public static final int btn_login_normal=0x7f090030;
        public static final int btn_login_pressed=0x7f090031;
        public static final int btn_logout_normal=0x7f090032;
        public static final int btn_logout_pressed=0x7f090033;
        public static final int btn_pressed_green_solid=0x7f09003a;
        public static final int btn_register_normal=0x7f090034;
        public static final int btn_register_pressed=0x7f090035;
        public static final int btn_white_normal=0x7f090040;
        public static final int btn_white_pressed=0x7f090041;
        public static final int common_bg=0x7f090039;
        public static final int common_bottom_bar_normal_bg=0x7f090036;
        public static final int common_bottom_bar_selected_bg=0x7f090037;
        public static final int common_botton_bar_blue=0x7f090038;
        public static final int common_red_color_normal=0x7f090010;
        public static final int common_red_color_pressed=0x7f090011;
        public static final int common_top_bar_blue=0x7f09002f;
        public static final int contents_text=0x7f090013;
        public static final int divider_line=0x7f090008;
        public static final int divider_list=0x7f09003b;
        public static final int divider_zone=0x7f09000d;
        public static final int dividier_zone=0x7f09000f;
        public static final int edit_backg_stoke=0x7f090004;
        public static final int em_main_botton_text_color=0x7f09005a;
        public static final int encode_view=0x7f090014;
        public static final int error_item_color=0x7f09003d;
        public static final int gray_button_color=0x7f09000b;
        public static final int gray_button_color_ac=0x7f09000a;
        public static final int gray_normal=0x7f09004b;
        public static final int gray_pressed=0x7f09004a;
        public static final int grid_state_focused=0x7f09004d;
        public static final int grid_state_pressed=0x7f09004c;
        public static final int help_button_view=0x7f090015;
        public static final int help_view=0x7f090016;
        public static final int holo_blue_bright=0x7f090054;
        public static final int holo_green_light=0x7f090055;
        public static final int holo_orange_light=0x7f090056;
        public static final int holo_red_light=0x7f090057;
        public static final int label_color=0x7f090012;
        public static final int list_itease_primary_color=0x7f090053;
        public static final int list_itease_secondary_color=0x7f090052;
        public static final int list_item_primary_color=0x7f090059;
        public static final int list_item_secondary_color=0x7f090058;
        public static final int main_bg=0x7f09000e;
        public static final int menu_color=0x7f09005b;
        public static final int orange=0x7f090049;
        public static final int possible_result_points=0x7f090017;
        public static final int red_button_color=0x7f090009;
        public static final int result_image_border=0x7f090018;
        public static final int result_minor_text=0x7f090019;
        public static final int result_points=0x7f09001a;
        public static final int result_text=0x7f09001b;
        public static final int result_view=0x7f09001c;
        public static final int sbc_header_text=0x7f09001d;
        public static final int sbc_header_view=0x7f09001e;
        public static final int sbc_layout_view=0x7f090020;
        public static final int sbc_list_item=0x7f09001f;
        public static final int sbc_page_number_text=0x7f090021;
        public static final int sbc_snippet_text=0x7f090022;
        public static final int share_text=0x7f090023;
        public static final int share_view=0x7f090024;
        public static final int status_text=0x7f090026;
        public static final int status_view=0x7f090025;
        public static final int tag_selectorcolor=0x7f09005c;
        public static final int text_black_color=0x7f09002c;
        public static final int text_color1=0x7f09002d;
        public static final int text_color2=0x7f09002e;
        public static final int text_content_color_light=0x7f090005;
        public static final int text_red=0x7f090001;
        public static final int text_title_color_dark=0x7f090003;
        public static final int text_weaken_color=0x7f090006;
        public static final int tool_bar=0x7f09000c;
        public static final int top_bar_normal_bg=0x7f09003c;
        public static final int top_bg_color=0x7f09002b;
        public static final int transparent=0x7f090027;
        public static final int viewfinder_frame=0x7f090028;
        public static final int viewfinder_laser=0x7f090029;
        public static final int viewfinder_mask=0x7f09002a;
        public static final int voip_interface_text_color=0x7f09004e;
        public static final int white=0x7f090007;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070005;
        public static final int activity_vertical_margin=0x7f070006;
        public static final int big_image_height=0x7f07001b;
        public static final int big_image_width=0x7f07001a;
        public static final int big_margin_vertical=0x7f070014;
        public static final int big_padding=0x7f070017;
        public static final int bigest_image_height=0x7f070019;
        public static final int bigest_image_width=0x7f070018;
        public static final int bigger_image_size=0x7f07001c;
        public static final int button_heigh=0x7f070023;
        public static final int call_button_padding_left=0x7f07002d;
        public static final int call_button_padding_right=0x7f07002e;
        public static final int call_button_padding_vertical=0x7f07002c;
        public static final int chat_nick_margin_left=0x7f070032;
        public static final int chat_nick_text_size=0x7f070033;
        public static final int common_margin_horizontal=0x7f070013;
        public static final int common_margin_vertical=0x7f070012;
        public static final int common_padding_horizontal=0x7f070016;
        public static final int common_padding_vertical=0x7f070015;
        public static final int dot_margin_bottom=0x7f070011;
        public static final int fenlei_item_image_width_height=0x7f070024;
        public static final int field_margin_right=0x7f07002b;
        public static final int field_textsize=0x7f07002a;
        public static final int header_footer_left_right_padding=0x7f070003;
        public static final int header_footer_top_bottom_padding=0x7f070004;
        public static final int height_row_weixin=0x7f070027;
        public static final int height_top_bar=0x7f070025;
        public static final int image_thumbnail_size=0x7f070030;
        public static final int image_thumbnail_spacing=0x7f070031;
        public static final int indicator_corner_radius=0x7f070001;
        public static final int indicator_internal_padding=0x7f070002;
        public static final int indicator_right_padding=0x7f070000;
        public static final int list_item_padding=0x7f07000e;
        public static final int list_item_title_to_image_horizontal=0x7f07000f;
        public static final int list_item_title_to_image_vertical=0x7f070010;
        public static final int margin_chat_activity=0x7f070029;
        public static final int msg_round_radius=0x7f070022;
        public static final int padding_search_bar=0x7f070026;
        public static final int profile_head_size=0x7f07001f;
        public static final int round_radius=0x7f070021;
        public static final int sidebar_text_size=0x7f07002f;
        public static final int size_avatar=0x7f070028;
        public static final int small_image_height=0x7f07001e;
        public static final int small_image_width=0x7f07001d;
        public static final int text_size_large=0x7f07000a;
        public static final int text_size_micro=0x7f07000d;
        public static final int text_size_normal=0x7f07000b;
        public static final int text_size_small=0x7f07000c;
        public static final int tiny_image_size=0x7f070020;
        public static final int title_image_margin_left=0x7f070008;
        public static final int title_image_margin_right=0x7f070009;
        public static final int title_width=0x7f070007;
    }
    public static final class drawable {
        public static final int aboutus=0x7f020000;
        public static final int activity_detail_divider=0x7f020001;
        public static final int addphoto=0x7f020002;
        public static final int wellevex_logo=0x7f020003;
        public static final int back_arrow=0x7f020004;
        public static final int bg_checkbox=0x7f020005;
        public static final int bg_circle=0x7f020006;
        public static final int bg_hot=0x7f020007;
        public static final int bg_main_title=0x7f020008;
        public static final int bg_nav_bar=0x7f020009;
        public static final int bg_profile=0x7f02000a;
        public static final int bg_promot_label_normal=0x7f02000b;
        public static final int bg_promot_label_selected=0x7f02000c;
        public static final int button_light=0x7f02000d;
        public static final int button_light_press=0x7f02000e;
        public static final int button_shape_profile=0x7f02000f;
        public static final int chat_bg_left=0x7f020010;
        public static final int checked_tag=0x7f020011;
        public static final int circle_btn_delete=0x7f020012;
        public static final int circle_red=0x7f020013;
        public static final int common_red_btn=0x7f020014;
        public static final int common_red_btn_normal=0x7f020015;
        public static final int common_red_btn_normal_z=0x7f020016;
        public static final int common_red_btn_pressed=0x7f020017;
        public static final int common_red_btn_pressed_z=0x7f020018;
        public static final int common_red_btn_z=0x7f020019;
        public static final int default_avatar=0x7f02001a;
        public static final int default_moren1=0x7f02001b;
        public static final int default_moren_head=0x7f02001c;
        public static final int default_moren_head_wellevex=0x7f02001d;
        public static final int default_ptr_flip=0x7f02001e;
        public static final int default_ptr_rotate=0x7f02001f;
        public static final int delete_expression=0x7f020020;
        public static final int dialog_bgs=0x7f020021;
        public static final int dot=0x7f020022;
        public static final int down_triangle=0x7f020023;
        public static final int drawable_cursor=0x7f020024;
        public static final int drawable_progress_hor=0x7f020025;
        public static final int drawable_progress_inverse=0x7f020026;
        public static final int drawable_progress_inverse2=0x7f020027;
        public static final int ease_app_panel_video_icon=0x7f020028;
        public static final int ease_appitem_del_btn_normal=0x7f020029;
        public static final int ease_appitem_del_btn_pressed=0x7f02002a;
        public static final int ease_back=0x7f02002b;
        public static final int ease_blue_add=0x7f02002c;
        public static final int ease_btn_blue_normal_shape=0x7f02002d;
        public static final int ease_btn_blue_pressed_shape=0x7f02002e;
        public static final int ease_btn_blue_selector=0x7f02002f;
        public static final int ease_btn_cancel_bj=0x7f020030;
        public static final int ease_btn_cancel_normal_shape=0x7f020031;
        public static final int ease_btn_cancel_pressed_shape=0x7f020032;
        public static final int ease_chat_edit_normal=0x7f020033;
        public static final int ease_chat_face_normal=0x7f020034;
        public static final int ease_chat_face_pressed=0x7f020035;
        public static final int ease_chat_image_normal=0x7f020036;
        public static final int ease_chat_image_selector=0x7f020037;
        public static final int ease_chat_item_file=0x7f020038;
        public static final int ease_chat_location_normal=0x7f020039;
        public static final int ease_chat_location_selector=0x7f02003a;
        public static final int ease_chat_press_speak_btn=0x7f02003b;
        public static final int ease_chat_press_speak_btn_normal=0x7f02003c;
        public static final int ease_chat_press_speak_btn_pressed=0x7f02003d;
        public static final int ease_chat_send_btn_normal=0x7f02003e;
        public static final int ease_chat_send_btn_pressed=0x7f02003f;
        public static final int ease_chat_send_btn_selector=0x7f020040;
        public static final int ease_chat_takepic_normal=0x7f020041;
        public static final int ease_chat_takepic_selector=0x7f020042;
        public static final int ease_chat_video_call_receive=0x7f020043;
        public static final int ease_chat_video_call_self=0x7f020044;
        public static final int ease_chat_video_mask_to=0x7f020045;
        public static final int ease_chat_voice_call_receive=0x7f020046;
        public static final int ease_chat_voice_call_self=0x7f020047;
        public static final int ease_chatfrom_bg=0x7f020048;
        public static final int ease_chatfrom_bg_focused=0x7f020049;
        public static final int ease_chatfrom_bg_normal=0x7f02004a;
        public static final int ease_chatfrom_voice_playing=0x7f02004b;
        public static final int ease_chatfrom_voice_playing_f1=0x7f02004c;
        public static final int ease_chatfrom_voice_playing_f2=0x7f02004d;
        public static final int ease_chatfrom_voice_playing_f3=0x7f02004e;
        public static final int ease_chatting_biaoqing_btn_enable=0x7f02004f;
        public static final int ease_chatting_biaoqing_btn_normal=0x7f020050;
        public static final int ease_chatting_setmode_keyboard_btn=0x7f020051;
        public static final int ease_chatting_setmode_keyboard_btn_normal=0x7f020052;
        public static final int ease_chatting_setmode_keyboard_btn_pressed=0x7f020053;
        public static final int ease_chatting_setmode_voice_btn=0x7f020054;
        public static final int ease_chatting_setmode_voice_btn_normal=0x7f020055;
        public static final int ease_chatting_setmode_voice_btn_pressed=0x7f020056;
        public static final int ease_chatto_bg=0x7f020057;
        public static final int ease_chatto_bg_focused=0x7f020058;
        public static final int ease_chatto_bg_normal=0x7f020059;
        public static final int ease_chatto_voice_playing=0x7f02005a;
        public static final int ease_chatto_voice_playing_f1=0x7f02005b;
        public static final int ease_chatto_voice_playing_f2=0x7f02005c;
        public static final int ease_chatto_voice_playing_f3=0x7f02005d;
        public static final int ease_close_icon=0x7f02005e;
        public static final int ease_common_tab_bg=0x7f02005f;
        public static final int ease_contact_list_normal=0x7f020060;
        public static final int ease_contact_list_selected=0x7f020061;
        public static final int ease_conversation_normal=0x7f020062;
        public static final int ease_conversation_selected=0x7f020063;
        public static final int ease_default_avatar=0x7f020064;
        public static final int ease_default_image=0x7f020065;
        public static final int ease_delete_expression=0x7f020066;
        public static final int ease_dx_checkbox_gray_on=0x7f020067;
        public static final int ease_dx_checkbox_off=0x7f020068;
        public static final int ease_dx_checkbox_on=0x7f020069;
        public static final int ease_edit_text_bg=0x7f02006a;
        public static final int ease_group_icon=0x7f02006b;
        public static final int ease_groups_icon=0x7f02006c;
        public static final int ease_ic_launcher=0x7f02006d;
        public static final int ease_icon_marka=0x7f02006e;
        public static final int ease_input_bar_bg_active=0x7f02006f;
        public static final int ease_input_bar_bg_normal=0x7f020070;
        public static final int ease_location_msg=0x7f020071;
        public static final int ease_login_error_icon=0x7f020072;
        public static final int ease_mm_listitem=0x7f020073;
        public static final int ease_mm_listitem_disable=0x7f020074;
        public static final int ease_mm_listitem_grey=0x7f020075;
        public static final int ease_mm_listitem_grey_normal=0x7f020076;
        public static final int ease_mm_listitem_pressed=0x7f020077;
        public static final int ease_mm_listitem_simple=0x7f020078;
        public static final int ease_mm_title_back=0x7f020079;
        public static final int ease_mm_title_remove=0x7f02007a;
        public static final int ease_msg_state_fail_resend=0x7f02007b;
        public static final int ease_msg_state_fail_resend_pressed=0x7f02007c;
        public static final int ease_msg_state_failed_resend=0x7f02007d;
        public static final int ease_new_friends_icon=0x7f02007e;
        public static final int ease_open_icon=0x7f02007f;
        public static final int ease_record_animate_01=0x7f020080;
        public static final int ease_record_animate_02=0x7f020081;
        public static final int ease_record_animate_03=0x7f020082;
        public static final int ease_record_animate_04=0x7f020083;
        public static final int ease_record_animate_05=0x7f020084;
        public static final int ease_record_animate_06=0x7f020085;
        public static final int ease_record_animate_07=0x7f020086;
        public static final int ease_record_animate_08=0x7f020087;
        public static final int ease_record_animate_09=0x7f020088;
        public static final int ease_record_animate_10=0x7f020089;
        public static final int ease_record_animate_11=0x7f02008a;
        public static final int ease_record_animate_12=0x7f02008b;
        public static final int ease_record_animate_13=0x7f02008c;
        public static final int ease_record_animate_14=0x7f02008d;
        public static final int ease_recording_hint_bg=0x7f02008e;
        public static final int ease_recording_text_hint_bg=0x7f02008f;
        public static final int ease_seabar_input=0x7f020090;
        public static final int ease_search_bar_icon_normal=0x7f020091;
        public static final int ease_search_clear=0x7f020092;
        public static final int ease_search_clear_normal=0x7f020093;
        public static final int ease_search_clear_pressed=0x7f020094;
        public static final int ease_settings_normal=0x7f020095;
        public static final int ease_settings_selected=0x7f020096;
        public static final int ease_show_head_toast_bg=0x7f020097;
        public static final int ease_sidebar_background_pressed=0x7f020098;
        public static final int ease_slidetab_bg_press=0x7f020099;
        public static final int ease_timestampe_bg=0x7f02009a;
        public static final int ease_to_group_details_normal=0x7f02009b;
        public static final int ease_type_select_btn=0x7f02009c;
        public static final int ease_type_select_btn_nor=0x7f02009d;
        public static final int ease_type_select_btn_pressed=0x7f02009e;
        public static final int ease_unread_count_bg=0x7f02009f;
        public static final int ease_unread_dot=0x7f0200a0;
        public static final int ease_video_download_btn_nor=0x7f0200a1;
        public static final int ease_video_play_btn_small_nor=0x7f0200a2;
        public static final int ease_video_recorder_start_btn=0x7f0200a3;
        public static final int ease_video_recorder_stop_btn=0x7f0200a4;
        public static final int ease_voice_unread=0x7f0200a5;
        public static final int edit_text_bg=0x7f0200a6;
        public static final int ee_1=0x7f0200a7;
        public static final int ee_10=0x7f0200a8;
        public static final int ee_11=0x7f0200a9;
        public static final int ee_12=0x7f0200aa;
        public static final int ee_13=0x7f0200ab;
        public static final int ee_14=0x7f0200ac;
        public static final int ee_15=0x7f0200ad;
        public static final int ee_16=0x7f0200ae;
        public static final int ee_17=0x7f0200af;
        public static final int ee_18=0x7f0200b0;
        public static final int ee_19=0x7f0200b1;
        public static final int ee_2=0x7f0200b2;
        public static final int ee_20=0x7f0200b3;
        public static final int ee_21=0x7f0200b4;
        public static final int ee_22=0x7f0200b5;
        public static final int ee_23=0x7f0200b6;
        public static final int ee_24=0x7f0200b7;
        public static final int ee_25=0x7f0200b8;
        public static final int ee_26=0x7f0200b9;
        public static final int ee_27=0x7f0200ba;
        public static final int ee_28=0x7f0200bb;
        public static final int ee_29=0x7f0200bc;
        public static final int ee_3=0x7f0200bd;
        public static final int ee_30=0x7f0200be;
        public static final int ee_31=0x7f0200bf;
        public static final int ee_32=0x7f0200c0;
        public static final int ee_33=0x7f0200c1;
        public static final int ee_34=0x7f0200c2;
        public static final int ee_35=0x7f0200c3;
        public static final int ee_4=0x7f0200c4;
        public static final int ee_5=0x7f0200c5;
        public static final int ee_6=0x7f0200c6;
        public static final int ee_7=0x7f0200c7;
        public static final int ee_8=0x7f0200c8;
        public static final int ee_9=0x7f0200c9;
        public static final int em_actionbar_camera_icon=0x7f0200ca;
        public static final int em_add=0x7f0200cb;
        public static final int em_add_public_group=0x7f0200cc;
        public static final int em_app_panel_video_icon=0x7f0200cd;
        public static final int em_app_pref_bg=0x7f0200ce;
        public static final int em_appitem_del_btn=0x7f0200cf;
        public static final int em_appitem_del_btn_normal=0x7f0200d0;
        public static final int em_appitem_del_btn_pressed=0x7f0200d1;
        public static final int em_back=0x7f0200d2;
        public static final int em_blue_add=0x7f0200d3;
        public static final int em_btn_bottom_selector=0x7f0200d4;
        public static final int em_btn_gray_normal_shape=0x7f0200d5;
        public static final int em_btn_gray_pressed_shape=0x7f0200d6;
        public static final int em_btn_gray_selector=0x7f0200d7;
        public static final int em_btn_green_normal_shape=0x7f0200d8;
        public static final int em_btn_green_pressed_shape=0x7f0200d9;
        public static final int em_btn_green_selector=0x7f0200da;
        public static final int em_btn_logout_normal_shape=0x7f0200db;
        public static final int em_btn_logout_pressed_shape=0x7f0200dc;
        public static final int em_btn_style_alert_dialog_background=0x7f0200dd;
        public static final int em_btn_style_alert_dialog_special=0x7f0200de;
        public static final int em_btn_white_normal_shape=0x7f0200df;
        public static final int em_btn_white_pressed_shape=0x7f0200e0;
        public static final int em_btn_white_selector=0x7f0200e1;
        public static final int em_button_bg=0x7f0200e2;
        public static final int em_button_login_bg=0x7f0200e3;
        public static final int em_button_myprofile_selector=0x7f0200e4;
        public static final int em_button_normal_shape=0x7f0200e5;
        public static final int em_button_register_bg=0x7f0200e6;
        public static final int em_button_selector_shape=0x7f0200e7;
        public static final int em_call_answer_bg=0x7f0200e8;
        public static final int em_call_hangup_bg=0x7f0200e9;
        public static final int em_camera_switch_normal=0x7f0200ea;
        public static final int em_camera_switch_pressed=0x7f0200eb;
        public static final int em_camera_switch_selector=0x7f0200ec;
        public static final int em_chat_activity_selector=0x7f0200ed;
        public static final int em_chat_activty_normal=0x7f0200ee;
        public static final int em_chat_error_item_bg=0x7f0200ef;
        public static final int em_chat_file_normal=0x7f0200f0;
        public static final int em_chat_file_pressed=0x7f0200f1;
        public static final int em_chat_file_selector=0x7f0200f2;
        public static final int em_chat_video_call_normal=0x7f0200f3;
        public static final int em_chat_video_call_pressed=0x7f0200f4;
        public static final int em_chat_video_call_selector=0x7f0200f5;
        public static final int em_chat_video_normal=0x7f0200f6;
        public static final int em_chat_video_pressed=0x7f0200f7;
        public static final int em_chat_video_selector=0x7f0200f8;
        public static final int em_chat_voice_call_normal=0x7f0200f9;
        public static final int em_chat_voice_call_pressed=0x7f0200fa;
        public static final int em_chat_voice_call_selector=0x7f0200fb;
        public static final int em_checkbox_bg_gray_selector=0x7f0200fc;
        public static final int em_checkbox_bg_selector=0x7f0200fd;
        public static final int em_confirm_dialog_bg2=0x7f0200fe;
        public static final int em_confirm_dialog_bottom_bg=0x7f0200ff;
        public static final int em_confirm_dialog_top_bg=0x7f020100;
        public static final int em_contact_list_normal=0x7f020101;
        public static final int em_contact_list_selected=0x7f020102;
        public static final int em_contact_list_togroup=0x7f020103;
        public static final int em_context_menu_item_bg=0x7f020104;
        public static final int em_conversation_normal=0x7f020105;
        public static final int em_conversation_selected=0x7f020106;
        public static final int em_create_group=0x7f020107;
        public static final int em_default_avatar=0x7f020108;
        public static final int em_default_face=0x7f020109;
        public static final int em_default_image=0x7f02010a;
        public static final int em_delete_expression=0x7f02010b;
        public static final int em_dx_checkbox_gray_on=0x7f02010c;
        public static final int em_dx_checkbox_off=0x7f02010d;
        public static final int em_dx_checkbox_on=0x7f02010e;
        public static final int em_empty_photo=0x7f02010f;
        public static final int em_group_icon=0x7f020110;
        public static final int em_groups_icon=0x7f020111;
        public static final int em_ic_launcher=0x7f020112;
        public static final int em_ic_right_arrow=0x7f020113;
        public static final int em_icon_account=0x7f020114;
        public static final int em_icon_marka=0x7f020115;
        public static final int em_icon_mute_normal=0x7f020116;
        public static final int em_icon_mute_on=0x7f020117;
        public static final int em_icon_pwd=0x7f020118;
        public static final int em_icon_speaker_normal=0x7f020119;
        public static final int em_icon_speaker_on=0x7f02011a;
        public static final int em_input_bar_bg_active=0x7f02011b;
        public static final int em_input_bar_bg_normal=0x7f02011c;
        public static final int em_location_msg=0x7f02011d;
        public static final int em_login_error_icon=0x7f02011e;
        public static final int em_logo_uidemo=0x7f02011f;
        public static final int em_main_bottom_item_bg=0x7f020120;
        public static final int em_mm_listitem_disable=0x7f020121;
        public static final int em_mm_listitem_grey_normal=0x7f020122;
        public static final int em_mm_listitem_pressed=0x7f020123;
        public static final int em_mm_listitem_simple=0x7f020124;
        public static final int em_mm_title_act_btn=0x7f020125;
        public static final int em_mm_title_act_btn_normal=0x7f020126;
        public static final int em_mm_title_act_btn_pressed=0x7f020127;
        public static final int em_mm_title_back=0x7f020128;
        public static final int em_mm_title_remove=0x7f020129;
        public static final int em_msg_state_fail_resend=0x7f02012a;
        public static final int em_msg_state_fail_resend_pressed=0x7f02012b;
        public static final int em_new_friends_icon=0x7f02012c;
        public static final int em_nickename_input_bg=0x7f02012d;
        public static final int em_photogrid_list_selector=0x7f02012e;
        public static final int em_profile_headphoto_update_icon=0x7f02012f;
        public static final int em_red_circle=0x7f020130;
        public static final int em_right_arrow_icon=0x7f020131;
        public static final int em_roominfo_add_btn=0x7f020132;
        public static final int em_roominfo_add_btn_normal=0x7f020133;
        public static final int em_roominfo_add_btn_pressed=0x7f020134;
        public static final int em_seabar_input=0x7f020135;
        public static final int em_search_bar_icon_normal=0x7f020136;
        public static final int em_search_clear_normal=0x7f020137;
        public static final int em_search_clear_pressed=0x7f020138;
        public static final int em_settings_normal=0x7f020139;
        public static final int em_settings_selected=0x7f02013a;
        public static final int em_show_head_toast_bg=0x7f02013b;
        public static final int em_slidetab_bg_press=0x7f02013c;
        public static final int em_smiley_add_btn=0x7f02013d;
        public static final int em_smiley_add_btn_nor=0x7f02013e;
        public static final int em_smiley_add_btn_pressed=0x7f02013f;
        public static final int em_smiley_minus_btn=0x7f020140;
        public static final int em_smiley_minus_btn_nor=0x7f020141;
        public static final int em_smiley_minus_btn_pressed=0x7f020142;
        public static final int em_splash=0x7f020143;
        public static final int em_splash_gradient=0x7f020144;
        public static final int em_splash_logo=0x7f020145;
        public static final int em_tab_chat_bg=0x7f020146;
        public static final int em_tab_contact_list_bg=0x7f020147;
        public static final int em_tab_setting_bg=0x7f020148;
        public static final int em_tab_unread_bg=0x7f020149;
        public static final int em_to_group_details_normal=0x7f02014a;
        public static final int em_type_select_btn_nor=0x7f02014b;
        public static final int em_type_select_btn_pressed=0x7f02014c;
        public static final int em_unread_count_bg=0x7f02014d;
        public static final int em_unread_dot=0x7f02014e;
        public static final int em_video_download_btn_nor=0x7f02014f;
        public static final int em_video_play_btn_small_nor=0x7f020150;
        public static final int em_video_recorder_start_btn=0x7f020151;
        public static final int em_video_recorder_stop_btn=0x7f020152;
        public static final int em_voice_call_hangup_bg=0x7f020153;
        public static final int em_voice_unread=0x7f020154;
        public static final int em_welcom_logo=0x7f020155;
        public static final int fenxiang=0x7f020156;
        public static final int fjdq=0x7f020157;
        public static final int follow_num_bt_bg=0x7f020158;
        public static final int group_add=0x7f020159;
        public static final int group_minus=0x7f02015a;
        public static final int groups_icon=0x7f02015b;
        public static final int guide1=0x7f02015c;
        public static final int guide2=0x7f02015d;
        public static final int guide3=0x7f02015e;
        public static final int guide4=0x7f02015f;
        public static final int guide5=0x7f020160;
        public static final int gzsj=0x7f020161;
        public static final int hdtx=0x7f020162;
        public static final int ic_activity=0x7f020163;
        public static final int ic_activity_normal=0x7f020164;
        public static final int ic_activity_pressed=0x7f020165;
        public static final int ic_clear_content=0x7f020166;
        public static final int ic_geek=0x7f020167;
        public static final int ic_like_normal=0x7f020168;
        public static final int ic_like_selected=0x7f020169;
        public static final int ic_location=0x7f02016a;
        public static final int ic_pause=0x7f02016b;
        public static final int ic_plateform=0x7f02016c;
        public static final int ic_play=0x7f02016d;
        public static final int ic_profile_more=0x7f02016e;
        public static final int ic_promot_activity=0x7f02016f;
        public static final int ic_pulltorefresh_arrow=0x7f020170;
        public static final int ic_record=0x7f020171;
        public static final int ic_share=0x7f020172;
        public static final int ic_shop=0x7f020173;
        public static final int ic_time=0x7f020174;
        public static final int ic_voice=0x7f020175;
        public static final int icon_activity=0x7f020176;
        public static final int icon_add_normal=0x7f020177;
        public static final int icon_add_pressed=0x7f020178;
        public static final int icon_arrow_right=0x7f020179;
        public static final int icon_at=0x7f02017a;
        public static final int icon_camera=0x7f02017b;
        public static final int icon_checked=0x7f02017c;
        public static final int icon_enroll_num=0x7f02017d;
        public static final int icon_gallary=0x7f02017e;
        public static final int icon_group=0x7f02017f;
        public static final int icon_info=0x7f020180;
        public static final int icon_interest=0x7f020181;
        public static final int icon_message_add=0x7f020182;
        public static final int icon_minus_normal=0x7f020183;
        public static final int icon_minus_pressed=0x7f020184;
        public static final int icon_off=0x7f020185;
        public static final int icon_on=0x7f020186;
        public static final int icon_order=0x7f020187;
        public static final int icon_person=0x7f020188;
        public static final int icon_promot_activity=0x7f020189;
        public static final int icon_promot_activity_in_chat=0x7f02018a;
        public static final int icon_promot_close=0x7f02018b;
        public static final int icon_ren=0x7f02018c;
        public static final int icon_search=0x7f02018d;
        public static final int icon_setting=0x7f02018e;
        public static final int icon_splash=0x7f02018f;
        public static final int icon_start_chat_normal=0x7f020190;
        public static final int icon_start_chat_select_friend=0x7f020191;
        public static final int icon_start_chat_selected=0x7f020192;
        public static final int icon_switch=0x7f020193;
        public static final int icon_to_shop=0x7f020194;
        public static final int icon_unchecked=0x7f020195;
        public static final int im_selector_inputbar=0x7f020196;
        public static final int indicator_arrow=0x7f020197;
        public static final int indicator_bg_bottom=0x7f020198;
        public static final int indicator_bg_top=0x7f020199;
        public static final int input_bar_bg_active=0x7f02019a;
        public static final int input_bar_bg_normal=0x7f02019b;
        public static final int jj=0x7f02019c;
        public static final int label_bg=0x7f02019d;
        public static final int liuyan=0x7f02019e;
        public static final int loading_01=0x7f02019f;
        public static final int loading_02=0x7f0201a0;
        public static final int loading_03=0x7f0201a1;
        public static final int loading_04=0x7f0201a2;
        public static final int loading_05=0x7f0201a3;
        public static final int loading_06=0x7f0201a4;
        public static final int loading_07=0x7f0201a5;
        public static final int loading_08=0x7f0201a6;
        public static final int loading_09=0x7f0201a7;
        public static final int loading_10=0x7f0201a8;
        public static final int loading_11=0x7f0201a9;
        public static final int loading_12=0x7f0201aa;
        public static final int loading_splash_bg=0x7f0201ab;
        public static final int location_marker=0x7f0201ac;
        public static final int lp=0x7f0201ad;
        public static final int master_lable=0x7f0201ae;
        public static final int message_header_selector=0x7f0201af;
        public static final int message_input_plus=0x7f0201b0;
        public static final int message_input_plus_pressed=0x7f0201b1;
        public static final int minus=0x7f0201b2;
        public static final int myg=0x7f0201b3;
        public static final int normal_dot=0x7f0201b4;
        public static final int paste_normal=0x7f0201b5;
        public static final int paste_press=0x7f0201b6;
        public static final int paste_pressed=0x7f0201b7;
        public static final int plus=0x7f0201b8;
        public static final int progress_light=0x7f0201b9;
        public static final int progressbar_color=0x7f0201ba;
        public static final int qrcode_scan_line=0x7f0201bb;
        public static final int record_bg=0x7f0201bc;
        public static final int record_cancel=0x7f0201bd;
        public static final int regist_btn=0x7f0201be;
        public static final int regist_btn_normal=0x7f0201bf;
        public static final int regist_btn_pressed=0x7f0201c0;
        public static final int search_bar_icon_normal=0x7f0201c1;
        public static final int selected_dot=0x7f0201c2;
        public static final int selected_tick=0x7f0201c3;
        public static final int selector_like=0x7f0201c4;
        public static final int shap_round_cornor_gray=0x7f0201c5;
        public static final int shap_round_cornor_gray_border=0x7f0201c6;
        public static final int shap_round_cornor_red=0x7f0201c7;
        public static final int shap_round_cornor_red_border=0x7f0201c8;
        public static final int shap_round_cornor_red_discount=0x7f0201c9;
        public static final int shape_big_button=0x7f0201ca;
        public static final int shape_content=0x7f0201cb;
        public static final int shape_divider=0x7f0201cc;
        public static final int shape_edittext=0x7f0201cd;
        public static final int shape_gray_btn=0x7f0201ce;
        public static final int shape_progress_inverse=0x7f0201cf;
        public static final int shape_round_cornor_bg_lgray=0x7f0201d0;
        public static final int shape_round_cornor_bg_white=0x7f0201d1;
        public static final int shape_search=0x7f0201d2;
        public static final int shape_small_button=0x7f0201d3;
        public static final int shape_white_solid=0x7f0201d4;
        public static final int sign_bg=0x7f0201d5;
        public static final int spalsh=0x7f0201d6;
        public static final int spalsh_four=0x7f0201d7;
        public static final int spalsh_one=0x7f0201d8;
        public static final int spalsh_three=0x7f0201d9;
        public static final int spalsh_two=0x7f0201da;
        public static final int ssdk_auth_title_back=0x7f0201db;
        public static final int ssdk_back_arr=0x7f0201dc;
        public static final int ssdk_logo=0x7f0201dd;
        public static final int ssdk_oks_blue_point=0x7f0201de;
        public static final int ssdk_oks_classic_platform_corners_bg=0x7f0201df;
        public static final int ssdk_oks_light_blue_point=0x7f0201e0;
        public static final int ssdk_oks_logo_email=0x7f0201e1;
        public static final int ssdk_oks_logo_qq=0x7f0201e2;
        public static final int ssdk_oks_logo_sinaweibo=0x7f0201e3;
        public static final int ssdk_oks_logo_wechat=0x7f0201e4;
        public static final int ssdk_oks_logo_wechatfavorite=0x7f0201e5;
        public static final int ssdk_oks_logo_wechatmoments=0x7f0201e6;
        public static final int ssdk_oks_skyblue_logo_email_checked=0x7f0201e7;
        public static final int ssdk_title_div=0x7f0201e8;
        public static final int tag_selector=0x7f0201e9;
        public static final int txt_selector=0x7f0201ea;
        public static final int unchecked_tag=0x7f0201eb;
        public static final int up_triangle=0x7f0201ec;
        public static final int voice_to_short=0x7f0201ed;
        public static final int weizhi=0x7f0201ee;
        public static final int wheel_bg=0x7f0201ef;
        public static final int wheel_val=0x7f0201f0;
        public static final int wj=0x7f0201f1;
        public static final int y_chat_activity_icon_address=0x7f0201f2;
        public static final int y_chat_activity_icon_arrow=0x7f0201f3;
        public static final int y_chat_activity_icon_number=0x7f0201f4;
        public static final int y_chat_activity_icon_time=0x7f0201f5;
        public static final int y_chat_icon_activity=0x7f0201f6;
        public static final int y_chat_icon_add=0x7f0201f7;
        public static final int y_chat_icon_expression=0x7f0201f8;
        public static final int y_chat_icon_keyboard=0x7f0201f9;
        public static final int y_chat_icon_location=0x7f0201fa;
        public static final int y_chat_icon_photo=0x7f0201fb;
        public static final int y_chat_icon_record_normal=0x7f0201fc;
        public static final int y_chat_icon_record_pressed=0x7f0201fd;
        public static final int y_chat_icon_send=0x7f0201fe;
        public static final int y_chat_icon_voice=0x7f0201ff;
        public static final int y_logo=0x7f020200;
        public static final int y_menu_btn_main=0x7f020201;
        public static final int y_menu_btn_message=0x7f020202;
        public static final int y_menu_btn_profile=0x7f020203;
        public static final int y_menu_line=0x7f020204;
        public static final int y_menu_line_n=0x7f020205;
        public static final int y_menu_line_p=0x7f020206;
        public static final int y_menu_main_n=0x7f020207;
        public static final int y_menu_main_p=0x7f020208;
        public static final int y_menu_message_n=0x7f020209;
        public static final int y_menu_message_p=0x7f02020a;
        public static final int y_menu_profile_n=0x7f02020b;
        public static final int y_menu_profile_p=0x7f02020c;
        public static final int y_message_activity=0x7f02020d;
        public static final int y_message_followme=0x7f02020e;
        public static final int y_message_friend=0x7f02020f;
        public static final int y_message_myfollow=0x7f020210;
        public static final int y_message_nearmaster=0x7f020211;
        public static final int y_message_notify=0x7f020212;
        public static final int y_selectphoto_camera=0x7f020213;
        public static final int y_selectphoto_default=0x7f020214;
        public static final int y_selectphoto_select=0x7f020215;
        public static final int y_selectphoto_unselect=0x7f020216;
        public static final int y_shape_grey=0x7f020217;
        public static final int y_shape_red=0x7f020218;
        public static final int y_shape_red_circle=0x7f020219;
        public static final int y_shape_white=0x7f02021a;
        public static final int zhuce_takephoto=0x7f02021b;
    }
    public static final class id {
        public static final int HorizontalScrollView=0x7f0600f1;
        public static final int activity_img_0=0x7f060258;
        public static final int activity_img_1=0x7f060259;
        public static final int activity_img_2=0x7f06025a;
        public static final int activityremind_lv=0x7f0602ef;
        public static final int add_list_friends=0x7f0601a6;
        public static final int add_to_blacklist=0x7f060308;
        public static final int advertpager=0x7f060236;
        public static final int alert_message=0x7f060132;
        public static final int application_item=0x7f060203;
        public static final int autoScrollViewPager=0x7f06028d;
        public static final int auto_focus=0x7f06000e;
        public static final int avatar=0x7f060081;
        public static final int avatar_container=0x7f06014b;
        public static final int badge_delete=0x7f06021c;
        public static final int bmapView=0x7f06001e;
        public static final int both=0x7f060003;
        public static final int bt_add_account=0x7f0602b3;
        public static final int bt_login=0x7f0600ab;
        public static final int bt_regist=0x7f0600ac;
        public static final int btnOk=0x7f06003b;
        public static final int btn_add_to_group=0x7f0601c1;
        public static final int btn_address_list=0x7f0601cd;
        public static final int btn_answer_call=0x7f0601fa;
        public static final int btn_apply=0x7f060031;
        public static final int btn_cancel=0x7f060133;
        public static final int btn_confirm=0x7f060097;
        public static final int btn_container_address_list=0x7f0601cc;
        public static final int btn_container_conversation=0x7f0601ca;
        public static final int btn_container_setting=0x7f0601cf;
        public static final int btn_conversation=0x7f0601cb;
        public static final int btn_exit=0x7f060220;
        public static final int btn_exit_grp=0x7f0601bb;
        public static final int btn_exitdel_grp=0x7f0601bc;
        public static final int btn_follow=0x7f060177;
        public static final int btn_hangup_call=0x7f0601f7;
        public static final int btn_header_back=0x7f06010c;
        public static final int btn_location_send=0x7f06012c;
        public static final int btn_login=0x7f0602d1;
        public static final int btn_logout=0x7f06011f;
        public static final int btn_more=0x7f06019d;
        public static final int btn_next=0x7f06009c;
        public static final int btn_ok=0x7f060134;
        public static final int btn_press_to_speak=0x7f060197;
        public static final int btn_refuse_call=0x7f0601f9;
        public static final int btn_save=0x7f0601d8;
        public static final int btn_search=0x7f0600b9;
        public static final int btn_send=0x7f06019e;
        public static final int btn_set_mode_keyboard=0x7f060196;
        public static final int btn_set_mode_voice=0x7f060195;
        public static final int btn_setting=0x7f0601d0;
        public static final int btn_sign=0x7f060088;
        public static final int btn_submit=0x7f0600e1;
        public static final int btn_upgrade_cancel=0x7f060126;
        public static final int btn_upgrade_confirm=0x7f060125;
        public static final int bubble=0x7f060170;
        public static final int button_avatar=0x7f06021a;
        public static final int button_uploadlog=0x7f0601af;
        public static final int cancel_block=0x7f060268;
        public static final int cb=0x7f060276;
        public static final int cb_coupon=0x7f060079;
        public static final int cb_create_group=0x7f0600e8;
        public static final int cb_member_inviter=0x7f0601d6;
        public static final int cb_protocol=0x7f060030;
        public static final int cb_public=0x7f0601d4;
        public static final int chat_menu_container=0x7f06018f;
        public static final int chat_room_item=0x7f060205;
        public static final int chat_swipe_layout=0x7f060136;
        public static final int chatting_content_iv=0x7f060180;
        public static final int chatting_length_iv=0x7f060183;
        public static final int chatting_size_iv=0x7f060182;
        public static final int chatting_status_btn=0x7f060184;
        public static final int chatting_video_data_area=0x7f060181;
        public static final int checkbox=0x7f060227;
        public static final int chronometer=0x7f0601ed;
        public static final int clear_all_history=0x7f0601b6;
        public static final int close=0x7f06000d;
        public static final int common_header_container=0x7f060109;
        public static final int confirm_password=0x7f0601df;
        public static final int contact_list=0x7f060140;
        public static final int container=0x7f0600e0;
        public static final int container_to_group=0x7f0601ac;
        public static final int content=0x7f0602aa;
        public static final int content_container=0x7f06013f;
        public static final int create_group=0x7f0600e7;
        public static final int custom_position=0x7f0600bb;
        public static final int day=0x7f0602cd;
        public static final int decode=0x7f06000f;
        public static final int decode_failed=0x7f060010;
        public static final int decode_succeeded=0x7f060011;
        public static final int delete_contact=0x7f060307;
        public static final int delete_conversation=0x7f06030c;
        public static final int delever=0x7f060286;
        public static final int dialog_message=0x7f0602d8;
        public static final int disabled=0x7f060000;
        public static final int divider=0x7f060278;
        public static final int eXlistView=0x7f060251;
        public static final int edit_group_introduction=0x7f0601d3;
        public static final int edit_group_name=0x7f0601d2;
        public static final int edit_note=0x7f0601a8;
        public static final int edittext=0x7f0601b1;
        public static final int edittext_layout=0x7f060198;
        public static final int email_contanier=0x7f0601be;
        public static final int emojicon=0x7f060169;
        public static final int emojicon_menu_container=0x7f060193;
        public static final int encode_failed=0x7f060012;
        public static final int encode_succeeded=0x7f060013;
        public static final int etSerach=0x7f06008b;
        public static final int et_address=0x7f06002c;
        public static final int et_auth_code=0x7f06009a;
        public static final int et_business=0x7f060042;
        public static final int et_community_name=0x7f06002a;
        public static final int et_confirm_pwd=0x7f0600ff;
        public static final int et_contact=0x7f060044;
        public static final int et_contact_name=0x7f060037;
        public static final int et_content=0x7f060033;
        public static final int et_description=0x7f060029;
        public static final int et_detail=0x7f060077;
        public static final int et_identity_code=0x7f060026;
        public static final int et_input_nickname=0x7f0601d7;
        public static final int et_location=0x7f0600b0;
        public static final int et_message=0x7f0600e3;
        public static final int et_name=0x7f060035;
        public static final int et_newpwd=0x7f060039;
        public static final int et_oldpwd=0x7f060038;
        public static final int et_people_count=0x7f06007a;
        public static final int et_phone=0x7f06002d;
        public static final int et_price=0x7f060078;
        public static final int et_pwd=0x7f0600fe;
        public static final int et_real_name=0x7f060025;
        public static final int et_recommend=0x7f0600f5;
        public static final int et_search=0x7f0600b8;
        public static final int et_search_id=0x7f0601dc;
        public static final int et_sendmessage=0x7f060199;
        public static final int et_theme=0x7f0600af;
        public static final int et_theme_detail=0x7f0600e5;
        public static final int et_user_name=0x7f0600f8;
        public static final int et_user_password=0x7f0600fa;
        public static final int et_verifypwd=0x7f06003a;
        public static final int extend_menu=0x7f060192;
        public static final int extend_menu_container=0x7f060191;
        public static final int first_relayout=0x7f060294;
        public static final int fl_activity_pic=0x7f060297;
        public static final int fl_error_item=0x7f060142;
        public static final int fl_follow_users=0x7f06029a;
        public static final int fl_inner=0x7f0602be;
        public static final int fl_label=0x7f0600e4;
        public static final int fl_tags=0x7f06005c;
        public static final int flip=0x7f060008;
        public static final int floating_header=0x7f0601a0;
        public static final int footer_devide=0x7f06022c;
        public static final int footerlayout=0x7f06022b;
        public static final int fragment_container=0x7f0601d1;
        public static final int friend_bottom_slistview=0x7f0602f5;
        public static final int friend_top_slistview=0x7f0602f3;
        public static final int friend_top_slistview_line=0x7f0602f4;
        public static final int gallery01=0x7f060104;
        public static final int gridView=0x7f0601ad;
        public static final int gridView_photo=0x7f06023b;
        public static final int gridview=0x7f060009;
        public static final int group_activity=0x7f0602f7;
        public static final int group_content=0x7f0602f9;
        public static final int group_info=0x7f0602f8;
        public static final int group_item=0x7f060204;
        public static final int group_name=0x7f0601b2;
        public static final int gv=0x7f060034;
        public static final int gv_addition=0x7f0602ad;
        public static final int gv_other_activity=0x7f06004d;
        public static final int head_arrowImageView=0x7f0602ba;
        public static final int head_contentLayout=0x7f0602b9;
        public static final int head_lastUpdatedTextView=0x7f0602bd;
        public static final int head_progressBar=0x7f0602bb;
        public static final int head_tipsTextView=0x7f0602bc;
        public static final int header=0x7f06016b;
        public static final int header_1=0x7f060144;
        public static final int header_2=0x7f06014a;
        public static final int header_3=0x7f060156;
        public static final int header_4=0x7f06015c;
        public static final int header_5=0x7f060162;
        public static final int hide=0x7f0600eb;
        public static final int hor_nav_bar=0x7f06024c;
        public static final int hour=0x7f0602ce;
        public static final int hsv=0x7f06024d;
        public static final int ic_right_arrow=0x7f0601e7;
        public static final int icon=0x7f060064;
        public static final int image=0x7f06012d;
        public static final int imageView=0x7f060200;
        public static final int image_gridView_item=0x7f0602b8;
        public static final int image_left_finsh=0x7f06024f;
        public static final int image_xiangxi=0x7f060250;
        public static final int imageview=0x7f060221;
        public static final int img=0x7f060028;
        public static final int imgHead=0x7f060048;
        public static final int img_0=0x7f060261;
        public static final int img_1=0x7f060262;
        public static final int img_2=0x7f060263;
        public static final int img_3=0x7f060264;
        public static final int img_4=0x7f060265;
        public static final int img_5=0x7f060266;
        public static final int img_add=0x7f060055;
        public static final int img_add_img=0x7f0600f3;
        public static final int img_arrow=0x7f06023c;
        public static final int img_arrow1=0x7f0600c4;
        public static final int img_arrow2=0x7f0600c8;
        public static final int img_arrow3=0x7f0600cc;
        public static final int img_arrow4=0x7f0600cf;
        public static final int img_arrow5=0x7f0600d3;
        public static final int img_arrow6=0x7f0600d6;
        public static final int img_back=0x7f06009e;
        public static final int img_bg=0x7f0600d9;
        public static final int img_close=0x7f0600f0;
        public static final int img_delete=0x7f060290;
        public static final int img_empty=0x7f060291;
        public static final int img_guide=0x7f060121;
        public static final int img_head=0x7f0600c3;
        public static final int img_head_icon=0x7f0600da;
        public static final int img_icon=0x7f060129;
        public static final int img_interest=0x7f060128;
        public static final int img_item=0x7f060255;
        public static final int img_left=0x7f06029f;
        public static final int img_licence=0x7f060041;
        public static final int img_like=0x7f060086;
        public static final int img_logo=0x7f06003f;
        public static final int img_marker=0x7f06001f;
        public static final int img_minus=0x7f06005e;
        public static final int img_more=0x7f060047;
        public static final int img_owner=0x7f0600a1;
        public static final int img_pic=0x7f060056;
        public static final int img_play=0x7f0600ed;
        public static final int img_promot_activity=0x7f060234;
        public static final int img_right=0x7f0602a0;
        public static final int img_setting=0x7f0600dc;
        public static final int img_share=0x7f060087;
        public static final int img_voice=0x7f060068;
        public static final int indicator=0x7f0601aa;
        public static final int input_menu=0x7f06013b;
        public static final int item_bg=0x7f0602ec;
        public static final int item_close=0x7f06027a;
        public static final int item_icon=0x7f060279;
        public static final int item_image=0x7f0602ed;
        public static final int item_iv_avatar=0x7f0602e9;
        public static final int item_iv_icon=0x7f0602d9;
        public static final int item_iv_icon1=0x7f060145;
        public static final int item_iv_icon2=0x7f060151;
        public static final int item_iv_icon3=0x7f060157;
        public static final int item_iv_icon4=0x7f06015d;
        public static final int item_iv_icon5=0x7f060163;
        public static final int item_iv_photo=0x7f0602ea;
        public static final int item_select=0x7f0602ee;
        public static final int item_tv_btn=0x7f0602eb;
        public static final int item_tv_date=0x7f0602dd;
        public static final int item_tv_date1=0x7f060149;
        public static final int item_tv_date2=0x7f060155;
        public static final int item_tv_date3=0x7f06015b;
        public static final int item_tv_date4=0x7f060161;
        public static final int item_tv_date5=0x7f060167;
        public static final int item_tv_depict=0x7f0602dc;
        public static final int item_tv_depict1=0x7f060148;
        public static final int item_tv_depict2=0x7f060154;
        public static final int item_tv_depict3=0x7f06015a;
        public static final int item_tv_depict4=0x7f060160;
        public static final int item_tv_depict5=0x7f060166;
        public static final int item_tv_name=0x7f0602db;
        public static final int item_tv_name1=0x7f060147;
        public static final int item_tv_name2=0x7f060153;
        public static final int item_tv_name3=0x7f060159;
        public static final int item_tv_name4=0x7f06015f;
        public static final int item_tv_name5=0x7f060165;
        public static final int item_tv_number=0x7f0602da;
        public static final int item_tv_number1=0x7f060146;
        public static final int item_tv_number2=0x7f060152;
        public static final int item_tv_number3=0x7f060158;
        public static final int item_tv_number4=0x7f06015e;
        public static final int item_tv_number5=0x7f060164;
        public static final int iv_address=0x7f060175;
        public static final int iv_avatar=0x7f06021b;
        public static final int iv_avater=0x7f0602e6;
        public static final int iv_call_icon=0x7f060185;
        public static final int iv_circle=0x7f0602d7;
        public static final int iv_expression=0x7f06016d;
        public static final int iv_face_checked=0x7f06019c;
        public static final int iv_face_normal=0x7f06019b;
        public static final int iv_followme_avater=0x7f0602e3;
        public static final int iv_for_other_avater=0x7f0602e1;
        public static final int iv_handsfree=0x7f0601f6;
        public static final int iv_master_lable=0x7f060252;
        public static final int iv_mute=0x7f0601f5;
        public static final int iv_neterror=0x7f0601fe;
        public static final int iv_password=0x7f0601c6;
        public static final int iv_password2=0x7f0601de;
        public static final int iv_splash_logo=0x7f0601e1;
        public static final int iv_switch_close=0x7f0601a2;
        public static final int iv_switch_open=0x7f0601a1;
        public static final int iv_unread_voice=0x7f060188;
        public static final int iv_userhead=0x7f06016f;
        public static final int iv_username=0x7f0601c3;
        public static final int iv_voice=0x7f060186;
        public static final int launch_product_query=0x7f060014;
        public static final int light_btn=0x7f060306;
        public static final int lin_gridView_layout=0x7f06023a;
        public static final int line=0x7f0602a7;
        public static final int line_bottom=0x7f0602ac;
        public static final int list=0x7f060137;
        public static final int list_itease_layout=0x7f06016a;
        public static final int ll=0x7f060024;
        public static final int ll_1=0x7f0602ae;
        public static final int ll_activity_img=0x7f060257;
        public static final int ll_bar=0x7f060085;
        public static final int ll_black_list=0x7f060212;
        public static final int ll_bottom=0x7f0600ef;
        public static final int ll_bottom_container=0x7f0601f3;
        public static final int ll_brief=0x7f060057;
        public static final int ll_btns=0x7f0601ea;
        public static final int ll_button=0x7f06004e;
        public static final int ll_center=0x7f0600aa;
        public static final int ll_coming_call=0x7f0601f8;
        public static final int ll_container=0x7f0600bf;
        public static final int ll_custom_position=0x7f0600ba;
        public static final int ll_da_ren=0x7f060021;
        public static final int ll_diagnose=0x7f060214;
        public static final int ll_dot_container=0x7f06028e;
        public static final int ll_face_container=0x7f060138;
        public static final int ll_for_me=0x7f0602de;
        public static final int ll_for_other=0x7f0602e0;
        public static final int ll_friend_top_line=0x7f0602f2;
        public static final int ll_friend_top_slistview=0x7f0602f1;
        public static final int ll_group=0x7f060229;
        public static final int ll_img_container=0x7f0600f2;
        public static final int ll_kindergarten=0x7f060023;
        public static final int ll_left=0x7f0600bd;
        public static final int ll_line=0x7f0602b0;
        public static final int ll_loading=0x7f06017e;
        public static final int ll_nav_container=0x7f06024e;
        public static final int ll_open_invite=0x7f0601d5;
        public static final int ll_promot=0x7f06029c;
        public static final int ll_protocal=0x7f06002e;
        public static final int ll_recommend=0x7f0600f4;
        public static final int ll_record=0x7f0600ec;
        public static final int ll_right=0x7f0600be;
        public static final int ll_server_position=0x7f0600bc;
        public static final int ll_set_push_nick=0x7f060215;
        public static final int ll_shop=0x7f060022;
        public static final int ll_sj=0x7f060076;
        public static final int ll_surface_baseline=0x7f0601f2;
        public static final int ll_top_container=0x7f0601eb;
        public static final int ll_user=0x7f0601a9;
        public static final int ll_user_profile=0x7f060213;
        public static final int ll_users=0x7f060260;
        public static final int ll_voice_control=0x7f0601f4;
        public static final int lllll=0x7f06007b;
        public static final int load_progressbar=0x7f0600d7;
        public static final int loading=0x7f0601bd;
        public static final int loading_bar=0x7f06021d;
        public static final int loading_content=0x7f06022d;
        public static final int loading_layout=0x7f06012f;
        public static final int loading_text=0x7f06021e;
        public static final int local_surface=0x7f0601f1;
        public static final int lv=0x7f060020;
        public static final int mVideoView=0x7f060223;
        public static final int mainLayout=0x7f0601c8;
        public static final int main_bottom=0x7f0601c9;
        public static final int main_content=0x7f0602d2;
        public static final int main_navigation=0x7f0602d3;
        public static final int main_title=0x7f06029e;
        public static final int manualOnly=0x7f060004;
        public static final int menu_main=0x7f0602d4;
        public static final int menu_message=0x7f0602d5;
        public static final int menu_profile=0x7f0602d6;
        public static final int message=0x7f060150;
        public static final int message_list=0x7f06013c;
        public static final int message_lv=0x7f060143;
        public static final int mic_image=0x7f0601a4;
        public static final int min=0x7f0602cf;
        public static final int month=0x7f0602cc;
        public static final int msg_state=0x7f06014f;
        public static final int msg_status=0x7f060189;
        public static final int my_spinner=0x7f06027e;
        public static final int myfollow_lv=0x7f0602fa;
        public static final int name=0x7f06014d;
        public static final int nearmaster_content=0x7f0602fd;
        public static final int nearmaster_lv=0x7f06028f;
        public static final int nearmaster_people=0x7f0602fc;
        public static final int nearmaster_shop=0x7f0602fb;
        public static final int no_content=0x7f06022e;
        public static final int notice_lv=0x7f0602ff;
        public static final int open=0x7f06000c;
        public static final int opposite_surface=0x7f0601e9;
        public static final int other_activity=0x7f06004c;
        public static final int pager=0x7f06008a;
        public static final int password=0x7f0601c7;
        public static final int pb=0x7f060069;
        public static final int pb_bad=0x7f060095;
        public static final int pb_good=0x7f06008f;
        public static final int pb_load_local=0x7f06012e;
        public static final int pb_normal=0x7f060092;
        public static final int percentage=0x7f06017f;
        public static final int pg_upgrade=0x7f060127;
        public static final int photo_list=0x7f06010d;
        public static final int pics_container=0x7f0602b4;
        public static final int pics_radio_group=0x7f0602b6;
        public static final int pics_scroll=0x7f0602b5;
        public static final int pig=0x7f0602b7;
        public static final int preview_view=0x7f060304;
        public static final int primary_menu=0x7f060168;
        public static final int primary_menu_container=0x7f060190;
        public static final int progress=0x7f060293;
        public static final int progressBar=0x7f060130;
        public static final int progressBar1=0x7f06022f;
        public static final int progress_bar=0x7f060178;
        public static final int protocol_webview=0x7f0602a3;
        public static final int pu_scroll=0x7f0602f0;
        public static final int pullDownFromTop=0x7f060005;
        public static final int pullFromEnd=0x7f060002;
        public static final int pullFromStart=0x7f060001;
        public static final int pullUpFromBottom=0x7f060006;
        public static final int pull_to_refresh_image=0x7f0602bf;
        public static final int pull_to_refresh_progress=0x7f0602c0;
        public static final int pull_to_refresh_sub_text=0x7f0602c2;
        public static final int pull_to_refresh_text=0x7f0602c1;
        public static final int pullscroll=0x7f060235;
        public static final int query=0x7f06018d;
        public static final int quit=0x7f060015;
        public static final int rating_bar=0x7f0602a4;
        public static final int rb_self=0x7f060287;
        public static final int reco_img=0x7f0602c3;
        public static final int record_dialog_img=0x7f0602c8;
        public static final int record_dialog_txt=0x7f0602c9;
        public static final int record_path=0x7f0602c5;
        public static final int record_play=0x7f0602c6;
        public static final int record_start=0x7f0602c7;
        public static final int record_time=0x7f0602c4;
        public static final int recorder_start=0x7f060224;
        public static final int recorder_stop=0x7f060225;
        public static final int recording_hint=0x7f0601a5;
        public static final int rel_ltdaren=0x7f060102;
        public static final int rel_ltshangjia=0x7f060100;
        public static final int remembered_account=0x7f0602d0;
        public static final int remove=0x7f06030d;
        public static final int restart_preview=0x7f060016;
        public static final int return_scan_result=0x7f060017;
        public static final int rg=0x7f060285;
        public static final int rl=0x7f06027b;
        public static final int rl_1=0x7f06027f;
        public static final int rl_about=0x7f06011e;
        public static final int rl_about_miss=0x7f06001d;
        public static final int rl_about_user=0x7f06001b;
        public static final int rl_audio=0x7f06025d;
        public static final int rl_baby_age=0x7f0600d0;
        public static final int rl_bill=0x7f060247;
        public static final int rl_blacklist=0x7f0601b8;
        public static final int rl_block_list=0x7f060110;
        public static final int rl_bottom=0x7f060194;
        public static final int rl_change_group_name=0x7f0601b7;
        public static final int rl_clear_chat_history=0x7f060114;
        public static final int rl_daren=0x7f060249;
        public static final int rl_entry=0x7f060242;
        public static final int rl_error_item=0x7f060207;
        public static final int rl_face=0x7f06019a;
        public static final int rl_feedback=0x7f06011a;
        public static final int rl_grade=0x7f060118;
        public static final int rl_group=0x7f060226;
        public static final int rl_group_id=0x7f0601b3;
        public static final int rl_head=0x7f0600c1;
        public static final int rl_invite=0x7f060116;
        public static final int rl_layout_supreme_authority=0x7f0600ee;
        public static final int rl_modify_pwd=0x7f0600d4;
        public static final int rl_my_activity=0x7f060238;
        public static final int rl_my_community=0x7f06023f;
        public static final int rl_my_info=0x7f060237;
        public static final int rl_nickname=0x7f0601e5;
        public static final int rl_password=0x7f0601c5;
        public static final int rl_picture=0x7f06018c;
        public static final int rl_privacy=0x7f06010e;
        public static final int rl_searched_group=0x7f0601dd;
        public static final int rl_setting=0x7f060245;
        public static final int rl_sex=0x7f0600cd;
        public static final int rl_sign=0x7f0600c9;
        public static final int rl_switch_account=0x7f060243;
        public static final int rl_switch_block_groupmsg=0x7f0601b9;
        public static final int rl_switch_chatroom_owner_leave=0x7f060217;
        public static final int rl_switch_notification=0x7f060208;
        public static final int rl_switch_sound=0x7f06020b;
        public static final int rl_switch_speaker=0x7f060210;
        public static final int rl_switch_vibrate=0x7f06020e;
        public static final int rl_title=0x7f060084;
        public static final int rl_title_bar=0x7f0601da;
        public static final int rl_user_name=0x7f0600c5;
        public static final int rl_username=0x7f0601c2;
        public static final int rl_wallet=0x7f06023d;
        public static final int rl_welcome=0x7f060083;
        public static final int rl_yhxy=0x7f06011c;
        public static final int robot_item=0x7f060206;
        public static final int root_layout=0x7f0601e8;
        public static final int rotate=0x7f060007;
        public static final int scroll=0x7f0600e2;
        public static final int scrollview=0x7f06000b;
        public static final int search=0x7f0601a7;
        public static final int search_bar_view=0x7f06013e;
        public static final int search_book_contents_failed=0x7f060018;
        public static final int search_book_contents_succeeded=0x7f060019;
        public static final int search_clear=0x7f06018e;
        public static final int second_relayout=0x7f060295;
        public static final int secondary_title=0x7f0602a5;
        public static final int selectPhotoGridView=0x7f060108;
        public static final int selectfriend_lv=0x7f060301;
        public static final int selectgroup_lv=0x7f060302;
        public static final int selectuser_lv=0x7f060303;
        public static final int send=0x7f0602ab;
        public static final int sendLayout=0x7f0602a6;
        public static final int send_photos=0x7f0600ea;
        public static final int sex=0x7f060063;
        public static final int sidebar=0x7f06019f;
        public static final int signature=0x7f06016c;
        public static final int sp_age=0x7f0600fb;
        public static final int sp_fitage=0x7f06007d;
        public static final int splash_root=0x7f0601e0;
        public static final int swing_card=0x7f0601fd;
        public static final int swipe_layout=0x7f060219;
        public static final int swipe_refresh_layout=0x7f060230;
        public static final int switch_btn=0x7f0601ba;
        public static final int switch_notification=0x7f060209;
        public static final int switch_owner_leave=0x7f060218;
        public static final int switch_sound=0x7f06020c;
        public static final int switch_speaker=0x7f060211;
        public static final int switch_vibrate=0x7f06020f;
        public static final int tagLayout=0x7f060046;
        public static final int tb_activity=0x7f06003d;
        public static final int tb_chat_notification=0x7f060113;
        public static final int tb_dont_disturb=0x7f06006f;
        public static final int tb_receive_message=0x7f060054;
        public static final int tb_sign=0x7f06003c;
        public static final int tb_top_message=0x7f06006d;
        public static final int text=0x7f060135;
        public static final int textLayout=0x7f0602a9;
        public static final int textView=0x7f060131;
        public static final int text_submit=0x7f060107;
        public static final int textview=0x7f060222;
        public static final int textview1=0x7f06020a;
        public static final int textview2=0x7f06020d;
        public static final int textview4=0x7f060216;
        public static final int time=0x7f06014e;
        public static final int timePicker1=0x7f0602ca;
        public static final int timestamp=0x7f06016e;
        public static final int title=0x7f06012b;
        public static final int title_bar=0x7f06013a;
        public static final int titlebar_left=0x7f0601a3;
        public static final int titlebar_menu=0x7f0602f6;
        public static final int titlebar_right=0x7f060141;
        public static final int top=0x7f0602a8;
        public static final int topLayout=0x7f0601fb;
        public static final int top_bar=0x7f0601ab;
        public static final int tv_account=0x7f060082;
        public static final int tv_ack=0x7f06018a;
        public static final int tv_address=0x7f060174;
        public static final int tv_admin=0x7f0601bf;
        public static final int tv_bt=0x7f0602e8;
        public static final int tv_btn=0x7f0602e5;
        public static final int tv_call_monitor=0x7f0601f0;
        public static final int tv_call_state=0x7f0601ec;
        public static final int tv_calling_duration=0x7f0601fc;
        public static final int tv_chatcontent=0x7f06017d;
        public static final int tv_connect_errormsg=0x7f0601ff;
        public static final int tv_contact_details=0x7f0601db;
        public static final int tv_content=0x7f0602e7;
        public static final int tv_delivered=0x7f06018b;
        public static final int tv_file_name=0x7f060179;
        public static final int tv_file_size=0x7f06017a;
        public static final int tv_file_state=0x7f06017b;
        public static final int tv_followme_name=0x7f0602e4;
        public static final int tv_for_me_msg=0x7f0602df;
        public static final int tv_for_other_theme=0x7f0602e2;
        public static final int tv_group=0x7f060300;
        public static final int tv_groupName=0x7f06022a;
        public static final int tv_group_id=0x7f0601b4;
        public static final int tv_group_id_value=0x7f0601b5;
        public static final int tv_introduction=0x7f0601c0;
        public static final int tv_is_p2p=0x7f0601ee;
        public static final int tv_length=0x7f060187;
        public static final int tv_loading=0x7f060105;
        public static final int tv_location=0x7f06017c;
        public static final int tv_mobile=0x7f060067;
        public static final int tv_name=0x7f060066;
        public static final int tv_nick=0x7f0601ef;
        public static final int tv_nickname_description=0x7f0601d9;
        public static final int tv_number=0x7f060176;
        public static final int tv_ok=0x7f06010b;
        public static final int tv_search=0x7f0602fe;
        public static final int tv_select_photo=0x7f060106;
        public static final int tv_show_update=0x7f060124;
        public static final int tv_sytiaokuan=0x7f0600ad;
        public static final int tv_text=0x7f06021f;
        public static final int tv_theme=0x7f060172;
        public static final int tv_time=0x7f060173;
        public static final int tv_title=0x7f0601b0;
        public static final int tv_userid=0x7f060171;
        public static final int tv_version=0x7f0601ae;
        public static final int tv_ystiaokuan=0x7f0600ae;
        public static final int txt=0x7f06027d;
        public static final int txt_0=0x7f06026d;
        public static final int txt_1=0x7f06026e;
        public static final int txt_2=0x7f06026f;
        public static final int txt_3=0x7f060270;
        public static final int txt_4=0x7f060271;
        public static final int txt_5=0x7f060272;
        public static final int txt_6=0x7f060273;
        public static final int txt_7=0x7f060274;
        public static final int txt_a=0x7f060288;
        public static final int txt_about=0x7f06001c;
        public static final int txt_account=0x7f060099;
        public static final int txt_activity=0x7f060231;
        public static final int txt_add_addr=0x7f0600c0;
        public static final int txt_add_attention=0x7f060120;
        public static final int txt_add_care=0x7f0600dd;
        public static final int txt_add_conversation=0x7f0602a1;
        public static final int txt_addr=0x7f0602af;
        public static final int txt_address=0x7f060053;
        public static final int txt_allowance=0x7f0600b5;
        public static final int txt_area=0x7f06026c;
        public static final int txt_arrow=0x7f0600a2;
        public static final int txt_attention=0x7f060089;
        public static final int txt_b_a=0x7f0600d1;
        public static final int txt_baby_age=0x7f0600d2;
        public static final int txt_bad=0x7f060094;
        public static final int txt_bill=0x7f060248;
        public static final int txt_block=0x7f060075;
        public static final int txt_block_list=0x7f060111;
        public static final int txt_c=0x7f0600fc;
        public static final int txt_care=0x7f0600db;
        public static final int txt_chat_notification=0x7f060112;
        public static final int txt_circle=0x7f060232;
        public static final int txt_class=0x7f06012a;
        public static final int txt_classification=0x7f060233;
        public static final int txt_clear=0x7f060070;
        public static final int txt_clear_chat_history=0x7f060115;
        public static final int txt_comment=0x7f0600b7;
        public static final int txt_community=0x7f0600fd;
        public static final int txt_community_name=0x7f060269;
        public static final int txt_complain=0x7f060071;
        public static final int txt_complete=0x7f060045;
        public static final int txt_confirm=0x7f06009d;
        public static final int txt_contact=0x7f060052;
        public static final int txt_create=0x7f0600d8;
        public static final int txt_d=0x7f0600a6;
        public static final int txt_d_m=0x7f060284;
        public static final int txt_daren=0x7f060103;
        public static final int txt_default=0x7f06028b;
        public static final int txt_del=0x7f060073;
        public static final int txt_delivery=0x7f0600b4;
        public static final int txt_des=0x7f060062;
        public static final int txt_description=0x7f060051;
        public static final int txt_detail=0x7f06028a;
        public static final int txt_discount=0x7f0600b3;
        public static final int txt_distance=0x7f06005d;
        public static final int txt_district=0x7f060289;
        public static final int txt_dont_disturb=0x7f06006e;
        public static final int txt_empty_hint=0x7f060292;
        public static final int txt_enter=0x7f0600a8;
        public static final int txt_exit_group=0x7f0600a7;
        public static final int txt_favourable=0x7f0600b2;
        public static final int txt_feedback=0x7f06011b;
        public static final int txt_fit_age=0x7f06007c;
        public static final int txt_follow=0x7f06004f;
        public static final int txt_forget_pwd=0x7f0600f6;
        public static final int txt_get_captcha=0x7f06009b;
        public static final int txt_good=0x7f06008e;
        public static final int txt_grade=0x7f060119;
        public static final int txt_group=0x7f0602a2;
        public static final int txt_group_info=0x7f0600a0;
        public static final int txt_group_name=0x7f06006a;
        public static final int txt_group_order=0x7f06009f;
        public static final int txt_h=0x7f06007e;
        public static final int txt_head=0x7f0600c2;
        public static final int txt_header_title=0x7f06010a;
        public static final int txt_hot_value=0x7f06007f;
        public static final int txt_how_to_improve=0x7f060080;
        public static final int txt_img=0x7f060027;
        public static final int txt_img_licence=0x7f060040;
        public static final int txt_img_logo=0x7f06003e;
        public static final int txt_info=0x7f0602b1;
        public static final int txt_invite=0x7f060117;
        public static final int txt_item_name=0x7f060256;
        public static final int txt_item_num=0x7f0602b2;
        public static final int txt_join=0x7f0600df;
        public static final int txt_join_discussion=0x7f060299;
        public static final int txt_l=0x7f0600a5;
        public static final int txt_label=0x7f06029d;
        public static final int txt_labels=0x7f060043;
        public static final int txt_lastest_activity=0x7f06027c;
        public static final int txt_like_num=0x7f06029b;
        public static final int txt_location=0x7f06002b;
        public static final int txt_login=0x7f060123;
        public static final int txt_m_a=0x7f060239;
        public static final int txt_m_c=0x7f060240;
        public static final int txt_m_p=0x7f0600d5;
        public static final int txt_m_w=0x7f06023e;
        public static final int txt_make_friend=0x7f060050;
        public static final int txt_member_num=0x7f06026b;
        public static final int txt_message=0x7f06025c;
        public static final int txt_min=0x7f060282;
        public static final int txt_modify=0x7f06028c;
        public static final int txt_msg=0x7f06026a;
        public static final int txt_my_community=0x7f060241;
        public static final int txt_my_identity=0x7f060101;
        public static final int txt_my_nick_name=0x7f06006b;
        public static final int txt_my_position=0x7f0600e9;
        public static final int txt_my_sex=0x7f0600ce;
        public static final int txt_my_sign=0x7f0600cb;
        public static final int txt_n_n=0x7f0600a3;
        public static final int txt_name=0x7f060049;
        public static final int txt_nick_name=0x7f0600a4;
        public static final int txt_normal=0x7f060091;
        public static final int txt_num=0x7f06005b;
        public static final int txt_num_tick=0x7f060280;
        public static final int txt_order_num=0x7f060277;
        public static final int txt_organiser_name=0x7f060058;
        public static final int txt_overdue_date=0x7f060060;
        public static final int txt_plus=0x7f060281;
        public static final int txt_post_time=0x7f060254;
        public static final int txt_praise_rate=0x7f06008d;
        public static final int txt_price=0x7f06005f;
        public static final int txt_privacy=0x7f06010f;
        public static final int txt_progress=0x7f06025e;
        public static final int txt_promot=0x7f0600b6;
        public static final int txt_protocol=0x7f06002f;
        public static final int txt_purchase_name=0x7f0600b1;
        public static final int txt_quit=0x7f060072;
        public static final int txt_rate=0x7f060090;
        public static final int txt_rate2=0x7f060093;
        public static final int txt_rate3=0x7f060096;
        public static final int txt_region=0x7f06004a;
        public static final int txt_register=0x7f060122;
        public static final int txt_remind_other=0x7f0600e6;
        public static final int txt_report=0x7f060074;
        public static final int txt_s=0x7f0600ca;
        public static final int txt_scan=0x7f06024a;
        public static final int txt_search_type=0x7f06008c;
        public static final int txt_send_message=0x7f0600de;
        public static final int txt_setting=0x7f060246;
        public static final int txt_sex=0x7f060098;
        public static final int txt_shop_name=0x7f06025b;
        public static final int txt_show_recommend=0x7f0600f7;
        public static final int txt_sign=0x7f06004b;
        public static final int txt_start_time=0x7f060298;
        public static final int txt_state=0x7f060267;
        public static final int txt_submit=0x7f060032;
        public static final int txt_sum=0x7f060283;
        public static final int txt_switch=0x7f060244;
        public static final int txt_theme=0x7f060059;
        public static final int txt_theme_detail=0x7f060296;
        public static final int txt_tick=0x7f060253;
        public static final int txt_time=0x7f06005a;
        public static final int txt_time_length=0x7f06025f;
        public static final int txt_tips=0x7f060275;
        public static final int txt_title=0x7f060061;
        public static final int txt_top_message=0x7f06006c;
        public static final int txt_type=0x7f060036;
        public static final int txt_u_n=0x7f0600c6;
        public static final int txt_u_p=0x7f0600f9;
        public static final int txt_user_name=0x7f0600c7;
        public static final int txt_yhxy=0x7f06011d;
        public static final int unread_address_number=0x7f0601ce;
        public static final int unread_msg_number=0x7f06014c;
        public static final int update_blacklist=0x7f06030a;
        public static final int update_contacts=0x7f060309;
        public static final int update_groups=0x7f06030b;
        public static final int user_avatar=0x7f060065;
        public static final int user_head_avatar=0x7f0601e2;
        public static final int user_head_headphoto_update=0x7f0601e3;
        public static final int user_nickname=0x7f0601e6;
        public static final int user_state=0x7f060228;
        public static final int user_username=0x7f0601e4;
        public static final int username=0x7f0601c4;
        public static final int vPager=0x7f060139;
        public static final int version_name=0x7f06001a;
        public static final int video_data_area=0x7f060202;
        public static final int video_icon=0x7f060201;
        public static final int viewfinder_view=0x7f060305;
        public static final int viewpager=0x7f0600a9;
        public static final int voice_recorder=0x7f06013d;
        public static final int webview=0x7f06000a;
        public static final int year=0x7f0602cb;
    }
    public static final class layout {
        public static final int a_activity_about_us=0x7f030000;
        public static final int a_activity_amap_layout=0x7f030001;
        public static final int a_activity_apply_for_entry=0x7f030002;
        public static final int a_activity_daren_apply=0x7f030003;
        public static final int a_activity_feedback=0x7f030004;
        public static final int a_activity_group_info=0x7f030005;
        public static final int a_activity_kindergarten_apply=0x7f030006;
        public static final int a_activity_layout_my_wallet=0x7f030007;
        public static final int a_activity_modify_pwd=0x7f030008;
        public static final int a_activity_my_activity=0x7f030009;
        public static final int a_activity_privacy=0x7f03000a;
        public static final int a_activity_shop_apply=0x7f03000b;
        public static final int a_activity_tag=0x7f03000c;
        public static final int a_activity_user_profile=0x7f03000d;
        public static final int a_fragment_group_activity=0x7f03000e;
        public static final int a_fragment_group_info=0x7f03000f;
        public static final int a_fragment_location_nearby=0x7f030010;
        public static final int a_fragment_normal_user_profile=0x7f030011;
        public static final int a_fragment_recommand=0x7f030012;
        public static final int a_fragment_shop_profile=0x7f030013;
        public static final int a_fragment_type=0x7f030014;
        public static final int a_item_layout_add=0x7f030015;
        public static final int a_item_layout_group_activity=0x7f030016;
        public static final int a_item_layout_minus=0x7f030017;
        public static final int a_item_layout_wallet=0x7f030018;
        public static final int a_item_location_type=0x7f030019;
        public static final int a_item_recommand=0x7f03001a;
        public static final int a_item_sex_select=0x7f03001b;
        public static final int a_item_switch_account=0x7f03001c;
        public static final int a_layout_audio=0x7f03001d;
        public static final int a_layout_friends=0x7f03001e;
        public static final int a_layout_group_info_footer=0x7f03001f;
        public static final int a_layout_map_address=0x7f030020;
        public static final int a_layout_normal_daren_profile_pop=0x7f030021;
        public static final int a_layout_promot_activity_supreme_authority=0x7f030022;
        public static final int a_layout_select_sex=0x7f030023;
        public static final int a_layout_shop_profile_pop=0x7f030024;
        public static final int account_simple_item=0x7f030025;
        public static final int act_splash=0x7f030026;
        public static final int activity_activity_detail=0x7f030027;
        public static final int activity_asigned=0x7f030028;
        public static final int activity_attention_relation=0x7f030029;
        public static final int activity_choose_community=0x7f03002a;
        public static final int activity_classification=0x7f03002b;
        public static final int activity_comment=0x7f03002c;
        public static final int activity_confirm_activity=0x7f03002d;
        public static final int activity_edit_person_info=0x7f03002e;
        public static final int activity_find_pwd=0x7f03002f;
        public static final int activity_friends=0x7f030030;
        public static final int activity_group_info=0x7f030031;
        public static final int activity_group_nearby_info=0x7f030032;
        public static final int activity_index=0x7f030033;
        public static final int activity_input_act_info=0x7f030034;
        public static final int activity_item_detail=0x7f030035;
        public static final int activity_locations=0x7f030036;
        public static final int activity_manage_addr=0x7f030037;
        public static final int activity_maybe_interest=0x7f030038;
        public static final int activity_modify_user_info=0x7f030039;
        public static final int activity_my_activity=0x7f03003a;
        public static final int activity_mywebview=0x7f03003b;
        public static final int activity_near_by_tuan=0x7f03003c;
        public static final int activity_nearby_group=0x7f03003d;
        public static final int activity_profile=0x7f03003e;
        public static final int activity_promot_act_list=0x7f03003f;
        public static final int activity_promot_activity=0x7f030040;
        public static final int activity_promot_activity_list=0x7f030041;
        public static final int activity_promot_activity_old1_160214=0x7f030042;
        public static final int activity_provided_detail_layout=0x7f030043;
        public static final int activity_regist=0x7f030044;
        public static final int activity_regist_create_account=0x7f030045;
        public static final int activity_reset_pwd=0x7f030046;
        public static final int activity_ruzhu=0x7f030047;
        public static final int activity_scan_ic=0x7f030048;
        public static final int activity_selec_phtot_gridview=0x7f030049;
        public static final int activity_selectphoto=0x7f03004a;
        public static final int activity_setting=0x7f03004b;
        public static final int activity_shop=0x7f03004c;
        public static final int activity_shop_attentioned=0x7f03004d;
        public static final int activity_shop_favourable=0x7f03004e;
        public static final int activity_shop_near_by=0x7f03004f;
        public static final int activity_splash=0x7f030050;
        public static final int app_upgrade_dialog=0x7f030051;
        public static final int app_upgrade_notice=0x7f030052;
        public static final int big_imgs=0x7f030053;
        public static final int classification_list_item=0x7f030054;
        public static final int divider_line=0x7f030055;
        public static final int divider_zone=0x7f030056;
        public static final int ease_activity_baidumap=0x7f030057;
        public static final int ease_activity_show_big_image=0x7f030058;
        public static final int ease_activity_show_file=0x7f030059;
        public static final int ease_alert_dialog=0x7f03005a;
        public static final int ease_chat_menu_item=0x7f03005b;
        public static final int ease_chat_message_list=0x7f03005c;
        public static final int ease_commom_back_btn=0x7f03005d;
        public static final int ease_conversation_item=0x7f03005e;
        public static final int ease_emojicon=0x7f03005f;
        public static final int ease_expression_gridview=0x7f030060;
        public static final int ease_fragment_chat=0x7f030061;
        public static final int ease_fragment_contact_list=0x7f030062;
        public static final int ease_fragment_conversation_list=0x7f030063;
        public static final int ease_layout_chat_primary_menu=0x7f030064;
        public static final int ease_layout_emojicon_menu=0x7f030065;
        public static final int ease_row_chat_history=0x7f030066;
        public static final int ease_row_contact=0x7f030067;
        public static final int ease_row_expression=0x7f030068;
        public static final int ease_row_received_activity=0x7f030069;
        public static final int ease_row_received_file=0x7f03006a;
        public static final int ease_row_received_location=0x7f03006b;
        public static final int ease_row_received_message=0x7f03006c;
        public static final int ease_row_received_picture=0x7f03006d;
        public static final int ease_row_received_video=0x7f03006e;
        public static final int ease_row_received_video_call=0x7f03006f;
        public static final int ease_row_received_voice=0x7f030070;
        public static final int ease_row_received_voice_call=0x7f030071;
        public static final int ease_row_sent_activity=0x7f030072;
        public static final int ease_row_sent_file=0x7f030073;
        public static final int ease_row_sent_location=0x7f030074;
        public static final int ease_row_sent_message=0x7f030075;
        public static final int ease_row_sent_picture=0x7f030076;
        public static final int ease_row_sent_video=0x7f030077;
        public static final int ease_row_sent_video_call=0x7f030078;
        public static final int ease_row_sent_voice=0x7f030079;
        public static final int ease_row_sent_voice_call=0x7f03007a;
        public static final int ease_search_bar=0x7f03007b;
        public static final int ease_search_bar_with_padding=0x7f03007c;
        public static final int ease_showvideo_activity=0x7f03007d;
        public static final int ease_widget_chat_input_menu=0x7f03007e;
        public static final int ease_widget_chat_primary_menu=0x7f03007f;
        public static final int ease_widget_contact_list=0x7f030080;
        public static final int ease_widget_emojicon=0x7f030081;
        public static final int ease_widget_switch_button=0x7f030082;
        public static final int ease_widget_title_bar=0x7f030083;
        public static final int ease_widget_voice_recorder=0x7f030084;
        public static final int em_activity_add_contact=0x7f030085;
        public static final int em_activity_black_list=0x7f030086;
        public static final int em_activity_chat=0x7f030087;
        public static final int em_activity_choosevideoactivity=0x7f030088;
        public static final int em_activity_diagnose=0x7f030089;
        public static final int em_activity_edit=0x7f03008a;
        public static final int em_activity_group_blacklist=0x7f03008b;
        public static final int em_activity_group_details=0x7f03008c;
        public static final int em_activity_group_pick_contacts=0x7f03008d;
        public static final int em_activity_group_simle_details=0x7f03008e;
        public static final int em_activity_login=0x7f03008f;
        public static final int em_activity_main=0x7f030090;
        public static final int em_activity_new_friends_msg=0x7f030091;
        public static final int em_activity_new_group=0x7f030092;
        public static final int em_activity_offline_push=0x7f030093;
        public static final int em_activity_pick_contact_no_checkbox=0x7f030094;
        public static final int em_activity_public_groups=0x7f030095;
        public static final int em_activity_public_groups_search=0x7f030096;
        public static final int em_activity_register=0x7f030097;
        public static final int em_activity_show_file=0x7f030098;
        public static final int em_activity_splash=0x7f030099;
        public static final int em_activity_user_profile=0x7f03009a;
        public static final int em_activity_video_call=0x7f03009b;
        public static final int em_activity_voice_call=0x7f03009c;
        public static final int em_chat_neterror_item=0x7f03009d;
        public static final int em_choose_griditem=0x7f03009e;
        public static final int em_contacts_header=0x7f03009f;
        public static final int em_context_menu_for_image=0x7f0300a0;
        public static final int em_context_menu_for_location=0x7f0300a1;
        public static final int em_context_menu_for_text=0x7f0300a2;
        public static final int em_context_menu_for_video=0x7f0300a3;
        public static final int em_context_menu_for_voice=0x7f0300a4;
        public static final int em_fragment_chat=0x7f0300a5;
        public static final int em_fragment_chatroom=0x7f0300a6;
        public static final int em_fragment_contact_list=0x7f0300a7;
        public static final int em_fragment_conversation_list=0x7f0300a8;
        public static final int em_fragment_conversation_settings=0x7f0300a9;
        public static final int em_fragment_groups=0x7f0300aa;
        public static final int em_fragment_robots=0x7f0300ab;
        public static final int em_grid=0x7f0300ac;
        public static final int em_image_grid_fragment=0x7f0300ad;
        public static final int em_layout_loading_data=0x7f0300ae;
        public static final int em_listview_footer_view=0x7f0300af;
        public static final int em_logout_actionsheet=0x7f0300b0;
        public static final int em_main_botton_tab=0x7f0300b1;
        public static final int em_main_init_view=0x7f0300b2;
        public static final int em_recorder_activity=0x7f0300b3;
        public static final int em_row_add_group=0x7f0300b4;
        public static final int em_row_contact_with_checkbox=0x7f0300b5;
        public static final int em_row_group=0x7f0300b6;
        public static final int em_row_invite_msg=0x7f0300b7;
        public static final int em_row_robots=0x7f0300b8;
        public static final int em_search_bar_with_padding=0x7f0300b9;
        public static final int em_widget_contact_item=0x7f0300ba;
        public static final int footer_view=0x7f0300bb;
        public static final int fragment_attention=0x7f0300bc;
        public static final int fragment_classification=0x7f0300bd;
        public static final int fragment_group_order=0x7f0300be;
        public static final int fragment_hot=0x7f0300bf;
        public static final int fragment_hotsort=0x7f0300c0;
        public static final int fragment_main=0x7f0300c1;
        public static final int fragment_near_by=0x7f0300c2;
        public static final int fragment_profile=0x7f0300c3;
        public static final int fragment_promot_activity=0x7f0300c4;
        public static final int fragment_second=0x7f0300c5;
        public static final int horizontal_scroll_nav_bar=0x7f0300c6;
        public static final int input_txt_view=0x7f0300c7;
        public static final int item_activitys=0x7f0300c8;
        public static final int item_ai_gen=0x7f0300c9;
        public static final int item_asigned=0x7f0300ca;
        public static final int item_attention=0x7f0300cb;
        public static final int item_block_list=0x7f0300cc;
        public static final int item_comment=0x7f0300cd;
        public static final int item_community=0x7f0300ce;
        public static final int item_group_near_by=0x7f0300cf;
        public static final int item_group_near_by_header=0x7f0300d0;
        public static final int item_group_order=0x7f0300d1;
        public static final int item_hot=0x7f0300d2;
        public static final int item_like_list=0x7f0300d3;
        public static final int item_my_activity=0x7f0300d4;
        public static final int item_person=0x7f0300d5;
        public static final int item_person_group_info=0x7f0300d6;
        public static final int item_promot_activity=0x7f0300d7;
        public static final int item_promot_activity2=0x7f0300d8;
        public static final int item_promot_activity_location=0x7f0300d9;
        public static final int item_promot_group=0x7f0300da;
        public static final int item_remind=0x7f0300db;
        public static final int item_sendpublish=0x7f0300dc;
        public static final int item_shop_attentioned=0x7f0300dd;
        public static final int item_shop_near_by=0x7f0300de;
        public static final int item_tag=0x7f0300df;
        public static final int l_account_listview=0x7f0300e0;
        public static final int layout_activity_detail_confirm=0x7f0300e1;
        public static final int layout_addition_item=0x7f0300e2;
        public static final int layout_address=0x7f0300e3;
        public static final int layout_auto_scroll_view_pager=0x7f0300e4;
        public static final int layout_block_list=0x7f0300e5;
        public static final int layout_deletable_image_view=0x7f0300e6;
        public static final int layout_delivery_way=0x7f0300e7;
        public static final int layout_empty_view=0x7f0300e8;
        public static final int layout_guide=0x7f0300e9;
        public static final int layout_header_activity_detail=0x7f0300ea;
        public static final int layout_header_promot_activity=0x7f0300eb;
        public static final int layout_label=0x7f0300ec;
        public static final int layout_list_view=0x7f0300ed;
        public static final int layout_main_title=0x7f0300ee;
        public static final int layout_popup_message=0x7f0300ef;
        public static final int layout_protocol_webview=0x7f0300f0;
        public static final int layout_rank_header=0x7f0300f1;
        public static final int layout_secondary_title=0x7f0300f2;
        public static final int layout_send=0x7f0300f3;
        public static final int layout_set_num=0x7f0300f4;
        public static final int layout_shop_header=0x7f0300f5;
        public static final int line_title=0x7f0300f6;
        public static final int my_account_spinner=0x7f0300f7;
        public static final int my_viewpager=0x7f0300f8;
        public static final int other_home_gv_item=0x7f0300f9;
        public static final int pthotgridview_item=0x7f0300fa;
        public static final int pull_list_head=0x7f0300fb;
        public static final int pull_to_refresh_header_horizontal=0x7f0300fc;
        public static final int pull_to_refresh_header_vertical=0x7f0300fd;
        public static final int reco_img=0x7f0300fe;
        public static final int record_audio=0x7f0300ff;
        public static final int record_dialog=0x7f030100;
        public static final int timepicker=0x7f030101;
        public static final int tuan_list_item=0x7f030102;
        public static final int what_new_five=0x7f030103;
        public static final int what_new_four=0x7f030104;
        public static final int what_new_one=0x7f030105;
        public static final int what_new_three=0x7f030106;
        public static final int what_new_two=0x7f030107;
        public static final int y_activity_login=0x7f030108;
        public static final int y_activity_main=0x7f030109;
        public static final int y_dialog_loading=0x7f03010a;
        public static final int y_expression_gridview=0x7f03010b;
        public static final int y_item_message=0x7f03010c;
        public static final int y_item_message_activityremind=0x7f03010d;
        public static final int y_item_message_friend_followme=0x7f03010e;
        public static final int y_item_message_friendcircle=0x7f03010f;
        public static final int y_item_message_myfollow=0x7f030110;
        public static final int y_item_message_nearmaster=0x7f030111;
        public static final int y_item_message_notice=0x7f030112;
        public static final int y_item_message_selectfriend=0x7f030113;
        public static final int y_item_message_selectgroup=0x7f030114;
        public static final int y_item_message_selectuser=0x7f030115;
        public static final int y_message_header=0x7f030116;
        public static final int y_selectphoto_item=0x7f030117;
        public static final int y_ui_message=0x7f030118;
        public static final int y_ui_message_activityremind=0x7f030119;
        public static final int y_ui_message_friend_followme=0x7f03011a;
        public static final int y_ui_message_friendcircle=0x7f03011b;
        public static final int y_ui_message_group=0x7f03011c;
        public static final int y_ui_message_group_activity=0x7f03011d;
        public static final int y_ui_message_group_info=0x7f03011e;
        public static final int y_ui_message_myfollow=0x7f03011f;
        public static final int y_ui_message_nearmaster=0x7f030120;
        public static final int y_ui_message_nearmaster_pager=0x7f030121;
        public static final int y_ui_message_nearusers=0x7f030122;
        public static final int y_ui_message_notice=0x7f030123;
        public static final int y_ui_message_selectfriend=0x7f030124;
        public static final int y_ui_message_selectgroup=0x7f030125;
        public static final int y_ui_message_selectuser=0x7f030126;
        public static final int zxing_activity_main=0x7f030127;
    }
    public static final class menu {
        public static final int em_context_contact_list=0x7f0c0000;
        public static final int em_context_tab_contact=0x7f0c0001;
        public static final int em_delete_contact=0x7f0c0002;
        public static final int em_delete_message=0x7f0c0003;
        public static final int em_remove_from_blacklist=0x7f0c0004;
    }
    public static final class raw {
        public static final int beep=0x7f050000;
        public static final int em_outgoing=0x7f050001;
    }
    public static final class string {
        public static final int Add_a_button_was_clicked=0x7f0800b9;
        public static final int Add_a_friend=0x7f08007f;
        public static final int Add_group_members_fail=0x7f0800b2;
        public static final int Agree_with_failure=0x7f0800fc;
        public static final int Agreed_to_your_group_chat_application=0x7f0800d1;
        public static final int Application_and_notify=0x7f080051;
        public static final int Apply_to_the_group_of=0x7f0800f6;
        public static final int Are_agree_with=0x7f0800f9;
        public static final int Are_connected_to_each_other=0x7f0800e7;
        public static final int Are_logged_out=0x7f0800e2;
        public static final int Are_moving_to_blacklist=0x7f0800ae;
        public static final int Are_removed=0x7f0800bb;
        public static final int Cant_chat_with_yourself=0x7f08009f;
        public static final int Change_the_group_name=0x7f080102;
        public static final int Confirm_password_cannot_be_empty=0x7f0800da;
        public static final int Connection_failure=0x7f0800ec;
        public static final int Current_version=0x7f080059;
        public static final int Delete_failed=0x7f0800a1;
        public static final int Delete_the_contact=0x7f080100;
        public static final int Did_not_download=0x7f0800f3;
        public static final int Dissolve_group_chat_tofail=0x7f0800b1;
        public static final int Download_the_pictures=0x7f0800e3;
        public static final int Download_the_pictures_new=0x7f0800e4;
        public static final int Empty_the_chat_record=0x7f080063;
        public static final int Exit_the_group_chat=0x7f08007b;
        public static final int Exit_the_group_chat_failure=0x7f0800b0;
        public static final int Failed_to_create_groups=0x7f0800d6;
        public static final int Failed_to_download_file=0x7f0800e5;
        public static final int Failed_to_get_group_chat_information=0x7f0800bd;
        public static final int Failed_to_join_the_group_chat=0x7f0800c2;
        public static final int File_does_not_exist=0x7f080094;
        public static final int Group_chat=0x7f080077;
        public static final int Group_chat_information=0x7f080066;
        public static final int Group_chat_profile=0x7f08005e;
        public static final int Group_name_cannot_be_empty=0x7f0800d4;
        public static final int Group_of_Lord=0x7f080067;
        public static final int Hands_free=0x7f080071;
        public static final int Has_agreed_to=0x7f0800f7;
        public static final int Has_agreed_to_your_friend_request=0x7f0800f4;
        public static final int Has_been_cancelled=0x7f08008f;
        public static final int Has_refused_to=0x7f0800f8;
        public static final int Have_downloaded=0x7f0800f2;
        public static final int In_the_call=0x7f0800ea;
        public static final int Into_the_blacklist=0x7f0800f1;
        public static final int Introduction=0x7f080068;
        public static final int Invite_you_to_join_a_group_chat=0x7f0800d0;
        public static final int Is_download_voice_click_later=0x7f0800fd;
        public static final int Is_landing=0x7f0800c8;
        public static final int Is_moved_into_blacklist=0x7f0800a2;
        public static final int Is_not_yet_connected_to_the_server=0x7f0800e8;
        public static final int Is_sending_a_request=0x7f0800be;
        public static final int Is_the_registered=0x7f0800dc;
        public static final int Is_to_create_a_group_chat=0x7f0800d5;
        public static final int Is_unblock=0x7f0800b3;
        public static final int Join_the_group_chat=0x7f0800c1;
        public static final int Log_Upload_failed=0x7f0800a4;
        public static final int Log_uploaded_successfully=0x7f0800a3;
        public static final int Login_failed=0x7f0800cb;
        public static final int Logoff_notification=0x7f0800d2;
        public static final int Making_sure_your_location=0x7f080083;
        public static final int Modify_the_group_name_successful=0x7f0800ac;
        public static final int Move_into_blacklist_failure=0x7f08009c;
        public static final int Move_into_blacklist_success=0x7f08009b;
        public static final int Move_into_the_blacklist_new=0x7f080101;
        public static final int Network_error=0x7f080082;
        public static final int Not_Set=0x7f08005a;
        public static final int Open_group_chat=0x7f080061;
        public static final int Open_group_members_invited=0x7f080060;
        public static final int Open_the_equipment_failure=0x7f0800d9;
        public static final int Password_cannot_be_empty=0x7f0800c6;
        public static final int Please_enter_a_username=0x7f08007c;
        public static final int Recording_without_permission=0x7f080098;
        public static final int Refused=0x7f080089;
        public static final int Registered_successfully=0x7f0800dd;
        public static final int Registration_failed=0x7f0800e1;
        public static final int Remove_the_notification=0x7f0800d3;
        public static final int Removed_from_the_failure=0x7f080086;
        public static final int Request_add_buddy_failure=0x7f080081;
        public static final int Request_to_add_you_as_a_friend=0x7f0800f5;
        public static final int Request_to_join=0x7f0800bf;
        public static final int Select_the_contact=0x7f080065;
        public static final int Send_the_following_pictures=0x7f0800fe;
        public static final int Send_voice_need_sdcard_support=0x7f080097;
        public static final int Shielding_of_the_message=0x7f080064;
        public static final int Sync_Groups_From_Server=0x7f08012a;
        public static final int The_delete_button_is_clicked=0x7f0800b8;
        public static final int The_file_is_not_greater_than_10_m=0x7f080095;
        public static final int The_new_group_chat=0x7f08005c;
        public static final int The_other_is_hang_up=0x7f0800ef;
        public static final int The_other_is_not_online=0x7f08008b;
        public static final int The_other_is_on_the_phone=0x7f08008c;
        public static final int The_other_is_on_the_phone_please=0x7f0800ee;
        public static final int The_other_party_did_not_answer=0x7f08008d;
        public static final int The_other_party_did_not_answer_new=0x7f0800f0;
        public static final int The_other_party_has_refused_to=0x7f08008a;
        public static final int The_other_party_is_not_online=0x7f0800ed;
        public static final int The_other_party_refused_to_accept=0x7f0800eb;
        public static final int The_recording_time_is_too_short=0x7f080099;
        public static final int The_video_to_start=0x7f0800d7;
        public static final int This_user_is_already_your_friend=0x7f08007e;
        public static final int To_join_the_chat=0x7f080069;
        public static final int Two_input_password=0x7f0800db;
        public static final int Upload_the_log=0x7f08005b;
        public static final int User_already_exists=0x7f0800df;
        public static final int User_name_cannot_be_empty=0x7f0800c5;
        public static final int Version_number_is_wrong=0x7f0800e6;
        public static final int Video_footage=0x7f0800c4;
        public static final int Whether_the_public=0x7f08005f;
        public static final int Whether_to_empty_all_chats=0x7f080096;
        public static final int Whether_to_send=0x7f0800d8;
        public static final int action_settings=0x7f08018f;
        public static final int add_friend=0x7f080054;
        public static final int add_public_chat_room=0x7f080129;
        public static final int add_public_group_chat=0x7f080104;
        public static final int address_book=0x7f08004e;
        public static final int agree=0x7f080076;
        public static final int and=0x7f080198;
        public static final int answer=0x7f080073;
        public static final int app_name=0x7f08018d;
        public static final int are_empty_group_of_news=0x7f0800aa;
        public static final int attach_activity=0x7f080131;
        public static final int attach_file=0x7f080011;
        public static final int attach_location=0x7f08000f;
        public static final int attach_picture=0x7f08000d;
        public static final int attach_smile=0x7f08000c;
        public static final int attach_take_pic=0x7f08000e;
        public static final int attach_video=0x7f080010;
        public static final int attach_video_call=0x7f080013;
        public static final int attach_voice_call=0x7f080012;
        public static final int back=0x7f080008;
        public static final int be_removing=0x7f080087;
        public static final int being_added=0x7f0800a7;
        public static final int black_item=0x7f080056;
        public static final int blacklist=0x7f080062;
        public static final int book_black=0x7f08004c;
        public static final int button_add=0x7f080039;
        public static final int button_cancel=0x7f080036;
        public static final int button_logout=0x7f080025;
        public static final int button_pushtotalk=0x7f08000a;
        public static final int button_save=0x7f080037;
        public static final int button_search=0x7f080038;
        public static final int button_send=0x7f08000b;
        public static final int button_uploadlog=0x7f080026;
        public static final int call_duration=0x7f080088;
        public static final int can_not_connect_chat_server_connection=0x7f0800ce;
        public static final int cancel=0x7f080028;
        public static final int cant_find_pictures=0x7f080093;
        public static final int change_the_group_name_failed_please=0x7f0800ad;
        public static final int chat_room=0x7f080078;
        public static final int chatroom_allow_owner_leave=0x7f080108;
        public static final int chatset=0x7f08004a;
        public static final int chatting_is_dissolution=0x7f0800a9;
        public static final int clear_all_records=0x7f08002b;
        public static final int clear_records=0x7f08002a;
        public static final int confirm_forward_to=0x7f08003e;
        public static final int confirm_resend=0x7f080020;
        public static final int confirm_the_members=0x7f0800bc;
        public static final int confirmpassword=0x7f08006e;
        public static final int connect_conflict=0x7f080044;
        public static final int connect_failuer_toast=0x7f080021;
        public static final int copy=0x7f080023;
        public static final int copy_message=0x7f08001b;
        public static final int darenaplyxieyi=0x7f08019a;
        public static final int delete=0x7f08001e;
        public static final int delete_conversation=0x7f08001a;
        public static final int delete_conversation_messages=0x7f080019;
        public static final int delete_message=0x7f080018;
        public static final int delete_video=0x7f08001d;
        public static final int delete_voice=0x7f08001c;
        public static final int deleting=0x7f0800a0;
        public static final int diagnose=0x7f080057;
        public static final int did_not_answer=0x7f08008e;
        public static final int direct_call=0x7f0800fa;
        public static final int dismiss_group=0x7f080103;
        public static final int dissolution_group_hint=0x7f080042;
        public static final int dl_cancel=0x7f080120;
        public static final int dl_msg_local_upload=0x7f08011b;
        public static final int dl_msg_take_photo=0x7f08011c;
        public static final int dl_ok=0x7f08011f;
        public static final int dl_title_upload_photo=0x7f08011a;
        public static final int dl_update_nick=0x7f080122;
        public static final int dl_update_photo=0x7f080123;
        public static final int dl_waiting=0x7f080124;
        public static final int downwaiting=0x7f08006f;
        public static final int ease_user_remove=0x7f080045;
        public static final int em_user_remove=0x7f080132;
        public static final int error_send_invalid_content=0x7f080110;
        public static final int error_send_not_in_the_group=0x7f080111;
        public static final int exit_group=0x7f080043;
        public static final int exit_group_hint=0x7f080041;
        public static final int expression=0x7f080085;
        public static final int failed_to_load_data=0x7f080113;
        public static final int failed_to_move_into=0x7f0800af;
        public static final int file=0x7f080033;
        public static final int forward=0x7f080024;
        public static final int get_failed_please_check=0x7f0800a5;
        public static final int gorup_not_found=0x7f080105;
        public static final int group_chat=0x7f080053;
        public static final int group_id=0x7f080109;
        public static final int group_is_blocked=0x7f0800b5;
        public static final int group_name=0x7f08005d;
        public static final int group_not_existed=0x7f08010d;
        public static final int group_of_shielding=0x7f0800b6;
        public static final int group_search_failed=0x7f08010e;
        public static final int hang_up=0x7f080072;
        public static final int hanging_up=0x7f080115;
        public static final int have_connected_with=0x7f0800e9;
        public static final int have_you_removed=0x7f0800cd;
        public static final int illegal_user_name=0x7f080116;
        public static final int input_new_nick_hint=0x7f08010b;
        public static final int is_down_please_wait=0x7f08007a;
        public static final int is_modify_the_group_name=0x7f0800ab;
        public static final int is_quit_the_group_chat=0x7f0800a8;
        public static final int join_public_group=0x7f080107;
        public static final int list_is_for=0x7f0800c9;
        public static final int location_message=0x7f08002d;
        public static final int location_prefix=0x7f08002f;
        public static final int location_recv=0x7f08002c;
        public static final int login=0x7f08006a;
        public static final int login_failure_failed=0x7f0800ca;
        public static final int logout=0x7f08003f;
        public static final int logout_hint=0x7f080040;
        public static final int messages_are_empty=0x7f080133;
        public static final int move_out_backlist=0x7f08010a;
        public static final int move_up_to_cancel=0x7f080015;
        public static final int mute=0x7f080070;
        public static final int network_anomalies=0x7f0800de;
        public static final int network_isnot_available=0x7f08003b;
        public static final int network_unavailable=0x7f080022;
        public static final int newchat=0x7f080075;
        public static final int newnotify=0x7f080048;
        public static final int nickname=0x7f080119;
        public static final int nickname_description=0x7f08010f;
        public static final int no_more_messages=0x7f080106;
        public static final int not_add_myself=0x7f08007d;
        public static final int not_connect_to_server=0x7f080091;
        public static final int not_delete_myself=0x7f0800ba;
        public static final int not_download=0x7f080079;
        public static final int notify=0x7f080047;
        public static final int now_refresh_list=0x7f080050;
        public static final int ok=0x7f080027;
        public static final int password=0x7f08006c;
        public static final int people=0x7f0800a6;
        public static final int picture=0x7f080031;
        public static final int please_check=0x7f080084;
        public static final int please_set_the_current=0x7f0800c7;
        public static final int prompt=0x7f080029;
        public static final int pull_to_refresh=0x7f080191;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f080003;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f080005;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f080004;
        public static final int pull_to_refresh_pull_label=0x7f080000;
        public static final int pull_to_refresh_refreshing_label=0x7f080002;
        public static final int pull_to_refresh_release_label=0x7f080001;
        public static final int push_nick=0x7f080058;
        public static final int receive_the_passthrough=0x7f0800cc;
        public static final int recoding_fail=0x7f08003c;
        public static final int recording_video=0x7f08002e;
        public static final int refreshing=0x7f080192;
        public static final int refreshing_group_list=0x7f080112;
        public static final int regist=0x7f080199;
        public static final int register=0x7f08006d;
        public static final int registration_failed_without_permission=0x7f0800e0;
        public static final int relay_call=0x7f0800fb;
        public static final int release_to_cancel=0x7f080016;
        public static final int release_to_refresh=0x7f080190;
        public static final int remove_group_of=0x7f0800b4;
        public static final int resend=0x7f08001f;
        public static final int robot_chat=0x7f080117;
        public static final int save=0x7f080009;
        public static final int save_new_nickname=0x7f080052;
        public static final int scan_text=0x7f080194;
        public static final int sd_card_does_not_exist=0x7f080092;
        public static final int search=0x7f080055;
        public static final int search_header=0x7f08003a;
        public static final int search_new=0x7f0800ff;
        public static final int search_pubic_group=0x7f08010c;
        public static final int searching=0x7f080114;
        public static final int select_contacts=0x7f08003d;
        public static final int send_fail=0x7f080017;
        public static final int send_failure_please=0x7f08009a;
        public static final int send_successful=0x7f080080;
        public static final int send_the_request_is=0x7f0800c0;
        public static final int session=0x7f08004d;
        public static final int set=0x7f080046;
        public static final int setting=0x7f08004f;
        public static final int setting_nickname=0x7f08011e;
        public static final int shake=0x7f080049;
        public static final int shopaplyxieyi=0x7f08019b;
        public static final int ssdk_alipay=0x7f080185;
        public static final int ssdk_alipay_client_inavailable=0x7f080155;
        public static final int ssdk_baidutieba=0x7f080182;
        public static final int ssdk_baidutieba_client_inavailable=0x7f080153;
        public static final int ssdk_bluetooth=0x7f080178;
        public static final int ssdk_douban=0x7f080165;
        public static final int ssdk_dropbox=0x7f08016f;
        public static final int ssdk_email=0x7f080160;
        public static final int ssdk_evernote=0x7f080167;
        public static final int ssdk_facebook=0x7f08015c;
        public static final int ssdk_facebookmessenger=0x7f080181;
        public static final int ssdk_flickr=0x7f08016d;
        public static final int ssdk_foursquare=0x7f08016a;
        public static final int ssdk_google_plus_client_inavailable=0x7f08014a;
        public static final int ssdk_googleplus=0x7f080169;
        public static final int ssdk_instagram=0x7f080171;
        public static final int ssdk_instagram_client_inavailable=0x7f08014d;
        public static final int ssdk_instapager_email_or_password_incorrect=0x7f080180;
        public static final int ssdk_instapager_login_html=0x7f080135;
        public static final int ssdk_instapaper=0x7f08017b;
        public static final int ssdk_instapaper_email=0x7f08017c;
        public static final int ssdk_instapaper_login=0x7f08017e;
        public static final int ssdk_instapaper_logining=0x7f08017f;
        public static final int ssdk_instapaper_pwd=0x7f08017d;
        public static final int ssdk_kaixin=0x7f08015f;
        public static final int ssdk_kakaostory=0x7f080176;
        public static final int ssdk_kakaostory_client_inavailable=0x7f080151;
        public static final int ssdk_kakaotalk=0x7f080175;
        public static final int ssdk_kakaotalk_client_inavailable=0x7f080150;
        public static final int ssdk_laiwang=0x7f080183;
        public static final int ssdk_laiwang_client_inavailable=0x7f080154;
        public static final int ssdk_laiwangmoments=0x7f080184;
        public static final int ssdk_line=0x7f080177;
        public static final int ssdk_line_client_inavailable=0x7f08014f;
        public static final int ssdk_linkedin=0x7f080168;
        public static final int ssdk_mingdao=0x7f080174;
        public static final int ssdk_mingdao_share_content=0x7f080189;
        public static final int ssdk_neteasemicroblog=0x7f080164;
        public static final int ssdk_oks_cancel=0x7f080136;
        public static final int ssdk_oks_finish=0x7f080137;
        public static final int ssdk_oks_list_friends=0x7f08013f;
        public static final int ssdk_oks_multi_share=0x7f08013b;
        public static final int ssdk_oks_pull_to_refresh=0x7f080141;
        public static final int ssdk_oks_refreshing=0x7f080143;
        public static final int ssdk_oks_release_to_refresh=0x7f080142;
        public static final int ssdk_oks_select_a_friend=0x7f080145;
        public static final int ssdk_oks_select_one_plat_at_least=0x7f08013e;
        public static final int ssdk_oks_shake2share=0x7f080144;
        public static final int ssdk_oks_share=0x7f08013a;
        public static final int ssdk_oks_share_canceled=0x7f08013d;
        public static final int ssdk_oks_share_completed=0x7f08013c;
        public static final int ssdk_oks_share_failed=0x7f080140;
        public static final int ssdk_oks_share_to=0x7f080139;
        public static final int ssdk_oks_sharing=0x7f080138;
        public static final int ssdk_pinterest=0x7f08016c;
        public static final int ssdk_pinterest_client_inavailable=0x7f08014c;
        public static final int ssdk_pocket=0x7f08017a;
        public static final int ssdk_qq=0x7f08016b;
        public static final int ssdk_qq_client_inavailable=0x7f08014b;
        public static final int ssdk_qzone=0x7f080158;
        public static final int ssdk_renren=0x7f08015e;
        public static final int ssdk_share_to_baidutieba=0x7f080186;
        public static final int ssdk_share_to_mingdao=0x7f08018a;
        public static final int ssdk_share_to_qq=0x7f080188;
        public static final int ssdk_share_to_qzone=0x7f080187;
        public static final int ssdk_share_to_qzone_default=0x7f08018b;
        public static final int ssdk_shortmessage=0x7f080161;
        public static final int ssdk_sinaweibo=0x7f080156;
        public static final int ssdk_sohumicroblog=0x7f080162;
        public static final int ssdk_sohusuishenkan=0x7f080163;
        public static final int ssdk_tencentweibo=0x7f080157;
        public static final int ssdk_tumblr=0x7f08016e;
        public static final int ssdk_twitter=0x7f08015d;
        public static final int ssdk_use_login_button=0x7f08018c;
        public static final int ssdk_vkontakte=0x7f080170;
        public static final int ssdk_website=0x7f080147;
        public static final int ssdk_wechat=0x7f080159;
        public static final int ssdk_wechat_client_inavailable=0x7f080149;
        public static final int ssdk_wechatfavorite=0x7f08015b;
        public static final int ssdk_wechatmoments=0x7f08015a;
        public static final int ssdk_weibo_oauth_regiseter=0x7f080146;
        public static final int ssdk_weibo_upload_content=0x7f080148;
        public static final int ssdk_whatsapp=0x7f080179;
        public static final int ssdk_whatsapp_client_inavailable=0x7f080152;
        public static final int ssdk_yixin=0x7f080172;
        public static final int ssdk_yixin_client_inavailable=0x7f08014e;
        public static final int ssdk_yixinmoments=0x7f080173;
        public static final int ssdk_youdao=0x7f080166;
        public static final int sure_to_empty_this=0x7f0800b7;
        public static final int sytiaokuan=0x7f080196;
        public static final int temporary_does_not=0x7f0800c3;
        public static final int text_ack_msg=0x7f080006;
        public static final int text_delivered_msg=0x7f080007;
        public static final int the_current_group=0x7f08009e;
        public static final int the_current_network=0x7f0800cf;
        public static final int title_user_profile=0x7f080118;
        public static final int toast_nick_not_isnull=0x7f080121;
        public static final int toast_no_support=0x7f08011d;
        public static final int toast_updatenick_fail=0x7f080126;
        public static final int toast_updatenick_success=0x7f080125;
        public static final int toast_updatephoto_fail=0x7f080128;
        public static final int toast_updatephoto_success=0x7f080127;
        public static final int txt_net_not_available=0x7f08018e;
        public static final int unable_to_connect=0x7f080074;
        public static final int unable_to_get_loaction=0x7f080090;
        public static final int update_black_list=0x7f08012c;
        public static final int update_black_list_failed=0x7f08012f;
        public static final int update_contact_list=0x7f08012b;
        public static final int update_contact_list_failed=0x7f08012e;
        public static final int update_groups=0x7f08012d;
        public static final int update_groups_failed=0x7f080130;
        public static final int updating=0x7f080193;
        public static final int use_tip=0x7f080195;
        public static final int user_already_in_contactlist=0x7f080134;
        public static final int user_card=0x7f080014;
        public static final int user_name=0x7f08006b;
        public static final int video=0x7f080032;
        public static final int voice=0x7f080030;
        public static final int voice_call=0x7f080035;
        public static final int voice_prefix=0x7f080034;
        public static final int yangshengqi=0x7f08004b;
        public static final int you_are_group=0x7f08009d;
        public static final int ystiaokuan=0x7f080197;
    }
    public static final class style {
        public static final int AnimBottom=0x7f0a0006;
        public static final int AnimFade=0x7f0a0004;
        public static final int AnimFade2=0x7f0a0005;
        public static final int AnimHead=0x7f0a0009;
        public static final int AnimTop=0x7f0a0007;
        public static final int AnimTop2=0x7f0a0008;
        public static final int Anim_style=0x7f0a000a;
        public static final int Anim_style2=0x7f0a000b;
        public static final int AppTheme=0x7f0a0000;
        public static final int CustomDialogTheme=0x7f0a0017;
        public static final int HeadScale=0x7f0a0012;
        public static final int MyAlertDialog=0x7f0a000f;
        public static final int MyDialogStyle=0x7f0a000e;
        public static final int MyDialogStyleBottom=0x7f0a0010;
        public static final int MyDialogStyleTop=0x7f0a0011;
        public static final int RecordDialogStyle=0x7f0a0030;
        public static final int Theme_dialog=0x7f0a0032;
        public static final int bottom_line_edit_text_style=0x7f0a0014;
        public static final int chat_content_date_style=0x7f0a0001;
        public static final int chat_text_date_style=0x7f0a0003;
        public static final int chat_text_name_style=0x7f0a0002;
        public static final int devide_line_eee=0x7f0a0013;
        public static final int dialog_style=0x7f0a0016;
        public static final int fontLargeBlack=0x7f0a0018;
        public static final int fontLargeRed=0x7f0a0019;
        public static final int fontNormalBlack=0x7f0a001c;
        public static final int fontNormalGray=0x7f0a001d;
        public static final int fontNormalLightGray=0x7f0a001e;
        public static final int fontNormalRed=0x7f0a001a;
        public static final int fontNormalWhite=0x7f0a0022;
        public static final int fontSmallBlack=0x7f0a001f;
        public static final int fontSmallGray=0x7f0a0020;
        public static final int fontSmallRed=0x7f0a001b;
        public static final int fontSmallWhite=0x7f0a0023;
        public static final int fontTinyWhite=0x7f0a0024;
        public static final int fontWeaken=0x7f0a0021;
        public static final int horizontal_slide=0x7f0a000c;
        public static final int lable_fontTiny=0x7f0a0025;
        public static final int main_navigation_style=0x7f0a0015;
        public static final int myProgressBarStyleLarge=0x7f0a002f;
        public static final int nornal_style=0x7f0a000d;
        public static final int progress_upgrade=0x7f0a0031;
        public static final int style_act_detail_text_view=0x7f0a0026;
        public static final int style_common_big_button=0x7f0a002d;
        public static final int style_common_small_button=0x7f0a002e;
        public static final int style_discount=0x7f0a0028;
        public static final int style_login_edittext=0x7f0a002a;
        public static final int style_pop=0x7f0a002b;
        public static final int style_price=0x7f0a0029;
        public static final int style_profile_button=0x7f0a002c;
        public static final int style_progress_bar=0x7f0a0027;
    }
    public static final class styleable {
        /** Attributes that can be used with a CircleImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleImageView_border_color com.wellevex.babyact:border_color}</code></td><td> 用于设置标示颜色，默认为白色 </td></tr>
           <tr><td><code>{@link #CircleImageView_border_overlay com.wellevex.babyact:border_overlay}</code></td><td> 用于设置标示是否覆盖图片，默认为false </td></tr>
           <tr><td><code>{@link #CircleImageView_border_width com.wellevex.babyact:border_width}</code></td><td> 用于设置标示外框的宽度，默认为2dp </td></tr>
           </table>
           @see #CircleImageView_border_color
           @see #CircleImageView_border_overlay
           @see #CircleImageView_border_width
         */
        public static final int[] CircleImageView = {
            0x7f010015, 0x7f010016, 0x7f010017
        };
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#border_color}
          attribute's value can be found in the {@link #CircleImageView} array.


          <p>Description:
             用于设置标示颜色，默认为白色
          @attr description
          */
        public static final int CircleImageView_border_color = 1;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#border_overlay}
          attribute's value can be found in the {@link #CircleImageView} array.


          <p>Description:
             用于设置标示是否覆盖图片，默认为false
          @attr description
          */
        public static final int CircleImageView_border_overlay = 2;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#border_width}
          attribute's value can be found in the {@link #CircleImageView} array.


          <p>Description:
             用于设置标示外框的宽度，默认为2dp
          @attr description
          */
        public static final int CircleImageView_border_width = 0;
        /** Attributes that can be used with a ContactItemView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ContactItemView_contactItemImage com.wellevex.babyact:contactItemImage}</code></td><td> 联系人的头像 </td></tr>
           <tr><td><code>{@link #ContactItemView_contactItemName com.wellevex.babyact:contactItemName}</code></td><td> 联系人的名称 </td></tr>
           </table>
           @see #ContactItemView_contactItemImage
           @see #ContactItemView_contactItemName
         */
        public static final int[] ContactItemView = {
            0x7f010036, 0x7f010037
        };
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#contactItemImage}
          attribute's value can be found in the {@link #ContactItemView} array.


          <p>Description:
             联系人的头像
          @attr description
          */
        public static final int ContactItemView_contactItemImage = 0;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#contactItemName}
          attribute's value can be found in the {@link #ContactItemView} array.


          <p>Description:
             联系人的名称
          @attr description
          */
        public static final int ContactItemView_contactItemName = 1;
        /** Attributes that can be used with a EaseChatExtendMenu.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #EaseChatExtendMenu_numColumns com.wellevex.babyact:numColumns}</code></td><td></td></tr>
           </table>
           @see #EaseChatExtendMenu_numColumns
         */
        public static final int[] EaseChatExtendMenu = {
            0x7f01002e
        };
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#numColumns}
          attribute's value can be found in the {@link #EaseChatExtendMenu} array.
          */
        public static final int EaseChatExtendMenu_numColumns = 0;
        /** Attributes that can be used with a EaseChatMessageList.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #EaseChatMessageList_msgListMyBubbleBackground com.wellevex.babyact:msgListMyBubbleBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #EaseChatMessageList_msgListOtherBubbleBackground com.wellevex.babyact:msgListOtherBubbleBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #EaseChatMessageList_msgListShowUserAvatar com.wellevex.babyact:msgListShowUserAvatar}</code></td><td></td></tr>
           <tr><td><code>{@link #EaseChatMessageList_msgListShowUserNick com.wellevex.babyact:msgListShowUserNick}</code></td><td></td></tr>
           </table>
           @see #EaseChatMessageList_msgListMyBubbleBackground
           @see #EaseChatMessageList_msgListOtherBubbleBackground
           @see #EaseChatMessageList_msgListShowUserAvatar
           @see #EaseChatMessageList_msgListShowUserNick
         */
        public static final int[] EaseChatMessageList = {
            0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020
        };
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#msgListMyBubbleBackground}
          attribute's value can be found in the {@link #EaseChatMessageList} array.
          */
        public static final int EaseChatMessageList_msgListMyBubbleBackground = 0;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#msgListOtherBubbleBackground}
          attribute's value can be found in the {@link #EaseChatMessageList} array.
          */
        public static final int EaseChatMessageList_msgListOtherBubbleBackground = 1;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#msgListShowUserAvatar}
          attribute's value can be found in the {@link #EaseChatMessageList} array.
          */
        public static final int EaseChatMessageList_msgListShowUserAvatar = 2;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#msgListShowUserNick}
          attribute's value can be found in the {@link #EaseChatMessageList} array.
          */
        public static final int EaseChatMessageList_msgListShowUserNick = 3;
        /** Attributes that can be used with a EaseContactList.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #EaseContactList_ctsListPrimaryTextColor com.wellevex.babyact:ctsListPrimaryTextColor}</code></td><td> 主要内容字体的颜色 </td></tr>
           <tr><td><code>{@link #EaseContactList_ctsListPrimaryTextSize com.wellevex.babyact:ctsListPrimaryTextSize}</code></td><td> 主要内容字体的大小 </td></tr>
           <tr><td><code>{@link #EaseContactList_ctsListShowSiderBar com.wellevex.babyact:ctsListShowSiderBar}</code></td><td> 是否显示右边的有字母索引的侧边栏 </td></tr>
           <tr><td><code>{@link #EaseContactList_ctsListInitialLetterBg com.wellevex.babyact:ctsListInitialLetterBg}</code></td><td> 字母索引提示的背景 </td></tr>
           <tr><td><code>{@link #EaseContactList_ctsListInitialLetterColor com.wellevex.babyact:ctsListInitialLetterColor}</code></td><td> 字母索引提示的字体颜色 </td></tr>
           </table>
           @see #EaseContactList_ctsListPrimaryTextColor
           @see #EaseContactList_ctsListPrimaryTextSize
           @see #EaseContactList_ctsListShowSiderBar
           @see #EaseContactList_ctsListInitialLetterBg
           @see #EaseContactList_ctsListInitialLetterColor
         */
        public static final int[] EaseContactList = {
            0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b
        };
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ctsListInitialLetterBg}
          attribute's value can be found in the {@link #EaseContactList} array.


          <p>Description:
             字母索引提示的背景
          @attr description
          */
        public static final int EaseContactList_ctsListInitialLetterBg = 3;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ctsListInitialLetterColor}
          attribute's value can be found in the {@link #EaseContactList} array.


          <p>Description:
             字母索引提示的字体颜色
          @attr description
          */
        public static final int EaseContactList_ctsListInitialLetterColor = 4;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ctsListPrimaryTextColor}
          attribute's value can be found in the {@link #EaseContactList} array.


          <p>Description:
             主要内容字体的颜色
          @attr description
          */
        public static final int EaseContactList_ctsListPrimaryTextColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ctsListPrimaryTextSize}
          attribute's value can be found in the {@link #EaseContactList} array.


          <p>Description:
             主要内容字体的大小
          @attr description
          */
        public static final int EaseContactList_ctsListPrimaryTextSize = 1;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ctsListShowSiderBar}
          attribute's value can be found in the {@link #EaseContactList} array.


          <p>Description:
             是否显示右边的有字母索引的侧边栏
          @attr description
          */
        public static final int EaseContactList_ctsListShowSiderBar = 2;
        /** Attributes that can be used with a EaseConversationList.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #EaseConversationList_cvsListPrimaryTextColor com.wellevex.babyact:cvsListPrimaryTextColor}</code></td><td> 主要内容字体的颜色 </td></tr>
           <tr><td><code>{@link #EaseConversationList_cvsListSecondaryTextColor com.wellevex.babyact:cvsListSecondaryTextColor}</code></td><td> 次要内容字体的颜色 </td></tr>
           <tr><td><code>{@link #EaseConversationList_cvsListTimeTextColor com.wellevex.babyact:cvsListTimeTextColor}</code></td><td> 显示消息时间的字体颜色 </td></tr>
           <tr><td><code>{@link #EaseConversationList_cvsListPrimaryTextSize com.wellevex.babyact:cvsListPrimaryTextSize}</code></td><td> 主要内容字体的大小 </td></tr>
           <tr><td><code>{@link #EaseConversationList_cvsListSecondaryTextSize com.wellevex.babyact:cvsListSecondaryTextSize}</code></td><td> 次要内容字体的大小 </td></tr>
           <tr><td><code>{@link #EaseConversationList_cvsListTimeTextSize com.wellevex.babyact:cvsListTimeTextSize}</code></td><td> 显示消息时间的字体大小 </td></tr>
           </table>
           @see #EaseConversationList_cvsListPrimaryTextColor
           @see #EaseConversationList_cvsListSecondaryTextColor
           @see #EaseConversationList_cvsListTimeTextColor
           @see #EaseConversationList_cvsListPrimaryTextSize
           @see #EaseConversationList_cvsListSecondaryTextSize
           @see #EaseConversationList_cvsListTimeTextSize
         */
        public static final int[] EaseConversationList = {
            0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025,
            0x7f010026
        };
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#cvsListPrimaryTextColor}
          attribute's value can be found in the {@link #EaseConversationList} array.


          <p>Description:
             主要内容字体的颜色
          @attr description
          */
        public static final int EaseConversationList_cvsListPrimaryTextColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#cvsListPrimaryTextSize}
          attribute's value can be found in the {@link #EaseConversationList} array.


          <p>Description:
             主要内容字体的大小
          @attr description
          */
        public static final int EaseConversationList_cvsListPrimaryTextSize = 3;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#cvsListSecondaryTextColor}
          attribute's value can be found in the {@link #EaseConversationList} array.


          <p>Description:
             次要内容字体的颜色
          @attr description
          */
        public static final int EaseConversationList_cvsListSecondaryTextColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#cvsListSecondaryTextSize}
          attribute's value can be found in the {@link #EaseConversationList} array.


          <p>Description:
             次要内容字体的大小
          @attr description
          */
        public static final int EaseConversationList_cvsListSecondaryTextSize = 4;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#cvsListTimeTextColor}
          attribute's value can be found in the {@link #EaseConversationList} array.


          <p>Description:
             显示消息时间的字体颜色
          @attr description
          */
        public static final int EaseConversationList_cvsListTimeTextColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#cvsListTimeTextSize}
          attribute's value can be found in the {@link #EaseConversationList} array.


          <p>Description:
             显示消息时间的字体大小
          @attr description
          */
        public static final int EaseConversationList_cvsListTimeTextSize = 5;
        /** Attributes that can be used with a EaseEmojiconMenu.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #EaseEmojiconMenu_emojiconRows com.wellevex.babyact:emojiconRows}</code></td><td> 表情显示为几行 </td></tr>
           <tr><td><code>{@link #EaseEmojiconMenu_emojiconColumns com.wellevex.babyact:emojiconColumns}</code></td><td> 表情显示几列 </td></tr>
           </table>
           @see #EaseEmojiconMenu_emojiconRows
           @see #EaseEmojiconMenu_emojiconColumns
         */
        public static final int[] EaseEmojiconMenu = {
            0x7f01002c, 0x7f01002d
        };
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#emojiconColumns}
          attribute's value can be found in the {@link #EaseEmojiconMenu} array.


          <p>Description:
             表情显示几列
          @attr description
          */
        public static final int EaseEmojiconMenu_emojiconColumns = 1;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#emojiconRows}
          attribute's value can be found in the {@link #EaseEmojiconMenu} array.


          <p>Description:
             表情显示为几行
          @attr description
          */
        public static final int EaseEmojiconMenu_emojiconRows = 0;
        /** Attributes that can be used with a EaseSwitchButton.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #EaseSwitchButton_switchOpenImage com.wellevex.babyact:switchOpenImage}</code></td><td> 开关打开时的背景图 </td></tr>
           <tr><td><code>{@link #EaseSwitchButton_switchCloseImage com.wellevex.babyact:switchCloseImage}</code></td><td> 开关关闭时的背景图 </td></tr>
           <tr><td><code>{@link #EaseSwitchButton_switchStatus com.wellevex.babyact:switchStatus}</code></td><td> 当前开关的图片 </td></tr>
           </table>
           @see #EaseSwitchButton_switchOpenImage
           @see #EaseSwitchButton_switchCloseImage
           @see #EaseSwitchButton_switchStatus
         */
        public static final int[] EaseSwitchButton = {
            0x7f010033, 0x7f010034, 0x7f010035
        };
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#switchCloseImage}
          attribute's value can be found in the {@link #EaseSwitchButton} array.


          <p>Description:
             开关关闭时的背景图
          @attr description
          */
        public static final int EaseSwitchButton_switchCloseImage = 1;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#switchOpenImage}
          attribute's value can be found in the {@link #EaseSwitchButton} array.


          <p>Description:
             开关打开时的背景图
          @attr description
          */
        public static final int EaseSwitchButton_switchOpenImage = 0;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#switchStatus}
          attribute's value can be found in the {@link #EaseSwitchButton} array.


          <p>Description:
             当前开关的图片
          @attr description
          */
        public static final int EaseSwitchButton_switchStatus = 2;
        /** Attributes that can be used with a EaseTitleBar.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #EaseTitleBar_titleBarTitle com.wellevex.babyact:titleBarTitle}</code></td><td> 标题栏标题 </td></tr>
           <tr><td><code>{@link #EaseTitleBar_titleBarLeftImage com.wellevex.babyact:titleBarLeftImage}</code></td><td> 标题栏左边图标 </td></tr>
           <tr><td><code>{@link #EaseTitleBar_titleBarRightImage com.wellevex.babyact:titleBarRightImage}</code></td><td> 标题栏右边图标 </td></tr>
           <tr><td><code>{@link #EaseTitleBar_titleBarBackground com.wellevex.babyact:titleBarBackground}</code></td><td> 标题栏背景 </td></tr>
           </table>
           @see #EaseTitleBar_titleBarTitle
           @see #EaseTitleBar_titleBarLeftImage
           @see #EaseTitleBar_titleBarRightImage
           @see #EaseTitleBar_titleBarBackground
         */
        public static final int[] EaseTitleBar = {
            0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032
        };
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#titleBarBackground}
          attribute's value can be found in the {@link #EaseTitleBar} array.


          <p>Description:
             标题栏背景
          @attr description
          */
        public static final int EaseTitleBar_titleBarBackground = 3;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#titleBarLeftImage}
          attribute's value can be found in the {@link #EaseTitleBar} array.


          <p>Description:
             标题栏左边图标
          @attr description
          */
        public static final int EaseTitleBar_titleBarLeftImage = 1;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#titleBarRightImage}
          attribute's value can be found in the {@link #EaseTitleBar} array.


          <p>Description:
             标题栏右边图标
          @attr description
          */
        public static final int EaseTitleBar_titleBarRightImage = 2;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#titleBarTitle}
          attribute's value can be found in the {@link #EaseTitleBar} array.


          <p>Description:
             标题栏标题
          @attr description
          */
        public static final int EaseTitleBar_titleBarTitle = 0;
        /** Attributes that can be used with a NetWorkImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #NetWorkImageView_roundWidth1 com.wellevex.babyact:roundWidth1}</code></td><td></td></tr>
           <tr><td><code>{@link #NetWorkImageView_roundHeight1 com.wellevex.babyact:roundHeight1}</code></td><td></td></tr>
           <tr><td><code>{@link #NetWorkImageView_isShowRoundCorner com.wellevex.babyact:isShowRoundCorner}</code></td><td> 此处需要填写默认值
           如：roundWidth,roundHeight ,isShowRoundCorner = true,则rroundWidth,roundHeight 必须有默认值。 </td></tr>
           </table>
           @see #NetWorkImageView_roundWidth1
           @see #NetWorkImageView_roundHeight1
           @see #NetWorkImageView_isShowRoundCorner
         */
        public static final int[] NetWorkImageView = {
            0x7f01001a, 0x7f01001b, 0x7f01001c
        };
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#isShowRoundCorner}
          attribute's value can be found in the {@link #NetWorkImageView} array.


          <p>Description:
           此处需要填写默认值
           如：roundWidth,roundHeight ,isShowRoundCorner = true,则rroundWidth,roundHeight 必须有默认值。
          @attr description
          */
        public static final int NetWorkImageView_isShowRoundCorner = 2;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#roundHeight1}
          attribute's value can be found in the {@link #NetWorkImageView} array.
          */
        public static final int NetWorkImageView_roundHeight1 = 1;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#roundWidth1}
          attribute's value can be found in the {@link #NetWorkImageView} array.
          */
        public static final int NetWorkImageView_roundWidth1 = 0;
        /** Attributes that can be used with a PullToRefresh.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PullToRefresh_ptrRefreshableViewBackground com.wellevex.babyact:ptrRefreshableViewBackground}</code></td><td> Pull to Refresh view additions </td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderBackground com.wellevex.babyact:ptrHeaderBackground}</code></td><td> Default Header Background </td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderTextColor com.wellevex.babyact:ptrHeaderTextColor}</code></td><td> Default Header Text Color </td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderSubTextColor com.wellevex.babyact:ptrHeaderSubTextColor}</code></td><td> Default Header Sub Text Color </td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrMode com.wellevex.babyact:ptrMode}</code></td><td> Pull to Refresh view additions </td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrShowIndicator com.wellevex.babyact:ptrShowIndicator}</code></td><td> Whether the Indicator overlays the main view </td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawable com.wellevex.babyact:ptrDrawable}</code></td><td> Drawable to show when Pulling to Refresh </td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableStart com.wellevex.babyact:ptrDrawableStart}</code></td><td> Drawable to show when Pulling to Refresh (Sets both Start/End, unless they're set by one of the following) </td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableEnd com.wellevex.babyact:ptrDrawableEnd}</code></td><td> Drawable to show when Pulling to Refresh (Its script pulling to the drop-down arrow) </td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrOverScroll com.wellevex.babyact:ptrOverScroll}</code></td><td> Whether to add an Over-scroll Footer to the View </td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderTextAppearance com.wellevex.babyact:ptrHeaderTextAppearance}</code></td><td> Default Text Appearance </td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance com.wellevex.babyact:ptrSubHeaderTextAppearance}</code></td><td> Default Text Appearance (Sub Header) </td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrAnimationStyle com.wellevex.babyact:ptrAnimationStyle}</code></td><td> Animation Style (Should be translucent!) </td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrScrollingWhileRefreshingEnabled com.wellevex.babyact:ptrScrollingWhileRefreshingEnabled}</code></td><td> When refreshing, should content be scrolled to the end. </td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrListViewExtrasEnabled com.wellevex.babyact:ptrListViewExtrasEnabled}</code></td><td> Whether ListView should use Real ListView's handling. (It's actually broken!) </td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrRotateDrawableWhilePulling com.wellevex.babyact:ptrRotateDrawableWhilePulling}</code></td><td> Whether PullToRefreshGridView to rotate the drop-down arrow。 </td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrAdapterViewBackground com.wellevex.babyact:ptrAdapterViewBackground}</code></td><td> Whether PullToRefreshAdapterViewBase Set the background color </td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableTop com.wellevex.babyact:ptrDrawableTop}</code></td><td> An optional array of drawable used for the drop-down direction。 (Cattle Wherein PullToRefreshAdapterViewBase ) </td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableBottom com.wellevex.babyact:ptrDrawableBottom}</code></td><td> A drawable for the drop-down direction arrow！reverse。 (Cattle Wherein PullToRefreshAdapterViewBase  ) </td></tr>
           </table>
           @see #PullToRefresh_ptrRefreshableViewBackground
           @see #PullToRefresh_ptrHeaderBackground
           @see #PullToRefresh_ptrHeaderTextColor
           @see #PullToRefresh_ptrHeaderSubTextColor
           @see #PullToRefresh_ptrMode
           @see #PullToRefresh_ptrShowIndicator
           @see #PullToRefresh_ptrDrawable
           @see #PullToRefresh_ptrDrawableStart
           @see #PullToRefresh_ptrDrawableEnd
           @see #PullToRefresh_ptrOverScroll
           @see #PullToRefresh_ptrHeaderTextAppearance
           @see #PullToRefresh_ptrSubHeaderTextAppearance
           @see #PullToRefresh_ptrAnimationStyle
           @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
           @see #PullToRefresh_ptrListViewExtrasEnabled
           @see #PullToRefresh_ptrRotateDrawableWhilePulling
           @see #PullToRefresh_ptrAdapterViewBackground
           @see #PullToRefresh_ptrDrawableTop
           @see #PullToRefresh_ptrDrawableBottom
         */
        public static final int[] PullToRefresh = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
            0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012
        };
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ptrAdapterViewBackground}
          attribute's value can be found in the {@link #PullToRefresh} array.


          <p>Description:
             Whether PullToRefreshAdapterViewBase Set the background color
          @attr description
          */
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ptrAnimationStyle}
          attribute's value can be found in the {@link #PullToRefresh} array.


          <p>Description:
             Animation Style (Should be translucent!)
          @attr description
          */
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ptrDrawable}
          attribute's value can be found in the {@link #PullToRefresh} array.


          <p>Description:
             Drawable to show when Pulling to Refresh
          @attr description
          */
        public static final int PullToRefresh_ptrDrawable = 6;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ptrDrawableBottom}
          attribute's value can be found in the {@link #PullToRefresh} array.


          <p>Description:
             A drawable for the drop-down direction arrow！reverse。 (Cattle Wherein PullToRefreshAdapterViewBase )
          @attr description
          */
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ptrDrawableEnd}
          attribute's value can be found in the {@link #PullToRefresh} array.


          <p>Description:
             Drawable to show when Pulling to Refresh (Its script pulling to the drop-down arrow)
          @attr description
          */
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ptrDrawableStart}
          attribute's value can be found in the {@link #PullToRefresh} array.


          <p>Description:
             Drawable to show when Pulling to Refresh (Sets both Start/End, unless they're set by one of the following)
          @attr description
          */
        public static final int PullToRefresh_ptrDrawableStart = 7;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ptrDrawableTop}
          attribute's value can be found in the {@link #PullToRefresh} array.


          <p>Description:
             An optional array of drawable used for the drop-down direction。 (Cattle Wherein PullToRefreshAdapterViewBase )
          @attr description
          */
        public static final int PullToRefresh_ptrDrawableTop = 17;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ptrHeaderBackground}
          attribute's value can be found in the {@link #PullToRefresh} array.


          <p>Description:
             Default Header Background
          @attr description
          */
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ptrHeaderSubTextColor}
          attribute's value can be found in the {@link #PullToRefresh} array.


          <p>Description:
             Default Header Sub Text Color
          @attr description
          */
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ptrHeaderTextAppearance}
          attribute's value can be found in the {@link #PullToRefresh} array.


          <p>Description:
             Default Text Appearance
          @attr description
          */
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ptrHeaderTextColor}
          attribute's value can be found in the {@link #PullToRefresh} array.


          <p>Description:
             Default Header Text Color
          @attr description
          */
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ptrListViewExtrasEnabled}
          attribute's value can be found in the {@link #PullToRefresh} array.


          <p>Description:
             Whether ListView should use Real ListView's handling. (It's actually broken!)
          @attr description
          */
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ptrMode}
          attribute's value can be found in the {@link #PullToRefresh} array.


          <p>Description:
             Pull to Refresh view additions
          @attr description
          */
        public static final int PullToRefresh_ptrMode = 4;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ptrOverScroll}
          attribute's value can be found in the {@link #PullToRefresh} array.


          <p>Description:
             Whether to add an Over-scroll Footer to the View
          @attr description
          */
        public static final int PullToRefresh_ptrOverScroll = 9;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ptrRefreshableViewBackground}
          attribute's value can be found in the {@link #PullToRefresh} array.


          <p>Description:
             Pull to Refresh view additions
          @attr description
          */
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ptrRotateDrawableWhilePulling}
          attribute's value can be found in the {@link #PullToRefresh} array.


          <p>Description:
             Whether PullToRefreshGridView to rotate the drop-down arrow。
          @attr description
          */
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ptrScrollingWhileRefreshingEnabled}
          attribute's value can be found in the {@link #PullToRefresh} array.


          <p>Description:
             When refreshing, should content be scrolled to the end.
          @attr description
          */
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ptrShowIndicator}
          attribute's value can be found in the {@link #PullToRefresh} array.


          <p>Description:
             Whether the Indicator overlays the main view
          @attr description
          */
        public static final int PullToRefresh_ptrShowIndicator = 5;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#ptrSubHeaderTextAppearance}
          attribute's value can be found in the {@link #PullToRefresh} array.


          <p>Description:
             Default Text Appearance (Sub Header)
          @attr description
          */
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        /** Attributes that can be used with a RoundAngleImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RoundAngleImageView_roundWidth com.wellevex.babyact:roundWidth}</code></td><td> 用于设置圆角的大小 </td></tr>
           <tr><td><code>{@link #RoundAngleImageView_roundHeight com.wellevex.babyact:roundHeight}</code></td><td> 用于设置RoundAngleImageView的圆角 </td></tr>
           </table>
           @see #RoundAngleImageView_roundWidth
           @see #RoundAngleImageView_roundHeight
         */
        public static final int[] RoundAngleImageView = {
            0x7f010018, 0x7f010019
        };
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#roundHeight}
          attribute's value can be found in the {@link #RoundAngleImageView} array.


          <p>Description:
             用于设置RoundAngleImageView的圆角
          @attr description
          */
        public static final int RoundAngleImageView_roundHeight = 1;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#roundWidth}
          attribute's value can be found in the {@link #RoundAngleImageView} array.


          <p>Description:
             用于设置圆角的大小
          @attr description
          */
        public static final int RoundAngleImageView_roundWidth = 0;
        /** Attributes that can be used with a TagFlowLayout.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TagFlowLayout_auto_select_effect com.wellevex.babyact:auto_select_effect}</code></td><td> 用于设置TagView被点击时的背景 </td></tr>
           <tr><td><code>{@link #TagFlowLayout_max_select com.wellevex.babyact:max_select}</code></td><td> 用于设置最多可选几项 </td></tr>
           </table>
           @see #TagFlowLayout_auto_select_effect
           @see #TagFlowLayout_max_select
         */
        public static final int[] TagFlowLayout = {
            0x7f010013, 0x7f010014
        };
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#auto_select_effect}
          attribute's value can be found in the {@link #TagFlowLayout} array.


          <p>Description:
             用于设置TagView被点击时的背景
          @attr description
          */
        public static final int TagFlowLayout_auto_select_effect = 0;
        /**
          <p>This symbol is the offset where the {@link com.wellevex.babyact.R.attr#max_select}
          attribute's value can be found in the {@link #TagFlowLayout} array.


          <p>Description:
             用于设置最多可选几项
          @attr description
          */
        public static final int TagFlowLayout_max_select = 1;
    }
}
