package focus;

/**
 * How the camera focuses for a capture; NONE leaves focus alone.
 */
public enum FocusMode {
    NONE
}
