package capture.config;

/**
 * The direction captured media are laid out in.
 */
public enum Orientation {
    HORIZONTAL
}
