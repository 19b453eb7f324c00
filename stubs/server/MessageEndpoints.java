package server;

/** Backend stand-in: the endpoints of the message part's jobs (filled by the message helper; see BackendServer's top comment). */
final class MessageEndpoints {
    static void register(BackendServer server) {
    }
}
