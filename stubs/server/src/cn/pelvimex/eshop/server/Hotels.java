// Part of the backend stand-in (BackendServer): hotels, bookings, hotel orders and collections.
// Hotels, rooms, nightly prices (priceByDay: other prices by days from today), stock (fullDays:
// days from today with no room left), photos, facilities and comments come from seed "hotels";
// the seed's orders are dated by days from today. Bookings, payments, collections and comments
// live in memory.
package cn.pelvimex.eshop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Hotels {
    private static final int PAGE_SIZE = 10;

    static void register(final BackendServer server) {
        final JsonObject seed = server.seed().getAsJsonObject("hotels");
        final Hotels hotels = new Hotels(server, seed);
        server.route("GET", "mallBusinessHotels", request -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement hotel : seed.getAsJsonArray("hotels")) {
                rows.add(listItem(server, hotel.getAsJsonObject()));
            }
            int page = Math.max(1, parseInt(request.param("curPage"), 1));
            int size = Math.max(1, parseInt(request.param("pageSize"), PAGE_SIZE));
            Map<String, Object> answer = BackendServer.ok(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
            Map<String, Object> apiPage = new LinkedHashMap<>();
            apiPage.put("totalPages", (rows.size() + size - 1) / size);
            apiPage.put("totalRows", rows.size());
            answer.put("api_page", apiPage);
            return answer;
        });
        server.route("GET", "v2.2/mallBusinessHotel/hresource/{hresourceId}/calendar", request -> {
            JsonObject room = hotels.room(request.path.get("hresourceId"));
            if (room == null) {
                return BackendServer.fail("房型不存在");
            }
            List<Object> days = new ArrayList<>();
            int count = seed.get("calendarDays").getAsInt();
            for (int i = 0; i < count; i++) {
                Map<String, Object> day = new LinkedHashMap<>();
                day.put("time", day(i));
                day.put("price", hotels.nightPrice(room, i));
                day.put("status", hotels.roomsLeft(room, i) > 0);
                days.add(day);
            }
            Map<String, Object> calendar = new LinkedHashMap<>();
            calendar.put("amount", 3);
            calendar.put("maxTime", day(count - 1));
            calendar.put("dateAndPrices", days);
            return BackendServer.ok(calendar);
        });
        server.route("GET", "v2.2/mallBusinessHotel/hresource/{hresourceId}", request -> {
            JsonObject room = hotels.room(request.path.get("hresourceId"));
            if (room == null) {
                return BackendServer.fail("房型不存在");
            }
            JsonObject answer = room.deepCopy();
            answer.add("pictureArr", hotels.urls(room.getAsJsonArray("pictureArr")));
            return BackendServer.ok(answer);
        });
        server.route("GET", "v2.2/mallBusinessHotel/{hotelId}", request -> {
            JsonObject hotel = hotels.hotel(request.path.get("hotelId"));
            if (hotel == null) {
                return BackendServer.fail("酒店不存在");
            }
            JsonObject detail = hotel.deepCopy();
            detail.remove("rooms");
            detail.remove("comments");
            detail.add("pictures", hotels.urls(hotel.getAsJsonArray("pictures")));
            detail.addProperty("detailUrl", server.url() + hotel.get("detailUrl").getAsString());
            detail.addProperty("collect", request.account != null && hotels.collection(request.account, hotel.get("id").getAsString()) != null);
            JsonArray rooms = new JsonArray();
            for (JsonElement element : hotel.getAsJsonArray("rooms")) {
                JsonObject room = element.getAsJsonObject().deepCopy();
                room.addProperty("picture", server.url() + room.get("picture").getAsString());
                room.addProperty("pictureNum", room.getAsJsonArray("pictureArr").size());
                rooms.add(room);
            }
            detail.add("hresources", rooms);
            return BackendServer.ok(detail);
        });
        server.route("GET", "mallBusinessHotel/{hotelId}/comments", request -> {
            JsonObject hotel = hotels.hotel(request.path.get("hotelId"));
            return hotel == null ? BackendServer.fail("酒店不存在") : BackendServer.ok(hotel.getAsJsonArray("comments"));
        });
        server.route("POST", "collection/{id}", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            String hotelId = request.path.get("id");
            if (hotels.hotel(hotelId) == null) {
                return BackendServer.fail("酒店不存在");
            }
            if (hotels.collection(request.account, hotelId) == null) {
                JsonObject record = new JsonObject();
                record.addProperty("hotelId", hotelId);
                server.add("hotelCollections", request.account, record);
            }
            return BackendServer.ok(null, "收藏成功");
        });
        server.route("DELETE", "collection/{id}", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            JsonObject record = hotels.collection(request.account, request.path.get("id"));
            if (record == null) {
                return BackendServer.fail("未收藏该酒店");
            }
            server.remove("hotelCollections", request.account, record.get("id").getAsString());
            return BackendServer.ok(null, "取消收藏成功");
        });
        server.route("GET", "collections", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject record : server.mine("hotelCollections", request.account)) {
                rows.add(listItem(server, hotels.hotel(record.get("hotelId").getAsString())));
            }
            return BackendServer.ok(rows);
        });
        server.route("GET", "orderHotel/integral/account", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            JsonObject hotel = hotels.hotel(request.param("hotelId"));
            return BackendServer.ok(server.payAccounts(request.account, contract -> hotels.discount(hotel, contract)));
        });
        server.route("GET", "orderHotel/integral/default/account", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            JsonObject hotel = hotels.hotel(request.param("hotelId"));
            double price = parseDouble(request.param("price"));
            Map<String, Object> answer = new LinkedHashMap<>();
            Map<String, Object> jiaFenAccount = new LinkedHashMap<>();
            answer.put("useJiaFen", false);
            answer.put("myProject", false);
            answer.put("jiaFenAccount", jiaFenAccount);
            for (JsonObject contract : server.mine("contractAccounts", request.account)) {
                double discount = hotels.discount(hotel, contract);
                for (String type : new String[]{"A", "B"}) {
                    double balance = contract.get("A".equals(type) ? "rentBalance" : "givenBalance").getAsDouble();
                    if (balance >= price * discount && !Boolean.TRUE.equals(answer.get("useJiaFen"))) {
                        answer.put("useJiaFen", true);
                        answer.put("myProject", hotels.myProject(hotel, contract));
                        jiaFenAccount.put("jiaFenAccountName", contract.get("projectName").getAsString());
                        jiaFenAccount.put("jiaFenAccountType", type);
                        jiaFenAccount.put("contractAccountId", contract.get("id").getAsString());
                        jiaFenAccount.put("balance", balance);
                        jiaFenAccount.put("discount", discount);
                    }
                }
            }
            return BackendServer.ok(answer);
        });
        server.route("POST", "v3/orderHotel", request -> request.account == null ? BackendServer.needLogin() : hotels.book(request));
        server.route("POST", "orderHotel/wallet/{orderId}/newBack", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            JsonObject order = server.mine("hotelOrders", request.account, request.path.get("orderId"));
            if (order == null) {
                return BackendServer.fail("订单不存在");
            }
            if (order.get("state").getAsInt() != 0) {
                return BackendServer.fail("订单已支付或已取消");
            }
            String contractAccountId = request.param("contractAccountId").isEmpty() ? order.get("contractAccountId").getAsString() : request.param("contractAccountId");
            String type = request.param("jiaFenAccountType").isEmpty() ? order.get("jiaFenAccountType").getAsString() : request.param("jiaFenAccountType");
            double price = order.get("paymentPrice").getAsDouble();
            String refusal = hotels.pay(request.account, request.param("payPwd"), contractAccountId, type, price);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("orderId", order.get("id").getAsString());
            result.put("price", price);
            if (refusal != null) {
                result.put("status", 1);
                return BackendServer.ok(result, refusal);
            }
            order.addProperty("state", 1);
            order.addProperty("payWay", 2);
            order.addProperty("contractAccountId", contractAccountId);
            order.addProperty("jiaFenAccountType", type);
            hotels.describe(order, request.account);
            result.put("status", 0);
            return BackendServer.ok(result, "支付成功");
        });
        server.route("POST", "orderHotel/{orderId}/comment", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            JsonObject order = server.mine("hotelOrders", request.account, request.path.get("orderId"));
            if (order == null || order.get("state").getAsInt() != 3) {
                return BackendServer.fail("该订单不能评价");
            }
            if (request.param("comment").trim().isEmpty()) {
                return BackendServer.fail("请输入您的评价内容");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("userName", request.account.name);
            comment.addProperty("createDate", day(0));
            comment.addProperty("comment", request.param("comment"));
            for (String star : new String[]{"environmental", "service", "traffic", "performance"}) {
                comment.addProperty(star, Math.max(0, Math.min(5, request.param(star).isEmpty() ? 5 : parseDouble(request.param(star)))));
            }
            hotels.hotel(order.get("hotelId").getAsString()).getAsJsonArray("comments").add(comment);
            order.addProperty("state", 4);
            return BackendServer.ok(null, "评价成功");
        });
        server.route("POST", "orderHotel/{orderId}", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            JsonObject order = server.mine("hotelOrders", request.account, request.path.get("orderId"));
            if (order == null) {
                return BackendServer.fail("订单不存在");
            }
            return hotels.handle(request, order);
        });
        server.route("GET", "orderHotel/list", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            int type = parseInt(request.param("type"), 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : server.mine("hotelOrders", request.account)) {
                if (order.get("state").getAsInt() == type) {
                    rows.add(0, order);
                }
            }
            int page = Math.max(1, parseInt(request.param("curPage"), 1));
            return BackendServer.ok(rows.subList(Math.min(rows.size(), (page - 1) * PAGE_SIZE), Math.min(rows.size(), page * PAGE_SIZE)));
        });
        server.route("GET", "orderHotel/{orderId}/detail", request -> {
            if (request.account == null) {
                return BackendServer.needLogin();
            }
            JsonObject order = server.mine("hotelOrders", request.account, request.path.get("orderId"));
            return order == null ? BackendServer.fail("订单不存在") : BackendServer.ok(order);
        });
    }

    private final BackendServer server;
    private final JsonObject seed;
    /** Rooms booked by room and day ("r11 2026-12-20"). */
    private final Map<String, Integer> booked = new HashMap<>();

    private Hotels(BackendServer server, JsonObject seed) {
        this.server = server;
        this.seed = seed;
        for (JsonElement element : seed.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject().deepCopy();
            BackendServer.Account account = account(order.get("accountId").getAsString());
            String id = order.get("id").getAsString();
            JsonObject room = room(order.get("hresourceId").getAsString());
            int start = order.get("startInDays").getAsInt();
            int nights = order.get("nights").getAsInt();
            double total = 0;
            for (int i = 0; i < nights; i++) {
                total += nightPrice(room, start + i) * order.get("roomCount").getAsInt();
            }
            order.addProperty("startDate", day(start));
            order.addProperty("endDate", day(start + nights));
            order.addProperty("totalPrice", total);
            double discount = discount(hotelOf(room), server.mine("contractAccounts", account, order.get("contractAccountId").getAsString()));
            order.addProperty("discountPrice", round(total * (1 - discount)));
            order.addProperty("couponPrice", 0);
            order.addProperty("paymentPrice", round(total * discount));
            server.add("hotelOrders", account, order);
            order.addProperty("id", id);
            order.addProperty("createDate", day(Math.min(start, 0) - 1) + " 10:00:00");
            describe(order, account);
        }
    }

    private BackendServer.Account account(String id) {
        for (BackendServer.Account account : server.accounts.values()) {
            if (account.id.equals(id)) {
                return account;
            }
        }
        return null;
    }

    JsonObject hotel(String id) {
        for (JsonElement hotel : seed.getAsJsonArray("hotels")) {
            if (hotel.getAsJsonObject().get("id").getAsString().equals(id)) {
                return hotel.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject room(String id) {
        for (JsonElement hotel : seed.getAsJsonArray("hotels")) {
            for (JsonElement room : hotel.getAsJsonObject().getAsJsonArray("rooms")) {
                if (room.getAsJsonObject().get("hresourceId").getAsString().equals(id)) {
                    return room.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject hotelOf(JsonObject room) {
        for (JsonElement hotel : seed.getAsJsonArray("hotels")) {
            if (hotel.getAsJsonObject().getAsJsonArray("rooms").contains(room)) {
                return hotel.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject collection(BackendServer.Account account, String hotelId) {
        for (JsonObject record : server.mine("hotelCollections", account)) {
            if (record.get("hotelId").getAsString().equals(hotelId)) {
                return record;
            }
        }
        return null;
    }

    /** A hotel as the list rows read it (HotelListBean.ApiDataBean): its cheapest room. */
    static Map<String, Object> listItem(BackendServer server, JsonObject hotel) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (String key : new String[]{"id", "name", "address", "attributionAddress"}) {
            item.put(key, hotel.get(key).getAsString());
        }
        item.put("picture", server.url() + hotel.getAsJsonArray("pictures").get(0).getAsString());
        item.put("commentGrade", (int) Math.round(hotel.get("commentScore").getAsDouble()));
        JsonObject cheapest = null;
        for (JsonElement element : hotel.getAsJsonArray("rooms")) {
            if (cheapest == null || element.getAsJsonObject().get("price").getAsDouble() < cheapest.get("price").getAsDouble()) {
                cheapest = element.getAsJsonObject();
            }
        }
        item.put("price", cheapest.get("price").getAsDouble());
        item.put("discountPrice", cheapest.has("discountPrice") ? cheapest.get("discountPrice").getAsDouble() : null);
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("roomName", cheapest.get("name").getAsString());
        room.put("picture", server.url() + cheapest.get("picture").getAsString());
        room.put("price", cheapest.get("price").getAsDouble());
        room.put("breakfast", cheapest.get("breakfast").getAsBoolean());
        room.put("appropriateNum", cheapest.get("appropriateNum").getAsInt());
        room.put("haswindow", cheapest.get("haswindow").getAsInt());
        room.put("acreage", cheapest.get("acreage").getAsString());
        item.put("room", room);
        return item;
    }

    JsonArray urls(JsonArray names) {
        JsonArray urls = new JsonArray();
        for (JsonElement name : names) {
            urls.add(server.url() + name.getAsString());
        }
        return urls;
    }

    /** The room's price for the night that many days from today. */
    double nightPrice(JsonObject room, int inDays) {
        JsonObject byDay = room.getAsJsonObject("priceByDay");
        String key = String.valueOf(inDays);
        return byDay.has(key) ? byDay.get(key).getAsDouble() : room.get("price").getAsDouble();
    }

    int roomsLeft(JsonObject room, int inDays) {
        for (JsonElement full : room.getAsJsonArray("fullDays")) {
            if (full.getAsInt() == inDays) {
                return 0;
            }
        }
        Integer taken = booked.get(room.get("hresourceId").getAsString() + " " + day(inDays));
        return room.get("stock").getAsInt() - (taken == null ? 0 : taken);
    }

    boolean myProject(JsonObject hotel, JsonObject contract) {
        return hotel != null && contract != null && hotel.get("projectName").getAsString().equals(contract.get("projectName").getAsString());
    }

    /** The points discount: owners staying in their own project pay less than owners swapping. */
    double discount(JsonObject hotel, JsonObject contract) {
        return seed.get(myProject(hotel, contract) ? "ownDiscount" : "swapDiscount").getAsDouble();
    }

    /** Pays from the rent balance (type "A") or the given points ("B"); null when paid. */
    String pay(BackendServer.Account account, String payPwd, String contractAccountId, String type, double price) {
        if (!"B".equals(type)) {
            return server.payWithPoints(account, payPwd, contractAccountId, price);
        }
        String refusal = server.payWithPoints(account, payPwd, contractAccountId, 0);
        if (refusal != null) {
            return refusal;
        }
        JsonObject contract = server.mine("contractAccounts", account, contractAccountId);
        double balance = contract.get("givenBalance").getAsDouble();
        if (balance < price) {
            return "积分不足";
        }
        contract.addProperty("givenBalance", balance - price);
        return null;
    }

    /** A booking (POST v3/orderHotel): the room, the dates, the guests and the amount are checked. */
    Object book(BackendServer.Request request) throws ParseException {
        JsonObject room = room(request.param("hotelHresourceId"));
        if (room == null) {
            return BackendServer.fail("房型不存在");
        }
        int rooms = parseInt(request.param("roomCount"), 0);
        if (rooms < 1) {
            return BackendServer.fail("请选择房间数");
        }
        int start = daysFromToday(request.param("startDate"));
        int end = daysFromToday(request.param("endDate"));
        if (start < 0 || end <= start || end > seed.get("calendarDays").getAsInt()) {
            return BackendServer.fail("入住日期有误");
        }
        double total = 0;
        for (int i = start; i < end; i++) {
            if (roomsLeft(room, i) < rooms) {
                return BackendServer.fail(day(i) + "房间已满");
            }
            total += nightPrice(room, i) * rooms;
        }
        JsonArray tourists = new JsonArray();
        for (String id : request.param("orderHotelTouristsStr").split(",")) {
            if (!id.isEmpty()) {
                if (server.mine("tourists", request.account, id) == null) {
                    return BackendServer.fail("入住人不存在");
                }
                tourists.add(id);
            }
        }
        if (tourists.size() < rooms) {
            return BackendServer.fail("每间房至少选择一位入住人");
        }
        int payWay = parseInt(request.param("payType"), 2);
        double discount = 1;
        if (payWay == 2) {
            JsonObject contract = server.mine("contractAccounts", request.account, request.param("contractAccountId"));
            if (contract == null) {
                return BackendServer.fail("请选择积分账户");
            }
            discount = discount(hotelOf(room), contract);
        }
        double due = round(total * discount);
        double price = round(parseDouble(request.param("price")));
        if (price > due || (request.param("userCouponId").isEmpty() && price != due)) {
            return BackendServer.fail("订单金额有误");
        }
        // A hotel coupon of the user's, unused, its rule met: the price is the one its rule gives.
        JsonObject coupon = null;
        if (!request.param("userCouponId").isEmpty()) {
            coupon = Market.usableCoupon(server, request.account, request.param("userCouponId"), 1);
            if (coupon == null) {
                return BackendServer.fail("优惠券不可用");
            }
            double cut = Market.couponCut(coupon, due);
            if (cut < 0) {
                return BackendServer.fail("未满足优惠券使用条件");
            }
            price = round(Math.max(0, due - cut));
        }
        JsonObject order = new JsonObject();
        order.addProperty("hresourceId", room.get("hresourceId").getAsString());
        order.addProperty("state", 0);
        order.addProperty("roomCount", rooms);
        order.addProperty("payWay", payWay);
        order.addProperty("contractAccountId", request.param("contractAccountId"));
        order.addProperty("jiaFenAccountType", request.param("jiaFenAccountType"));
        order.add("tourists", tourists);
        order.addProperty("contact", request.param("contact"));
        order.addProperty("phone", request.param("phone"));
        order.addProperty("remark", request.param("remark"));
        order.addProperty("startDate", request.param("startDate"));
        order.addProperty("endDate", request.param("endDate"));
        order.addProperty("totalPrice", total);
        order.addProperty("discountPrice", round(total - due));
        order.addProperty("couponPrice", round(due - price));
        order.addProperty("paymentPrice", price);
        order.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        server.add("hotelOrders", request.account, order);
        describe(order, request.account);
        hold(order, 1);
        if (coupon != null) {
            coupon.addProperty("used", true);
        }
        Map<String, Object> created = new LinkedHashMap<>();
        created.put("orderId", order.get("id").getAsString());
        created.put("price", price);
        created.put("payWay", payWay);
        created.put("alipay", "unpaid");
        return BackendServer.ok(created, "下单成功");
    }

    /** Takes (1) or gives back (-1) the order's rooms for its nights. */
    private void hold(JsonObject order, int sign) throws ParseException {
        int start = daysFromToday(order.get("startDate").getAsString());
        int end = daysFromToday(order.get("endDate").getAsString());
        for (int i = start; i < end; i++) {
            String key = order.get("hresourceId").getAsString() + " " + day(i);
            Integer taken = booked.get(key);
            booked.put(key, (taken == null ? 0 : taken) + sign * order.get("roomCount").getAsInt());
        }
    }

    /**
     * POST orderHotel/{orderId}: type 0 gets an unpaid order paid (its amount), 1 cancels an
     * unpaid order or refunds one not yet begun, 2 deletes a finished or refunded one. A change
     * the order's state doesn't allow answers api_data false with the reason.
     */
    Object handle(BackendServer.Request request, JsonObject order) throws ParseException {
        int state = order.get("state").getAsInt();
        String id = order.get("id").getAsString();
        switch (parseInt(request.param("type"), -1)) {
            case 0:
                if (state != 0) {
                    return BackendServer.fail("订单已支付或已取消");
                }
                Map<String, Object> pay = new LinkedHashMap<>();
                pay.put("orderId", id);
                pay.put("price", order.get("paymentPrice").getAsDouble());
                pay.put("payWay", parseInt(request.param("payWay"), 2));
                pay.put("alipay", "unpaid");
                return BackendServer.ok(pay);
            case 1:
                if (state == 0) {
                    hold(order, -1);
                    server.remove("hotelOrders", request.account, id);
                    return BackendServer.ok(true, "订单已取消");
                }
                if (state != 1) {
                    return BackendServer.ok(false, "该订单不能退款");
                }
                if (daysFromToday(order.get("startDate").getAsString()) <= 0) {
                    return BackendServer.ok(false, "已到入住日期，不能退款");
                }
                JsonObject contract = server.mine("contractAccounts", request.account, order.get("contractAccountId").getAsString());
                String balance = "B".equals(order.get("jiaFenAccountType").getAsString()) ? "givenBalance" : "rentBalance";
                contract.addProperty(balance, contract.get(balance).getAsDouble() + order.get("paymentPrice").getAsDouble());
                hold(order, -1);
                order.addProperty("state", 5);
                order.addProperty("backOrderStatus", 3);
                return BackendServer.ok(true, "退款成功");
            case 2:
                if (state != 4 && !(state == 5 && order.get("backOrderStatus").getAsInt() == 3)) {
                    return BackendServer.ok(false, "该订单不能删除");
                }
                server.remove("hotelOrders", request.account, id);
                return BackendServer.ok(true, "订单已删除");
            default:
                return BackendServer.fail("不支持的操作");
        }
    }

    /** Adds what the order list and detail screens read: the hotel, room, account and guests. */
    void describe(JsonObject order, BackendServer.Account account) {
        JsonObject room = room(order.get("hresourceId").getAsString());
        JsonObject hotel = hotelOf(room);
        order.addProperty("hotelId", hotel.get("id").getAsString());
        order.addProperty("hotelName", hotel.get("name").getAsString().split("\\*")[0]);
        order.addProperty("businessName", hotel.get("name").getAsString().split("\\*")[0]);
        order.addProperty("hresourceName", room.get("name").getAsString());
        order.addProperty("picture", server.url() + room.get("picture").getAsString());
        order.addProperty("breakfast", room.get("breakfast").getAsBoolean() ? "含早" : "无早");
        order.addProperty("appropriate", "宜住" + room.get("appropriateNum").getAsString() + "人");
        order.addProperty("acreage", room.get("acreage").getAsString());
        order.addProperty("price", room.get("price").getAsDouble());
        order.addProperty("orderNumber", "H" + order.get("id").getAsString());
        order.addProperty("status", order.get("state").getAsInt());
        if (!order.has("backOrderStatus")) {
            order.addProperty("backOrderStatus", 0);
        }
        JsonArray guests = new JsonArray();
        for (JsonElement touristId : order.getAsJsonArray("tourists")) {
            JsonObject tourist = server.mine("tourists", account, touristId.getAsString());
            JsonObject guest = new JsonObject();
            guest.addProperty("userName", tourist.get("userName").getAsString());
            guest.addProperty("IDCard", tourist.get("IDCard").getAsString());
            guests.add(guest);
            if (!order.has("contact") || order.get("contact").getAsString().isEmpty()) {
                order.addProperty("contact", tourist.get("userName").getAsString());
                order.addProperty("phone", tourist.get("phone").getAsString());
            }
        }
        order.add("orderTourists", guests);
        JsonObject contract = server.mine("contractAccounts", account, order.get("contractAccountId").getAsString());
        if (contract != null) {
            JsonObject info = new JsonObject();
            String type = order.get("jiaFenAccountType").getAsString();
            info.addProperty("contractAccountId", contract.get("id").getAsString());
            info.addProperty("jiaFenAccountName", contract.get("projectName").getAsString());
            info.addProperty("jiaFenAccountType", type);
            info.addProperty("myProject", myProject(hotel, contract));
            info.addProperty("balance", contract.get("B".equals(type) ? "givenBalance" : "rentBalance").getAsDouble());
            info.addProperty("discount", discount(hotel, contract));
            order.add("accountInfo", info);
        }
    }

    /** The day that many days from today, as "yyyy-MM-dd". */
    static String day(int inDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, inDays);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    static int daysFromToday(String date) throws ParseException {
        if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return -1;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long diff = format.parse(date).getTime() - format.parse(day(0)).getTime();
        return (int) Math.round(diff / 86400000d);
    }

    static double round(double value) {
        return Math.round(value * 100) / 100d;
    }

    static int parseInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
