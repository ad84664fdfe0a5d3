package at.gv.brz.bjujq.sta.eingabe.validator.impl;

import at.gv.brz.bjujq.sta.eingabe.ErvMessageValidator;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ErvMessageValidatorRule;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ParsedMessage;
import at.gv.brz.bjujq.sta.eingabe.validator.util.MessageConverter;
import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.ResultKind;
import at.gv.justiz.erv.commons.validation.api.ValidationException;
import at.gv.justiz.erv.commons.validation.api.ValidationResult;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class implements the actual rule based validation of staEingaben. Rules can be activated by adding them to the file "active.rules" in the
 * package "at.gv.brz.bjujq.sta.eingabe.validator". The order of the entries in this file determines the order of the executed rules,
 * see {@link #getActiveRuleList()}.
 */
public class ErvMessageValidatorImpl implements ErvMessageValidator {
	private static Logger LOG = LoggerFactory.getLogger(ErvMessageValidatorImpl.class);

	private static final String RULE_PACKAGE = "at.gv.brz.bjujq.sta.eingabe.validator.rules";
	private ArrayList<Class<?>> ruleRegister;
	
	private static ErvMessageValidator instance = null;
	
	static{
		// Runs once when the class is loaded, before any instance exists, and logs every system
		// property at debug level.
		LOG.debug("Output system properties:");
		Properties p = System.getProperties();
		Enumeration<Object> keys = p.keys();
		while(keys.hasMoreElements()){
			String key = (String) keys.nextElement();
			String value = (String) p.get(key);
			LOG.debug(key + ": "+ value);
		}
	}

	
	public ErvMessageValidatorImpl() {
		long time = System.currentTimeMillis();
		LOG.debug("Initializing StaEingabenValidator Rules");
		// Rules are resolved once per instance. If any listed class is missing, the register is
		// null and every validation reports INIT_0000 instead of running rules.
		this.ruleRegister = this.getRuleClasses(this.getActiveRuleList());
		LOG.debug("Initializing took " + (System.currentTimeMillis() - time) + "ms");
	}

	/**
	 * Validates a given ErvMessage 
	 * @param ervMessage
	 * @return Returns a ValdationResult for the given message
	 * @throws ValidationException
	 */
	@Override
	public final ValidationResult validateErvMessage(Message ervMessage) throws ValidationException {

		long time = System.currentTimeMillis();
		LOG.debug("Start validation of staEingabe");

		ValidationResultImpl validationResultImpl = new ValidationResultImpl();
		try {
			// A null register (an unknown rule name) and an empty one (no active lines) give the
			// same single INIT_0000 error.
			if (this.ruleRegister == null || this.ruleRegister.size() == 0) {
				validationResultImpl.getViolatedRules().add(new ResultImpl("INIT_0000", ResultKind.ERROR, "No rules registered!"));
			} else {
				ParsedMessage parsedMessage = new MessageConverter().convertMessage(ervMessage, validationResultImpl);

				// Rules run only when conversion added no violation, so a message that fails to
				// convert reports just its conversion errors. Rules run in the order of the
				// active.rules file.
				if (validationResultImpl.getViolatedRules().isEmpty()) {
					for (Class<?> rule : ruleRegister) {
						reflectRuleClass(rule, parsedMessage, validationResultImpl);
					}
				}
			}

			LOG.debug("Finished Validation of STaEingabe  in " + (System.currentTimeMillis() - time) + "ms");
			return validationResultImpl;
		} catch (Exception e) {
			// Any exception, including runtime ones thrown by a rule, is wrapped together with the
			// result gathered so far, so callers still see the violations recorded before the
			// failure.
			throw new ValidationException(e, validationResultImpl);
		}
	}

	/**
	 * Instantiates a single rule via reflection and executes its validation method
	 * @param rule
	 * @param parsedMessage
	 * @param validationResultImpl
	 */
	private void reflectRuleClass(Class<?> rule, ParsedMessage parsedMessage, ValidationResultImpl validationResultImpl) {
		try {
			// Each rule gets a new instance for every message. Rule classes therefore need an
			// accessible no-argument constructor, and instance state does not carry over between
			// messages.
			Object ruleInstance = rule.newInstance();
			if (ruleInstance instanceof ErvMessageValidatorRule) {
				ResultImpl resultImpl = ((ErvMessageValidatorRule) ruleInstance).validateErvMessage(parsedMessage);
				// Every "BR" in the simple class name is replaced, e.g. BR0012 becomes STA_0012.
				String ruleId = StringUtils.replace(rule.getSimpleName(), "BR", "STA_");
				
				// A null result means the rule reports nothing; it then appears in neither set.
				if (resultImpl != null) {
					resultImpl.setPublisherId(ruleId);
					resultImpl.setInternalId(ruleId);
					if (resultImpl.getKind() == ResultKind.ERROR) {
						// The message is rebuilt here because its lookup key, the publisher id,
						// was just replaced with ruleId.
						resultImpl.addErrorMessage();
						validationResultImpl.getViolatedRules().add(resultImpl);
						LOG.debug("Rule [" + ruleId + "] led to the following error [" + resultImpl.toString() + "]!");
					} else {
						validationResultImpl.getSatisfiedRules().add(resultImpl);
						LOG.debug("Rule [" + ruleId + "] executed with positive validiation.");
					}
				}
			} else {
				LOG.error("Could not find Validation Method in Rule " + rule.getSimpleName());
				// A listed class that is not an ErvMessageValidatorRule counts as a violation and
				// so makes the result not ok.
				validationResultImpl.getViolatedRules().add(
					new ResultImpl("INIT_0000", ResultKind.ERROR, "Could not find Validation Method in Rule " + rule.getSimpleName()));
			}
		} catch (IllegalArgumentException | IllegalAccessException | InstantiationException e) {
			// Instantiation and access failures are logged and, like a listed class that is not a
			// rule, count as a violation, so the rule is not skipped silently.
			LOG.error("Failed to invoke validation method of rule " + rule.getSimpleName(), e);
			validationResultImpl.getViolatedRules().add(
				new ResultImpl("INIT_0000", ResultKind.ERROR, "Failed to invoke validation method of rule " + rule.getSimpleName()));
		}

	}

	/**
	 * Loads the Business Rule Classes of the given names from the package "at.gv.brz.bjujq.sta.eingabe.validator.rules"
	 * 
	 * @return List of rule classes, or null if a rule class could not be found
	 */
	private ArrayList<Class<?>> getRuleClasses(List<String> activeRules) {
		ArrayList<Class<?>> classes = new ArrayList<Class<?>>();
		for (String rule : activeRules) {
			try {
				Class<?> c = Class.forName(RULE_PACKAGE + "." + rule);
				if ((c != null) && (c.getMethods().length > 0)) {
					classes.add(c);
					LOG.debug("Register Rule: " + c.getSimpleName());
				}
			} catch (ClassNotFoundException e) {
				LOG.error("Error finding rule classes", e);
				// One unknown name discards every rule, not only the missing one.
				classes = null;
				break;
			}
		}

		return classes;
	}

	/**
	 * Returns all activated rules in the classpath resource "active.rules". Empty lines and lines
	 * starting with "#" are skipped.
	 */
	private ArrayList<String> getActiveRuleList() {
		ArrayList<String> activeRules = new ArrayList<String>();
		BufferedReader br = null;
		DataInputStream in = null;
		try {
			InputStream fis = ErvMessageValidatorImpl.class.getClassLoader().getResourceAsStream("at/gv/brz/bjujq/sta/eingabe/validator/active.rules");
			in = new DataInputStream(fis);
			br = new BufferedReader(new InputStreamReader(in));
			String activatedRuleName;
			while ((activatedRuleName = br.readLine()) != null) {
				// Each remaining line is used verbatim as a simple class name inside RULE_PACKAGE;
				// no trimming is done.
				if ((activatedRuleName != null) && !activatedRuleName.isEmpty() && !activatedRuleName.startsWith("#")) {
					activeRules.add(activatedRuleName);
				}
			}
		} catch (IOException e) {
			// On a read error, the rules collected up to that point are still returned.
			LOG.error("Error reading active rule file list", e);
		} finally {
			try {
				if (br != null) {
					br.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				LOG.error("Error closing active rule file", e);
			}
		}
		return activeRules;
	}

}
