package at.gv.brz.bjujq.sta.eingabe.validator.impl;

import at.gv.justiz.erv.commons.validation.api.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This is a rather simple implementation of {@link Message}.
 * <p>
 * The parts start as an empty list; add {@link ErvMessagePartImpl}s to {@link #getParts()}.
 */
public class ErvMessageImpl implements Message {

        private List parts = new ArrayList();
        private String anschriftcode;
        private Date einbringungszeitpunkt;
        private Date erstellzeitpunkt;
        private String messageId;
        private String anwendungsKennung;

        /**
         * Setter for parts
         */
        public void setParts(List parts) {
                this.parts = parts;
        }
        /**
         * @return The parts of this message, held by reference
         */
        @Override
        public List getParts() {
                return this.parts;
        }

        /**
         * Setter for anschriftcode
         */
        public void setAnschriftcode(String anschriftcode) {
                this.anschriftcode = anschriftcode;
        }
        /**
         * @return The Anschriftcode of the sender
         */
        @Override
        public String getAnschriftcode() {
                return this.anschriftcode;
        }

        /**
         * Setter for einbringungszeitpunkt
         */
        public void setEinbringungszeitpunkt(Date einbringungszeitpunkt) {
                this.einbringungszeitpunkt = einbringungszeitpunkt;
        }
        /**
         * @return The time the message was brought in
         */
        @Override
        public Date getEinbringungszeitpunkt() {
                return this.einbringungszeitpunkt;
        }

        /**
         * Setter for erstellzeitpunkt
         */
        public void setErstellzeitpunkt(Date erstellzeitpunkt) {
                this.erstellzeitpunkt = erstellzeitpunkt;
        }
        /**
         * @return The time the message was created
         */
        @Override
        public Date getErstellzeitpunkt() {
                return this.erstellzeitpunkt;
        }

        /**
         * Setter for messageId
         */
        public void setMessageId(String messageId) {
                this.messageId = messageId;
        }
        /**
         * @return The id of the message
         */
        @Override
        public String getMessageId() {
                return this.messageId;
        }

        /**
         * Setter for anwendungsKennung
         */
        public void setAnwendungsKennung(String anwendungsKennung) {
                this.anwendungsKennung = anwendungsKennung;
        }
        /**
         * @return The Anwendungskennung, 'STA' for a staEingabe
         */
        @Override
        public String getAnwendungsKennung() {
                return this.anwendungsKennung;
        }
}
