// Part of the backend stand-in (BackendServer): the home tab, flash sale, travel lines and travel notes.
package cn.pelvimex.eshop.server;

class Home {
    static void register(final BackendServer server) {
    }
}
