/*
 * Narrows the inherited setters to return MutableHealthCheck, so chained calls keep the
 * HealthCheck getters in reach.
 */
package net.telvito.commons3.web;

import net.telvito.commons3.dao.impl.MutableHealthCheckDb;

public interface MutableHealthCheck extends MutableHealthCheckDb, HealthCheck {

	@Override
	MutableHealthCheck setOk(final boolean ok);

	@Override
	MutableHealthCheck setComponentName(final String componentName);

	@Override
	MutableHealthCheck addToErrors(final String error);
}
