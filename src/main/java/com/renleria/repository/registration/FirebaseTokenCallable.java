/*
 * Fetches the Firebase Cloud Messaging token synchronously as a Callable, so that reactive code
 * can wrap it with Observable.fromCallable.
 */
package com.renleria.repository.registration;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class FirebaseTokenCallable implements Callable<String> {
    public static final FirebaseTokenCallable INSTANCE = new FirebaseTokenCallable();

    @Override
    public final String call() throws InterruptedException, ExecutionException {
        final Task<String> task = FirebaseMessaging.getInstance().getToken();
        // Blocks the calling thread until the token task finishes. It throws ExecutionException if
        // the task failed, so getResult runs only after success.
        Tasks.await(task);
        return task.getResult();
    }

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private FirebaseTokenCallable() {
    }
}
