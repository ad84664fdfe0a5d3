/*
 * Rejects an Einziehungskonto bank connection whose Austrian IBAN has a BBAN inside either of two
 * configured numeric ranges. KontoTyp and IBAN are read from the payload through Commons. Each
 * condition gates the next, so a mismatch at any step leaves the result unchanged.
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

public class BR0042 implements ErvMessageValidatorRule {
	@Override
	public final ResultImpl validateErvMessage(ParsedMessage parsedStaMessage) {
		ResultImpl result = new ResultImpl();

		Document staDocument =
			parsedStaMessage.getPayloadPart().getData();
		
		// If KontoTyp = Einziehungskonto, then an Austrian BBAN must not lie in either Einziehungskonto range
		
		String kontoTyp = Commons.getKontoTyp(staDocument);
	    
	    // The KontoTyp comparison ignores case, so any capitalisation of the Einziehungskonto
	    // constant triggers the BBAN check.
	    if (StringUtils.isNotBlank(kontoTyp) && StringUtils.equalsIgnoreCase(Constants.INTERNATIONALEBANKVERBINDUNG_KONTOTYP_EINZIEHUNGSKONTO, kontoTyp)) {

	    	String ibanValue = Commons.getIBAN(staDocument);

		    if (StringUtils.isNotBlank(ibanValue)) {
				IBAN iban = IBAN.valueOf(ibanValue);
				
				if (IBANUtil.isAustrian(iban)) {
				    String bbanValue = iban.getBBAN();
				    
				    // Only all-digit BBANs are converted to a number; a BBAN containing letters
				    // skips the range test and passes.
				    if (StringUtils.isNumeric(bbanValue)) {
					    Long bban = new Long(bbanValue);

					    // Both ranges are inclusive at each end: a BBAN equal to MIN1 or to MAX2
					    // is rejected, while one just below MIN1 passes unless it lies in the
					    // second range.
					    if ((bban >= Constants.INTERNATIONALEBANKVERBINDUNG_KONTOTYP_EINZIEHUNGSKONTO_BBAN_MIN1 && bban <= Constants.INTERNATIONALEBANKVERBINDUNG_KONTOTYP_EINZIEHUNGSKONTO_BBAN_MAX1)
							|| (bban >= Constants.INTERNATIONALEBANKVERBINDUNG_KONTOTYP_EINZIEHUNGSKONTO_BBAN_MIN2 && bban <= Constants.INTERNATIONALEBANKVERBINDUNG_KONTOTYP_EINZIEHUNGSKONTO_BBAN_MAX2)) {
					    	result.setResultKind(ResultKind.ERROR);
					    }
				    }					
				}
			}
		}
		
		return result;
	}

}
