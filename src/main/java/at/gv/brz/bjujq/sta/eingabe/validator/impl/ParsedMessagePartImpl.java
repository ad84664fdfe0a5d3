/*
 * Adds a DOM Document and its raw XML bytes to the fields of MessagePartBase. The bytes are cloned
 * both when set and when read, so neither the caller's array nor a returned array can change the
 * stored copy, and null passes through as null; the Document is stored and returned as is.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.impl;

import at.gv.brz.bjujq.sta.eingabe.validator.specs.MessagePartBase;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ParsedMessagePart;

import org.w3c.dom.Document;

/**
 * Extends a {@link MessagePartBase} with access to the parsed document and its raw XML data.
 */
public class ParsedMessagePartImpl extends MessagePartBase implements ParsedMessagePart {

        private Document data;
        private byte[] xmlData;

        @Override
        public final Document getData() {
                return this.data;
        }

        public final void setData(Document dataNew) {
                this.data = dataNew;
        }

        @Override
        public final byte[] getXmlData() {
                if (this.xmlData == null) {
                        return null;
                } else {
                        return this.xmlData.clone();
                }
        }

        public final void setXmlData(byte[] theXmlData) {
                if (theXmlData == null) {
                        this.xmlData = null;
                } else {
                        this.xmlData = theXmlData.clone();
                }
        }
}
