/*
 * Holds first and last name, both null until set.
 */
package org.zenlelor.macha.core.entities.user;

import lombok.Data;

/** A user's names. */
@Data
public class UserProfile {

    private String firstName;
    private String lastName;

}
