package at.gv.brz.bjujq.sta.eingabe.validator.specs;

import at.gv.brz.bjujq.sta.eingabe.validator.impl.ResultImpl;

/**
 * A business rule. Rules are listed in "active.rules" and need an accessible no-argument constructor.
 */
public interface ErvMessageValidatorRule {

	/**
	 * @param parsedStaMessage
	 *            the converted message
	 * @return the result of the rule; an ERROR result is reported as a violation
	 */
	ResultImpl validateErvMessage(ParsedMessage parsedStaMessage);

}
