/*
 * Rejects a message when two of its metadata parts carry the same Reihung value, read from each
 * part's document-metadata element. Values are collected in part order, and the first repeat ends
 * the scan with an error.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.rules;

import at.gv.brz.bjujq.sta.eingabe.validator.impl.ResultImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ErvMessageValidatorRule;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ParsedMessage;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ParsedMessagePart;
import at.gv.brz.bjujq.sta.eingabe.validator.util.Commons;
import at.gv.brz.bjujq.sta.eingabe.validator.util.Constants;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.ResultKind;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

public class BR0034 implements ErvMessageValidatorRule {	
	@Override
	public final ResultImpl validateErvMessage(ParsedMessage parsedStaMessage) {
		ResultImpl result = new ResultImpl();
		
		List<String> reihungenFound = new ArrayList<String>();
		for (ParsedMessagePart parsedMessagePart : parsedStaMessage.getMessageParts()) {
			if (parsedMessagePart.getArt() == PartArt.METADATEN) {
				Document staDocument = parsedMessagePart.getData();
				
				String dokumentMetadatenReihung = 
					Commons.getElementValue(
						staDocument,
						Constants.TARGET_NS_DOKUMENTMETADATEN,
						Constants.TARGET_NS_DOKUMENTMETADATEN,
						Constants.TAG_NAME_DOKUMENTMETADATEN,
						Constants.TAG_NAME_DOKUMENTMETADATEN_REIHUNG);
				
				// Example: Reihung values "1", "2", "1" pass the first two parts and fail on the
				// third. If the lookup returns null for two parts, that also counts as a repeat,
				// because the list treats two nulls as equal.
				if (reihungenFound.contains(dokumentMetadatenReihung)) {
					// Reihung already exists
					result.setResultKind(ResultKind.ERROR);
					break;
				}
				
				reihungenFound.add(dokumentMetadatenReihung);
			}
		}
		
		return result;
	}

}
