/*
 * Chooses the kind of preview surface, stored as an integer from 0 to 2, with GL_SURFACE as the
 * default.
 */
package camera.settings;

/**
 * Selects the way by which the preview is displayed.
 */
public enum PreviewType implements CameraOption {

    SURFACE(0),
    TEXTURE(1),
    GL_SURFACE(2);

    static final PreviewType DEFAULT = GL_SURFACE;

    private int value;

    PreviewType(int value) {
        this.value = value;
    }

    /**
     * Linear search over the three constants; an unmatched value such as -1 yields GL_SURFACE.
     */
    static PreviewType fromValue(int value) {
        for (PreviewType item : PreviewType.values()) {
            if (item.getValue() == value) return item;
        }
        return DEFAULT;
    }

    int getValue() {
        return value;
    }

}
