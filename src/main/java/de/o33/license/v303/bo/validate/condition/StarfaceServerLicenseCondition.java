/*
 * Checks that the PBX's server license key matches the key the module license was issued for,
 * fetching the license component from the runtime provider on each call. A missing component or
 * server license fails with the default message, while any exception switches the error to the
 * unlicensed-PBX message.
 */
package de.o33.license.v303.bo.validate.condition;

import de.starface.license.manager.LicenseComponent;
import de.starface.license.manager.jpa.v3.License;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

public class StarfaceServerLicenseCondition implements Condition {

    private final String serverLicenseKey;
    private final IRuntimeEnvironment context;
    private String error;

    public StarfaceServerLicenseCondition(final IRuntimeEnvironment context, final String serverLicenseKey) {
        this.error = "This license is not registered for this STARFACE Server License";
        this.context = context;
        this.serverLicenseKey = serverLicenseKey;
    }

    @Override
    public boolean isValid() {
        try {
            final LicenseComponent licenseComponent = (LicenseComponent)this.context.provider().fetch(LicenseComponent.class);
            if (licenseComponent == null) {
                return false;
            } else {
                final License serverLicense = licenseComponent.getServerLicense();
                // Hyphens are stripped and case is ignored, so "AB-cd" matches "ABCD".
                return serverLicense == null ? false : ((License)serverLicense).getLicenseKey().replaceAll("-", "").equalsIgnoreCase(this.serverLicenseKey.replaceAll("-", ""));
            }
        } catch (Exception e) {
            this.error = "This STARFACE PBX is not licensed";
            return false;
        }
    }

    @Override
    public String getError() {
        return this.error;
    }

}
