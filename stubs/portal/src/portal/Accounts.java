package portal;

/** Stand-in portal: (endpoints to come). */
final class Accounts {

    private Accounts() {
    }

    static void register(PortalServer p) {
    }
}
