// Part of the backend stand-in (BackendServer): the points market, goods orders and coupons.
// Goods, categories, flash-sale prices, trade codes and records come from seed "market"; the
// users' coupons (store "coupons") and goods orders (store "goodsOrders") are kept in the store.
package cn.pelvimex.eshop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Market {
    static void register(final BackendServer server) {
        final JsonObject market = server.seed().getAsJsonObject("market");
        for (String kind : new String[]{"coupons", "goodsOrders"}) {
            for (JsonElement element : market.getAsJsonArray(kind)) {
                JsonObject record = element.getAsJsonObject().deepCopy();
                String id = record.get("id").getAsString();
                if (record.has("productPicture")) {
                    record.addProperty("productPicture", server.url() + record.get("productPicture").getAsString());
                }
                server.add(kind, accountById(server, record.get("accountId").getAsString()), record);
                record.addProperty("id", id);
            }
        }

        // The goods: all (market front page), by category and name, page by page, or those a coupon fits.
        server.route("GET", "integral/allIntegralProduct", request -> {
            List<Object> found = new ArrayList<>();
            JsonObject coupon = null;
            if (!request.param("couponId").isEmpty()) {
                coupon = couponById(server, request.param("couponId"));
                if (coupon == null) {
                    return BackendServer.fail("优惠券不存在");
                }
            }
            for (JsonElement element : market.getAsJsonArray("goods")) {
                JsonObject goods = element.getAsJsonObject();
                if ((request.param("type").isEmpty() || request.param("type").equals(goods.get("type").getAsString()))
                        && (goods.get("name").getAsString().contains(request.param("name"))
                        || request.param("name").equals(typeName(market, goods.get("type").getAsString())))
                        && (coupon == null || fits(coupon, goods.get("id").getAsString()))) {
                    found.add(goodsAnswer(server, goods));
                }
            }
            if (request.param("curPage").isEmpty()) {
                return BackendServer.ok(found);
            }
            return page(found, request);
        });
        server.route("GET", "integral/productType", request -> BackendServer.ok(market.get("types")));
        server.route("GET", "integral/getIntegralProductDetail", request -> {
            JsonObject goods = goods(market, request.param("productId"));
            return goods == null ? BackendServer.fail("商品不存在") : BackendServer.ok(goodsAnswer(server, goods));
        });

        // The order page: the default points account for this total and the default address.
        server.route("GET", "integral/default/account", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            double price = Double.parseDouble(request.param("price").isEmpty() ? "0" : request.param("price"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("useJiaFen", true);
            answer.put("postage", 0);
            for (JsonObject contractAccount : server.mine("contractAccounts", request.account)) {
                if (contractAccount.get("rentBalance").getAsDouble() >= price) {
                    Map<String, Object> jiaFenAccount = new LinkedHashMap<>();
                    jiaFenAccount.put("jiaFenAccountName", contractAccount.get("projectName").getAsString());
                    jiaFenAccount.put("jiaFenAccountType", "A");
                    jiaFenAccount.put("contractAccountId", contractAccount.get("id").getAsString());
                    jiaFenAccount.put("balance", contractAccount.get("rentBalance").getAsDouble());
                    answer.put("jiaFenAccount", jiaFenAccount);
                    break;
                }
            }
            for (JsonObject address : server.mine("addresses", request.account)) {
                if (answer.get("address") == null || address.has("defaultStatus") && address.get("defaultStatus").getAsBoolean()) {
                    answer.put("address", addressAnswer(address));
                    answer.put("postage", address.get("postage").getAsDouble());
                }
            }
            return BackendServer.ok(answer);
        });
        server.route("GET", "integral/account", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            return BackendServer.ok(server.payAccounts(request.account, contract -> 1));
        });

        // An exchange: checks the stock, the address, the coupon's rules and the points, keeps the
        // order unpaid and the coupon used.
        server.route("POST", "integral/IntegralExchange", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            JsonObject goods = goods(market, request.param("productId"));
            if (goods == null) {
                return BackendServer.fail("商品不存在");
            }
            int number = Integer.parseInt(request.param("number").isEmpty() ? "1" : request.param("number"));
            if (number < 1 || goods.get("stock").getAsInt() < number) {
                return BackendServer.fail("库存不足");
            }
            JsonObject address = server.mine("addresses", request.account, request.param("addressId"));
            if (address == null) {
                return BackendServer.fail("请选择收货地址");
            }
            double unitPrice = goods.get("price").getAsDouble();
            if (!request.param("seckillActivityId").isEmpty()) {
                JsonObject session = null;
                for (JsonElement element : market.getAsJsonArray("seckill")) {
                    JsonObject candidate = element.getAsJsonObject();
                    if (candidate.get("id").getAsString().equals(request.param("seckillActivityId"))
                            && candidate.get("productId").getAsString().equals(goods.get("id").getAsString())) {
                        session = candidate;
                    }
                }
                if (session == null) {
                    return BackendServer.fail("秒杀活动已结束");
                }
                unitPrice = session.get("price").getAsDouble();
            }
            double total = unitPrice * number;
            double couponPrice = 0;
            JsonObject coupon = null;
            if (!request.param("userCouponId").isEmpty()) {
                coupon = usableCoupon(server, request.account, request.param("userCouponId"), 0);
                if (coupon == null || !fits(coupon, goods.get("id").getAsString())) {
                    return BackendServer.fail("优惠券不可用");
                }
                couponPrice = couponCut(coupon, total);
                if (couponPrice < 0) {
                    return BackendServer.fail("未满足优惠券使用条件");
                }
            }
            double postage = address.get("postage").getAsDouble();
            double payment = Math.max(0, total - couponPrice) + postage;
            int payWay = Integer.parseInt(request.param("payWay").isEmpty() ? "2" : request.param("payWay"));
            JsonObject contractAccount = null;
            if (payWay == 2) {
                contractAccount = server.mine("contractAccounts", request.account, request.param("contractAccountId"));
                if (contractAccount == null) {
                    return BackendServer.fail("请选择积分账户");
                }
                if (balance(contractAccount, request.param("jiaFenAccountType")) < payment) {
                    return BackendServer.fail("积分不足");
                }
            }
            goods.addProperty("stock", goods.get("stock").getAsInt() - number);
            goods.addProperty("sales", goods.get("sales").getAsInt() + number);
            if (coupon != null) {
                coupon.addProperty("used", true);
            }
            JsonObject order = new JsonObject();
            order.addProperty("accountId", request.account.id);
            order.addProperty("orderNumber", "G" + System.currentTimeMillis());
            order.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.addProperty("productId", goods.get("id").getAsString());
            order.addProperty("productName", goods.get("name").getAsString());
            order.addProperty("productPicture", server.url() + goods.get("picture").getAsString());
            order.addProperty("productPrice", unitPrice);
            order.addProperty("number", number);
            order.addProperty("postage", postage);
            order.addProperty("totalPrice", total + postage);
            order.addProperty("couponPrice", couponPrice);
            order.addProperty("paymentPrice", payment);
            order.addProperty("payWay", payWay);
            order.addProperty("status", 0);
            order.addProperty("comment", request.param("comment"));
            if (coupon != null) {
                order.addProperty("userCouponId", coupon.get("id").getAsString());
            }
            JsonObject orderAddress = new JsonObject();
            Map<String, Object> shown = addressAnswer(address);
            orderAddress.addProperty("name", (String) shown.get("receiver"));
            orderAddress.addProperty("phone", (String) shown.get("receiverTel"));
            orderAddress.addProperty("address", "" + shown.get("province") + shown.get("city") + shown.get("county") + shown.get("address"));
            order.add("address", orderAddress);
            if (contractAccount != null) {
                order.add("account", accountOf(contractAccount, request.param("jiaFenAccountType")));
            }
            server.add("goodsOrders", request.account, order);
            return BackendServer.ok(payAnswer(order, request.param("jiaFenAccountType")));
        });

        // Paying an unpaid order with points, once the pay password matches.
        server.route("POST", "integral/wallet/{orderId}/back", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            JsonObject order = server.mine("goodsOrders", request.account, request.path.get("orderId"));
            if (order == null || order.get("status").getAsInt() != 0) {
                return BackendServer.fail("订单状态已变更");
            }
            double price = order.get("paymentPrice").getAsDouble();
            String type = request.param("jiaFenAccountType");
            JsonObject contractAccount = server.mine("contractAccounts", request.account, request.param("contractAccountId"));
            String refusal;
            if ("B".equals(type) && contractAccount != null) {
                refusal = server.payWithPoints(request.account, request.param("payPwd"), contractAccount.get("id").getAsString(), 0);
                if (refusal == null && contractAccount.get("givenBalance").getAsDouble() < price) {
                    refusal = "积分不足";
                }
                if (refusal == null) {
                    contractAccount.addProperty("givenBalance", contractAccount.get("givenBalance").getAsDouble() - price);
                }
            } else {
                refusal = server.payWithPoints(request.account, request.param("payPwd"), request.param("contractAccountId"), price);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("orderId", order.get("id").getAsString());
            answer.put("price", price);
            if (refusal != null) {
                answer.put("status", 1);
                return BackendServer.ok(answer, refusal);
            }
            order.addProperty("status", 1);
            order.addProperty("payWay", 2);
            order.add("account", accountOf(contractAccount, type));
            answer.put("status", 0);
            return BackendServer.ok(answer);
        });

        // The user's goods orders: by tab (0 unpaid, 1 awaiting delivery, 2 shipped, 3 completed, 5 refunds).
        server.route("GET", "orderProduct/list", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            int type = Integer.parseInt(request.param("type"));
            List<Object> found = new ArrayList<>();
            List<JsonObject> orders = server.mine("goodsOrders", request.account);
            for (int i = orders.size() - 1; i >= 0; i--) {
                int status = orders.get(i).get("status").getAsInt();
                if (status == type || type == 5 && status == 6) {
                    found.add(orders.get(i));
                }
            }
            return BackendServer.ok(pageOf(found, request));
        });
        server.route("GET", "orderInfo/{orderId}", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            JsonObject order = server.mine("goodsOrders", request.account, request.path.get("orderId"));
            if (order == null) {
                return BackendServer.fail("订单不存在");
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("orderDetail", order);
            answer.put("address", order.get("address"));
            answer.put("account", order.get("account"));
            answer.put("expressInfo", order.get("expressInfo"));
            answer.put("expressDetail", order.get("expressDetail"));
            return BackendServer.ok(answer);
        });
        // A change of an order, by type: 0 pay (by payWay), 1 cancel, 2 delete, 3 refund, 4 confirm receipt.
        server.route("POST", "orderProduct/{orderId}", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            JsonObject order = server.mine("goodsOrders", request.account, request.path.get("orderId"));
            if (order == null) {
                return BackendServer.fail("订单不存在");
            }
            int status = order.get("status").getAsInt();
            switch (Integer.parseInt(request.param("type"))) {
                case 0:
                    if (status != 0) {
                        break;
                    }
                    int payWay = Integer.parseInt(request.param("payWay").isEmpty() ? "2" : request.param("payWay"));
                    order.addProperty("payWay", payWay);
                    return BackendServer.ok(payAnswer(order, request.param("jiaFenAccountType")));
                case 1:
                    if (status != 0) {
                        break;
                    }
                    restock(market, order);
                    server.remove("goodsOrders", request.account, order.get("id").getAsString());
                    return BackendServer.ok(true);
                case 2:
                    if (status != 3 && status != 6) {
                        break;
                    }
                    server.remove("goodsOrders", request.account, order.get("id").getAsString());
                    return BackendServer.ok(true);
                case 3:
                    if (status != 1 && status != 2) {
                        break;
                    }
                    order.addProperty("status", 5);
                    order.addProperty("refundReason", request.param("remark"));
                    return BackendServer.ok(true);
                case 4:
                    if (status != 2) {
                        break;
                    }
                    order.addProperty("status", 3);
                    return BackendServer.ok(true);
                default:
                    break;
            }
            return BackendServer.fail("订单状态已变更，请刷新");
        });

        // Coupons: the user's unused ones, or those usable for a kind of order (useType 0 goods, 1 hotels, 2 activities).
        server.route("GET", "coupon/new", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            List<Object> found = new ArrayList<>();
            for (JsonObject coupon : server.mine("coupons", request.account)) {
                if (coupon.get("used").getAsBoolean()) {
                    continue;
                }
                if (!request.param("useType").isEmpty()
                        && (coupon.get("useType").getAsInt() != Integer.parseInt(request.param("useType"))
                        || request.param("useType").equals("0") && !fits(coupon, request.param("correlationId")))) {
                    continue;
                }
                JsonObject answer = coupon.deepCopy();
                answer.addProperty("userCouponId", coupon.get("id").getAsString());
                answer.addProperty("available", true);
                // As its lists find them: every hotel (mallBusinessHotels), every activity (activities),
                // the goods it fits (integral/allIntegralProduct with its couponId).
                int useType = coupon.get("useType").getAsInt();
                int scopeNum = useType == 1 ? server.seed().getAsJsonObject("hotels").getAsJsonArray("hotels").size()
                        : useType == 2 ? server.seed().getAsJsonObject("activities").getAsJsonArray("list").size() : 0;
                for (JsonElement goods : market.getAsJsonArray("goods")) {
                    scopeNum += fits(coupon, goods.getAsJsonObject().get("id").getAsString()) ? 1 : 0;
                }
                answer.addProperty("scopeNum", scopeNum);
                found.add(answer);
            }
            return BackendServer.ok(found);
        });

        // The trade code and the records paid with it.
        server.route("GET", "account/tradeCode/current", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("tradeCode", market.getAsJsonObject("tradeCodes").get(request.account.id).getAsString());
            return BackendServer.ok(answer);
        });
        server.route("GET", "account/tradeCode/tradeRecords", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            List<Object> found = new ArrayList<>();
            for (JsonElement element : market.getAsJsonArray("tradeRecords")) {
                if (element.getAsJsonObject().get("accountId").getAsString().equals(request.account.id)) {
                    found.add(element);
                }
            }
            return page(found, request);
        });
    }

    private static BackendServer.Account accountById(BackendServer server, String id) {
        for (BackendServer.Account account : server.accounts.values()) {
            if (account.id.equals(id)) {
                return account;
            }
        }
        throw new IllegalArgumentException("no account " + id);
    }

    private static JsonObject goods(JsonObject market, String id) {
        for (JsonElement element : market.getAsJsonArray("goods")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The name of a category: a name keyword matches the goods' names and their category's. */
    private static String typeName(JsonObject market, String type) {
        for (JsonElement element : market.getAsJsonArray("types")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(type)) {
                return element.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private static JsonObject couponById(BackendServer server, String couponId) {
        for (BackendServer.Account account : server.accounts.values()) {
            for (JsonObject coupon : server.mine("coupons", account)) {
                if (coupon.get("couponId").getAsString().equals(couponId)) {
                    return coupon;
                }
            }
        }
        return null;
    }

    /** The user's coupon with the id, when it is unused and of the use type (0 goods, 1 hotels, 2 activities); else null. */
    static JsonObject usableCoupon(BackendServer server, BackendServer.Account account, String userCouponId, int useType) {
        JsonObject coupon = server.mine("coupons", account, userCouponId);
        return coupon == null || coupon.get("used").getAsBoolean() || coupon.get("useType").getAsInt() != useType ? null : coupon;
    }

    /** What a coupon takes off a total, by its rule: 0 a cut, 1 a cut from a sum up (-1 below it), 2 a discount. */
    static double couponCut(JsonObject coupon, double total) {
        switch (coupon.get("couponRule").getAsInt()) {
            case 0:
                return coupon.get("cutPrice").getAsDouble();
            case 1:
                return total < coupon.get("fullPrice").getAsDouble() ? -1 : coupon.get("fullCutPrice").getAsDouble();
            default:
                return total * (1 - coupon.get("discount").getAsDouble());
        }
    }

    /** Whether a goods coupon fits the goods: those it names, or all when it names none. */
    private static boolean fits(JsonObject coupon, String productId) {
        if (coupon.get("useType").getAsInt() != 0) {
            return false;
        }
        if (!coupon.has("productIds")) {
            return true;
        }
        for (JsonElement id : coupon.getAsJsonArray("productIds")) {
            if (id.getAsString().equals(productId)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> goodsAnswer(BackendServer server, JsonObject goods) {
        Map<String, Object> answer = new LinkedHashMap<>();
        String id = goods.get("id").getAsString();
        answer.put("id", id);
        answer.put("name", goods.get("name").getAsString());
        List<String> picture = new ArrayList<>();
        picture.add(server.url() + goods.get("picture").getAsString());
        answer.put("picture", picture);
        answer.put("price", goods.get("price").getAsDouble());
        answer.put("stock", goods.get("stock").getAsInt());
        answer.put("sales", goods.get("sales").getAsInt());
        answer.put("topStatus", goods.get("topStatus").getAsBoolean());
        answer.put("shareText", goods.get("name").getAsString());
        answer.put("detailUrl", server.url() + "page/goods?id=" + id + "&serviceAddress=" + server.url());
        return answer;
    }

    /** An address record in the keys the order screens read, whichever keys it was kept under. */
    private static Map<String, Object> addressAnswer(JsonObject address) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", address.get("id").getAsString());
        answer.put("receiver", text(address, "receiver", "name"));
        answer.put("receiverTel", text(address, "receiverTel", "phone"));
        answer.put("province", address.has("province") ? text(address, "province", "province") : text(address, "area", "area"));
        answer.put("city", text(address, "city", "city"));
        answer.put("county", text(address, "county", "county"));
        answer.put("address", text(address, "address", "address"));
        return answer;
    }

    private static String text(JsonObject record, String key, String otherKey) {
        JsonElement value = record.has(key) ? record.get(key) : record.get(otherKey);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static double balance(JsonObject contractAccount, String type) {
        return contractAccount.get("B".equals(type) ? "givenBalance" : "rentBalance").getAsDouble();
    }

    private static JsonObject accountOf(JsonObject contractAccount, String type) {
        JsonObject account = new JsonObject();
        account.addProperty("contractAccountId", contractAccount.get("id").getAsString());
        account.addProperty("jiaFenAccountName", contractAccount.get("projectName").getAsString());
        account.addProperty("jiaFenAccountType", "B".equals(type) ? "B" : "A");
        return account;
    }

    /** What an order is paid by: its id and price, the points account, or the Alipay/WeChat order text. */
    private static Map<String, Object> payAnswer(JsonObject order, String type) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("orderId", order.get("id").getAsString());
        answer.put("price", order.get("paymentPrice").getAsDouble());
        answer.put("payWay", order.get("payWay").getAsInt());
        if (order.has("account")) {
            answer.put("contractAccountId", order.getAsJsonObject("account").get("contractAccountId").getAsString());
            answer.put("jiaFenAccountType", order.getAsJsonObject("account").get("jiaFenAccountType").getAsString());
        }
        answer.put("alipay", "");
        answer.put("wechatPay", "{}");
        return answer;
    }

    private static void restock(JsonObject market, JsonObject order) {
        JsonObject goods = goods(market, order.get("productId").getAsString());
        if (goods != null) {
            goods.addProperty("stock", goods.get("stock").getAsInt() + order.get("number").getAsInt());
        }
    }

    private static List<Object> pageOf(List<Object> all, BackendServer.Request request) {
        int curPage = request.param("curPage").isEmpty() ? 1 : Integer.parseInt(request.param("curPage"));
        int pageSize = request.param("pageSize").isEmpty() ? 10 : Integer.parseInt(request.param("pageSize"));
        int from = Math.min(all.size(), Math.max(0, (curPage - 1) * pageSize));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** One page of a list with api_page (totalPages, totalRows). */
    private static Map<String, Object> page(List<Object> all, BackendServer.Request request) {
        Map<String, Object> answer = BackendServer.ok(pageOf(all, request));
        int pageSize = request.param("pageSize").isEmpty() ? 10 : Integer.parseInt(request.param("pageSize"));
        Map<String, Object> apiPage = new LinkedHashMap<>();
        apiPage.put("totalPages", (all.size() + pageSize - 1) / pageSize);
        apiPage.put("totalRows", all.size());
        answer.put("api_page", apiPage);
        return answer;
    }
}
