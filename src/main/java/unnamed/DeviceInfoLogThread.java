package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background thread that collects hardware, system and storage details and logs them as "mob_inf".
 */
public final class DeviceInfoLogThread extends Thread {
    final StatsLogger owner;

    public DeviceInfoLogThread(StatsLogger _this, String name) {
        super(name);
        owner = _this;
    }

    @Override
    public final void run() {
        super.run();
        Logger2.info();
        final JSONObject jsonActivity = new JSONObject();
        final JSONObject jsonData = new JSONObject();
        final JSONObject jsonHardware = new JSONObject();
        // If building the JSON fails, the remaining fields are skipped and whatever was filled so
        // far still gets encrypted and sent.
        try {
            jsonData.put("hardware", jsonHardware);
            StatsLogger.addDeviceInfo(jsonHardware);
            StatsLogger.addSystemInfo(jsonHardware);
            StatsLogger.addStorageInfo(jsonHardware);
        } catch (final JSONException jsonException) {
        }
        // The whole data object is encrypted and stored as one string under "extra", so the
        // hardware fields never appear as plain text.
        final String jsonEncrypt = ByteConversions.bytesToString(new LicenceReader("LOG_KEY_16_CHARS").encrypt(ByteConversions.stringToBytes(jsonData.toString())));
        try {
            jsonActivity.put("extra", jsonEncrypt);
        } catch (final JSONException jsonException) {
        }
        owner.log("mob_inf", jsonActivity);
    }
}
