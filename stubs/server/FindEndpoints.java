package server;

/** Backend stand-in: the endpoints of the find part's jobs (filled by the find helper; see BackendServer's top comment). */
final class FindEndpoints {
    static void register(BackendServer server) {
    }
}
