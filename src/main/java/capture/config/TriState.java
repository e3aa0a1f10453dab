/*
 * Three-valued setting: on, off or automatic; CaptureSettings defaults to Off.
 */
package capture.config;

public enum TriState {
	On, Off, Auto;
}
