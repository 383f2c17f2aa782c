/*
 * Checks that the user limit passes when it equals the number of local PERSON accounts and
 * otherwise fails with both numbers in the message.
 */
package de.o33.license.v303.bo.validate.condition;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.o33.license.v303.example.LicenseCheckExample;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

import java.sql.SQLException;

import org.junit.jupiter.api.Test;

class MaxAllowedUsersConditionTest {

    @Test
    void limitIsInclusiveAndTheMessageGivesBothNumbers() throws SQLException {
        final IRuntimeEnvironment host = LicenseCheckExample.createHost();
        // createHost adds accounts 1 to 3 as local accounts; Sales member 4 is not one, so the
        // count is 3.
        assertTrue(new MaxAllowedUsersCondition(host, 3).isValid());
        final Condition over = new MaxAllowedUsersCondition(host, 2);
        assertFalse(over.isValid());
        assertEquals("This license is only valid for max. 2 user account(s). You currently have 3 account(s).", over.getError());
    }

}
