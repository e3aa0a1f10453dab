package camera.settings;

/**
 * Marks the enums of camera settings.
 */
public interface CameraOption {
}
