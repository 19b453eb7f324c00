package server;

/** Backend stand-in: the endpoints of the order part's jobs (filled by the order helper; see BackendServer's top comment). */
final class OrderEndpoints {
    static void register(BackendServer server) {
    }
}
