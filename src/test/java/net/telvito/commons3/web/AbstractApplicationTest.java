package net.telvito.commons3.web;

import static net.telvito.commons3.web.AbstractApplication.dao;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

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

	@Test
	void daoPicksTheFirstPairWhoseFlagIsTrue() {

		assertEquals(B.class, dao(Dao.class, false, A.class, true, B.class, true, C.class));
	}

	@Test
	void daoRefusesBadInput() {

		final String prefix = AbstractApplicationTest.class.getName() + "$";

		assertEquals("daoClass should be an interface, but was: " + prefix + "A",
				message(() -> dao(A.class, true, A.class)));
		assertEquals("flagClassPairs.length should be % 2 == 0, but was: 3",
				message(() -> dao(Dao.class, true, A.class, false)));
		assertEquals("daoImplClass should not be an interface, but was: " + prefix + "Dao",
				message(() -> dao(Dao.class, true, Dao.class)));
		assertEquals("daoImplClass should not be an abstract class, but was: " + prefix + "AbstractDao",
				message(() -> dao(Dao.class, true, AbstractDao.class)));
		assertEquals("daoImplClass should implement the DAO interface: " + prefix + "Dao, but was: java.lang.String",
				message(() -> dao(Dao.class, true, A.class, false, String.class)));
		assertEquals("Could not choose between: " + prefix + "A, " + prefix + "B.  Make sure you are passing an"
				+ " DAO-option to the command line, such as: --inMemory, --rds or --redis",
				message(() -> dao(Dao.class, false, A.class, false, B.class)));
	}

	private static String message(final Executable executable) {

		return assertThrows(IllegalArgumentException.class, executable).getMessage();
	}
}
