/*
 * Stand-in for the app's back-office server, which can't be had. Written from what the app sends and reads
 * (the beans and their call sites): every call is a POST to Constants.constant + path with a JSON
 * body, answered with HTTP 200 and the envelope the app reads; files are served under files/; the notification
 * socket is wss (Java-WebSocket, key in stubs/server/stub.p12). State is kept in memory, seeded at start from
 * stubs/server/seed.json (directory overridable with -Dstub.dir). No SMS gateway: codes go to the log.
 */
package com.dw.dwssp.server;

import com.dw.dwssp.utils.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final String PASSWORD = "changeit";
    /** calls the app makes without a login */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(Constants.LOGIN, Constants.GZREGISTER,
            Constants.GZREGISTER_GETSTRUCTALLLIST, Constants.SENDYZM_BYLX, Constants.SENDYZM_BYYZMUPDATEINFO,
            Constants.UPLOAD_ALONE, Constants.GZUSERAPPEAL_ADDBYZJHM, Constants.GZUSERAPPEAL_ADDBYZHDJ));
    private static final Pattern SEED_FILE = Pattern.compile("[A-Za-z0-9/]+\\.(jpg|png|mp4)");

    private final Map<String, JsonArray> tables = new LinkedHashMap<>();
    private final Map<String, String> config = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> revoked = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<WebSocket>> sockets = new HashMap<>();
    private final Random random = new Random();
    private int seq = 10000;
    private HttpServer http;
    private Sockets wss;

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer();
            s.load(new String(Files.readAllBytes(new File(dir(), "seed.json").toPath()), UTF_8));
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.http.createContext("/", s::handle);
            s.http.start();
            s.wss = s.new Sockets();
            s.wss.start();
            if (!s.wss.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("wss did not start");
            System.out.println("[stub] serving " + s.baseUrl() + ", socket wss://" + s.socketHost());
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("[stub] users: 13800000001/123456, 13800000002/654321; trust store " + trustStorePath());
        Thread.currentThread().join();
    }

    public static String trustStorePath() {
        return new File(dir(), "stub.p12").getAbsolutePath();
    }

    public static String trustStorePassword() {
        return PASSWORD;
    }

    private static File dir() {
        return new File(System.getProperty("stub.dir", "stubs/server"));
    }

    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    private String socketHost() {
        return "localhost:" + wss.getPort();
    }

    public void stop() {
        http.stop(0);
        try {
            wss.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * sentCodes keeps the last code sent to each phone even after it has been used, so a test can
     * read it back here; codes holds only codes not yet used.
     */
    public synchronized String lastCode(String phone) {
        return sentCodes.get(phone);
    }

    public synchronized void setConfig(String key, String value) {
        config.put(key, value);
    }

    public synchronized JsonArray table(String name) {
        JsonArray a = tables.get(name);
        return a == null ? new JsonArray() : a.deepCopy();
    }

    public synchronized void push(String gzuserid, String msg, String eventid) {
        JsonObject m = new JsonObject();
        m.addProperty("type", 1);
        m.addProperty("msg", msg);
        m.addProperty("eventid", eventid);
        for (WebSocket c : sockets.getOrDefault(gzuserid, new ArrayList<>())) {
            if (c.isOpen()) c.send(m.toString());
        }
    }

    /**
     * The connections are copied under the lock and closed outside it, so onClose, which removes
     * entries from these lists, never changes a list while it is being walked.
     */
    public void dropSockets() {
        List<WebSocket> all = new ArrayList<>();
        synchronized (this) {
            for (List<WebSocket> l : sockets.values()) all.addAll(l);
        }
        for (WebSocket c : all) c.close(1001, "server restart");
    }

    public synchronized int socketCount(String gzuserid) {
        int n = 0;
        for (WebSocket c : sockets.getOrDefault(gzuserid, new ArrayList<>())) if (c.isOpen()) n++;
        return n;
    }

    // ---- seed and files

    private void load(String text) throws IOException {
        // Seed "repeat" entries expand one template row per count: with count 3, the {nn} and {n}
        // markers become 01/1, 02/2 and 03/3 in successive rows.
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("config").entrySet()) {
            config.put(e.getKey(), e.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray() && !e.getKey().equals("repeat")) tables.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        for (JsonElement r : seed.getAsJsonArray("repeat")) {
            JsonObject rep = r.getAsJsonObject();
            String row = rep.get("row").toString();
            for (int i = 1; i <= rep.get("count").getAsInt(); i++) {
                add(rep.get("table").getAsString(), JsonParser.parseString(row.replace("{nn}", String.format("%02d", i))
                        .replace("{n}", String.valueOf(i))).getAsJsonObject());
            }
        }
        Set<String> paths = new TreeSet<>();
        walk(seed, paths);
        for (String p : paths) {
            // No real media is stored: each file path found anywhere in the seed gets a generated
            // 64x64 striped image, coloured from the path's hash, so different paths look
            // different but show no real content.
            int color = p.hashCode() & 0xFFFFFF;
            if (p.endsWith(".mp4")) {
                // A video path gets only a few fixed bytes, not a playable clip, plus a generated
                // .jpg under the same stem.
                files.put(p, "\0\0\0\u0018ftypmp42 stub video".getBytes(ISO_8859_1));
                files.put(p.substring(0, p.length() - 4) + ".jpg", image("jpg", color));
            } else {
                files.put(p, image(p.endsWith(".png") ? "png" : "jpg", color));
            }
        }
        files.put("app/dwssp.apk", apk());
    }

    private static void walk(JsonElement e, Set<String> out) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) walk(c.getValue(), out);
        else if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) walk(c, out);
        else if (e.isJsonPrimitive()) {
            for (String p : e.getAsString().split(",")) if (SEED_FILE.matcher(p).matches()) out.add(p);
        }
    }

    private static byte[] image(String format, int rgb) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, (x + y) % 16 < 8 ? rgb : 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /**
     * The update package is a small zip with three placeholder entries; it downloads like a file
     * but contains no runnable code or signature, so it is not an installable app.
     */
    private static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            String[][] entries = {{"AndroidManifest.xml", "<manifest package=\"com.dw.dwssp\"/>"},
                    {"classes.dex", "dex\n035\0"}, {"META-INF/MANIFEST.MF", "Manifest-Version: 1.0\n"}};
            for (String[] e : entries) {
                zip.putNextEntry(new ZipEntry(e[0]));
                zip.write(e[1].getBytes(UTF_8));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("files/")) {
                file(ex, path.substring(6));
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "POST only".getBytes(UTF_8));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            JsonObject reply;
            synchronized (this) {
                reply = path.equals(Constants.UPLOAD_ALONE) ? upload(ex.getRequestHeaders().getFirst("Content-Type"), body)
                        : api(path, ex.getRequestHeaders().getFirst("Authorization"), new String(body, UTF_8).trim());
            }
            if (reply == null) send(ex, 404, "text/plain", "no such call".getBytes(UTF_8));
            else send(ex, 200, "application/json;charset=UTF-8", reply.toString().getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is still answered with HTTP 200 and a fail envelope carrying its
            // message; the stack trace goes to the console.
            send(ex, 200, "application/json;charset=UTF-8", fail("服务器异常：" + e.getMessage()).toString().getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) ex.getResponseBody().write(data);
    }

    private void file(HttpExchange ex, String path) throws IOException {
        byte[] data;
        synchronized (this) {
            data = files.get(path);
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            return;
        }
        String ext = path.substring(path.lastIndexOf('.') + 1);
        String type = ext.equals("jpg") ? "image/jpeg" : ext.equals("png") ? "image/png" : ext.equals("mp4") ? "video/mp4"
                : ext.equals("apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (ext.equals("apk")) ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + path.substring(path.lastIndexOf('/') + 1) + "\"");
        String range = ex.getRequestHeaders().getFirst("Range");
        // Only the open-ended form bytes=N- is honoured, unlike full HTTP range handling, which
        // also allows N-M and suffix ranges; any other form, or an N of 0 or at or past the end,
        // gets the whole file with 200.
        int from = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.substring(6, range.length() - 1)) : 0;
        if (from > 0 && from < data.length) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
            send(ex, 206, type, Arrays.copyOfRange(data, from, data.length));
        } else {
            send(ex, 200, type, data);
        }
    }

    /**
     * Multipart parsing is minimal: the body is split on the boundary as ISO-8859-1 so that every
     * byte survives unchanged, the first part whose header names the field file is stored, and all
     * other fields are ignored.
     */
    private JsonObject upload(String contentType, byte[] body) throws IOException {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return fail("请以multipart上传文件");
        String boundary = "--" + contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            String head = h < 0 ? "" : new String(part.substring(0, h).getBytes(ISO_8859_1), UTF_8);
            if (!head.contains("name=\"file\"")) continue;
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String name = m.find() ? m.group(1) : "";
            String data = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            return store(name, data.getBytes(ISO_8859_1));
        }
        return fail("未收到文件");
    }

    private JsonObject store(String name, byte[] data) throws IOException {
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase().replaceAll("[^a-z0-9]", "");
        if (ext.isEmpty()) ext = "dat";
        String type = ext.matches("jpg|jpeg|png|gif|bmp|webp") ? "1" : ext.matches("mp3|amr|wav|aac|m4a") ? "2"
                : ext.matches("mp4|3gp|avi|mov|mkv") ? "3" : "4";
        // Uploads exist only in memory under upload/<date>/<uuid> and are lost when the process
        // ends; a video also gets a grey placeholder .jpg under the same stem.
        String stem = "upload/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + UUID.randomUUID().toString().replace("-", "");
        files.put(stem + "." + ext, data);
        if (type.equals("3")) files.put(stem + ".jpg", image("jpg", 0x333333));
        JsonObject f = new JsonObject();
        f.addProperty("file_filetypeid", type);
        f.addProperty("file_path", stem + "." + ext);
        f.addProperty("file_bj", "");
        JsonObject row = f.deepCopy();
        row.addProperty("file_name", name);
        row.addProperty("file_size", data.length);
        add("uploads", row);
        return with(ok("上传成功"), "object", f);
    }

    // ---- API

    private JsonObject api(String path, String token, String text) {
        JsonElement in = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        JsonObject q = in.isJsonObject() ? in.getAsJsonObject() : new JsonObject();
        String uid = token == null ? null : tokens.get(token);
        // A token is valid only while it is in tokens; on any call outside OPEN, a missing or
        // unknown token gives abnormal_sign, carrying the revoke reason when the token was dropped
        // by a later login or by a password or phone change.
        if (uid == null && !OPEN.contains(path)) {
            return with(fail("abnormal_sign"), "object", new JsonPrimitive(
                    token != null && revoked.containsKey(token) ? revoked.get(token) : "登录已失效，请重新登录"));
        }
        JsonObject me = uid == null ? null : row("users", "gzuserid", uid);
        switch (path) {
            case Constants.LOGIN: return login(q);
            case Constants.SENDYZM_BYLX:
            case Constants.SENDYZM_BYYZMUPDATEINFO: return sendCode(q);
            case Constants.GZREGISTER: return register(q);
            case Constants.GZREGISTER_GETSTRUCTALLLIST: return list(rows("structs"));
            case Constants.GET_USER_INFO: return userInfo(me);
            case Constants.UPDATE_PASSWORD: return updatePassword(q, me);
            case Constants.UPDATEPHONE: return updatePhone(q, me);
            case Constants.GZUSERAPPEAL_ADDBYZJHM:
            case Constants.GZUSERAPPEAL_ADDBYZHDJ:
            case Constants.GZUSERAPPEAL_ADDBYPHONE: return appeal(q, uid, true);
            case Constants.GZUSERAPPEAL_ADDBYJCXX: return appeal(q, uid, false);
            case Constants.GZUSERAPPEAL_GETAGINATIONBYLOGIN: return appeals(q, me);
            case Constants.GET_NEWS_TYPE: return list(rows("newstypes"));
            case Constants.GET_NEWS_LIST: return newsList(q);
            case Constants.GET_NEWS_DETAILS: return newsDetails(q, uid);
            case Constants.GET_EVENT_JDEVENT: return events(q, uid);
            case Constants.GET_SYSM_EVENT: return found(row("events", "eventid", id(q)), uid, "事件不存在");
            case Constants.EVENT_ADD: return addEvent(q, me);
            case Constants.GET_EVENT_LOG_LIST: return logs(q, false);
            case Constants.GET_EVENT_LOG_LIST_CL: return logs(q, true);
            case Constants.GET_EVENT_LOG: return found(row("eventlogs", "eventlogid", s(q, "eventlogid")), null, "记录不存在");
            case Constants.GET_SYSM_EVENT_CC_BYEVENTLOGID: return list(where("eventcc", "eventcc_eventlogid", s(q, "eventcc_eventlogid")));
            case Constants.GET_SYSM_TASKNODE_EVENTID: return found(row("tasknodes", "tasknode_eventid", id(q)), null, "暂无任务节点");
            case Constants.GET_FLRELA_BY_EVENTID: return list(where("flrela", "eventflrela_eventid", id(q)));
            case Constants.EVENT_LIKE_ADD: return like(s(q, "eventlike_eventid"), uid, true);
            case Constants.EVENT_LIKE_DELETE: return like(s(q, "eventlike_eventid"), uid, false);
            case Constants.EVENT_COMMENT_ADD:
                return comment("event", s(q, "eventcomment_eventid"), s(q, "eventcomment_comment"), me, row("events", "eventid", s(q, "eventcomment_eventid")));
            case Constants.GET_EVENT_COMMENTLIST: return page(sorted(where("eventcomments", "eventcomment_eventid", id(q)), "eventcomment_cjsj"), q);
            case Constants.GET_EVENT_SYSMNEWSBBJL: return bbjlList(q, uid);
            case Constants.GET_EVENT_SYSMNEWSBBJLXQ: return found(row("bbjl", "newsid", s(q, "newsid")), uid, "记录不存在");
            case Constants.GET_EVENT_SYSMNEWSBBJLDZ: return like(s(q, "newsid"), uid, true);
            case Constants.GET_EVENT_SYSMNEWSBBJLQXDZ: return like(s(q, "newsid"), uid, false);
            case Constants.GET_EVENT_SYSMNEWSBBJL_COMMENT:
                String newsid = s(q, "newscomment_newsid");
                return comment("news", newsid, s(q, "newscomment_comment"), me, row("bbjl", "newsid", newsid) != null ? row("bbjl", "newsid", newsid) : row("news", "newsid", newsid));
            case Constants.GET_EVENT_SYSMNEWSBBJL_COMMENTLIST: return page(sorted(where("newscomments", "newscomment_newsid", s(q, "newsid")), "newscomment_cjsj"), q);
            case Constants.MAPFXBB_ADD: return addFxbb(q, me);
            case Constants.MAPFXBB_DETAILS: return fxbb(me);
            case Constants.MAP_ORGANIZATION: return found(row("organizations", "organizationid", s(q, "organizationid")), null, "未找到该单位");
            case Constants.MAP_VISITOR_ADD: return addVisitor(q, uid);
            case Constants.MAP_VISITOR_EDIT: return editVisitor(q, uid);
            case Constants.GET_MB: return mb(in);
            case Constants.GUIJI_SHANGCHUANG_XIANZHI: return syscfg(in);
            // The socket host reported to the app is always localhost plus the port the system
            // picked for the wss listener.
            case Constants.SOCKET_GETHOST_PORT: return with(ok(""), "object", new JsonPrimitive(socketHost()));
            case Constants.GET_ABOUT:
                JsonObject r = ok("");
                r.addProperty("code", 200);
                r.addProperty("msg", "success");
                r.add("body", tables.get("about"));
                return r;
            default: return null;
        }
    }

    private JsonObject login(JsonObject q) {
        String phone = s(q, "gzuser_phone", "phone", "account"), pwd = s(q, "gzuserkz_pwd", "password");
        if (phone.isEmpty() || pwd.isEmpty()) return fail("请输入手机号和密码");
        JsonObject u = row("users", "gzuser_phone", phone);
        if (u == null) return fail("该手机号未注册");
        if (!pwd.equals(s(kz(u), "gzuserkz_pwd"))) return fail("密码错误");
        String uid = s(u, "gzuserid");
        // Earlier tokens of this user are revoked before the new one is issued, so each user has
        // at most one valid session.
        revoke(uid, "您的账号已在其他设备登录");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        JsonObject hash = new JsonObject();
        hash.add("sysmGzuser", publicUser(u));
        JsonObject r = with(ok("登录成功"), "dataHash", hash);
        r.addProperty("object", token);
        r.addProperty("bj", "1");
        return r;
    }

    private void revoke(String uid, String reason) {
        tokens.entrySet().removeIf(t -> {
            if (t.getValue().equals(uid)) revoked.put(t.getKey(), reason);
            return t.getValue().equals(uid);
        });
    }

    private JsonObject sendCode(JsonObject q) {
        String phone = s(q, "phone");
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        if (s(q, "send_lx").equals("1") && row("users", "gzuser_phone", phone) != null) return fail("该手机号已注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        sentCodes.put(phone, code);
        System.out.println("[stub] SMS code for " + phone + ": " + code);
        return ok("验证码已发送");
    }

    private boolean checkCode(String phone, String code) {
        // A code works once: a match removes it, while a wrong or empty code leaves a stored code
        // in place for another try.
        boolean good = !code.isEmpty() && code.equals(codes.get(phone));
        if (good) codes.remove(phone);
        return good;
    }

    private JsonObject register(JsonObject q) {
        JsonObject kz = obj(q, "sysmGzuserkz").deepCopy();
        String phone = s(q, "gzuser_phone"), zjhm = s(q, "gzuser_zjhm");
        if (phone.isEmpty() || zjhm.isEmpty() || s(q, "gzuser_xm").isEmpty() || s(kz, "gzuserkz_pwd").isEmpty()
                || s(kz, "gzuserkz_structid").isEmpty()) return fail("请填写完整的注册信息");
        if (row("users", "gzuser_phone", phone) != null) return fail("该手机号已注册");
        JsonObject old = row("users", "gzuser_zjhm", zjhm);
        if (old != null) {
            JsonObject o = new JsonObject();
            o.addProperty("gzuser_xm", s(old, "gzuser_xm"));
            o.addProperty("gzuser_phone", s(old, "gzuser_phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            return with(ok("该身份证号已注册，如非本人操作请申诉"), "object", o);
        }
        if (!checkCode(phone, s(q, "verificationCode"))) return fail("验证码错误");
        JsonObject u = new JsonObject();
        u.addProperty("gzuserid", nextId());
        for (String k : new String[]{"gzuser_phone", "gzuser_xm", "gzuser_zjhm"}) u.addProperty(k, s(q, k));
        u.addProperty("gzuser_czsj", now());
        u.addProperty("gzuser_order", 0);
        JsonObject node = struct(rows("structs"), s(kz, "gzuserkz_structid"));
        if (s(kz, "gzuserkz_structmc").isEmpty() && node != null) kz.addProperty("gzuserkz_structmc", s(node, "struct_qymcpath"));
        kz.addProperty("gzuserkz_photo", "");
        kz.addProperty("gzuserkz_pwd_isupdate", 0);
        kz.addProperty("gzuserkz_pwd_updatezt", 0);
        u.add("sysmGzuserkz", kz);
        add("users", u);
        return ok("注册成功");
    }

    private JsonObject userInfo(JsonObject me) {
        JsonObject o = kz(me).deepCopy();
        o.remove("gzuserkz_pwd");
        for (String k : new String[]{"gzuserid", "gzuser_phone", "gzuser_xm", "gzuser_zjhm"}) o.addProperty(k, s(me, k));
        o.addProperty("gzuserkz_xm", s(me, "gzuser_xm"));
        return with(ok(""), "object", o);
    }

    private JsonObject updatePassword(JsonObject q, JsonObject me) {
        if (!s(q, "gzuserid").equals(s(me, "gzuserid"))) return fail("只能修改本人的密码");
        if (s(q, "gzuserkz_pwd").isEmpty()) return fail("新密码不能为空");
        kz(me).addProperty("gzuserkz_pwd", s(q, "gzuserkz_pwd"));
        kz(me).addProperty("gzuserkz_pwd_isupdate", 1);
        revoke(s(me, "gzuserid"), "密码已修改，请重新登录");
        return ok("密码修改成功，请重新登录");
    }

    private JsonObject updatePhone(JsonObject q, JsonObject me) {
        String phone = s(q, "gzuser_phone");
        if (!s(q, "gzuserid").equals(s(me, "gzuserid"))) return fail("只能更换本人的手机号");
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        if (row("users", "gzuser_phone", phone) != null) return fail("该手机号已被使用");
        if (!checkCode(phone, s(q, "verificationCode"))) return fail("验证码错误");
        me.addProperty("gzuser_phone", phone);
        revoke(s(me, "gzuserid"), "手机号已更换，请重新登录");
        return ok("手机号更换成功，请重新登录");
    }

    private JsonObject appeal(JsonObject q, String uid, boolean needCode) {
        if (s(q, "gzuserappeal_xm").isEmpty() || s(q, "gzuserappeal_zjhm").isEmpty()) return fail("请填写姓名和身份证号");
        if (needCode && !checkCode(s(q, "gzuserappeal_phone"), s(q, "verificationCode"))) return fail("验证码错误");
        JsonObject a = q.deepCopy();
        a.remove("verificationCode");
        a.addProperty("gzuserappealid", nextId());
        a.addProperty("gzuserappeal_zt", 0);
        a.addProperty("gzuserappeal_cjsj", now());
        if (uid != null) a.addProperty("gzuserappeal_gzuserid", uid);
        JsonObject node = struct(rows("structs"), s(a, "gzuserappeal_structid"));
        if (node == null) a.remove("gzuserappeal_structid");
        else a.addProperty("gzuserappeal_structmc", s(node, "struct_qymcpath"));
        add("appeals", a);
        return ok("申诉已提交，请等待审核");
    }

    private JsonObject appeals(JsonObject q, JsonObject me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : sorted(rows("appeals"), "gzuserappeal_cjsj")) {
            boolean mine = s(a, "gzuserappeal_gzuserid").equals(s(me, "gzuserid")) || s(a, "gzuserappeal_zjhm").equals(s(me, "gzuser_zjhm"));
            if (mine && (s(q, "gzuserappeal_sslx").isEmpty() || s(q, "gzuserappeal_sslx").equals(s(a, "gzuserappeal_sslx")))) l.add(a);
        }
        return page(l, q);
    }

    private JsonObject newsList(JsonObject q) {
        String type = s(q, "news_typeid", "newstypeid");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : sorted(rows("news"), "news_cjsj")) if (type.isEmpty() || type.equals(s(n, "news_typeid"))) l.add(n);
        return page(l, q);
    }

    private JsonObject newsDetails(JsonObject q, String uid) {
        JsonObject n = row("news", "newsid", s(q, "newsid"));
        if (n == null) return fail("资讯不存在");
        JsonObject o = liked(n.deepCopy(), s(n, "newsid"), uid);
        JsonObject body = obj(n, "sysmNewscontent").deepCopy();
        JsonArray fl = new JsonArray();
        if (!s(body, "file_path").isEmpty()) {
            JsonObject f = new JsonObject();
            f.addProperty("file_filetypeid", s(body, "file_path").endsWith(".mp4") ? "3" : "1");
            f.addProperty("file_path", s(body, "file_path"));
            f.addProperty("file_bj", "");
            fl.add(f);
        }
        body.add("zdFileList", fl);
        JsonArray contents = new JsonArray();
        contents.add(body);
        o.add("sysmNewscontentList", contents);
        return with(ok(""), "object", o);
    }

    // ---- events and 8890 records

    private JsonObject event(JsonObject e, String uid) {
        String id = s(e, "eventid");
        JsonObject o = e.deepCopy();
        o.addProperty("eventlike_num", where("likes", "targetid", id).size());
        o.addProperty("logingzuser_iflike", isLiked(id, uid));
        o.addProperty("eventcomment_num", where("eventcomments", "eventcomment_eventid", id).size());
        o.add("sysmBqglList", tags(o.getAsJsonArray("sysmBqglList"), "bqglid"));
        return o;
    }

    private JsonObject bbjl(JsonObject n, String uid) {
        JsonObject o = liked(n.deepCopy(), s(n, "newsid"), uid);
        o.add("sysmBbjlbqList", tags(o.getAsJsonArray("sysmBbjlbqList"), "bbjlbq_bqid"));
        JsonArray contents = new JsonArray();
        contents.add(obj(n, "sysmNewscontent"));
        o.add("sysmNewscontentList", contents);
        return o;
    }

    private JsonObject liked(JsonObject o, String id, String uid) {
        o.addProperty("dzsl", where("likes", "targetid", id).size());
        o.addProperty("plsl", where("newscomments", "newscomment_newsid", id).size());
        o.addProperty("sfdz", isLiked(id, uid) ? 1 : 0);
        return o;
    }

    private JsonArray tags(JsonArray refs, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement r : refs == null ? new JsonArray() : refs) {
            JsonObject t = row("tags", "bqglid", s(r.getAsJsonObject(), key));
            if (t == null) continue;
            JsonObject c = r.getAsJsonObject().deepCopy();
            for (Map.Entry<String, JsonElement> e : t.entrySet()) c.add(e.getKey(), e.getValue());
            out.add(c);
        }
        return out;
    }

    private JsonObject found(JsonObject o, String uid, String missing) {
        if (o == null) return fail(missing);
        return with(ok(""), "object", o.has("eventid") && o.has("event_lx") ? event(o, uid) : o.has("sysmBbjlxx") ? bbjl(o, uid) : o);
    }

    private JsonObject events(JsonObject q, String uid) {
        String lx = s(q, "event_lx");
        Set<String> wanted = strings(q.get("eventbqidArray"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : sorted(rows("events"), "event_slsj")) {
            if (!lx.isEmpty() && !lx.equals(s(e, "event_lx"))) continue;
            JsonObject o = event(e, uid);
            boolean tagged = wanted.isEmpty();
            for (JsonElement t : o.getAsJsonArray("sysmBqglList")) tagged |= wanted.contains(s(t.getAsJsonObject(), "bqglid"));
            if (tagged) l.add(o);
        }
        return page(l, q);
    }

    private JsonObject addEvent(JsonObject q, JsonObject me) {
        JsonObject kz = obj(q, "sysmEventkz").deepCopy();
        if (s(kz, "eventkz_content").trim().isEmpty()) return fail("请填写问题描述");
        String id = nextId(), now = now(), phone = s(me, "gzuser_phone");
        JsonObject e = q.deepCopy();
        e.addProperty("eventid", id);
        e.addProperty("event_no", "SSP" + now.substring(0, 10).replace("-", "") + id);
        if (s(e, "event_lx").isEmpty()) e.addProperty("event_lx", "9");
        if (s(e, "event_sanjflmc").isEmpty()) e.addProperty("event_sanjflmc", "随手拍");
        e.addProperty("event_gzuserid", s(me, "gzuserid"));
        e.addProperty("event_xm", s(me, "gzuser_xm"));
        e.addProperty("event_lxfs", phone);
        e.addProperty("event_userphoto", s(kz(me), "gzuserkz_photo"));
        e.addProperty("event_structid", s(kz(me), "gzuserkz_structid"));
        e.addProperty("event_slsj", now);
        e.addProperty("event_zt", 0);
        e.addProperty("event_ztmc", "待受理");
        if (s(kz, "eventkz_afsj").isEmpty()) kz.addProperty("eventkz_afsj", now);
        if (s(kz, "eventkz_lxfs").isEmpty()) kz.addProperty("eventkz_lxfs", phone);
        kz.addProperty("eventkz_eventid", id);
        e.add("sysmEventkz", kz);
        JsonObject c = obj(q, "sysmEventcoordinate").deepCopy();
        c.addProperty("eventcoordinate_eventid", id);
        e.add("sysmEventcoordinate", c);
        if (!(e.get("zdFileList") instanceof JsonArray)) e.add("zdFileList", new JsonArray());
        JsonArray refs = e.get("sysmBqglList") instanceof JsonArray ? e.getAsJsonArray("sysmBqglList") : new JsonArray();
        for (String t : strings(e.remove("eventbqidArray"))) {
            JsonObject r = new JsonObject();
            r.addProperty("bqglid", t);
            refs.add(r);
        }
        e.add("sysmBqglList", refs);
        add("events", e);
        JsonObject log = new JsonObject();
        log.addProperty("eventlogid", nextId());
        log.addProperty("eventlog_eventid", id);
        log.addProperty("eventlog_czlx", 1);
        log.addProperty("eventlog_czlxmc", "上报");
        log.addProperty("eventlog_xm", s(me, "gzuser_xm"));
        log.addProperty("eventlog_account", phone);
        log.addProperty("eventlog_czrlxfs", phone);
        log.addProperty("eventlog_czsj", now);
        log.addProperty("eventlog_content", "市民随手拍上报");
        log.addProperty("eventlog_structmc", s(kz(me), "gzuserkz_structmc"));
        log.addProperty("eventlog_rolemc", "市民");
        log.add("zdFileList", new JsonArray());
        add("eventlogs", log);
        return with(ok("上报成功"), "object", event(e, s(me, "gzuserid")));
    }

    private JsonObject logs(JsonObject q, boolean withResult) {
        List<JsonObject> l = where("eventlogs", "eventlog_eventid", id(q));
        l.sort(Comparator.comparing(o -> s(o, "eventlog_czsj")));
        JsonObject r = list(l);
        for (JsonObject o : l) if (withResult && s(o, "eventlog_czlx").equals("5")) r.add("object", o);
        return r;
    }

    private boolean isLiked(String id, String uid) {
        for (JsonObject l : where("likes", "targetid", id)) if (s(l, "gzuserid").equals(uid)) return true;
        return false;
    }

    private JsonObject like(String id, String uid, boolean on) {
        if (row("events", "eventid", id) == null && row("bbjl", "newsid", id) == null && row("news", "newsid", id) == null) return fail("内容不存在");
        if (isLiked(id, uid) == on) return fail(on ? "您已经点过赞了" : "您还没有点赞");
        if (on) {
            JsonObject l = new JsonObject();
            l.addProperty("targetid", id);
            l.addProperty("gzuserid", uid);
            add("likes", l);
        } else {
            for (JsonObject l : where("likes", "targetid", id)) if (s(l, "gzuserid").equals(uid)) tables.get("likes").remove(l);
        }
        return ok(on ? "点赞成功" : "已取消点赞");
    }

    private JsonObject comment(String kind, String id, String text, JsonObject me, JsonObject target) {
        if (target == null) return fail("内容不存在");
        if (text.trim().isEmpty()) return fail("评论内容不能为空");
        JsonObject c = new JsonObject();
        c.addProperty(kind + "commentid", nextId());
        c.addProperty(kind + "comment_" + kind + "id", id);
        c.addProperty(kind + "comment_gzuserid", s(me, "gzuserid"));
        c.addProperty(kind + "comment_xm", s(me, "gzuser_xm"));
        c.addProperty(kind + "comment_comment", text);
        c.addProperty(kind + "comment_cjsj", now());
        add(kind + "comments", c);
        return ok("评论成功");
    }

    private JsonObject bbjlList(JsonObject q, String uid) {
        Set<String> wanted = strings(q.get("bbjlbqidArray"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : sorted(rows("bbjl"), "news_cjsj")) {
            JsonObject o = bbjl(n, uid);
            boolean tagged = wanted.isEmpty();
            for (JsonElement t : o.getAsJsonArray("sysmBbjlbqList")) tagged |= wanted.contains(s(t.getAsJsonObject(), "bbjlbq_bqid"));
            if (tagged) l.add(o);
        }
        return page(l, q);
    }

    // ---- travel report, visitors, dictionaries, config

    private JsonObject addFxbb(JsonObject q, JsonObject me) {
        if (s(q, "fxbb_address").isEmpty() || s(q, "fxbb_lkrq").isEmpty()) return fail("请填写出发地和离开日期");
        JsonObject f = q.deepCopy();
        f.addProperty("fxbbid", nextId());
        f.addProperty("fxbb_gzuserid", s(me, "gzuserid"));
        f.addProperty("fxbb_xm", s(me, "gzuser_xm"));
        f.addProperty("fxbb_phone", s(me, "gzuser_phone"));
        f.addProperty("fxbb_zjhm", s(me, "gzuser_zjhm"));
        f.addProperty("fxbb_areapathmc", areaPath(s(q, "fxbb_areano")));
        f.addProperty("fxbb_cjsj", now());
        if (!(f.get("zdFileList") instanceof JsonArray)) f.add("zdFileList", new JsonArray());
        add("fxbb", f);
        return ok("提交成功");
    }

    /** The district's place names as the app's city picker shows them, from the picker's data (else the code). */
    private static String areaPath(String areano) {
        try (InputStream in = StubServer.class.getResourceAsStream("/com/lljjcoder/citypicker.json")) {
            for (JsonElement p : JsonParser.parseString(new String(readAll(in), UTF_8)).getAsJsonArray()) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                    for (JsonElement d : c.getAsJsonObject().getAsJsonArray("districts")) {
                        if (s(d.getAsJsonObject(), "id").equals(areano)) {
                            return s(p.getAsJsonObject(), "name") + "/" + s(c.getAsJsonObject(), "name") + "/" + s(d.getAsJsonObject(), "name");
                        }
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("[stub] no city data: " + e);
        }
        return areano;
    }

    private JsonObject fxbb(JsonObject me) {
        List<JsonObject> mine = where("fxbb", "fxbb_gzuserid", s(me, "gzuserid"));
        if (mine.isEmpty()) return fail("暂无播报记录");
        JsonObject f = mine.get(mine.size() - 1).deepCopy();
        JsonObject contact = row("contacts", "structid", s(kz(me), "gzuserkz_structid"));
        if (contact != null) f.add("mapFxryyfcs", contact);
        return with(ok(""), "object", f);
    }

    private JsonObject addVisitor(JsonObject q, String uid) {
        if (row("organizations", "organizationid", s(q, "visitor_organizationid")) == null) return fail("未找到该单位");
        JsonObject v = q.deepCopy();
        v.addProperty("visitorid", nextId());
        v.addProperty("visitor_cjsj", now());
        v.addProperty("visitor_gzuserid", uid);
        add("visitors", v);
        JsonObject o = new JsonObject();
        o.addProperty("visitorid", s(v, "visitorid"));
        o.addProperty("visitor_cjsj", s(v, "visitor_cjsj"));
        return with(ok("登记成功"), "object", o);
    }

    private JsonObject editVisitor(JsonObject q, String uid) {
        JsonObject v = row("visitors", "visitorid", s(q, "visitorid"));
        if (v == null || !s(v, "visitor_gzuserid").equals(uid)) return fail("登记记录不存在");
        for (Map.Entry<String, JsonElement> e : q.entrySet()) v.add(e.getKey(), e.getValue());
        v.addProperty("visitor_czsj", now());
        return ok("登记成功");
    }

    private JsonObject mb(JsonElement in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in.isJsonArray() ? in.getAsJsonArray() : new JsonArray()) {
            String no = s(e.getAsJsonObject(), "mb_no");
            JsonObject m = row("mb", "mb_no", no), o = new JsonObject();
            o.addProperty("mb_no", no);
            o.addProperty("success", m != null);
            o.add("zdMbArray", m == null ? new JsonArray() : m.get("zdMbArray"));
            out.add(o);
        }
        return with(ok(""), "object", out);
    }

    private JsonObject syscfg(JsonElement in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in.isJsonArray() ? in.getAsJsonArray() : new JsonArray()) {
            String no = s(e.getAsJsonObject(), "syscfg_no"), value = config.get(no);
            JsonObject o = new JsonObject();
            o.addProperty("syscfg_no", no);
            o.addProperty("success", value != null);
            if (value != null) {
                JsonObject c = new JsonObject();
                c.addProperty("syscfg_no", no);
                // The {base} and {wss} markers in seeded config values are replaced with this
                // run's addresses, so config entries that name server URLs point back at this
                // process.
                c.addProperty("syscfg_value", value.replace("{base}", baseUrl()).replace("{wss}", socketHost()));
                o.add("SysmSyscfg", c);
            }
            out.add(o);
        }
        return with(ok(""), "object", out);
    }

    // ---- helpers

    private static String s(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o == null ? null : o.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
        }
        return "";
    }

    private static String id(JsonObject q) {
        return s(q, "eventid", "event_id", "eventflrela_eventid");
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject kz(JsonObject user) {
        return obj(user, "sysmGzuserkz");
    }

    private static JsonObject publicUser(JsonObject u) {
        JsonObject o = u.deepCopy();
        kz(o).remove("gzuserkz_pwd");
        return o;
    }

    private static Set<String> strings(JsonElement e) {
        Set<String> out = new HashSet<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        else if (e != null && e.isJsonPrimitive()) out.add(e.getAsString());
        return out;
    }

    private static JsonObject struct(List<JsonObject> nodes, String id) {
        for (JsonObject n : nodes) {
            if (s(n, "id").equals(id)) return n;
            List<JsonObject> kids = new ArrayList<>();
            if (n.get("children") instanceof JsonArray) for (JsonElement c : n.getAsJsonArray("children")) kids.add(c.getAsJsonObject());
            JsonObject found = struct(kids, id);
            if (found != null) return found;
        }
        return null;
    }

    private List<JsonObject> rows(String table) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : tables.computeIfAbsent(table, k -> new JsonArray())) l.add(e.getAsJsonObject());
        return l;
    }

    private List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> l = rows(table);
        l.removeIf(o -> !s(o, key).equals(value));
        return l;
    }

    private JsonObject row(String table, String key, String value) {
        List<JsonObject> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    private void add(String table, JsonObject o) {
        tables.computeIfAbsent(table, k -> new JsonArray()).add(o);
    }

    private static List<JsonObject> sorted(List<JsonObject> l, String key) {
        // The timestamps are compared as strings, newest first; this matches time order only
        // because every timestamp uses the fixed yyyy-MM-dd HH:mm:ss format.
        l.sort(Comparator.comparing((JsonObject o) -> s(o, key)).reversed());
        return l;
    }

    /**
     * Ids come from one counter starting at 10001 that is shared by every table and starts again
     * on each run, so ids are unique only within one run.
     */
    private String nextId() {
        return String.valueOf(++seq);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject ok(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject fail(String message) {
        JsonObject r = ok(message);
        r.addProperty("success", false);
        return r;
    }

    private static JsonObject with(JsonObject r, String key, JsonElement value) {
        r.add(key, value);
        return r;
    }

    private static JsonObject list(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return with(ok(""), "dataList", a);
    }

    private static JsonObject page(List<JsonObject> all, JsonObject q) {
        // pageSize and pageNow default to 10 and 1 and are raised to at least 1; with 23 rows and
        // size 10, page 3 returns rows 20 to 22 with pageCount 3, and a page past the end returns
        // no records.
        int size = Math.max(1, num(s(q, "pageSize"), 10)), now = Math.max(1, num(s(q, "pageNow"), 1));
        JsonArray records = new JsonArray();
        for (int i = (now - 1) * size; i < Math.min(all.size(), now * size); i++) records.add(all.get(i));
        JsonObject p = new JsonObject();
        p.addProperty("rowCount", all.size());
        p.addProperty("pageCount", Math.max(1, (all.size() + size - 1) / size));
        p.addProperty("pageSize", size);
        p.addProperty("pageNow", now);
        p.add("records", records);
        return with(ok(""), "object", p);
    }

    private static int num(String text, int fallback) {
        try {
            return (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- socket

    private class Sockets extends WebSocketServer {
        /**
         * Bound to loopback on a free port with the key from stub.p12. A connection is accepted
         * only for the path /app:<gzuserid> of a known user, and others are closed with 1008. The
         * text 0 is answered with 0, and other messages are ignored.
         */
        final CountDownLatch started = new CountDownLatch(1);

        Sockets() throws Exception {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            setReuseAddr(true);
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(trustStorePath())) {
                ks.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            setWebSocketFactory(new DefaultSSLWebSocketServerFactory(ssl));
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String path = handshake.getResourceDescriptor();
            synchronized (StubServer.this) {
                String uid = path.startsWith("/app:") ? path.substring(5) : "";
                if (row("users", "gzuserid", uid) == null) {
                    conn.close(1008, "unknown user");
                    return;
                }
                conn.setAttachment(uid);
                sockets.computeIfAbsent(uid, k -> new ArrayList<>()).add(conn);
                System.out.println("[stub] socket open for " + uid);
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            synchronized (StubServer.this) {
                // A connection refused in onOpen has no attachment, so this lookup finds no list
                // and nothing is removed.
                List<WebSocket> l = sockets.get(conn.<String>getAttachment());
                if (l != null) l.remove(conn);
            }
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            if (message.equals("0")) conn.send("0");
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            System.out.println("[stub] socket error: " + ex);
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
