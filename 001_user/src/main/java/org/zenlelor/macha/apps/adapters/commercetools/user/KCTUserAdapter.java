/*
 * Adds a by-id customer lookup to the commercetools adapter. It uses the inherited client, blocks
 * for the reply and copies the email, first and last name and one address's country into a new
 * KUser.
 */
package org.zenlelor.macha.apps.adapters.commercetools.user;

import org.zenlelor.macha.apps.entities.user.KUser;
import org.zenlelor.macha.core.adapters.commercetools.user.CTUserAdapter;
import org.zenlelor.macha.core.commons.configurator.PropertiesConfigurator;
import org.zenlelor.macha.core.entities.user.UserId;

/** Reads commercetools customers as {@link KUser}s. */
public class KCTUserAdapter extends CTUserAdapter {

    public KCTUserAdapter(PropertiesConfigurator ctp) {
	super(ctp);
    }

    /** The country is that of the first address. */
    public KUser getUserById(UserId id) {
	var customer = apiRoot.customers().withId(id.getId().toString()).get().executeBlocking().getBody();
	KUser user = new KUser();
	user.setId(id);
	user.setUsername(customer.getEmail());
	user.getProfile().setFirstName(customer.getFirstName());
	user.getProfile().setLastName(customer.getLastName());
	// A customer with no addresses leaves the country unset.
	customer.getAddresses().stream().findFirst().ifPresent(address -> user.setCountry(address.getCountry()));
	return user;
    }

}
