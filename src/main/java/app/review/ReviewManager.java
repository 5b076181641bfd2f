package app.review;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

/**
 * Provides methods to request and complete review flow.
 */
public interface ReviewManager {
    /**
     * @return whether the manager is ready.
     */
    boolean isReady();

    /**
     * Requirement states returned by {@link #getRequirement()}.
     */
    enum ReviewFlowRequirement {
        /**
         * getRequirement is annotated non-null, so callers handle UNKNOWN as a value rather than
         * checking for null.
         */
        @RecentlyNonNull
        UNKNOWN,
        @RecentlyNonNull
        NOT_REQUIRED,
        /**
         * The order gives ordinals 0, 1 and 2. Reordering the constants changes ordinal() and any
         * comparisons built on it.
         */
        @RecentlyNonNull
        REQUIRED
    }

    /**
     * @return the current {@code ReviewFlowRequirement}.
     */
    @RecentlyNonNull
    ReviewFlowRequirement getRequirement();

    /**
     * Triggers review flow
     *
     * @param activity activity.
     * @param prompt   contains eligibility information for launching a review flow.
     */
    void launchReviewFlow(@RecentlyNonNull Activity activity,
                          @RecentlyNonNull ReviewPrompt prompt,
                          @RecentlyNonNull CompleteCallback completeCallback,
                          @RecentlyNonNull ErrorCallback errorCallback);

    /**
     * Called on completion.
     */
    interface CompleteCallback {
        /**
         * Called on completion.
         */
        void onComplete();
    }

    /**
     * Called on an error.
     */
    interface ErrorCallback {
        /**
         * Receives the error.
         */
        void onError(@RecentlyNonNull ReviewException e);
    }


}
