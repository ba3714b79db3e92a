package cn.pelvimex.eshop.server;

import com.google.gson.JsonObject;

/** What the market tests read from the backend stand-in's memory: points, orders and coupons. */
public class MarketRecords {

    /** The rent balance of one of the user's points accounts. */
    public static double rentBalance(BackendServer server, String phone, String contractAccountId) {
        return server.mine("contractAccounts", server.accounts.get(phone), contractAccountId).get("rentBalance").getAsDouble();
    }

    /** The user's goods order with the id, or null. */
    public static JsonObject order(BackendServer server, String phone, String orderId) {
        return server.mine("goodsOrders", server.accounts.get(phone), orderId);
    }

    /** The user's newest goods order. */
    public static JsonObject lastOrder(BackendServer server, String phone) {
        java.util.List<JsonObject> orders = server.mine("goodsOrders", server.accounts.get(phone));
        return orders.get(orders.size() - 1);
    }

    public static boolean couponUsed(BackendServer server, String phone, String userCouponId) {
        return server.mine("coupons", server.accounts.get(phone), userCouponId).get("used").getAsBoolean();
    }

    /** Sets the spend threshold of one of the user's full-reduction coupons. */
    public static void couponThreshold(BackendServer server, String phone, String userCouponId, double fullPrice) {
        server.mine("coupons", server.accounts.get(phone), userCouponId).addProperty("fullPrice", fullPrice);
    }

    /** Takes the user's pay password away, as for a user who never set one. */
    public static void clearPayPassword(BackendServer server, String phone) {
        server.accounts.get(phone).payPassword = null;
    }

    /** Marks the user's address of that receiver as the default one and the others not, as no screen of the app does. */
    public static void markDefaultAddress(BackendServer server, String phone, String receiver) {
        for (JsonObject address : server.mine("addresses", server.accounts.get(phone))) {
            address.addProperty("defaultStatus", address.get("receiver").getAsString().equals(receiver));
        }
    }

    public static int orderCount(BackendServer server, String phone) {
        return server.mine("goodsOrders", server.accounts.get(phone)).size();
    }
}
