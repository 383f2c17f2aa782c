/*
 * Passes a license only while the current time from the injected date utility is before the stored
 * expiry, and the error message formats that expiry through the same utility.
 */
package de.o33.license.v303.bo.validate.condition;

import de.o33.license.v303.util.IDateTimeUtil;

import java.time.ZonedDateTime;

public class ExpirationDateCondition implements Condition {

    private final IDateTimeUtil dateTimeUtil;
    private final ZonedDateTime validUntil;

    public ExpirationDateCondition(final IDateTimeUtil dateTimeUtil, final ZonedDateTime validUntil) {
        this.dateTimeUtil = dateTimeUtil;
        this.validUntil = validUntil;
    }

    @Override
    public boolean isValid() {
        final ZonedDateTime now = this.dateTimeUtil.now();
        // isBefore is strict, so the check already fails at the exact expiry instant.
        return now.isBefore(this.validUntil);
    }

    @Override
    public String getError() {
        return "This license exceeds its expiration date. " +
                "It was valid until " + this.dateTimeUtil.format_EEEE_MMM_DD_YYYY(this.validUntil) + ".";
    }

}
