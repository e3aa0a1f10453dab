package playcore;

/**
 * The split-install code's logger, named by the tag its messages carry.
 */
public final class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}
