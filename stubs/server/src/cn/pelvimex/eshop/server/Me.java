// Part of the backend stand-in (BackendServer): the me tab, profile, settings, pay password, points accounts, travellers and addresses.
package cn.pelvimex.eshop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class Me {

    static void register(final BackendServer server) throws java.io.IOException {
        JsonObject seed = server.seed().getAsJsonObject("me");
        // The ID numbers of the accounts' holders, by account id: what finding a pay password checks.
        final Map<String, String> idCards = new java.util.HashMap<>();
        // Each account's profile fields (GET account), its points accounts' rent periods, its
        // points records ("deals") and messages.
        for (BackendServer.Account account : server.accounts.values()) {
            JsonObject profile = seed.getAsJsonObject("profiles").getAsJsonObject(account.phone);
            if (profile == null) {
                continue;
            }
            for (Map.Entry<String, JsonElement> field : profile.entrySet()) {
                if (field.getKey().equals("sex")) {
                    account.sex = field.getValue().getAsString();
                } else if (field.getKey().equals("idCard")) {
                    idCards.put(account.id, field.getValue().getAsString());
                } else {
                    account.extra.put(field.getKey(), field.getValue());
                }
            }
            for (JsonObject contractAccount : server.mine("contractAccounts", account)) {
                JsonElement periods = seed.getAsJsonObject("periods").get(contractAccount.get("id").getAsString());
                contractAccount.add("periods", periods == null ? new JsonArray() : periods.deepCopy());
            }
            for (String kind : new String[]{"deals", "messages"}) {
                for (JsonElement record : seed.getAsJsonArray(kind)) {
                    if (record.getAsJsonObject().get("phone").getAsString().equals(account.phone)) {
                        JsonObject copy = record.getAsJsonObject().deepCopy();
                        copy.remove("phone");
                        server.add(kind, account, copy);
                    }
                }
            }
        }
        server.files.put("/files/me/wealth.png", BackendServer.pictureOf("WEALTH"));

        server.route("GET", "sys/banner/myIndexBottom", request -> BackendServer.ok(server.url() + "files/me/wealth.png"));

        // Profile and settings.
        server.route("POST", "account/logout", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            request.account.token = null;
            return BackendServer.ok(null, "退出成功");
        });
        server.route("POST", "account/messageSwitch", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            JsonObject mall = (JsonObject) request.account.extra.get("accountMall");
            if (mall == null) {
                mall = new JsonObject();
                mall.addProperty("receiveMessage", false);
                request.account.extra.put("accountMall", mall);
            }
            mall.addProperty("receiveMessage", !mall.get("receiveMessage").getAsBoolean());
            return BackendServer.ok(mall.get("receiveMessage").getAsBoolean());
        });
        server.route("POST", "account/{id}", request -> {
            BackendServer.Account account = request.account;
            if (account == null || !account.id.equals(request.path.get("id"))) {
                return BackendServer.needLogin();
            }
            if (request.param("name").trim().isEmpty() || request.param("area").trim().isEmpty()) {
                return BackendServer.fail("请填写姓名和地区");
            }
            if (!Arrays.asList("男", "女").contains(request.param("sex"))) {
                return BackendServer.fail("请选择性别");
            }
            account.name = request.param("name");
            account.sex = request.param("sex");
            account.extra.put("area", request.param("area"));
            account.extra.put("areaDetail", request.param("place"));
            byte[] picture = request.files.get("picture");
            if (picture != null) {
                String path = "/files/avatar" + account.id + "-" + server.newId() + ".png";
                server.files.put(path, picture);
                account.extra.put("picture", server.url() + path.substring(1));
            }
            return BackendServer.ok(SignIn.user(account), "修改成功");
        });
        server.route("GET", "common/version", request -> {
            // The app's download link is a fixed address, so the stand-in never offers a newer version.
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("upgradeStatus", false);
            version.put("versionName", request.param("code"));
            version.put("versionDesc", new ArrayList<String>());
            return BackendServer.ok(version, "已是最新版本");
        });
        server.route("POST", "common/feedback", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            if (request.param("content").trim().isEmpty()) {
                return BackendServer.fail("请输入您要反馈的内容");
            }
            JsonObject feedback = new JsonObject();
            for (String name : new String[]{"content", "platform", "platformVersion", "systemName", "systemVersion", "mobileModel"}) {
                feedback.addProperty(name, request.param(name));
            }
            server.add("feedbacks", request.account, feedback);
            return BackendServer.ok(null, "提交成功");
        });

        // Messages.
        server.route("GET", "messages", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            List<JsonObject> mine = new ArrayList<>(server.mine("messages", request.account));
            java.util.Collections.reverse(mine);
            return BackendServer.ok(page(mine, request.param("curPage"), "10"));
        });
        server.route("DELETE", "messages", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            if (request.param("ids").isEmpty()) {
                return BackendServer.fail("没有可删除的消息");
            }
            for (String id : request.param("ids").split(",")) {
                server.remove("messages", request.account, id);
            }
            return BackendServer.ok(null, "删除成功");
        });

        // Points accounts: the rent periods of each, withdrawn by period or whole.
        server.route("GET", "jiafen/contractAccounts/v1.2", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            List<Map<String, Object>> answer = new ArrayList<>();
            for (JsonObject contractAccount : server.mine("contractAccounts", request.account)) {
                answer.add(accountRow(server, request.account, contractAccount));
            }
            return BackendServer.ok(answer);
        });
        server.route("GET", "jiafen/contractAccount/interest/v1.3", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            JsonObject contractAccount = server.mine("contractAccounts", request.account, request.param("contractAccountId"));
            if (contractAccount == null) {
                return BackendServer.fail("账户不存在");
            }
            boolean due = request.param("status").equals("2");
            if (due && contractAccount.get("cashType").getAsInt() != 0) {
                // A monthly account: its due months by year.
                Map<String, List<Map<String, Object>>> years = new TreeMap<>();
                for (JsonObject period : periods(contractAccount)) {
                    if (period.get("status").getAsInt() != 0) {
                        Map<String, Object> month = new LinkedHashMap<>();
                        String start = period.get("startDate").getAsString();
                        month.put("contractAccountSourceId", period.get("id").getAsString());
                        month.put("monthName", Integer.parseInt(start.substring(5, 7)) + "月");
                        month.put("givenCoin", money(period.get("givenCoin").getAsDouble()));
                        month.put("status", period.get("status").getAsInt());
                        years.computeIfAbsent(start.substring(0, 4) + "年", k -> new ArrayList<>()).add(month);
                    }
                }
                List<Map<String, Object>> answer = new ArrayList<>();
                for (Map.Entry<String, List<Map<String, Object>>> year : years.entrySet()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("yearName", year.getKey());
                    row.put("list", year.getValue());
                    answer.add(row);
                }
                return BackendServer.ok(answer);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            boolean any = false;
            for (JsonObject period : periods(contractAccount)) {
                int status = period.get("status").getAsInt();
                if ((status != 0) == due) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("startDate", period.get("startDate").getAsString());
                    row.put("endDate", period.get("endDate").getAsString());
                    row.put("givenCoin", money(period.get("givenCoin").getAsDouble()));
                    row.put("status", status);
                    list.add(row);
                    any |= status == 1;
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("cashBackStatus", due && any && contractAccount.get("cashStatus").getAsBoolean());
            answer.put("list", list);
            return BackendServer.ok(answer);
        });
        server.route("POST", "jiafen/cashBack", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            JsonObject contractAccount = server.mine("contractAccounts", request.account, request.param("contractAccountId"));
            if (contractAccount == null) {
                return BackendServer.fail("账户不存在");
            }
            if (!contractAccount.get("cashStatus").getAsBoolean()) {
                return BackendServer.fail("该账户暂不可提现");
            }
            String sourceId = request.param("contractAccountSourceId");
            double amount = 0;
            for (JsonObject period : periods(contractAccount)) {
                if (period.get("status").getAsInt() == 1 && (sourceId.isEmpty() || sourceId.equals(period.get("id").getAsString()))) {
                    amount += period.get("givenCoin").getAsDouble();
                    period.addProperty("status", 2);
                }
            }
            if (amount == 0) {
                return BackendServer.fail("暂无可提现加分");
            }
            request.account.cashBackCoin = Math.max(0, request.account.cashBackCoin - amount);
            JsonObject deal = new JsonObject();
            deal.addProperty("contractAccountId", contractAccount.get("id").getAsString());
            deal.addProperty("type", 4);
            deal.addProperty("content", "积分提现");
            deal.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            deal.addProperty("price", "-" + money(amount));
            server.add("deals", request.account, deal);
            return BackendServer.ok(null, "提现申请已提交");
        });
        server.route("GET", "jiafen/deal", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            List<JsonObject> deals = new ArrayList<>();
            for (JsonObject deal : server.mine("deals", request.account)) {
                boolean typeMatches = request.param("type").isEmpty() || request.param("type").equals(deal.get("type").getAsString());
                boolean accountMatches = request.param("contractAccountId").trim().isEmpty()
                        || request.param("contractAccountId").equals(deal.get("contractAccountId").getAsString());
                if (typeMatches && accountMatches) {
                    deals.add(deal);
                }
            }
            deals.sort((a, b) -> b.get("createDate").getAsString().compareTo(a.get("createDate").getAsString()));
            int pageSize = Integer.parseInt(request.param("pageSize").isEmpty() ? "10" : request.param("pageSize"));
            Map<String, Object> answer = BackendServer.ok(page(deals, request.param("curPage"), String.valueOf(pageSize)));
            Map<String, Object> pages = new LinkedHashMap<>();
            pages.put("totalPages", (deals.size() + pageSize - 1) / pageSize);
            pages.put("totalRows", deals.size());
            answer.put("api_page", pages);
            return answer;
        });

        // Pay password: an SMS code (and the old password, or the ID number) first, then the new one.
        server.route("POST", "walletPay/add/check", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            if (request.account.payPassword != null) {
                return BackendServer.fail("已设置支付密码");
            }
            return checked(server, request, "payAdd");
        });
        server.route("POST", "walletPay/update/check", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            if (request.account.payPassword == null || !request.account.payPassword.equalsIgnoreCase(request.param("oldPassword"))) {
                return BackendServer.fail("原支付密码错误");
            }
            return checked(server, request, "payModify");
        });
        server.route("POST", "walletPay/find/check", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            String idCard = idCards.get(request.account.id);
            if (idCard == null || !idCard.equalsIgnoreCase(request.param("IDcard").trim())) {
                return BackendServer.fail("身份证号与实名信息不符");
            }
            return checked(server, request, "payModify");
        });
        server.route("POST", "walletPay", request -> setPayPassword(server, request, "payAdd"));
        server.route("POST", "walletPay/modification", request -> setPayPassword(server, request, "payModify"));

        // Usual travellers.
        server.route("GET", "tourists", request -> request.account == null ? BackendServer.needLogin()
                : BackendServer.ok(server.mine("tourists", request.account)));
        server.route("POST", "tourists", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            if (request.param("userName").trim().isEmpty() || !request.param("phone").matches("1[3-9]\\d{9}")
                    || !request.param("IDCard").matches("\\d{17}[\\dXx]|\\d{15}")) {
                return BackendServer.fail("请填写正确的姓名、手机号和身份证号");
            }
            JsonObject tourist = new JsonObject();
            tourist.addProperty("userName", request.param("userName").trim());
            tourist.addProperty("phone", request.param("phone"));
            tourist.addProperty("IDCard", request.param("IDCard").toUpperCase());
            return BackendServer.ok(server.add("tourists", request.account, tourist), "添加成功");
        });

        // Delivery addresses.
        server.route("GET", "address/getAddress", request -> request.account == null ? BackendServer.needLogin()
                : BackendServer.ok(page(server.mine("addresses", request.account), request.param("curPage"), request.param("pageSize"))));
        server.route("POST", "address/addAddress", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            String refused = refusedAddress(request);
            if (refused != null) {
                return BackendServer.fail(refused);
            }
            JsonObject address = new JsonObject();
            server.add("addresses", request.account, fillAddress(address, request));
            return BackendServer.ok(null, "添加成功");
        });
        server.route("POST", "address/updateAddress", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            JsonObject address = server.mine("addresses", request.account, request.param("addressId"));
            if (address == null) {
                return BackendServer.fail("地址不存在");
            }
            String refused = refusedAddress(request);
            if (refused != null) {
                return BackendServer.fail(refused);
            }
            fillAddress(address, request);
            return BackendServer.ok(null, "修改成功");
        });
        server.route("DELETE", "address/deleteAddress", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            return server.remove("addresses", request.account, request.param("addressId"))
                    ? BackendServer.ok(null, "删除成功") : BackendServer.fail("地址不存在");
        });
    }

    /** One points account as the account list reads it (AcccountDetail). */
    private static Map<String, Object> accountRow(BackendServer server, BackendServer.Account account, JsonObject contractAccount) {
        double withdrawable = 0;
        double pending = 0;
        String recent = null;
        String next = null;
        for (JsonObject period : periods(contractAccount)) {
            String end = period.get("endDate").getAsString();
            if (period.get("status").getAsInt() == 1) {
                withdrawable += period.get("givenCoin").getAsDouble();
                recent = recent == null || end.compareTo(recent) < 0 ? end : recent;
            } else if (period.get("status").getAsInt() == 0) {
                pending += period.get("givenCoin").getAsDouble();
                next = next == null || end.compareTo(next) < 0 ? end : next;
            }
        }
        String id = contractAccount.get("id").getAsString();
        int records = 0;
        for (JsonObject deal : server.mine("deals", account)) {
            records += deal.get("contractAccountId").getAsString().equals(id) ? 1 : 0;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("contractAccountId", id);
        row.put("projectName", contractAccount.get("projectName").getAsString());
        row.put("roomNumberDesc", contractAccount.get("roomNumberDesc").getAsString());
        row.put("givenCoin", money(contractAccount.get("givenBalance").getAsDouble()));
        row.put("cashBackPrice", withdrawable == 0 ? "0" : money(withdrawable));
        row.put("unCashBackPrice", money(pending));
        row.put("cashType", contractAccount.get("cashType").getAsInt());
        row.put("cashStatus", contractAccount.get("cashStatus").getAsBoolean());
        row.put("recentCashBackDate", recent != null ? recent : next);
        row.put("nextCashBackDate", next);
        row.put("expireDate", contractAccount.has("expireDate") ? contractAccount.get("expireDate").getAsInt() : null);
        row.put("recordNum", records);
        return row;
    }

    private static List<JsonObject> periods(JsonObject contractAccount) {
        List<JsonObject> periods = new ArrayList<>();
        if (contractAccount.has("periods")) {
            for (JsonElement period : contractAccount.getAsJsonArray("periods")) {
                periods.add(period.getAsJsonObject());
            }
        }
        return periods;
    }

    private static String money(double amount) {
        return String.format("%.2f", amount);
    }

    /** One page (curPage from 1) of the records. */
    private static <T> List<T> page(List<T> records, String curPage, String pageSize) {
        int page = curPage.isEmpty() ? 1 : Integer.parseInt(curPage);
        int size = pageSize.isEmpty() ? records.size() : Integer.parseInt(pageSize);
        int from = Math.min(records.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(records.subList(from, Math.min(records.size(), from + size)));
    }

    /** The SMS code sent to the user's phone, checked for a pay password change of this kind. */
    private static Map<String, Object> checked(BackendServer server, BackendServer.Request request, String purpose) {
        if (!server.useSmsCode(request.account.phone, request.param("code"))) {
            return BackendServer.fail("验证码错误");
        }
        server.allowReset(purpose, request.account.phone);
        return BackendServer.ok(null, "验证成功");
    }

    private static Map<String, Object> setPayPassword(BackendServer server, BackendServer.Request request, String purpose) {
        if (request.account == null) {
            return BackendServer.needLogin();
        }
        if (!request.param("payPassWord").matches("[0-9a-fA-F]{32}")) {
            return BackendServer.fail("支付密码格式错误");
        }
        if (!server.useReset(purpose, request.account.phone)) {
            return BackendServer.fail("请先验证手机号");
        }
        request.account.payPassword = request.param("payPassWord").toLowerCase();
        return BackendServer.ok(null, "支付密码设置成功");
    }

    private static String refusedAddress(BackendServer.Request request) {
        if (request.param("receiver").trim().isEmpty()) {
            return "请填写收货人";
        }
        if (!request.param("tel").matches("1[3-9]\\d{9}")) {
            return "请输入有效的手机号";
        }
        if (request.param("province").trim().isEmpty() || request.param("city").trim().isEmpty() || request.param("address").trim().isEmpty()) {
            return "请填写完整地址";
        }
        return null;
    }

    private static JsonObject fillAddress(JsonObject address, BackendServer.Request request) {
        address.addProperty("receiver", request.param("receiver").trim());
        address.addProperty("receiverTel", request.param("tel"));
        address.addProperty("province", request.param("province").trim());
        address.addProperty("city", request.param("city").trim());
        address.addProperty("county", request.param("county").trim());
        address.addProperty("address", request.param("address").trim());
        address.addProperty("postage", request.param("province").trim().equals("海南省") ? 0 : 10);
        if (!address.has("defaultStatus")) {
            address.addProperty("defaultStatus", request.param("defaultStatus").equals("true"));
        }
        return address;
    }
}
