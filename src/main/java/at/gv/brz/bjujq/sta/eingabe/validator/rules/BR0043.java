/*
 * Rejects a payload whose Austrian IBAN has a purely numeric BBAN within one configured range,
 * whatever the account type. It follows the same gate chain as BR0042, without the KontoTyp
 * condition and with a single range.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.rules;

import at.gv.brz.bjujq.sta.eingabe.validator.impl.ResultImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ErvMessageValidatorRule;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ParsedMessage;
import at.gv.brz.bjujq.sta.eingabe.validator.util.Commons;
import at.gv.brz.bjujq.sta.eingabe.validator.util.Constants;
import at.gv.brz.bjujq.sta.eingabe.validator.util.sepa.iban.IBAN;
import at.gv.brz.bjujq.sta.eingabe.validator.util.sepa.iban.IBANUtil;
import at.gv.justiz.erv.commons.validation.api.ResultKind;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;

public class BR0043 implements ErvMessageValidatorRule {
	@Override
	public final ResultImpl validateErvMessage(ParsedMessage parsedStaMessage) {
		ResultImpl result = new ResultImpl();

		Document staDocument =
			parsedStaMessage.getPayloadPart().getData();
		
		// If IBAN is Austrian, then the BBAN must not lie in [BBAN_MIN, BBAN_MAX]
		
		String ibanValue = Commons.getIBAN(staDocument);

	    // A blank or absent IBAN, a non-Austrian IBAN, or a BBAN containing non-digits each skip
	    // the check and leave the result as constructed.
	    if (StringUtils.isNotBlank(ibanValue)) {
			IBAN iban = IBAN.valueOf(ibanValue);
			
			if (IBANUtil.isAustrian(iban)) {
			    String bbanValue = iban.getBBAN();
			    
			    if (StringUtils.isNumeric(bbanValue)) {
				    Long bban = new Long(bbanValue);

				    // Bounds are inclusive, so a BBAN equal to either BBAN_MIN or BBAN_MAX is an
				    // error.
				    if (bban >= Constants.INTERNATIONALEBANKVERBINDUNG_BBAN_MIN && bban <= Constants.INTERNATIONALEBANKVERBINDUNG_BBAN_MAX) {
				    	result.setResultKind(ResultKind.ERROR);
				    }
			    }					
			}
		}
		
		return result;
	}

}
