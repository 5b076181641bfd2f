package app.review;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

/**
 * The review form: shown over an activity, it tells the listener when the user is done with it.
 */
public interface ReviewFlow {

    /**
     * Shows the form.
     *
     * @param activity activity the form is shown over
     * @param listener called once the user has closed the form
     */
    void show(@RecentlyNonNull Activity activity, @RecentlyNonNull FinishListener listener);

    /**
     * Called when the form is closed, or when the flow ends without it.
     */
    interface FinishListener {
        /**
         * @param e the error, or null when the flow finished without one
         */
        void onFinished(@RecentlyNullable ReviewException e);
    }
}
