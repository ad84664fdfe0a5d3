/*
 * Requires a message whose payload has no Vorbringen value to carry at least one metadata part
 * with parsed data and non-empty raw XML; otherwise the result is marked as an error.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.rules;

import at.gv.brz.bjujq.sta.eingabe.validator.impl.ResultImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ErvMessageValidatorRule;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ParsedMessage;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ParsedMessagePart;
import at.gv.brz.bjujq.sta.eingabe.validator.util.Commons;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.ResultKind;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;

public class BR0031 implements ErvMessageValidatorRule {
	@Override
	public final ResultImpl validateErvMessage(ParsedMessage parsedStaMessage) {
		ResultImpl result = new ResultImpl();

		Document staDocument =
			parsedStaMessage.getPayloadPart().getData();
		
		String vorbringen = Commons.getVorbringenValue(staDocument);
		
		// Both null and zero-length values count as missing, while a value made only of spaces
		// counts as present and skips the check.
		if (StringUtils.isEmpty(vorbringen)) {
			// Without a Vorbringen value, a metadata part with data is required
			
			List<ParsedMessagePart> messageParts = parsedStaMessage.getMessageParts();
			boolean vorbringenAnhangExists = false;
			// The scan stops at the first qualifying part; a message with no parts, or with only
			// non-metadata parts, leaves the flag false and yields an error.
			for (ParsedMessagePart parsedMessagePart : messageParts) {
				if(parsedMessagePart.getArt() == PartArt.METADATEN && parsedMessagePart.getData() != null 
						&& parsedMessagePart.getXmlData() != null && parsedMessagePart.getXmlData().length > 0) {
					vorbringenAnhangExists = true;
					break;
				}
			}
			
			if (!vorbringenAnhangExists) {
				result.setResultKind(ResultKind.ERROR);
			}
		}
		
		return result;
	}

}
