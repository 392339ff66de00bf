/*
 * Hands the data to the adapter, which sets the new id on that same object.
 */
package org.zenlelor.macha.core.interactors.user;

import lombok.AllArgsConstructor;

import org.zenlelor.macha.core.adapters.commercetools.user.CTUserAdapter;
import org.zenlelor.macha.core.entities.user.UserRegistrationData;

/** Registers users. */
@AllArgsConstructor
public class UserRegister {

    private final CTUserAdapter adapter;

    public void execute(UserRegistrationData registrationData) {
	adapter.register(registrationData);
    }

}
