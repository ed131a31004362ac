/*
 * Declares no methods; MutableHealthCheckDb extends it with chained setters.
 */
package net.telvito.commons3.dao;

public interface HealthCheckDb {
}
