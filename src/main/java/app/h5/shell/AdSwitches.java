package app.h5.shell;

import java.util.HashMap;

/**
 * The shell's switches and the state of the game page's resources. baseHost and basePath are set
 * from the game URL, localResourceMap from its files.bin, cacheDirPath by MainActivity.
 */
public class AdSwitches {
    // 允许拦截的静态资源后缀
    public static String[] resourceSuffixes = {".html", ".js", ".json", ".css", ".png", ".jpg", ".atlas", ".mp3", ".wav"};
    // files.bin：资源路径 -> MD5文件名
    public static HashMap<String, String> localResourceMap = new HashMap<>();
    public static boolean debugEnabled = false;
    public static boolean reviewMode = false;
    public static String cacheDirPath = "";
    public static String baseHost = "";
    public static String basePath = "";
    public static String localIndexUrl = "";
}
