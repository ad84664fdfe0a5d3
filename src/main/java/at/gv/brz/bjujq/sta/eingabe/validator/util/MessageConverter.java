/*
 * Turns an ERV Message into a ParsedMessage and records each rule violation in the passed
 * ValidationResultImpl. convertMessage drives the flow: inputValid checks the raw message and ends
 * the conversion with null on any violation, the header fields are copied, disallowed part kinds
 * are filtered out with errors, and each remaining part is either kept without content or handed
 * to the XmlDocumentParser field. Afterwards it checks for exactly one payload and for documents
 * and metadata parts pairing up by attachment ID. Violations are added to the result rather than
 * thrown, so one call can report many.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.util;

import at.gv.brz.bjujq.sta.eingabe.validator.impl.ParsedMessageImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.impl.ParsedMessagePartImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.impl.ResultImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.impl.ValidationResultImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ParsedMessage;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ParsedMessagePart;
import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.ResultKind;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MessageConverter {

    private XmlDocumentParser documentParser = new XmlDocumentParser();

    /**
     * Collects the valid message parts and filters out any parts with wrong ARTen (ARCHIVREFERENZ, ZUSATZINFO,
     * XMLDOKUMENT) or unknown part types, adding an error to the validation result for each of them.
     * 
     * @param ervMessage
     * @param validationResultImpl
     * @return the parts that passed the filter
     */
    public final List<Part> extractValidMessageParts(Message ervMessage, ValidationResultImpl validationResultImpl) {
        // Rejected parts are left out of the returned list but the loop goes on, so one message
        // can yield several errors; a null parts collection gives an empty list.
        List<Part> validErvMessageParts = new ArrayList<Part>();
        if (ervMessage.getParts() != null) {
            for (Object ervMessagePart : ervMessage.getParts()) {
                if (ervMessagePart instanceof Part) {
                    Part part = (Part) ervMessagePart;
                    PartArt partArt = part.getArt();
                    if (partArt == PartArt.ARCHIVREFERENZ) {
                        validationResultImpl.getViolatedRules().add(new ResultImpl("STA_0002", ResultKind.ERROR));
                    } else if (partArt == PartArt.ZUSATZINFO) {
                        validationResultImpl.getViolatedRules().add(new ResultImpl("STA_0037", ResultKind.ERROR));
                    } else if (partArt == PartArt.XMLDOKUMENT) {
                        validationResultImpl.getViolatedRules().add(new ResultImpl("STA_0036", ResultKind.ERROR));
                    } else {
                        validErvMessageParts.add(part);
                    }
                } else {
                    // Entries that are not Part objects get STA_0036, the same code as an
                    // XMLDOKUMENT part.
                    validationResultImpl.getViolatedRules().add(new ResultImpl("STA_0036", ResultKind.ERROR));
                }
            }
        }
        return validErvMessageParts;
    }

    /**
     * Copies header fields without checking them; timestamps go into new Date objects, so later
     * changes to the input's Date instances do not reach the parsed message, and a null timestamp
     * leaves its field unset.
     */
    public final ParsedMessageImpl extractParsedMessageHeader(Message ervMessage) {
        ParsedMessageImpl parsedMessage = new ParsedMessageImpl();
        parsedMessage.setAnschriftCode(ervMessage.getAnschriftcode());

        if (ervMessage.getEinbringungszeitpunkt() != null) {
            parsedMessage.setEinbringungszeitpunkt(new Date(ervMessage.getEinbringungszeitpunkt().getTime()));
        }
        if (ervMessage.getErstellzeitpunkt() != null) {
            parsedMessage.setErstellzeitpunkt(new Date(ervMessage.getErstellzeitpunkt().getTime()));
        }

        parsedMessage.setMessageID(ervMessage.getMessageId());

        parsedMessage.setAnwendungskennung(ervMessage.getAnwendungsKennung());

        return parsedMessage;
    }

    public final ParsedMessage convertMessage(Message ervMessage, ValidationResultImpl validationResultImpl) {

        // inputValid reports false whenever the result holds any violation, including ones present
        // before this call, so a non-empty result passed in always yields null.
        if (!inputValid(ervMessage, validationResultImpl)) {
            return null;
        }

        ParsedMessageImpl parsedMessage = extractParsedMessageHeader(ervMessage);

        List<Part> validErvMessageParts = extractValidMessageParts(ervMessage, validationResultImpl);

        // exactly one payload is allowed
        int anzPayload = 0;

        // used for "validDocumentAndMetadatenPairCount" determination
        List<ParsedMessagePart> parsedMetaDatenParts = new ArrayList<ParsedMessagePart>();
        List<ParsedMessagePart> parsedDocumentParts = new ArrayList<ParsedMessagePart>();

        // Each part gets a fresh ParsedMessagePartImpl; an empty or null AnhangId or ReferenzId is
        // not copied to it.
        for (Part validErvMessagePart : validErvMessageParts) {
            ParsedMessagePartImpl parsedMessagePart = new ParsedMessagePartImpl();

            parsedMessagePart.setArt(validErvMessagePart.getArt());
            if (StringUtils.isNotEmpty(validErvMessagePart.getAnhangId())) {
                parsedMessagePart.setAnhangID(validErvMessagePart.getAnhangId());
            }
            if (StringUtils.isNotEmpty(validErvMessagePart.getReferenzId())) {
                parsedMessagePart.setReferenzAnhangID(validErvMessagePart.getReferenzId());
            }

            // DOKUMENT and JUSTIZARCHIVREFERENZ parts skip XML parsing and are counted for the
            // pairing check; every other remaining art, including PAYLOAD and METADATEN, goes
            // through the parser.
            if (validErvMessagePart.getArt() == PartArt.DOKUMENT
                    || validErvMessagePart.getArt() == PartArt.JUSTIZARCHIVREFERENZ) {
                // document content is not kept in the parsed part
                parsedMessagePart.setData(null);
                parsedMessagePart.setXmlData(null);
                parsedDocumentParts.add(parsedMessagePart); // list used to determine "validDocumentAndMetadatenPairCount"
                parsedMessage.getMessageParts().add(parsedMessagePart);
            } else {

                // STA_0008 is handed to the parser for the payload, STA_0032 for any other parsed
                // part.
                String errorCode = "STA_0032";
                if (validErvMessagePart.getArt() == PartArt.PAYLOAD) {
                    errorCode = "STA_0008";
                }
                // The parser's return value replaces the local part, so the lists and checks below
                // use the returned object.
                parsedMessagePart = documentParser.parseXmlData(parsedMessagePart, validErvMessagePart,
                        validationResultImpl, errorCode);

                // Metadata parts are also collected here for the pairing check.
                if (validErvMessagePart.getArt() == PartArt.METADATEN) {
                    parsedMetaDatenParts.add(parsedMessagePart); // list used to determine "validDocumentAndMetadatenPairCount"
                }

                // This reads the art of the part returned by the parser. A later payload replaces
                // an earlier one while the counter keeps rising, so two payloads leave the last
                // one set and anzPayload at 2.
                if (parsedMessagePart.getArt() == PartArt.PAYLOAD) {
                    parsedMessage.setPayloadPart(parsedMessagePart);
                    anzPayload++;
                } else {
                    parsedMessage.getMessageParts().add(parsedMessagePart);
                }
            }
        }

        // Fires when no payload was found or more than one was, e.g. anzPayload 0 or 2.
        if (parsedMessage.getPayloadPart() == null || anzPayload != 1) {
            validationResultImpl.getViolatedRules().add(new ResultImpl("STA_0001", ResultKind.ERROR));
        }
        if (!validDocumentAndMetadatenPairCount(parsedDocumentParts, parsedMetaDatenParts)) {
            validationResultImpl
                    .getViolatedRules()
                    .add(new ResultImpl("STA_0038", ResultKind.ERROR, "Ungueltige Anzahl Document Metadaten Pair"));
        }

        // The parsed message is returned even when violations were added after the input check;
        // those appear only in the result.
        return parsedMessage;
    }

    /**
     * Prüft, ob Document-Parts und Metadaten-Parts gleich viele sind und ob es zu jedem Document-Part einen
     * Metadaten-Part gibt, dessen ReferenzAnhangID der AnhangID des Document-Parts entspricht (ohne Beachtung der
     * Groß-/Kleinschreibung).
     * 
     * @param parsedDocumentParts
     * @param parsedMetaDatenParts
     * @return true if every document part has a matching metadaten part and the counts are equal
     */
    private final boolean validDocumentAndMetadatenPairCount(List<ParsedMessagePart> parsedDocumentParts,
            List<ParsedMessagePart> parsedMetaDatenParts) {

        // Counts documents that found a partner, at most one per document because of the break
        // below.
        int validPairFound = 0;

        // if different no need to consider anything else cause it cannot be valid anyway
        if (parsedDocumentParts.size() != parsedMetaDatenParts.size()) {
            // E.g. two documents and one metadata part return false before any ID is compared; two
            // empty lists pass, so a message with neither kind is valid here.
            return false;
        }

        for (ParsedMessagePart parsedDocumentPart : parsedDocumentParts) {

            // a Document-Part <=> MetaDaten-Part pair matches if the AnhangID equals the Referenz-ID

            String anhangID = parsedDocumentPart.getAnhangID();

            for (ParsedMessagePart parsedMetaDatenPart : parsedMetaDatenParts) {

                // Matching ignores case, so AnhangID A1 pairs with ReferenzAnhangID a1, and two
                // nulls count as equal. A metadata part is not marked as used, so two documents
                // with the same ID can both match one metadata part.
                if (StringUtils.equalsIgnoreCase(anhangID, parsedMetaDatenPart.getReferenzAnhangID())) {
                    validPairFound++;
                    break;
                }

            }
        }
        // E.g. documents A1 and A2 with metadata referencing a1 and B give 1 match of 2 and return
        // false.
        if (parsedDocumentParts.size() == validPairFound) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 
     * @param ervMessage
     * @param validationResultImpl
     * @return true when passing basic validity checks of input object, otherwise false
     */
    private boolean inputValid(Message ervMessage, ValidationResultImpl validationResultImpl) {
        // Allgemeine Prüfung des Input Message Objekts
        // unspecific or programmatical error codes here
        if (ervMessage == null) {
            validationResultImpl.getViolatedRules().add(new ResultImpl("INIT_0001", ResultKind.ERROR, "Input is null."));
        } else {
            // Anwendungskennung muss 'STA' sein
            if (!StringUtils.equals(ervMessage.getAnwendungsKennung(), "STA")) {
                // StringUtils.equals is null-safe, so a missing Anwendungskennung is reported like
                // a wrong one; the comparison is case-sensitive, so sta fails.
                validationResultImpl.getViolatedRules()
                        .add(new ResultImpl("INIT_0001", ResultKind.ERROR, "Anwendungskennung muss 'STA' sein."));
            }

            if (ervMessage.getMessageId() == null) {
                validationResultImpl.getViolatedRules()
                        .add(new ResultImpl("INIT_0001", ResultKind.ERROR, "MessageID is null"));
            }

            if (ervMessage.getParts() == null) {
                validationResultImpl.getViolatedRules()
                        .add(new ResultImpl("INIT_0001", ResultKind.ERROR, "No message parts attached."));
            } else {
                // Every check runs for every part and records each problem separately, so one part
                // can add several INIT_0001 entries.
                for (Object part : ervMessage.getParts()) {
                    if (part instanceof Part) {
                        Part p = (Part) part;
                        // If getContent throws, the exception is reported with the same text as
                        // null content and validation continues.
                        try {
                            if (p.getContent() == null) {
                                validationResultImpl.getViolatedRules()
                                        .add(new ResultImpl("INIT_0001", ResultKind.ERROR, "Data of a part is null."));
                            }
                        } catch (Exception e) {
                            validationResultImpl.getViolatedRules()
                                    .add(new ResultImpl("INIT_0001", ResultKind.ERROR, "Data of a part is null."));
                        }
                        if (p.getArt() == null) {
                            validationResultImpl.getViolatedRules()
                                    .add(new ResultImpl("INIT_0001", ResultKind.ERROR, "Art of part is null."));
                        }
                        if (p.getAnhangId() == null) {
                            validationResultImpl.getViolatedRules()
                                    .add(new ResultImpl("INIT_0001", ResultKind.ERROR, "AnhangId of part is null."));
                        }
                    } else {
                        validationResultImpl.getViolatedRules()
                                .add(new ResultImpl("INIT_0001", ResultKind.ERROR, "Unknown part type."));
                    }
                }
            }

        }
        // The verdict comes from the whole result list, not only from entries added by this
        // method.
        return validationResultImpl.getViolatedRules().isEmpty();
    }

}
