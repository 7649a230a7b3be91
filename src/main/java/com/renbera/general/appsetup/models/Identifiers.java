package com.renbera.general.appsetup.models;

/**
 * Identifiers the platform server adds to the setup.
 */
public class Identifiers {
    private String requestingIpAddress;
    private String factsSISDistrictCode;

    public String getRequestingIpAddress() {
        return requestingIpAddress;
    }

    public void setRequestingIpAddress(String requestingIpAddress) {
        this.requestingIpAddress = requestingIpAddress;
    }

    public String getFactsSISDistrictCode() {
        return factsSISDistrictCode;
    }

    public void setFactsSISDistrictCode(String factsSISDistrictCode) {
        this.factsSISDistrictCode = factsSISDistrictCode;
    }

}
