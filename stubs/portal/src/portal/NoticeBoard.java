package portal;

/** Stand-in portal: (endpoints to come). */
final class NoticeBoard {

    private NoticeBoard() {
    }

    static void register(PortalServer p) {
    }
}
