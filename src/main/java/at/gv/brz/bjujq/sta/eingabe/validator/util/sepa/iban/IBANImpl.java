package at.gv.brz.bjujq.sta.eingabe.validator.util.sepa.iban;

import at.gv.brz.bjujq.sta.eingabe.validator.util.sepa.bic.Util;

/**
 * The IBAN that {@link Factory} returns: the input, its electronic form and the outcome of the validation. Components
 * are fixed-position slices of the electronic form.
 */
final class IBANImpl extends IBAN {

	/** The input without spaces. */
	private final transient String electronic;
	/** Validation error, <code>null</code> if valid. */
	private final transient IBANError error;

	IBANImpl(String iban, String electronic, IBANError error) {
		super(iban);
		this.electronic = electronic;
		this.error = error;
	}

	@Override
	public String toStringElectronic() {
		return this.electronic;
	}

	/** Groups of four characters, separated by a space. */
	@Override
	public String toStringPrinted() {
		StringBuilder printed = new StringBuilder();
		for (int i = 0; i < this.electronic.length(); i += 4) {
			if (i > 0) {
				printed.append(' ');
			}
			printed.append(Util.substring(this.electronic, i, i + 4));
		}
		return printed.toString();
	}

	@Override
	public boolean isValid() {
		return this.error == null;
	}

	@Override
	public IBAN required() {
		if (isValid())
			return this;
		if (isEmpty())
			throw new IllegalStateException("IBAN is empty.");
		throw new IllegalStateException("IBAN '" + this.iban + "' is not valid: " + this.error);
	}

	@Override
	public IBAN optional() {
		if (isValidOrEmpty())
			return this;
		throw new IllegalStateException("IBAN '" + this.iban + "' is not valid: " + this.error);
	}

	@Override
	public IBANError getError() {
		return this.error;
	}

	@Override
	public boolean isEmpty() {
		return this.electronic.isEmpty();
	}

	@Override
	public boolean isValidOrEmpty() {
		return isValid() || isEmpty();
	}

	@Override
	public String getCountryCode() {
		return Util.substring(this.electronic, 0, 2);
	}

	@Override
	public String getCheckDigits() {
		return Util.substring(this.electronic, 2, 4);
	}

	@Override
	public String getBBAN() {
		return Util.substring(this.electronic, 4, this.electronic.length());
	}
}
