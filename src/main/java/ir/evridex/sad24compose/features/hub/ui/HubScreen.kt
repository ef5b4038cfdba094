/*
 * Builds the hub home screen. It colours the system bars and gets a HubViewModel through a factory
 * remembered per context. On first composition it starts the hub load and reads a badge list saved
 * as JSON in preferences. The screen stacks a toolbar, a search bar that navigates to
 * "search_hub_screen", and a switcher between loading, error and content. Content is a lazy list
 * of banners, useful links, category chips and the links of the chosen category paired with
 * badges. A category tap goes to selectCategory, whose filteredCategories flow back into the badge
 * pairing; Preview draws only the search header.
 */
package ir.evridex.sad24compose.features.hub.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import ir.evridex.sad24compose.common.BadgeModel
import ir.evridex.sad24compose.common.components.ErrorComponent
import ir.evridex.sad24compose.common.components.FadeSwitcher
import ir.evridex.sad24compose.common.components.ToolbarComponent
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.db.PreferenceRepository
import ir.evridex.sad24compose.core.utils.GenericViewModelFactory
import ir.evridex.sad24compose.core.utils.IntentProvider
import ir.evridex.sad24compose.core.utils.JsonHelper
import ir.evridex.sad24compose.core.utils.SystemUiHelper
import ir.evridex.sad24compose.core.utils.Utils
import ir.evridex.sad24compose.features.hub.ui.components.AllLinkItem
import ir.evridex.sad24compose.features.hub.ui.components.Categories
import ir.evridex.sad24compose.features.hub.ui.components.SadCarousel
import ir.evridex.sad24compose.features.hub.ui.components.CarouselItem
import ir.evridex.sad24compose.features.hub.domain.models.Banners
import ir.evridex.sad24compose.features.hub.ui.components.UsefulLinks
import ir.evridex.sad24compose.features.hub.viewmodel.HubViewModel

@Composable
fun HubScreen(
    navController: NavController,
) {
    SystemUiHelper.SetSystemBarsColor()

    val context = LocalContext.current

    // The factory is remembered per context, so recomposition does not build a new one;
    // viewModel() hands back the existing HubViewModel for the owner, and create only runs when
    // none is stored yet.
    val viewModel: HubViewModel = viewModel(
        factory = remember(context) { GenericViewModelFactory { HubViewModel.create(context) } }
    )

    // Title and help text come from IntentProvider, and each falls back to the given default when
    // the key yields nothing.
    val title = IntentProvider.getString("Text", "پیشخوان نمونه")
    val hozeText = IntentProvider.getString("Help", "")

    // Keyed on Unit, so the load starts once when the screen enters composition and is not
    // repeated on recomposition; the error slot's retry is the only other caller shown.
    LaunchedEffect(Unit) {
        viewModel.getHubItems()
    }

    // Starts empty, so until the preference is read every category is paired with whatever
    // getBadgeById returns for an empty list.
    var badgeList by remember { mutableStateOf<List<BadgeModel>>(emptyList()) }

    // Reads the JSON stored under "JsonBadeList" and deserializes it into BadgeModel items;
    // assigning badgeList recomposes and recomputes categoryBadges.
    LaunchedEffect(Unit) {
        badgeList = JsonHelper.deserializeList(
            PreferenceRepository(context).getPreference("JsonBadeList", context),
            BadgeModel::class.java
        )
    }

    val uiState = viewModel.uiState
    val filteredCategories = viewModel.filteredCategories

    // Recomputed only when filteredCategories or badgeList changes. Each link keeps its order and
    // is paired with its badge looked up by badgeId; three filtered links give three (link, badge)
    // pairs.
    val categoryBadges = remember(filteredCategories, badgeList) {
        filteredCategories.map { category ->
            category to Utils.getBadgeById(badgeList, category.badgeId)
        }
    }

    // The scope is tied to this composition and passed to every AllLinkItem, so coroutines
    // launched there are cancelled when HubScreen leaves.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF9F9F9)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The help text loaded above is passed as the toolbar's help argument, and the toolbar is
        // tinted with the theme's primary colour.
        ToolbarComponent(
            navController = navController,
            title = title,
            help = hozeText,
            color = ThemeUtils.colors.primary
        )
        // The outer card has square corners and 4dp elevation, and its 6dp bottom padding
        // separates the header from the content below.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 6.dp),
            shape = RoundedCornerShape(0.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // A remembered interaction source with indication null gives the search bar a tap
                // with no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                // The lambda is remembered per navController, so clickable receives the same
                // onClick object across recompositions.
                val onSearchClick = remember(navController) {
                    { navController.navigate("search_hub_screen") }
                }

                // 50dp of height plus 12dp padding above and below makes the header area 74dp
                // tall.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 12.dp)
                        .height(50.dp)
                        .border(
                            width = 1.dp,
                            color = Color(0xFFE0E0E0),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onSearchClick
                        ),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    // Fills the white card and paints its own grey rounded background and border,
                    // so the visible bar is grey inside a white frame.
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(Color(0xFFE0E3E0), RoundedCornerShape(12.dp))
                            .border(1.dp, Color(0xFFE0E3E0), RoundedCornerShape(12.dp))
                            .padding(horizontal = 12.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Default.Search, null)
                            Spacer(Modifier.width(8.dp))
                            Text("جستجو", color = Color.Gray)
                        }
                    }
                }
            }
        }
        // Arguments are positional: the loading flag, the error message, false, the modifier, then
        // the loading slot, the error slot, an empty {} slot, and the content lambda last.
        FadeSwitcher(
            uiState.isLoading,
            uiState.errorMessage,
            false,
            Modifier.fillMaxSize(),
            {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            },
            {
                // Retry clears the loaded flag and calls getHubItems again, the same load the first
                // LaunchedEffect starts.
                ErrorComponent("خطایی رخ داده است، مجددا تلاش کنید") {
                    viewModel.resetLoading()
                    viewModel.getHubItems()
                }
            },
            {}
        ) {
            // navigationBarsPadding keeps the last item clear of the navigation bar, and spacedBy
            // puts 12dp between each pair of items.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // --- بنرها
                item {
                    // Null data gives an empty carousel. Each banner becomes a CarouselItem
                    // holding its image and the banner itself, which lets the click handler cast
                    // item.data back.
                    val banners = uiState.data?.banners ?: emptyList()
                    // The cast below holds because every CarouselItem built just above carries a
                    // Banners; the banner's modelOpenAds and url decide the action taken on a tap.
                    SadCarousel(banners.map { CarouselItem(it.image, it) }) { _, item ->
                        val banner = item.data as Banners
                        Utils.handleComposeAction(context, navController, banner.modelOpenAds, banner.url)
                    }
                }

                // --- لینک‌های مفید
                item {
                    Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                        // Null data gives an empty list, and navController is passed so the links
                        // can navigate themselves.
                        UsefulLinks(uiState.data?.useful ?: emptyList(), navController)
                    }
                }

                // --- دسته‌بندی‌ها
                item {
                    Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                        // Tapping a chip passes its id to selectCategory; the new selection comes
                        // back only through filteredCategories and categoryBadges.
                        val categories = uiState.data?.linkAppCategoryList ?: emptyList()
                        Categories(categories) {
                            viewModel.selectCategory(it.id)
                        }
                    }
                }

                // --- لینک‌های دسته انتخاب شده
                if (categoryBadges.isEmpty()) {
                    // With no links, a single 16dp spacer still leaves a gap at the bottom of the
                    // list.
                    item { Spacer(Modifier.height(16.dp)) }
                } else {
                    // Items are keyed by linkId, so each linkId must be unique within
                    // filteredCategories, because duplicate keys make the lazy list throw.
                    items(
                        categoryBadges,
                        key = { it.first.linkId }
                    ) { (linkItem, badge) ->
                        AllLinkItem(
                            linkItem,
                            badge,
                            Modifier.fillMaxWidth(),
                            navController,
                            coroutineScope
                        )
                    }
                    // A trailing 16dp spacer keeps the last link off the bottom edge.
                    item { Spacer(Modifier.height(16.dp)) }
                }
            }
        }
    }
}

/**
 * Draws only the search header, with no ViewModel, navigation or click handling; the shadow
 * modifier replaces card elevation, which is set to 0dp.
 */
@Preview(showSystemUi = true)
@Composable
fun Preview() {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 6.dp)
            .shadow(
                elevation = 6.dp,
                clip = false,
                spotColor = Color.Black.copy(alpha = 0.4f),
                ambientColor = Color.Black.copy(alpha = 0.4f)
            ),
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Same 12dp padding on every side and 50dp height as the live search bar, but the
            // border uses the inner grey instead of the lighter one.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
                    .height(50.dp)
                    .border(
                        width = 1.dp,
                        color = Color(0xFFE0E3E0),
                        shape = RoundedCornerShape(12.dp)
                    ),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color(0xFFE0E3E0), RoundedCornerShape(12.dp))
                        .border(1.dp, Color(0xFFE0E3E0), RoundedCornerShape(12.dp))
                        .padding(horizontal = 12.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Default.Search, null)
                        Spacer(Modifier.width(8.dp))
                        Text("جستجو", color = Color.Gray)
                    }
                }
            }
        }
    }
}
