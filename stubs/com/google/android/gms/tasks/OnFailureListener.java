package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' task failure listener (com.google.android.gms:play-services-tasks).
 */
public interface OnFailureListener {
    void onFailure(Exception exception);
}
