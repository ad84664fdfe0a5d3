/*
 * Wraps a BIC string and checks it once against a case-sensitive pattern, keeping the outcome as a
 * flag; components are fixed-position slices of the string. Equality and hashing use only the
 * string, and deserialization rebuilds the flag through valueOf because it is transient.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.util.sepa.bic;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * A BIC. Use {@link #valueOf} to compile and validate a BIC and access its
 * components.
 * 
 */
public final class BIC implements Serializable {

	/** serial version UID */
	private static final long serialVersionUID = 1L;

	/** BIC code */
	final String bic;
	/** Valid BIC flag */
	final transient boolean valid;

	private BIC(String bic, boolean valid) {
		this.bic = bic;
		this.valid = valid;
	}

	/**
	 * Validate a BIC.
	 * 
	 * @param bic
	 *            the BIC; case sensitive; <code>null</code> = same
	 *            as empty
	 * @return the BIC (valid if format is compatible)
	 */
	public static BIC valueOf(String bic) {
		bic = bic == null ? "" : bic;
		// Null becomes empty, and empty never matches since the pattern needs at least eight
		// characters; for example "ABCDATWW" and "ABCDATWWXXX" match, while lowercase input or a
		// 9- or 10-character code does not, because the optional branch part is exactly three
		// characters.
		return new BIC(bic, BIC_PATTERN.matcher(bic).matches());
	}

	/** Return the argument unless <code>null</code>, then return an empty BIC. */
	public static BIC nullToEmpty(BIC bic) {
		return bic == null ? valueOf("") : bic;
	}

	/**
	 * A BIC regular expression pattern.
	 */
	static final Pattern BIC_PATTERN = Pattern
			.compile("[A-Z]{6}[A-Z2-9][A-NP-Z0-9](?:[A-Z0-9]{3})?");

	// Methods

	/** BIC is valid. */
	public boolean isValid() {
		return valid;
	}

	/** BIC is empty. Note that an empty BIC is invalid */
	public boolean isEmpty() {
		return bic.isEmpty();
	}

	/** BIC is valid or empty. */
	public boolean isValidOrEmpty() {
		return valid || bic.isEmpty();
	}

	// Components

	/** Financial institution code. */
	public String getInstitutionCode() {
		return Util.substring(bic, 0, 4);
	}

	/** ISO 3166-1 alpha-2 country code. */
	public String getCountryCode() {
		return Util.substring(bic, 4, 6);
	}

	/**
	 * Location code: 7th and 8th position from the left.
	 */
	public String getLocationCode() {
		return Util.substring(bic, 6, 8);
	}

	/**
	 * Branch code: 9th position from the left up to the end.
	 */
	public String getBranchCode() {
		return Util.substring(bic, 8, bic.length());
	}

	// Object specific

	/** Hash code. */
	@Override
	public int hashCode() {
		return bic.hashCode();
	}

	/** Equals. */
	@Override
	public boolean equals(Object obj) {
		// Compares the exact string, so BICs differing in case or by a trailing "XXX" are unequal.
		return obj instanceof BIC && ((BIC) obj).bic.equals(bic);
	}

	/** Return same as input. */
	@Override
	public String toString() {
		return bic;
	}

	/**
	 * Because valid is transient it arrives as false after deserialization; re-running valueOf
	 * restores the flag.
	 */
	private Object readResolve() {
		return valueOf(bic);
	}

	// Convenience

	/**
	 * If empty or valid, return this BIC, otherwise throw exception.
	 */
	public BIC optional() {
		if (isValidOrEmpty())
			return this;
		throw new IllegalStateException("BIC '" + bic + "' is not valid.");
	}

	/**
	 * If valid, return this BIC, otherwise throw exception.
	 */
	public BIC required() {
		// Empty input gets its own message so callers can tell a missing BIC from a malformed one.
		if (isValid())
			return this;
		if (isEmpty())
			throw new IllegalStateException("BIC is empty.");
		throw new IllegalStateException("BIC '" + bic + "' is not valid.");
	}
}
