package at.gv.brz.bjujq.sta.eingabe.validator.util.sepa.iban;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Parses and validates IBANs for {@link IBAN#valueOf}.
 */
final class Factory {

	/** Longest IBAN of any country, ISO 13616. */
	static final int MAX_LENGTH = 34;

	/** Characters of an IBAN in electronic form. */
	static final Pattern CHARACTERS = Pattern.compile("[A-Z0-9]*");

	/** Map (country code, IBAN length) of the ISO 13616 registry. */
	static final Map<String, Integer> LENGTHS = Props.loadPropMap(Factory.class, "IBANLength.properties",
			new Fn<String, Integer>() {
				@Override
				public Integer apply(String in) {
					return Integer.valueOf(in.trim());
				}
			});

	/** A country missing from {@link #LENGTHS} makes the IBAN invalid. */
	private final boolean unsupportedCountryCodeIsError;

	Factory(boolean unsupportedCountryCodeIsError) {
		this.unsupportedCountryCodeIsError = unsupportedCountryCodeIsError;
	}

	/**
	 * Parse and validate an IBAN.
	 * 
	 * @param input
	 *            the IBAN, electronic or printed; <code>null</code> = same as empty
	 * @return the IBAN, valid or not
	 */
	IBAN newIBAN(String input) {
		String iban = input == null ? "" : input;
		String electronic = iban.replace(" ", "");
		return new IBANImpl(iban, electronic, check(electronic));
	}

	/**
	 * @return the first error found in the electronic form, or <code>null</code> if it is valid
	 */
	private IBANError check(String electronic) {
		if (electronic.isEmpty()) {
			return IBANError.EMPTY;
		}
		if (!CHARACTERS.matcher(electronic).matches()) {
			return IBANError.INVALID_CHARACTER;
		}
		if (electronic.length() < 2 || !Character.isLetter(electronic.charAt(0)) || !Character.isLetter(electronic.charAt(1))) {
			return IBANError.INVALID_COUNTRY_CODE;
		}
		Integer length = LENGTHS.get(electronic.substring(0, 2));
		if (length == null && this.unsupportedCountryCodeIsError) {
			return IBANError.UNSUPPORTED_COUNTRY_CODE;
		}
		if (length == null ? electronic.length() < 5 || electronic.length() > MAX_LENGTH : electronic.length() != length) {
			return IBANError.INVALID_LENGTH;
		}
		if (!Character.isDigit(electronic.charAt(2)) || !Character.isDigit(electronic.charAt(3)) || mod97(electronic) != 1) {
			return IBANError.INVALID_CHECK_DIGITS;
		}
		return null;
	}

	/**
	 * ISO 7064 mod 97-10: the first four characters moved to the end, each letter read as two digits (A = 10 ... Z =
	 * 35).
	 */
	static int mod97(String electronic) {
		String rearranged = electronic.substring(4) + electronic.substring(0, 4);
		int remainder = 0;
		for (int i = 0; i < rearranged.length(); i++) {
			int value = Character.digit(rearranged.charAt(i), 36);
			remainder = (remainder * (value < 10 ? 10 : 100) + value) % 97;
		}
		return remainder;
	}
}
