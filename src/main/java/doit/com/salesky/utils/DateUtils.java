package doit.com.salesky.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.YearMonth;
import org.joda.time.format.DateTimeFormat;

public class DateUtils {

	public static final String DATE_FORMAT = "yyyy-MM-dd";

	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";

	public static final String FULL_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	public static String formatLongDate(DateTime date) {

		return date.toString(DATE_FORMAT);
	}

	public static String formatMediumDate(DateTime date) {

		return date.toString(DATE_FORMAT);
	}

	public static String formatMediumDate(LocalDate date) {

		return date.toString(DATE_FORMAT);
	}

	public static String formatMediumDateTime(DateTime date) {

		return date.toString(DATE_TIME_FORMAT);
	}

	public static String formatYearMonthShort(YearMonth month) {

		// MMM is rendered in the default locale.
		return month
				.toString("yyyy MMM");
	}

	/**
	 * Format inputString as outputPattern. Patterns are Joda-Time
	 * DateTimeFormat patterns.
	 * 
	 * @param inputString
	 * @param inputPattern
	 * @param outputPattern
	 * @return null if inputString is null or empty
	 */
	public static String formatDateString(String inputString,
			String inputPattern, String outputPattern) {
		if (inputString == null || inputString.equals("")) {
			return null;
		}
		// Only null and "" are screened; text that does not match inputPattern makes
		// DateTime.parse throw IllegalArgumentException.
		DateTime date = DateTime.parse(inputString,
				DateTimeFormat.forPattern(inputPattern));

		return date.toString(outputPattern);
	}

	/**
	 * Parse String to date.<br/>
	 * Supports a few common formats. Read the code for details.
	 * 
	 * @param dateString
	 * @return null if string is invalid date
	 */
	public static Date stringToDate(String dateString) {
		// Most detailed format first, because parse stops after a matching prefix and a shorter
		// pattern would drop the time part; all three use the default locale and time zone.
		try {
			return new SimpleDateFormat(FULL_DATE_TIME_FORMAT)
					.parse(dateString);
		} catch (Exception e) {
			// do nothing
		}

		try {
			return new SimpleDateFormat(DATE_TIME_FORMAT).parse(dateString);
		} catch (Exception e) {
			// do nothing
		}

		try {
			return new SimpleDateFormat(DATE_FORMAT).parse(dateString);
		} catch (Exception e) {
			// do nothing
		}

		return null;
	}

	/**
	 * Check if a value is a valid date string
	 * 
	 * @param value
	 * @param dateFormat
	 * @return true if value matches dateFormat
	 */
	public static boolean checkStringFormat(String value, String dateFormat) {
		boolean toReturn = true;

		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		// Non-lenient, so out-of-range fields such as month 13 are rejected instead of rolling
		// over.
		sdf.setLenient(false);

		/** Check if the string is in a valid format */
		// Length
		if (value.length() != dateFormat.length()) {
			return false;
		}

		// Parse
		try {
			sdf.parse(value);
		} catch (ParseException e) {
			toReturn = false;
		}

		return toReturn;
	}
}
