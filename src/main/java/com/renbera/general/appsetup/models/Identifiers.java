package com.renbera.general.appsetup.models;

/**
 * Identifiers the platform server adds to the setup.
 */
public class Identifiers {
    /**
     * Both come from the server; this class only reads them.
     */
    private String requestingIpAddress;
    private String factsSISDistrictCode;

    public String getRequestingIpAddress() {
        return requestingIpAddress;
    }

    public String getFactsSISDistrictCode() {
        return factsSISDistrictCode;
    }

}
