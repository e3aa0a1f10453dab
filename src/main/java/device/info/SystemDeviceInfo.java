/*
 * Answers DeviceInfo from the JVM's default TimeZone and Locale, read fresh on every call.
 */
package device.info;

import java.util.Locale;
import java.util.TimeZone;

public class SystemDeviceInfo implements DeviceInfo {

    @Override
    public String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
