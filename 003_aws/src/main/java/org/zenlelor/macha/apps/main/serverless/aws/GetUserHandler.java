/*
 * Looks up one user for a Lambda event and writes it as pretty-printed JSON. handleRequest reads
 * the event into a map and takes the key query parameter. It turns that value into a UserId and
 * asks a KUserLookup, backed by a KCTUserAdapter on the "ctp" properties, for the user. It then
 * serializes the result to the output stream.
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
import java.util.UUID;

import org.zenlelor.macha.apps.adapters.commercetools.user.KCTUserAdapter;
import org.zenlelor.macha.apps.entities.user.KUser;
import org.zenlelor.macha.apps.interactors.user.KUserLookup;
import org.zenlelor.macha.core.commons.configurator.PropertiesConfigurator;
import org.zenlelor.macha.core.entities.user.UserId;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetUserHandler implements RequestStreamHandler {

    private static Logger logger = LoggerFactory.getLogger(GetUserHandler.class);
    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();
     
    public GetUserHandler() {
    }

    public void handleRequest(InputStream inputStream, OutputStream outputStream, Context context) throws IOException {

	BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
	try (PrintWriter writer = new PrintWriter(
		new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8)))) {

	    HashMap<?, ?> event = gson.fromJson(reader, HashMap.class);
	    logger.debug("EVENT TYPE: {}", event);

	    // The event must carry a queryStringParameters object whose key is a UUID string such as
	    // 123e4567-e89b-12d3-a456-426614174000; a missing or malformed value makes a later step
	    // throw, which the catch logs and rethrows.
	    Map<?, ?> queryStringParameters = (Map<?, ?>) event.get("queryStringParameters");
	    
	    String id = (String) queryStringParameters.get("key");
	    logger.debug("id: {}", id);
	    	    
	    // Unlike the create handler, the lookup and its adapter are built anew on every request.
	    KUserLookup lookup = new KUserLookup(new KCTUserAdapter(new PropertiesConfigurator("ctp")));
	    UserId userId = new UserId(UUID.fromString(id));
	    KUser user = lookup.getUserById(userId);
	    
	    logger.debug("user: {}", user);
	    
	    // If the lookup returns null, Gson writes the literal null.
	    String json = gson.toJson(user);
	    writer.write(json);
	} catch (Exception e) {
	    logger.error("Request failed. ", e);
	    throw e;
	}
    }

}
