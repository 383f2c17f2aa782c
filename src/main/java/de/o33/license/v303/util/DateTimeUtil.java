/*
 * Singleton that gives the current time from the system clock and renders zoned date-times as text
 * through two shared, immutable formatters.
 */
package de.o33.license.v303.util;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public final class DateTimeUtil implements IDateTimeUtil {

	private final static DateTimeUtil INSTANCE = new DateTimeUtil();

	/**
	 * Uses the default locale, giving a full weekday name, an abbreviated month, a two-digit day
	 * and a four-digit year.
	 */
	private final static DateTimeFormatter EEEE_MMM_dd_YYYY = DateTimeFormatter.ofPattern("EEEE MMM dd yyyy");

	private final static DateTimeFormatter dd_MM_yyyy = DateTimeFormatter.ofPattern("dd.MM.yyyy");

	private DateTimeUtil() {
	}

	public static DateTimeUtil getInstance() {
		return INSTANCE;
	}

	@Override
	public ZonedDateTime now() {
		// Uses the system default time zone.
		return ZonedDateTime.now();
	}

	@Override
	public String format_EEEE_MMM_DD_YYYY(ZonedDateTime zonedDateTime) {
		return EEEE_MMM_dd_YYYY.format(zonedDateTime);
	}

	@Override
	public String format_dd_MM_yyyy(ZonedDateTime zonedDateTime) {
		return dd_MM_yyyy.format(zonedDateTime);
	}
}
