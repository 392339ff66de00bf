package org.zenlelor.macha.apps.main.serverful.postgresql.user;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ImportResource;

/**
 * Beans from spring-config.xml on the classpath are loaded alongside component scanning; startup
 * fails if that file is missing.
 */
@SpringBootApplication
@ImportResource({ "classpath:spring-config.xml" })
public class PostgresqlApp {
	/**
	 * Starts the PostgresqlApp Spring Boot application.
	 * 
	 * @param args
	 *            application command arguments
	 */
	public static void main(String[] args) {
		SpringApplication.run(PostgresqlApp.class, args);
	}

}
