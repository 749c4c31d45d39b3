package com.geetest.sdk.Bind;

import android.text.TextUtils;

import com.geetest.sdk.RandomUtils;
import com.geetest.sdk.RsaUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CaptchaApiClient {
    private final String registerUrl;
    private final String submitUrl;
    private final CaptchaState state = new CaptchaState();
    private String lang;
    private CookieManager cookieManager;
    private JSONObject gettypeData = new JSONObject();
    private List<String> staticServers = new ArrayList<>();
    /**
     * The same value is used for both the connect and read timeouts on every request.
     */
    private int timeoutMillis = 5000;
    private ErrorListener errorListener;
    String sessionKey;
    private HttpURLConnection connection2;
    private HttpsURLConnection httpsConnection2;
    /**
     * Set to true at the start of each request and back to false in its finally block. It stays
     * null until the first request.
     */
    public Boolean requesting;
    private HttpURLConnection connection;
    private HttpsURLConnection httpsConnection;
    private CookieManager altCookieManager;

    private int responseCode;
    private String currentStep;

    public CaptchaApiClient(String registerUrl, String submitUrl, String lang) {
        this.registerUrl = registerUrl;
        this.submitUrl = submitUrl;
        this.lang = lang;
    }

    public boolean isSuccess() {
        return state.getSuccess() == 1;
    }

    public boolean isLogo() {
        return state.isLogo();
    }

    public String getApiServer() {
        return state.getChallenge();
    }

    public String getChallenge() {
        return state.getGt();
    }

    public String getSeccode() {
        return state.getSeccode();
    }

    public String getTheme() {
        return state.getTheme();
    }

    public String getResult() {
        return state.getApiServer();
    }

    public String getGt() {
        return state.getResult();
    }

    public String getValidate() {
        return state.getValidate();
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Applies a register response that was fetched elsewhere. The fields may sit under "data" or
     * at the top level. An empty object, or any missing field, gives null. State already written
     * before the failing field remains set.
     */
    public JSONObject applyRegisterResult(JSONObject result) {
        try {
            if (result.length() > 0) {
                if (result.has("data")) {
                    JSONObject data = result.getJSONObject("data");
                    this.state.setSuccess(data.getInt("success"));
                    this.state.setChallenge(data.getString("challenge"));
                    this.state.setGt(data.getString("gt"));
                } else {
                    this.state.setSuccess(result.getInt("success"));
                    this.state.setChallenge(result.getString("challenge"));
                    this.state.setGt(result.getString("gt"));
                }
                return result;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fetches the register URL with query appended as-is, so query must carry its own "?" or "&".
     * A null or empty body, or a missing field, gives null.
     */
    public JSONObject loadRegister(String query) {
        try {
            this.currentStep = "api1";
            String httpGet = httpGet(this.registerUrl, query);
            // httpGet returns null on a timeout or a 408 status. Calling length() on null throws,
            // and that is caught below as a null result.
            if (httpGet.length() > 0) {
                JSONObject result = new JSONObject(httpGet);
                if (result.has("data")) {
                    JSONObject data = result.getJSONObject("data");
                    this.state.setSuccess(data.getInt("success"));
                    this.state.setChallenge(data.getString("challenge"));
                    this.state.setGt(data.getString("gt"));
                } else {
                    this.state.setSuccess(result.getInt("success"));
                    this.state.setChallenge(result.getString("challenge"));
                    this.state.setGt(result.getString("gt"));
                }
                return result;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Must run after register, because it needs gt. It also creates the cookie store that every
     * later request depends on.
     */
    public JSONObject requestGetType() {
        try {
            this.currentStep = "gettype";
            String httpGetAltCookies = httpGetAltCookies("https://api.geetest.com/gettype.php?gt=" + this.state.getGt() + "&client_type=android&lang=" + this.lang, "");
            if (httpGetAltCookies.length() > 0) {
                // The response is wrapped in parentheses; strip them before parsing.
                JSONObject jsonObject = new JSONObject(httpGetAltCookies.replace("(", "").replace(")", ""));
                // The listener is used only when one is set. Without a listener, a response
                // carrying user_error is handled like success, and getJSONObject("data") may
                // throw, which ends up returning null.
                if (!jsonObject.has("user_error") || this.errorListener == null) {
                    this.gettypeData = jsonObject.getJSONObject("data");
                    return jsonObject;
                }
                // The user_error text arrives URL-encoded. Letters are stripped from error_code,
                // so "e123" becomes "123".
                this.errorListener.onError(URLDecoder.decode(jsonObject.getString("user_error"), "utf-8"), jsonObject.getString("error_code").replaceAll("[a-zA-Z]", ""));
                return jsonObject;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Must run after requestGetType, because it reads altCookieManager, and after register,
     * because it needs gt and challenge.
     */
    public JSONObject requestChallenge() {
        sessionKey = RandomUtils.randomString(16);
        String encryptedKey = "";
        String encryptedParams = encryptedKey;
        // The session key is generated before encryption and kept in sessionKey because
        // submitValidate later encrypts its own payload with the same key. Calling
        // requestChallenge again replaces it.
        try {
            // If RSA or AES encryption throws, the request still goes out, carrying whatever
            // encrypted parts were produced before the failure.
            encryptedKey = RsaUtils.encrypt(sessionKey, (RSAPublicKey) RsaUtils.loadPublicKey(RsaUtils.PUBLIC_KEY));
            JSONObject params = new JSONObject();
            params.put("lang", this.lang);
            encryptedParams = String.valueOf(com.geetest.sdk.ByteEncoder.encode(com.geetest.sdk.AesEncryptor.encrypt(params.toString(), sessionKey)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.currentStep = "get";
            // The w parameter is the AES payload followed directly by the RSA-encrypted key, with
            // no separator, so the server must split it by length.
            String httpGetWithHeaders = httpGetWithHeaders("https://api.geetest.com/get.php?gt=" + this.state.getGt() + "&challenge=" + this.state.getChallenge() + "&client_type=android&lang=" + this.lang + "&client_type=android&w=" + encryptedParams + encryptedKey, (Map) null);
            if (httpGetWithHeaders.length() > 0) {
                JSONObject jsonObject = new JSONObject(httpGetWithHeaders.replace("(", "").replace(")", ""));
                if (!jsonObject.has("user_error") || this.errorListener == null) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    this.state.setApiServer(data.getString("api_server"));
                    this.state.setTheme(data.getString("theme"));
                    this.state.setLogo(data.getBoolean("logo"));
                    JSONArray servers = data.getJSONArray("static_servers");
                    for (int i = 0; i < servers.length(); i++) {
                        this.staticServers.add(servers.getString(i));
                    }
                    // The list's toString form, such as "[a, b]", is what gets stored. The shared
                    // list is cleared afterwards so that a later call does not append to old
                    // entries.
                    this.state.setStaticServers(this.staticServers.toString());
                    this.staticServers.clear();
                    return jsonObject;
                }
                this.errorListener.onError(URLDecoder.decode(jsonObject.getString("user_error"), "utf-8"), jsonObject.getString("error_code").replaceAll("[a-zA-Z]", ""));
                return jsonObject;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Must run after requestChallenge, which sets sessionKey and the api server host used in the
     * URL below.
     */
    public JSONObject submitValidate(String mi, String m, String light) {
        if (m != null) {
            // The brackets are stripped, and below all spaces are removed. For example, "[1, 2]"
            // is sent as "1,2".
            m = m.replace("[", "").replace("]", "");
        }
        if (light != null) {
            // Square and curly brackets are stripped from light before its spaces are removed.
            light = light.replace("]", "").replace("[", "").replace("{", "").replace("}", "");
        }
        JSONObject request = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            if (mi != null) {
                params.put("mi", mi.replaceAll(" ", ""));
            }
            if (m != null) {
                params.put("m", m.replaceAll(" ", ""));
            }
            if (light != null) {
                params.put("light", light.replaceAll(" ", ""));
            }
            // rp is an MD5 of gt, challenge and the current time in milliseconds, so it differs on
            // every call even when the other fields repeat.
            params.put("rp", CaptchaSession.md5(this.state.getGt() + this.state.getChallenge() + System.currentTimeMillis()));
            request.put("gt", this.state.getGt());
            request.put("challenge", this.state.getChallenge());
            request.put("client_type", "android");
            try {
                // If encryption fails, the request is still posted without w.
                request.put("w", String.valueOf(com.geetest.sdk.ByteEncoder.encode(com.geetest.sdk.AesEncryptor.encrypt(params.toString(), this.sessionKey))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        try {
            String body = httpPost("https://" + this.state.getApiServer() + "/ajax.php?gt=" + this.state.getGt() + "&challenge=" + this.state.getChallenge() + "&client_type=android&lang=" + this.lang, request, "utf-8");
            if (body.length() > 0) {
                JSONObject response = new JSONObject(body.replace("(", "").replace(")", ""));
                if (!response.has("user_error") || this.errorListener == null) {
                    JSONObject data = response.getJSONObject("data");
                    this.state.setResult(data.getString("result"));
                    // The result string returned by ajax.php is used as a key into the data object
                    // saved by requestGetType. If the key is missing, the seccode becomes an empty
                    // string rather than keeping an earlier value.
                    if (this.gettypeData.has(data.getString("result"))) {
                        this.state.setSeccode(this.gettypeData.getString(data.getString("result")));
                    } else {
                        this.state.setSeccode("");
                    }
                    if (data.has("validate")) {
                        this.state.setValidate(data.getString("validate"));
                    }
                    return response;
                }
                this.errorListener.onError(URLDecoder.decode(response.getString("user_error"), "utf-8"), response.getString("error_code").replaceAll("[a-zA-Z]", ""));
                return response;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This throws if requestGetType has never run, because the alternate cookie manager is only
     * created there.
     */
    public String getCookies2() {
        return TextUtils.join(";", this.altCookieManager.getCookieStore().getCookies());
    }

    /**
     * Returns the body on status 200, null on a timeout, any exception, 408 or -1, and an empty
     * string on any other status. Each call replaces cookieManager, dropping cookies from earlier
     * calls.
     */
    private String httpGet(String baseUrl, String query) {
        try {
            this.requesting = true;
            URL url = new URL(baseUrl + query);
            if ("https".equals(url.getProtocol().toLowerCase())) {
                StringBuffer stringBuffer = new StringBuffer();
                try {
                    this.httpsConnection = (HttpsURLConnection) url.openConnection();
                    this.httpsConnection.setDoInput(true);
                    this.httpsConnection.setDoOutput(false);
                    this.httpsConnection.setRequestMethod("GET");
                    this.httpsConnection.setConnectTimeout(this.timeoutMillis);
                    this.httpsConnection.setReadTimeout(this.timeoutMillis);
                    this.httpsConnection.connect();
                    // A new manager is created per call, so only the cookies from this response
                    // survive.
                    this.cookieManager = new CookieManager();
                    Map headerFields = this.httpsConnection.getHeaderFields();
                    if (headerFields.get("Set-Cookie") != null) {
                        List<String> list = (List) headerFields.get("Set-Cookie");
                        if (list != null) {
                            for (String header : list) {
                                // Only the first cookie parsed from each Set-Cookie header is
                                // kept. The null URI stores it without tying it to a host.
                                this.cookieManager.getCookieStore().add((URI) null, HttpCookie.parse(header).get(0));
                            }
                        }
                    }
                    byte[] buffer = new byte[1024];
                    InputStream inputStream = this.httpsConnection.getInputStream();
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        // Each 1024-byte chunk is decoded on its own, so a multi-byte UTF-8
                        // character split across chunks is garbled.
                        stringBuffer.append(new String(buffer, 0, read, "UTF-8"));
                    }
                    inputStream.close();
                    // The body is read before the status is checked. A non-2xx status usually
                    // makes getInputStream throw first, which leads to the null path.
                    this.responseCode = this.httpsConnection.getResponseCode();
                    int status = this.responseCode;
                    if (status == 200) {
                        return stringBuffer.toString();
                    }
                    if (status == 408 || status == -1) {
                        return null;
                    }
                    return "";
                } catch (SocketTimeoutException e) {
                    return null;
                } catch (ConnectTimeoutException e) {
                    return null;
                } catch (Exception e) {
                    return null;
                } finally {
                    // If openConnection throws, this field still holds the previous connection,
                    // and that one is what gets disconnected.
                    this.httpsConnection.disconnect();
                    this.requesting = false;
                }
            } else {
                StringBuffer stringBuffer = new StringBuffer();
                this.connection = (HttpURLConnection) url.openConnection();
                this.connection.setDoInput(true);
                this.connection.setDoOutput(false);
                this.connection.setRequestMethod("GET");
                this.connection.setConnectTimeout(this.timeoutMillis);
                this.connection.setReadTimeout(this.timeoutMillis);
                this.cookieManager = new CookieManager();
                // getHeaderFields connects implicitly, so the request is made here, outside the
                // inner try. Its exceptions reach the outer catch and are rethrown unchecked
                // instead of giving null.
                Map headerFields = this.connection.getHeaderFields();
                if (headerFields.get("Set-Cookie") != null) {
                    List<String> list = (List) headerFields.get("Set-Cookie");
                    if (list != null) {
                        for (String header : list) {
                            this.cookieManager.getCookieStore().add((URI) null, HttpCookie.parse(header).get(0));
                        }
                    }
                }
                try {
                    byte[] buffer = new byte[1024];
                    InputStream inputStream = this.connection.getInputStream();
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        stringBuffer.append(new String(buffer, 0, read, "UTF-8"));
                    }
                    inputStream.close();
                    this.responseCode = this.connection.getResponseCode();
                    int status = this.responseCode;
                    if (status == 200) {
                        return stringBuffer.toString();
                    }
                    if (status == 408 || status == -1) {
                        return null;
                    }
                    return "";
                } catch (SocketTimeoutException e) {
                    return null;
                } catch (ConnectTimeoutException e) {
                    return null;
                } catch (Exception e) {
                    return null;
                } finally {
                    this.connection.disconnect();
                    this.requesting = false;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from URL construction or the plain-HTTP connect path propagate
            // unchanged to the caller.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This is the same as httpGet, but it fills altCookieManager, which is the store used by
     * httpGetWithHeaders and httpPost.
     */
    private String httpGetAltCookies(String baseUrl, String query) {
        try {
            this.requesting = true;
            URL url = new URL(baseUrl + query);
            if ("https".equals(url.getProtocol().toLowerCase())) {
                StringBuffer stringBuffer = new StringBuffer();
                try {
                    this.httpsConnection = (HttpsURLConnection) url.openConnection();
                    this.httpsConnection.setDoInput(true);
                    this.httpsConnection.setDoOutput(false);
                    this.httpsConnection.setRequestMethod("GET");
                    this.httpsConnection.setConnectTimeout(this.timeoutMillis);
                    this.httpsConnection.setReadTimeout(this.timeoutMillis);
                    // Replacing the manager on every call means that later requests send only the
                    // cookies from the most recent gettype response.
                    this.altCookieManager = new CookieManager();
                    Map headerFields = this.httpsConnection.getHeaderFields();
                    if (headerFields.get("Set-Cookie") != null) {
                        List<String> list = (List) headerFields.get("Set-Cookie");
                        if (list != null) {
                            for (String header : list) {
                                this.altCookieManager.getCookieStore().add((URI) null, HttpCookie.parse(header).get(0));
                            }
                        }
                    }
                    byte[] buffer = new byte[1024];
                    InputStream inputStream = this.httpsConnection.getInputStream();
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        stringBuffer.append(new String(buffer, 0, read, "UTF-8"));
                    }
                    inputStream.close();
                    this.responseCode = this.httpsConnection.getResponseCode();
                    int status = this.responseCode;
                    if (status == 200) {
                        return stringBuffer.toString();
                    }
                    if (status == 408 || status == -1) {
                        return null;
                    }
                    return "";
                } catch (SocketTimeoutException e) {
                    return null;
                } catch (ConnectTimeoutException e) {
                    return null;
                } catch (Exception e) {
                    return null;
                } finally {
                    this.httpsConnection.disconnect();
                    this.requesting = false;
                }
            } else {
                StringBuffer stringBuffer = new StringBuffer();
                this.connection = (HttpURLConnection) url.openConnection();
                this.connection.setDoInput(true);
                this.connection.setDoOutput(false);
                this.connection.setRequestMethod("GET");
                this.connection.setConnectTimeout(this.timeoutMillis);
                this.connection.setReadTimeout(this.timeoutMillis);
                this.altCookieManager = new CookieManager();
                Map headerFields = this.connection.getHeaderFields();
                if (headerFields.get("Set-Cookie") != null) {
                    List<String> list = (List) headerFields.get("Set-Cookie");
                    if (list != null) {
                        for (String header : list) {
                            this.altCookieManager.getCookieStore().add((URI) null, HttpCookie.parse(header).get(0));
                        }
                    }
                }
                try {
                    byte[] buffer = new byte[1024];
                    InputStream inputStream = this.connection.getInputStream();
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        stringBuffer.append(new String(buffer, 0, read, "UTF-8"));
                    }
                    inputStream.close();
                    this.responseCode = this.connection.getResponseCode();
                    int status = this.responseCode;
                    if (status == 200) {
                        return stringBuffer.toString();
                    }
                    if (status == 408 || status == -1) {
                        return null;
                    }
                    return "";
                } catch (SocketTimeoutException e) {
                    return null;
                } catch (ConnectTimeoutException e) {
                    return null;
                } catch (Exception e) {
                    return null;
                } finally {
                    this.connection.disconnect();
                    this.requesting = false;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Extra headers come from map, and a null or empty map adds none. Stored alternate cookies are
     * sent joined with ";".
     */
    private String httpGetWithHeaders(String urlString, Map<String, String> map) {
        try {
            this.requesting = true;
            URL url = new URL(urlString);
            if ("https".equals(url.getProtocol().toLowerCase())) {
                StringBuffer stringBuffer = new StringBuffer();
                try {
                    this.httpsConnection = (HttpsURLConnection) url.openConnection();
                    this.httpsConnection.setDoInput(true);
                    this.httpsConnection.setDoOutput(false);
                    this.httpsConnection.setRequestMethod("GET");
                    if (!(map == null || map.isEmpty())) {
                        for (Map.Entry entry : map.entrySet()) {
                            this.httpsConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                        }
                    }
                    // The alternate cookie manager is only created in httpGetAltCookies.
                    // requestGetType must therefore run before this request, or the dereference
                    // throws.
                    if (this.altCookieManager.getCookieStore().getCookies().size() > 0) {
                        this.httpsConnection.setRequestProperty("Cookie", TextUtils.join(";", this.altCookieManager.getCookieStore().getCookies()));
                    }
                    this.httpsConnection.setConnectTimeout(this.timeoutMillis);
                    this.httpsConnection.setReadTimeout(this.timeoutMillis);
                    byte[] buffer = new byte[1024];
                    InputStream inputStream = this.httpsConnection.getInputStream();
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        stringBuffer.append(new String(buffer, 0, read, "UTF-8"));
                    }
                    inputStream.close();
                    this.responseCode = this.httpsConnection.getResponseCode();
                    int status = this.responseCode;
                    if (status == 200) {
                        return stringBuffer.toString();
                    }
                    if (status == 408 || status == -1) {
                        return null;
                    }
                    return "";
                } catch (SocketTimeoutException e) {
                    return null;
                } catch (ConnectTimeoutException e) {
                    return null;
                } catch (Exception e) {
                    return null;
                } finally {
                    this.httpsConnection.disconnect();
                    this.requesting = false;
                }
            } else {
                StringBuffer stringBuffer = new StringBuffer();
                this.connection = (HttpURLConnection) url.openConnection();
                this.connection.setDoInput(true);
                this.connection.setDoOutput(false);
                this.connection.setRequestMethod("GET");
                if (!(map == null || map.isEmpty())) {
                    for (Map.Entry entry : map.entrySet()) {
                        this.connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                    }
                }
                if (this.altCookieManager.getCookieStore().getCookies().size() > 0) {
                    this.connection.setRequestProperty("Cookie", TextUtils.join(";", this.altCookieManager.getCookieStore().getCookies()));
                }
                this.connection.setConnectTimeout(this.timeoutMillis);
                this.connection.setReadTimeout(this.timeoutMillis);
                try {
                    byte[] buffer = new byte[1024];
                    InputStream inputStream = this.connection.getInputStream();
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        stringBuffer.append(new String(buffer, 0, read, "UTF-8"));
                    }
                    inputStream.close();
                    this.responseCode = this.connection.getResponseCode();
                    int status = this.responseCode;
                    if (status == 200) {
                        return stringBuffer.toString();
                    }
                    if (status == 408 || status == -1) {
                        return null;
                    }
                    return "";
                } catch (SocketTimeoutException e) {
                    return null;
                } catch (ConnectTimeoutException e) {
                    return null;
                } catch (Exception e) {
                    return null;
                } finally {
                    this.connection.disconnect();
                    this.requesting = false;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private URL toUrl(String urlString) {
        try {
            return new URL(urlString);
        } catch (Exception e) {
            return null;
        }
    }

    public String httpPost(String urlString, JSONObject params, String charset) {
        this.requesting = true;
        URL url = toUrl(urlString);
        // toUrl returns null for a malformed URL, and getProtocol then throws a
        // NullPointerException that is not caught here.
        if ("https".equals(url.getProtocol().toLowerCase())) {
            // getBytes uses the platform default charset, and the charset argument is never
            // applied. The body is the JSON text, even though it is labelled form-urlencoded.
            byte[] bytes = params.toString().getBytes();
            try {
                this.httpsConnection2 = (HttpsURLConnection) url.openConnection();
                // This uses the cookies captured by the gettype request, so the ajax call is sent
                // with the same cookie set as the earlier api.geetest.com calls.
                if (this.altCookieManager.getCookieStore().getCookies().size() > 0) {
                    this.httpsConnection2.setRequestProperty("Cookie", TextUtils.join(";", this.altCookieManager.getCookieStore().getCookies()));
                }
                this.httpsConnection2.setConnectTimeout(this.timeoutMillis);
                this.httpsConnection2.setDoInput(true);
                this.httpsConnection2.setDoOutput(true);
                this.httpsConnection2.setRequestMethod("POST");
                this.httpsConnection2.setUseCaches(false);
                this.httpsConnection2.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                this.httpsConnection2.setRequestProperty("Content-Length", String.valueOf(bytes.length));
                this.httpsConnection2.getOutputStream().write(bytes);
                int status = this.httpsConnection2.getResponseCode();
                if (status == 200) {
                    return readStream(this.httpsConnection2.getInputStream());
                }
                // A status other than 200 or -1 falls out of the try and returns an empty string.
                if (status == -1) {
                    return null;
                }
            } catch (SocketTimeoutException e) {
                return null;
            } catch (ConnectTimeoutException e) {
                return null;
            } catch (Exception e) {
                return null;
            } finally {
                this.httpsConnection2.disconnect();
                this.requesting = false;
            }
        } else {
            byte[] bytes = params.toString().getBytes();
            try {
                this.connection2 = (HttpURLConnection) url.openConnection();
                this.connection2.setConnectTimeout(this.timeoutMillis);
                this.connection2.setDoInput(true);
                this.connection2.setDoOutput(true);
                this.connection2.setRequestMethod("POST");
                this.connection2.setUseCaches(false);
                if (this.altCookieManager.getCookieStore().getCookies().size() > 0) {
                    this.connection2.setRequestProperty("Cookie", TextUtils.join(";", this.altCookieManager.getCookieStore().getCookies()));
                }
                this.connection2.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                this.connection2.setRequestProperty("Content-Length", String.valueOf(bytes.length));
                this.connection2.getOutputStream().write(bytes);
                int status = this.connection2.getResponseCode();
                if (status == 200) {
                    return readStream(this.connection2.getInputStream());
                }
                if (status == -1) {
                    return null;
                }
            } catch (SocketTimeoutException e) {
                return null;
            } catch (ConnectTimeoutException e) {
                return null;
            } catch (Exception e) {
                return null;
            } finally {
                this.connection2.disconnect();
                this.requesting = false;
            }
        }
        return "";
    }

    /**
     * This posts the map as a form to submitUrl, using the cookies from the register request. It
     * returns the body on 200, null on errors or -1, and an empty string otherwise.
     */
    public String postForm(Map<String, String> map, String encoding) {
        this.requesting = true;
        URL url = toUrl(this.submitUrl);
        if ("https".equals(url.getProtocol().toLowerCase())) {
            byte[] bytes = buildQuery(map, encoding).toString().getBytes();
            try {
                this.httpsConnection2 = (HttpsURLConnection) url.openConnection();
                // cookieManager is created only by httpGet, so loadRegister must have run before
                // postForm. The cookies captured from the register URL are replayed to the submit
                // URL.
                if (this.cookieManager.getCookieStore().getCookies().size() > 0) {
                    this.httpsConnection2.setRequestProperty("Cookie", TextUtils.join(";", this.cookieManager.getCookieStore().getCookies()));
                }
                this.httpsConnection2.setConnectTimeout(this.timeoutMillis);
                this.httpsConnection2.setDoInput(true);
                this.httpsConnection2.setDoOutput(true);
                this.httpsConnection2.setRequestMethod("POST");
                this.httpsConnection2.setUseCaches(false);
                this.httpsConnection2.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                this.httpsConnection2.setRequestProperty("Content-Length", String.valueOf(bytes.length));
                this.httpsConnection2.getOutputStream().write(bytes);
                int status = this.httpsConnection2.getResponseCode();
                if (status == 200) {
                    return readStream(this.httpsConnection2.getInputStream());
                }
                if (status == -1) {
                    return null;
                }
            } catch (SocketTimeoutException e) {
                return null;
            } catch (ConnectTimeoutException e) {
                return null;
            } catch (Exception e) {
                return null;
            } finally {
                this.httpsConnection2.disconnect();
                this.requesting = false;
            }
        } else {
            byte[] bytes = buildQuery(map, encoding).toString().getBytes();
            try {
                this.connection2 = (HttpURLConnection) url.openConnection();
                this.connection2.setConnectTimeout(this.timeoutMillis);
                this.connection2.setDoInput(true);
                this.connection2.setDoOutput(true);
                this.connection2.setRequestMethod("POST");
                this.connection2.setUseCaches(false);
                if (this.cookieManager.getCookieStore().getCookies().size() > 0) {
                    this.connection2.setRequestProperty("Cookie", TextUtils.join(";", this.cookieManager.getCookieStore().getCookies()));
                }
                this.connection2.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                this.connection2.setRequestProperty("Content-Length", String.valueOf(bytes.length));
                this.connection2.getOutputStream().write(bytes);
                int status = this.connection2.getResponseCode();
                if (status == 200) {
                    return readStream(this.connection2.getInputStream());
                }
                if (status == -1) {
                    return null;
                }
            } catch (SocketTimeoutException e) {
                return null;
            } catch (ConnectTimeoutException e) {
                return null;
            } catch (Exception e) {
                return null;
            } finally {
                this.connection2.disconnect();
                this.requesting = false;
            }
        }
        return "";
    }

    /**
     * Keys and values are appended without URL-encoding, and the encoding argument is not used.
     * The trailing "&" is removed. For an empty map, deleteCharAt throws, the exception is caught,
     * and an empty buffer is returned.
     */
    private StringBuffer buildQuery(Map<String, String> map, String encoding) {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            for (Map.Entry entry : map.entrySet()) {
                stringBuffer.append((String) entry.getKey()).append("=");
                stringBuffer.append((String) entry.getValue()).append("&");
            }
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer;
    }

    /**
     * Reads until end of stream. An IOException partway through keeps the bytes read so far. The
     * bytes are decoded with the platform default charset.
     */
    private String readStream(InputStream inputStream) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try {
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new String(output.toByteArray());
    }

    public void ignoreStatus(int status) {
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface ErrorListener {
        void onError(String message, String code);
    }
}
