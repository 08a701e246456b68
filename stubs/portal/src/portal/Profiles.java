package portal;

/** Stand-in portal: (endpoints to come). */
final class Profiles {

    private Profiles() {
    }

    static void register(PortalServer p) {
    }
}
