package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Span that forwards a click to its node as an accessibility action, passing the span id along.
 */
public final class AccessibleClickableSpan extends ClickableSpan {

    public final AccessibilityProvider provider;
    public final int actionId;
    public final int spanId;

    public AccessibleClickableSpan(int spanId, AccessibilityProvider provider, int actionId) {
        this.spanId = spanId;
        this.provider = provider;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View widget) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        // The span id travels in the bundle so the provider can tell which span on the node was
        // clicked.
        provider.delegate.performAction(actionId, bundle);
    }
}
