/*
 * Supplies the sheet's offset animation, a 400 ms tween used for every visibility change in either
 * direction.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Dp

object LogoutBottomSheetOffsetYSpec {

    fun offsetYSpec(
        transition: Transition.Segment<Boolean>
    ): FiniteAnimationSpec<Dp> {
        return tween(durationMillis = 400)

    }
}
