package at.gv.brz.bjujq.sta.eingabe;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.ValidationException;
import at.gv.justiz.erv.commons.validation.api.ValidationResult;

/**
 * Validates an ERV message that carries a staEingabe.
 */
public interface ErvMessageValidator {

	/**
	 * Validates a given ErvMessage
	 * @param ervMessage
	 * @return Returns a ValidationResult for the given message
	 * @throws ValidationException
	 */
	ValidationResult validateErvMessage(Message ervMessage) throws ValidationException;

}
