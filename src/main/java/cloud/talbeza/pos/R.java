package cloud.talbeza.pos;

@SuppressWarnings("all")
public final class R {
	private R() {}

	public static final class attr {
		private attr() {}

		public static int app_bar_icon_padding = 2130903091;

		public static int app_bar_icon_size = 2130903092;

		public static int auto_width = 2130903101;

		public static int button_height = 2130903161;

		public static int button_margin = 2130903162;

		public static int button_margin_bottom = 2130903163;

		public static int button_margin_end = 2130903164;

		public static int button_margin_start = 2130903165;

		public static int button_margin_top = 2130903166;

		public static int button_padding = 2130903167;

		public static int button_padding_bottom = 2130903168;

		public static int button_padding_end = 2130903169;

		public static int button_padding_start = 2130903170;

		public static int button_padding_top = 2130903171;

		public static int button_style = 2130903172;

		public static int button_width = 2130903173;

		public static int clock_text_size = 2130903216;

		public static int cols = 2130903252;

		public static int dialog_overlay = 2130903305;

		public static int display_layout = 2130903308;

		public static int dropDownHorizontalOffset = 2130903323;

		public static int dropDownWidth = 2130903325;

		public static int even_row_color = 2130903356;

		public static int has_home = 2130903404;

		public static int has_items = 2130903405;

		public static int icon_padding = 2130903432;

		public static int icon_size = 2130903433;

		public static int item_button_margin = 2130903475;

		public static int keypad_layout = 2130903478;

		public static int menu_name = 2130903596;

		public static int menus = 2130903597;

		public static int message_text_size = 2130903598;

		public static int metaButtonBarButtonStyle = 2130903599;

		public static int metaButtonBarStyle = 2130903600;

		public static int num_columns = 2130903610;

		public static int num_rows = 2130903611;

		public static int odd_row_color = 2130903614;

		public static int popupPromptView = 2130903640;

		public static int pos_status = 2130903643;

		public static int prompt_text_top_margin = 2130903665;

		public static int sale_padding = 2130903677;

		public static int select_color = 2130903691;

		public static int summary_text_size = 2130903759;

		public static int text_color = 2130903824;

		public static int text_padding_left = 2130903825;

		public static int text_padding_top = 2130903826;

		public static int text_size = 2130903827;

		public static int ticket_item_layout = 2130903843;

		public static int ticket_text_size = 2130903844;

		public static int x_percent = 2130903897;

		public static int y_percent = 2130903898;
	}

	public static final class color {
		private color() {}

		public static int active_tab = 2131034138;

		public static int black = 2131034145;

		public static int black_overlay = 2131034146;

		public static int blue = 2131034147;

		public static int border_01 = 2131034148;

		public static int border_02 = 2131034149;

		public static int border_03 = 2131034150;

		public static int border_04 = 2131034151;

		public static int border_05 = 2131034152;

		public static int border_06 = 2131034153;

		public static int border_07 = 2131034154;

		public static int border_08 = 2131034155;

		public static int border_09 = 2131034156;

		public static int border_10 = 2131034157;

		public static int clear = 2131034171;

		public static int color_00 = 2131034172;

		public static int color_01 = 2131034173;

		public static int color_02 = 2131034174;

		public static int color_03 = 2131034175;

		public static int color_04 = 2131034176;

		public static int color_05 = 2131034177;

		public static int color_06 = 2131034178;

		public static int color_07 = 2131034179;

		public static int color_08 = 2131034180;

		public static int color_09 = 2131034181;

		public static int color_10 = 2131034182;

		public static int color_11 = 2131034183;

		public static int color_12 = 2131034184;

		public static int color_13 = 2131034185;

		public static int color_14 = 2131034186;

		public static int color_15 = 2131034187;

		public static int color_16 = 2131034188;

		public static int color_17 = 2131034189;

		public static int color_18 = 2131034190;

		public static int color_19 = 2131034191;

		public static int color_20 = 2131034192;

		public static int color_21 = 2131034193;

		public static int color_22 = 2131034194;

		public static int color_23 = 2131034195;

		public static int color_24 = 2131034196;

		public static int color_25 = 2131034197;

		public static int color_26 = 2131034198;

		public static int color_27 = 2131034199;

		public static int color_28 = 2131034200;

		public static int color_29 = 2131034201;

		public static int color_30 = 2131034202;

		public static int color_31 = 2131034203;

		public static int color_32 = 2131034204;

		public static int color_33 = 2131034205;

		public static int color_34 = 2131034206;

		public static int color_35 = 2131034207;

		public static int color_36 = 2131034208;

		public static int color_37 = 2131034209;

		public static int color_38 = 2131034210;

		public static int color_39 = 2131034211;

		public static int dark_bg = 2131034223;

		public static int dark_bg_dialog = 2131034224;

		public static int dark_bg_dialog_border = 2131034225;

		public static int dark_even_bg = 2131034226;

		public static int dark_fg = 2131034227;

		public static int dark_odd_bg = 2131034228;

		public static int dark_select_bg = 2131034229;

		public static int dark_tint = 2131034230;

		public static int dk_gray = 2131034273;

		public static int empty = 2131034274;

		public static int light_bg = 2131034281;

		public static int light_bg_dialog = 2131034282;

		public static int light_bg_dialog_border = 2131034283;

		public static int light_even_bg = 2131034284;

		public static int light_fg = 2131034285;

		public static int light_odd_bg = 2131034286;

		public static int light_select_bg = 2131034287;

		public static int light_tint = 2131034288;

		public static int lt_gray = 2131034289;

		public static int md_gray = 2131034318;

		public static int pos_app_bg = 2131034372;

		public static int pos_banner_bg = 2131034373;

		public static int pos_danger = 2131034374;

		public static int pos_dark = 2131034375;

		public static int pos_disable = 2131034376;

		public static int pos_info = 2131034377;

		public static int pos_primary = 2131034378;

		public static int pos_secondary = 2131034379;

		public static int pos_success = 2131034380;

		public static int pos_warn = 2131034381;

		public static int red = 2131034392;

		public static int select_tint = 2131034399;

		public static int tabs_default_color = 2131034406;

		public static int tender_warn = 2131034407;

		public static int transparent = 2131034412;

		public static int warn = 2131034413;

		public static int white = 2131034414;

		public static int yellow = 2131034415;
	}

	public static final class dimen {
		private dimen() {}

		public static int activity_horizontal_margin = 2131099727;

		public static int activity_main_app_bar_height = 2131099728;

		public static int activity_main_app_declration_height = 2131099729;

		public static int activity_main_margin_top = 2131099730;

		public static int activity_main_padding = 2131099731;

		public static int activity_vertical_margin = 2131099732;

		public static int app_bar_clock_width = 2131099733;

		public static int app_bar_customer_text = 2131099734;

		public static int app_bar_icon_margin = 2131099735;

		public static int app_bar_icon_padding = 2131099736;

		public static int app_bar_icon_size = 2131099737;

		public static int app_bar_padding = 2131099738;

		public static int app_bar_text = 2131099739;

		public static int app_declaration_text = 2131099740;

		public static int app_lg_margin = 2131099741;

		public static int app_lg_padding = 2131099742;

		public static int app_lg_text = 2131099743;

		public static int app_md_margin = 2131099744;

		public static int app_md_padding = 2131099745;

		public static int app_md_text = 2131099746;

		public static int app_sm_margin = 2131099747;

		public static int app_sm_padding = 2131099748;

		public static int app_sm_text = 2131099749;

		public static int app_version_text = 2131099750;

		public static int app_xlg_text = 2131099751;

		public static int cm_dialog_button_margin = 2131099756;

		public static int cm_dialog_lg_text = 2131099757;

		public static int cm_dialog_margin = 2131099758;

		public static int cm_dialog_md_text = 2131099759;

		public static int cm_dialog_padding = 2131099760;

		public static int cm_dialog_sm_text = 2131099761;

		public static int cm_dialog_xlg_text = 2131099762;

		public static int customer_lg_text = 2131099770;

		public static int customer_line_margin = 2131099771;

		public static int customer_line_padding = 2131099772;

		public static int customer_margin = 2131099773;

		public static int customer_md_text = 2131099774;

		public static int customer_message_height = 2131099775;

		public static int customer_message_text = 2131099776;

		public static int customer_padding = 2131099777;

		public static int customer_sm_text = 2131099778;

		public static int customer_ticket_height = 2131099779;

		public static int customer_ticket_item_margin = 2131099780;

		public static int customer_ticket_item_md_margin = 2131099781;

		public static int customer_ticket_item_md_padding = 2131099782;

		public static int customer_ticket_item_md_text = 2131099783;

		public static int customer_ticket_item_padding = 2131099784;

		public static int customer_ticket_item_sm_text = 2131099785;

		public static int dialog_border_radius = 2131099833;

		public static int dialog_border_width = 2131099834;

		public static int dialog_button_margin = 2131099835;

		public static int dialog_container_margin = 2131099836;

		public static int dialog_dropdown_height = 2131099837;

		public static int dialog_footer_height = 2131099838;

		public static int dialog_header_height = 2131099839;

		public static int dialog_lg_margin = 2131099840;

		public static int dialog_lg_text = 2131099841;

		public static int dialog_margin = 2131099842;

		public static int dialog_md_margin = 2131099843;

		public static int dialog_md_text = 2131099844;

		public static int dialog_padding = 2131099845;

		public static int dialog_receipt_margin = 2131099846;

		public static int dialog_report_text = 2131099847;

		public static int dialog_search_height = 2131099848;

		public static int dialog_select_line_height = 2131099849;

		public static int dialog_size = 2131099850;

		public static int dialog_sm_margin = 2131099851;

		public static int dialog_sm_padding = 2131099852;

		public static int dialog_sm_text = 2131099853;

		public static int dialog_xlg_margin = 2131099854;

		public static int dialog_xlg_text = 2131099855;

		public static int handheld_controls_height = 2131099861;

		public static int handheld_scanner = 2131099862;

		public static int handheld_tab_margin = 2131099863;

		public static int handheld_tab_margin_top = 2131099864;

		public static int handheld_tab_padding = 2131099865;

		public static int handheld_tab_text = 2131099866;

		public static int image_action_height = 2131099874;

		public static int image_action_text = 2131099875;

		public static int inventory_button_height = 2131099876;

		public static int inventory_lg_margin = 2131099877;

		public static int inventory_lg_padding = 2131099878;

		public static int inventory_lg_text = 2131099879;

		public static int inventory_md_margin = 2131099880;

		public static int inventory_md_padding = 2131099881;

		public static int inventory_md_text = 2131099882;

		public static int inventory_sm_margin = 2131099883;

		public static int inventory_sm_padding = 2131099884;

		public static int inventory_sm_text = 2131099885;

		public static int inventory_xlg_text = 2131099886;

		public static int item_edit_lg_text = 2131099887;

		public static int item_edit_margin = 2131099888;

		public static int item_edit_md_text = 2131099889;

		public static int item_edit_padding = 2131099890;

		public static int item_edit_sm_text = 2131099891;

		public static int item_edit_spinner_padding = 2131099892;

		public static int keyboard_button_margin = 2131099896;

		public static int keyboard_lg_text = 2131099897;

		public static int keyboard_margin = 2131099898;

		public static int keyboard_padding = 2131099899;

		public static int keyboard_row_height = 2131099900;

		public static int keyboard_text = 2131099901;

		public static int keypad_button_double_height = 2131099902;

		public static int keypad_button_height = 2131099903;

		public static int keypad_button_width = 2131099904;

		public static int keypad_lg_margin = 2131099905;

		public static int keypad_lg_padding = 2131099906;

		public static int keypad_lg_text = 2131099907;

		public static int keypad_margin = 2131099908;

		public static int keypad_md_margin = 2131099909;

		public static int keypad_md_padding = 2131099910;

		public static int keypad_md_text = 2131099911;

		public static int keypad_sm_margin = 2131099912;

		public static int keypad_sm_padding = 2131099913;

		public static int keypad_sm_text = 2131099914;

		public static int layout_lg_margin = 2131099915;

		public static int layout_md_margin = 2131099916;

		public static int layout_sm_margin = 2131099917;

		public static int login_body_height = 2131099918;

		public static int login_button_lg_text = 2131099919;

		public static int login_button_margin = 2131099920;

		public static int login_button_margin_horizontal = 2131099921;

		public static int login_button_margin_top = 2131099922;

		public static int login_button_text = 2131099923;

		public static int login_button_xlg_text = 2131099924;

		public static int login_del_text = 2131099925;

		public static int login_header_height = 2131099926;

		public static int login_input_text = 2131099927;

		public static int login_margin = 2131099928;

		public static int login_margin_bottom = 2131099929;

		public static int login_margin_top = 2131099930;

		public static int login_padding = 2131099931;

		public static int login_progress_margin = 2131099932;

		public static int login_sm_text = 2131099933;

		public static int login_spinner_padding = 2131099934;

		public static int menu_button_icon = 2131099940;

		public static int menu_button_margin_bottom = 2131099941;

		public static int menu_button_margin_end = 2131099942;

		public static int menu_button_margin_start = 2131099943;

		public static int menu_button_margin_top = 2131099944;

		public static int menu_button_padding_bottom = 2131099945;

		public static int menu_button_padding_end = 2131099946;

		public static int menu_button_padding_start = 2131099947;

		public static int menu_button_padding_top = 2131099948;

		public static int menu_button_text = 2131099949;

		public static int pos_init_arrow_text = 2131100131;

		public static int pos_init_header = 2131100132;

		public static int pos_init_lg_text = 2131100133;

		public static int pos_init_margin = 2131100134;

		public static int pos_init_md_text = 2131100135;

		public static int pos_init_padding = 2131100136;

		public static int pos_init_sm_text = 2131100137;

		public static int pos_init_xlg_text = 2131100138;

		public static int progress_size = 2131100146;

		public static int register_height = 2131100147;

		public static int register_lg_text = 2131100148;

		public static int register_margin = 2131100149;

		public static int register_margin_left = 2131100150;

		public static int register_margin_top = 2131100151;

		public static int register_md_text = 2131100152;

		public static int register_padding = 2131100153;

		public static int register_sm_text = 2131100154;

		public static int register_xlg_text = 2131100155;

		public static int settle_dialog_button_margin = 2131100156;

		public static int settle_dialog_divider_margin = 2131100157;

		public static int settle_dialog_lg_margin = 2131100158;

		public static int settle_dialog_lg_text = 2131100159;

		public static int settle_dialog_md_margin = 2131100160;

		public static int settle_dialog_md_text = 2131100161;

		public static int settle_dialog_padding = 2131100162;

		public static int settle_dialog_sm_margin = 2131100163;

		public static int settle_dialog_sm_text = 2131100164;

		public static int settle_dialog_xlg_text = 2131100165;

		public static int table_pay_button_icon = 2131100173;

		public static int table_pay_button_lg_text = 2131100174;

		public static int table_pay_button_margin = 2131100175;

		public static int table_pay_button_md_text = 2131100176;

		public static int table_pay_button_sm_text = 2131100177;

		public static int table_pay_button_text = 2131100178;

		public static int table_pay_lg_text = 2131100179;

		public static int table_pay_margin = 2131100180;

		public static int table_pay_md_text = 2131100181;

		public static int table_pay_padding = 2131100182;

		public static int table_pay_sm_text = 2131100183;

		public static int table_pay_xlg_text = 2131100184;

		public static int table_pay_xxlg_text = 2131100185;

		public static int tabs_button_height = 2131100186;

		public static int tabs_button_lg_text = 2131100187;

		public static int tabs_button_margin = 2131100188;

		public static int tabs_button_md_text = 2131100189;

		public static int tabs_button_sm_text = 2131100190;

		public static int tabs_button_xlg_text = 2131100191;

		public static int ticket_footer_height = 2131100193;

		public static int ticket_footer_icon_size = 2131100194;

		public static int ticket_footer_lg_padding = 2131100195;

		public static int ticket_footer_lg_text = 2131100196;

		public static int ticket_footer_margin = 2131100197;

		public static int ticket_footer_md_text = 2131100198;

		public static int ticket_footer_padding = 2131100199;

		public static int ticket_footer_sm_text = 2131100200;

		public static int ticket_footer_xlg_text = 2131100201;

		public static int ticket_header_height = 2131100202;

		public static int ticket_header_lg_text = 2131100203;

		public static int ticket_header_md_text = 2131100204;

		public static int ticket_header_padding = 2131100205;

		public static int ticket_header_sm_text = 2131100206;

		public static int ticket_header_xlg_text = 2131100207;

		public static int ticket_item_addon_margin = 2131100208;

		public static int ticket_item_addon_text = 2131100209;

		public static int ticket_item_icon_lg_text = 2131100210;

		public static int ticket_item_icon_md_text = 2131100211;

		public static int ticket_item_icon_sm_text = 2131100212;

		public static int ticket_item_icon_text = 2131100213;

		public static int ticket_item_lg_margin = 2131100214;

		public static int ticket_item_lg_text = 2131100215;

		public static int ticket_item_link_icon_margin = 2131100216;

		public static int ticket_item_link_margin = 2131100217;

		public static int ticket_item_margin = 2131100218;

		public static int ticket_item_md_text = 2131100219;

		public static int ticket_item_padding = 2131100220;

		public static int ticket_item_sm_margin = 2131100221;

		public static int ticket_item_sm_padding = 2131100222;

		public static int ticket_item_sm_text = 2131100223;

		public static int ticket_item_xlg_text = 2131100224;

		public static int ticket_keypad_margin = 2131100225;

		public static int ticket_keypad_prompt_height = 2131100226;

		public static int ticket_keypad_prompt_text = 2131100227;

		public static int ticket_margin = 2131100228;

		public static int ticket_margin_bottom = 2131100229;

		public static int ticket_padding = 2131100230;
	}

	public static final class drawable {
		private drawable() {}

		public static int app_icon_black = 2131165276;

		public static int app_icon_transparent = 2131165277;

		public static int app_logo = 2131165278;

		public static int black_border = 2131165281;

		public static int button_border = 2131165290;

		public static int camera_border = 2131165291;

		public static int count_select = 2131165313;

		public static int customer_select = 2131165314;

		public static int customer_select_border = 2131165315;

		public static int dark_texture_bg = 2131165316;

		public static int dialog_background = 2131165323;

		public static int dialog_bg_dark = 2131165324;

		public static int dialog_bg_light = 2131165325;

		public static int dialog_button = 2131165326;

		public static int dialog_container = 2131165327;

		public static int dialog_right = 2131165328;

		public static int dk_texture = 2131165329;

		public static int dk_texture_1 = 2131165330;

		public static int dk_texture_2 = 2131165331;

		public static int edit_text_cursor = 2131165332;

		public static int empty_button = 2131165333;

		public static int gray_border = 2131165336;

		public static int ic_launcher = 2131165338;

		public static int keypad_button = 2131165344;

		public static int light_texture_bg = 2131165345;

		public static int list_selector = 2131165346;

		public static int lt_texture = 2131165347;

		public static int lt_texture_1 = 2131165348;

		public static int lt_texture_2 = 2131165349;

		public static int pos_input = 2131165379;

		public static int pos_tab_0 = 2131165380;

		public static int scanner_mask = 2131165382;

		public static int select_border = 2131165383;

		public static int shadow = 2131165384;

		public static int shadow_rect = 2131165385;

		public static int shape = 2131165386;

		public static int spinner_background = 2131165387;

		public static int spinner_outline = 2131165388;

		public static int spinner_outline_warn = 2131165389;

		public static int table_button = 2131165390;

		public static int transparent = 2131165395;

		public static int white_border = 2131165396;
	}

	public static final class id {
		private id() {}

		public static int add_text = 2131230783;

		public static int addon_text = 2131230784;

		public static int app_bar_clock = 2131230791;

		public static int app_bar_icon = 2131230792;

		public static int app_bar_root = 2131230793;

		public static int app_bar_tray = 2131230794;

		public static int aux_container = 2131230797;

		public static int bt_addr_1 = 2131230803;

		public static int bt_addr_2 = 2131230804;

		public static int bt_addr_3 = 2131230805;

		public static int bt_addr_4 = 2131230806;

		public static int bt_addr_5 = 2131230807;

		public static int bt_addr_6 = 2131230808;

		public static int camera_preview = 2131230810;

		public static int camera_scanner = 2131230811;

		public static int card_dialog_detail = 2131230813;

		public static int card_dialog_progress = 2131230814;

		public static int card_dialog_status = 2131230815;

		public static int choice_desc = 2131230827;

		public static int choice_select = 2131230828;

		public static int cm_content = 2131230834;

		public static int cm_continue = 2131230835;

		public static int cm_controls = 2131230836;

		public static int cm_next_denom = 2131230837;

		public static int cm_previous = 2131230838;

		public static int cm_report_line_amount = 2131230839;

		public static int cm_report_line_desc = 2131230840;

		public static int cm_report_line_qty = 2131230841;

		public static int cm_report_section_desc = 2131230842;

		public static int cm_reset = 2131230843;

		public static int cm_summary = 2131230844;

		public static int confirm_text = 2131230848;

		public static int control_button = 2131230852;

		public static int control_text = 2131230853;

		public static int controls_menu_grid = 2131230854;

		public static int credit_dialog_detail = 2131230856;

		public static int credit_dialog_progress = 2131230857;

		public static int credit_dialog_status = 2131230858;

		public static int customer_addr = 2131230861;

		public static int customer_banner_content = 2131230862;

		public static int customer_city = 2131230863;

		public static int customer_email = 2131230864;

		public static int customer_fname = 2131230865;

		public static int customer_idle_video = 2131230866;

		public static int customer_layout = 2131230867;

		public static int customer_list_container = 2131230868;

		public static int customer_lname = 2131230869;

		public static int customer_phone = 2131230870;

		public static int customer_postal_code = 2131230871;

		public static int customer_search = 2131230872;

		public static int customer_search_add_edit = 2131230873;

		public static int customer_search_cancel = 2131230874;

		public static int customer_search_complete = 2131230875;

		public static int customer_search_input = 2131230876;

		public static int customer_search_prompt = 2131230877;

		public static int customer_search_tickets = 2131230878;

		public static int customer_search_tickets_cancel = 2131230879;

		public static int customer_search_tickets_complete = 2131230880;

		public static int customer_search_title = 2131230881;

		public static int customer_select = 2131230882;

		public static int customer_state = 2131230883;

		public static int customer_ticket_banner = 2131230884;

		public static int customer_ticket_date = 2131230885;

		public static int customer_ticket_items = 2131230886;

		public static int customer_ticket_list = 2131230887;

		public static int customer_ticket_select = 2131230888;

		public static int customer_ticket_state = 2131230889;

		public static int customer_ticket_summary_line_amount = 2131230890;

		public static int customer_ticket_summary_line_desc = 2131230891;

		public static int customer_ticket_tender_paid = 2131230892;

		public static int customer_ticket_tender_returned = 2131230893;

		public static int customer_ticket_tender_total = 2131230894;

		public static int customer_ticket_total = 2131230895;

		public static int customer_tickets_list = 2131230896;

		public static int date_picker = 2131230900;

		public static int date_time_accept = 2131230902;

		public static int date_time_title = 2131230903;

		public static int dialog_accept = 2131230911;

		public static int dialog_actions = 2131230912;

		public static int dialog_actions_layout = 2131230913;

		public static int dialog_container = 2131230915;

		public static int dialog_container_layout = 2131230916;

		public static int dialog_layout = 2131230917;

		public static int dialog_text = 2131230918;

		public static int dialog_title = 2131230919;

		public static int displays = 2131230923;

		public static int drawer_count = 2131230924;

		public static int drawer_count_list = 2131230925;

		public static int drawer_count_total = 2131230926;

		public static int drawer_denom_amount = 2131230927;

		public static int drawer_denom_desc = 2131230928;

		public static int drawer_denom_quantity = 2131230929;

		public static int drawer_diff = 2131230930;

		public static int drawer_sales = 2131230931;

		public static int drawer_start = 2131230932;

		public static int drawer_total = 2131230933;

		public static int echo = 2131230935;

		public static int edit_actions_layout = 2131230936;

		public static int edit_cancel = 2131230937;

		public static int edit_complete = 2131230938;

		public static int edit_fields = 2131230939;

		public static int edit_reset = 2131230941;

		public static int enter_clerk_accept = 2131230945;

		public static int enter_clerk_echo = 2131230946;

		public static int enter_clerk_header = 2131230947;

		public static int enter_clerk_prompt = 2131230948;

		public static int enter_clerk_status = 2131230949;

		public static int eth_ip = 2131230950;

		public static int eth_mac = 2131230951;

		public static int float_input = 2131230968;

		public static int footer_control_icon = 2131230970;

		public static int footer_subtotal = 2131230971;

		public static int footer_subtotal_desc = 2131230972;

		public static int footer_tax = 2131230973;

		public static int footer_tax_desc = 2131230974;

		public static int footer_total = 2131230975;

		public static int footer_total_desc = 2131230976;

		public static int graphic_overlay = 2131230982;

		public static int handheld_tab_controls = 2131230985;

		public static int handheld_tabs = 2131230986;

		public static int image_control_button = 2131230996;

		public static int in_receive = 2131230997;

		public static int info_version = 2131231000;

		public static int instant_loyalty_continue = 2131231001;

		public static int instant_loyalty_search = 2131231002;

		public static int inv_clear = 2131231003;

		public static int inv_clear_count = 2131231542;

		public static int inv_clear_session = 2131231004;

		public static int inv_controls = 2131231005;

		public static int inv_count = 2131231006;

		public static int inv_count_control = 2131231007;

		public static int inv_curr_item = 2131231008;

		public static int inv_departments = 2131231009;

		public static int inv_down = 2131231543;

		public static int inv_down_10pk = 2131231544;

		public static int inv_down_12pk = 2131231545;

		public static int inv_down_6pk = 2131231546;

		public static int inv_down_single = 2131231547;

		public static int inv_exit = 2131231010;

		public static int inv_item_amount = 2131231011;

		public static int inv_item_count = 2131231548;

		public static int inv_item_desc = 2131231012;

		public static int inv_item_quantity = 2131231013;

		public static int inv_item_total = 2131231014;

		public static int inv_items = 2131231015;

		public static int inv_keypad = 2131231016;

		public static int inv_logout = 2131231017;

		public static int inv_main = 2131231018;

		public static int inv_num_keypad = 2131231019;

		public static int inv_order = 2131231020;

		public static int inv_order_amount_total = 2131231021;

		public static int inv_order_controls = 2131231022;

		public static int inv_order_count_total = 2131231023;

		public static int inv_order_item_amount_count = 2131231024;

		public static int inv_order_item_total = 2131231025;

		public static int inv_order_tabs = 2131231026;

		public static int inv_packages = 2131231549;

		public static int inv_scroller = 2131231027;

		public static int inv_send = 2131231550;

		public static int inv_settings = 2131231028;

		public static int inv_settings_cancel = 2131231029;

		public static int inv_show_settings = 2131231030;

		public static int inv_sku = 2131231031;

		public static int inv_tab = 2131231032;

		public static int inv_up = 2131231551;

		public static int inv_up_10pk = 2131231552;

		public static int inv_up_12pk = 2131231553;

		public static int inv_up_6pk = 2131231554;

		public static int inv_up_single = 2131231555;

		public static int inv_update = 2131231033;

		public static int inventory_del = 2131231556;

		public static int inventory_enter = 2131231557;

		public static int inventory_item_layout = 2131231558;

		public static int inventory_item_line_count = 2131231559;

		public static int inventory_item_line_desc = 2131231560;

		public static int inventory_item_line_quantity = 2131231561;

		public static int item_action = 2131231036;

		public static int item_action_button = 2131231037;

		public static int item_button = 2131231562;

		public static int item_desc = 2131231563;

		public static int item_edit_cost = 2131231038;

		public static int item_edit_departments = 2131231039;

		public static int item_edit_deposits = 2131231040;

		public static int item_edit_desc = 2131231041;

		public static int item_edit_price = 2131231042;

		public static int item_edit_sku = 2131231043;

		public static int item_edit_tab = 2131231044;

		public static int item_edit_taxes = 2131231045;

		public static int item_image_action_text = 2131231046;

		public static int item_image_action_view = 2131231047;

		public static int items_grid = 2131231049;

		public static int job_assign_echo = 2131231050;

		public static int job_assign_prompt = 2131231051;

		public static int job_attendant = 2131231052;

		public static int job_cancel = 2131231053;

		public static int job_complete = 2131231054;

		public static int job_complete_and_load = 2131231055;

		public static int job_controls = 2131231056;

		public static int job_customer = 2131231057;

		public static int job_date = 2131231058;

		public static int job_items = 2131231059;

		public static int job_keyboard = 2131231060;

		public static int job_no = 2131231061;

		public static int job_receipt_text = 2131231062;

		public static int job_select = 2131231063;

		public static int job_state = 2131231064;

		public static int job_total = 2131231065;

		public static int job_weight = 2131231066;

		public static int jobs_controls = 2131231067;

		public static int jobs_list = 2131231068;

		public static int keyboard_0 = 2131231069;

		public static int keyboard_00 = 2131231070;

		public static int keyboard_1 = 2131231071;

		public static int keyboard_10 = 2131231072;

		public static int keyboard_12 = 2131231073;

		public static int keyboard_18 = 2131231074;

		public static int keyboard_2 = 2131231075;

		public static int keyboard_24 = 2131231076;

		public static int keyboard_3 = 2131231077;

		public static int keyboard_4 = 2131231078;

		public static int keyboard_5 = 2131231079;

		public static int keyboard_6 = 2131231080;

		public static int keyboard_7 = 2131231081;

		public static int keyboard_8 = 2131231082;

		public static int keyboard_9 = 2131231083;

		public static int keyboard_a = 2131231084;

		public static int keyboard_amp = 2131231085;

		public static int keyboard_asterisk = 2131231086;

		public static int keyboard_at = 2131231087;

		public static int keyboard_b = 2131231088;

		public static int keyboard_back_slash = 2131231089;

		public static int keyboard_c = 2131231090;

		public static int keyboard_colon = 2131231091;

		public static int keyboard_comma = 2131231092;

		public static int keyboard_container = 2131231093;

		public static int keyboard_d = 2131231094;

		public static int keyboard_d_quote = 2131231095;

		public static int keyboard_del = 2131231096;

		public static int keyboard_dollar = 2131231097;

		public static int keyboard_dot_com = 2131231098;

		public static int keyboard_down = 2131231099;

		public static int keyboard_e = 2131231100;

		public static int keyboard_enter = 2131231564;

		public static int keyboard_equal = 2131231101;

		public static int keyboard_exclaim = 2131231102;

		public static int keyboard_f = 2131231103;

		public static int keyboard_g = 2131231104;

		public static int keyboard_h = 2131231105;

		public static int keyboard_hash = 2131231106;

		public static int keyboard_i = 2131231107;

		public static int keyboard_j = 2131231108;

		public static int keyboard_k = 2131231109;

		public static int keyboard_keys = 2131231110;

		public static int keyboard_l = 2131231111;

		public static int keyboard_l_paren = 2131231112;

		public static int keyboard_m = 2131231113;

		public static int keyboard_minus = 2131231114;

		public static int keyboard_n = 2131231115;

		public static int keyboard_next = 2131231116;

		public static int keyboard_o = 2131231117;

		public static int keyboard_p = 2131231118;

		public static int keyboard_percent = 2131231119;

		public static int keyboard_period = 2131231120;

		public static int keyboard_plus = 2131231121;

		public static int keyboard_q = 2131231122;

		public static int keyboard_question = 2131231123;

		public static int keyboard_r = 2131231124;

		public static int keyboard_r_paren = 2131231125;

		public static int keyboard_s = 2131231126;

		public static int keyboard_s_quote = 2131231127;

		public static int keyboard_semicolon = 2131231128;

		public static int keyboard_shift = 2131231129;

		public static int keyboard_space = 2131231130;

		public static int keyboard_t = 2131231131;

		public static int keyboard_toggle = 2131231132;

		public static int keyboard_u = 2131231133;

		public static int keyboard_up = 2131231134;

		public static int keyboard_v = 2131231135;

		public static int keyboard_view = 2131231136;

		public static int keyboard_w = 2131231137;

		public static int keyboard_x = 2131231138;

		public static int keyboard_y = 2131231139;

		public static int keyboard_z = 2131231140;

		public static int list_display = 2131231149;

		public static int login_button = 2131231152;

		public static int login_button_0 = 2131231153;

		public static int login_button_1 = 2131231154;

		public static int login_button_2 = 2131231155;

		public static int login_button_3 = 2131231156;

		public static int login_button_4 = 2131231157;

		public static int login_button_5 = 2131231158;

		public static int login_button_6 = 2131231159;

		public static int login_button_7 = 2131231160;

		public static int login_button_8 = 2131231161;

		public static int login_button_9 = 2131231162;

		public static int login_company = 2131231163;

		public static int login_del = 2131231164;

		public static int login_input = 2131231165;

		public static int login_overlay = 2131231166;

		public static int merchant_id = 2131231169;

		public static int modifier_add = 2131231173;

		public static int modifier_clear = 2131231174;

		public static int modifier_desc = 2131231175;

		public static int modifier_sub = 2131231176;

		public static int modifiers_complete = 2131231177;

		public static int modifiers_list = 2131231178;

		public static int multi_pos_displays = 2131231206;

		public static int nav_button = 2131231208;

		public static int number_del = 2131231217;

		public static int number_enter = 2131231218;

		public static int number_input_echo = 2131231219;

		public static int number_input_header = 2131231220;

		public static int number_input_prompt = 2131231221;

		public static int open_tab_items = 2131231226;

		public static int open_tab_layout = 2131231227;

		public static int open_tab_no = 2131231228;

		public static int open_tab_start = 2131231229;

		public static int open_tab_total = 2131231230;

		public static int open_tabs_grid = 2131231231;

		public static int options_complete = 2131231232;

		public static int options_list = 2131231233;

		public static int order = 2131231565;

		public static int order_clear_counts = 2131231234;

		public static int order_controls_back = 2131231235;

		public static int order_controls_home = 2131231236;

		public static int order_item_desc = 2131231237;

		public static int order_item_quantity = 2131231238;

		public static int order_item_sku = 2131231566;

		public static int order_items = 2131231239;

		public static int order_main = 2131231567;

		public static int order_prompt = 2131231568;

		public static int order_scroller = 2131231240;

		public static int order_send = 2131231241;

		public static int order_settings = 2131231569;

		public static int order_show_settings = 2131231570;

		public static int order_summary = 2131231571;

		public static int order_tabs = 2131231572;

		public static int package_del = 2131231244;

		public static int package_enter = 2131231245;

		public static int pos_app_bar = 2131231256;

		public static int pos_display = 2131231257;

		public static int pos_info_container = 2131231258;

		public static int pos_info_network = 2131231259;

		public static int pos_info_title = 2131231260;

		public static int pos_init = 2131231261;

		public static int pos_init_configs = 2131231262;

		public static int pos_init_locations = 2131231263;

		public static int pos_init_overlay = 2131231264;

		public static int pos_init_register = 2131231265;

		public static int pos_menu_tabs = 2131231266;

		public static int pos_no = 2131231267;

		public static int pos_password = 2131231268;

		public static int pos_register = 2131231269;

		public static int pos_register_network = 2131231270;

		public static int pos_register_network_name = 2131231271;

		public static int pos_tab = 2131231272;

		public static int pos_tab_content = 2131231273;

		public static int pos_tabs = 2131231274;

		public static int pos_username = 2131231275;

		public static int print_accept = 2131231279;

		public static int progress_bar = 2131231280;

		public static int progress_text = 2131231283;

		public static int pull_tab_curr_image_name = 2131231284;

		public static int pull_tab_image_name = 2131231285;

		public static int pull_tab_name = 2131231286;

		public static int pull_tabs_accept_weight = 2131231287;

		public static int pull_tabs_complete = 2131231288;

		public static int pull_tabs_in_play_grid = 2131231289;

		public static int pull_tabs_new_tare = 2131231290;

		public static int pull_tabs_pending_grid = 2131231291;

		public static int pull_tabs_prompt = 2131231292;

		public static int pull_tabs_ticket = 2131231293;

		public static int pull_tabs_title = 2131231294;

		public static int pull_tabs_weight = 2131231295;

		public static int qr_image = 2131231296;

		public static int register_overlay = 2131231299;

		public static int report_scroller = 2131231300;

		public static int report_text = 2131231301;

		public static int root_layout = 2131231305;

		public static int root_layout_container = 2131231306;

		public static int scale_accept_weight = 2131231313;

		public static int scale_echo = 2131231314;

		public static int scale_title = 2131231315;

		public static int scales_accept_weight = 2131231316;

		public static int scan_desc = 2131231317;

		public static int scan_details = 2131231318;

		public static int scan_sku = 2131231319;

		public static int scannerTopLayout = 2131231320;

		public static int scanner_setup_settings = 2131231321;

		public static int select_layout_items = 2131231341;

		public static int select_line_amount = 2131231342;

		public static int select_line_desc = 2131231343;

		public static int select_scroller = 2131231344;

		public static int session_report = 2131231346;

		public static int settle_home = 2131231347;

		public static int settle_print = 2131231348;

		public static int settle_start = 2131231349;

		public static int settle_status = 2131231350;

		public static int settle_ticket_prompt = 2131231351;

		public static int settle_ticket_tip_input = 2131231352;

		public static int start_tab_button = 2131231376;

		public static int tab_enabled = 2131231382;

		public static int tab_text = 2131231383;

		public static int table_pay = 2131231384;

		public static int table_pay_auth_clear = 2131231385;

		public static int table_pay_auth_credit = 2131231386;

		public static int table_pay_auth_debit = 2131231387;

		public static int table_pay_auth_progress = 2131231388;

		public static int table_pay_auth_tip = 2131231389;

		public static int table_pay_auth_total = 2131231390;

		public static int table_pay_button_icon = 2131231391;

		public static int table_pay_button_percent = 2131231392;

		public static int table_pay_button_percent_amount = 2131231393;

		public static int table_pay_cancel = 2131231394;

		public static int table_pay_clear = 2131231395;

		public static int table_pay_complete_clear = 2131231396;

		public static int table_pay_complete_credit = 2131231397;

		public static int table_pay_complete_debit = 2131231398;

		public static int table_pay_complete_progress = 2131231399;

		public static int table_pay_complete_tip = 2131231400;

		public static int table_pay_complete_total = 2131231401;

		public static int table_pay_confirm_clear = 2131231402;

		public static int table_pay_confirm_credit = 2131231403;

		public static int table_pay_confirm_debit = 2131231404;

		public static int table_pay_confirm_tip = 2131231405;

		public static int table_pay_confirm_total = 2131231406;

		public static int table_pay_continue = 2131231407;

		public static int table_pay_custom_tip = 2131231408;

		public static int table_pay_discounts = 2131231409;

		public static int table_pay_pay = 2131231410;

		public static int table_pay_pay_amount = 2131231411;

		public static int table_pay_pay_controls = 2131231412;

		public static int table_pay_pay_ticket = 2131231413;

		public static int table_pay_prompt = 2131231414;

		public static int table_pay_receipt = 2131231415;

		public static int table_pay_scroller = 2131231416;

		public static int table_pay_subtotal = 2131231417;

		public static int table_pay_tax = 2131231418;

		public static int table_pay_ticket_total = 2131231419;

		public static int table_pay_tip = 2131231420;

		public static int table_pay_tip_control = 2131231421;

		public static int table_pay_tip_controls = 2131231422;

		public static int table_pay_total = 2131231423;

		public static int tabs_layout_tabs = 2131231573;

		public static int tender_detail = 2131231437;

		public static int tender_detail_amount = 2131231438;

		public static int tender_detail_desc = 2131231439;

		public static int ticket_alert = 2131231459;

		public static int ticket_content = 2131231460;

		public static int ticket_content_scroller = 2131231461;

		public static int ticket_date = 2131231462;

		public static int ticket_details = 2131231574;

		public static int ticket_footer = 2131231463;

		public static int ticket_footer_controls = 2131231464;

		public static int ticket_header = 2131231465;

		public static int ticket_header_alert = 2131231466;

		public static int ticket_header_icon = 2131231467;

		public static int ticket_header_layout = 2131231468;

		public static int ticket_header_left = 2131231469;

		public static int ticket_header_right = 2131231470;

		public static int ticket_info_line_amount = 2131231471;

		public static int ticket_info_line_desc = 2131231472;

		public static int ticket_item_addon_layout = 2131231473;

		public static int ticket_item_addon_line_amount = 2131231474;

		public static int ticket_item_addon_line_desc = 2131231475;

		public static int ticket_item_addon_line_extra = 2131231476;

		public static int ticket_item_addon_line_icon = 2131231477;

		public static int ticket_item_footer = 2131231478;

		public static int ticket_item_layout = 2131231479;

		public static int ticket_item_line_amount = 2131231480;

		public static int ticket_item_line_desc = 2131231481;

		public static int ticket_item_line_edit = 2131231482;

		public static int ticket_item_line_note = 2131231483;

		public static int ticket_item_line_quantity = 2131231484;

		public static int ticket_item_line_select = 2131231485;

		public static int ticket_item_link_layout = 2131231486;

		public static int ticket_item_link_line_amount = 2131231487;

		public static int ticket_item_link_line_desc = 2131231488;

		public static int ticket_item_link_line_icon = 2131231489;

		public static int ticket_item_link_line_indent = 2131231490;

		public static int ticket_item_link_line_quantity = 2131231491;

		public static int ticket_item_nav_footer = 2131231492;

		public static int ticket_item_note_line_desc = 2131231493;

		public static int ticket_nav_customer = 2131231494;

		public static int ticket_nav_home = 2131231495;

		public static int ticket_nav_print = 2131231496;

		public static int ticket_nav_suspend = 2131231497;

		public static int ticket_nav_wash = 2131231498;

		public static int ticket_no = 2131231499;

		public static int ticket_receipt_text = 2131231500;

		public static int ticket_select = 2131231501;

		public static int ticket_tender_line = 2131231502;

		public static int ticket_tip = 2131231503;

		public static int ticket_total = 2131231504;

		public static int tickets_view = 2131231505;

		public static int time_picker = 2131231507;

		public static int upload_log = 2131231523;

		public static int video_line_image = 2131231525;

		public static int video_line_text = 2131231526;

		public static int video_lines = 2131231527;

		public static int video_scan = 2131231528;

		public static int video_search = 2131231529;

		public static int video_search_controls = 2131231530;

		public static int video_search_progress_bar = 2131231531;

		public static int video_view = 2131231532;

		public static int wifi_ip = 2131231540;

		public static int wifi_mac = 2131231541;
	}

	public static final class integer {
		private integer() {}

		public static int ticket_echo_max = 2131296281;

		public static int ticket_prompt_max = 2131296282;
	}

	public static final class layout {
		private layout() {}

		public static int add_item_list = 2131427356;

		public static int addon_text_layout = 2131427357;

		public static int addon_text_port_layout = 2131427358;

		public static int camera_scanner = 2131427359;

		public static int card_tender_layout = 2131427360;

		public static int cash_management_complete = 2131427361;

		public static int cash_management_count = 2131427362;

		public static int cash_management_layout = 2131427363;

		public static int cash_management_start = 2131427364;

		public static int cm_report_line = 2131427365;

		public static int cm_report_section = 2131427366;

		public static int cm_report_separator = 2131427367;

		public static int confirm_layout = 2131427368;

		public static int control_button = 2131427627;

		public static int control_menu = 2131427369;

		public static int controls_menu_grid = 2131427370;

		public static int credit_tender_layout = 2131427371;

		public static int customer_banner_line = 2131427373;

		public static int customer_banner_line_big = 2131427374;

		public static int customer_banner_line_normal = 2131427375;

		public static int customer_banner_line_small = 2131427376;

		public static int customer_button = 2131427377;

		public static int customer_edit_layout = 2131427378;

		public static int customer_edit_list = 2131427379;

		public static int customer_idle = 2131427380;

		public static int customer_line_layout = 2131427381;

		public static int customer_search_actions_layout = 2131427382;

		public static int customer_search_dark_layout = 2131427383;

		public static int customer_search_layout = 2131427384;

		public static int customer_search_tickets_actions_layout = 2131427385;

		public static int customer_search_tickets_layout = 2131427386;

		public static int customer_ticket = 2131427387;

		public static int customer_ticket_item_addon_line = 2131427388;

		public static int customer_ticket_item_line = 2131427389;

		public static int customer_ticket_item_link_line = 2131427390;

		public static int customer_ticket_line_layout = 2131427391;

		public static int customer_ticket_summary_line = 2131427392;

		public static int customer_ticket_tender_line = 2131427393;

		public static int date_time_actions_layout = 2131427394;

		public static int date_time_layout = 2131427395;

		public static int declaration = 2131427396;

		public static int dialog_actions = 2131427412;

		public static int dialog_cm_container_layout = 2131427413;

		public static int dialog_container_layout = 2131427414;

		public static int dialog_default_action = 2131427415;

		public static int dialog_print_action = 2131427416;

		public static int drawer_denom = 2131427417;

		public static int edit_actions_layout = 2131427418;

		public static int edit_layout = 2131427419;

		public static int enter_clerk_actions_layout = 2131427420;

		public static int enter_clerk_layout = 2131427421;

		public static int handheld_1 = 2131427423;

		public static int handheld_display = 2131427424;

		public static int inv_count_layout = 2131427426;

		public static int inv_dept_layout = 2131427427;

		public static int inv_item_line = 2131427628;

		public static int inv_item_line_layout = 2131427428;

		public static int inv_layout = 2131427429;

		public static int inv_main_layout = 2131427430;

		public static int inv_nav_layout = 2131427431;

		public static int inv_order_controls_layout = 2131427432;

		public static int inv_order_item_line_layout = 2131427433;

		public static int inv_order_layout = 2131427434;

		public static int inv_receive_layout = 2131427435;

		public static int inv_tab_display = 2131427629;

		public static int inventory = 2131427436;

		public static int inventory_dept = 2131427630;

		public static int inventory_dept_layout = 2131427631;

		public static int inventory_display = 2131427632;

		public static int inventory_item_line = 2131427633;

		public static int inventory_layout = 2131427634;

		public static int inventory_scan = 2131427635;

		public static int inventory_scan_layout = 2131427636;

		public static int item_action = 2131427437;

		public static int item_button = 2131427637;

		public static int item_choice_layout = 2131427438;

		public static int item_edit_layout = 2131427439;

		public static int item_image_action = 2131427440;

		public static int item_image_button = 2131427441;

		public static int item_modifier_layout = 2131427442;

		public static int item_modifiers_actions_layout = 2131427443;

		public static int item_modifiers_layout = 2131427444;

		public static int item_option_complete_layout = 2131427445;

		public static int item_option_layout = 2131427446;

		public static int item_tab_list = 2131427447;

		public static int items_grid_layout = 2131427448;

		public static int keyboard_alpha = 2131427449;

		public static int keyboard_alpha_save = 2131427638;

		public static int keyboard_layout = 2131427450;

		public static int keyboard_symbol = 2131427451;

		public static int laundry_job_assign_layout = 2131427452;

		public static int laundry_job_complete_controls_layout = 2131427453;

		public static int laundry_job_line_header_layout = 2131427454;

		public static int laundry_job_line_layout = 2131427455;

		public static int laundry_job_select_controls_layout = 2131427456;

		public static int laundry_jobs_layout = 2131427457;

		public static int layout_1 = 2131427458;

		public static int layout_1l = 2131427459;

		public static int layout_1r = 2131427460;

		public static int layout_2r = 2131427461;

		public static int layout_oasis = 2131427462;

		public static int layout_ticket_controls_1r = 2131427463;

		public static int loyalty_prompt_actions = 2131427464;

		public static int manager_override_layout = 2131427465;

		public static int number_keyboard_layout_save = 2131427639;

		public static int order_scan = 2131427640;

		public static int order_scan_layout = 2131427641;

		public static int tab_button = 2131427642;

		public static int tabs_layout = 2131427643;

		public static int talbeza_layout = 2131427494;

		public static int nav_next_button = 2131427495;

		public static int number_input_layout = 2131427502;

		public static int number_keyboard_layout = 2131427503;

		public static int open_tab_header_line = 2131427504;

		public static int open_tab_line = 2131427505;

		public static int open_tabs_layout = 2131427506;

		public static int order_item_layout = 2131427507;

		public static int order_summary_layout = 2131427508;

		public static int outline_control_button = 2131427509;

		public static int package_keyboard_layout = 2131427510;

		public static int pos_app_bar = 2131427511;

		public static int pos_app_device = 2131427512;

		public static int pos_control_button = 2131427513;

		public static int pos_control_icon_button = 2131427514;

		public static int pos_control_image_button = 2131427515;

		public static int pos_download = 2131427516;

		public static int pos_download_layout = 2131427517;

		public static int pos_info_layout = 2131427518;

		public static int pos_init = 2131427519;

		public static int pos_init_button = 2131427520;

		public static int pos_init_layout = 2131427521;

		public static int pos_login = 2131427522;

		public static int pos_login_layout = 2131427523;

		public static int pos_menu_grid = 2131427524;

		public static int pos_menu_pager = 2131427525;

		public static int pos_mobile = 2131427526;

		public static int pos_register = 2131427527;

		public static int pos_register_layout = 2131427528;

		public static int pos_root = 2131427529;

		public static int pos_setup_item = 2131427530;

		public static int pos_spinner_dropdown = 2131427531;

		public static int pos_spinner_dropdown_list = 2131427532;

		public static int pos_tab_button = 2131427533;

		public static int pos_tab_display = 2131427534;

		public static int pos_tables = 2131427535;

		public static int pos_tabs_layout = 2131427536;

		public static int pull_tab_button = 2131427553;

		public static int pull_tab_image_button = 2131427554;

		public static int pull_tabs_current = 2131427555;

		public static int pull_tabs_weight_layout = 2131427556;

		public static int report_layout = 2131427557;

		public static int root_layout_ll = 2131427558;

		public static int scale_layout = 2131427559;

		public static int scales_action_layout = 2131427560;

		public static int scanner_setup_bt_addr = 2131427561;

		public static int select_layout = 2131427565;

		public static int select_line = 2131427566;

		public static int settle_ticket_line_layout = 2131427567;

		public static int settle_tickets_header = 2131427568;

		public static int settle_tickets_layout = 2131427569;

		public static int slider_layout = 2131427570;

		public static int spinner_text = 2131427571;

		public static int splash = 2131427572;

		public static int start_tab_button = 2131427574;

		public static int table_auth_layout = 2131427576;

		public static int table_complete_layout = 2131427577;

		public static int table_confirm_layout = 2131427578;

		public static int table_layout = 2131427579;

		public static int table_pay_layout = 2131427580;

		public static int table_pay_layout_1 = 2131427581;

		public static int table_start_layout = 2131427582;

		public static int table_tip_button = 2131427583;

		public static int table_tip_layout = 2131427584;

		public static int tender_detail = 2131427585;

		public static int tender_detail_lg = 2131427586;

		public static int tender_layout = 2131427587;

		public static int text_dialog_layout = 2131427597;

		public static int ticket = 2131427644;

		public static int ticket_alert = 2131427603;

		public static int ticket_content_layout = 2131427604;

		public static int ticket_footer_control = 2131427605;

		public static int ticket_footer_controls_layout = 2131427606;

		public static int ticket_footer_layout = 2131427607;

		public static int ticket_footer_nav_layout = 2131427608;

		public static int ticket_header_alert = 2131427609;

		public static int ticket_header_layout = 2131427610;

		public static int ticket_info_line = 2131427611;

		public static int ticket_item_addon_line = 2131427612;

		public static int ticket_item_addon_multi_line = 2131427613;

		public static int ticket_item_indent = 2131427614;

		public static int ticket_item_line = 2131427615;

		public static int ticket_item_line_control = 2131427616;

		public static int ticket_item_line_note = 2131427617;

		public static int ticket_item_link_line = 2131427618;

		public static int ticket_item_note_line = 2131427619;

		public static int ticket_layout = 2131427620;

		public static int ticket_save = 2131427621;

		public static int ticket_tender_line = 2131427622;

		public static int ticket_tender_line_balance_due = 2131427623;

		public static int ticket_transfer_layout = 2131427624;

		public static int video_image_line = 2131427625;

		public static int video_search = 2131427626;
	}

	public static final class mipmap {
		private mipmap() {}

		public static int app_icon = 2131492864;
	}

	public static final class string {
		private string() {}

		public static int about = 2131623963;

		public static int accept = 2131623964;

		public static int accept_date_time = 2131623965;

		public static int accept_weight = 2131623966;

		public static int action_settings = 2131623967;

		public static int action_sign_in_short = 2131623968;

		public static int add_customer = 2131623969;

		public static int add_edit_customer = 2131623970;

		public static int add_notes = 2131623971;

		public static int add_tip = 2131623972;

		public static int address = 2131623973;

		public static int admin = 2131623974;

		public static int amex = 2131623975;

		public static int amount_markdown = 2131623976;

		public static int app_name = 2131623978;

		public static int app_version = 2131623979;

		public static int approval_code = 2131623981;

		public static int approval_message = 2131623982;

		public static int approved_amount = 2131623983;

		public static int auth_amount = 2131623984;

		public static int auth_code = 2131623985;

		public static int auth_failed = 2131623986;

		public static int authorized_amount = 2131623987;

		public static int authorizing = 2131623988;

		public static int back = 2131623989;

		public static int back_to_pos = 2131623990;

		public static int bad_cashier_number = 2131623991;

		public static int bad_cashier_pin = 2131623992;

		public static int balance_due = 2131623993;

		public static int bank = 2131623994;

		public static int bank_name = 2131623995;

		public static int banner_font = 2131623996;

		public static int beginning_balance = 2131623997;

		public static int bluetooth_settings = 2131623998;

		public static int bu_select = 2131624000;

		public static int button_clear = 2131624001;

		public static int button_continue = 2131624002;

		public static int button_font = 2131624003;

		public static int button_previous = 2131624004;

		public static int button_reset = 2131624005;

		public static int button_select = 2131624006;

		public static int camera_ip = 2131624007;

		public static int cancel = 2131624008;

		public static int cancel_recall = 2131624009;

		public static int card = 2131624010;

		public static int card_brand = 2131624011;

		public static int card_desc = 2131624012;

		public static int card_ending = 2131624013;

		public static int card_number = 2131624014;

		public static int card_reader_error = 2131624015;

		public static int card_reader_offline = 2131624016;

		public static int card_timeout = 2131624017;

		public static int card_totals = 2131624018;

		public static int cash = 2131624019;

		public static int cash_count = 2131624020;

		public static int cash_count_difference = 2131624021;

		public static int cash_diff = 2131624022;

		public static int cash_discount_total = 2131624023;

		public static int cash_drawer_connect = 2131624024;

		public static int cash_drawer_disconnect = 2131624025;

		public static int cash_drawer_fail = 2131624026;

		public static int cash_in_drawer = 2131624027;

		public static int cash_received = 2131624028;

		public static int cash_reconciliation = 2131624029;

		public static int cash_sales = 2131624030;

		public static int cash_start = 2131624031;

		public static int cash_total = 2131624032;

		public static int cashier_number = 2131624033;

		public static int change = 2131624034;

		public static int change_due = 2131624035;

		public static int check = 2131624039;

		public static int check_for_updates = 2131624040;

		public static int check_number = 2131624041;

		public static int choose_refund = 2131624043;

		public static int city = 2131624044;

		public static int clerk_desc = 2131624046;

		public static int clerk_not_found = 2131624047;

		public static int cm_back = 2131624048;

		public static int cm_continue = 2131624049;

		public static int cm_next_denom = 2131624050;

		public static int cm_reset = 2131624051;

		public static int cm_submit = 2131624052;

		public static int comp_sale = 2131624071;

		public static int complete = 2131624072;

		public static int complete_ticket = 2131624073;

		public static int configurations = 2131624074;

		public static int confirm = 2131624075;

		public static int confirm_dialog_title = 2131624076;

		public static int confirm_z_session = 2131624077;

		public static int contact = 2131624078;

		public static int copy = 2131624079;

		public static int copyright = 2131624080;

		public static int count_drawer = 2131624081;

		public static int count_tickets_start = 2131624082;

		public static int credit = 2131624083;

		public static int credit_total = 2131624084;

		public static int credit_void = 2131624085;

		public static int currency = 2131624086;

		public static int currency_zero = 2131624087;

		public static int current_sale = 2131624088;

		public static int cust_welcome = 2131624089;

		public static int custom_amount = 2131624090;

		public static int customer = 2131624091;

		public static int customer_addr = 2131624092;

		public static int customer_bg_name = 2131624093;

		public static int customer_city = 2131624094;

		public static int customer_count = 2131624095;

		public static int customer_ean = 2131624096;

		public static int customer_email = 2131624097;

		public static int customer_fname = 2131624098;

		public static int customer_idle_video_name = 2131624099;

		public static int customer_idle_video_url_base = 2131624100;

		public static int customer_lname = 2131624101;

		public static int customer_message = 2131624102;

		public static int customer_mobile = 2131624103;

		public static int customer_name = 2131624104;

		public static int customer_no = 2131624105;

		public static int customer_phone = 2131624106;

		public static int customer_pin = 2131624107;

		public static int customer_postal_code = 2131624108;

		public static int customer_receipt = 2131624109;

		public static int customer_save = 2131624110;

		public static int customer_search_tickets = 2131624111;

		public static int customer_select = 2131624112;

		public static int customer_state = 2131624113;

		public static int date = 2131624114;

		public static int date_time = 2131624115;

		public static int debit = 2131624116;

		public static int decimal_hint = 2131624117;

		public static int decimal_point = 2131624118;

		public static int default_font = 2131624119;

		public static int denom = 2131624120;

		public static int denom_count = 2131624121;

		public static int denom_total = 2131624122;

		public static int density = 2131624123;

		public static int department = 2131624124;

		public static int department_search_prompt = 2131624125;

		public static int department_totals = 2131624126;

		public static int discount = 2131624127;

		public static int discounts = 2131624128;

		public static int discover = 2131624129;

		public static int display_font = 2131624130;

		public static int dot = 2131624131;

		public static int download_store = 2131624132;

		public static int drawer_reset = 2131624133;

		public static int drawer_submit = 2131624134;

		public static int drawer_totals = 2131624135;

		public static int drop = 2131624136;

		public static int due_date = 2131624137;

		public static int ebt = 2131624138;

		public static int echo_dot = 2131624139;

		public static int edit_cancel = 2131624140;

		public static int edit_complete = 2131624141;

		public static int edit_customer = 2131624142;

		public static int edit_reset = 2131624143;

		public static int ellipsis = 2131624144;

		public static int employee = 2131624145;

		public static int enter = 2131624146;

		public static int enter_cashier_number = 2131624147;

		public static int enter_cashier_pin = 2131624148;

		public static int enter_clerk_number = 2131624149;

		public static int enter_date_time = 2131624150;

		public static int enter_drop_amount = 2131624151;

		public static int enter_manager_number = 2131624152;

		public static int enter_manager_pin = 2131624153;

		public static int enter_markdown_amount = 2131624154;

		public static int enter_markdown_percent = 2131624155;

		public static int enter_open_amount = 2131624156;

		public static int enter_passcode = 2131624157;

		public static int enter_pin = 2131624158;

		public static int enter_price = 2131624159;

		public static int enter_quantity = 2131624160;

		public static int enter_table_number = 2131624161;

		public static int enter_text = 2131624162;

		public static int enter_ticket_name = 2131624163;

		public static int enter_volume = 2131624164;

		public static int enter_washing_attendant = 2131624165;

		public static int entry_mode = 2131624166;

		public static int ethernet = 2131624168;

		public static int exceptions = 2131624169;

		public static int exchange_receipt = 2131624170;

		public static int exit = 2131624171;

		public static int exit_confirm = 2131624172;

		public static int external_credit = 2131624175;

		public static int fa_alert = 2131624176;

		public static int fa_arrow_down = 2131624177;

		public static int fa_arrow_left = 2131624178;

		public static int fa_arrow_right = 2131624179;

		public static int fa_arrow_up = 2131624180;

		public static int fa_at = 2131624181;

		public static int fa_bars = 2131624182;

		public static int fa_cash_register = 2131624183;

		public static int fa_checkmark = 2131624184;

		public static int fa_circle = 2131624185;

		public static int fa_circle_check = 2131624186;

		public static int fa_clipboard = 2131624187;

		public static int fa_clock = 2131624188;

		public static int fa_cloud_download = 2131624189;

		public static int fa_cloud_upload = 2131624190;

		public static int fa_copyright = 2131624191;

		public static int fa_credit_card = 2131624192;

		public static int fa_customer = 2131624193;

		public static int fa_customer_display = 2131624194;

		public static int fa_day = 2131624195;

		public static int fa_del = 2131624196;

		public static int fa_dollar_sign = 2131624197;

		public static int fa_double_zero = 2131624198;

		public static int fa_edit = 2131624199;

		public static int fa_eight = 2131624200;

		public static int fa_ellipsis = 2131624201;

		public static int fa_enter = 2131624202;

		public static int fa_exit = 2131624203;

		public static int fa_face_confused = 2131624204;

		public static int fa_face_grin = 2131624205;

		public static int fa_face_grin_beam = 2131624206;

		public static int fa_face_meh = 2131624207;

		public static int fa_five = 2131624208;

		public static int fa_four = 2131624209;

		public static int fa_hand = 2131624210;

		public static int fa_hand_point_right = 2131624211;

		public static int fa_home = 2131624212;

		public static int fa_hourglass = 2131624213;

		public static int fa_inventory = 2131624214;

		public static int fa_kitchen_printer = 2131624215;

		public static int fa_link = 2131624216;

		public static int fa_link_item = 2131624217;

		public static int fa_lock = 2131624218;

		public static int fa_minus = 2131624219;

		public static int fa_minus_circle = 2131624220;

		public static int fa_night = 2131624221;

		public static int fa_nine = 2131624222;

		public static int fa_one = 2131624223;

		public static int fa_paper_plane = 2131624224;

		public static int fa_plus = 2131624225;

		public static int fa_plus_circle = 2131624226;

		public static int fa_pos_connect = 2131624227;

		public static int fa_prompt = 2131624228;

		public static int fa_quantity_down = 2131624229;

		public static int fa_quantity_up = 2131624230;

		public static int fa_receipt_printer = 2131624231;

		public static int fa_rewind = 2131624232;

		public static int fa_running = 2131624233;

		public static int fa_running_fast = 2131624234;

		public static int fa_scale = 2131624235;

		public static int fa_scanner = 2131624236;

		public static int fa_search = 2131624237;

		public static int fa_settings = 2131624238;

		public static int fa_seven = 2131624239;

		public static int fa_six = 2131624240;

		public static int fa_skull_crossbones = 2131624241;

		public static int fa_square_minus = 2131624242;

		public static int fa_square_plus = 2131624243;

		public static int fa_square_x = 2131624244;

		public static int fa_suspend = 2131624245;

		public static int fa_tabs = 2131624246;

		public static int fa_tag = 2131624247;

		public static int fa_text = 2131624248;

		public static int fa_three = 2131624249;

		public static int fa_thumbs_down = 2131624250;

		public static int fa_thumbs_up = 2131624251;

		public static int fa_ticket_item_add_detail = 2131624252;

		public static int fa_ticket_item_discount = 2131624253;

		public static int fa_trash = 2131624254;

		public static int fa_turn_down_right = 2131624255;

		public static int fa_two = 2131624256;

		public static int fa_unknown = 2131624257;

		public static int fa_unlock = 2131624258;

		public static int fa_video = 2131624259;

		public static int fa_void_item = 2131624260;

		public static int fa_wash = 2131624261;

		public static int fa_wifi_off = 2131624262;

		public static int fa_wifi_on = 2131624263;

		public static int fa_www = 2131624264;

		public static int fa_x_circle = 2131624265;

		public static int fa_zero = 2131624266;

		public static int fifteen_percent = 2131624269;

		public static int get_config = 2131624270;

		public static int gift_card = 2131624271;

		public static int gift_card_sale = 2131624272;

		public static int gift_certificate = 2131624273;

		public static int go_back = 2131624274;

		public static int gram = 2131624275;

		public static int guests = 2131624276;

		public static int icon_font = 2131624279;

		public static int initialize_device = 2131624280;

		public static int initializing = 2131624281;

		public static int input = 2131624282;

		public static int instant_loyalty = 2131624283;

		public static int integer_hint = 2131624284;

		public static int inv_clear_counts = 2131624285;

		public static int inv_count = 2131624286;

		public static int inv_home = 2131624287;

		public static int inv_item_desc = 2131624288;

		public static int inv_send = 2131624289;

		public static int inv_server_count = 2131624290;

		public static int inv_sku = 2131624291;

		public static int inv_tab = 2131624292;

		public static int invalid_cashier_number = 2131624293;

		public static int invalid_clerk_number = 2131624294;

		public static int invalid_entry = 2131624638;

		public static int invalid_login = 2131624295;

		public static int invalid_operation = 2131624296;

		public static int invalid_ticket_id = 2131624297;

		public static int invalid_username_or_password = 2131624298;

		public static int inventory = 2131624299;

		public static int item_add_note_hint = 2131624300;

		public static int item_add_note_title = 2131624301;

		public static int item_details = 2131624302;

		public static int item_disabled = 2131624303;

		public static int item_edit_cost = 2131624304;

		public static int item_edit_cost_desc = 2131624305;

		public static int item_edit_department_desc = 2131624306;

		public static int item_edit_deposits_desc = 2131624307;

		public static int item_edit_desc = 2131624308;

		public static int item_edit_non_tax = 2131624309;

		public static int item_edit_package_size = 2131624310;

		public static int item_edit_price = 2131624311;

		public static int item_edit_price_desc = 2131624312;

		public static int item_edit_sku = 2131624313;

		public static int item_edit_tab = 2131624314;

		public static int item_edit_tax = 2131624315;

		public static int item_edit_tax_desc = 2131624316;

		public static int item_edit_title = 2131624317;

		public static int item_not_found = 2131624318;

		public static int item_not_found_confirm = 2131624319;

		public static int item_price = 2131624320;

		public static int item_quantity = 2131624321;

		public static int item_quantity_sep = 2131624322;

		public static int items = 2131624324;

		public static int job_attendant = 2131624325;

		public static int job_cancel = 2131624326;

		public static int job_complete = 2131624327;

		public static int job_complete_and_load = 2131624328;

		public static int job_containers = 2131624329;

		public static int job_continue = 2131624330;

		public static int job_enter_passcode = 2131624331;

		public static int job_enter_pin = 2131624332;

		public static int job_home = 2131624333;

		public static int job_invalid = 2131624334;

		public static int job_no = 2131624335;

		public static int job_open = 2131624336;

		public static int job_pending = 2131624337;

		public static int job_select = 2131624338;

		public static int job_select_print = 2131624339;

		public static int job_select_prompt = 2131624340;

		public static int job_state = 2131624341;

		public static int lb = 2131624342;

		public static int liter = 2131624343;

		public static int load_data = 2131624344;

		public static int locations = 2131624345;

		public static int login = 2131624346;

		public static int logout = 2131624347;

		public static int lookup_item = 2131624348;

		public static int manager_number = 2131624349;

		public static int manager_override = 2131624350;

		public static int mastercard = 2131624351;

		public static int merchant = 2131624352;

		public static int merchant_password = 2131624353;

		public static int merchant_user = 2131624354;

		public static int missing_tax_configuration = 2131624355;

		public static int mobilepay = 2131624356;

		public static int nav_header_desc = 2131624393;

		public static int nav_header_subtitle = 2131624394;

		public static int navigation_drawer_close = 2131624395;

		public static int navigation_drawer_open = 2131624396;

		public static int network_error = 2131624397;

		public static int network_off_line = 2131624398;

		public static int network_on_line = 2131624399;

		public static int new_tare_weight = 2131624400;

		public static int next = 2131624401;

		public static int no = 2131624402;

		public static int no_configs = 2131624403;

		public static int no_open_tickets = 2131624404;

		public static int no_reader = 2131624405;

		public static int no_results = 2131624406;

		public static int no_sale = 2131624407;

		public static int no_suspended_tickets = 2131624408;

		public static int non_tax_sale = 2131624409;

		public static int none = 2131624410;

		public static int number_keys = 2131624412;

		public static int number_zero = 2131624413;

		public static int of = 2131624414;

		public static int ok = 2131624415;

		public static int open_amount = 2131624416;

		public static int open_drawer = 2131624417;

		public static int open_tabs = 2131624418;

		public static int order_clear_counts = 2131624419;

		public static int order_close = 2131624420;

		public static int order_list = 2131624421;

		public static int order_no = 2131624422;

		public static int order_pause = 2131624423;

		public static int order_receive = 2131624424;

		public static int order_review = 2131624425;

		public static int order_send_counts = 2131624426;

		public static int order_start = 2131624427;

		public static int other = 2131624428;

		public static int oz = 2131624429;

		public static int package_keys = 2131624430;

		public static int package_name = 2131624431;

		public static int paid = 2131624432;

		public static int paid_mqp = 2131624433;

		public static int paper_empty = 2131624434;

		public static int paper_low = 2131624435;

		public static int paper_ready = 2131624436;

		public static int pax_ip = 2131624442;

		public static int pay = 2131624443;

		public static int pay_account = 2131624444;

		public static int pay_card = 2131624445;

		public static int pay_cash = 2131624446;

		public static int pay_check = 2131624447;

		public static int pay_credit = 2131624448;

		public static int pay_debit = 2131624449;

		public static int pay_external_credit = 2131624450;

		public static int payment_cancelled = 2131624451;

		public static int payment_failed = 2131624452;

		public static int payment_offline = 2131624453;

		public static int percent_markdown = 2131624454;

		public static int pin = 2131624455;

		public static int pincode = 2131624456;

		public static int please_accept_tare_weight = 2131624457;

		public static int please_select_ticket = 2131624458;

		public static int please_wait = 2131624459;

		public static int pos_app_bar_clock = 2131624460;

		public static int pos_connect_offline = 2131624461;

		public static int pos_no = 2131624462;

		public static int pos_setup = 2131624463;

		public static int pos_tab = 2131624464;

		public static int posapi = 2131624465;

		public static int postal_code = 2131624466;

		public static int pounds = 2131624467;

		public static int press_cancel = 2131624469;

		public static int prev = 2131624470;

		public static int previous_receipt = 2131624471;

		public static int previous_total = 2131624472;

		public static int price_check = 2131624473;

		public static int price_check_scan_or_enter_sku = 2131624474;

		public static int price_override = 2131624475;

		public static int price_override_amount = 2131624476;

		public static int print = 2131624477;

		public static int printer_cover_close = 2131624478;

		public static int printer_cover_open = 2131624479;

		public static int printer_fail = 2131624480;

		public static int printer_off_line = 2131624481;

		public static int printer_on_line = 2131624482;

		public static int pull_tab_counts = 2131624483;

		public static int pull_tab_payout = 2131624484;

		public static int pull_tab_payout_prompt = 2131624485;

		public static int pull_tab_redeem = 2131624486;

		public static int pull_tab_redeem_prompt = 2131624487;

		public static int pull_tabs_complete = 2131624488;

		public static int pull_tabs_in_play = 2131624489;

		public static int pull_tabs_new_tare = 2131624490;

		public static int pull_tabs_pending = 2131624491;

		public static int pull_tabs_total_items = 2131624492;

		public static int quantity = 2131624493;

		public static int quantity_down = 2131624494;

		public static int quantity_sep = 2131624495;

		public static int quantity_up = 2131624496;

		public static int recall_sale = 2131624497;

		public static int receipt_bold_font = 2131624498;

		public static int receipt_font = 2131624499;

		public static int receipt_italic_font = 2131624500;

		public static int receipt_print = 2131624501;

		public static int receipt_tag_employee = 2131624502;

		public static int receipt_tag_pos_no = 2131624503;

		public static int receipt_tag_session_no = 2131624504;

		public static int receipt_tag_ticket_no = 2131624505;

		public static int receipts = 2131624506;

		public static int register = 2131624507;

		public static int register_device = 2131624508;

		public static int register_open = 2131624509;

		public static int reload_config = 2131624510;

		public static int response_text = 2131624511;

		public static int restart_device = 2131624512;

		public static int return_prompt = 2131624513;

		public static int return_sale = 2131624514;

		public static int sale = 2131624515;

		public static int sale_total = 2131624516;

		public static int scan_barcode = 2131624517;

		public static int scan_or_enter_sku = 2131624518;

		public static int scan_qrcode = 2131624519;

		public static int scan_ticket = 2131624520;

		public static int scanner_setup = 2131624521;

		public static int scanner_setup_enter_bt = 2131624522;

		public static int scanner_setup_scan = 2131624523;

		public static int scanner_setup_title = 2131624524;

		public static int search_customer = 2131624525;

		public static int search_customer_hint = 2131624526;

		public static int search_department = 2131624527;

		public static int search_item = 2131624528;

		public static int search_tickets = 2131624530;

		public static int select_config = 2131624531;

		public static int select_department = 2131624532;

		public static int select_item = 2131624533;

		public static int select_item_group = 2131624534;

		public static int select_items = 2131624535;

		public static int select_location = 2131624536;

		public static int select_location_config = 2131624537;

		public static int select_printer = 2131624538;

		public static int select_pulltab = 2131624539;

		public static int select_side = 2131624540;

		public static int select_ticket = 2131624541;

		public static int select_variant = 2131624542;

		public static int service_fee = 2131624543;

		public static int service_fee_refund = 2131624544;

		public static int session_float = 2131624545;

		public static int session_no = 2131624546;

		public static int session_total = 2131624547;

		public static int settle_detail = 2131624548;

		public static int settle_print = 2131624549;

		public static int settle_start = 2131624550;

		public static int settle_summary = 2131624551;

		public static int settled = 2131624552;

		public static int shift = 2131624553;

		public static int signature = 2131624554;

		public static int split = 2131624555;

		public static int split_tender = 2131624556;

		public static int split_ticket = 2131624557;

		public static int start_capture = 2131624558;

		public static int start_search = 2131624559;

		public static int statistics = 2131624560;

		public static int status = 2131624561;

		public static int stop_capture = 2131624563;

		public static int store_no = 2131624564;

		public static int sub_total = 2131624565;

		public static int suppliers = 2131624567;

		public static int suspend = 2131624568;

		public static int suspend_sale = 2131624569;

		public static int swipe_cancel = 2131624570;

		public static int swipe_card = 2131624571;

		public static int swipe_error = 2131624572;

		public static int tab_no = 2131624573;

		public static int tab_start_time = 2131624574;

		public static int tables = 2131624575;

		public static int tables_init = 2131624576;

		public static int tare_weight = 2131624577;

		public static int tax = 2131624578;

		public static int tax_total = 2131624579;

		public static int tax_total_included = 2131624580;

		public static int tax_totals = 2131624581;

		public static int telephone = 2131624582;

		public static int telephone_hint = 2131624583;

		public static int ten_percent = 2131624584;

		public static int tender_received = 2131624585;

		public static int tender_totals = 2131624586;

		public static int tendered = 2131624587;

		public static int text_cancel = 2131624588;

		public static int text_complete = 2131624589;

		public static int thank_you = 2131624590;

		public static int ticket = 2131624591;

		public static int ticket_complete = 2131624592;

		public static int ticket_credit_pending = 2131624593;

		public static int ticket_error = 2131624594;

		public static int ticket_item_add_detail = 2131624595;

		public static int ticket_item_discount = 2131624596;

		public static int ticket_kitchen_pending = 2131624597;

		public static int ticket_no = 2131624598;

		public static int ticket_open = 2131624599;

		public static int ticket_recalled = 2131624600;

		public static int ticket_refunded = 2131624601;

		public static int ticket_reversed = 2131624602;

		public static int ticket_suspend = 2131624603;

		public static int ticket_transfer = 2131624604;

		public static int ticket_voided = 2131624605;

		public static int tickets_weight = 2131624606;

		public static int tip = 2131624607;

		public static int total = 2131624608;

		public static int total_before_tip = 2131624609;

		public static int total_plus_tip = 2131624610;

		public static int total_with_tip = 2131624611;

		public static int totals = 2131624612;

		public static int transaction_id = 2131624613;

		public static int transaction_is_complete = 2131624614;

		public static int transaction_no = 2131624615;

		public static int twenty_percent = 2131624616;

		public static int unknown_error = 2131624617;

		public static int update = 2131624618;

		public static int upload_log = 2131624619;

		public static int version = 2131624622;

		public static int vim_sn = 2131624623;

		public static int visa = 2131624624;

		public static int void_item = 2131624625;

		public static int void_sale = 2131624626;

		public static int voided = 2131624627;

		public static int voucher = 2131624628;

		public static int wait_connect_printer = 2131624629;

		public static int weighing_tare = 2131624630;

		public static int weighing_tickets = 2131624631;

		public static int weight = 2131624632;

		public static int welcome = 2131624633;

		public static int wifi = 2131624634;

		public static int x_report = 2131624635;

		public static int yes = 2131624636;

		public static int z_report = 2131624637;
	}

	public static final class style {
		private style() {}

		public static int AppTheme_DatePickerDialog = 2131689480;

		public static int BorderButton01 = 2131689708;

		public static int BorderButton02 = 2131689709;

		public static int BorderButton03 = 2131689710;

		public static int BorderButton04 = 2131689711;

		public static int BorderButton05 = 2131689712;

		public static int BorderButton06 = 2131689713;

		public static int BorderButton07 = 2131689714;

		public static int BorderButton08 = 2131689715;

		public static int BorderButton09 = 2131689716;

		public static int BorderButton10 = 2131689717;

		public static int BorderDanger = 2131689718;

		public static int BorderDark = 2131689719;

		public static int BorderDisable = 2131689720;

		public static int BorderInfo = 2131689721;

		public static int BorderPrimary = 2131689722;

		public static int BorderSecondary = 2131689723;

		public static int BorderSuccess = 2131689724;

		public static int BorderWarn = 2131689725;

		public static int DialogCancel = 2131689729;

		public static int DialogContainer = 2131689730;

		public static int DialogContinue = 2131689731;

		public static int DialogDanger = 2131689732;

		public static int DialogDisable = 2131689733;

		public static int DialogInfo = 2131689734;

		public static int DialogSuccess = 2131689735;

		public static int DialogWarn = 2131689736;

		public static int EditTextStyle = 2131689737;

		public static int KeyboardButton = 2131689739;

		public static int KeyboardButtonDark = 2131689740;

		public static int KeyboardButtonSelect = 2131689741;

		public static int LoginButton = 2131689742;

		public static int PosApp = 2131689767;

		public static int PosButton = 2131689768;

		public static int PosControlButton = 2131689769;

		public static int SetupButton = 2131689818;

		public static int SpinnerDropDownItemStyle = 2131689840;

		public static int SpinnerItemStyle = 2131689841;

		public static int date_picker_style = 2131690250;

		public static int time_picker_style = 2131690251;
	}

	public static final class styleable {
		private styleable() {}

		public static int[] view = new int[] { 2130903091, 2130903092, 2130903101, 2130903161, 2130903162, 2130903163,
				2130903164, 2130903165, 2130903166, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171,
				2130903172, 2130903173, 2130903216, 2130903252, 2130903305, 2130903308, 2130903323, 2130903325,
				2130903356, 2130903404, 2130903405, 2130903432, 2130903433, 2130903475, 2130903478, 2130903596,
				2130903597, 2130903598, 2130903599, 2130903600, 2130903610, 2130903611, 2130903614, 2130903640,
				2130903643, 2130903665, 2130903677, 2130903691, 2130903759, 2130903824, 2130903825, 2130903826,
				2130903827, 2130903843, 2130903844, 2130903897, 2130903898 };

		public static int view_app_bar_icon_padding = 0;

		public static int view_app_bar_icon_size = 1;

		public static int view_auto_width = 2;

		public static int view_button_height = 3;

		public static int view_button_margin = 4;

		public static int view_button_margin_bottom = 5;

		public static int view_button_margin_end = 6;

		public static int view_button_margin_start = 7;

		public static int view_button_margin_top = 8;

		public static int view_button_padding = 9;

		public static int view_button_padding_bottom = 10;

		public static int view_button_padding_end = 11;

		public static int view_button_padding_start = 12;

		public static int view_button_padding_top = 13;

		public static int view_button_style = 14;

		public static int view_button_width = 15;

		public static int view_clock_text_size = 16;

		public static int view_cols = 17;

		public static int view_dialog_overlay = 18;

		public static int view_display_layout = 19;

		public static int view_dropDownHorizontalOffset = 20;

		public static int view_dropDownWidth = 21;

		public static int view_even_row_color = 22;

		public static int view_has_home = 23;

		public static int view_has_items = 24;

		public static int view_icon_padding = 25;

		public static int view_icon_size = 26;

		public static int view_item_button_margin = 27;

		public static int view_keypad_layout = 28;

		public static int view_menu_name = 29;

		public static int view_menus = 30;

		public static int view_message_text_size = 31;

		public static int view_metaButtonBarButtonStyle = 32;

		public static int view_metaButtonBarStyle = 33;

		public static int view_num_columns = 34;

		public static int view_num_rows = 35;

		public static int view_odd_row_color = 36;

		public static int view_popupPromptView = 37;

		public static int view_pos_status = 38;

		public static int view_prompt_text_top_margin = 39;

		public static int view_sale_padding = 40;

		public static int view_select_color = 41;

		public static int view_summary_text_size = 42;

		public static int view_text_color = 43;

		public static int view_text_padding_left = 44;

		public static int view_text_padding_top = 45;

		public static int view_text_size = 46;

		public static int view_ticket_item_layout = 47;

		public static int view_ticket_text_size = 48;

		public static int view_x_percent = 49;

		public static int view_y_percent = 50;
	}
}
