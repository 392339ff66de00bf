package org.zenlelor.macha.core.entities.user;

import lombok.Getter;

/** A user to register; its password stays out of JSON. */
public class UserRegistrationData extends User {

    @Getter
    private transient String password;

    public UserRegistrationData(String username, String password) {
	setUsername(username);
	this.password = password;
    }

}
