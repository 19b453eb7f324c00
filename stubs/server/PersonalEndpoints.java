package server;

/** Backend stand-in: the endpoints of the personal part's jobs (filled by the personal helper; see BackendServer's top comment). */
final class PersonalEndpoints {
    static void register(BackendServer server) {
    }
}
