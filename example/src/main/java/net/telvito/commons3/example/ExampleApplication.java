/*
 * Runs a Spring Boot web app whose GET /health answer comes from whichever ExampleDao
 * implementation main picks at startup. main asks dao to choose a DAO class from the command-line
 * flags. It then passes that class to Spring alongside the application as a source, so it becomes
 * a bean and can be constructor-injected here. Last, it prints the beans under the net.telvito
 * prefix.
 */
package net.telvito.commons3.example;

import java.util.Arrays;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ApplicationContext;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

import net.telvito.commons3.web.AbstractApplication;
import net.telvito.commons3.web.ApplicationUtils;
import net.telvito.commons3.web.HealthCheck;
import net.telvito.commons3.web.MutableHealthCheck;
import net.telvito.commons3.web.MutableHealthCheckImpl;

@SpringBootApplication
@RestController
public class ExampleApplication extends AbstractApplication {

	public interface ExampleDao {

		MutableHealthCheck healthCheck();
	}

	public static class InMemoryExampleDao implements ExampleDao {

		@Override
		public MutableHealthCheck healthCheck() {

			// Builds a new check on each call, set ok and named example, with no errors added, so
			// its errors stay null.
			return new MutableHealthCheckImpl().setOk(true).setComponentName("example");
		}
	}

	private final ExampleDao dao;

	public ExampleApplication(final ExampleDao dao) {

		this.dao = dao;
	}

	@GetMapping("/health")
	public HealthCheck health() {

		return dao.healthCheck();
	}

	public static void main(final String[] args) {

		final Class<? extends ExampleDao> daoClass = dao(ExampleDao.class,
				Arrays.asList(args).contains("--inMemory"), InMemoryExampleDao.class);

		final ApplicationContext context = SpringApplication.run(new Class<?>[] { ExampleApplication.class, daoClass },
				args);

		ApplicationUtils.dumpBeans(context, System.out, "net.telvito");
	}
}
