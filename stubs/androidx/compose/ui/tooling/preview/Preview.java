// Stand-in for androidx.compose.ui:ui-tooling-preview (not served): the IDE preview marker.
package androidx.compose.ui.tooling.preview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Preview {
}
