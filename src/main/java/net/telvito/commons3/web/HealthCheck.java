/*
 * A component's health, read-only: an ok flag, a component name and optional errors.
 */
package net.telvito.commons3.web;

import javax.annotation.Nullable;

import net.telvito.commons3.dao.HealthCheckDb;

public interface HealthCheck extends HealthCheckDb {

	boolean isOk();

	String getComponentName();

	@Nullable
	String[] getErrors();
}
