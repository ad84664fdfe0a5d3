/*
 * Reads single values out of parsed DOM documents and checks Dienststelle codes against lists kept
 * in Constants. The named getters pass namespace and tag constants on to getElementValue or
 * getElementAttributeValue. When the document does not have the expected shape, these lookups
 * return null instead of throwing. validDienststelleForGattung picks the list that belongs to the
 * given Gattung, and the MessageId checks compare the domain that MessageIdUtil extracts.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.util;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class Commons {

	private Commons() {
		// Diese Klasse darf nicht instanziert werden.
	}

	/**
	 * Liest die Daten aus dem DOM Baum aus
	 * 
	 * @param ervBericht
	 *            DOM Baum
	 * @param parentNameSpace
	 *            Dateinamensraum in welchem die erste
	 *            Kindelementuntergruppe gesucht wird
	 * @param wantedNameSpace
	 *            Dateinamensraum in welchem das gewünschte Element gesucht wird
	 *            (Teilelement)
	 * @param parentElement
	 *            Name des Elternknotens
	 * @param wantedElement
	 *            Name des gewünschten Elements
	 * @return Stringwert des Elements; "null" wenn das Element nicht gefunden
	 *         wurde
	 */
	public static String getElementValue(final Document ervBericht,
			final String parentNameSpace, final String wantedNameSpace,
			final String parentElement, final String wantedElement) {
		// Any NullPointerException on this path makes the method return null, e.g. when no wanted
		// element exists, item(0) yields null and the parent check below throws.
		try {
			NodeList nodeLst = ervBericht.getElementsByTagNameNS(
					parentNameSpace, parentElement);
			// The parent must occur exactly once, so a document with zero or two such parents
			// yields null instead of the first one's value.
			if (nodeLst.getLength() != 1) {
				return null;
			}
			Node refNode = nodeLst.item(0);
			if (refNode.getNodeType() != Node.ELEMENT_NODE) {
				return null;
			}
			// This searches descendants at any depth, but only the first match in document order
			// is used.
			NodeList elementList = ((Element) refNode)
					.getElementsByTagNameNS(wantedNameSpace, wantedElement);
			Element element = (Element) elementList.item(0);
			// Übergeordnetes Element überprüfen
			if (!element.getParentNode().getNodeName()
					.equals(refNode.getNodeName()))
				return null;
			// Only the first child node is read: text yields its value, an element as first child
			// yields null (DOM gives element nodes no value), and an element with no children
			// throws and is caught, giving null.
			NodeList elementVal = element.getChildNodes();
			// sichert, dass nur das unmittelbare Kind gelesen wird
			// Beispiel: lese Dienststelle und Geschaeftsabteilung aus dem
			// JustizAktenzeichen heraus
			return elementVal.item(0).getNodeValue();
		} catch (NullPointerException e) {
			return null;
		}
	}

	/**
	 * Liest die Daten aus dem DOM Baum aus; das gewünschte Element wird ohne
	 * Namensraum gesucht
	 * 
	 * @param ervBericht
	 *            DOM Baum
	 * @param wantedNameSpace
	 *            Dateinamensraum in welchem der Elternknoten gesucht wird
	 * @param parentElement
	 *            Name des Elternknotens
	 * @param wantedElement
	 *            Name des gewünschten Elements
	 * @return Stringwert des Elements; "null" wenn das Element nicht gefunden
	 *         wurde
	 */
	public static String getElementValue(final Document ervBericht,
			final String wantedNameSpace, final String parentElement,
			final String wantedElement) {
		// Same steps as the five-argument overload, except that the wanted element is matched by
		// tag name without a namespace.
		try {
			NodeList nodeLst = ervBericht.getElementsByTagNameNS(
					wantedNameSpace, parentElement);
			if (nodeLst.getLength() != 1) {
				return null;
			}
			Node refNode = nodeLst.item(0);
			if (refNode.getNodeType() != Node.ELEMENT_NODE) {
				return null;
			}
			// getElementsByTagName compares the tag name as written, prefix included, so a child
			// written as "x:IBAN" does not match "IBAN".
			NodeList elementList = ((Element) refNode)
					.getElementsByTagName(wantedElement);
			Element element = (Element) elementList.item(0);
			// Übergeordnetes Element überprüfen
			if (!element.getParentNode().getNodeName()
					.equals(refNode.getNodeName()))
				return null;
			NodeList elementVal = element.getChildNodes();
			// sichert, dass nur das unmittelbare Kind gelesen wird
			// Beispiel: lese Dienststelle und Geschaeftsabteilung aus dem
			// JustizAktenzeichen heraus
			return elementVal.item(0).getNodeValue();
		} catch (NullPointerException e) {
			return null;
		}
	}

	/**
	 * Liest die Element-Attributdaten aus dem DOM Baum aus
	 * 
	 * @param ervBericht
	 *            DOM Baum
	 * @param wantedNameSpace
	 *            Dateinamensraum in welchem das gewünschte Element mit
	 *            Attributwert gesucht wird (Teilelement)
	 * @param parentElement
	 *            Name des Elternknotens
	 * @param wantedElement
	 *            Name des Attributs
	 * @return Stringwert des Attributs; "null" wenn das Attribut nicht gefunden
	 *         wurde
	 */
	public static String getElementAttributeValue(final Document ervBericht,
			final String wantedNameSpace, final String parentElement,
			final String wantedElement) {
		// Returns an attribute of the parent element itself, not of a child; wantedElement is used
		// as the attribute name.
		try {
			NodeList nodeLst = ervBericht.getElementsByTagNameNS(
					wantedNameSpace, parentElement);
			if (nodeLst.getLength() != 1) {
				return null;
			}
			Node refNode = nodeLst.item(0);
			if (refNode.getNodeType() != Node.ELEMENT_NODE) {
				return null;
			}
			// Per DOM, getAttribute returns an empty string for a missing attribute, so callers
			// get "" when the attribute is absent and null only when the parent is missing or
			// repeated.
			return ((Element) refNode).getAttribute(wantedElement);
		} catch (NullPointerException e) {
			return null;
		}
	}

	/**
	 * Liest den StaEingabe->Vorbringen->beliebig-viele-p Wert
	 * aus 
	 * DOM Baum
	 * @param staEingabe
	 * @return Stringwert "null" falls ein Einlesefehler vorliegt
	 */
	public static String getVorbringenValue(final Document staEingabe) {
        // Collects the text of every matching p in document order, with no separator, e.g.
        // paragraphs "a" and "b" give "ab".
        final StringBuilder result = new StringBuilder();
        try {
	        // The path uses local-name() so it matches whatever namespace or prefix is used, but
	        // only a root StaEingabe with a direct child Vorbringen and its direct p children.
	        XPath xPath = XPathFactory.newInstance().newXPath();
	        XPathExpression expression = xPath.compile("/node()[local-name()='StaEingabe']/node()[local-name()='Vorbringen']/node()[local-name()='p']");
	 
	        // No matching p gives an empty string; null is returned only when compiling,
	        // evaluating or casting fails.
	        NodeList nodes = (NodeList) expression.evaluate(staEingabe, XPathConstants.NODESET);
	        for (int i = 0; i < nodes.getLength(); i++) {
	        	Element element = (Element) nodes.item(i);
	        	// Only a leading text child counts; a p that is empty or starts with an element is
	        	// skipped.
	        	if (element.getFirstChild() != null && element.getFirstChild().getNodeType() == Node.TEXT_NODE) {
	        		// Text after an inline element is not read, e.g. <p>a<b>x</b>c</p> contributes
	        		// only "a".
	        		result.append(element.getFirstChild().getNodeValue());	
	        	}
	        }
        } catch (Exception e) {
        	return null;
        }
		return result.toString();
	}

	
	/**
	 * Each per-Gattung check is a contains test on the matching Dienststelle list in Constants.
	 */
	public static boolean validDienststelleForGattungUT(
			final String justizAktenzeichenDienststelle) {
		return Constants.LIST_JUSTIZAKTENZEICHEN_GATTUNG_UT_DIENSTSTELLEN
				.contains(justizAktenzeichenDienststelle);
	}

	public static boolean validDienststelleForGattungBAZ(
			final String justizAktenzeichenDienststelle) {
		return Constants.LIST_JUSTIZAKTENZEICHEN_GATTUNG_BAZ_DIENSTSTELLEN
				.contains(justizAktenzeichenDienststelle);
	}

	public static boolean validDienststelleForGattungST(
			final String justizAktenzeichenDienststelle) {
		return Constants.LIST_JUSTIZAKTENZEICHEN_GATTUNG_ST_DIENSTSTELLEN
				.contains(justizAktenzeichenDienststelle);
	}
	
	public static boolean validDienststelleForGattungGN(
			final String justizAktenzeichenDienststelle) {
		return Constants.LIST_JUSTIZAKTENZEICHEN_GATTUNG_GN_DIENSTSTELLEN
				.contains(justizAktenzeichenDienststelle);
	}

	public static boolean validDienststelleForGattungGS(
			final String justizAktenzeichenDienststelle) {
		return Constants.LIST_JUSTIZAKTENZEICHEN_GATTUNG_GS_DIENSTSTELLEN
				.contains(justizAktenzeichenDienststelle);
	}

	public static boolean validDienststelleForGattungGW(
			final String justizAktenzeichenDienststelle) {
		return Constants.LIST_JUSTIZAKTENZEICHEN_GATTUNG_GW_DIENSTSTELLEN
				.contains(justizAktenzeichenDienststelle);
	}

	public static boolean validDienststelleForGattungHST(
			final String justizAktenzeichenDienststelle) {
		return Constants.LIST_JUSTIZAKTENZEICHEN_GATTUNG_HST_DIENSTSTELLEN
				.contains(justizAktenzeichenDienststelle);
	}
	
	public static boolean validDienststelleForGattungNST(
			final String justizAktenzeichenDienststelle) {
		return Constants.LIST_JUSTIZAKTENZEICHEN_GATTUNG_NST_DIENSTSTELLEN
				.contains(justizAktenzeichenDienststelle);
	}

	public static boolean validDienststelleForGattungOSTA(
			final String justizAktenzeichenDienststelle) {
		return Constants.LIST_JUSTIZAKTENZEICHEN_GATTUNG_OSTA_DIENSTSTELLEN
				.contains(justizAktenzeichenDienststelle);
	}
	
	/**
	 * A blank or unrecognised Gattung returns true, so only a known Gattung can fail the check.
	 * The Gattung is compared ignoring case, e.g. "st" selects the ST list, while the Dienststelle
	 * goes into the list's contains test unchanged.
	 */
	public static boolean validDienststelleForGattung(final String justizAktenzeichenGattung,
			final String justizAktenzeichenDienststelle) {
		boolean brValid = true;

		if (StringUtils.isNotBlank(justizAktenzeichenGattung)) {
			if (StringUtils.equalsIgnoreCase(justizAktenzeichenGattung, Constants.JUSTIZAKTENZEICHEN_GATTUNG_BAZ)) {
				brValid = validDienststelleForGattungBAZ(justizAktenzeichenDienststelle);
			} else if (StringUtils.equalsIgnoreCase(justizAktenzeichenGattung, Constants.JUSTIZAKTENZEICHEN_GATTUNG_UT)) {
				brValid = validDienststelleForGattungUT(justizAktenzeichenDienststelle);
			} else if (StringUtils.equalsIgnoreCase(justizAktenzeichenGattung, Constants.JUSTIZAKTENZEICHEN_GATTUNG_ST)) {
				brValid = validDienststelleForGattungST(justizAktenzeichenDienststelle);
			} else if (StringUtils.equalsIgnoreCase(justizAktenzeichenGattung, Constants.JUSTIZAKTENZEICHEN_GATTUNG_GN)) {
				brValid = validDienststelleForGattungGN(justizAktenzeichenDienststelle);
			} else if (StringUtils.equalsIgnoreCase(justizAktenzeichenGattung, Constants.JUSTIZAKTENZEICHEN_GATTUNG_GS)) {
				brValid = validDienststelleForGattungGS(justizAktenzeichenDienststelle);
			} else if (StringUtils.equalsIgnoreCase(justizAktenzeichenGattung, Constants.JUSTIZAKTENZEICHEN_GATTUNG_GW)) {
				brValid = validDienststelleForGattungGW(justizAktenzeichenDienststelle);
			}  else if (StringUtils.equalsIgnoreCase(justizAktenzeichenGattung, Constants.JUSTIZAKTENZEICHEN_GATTUNG_HST)) {
				brValid = validDienststelleForGattungHST(justizAktenzeichenDienststelle);
			} else if (StringUtils.equalsIgnoreCase(justizAktenzeichenGattung, Constants.JUSTIZAKTENZEICHEN_GATTUNG_NST)) {
				brValid = validDienststelleForGattungNST(justizAktenzeichenDienststelle);
			} else if (StringUtils.equalsIgnoreCase(justizAktenzeichenGattung, Constants.JUSTIZAKTENZEICHEN_GATTUNG_OSTA)) {
				brValid = validDienststelleForGattungOSTA(justizAktenzeichenDienststelle);
			} 
		}

		return brValid;
	}
	
	/**
	 * The parent InternationaleBankverbindung is looked up in the STA namespace, while IBAN (and
	 * BIC below) is matched by tag name alone.
	 */
	public static String getIBAN(final Document staDocument) {
		return getElementValue(staDocument,
				Constants.TARGET_NS_STA_EINGABE,
				Constants.TAG_NAME_INTERNATIONALEBANKVERBINDUNG,
				Constants.TAG_NAME_INTERNATIONALEBANKVERBINDUNG_IBAN);
	}

	public static String getBIC(final Document staDocument) {
		return getElementValue(staDocument,
				Constants.TARGET_NS_STA_EINGABE,
				Constants.TAG_NAME_INTERNATIONALEBANKVERBINDUNG,
				Constants.TAG_NAME_INTERNATIONALEBANKVERBINDUNG_BIC);
	}

	/**
	 * Reads the Kontotyp attribute on the single Bankverbindung element; the result is "" if the
	 * attribute is absent.
	 */
	public static String getKontoTyp(final Document staDocument) {
		return getElementAttributeValue(staDocument,
				Constants.TARGET_NS_STA_EINGABE, Constants.TAG_NAME_BANKVERBINDUNG,
				Constants.TAG_NAME_KONTOTYP);
	}
	
	/**
	 * Parent and child are both in the STA namespace; the Dienststelle counts only if its parent
	 * has the same node name as StaEingabe.
	 */
	public static String getDienststelle(final Document staDocument) {
		return getElementValue(staDocument,
				Constants.TARGET_NS_STA_EINGABE,
				Constants.TARGET_NS_STA_EINGABE, Constants.TAG_NAME_STAEINGABE,
				Constants.TAG_NAME_DIENSTSTELLE);
	}
	
	/**
	 * The Justizaktenzeichen parent is in the STA namespace and its parts are in the typen
	 * namespace; this and the getters down to Pruefzeichen differ only in the child tag.
	 */
	public static String getAktenzeichenDienststelle(
			final Document staDocument) {
		return getElementValue(staDocument,
				Constants.TARGET_NS_STA_EINGABE,
				Constants.TARGET_NS_TYPEN_STA, Constants.TAG_NAME_JUSTIZAKTENZEICHEN,
				Constants.TAG_NAME_JUSTIZAKTENZEICHEN_DIENSTSTELLE);
	}

	public static String getAktenzeichenGeschaeftsabteilung(
			final Document staDocument) {
		return getElementValue(staDocument,
				Constants.TARGET_NS_STA_EINGABE,
				Constants.TARGET_NS_TYPEN_STA, Constants.TAG_NAME_JUSTIZAKTENZEICHEN,
				Constants.TAG_NAME_JUSTIZAKTENZEICHEN_GESCHAEFTSABTEILUNG);
	}

	public static String getAktenzeichenGattung(final Document staDocument) {
		return getElementValue(staDocument,
				Constants.TARGET_NS_STA_EINGABE,
				Constants.TARGET_NS_TYPEN_STA, Constants.TAG_NAME_JUSTIZAKTENZEICHEN,
				Constants.TAG_NAME_JUSTIZAKTENZEICHEN_GATTUNG);
	}

	public static String getAktenzeichenAktenzahl(final Document staDocument) {
		return getElementValue(staDocument,
				Constants.TARGET_NS_STA_EINGABE,
				Constants.TARGET_NS_TYPEN_STA, Constants.TAG_NAME_JUSTIZAKTENZEICHEN,
				Constants.TAG_NAME_JUSTIZAKTENZEICHEN_AKTENZAHL);
	}

	public static String getAktenzeichenJahr(final Document staDocument) {
		return getElementValue(staDocument,
				Constants.TARGET_NS_STA_EINGABE,
				Constants.TARGET_NS_TYPEN_STA, Constants.TAG_NAME_JUSTIZAKTENZEICHEN,
				Constants.TAG_NAME_JUSTIZAKTENZEICHEN_YEAR);
	}

	public static String getAktenzeichenPruefzeichen(
			final Document staDocument) {
		return getElementValue(staDocument,
				Constants.TARGET_NS_STA_EINGABE,
				Constants.TARGET_NS_TYPEN_STA, Constants.TAG_NAME_JUSTIZAKTENZEICHEN,
				Constants.TAG_NAME_JUSTIZAKTENZEICHEN_PRUEFZEICHEN);
	}

	/**
	 * Both Einbringer getters look up parent and child in the STA namespace and take the first
	 * matching child.
	 */
	public static String getEinbringerAnschriftCode(final Document staDocument) {
		return getElementValue(staDocument,
				Constants.TARGET_NS_STA_EINGABE,
				Constants.TARGET_NS_STA_EINGABE, Constants.TAG_NAME_EINBRINGER,
				Constants.TAG_NAME_EINBRINGER_ANSCHRIFTCODE);
	}

	public static String getEinbringerZeichen(final Document staDocument) {
		return getElementValue(staDocument,
				Constants.TARGET_NS_STA_EINGABE,
				Constants.TARGET_NS_STA_EINGABE, Constants.TAG_NAME_EINBRINGER,
				Constants.TAG_NAME_EINBRINGER_EINBRINGERZEICHEN);
	}

	/**
	 * The domain comes from MessageIdUtil and is compared ignoring case;
	 * StringUtils.equalsIgnoreCase accepts a null domain without throwing.
	 */
	public static boolean isMessageIdEFA(final String messageId){
		return StringUtils.equalsIgnoreCase(MessageIdUtil.getDomain(messageId),
				Constants.ERV_MESSAGE_MESSAGEID_DOMAIN_EFA);
	}

	public static boolean isMessageIdBMI(final String messageId){
		return StringUtils.equalsIgnoreCase(MessageIdUtil.getDomain(messageId),
				Constants.ERV_MESSAGE_MESSAGEID_DOMAIN_BMI);
	}
}
