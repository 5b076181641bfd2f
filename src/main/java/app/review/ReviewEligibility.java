package app.review;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import reviewcore.DeviceIds;
import reviewcore.GlobalFlags;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to store information relating to the eligibility of a review.
 */
public class ReviewEligibility {

    /**
     * Copied from the builder at build time. Later builder changes do not affect this instance.
     */
    private final int count;
    private final boolean eligible;

    /**
     * Contains the eligibility of a review.
     *
     * @param eligible eligible if eligibility requirements have been met.
     */
    ReviewEligibility(boolean eligible, EligibilityBuilder eligibilityBuilder) {
        this.eligible = eligible;
        this.count  = EligibilityBuilder.getCount(eligibilityBuilder);
    }

    /**
     * @return the count taken from the builder
     * */
    public int getCount(){
        return  this.count;
    }

    /**
     * @return whether the {@link ReviewEligibility} has been met.
     */
    public boolean getEligible() {
        return eligible;
    }


    public static class EligibilityBuilder{

        private final Context appContext;

        // passed on to the built ReviewEligibility
        private int count = 0;

        private boolean forceEligible;

        /**
         * contains compares by equals against the value from DeviceIds.get(appContext).
         */
        private final List testDeviceIds = new ArrayList();


        /**
         * Creates a ReviewEligibilityBuilder.
         *
         * @param context passed to retrieve current device's id
         */
        public EligibilityBuilder(@RecentlyNonNull Context context) {
            // The application context is kept, so the builder holds no reference to an Activity.
            this.appContext = context.getApplicationContext();
        }


        /**
         * Returns the Eligibility. It is satisfied if the global flag is set, the device id
         * is one of the test device IDs, or eligibility is forced.
         *
         * @return {@link ReviewEligibility}
         */
        @RecentlyNonNull
        public ReviewEligibility build() {
            // Evaluation short-circuits in this order. When GlobalFlags.isSet(true) is true, the
            // device id is never looked up, and forceEligible is checked last.
            boolean eligible =  GlobalFlags.isSet(true) || testDeviceIds.contains(DeviceIds.get(appContext))
                    || forceEligible;

            // The builder passes itself, and the constructor reads count through getCount.
            return new ReviewEligibility(eligible, this);
        }

        static int getCount(EligibilityBuilder eb) {

            return eb.count;
        }
    }
}
