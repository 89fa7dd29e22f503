package talnotia.com.kode4ulib;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int colorAccent = 2131034164;
        public static int colorPrimary = 2131034165;
        public static int colorPrimaryDark = 2131034166;
        public static int colorPrimaryLight = 2131034167;
        public static int white = 2131034910;

        private color() {
        }
    }

    public static final class drawable {
        public static int download = 2131165395;
        public static int ic_launcher_background = 2131165426;
        public static int icoapk = 2131165436;
        public static int icon = 2131165437;
        public static int iv_down = 2131165439;
        public static int talnotia_144 = 2131165445;
        public static int notification = 2131165511;

        private drawable() {
        }
    }

    public static final class id {
        public static int amount = 2131230800;
        public static int description = 2131230891;
        public static int imageView = 2131230972;
        public static int itemFour = 2131230984;
        public static int itemOne = 2131230986;
        public static int itemThree = 2131230988;
        public static int itemTwo = 2131230989;
        public static int item_click_support = 2131230990;
        public static int iv1 = 2131230992;
        public static int iv2 = 2131230993;
        public static int iv3 = 2131230994;
        public static int iv4 = 2131230995;
        public static int ivDownload1 = 2131230998;
        public static int ivDownload2 = 2131230999;
        public static int ivDownload3 = 2131231000;
        public static int ivDownload4 = 2131231001;
        public static int textView = 2131231257;
        public static int tvAppName = 2131231285;
        public static int tvName = 2131231288;
        public static int tvName2 = 2131231289;
        public static int tvName3 = 2131231290;
        public static int tvName4 = 2131231291;
        public static int tvSlogan = 2131231292;

        private id() {
        }
    }

    public static final class layout {
        public static int about = 2131427356;
        public static int item_dialog = 2131427392;
        public static int moreapp = 2131427416;
        public static int moreapp2020 = 2131427417;

        private layout() {
        }
    }

    public static final class dimen {
        public static int ld_side_margin = 2131099810;

        private dimen() {
        }
    }

    public static final class string {
        public static int app_name = 2131820575;
        public static int notification_channel_id = 2131820749;

        private string() {
        }
    }
}
