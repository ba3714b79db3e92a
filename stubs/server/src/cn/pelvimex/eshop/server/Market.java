// Part of the backend stand-in (BackendServer): the points market, goods orders and coupons.
package cn.pelvimex.eshop.server;

class Market {
    static void register(final BackendServer server) {
    }
}
