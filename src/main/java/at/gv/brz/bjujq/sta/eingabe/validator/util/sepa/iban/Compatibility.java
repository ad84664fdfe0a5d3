package at.gv.brz.bjujq.sta.eingabe.validator.util.sepa.iban;

/**
 * The verdict of {@link IBAN#compatible}: OK_ values allow the payment, ERR_ values name the first problem found.
 */
public enum Compatibility {
	/** SEPA IBAN without a BIC. */
	OK_BIC_OPTIONAL,
	/** The BIC's country code fits the IBAN's. */
	OK_COUNTRY_CODE_MATCH,
	ERR_IBAN_EMPTY,
	ERR_IBAN_INVALID,
	/** Non-SEPA IBAN, BIC <code>null</code>. */
	ERR_BIC_MISSING,
	/** Non-SEPA IBAN, BIC empty. */
	ERR_BIC_EMPTY,
	ERR_BIC_INVALID,
	/** The BIC's country code is not one that the IBAN's country allows. */
	ERR_COUNTRY_CODE_MISMATCH
}
