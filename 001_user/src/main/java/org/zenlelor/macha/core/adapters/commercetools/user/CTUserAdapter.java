/*
 * Builds one commercetools project client from properties and creates customers from registration
 * data. The constructor reads clientId, clientSecret, authUrl, apiUrl and projectKey. The register
 * method posts a draft, blocks for the reply and writes the new customer id back into the caller's
 * data. Subclasses reuse the protected client.
 */
package org.zenlelor.macha.core.adapters.commercetools.user;

import com.commercetools.api.client.ProjectApiRoot;
import com.commercetools.api.defaultconfig.ApiRootBuilder;
import com.commercetools.api.models.customer.CustomerDraft;

import io.vrap.rmf.base.client.oauth2.ClientCredentials;

import java.util.UUID;

import org.zenlelor.macha.core.commons.configurator.PropertiesConfigurator;
import org.zenlelor.macha.core.entities.user.UserId;
import org.zenlelor.macha.core.entities.user.UserRegistrationData;

/** Registers users as commercetools customers, the username as the email. */
public class CTUserAdapter {

    protected final ProjectApiRoot apiRoot;

    public CTUserAdapter(PropertiesConfigurator ctp) {
	// The token endpoint is authUrl with /oauth/token appended.
	apiRoot = ApiRootBuilder.of().defaultClient(ClientCredentials.of().withClientId(ctp.getProperty("clientId"))
		.withClientSecret(ctp.getProperty("clientSecret")).build(), ctp.getProperty("authUrl") + "/oauth/token",
		ctp.getProperty("apiUrl")).build(ctp.getProperty("projectKey"));
    }

    public void register(UserRegistrationData data) {
	String id = apiRoot.customers().post(CustomerDraft.builder().email(data.getUsername()).password(data.getPassword())
		.firstName(data.getProfile().getFirstName()).lastName(data.getProfile().getLastName()).build())
		.executeBlocking().getBody().getCustomer().getId();
	// The returned id is parsed as a UUID, so an id in another format throws here.
	data.setId(new UserId(UUID.fromString(id)));
    }

}
