/*
 * Holds one component's health-check result in mutable fields; each setter returns this so a check
 * can be built in one chained expression.
 */
package net.telvito.commons3.web;

import org.apache.commons.lang3.ArrayUtils;

public class MutableHealthCheckImpl implements MutableHealthCheck {

	private boolean ok;

	private String componentName;

	private String[] errors;

	@Override
	public boolean isOk() {

		return ok;
	}

	@Override
	public String getComponentName() {

		return componentName;
	}

	@Override
	public String[] getErrors() {

		return errors;
	}

	@Override
	public MutableHealthCheck setOk(final boolean ok) {

		this.ok = ok;

		return this;
	}

	@Override
	public MutableHealthCheck setComponentName(final String componentName) {

		this.componentName = componentName;

		return this;
	}

	@Override
	public MutableHealthCheck addToErrors(final String error) {

		// ArrayUtils.add copies into a new array one element longer; on the first call errors is
		// null and it yields a one-element array.
		errors = ArrayUtils.add(errors, error);

		return this;
	}
}
