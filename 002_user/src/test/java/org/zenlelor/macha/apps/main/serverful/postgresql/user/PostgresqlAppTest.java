/*
 * Passes if the Spring Boot application context starts, since the test body is empty.
 */
package org.zenlelor.macha.apps.main.serverful.postgresql.user;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class PostgresqlAppTest {

    @Test
    void startsWithSpringConfig() {
    }

}
