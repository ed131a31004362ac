/*
 * Tests AbstractApplication: the Jackson mapper its context provides, and how the static dao
 * helper picks an implementation class from flag and class pairs. The helper's checks are tested
 * too, each failure being an IllegalArgumentException whose message is compared in full. The
 * nested Dao types give the helper an interface, concrete classes, and an abstract class to
 * refuse.
 */
package net.telvito.commons3.web;

import static net.telvito.commons3.web.AbstractApplication.dao;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

import com.fasterxml.jackson.databind.ObjectMapper;

class AbstractApplicationTest {

	interface Dao {
	}

	static class A implements Dao {
	}

	static class B implements Dao {
	}

	static class C implements Dao {
	}

	abstract static class AbstractDao implements Dao {
	}

	@SpringBootApplication
	static class Application extends AbstractApplication {
	}

	@Test
	void applicationPrettyPrintsAHealthCheck() throws Exception {

		// Removes any indentation setting held as a system property before the context starts, so
		// the test begins without one.
		System.clearProperty("spring.jackson.serialization.indent_output");

		// WebApplicationType.NONE starts the context without a web server; only its ObjectMapper
		// bean is needed.
		try (final ConfigurableApplicationContext context = new SpringApplicationBuilder(Application.class)
				.web(WebApplicationType.NONE).run()) {

			final MutableHealthCheck healthCheck = new MutableHealthCheckImpl().setOk(false).setComponentName("db")
					.addToErrors("timeout").addToErrors("refused");

			assertEquals("""
					{
					  "ok" : false,
					  "componentName" : "db",
					  "errors" : [ "timeout", "refused" ]
					}""", context.getBean(ObjectMapper.class).writeValueAsString(healthCheck));
		}
	}

	@Test
	void daoPicksTheFirstPairWhoseFlagIsTrue() {

		// Pairs are (false, A), (true, B), (true, C); B is the first with a true flag, so C is
		// skipped though its flag is also true.
		assertEquals(B.class, dao(Dao.class, false, A.class, true, B.class, true, C.class));
	}

	@Test
	void daoRefusesBadInput() {

		// getName joins nested classes to their outer class with $, so the expected messages need
		// this prefix.
		final String prefix = AbstractApplicationTest.class.getName() + "$";

		assertEquals("daoClass should be an interface, but was: " + prefix + "A",
				message(() -> dao(A.class, true, A.class)));
		// Three arguments after the interface cannot form pairs; this fails even though the first
		// flag is true.
		assertEquals("flagClassPairs.length should be % 2 == 0, but was: 3",
				message(() -> dao(Dao.class, true, A.class, false)));
		assertEquals("daoImplClass should not be an interface, but was: " + prefix + "Dao",
				message(() -> dao(Dao.class, true, Dao.class)));
		assertEquals("daoImplClass should not be an abstract class, but was: " + prefix + "AbstractDao",
				message(() -> dao(Dao.class, true, AbstractDao.class)));
		// The first pair is valid and its flag true, yet the String pair still fails, so each pair
		// is checked, not only the chosen one.
		assertEquals("daoImplClass should implement the DAO interface: " + prefix + "Dao, but was: java.lang.String",
				message(() -> dao(Dao.class, true, A.class, false, String.class)));
		assertEquals("Could not choose between: " + prefix + "A, " + prefix + "B.  Make sure you are passing an"
				+ " DAO-option to the command line, such as: --inMemory, --rds or --redis",
				message(() -> dao(Dao.class, false, A.class, false, B.class)));
	}

	/**
	 * Runs the call, requires an IllegalArgumentException, and returns its message for comparison.
	 */
	private static String message(final Executable executable) {

		return assertThrows(IllegalArgumentException.class, executable).getMessage();
	}
}
