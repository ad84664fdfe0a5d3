/*
 * Flags a payload whose Justiz-Aktenzeichen carries both an Aktenzahl and a Pruefzeichen while the
 * Aktenzahl is numeric and exceeds a configured limit.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.rules;

import at.gv.brz.bjujq.sta.eingabe.validator.impl.ResultImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ErvMessageValidatorRule;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ParsedMessage;
import at.gv.brz.bjujq.sta.eingabe.validator.util.Commons;
import at.gv.brz.bjujq.sta.eingabe.validator.util.Constants;
import at.gv.justiz.erv.commons.validation.api.ResultKind;

import java.math.BigInteger;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;

public class BR0046 implements ErvMessageValidatorRule {	
	@Override
	public final ResultImpl validateErvMessage(ParsedMessage parsedStaMessage) {
		ResultImpl result = new ResultImpl();

		Document staDocument =
			parsedStaMessage.getPayloadPart().getData();
		
		String justizAktenzeichenAktenzahl = Commons.getAktenzeichenAktenzahl(staDocument);
		String justizAktenzeichenPruefzeichen = Commons.getAktenzeichenPruefzeichen(staDocument);

		// A missing Pruefzeichen alone disables the check, whatever the Aktenzahl is.
		if (StringUtils.isNotBlank(justizAktenzeichenAktenzahl) && StringUtils.isNotBlank(justizAktenzeichenPruefzeichen)) {
			// isNumeric guards the BigInteger parse, and BigInteger cannot overflow on a digit
			// string of any length. The comparison is strict: an Aktenzahl equal to
			// JUSTIZAKTENZEICHEN_AKTENZAHL_MINVALUE passes, and only a larger one is an error.
			if (StringUtils.isNumeric(justizAktenzeichenAktenzahl) 
					&& new BigInteger(justizAktenzeichenAktenzahl).compareTo(BigInteger.valueOf(Constants.JUSTIZAKTENZEICHEN_AKTENZAHL_MINVALUE)) > 0) {
				
				result.setResultKind(ResultKind.ERROR);
			}
		}
		
		return result;
	}

}
