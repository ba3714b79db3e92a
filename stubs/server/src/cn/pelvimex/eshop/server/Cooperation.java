// Part of the backend stand-in (BackendServer): the cooperation tab, its modes, places and map.
package cn.pelvimex.eshop.server;

class Cooperation {
    static void register(final BackendServer server) {
    }
}
