package portal;

/** Stand-in portal: (endpoints to come). */
final class Company {

    private Company() {
    }

    static void register(PortalServer p) {
    }
}
