package camera;

/**
 * Positions of the camera view's attributes in its styleable array, in the order they are
 * declared there; CameraAttributes reads its TypedArray by them.
 */
public final class StyleableIndex {
    public static final int PREVIEW_TYPE = 0;
    public static final int FACING = 1;
    public static final int FLASH_MODE = 2;
    public static final int GRID_MODE = 3;
    public static final int WHITE_BALANCE = 4;
    public static final int CAPTURE_MODE = 5;
    public static final int STABILIZATION = 6;
    public static final int AUDIO_CHANNELS = 7;
    public static final int VIDEO_ENCODER = 8;
    public static final int AUDIO_ENCODER = 9;
    public static final int CAMERA_API = 10;
    public static final int IMAGE_FORMAT = 11;

    private StyleableIndex() {
    }
}
