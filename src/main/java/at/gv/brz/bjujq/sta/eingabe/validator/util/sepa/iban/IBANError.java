package at.gv.brz.bjujq.sta.eingabe.validator.util.sepa.iban;

/**
 * The reason why an IBAN is not valid, see {@link IBAN#getError()}.
 */
public enum IBANError {
	/** Nothing but spaces, or <code>null</code>. */
	EMPTY,
	/** A character other than A-Z, 0-9 and space. */
	INVALID_CHARACTER,
	/** The first two characters are not capital letters. */
	INVALID_COUNTRY_CODE,
	/** The country is not in the table of IBAN lengths, and that is treated as an error. */
	UNSUPPORTED_COUNTRY_CODE,
	/** The length is not the one of the country, or not between 5 and 34 for a country outside the table. */
	INVALID_LENGTH,
	/** The check digits are not digits or do not give the ISO 7064 mod 97-10 remainder 1. */
	INVALID_CHECK_DIGITS
}
