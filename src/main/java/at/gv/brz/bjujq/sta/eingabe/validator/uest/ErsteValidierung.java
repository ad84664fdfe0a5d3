package at.gv.brz.bjujq.sta.eingabe.validator.uest;

import at.gv.brz.bjujq.sta.eingabe.validator.impl.ErvMessageValidatorImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.VersionFactory;
import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.ValidationException;
import at.gv.justiz.erv.commons.validation.api.ValidationResult;
import at.gv.justiz.erv.commons.validation.api.Version;

/**
 * Entry point of the self test: validates a message with the rules of "active.rules" and gives the version of the
 * validator.
 */
public final class ErsteValidierung {

	private ErsteValidierung() {
		// Diese Klasse darf nicht instanziert werden.
	}

	/**
	 * Validates the message with a new {@link ErvMessageValidatorImpl}.
	 */
	public static ValidationResult validate(Message ervMessage) throws ValidationException {
		return new ErvMessageValidatorImpl().validateErvMessage(ervMessage);
	}

	/**
	 * @return the version read from Version.properties
	 */
	public static Version getVersion() {
		return VersionFactory.getVersion();
	}
}
