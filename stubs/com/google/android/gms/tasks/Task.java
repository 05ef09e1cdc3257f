// Stand-in for Google Play services Tasks (play-services-tasks), written for this app.
// Here every Task is already finished when it is handed out (see Tasks): it holds either a
// result or an exception.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public Task() {
    }

    public abstract boolean isSuccessful();

    /** The result; a failure of type X is thrown as is, any other failure wrapped in a RuntimeException. */
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    /** The listener is called on the main looper (posted, never inside this call). */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
