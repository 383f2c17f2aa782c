/*
 * Contract for getting the current zoned time and formatting a zoned time in two fixed patterns.
 */
package de.o33.license.v303.util;

import java.time.ZonedDateTime;

public interface IDateTimeUtil {

	ZonedDateTime now();

	String format_EEEE_MMM_DD_YYYY(ZonedDateTime zonedDateTime);

	String format_dd_MM_yyyy(ZonedDateTime zonedDateTime);
}
