/*
 * Stand-in for the validation API of the ERV host, which hands this interface to the validator.
 * It holds only the members the validator calls.
 */
package at.gv.justiz.erv.commons.validation.api;

import java.util.Date;
import java.util.List;

/**
 * An ERV message: its header values and its parts.
 */
public interface Message {

	/**
	 * @return the parts of the message; each element is expected to be a {@link Part}
	 */
	List getParts();

	String getAnschriftcode();

	Date getEinbringungszeitpunkt();

	Date getErstellzeitpunkt();

	String getMessageId();

	String getAnwendungsKennung();
}
