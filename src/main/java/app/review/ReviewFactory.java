package app.review;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import reviewcore.FlowLoadedHandler;
import reviewcore.FlowLoader;
import reviewcore.LoadHooks;
import reviewcore.ReviewComponent;

/**
 * Entry points for getting the ReviewManager and for loading or showing the review flow.
 */
public final class ReviewFactory {
    /**
     * Returns the ReviewManager for the given context.
     */
    @RecentlyNonNull
    public static ReviewManager getReviewManager(@RecentlyNonNull Context context) {
        // Every call resolves through ReviewComponent.get(context). Nothing is cached in this
        // class.
        return ReviewComponent.get(context).getReviewManager();

    }

    /**
     * Calls the listener at once without error if the manager is ready, otherwise loads the flow first.
     *
     * @param activity reference to the activity
     * @param listener called when done
     */
    public static void requestReview(
            @RecentlyNonNull Activity activity, @RecentlyNonNull ReviewFlow.FinishListener listener) {

        ReviewManager reviewManager = getReviewManager(activity);
        if (reviewManager.isReady()) {
            // On the ready path the listener is called synchronously on the caller's thread, with
            // null.
            listener.onFinished(null);
        } else {

            FlowLoader loader = ReviewComponent.get(activity).getFlowLoader();

            // The hook must run before load starts.
            LoadHooks.beforeLoad();

            // The same listener is reachable both through FlowLoadedHandler and as the method
            // reference passed as the second argument.
            loader.load(new FlowLoadedHandler(activity,listener), listener::onFinished);
        }
    }

    /**
     * Shows the review flow for the given activity.
     *
     * @param activity activity used to show the flow
     * @param listener called when done
     */
    public static void launchReviewFlow(@RecentlyNonNull Activity activity, @RecentlyNonNull ReviewFlow.FinishListener listener) {
        // Calls show directly, without checking isReady first.
        ReviewComponent.get(activity).getFlowLoader().show(activity,listener);
    }

    public interface ReviewRequestCallback {
        void onRequestDone(@RecentlyNonNull ReviewFlow taskResult);
    }

    public interface ReviewErrorListener {
        void onError(@RecentlyNonNull ReviewException e);
    }


}
