/*
 * Registers a user from a Lambda JSON event and writes the registration data back as
 * pretty-printed JSON. The constructor wires a UserRegister over a CTUserAdapter set up with the
 * "ctp" properties. handleRequest parses the stream into a map, copies the username, password and
 * optional profile names into a UserRegistrationData, passes it to the register and then
 * serializes it. Any exception is logged and rethrown.
 */
package org.zenlelor.macha.apps.main.serverless.aws;

import com.amazonaws.services.lambda.runtime.Context;
import com.amazonaws.services.lambda.runtime.RequestStreamHandler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.zenlelor.macha.core.adapters.commercetools.user.CTUserAdapter;
import org.zenlelor.macha.core.commons.configurator.PropertiesConfigurator;
import org.zenlelor.macha.core.entities.user.UserProfile;
import org.zenlelor.macha.core.entities.user.UserRegistrationData;
import org.zenlelor.macha.core.interactors.user.UserRegister;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler for requests to Lambda function.
 */
public class CreateUserHandler implements RequestStreamHandler {

    private static Logger logger = LoggerFactory.getLogger(CreateUserHandler.class);
    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();
     
    /**
     * Built once in the constructor and reused by every request this handler instance serves.
     */
    private UserRegister register;

    public CreateUserHandler() {
	PropertiesConfigurator configurator = new PropertiesConfigurator("ctp");
	CTUserAdapter registrationService = new CTUserAdapter(configurator);
	register = new UserRegister(registrationService);
    }

    public void handleRequest(InputStream inputStream, OutputStream outputStream, Context context) throws IOException {

	BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
	try (PrintWriter writer = new PrintWriter(
		new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8)))) {

	    // Gson reads JSON strings as String, so the casts below hold only when username and
	    // password are JSON strings; a number would arrive as a Double and fail the cast.
	    Map<?, ?> event = gson.fromJson(reader, HashMap.class);
	    // only the keys are logged, the event carries the password
	    logger.info("EVENT TYPE: {}", event.keySet());

	    UserRegistrationData registrationData = new UserRegistrationData((String) event.get("username"),
		    (String) event.get("password"));

	    UserProfile profile = registrationData.getProfile();
	    // The profile object is optional; when it is present, a missing firstName or lastName is
	    // set as null.
	    Map<?, ?> profileData = (Map<?, ?>) event.get("profile");
	    if (profileData != null) {
		profile.setFirstName((String) profileData.get("firstName"));
		profile.setLastName((String) profileData.get("lastName"));
	    }

	    // The data is serialized only after execute, so a failure during registration ends the
	    // request before anything is written.
	    register.execute(registrationData);

	    String json = gson.toJson(registrationData);
	    logger.info("User created: {}", event.get("username"));
	    writer.write(json);
	} catch (Exception e) {
	    logger.error("Request failed. ", e);
	    // The writer is already closed by this point; the rethrow compiles under throws
	    // IOException because only IOException and unchecked exceptions can reach this catch.
	    throw e;
	}
    }

}
