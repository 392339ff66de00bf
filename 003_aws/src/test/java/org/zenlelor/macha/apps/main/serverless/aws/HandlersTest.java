/*
 * Runs the Lambda create-user and get-user handlers against a commercetools stub run in Node,
 * feeding each a JSON event and reading its UTF-8 answer. The stub starts once before all tests
 * and is destroyed at JVM exit. Random emails keep created users from colliding across runs.
 */
package org.zenlelor.macha.apps.main.serverless.aws;

import static org.junit.jupiter.api.Assertions.*;

import com.amazonaws.services.lambda.runtime.RequestStreamHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HandlersTest {

    @BeforeAll
    static void startStub() throws Exception {
	Process stub = new ProcessBuilder("node", "../stubs/commercetools.js").start();
	Runtime.getRuntime().addShutdownHook(new Thread(stub::destroy));
	// Blocks until the stub writes its first byte, so no test calls it before it accepts requests.
	stub.getInputStream().read(); // once it listens
    }

    private static String call(RequestStreamHandler handler, String event) throws Exception {
	ByteArrayOutputStream answer = new ByteArrayOutputStream();
	handler.handleRequest(new ByteArrayInputStream(event.getBytes("UTF-8")), answer, null);
	return answer.toString("UTF-8");
    }

    private static String createUser(String username) throws Exception {
	return call(new CreateUserHandler(), "{username: '" + username + "', password: 'pw', profile: {firstName: 'Zoë'}}");
    }

    @Test
    void createUserAnswersTheNewIdOnceAUsername() throws Exception {
	String username = UUID.randomUUID() + "@example.com", user = createUser(username);
	assertTrue(user.contains("\"id\": \"") && !user.contains("pw") && user.contains("Zoë"));
	// A second registration with the same username must make the handler throw.
	assertThrows(Exception.class, () -> createUser(username));
    }

    @Test
    void getUserAnswersTheCreatedUserAndFailsForAnUnknownId() throws Exception {
	String user = createUser(UUID.randomUUID() + "@example.com"), event = "{queryStringParameters: {key: '%s'}}";
	// Takes the value after the first "id": " in the answer, and (?s) lets the pattern span
	// newlines.
	String id = user.replaceAll("(?s).*?\"id\": \"([^\"]+).*", "$1");
	assertEquals(user, call(new GetUserHandler(), String.format(event, id)));
	// A random UUID names no customer, so the lookup must throw.
	assertThrows(Exception.class, () -> call(new GetUserHandler(), String.format(event, UUID.randomUUID())));
    }

}
