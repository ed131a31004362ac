/*
 * Declares health-check setters that each return this same interface, so calls can be chained.
 */
package net.telvito.commons3.dao.impl;

import net.telvito.commons3.dao.HealthCheckDb;

public interface MutableHealthCheckDb extends HealthCheckDb {

	MutableHealthCheckDb setOk(final boolean ok);

	MutableHealthCheckDb setComponentName(final String componentName);

	MutableHealthCheckDb addToErrors(final String error);
}
