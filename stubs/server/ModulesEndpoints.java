package server;

/** Backend stand-in: the endpoints of the modules part's jobs (filled by the modules helper; see BackendServer's top comment). */
final class ModulesEndpoints {
    static void register(BackendServer server) {
    }
}
