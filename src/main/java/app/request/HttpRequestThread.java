package app.request;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.login.error.ErrorResultBuilder;
import app.util.MultipartEntity;
import app.util.http.StringBody;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public final class HttpRequestThread extends Thread {

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isPostRequest;

    public int requestType;
    public Map<String, String> params;
    public Handler handler;

    public HttpRequestThread(Handler handler, int i, Map<String, String> map) {
        this.handler = handler;
        this.requestType = i;
        this.params = map;
    }

    public static void startRequest(Handler handler, int i, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{handler, new Integer(i), map}, null, changeQuickRedirect, true, 626, new Class[]{Handler.class, Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        HttpRequestThread httpRequestThread = new HttpRequestThread(handler, i, map);
        httpRequestThread.isPostRequest = false;
        httpRequestThread.start();
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 627, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String str;
        MultipartEntity multipartEntity = new MultipartEntity(2, null, Charset.forName("UTF-8"));
        if (this.requestType == 3) {
            str = HttpRequestThread2.baseUrl;
        } else {
            str = "";
        }
        String str2 = str;
        String str3 = "";
        // The first "TYPE" entry selects the request path
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            if (entry != null && entry.getValue() != null && "TYPE".equals(entry.getKey())) {
                String value = entry.getValue();
                String typedUrl = ErrorResultBuilder.concat(str2, value);
                this.params.remove(entry);
                str2 = typedUrl;
                str3 = value;
                break;
            }
        }
        for (Map.Entry<String, String> entry2 : this.params.entrySet()) {
            if (entry2 != null && entry2.getValue() != null && !"TYPE".equals(entry2.getKey())) {
                if (str2.charAt(str2.length() - 1) != '?') {
                    str2 = ErrorResultBuilder.concat(str2, "");
                }
                str2 = ErrorResultBuilder.newBuilder(ErrorResultBuilder.concat(ErrorResultBuilder.newBuilder(str2).append(entry2.getKey()).toString(), "")).append(entry2.getValue()).toString();
                try {
                    multipartEntity.addPart(entry2.getKey(), new StringBody(entry2.getValue(), Charset.forName("UTF-8")));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        try {
            try {
                DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
                defaultHttpClient.getParams().setParameter("http.connection.timeout", 30000);
                defaultHttpClient.getParams().setParameter("http.socket.timeout", 30000);
                HttpResponse execute;
                if (this.isPostRequest) {
                    HttpPost httpPost = new HttpPost(str + str3);
                    httpPost.setEntity(multipartEntity);
                    execute = defaultHttpClient.execute(httpPost);
                } else {
                    execute = defaultHttpClient.execute(new HttpGet(str2.replace(" ", "")));
                }
                if (HttpStatus.SC_OK == execute.getStatusLine().getStatusCode()) {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(execute.getEntity().getContent()));
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        sb.append(readLine);
                    }
                    bufferedReader.close();
                }
                if (sb.toString() == null || sb.toString().length() <= 0) {
                    new StringBuilder().append(this.requestType).append(",http onFailure");
                    if (this.handler != null) {
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = this.requestType;
                        this.handler.sendMessage(message);
                    }
                } else {
                    if (this.handler != null) {
                        Message message2 = new Message();
                        message2.what = 0;
                        message2.arg1 = this.requestType;
                        message2.obj = sb.toString();
                        this.handler.sendMessage(message2);
                    }

                    new StringBuilder().append(this.requestType).append(",http response = ").append(sb.toString());
                }
            } catch (IOException e2) {
                e2.printStackTrace();
                if (sb.toString() == null || sb.toString().length() <= 0) {
                    new StringBuilder().append(this.requestType).append(",http onFailure");
                    if (this.handler != null) {
                        Message message3 = new Message();
                        message3.what = 1;
                        message3.arg1 = this.requestType;
                        this.handler.sendMessage(message3);
                    }
                } else {
                    if (this.handler != null) {
                        Message message4 = new Message();
                        message4.what = 0;
                        message4.arg1 = this.requestType;
                        message4.obj = sb.toString();
                        this.handler.sendMessage(message4);
                    }

                    new StringBuilder().append(this.requestType).append(",http response = ").append(sb.toString());
                }
            }
        } catch (Throwable th) {
            if (sb.toString() == null || sb.toString().length() <= 0) {
                new StringBuilder().append(this.requestType).append(",http onFailure");
                if (this.handler != null) {
                    Message message5 = new Message();
                    message5.what = 1;
                    message5.arg1 = this.requestType;
                    this.handler.sendMessage(message5);
                }
            } else {
                if (this.handler != null) {
                    Message message6 = new Message();
                    message6.what = 0;
                    message6.arg1 = this.requestType;
                    message6.obj = sb.toString();
                    this.handler.sendMessage(message6);
                }

                new StringBuilder().append(this.requestType).append(",http response = ").append(sb.toString());
            }
            throw th;
        }
    }
}
