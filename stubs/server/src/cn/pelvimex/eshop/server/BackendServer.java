// Stand-in for the app's backend, which can't be had: a small working HTTP server on 127.0.0.1
// (the JDK's com.sun.net.httpserver) serving the paths that net/Rxjavanet/Api.java and
// net/NetworkRequest.java call, in the JSON envelopes the beans read
// ({"api_code": "0" on success, "api_message", "api_data"}). Accounts and catalogue start from
// stubs/server/seed.json; sign-in codes, tokens and changes live in memory. Sign-in codes go out
// as an SMS gateway would deliver them: logged, and readable from smsCode(phone).
package cn.pelvimex.eshop.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToDoubleFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {
    private static final Gson GSON = new Gson();

    /** One request: path variables, query and form parameters, and the signed-in account if any. */
    public static class Request {
        public final Map<String, String> path = new HashMap<>();
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public Account account;

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    interface Route {
        Object handle(Request request) throws Exception;
    }

    /** An answer sent as it is, not as JSON: a page or a picture, or a status other than 200. */
    static class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** A user account. Passwords are kept as the app sends them: MD5 hex. */
    public static class Account {
        public String id;
        public String phone;
        public String password;
        public String name;
        public String sex;
        public String payPassword;
        public String inviteNo;
        public String invitedBy;
        public double score;
        public double cashBackCoin;
        public String token;
        /** More fields of the account answer (GET account), by JSON key. */
        public Map<String, Object> extra = new LinkedHashMap<>();
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final List<Object[]> routes = new ArrayList<>();
    private final JsonObject seed;
    final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Pictures served as they are, by path (e.g. "/files/avatar1.png"). */
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> smsTokens = new HashMap<>();
    private final Map<String, String> pictureCodes = new HashMap<>();
    private final Map<String, String> passwordResets = new HashMap<>();
    /** Each user's records by kind (seed "store": contractAccounts, addresses, tourists, coupons, ...), each with its "accountId". */
    private final Map<String, List<JsonObject>> store = new HashMap<>();
    private int lastId = 1000;

    public BackendServer() throws IOException {
        seed = GSON.fromJson(new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement element : seed.getAsJsonArray("accounts")) {
            Account account = GSON.fromJson(element, Account.class);
            account.password = md5(account.password);
            if (account.payPassword != null) {
                account.payPassword = md5(account.payPassword);
            }
            accounts.put(account.phone, account);
        }
        for (Map.Entry<String, JsonElement> kind : seed.getAsJsonObject("store").entrySet()) {
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement record : kind.getValue().getAsJsonArray()) {
                records.add(record.getAsJsonObject().deepCopy());
            }
            store.put(kind.getKey(), records);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        SignIn.register(this);
        Home.register(this);
        Me.register(this);
        Market.register(this);
        Hotels.register(this);
        Activities.register(this);
        Cooperation.register(this);
    }

    private static File seedFile() {
        File file = new File("stubs/server/seed.json");
        return file.exists() ? file : new File(System.getProperty("user.dir"), "../stubs/server/seed.json");
    }

    public JsonObject seed() {
        return seed;
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to point the app at, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The text of the last picture code issued for this phone, or null. */
    public synchronized String pictureCode(String phone) {
        return pictureCodes.get(phone);
    }

    /** This user's records of a kind, in their order. */
    synchronized List<JsonObject> mine(String kind, Account account) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : store.computeIfAbsent(kind, k -> new ArrayList<>())) {
            if (record.get("accountId").getAsString().equals(account.id)) {
                records.add(record);
            }
        }
        return records;
    }

    /** This user's points accounts as the account choosers list them, each with both balances. */
    List<Object> payAccounts(Account account, ToDoubleFunction<JsonObject> discount) {
        List<Object> accounts = new ArrayList<>();
        for (JsonObject contractAccount : mine("contractAccounts", account)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("projectName", contractAccount.get("projectName").getAsString());
            row.put("roomNumberDesc", contractAccount.get("roomNumberDesc").getAsString());
            row.put("contractAccountId", contractAccount.get("id").getAsString());
            row.put("useJiaFen", true);
            row.put("discount", discount.applyAsDouble(contractAccount));
            row.put("rentBalance", contractAccount.get("rentBalance").getAsDouble());
            row.put("givenBalance", contractAccount.get("givenBalance").getAsDouble());
            accounts.add(row);
        }
        return accounts;
    }

    /** This user's record of a kind with the id, or null. */
    synchronized JsonObject mine(String kind, Account account, String id) {
        for (JsonObject record : mine(kind, account)) {
            if (record.get("id").getAsString().equals(id)) {
                return record;
            }
        }
        return null;
    }

    /** Keeps a new record of this user's, under a new id, and returns it. */
    synchronized JsonObject add(String kind, Account account, JsonObject record) {
        record.addProperty("id", newId());
        record.addProperty("accountId", account.id);
        store.computeIfAbsent(kind, k -> new ArrayList<>()).add(record);
        return record;
    }

    synchronized boolean remove(String kind, Account account, String id) {
        return store.computeIfAbsent(kind, k -> new ArrayList<>()).remove(mine(kind, account, id));
    }

    synchronized String newId() {
        return String.valueOf(++lastId);
    }

    /**
     * Pays points from one of the user's points accounts (store "contractAccounts", balance
     * "rentBalance") once the pay password (MD5 hex, as the app sends it) matches. Null when paid,
     * else why not.
     */
    synchronized String payWithPoints(Account account, String payPassword, String contractAccountId, double points) {
        if (account.payPassword == null) {
            return "请先设置支付密码";
        }
        if (!account.payPassword.equalsIgnoreCase(payPassword)) {
            return "支付密码错误";
        }
        JsonObject contractAccount = mine("contractAccounts", account, contractAccountId);
        if (contractAccount == null) {
            return "请选择积分账户";
        }
        double balance = contractAccount.get("rentBalance").getAsDouble();
        if (balance < points) {
            return "积分不足";
        }
        contractAccount.addProperty("rentBalance", balance - points);
        return null;
    }

    /** Registers a route: method and a path with {name} variables, without the leading slash. */
    void route(String method, String path, Route route) {
        Pattern pattern = Pattern.compile("/" + path.replaceAll("\\{(\\w+)\\}", "(?<$1>[^/]+)"));
        routes.add(new Object[]{method, pattern, route, path});
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("api_code", "0");
        answer.put("api_message", "成功");
        answer.put("api_data", data);
        return answer;
    }

    static Map<String, Object> ok(Object data, String message) {
        Map<String, Object> answer = ok(data);
        answer.put("api_message", message);
        return answer;
    }

    static Map<String, Object> fail(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("api_code", "1");
        answer.put("api_message", message);
        return answer;
    }

    static Map<String, Object> needLogin() {
        Map<String, Object> answer = fail("请先登录");
        answer.put("api_code", "401");
        return answer;
    }

    synchronized String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[sms] " + phone + ": " + code);
        return code;
    }

    /** Whether the code is the one sent to this phone; a matched code is used up. */
    synchronized boolean useSmsCode(String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    synchronized String newSmsToken(String phone) {
        String token = newToken();
        smsTokens.put(token, phone);
        return token;
    }

    synchronized boolean useSmsToken(String phone, String token) {
        return phone.equals(smsTokens.remove(token));
    }

    synchronized String newPictureCode(String phone) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(letters.charAt(random.nextInt(letters.length())));
        }
        pictureCodes.put(phone, code.toString());
        return code.toString();
    }

    synchronized boolean usePictureCode(String phone, String code) {
        String issued = pictureCodes.get(phone);
        if (issued == null || !issued.equalsIgnoreCase(code)) {
            return false;
        }
        pictureCodes.remove(phone);
        return true;
    }

    /** A password reset allowed for this phone by a checked SMS code, by purpose. */
    synchronized void allowReset(String purpose, String phone) {
        passwordResets.put(purpose + phone, phone);
    }

    synchronized boolean useReset(String purpose, String phone) {
        return passwordResets.remove(purpose + phone) != null;
    }

    String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] pictureOf(String text) throws IOException {
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0xF2F2F2));
        graphics.fillRect(0, 0, 120, 44);
        graphics.setColor(new Color(0x1E5AA8));
        graphics.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        graphics.drawString(text, 14, 32);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String requestPath = exchange.getRequestURI().getPath();
            Matcher picture = Pattern.compile("/picture/(\\d{11})\\.png").matcher(requestPath);
            if (picture.matches() && pictureCode(picture.group(1)) != null) {
                respond(exchange, 200, "image/png", pictureOf(pictureCode(picture.group(1))));
                return;
            }
            byte[] file;
            synchronized (this) {
                file = files.get(requestPath);
            }
            if (file != null) {
                respond(exchange, 200, "image/png", file);
                return;
            }
            Request request = new Request();
            parse(exchange.getRequestURI().getRawQuery(), request.params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), request.params);
            } else if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), request);
            }
            String token = exchange.getRequestHeaders().getFirst("token");
            synchronized (this) {
                for (Account account : accounts.values()) {
                    if (token != null && token.equals(account.token)) {
                        request.account = account;
                    }
                }
            }
            for (Object[] route : routes) {
                Matcher matcher = ((Pattern) route[1]).matcher(requestPath);
                if (route[0].equals(exchange.getRequestMethod()) && matcher.matches()) {
                    Matcher names = Pattern.compile("\\{(\\w+)\\}").matcher((String) route[3]);
                    while (names.find()) {
                        request.path.put(names.group(1), URLDecoder.decode(matcher.group(names.group(1)), "UTF-8"));
                    }
                    Object answer;
                    synchronized (this) {
                        answer = ((Route) route[2]).handle(request);
                    }
                    if (answer instanceof Raw) {
                        respond(exchange, ((Raw) answer).status, ((Raw) answer).type, ((Raw) answer).body);
                        return;
                    }
                    respond(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            respond(exchange, 404, "application/json; charset=utf-8", GSON.toJson(fail("no such path")).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            respond(exchange, 500, "application/json; charset=utf-8", GSON.toJson(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** The text parts of a multipart body into the parameters, the file parts' bytes into files. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (headerEnd < 0 || !name.find() || name.start() > headerEnd) {
                continue;
            }
            String value = part.substring(headerEnd + 4, part.length() - 2);
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, headerEnd).contains("filename=")) {
                request.files.put(name.group(1), bytes);
            } else {
                request.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void respond(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
