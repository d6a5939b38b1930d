package android_wifi_api;

/**
 * Stand-in for the printer maker's discovery record (not served here): one network printer that
 * answered a search, with the whole answer and the fields taken from it.
 */
public class SearchPortInfo {
    private String allInfo = "";
    private String ipAddress = "";
    private String printerName = "";
    private String macAddress = "";

    public void SetAllinfo(String allInfo) {
        this.allInfo = allInfo;
    }

    public void SetIPAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void SetPrtName(String printerName) {
        this.printerName = printerName;
    }

    public void SetMACAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String GetMACAddress() {
        return macAddress;
    }
}
