/*
 * Checks that format_dd_MM_yyyy zero-pads day and month and joins them with dots, so day 5 of
 * month 3 gives 05.03.
 */
package de.o33.license.v303.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import org.junit.jupiter.api.Test;

class DateTimeUtilTest {

	@Test
	void formatsDayMonthYear() {
		assertEquals("05.03.2026", DateTimeUtil.getInstance().format_dd_MM_yyyy(ZonedDateTime.of(2026, 3, 5, 12, 0, 0, 0, ZoneOffset.UTC)));
	}

}
