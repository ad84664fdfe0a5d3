/*
 * Plain mutable holder of a converted message that the rules read through ParsedMessage. Setters
 * fill the header values and the payload part, while the other parts are appended to the list that
 * getMessageParts returns. That list has no setter, so it is created with the object and shared by
 * every caller of the getter. Nothing is copied: Dates and the payload part are stored and
 * returned by reference, and each field stays null until its setter runs.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.impl;

import at.gv.brz.bjujq.sta.eingabe.validator.specs.ParsedMessage;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ParsedMessagePart;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds the header values of a converted message, its payload part and the list of its other parts.
 */
public class ParsedMessageImpl implements ParsedMessage {

        private String anschriftCode;
        private Date einbringungszeitpunkt;
        private Date erstellzeitpunkt;
        private String messageID;
        private String anwendungskennung;
        /**
         * Kept apart from messageParts, which by the ParsedMessage contract holds every part
         * except the payload.
         */
        private ParsedMessagePart payloadPart;
        /**
         * The converter adds the parts to this list through {@link #getMessageParts()}.
         */
        private List<ParsedMessagePart> messageParts = new ArrayList<ParsedMessagePart>();

        @Override
        public String getAnschriftCode() {
                return this.anschriftCode;
        }

        public void setAnschriftCode(String anschriftCode) {
                this.anschriftCode = anschriftCode;
        }

        @Override
        public Date getEinbringungszeitpunkt() {
                return this.einbringungszeitpunkt;
        }

        public void setEinbringungszeitpunkt(Date einbringungszeitpunkt) {
                this.einbringungszeitpunkt = einbringungszeitpunkt;
        }

        @Override
        public Date getErstellzeitpunkt() {
                return this.erstellzeitpunkt;
        }

        public void setErstellzeitpunkt(Date erstellzeitpunkt) {
                this.erstellzeitpunkt = erstellzeitpunkt;
        }

        @Override
        public String getMessageID() {
                return this.messageID;
        }

        public void setMessageID(String messageID) {
                this.messageID = messageID;
        }

        @Override
        public String getAnwendungskennung() {
                return this.anwendungskennung;
        }

        public void setAnwendungskennung(String anwendungskennung) {
                this.anwendungskennung = anwendungskennung;
        }

        /**
         * Null until setPayloadPart is called.
         */
        @Override
        public ParsedMessagePart getPayloadPart() {
                return this.payloadPart;
        }

        public void setPayloadPart(ParsedMessagePart payloadPart) {
                this.payloadPart = payloadPart;
        }

        /**
         * Returns the live list, not a copy, so adding or removing parts here changes what every
         * later reader of this message sees.
         */
        @Override
        public List<ParsedMessagePart> getMessageParts() {
                return this.messageParts;
        }
}
