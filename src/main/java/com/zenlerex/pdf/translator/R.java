package com.zenlerex.pdf.translator;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int clear_selection = 2130968804;
        public static final int disabled = 2130969012;
        public static final int label_alignment = 2130969272;
        public static final int label_color = 2130969273;
        public static final int label_hint = 2130969274;
        public static final int label_text_size = 2130969275;
        public static final int selected_item_color = 2130969658;
        public static final int showSearch = 2130969682;
        public static final int sort = 2130969700;

        private attr() {
        }
    }

    public static final class id {
        public static final int activity_language = 2131296331;
        public static final int activity_select = 2131296332;
        public static final int btnAccepted = 2131296372;
        public static final int btnConsent = 2131296373;
        public static final int btnTranslation = 2131296374;
        public static final int btn_buy1 = 2131296375;
        public static final int btn_buy2 = 2131296376;
        public static final int btn_buy3 = 2131296377;
        public static final int btn_buy4 = 2131296378;
        public static final int btn_buy41 = 2131296379;
        public static final int btn_buy42 = 2131296380;
        public static final int btn_buy43 = 2131296381;
        public static final int btn_buy44 = 2131296382;
        public static final int btn_buy_sub_1 = 2131296383;
        public static final int btn_buy_sub_2 = 2131296384;
        public static final int btn_next = 2131296385;
        public static final int btn_not_now = 2131296386;
        public static final int btn_rate_us = 2131296387;
        public static final int btn_scanned_buy1 = 2131296388;
        public static final int btn_scanned_buy2 = 2131296389;
        public static final int btn_scanned_buy3 = 2131296390;
        public static final int btn_scanned_buy4 = 2131296391;
        public static final int btn_select_1 = 2131296392;
        public static final int btn_select_2 = 2131296393;
        public static final int btn_share = 2131296394;
        public static final int btn_translate = 2131296395;
        public static final int btn_view = 2131296396;
        public static final int button = 2131296397;
        public static final int clFreemium = 2131296415;
        public static final int clPreemium = 2131296416;
        public static final int clear_selection = 2131296417;
        public static final int container = 2131296427;
        public static final int crop_imageView = 2131296437;
        public static final int decode = 2131296448;
        public static final int decode_failed = 2131296449;
        public static final int decode_succeeded = 2131296450;
        public static final int et_result = 2131296493;
        public static final int fabCamera = 2131296497;
        public static final int fabMore = 2131296498;
        public static final int fabVoice = 2131296499;
        public static final int fragment_container = 2131296514;
        public static final int frameLayout = 2131296516;
        public static final int guideline2 = 2131296532;
        public static final int guideline3 = 2131296533;
        public static final int guideline4 = 2131296534;
        public static final int guideline41 = 2131296535;
        public static final int imageScanned1 = 2131296558;
        public static final int imageScanned2 = 2131296559;
        public static final int imageScanned3 = 2131296560;
        public static final int imageScanned4 = 2131296561;
        public static final int imageView = 2131296562;
        public static final int imageView1 = 2131296563;
        public static final int imageView2 = 2131296564;
        public static final int imageView3 = 2131296565;
        public static final int imageView4 = 2131296566;
        public static final int imageView41 = 2131296567;
        public static final int imageView42 = 2131296568;
        public static final int imageView43 = 2131296569;
        public static final int imageView44 = 2131296570;
        public static final int imageView5 = 2131296571;
        public static final int imageView6 = 2131296572;
        public static final int imageView7 = 2131296573;
        public static final int imageViewSub1 = 2131296574;
        public static final int imageViewSub2 = 2131296575;
        public static final int imgBg = 2131296576;
        public static final int iv_back = 2131296588;
        public static final int iv_bottom_bar = 2131296589;
        public static final int iv_camera = 2131296590;
        public static final int iv_cloud_3pages = 2131296591;
        public static final int iv_crop = 2131296592;
        public static final int iv_gallary = 2131296593;
        public static final int iv_generated_imageview = 2131296594;
        public static final int iv_language_translator = 2131296595;
        public static final int iv_pdf = 2131296596;
        public static final int iv_recent_doc = 2131296597;
        public static final int iv_recent_save = 2131296598;
        public static final int iv_reverse = 2131296599;
        public static final int iv_rotate = 2131296600;
        public static final int iv_save = 2131296601;
        public static final int iv_subscription = 2131296602;
        public static final int iv_translated_file = 2131296603;
        public static final int lav_thumbUp = 2131296607;
        public static final int layout_no = 2131296609;
        public static final int layout_ok = 2131296610;
        public static final int layout_yes = 2131296611;
        public static final int linearLayout = 2131296619;
        public static final int linearLayoutOne = 2131296620;
        public static final int linearLayoutTwo = 2131296621;
        public static final int linearTranslation = 2131296622;
        public static final int listView = 2131296624;
        public static final int listview_background_shape = 2131296626;
        public static final int llCamera = 2131296627;
        public static final int llComingSoon = 2131296628;
        public static final int llLanguageTranslatorFree = 2131296629;
        public static final int llPdfTranslatorFree = 2131296630;
        public static final int llPdfTranslatorPremium = 2131296631;
        public static final int llPhotoTranslatorFree = 2131296632;
        public static final int llPremiumBlock = 2131296633;
        public static final int llQuickTranslatorFree = 2131296634;
        public static final int llQuickTranslatorPremuim = 2131296635;
        public static final int llScannedPDFPremium = 2131296636;
        public static final int ll_botton = 2131296637;
        public static final int ll_language_translator = 2131296638;
        public static final int ll_progress = 2131296639;
        public static final int ll_subscription = 2131296640;
        public static final int ll_translated_file = 2131296641;
        public static final int mobile_navigation = 2131296674;
        public static final int nav_host_fragment_activity_main = 2131296707;
        public static final int nav_view = 2131296709;
        public static final int navigation_downloads = 2131296716;
        public static final int navigation_home = 2131296718;
        public static final int navigation_rewards = 2131296719;
        public static final int navigation_subscription = 2131296720;
        public static final int numberbar1 = 2131296732;
        public static final int ocr_continuous_decode = 2131296733;
        public static final int ocr_continuous_decode_failed = 2131296734;
        public static final int ocr_continuous_decode_succeeded = 2131296735;
        public static final int ocr_decode = 2131296736;
        public static final int ocr_decode_failed = 2131296737;
        public static final int ocr_decode_succeeded = 2131296738;
        public static final int popup_item_title = 2131296776;
        public static final int progress_bar = 2131296780;
        public static final int quit = 2131296783;
        public static final int recyclerView = 2131296790;
        public static final int recyclerview = 2131296791;
        public static final int relativeLayout = 2131296792;
        public static final int relativeLayout2 = 2131296793;
        public static final int restart_preview = 2131296796;
        public static final int rl_bottom = 2131296803;
        public static final int rl_camera = 2131296804;
        public static final int rl_cloud_3pages = 2131296805;
        public static final int rl_display_data = 2131296806;
        public static final int rl_from = 2131296807;
        public static final int rl_gallery = 2131296808;
        public static final int rl_generate_data = 2131296809;
        public static final int rl_header = 2131296810;
        public static final int rl_main = 2131296811;
        public static final int rl_main_layout = 2131296812;
        public static final int rl_recent_save = 2131296813;
        public static final int rl_sl_from = 2131296814;
        public static final int rl_sl_to = 2131296815;
        public static final int rvLanguageList = 2131296819;
        public static final int rvListTranslation = 2131296820;
        public static final int rvSaveDocs = 2131296821;
        public static final int search_field = 2131296837;
        public static final int spinnerBahasa = 2131296866;
        public static final int sw_enhance = 2131296889;
        public static final int teksInput = 2131296904;
        public static final int textView = 2131296912;
        public static final int textView2 = 2131296913;
        public static final int textView3 = 2131296914;
        public static final int textView7 = 2131296915;
        public static final int textView8 = 2131296916;
        public static final int textView9 = 2131296917;
        public static final int text_dashboard = 2131296918;
        public static final int text_notifications = 2131296922;
        public static final int timelineView = 2131296931;
        public static final int toolbar = 2131296936;
        public static final int tvAvailability = 2131296951;
        public static final int tvCancel = 2131296952;
        public static final int tvCount = 2131296953;
        public static final int tvDishName = 2131296954;
        public static final int tvFreemium = 2131296955;
        public static final int tvHi = 2131296956;
        public static final int tvLanguageName = 2131296957;
        public static final int tvLikeShareSubscribe = 2131296958;
        public static final int tvPreemium = 2131296959;
        public static final int tvSkip = 2131296960;
        public static final int tvSubscribeLabel = 2131296961;
        public static final int tvSubscribeLabel2 = 2131296962;
        public static final int tvTerjemahkan = 2131296963;
        public static final int tvTime = 2131296964;
        public static final int tvTranslation = 2131296965;
        public static final int tv_cancel = 2131296966;
        public static final int tv_convert = 2131296967;
        public static final int tv_copy = 2131296968;
        public static final int tv_date = 2131296969;
        public static final int tv_date_time = 2131296970;
        public static final int tv_enter = 2131296971;
        public static final int tv_file_count = 2131296972;
        public static final int tv_invite = 2131296973;
        public static final int tv_label_1 = 2131296974;
        public static final int tv_label_2 = 2131296975;
        public static final int tv_language_translator = 2131296976;
        public static final int tv_not_found = 2131296977;
        public static final int tv_pdf_name = 2131296978;
        public static final int tv_pdf_size = 2131296979;
        public static final int tv_price1 = 2131296980;
        public static final int tv_price2 = 2131296981;
        public static final int tv_price3 = 2131296982;
        public static final int tv_price4 = 2131296983;
        public static final int tv_price41 = 2131296984;
        public static final int tv_price42 = 2131296985;
        public static final int tv_price43 = 2131296986;
        public static final int tv_price44 = 2131296987;
        public static final int tv_price_sub_1 = 2131296988;
        public static final int tv_price_sub_2 = 2131296989;
        public static final int tv_scanned_price1 = 2131296990;
        public static final int tv_scanned_price2 = 2131296991;
        public static final int tv_scanned_price3 = 2131296992;
        public static final int tv_scanned_price4 = 2131296993;
        public static final int tv_select_language_1 = 2131296994;
        public static final int tv_select_language_2 = 2131296995;
        public static final int tv_share = 2131296996;
        public static final int tv_showoff_text_from = 2131296997;
        public static final int tv_showoff_text_to = 2131296998;
        public static final int tv_submit = 2131296999;
        public static final int tv_subscription = 2131297000;
        public static final int tv_text = 2131297001;
        public static final int tv_text_to_display = 2131297002;
        public static final int tv_title = 2131297003;
        public static final int tv_translate = 2131297004;
        public static final int tv_translated_file = 2131297005;
        public static final int tv_upload_3pages = 2131297006;
        public static final int txtMessage = 2131297007;
        public static final int viewBcakground = 2131297015;
        public static final int viewHorizontal = 2131297016;
        public static final int vip_id = 2131297023;
        public static final int webview = 2131297026;

        private id() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165925;
        public static final int activity_vertical_margin = 2131165926;
        public static final int btn_text_size = 2131165930;

        private dimen() {
        }
    }

    public static final class color {
        public static final int bg_icon_bottomnavigation = 2131099681;
        public static final int black = 2131099682;
        public static final int clg_btn = 2131099701;
        public static final int clg_row_bottom = 2131099702;
        public static final int colorAccent = 2131099703;
        public static final int colorPrimary = 2131099704;
        public static final int colorPrimaryDark = 2131099705;
        public static final int colorblue = 2131099706;
        public static final int darkcolorblue = 2131099720;
        public static final int gray_1 = 2131099768;
        public static final int greem = 2131099769;
        public static final int greenText = 2131099770;
        public static final int grey = 2131099771;
        public static final int greylight = 2131099772;
        public static final int help_button_view = 2131099773;
        public static final int help_view = 2131099774;
        public static final int ic_launcher_background = 2131099777;
        public static final int light_grey = 2131099778;
        public static final int maroon_1 = 2131100214;
        public static final int orange = 2131100436;
        public static final int peach = 2131100437;
        public static final int purple = 2131100446;
        public static final int purple_200 = 2131100447;
        public static final int purple_500 = 2131100448;
        public static final int purple_700 = 2131100449;
        public static final int redText = 2131100450;
        public static final int result_minor_text = 2131100451;
        public static final int result_text = 2131100452;
        public static final int result_view = 2131100453;
        public static final int skin = 2131100460;
        public static final int status_text = 2131100461;
        public static final int status_top_text_background = 2131100462;
        public static final int teal_200 = 2131100469;
        public static final int teal_700 = 2131100470;
        public static final int translation_text = 2131100473;
        public static final int viewfinder_corners = 2131100475;
        public static final int viewfinder_mask = 2131100476;
        public static final int white = 2131100477;

        private color() {
        }
    }

    public static final class anim {
        public static final int slide_in_right = 2130772016;
        public static final int slide_out_left = 2130772017;

        private anim() {
        }
    }

    public static final class string {
        public static final int Afrikaans_google = 2131951616;
        public static final int Albanian_google = 2131951617;
        public static final int Amharic_google = 2131951618;
        public static final int Arabic_google = 2131951619;
        public static final int Armenian_google = 2131951620;
        public static final int Azerbaijani_google = 2131951621;
        public static final int Basque_google = 2131951622;
        public static final int Belarusian_google = 2131951623;
        public static final int Bengali_google = 2131951624;
        public static final int Bosnian_google = 2131951625;
        public static final int Bulgarian_google = 2131951626;
        public static final int Catalan_google = 2131951627;
        public static final int Chinese1_google = 2131951628;
        public static final int Chinese2_google = 2131951629;
        public static final int Croatian_google = 2131951630;
        public static final int Czech_google = 2131951631;
        public static final int Danish_google = 2131951632;
        public static final int Dutch_google = 2131951633;
        public static final int English_google = 2131951634;
        public static final int Esperanto_google = 2131951635;
        public static final int Estonian_google = 2131951636;
        public static final int Finnish_google = 2131951637;
        public static final int French_google = 2131951638;
        public static final int Galician_google = 2131951639;
        public static final int Georgian_google = 2131951640;
        public static final int German_google = 2131951641;
        public static final int Greek_google = 2131951642;
        public static final int Gujarati_google = 2131951643;
        public static final int Haitian_google = 2131951644;
        public static final int Hebrew_google = 2131951645;
        public static final int Hindi_google = 2131951646;
        public static final int Hungarian_google = 2131951647;
        public static final int Icelandic_google = 2131951648;
        public static final int Indonesian_google = 2131951649;
        public static final int Irish_google = 2131951650;
        public static final int Italian_google = 2131951651;
        public static final int Japanese_google = 2131951652;
        public static final int Kannada_google = 2131951653;
        public static final int Korean_google = 2131951654;
        public static final int Latvian_google = 2131951655;
        public static final int Lithuanian_google = 2131951656;
        public static final int Macedonian_google = 2131951657;
        public static final int Malay_google = 2131951658;
        public static final int Maltese_google = 2131951659;
        public static final int Marathi_google = 2131951660;
        public static final int Norwegian_google = 2131951661;
        public static final int Persian_google = 2131951662;
        public static final int Polish_google = 2131951663;
        public static final int Portuguese_google = 2131951664;
        public static final int Romanian_google = 2131951665;
        public static final int Russian_google = 2131951666;
        public static final int Slovak_google = 2131951667;
        public static final int Slovenian_google = 2131951668;
        public static final int Spanish_google = 2131951669;
        public static final int Swahili_google = 2131951670;
        public static final int Swedish_google = 2131951671;
        public static final int Tagalog_google = 2131951672;
        public static final int Tamil_google = 2131951673;
        public static final int Telugu_google = 2131951674;
        public static final int Thai_google = 2131951675;
        public static final int Turkish_google = 2131951676;
        public static final int Ukrainian_google = 2131951677;
        public static final int Urdu_google = 2131951678;
        public static final int Vietnamese_google = 2131951679;
        public static final int Welsh_google = 2131951680;
        public static final int allow_consent_and_get_20_paid_translations_and_unlimited_free_translation_access = 2131951709;
        public static final int app_name = 2131951711;
        public static final int banner_ad_unit_id = 2131951713;
        public static final int camera_translator = 2131951727;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951732;
        public static final int coming_soon = 2131951733;
        public static final int default_notification_channel_id = 2131951754;
        public static final int default_web_client_id = 2131951755;
        public static final int delete_msg = 2131951756;
        public static final int firebase_database_url = 2131951769;
        public static final int freemium = 2131951770;
        public static final int gcm_defaultSenderId = 2131951771;
        public static final int google_api_key = 2131951772;
        public static final int google_app_id = 2131951773;
        public static final int google_crash_reporting_api_key = 2131951774;
        public static final int google_storage_bucket = 2131951775;
        public static final int hello_blank_fragment = 2131951776;
        public static final int hi = 2131951777;
        public static final int internet_msg = 2131951785;
        public static final int interstitial_full_screen = 2131951786;
        public static final int invite = 2131951787;
        public static final int label_top_text = 2131951789;
        public static final int label_top_text_1 = 2131951790;
        public static final int language_header = 2131951791;
        public static final int language_translator = 2131951792;
        public static final int pdf_translator = 2131951914;
        public static final int photo_translator = 2131951915;
        public static final int pick_from_activity = 2131951916;
        public static final int pick_from_fragment = 2131951917;
        public static final int premium = 2131951921;
        public static final int project_id = 2131951922;
        public static final int quick_translator = 2131951923;
        public static final int save_doc = 2131951931;
        public static final int scanned_pdf_translator = 2131951932;
        public static final int select_language = 2131951937;
        public static final int splash_title = 2131951940;
        public static final int title_activity_select_language = 2131951953;
        public static final int title_dashboard = 2131951954;
        public static final int title_downloads = 2131951955;
        public static final int title_home = 2131951956;
        public static final int title_notifications = 2131951957;
        public static final int title_rewards = 2131951958;
        public static final int title_subscription = 2131951959;
        public static final int txt_from = 2131951960;
        public static final int txt_language_translator = 2131951961;
        public static final int txt_rate_us = 2131951962;
        public static final int txt_select_file = 2131951963;
        public static final int txt_subscription = 2131951964;
        public static final int txt_to = 2131951965;
        public static final int txt_translated_file = 2131951966;
        public static final int txt_upload = 2131951967;
        public static final int txt_upload1 = 2131951968;
        public static final int unlimited = 2131951982;
        public static final int upto_10mb_n_unlimited = 2131951983;
        public static final int upto_2mb_n_unlimited = 2131951984;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] SearchableSpinner = {2130968804, 2130969012, 2130969272, 2130969273, 2130969274, 2130969275, 2130969658, 2130969682, 2130969700};
        public static final int SearchableSpinner_clear_selection = 0;
        public static final int SearchableSpinner_disabled = 1;
        public static final int SearchableSpinner_label_alignment = 2;
        public static final int SearchableSpinner_label_color = 3;
        public static final int SearchableSpinner_label_hint = 4;
        public static final int SearchableSpinner_label_text_size = 5;
        public static final int SearchableSpinner_selected_item_color = 6;
        public static final int SearchableSpinner_showSearch = 7;
        public static final int SearchableSpinner_sort = 8;
        public static final int[] ViewfinderView = new int[0];

        private styleable() {
        }
    }

    public static final class menu {
        public static final int bottom_nav_menu = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131755008;

        private navigation() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148226;
        public static final int network_security_config = 2132148231;
        public static final int provider_path = 2132148232;

        private xml() {
        }
    }

    public static final class layout {
        public static final int activity_consent_permission = 2131492892;
        public static final int activity_full_view = 2131492894;
        public static final int activity_language = 2131492895;
        public static final int activity_main = 2131492896;
        public static final int activity_main_lanfuage = 2131492897;
        public static final int activity_moms_ad = 2131492898;
        public static final int activity_notification_permission = 2131492899;
        public static final int activity_pre_splash = 2131492900;
        public static final int activity_select = 2131492901;
        public static final int activity_select_file = 2131492902;
        public static final int activity_select_language = 2131492903;
        public static final int activity_splash = 2131492904;
        public static final int activity_subscription = 2131492905;
        public static final int activity_translated_file = 2131492906;
        public static final int alert_double_button = 2131492908;
        public static final int alert_single_button = 2131492909;
        public static final int crop_activity = 2131492912;
        public static final int dialog_list = 2131492931;
        public static final int dialog_privacy = 2131492932;
        public static final int dialog_progress = 2131492933;
        public static final int dialog_rate_us = 2131492934;
        public static final int dialog_reward = 2131492935;
        public static final int dont_delete = 2131492936;
        public static final int fab_menu = 2131492938;
        public static final int fragment_dashboard = 2131492939;
        public static final int fragment_home = 2131492941;
        public static final int fragment_notifications = 2131492942;
        public static final int fragment_rewards = 2131492943;
        public static final int interstialad = 2131492946;
        public static final int item_file_list = 2131492948;
        public static final int list_item_translate = 2131492949;
        public static final int main_activity = 2131492955;
        public static final int popup_menu = 2131493009;
        public static final int popup_menu_item = 2131493010;
        public static final int recent_activity = 2131493011;
        public static final int result_activity = 2131493012;
        public static final int row_languages = 2131493013;
        public static final int row_recent_data = 2131493014;
        public static final int toolbar_main = 2131493020;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int bg_button = 2131230845;
        public static final int bg_button_white = 2131230846;
        public static final int bg_circle = 2131230847;
        public static final int bg_rectangle = 2131230849;
        public static final int bg_rectangle1 = 2131230850;
        public static final int bg_rectangle2 = 2131230851;
        public static final int bg_rectangle3 = 2131230852;
        public static final int bg_rectangle4 = 2131230853;
        public static final int bg_rounded_line = 2131230854;
        public static final int bg_rounded_rect = 2131230855;
        public static final int bg_translate_button = 2131230856;
        public static final int bottombar = 2131230857;
        public static final int buy = 2131230866;
        public static final int circle = 2131230867;
        public static final int curved_progress_bar = 2131230887;
        public static final int dot1 = 2131230893;
        public static final int dot2 = 2131230894;
        public static final int download = 2131230895;
        public static final int dropdown = 2131230896;
        public static final int dropdown_pressed = 2131230897;
        public static final int earning = 2131230898;
        public static final int gift = 2131230899;
        public static final int home = 2131230902;
        public static final int ic_action_name = 2131230903;
        public static final int ic_add = 2131230904;
        public static final int ic_bell = 2131230908;
        public static final int ic_bg_top_circular = 2131230909;
        public static final int ic_camera = 2131230916;
        public static final int ic_cash = 2131230917;
        public static final int ic_clear_all_black = 2131230919;
        public static final int ic_cloud = 2131230923;
        public static final int ic_dashboard_black_24dp = 2131230924;
        public static final int ic_file_download_black_24dp = 2131230928;
        public static final int ic_home_black_24dp = 2131230932;
        public static final int ic_launcher_background = 2131230935;
        public static final int ic_launcher_foreground = 2131230936;
        public static final int ic_notifications_black_24dp = 2131230945;
        public static final int ic_pdf = 2131230946;
        public static final int ic_reverse = 2131230949;
        public static final int ic_share_black_24dp = 2131230953;
        public static final int ic_spinner = 2131230954;
        public static final int ic_stars_black_24dp = 2131230955;
        public static final int ic_store = 2131230956;
        public static final int ic_top_circular = 2131230957;
        public static final int ic_translate = 2131230958;
        public static final int ic_visibility_black_24dp = 2131230960;
        public static final int ic_voice = 2131230961;
        public static final int iv_back = 2131230965;
        public static final int iv_camera_black_24dp = 2131230966;
        public static final int iv_crop_white = 2131230967;
        public static final int iv_gallary_black_24dp = 2131230968;
        public static final int iv_rotate_right = 2131230969;
        public static final int language_translator = 2131230970;
        public static final int launcher = 2131230971;
        public static final int notified = 2131231044;
        public static final int pdftranslator = 2131231048;
        public static final int phototranslator = 2131231049;
        public static final int popup_shadow_3 = 2131231050;
        public static final int progress = 2131231051;
        public static final int progress_bar_background = 2131231052;
        public static final int quicktranslator = 2131231053;
        public static final int recent_items = 2131231054;
        public static final int rounded_rectangle_grey = 2131231055;

        private drawable() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2132017163;
        public static final int AppTheme1 = 2132017167;
        public static final int AppThemeMyLight = 2132017168;
        public static final int AppTheme_AppBarOverlay = 2132017164;
        public static final int AppTheme_NoActionBar = 2132017165;
        public static final int AppTheme_PopupOverlay = 2132017166;
        public static final int Theme_AppCompat_Light_NoActionBar_FullScreen = 2132017712;
        public static final int Theme_MyApplication = 2132017798;

        private style() {
        }
    }

    public static final class array {
        public static final int capturemodes = 2130903040;
        public static final int google_lang = 2130903041;
        public static final int iso6391 = 2130903042;
        public static final int iso6393 = 2130903043;
        public static final int languageCodesGoogle = 2130903044;
        public static final int languageNamesGoogle = 2130903045;
        public static final int languagenames = 2130903046;
        public static final int ocrenginemodes = 2130903047;
        public static final int pagesegmentationmodes = 2130903048;
        public static final int translationtargetiso6391_google = 2130903049;
        public static final int translationtargetlanguagenames_google = 2130903050;
        public static final int translators = 2130903051;

        private array() {
        }
    }
}
