package portal;

/** Stand-in portal: (endpoints to come). */
final class Products {

    private Products() {
    }

    static void register(PortalServer p) {
    }
}
