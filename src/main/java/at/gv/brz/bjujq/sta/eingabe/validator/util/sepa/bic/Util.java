package at.gv.brz.bjujq.sta.eingabe.validator.util.sepa.bic;

import org.apache.commons.lang.StringUtils;

/**
 * String helpers for the components of BICs and IBANs.
 */
public final class Util {

	private Util() {
		// Diese Klasse darf nicht instanziert werden.
	}

	/**
	 * A substring whose begin and end are clamped to the string, so a short or empty string gives a shorter or empty
	 * result instead of an exception.
	 * 
	 * @param s
	 *            the string, not <code>null</code>
	 * @param begin
	 *            the begin index, inclusive, not negative
	 * @param end
	 *            the end index, exclusive
	 * @return the characters of s between begin and end that exist
	 */
	public static String substring(String s, int begin, int end) {
		return StringUtils.substring(s, begin, end);
	}
}
