/*
 * Adds a country string to the core User type, with Lombok-generated getter and setter.
 */
package org.zenlelor.macha.apps.entities.user;

import lombok.Getter;
import lombok.Setter;

import org.zenlelor.macha.core.entities.user.User;

public class KUser extends User {

    private static final long serialVersionUID = 1L;

    @Getter
    @Setter
    private String country;

}
