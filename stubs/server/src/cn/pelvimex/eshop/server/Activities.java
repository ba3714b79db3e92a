// Part of the backend stand-in (BackendServer): travel activities, sign-ups and activity orders.
// The activities (seed "activities": prices for adults and children, places, dates counted from
// today) each have a small page served here; a sign-up checks places, travellers, points and
// keeps the order (store "activityOrders"); points pass through the shared payWithPoints.
// Order states, as the app's tabs ask for them: 0 unpaid, 1 to travel, 2 travelled,
// 3 completed, 5 refund (refundStasus 0 in progress, 1 refunded).
package cn.pelvimex.eshop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Activities {
    private static final String ORDERS = "activityOrders";

    static void register(final BackendServer server) {
        final JsonObject seed = server.seed().getAsJsonObject("activities");
        final Map<String, JsonObject> activities = new LinkedHashMap<>();
        for (JsonElement element : seed.getAsJsonArray("list")) {
            JsonObject activity = element.getAsJsonObject().deepCopy();
            LocalDate start = LocalDate.now().plusDays(activity.get("startInDays").getAsInt());
            activity.addProperty("startDate", start.toString());
            activity.addProperty("endDate", start.plusDays(activity.get("days").getAsInt() - 1).toString());
            activity.addProperty("cover", server.url() + activity.get("cover").getAsString());
            activities.put(activity.get("activityId").getAsString(), activity);
        }
        for (JsonElement element : seed.getAsJsonArray("orders")) {
            JsonObject stored = element.getAsJsonObject();
            BackendServer.Account account = byId(server, stored.get("accountId").getAsString());
            List<JsonObject> tourists = new ArrayList<>();
            for (JsonElement id : stored.getAsJsonArray("touristIds")) {
                tourists.add(server.mine("tourists", account, id.getAsString()));
            }
            JsonObject order = order(server, activities.get(stored.get("activityId").getAsString()), tourists,
                    tourists.get(0).get("userName").getAsString(), tourists.get(0).get("phone").getAsString(),
                    stored.get("payWay").getAsInt(), stored.get("contractAccountId").getAsString(),
                    stored.get("jiaFenAccountType").getAsString(), 0);
            order.addProperty("state", stored.get("state").getAsInt());
            if (stored.has("refundStasus")) {
                order.addProperty("refundStasus", stored.get("refundStasus").getAsInt());
            }
            order.addProperty("accountId", account.id);
            order.addProperty("id", stored.get("id").getAsString());
            order.addProperty("activityOrderId", stored.get("id").getAsString());
            keep(server, ORDERS, order);
        }

        server.route("GET", "activities", request -> {
            List<JsonObject> list = new ArrayList<>();
            // A coupon's activities are all of them: a sign-up takes any activity coupon.
            for (JsonObject activity : activities.values()) {
                JsonObject item = activity.deepCopy();
                item.addProperty("detailUrl", server.url() + "activity/" + activity.get("activityId").getAsString() + "/page");
                list.add(item);
            }
            int pageSize = request.param("pageSize").isEmpty() ? 10 : Integer.parseInt(request.param("pageSize"));
            return BackendServer.ok(page(list, request.param("curPage"), pageSize));
        });
        server.route("GET", "activity/{activityId}/page", request -> {
            JsonObject activity = activities.get(request.path.get("activityId"));
            if (activity == null) {
                return BackendServer.fail("活动不存在");
            }
            return new BackendServer.Raw(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + activity.get("name").getAsString()
                    + "</title></head><body><h1>" + activity.get("name").getAsString() + "</h1><p>" + activity.get("startDate").getAsString()
                    + " 至 " + activity.get("endDate").getAsString() + "</p><p>成人 " + activity.get("price").getAsDouble() + " 积分，儿童 "
                    + activity.get("childPrice").getAsDouble() + " 积分，剩余名额 " + activity.get("places").getAsInt() + "</p><p>"
                    + activity.get("intro").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
        // The points accounts that may pay for an activity, each with both balances.
        server.route("GET", "activity/account", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            return BackendServer.ok(server.payAccounts(request.account, contract -> 1));
        });
        // The first balance that covers the price; none: pay by money.
        server.route("GET", "activity/default/account", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            double price = request.param("price").isEmpty() ? 0 : Double.parseDouble(request.param("price"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("useJiaFen", true);
            for (String type : new String[]{"A", "B"}) {
                for (JsonObject contractAccount : server.mine("contractAccounts", request.account)) {
                    double balance = contractAccount.get(balanceKey(type)).getAsDouble();
                    if (balance >= price && !answer.containsKey("jiaFenAccount")) {
                        Map<String, Object> account = new LinkedHashMap<>();
                        account.put("jiaFenAccountName", contractAccount.get("projectName").getAsString());
                        account.put("jiaFenAccountType", type);
                        account.put("contractAccountId", contractAccount.get("id").getAsString());
                        account.put("balance", balance);
                        answer.put("jiaFenAccount", account);
                    }
                }
            }
            return BackendServer.ok(answer);
        });
        server.route("POST", "activityOrder", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            JsonObject activity = activities.get(request.param("activityId"));
            if (activity == null) {
                return BackendServer.fail("活动不存在");
            }
            List<JsonObject> tourists = new ArrayList<>();
            for (String id : request.param("touristIds").split(",")) {
                JsonObject tourist = server.mine("tourists", request.account, id.trim());
                if (tourist == null) {
                    return BackendServer.fail("请选择出行人");
                }
                tourists.add(tourist);
            }
            if (request.param("contact").isEmpty() || request.param("phone").isEmpty()) {
                return BackendServer.fail("请选择联系人");
            }
            if (activity.get("places").getAsInt() < tourists.size()) {
                return BackendServer.fail("名额不足，剩余" + activity.get("places").getAsInt() + "个名额");
            }
            int payWay = Integer.parseInt(request.param("payWay"));
            double couponPrice = 0;
            JsonObject order = order(server, activity, tourists, request.param("contact"), request.param("phone"), payWay,
                    request.param("contractAccountId"), request.param("jiaFenAccountType"), 0);
            if (!request.param("userCouponId").isEmpty()) {
                JsonObject coupon = Market.usableCoupon(server, request.account, request.param("userCouponId"), 2);
                if (coupon == null) {
                    return BackendServer.fail("优惠券不可用");
                }
                couponPrice = couponReduce(coupon, order.get("totalPrice").getAsDouble());
                order = order(server, activity, tourists, request.param("contact"), request.param("phone"), payWay,
                        request.param("contractAccountId"), request.param("jiaFenAccountType"), couponPrice);
                order.addProperty("userCouponId", request.param("userCouponId"));
            }
            double price = order.get("paymentPrice").getAsDouble();
            if (payWay == 2) {
                if (request.account.payPassword == null) {
                    return BackendServer.fail("请先设置支付密码");
                }
                String refusal = enough(server, request.account, request.param("contractAccountId"), request.param("jiaFenAccountType"), price);
                if (refusal != null) {
                    return BackendServer.fail(refusal);
                }
            }
            if (!request.param("userCouponId").isEmpty()) {
                Market.usableCoupon(server, request.account, request.param("userCouponId"), 2).addProperty("used", true);
            }
            activity.addProperty("places", activity.get("places").getAsInt() - tourists.size());
            order.addProperty("state", 0);
            server.add(ORDERS, request.account, order);
            order.addProperty("activityOrderId", order.get("id").getAsString());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("orderId", order.get("id").getAsString());
            answer.put("price", price);
            answer.put("payWay", payWay);
            answer.put("contractAccountId", request.param("contractAccountId"));
            answer.put("jiaFenAccountType", request.param("jiaFenAccountType"));
            // Alipay and WeChat can't be had here: their orders stay unpaid.
            answer.put("alipay", "");
            answer.put("wechatPay", "{}");
            return BackendServer.ok(answer, "下单成功");
        });
        server.route("GET", "activityOrder/list", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : server.mine(ORDERS, request.account)) {
                if (order.get("state").getAsString().equals(request.param("type"))) {
                    list.add(0, order);
                }
            }
            return BackendServer.ok(page(list, request.param("curPage"), 10));
        });
        server.route("GET", "activityOrder/{orderId}/detail", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            JsonObject order = server.mine(ORDERS, request.account, request.path.get("orderId"));
            return order == null ? BackendServer.fail("订单不存在") : BackendServer.ok(order);
        });
        // type 0 pay (points: confirm the account; money: the payment's parameters), 1 cancel an
        // unpaid order, 2 delete a finished one, 3 ask a refund with a reason ("comment").
        server.route("POST", "activityOrder/{orderId}", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            JsonObject order = server.mine(ORDERS, request.account, request.path.get("orderId"));
            if (order == null) {
                return BackendServer.fail("订单不存在");
            }
            int state = order.get("state").getAsInt();
            int type = Integer.parseInt(request.param("type"));
            if (type == 0 || type == 1) {
                if (state != 0) {
                    return BackendServer.fail("订单状态已变更，请刷新");
                }
                if (type == 1) {
                    JsonObject activity = activities.get(order.get("activityId").getAsString());
                    activity.addProperty("places", activity.get("places").getAsInt() + order.getAsJsonArray("tourists").size());
                    server.remove(ORDERS, request.account, order.get("id").getAsString());
                    return BackendServer.ok(true, "订单已取消");
                }
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("orderId", order.get("id").getAsString());
                answer.put("price", order.get("paymentPrice").getAsDouble());
                if (request.param("payWay").equals("2")) {
                    String refusal = enough(server, request.account, request.param("contractAccountId"), request.param("jiaFenAccountType"),
                            order.get("paymentPrice").getAsDouble());
                    return refusal == null ? BackendServer.ok(answer) : BackendServer.fail(refusal);
                }
                answer.put("payWay", Integer.parseInt(request.param("payWay")));
                answer.put("alipay", "");
                answer.put("wechatPay", "{}");
                return BackendServer.ok(answer);
            }
            if (type == 2) {
                if (state != 3 && !(state == 5 && order.has("refundStasus") && order.get("refundStasus").getAsInt() == 1)) {
                    return BackendServer.fail("该订单不能删除");
                }
                server.remove(ORDERS, request.account, order.get("id").getAsString());
                return BackendServer.ok(true, "删除成功");
            }
            if (type == 3) {
                if (state != 1) {
                    return BackendServer.fail("该订单不能退款");
                }
                if (request.param("comment").trim().isEmpty()) {
                    return BackendServer.fail("请填写退款理由");
                }
                JsonObject activity = activities.get(order.get("activityId").getAsString());
                LocalDate lastDay = LocalDate.parse(order.get("startDate").getAsString()).minusDays(activity.get("refundDaysBefore").getAsInt());
                if (LocalDate.now().isAfter(lastDay)) {
                    return BackendServer.ok(false, "超过活动规定的退款时间");
                }
                order.addProperty("state", 5);
                order.addProperty("refundStasus", 0);
                order.addProperty("refundReason", request.param("comment"));
                return BackendServer.ok(true, "已申请退款");
            }
            return BackendServer.fail("不支持的操作");
        });
        // Paying an unpaid order with points: status 0 paid; otherwise why not, in api_message.
        server.route("POST", "activityOrder/wallet/{orderId}/back", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            JsonObject order = server.mine(ORDERS, request.account, request.path.get("orderId"));
            if (order == null || order.get("state").getAsInt() != 0) {
                return BackendServer.fail("订单状态已变更，请刷新");
            }
            double price = order.get("paymentPrice").getAsDouble();
            String type = request.param("jiaFenAccountType");
            String refusal = enough(server, request.account, request.param("contractAccountId"), type, price);
            if (refusal == null) {
                refusal = server.payWithPoints(request.account, request.param("payPwd"), request.param("contractAccountId"), "B".equals(type) ? 0 : price);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("orderId", order.get("id").getAsString());
            answer.put("price", price);
            if (refusal != null) {
                answer.put("status", 1);
                return BackendServer.ok(answer, refusal);
            }
            if ("B".equals(type)) {
                JsonObject contractAccount = server.mine("contractAccounts", request.account, request.param("contractAccountId"));
                contractAccount.addProperty("givenBalance", contractAccount.get("givenBalance").getAsDouble() - price);
            }
            order.addProperty("state", 1);
            order.addProperty("payWay", 2);
            order.add("accountInfo", accountInfo(server, request.account, request.param("contractAccountId"), type));
            answer.put("status", 0);
            return BackendServer.ok(answer, "支付成功");
        });
    }

    /** An order as both the list's rows and the detail screens read it. */
    private static JsonObject order(BackendServer server, JsonObject activity, List<JsonObject> tourists, String contact, String phone,
                                    int payWay, String contractAccountId, String jiaFenAccountType, double couponPrice) {
        int adults = 0;
        JsonArray names = new JsonArray();
        for (JsonObject tourist : tourists) {
            // As the app counts them: over 12 an adult, else (or unreadable) a child.
            if (age(tourist.get("IDCard").getAsString()) > 12) {
                adults++;
            }
            JsonObject name = new JsonObject();
            name.addProperty("userName", tourist.get("userName").getAsString());
            names.add(name);
        }
        int children = tourists.size() - adults;
        double total = adults * activity.get("price").getAsDouble() + children * activity.get("childPrice").getAsDouble();
        JsonObject order = new JsonObject();
        order.addProperty("activityId", activity.get("activityId").getAsString());
        order.addProperty("activityOrderNo", "HD" + System.currentTimeMillis() % 100000000 + server.newId());
        order.addProperty("activityName", activity.get("name").getAsString());
        order.add("cover", activity.get("cover"));
        order.addProperty("createDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        order.addProperty("startDate", activity.get("startDate").getAsString());
        order.addProperty("endDate", activity.get("endDate").getAsString());
        order.addProperty("businessPhone", "02800000000");
        order.addProperty("payWay", payWay);
        order.addProperty("adultNum", adults);
        order.addProperty("childNum", children);
        order.addProperty("activityPrice", activity.get("price").getAsDouble());
        order.addProperty("activityChildPrice", activity.get("childPrice").getAsDouble());
        order.addProperty("totalPrice", total);
        order.addProperty("couponPrice", couponPrice);
        order.addProperty("paymentPrice", Math.max(0, total - couponPrice));
        order.addProperty("contact", contact);
        order.addProperty("phone", phone);
        order.add("tourists", names);
        if (payWay == 2) {
            BackendServer.Account account = byId(server, tourists.get(0).get("accountId").getAsString());
            order.add("accountInfo", accountInfo(server, account, contractAccountId, jiaFenAccountType));
        }
        return order;
    }

    private static JsonObject accountInfo(BackendServer server, BackendServer.Account account, String contractAccountId, String type) {
        JsonObject contractAccount = server.mine("contractAccounts", account, contractAccountId);
        JsonObject info = new JsonObject();
        info.addProperty("jiaFenAccountName", contractAccount == null ? "" : contractAccount.get("projectName").getAsString());
        info.addProperty("jiaFenAccountType", type);
        info.addProperty("contractAccountId", contractAccountId);
        return info;
    }

    /** Null when the account's balance of that type (A rent, B given) covers the points. */
    private static String enough(BackendServer server, BackendServer.Account account, String contractAccountId, String type, double points) {
        JsonObject contractAccount = server.mine("contractAccounts", account, contractAccountId);
        if (contractAccount == null) {
            return "请选择积分账户";
        }
        return contractAccount.get(balanceKey(type)).getAsDouble() < points ? "积分不足" : null;
    }

    private static String balanceKey(String type) {
        return "B".equals(type) ? "givenBalance" : "rentBalance";
    }

    /** What a coupon takes off a total, by its rule: 0 cut, 1 cut above a sum, 2 discount. */
    private static double couponReduce(JsonObject coupon, double total) {
        switch (coupon.get("couponRule").getAsInt()) {
            case 0:
                return coupon.get("cutPrice").getAsDouble();
            case 1:
                return total > coupon.get("fullPrice").getAsDouble() ? coupon.get("fullCutPrice").getAsDouble() : 0;
            default:
                return total * (1 - coupon.get("discount").getAsDouble());
        }
    }

    /** Age in years from a mainland ID number's birth date; 0 when it has none readable. */
    static int age(String idCard) {
        try {
            LocalDate birth = LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return birth.getYear() < 1900 ? 0 : (int) java.time.temporal.ChronoUnit.YEARS.between(birth, LocalDate.now());
        } catch (Exception e) {
            return 0;
        }
    }

    private static <T> List<T> page(List<T> list, String curPage, int pageSize) {
        int page = curPage.isEmpty() ? 1 : Integer.parseInt(curPage);
        int from = Math.min(list.size(), (page - 1) * pageSize);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    private static BackendServer.Account byId(BackendServer server, String id) {
        for (BackendServer.Account account : server.accounts.values()) {
            if (account.id.equals(id)) {
                return account;
            }
        }
        return null;
    }

    /** Keeps a seed record under its own id. */
    private static void keep(BackendServer server, String kind, JsonObject record) {
        JsonObject copy = server.add(kind, byId(server, record.get("accountId").getAsString()), record.deepCopy());
        copy.addProperty("id", record.get("id").getAsString());
    }
}
