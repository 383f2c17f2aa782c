/*
 * Checks the server licence condition. It fails with the not-registered message when there is no
 * licence or no licence component, compares keys ignoring dashes and case, and reports an
 * unlicensed PBX when the check itself fails.
 */
package de.o33.license.v303.bo.validate.condition;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.o33.license.v303.example.LicenseCheckExample;
import de.starface.license.manager.LicenseComponent;
import de.starface.license.manager.jpa.v3.License;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

import java.sql.SQLException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StarfaceServerLicenseConditionTest {

    private IRuntimeEnvironment host;

    @BeforeEach
    void createHost() throws SQLException {
        this.host = LicenseCheckExample.createHost();
    }

    /**
     * fetch returns Object, hence the cast; this fills the component createHost registered, which
     * starts with no licence.
     */
    private void setServerLicense(final String licenseKey) {
        ((LicenseComponent) this.host.provider().fetch(LicenseComponent.class)).setServerLicense(new License(licenseKey));
    }

    @Test
    void failsWithTheDefaultMessageWithoutServerLicenseOrComponent() {
        // First the fixture host, whose component holds no licence, then a bare runtime with no
        // LicenseComponent at all.
        for (IRuntimeEnvironment context : new IRuntimeEnvironment[] {this.host, new IRuntimeEnvironment()}) {
            final Condition condition = new StarfaceServerLicenseCondition(context, "ABCD-1234-EFGH");
            assertFalse(condition.isValid());
            assertTrue(condition.getError().startsWith("This license is not registered"));
        }
    }

    @Test
    void matchesKeysIgnoringDashesAndCase() {
        setServerLicense("ABCD-1234-EFGH");
        // Without dashes and case both keys read ABCD1234EFGH; the changed last letter still
        // fails.
        assertTrue(new StarfaceServerLicenseCondition(this.host, "abcd1234-efgh").isValid());
        assertFalse(new StarfaceServerLicenseCondition(this.host, "ABCD-1234-EFGX").isValid());
    }

    @Test
    void failureInsideTheCheckFailsAsNotLicensed() {
        // A licence with a null key makes the check fail inside, which the condition reports as
        // not licensed instead of throwing.
        setServerLicense(null);
        final Condition condition = new StarfaceServerLicenseCondition(this.host, "ABCD-1234-EFGH");
        assertFalse(condition.isValid());
        assertTrue(condition.getError().endsWith("PBX is not licensed"));
    }

}
