/*
 * Passes each lookup straight to the adapter given at construction and returns the KUser it
 * builds, with no checks or caching.
 */
package org.zenlelor.macha.apps.interactors.user;

import lombok.AllArgsConstructor;

import org.zenlelor.macha.apps.adapters.commercetools.user.KCTUserAdapter;
import org.zenlelor.macha.apps.entities.user.KUser;
import org.zenlelor.macha.core.entities.user.UserId;

/** Looks users up by id. */
@AllArgsConstructor
public class KUserLookup {

    private final KCTUserAdapter adapter;

    public KUser getUserById(UserId id) {
	return adapter.getUserById(id);
    }

}
