/*
 * Checks that the group user condition counts every member of group 100, logged in or not. It
 * passes at a limit equal to that count and fails below it, naming the group in the error.
 */
package de.o33.license.v303.bo.validate.condition;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.o33.license.v303.example.LicenseCheckExample;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

import java.sql.SQLException;

import org.junit.jupiter.api.Test;

class MaxAllowedGroupUsersConditionTest {

    /**
     * Group 100 (Support) has three members, one of them logged out.
     */
    @Test
    void countsEveryMemberUpToAnInclusiveLimit() throws SQLException {
        final IRuntimeEnvironment host = LicenseCheckExample.createHost();
        assertTrue(new MaxAllowedGroupUsersCondition(host, 100, 3).isValid());
        final Condition over = new MaxAllowedGroupUsersCondition(host, 100, 2);
        assertFalse(over.isValid());
        // The message names the group, Support, rather than its id 100.
        assertTrue(over.getError().endsWith("You currently have 3 account(s) assigned to group Support."));
    }

}
