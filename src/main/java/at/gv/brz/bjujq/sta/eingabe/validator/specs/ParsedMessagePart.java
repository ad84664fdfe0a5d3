/*
 * Adds to a message part its parsed XML as a DOM tree and as raw bytes.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.specs;

import org.w3c.dom.Document;

public interface ParsedMessagePart extends MessagePart {

	Document getData();

	byte[] getXmlData();

}
