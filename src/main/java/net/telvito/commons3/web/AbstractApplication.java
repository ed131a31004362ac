/*
 * Serves as a base for application entry classes: the constructor sets the system property that
 * Spring Boot reads to indent Jackson JSON output, and the static dao helper chooses a DAO
 * implementation class from flag/class pairs that a subclass passes in.
 */
package net.telvito.commons3.web;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static java.lang.Boolean.TRUE;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractApplication {

	protected AbstractApplication() {

		System.setProperty("spring.jackson.serialization.indent_output", TRUE.toString());
	}

	/**
	 * The varargs alternate Boolean flag, then implementation class, and the first pair with a
	 * true flag wins; for example dao(Dao.class, false, MemDao.class, true, RdsDao.class, true,
	 * RedisDao.class) returns RdsDao. Every listed class is checked even after one is chosen, so a
	 * bad class later in the list still fails.
	 */
	protected static <T> Class<? extends T> dao( //
			final Class<T> daoClass, final Object... flagClassPairs) {

		checkNotNull(daoClass, "daoClass");
		checkNotNull(flagClassPairs, "flagClassPairs");

		checkArgument(daoClass.isInterface(), "daoClass should be an interface, but was: %s", daoClass.getName());

		checkArgument(flagClassPairs.length % 2 == 0, "flagClassPairs.length should be % 2 == 0, but was: %s",
				flagClassPairs.length);

		Class<? extends T> selectedDaoImplClass = null;

		final List<String> daoImplClassNames = new ArrayList<>();

		for (int i = 0; i < flagClassPairs.length / 2; ++i) {

			// The cast unboxes, so a null flag throws NullPointerException and a non-Boolean
			// throws ClassCastException.
			final boolean flag = (boolean) flagClassPairs[i * 2];

			final Class<?> daoImplClass = (Class<?>) flagClassPairs[i * 2 + 1];

			checkArgument(!daoImplClass.isInterface(), "daoImplClass should not be an interface, but was: %s",
					daoImplClass.getName());

			checkArgument(!Modifier.isAbstract(daoImplClass.getModifiers()),
					"daoImplClass should not be an abstract class, but was: %s", daoImplClass.getName());

			checkArgument(daoClass.isAssignableFrom(daoImplClass),
					"daoImplClass should implement the DAO interface: %s, but was: %s", daoClass.getName(),
					daoImplClass.getName());

			// The names are gathered only for the error message thrown when no flag is set.
			daoImplClassNames.add(daoImplClass.getName());

			// The null test keeps the first true flag, so any later true flags are ignored.
			if (flag && selectedDaoImplClass == null) {
				selectedDaoImplClass = daoImplClass.asSubclass(daoClass);
			}
		}

		// No true flag, or no pairs at all, ends in an IllegalArgumentException that lists every
		// candidate class.
		checkArgument(selectedDaoImplClass != null,
				"Could not choose between: %s.  Make sure you are passing an DAO-option to the command line"
						+ ", such as: --inMemory, --rds or --redis",
				StringUtils.join(daoImplClassNames, ", "));

		return selectedDaoImplClass;
	}
}
