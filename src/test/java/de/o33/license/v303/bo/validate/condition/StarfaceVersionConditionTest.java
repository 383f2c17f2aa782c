/*
 * Checks that the version pattern must match the whole version string and that the version is read
 * on each isValid call, not when the condition is built.
 */
package de.o33.license.v303.bo.validate.condition;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StarfaceVersionConditionTest {

    @Test
    void patternMustMatchTheWholeVersion() {
        final Condition condition = new StarfaceVersionCondition("7\\..*");
        System.setProperty("starface.version", "7.1");
        assertTrue(condition.isValid());
        System.setProperty("starface.version", "6.7");
        assertFalse(condition.isValid());
        // 17.1 contains 7.1, so only a whole-string match rejects it.
        System.setProperty("starface.version", "17.1");
        assertFalse(condition.isValid());
    }

}
