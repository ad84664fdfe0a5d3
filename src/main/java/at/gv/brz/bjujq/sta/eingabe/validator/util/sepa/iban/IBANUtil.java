package at.gv.brz.bjujq.sta.eingabe.validator.util.sepa.iban;

/**
 * Helpers for IBANs.
 */
public final class IBANUtil {

	private IBANUtil() {
		// Diese Klasse darf nicht instanziert werden.
	}

	/**
	 * @return true if the country code of the IBAN is AT
	 */
	public static boolean isAustrian(IBAN iban) {
		return "AT".equals(iban.getCountryCode());
	}
}
