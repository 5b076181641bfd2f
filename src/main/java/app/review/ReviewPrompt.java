package app.review;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

/**
 * Class that provides information relating to the eligibility of the Review Prompt.
 */
public class ReviewPrompt {
    /**
     * False unless setEnabled(true) was called, because the builder's boolean defaults to false.
     */
    private final boolean enabled;


    /**
     * Token string held by the prompt.
     */
    private final String reviewToken;

    /**
     * Eligibility information of the Review Prompt.
     */
    private final ReviewEligibility eligibility;


    /**
     * @param promptBuilder contains necessary data
     */
    ReviewPrompt(PromptBuilder promptBuilder) {
        // Copied from the builder at construction. Later builder changes leave this prompt
        // unchanged.
        this.enabled = PromptBuilder.getEnabled(promptBuilder);
        this.reviewToken = PromptBuilder.getReviewToken(promptBuilder);
        this.eligibility = PromptBuilder.getEligibility(promptBuilder);
    }

    /**
     * Null when the builder's reviewToken was never assigned.
     */
    @RecentlyNullable
    public final String getReviewToken() {
        return reviewToken;
    }

    /**
     * @return whether the prompt is enabled.
     */
    public boolean getEnabled() {
        return enabled;
    }

    /**
     * @return the eligibility information, may be null.
     */
    @RecentlyNullable
    public ReviewEligibility getEligibility() {
        return eligibility;
    }

    public final static class PromptBuilder {
        /**
         * Null until assigned, so callers of ReviewPrompt.getEligibility must handle null.
         */
        private ReviewEligibility eligibility;
        private String reviewToken;
        private boolean enabled;

        static ReviewEligibility getEligibility(PromptBuilder promptBuilder) {
            return promptBuilder.eligibility;
        }

        static String getReviewToken(PromptBuilder promptBuilder) {
            return promptBuilder.reviewToken;
        }

        static boolean getEnabled(PromptBuilder promptBuilder) {
            return promptBuilder.enabled;
        }


        @RecentlyNonNull
        public ReviewPrompt build() {

            // Each call creates a new prompt from the builder's current state, so the builder can
            // be reused.
            return new ReviewPrompt(this);
        }


        /**
         * By default, the ReviewPrompt is disabled.
         *
         * @param enabled to set the prompt to enabled.
         * @return instance of ReviewPromptBuilder
         */
        @RecentlyNonNull
        public PromptBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            // Returns the same builder so calls can be chained.
            return this;
        }



    }
}
