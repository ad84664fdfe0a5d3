package at.gv.brz.bjujq.sta.eingabe.validator.util;

import at.gv.brz.bjujq.sta.eingabe.validator.impl.ErvMessageValidatorImpl;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * Handler for loading and accessing error messages that are specified in the ErrorMessages.properties file.
 * 
 * Simplified Class - Initialization is not thread / concurrent safe.
 * 
 */
public final class ErrorMessageHandler {

    /**
     * Stays null until the first getMessage call loads it.
     */
    private static Properties errorMessages;

    private static Logger LOG = LoggerFactory.getLogger(ErrorMessageHandler.class);

    private ErrorMessageHandler() {
    }

    /**
     * errorMessages is assigned before loading. After a caught IOException it therefore stays
     * non-null, possibly empty or partly filled, and init is not run again.
     */
    private static void init() {
        LOG.debug("Initializing Error Message Handler");

        InputStream fis = null;
        try {
            errorMessages = new Properties();
            // ErrorMessages.properties
            fis = ErvMessageValidatorImpl.class.getClassLoader().getResourceAsStream(
                    "at/gv/brz/bjujq/sta/eingabe/validator/ErrorMessages.properties");
            errorMessages.load(fis);
        } catch (FileNotFoundException e) {
            LOG.error("Failed to load error messages.", e);
            return;
        } catch (IOException e) {
            LOG.error("Failed to load error messages.", e);
            return;
        } finally {
            // closeQuietly ignores a null stream and any exception from close.
            IOUtils.closeQuietly(fis);
        }
    }

    /**
     * Retrieves a certain error message from the error messages resource properties. In the retrieved message, the
     * placeholders {0}, {1}, ... are replaced with the (problem-specific) values in the String array 'params', where
     * the value for placeholder {i} is stored at index i (starting with index 0). Null values are replaced by an empty
     * String.
     * 
     * @param code
     *            The ID of the error message to access
     * @param params
     *            The parameters that should be replaced in the error message String
     * @return The error message with placeholders replaced by the specified parameters
     */
    public static String getMessage(String code, String... params) {
        if (errorMessages == null) {
            init();
        }
        if (errorMessages != null) {
            String msg = errorMessages.getProperty(code);
            // Every occurrence of {i} is replaced, and a null parameter becomes empty text. For
            // example, "{0} bei {1}" with ("A", null) gives "A bei ". An unknown code gives null.
            if (params != null && msg != null) {
                for (int i = 0; i < params.length; i++) {
                    if (params[i] != null) {
                        msg = msg.replace("{" + i + "}", params[i]);
                    } else {
                        msg = msg.replace("{" + i + "}", "");
                    }
                }
            }
            return msg;
        }
        return "";
    }

}
