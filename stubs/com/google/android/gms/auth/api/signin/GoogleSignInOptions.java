/*
 * Stand-in for Google Play services' GoogleSignInOptions, written for this project: the scopes a
 * sign-in asks for.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

	public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions(
			new String[] {"https://www.googleapis.com/auth/games_lite"});

	private final String[] scopes;

	private GoogleSignInOptions(String[] scopes) {
		this.scopes = scopes;
	}

	public String[] getScopeArray() {
		return scopes.clone();
	}

	public static class Builder {

		private final GoogleSignInOptions options;

		public Builder(GoogleSignInOptions options) {
			this.options = options;
		}

		public GoogleSignInOptions build() {
			return new GoogleSignInOptions(options.getScopeArray());
		}
	}
}
