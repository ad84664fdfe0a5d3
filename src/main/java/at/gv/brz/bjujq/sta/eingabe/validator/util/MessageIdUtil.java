package at.gv.brz.bjujq.sta.eingabe.validator.util;

import org.apache.commons.lang.StringUtils;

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
        if (!StringUtils.contains(messageId, Constants.ERV_MESSAGE_MESSAGEID_DOMAIN_DELIMITER)) {
            return null;
        }
        return StringUtils.substringBefore(
                StringUtils.substringAfterLast(messageId, Constants.ERV_MESSAGE_MESSAGEID_DOMAIN_DELIMITER), ".");
    }
}
