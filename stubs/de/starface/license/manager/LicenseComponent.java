// Stand-in for the PBX host: its licence component. It holds no server licence unless a test's
// own call sets one.
package de.starface.license.manager;

import de.starface.license.manager.jpa.v3.License;

public class LicenseComponent {

    private License serverLicense;

    public License getServerLicense() {
        return this.serverLicense;
    }

    public void setServerLicense(final License serverLicense) {
        this.serverLicense = serverLicense;
    }

}
