package at.gv.brz.bjujq.sta.eingabe.validator.util.sepa.bic;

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
	 *            the begin index, inclusive
	 * @param end
	 *            the end index, exclusive
	 * @return the characters of s between begin and end that exist
	 */
	public static String substring(String s, int begin, int end) {
		int from = Math.min(Math.max(begin, 0), s.length());
		int to = Math.min(Math.max(end, from), s.length());
		return s.substring(from, to);
	}
}
