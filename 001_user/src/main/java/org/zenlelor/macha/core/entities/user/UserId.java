package org.zenlelor.macha.core.entities.user;

import java.util.UUID;

import lombok.Value;

/** A user's id. */
@Value
public class UserId {

    UUID id;

}
