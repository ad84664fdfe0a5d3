/*
 * Defines the IBAN value type: valueOf hands the input to a shared Factory, which returns a
 * concrete subclass supplying validity, error and components, while this class fixes equality,
 * text form and serialization on the stored string. compatible() combines that validity with a BIC
 * and two country-code tables loaded from properties resources at class initialisation, returning
 * a Compatibility verdict.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.util.sepa.iban;

import at.gv.brz.bjujq.sta.eingabe.validator.util.sepa.bic.BIC;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * International Bank Account Number (IBAN), ISO 13616. Use
 * {@link #valueOf} to parse and validate and to access components.
 */
public abstract class IBAN implements Serializable {

	/** Serial version UID. */
	protected static final long serialVersionUID = 1L;

	/** IBAN code */
	final String iban;

	IBAN(String iban) {
		this.iban = iban;
	}

	/**
	 * Name of the JVM system property that controls whether an unsupported
	 * country code is treated as an error.
	 * <p>
	 * Defaults to false.
	 * </p>
	 */
	public static final String UNSUPPORTED_COUNTRY_CODE_IS_ERROR_PROPERTY_NAME = "at.gv.brz.bjuvj.sepa.iban.unsupportedCountryCodeIsError";

	/**
	 * The property is read once during class initialisation; only "true" in any letter case makes
	 * unsupported country codes an error, and later changes to the property do not reach this
	 * factory.
	 */
	static Factory factory = new Factory(
			Boolean.valueOf(System.getProperty(UNSUPPORTED_COUNTRY_CODE_IS_ERROR_PROPERTY_NAME, "false")));

	/**
	 * Parse and validate an IBAN.
	 * 
	 * @param input
	 *            the IBAN
	 */
	public static IBAN valueOf(String input) {
		return factory.newIBAN(input);
	}

	/** Return the argument unless <code>null</code>, then return an empty IBAN. */
	public static IBAN nullToEmpty(IBAN iban) {
		return iban == null ? valueOf("") : iban;
	}

	// Object specific

	/** Hash code. */
	@Override
	public final int hashCode() {
		return iban.hashCode();
	}

	/** Equals. */
	@Override
	public final boolean equals(Object obj) {
		// Uses the stored string exactly, so equality follows whatever text the factory passed to
		// the constructor, whatever the subclass.
		return obj instanceof IBAN && ((IBAN) obj).iban.equals(iban);
	}

	/** Return same as input. */
	@Override
	public final String toString() {
		return iban;
	}

	/** Return a post-parsing object. */
	protected final Object readResolve() {
		// Deserialised data is parsed again through the factory, so the result carries freshly
		// computed validation state.
		return valueOf(iban);
	}

	/** Electronic representation of the IBAN. */
	public abstract String toStringElectronic();

	/** Printed representation of the IBAN. */
	public abstract String toStringPrinted();

	// Convenience

	/**
	 * Indicate whether this is a valid IBAN. If not, then {@link #getError}
	 * provides more info.
	 * 
	 * @return valid
	 */
	public abstract boolean isValid();

	/**
	 * If valid, return this IBAN, otherwise throw exception.
	 */
	public abstract IBAN required();

	/**
	 * If empty or valid, return this IBAN, otherwise throw exception.
	 */
	public abstract IBAN optional();

	/**
	 * Return the validation error of this IBAN.
	 */
	public abstract IBANError getError();

	/**
	 * Indicate whether the IBAN is empty.
	 */
	public abstract boolean isEmpty();

	/**
	 * Indicate whether the IBAN is valid or empty.
	 */
	public abstract boolean isValidOrEmpty();

	// Components

	/** ISO 3166-1 alpha-2 country code. */
	public abstract String getCountryCode();

	/** ISO 7064 mod-97-10 check digits. */
	public abstract String getCheckDigits();

	/** BBAN. */
	public abstract String getBBAN();

	// Methods

	/**
	 * Indicate whether the IBAN is a SEPA IBAN.
	 * 
	 * @return SEPA
	 */
	public final boolean isSepa() {
		// True only for a valid IBAN whose country code is a key of SEPA.
		return isValid() && SEPA.containsKey(getCountryCode());
	}

	/**
	 * Indicate IBAN-BIC compatibility.
	 * 
	 * @param bic
	 *            BIC of destination of payment; <code>null</code> = missing
	 * @return the compatibility of this IBAN with the BIC
	 */
	public final Compatibility compatible(BIC bic) {
		// Checks run in a fixed order (IBAN empty, IBAN invalid, BIC absent, BIC invalid, country
		// codes), so the first failing check decides the verdict.
		if (isEmpty()) {
			return Compatibility.ERR_IBAN_EMPTY;
		}
		if (!isValid()) {
			return Compatibility.ERR_IBAN_INVALID;
		}
		// A missing or empty BIC is acceptable only for SEPA IBANs; otherwise null and empty are
		// reported as different errors.
		if (bic == null || bic.isEmpty()) {
			if (isSepa()) {
				return Compatibility.OK_BIC_OPTIONAL;
			} else if (bic == null) {
				return Compatibility.ERR_BIC_MISSING;
			} else {
				return Compatibility.ERR_BIC_EMPTY;
			}
		}
		if (!bic.isValid()) {
			return Compatibility.ERR_BIC_INVALID;
		}
		// An IBAN country without an IBAN2BIC entry accepts any valid BIC; with an entry, the
		// BIC's country code must be listed, e.g. an entry "XX, YY" accepts a BIC from YY and
		// rejects one from ZZ.
		Collection<String> bics = IBAN2BIC.get(getCountryCode());
		if (bics == null || bics.contains(bic.getCountryCode())) {
			return Compatibility.OK_COUNTRY_CODE_MATCH;
		}
		return Compatibility.ERR_COUNTRY_CODE_MISMATCH;
	}

	// Data

	/** Map (country code, is SEPA). */
	static final Map<String, Boolean> SEPA = Props.loadPropMap(IBAN.class, "SEPA.properties", new Fn<String, Boolean>() {
		@Override
		public Boolean apply(String in) {
			return Boolean.valueOf(in);
		}
	});

	/** Map (IBAN country code, compatible BIC country codes). */
	static final Map<String, Collection<String>> IBAN2BIC = Props.loadPropMap(IBAN.class, "IBAN2BIC.properties",
			new Fn<String, Collection<String>>() {
				@Override
				public Collection<String> apply(String in) {
					// Splits on runs of spaces and commas, so "XX, YY" gives [XX, YY]; the list is
					// fixed-size.
					return Arrays.asList(in.split("[ ,]+"));
				}
			});
}
