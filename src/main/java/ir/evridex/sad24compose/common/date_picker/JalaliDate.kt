/*
 * Holds a Persian calendar date and turns it into a day number and back, so adding days, taking
 * differences and ordering become integer arithmetic. cal finds the year's place in the breaks
 * table and returns its leap value and the day of March on which the year starts. toJdn and
 * fromJdn both rely on that, together with g2d and d2gYear.
 */
package ir.evridex.sad24compose.common.date_picker

import java.util.Calendar

/** A date of the Persian (Jalali) calendar; day arithmetic goes through the Julian day number. */
data class JalaliDate(val year: Int, val month: Int, val day: Int) {

    /**
     * The first six months have 31 days and the next five have 30. The twelfth has 30 only in a
     * leap year, otherwise 29.
     */
    val daysInMonth: Int
        get() = when {
            month <= 6 -> 31
            month <= 11 -> 30
            isLeap(year) -> 30
            else -> 29
        }

    /**
     * The result is rebuilt from the day number, so month and year rollover come for free. Month 6
     * day 31 plus 1 gives offset 186, which becomes month 7 day 1.
     */
    fun plusDays(days: Int): JalaliDate = fromJdn(toJdn() + days)

    /** Days from [other] to this date (positive when this date is later). */
    fun getDifferenceInDays(other: JalaliDate): Int = toJdn() - other.toJdn()

    fun isBefore(other: JalaliDate): Boolean = toJdn() < other.toJdn()

    override fun toString(): String = "%04d/%02d/%02d".format(year, month, day)

    private fun toJdn(): Int {
        val r = cal(year)
        // The offset adds 31 days per earlier month, then subtracts one day for each 30-day month
        // already passed. For month 8 day 1 that is 7*31 - 1 = 216. The term month/7 is 0 for
        // months 1 to 6.
        return g2d(r.gy, 3, r.march) + (month - 1) * 31 - (month / 7) * (month - 7) + day - 1
    }

    private class Cal(val leap: Int, val gy: Int, val march: Int)

    companion object {
        private val breaks = intArrayOf(
            -61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178
        )

        fun now(): JalaliDate {
            val c = Calendar.getInstance()
            // Calendar months are zero-based, hence the +1. The device's default time zone decides
            // which day counts as today.
            return fromGregorian(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))
        }

        fun fromGregorian(gy: Int, gm: Int, gd: Int): JalaliDate = fromJdn(g2d(gy, gm, gd))

        /**
         * A leap value of 0 marks a leap year. cal maps a raw -1 to 4, so the value always stays
         * between 0 and 4.
         */
        fun isLeap(jy: Int): Boolean = cal(jy).leap == 0

        private fun cal(jy: Int): Cal {
            val gy = jy + 621
            var leapJ = -14
            var jp = breaks[0]
            var jump = 0
            for (i in 1 until breaks.size) {
                val jm = breaks[i]
                jump = jm - jp
                if (jy < jm) break
                leapJ += jump / 33 * 8 + (jump % 33) / 4
                jp = jm
            }
            var n = jy - jp
            leapJ += n / 33 * 8 + ((n % 33) + 3) / 4
            if (jump % 33 == 4 && jump - n == 4) leapJ += 1
            val leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150
            val march = 20 + leapJ - leapG
            if (jump - n < 6) n = n - jump + (jump + 4) / 33 * 33
            var leap = ((n + 1) % 33 - 1) % 4
            if (leap == -1) leap = 4
            return Cal(leap, gy, march)
        }

        private fun g2d(gy: Int, gm: Int, gd: Int): Int {
            var d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4 + (153 * ((gm + 9) % 12) + 2) / 5 + gd - 34840408
            d = d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752
            return d
        }

        private fun d2gYear(jdn: Int): Int {
            var j = 4 * jdn + 139361631
            j += (4 * jdn + 183187720) / 146097 * 3 / 4 * 4 - 3908
            val i = (j % 1461) / 4 * 5 + 308
            val gm = (i / 153) % 12 + 1
            return j / 1461 - 100100 + (8 - gm) / 6
        }

        private fun fromJdn(jdn: Int): JalaliDate {
            val gy = d2gYear(jdn)
            var jy = gy - 621
            val r = cal(jy)
            val jdn1f = g2d(gy, 3, r.march)
            // k is the number of days after the first day of year jy. If k is below 0, the day
            // belongs to the year before. For k = -1 the result is 178, or 179 when leap is 1,
            // which gives month 12, day 29 or 30.
            var k = jdn - jdn1f
            if (k >= 0) {
                if (k <= 185) return JalaliDate(jy, 1 + k / 31, k % 31 + 1)
                k -= 186
            } else {
                jy -= 1
                k += 179
                if (r.leap == 1) k += 1
            }
            return JalaliDate(jy, 7 + k / 30, k % 30 + 1)
        }
    }
}

/**
 * The names are listed in month order, so month m is at index m - 1.
 */
object JalaliConstants {
    val MONTHS: List<String> = listOf(
        "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
        "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
    )
}
