// Stand-in for the app's backend (test/dev only): a small HTTP server that answers the app's API calls
// from the records of Store (seed file stubs/standin/seed.json), with the app's response envelope.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Routes on the path after the first "/api" of the URL (so http://host/api/houseKeeper/v1/login and the
 * legacy bases .../app/api, .../portal/api, .../example/api all give /houseKeeper/v1/login); paths
 * without "/api" (the legacy http://host/messageService/...) route as they are. Files uploaded or
 * placed in stubs/standin/files are served under /files/.
 */
public class StandInServer {

    interface Route {
        JSONObject answer(Request q) throws Exception;
    }

    private final Map<String, Route> routes = new HashMap<>();
    /** Routes the app calls without a token. */
    private final Set<String> open = new HashSet<>();
    /** token -> logged-in account record */
    private final Map<String, JSONObject> sessions = new HashMap<>();
    final Store store;
    private final File uploadDir;
    private final File seedFiles;
    private final HttpServer http;

    private StandInServer(int port) throws IOException {
        String seed = System.getProperty("standin.seed", "stubs/standin/seed.json");
        store = new Store(Paths.get(seed));
        seedFiles = new File(new File(seed).getAbsoluteFile().getParentFile(), "files");
        uploadDir = Files.createTempDirectory("standin-files").toFile();
        routes();
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getProperty("STANDIN_PORT", System.getenv("STANDIN_PORT"));
        StandInServer server = start(port == null ? 8089 : Integer.parseInt(port));
        System.out.println("stand-in backend on http://127.0.0.1:" + server.port() + "/api");
    }

    private void routes() {
        route("/houseKeeper/v1/login", false, this::login);
        route("/houseKeeper/my/v1/bindingPhoneEquipment", false, this::bind);
        // postFile sends no token
        route("/uploadPics", false, q -> ok(uploaded(q).get(0)));
        route("/houseKeeper/houseManager/upLoadPicture", true, q -> ok(uploaded(q)));
        route("/mobileAPI/bannerDetailsAction/bannerListForXyWork", true,
                q -> ok(Store.page(store.select("banners", q, "isDel=0"), q)));
        route("/houseKeeper/houseManager/maintainOrdersDclCount", true,
                q -> ok(store.select("repairOrders", q, "status=待处理", "housekeeperId=@userId").size()));
        route("/cfContract/cfContractWork/appWorkCfContractApprovalTaskListCount", true,
                q -> ok(store.select("cfContractTasks", q, "status=待审批", "approverRole=@userRole").size()));
        route("/houseKeeper/caclculator/checkEntryable", true,
                q -> q.user.getBooleanValue("calculatorEntry") ? ok(null) : fail("", "您没有使用寓知道的权限"));
        route("/houseKeeper/my/myInfo", true, q -> ok(withoutPassword(q.user)));
        RepairRoutes.register(this);
        CustomerRoutes.register(this);
        RentRoutes.register(this);
        ContractRoutes.register(this);
        HouseRoutes.register(this);
        WebRoutes.register(this);
        ApprovalRoutes.register(this);
        OlderMyRoutes.register(this);
        OlderTaskRoutes.register(this);
        OlderPropertyRoutes.register(this);
        OlderRepairRoutes.register(this);
    }

    void route(String path, boolean needsToken, Route route) {
        routes.put(path, route);
        if (!needsToken) {
            open.add(path);
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            int api = path.indexOf("/api");
            String key = api < 0 ? path : path.substring(api + 4);
            Request q = new Request(ex, uploadDir);
            Route route = routes.get(key);
            JSONObject answer;
            if (route == null) {
                answer = fail("404", "stand-in has no endpoint " + key);
            } else if (!open.contains(key) && (q.user = sessions.get(q.str("token"))) == null) {
                answer = fail("", "登录已失效，请重新登录");
            } else {
                try {
                    answer = route.answer(q);
                } catch (IllegalArgumentException e) {
                    answer = fail("", e.getMessage());
                }
            }
            if (answer.get("html") instanceof String) {
                send(ex, 200, "text/html;charset=UTF-8",
                        answer.getString("html").replace("{files}", q.base + "/files").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (answer.get("fileBytes") instanceof byte[]) {
                // a file the route built (ContractRoutes.file: a contract's PDF or zip of page images)
                send(ex, 200, answer.getString("fileType"), (byte[]) answer.get("fileBytes"));
                return;
            }
            String text = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).replace("{files}", q.base + "/files");
            send(ex, route == null ? 404 : 200, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8",
                    JSON.toJSONString(fail("500", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JSONObject login(Request q) {
        JSONObject account = store.find("accounts", "loginName", q.str("userId"));
        if (account == null || !account.getString("password").equals(q.str("password"))) {
            return fail("", "用户名或密码错误");
        }
        // LoginActivity: sign = MD5(MD5(deviceType&deviceID&version&userId&password) + "&houseKeeper")
        String signed = q.str("deviceType") + "&" + q.str("deviceID") + "&" + q.str("version") + "&"
                + q.str("userId") + "&" + q.str("password");
        if (!Store.md5(Store.md5(signed) + "&houseKeeper").equals(q.str("sign"))) {
            return fail("", "签名校验失败");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);
        JSONObject data = new JSONObject();
        for (String field : new String[]{"userRole", "userId", "mobile", "headPic", "userType"}) {
            data.put(field, account.get(field));
        }
        JSONObject answer = ok(data);
        answer.put("token", token);
        return answer;
    }

    /** QR code {userId, time, encrypted = MD5(userId + time + secret)} plus the phone's imei. */
    private JSONObject bind(Request q) {
        if (store.find("accounts", "userId", q.str("userId")) == null) {
            return fail("", "用户不存在");
        }
        JSONObject settings = store.settings();
        if (!Store.md5(q.str("userId") + q.str("time") + settings.getString("bindSecret")).equals(q.str("encrypted"))) {
            return fail("", "二维码无效");
        }
        String time = q.str("time");
        if (time != null && time.matches("\\d{10,13}")) {
            long millis = time.length() == 10 ? Long.parseLong(time) * 1000 : Long.parseLong(time);
            if (System.currentTimeMillis() - millis > settings.getLongValue("qrValidMinutes") * 60000) {
                return fail("", "二维码已过期，请重新生成");
            }
        }
        store.save("bindings", "userId", q, "userId", "time", "encrypted", "imei");
        return ok(null);
    }

    static List<String> uploaded(Request q) {
        if (q.fileUrls.isEmpty()) {
            throw new IllegalArgumentException("没有收到文件");
        }
        return q.fileUrls;
    }

    private static JSONObject withoutPassword(JSONObject account) {
        JSONObject copy = new JSONObject(new HashMap<>(account));
        copy.remove("password");
        return copy;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File file = new File(uploadDir, name);
        if (!file.isFile()) {
            file = new File(seedFiles, name);
        }
        if (name.contains("/") || name.contains("..") || !file.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(file.toPath());
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static JSONObject ok(Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("success", true);
        answer.put("errorType", "");
        answer.put("errorMsg", "");
        answer.put("data", data);
        return answer;
    }

    /** A page the route built, sent as text/html. */
    static JSONObject html(Object page) {
        return new JSONObject().fluentPut("html", page.toString());
    }

    /** errorMsg for most screens; error for those that read it (banner, counts, calculator). */
    static JSONObject fail(String errorType, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("success", false);
        answer.put("errorType", errorType);
        answer.put("errorMsg", message);
        answer.put("error", message);
        return answer;
    }
}
