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
	stub.getInputStream().read(); // it prints once it listens
    }

    private static String call(RequestStreamHandler handler, String event) throws Exception {
	ByteArrayOutputStream answer = new ByteArrayOutputStream();
	handler.handleRequest(new ByteArrayInputStream(event.getBytes()), answer, null);
	return answer.toString();
    }

    private static String createUser(String username) throws Exception {
	return call(new CreateUserHandler(), "{username: '" + username + "', password: 'pw', profile: {firstName: 'Ann'}}");
    }

    @Test
    void createUserAnswersTheNewIdOnceAUsername() throws Exception {
	String username = UUID.randomUUID() + "@example.com", user = createUser(username);
	assertTrue(user.matches("(?s).*\"id\": \"[-0-9a-f]{36}\".*") && !user.contains("pw"));
	assertEquals("", createUser(username));
    }

    @Test
    void getUserAnswersTheCreatedUserAndNothingForAnUnknownId() throws Exception {
	String user = createUser(UUID.randomUUID() + "@example.com"), event = "{queryStringParameters: {key: '%s'}}";
	String id = user.replaceAll("(?s).*?\"id\": \"([^\"]+).*", "$1");
	assertEquals(user, call(new GetUserHandler(), String.format(event, id)));
	assertEquals("", call(new GetUserHandler(), String.format(event, UUID.randomUUID())));
    }

}
