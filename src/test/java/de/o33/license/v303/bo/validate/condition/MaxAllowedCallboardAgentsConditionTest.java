/*
 * Checks the callboard agent condition on the fixture host. It counts each logged-in agent once
 * across the named queues, allows a count equal to the limit and fails on a queue name the host
 * lacks.
 */
package de.o33.license.v303.bo.validate.condition;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.o33.license.v303.example.LicenseCheckExample;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MaxAllowedCallboardAgentsConditionTest {

    private IRuntimeEnvironment host;

    @BeforeEach
    void createHost() throws SQLException {
        this.host = LicenseCheckExample.createHost();
    }

    /**
     * Support has agents 1 and 2 logged in and 3 logged out; Sales has 2 and 4: three distinct agents.
     */
    @Test
    void countsDistinctLoggedInAgentsUpToAnInclusiveLimit() {
        assertTrue(new MaxAllowedCallboardAgentsCondition(this.host, List.of("Support"), 2).isValid());
        // Blank and empty names do not break the check: with them, Support and Sales still count
        // 3, which is within a limit of 3.
        assertTrue(new MaxAllowedCallboardAgentsCondition(this.host, List.of("Support", " ", "", "Sales"), 3).isValid());
        final Condition over = new MaxAllowedCallboardAgentsCondition(this.host, List.of("Support", "Sales"), 2);
        assertFalse(over.isValid());
        assertTrue(over.getError().endsWith("There are currently 3 active agents."));
    }

    @Test
    void unknownQueueFailsNamingIt() {
        // The failure comes from the unknown name, not the count, since the limit of 10 is well
        // above 3.
        final Condition condition = new MaxAllowedCallboardAgentsCondition(this.host, List.of("Support", "Billing"), 10);
        assertFalse(condition.isValid());
        assertTrue(condition.getError().contains("iQueue with name Billing"));
    }

}
