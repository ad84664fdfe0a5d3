/*
 * Holds the fixed values for validating STA submissions: XSD resource paths, three target
 * namespace URIs, XML element names, numeric bounds, Gattung and Dienststelle code strings, and
 * one list per Gattung of the Dienststelle codes grouped under it. Every member is static, so
 * callers read the values directly. The lists are built from the code constants, so a code string
 * changed in its constant reaches every list that uses it.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.util;

import java.util.Arrays;
import java.util.List;

public final class Constants {

    // schema resources
    public static String[] SCHEMA_RESOURCE_STAEINGABE_FILENAMES = {
            "xsd/staEingaben/v1.2/Typen_Sta.xsd",
            "xsd/staEingaben/v1.2/StaEingabe.xsd" };

    /**
     * Both arrays begin with the same Typen_Sta schema and differ only in their second entry, so a
     * change to the shared types path has to be made in each array; all paths point into the v1.2
     * directory.
     */
    public static String[] SCHEMA_RESOURCE_DOKUMENTMETADATEN_FILENAMES = {
            "xsd/staEingaben/v1.2/Typen_Sta.xsd",
            "xsd/staEingaben/v1.2/DokumentMetadaten.xsd" };

    /**
     * A single path rather than an array like the two schema sets above, though it lies in the
     * same v1.2 directory.
     */
    public static final String ANHANGINFO_SCHEMA_RESOURCE_FILENAME = "xsd/staEingaben/v1.2/AnhangInfo_V1_0.xsd";

    // defined namespaces
    public static final String TARGET_NS_TYPEN_STA = "ns://sta.justiz.gv.at/Typen_Sta/V1_2";
    /**
     * StaEingabe and DokumentMetadaten share one host and differ in their last path segments,
     * while Typen_Sta uses another host; all three end in V1_2, matching the schema directory. XML
     * compares namespace names as exact strings, so one changed character makes a different
     * namespace.
     */
    public static final String TARGET_NS_STA_EINGABE = "ns://staeingabe.justiz.gv.at/StaEingabe/V1_2";
    public static final String TARGET_NS_DOKUMENTMETADATEN = "ns://staeingabe.justiz.gv.at/DokumentMetadaten/V1_2";

    // xml tag names
    public static final String TAG_NAME_STAEINGABE = "StaEingabe";
    /**
     * Several element names repeat below under other constant names: Anschriftcode, Jahr,
     * Dienststelle, Aktenzahl and Pruefzeichen each appear twice with equal values.
     */
    public static final String TAG_NAME_ANSCHRIFTCODE = "Anschriftcode";
    public static final String TAG_NAME_JAHR = "Jahr";
    public static final String TAG_NAME_DIENSTSTELLE = "Dienststelle";
    public static final String TAG_NAME_VORBRINGEN = "Vorbringen";

    /**
     * These child names repeat plain names such as Dienststelle and Jahr, so matching on the local
     * name alone cannot tell a JustizAktenzeichen child from an element of the same name
     * elsewhere; the parent element has to be taken into account.
     */
    public static final String TAG_NAME_JUSTIZAKTENZEICHEN = "JustizAktenzeichen";
    public static final String TAG_NAME_JUSTIZAKTENZEICHEN_DIENSTSTELLE = "Dienststelle";
    public static final String TAG_NAME_JUSTIZAKTENZEICHEN_GESCHAEFTSABTEILUNG = "Geschaeftsabteilung";
    public static final String TAG_NAME_JUSTIZAKTENZEICHEN_GATTUNG = "Gattung";
    public static final String TAG_NAME_JUSTIZAKTENZEICHEN_AKTENZAHL = "Aktenzahl";
    public static final String TAG_NAME_JUSTIZAKTENZEICHEN_PRUEFZEICHEN = "Pruefzeichen";
    public static final String TAG_NAME_JUSTIZAKTENZEICHEN_YEAR = "Jahr";

    public static final String TAG_NAME_EINBRINGER = "Einbringer";
    public static final String TAG_NAME_EINBRINGER_ANSCHRIFTCODE = "Anschriftcode";
    public static final String TAG_NAME_EINBRINGER_EINBRINGERZEICHEN = "EinbringerZeichen";

    public static final String TAG_NAME_BANKVERBINDUNG = "Bankverbindung";

    public static final String TAG_NAME_INTERNATIONALEBANKVERBINDUNG = "InternationaleBankverbindung";
    public static final String TAG_NAME_BANKVERBINDUNGTYP = "BankverbindungTyp";
    /**
     * Lower-case, unlike the other names here; XML names are case-sensitive, so Typ would not
     * match.
     */
    public static final String TAG_NAME_KONTOTYP = "typ";
    public static final String TAG_NAME_INTERNATIONALEBANKVERBINDUNG_IBAN = "IBAN";
    public static final String TAG_NAME_INTERNATIONALEBANKVERBINDUNG_BIC = "BIC";

    public static final String TAG_NAME_AKTENZAHL = "Aktenzahl";
    public static final String TAG_NAME_PRUEFZEICHEN = "Pruefzeichen";

    public static final String TAG_NAME_DOKUMENTMETADATEN = "DokumentMetadaten";
    public static final String TAG_NAME_DOKUMENTMETADATEN_REIHUNG = "Reihung";

    // Constants
    public static final int AKTENZAHL_WITH_PRUEFZEICHEN_MAXVALUE = 9999999;
    public static final int JUSTIZAKTENZEICHEN_GESCHAEFTSABTEILUNG_999 = 999;
    /**
     * Together with AKTENZAHL_WITH_PRUEFZEICHEN_MAXVALUE this spans exactly the seven-digit
     * numbers: 1000000 is the smallest and 9999999 the largest, so 999999 falls below and 10000000
     * above.
     */
    public static final int JUSTIZAKTENZEICHEN_AKTENZAHL_MINVALUE = 1000000;
    /**
     * Length bounds 10 and 4000 for Vorbringen text; only the numbers live here, so whether the
     * ends are inclusive is decided where they are compared.
     */
    public static final int TAG_NAME_VORBRINGEN_MINLENGTH = 10;
    public static final int TAG_NAME_VORBRINGEN_MAXLENGTH = 4000;

    /**
     * Nine Gattung codes, each with its own Dienststelle list further down.
     */
    public static final String JUSTIZAKTENZEICHEN_GATTUNG_BAZ = "BAZ";
    public static final String JUSTIZAKTENZEICHEN_GATTUNG_GN = "GN";
    public static final String JUSTIZAKTENZEICHEN_GATTUNG_GS = "GS";
    public static final String JUSTIZAKTENZEICHEN_GATTUNG_GW = "GW";
    public static final String JUSTIZAKTENZEICHEN_GATTUNG_ST = "ST";
    public static final String JUSTIZAKTENZEICHEN_GATTUNG_UT = "UT";
    public static final String JUSTIZAKTENZEICHEN_GATTUNG_HST = "HST";
    public static final String JUSTIZAKTENZEICHEN_GATTUNG_NST = "NST";
    public static final String JUSTIZAKTENZEICHEN_GATTUNG_OSTA = "OSTA";

    /**
     * Dienststelle codes are three-character strings with leading zeros and are compared as text:
     * 020 matches only the string 020, not 20.
     */
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_020 = "020";
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_037 = "037";
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_118 = "118";
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_128 = "128";
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_198 = "198";
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_238 = "238";
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_308 = "308";
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_449 = "449";
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_457 = "457";
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_468 = "468";
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_498 = "498";
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_518 = "518";
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_568 = "568";
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_608 = "608";
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_635 = "635";
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_636 = "636";
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_728 = "728";
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_816 = "816";
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_817 = "817";
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_928 = "928";

    /**
     * Declared apart from the ordered block above; 039 appears only in the GN, GS and GW lists,
     * and 038 only in the HST, NST and OSTA lists.
     */
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_039 = "039";
    public static final String JUSTIZAKTENZEICHEN_DIENSTSTELLE_038 = "038";

    // JUSTIZAKTENZEICHEN - GATTUNG / DIENSTSTELLE constraints
    public static final List<String> LIST_JUSTIZAKTENZEICHEN_GATTUNG_BAZ_DIENSTSTELLEN = Arrays.asList(
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_037,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_118,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_128,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_198,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_238,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_308,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_449,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_468,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_498,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_518,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_568,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_608,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_635,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_728,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_816,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_928
    );
    /**
     * GN, GS and GW each allow only 039, which the BAZ list does not contain. Lists from
     * Arrays.asList have a fixed size, so add or remove throws UnsupportedOperationException.
     */
    public static final List<String> LIST_JUSTIZAKTENZEICHEN_GATTUNG_GN_DIENSTSTELLEN = Arrays.asList(
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_039
    );
    public static final List<String> LIST_JUSTIZAKTENZEICHEN_GATTUNG_GS_DIENSTSTELLEN = Arrays.asList(
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_039
    );
    public static final List<String> LIST_JUSTIZAKTENZEICHEN_GATTUNG_GW_DIENSTSTELLEN = Arrays.asList(
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_039
    );
    /**
     * The ST list is the 16 BAZ codes plus 020, 17 in all; the UT list below holds the same 17
     * codes in the same order.
     */
    public static final List<String> LIST_JUSTIZAKTENZEICHEN_GATTUNG_ST_DIENSTSTELLEN = Arrays.asList(
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_020,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_037,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_118,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_128,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_198,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_238,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_308,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_449,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_468,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_498,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_518,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_568,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_608,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_635,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_728,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_816,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_928
    );
    public static final List<String> LIST_JUSTIZAKTENZEICHEN_GATTUNG_UT_DIENSTSTELLEN = Arrays.asList(
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_020,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_037,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_118,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_128,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_198,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_238,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_308,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_449,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_468,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_498,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_518,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_568,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_608,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_635,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_728,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_816,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_928
    );
    /**
     * HST and NST hold the same 21 codes, the union of the ST and OSTA lists: the 17 ST codes plus
     * 038, 457, 636 and 817.
     */
    public static final List<String> LIST_JUSTIZAKTENZEICHEN_GATTUNG_HST_DIENSTSTELLEN = Arrays.asList(
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_020,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_037,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_038,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_118,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_128,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_198,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_238,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_308,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_449,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_457,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_468,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_498,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_518,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_568,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_608,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_635,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_636,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_728,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_816,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_817,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_928
    );
    public static final List<String> LIST_JUSTIZAKTENZEICHEN_GATTUNG_NST_DIENSTSTELLEN = Arrays.asList(
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_020,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_037,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_038,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_118,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_128,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_198,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_238,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_308,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_449,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_457,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_468,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_498,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_518,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_568,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_608,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_635,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_636,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_728,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_816,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_817,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_928
    );
    /**
     * Five codes; apart from 020, none of them is in the BAZ, ST or UT lists.
     */
    public static final List<String> LIST_JUSTIZAKTENZEICHEN_GATTUNG_OSTA_DIENSTSTELLEN = Arrays.asList(
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_020,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_038,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_457,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_636,
            JUSTIZAKTENZEICHEN_DIENSTSTELLE_817
    );

    /**
     * ZB10000 also appears inside both full message IDs below.
     */
    public static final String ERV_MESSAGE_ANSCHRIFTCODE_ZB10000 = "ZB10000";
    public static final String ERV_MESSAGE_ANSCHRIFTCODE_ZB79001 = "ZB79001";
    public static final String ERV_MESSAGE_ANSCHRIFTCODE_UP = "UP";

    /**
     * The two full message IDs are identical up to the @ delimiter and differ only after it; EFA
     * and BMI are the short labels beside them. The INVALID value also contains an @, so splitting
     * on the delimiter yields a right-hand part for it too.
     */
    public static final String ERV_MESSAGE_MESSAGEID_DOMAIN_EFA_ID = "mid://20170426.4416E445.ZB10000.STA@efa.justiz.gv.at";
    public static final String ERV_MESSAGE_MESSAGEID_DOMAIN_EFA = "EFA";
    public static final String ERV_MESSAGE_MESSAGEID_DOMAIN_INVALID = "MESSAGEID@INVALID";
    public static final String ERV_MESSAGE_MESSAGEID_DOMAIN_BMI = "BMI";
    public static final String ERV_MESSAGE_MESSAGEID_DOMAIN_BMI_ID = "mid://20170426.4416E445.ZB10000.STA@bmi.justiz.gv.at";

    public static final String ERV_MESSAGE_MESSAGEID_DOMAIN_DELIMITER = "@";

    public static final String ERV_MESSAGE_ANHANG_ID_PREFIX = "AnhangID_";

    public static final String INTERNATIONALEBANKVERBINDUNG_KONTOTYP_EINZIEHUNGSKONTO = "Einziehungskonto";
    /**
     * These bounds are boxed Long objects, so == between two of them tests identity, not value;
     * use equals, compareTo or unboxing. MAX1 minus MIN1 is 30355.
     */
    public static final Long INTERNATIONALEBANKVERBINDUNG_KONTOTYP_EINZIEHUNGSKONTO_BBAN_MIN1 = new Long(6000000005450002L);
    public static final Long INTERNATIONALEBANKVERBINDUNG_KONTOTYP_EINZIEHUNGSKONTO_BBAN_MAX1 = new Long(6000000005480357L);
    /**
     * This pair is the first pair with its leading 60 replaced by 1, one digit shorter:
     * 6000000005450002 becomes 100000005450002, and the maximum follows the same pattern.
     */
    public static final Long INTERNATIONALEBANKVERBINDUNG_KONTOTYP_EINZIEHUNGSKONTO_BBAN_MIN2 = new Long(100000005450002L);
    public static final Long INTERNATIONALEBANKVERBINDUNG_KONTOTYP_EINZIEHUNGSKONTO_BBAN_MAX2 = new Long(100000005480357L);
    /**
     * Covers every 16-digit number beginning 6000000004; both Einziehungskonto ranges lie outside
     * it, as the first begins 6000000005 and the second is shorter.
     */
    public static final Long INTERNATIONALEBANKVERBINDUNG_BBAN_MIN = new Long(6000000004000000L);
    public static final Long INTERNATIONALEBANKVERBINDUNG_BBAN_MAX = new Long(6000000004999999L);

}
