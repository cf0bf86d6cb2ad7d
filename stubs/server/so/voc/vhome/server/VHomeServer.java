// Stand-in for the vhome server: a JDK HttpServer on loopback with its state in memory. It serves
// every VHomeApi endpoint, answering {"type","content","data"} computed from what it is sent and
// its state: accounts, tokens, SMS and e-mail codes (written to its log), locks from the factory
// registry, members and limits, shares, messages, head icons and the lock directives.
// Log: stdout and target/vhome-server.log (or the system property vhome.server.log).
package so.voc.vhome.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.vise.baseble.sim.LockProtocol;
import com.vise.baseble.sim.LockRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class VHomeServer {
    public static final String OK = "SUCCESS";
    public static final String ERROR = "ERROR";
    public static final String UNAUTHORIZED = "UNAUTHORIZED";
    private static final long DAY = 24 * 3600 * 1000L;
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOwr98PAAJ+AX5MM9mKAAAAAElFTkSuQmCC";
    private static VHomeServer shared;

    private final HttpServer http;
    private final String base;
    private final PrintStream logFile;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();       // access token -> user id
    private final Map<String, String> codes = new HashMap<>();        // "kind target" -> code
    private final Map<String, String> lastCodes = new HashMap<>();    // phone or e-mail -> last code
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, Share> shares = new LinkedHashMap<>();  // by share code (confirmation)
    private final Map<String, Directive> directives = new HashMap<>();
    private final List<Msg> messages = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long seq = 1000;
    /** What CONFIG_VERSION answers. */
    public volatile String version = "1";
    /** API paths starting with this fail with HTTP 500, as a server fault would; null: none. */
    public volatile String failing;

    static class Limited {
        String deadline = "NONE";
        long begin;
        long end;
        int max;                       // 0: no limit on openings
    }

    static final class User {
        String id;
        String account;
        String password;
        String name = "";
        String email;                  // null (not sent) until one is bound
        String headIcon = "";
        String pushId;
    }

    static final class Device {
        String id;
        String sn;
        String ownerId;
        String name;
        long created;
        int nextUser = 2;              // user number 1 is the owner
        int keys;
    }

    static final class Member extends Limited {
        String id;
        String deviceId;
        String userId;
        String alias;
        long created;
        int opens;
        int userNo;
        boolean key;
    }

    static final class Share extends Limited {
        String id;
        String code;
        String deviceId;
        String fromId;
        String toId;
        String way;
        String type;
        String state = "PENDING";
        long created;
        long expires;
    }

    static final class Directive {
        String id;
        String userId;
        String sn;
        String deviceId;
        String memberId;
        int op;
        int userNo;
        byte[] salt;
        boolean done;
    }

    static final class Msg {
        String id;
        String deviceId;
        String deviceName;
        String userId;
        long created;
    }

    static final class Req {
        String path;
        String tail;
        Map<String, String> params = new HashMap<>();
        JsonObject json;
        User user;

        String param(String name) {
            JsonElement e = json == null ? null : json.get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return params.get(name);
        }
    }

    static final class Reply {
        final String type;
        final String content;
        final Object data;

        Reply(String type, String content, Object data) {
            this.type = type;
            this.content = content;
            this.data = data;
        }
    }

    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final boolean auth;
        final Handler handler;

        Route(String method, boolean auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
        }
    }

    private VHomeServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        File f = new File(System.getProperty("vhome.server.log", "target/vhome-server.log"));
        if (f.getAbsoluteFile().getParentFile() != null) {
            f.getAbsoluteFile().getParentFile().mkdirs();
        }
        logFile = new PrintStream(new FileOutputStream(f, true), true, "UTF-8");
        String api = "/api/";
        String userApi = api + "user/";
        String deviceApi = api + "device/";
        String shareApi = deviceApi + "share/";
        on("POST", userApi + "login", false, this::login);
        on("GET", userApi + "self", true, r -> ok("", userJson(r.user)));
        on("GET", userApi + "bind/", true, this::pushBind);
        on("GET", userApi + "logout", true, this::logout);
        on("POST", userApi + "update", true, this::updateUser);
        on("GET", userApi + "search", true, this::search);
        on("POST", userApi + "register", false, this::register);
        on("POST", userApi + "forgetPassword", false, this::forgetPassword);
        on("POST", userApi + "updateAccount", true, this::updateAccount);
        on("POST", userApi + "updatePassword", true, this::updatePassword);
        on("POST", userApi + "updateEmail", true, this::updateEmail);
        on("POST", api + "email/code", true, this::emailCode);
        on("GET", api + "sms/register/", false, r -> sms(r, "register"));
        on("GET", api + "sms/passwordForget/", false, r -> sms(r, "forget"));
        on("GET", api + "sms/updateAccount/", false, r -> sms(r, "account"));
        on("GET", deviceApi + "list", true, this::deviceList);
        on("GET", deviceApi + "unbinding/", true, this::unbind);
        on("POST", deviceApi + "update/", true, this::renameDevice);
        on("GET", deviceApi + "user/list/", true, this::memberList);
        on("POST", deviceApi + "user/update/", true, this::updateMember);
        on("GET", deviceApi + "user/delete/", true, this::deleteMember);
        on("POST", shareApi + "apply", true, this::shareApply);
        on("GET", shareApi + "applyList", true, this::applyList);
        on("GET", shareApi + "accept/", true, r -> answerShare(r, true));
        on("GET", shareApi + "refuse/", true, r -> answerShare(r, false));
        on("GET", shareApi + "statistic", true, this::statistic);
        on("GET", shareApi + "receivedList", true, this::receivedList);
        on("POST", api + "message/list", true, this::messageList);
        on("POST", api + "bluelock/execute", true, this::execute);
        on("POST", api + "bluelock/result", true, this::result);
        on("GET", api + "config/version/", false, r -> r.tail.isEmpty() ? fail("未知平台") : ok("", obj("version", version)));
        files.put("lock.png", Base64.getDecoder().decode(PNG));
        http.createContext("/", this::exchange);
    }

    /** Starts an empty server on 127.0.0.1 (port 0: a free one). */
    public static VHomeServer start(int port) throws IOException {
        VHomeServer s = new VHomeServer(port);
        s.http.start();
        s.log("started at " + s.base);
        return s;
    }

    /**
     * The one seeded server of this class loader, started on first use on a free port; it sets
     * the system property vhome.host (read once by VHomeApi) to its base URL.
     */
    public static synchronized VHomeServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            Seed.apply(shared);
            System.setProperty("vhome.host", shared.baseUrl());
        }
        return shared;
    }

    public String baseUrl() {
        return base;
    }

    /** Forgets everything and applies the seed again. */
    public synchronized void reset() {
        users.clear();
        tokens.clear();
        codes.clear();
        lastCodes.clear();
        devices.clear();
        members.clear();
        shares.clear();
        directives.clear();
        messages.clear();
        files.keySet().retainAll(java.util.Collections.singleton("lock.png"));
        failing = null;
        Seed.apply(this);
    }

    // ---- state access for the seed and for tests ----

    /** The last SMS or e-mail code sent to this phone number or address, or null. */
    public synchronized String lastCode(String phoneOrEmail) {
        return lastCodes.get(phoneOrEmail);
    }

    /** Adds an account; returns its id. */
    public synchronized String addUser(String phone, String password, String name) {
        User u = new User();
        u.id = next();
        u.account = phone;
        u.password = password;
        u.name = name;
        users.put(u.id, u);
        return u.id;
    }

    /** Binds a manufactured lock to an account, as a completed binding would; returns the device id. */
    public synchronized String bind(String account, String sn, String deviceName) {
        Device d = new Device();
        d.id = next();
        d.sn = sn;
        d.ownerId = byAccount(account).id;
        d.name = deviceName;
        d.created = System.currentTimeMillis();
        devices.put(d.id, d);
        return d.id;
    }

    /** The account a lock is bound to, or null. */
    public synchronized String ownerOf(String sn) {
        Device d = deviceBySn(sn);
        return d == null ? null : users.get(d.ownerId).account;
    }

    /** The push id the account bound at its last login, or null. */
    public synchronized String pushIdOf(String account) {
        User u = byAccount(account);
        return u == null ? null : u.pushId;
    }

    /** How many openings of this lock the server has recorded. */
    public synchronized int openings(String sn) {
        Device d = deviceBySn(sn);
        int n = 0;
        for (Msg m : messages) {
            if (d != null && m.deviceId.equals(d.id)) {
                n++;
            }
        }
        return n;
    }

    public void log(String line) {
        String s = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + line;
        synchronized (logFile) {
            System.out.println("[vhome-server] " + s);
            logFile.println(s);
        }
    }

    // ---- HTTP ----

    private void on(String method, String path, boolean auth, Handler h) {
        routes.put(path, new Route(method, auth, h));
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                synchronized (this) {
                    out = files.get(path.substring(7));
                }
                if (out == null) {
                    status = 404;
                    out = new byte[0];
                } else {
                    type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                }
            } else if (failing != null && path.startsWith(failing)) {
                throw new IllegalStateException("failing " + failing);
            } else {
                Req r = new Req();
                r.path = path;
                query(ex.getRequestURI().getRawQuery(), r.params);
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (ct.contains("form-urlencoded")) {
                    query(body, r.params);
                } else if (body.trim().startsWith("{")) {
                    r.json = JsonParser.parseString(body).getAsJsonObject();
                }
                Reply reply;
                synchronized (this) {
                    reply = dispatch(ex.getRequestMethod(), r);
                }
                if (reply.type.equals("NOT_FOUND")) {
                    status = 404;
                }
                log(ex.getRequestMethod() + " " + path + " -> " + reply.type + " " + reply.content);
                out = gson.toJson(obj("type", reply.type, "content", reply.content, "data", reply.data))
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            log("error on " + ex.getRequestURI().getPath() + ": " + e);
            status = 500;
            out = gson.toJson(obj("type", ERROR, "content", "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    private Reply dispatch(String method, Req r) throws Exception {
        Route route = routes.get(r.path);
        r.tail = "";
        if (route == null) {
            for (Map.Entry<String, Route> e : routes.entrySet()) {
                if (e.getKey().endsWith("/") && r.path.startsWith(e.getKey())) {
                    route = e.getValue();
                    r.tail = r.path.substring(e.getKey().length());
                }
            }
        }
        if (route == null || !route.method.equals(method)) {
            return new Reply("NOT_FOUND", "没有这个接口", null);
        }
        if (route.auth) {
            String id = tokens.get(String.valueOf(r.param("access_token")));
            r.user = id == null ? null : users.get(id);
            if (r.user == null) {
                return new Reply(UNAUTHORIZED, "登录已失效，请重新登录", null);
            }
        }
        return route.handler.handle(r);
    }

    private static void query(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---- accounts ----

    private Reply login(Req r) {
        User u = byAccount(r.param("username"));
        if (u == null || !u.password.equals(r.param("password"))) {
            return fail("账号或密码错误");
        }
        String access = hex(16);
        tokens.put(access, u.id);
        return ok("登录成功", obj("access_token", access, "refresh_token", hex(16)));
    }

    private Reply pushBind(Req r) {
        if (r.tail.isEmpty()) {
            return fail("缺少推送标识");
        }
        r.user.pushId = r.tail;
        return ok("推送已绑定", null);
    }

    private Reply logout(Req r) {
        tokens.remove(r.param("access_token"));
        return ok("已退出登录", null);
    }

    private Reply updateUser(Req r) {
        User u = r.user;
        if (r.param("name") != null) {
            u.name = r.param("name");
        }
        String icon = r.param("headIcon");
        if (icon != null && !icon.isEmpty()) {
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(icon);
            } catch (IllegalArgumentException e) {
                return fail("头像数据无效");
            }
            String ext = String.valueOf(r.param("extension")).toLowerCase(Locale.US);
            String name = "head-" + u.id + "-" + next() + "." + (ext.matches("[a-z]{3,4}") ? ext : "jpg");
            files.put(name, image);
            u.headIcon = base + "/files/" + name;
        }
        return ok("资料已更新", userJson(u));
    }

    private Reply search(Req r) {
        String key = String.valueOf(r.param("key")).trim().toLowerCase(Locale.ROOT);
        List<Object> found = new ArrayList<>();
        for (User u : users.values()) {
            if (key.isEmpty() || u == r.user) {
                continue;
            }
            if (u.account.contains(key) || u.name.toLowerCase(Locale.ROOT).contains(key)) {
                found.add(obj("id", u.id, "name", u.name, "account", u.account, "headIcon", u.headIcon));
            }
        }
        return ok("", found);
    }

    private Reply sms(Req r, String kind) {
        String phone = r.tail;
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        boolean known = byAccount(phone) != null;
        if (known && !kind.equals("forget")) {
            return fail("该手机号已注册");
        }
        if (!known && kind.equals("forget")) {
            return fail("该手机号未注册");
        }
        return sendCode(kind, phone, "SMS");
    }

    private Reply emailCode(Req r) {
        String email = String.valueOf(r.param("email"));
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail("邮箱格式不正确");
        }
        return sendCode("email", email, "E-mail");
    }

    private Reply sendCode(String kind, String to, String channel) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(kind + " " + to, code);
        lastCodes.put(to, code);
        log(channel + " to " + to + " (" + kind + "): code " + code);
        return ok("验证码已发送", null);
    }

    /** Whether code is the one sent to target for this kind; a right code is used up. */
    private boolean useCode(String kind, String target, String code) {
        return code != null && codes.remove(kind + " " + target, code);
    }

    private Reply register(Req r) {
        String phone = String.valueOf(r.param("username"));
        String pass = r.param("password");
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        if (byAccount(phone) != null) {
            return fail("该手机号已注册");
        }
        if (pass == null || pass.length() < 6) {
            return fail("密码至少6位");
        }
        if (!useCode("register", phone, r.param("code"))) {
            return fail("验证码错误");
        }
        addUser(phone, pass, r.param("name") == null ? "" : r.param("name"));
        return ok("注册成功", null);
    }

    private Reply forgetPassword(Req r) {
        User u = byAccount(r.param("username"));
        String pass = r.param("password");
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (pass == null || pass.length() < 6) {
            return fail("密码至少6位");
        }
        if (!useCode("forget", u.account, r.param("code"))) {
            return fail("验证码错误");
        }
        u.password = pass;
        tokens.values().removeIf(u.id::equals);
        return ok("密码已重置", null);
    }

    private Reply updateAccount(Req r) {
        String phone = String.valueOf(r.param("username"));
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        if (byAccount(phone) != null) {
            return fail("该手机号已注册");
        }
        if (!useCode("account", phone, r.param("code"))) {
            return fail("验证码错误");
        }
        r.user.account = phone;
        tokens.values().removeIf(r.user.id::equals);
        return ok("手机号已修改，请重新登录", null);
    }

    private Reply updatePassword(Req r) {
        String pass = r.param("newPass");
        if (!r.user.password.equals(r.param("oldPass"))) {
            return fail("原密码错误");
        }
        if (pass == null || pass.length() < 6) {
            return fail("密码至少6位");
        }
        r.user.password = pass;
        tokens.values().removeIf(r.user.id::equals);
        return ok("密码已修改，请重新登录", null);
    }

    private Reply updateEmail(Req r) {
        String email = String.valueOf(r.param("email"));
        if (!useCode("email", email, r.param("code"))) {
            return fail("验证码错误");
        }
        r.user.email = email;
        return ok("邮箱已绑定", null);
    }

    // ---- devices and members ----

    private Reply deviceList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Device d : devices.values()) {
            if (d.ownerId.equals(r.user.id)) {
                list.add(deviceJson(d, true, d.created));
            }
        }
        for (Member m : members.values()) {
            if (m.userId.equals(r.user.id)) {
                list.add(deviceJson(devices.get(m.deviceId), false, m.created));
            }
        }
        return ok("", list);
    }

    private Reply unbind(Req r) {
        Device d = devices.get(r.tail);
        if (d == null) {
            return fail("设备不存在");
        }
        if (d.ownerId.equals(r.user.id)) {
            devices.remove(d.id);
            members.values().removeIf(m -> m.deviceId.equals(d.id));
            shares.values().removeIf(s -> s.deviceId.equals(d.id));
            return ok("设备已解绑", null);
        }
        Member m = member(d, r.user);
        if (m == null) {
            return fail("无权操作该设备");
        }
        members.remove(m.id);
        return ok("已退出该设备", null);
    }

    private Reply renameDevice(Req r) {
        Device d = owned(r, r.tail);
        String name = r.param("name");
        if (d == null) {
            return fail("只有管理员可以修改该设备");
        }
        if (name == null || name.trim().isEmpty()) {
            return fail("设备名称不能为空");
        }
        d.name = name.trim();
        return ok("设备名称已修改", null);
    }

    private Reply memberList(Req r) {
        Device d = owned(r, r.tail);
        if (d == null) {
            return fail("只有管理员可以查看成员");
        }
        List<Object> list = new ArrayList<>();
        for (Member m : members.values()) {
            if (m.deviceId.equals(d.id)) {
                list.add(memberJson(m));
            }
        }
        return ok("", list);
    }

    private Reply updateMember(Req r) {
        Member m = members.get(r.tail);
        if (m == null || owned(r, m.deviceId) == null) {
            return fail("成员不存在");
        }
        Limited l = new Limited();
        String err = limits(r, l);
        if (err != null) {
            return fail(err);
        }
        if (r.param("name") != null) {
            m.alias = r.param("name");
        }
        m.deadline = l.deadline;
        m.begin = l.begin;
        m.end = l.end;
        if (r.param("maxOpenTimes") != null) {
            m.max = l.max;
        }
        return ok("成员已修改", null);
    }

    private Reply deleteMember(Req r) {
        Member m = members.get(r.tail);
        if (m == null || owned(r, m.deviceId) == null) {
            return fail("成员不存在");
        }
        members.remove(m.id);
        return ok("成员已移除", null);
    }

    // ---- shares ----

    private Reply shareApply(Req r) {
        Device d = owned(r, String.valueOf(r.param("deviceId")));
        if (d == null) {
            return fail("只有管理员可以分享该设备");
        }
        Share s = new Share();
        s.way = String.valueOf(r.param("deviceShareWay"));
        s.type = String.valueOf(r.param("deviceShareType"));
        if (!s.way.matches("APP|WEIXIN") || !s.type.matches("DEVICE|KEY")) {
            return fail("分享方式不正确");
        }
        if (s.type.equals("KEY")) {
            s.max = 1;
        } else {
            String err = limits(r, s);
            if (err != null) {
                return fail(err);
            }
        }
        if (s.way.equals("APP")) {
            User to = users.get(String.valueOf(r.param("receiverId")));
            if (to == null) {
                return fail("用户不存在");
            }
            if (to == r.user) {
                return fail("不能分享给自己");
            }
            if (member(d, to) != null) {
                return fail("该用户已是设备成员");
            }
            s.toId = to.id;
        }
        s.id = next();
        s.code = hex(6);
        s.deviceId = d.id;
        s.fromId = r.user.id;
        s.created = System.currentTimeMillis();
        s.expires = s.created + DAY;
        if (s.type.equals("KEY")) {
            d.keys++;
        }
        shares.put(s.code, s);
        log("share " + s.way + "/" + s.type + " of " + d.name + ": code " + s.code);
        return s.way.equals("APP") ? ok("分享已发送", null) : ok("分享码已生成", s.code);
    }

    private Reply applyList(Req r) {
        List<Object> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Share s : shares.values()) {
            if (r.user.id.equals(s.toId) && s.state.equals("PENDING") && s.expires > now) {
                list.add(shareJson(s));
            }
        }
        return ok("", list);
    }

    private Reply answerShare(Req r, boolean accept) {
        Share s = shares.get(r.tail);
        if (s == null) {
            return fail("分享不存在");
        }
        if (!s.state.equals("PENDING")) {
            return fail("该分享已处理");
        }
        if (s.expires < System.currentTimeMillis()) {
            return fail("该分享已过期");
        }
        if (s.toId != null && !s.toId.equals(r.user.id)) {
            return fail("该分享不是发给你的");
        }
        if (!accept) {
            s.state = "REFUSED";
            return ok("已拒绝分享", null);
        }
        Device d = devices.get(s.deviceId);
        if (d.ownerId.equals(r.user.id) || member(d, r.user) != null) {
            return fail("你已拥有该设备");
        }
        Member m = new Member();
        m.id = next();
        m.deviceId = d.id;
        m.userId = r.user.id;
        m.alias = r.user.name;
        m.deadline = s.deadline;
        m.begin = s.begin;
        m.end = s.end;
        m.max = s.max;
        m.key = s.type.equals("KEY");
        m.userNo = d.nextUser++ & 0xFF;
        m.created = System.currentTimeMillis();
        members.put(m.id, m);
        s.state = "ACCEPTED";
        s.toId = r.user.id;
        return ok("已接受分享", null);
    }

    private Reply statistic(Req r) {
        List<Object> list = new ArrayList<>();
        for (Device d : devices.values()) {
            if (!d.ownerId.equals(r.user.id)) {
                continue;
            }
            int n = 0;
            for (Member m : members.values()) {
                if (m.deviceId.equals(d.id) && !m.key) {
                    n++;
                }
            }
            list.add(obj("deviceId", d.id, "deviceName", d.name, "image", base + "/files/lock.png",
                    "deviceUserCount", String.valueOf(n), "deviceKeyCount", String.valueOf(d.keys)));
        }
        return ok("", list);
    }

    private Reply receivedList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Member m : members.values()) {
            if (!m.userId.equals(r.user.id)) {
                continue;
            }
            Device d = devices.get(m.deviceId);
            User owner = users.get(d.ownerId);
            LockRegistry.Lock lock = LockRegistry.bySn(d.sn);
            list.add(obj("id", m.id, "deviceId", d.id, "deviceName", d.name, "mac", lock.macHex(),
                    "modelName", lock.model, "picture", base + "/files/lock.png", "status", "NORMAL",
                    "openStatus", "CLOSE", "permissionType", m.key ? "KEY" : "MEMBER", "communicationType", "BLUETOOTH",
                    "createMemberAccount", owner.account, "createMemberName", owner.name, "memberName", m.alias,
                    "deadline", m.deadline, "beginDateTime", m.begin, "endDateTime", m.end, "maxOpenTimes", m.max > 0 ? String.valueOf(m.max) : null,
                    "openTimes", m.opens, "availableOpenTimes", m.max > 0 ? m.max - m.opens : 0,
                    "disabled", refusal(m) != null));
        }
        return ok("", list);
    }

    // ---- messages ----

    private Reply messageList(Req r) {
        JsonObject map = r.json != null && r.json.has("searchMap") ? r.json.getAsJsonObject("searchMap") : new JsonObject();
        List<String> dates = strings(map, "createDate_eq");
        List<String> ids = strings(map, "deviceId_eq");
        List<Object> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Msg m = messages.get(i);
            Device d = devices.get(m.deviceId);
            boolean mine = m.userId.equals(r.user.id) || (d != null && d.ownerId.equals(r.user.id));
            LocalDate day = Instant.ofEpochMilli(m.created).atZone(ZoneId.systemDefault()).toLocalDate();
            if (!mine || (!ids.isEmpty() && !ids.contains(m.deviceId))) {
                continue;
            }
            if (!dates.isEmpty() && dates.stream().noneMatch(s -> day.equals(ymd(s)))) {
                continue;
            }
            User u = users.get(m.userId);
            String who = u == null ? "" : u.name.isEmpty() ? u.account : u.name;
            list.add(obj("id", m.id, "deviceId", m.deviceId, "deviceName", m.deviceName, "title", "开锁记录",
                    "content", who + " 用手机蓝牙打开了 " + m.deviceName, "type", "OPEN_WITH_DEVICE",
                    "memberName", who, "memberAccount", u == null ? "" : u.account,
                    "headIcon", u == null ? "" : u.headIcon, "createDate", m.created));
        }
        return ok("", list);
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> l = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                l.add(e.getAsString());
            }
        }
        return l;
    }

    /** "2024-5-7" (padded or not) as a date, or null. */
    private static LocalDate ymd(String s) {
        String[] p = s.trim().split("-");
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- lock directives ----

    private Reply execute(Req r) {
        String command = String.valueOf(r.param("command"));
        Directive directive = new Directive();
        directive.userId = r.user.id;
        byte[] roll = new byte[16];
        if (command.equals("DEVICE_BINDING")) {
            LockRegistry.Lock lock = LockRegistry.bySn(String.valueOf(r.param("sn")).trim());
            if (lock == null || !lock.macHex().equalsIgnoreCase(String.valueOf(r.param("mac")).replace(":", ""))) {
                return fail("SN与设备不匹配");
            }
            if (deviceBySn(lock.sn) != null) {
                return fail("该设备已被绑定");
            }
            directive.op = LockProtocol.OP_BIND;
            directive.sn = lock.sn;
            directive.userNo = 1;
        } else if (command.equals("OPEN_WITH_DEVICE")) {
            Device d = devices.get(String.valueOf(r.param("deviceId")));
            if (d == null) {
                return fail("设备不存在");
            }
            Member m = member(d, r.user);
            if (m == null && !d.ownerId.equals(r.user.id)) {
                return fail("你没有该设备的开锁权限");
            }
            String refusal = m == null ? null : refusal(m);
            if (refusal != null) {
                return fail(refusal);
            }
            byte[] frame = LockProtocol.unhex(r.param("directive"));
            roll = LockProtocol.data(frame, LockProtocol.ROLL);
            if (roll == null || !LockProtocol.rollValid(LockRegistry.bySn(d.sn).key(), roll)) {
                return fail("门锁滚动码无效");
            }
            directive.op = LockProtocol.OP_OPEN;
            directive.sn = d.sn;
            directive.deviceId = d.id;
            directive.memberId = m == null ? null : m.id;
            directive.userNo = m == null ? 1 : m.userNo;
        } else {
            return fail("未知指令");
        }
        directive.id = next();
        directive.salt = new byte[6];
        random.nextBytes(directive.salt);
        directives.put(directive.id, directive);
        byte[] cmd = LockProtocol.command(LockRegistry.bySn(directive.sn).key(), directive.op, directive.userNo,
                directive.salt, roll);
        return ok("指令已生成", obj("directiveId", directive.id, "result", LockProtocol.hex(cmd)));
    }

    private Reply result(Req r) {
        Directive directive = directives.get(String.valueOf(r.param("directiveId")));
        if (directive == null || !directive.userId.equals(r.user.id)) {
            return fail("指令不存在");
        }
        if (directive.done) {
            return fail("指令已完成");
        }
        byte[] receipt = LockProtocol.data(LockProtocol.unhex(r.param("result")), LockProtocol.END);
        byte[] key = LockRegistry.bySn(directive.sn).key();
        if (receipt == null || receipt[0] != directive.op
                || !java.util.Arrays.equals(directive.salt, java.util.Arrays.copyOfRange(receipt, 2, 8))
                || !LockProtocol.tagValid(key, "END", receipt, null)) {
            return fail("门锁回执无效");
        }
        directive.done = true;
        boolean open = directive.op == LockProtocol.OP_OPEN;
        if (receipt[1] != LockProtocol.OK) {
            return fail(open ? "开锁失败" : "绑定失败");
        }
        if (!open) {
            if (deviceBySn(directive.sn) != null) {
                return fail("该设备已被绑定");
            }
            bind(r.user.account, directive.sn, LockRegistry.bySn(directive.sn).model);
            return ok("绑定成功", null);
        }
        Device dev = devices.get(directive.deviceId);
        Member m = directive.memberId == null ? null : members.get(directive.memberId);
        if (m != null) {
            m.opens++;
        }
        Msg msg = new Msg();
        msg.id = next();
        msg.deviceId = directive.deviceId;
        msg.deviceName = dev == null ? "" : dev.name;
        msg.userId = r.user.id;
        msg.created = System.currentTimeMillis();
        messages.add(msg);
        return ok("开锁成功", null);
    }

    // ---- helpers ----

    /** Why member m may not open now (outside its window, openings used up), or null. */
    private static String refusal(Member m) {
        long now = System.currentTimeMillis();
        if (m.deadline.equals("DEAD_LINE") && (now < m.begin || now > m.end)) {
            return "不在有效开锁时间内";
        }
        if (m.max > 0 && m.opens >= m.max) {
            return "开锁次数已用完";
        }
        return null;
    }

    /** Reads deadline, beginDate, endDate and maxOpenTimes into l; returns an error or null. */
    private static String limits(Req r, Limited l) {
        l.deadline = r.param("deadline") == null ? "NONE" : r.param("deadline");
        if (!l.deadline.matches("NONE|DEAD_LINE")) {
            return "期限类型不正确";
        }
        if (l.deadline.equals("DEAD_LINE")) {
            l.begin = time(r.param("beginDate"));
            l.end = time(r.param("endDate"));
            if (l.begin <= 0 || l.end <= l.begin) {
                return "请设置正确的开始和结束时间";
            }
        }
        String max = r.param("maxOpenTimes") == null ? "" : r.param("maxOpenTimes").trim();
        if (!max.matches("\\d{0,6}")) {
            return "开锁次数不正确";
        }
        l.max = max.isEmpty() ? 0 : Integer.parseInt(max);
        return null;
    }

    /** Millis from digits or a date text; 0 if empty, -1 if not understood. */
    private static long time(String s) {
        if (s == null || s.trim().isEmpty()) {
            return 0;
        }
        s = s.trim();
        if (s.matches("\\d{9,}")) {
            return Long.parseLong(s);
        }
        for (String f : new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss",
                "yyyy/MM/dd HH:mm", "yyyy/MM/dd", "yyyy年MM月dd日 HH:mm", "yyyy年MM月dd日"}) {
            SimpleDateFormat df = new SimpleDateFormat(f, Locale.US);
            df.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = df.parse(s, pos);
            if (d != null && pos.getIndex() == s.length()) {
                return d.getTime();
            }
        }
        return -1;
    }

    private Map<String, Object> userJson(User u) {
        return obj("id", u.id, "account", u.account, "name", u.name, "mobilePhoneNumber", u.account,
                "email", u.email, "headIcon", u.headIcon);
    }

    private Map<String, Object> deviceJson(Device d, boolean owner, long since) {
        LockRegistry.Lock lock = LockRegistry.bySn(d.sn);
        return obj("id", d.id, "mac", lock.macHex(), "modelName", lock.model, "name", d.name, "deviceName", d.name,
                "openStatus", "CLOSE", "picture", base + "/files/lock.png", "status", owner ? "ADMIN" : "MEMBER",
                "createDate", since);
    }

    private Map<String, Object> memberJson(Member m) {
        User u = users.get(m.userId);
        return obj("id", m.id, "deviceId", m.deviceId, "memberAlias", m.alias, "memberName", u.name,
                "memberAccount", u.account, "headIcon", u.headIcon, "deadline", m.deadline,
                "beginDateTime", m.begin, "endDateTime", m.end,
                "maxOpenTimes", m.max > 0 ? String.valueOf(m.max) : null, "openTimes", m.opens, "createDate", m.created);
    }

    private Map<String, Object> shareJson(Share s) {
        User from = users.get(s.fromId);
        Device d = devices.get(s.deviceId);
        return obj("id", s.id, "confirmation", s.code, "title", "设备分享",
                "content", (from.name.isEmpty() ? from.account : from.name) + " 分享了设备「" + d.name + "」给你",
                "createMemberAccount", from.account, "createMemberName", from.name, "createMemberHeadIcon", from.headIcon,
                "createdDate", s.created, "invalidTime", s.expires, "deviceId", d.id, "deviceName", d.name,
                "deviceShareType", s.type, "deviceShareWay", s.way, "deadline", s.deadline, "beginDateTime", s.begin,
                "endDateTime", s.end, "maxOpenTimes", s.max > 0 ? String.valueOf(s.max) : null,
                "isConfirm", !s.state.equals("PENDING"));
    }

    private User byAccount(String account) {
        for (User u : users.values()) {
            if (u.account.equals(account) || (u.email != null && u.email.equals(account))) {
                return u;
            }
        }
        return null;
    }

    private Device deviceBySn(String sn) {
        for (Device d : devices.values()) {
            if (d.sn.equals(sn)) {
                return d;
            }
        }
        return null;
    }

    /** The device with this id if the caller owns it, else null. */
    private Device owned(Req r, String deviceId) {
        Device d = devices.get(deviceId);
        return d != null && d.ownerId.equals(r.user.id) ? d : null;
    }

    private Member member(Device d, User u) {
        for (Member m : members.values()) {
            if (m.deviceId.equals(d.id) && m.userId.equals(u.id)) {
                return m;
            }
        }
        return null;
    }

    private String next() {
        return String.valueOf(++seq);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return LockProtocol.hex(b);
    }

    private static Reply ok(String content, Object data) {
        return new Reply(OK, content, data);
    }

    private static Reply fail(String content) {
        return new Reply(ERROR, content, null);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
