package portal;

/** Stand-in portal: (endpoints to come). */
final class Payments {

    private Payments() {
    }

    static void register(PortalServer p) {
    }
}
