/*
 * Shows a field's raw text with a comma between each group of three characters counted from the
 * right. An OffsetMapping moves cursor and selection positions between the raw and the separated
 * text.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PriceVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.text

        if (originalText.isEmpty()) {
            return TransformedText(text, OffsetMapping.Identity)
        }

        // Group digits in threes from the right
        val transformed =
            originalText
                .reversed()
                .chunked(3)
                .joinToString(",")
                .reversed()

        // For "1234567" the reverse, chunk and reverse steps give "1,234,567"; every character is
        // grouped, digit or not.
        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Counts every transformed character walked, commas included, so it ends as the
                // transformed index reached once offset raw characters are passed.
                var commasBefore = 0
                var charsProcessed = 0

                for (i in 0 until transformed.length) {
                    if (charsProcessed >= offset) break

                    if (transformed[i] != ',') {
                        charsProcessed++
                    }
                    commasBefore++
                }

                // Raw offset 4 in "1234567" reaches index 5, a comma, so the cursor is moved past
                // it to 6.
                var position = commasBefore
                while (position < transformed.length && transformed[position] == ',') {
                    position++
                }

                return position
            }

            // Offset 6 in "1,234,567" passes commas at 1 and 5, giving 6 - 2 = 4.
            override fun transformedToOriginal(offset: Int): Int {
                val safeOffset = offset.coerceAtMost(transformed.length)
                var commasBefore = 0

                for (i in 0 until safeOffset) {
                    if (transformed[i] == ',') {
                        commasBefore++
                    }
                }

                return offset - commasBefore
            }
        }

        return TransformedText(
            AnnotatedString(transformed),
            offsetMapping
        )
    }
}
