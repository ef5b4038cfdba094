/*
 * Counts the values a Compose preview parameter provider yields by walking its Kotlin sequence;
 * the second method only forwards to the first.
 */
package preview;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class PreviewValues {
  public static int countValues(PreviewParameterProvider provider) {
    Sequence values = provider.getValues();
    // Counting iterates the whole sequence once, so the provider's values must be finite for this
    // to return.
    return SequencesKt.count(values);
  }

  public static int countPreviewValues(PreviewParameterProvider provider) {
    int count = countValues(provider);
    return count;
  }
}
