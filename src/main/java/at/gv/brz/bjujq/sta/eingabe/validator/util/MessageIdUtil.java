package at.gv.brz.bjujq.sta.eingabe.validator.util;

/**
 * Helpers for ERV message ids such as "mid://20170426.4416E445.ZB10000.STA@efa.justiz.gv.at".
 */
public final class MessageIdUtil {

    private MessageIdUtil() {
        // Diese Klasse darf nicht instanziert werden.
    }

    /**
     * Returns the domain of a message id: the label after the delimiter up to the first dot, e.g. "efa" for
     * "...STA@efa.justiz.gv.at" and "INVALID" for "MESSAGEID@INVALID".
     * 
     * @param messageId
     *            the message id
     * @return the domain; null for null or an id without the delimiter
     */
    public static String getDomain(final String messageId) {
        if (messageId == null) {
            return null;
        }
        int delimiter = messageId.lastIndexOf(Constants.ERV_MESSAGE_MESSAGEID_DOMAIN_DELIMITER);
        if (delimiter < 0) {
            return null;
        }
        String domain = messageId.substring(delimiter + Constants.ERV_MESSAGE_MESSAGEID_DOMAIN_DELIMITER.length());
        int dot = domain.indexOf('.');
        return dot < 0 ? domain : domain.substring(0, dot);
    }
}
