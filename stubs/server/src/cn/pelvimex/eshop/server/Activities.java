// Part of the backend stand-in (BackendServer): travel activities, sign-ups and activity orders.
package cn.pelvimex.eshop.server;

class Activities {
    static void register(final BackendServer server) {
    }
}
