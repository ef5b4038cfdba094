/*
 * Builds a searchable list screen for hub items, shown with a search bar. HubViewModel loads the
 * items and filters them by query. A badge list is read once from preferences. Each filtered
 * category is paired with its badge and drawn as an AllLinkItem inside a FadeSwitcher, which picks
 * between loading, error and content. Typing in the field sends a cleaned query to the view model,
 * and the clear icon resets both the field and the filter. A preview composable shows the search
 * bar alone, with local state only.
 */
package ir.evridex.sad24compose.features.hub.ui

import android.app.Activity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.BadgeModel
import ir.evridex.sad24compose.common.components.AppTextInput
import ir.evridex.sad24compose.common.components.ErrorComponent
import ir.evridex.sad24compose.common.components.FadeSwitcher
import ir.evridex.sad24compose.common.components.ToolbarComponent
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.db.PreferenceRepository
import ir.evridex.sad24compose.core.utils.GenericViewModelFactory
import ir.evridex.sad24compose.core.utils.JsonHelper
import ir.evridex.sad24compose.core.utils.SystemUiHelper
import ir.evridex.sad24compose.core.utils.Utils
import ir.evridex.sad24compose.core.utils.normalizeForSearch
import ir.evridex.sad24compose.core.utils.toEnglishNumber
import ir.evridex.sad24compose.features.hub.ui.components.AllLinkItem
import ir.evridex.sad24compose.features.hub.ui.components.SearchHubListShimmer
import ir.evridex.sad24compose.features.hub.viewmodel.HubViewModel

@Composable
fun SearchHubScreen(navController: NavController) {

    SystemUiHelper.SetSystemBarsColor()
    val context = LocalContext.current
    val activity = context as? Activity



    // viewModel returns the instance already held by the current ViewModelStoreOwner, so the
    // factory lambda only runs when no HubViewModel exists there yet.
    val hubViewModel: HubViewModel =
        viewModel(factory = GenericViewModelFactory { HubViewModel.create(context) })
    // Keyed on Unit, so the load starts once when the screen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        hubViewModel.getHubItems()
    }
    // Starts empty, so categories are first paired against an empty badge list until the
    // preference load below finishes.
    var badgeList by remember { mutableStateOf<List<BadgeModel>>(emptyList()) }
    // The text shown in the field; null and "" both show as an empty field through orEmpty().
    var searchState by remember { mutableStateOf<String?>(null) }
    // Passed as errorText; only onClearError changes it, to null, because the onValueChange
    // parameter of the same name shadows it.
    var searchText by remember { mutableStateOf<String?>("") }
    // Reads the JSON stored under "JsonBadeList" and turns it into BadgeModel items; assigning
    // badgeList makes mappedCategories rebuild.
    LaunchedEffect(Unit) {
        val repo = PreferenceRepository(context)
        val json = repo.getPreference("JsonBadeList", context)
        val type = BadgeModel::class.java
        badgeList = JsonHelper.deserializeList(json, type)
    }
    val uiState = hubViewModel.uiState
    val filteredCategories = hubViewModel.filteredCategories

    // Recomputed only when the filtered list or the badge list changes, which keeps the badge
    // lookup off ordinary recompositions.
    val mappedCategories = remember(filteredCategories, badgeList) {
        filteredCategories.map { category ->
            category to Utils.getBadgeById(badgeList, category.badgeId)
        }
    }
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF9F9F9)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The toolbar takes navController so it can drive navigation from the header.
        ToolbarComponent(navController, "پیشخوان نمونه", color = ThemeUtils.colors.primary)
        // Modifier order matters: the outer 6dp bottom padding sits outside the shadow, the white
        // background fills the shadowed area, and the 16dp/12dp padding sits inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 6.dp)
                .shadow(elevation = 4.dp)
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {

            // Each keystroke first stores the raw text for display, then sends a normalized copy
            // to the filter. For example, "  abc " is trimmed to "abc" before it goes through
            // normalizeForSearch and toEnglishNumber, in that order.
            AppTextInput(
                value = searchState.orEmpty(),
                onValueChange = { searchText ->
                    searchState = searchText
                    hubViewModel.search(
                        query = searchText.trim().normalizeForSearch().toEnglishNumber()
                    )
                },
                label = "جستجوی سرویس ...",
                errorText = searchText,
                maxLength = 70,
                onClearError = { searchText = null },
                options = KeyboardOptions.Default.copy(imeAction = ImeAction.Default),
                trailingIcon = {

                    val icon = painterResource(R.drawable.ic_close_circle)

                    val tintColor = when {
                        // The clear icon is light gray while the field is empty and black once it
                        // has text.
                        searchState.isNullOrEmpty() -> Color.LightGray
                        else -> Color.Black
                    }

                    Image(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Clearing sets the state to null, which the field shows as empty.
                                // search("") is called next so that the filter matches the empty
                                // field.
                                searchState = null
                                hubViewModel.search("")
                            },
                        colorFilter = ColorFilter.tint(
                            color = tintColor, // رنگ فقط روی پیکسل‌های غیرشفاف اعمال می‌شه
                            blendMode = BlendMode.SrcAtop
                        )
                    )

                },
                leadingIcon = {
                    Image(
                        painter = painterResource(R.drawable.ic_search),
                        contentDescription = null
                    )
                },
                textAlign = TextAlign.Start
            )

        }
        // Shows the shimmer while uiState.isLoading is true and the error component when there is
        // an error; otherwise it shows the list below.
        FadeSwitcher(
            isLoading = uiState.isLoading,
            uiState.errorMessage,
            false,
            modifier = Modifier.fillMaxSize(),
            loadingContent = { SearchHubListShimmer() },
            errorContent = {
                ErrorComponent(
                    message = "خطایی رخ داده است، مجددا تلاش کنید",
                    onRetry = { hubViewModel.resetLoading(); hubViewModel.getHubItems() })
            },
            {}
        ) {

            // The bottom padding for the navigation bar keeps the last items clear of the system
            // navigation bar.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The spacer has no height, but spacedBy(12.dp) places a 12dp gap after it, so the
                // first real item starts 12dp below the top.
                item { Spacer(modifier = Modifier.fillMaxWidth()) }
                // An empty result, whether there is no data or no match for the query, shows one
                // centered message instead of the list.
                if (mappedCategories.isEmpty()) {
                    item {
                        Text(
                            text = "موردی یافت نشد",
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )
                    }
                } else {
                    // Items are keyed by linkId so that Compose keeps each row's state across
                    // filtering. LazyColumn needs these keys to be unique within the list.
                    items(
                        mappedCategories,
                        key = { it.first.linkId }
                    ) { (category, badge) ->
                        AllLinkItem(
                            category = category,
                            badge = badge,
                            modifier = Modifier
                                .fillMaxWidth(),
                            navController = navController,
                            scope = scope
                        )
                    }
                }
                // This spacer mirrors the top one and adds a 12dp gap after the last item.
                item { Spacer(modifier = Modifier.fillMaxWidth()) }

            }
        }
    }


}

/**
 * Renders only the search bar, with state held locally. The clear icon here just empties the
 * field, because there is no view model or filter behind it.
 */
@Preview(showSystemUi = true)
@Composable
fun SearchPreview() {
    var searchState by remember { mutableStateOf<String?>(null) }
    var searchText by remember { mutableStateOf<String?>("") }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clipToBounds()
            .padding(bottom = 6.dp)
            .shadow(elevation = 5.dp)
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Here onValueChange only stores the typed text, so nothing filters in the preview.
        AppTextInput(
            value = searchState.orEmpty(),
            onValueChange = { searchText -> searchState = searchText },
            label = "جستجوی سرویس ...",
            errorText = searchText,
            onClearError = { searchText = null },
            options = KeyboardOptions.Default.copy(imeAction = ImeAction.Default),
            trailingIcon = {
                val icon = painterResource(R.drawable.ic_close_circle)

                val tintColor = when {
                    // Uses the same tint rule as the screen: light gray when empty, black when
                    // there is text.
                    searchState.isNullOrEmpty() -> Color.LightGray
                    else -> Color.Black
                }

                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Clearing only resets the preview's local state.
                            searchState = null
                        },
                    colorFilter = ColorFilter.tint(
                        tintColor,
                        BlendMode.SrcAtop
                    )
                )
            },
            leadingIcon = {
                Image(
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = null
                )
            },
            textAlign = TextAlign.Start,
        )
    }

}
