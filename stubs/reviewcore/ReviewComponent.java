package reviewcore;

import android.content.Context;

import app.review.ReviewManager;

/**
 * Stand-in for the User Messaging Platform's per-application component: it holds the consent
 * information and the form loader of one application context.
 */
public final class ReviewComponent {
  private static ReviewComponent instance;

  private final Context appContext;
  private final ConsentInformation consentInformation;
  private final FlowLoader flowLoader;

  private ReviewComponent(Context appContext) {
    this.appContext = appContext;
    this.consentInformation = new ConsentInformation(appContext);
    this.flowLoader = new FlowLoader(consentInformation);
  }

  /** The component of the context's application. */
  public static synchronized ReviewComponent get(Context context) {
    Context appContext = context.getApplicationContext();
    if (instance == null || instance.appContext != appContext) {
      instance = new ReviewComponent(appContext);
    }
    return instance;
  }

  public ReviewManager getReviewManager() {
    return consentInformation;
  }

  public FlowLoader getFlowLoader() {
    return flowLoader;
  }
}
