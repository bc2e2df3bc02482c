/*
 * Stand-in for Google Play services' GoogleSignIn, written for this project. A successful sign-in
 * is remembered for the app until the client signs out. The result of the sign-in screen names
 * the chosen account in the extra EXTRA_ACCOUNT_NAME, and the scopes it granted in
 * EXTRA_GRANTED_SCOPES; a result that names no account is a cancelled sign-in.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {

	public static final String EXTRA_ACCOUNT_NAME = "authAccount";
	public static final String EXTRA_GRANTED_SCOPES = "grantedScopes";
	/** The status code of a sign-in that the user cancelled. */
	static final int SIGN_IN_CANCELLED = 12501;

	private static GoogleSignInAccount lastSignedInAccount;

	private GoogleSignIn() {
	}

	public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
		return new GoogleSignInClient(options);
	}

	public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
		String name = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT_NAME);
		if (name == null) {
			return Task.forException(new ApiException(SIGN_IN_CANCELLED, "sign-in cancelled"));
		}
		String[] scopes = data.getStringArrayExtra(EXTRA_GRANTED_SCOPES);
		GoogleSignInAccount account = new GoogleSignInAccount(name, scopes == null ? new String[0] : scopes);
		remember(account);
		return Task.forResult(account);
	}

	public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
		return lastSignedInAccount;
	}

	static synchronized void remember(GoogleSignInAccount account) {
		lastSignedInAccount = account;
	}

	public static boolean hasPermissions(GoogleSignInAccount account, String... scopes) {
		return account != null && account.hasScopes(scopes);
	}
}
