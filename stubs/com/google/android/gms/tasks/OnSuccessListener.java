/*
 * Stand-in for Google Play services' OnSuccessListener (com.google.android.gms.tasks), written for this project.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {

	void onSuccess(T result);
}
