package at.gv.brz.bjujq.sta.eingabe.validator.specs;

import at.gv.justiz.erv.commons.validation.api.PartArt;

/**
 * The kind and the ids of a message part.
 */
public interface MessagePart {

	PartArt getArt();

	String getAnhangID();

	/**
	 * @return the AnhangID of the part this part refers to
	 */
	String getReferenzAnhangID();

}
