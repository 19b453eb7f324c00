package server;

/** Backend stand-in: the endpoints of the wallet part's jobs (filled by the wallet helper; see BackendServer's top comment). */
final class WalletEndpoints {
    static void register(BackendServer server) {
    }
}
