// Part of the backend stand-in (BackendServer): the me tab, profile, settings, pay password, points accounts, travellers and addresses.
package cn.pelvimex.eshop.server;

class Me {
    static void register(final BackendServer server) {
    }
}
