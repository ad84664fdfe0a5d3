package at.gv.brz.bjujq.sta.eingabe.validator.specs;

import java.util.Date;
import java.util.List;

/**
 * An ERV message converted for the rules: its header values, the parsed payload and the other parts.
 */
public interface ParsedMessage {

	String getAnschriftCode();

	Date getEinbringungszeitpunkt();

	Date getErstellzeitpunkt();

	String getMessageID();

	String getAnwendungskennung();

	ParsedMessagePart getPayloadPart();

	/**
	 * @return all parts except the payload; the live list
	 */
	List<ParsedMessagePart> getMessageParts();

}
