/*
 * Downloads one ad package to disk on a worker thread and reports each outcome to a
 * DownloadDispatcher. run() clears out old files, checks the inputs and resolves a click-tracking
 * link into a direct URL. It then streams into a ".download" temp file, resuming from saved
 * progress, and renames the file once complete. Pause and cancel are volatile flags set from
 * outside and surfaced as DownloadException with fixed messages. run() matches on those messages
 * to tell stopping apart from failure.
 */
package app.download;

import android.content.Context;
import android.text.TextUtils;

import app.core.DeviceInfoWrapper;
import app.device.PrefsUtil;
import app.ads.sdk.AdItem;
import app.ads.sdk.model.AdMaterial;
import app.ads.sdk.model.Threads;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadTask implements Downloader {

    public DownloadInfo config;
    public Context context;
    public DownloadListener listener;

    /**
     * These are polled between steps and after every buffer read, so a pause or cancel takes
     * effect within one 4 KB chunk.
     */
    public volatile boolean canceled;
    public volatile boolean paused;

    public DownloadTask(Context context, DownloadInfo downloadInfo, DownloadListener listener) {
        this.context = context;
        this.config = downloadInfo;
        this.listener = listener;
    }

    public final void checkParams() throws DownloadException {
        if (DeviceInfoWrapper.AdUtils.isBlank(config.rawUrl)) {
            throw new DownloadException("rawUrl can't be null");
        }

        if (DeviceInfoWrapper.AdUtils.isBlank(config.downloadPath)) {
            throw new DownloadException("downloadPath can't be null");
        }
    }

    public final void checkCanceled() throws DownloadException {
        if (canceled) {
            // run() compares this exact message text, so changing it turns a cancel into a
            // failure.
            throw new DownloadException("download cancel");
        }
    }

    public final void checkPaused() throws DownloadException {
        if (paused) {
            throw new DownloadException("download pause");
        }
    }

    /**
     * Removes the partial file, the finished file and the saved progress keyed by rawUrl, so the
     * next attempt starts from zero.
     */
    public final void clearTempFiles() {
        DeviceInfoWrapper.AdUtils.deleteFile(config.downloadPath + ".download");
        DeviceInfoWrapper.AdUtils.deleteFile(config.downloadPath);
        PrefsUtil.clearProgress(config.rawUrl);
    }

    /**
     * Only URLs containing the __CLICK_ID__ placeholder are resolved over the network; any other
     * rawUrl is used directly.
     */
    public final void resolveRedirect() throws IOException, JSONException {
        if (config.rawUrl.contains("__CLICK_ID__")) {
            BufferedReader br = null;
            InputStreamReader isr = null;
            InputStream is = null;
            HttpURLConnection conn = null;
            try {
                String url = buildUrl(config.rawUrl, config.adItem);
                URL urlObj = new URL(url);
                Map<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("Accept-Encoding", "none");
                HttpConnector httpConnector = new HttpConnector();
                conn = httpConnector.openConnection(urlObj, headerMap);
                // If no connection is returned, directUrl is left unchanged, and downloadFile then
                // fails when it is empty.
                if (conn == null) {
                    return;
                }
                is = conn.getInputStream();
                isr = new InputStreamReader(is);
                br = new BufferedReader(isr);
                StringBuffer sb = new StringBuffer();
                String line = null;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                JSONObject jsonResp = new JSONObject(sb.toString());

                // The response is used only when ret is 0 and data is present; otherwise clickId
                // and directUrl stay as they were.
                if (jsonResp.has("ret") && jsonResp.optInt("ret", -1) == 0 && jsonResp.has("data")) {
                    JSONObject dataObj = jsonResp.getJSONObject("data");
                    String dstlink = dataObj.optString("dstlink");
                    String clickId = dataObj.optString("clickid");
                    config.clickId = clickId;
                    config.directUrl = dstlink;
                }
            } finally {
                DeviceInfoWrapper.AdUtils.closeQuietly(is);
                DeviceInfoWrapper.AdUtils.closeQuietly(br);

                if (conn != null) {
                    conn.disconnect();
                }
            }
        } else {
            config.directUrl = config.rawUrl;
        }
    }

    /**
     * Progress is looked up by rawUrl rather than the resolved link, so a resume still matches
     * when the redirect returns a different URL.
     */
    public final void downloadFile() throws DownloadException, IOException {
        if (TextUtils.isEmpty(config.directUrl)) {
            throw new DownloadException("directUrl==null");
        }

        String url = buildUrl(config.directUrl, config.adItem);
        DownloadProgress progress = PrefsUtil.loadProgress(config.rawUrl);

        if (progress != null) {
            // The saved progress says the download is complete, so the existing file is parsed. If
            // it yields a package name, completion is reported without any network request.
            if (progress.totalBytes != 0 && progress.currentBytes == progress.totalBytes) {
                String pkg = DeviceInfoWrapper.AdUtils.getArchiveInfo(context, config.downloadPath);
                if (pkg != null) {
                    config.status = 2;
                    config.packageName = pkg;
                    ((DownloadDispatcher) listener).onComplete(config);
                    return;
                } else {
                    progress = null;
                    clearTempFiles();
                }
            } else {
                // For a partial download, the temp file's real length overrides the saved count.
                // During streaming the count is only updated in memory.
                File progressFile = new File(config.downloadPath + ".download");
                if (progressFile.exists()) {
                    progress.currentBytes = progressFile.length();
                    PrefsUtil.saveProgress(progress);
                } else {
                    progress = null;
                    clearTempFiles();
                }
            }
        }

        // At most two passes. The finally block increments tryTimes and nulls progress, so a
        // second pass sends no RANGE header. A restart through continue also uses up a pass.
        int tryTimes = 0;
        while (tryTimes < 2) {
            BufferedOutputStream bos = null;
            InputStream inputStream = null;
            FileOutputStream fos = null;
            HttpURLConnection conn = null;
            try {
                checkPaused();
                checkCanceled();
                Map<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("Accept-Encoding", "none");
                // Resume from the bytes already written to disk
                if (progress != null) {
                    headerMap.put("RANGE", "bytes=" + progress.currentBytes + "-");
                }
                URL urlObj = new URL(url);
                HttpConnector httpconnector = new HttpConnector();
                conn = httpconnector.openConnection(urlObj, headerMap);
                ((DownloadDispatcher) listener).onStart(config.copy());
                // This is the length of the body as sent, which after a RANGE request is only the
                // remaining bytes.
                long contentLen = conn.getContentLength();
                if (!DeviceInfoWrapper.AdUtils.hasEnoughSpace(contentLen)) {
                    throw new DownloadException("do not have enough space to download!");
                }

                // The server did not resume where we stopped: start over
                if (progress != null) {
                    // A resumed response must cover exactly the missing tail. For example, with
                    // 4000 of 10000 bytes saved the server must send 6000. A full 10000-byte reply
                    // gives 14000, so the files are cleared and the loop restarts.
                    if (progress.currentBytes + contentLen != progress.totalBytes) {
                        progress = null;
                        clearTempFiles();
                        continue;
                    }
                }
                File target = new File(config.downloadPath + ".download");
                inputStream = conn.getInputStream();
                // Append mode places resumed bytes after those already on disk.
                fos = new FileOutputStream(target, true);
                bos = new BufferedOutputStream(fos);

                if (progress == null) {
                    progress = new DownloadProgress();
                    // On a fresh download, the total is taken from this response's length.
                    progress.totalBytes = contentLen;
                    progress.currentBytes = 0;
                    progress.url = config.rawUrl;
                    progress.path = config.downloadPath;
                }

                config.totalBytes = progress.totalBytes;
                // Saved before streaming so that an interrupted run finds the entry and resumes
                // from the file length.
                PrefsUtil.saveProgress(progress);

                byte[] data = new byte[1024 * 4];
                int bufferLength = -1;

                while ((bufferLength = inputStream.read(data)) != -1) {
                    checkPaused();
                    checkCanceled();
                    bos.write(data, 0, bufferLength);
                    long currentSize = progress.currentBytes + bufferLength;
                    // Receiving more bytes than expected discards everything rather than keep an
                    // oversized file.
                    if ((currentSize) > progress.totalBytes) {
                        clearTempFiles();
                        throw new DownloadException("currentBytes > totalBytes");
                    }
                    progress.currentBytes = currentSize;
                    config.currentBytes = progress.currentBytes;
                    config.status = 4;

                    // The copy is a snapshot for the callback thread, so later chunks do not
                    // change what it sees.
                    DownloadInfo curInfo = config.copy();
                    DownloadInfo lastInfo = ((DownloadDispatcher) listener).lastInfo;
                    // Notifications are posted only when the status or progress differs from the
                    // dispatcher's last reported info. This avoids one callback per 4 KB chunk.
                    if (lastInfo == null) {
                        Threads.callbackExecutor.execute(new ProgressNotifier((DownloadDispatcher) listener, curInfo));
                    } else if (lastInfo.status == curInfo.status && lastInfo.getProgress() == curInfo.getProgress()) {
                        // Nothing changed since the last notification
                    } else {
                        Threads.callbackExecutor.execute(new ProgressNotifier((DownloadDispatcher) listener, curInfo));
                    }
                }

                bos.flush();
                // The temp file is renamed only when the byte count matches. A short count and a
                // failed rename both end as a failure in run().
                if (progress.currentBytes != progress.totalBytes || !target.renameTo(new File(config.downloadPath))) {
                    throw new DownloadException("corrupt apk");
                }

                // A null result means the file could not be read as a package.
                String pkg = DeviceInfoWrapper.AdUtils.getArchiveInfo(context, config.downloadPath);
                if (pkg == null) {
                    throw new DownloadException("corrupt apk");
                }
                config.packageName = pkg;
                config.status = 2;
                ((DownloadDispatcher) listener).onComplete(config.copy());
                return;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }

                DeviceInfoWrapper.AdUtils.closeQuietly(inputStream);
                DeviceInfoWrapper.AdUtils.closeQuietly(bos);
                DeviceInfoWrapper.AdUtils.closeQuietly(fos);
                tryTimes++;
                progress = null;
            }
        }
    }

    /**
     * Caps the download directory at 8 files, deleting the oldest first. Paths listed in
     * AdMaterial.tracker.activePaths are skipped. Nothing is trimmed unless the target file
     * already exists.
     */
    public final void trimOldFiles() {
        String path = config.downloadPath;
        int lastIndex = path.lastIndexOf(File.separator);
        String dirPath = path.substring(0, lastIndex);
        File currentFile = new File(path);
        if (!currentFile.exists()) {
            return;
        }

        File[] files = new File(dirPath).listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        if (files.length <= 8) {
            return;
        }

        List<File> fileList = new ArrayList<File>(Arrays.asList(files));
        final Collator com = Collator.getInstance(Locale.getDefault());
        // Oldest first; equal times ordered by name
        Collections.sort(fileList, new Comparator<Object>() {

            @Override
            public int compare(Object lhs, Object rhs) {
                File first = (File) lhs;
                File second = (File) rhs;
                // Orders by modification time ascending and breaks ties by locale-aware name
                // comparison, so index 0 is the oldest file.
                if (first.lastModified() > second.lastModified()) {
                    return 1;
                } else if (first.lastModified() < second.lastModified()) {
                    return -1;
                } else if (!first.getName().equals(second.getName())) {
                    return com.compare(first.getName(), second.getName());
                } else {
                    return -1;
                }
            }
        });

        int index = 0;
        // A protected file is stepped over by advancing index, and deletion continues from the
        // next oldest. For example, with 11 files and the oldest in use, the files at positions 1
        // to 3 are deleted.
        while (fileList.size() > 8) {
            String temPath = fileList.get(index).getAbsolutePath();
            if (AdMaterial.tracker.activePaths.contains(temPath)) {
                index++;
                continue;
            }
            fileList.remove(index);
            DeviceInfoWrapper.AdUtils.deleteFile(temPath);
        }
    }

    /**
     * Pause and cancel are checked again after resolveRedirect because that step makes a network
     * call that may take time.
     */
    @Override
    public void run() {
        try {
            trimOldFiles();
            checkPaused();
            checkCanceled();
            checkParams();
            resolveRedirect();
            checkPaused();
            checkCanceled();
            downloadFile();
        } catch (Exception e) {
            // A cancel clears all files, while a pause keeps the partial file and saved progress
            // so a later run can resume. Any other exception clears files and is reported as a
            // failure.
            if ("download cancel".equals(e.getMessage())) {
                clearTempFiles();
                config.status = 1;
                ((DownloadDispatcher) listener).onStopped(config.copy());
                return;
            } else if ("download pause".equals(e.getMessage())) {
                config.status = 5;
                ((DownloadDispatcher) listener).onStopped(config.copy());
                return;
            } else {
                clearTempFiles();
                config.status = 1;
                ((DownloadDispatcher) listener).onFailed(config.copy(), new DownloadException(e.getMessage()));
            }
        } finally {
            ((DownloadDispatcher) listener).onFinished(config);
        }
    }

    /**
     * Fills the placeholders with values from the ad event. A null event falls back to a default
     * AdItem. __UTC_TS__ becomes whole seconds since the epoch, so 5999 ms gives 5.
     */
    public final String buildUrl(String rawUrl, AdItem ev) {
        if (TextUtils.isEmpty(rawUrl)) {
            return rawUrl;
        }

        if (ev == null) {
            ev = new AdItem();
        }

        rawUrl = rawUrl.replace("__REQ_WIDTH__", String.valueOf(ev.width));
        rawUrl = rawUrl.replace("__REQ_HEIGHT__", String.valueOf(ev.height));
        rawUrl = rawUrl.replace("__WIDTH__", String.valueOf(ev.width));
        rawUrl = rawUrl.replace("__HEIGHT__", String.valueOf(ev.height));
        rawUrl = rawUrl.replace("__DOWN_X__", String.valueOf(ev.downX));
        rawUrl = rawUrl.replace("__DOWN_Y__", String.valueOf(ev.downY));
        rawUrl = rawUrl.replace("__UP_X__", String.valueOf(ev.upX));
        rawUrl = rawUrl.replace("__UP_Y__", String.valueOf(ev.upY));
        rawUrl = rawUrl.replace("__UTC_TS__", String.valueOf(System.currentTimeMillis() / 1000));

        return rawUrl;
    }
}
