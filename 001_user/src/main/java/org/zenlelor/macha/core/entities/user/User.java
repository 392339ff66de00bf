/*
 * Holds a user's id, username and profile, which starts empty rather than null.
 */
package org.zenlelor.macha.core.entities.user;

import java.io.Serializable;

import lombok.Data;

/** A user. */
@Data
public class User implements Serializable {

    private UserId id;
    private String username;
    private UserProfile profile = new UserProfile();

}
