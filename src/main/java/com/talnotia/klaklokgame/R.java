package com.talnotia.klaklokgame;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int about = 2131165304;
        public static int b100 = 2131165310;
        public static int b100k = 2131165311;
        public static int b10k = 2131165312;
        public static int b10m = 2131165313;
        public static int b1k = 2131165314;
        public static int b1m = 2131165315;
        public static int b500 = 2131165316;
        public static int b50k = 2131165317;
        public static int b5k = 2131165318;
        public static int bar = 2131165319;
        public static int bg = 2131165320;
        public static int blue_land = 2131165321;
        public static int blue_port = 2131165322;
        public static int blue_port_os = 2131165323;
        public static int bubble_speech = 2131165332;
        public static int bubble_speech1 = 2131165333;
        public static int button = 2131165334;
        public static int button_again = 2131165335;
        public static int button_kalok = 2131165336;
        public static int button_pressed = 2131165337;
        public static int buttonopen = 2131165338;
        public static int buttonrect = 2131165339;
        public static int c1 = 2131165340;
        public static int c10 = 2131165341;
        public static int c11 = 2131165342;
        public static int c12 = 2131165343;
        public static int c13 = 2131165344;
        public static int c2 = 2131165345;
        public static int c3 = 2131165346;
        public static int c4 = 2131165347;
        public static int c5 = 2131165348;
        public static int c6 = 2131165349;
        public static int c7 = 2131165350;
        public static int c8 = 2131165351;
        public static int c9 = 2131165352;
        public static int cash = 2131165353;
        public static int chip = 2131165354;
        public static int coin = 2131165355;
        public static int coin_two = 2131165356;
        public static int d1 = 2131165376;
        public static int d10 = 2131165377;
        public static int d11 = 2131165378;
        public static int d12 = 2131165379;
        public static int d13 = 2131165380;
        public static int d2 = 2131165381;
        public static int d3 = 2131165382;
        public static int d4 = 2131165383;
        public static int d5 = 2131165384;
        public static int d6 = 2131165385;
        public static int d7 = 2131165386;
        public static int d8 = 2131165387;
        public static int d9 = 2131165388;
        public static int death_cub_for_cutie_the_photo_album = 2131165389;
        public static int download = 2131165395;
        public static int en = 2131165396;
        public static int fshare = 2131165397;
        public static int garbage_bleed_like_me = 2131165398;
        public static int h1 = 2131165401;
        public static int h10 = 2131165402;
        public static int h11 = 2131165403;
        public static int h12 = 2131165404;
        public static int h13 = 2131165405;
        public static int h2 = 2131165406;
        public static int h3 = 2131165407;
        public static int h4 = 2131165408;
        public static int h5 = 2131165409;
        public static int h6 = 2131165410;
        public static int h7 = 2131165411;
        public static int h8 = 2131165412;
        public static int h9 = 2131165413;
        public static int headerkk = 2131165414;
        public static int ic_action_name = 2131165415;
        public static int ic_launcher_background = 2131165426;
        public static int ic_launcher_foreground = 2131165427;
        public static int icoapk = 2131165436;
        public static int icon = 2131165437;
        public static int info = 2131165438;
        public static int iv_down = 2131165439;
        public static int kdam2 = 2131165440;
        public static int kh_flag = 2131165441;
        public static int kla2 = 2131165442;
        public static int klaklok = 2131165443;
        public static int klok2 = 2131165444;
        public static int talnotia_144 = 2131165445;
        public static int lang = 2131165446;
        public static int launch_background = 2131165447;
        public static int layout_bg = 2131165448;
        public static int leaderboard = 2131165449;
        public static int more = 2131165471;
        public static int morn2 = 2131165472;
        public static int notification = 2131165511;
        public static int pakong2 = 2131165527;
        public static int red_land = 2131165528;
        public static int red_port = 2131165529;
        public static int reset = 2131165530;
        public static int s1 = 2131165531;
        public static int s10 = 2131165532;
        public static int s11 = 2131165533;
        public static int s12 = 2131165534;
        public static int s13 = 2131165535;
        public static int s2 = 2131165536;
        public static int s3 = 2131165537;
        public static int s4 = 2131165538;
        public static int s5 = 2131165539;
        public static int s6 = 2131165540;
        public static int s7 = 2131165541;
        public static int s8 = 2131165542;
        public static int s9 = 2131165543;
        public static int saderm = 2131165544;
        public static int saderm_pressed = 2131165545;
        public static int setting = 2131165546;
        public static int share = 2131165547;
        public static int snowpatrol_hundred_million_suns = 2131165548;
        public static int starssailor_silence_is_easy = 2131165549;
        public static int textarea = 2131165551;
        public static int trey2 = 2131165554;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class anim {
        public static int fade = 2130771996;
        public static int firstitem = 2130771997;
        public static int gridanimation = 2130771999;
        public static int player0 = 2130772015;
        public static int player1 = 2130772016;
        public static int player2 = 2130772017;
        public static int player3 = 2130772018;
        public static int question = 2130772019;
        public static int scale = 2130772020;
        public static int shake = 2130772021;
        public static int slide_in_left = 2130772022;
        public static int slide_in_right = 2130772023;
        public static int slide_out_left = 2130772024;
        public static int slide_out_right = 2130772025;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int colorAccent = 2131034164;
        public static int colorPrimary = 2131034165;
        public static int colorPrimaryDark = 2131034166;
        public static int colorPrimaryLight = 2131034167;
        public static int purple_200 = 2131034889;
        public static int purple_500 = 2131034890;
        public static int purple_700 = 2131034891;
        public static int teal_200 = 2131034904;
        public static int teal_700 = 2131034905;
        public static int white = 2131034910;

        private color() {
        }
    }

    public static final class string {
        public static int action_settings = 2131820571;
        public static int admob_id = 2131820572;
        public static int app_id = 2131820574;
        public static int app_name = 2131820575;
        public static int banner_id = 2131820577;
        public static int game_app_id = 2131820634;
        public static int game_services_project_id = 2131820635;
        public static int get_more_coins = 2131820636;
        public static int interstitial_id = 2131820641;
        public static int leaderboard_id = 2131820643;
        public static int title_activity_bet_board = 2131820788;
        public static int title_activity_carousel = 2131820789;

        private string() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;

        private dimen() {
        }
    }

    public static final class id {
        public static int action_settings = 2131230787;
        public static int adView = 2131230791;
        public static int amount = 2131230800;
        public static int bLanguage = 2131230813;
        public static int bMoreApp = 2131230814;
        public static int bOpen = 2131230815;
        public static int bReset = 2131230816;
        public static int bResetCoin = 2131230817;
        public static int bSetting = 2131230818;
        public static int bcoin_two = 2131230821;
        public static int bfbshare = 2131230825;
        public static int btn_mix = 2131230837;
        public static int cardButton = 2131230842;
        public static int cardSlot = 2131230843;
        public static int carousel = 2131230844;
        public static int coverflow = 2131230877;
        public static int description = 2131230891;
        public static int gamelayout = 2131230947;
        public static int gridView = 2131230953;
        public static int imageView = 2131230972;
        public static int imageView9 = 2131230973;
        public static int item = 2131230983;
        public static int itemFour = 2131230984;
        public static int itemImage = 2131230985;
        public static int itemOne = 2131230986;
        public static int itemText = 2131230987;
        public static int itemThree = 2131230988;
        public static int itemTwo = 2131230989;
        public static int item_click_support = 2131230990;
        public static int iv1 = 2131230992;
        public static int iv2 = 2131230993;
        public static int iv3 = 2131230994;
        public static int iv4 = 2131230995;
        public static int ivBackgroundBottom = 2131230996;
        public static int ivBackgroundTop = 2131230997;
        public static int ivDownload1 = 2131230998;
        public static int ivDownload2 = 2131230999;
        public static int ivDownload3 = 2131231000;
        public static int ivDownload4 = 2131231001;
        public static int ivEn = 2131231002;
        public static int ivKh = 2131231003;
        public static int ivcoin = 2131231004;
        public static int ivlang = 2131231005;
        public static int lEnglish = 2131231008;
        public static int lKhmer = 2131231009;
        public static int layoutButton = 2131231012;
        public static int m_about = 2131231038;
        public static int m_more_app = 2131231039;
        public static int m_morecoin = 2131231040;
        public static int pwd_status = 2131231159;
        public static int relativetoast = 2131231163;
        public static int slot_1 = 2131231205;
        public static int slot_2 = 2131231206;
        public static int slot_3 = 2131231207;
        public static int textView = 2131231257;
        public static int textView2 = 2131231258;
        public static int toolbar = 2131231273;
        public static int tvAppName = 2131231285;
        public static int tvEn = 2131231286;
        public static int tvKH = 2131231287;
        public static int tvName = 2131231288;
        public static int tvName2 = 2131231289;
        public static int tvName3 = 2131231290;
        public static int tvName4 = 2131231291;
        public static int tvSlogan = 2131231292;
        public static int tvcBalace = 2131231293;
        public static int tvcarBet = 2131231294;

        private id() {
        }
    }

    public static final class layout {
        public static int about = 2131427356;
        public static int activity_carousel = 2131427357;
        public static int activity_language_screen = 2131427358;
        public static int activity_main = 2131427359;
        public static int activity_wheel = 2131427360;
        public static int content_main = 2131427364;
        public static int getmore = 2131427388;
        public static int grid_item = 2131427389;
        public static int item_dialog = 2131427392;
        public static int item_donate_option = 2131427393;
        public static int moreapp = 2131427416;
        public static int moreapp2020 = 2131427417;
        public static int slot_item = 2131427460;
        public static int slot_machine_layout = 2131427461;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_bet_board = 2131558400;
        public static int menu_carousel = 2131558401;
        public static int menu_main = 2131558402;

        private menu() {
        }
    }

    public static final class raw {
        public static int boom = 2131755008;
        public static int correct = 2131755009;
        public static int jek = 2131755011;
        public static int load = 2131755012;
        public static int lose = 2131755013;
        public static int open = 2131755014;
        public static int poich = 2131755015;
        public static int shake = 2131755016;
        public static int win = 2131755017;
        public static int wrong = 2131755018;

        private raw() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131886091;
        public static int Theme_OsYeutGame = 2131886712;
        public static int card = 2131887204;
        public static int card_middle = 2131887205;
        public static int card_visible = 2131887206;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
