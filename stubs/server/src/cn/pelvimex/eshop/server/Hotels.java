// Part of the backend stand-in (BackendServer): hotels, bookings, hotel orders and collections.
package cn.pelvimex.eshop.server;

class Hotels {
    static void register(final BackendServer server) {
    }
}
