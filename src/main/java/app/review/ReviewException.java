package app.review;

import androidx.annotation.RecentlyNonNull;

/**
 * Contains an error code and an error message.
 */
public class ReviewException {

    private final int errorCode;
    private final String message;

    /**
     * @param errorCode the error code
     * @param message   the error message
     */
    public ReviewException(int errorCode, @RecentlyNonNull String message) {
        // This class is not a Throwable. It is handed to error callbacks, not thrown.
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * @return the message to log
     */
    @RecentlyNonNull
    public String getMessage() {
        return message;
    }

}
