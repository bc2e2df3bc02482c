/*
 * Stand-in for Google Play services' OnFailureListener (com.google.android.gms.tasks), written for this project.
 */
package com.google.android.gms.tasks;

public interface OnFailureListener {

	void onFailure(Exception e);
}
