/*
 * Holds app-wide static state and lookup tables that the activities read and write directly
 * instead of passing values through intents. MainActivity reads the two ad unit strings when it
 * builds its banners and interstitial. After a crop, it stores the decoded photo in bmp and
 * original for the next screen. Grid_Adapter reads the online app names by row position, so
 * several arrays here are parallel and must keep the same length and order. Every field is a plain
 * mutable static with no synchronization, and each value lasts as long as the class stays loaded.
 */
package selvivio.annivesaryphotoframe;

import android.graphics.Bitmap;

public class Glob {

    //Release Banner And Add

    public static String banner = "YOUR_BANNER_AD_UNIT_ID";
    /**
     * Ad unit ID for the interstitial that MainActivity loads in onCreate and shows as soon as it
     * finishes loading.
     */
    public static String full = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Shared counters and indexes. Statics with no initializer (img, frame_pos, pos) start at 0,
     * while start_value starts at 1.
     */
    public static int img, count = 0, count_gallery = 0, count_effect = 0, frame_pos, pos, count_shape = 0, start_value = 1;
    /**
     * After a successful crop, MainActivity assigns the same decoded Bitmap to both bmp and
     * original, so both names point to one object until some code replaces either. Holding it in a
     * static keeps that bitmap reachable across activities.
     */
    public static Bitmap bmp, bitmap, pass_bm, original;
    public static String pass_st, save_name = "anni";
    public static String share_string = "Hey! Check Out Annivesary Photo Frame ; Wish friends and family with Anniversary cards for their special occasions. Make Anniversary a memorable one with Personalized Anniversary cards. !!";

    public static String app_name = "Annivesary Photo Frame", account_string = "https://play.google.com/store/apps/developer?id=Sample+Developer", package_name = "https://play.google.com/store/apps/details?id=selvivio.annivesaryphotoframe";

    //-------------------FRAMES------------------------------
    public static Integer[] frame = {R.drawable.anni1, R.drawable.anni2, R.drawable.anni3, R.drawable.anni4, R.drawable.anni5, R.drawable.anni6, R.drawable.anni7,
            R.drawable.anni8, R.drawable.anni10, R.drawable.anni11, R.drawable.anni12, R.drawable.anni13, R.drawable.anni14, R.drawable.anni15, R.drawable.anni16,
            R.drawable.anni17, R.drawable.anni18, R.drawable.anni19, R.drawable.anni20, R.drawable.anni21, R.drawable.anni22, R.drawable.anni23, R.drawable.anni24,
            R.drawable.anni25, R.drawable.anni26, R.drawable.anni27, R.drawable.anni28, R.drawable.anni29, R.drawable.anni30, R.drawable.anni31, R.drawable.anni32,};

    //-------------------EFFECTS------------------------------
    public static Integer[] imgid2 = {R.drawable.no_effect, R.drawable.effect1,
            R.drawable.effect2, R.drawable.effect3, R.drawable.effect4, R.drawable.effect5,
            R.drawable.effect6, R.drawable.effect7, R.drawable.effect8, R.drawable.effect9,
            R.drawable.effect10};

    /**
     * Offline app list: allappname, applogo, appdis and appurloffline are parallel arrays of six
     * entries each. Index i in one describes the same app in the others, so adding or removing an
     * app means editing all four at the same position.
     */
    public static String[] allappname = {"Digital India Profile Maker", "C Program",
            "Funny Face Changer", "Video Cutter", "Mirror Photo Effect",
            "Video Compressor"};

    /**
     * Bundled logo resource IDs, one per entry of allappname and in the same order.
     */
    public static int[] applogo = {R.drawable.logo_digitalindiaphoto_128,
            R.drawable.logo_cprogram_128, R.drawable.logo_funnyfacechanger_128,
            R.drawable.logo_videocutter_128, R.drawable.logo_mirror_photo_128, R.drawable.logo_videocompress_128};

    /**
     * Description text per offline app, indexed like allappname.
     */
    public static String[] appdis = {
            "Support Your Love Towards Nation by decorating your Images with Digital India Official Photo Frames.",
            "C Program examples presented in a simple and elegant way. This application contains a list of important and useful C Programs.",
            "Make people to witness the best essence of comedy with our Funny Face Changer.",
            "Video Cutter is very simple and easy to use application to cut your video.",
            "Mirror Image Photo Editor allows you to create mirror effect in your photos",
            "Video Compressor allow you to compress your favorite video and share it to your loved ones. You can compress the video, see the preview and share it."};

    /**
     * Store page address per offline app, matched to allappname by index.
     */
    public static String[] appurloffline = {
            "https://play.google.com/store/apps/details?id=selvivio.digitalindiaprofile",
            "https://play.google.com/store/apps/details?id=selvivio.cprogram",
            "https://play.google.com/store/apps/details?id=selvivio.funnfacechang",
            "https://play.google.com/store/apps/details?id=selvivio.videocutter", "https://play.google.com/store/apps/details?id=selvivio.mirrorphotoeffect", "https://play.google.com/store/apps/details?id=selvivio.videocompressor"};


    //===========ONLINE APP LIST==========================
    public static String[] allappname1 = {"Glass Photo Frame", "PHP Program",
            "Video Cutter", "Iphone Program", "C Program", "Java Program",
            "Python Program", "Navratri Photo Frame", "Love Shayari",
            "Gharelu Upchar", "Digital India Photo", "Funny Face Changer", "Mirror Photo Effect", "Video Compressor"};

    /**
     * Online app list: allappname1, this logo array and appurl each hold fourteen entries in the
     * same order. Grid_Adapter loads a logo from the URL array passed to it and labels the same
     * cell with allappname1 at that position, so these arrays must stay aligned.
     */
    public static String[] app_logoonline = {
            "https://files.example/logo_glassphotoframe_128.png",
            "https://files.example/logo_php_128.png",
            "https://files.example/logo_videocutter_128.png",
            "https://files.example/logo_ios_128.png",
            "https://files.example/logo_cprogram_128.png",
            "https://files.example/logo_javaprogram_128.png",
            "https://files.example/logo_paythonprogram_128.png",
            "https://files.example/logo_navratriphoto_128.png",
            "https://files.example/logo_loveshyari.png",
            "https://files.example/logo_ghareluupchar_128.png",
            "https://files.example/logo_digitalindiaphoto_128.png",
            "https://files.example/logo_funnyfacechanger_128.png",
            "https://files.example/logo_mirror_photo_128.png",
            "https://files.example/logo_videocompress_128.png"};

    /**
     * Store page address per online app, indexed like allappname1 and app_logoonline.
     */
    public static String[] appurl = {
            "https://play.google.com/store/apps/details?id=selvivio.glassphotoframe",
            "https://play.google.com/store/apps/details?id=selvivio.phpprogram",
            "https://play.google.com/store/apps/details?id=selvivio.videocutter",
            "https://play.google.com/store/apps/details?id=selvivio.iphoneprogram",
            "https://play.google.com/store/apps/details?id=selvivio.cprogram",
            "https://play.google.com/store/apps/details?id=selvivio.javaprogram",
            "https://play.google.com/store/apps/details?id=selvivio.pythonprogram",
            "https://play.google.com/store/apps/details?id=selvivio.navratriphotoarti",
            "https://play.google.com/store/apps/details?id=selvivio.loveshayari",
            "https://play.google.com/store/apps/details?id=selvivio.ghareluupachar",
            "https://play.google.com/store/apps/details?id=selvivio.digitalindiaprofile",
            "https://play.google.com/store/apps/details?id=selvivio.funnfacechang",
            "https://play.google.com/store/apps/details?id=selvivio.mirrorphotoeffect",
            "https://play.google.com/store/apps/details?id=selvivio.videocompressor"};


    /**
     * Visible within the package through protected static; as an uninitialized static int it
     * starts at 0.
     */
    protected static int my_gallary_pos;


}
