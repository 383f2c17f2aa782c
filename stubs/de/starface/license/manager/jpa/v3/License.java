// Stand-in for the PBX host: a licence with its key.
package de.starface.license.manager.jpa.v3;

public class License {

    private final String licenseKey;

    public License(final String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public String getLicenseKey() {
        return this.licenseKey;
    }

}
