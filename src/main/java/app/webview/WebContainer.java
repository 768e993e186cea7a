/*
 * Hosts the game page in one shared WebView and serves its resources from app assets, a
 * hash-checked file cache or the network. requestAppConfig fetches the remote app config on a
 * worker thread and derives the base host and path from the returned index URL. It then loads the
 * files.bin map of relative paths to stored names and loads the page on the UI thread.
 * CachedResourceClient intercepts each request, rewrites index.html to include the bridge script,
 * and resolves other allowed files through that map. Failures show a blocking dialog whose retry
 * button restarts the app.
 */
package app.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import ad.web.WebAdManager;
import app.h5.shell.AdSwitches;
import app.h5.shell.Md5Utils;
import app.h5.shell.bridge.BaseJsHandler;
import app.h5.shell.bridge.BaseWebViewClient;
import app.h5.shell.bridge.CustomWebView;
import app.h5.shell.bridge.JsMessage;
import app.game.GameConfig;
import app.h5.platform.net.HttpClient2;
import app.h5.platform.report.DebugLogger;
import app.h5.platform.report.ErrorReporter;

import com.dortetix.h5game.MainActivity;
import com.dortetix.h5game.web.JSBridge;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLConnection;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance holds the WebView and the activity it lives in; static fields carry the shared
 * prefix length, load flags and singleton.
 */
public class WebContainer{

    /**
     * Patch hook read by the PatchProxy.proxy calls in this class's own methods; when the proxy
     * reports isSupported, the patched result is used and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Default handler for bridge messages that no specific handler claims.
     */
    public class  PassThroughJsHandler extends BaseJsHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onMessage(String m, JsMessage jm) {
            // 默认处理器不做任何处理
        }
    }

    /**
     * Length of baseHost + basePath, set in requestAppConfig before the page loads; makeResponse
     * cuts this many characters off a request URL to get its files.bin key. While it is 0, the
     * whole URL is the key.
     */
    public static int baseUrlLength = 0;  //根目录长度

    /**
     * WebView client that answers allowed requests locally; a null from makeResponse lets the
     * default network load proceed.
     */
    public class CachedResourceClient extends BaseWebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CachedResourceClient(CustomWebView webView){
            super(webView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 283,
                    new Class[]{WebView.class, String.class}, void.class).isSupported) {
                return;
            }
            super.onPageFinished(view, url);
        }

        /**
         * Both error callbacks only pass through to the base client after the patch check.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(errorCode), description, failingUrl}, this,
                    changeQuickRedirect, false, 285,
                    new Class[]{WebView.class, int.class, String.class, String.class}, void.class).isSupported) {
                return;
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (PatchProxy.proxy(new Object[]{view, request, error}, this, changeQuickRedirect, false, 284,
                    new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}, void.class).isSupported) {
                return;
            }
            super.onReceivedError(view, request, error);
        }

        /**
         * Runs for each resource the page requests. A non-null response from makeResponse is
         * served as is; otherwise the base client handles the request normally.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, request}, this, changeQuickRedirect, false,
                    286, new Class[]{WebView.class, WebResourceRequest.class}, WebResourceResponse.class);
            if (result.isSupported) {
                return (WebResourceResponse) result.result;
            }
            String url = request.getUrl().toString();
            WebResourceResponse response = makeResponse(url);
            if (response != null) return response;
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * Accepts a URL only when one of AdSwitches.resourceSuffixes sits right at its end: for a
         * 10-character URL ending in .png, lastIndexOf(".png") must be 6. A query string after the
         * suffix makes the check fail, so such URLs fall through to the network.
         */
        private boolean isAccessAnable(String url){
            PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 287,
                    new Class[]{String.class}, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            //只允许后台设定的静态后缀文件
            int urlLength = url.length();
            for (String suffix:  AdSwitches.resourceSuffixes) {
                if(url.lastIndexOf(suffix) == urlLength - suffix.length()) return true;
            }
            return false;
        }

        /**
         * Picks the response by the last path segment. index.html is downloaded and patched, and
         * WebJSBridge.js comes from assets. Any other file is looked up in
         * AdSwitches.localResourceMap by its URL minus the base prefix, then read from
         * assets/webpage, or else through resolveCachedResource. An IOException on any branch is
         * logged and the method returns null, leaving the request to the network.
         */
        private WebResourceResponse makeResponse(String url) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 288,
                    new Class[]{String.class}, WebResourceResponse.class);
            if (result.isSupported) {
                return (WebResourceResponse) result.result;
            }
            WebResourceResponse response = null;
            if (isAccessAnable(url)){
                try {
                    //获取文件名
                    String fileName = url.substring(url.lastIndexOf("/") + 1);

                    // Matched on the file name alone, so an index.html at any path that passes
                    // isAccessAnable gets the same rewrite.
                    if(fileName.equals("index.html")){
                        //替换请求返回内容，动态插入<head>后插入JS库
                        final InputStream reader = HttpClient2.openStream(url);
                        // A failed fetch still answers with a short HTML error text instead of
                        // null, so the WebView shows that message rather than loading the page
                        // itself.
                        if(reader == null){
                            ByteArrayInputStream msg = new ByteArrayInputStream("获取不到index.html!!!".getBytes());
                            response = new WebResourceResponse("text/html",
                                "utf-8",msg);
                            return response;
                        }
                        String resultTxt = HttpClient2.readStream(reader,"utf-8");
                        reader.close();
                        // Only the first <head> is used; without one, the page is served unchanged
                        // and without the bridge script. For "<html><head><title>", start is 6, so
                        // the script goes in after character 12, right behind <head>.
                        int start= resultTxt.indexOf("<head>");
                        if (start >= 0) resultTxt = resultTxt.substring(0, start + 6) //6是"<head>"的长度
                                + "\r\n<script type=\"text/javascript\" src=\"../WebJSBridge.js\"></script>"
                                + resultTxt.substring(start + 6);

                        // getBytes() uses the platform default charset while the response declares
                        // utf-8; on Android that default is UTF-8.
                        ByteArrayInputStream stream = new ByteArrayInputStream(resultTxt.getBytes());
                        response = new WebResourceResponse("text/html",
                                "utf-8",stream);
                    }else if(fileName.equals("WebJSBridge.js")){//返回本地的JS桥文件
                        // Served from the app's assets whatever host the request named, so the
                        // script path injected into index.html is answered by this copy as long as
                        // .js is an allowed suffix.
                        Activity activity = WebContainer.getActivity(WebContainer.this);
                        AssetManager am = activity.getAssets();
                        InputStream inputStream = am.open("WebJSBridge.js");
                        // 根据响应数据设置MimeType为：application/x-javascript
                        response = new WebResourceResponse("application/x-javascript",
                                "utf-8",inputStream);
                    }
                    else{
                        // The MIME type is guessed from the extension; an unknown extension gives
                        // null.
                        String mimeType = URLConnection.getFileNameMap().getContentTypeFor(fileName);
                        // A URL no longer than the base prefix has no relative part to look up,
                        // and the null response leaves it to the network.
                        if(url.length() > WebContainer.getBaseUrlLength()){
                            // Only the prefix length is used, not its text: with a 20-character
                            // prefix and a 29-character URL, the key is the last 9 characters,
                            // such as img/a.png.
                            String _fileName = AdSwitches.localResourceMap.get(url.substring(WebContainer.getBaseUrlLength()));
                            // Resources missing from files.bin are only logged, and the null
                            // response sends them to the network; the debug log fires only for
                            // https URLs in debug mode.
                            if (_fileName == null) {
                                if(AdSwitches.debugEnabled && url.contains("https:"))DebugLogger.log("============================================================\n" + url + "\n资源没有写入bin\n============================================================");
                                Log.e("资源没有写入bin!!!", fileName);
                            } else {
                                //查找本地assets下的"webpage/" + _fileName
                                boolean hasErr = true;
                                //先寻找本地的assets(不需要下载)
                                try {
                                    Activity activity = WebContainer.getActivity(WebContainer.this);
                                    AssetManager am = activity.getAssets();
                                    // Bundled assets come before the cache and the network, and
                                    // the stored name from files.bin is the asset's file name
                                    // under webpage/.
                                    InputStream inputStream = am.open("webpage/" + _fileName);
                                    Log.w("读取本地资源(assets)-------->", "File: " + url);
                                    response = new WebResourceResponse(mimeType, "utf-8", inputStream);
                                    hasErr = false;
                                } catch (IOException e) {
                                    // 本地assets中没有该资源
                                }
                                //本地没找到再在缓存查找，再找不到更改为在线下载
                                if (hasErr)response = resolveCachedResource(url, mimeType, _fileName);
                            }
                        }
                    }
                }catch (IOException e){
                    e.printStackTrace();
                }
            }

            return response;
        }

        /**
         * Serves the file stored under AdSwitches.cacheDirPath with its files.bin name. An
         * existing file is reused only when its MD5 string equals that name, so a name that is not
         * the file's MD5 string makes it download on every request. A stale or missing file is
         * downloaded from the original URL, written over the cache path and served from disk.
         * Returns null when the path leaves the cache base or the download cannot be opened; IO
         * errors reach makeResponse.
         */
        public final WebResourceResponse resolveCachedResource(String url, String mimeType, String _fileName) throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{url, mimeType, _fileName}, this,
                    changeQuickRedirect, false, 289, new Class[]{String.class, String.class, String.class},
                    WebResourceResponse.class);
            if (result.isSupported) {
                return (WebResourceResponse) result.result;
            }
            WebResourceResponse response;
            InputStream inputStream ;
            // Plain concatenation: if cacheDirPath lacks a trailing separator, its last part
            // becomes a file-name prefix in the parent directory, and isInCacheDir checks against
            // that parent in this case.
            String fullFileName = AdSwitches.cacheDirPath + _fileName;
            File _file = new File(fullFileName);
            // Rejects names that resolve outside the cache base, such as ones containing ../,
            // before anything is read or written.
            if (!isInCacheDir(_file)) {
                Log.e("缓存路径无效", _fileName);
                return null;
            }

            //①、存在：本地文件已存在，验证是不是最新；②、不存在：去下载，下载成功后存到缓存目录再读取
            if (_file.exists()){ //文件存在
                inputStream = new FileInputStream(_file);
                String md5str = Md5Utils.computeMd5(inputStream);
                inputStream.close();
                if(_fileName.equals(md5str)){
                    //本地已存在
                    Log.w("读取本地资源(file)-------->", "MD5: " + md5str + " | File: " + url);
                    inputStream = new FileInputStream(_file);
                    response = new WebResourceResponse(mimeType, "utf-8", inputStream);
                } else {
                    //需要重新下载替换
                    inputStream = HttpClient2.openStream(url);
                    // A null stream means the download could not start; returning null hands the
                    // request to the WebView's own loading.
                    if (inputStream == null) return null;
                    File output = new File(fullFileName);
                    FileOutputStream fileOutputStream = new FileOutputStream(output);
                    byte[] buffer = new byte[8 * 1024];
                    int len;
                    try {
                        // Copies in 8 KB chunks until read returns -1. The finally block closes
                        // both streams even when a write fails, and that exception then reaches
                        // makeResponse.
                        while ((len = inputStream.read(buffer)) > 0) {
                            fileOutputStream.write(buffer, 0, len);
                        }
                    } finally {
                        fileOutputStream.close();
                        inputStream.close();
                    }
                    //返回写入后的本地地址
                    _file = new File(fullFileName);
                    inputStream = new FileInputStream(_file);
                    Log.w("下载CDN资源-------->", "File: " + url);
                    response = new WebResourceResponse(mimeType, "utf-8", inputStream);
                }
            } else {
                //操作本地文件
                inputStream = HttpClient2.openStream(url);
                if (inputStream == null) return null;
                File output = new File(fullFileName);
                FileOutputStream fileOutputStream = new FileOutputStream(output);
                byte[] buffer = new byte[8 * 1024];
                int len;
                try {
                    while ((len = inputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, len);
                    }
                } finally {
                    fileOutputStream.close();
                    inputStream.close();
                }
                //返回写入后的本地地址
                _file = new File(fullFileName);
                inputStream = new FileInputStream(_file);
                Log.w("下载CDN资源-------->", "File: " + url);
                response = new WebResourceResponse(mimeType, "utf-8", inputStream);
            }
            return response;
        }

        /**
         * Compares canonical paths, which resolve .. and symbolic links. The base is cacheDirPath
         * itself when it ends with a separator, otherwise its parent: /data/c/ gives /data/c/,
         * while /data/c/pre gives /data/. Appending the separator stops /data/cx from matching the
         * base /data/c.
         */
        private boolean isInCacheDir(File file) throws IOException {
            String dir = String.valueOf(AdSwitches.cacheDirPath);
            File base = new File(dir).getAbsoluteFile();
            if (!dir.isEmpty() && !dir.endsWith("/") && !dir.endsWith(File.separator)) {
                base = base.getParentFile();
            }
            String basePath = base.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        }

    }

    /**
     * Shows a modal error dialog from a background thread. Looper.prepare gives the calling thread
     * a message loop for the dialog, and Looper.loop then blocks that thread, since nothing here
     * quits it; the only button restarts the app. On a thread that already has a Looper, such as
     * the main thread, prepare throws.
     */
    public static void showErrorDialog(String msg){
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 271, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        Looper.prepare();
        AlertDialog.Builder dlgMsg = new AlertDialog.Builder(MainActivity.mainActivity);
        dlgMsg.setTitle("提示")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("重试", new RestartOnClickListener()).show();
        Looper.loop();
    }

    /**
     * Rebuilds AdSwitches.localResourceMap from files.bin under baseHost + basePath, so both must
     * be set first. The file is a comma list of key|name pairs, and "img/a.png|x1,img/b.png|x2"
     * gives two entries; a repeated key keeps its last name. The map is replaced before the
     * download, so a failure leaves it empty or partly filled. An entry without | throws at
     * item[1] and stops the loop, keeping the earlier entries.
     */
    public static void loadLocalUrlMap(){
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 267, new Class[0], void.class).isSupported) {
            return;
        }
        AdSwitches.localResourceMap = new HashMap<>();
        //读取files.bin，如Map
        InputStream inputStream = HttpClient2.openStream(AdSwitches.baseHost + AdSwitches.basePath + "files.bin");
        try {
            String chunk = HttpClient2.readStream(inputStream, "utf-8");
            String[] entries = chunk.split(",");
            for (String entry : entries) {
                String[] item = entry.split("\\|");
                AdSwitches.localResourceMap.put(item[0], item[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set once in the constructor; the activity supplies the assets and the layout container.
     */
    public CustomWebView webView;
    public Activity activity;



    /**
     * Starts the page load. With no instance yet, because sdkReady is false, it only sets
     * pendingLoad and returns. Otherwise a new worker thread does the network work and the
     * files.bin parsing. Only loadUrl is posted to the UI thread, which must drive the WebView.
     */
    public static void requestAppConfig(){
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 270, new Class[0], void.class).isSupported) {
            return;
        }
        if(WebContainer.getInstance() == null){
            WebContainer.pendingLoad = true;
            return;
        }
        new Thread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 278, new Class[0],
                        void.class).isSupported) {
                    return;
                }
                if(AdSwitches.debugEnabled){
                    // Debug mode keeps whatever baseHost and basePath are already set, recomputes
                    // only the prefix length, and loads localIndexUrl.
                    baseUrlLength = (AdSwitches.baseHost + AdSwitches.basePath).length();
                    WebContainer.loadLocalUrlMap();
                    ((Activity)MainActivity.mainActivity).runOnUiThread(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 279, new Class[0],
                                    void.class).isSupported) {
                                return;
                            }
                            ErrorReporter.report("100", "83");
                            WebContainer.getInstance().webView.loadUrl(AdSwitches.localIndexUrl);
                        }
                    });
                }else{
                    // conf_keys starts as app_index_url, or app_index_url_review in review mode,
                    // and then gets the comma list of ad keys: in normal mode it ends as
                    // app_index_url,h5_url,splash,screen,banner,ad_five_seconds.
                    String channel_id_query = GameConfig.buildChannelQuery();
                    String params = "game_id=" + channel_id_query + "&conf_keys=app_index_url";
                    if(AdSwitches.reviewMode){
                        params = "game_id=" + GameConfig.buildChannelQuery() + "&conf_keys=app_index_url_review";
                    }
                    params = params + ",h5_url,splash,screen,banner,ad_five_seconds"; // 网页广告的地址, 各广告位id
                    String url = GameConfig.apiBaseUrl+"game/appConfig?" + params;
                    try {
                        // TextUtils.isEmpty treats both null and an empty reply as a failed
                        // request.
                        String result = HttpClient2.fetchString(url);
                        if(TextUtils.isEmpty(result)){
                            DebugLogger.log("============================================================\n" + url + "\nerr\n============================================================");
                            showErrorDialog("接口请求失败，请检查网络是否畅通！");
                        }else{
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // Expected reply: code 0 with a data object. Any other code shows
                                // msg when present, or else the code number.
                                if(jsonObject.has("code")){
                                    int code = jsonObject.getInt("code");
                                    if(code == 0){
                                        if(jsonObject.has("data")){
                                            String data = jsonObject.getString("data");
                                            // Checks the string form of data; fewer than 4
                                            // characters, such as {} or an empty string, counts as
                                            // no data.
                                            if(data.length() < 4){
                                                DebugLogger.log("============================================================\n" + url + "\ndata empty\n============================================================");
                                                showErrorDialog("接口数据解析失败，数据为空!");
                                            }else{
                                                JSONObject jData = jsonObject.getJSONObject("data");
                                                // Ad setup runs before the index URL is read, so ads
                                                // are configured even when the URL turns out empty.
                                                // A missing index key throws JSONException and ends
                                                // in the parse-error dialog.
                                                WebAdManager.parseH5Url(jData);
                                                MainActivity.loadAds(jData);
                                                String appIndexUrl = "";
                                                if(AdSwitches.reviewMode){
                                                    appIndexUrl = jData.getString("app_index_url_review");
                                                }else{
                                                    appIndexUrl = jData.getString("app_index_url");
                                                }
                                                if(!TextUtils.isEmpty(appIndexUrl)){
                                                    final String xurl = appIndexUrl;
                                                    String[] arr = appIndexUrl.split("/");
                                                    AdSwitches.basePath = "/";
                                                    for (int i = 3; i < arr.length - 1; i++){
                                                        AdSwitches.basePath = AdSwitches.basePath + arr[i] + "/";
                                                    }
                                                    AdSwitches.baseHost = arr[0] + "//" + arr[2];
                                                    baseUrlLength = (AdSwitches.baseHost + AdSwitches.basePath).length();
                                                    // files.bin is read from the new base before the
                                                    // load is posted, so the map is ready when the first
                                                    // requests arrive.
                                                    WebContainer.loadLocalUrlMap();
                                                    ((Activity)MainActivity.mainActivity).runOnUiThread(new Runnable() {
                                                        public static ChangeQuickRedirect changeQuickRedirect;

                                                        @Override
                                                        public void run() {
                                                            if (PatchProxy.proxy(new Object[0], this,
                                                                    changeQuickRedirect, false, 280, new Class[0],
                                                                    void.class).isSupported) {
                                                                return;
                                                            }
                                                            ErrorReporter.report("100", "83");
                                                            // xurl is a final copy because appIndexUrl is
                                                            // reassigned and the anonymous Runnable can only
                                                            // capture effectively final locals.
                                                            WebContainer.getInstance().webView.loadUrl(xurl);
                                                        }
                                                    });
                                                }else{
                                                    DebugLogger.log("============================================================\n" + url + "\nurl empty\n============================================================");
                                                    showErrorDialog("接口数据异常，无可用地址");
                                                }
                                            }

                                        }else{
                                            DebugLogger.log("============================================================\n" + url + "\nno data\n============================================================");
                                            showErrorDialog("接口数据解析失败，数据为空!");
                                        }
                                    }else{
                                        if(jsonObject.has("msg")){
                                            DebugLogger.log("============================================================\n" + url + "\n" + jsonObject.toString() + "\n============================================================");
                                            showErrorDialog("接口请求失败，" + jsonObject.getString("msg"));
                                        }else{
                                            DebugLogger.log("============================================================\n" + url + "\n" + jsonObject.toString() + "\n============================================================");
                                            showErrorDialog("接口请求失败，错误码：" + code);
                                        }
                                    }
                                }else{
                                    DebugLogger.log("============================================================\n" + url + "\nno code\n============================================================");
                                    showErrorDialog("接口请求失败！");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                DebugLogger.log("============================================================\n" + url + "\n" + e.toString() + "\n============================================================");
                                showErrorDialog("接口参数解析异常！");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DebugLogger.log("============================================================\n" + url + "\n" + e.toString() + "\n============================================================");
                        showErrorDialog("接口参数解析异常！");
                    }

                }
            }
        }).start();
    }

    /**
     * On Android 10 and later, when QbSdk reports an engine version below the fixed threshold, the
     * system WebView is forced before the CustomWebView is created. The view is then added to the
     * layout, configured, and wired to the client and bridge, in that order.
     */
    public WebContainer(Activity activity) {
        super();
        this.activity = activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (QbSdk.getTbsVersion(activity) < 45114) {
                QbSdk.forceSysWebView();
            }
        }
        webView = new CustomWebView(this.activity);
        // 承载网页的布局容器
        ViewGroup lineLayout = (ViewGroup)this.activity.findViewById(2131231366);
        lineLayout.addView(webView);
        initSetting();
        loadView();
    }

    /**
     * volatile so that the double-checked lock in createOrGetInstance publishes a fully built
     * instance to other threads.
     */
    public static volatile WebContainer instance;
    /**
     * Until this is true, createOrGetInstance returns null and no container is built.
     */
    public static boolean sdkReady = false;
    public static Context appContext;

    /**
     * Lazily builds the container on MainActivity.mainActivity; returns null while sdkReady is
     * false, which requestAppConfig uses to defer the load.
     */
    public static WebContainer getInstance(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 275, new Class[0],
                WebContainer.class);
        if (result.isSupported) {
            return (WebContainer) result.result;
        }
        if(instance == null){
            createOrGetInstance((Activity) MainActivity.mainActivity);
        }
        return instance;
    }

    /**
     * The sdkReady check comes first, so this returns null while the flag is false even if an
     * instance already exists. Locking on the class keeps concurrent first calls to a single
     * construction.
     */
    public static WebContainer createOrGetInstance(Activity activity){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 274,
                new Class[]{Activity.class}, WebContainer.class);
        if (result.isSupported) {
            return (WebContainer) result.result;
        }
        if(!WebContainer.sdkReady) return null;
        if(instance == null){
            synchronized (WebContainer.class){
                if(instance == null){
                    instance = new WebContainer(activity);
                }
            }
        }
        return instance;
    }

    public static int getBaseUrlLength(){
        return baseUrlLength;
    }

    /**
     * Static accessor the inner client uses to reach the asset manager.
     */
    public static Activity getActivity(WebContainer container){
        return container.activity;
    }

    /**
     * Set by requestAppConfig when a load was asked for before the container existed.
     */
    public static boolean pendingLoad = false;
    /**
     * LOAD_NO_CACHE keeps the WebView from answering from its own HTTP cache, leaving reuse of
     * files to CachedResourceClient.
     */
    public void initSetting(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 273, new Class[0], void.class).isSupported) {
            return;
        }
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Remote debugging of page content is on only in debug mode. The client and default handler
     * are set before JSBridge registers its methods.
     */
    private void loadView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 268, new Class[0], void.class).isSupported) {
            return;
        }
        WebView.setWebContentsDebuggingEnabled(AdSwitches.debugEnabled);
        webView.setWebViewClient(new CachedResourceClient(this.webView));
        this.webView.setDefaultHandler(new PassThroughJsHandler());

        JSBridge();
    }

    /**
     * Callable from any thread: the reload is posted to the UI thread and skipped when no instance
     * can be obtained.
     */
    public static void reloadWebView(){
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 276, new Class[0], void.class).isSupported) {
            return;
        }
        ((Activity) MainActivity.mainActivity).runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run( ) {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 282, new Class[0],
                        void.class).isSupported) {
                    return;
                }
                WebContainer instance = WebContainer.getInstance();
                if(instance != null) instance.webView.reload();
            }
        });
    }

    /**
     * Gives the WebView to JSBridge, then calls every method JSBridge declares, with no arguments
     * and JSBridge.class as receiver, which static methods ignore. Each declared method must
     * therefore be static and take no parameters. Reflection returns them in no fixed order, so
     * they must not depend on one another's order. A checked reflection error is logged and stops
     * the loop at the failing method.
     */
    private void JSBridge() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 272, new Class[0], void.class).isSupported) {
            return;
        }
        JSBridge.mWebView = this.webView;

        //获取指定类中所有的方法，并启动所有方法

        Class<?> cls;
        try {
            cls = Class.forName("com.dortetix.h5game.web.JSBridge");
            Method[] methods = cls.getDeclaredMethods();
            for(Method method:methods){
                method.invoke(JSBridge.class);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            //被调用的方法抛出了异常
            e.printStackTrace();
        }
    }
}
