/*
 * Holds the outcome of one rule: publisher id, kind, message, internal id and message parameters.
 * The message is computed only for ERROR results, from the publisher id and parameters via
 * ErrorMessageHandler. The full constructor does this at once, but the setters do not recompute
 * it, so after the id or parameters change, addErrorMessage has to run again, as the validator
 * does after setPublisherId.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.impl;

import at.gv.brz.bjujq.sta.eingabe.validator.util.ErrorMessageHandler;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.ResultKind;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class ResultImpl implements Result {

	private String publisherId;
	private ResultKind resultKind;
	private String message;
	private String internalId;
	private String[] errorMessageParams;

	public ResultImpl(String publisherId, ResultKind resultKind, String... errorMessageParams) {
		super();
		this.publisherId = publisherId;
		this.resultKind = resultKind;
		this.errorMessageParams = errorMessageParams;
		this.addErrorMessage();
	}

        /**
         * Starts as OK with no id, message or parameters, so addErrorMessage leaves the message
         * null until the kind is set to ERROR.
         */
        public ResultImpl() {
		this.resultKind = ResultKind.OK;
	}

	@Override
	public String getPublishedId() {
		return publisherId;
	}

	public void setPublisherId(String publisherId) {
		this.publisherId = publisherId;
	}

	public ResultKind getKind() {
		return resultKind;
	}

	public void setResultKind(ResultKind resultKind) {
		this.resultKind = resultKind;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getInternalId() {
		return internalId;
	}

	public void setInternalId(String internalId) {
		this.internalId = internalId;
	}

	public final String[] getErrorMessageParams() {
		if (this.errorMessageParams != null) {
			return this.errorMessageParams.clone();
		} else {
			return null;
		}
	}

	public void setErrorMessageParams(String... errorMessageParams) {
		this.errorMessageParams = errorMessageParams;
	}

	@Override
	public final String toString() {
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}

	/**
	 * For any kind other than ERROR, the previous message stays unchanged.
	 */
	public void addErrorMessage() {
		if (ResultKind.ERROR == this.resultKind) {
			this.message = ErrorMessageHandler.getMessage(this.publisherId, this.errorMessageParams);
		}
	}

}
