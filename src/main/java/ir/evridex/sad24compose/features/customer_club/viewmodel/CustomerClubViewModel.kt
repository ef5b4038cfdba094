/*
 * Holds the spin-wheel screen's state in Compose observable properties that only this class can
 * write, and fills them as soon as it is created. Each load runs in viewModelScope, so it is
 * cancelled when the ViewModel is cleared. A load raises isLoading, clears any earlier error and
 * builds a fixed six-segment SpinWheelData with winnerIndex 1. The finally step then lowers
 * isLoading whether or not building failed.
 */
package ir.evridex.sad24compose.features.customer_club.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.evridex.sad24compose.features.customer_club.domain.model.SpinWheelData
import ir.evridex.sad24compose.features.customer_club.domain.model.WheelSegment
import kotlinx.coroutines.launch

class CustomerClubViewModel : ViewModel() {

    // داده‌های آنلاین برای چرخونه
    var spinWheelData by mutableStateOf<SpinWheelData?>(null)
        private set

    // حالت بارگذاری داده‌های آنلاین
    var isLoading by mutableStateOf(false)
        private set

    // خطای بارگذاری
    var error by mutableStateOf<String?>(null)
        private set

    /**
     * Loading starts here, so the screen gets data without calling loadSpinWheelData itself;
     * calling it again reloads the data.
     */
    init {
        loadSpinWheelData()
    }

    // تابع بارگذاری داده‌های آنلاین
    fun loadSpinWheelData() {
        viewModelScope.launch {
            isLoading = true
            // Clearing error first means a retry after a failure stops showing the old message.
            error = null

            try {
                // شبیه‌سازی دریافت از آدرس آنلاین
                spinWheelData = SpinWheelData(
                    imageUrl = "https://cdn.example/feature/apps/files/image/spin1.svg",
                    backgroundImageUrl = "https://cdn.example/feature/apps/files/image/bg_spin1.svg",
                    segmentsCount = 6,
                    winnerIndex = 1,
                    segments = listOf(
                        WheelSegment(1, "گلابی و موز"),
                        WheelSegment(2, "آواکادو و خیار"),
                        WheelSegment(3, "قارچ و کلم"),
                        WheelSegment(4, "بادمجون و انگور"),
                        WheelSegment(5, "فلفل و گوجه"),
                        WheelSegment(6, "دلمه و هویچ")
                    )
                )

            } catch (e: Exception) {
                // An exception without a message still yields a non-null error, so the UI can
                // check error against null alone.
                error = e.message ?: "خطا در بارگذاری داده‌ها"
            } finally {
                isLoading = false
            }
        }
    }

    // تابع شروع چرخش
    fun startSpin() {
    }
}
