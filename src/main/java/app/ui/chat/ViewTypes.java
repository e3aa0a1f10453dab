package app.ui.chat;

/**
 * The chat list's view types: 0 a system row, 3 an empty placeholder, 10-17 incoming bubbles and
 * 20-26 outgoing ones (see InboxMessageAdapter).
 */
public final class ViewTypes {

    private ViewTypes() {
    }

    /**
     * True for the bubble types, incoming or outgoing.
     */
    public static boolean isMessageType(int viewType) {
        return (viewType >= 10 && viewType <= 17) || (viewType >= 20 && viewType <= 26);
    }
}
