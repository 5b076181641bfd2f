package app.popup;

/**
 * resId is a mutable static read by the ReviewPopupManager constructor. Any change must happen
 * before construction.
 */
public final class PopupResourceIds {

    // resource id passed to the remote config in ReviewPopupManager
    public static int resId = 2131951619;
}
