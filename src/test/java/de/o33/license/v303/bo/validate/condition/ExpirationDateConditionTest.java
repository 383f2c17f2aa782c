/*
 * Checks that an expiry condition passes a day before its date and fails a day after, with an
 * error containing the date in the clock's long format. It also checks that the condition fails at
 * the exact instant of expiry.
 */
package de.o33.license.v303.bo.validate.condition;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.o33.license.v303.util.DateTimeUtil;
import de.o33.license.v303.util.IDateTimeUtil;

import java.time.ZonedDateTime;

import org.junit.jupiter.api.Test;

class ExpirationDateConditionTest {

    private final DateTimeUtil clock = DateTimeUtil.getInstance();

    @Test
    void passesBeforeValidUntilAndFailsAfterItNamingTheDate() {
        assertTrue(new ExpirationDateCondition(this.clock, this.clock.now().plusDays(1)).isValid());
        final ZonedDateTime yesterday = this.clock.now().minusDays(1);
        final Condition expired = new ExpirationDateCondition(this.clock, yesterday);
        assertFalse(expired.isValid());
        // Formatting with the same clock keeps the assertion independent of the long format's
        // wording.
        assertTrue(expired.getError().contains(this.clock.format_EEEE_MMM_DD_YYYY(yesterday)));
    }

    @Test
    void isInvalidAtExactlyValidUntil() {
        final ZonedDateTime validUntil = this.clock.now();
        // A clock fixed at validUntil makes now equal the limit, which a real clock would already
        // have passed; the formatters only need to return something.
        final IDateTimeUtil fixedClock = new IDateTimeUtil() {
            public ZonedDateTime now() {
                return validUntil;
            }

            public String format_EEEE_MMM_DD_YYYY(final ZonedDateTime zonedDateTime) {
                return zonedDateTime.toString();
            }

            public String format_dd_MM_yyyy(final ZonedDateTime zonedDateTime) {
                return zonedDateTime.toString();
            }
        };
        assertFalse(new ExpirationDateCondition(fixedClock, validUntil).isValid());
    }

}
