/*
 * Stand-in for Google Play services' GoogleSignInClient, written for this project: it opens the
 * stand-in's sign-in screen, signs in silently with the remembered account, and signs out.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {

	/** The action of the stand-in's sign-in screen. */
	public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
	/** The status code of a silent sign-in that needs the user. */
	static final int SIGN_IN_REQUIRED = 4;

	private final GoogleSignInOptions options;

	GoogleSignInClient(GoogleSignInOptions options) {
		this.options = options;
	}

	public Intent getSignInIntent() {
		return new Intent(ACTION_SIGN_IN).putExtra(GoogleSignIn.EXTRA_GRANTED_SCOPES, options.getScopeArray());
	}

	public Task<GoogleSignInAccount> silentSignIn() {
		GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(null);
		if (account == null) {
			return Task.forException(new ApiException(SIGN_IN_REQUIRED, "sign-in required"));
		}
		return Task.forResult(account);
	}

	public Task<Void> signOut() {
		GoogleSignIn.remember(null);
		return Task.forResult(null);
	}
}
