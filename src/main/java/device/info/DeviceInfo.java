/*
 * Reports the device's current time-zone ID and language code.
 */
package device.info;

public interface DeviceInfo {

    String getTimeZoneId();

    String getLanguage();
}
