/*
 * Builds and shows a long toast from an inflated custom layout styled by an AppToastType, which
 * supplies the text color, icon and background color. The layout is sized to 85% of screen width,
 * given a rounded background drawable and placed near the bottom center before showing.
 */
package ir.evridex.sad24compose.common.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.graphics.toArgb
import ir.evridex.sad24compose.R

object SystemToast {

    fun show(context: Context, message: String, type: AppToastType) {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.toast_custom, null)

        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // For example, a 1080 px wide screen gives a 918 px wide toast.
        val toastWidth = (screenWidth * 0.85).toInt()
        val layoutParams = LinearLayout.LayoutParams(
            toastWidth,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layout.layoutParams = layoutParams

        // The !! throws if the inflated layout lacks these ids.
        val text: TextView = layout.findViewById<TextView>(R.id.text)!!
        val icon: ImageView = layout.findViewById<ImageView>(R.id.icon)!!

        text.text = message

        // تنظیم رنگ متن با استفاده از Color.toArgb()
        text.setTextColor(type.textColor.toArgb())

        // تنظیم آیکون
        icon.setImageResource(type.iconRes)

        // تنظیم گرد بودن گوشه‌های بکگراند
        val cornerRadiusDp = 12f
        // Converts 12 dp to pixels using screen density, for example 36 px at density 3.
        val cornerRadiusPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            cornerRadiusDp,
            context.resources.displayMetrics
        )

        val drawable = GradientDrawable().apply {
            cornerRadius = cornerRadiusPx
            setColor(type.bgColor.toArgb())
        }
        layout.background = drawable

        val toast = Toast(context)
        toast.duration = Toast.LENGTH_LONG
        // The 120 offset is in raw pixels above the bottom edge, not dp.
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 120)
        toast.view = layout
        toast.show()
    }
}
