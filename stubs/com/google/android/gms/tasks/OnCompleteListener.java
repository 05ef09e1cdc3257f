// Stand-in for Google Play services Tasks (play-services-tasks), written for this app.
// Here: told, on the main looper, that a Task has finished.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
