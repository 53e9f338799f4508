package app.accessibility;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * The accessibility node that AccessibleClickableSpan performs its click action on.
 */
public final class AccessibilityProvider {

    /**
     * Final, so this provider keeps the same node for its whole life.
     */
    public final AccessibilityNodeInfoCompat delegate;

    public AccessibilityProvider(AccessibilityNodeInfoCompat delegate) {
        this.delegate = delegate;
    }
}
