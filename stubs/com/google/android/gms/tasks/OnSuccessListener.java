package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' task success listener (com.google.android.gms:play-services-tasks).
 */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
