/*
 * Stand-in for the app's backend, which can't be had here: the API under ApiConfig.baseUrl
 * (http://app.example/proxy/ and http://dev.app.example/proxy/), the images under photoBaseUrl,
 * multiUploadUrl and imageValidateCodeUrl. A plain HTTP server on 127.0.0.1; route() points the
 * JVM's http proxy at it, so OkHttp, Glide's OkHttp loader and HttpURLConnection reach it with no
 * URL changed. Answers come from the JSON files in stubs/server/data (or -Dbackend.data), one per
 * API path; every image is one generated placeholder PNG.
 * It keeps: the accounts and their passwords (accounts.json: phone -> password, then what
 * login/createUser and login/updatePassword set), the SMS code it "sent", the tokens of logged-in
 * phones and each user's own profile update.
 * It honours, for every path alike:
 * - a data file whose one top-level key names a request param (not an answer with errCode) maps
 *   that param's values to answers: the request's value picks one, "*" answers any other value,
 *   with neither the answer is an error (a detail by shopId, orderId, commodityId, sItemsId; the
 *   profile, worker role and business card by userName; the home shop list by city; the staff lists
 *   by isHide; the dashboard by dateType);
 * - a status param (its name holds "statu": orderStatue, commodityStatue, status), and on the paths
 *   of LIST_KEYS the params named there (a shop's lists by shopId, a commodity's teams by commodityId,
 *   a marketer's teams by ministerId, evaluations by evaluateRank and by miniseterId), keeps, in
 *   every list whose items carry that field, the items with that value, and sets totalCount; 0 asks
 *   for all;
 * - a page asked for (pageNum, pageNo or page, with pageSize) cuts every list to that page.
 * A consume code validates the order that holds it (verificationCode in the order details); any
 * other code is refused.
 * Password login is the digest of LoginActivity2: login/auth without Authorization answers a
 * challenge; with it, the response is checked against the phone's password, and a wrong one gets
 * errCode 10020 with the phone's failed count.
 * For checks that no screen shows, lastRequest(path) answers the params of the last request on it.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendStandIn {
    private static final String PHOTO_BASE = "http://photo.app.example/didi_static/";
    /** API path -> the request params that its list items are kept by, as a status param keeps them. */
    private static final Map<String, List<String>> LIST_KEYS = new HashMap<>();
    static {
        LIST_KEYS.put("browseShop/getshopCommodityList", Arrays.asList("shopId"));
        LIST_KEYS.put("browseShop/userGetArtificerList", Arrays.asList("shopId"));
        LIST_KEYS.put("browseShop/userGetWorkerToMinister", Arrays.asList("shopId"));
        LIST_KEYS.put("commodity/getCommodityTeamOrderList", Arrays.asList("commodityId"));
        LIST_KEYS.put("commodity/getCommodityTeamOrderByMinisterIdList", Arrays.asList("ministerId"));
        LIST_KEYS.put("browseShop/getshopEvaluateList", Arrays.asList("evaluateRank", "miniseterId"));
    }
    private final HttpServer http;
    private final File dataDir;
    private final byte[] png = placeholderPng();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();   // phone -> code
    private final Map<String, String> tokens = new ConcurrentHashMap<>();     // token -> phone
    private final Map<String, JSONObject> profiles = new ConcurrentHashMap<>(); // phone -> own updates
    private final Map<String, String> passwords = new ConcurrentHashMap<>();    // phone -> password
    private final Map<String, Integer> failedLogins = new ConcurrentHashMap<>(); // phone -> wrong passwords in a row
    private final Set<String> nonces = ConcurrentHashMap.newKeySet();           // digest challenges not yet answered
    private final AtomicInteger uploads = new AtomicInteger();
    private final Map<String, Map<String, String>> lastRequests = new ConcurrentHashMap<>(); // API path -> params

    private BackendStandIn(File dataDir) throws IOException {
        this.dataDir = dataDir;
        for (Map.Entry<String, Object> account : read("accounts").entrySet())
            passwords.put(account.getKey(), String.valueOf(account.getValue()));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static BackendStandIn start() throws IOException {
        return new BackendStandIn(new File(System.getProperty("backend.data", "stubs/server/data")));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The params of the last request on that API path (as "homePage/getHomePageShopList"), or null. */
    public Map<String, String> lastRequest(String api) {
        return lastRequests.get(api);
    }

    /** The SMS code last "sent" to that phone (the one printed on the console), or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Sends this JVM's plain-http requests (every host) through the stand-in on that port. */
    public static void route(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "");
    }

    public static void main(String[] args) throws Exception {
        BackendStandIn server = start();
        System.out.println("backend stand-in on 127.0.0.1:" + server.port());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] body;
        String type = "application/json;charset=UTF-8";
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            String path = uri.getPath();
            Map<String, String> params = params(ex);
            int i = path.indexOf("/proxy/");
            String api = i < 0 ? path.substring(1) : path.substring(i + 7);
            lastRequests.put(api, params);
            Object answer = host.startsWith("photo.") || host.startsWith("devphoto.") || path.startsWith("/didi_static/")
                    || api.equals("login/imageValidateCode") && !"native".equals(params.get("clientType"))
                    ? null : answer(api, params, ex.getRequestHeaders().getFirst("Authorization"));
            if (answer == null) {
                body = png;
                type = "image/png";
            } else {
                body = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            body = ("{\"errCode\":500,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String api, Map<String, String> p, String authorization) throws IOException {
        String phone = p.get("telephone");
        switch (api) {
            case "login/imageValidateCode": // the captcha's first call: a challenge that always passes
                JSONObject captcha = reply(0, "ok");
                captcha.put("success", 0);
                captcha.put("gt", "stand-in");
                captcha.put("challenge", UUID.randomUUID().toString().replace("-", ""));
                captcha.put("new_captcha", true);
                return captcha;
            case "login/sendLoginSMS":
                String code = String.valueOf(100000 + random.nextInt(900000));
                smsCodes.put(String.valueOf(phone), code);
                System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
                break;
            case "login/validateRegisterSMS":
            case "login/smsLogin":
                String sent = smsCodes.get(String.valueOf(phone));
                if (sent == null || !sent.equals(p.get("smsCode")))
                    return reply(2003, "验证码错误,请重新输入");
                if (api.equals("login/smsLogin")) {
                    smsCodes.remove(phone);
                    return login(phone);
                }
                break;
            case "login/judeTelephoneHasRegister":
                JSONObject registered = read(api);
                registered.getJSONObject("data").put("hasRegister", passwords.containsKey(String.valueOf(phone)) ? 2 : 1);
                registered.getJSONObject("data").put("telephone", phone);
                return registered;
            case "login/createUser":
                passwords.put(String.valueOf(phone), String.valueOf(p.get("password")));
                return login(phone);
            case "login/updatePassword":
                passwords.put(String.valueOf(user(p)), String.valueOf(p.get("password")));
                break;
            case "login/auth": // password login: a digest challenge, then the signed request logs in
                JSONObject challenge = read(api);
                if (authorization == null || authorization.isEmpty()) {
                    String nonce = UUID.randomUUID().toString().replace("-", "");
                    nonces.add(nonce);
                    challenge.getJSONObject("data").put("nonce", nonce);
                    return challenge;
                }
                String userName = String.valueOf(p.get("userName"));
                if (digestMatches(authorization, userName, challenge.getJSONObject("data").getString("realm"))) {
                    failedLogins.remove(userName);
                    return login(userName);
                }
                JSONObject refused = reply(10020, "账号或密码错误");
                JSONObject count = new JSONObject(true);
                count.put("failLoginCount", failedLogins.merge(userName, 1, Integer::sum));
                count.put("nextAllowLoginTime", 0);
                refused.put("data", count);
                return refused;
            case "userDetail/getUserHomePageDetail":
                JSONObject detail = pick(read(api), p);
                if (detail.getIntValue("errCode") != 0) return detail;
                String user = user(p);
                if (user != null) {
                    detail.getJSONObject("data").put("telephone", user);
                    detail.getJSONObject("data").putAll(profiles.getOrDefault(user, new JSONObject()));
                }
                return detail;
            case "userDetail/updateUserDetail":
                JSONObject fields = pick(read("userDetail/getUserHomePageDetail"), p).getJSONObject("data");
                JSONObject own = profiles.computeIfAbsent(String.valueOf(user(p)), k -> new JSONObject());
                for (Map.Entry<String, String> e : p.entrySet())
                    if (fields.containsKey(e.getKey()) && !e.getKey().equals("telephone"))
                        own.put(e.getKey(), e.getValue());
                break;
            case "validate/consumeValidate":
                for (Object order : read("userDetail/getCommodityOrderDetail").getJSONObject("orderId").values()) {
                    JSONObject data = ((JSONObject) order).getJSONObject("data");
                    if (!data.getString("verificationCode").equals(p.get("code"))) continue;
                    JSONObject validated = reply(0, "ok");
                    validated.put("data", new JSONObject(true));
                    validated.getJSONObject("data").put("orderId", data.getString("orderId"));
                    return validated;
                }
                return reply(2005, "核销码错误,请检查重试");
            case "upload/multiUpload":
                JSONObject result = reply(0, "ok");
                JSONArray list = new JSONArray();
                for (String name : p.keySet()) {
                    if (!name.startsWith("file:")) continue;
                    int n = uploads.incrementAndGet();
                    JSONObject item = new JSONObject(true);
                    item.put("res", 1);
                    item.put("materialId", "upload_" + n + "_png");
                    item.put("url", PHOTO_BASE + "upload/" + n + ".png");
                    item.put("origialFileName", p.get(name));
                    item.put("width", 64);
                    item.put("height", 64);
                    item.put("isSuccess", 1);
                    item.put("auditState", 1);
                    list.add(item);
                }
                result.put("errMsg", "");
                result.put("uploadResultList", list);
                result.put("data", list);
                return result;
        }
        File file = new File(dataDir, api + ".json");
        if (file.isFile()) return page(filter(pick(read(api), p), p, LIST_KEYS.get(api)), p);
        JSONObject other = reply(0, "ok");
        other.put("data", null);
        return other;
    }

    /** The login answer for that phone, with a fresh access token. */
    private JSONObject login(String phone) throws IOException {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, String.valueOf(phone));
        JSONObject o = read("login/smsLogin");
        o.put("userName", phone);
        o.put("utoken", token);
        o.getJSONObject("data").put("userName", phone);
        o.getJSONObject("data").put("utoken", token);
        return o;
    }

    /** Checks an Authorization header as LoginActivity2 builds it against the phone's password. */
    private boolean digestMatches(String authorization, String phone, String realm) {
        Map<String, String> f = new HashMap<>();
        Matcher m = Pattern.compile("(\\w+)=\"?([^\",]*)\"?").matcher(authorization.replaceFirst("^Digest ", ""));
        while (m.find()) f.put(m.group(1), m.group(2));
        String password = passwords.get(phone);
        if (password == null || !phone.equals(f.get("username")) || !nonces.remove(String.valueOf(f.get("nonce")))) return false;
        String ha1 = md5(phone + ":" + realm + ":" + md5(phone + ":" + password));
        String ha2 = md5("POST:" + f.get("uri"));
        return md5(ha1 + ":" + f.get("nonce") + ":" + f.get("nc") + ":" + f.get("cnonce") + ":" + f.get("qop") + ":" + ha2).equals(f.get("response"));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The phone the request is made for: its token's, else the userName the app signs with. */
    private String user(Map<String, String> p) {
        String phone = p.get("utoken") == null ? null : tokens.get(p.get("utoken"));
        return phone != null ? phone : p.get("userName");
    }

    private JSONObject read(String api) throws IOException {
        return JSON.parseObject(new String(Files.readAllBytes(new File(dataDir, api + ".json").toPath()), StandardCharsets.UTF_8), Feature.OrderedField);
    }

    private static JSONObject reply(int errCode, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("errCode", errCode);
        o.put("msg", msg);
        return o;
    }

    /** A file keyed by one request param answers the record for the request's value, else "*". */
    private static JSONObject pick(JSONObject o, Map<String, String> p) {
        if (o.containsKey("errCode") || o.size() != 1) return o;
        String key = o.keySet().iterator().next();
        JSONObject records = o.getJSONObject(key);
        JSONObject record = records.getJSONObject(String.valueOf(p.get(key)));
        if (record == null) record = records.getJSONObject("*");
        return record != null ? record : reply(404, "没有" + key + "为" + p.get(key) + "的记录");
    }

    /** A status param, or one of the path's list keys, keeps the list items whose field of that name has that value (0 keeps all). */
    private static JSONObject filter(JSONObject o, Map<String, String> p, List<String> listKeys) {
        if (!(o.get("data") instanceof JSONObject)) return o;
        JSONObject data = o.getJSONObject("data");
        for (Map.Entry<String, String> param : p.entrySet()) {
            boolean listKey = listKeys != null && listKeys.contains(param.getKey());
            if (!param.getKey().toLowerCase().contains("statu") && !listKey || "0".equals(param.getValue())) continue;
            for (Map.Entry<String, Object> e : data.entrySet()) {
                if (!(e.getValue() instanceof JSONArray)) continue;
                JSONArray kept = new JSONArray();
                boolean carried = false;
                for (Object item : (JSONArray) e.getValue()) {
                    if (!(item instanceof JSONObject) || !((JSONObject) item).containsKey(param.getKey())) continue;
                    carried = true;
                    if (param.getValue().equals(((JSONObject) item).getString(param.getKey()))) kept.add(item);
                }
                if (!carried) continue;
                e.setValue(kept);
                if (data.containsKey("totalCount")) data.put("totalCount", kept.size());
            }
        }
        return o;
    }

    /** With a pageNum (or page/pageNo) asked for, every list in data is cut to that page. */
    private static JSONObject page(JSONObject o, Map<String, String> p) {
        String num = p.getOrDefault("pageNum", p.getOrDefault("pageNo", p.get("page")));
        if (num == null) return o;
        int n = Math.max(1, Integer.parseInt(num.trim()));
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10").trim());
        Object data = o.get("data");
        if (data instanceof JSONArray) o.put("data", slice((JSONArray) data, n, size));
        if (data instanceof JSONObject)
            for (Map.Entry<String, Object> e : ((JSONObject) data).entrySet())
                if (e.getValue() instanceof JSONArray) e.setValue(slice((JSONArray) e.getValue(), n, size));
        return o;
    }

    private static JSONArray slice(JSONArray all, int n, int size) {
        int from = Math.min(all.size(), (n - 1) * size);
        return new JSONArray(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Query and body params: form-urlencoded, multipart (file parts as "file:"+name -> file name) or JSON. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] raw = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        if (type.contains("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0 || !part.contains("name=\"")) continue;
                String head = part.substring(0, split);
                String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                String value = new String(part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                if (head.contains("filename=\"")) p.put("file:" + name + ":" + p.size(), head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                else p.put(name, value);
            }
        } else if (body.trim().startsWith("{")) {
            for (Map.Entry<String, Object> e : JSON.parseObject(new String(raw, StandardCharsets.UTF_8)).entrySet())
                p.put(e.getKey(), String.valueOf(e.getValue()));
        } else {
            form(body, p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            if (!k.isEmpty()) p.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** One 64x64 square in a solid colour. */
    private static byte[] placeholderPng() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++)
            for (int x = 0; x < 64; x++) image.setRGB(x, y, new Color(0xF5, 0x8A, 0x5C).getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
