/*
 * Checks the product number condition against the fixture host's module input variables. Without a
 * variable name it reads PRODUCT_NUMBER, which createHost sets to CB-303; with one, it reads the
 * named variable.
 */
package de.o33.license.v303.bo.validate.condition;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.o33.license.v303.example.LicenseCheckExample;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

import java.sql.SQLException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProductNumberConditionTest {

    private IRuntimeEnvironment host;

    @BeforeEach
    void createHost() throws SQLException {
        this.host = LicenseCheckExample.createHost();
    }

    @Test
    void productNumberMustMatchExactly() {
        assertTrue(new ProductNumberCondition(this.host, "CB-303").isValid());
        // The comparison is case-sensitive.
        assertFalse(new ProductNumberCondition(this.host, "cb-303").isValid());
    }

    @Test
    void readsTheNamedVariableAndFailsWithoutIt() {
        // Set on the same module that createHost wrote to, before the condition is built.
        this.host.getModule().setInputVar("LEGACY_NUMBER", "CB-100");
        assertTrue(new ProductNumberCondition(this.host, "LEGACY_NUMBER", "CB-100").isValid());
        // A variable the module lacks makes the check fail rather than throw.
        assertFalse(new ProductNumberCondition(this.host, "NO_SUCH_NUMBER", "CB-303").isValid());
    }

}
