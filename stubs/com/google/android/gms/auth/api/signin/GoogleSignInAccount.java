/*
 * Stand-in for Google Play services' GoogleSignInAccount, written for this project: a signed-in
 * account and the scopes it granted.
 */
package com.google.android.gms.auth.api.signin;

import java.util.Arrays;
import java.util.List;

public class GoogleSignInAccount {

	private final String name;
	private final List<String> grantedScopes;

	GoogleSignInAccount(String name, String[] grantedScopes) {
		this.name = name;
		this.grantedScopes = Arrays.asList(grantedScopes);
	}

	public String getDisplayName() {
		return name;
	}

	boolean hasScopes(String[] scopes) {
		return grantedScopes.containsAll(Arrays.asList(scopes));
	}
}
