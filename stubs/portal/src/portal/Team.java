package portal;

/** Stand-in portal: (endpoints to come). */
final class Team {

    private Team() {
    }

    static void register(PortalServer p) {
    }
}
